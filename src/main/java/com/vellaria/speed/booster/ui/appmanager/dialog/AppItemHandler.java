package com.vellaria.speed.booster.ui.appmanager.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;

import com.vellaria.speed.booster.model.InstalledAppModel;

/**
 * What the app info dialog shows about one app: name, version, size, APK path and the permissions
 * it asks for.
 */
public class AppItemHandler {

    private final InstalledAppModel app;
    private final String version;
    private final String size;
    private final String path;
    private final String permission;
    private final Drawable icon;

    public AppItemHandler(Context context, InstalledAppModel app) {
        this.app = app;
        PackageManager pm = context.getPackageManager();
        String versionName = "";
        String sourceDir = app.getSourcePath();
        StringBuilder permissions = new StringBuilder();
        Drawable drawable = null;
        try {
            PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            versionName = info.versionName;
            sourceDir = info.applicationInfo.sourceDir;
            if (info.requestedPermissions != null) {
                for (String name : info.requestedPermissions) {
                    if (permissions.length() > 0) {
                        permissions.append('\n');
                    }
                    permissions.append(name.substring(name.lastIndexOf('.') + 1));
                }
            }
            drawable = info.applicationInfo.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        this.version = versionName;
        this.path = sourceDir;
        this.permission = permissions.toString();
        this.size = Formatter.formatFileSize(context, app.getAppSize());
        this.icon = drawable;
    }

    public String getName() {
        return app.getName();
    }

    public String getVersion() {
        return version;
    }

    public String getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    public String getPermission() {
        return permission;
    }

    public Drawable getIcon() {
        return icon;
    }
}
