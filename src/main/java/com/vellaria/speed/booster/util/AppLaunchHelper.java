/*
 * Starts another installed app from its package name. getLaunchIntent finds the package's launcher
 * activity among all MAIN/LAUNCHER activities, and getPackageContext obtains a Context for that
 * package. launchApp needs both to be non-null before it starts the activity from the package
 * context. Failures are printed and turned into null or false rather than thrown.
 */
package com.vellaria.speed.booster.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.List;

/**
 * Application launch helper
 */
public class AppLaunchHelper {
    public static Intent getLaunchIntent(Context context, String packageName){
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK lets the intent be started from a non-activity Context, such as the package
        // context used in launchApp.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        String className = null;

        try {
            List<ResolveInfo> apps = pm.queryIntentActivities(intent, 1);

            for (int i = 0; i < apps.size(); i++) {
                ResolveInfo app = apps.get(i);
                String appName = app.activityInfo.packageName;
                // The first matching entry wins, and any later launcher activities of the same
                // package are ignored.
                if (appName.equals(packageName)) {
                    className = app.activityInfo.name;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty result means no launcher activity was found or the query failed, and the caller
        // gets null.
        if(TextUtils.isEmpty(className))
            return null;

        // Setting the component makes the intent open exactly the activity found above.
        intent.setComponent(new ComponentName(packageName, className));

        return intent;
    }

    public static Context getPackageContext(Context context, String packageName){
        Context packageContext = null;
        try {
            // For the app's own package the given Context is reused instead of creating a new one.
            if (context.getPackageName().equals(packageName)) {
                packageContext = context;
            } else {
                try {
                    // An unknown package name is caught here and leaves the result null.
                    packageContext = context.createPackageContext(packageName,
                            Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return packageContext;
    }

    public static boolean launchApp(Context context,String packageName){
        try{
            Context packageContext = getPackageContext(context,packageName);
            Intent intent = getLaunchIntent(context,packageName);
            // Returns false when either lookup failed, for example for a package with no launcher
            // activity.
            if(packageContext != null && intent != null){
                packageContext.startActivity(intent);
                return true;
            }else{
                return false;
            }
        }catch (Exception e){e.printStackTrace();return false;}
    }
}
