/*
 * Adds a home-screen shortcut that opens OneTapBoostActivity. On API 26 and later it asks the
 * launcher to pin a shortcut through ShortcutManagerCompat. Below that it broadcasts the
 * launcher's uninstall-shortcut action and then its install-shortcut action, removing any earlier
 * copy before adding the new one. Both paths use the same icon and title resources.
 */
package com.vellaria.speed.booster.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.main.OneTapBoostActivity;

/**
 * Shortcut install helper
 */
public class ShortcutHelper {
    public static void installShortcut(Context context){
        // Build.VERSION_CODES.O is API 26; from there on the pin request is used instead of the
        // install broadcast.
        if(SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)){
            pinShortcut(context);
        }else{
            installLegacyShortcut(context);
        }
    }

    private static void pinShortcut(Context context){
        // If the launcher cannot pin shortcuts, nothing happens and the caller is not told.
        if(androidx.core.content.pm.ShortcutManagerCompat.isRequestPinShortcutSupported(context) ){

            androidx.core.content.pm.ShortcutInfoCompat pinShortcutInfo =
                    new androidx.core.content.pm.ShortcutInfoCompat.Builder(context, "tap_one")
                            .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_boost_shortcut))
                            .setShortLabel(context.getResources().getString(R.string.shortcut_title))
                            .setIntent(new Intent(context, OneTapBoostActivity.class).setAction(Intent.ACTION_VIEW))
                            .build();

            // With a null callback the app gets no notice of whether the user accepted the pin.
            androidx.core.content.pm.ShortcutManagerCompat.requestPinShortcut(context,pinShortcutInfo,null);
        }

    }

    /**
     * install shortcut to home screen to boost applications
     */
    public static void installLegacyShortcut(Context context) {
        // Any earlier shortcut is removed first. The uninstall broadcast carries the same name and
        // the same target intent that are built below.
        removeLegacyShortcut(context);

        Intent shortcutIntent = new Intent(
                "com.android.launcher.action.INSTALL_SHORTCUT");

        Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource
                .fromContext(context, R.mipmap.ic_boost_shortcut);

        // A "duplicate" value of false asks the launcher not to add a second shortcut of the same
        // kind.
        shortcutIntent.putExtra("duplicate", false);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                iconResource);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
                context.getResources().getString(R.string.shortcut_title));
        // The class, action and flag must match those in removeLegacyShortcut, so that a later
        // removal finds this shortcut.
        Intent showDialogIntent = new Intent();
        showDialogIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        showDialogIntent.setClass(context, OneTapBoostActivity.class);
        showDialogIntent.setAction(Intent.ACTION_MAIN);

        shortcutIntent
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, showDialogIntent);
        context.sendBroadcast(shortcutIntent);
    }

    /**
     * remove old shortcut
     */
    private static void removeLegacyShortcut(Context context) {

        Intent shortcutIntent = new Intent();
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        shortcutIntent.setClass(context, OneTapBoostActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        Intent intent = new Intent(
                "com.android.launcher.action.UNINSTALL_SHORTCUT");
        // The name and target here mirror installLegacyShortcut; changing either one in only one
        // place stops the removal from matching.
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
                context.getResources().getString(R.string.shortcut_title));

        intent.putExtra("duplicate", false);
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        context.sendBroadcast(intent);
    }
}
