/*
 * Reads Android's secure accessibility settings to decide whether a given accessibility service
 * name is enabled. The private constructor means the class is used only through its static
 * methods.
 */
package com.vellaria.speed.booster.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * accessibility helper, check if accessibility service is active
 */
public final class AccessibilityHelper {
    private AccessibilityHelper(){}

    /**
     * check if service is listed in accessibility service list
     */
    private static boolean isServiceListed(Context context,String serviceName){

        // Stays 0 when the setting cannot be read, so a failed lookup is treated as accessibility
        // being off.
        int accessibilityEnabled = 0;
        try {
            accessibilityEnabled = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);

        } catch (Exception ignored) {
        }
        // The enabled-services setting is one string of entries joined by colons, so each entry is
        // compared on its own.
        TextUtils.SimpleStringSplitter accessibilityServiceNames = new TextUtils.SimpleStringSplitter(':');
        // The service list is read only when the global switch reads 1; any other value returns
        // false.
        if (accessibilityEnabled == 1) {
            String settingValue = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                accessibilityServiceNames.setString(settingValue);
                while (accessibilityServiceNames.hasNext()) {
                    String accessibilityService = accessibilityServiceNames.next();
                    // The match is on the whole entry and ignores case, so serviceName must be
                    // written in the same form as the stored entry, not as a part of it.
                    if (accessibilityService.equalsIgnoreCase(serviceName)) {
                        return true;
                    }
                }
            }
        }
        return false;

    }

    public static boolean isOverlayPermissionGranted(){
        return false;
    }

    public static boolean isAccessibilityEnabled(){
        return  false;
    }

    public static boolean isAccessibilityServiceActive(Context context) {
        return false;
    }
}
