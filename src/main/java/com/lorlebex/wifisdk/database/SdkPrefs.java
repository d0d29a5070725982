/*
 * Static helpers that read and write typed values in one private SharedPreferences file shared by
 * every key, plus a region setting stored as an int. Each save opens an editor, writes one key and
 * calls commit. Each get returns the given default when the key is absent.
 */
package com.lorlebex.wifisdk.database;

import android.content.Context;
import android.content.SharedPreferences;

import app.cloud.sdk.model.Region;

public class SdkPrefs {

	public static void saveString(Context context, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref",
				context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		// commit writes to disk synchronously, blocking the calling thread until the write
		// finishes; its boolean result is not read here.
		editor.commit();
	}

	public static void saveInt(Context context, String key, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref",
				context.MODE_PRIVATE).edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static void saveBoolean(Context context, String key, boolean bool) {
		SharedPreferences.Editor editor = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref",
				context.MODE_PRIVATE).edit();
		editor.putBoolean(key, bool);
		editor.commit();
	}

	public static void saveLong(Context context, String key, long value) {
		SharedPreferences.Editor editor = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref",
				context.MODE_PRIVATE).edit();
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * putFloat unboxes the Float, so value must not be null.
	 */
	public static void saveFloat(Context context, String key, Float value) {
		SharedPreferences.Editor editor = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref",
				context.MODE_PRIVATE).edit();
		editor.putFloat(key, value);
		editor.commit();
	}

	public static String getString(Context context, String key, String defValue) {
		SharedPreferences sp = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref",
				context.MODE_PRIVATE);
		return sp.getString(key, defValue);
	}

	public static int getInt(Context context, String key, int defValue) {
		SharedPreferences sp = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref",
				context.MODE_PRIVATE);
		return sp.getInt(key, defValue);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		SharedPreferences sp = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref",
				context.MODE_PRIVATE);
		return sp.getBoolean(key, defValue);
	}

	public static long getLong(Context context, String key, long defValue) {
		SharedPreferences sp = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref",
				context.MODE_PRIVATE);
		return sp.getLong(key, defValue);
	}

	public static float getFloat(Context context, String key, float defValue) {
		SharedPreferences sp = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref",
				context.MODE_PRIVATE);
		return sp.getFloat(key, defValue);
	}

	/**
	 * Stores CHN as 1 and every other value, including INTL and null, as 0.
	 */
	public static void saveRegion(Context context, Region clientRegion) {
		saveInt(context, "client_region", clientRegion == Region.CHN ? 1 : (clientRegion == Region.INTL ? 0 : 0));
	}

	/**
	 * defValue applies only when client_region was never saved. 1 maps to CHN and any other int
	 * maps to INTL, so getRegion(context, 1) on a fresh install gives CHN.
	 */
	public static Region getRegion(Context context, int defValue){
		int intRegion = getInt(context, "client_region", defValue);
		return intRegion == 1 ? Region.CHN : (intRegion == 0 ? Region.INTL : Region.INTL);
	}


}
