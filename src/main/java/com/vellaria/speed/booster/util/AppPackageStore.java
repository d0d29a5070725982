package com.vellaria.speed.booster.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.model.ScanItem;

import javax.inject.Inject;

@javax.inject.Singleton
public class AppPackageStore {
    /**
     * All keys live in this one preferences file; per-package keys are the package name plus a
     * suffix.
     */
    private final static String PREFS_NAME = "appPackageInfo";

    private SharedPreferences prefs;

    private final static String APK_SIZE_KEY_SUFFIX = ":KEY_APK_SIZE";

    private final static String BACKUP_KEY="KEY_BACK_UP";

    private final static String LAUNCHER_TIME_KEY = ":LAUNCHER_TIME";

    private Gson gson = new GsonBuilder().create();

    @Inject
    AppPackageStore(App app){
        // Opens the same file that getStoredValue reads, so both see the same values.
        prefs = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * simple get shared preferences
     */
    public static String getStoredValue(String key){
        // Reads through App.getInstance(), so it works without an injected store.
        return App.getInstance()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(key,null);
    }

    public void putValue(String k, String v){
         prefs.edit().putString(k,v).apply();
    }

    /**
     * get application apk file size
     * @param packageName package name
     * @return apk file size
     */
    public  long getApkSize(String packageName){
        // Returns 0 when no size was stored for the package.
        return prefs.getLong(packageName + APK_SIZE_KEY_SUFFIX,0);
    }

    /**
     * generic get value
     */
    public String getValue(String key){
        return prefs.getString(key,null);
    }

    /**
     * get stored backup info
     * @return backup info, or null if none is stored
     */
    public ScanItem getBackupInfo(String packageName){
        String json =  prefs.getString(packageName+BACKUP_KEY,null);
        if(!TextUtils.isEmpty(json)){
            // Gson parses the stored JSON; malformed text throws rather than returning null.
            return gson.fromJson(json,ScanItem.class);
        }
        return null;
    }

    /**
     * get the launch count of an application
     * @param packageName package name of the application
     * @return launch count
     */
    public long getLauncherTime(String packageName){
        return prefs.getLong(packageName+LAUNCHER_TIME_KEY,0);
    }

    /**
     * set the size of an package's apk file
     * @param packageName package name
     * @param apkSize apk file size
     */
    public void setApkSize(String packageName, long apkSize) {
        prefs.edit().putLong(packageName+APK_SIZE_KEY_SUFFIX, apkSize).apply();
    }

    /**
     * save backup info
     * @param info back up info
     */
    public void saveBackupInfo(ScanItem info){
        if(info == null){
            return;
        }
        // Keyed by the package name (info.category), as getBackupInfo reads it.
        prefs.edit().putString(info.category + BACKUP_KEY,gson.toJson(info)).apply();
    }

    /**
     * increase the launch time of one application
     * @param packageName package name of the application
     */
    public void incrementLauncherTime(String packageName){
        // An unseen package starts from 0, so the first call stores 1.
        long time = getLauncherTime(packageName);
        prefs.edit().putLong(packageName+LAUNCHER_TIME_KEY, time+1).apply();
    }


    public void removeBackupInfo(ScanItem info){
        // Needs a non-null info; keyed by its package name as in saveBackupInfo.
        prefs.edit().remove(info.category+BACKUP_KEY).apply();
    }
}
