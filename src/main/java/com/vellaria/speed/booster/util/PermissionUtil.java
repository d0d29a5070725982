package com.vellaria.speed.booster.util;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.vellaria.speed.booster.App;

/**
 * Usage access (app op GET_USAGE_STATS) and storage / all-files access checks and requests.
 * The callers use several names for the same two checks; each name is kept here.
 */
public class PermissionUtil {

    private PermissionUtil() {
    }

    // ---- usage access ----

    public static boolean hasUsageAccess(Context context) {
        return MemoryUtil.hasUsageAccess(context);
    }

    public static boolean isUsageAccessGranted(Context context) {
        return hasUsageAccess(context);
    }

    public static boolean isPermissionGranted(Context context) {
        return hasUsageAccess(context);
    }

    public static boolean isGranted(Context context) {
        return hasUsageAccess(context);
    }

    public static boolean hasPermission(Context context) {
        return hasUsageAccess(context);
    }

    // ---- storage / all-files access ----

    /**
     * On R+ the app must be an external storage manager; below R the READ and WRITE external
     * storage permissions must be granted.
     */
    public static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAllFilesAccess() {
        return hasStoragePermission(App.getInstance());
    }

    public static boolean isAllFilesAccessGranted() {
        return hasAllFilesAccess();
    }

    public static boolean hasStorageAccess() {
        return hasAllFilesAccess();
    }

    public static boolean hasManageStoragePermission() {
        return hasAllFilesAccess();
    }

    /**
     * The no-argument form is the all-files check (its callers pair it with the R+ test).
     */
    public static boolean hasUsageAccess() {
        return hasAllFilesAccess();
    }

    /**
     * On R+ opens the all-files access screen for a result; below R asks for the storage
     * permissions.
     */
    public static void requestAllFilesAccess(Fragment fragment, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                fragment.startActivityForResult(createAllFilesAccessIntent(fragment.getContext()), requestCode);
            } catch (Exception e) {
                fragment.startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), requestCode);
            }
        } else {
            fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }

    public static void requestStorageAccess(Fragment fragment, int requestCode) {
        requestAllFilesAccess(fragment, requestCode);
    }

    public static void requestPermission(Fragment fragment, int requestCode) {
        requestAllFilesAccess(fragment, requestCode);
    }

    /**
     * Opens the all-files access screen (R+) or this app's details screen (below R).
     */
    public static void openAllFilesAccessSettings(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent = createAllFilesAccessIntent(context);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Intent fallback = new Intent(Settings.ACTION_SETTINGS);
            fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(fallback);
        }
    }

    public static void openStorageAccessSettings(Context context) {
        openAllFilesAccessSettings(context);
    }

    public static void notifyUsageAccessRequested(Context context) {
        openAllFilesAccessSettings(context);
    }

    private static Intent createAllFilesAccessIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
    }

    // ---- notification listener ----

    /**
     * True when this app's notification listener is enabled by the user.
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (TextUtils.isEmpty(flat)) {
            return false;
        }
        for (String name : flat.split(":")) {
            ComponentName componentName = ComponentName.unflattenFromString(name);
            if (componentName != null && TextUtils.equals(componentName.getPackageName(), context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
