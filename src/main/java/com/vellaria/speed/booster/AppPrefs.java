/*
 * Static accessors keep app settings and small records in the shared SharedPreferences from
 * App.getSharedPrefs(), plus one JSON file in the app's internal files directory. Most methods are
 * a get/set pair on one key and write with apply(), so the disk write is asynchronous but later
 * reads in the process already see the new value. Lock state lives in two delimited strings: a
 * "|"-separated set of selected packages, and a ","-separated list of "package|unlockTime"
 * records. recordPackageDetail writes those records, isPackageRecentlyUnlocked reads them and
 * clearPackagesDetail wipes them. Timestamp keys hold System.currentTimeMillis() values, and the
 * "recent" checks compare their age against fixed windows, with an unset key read as 0.
 */
package com.vellaria.speed.booster;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.IntRange;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vellaria.ad.util.DebugLog;
import com.vellaria.speed.booster.model.AppItem;
import com.vellaria.speed.booster.util.MemoryUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AppPrefs {
    /**
     * Password type key; getPasswordType defaults to 1, and setPasswordType accepts only 1 or 2.
     */
    private static final String KEY_PSWD_TYPE = "key_pswd_type";
    private static final String KEY_PSWD = "key_pswd";
    private static final String KEY_SECURITY_QUESTION = "key_security_question";
    private static final String KEY_SECURITY_ANSWER = "key_security_answer";
    /**
     * Selected packages are kept as one string where each name is followed by "|", e.g. "a|b|".
     */
    private static final String KEY_SELECTED_PACKAGES = "key_selected_packages";
    /**
     * Unlock records are kept as concatenated "package|millis," entries in one string.
     */
    private static final String KEY_PACKAGES_DETAIL = "key_packages_detail";
    private static final String KEY_SETTING_VIBRATE = "key_setting_vibrate";
    private static final String KEY_SETTING_APPLOCK = "key_setting_applock";
    /**
     * Three-minute lock toggle; while it is off, unlock records are neither written nor consulted.
     */
    private static final String KEY_SETTING_3MINUTES = "key_setting_3minutes";
    private static final String KEY_SETTING_HIDEPATH = "key_setting_hidepath";
    private static final String KEY_SETTING_SCREENOFF = "key_setting_screenoff";
    private static final String KEY_SETTING_THEME = "key_setting_theme";

    private static final String KEY_RECORD_GUIDE_NOTIFICATION_CLEAN = "KEY_RECORD_GUIDE_NOTIFICATION_CLEAN";
    private static final String KEY_RECORD_ONETAP_GAME_DIALOG_SHOWNED = "KEY_RECORD_ONETAP_GAME_DIALOG_SHOWNED";

    private static final String KEY_RECORD_LAST_TIME_NOTIFICATION_CLEAN = "KEY_RECORD_LAST_TIME_NOTIFICATION_CLEAN";
    private static final String KEY_OPTIMIZED_ITEM_SELECT = "KEY_OPTIMIZED_ITEM_SELECT";
    /**
     * Virus results as a JSON array of AppItem, written by saveVirusApps.
     */
    private static final String KEY_RECORD_VIRUS_APPS = "KEY_RECORD_VIRUS_APPS";
    private static final String KEY_ASK_INSTALL_CLEAN_TIME = "KEY_ASK_INSTALL_CLEAN_TIME";
    private static final String KEY_LAST_SHOW_ACCESSIBILITY = "KEY_LAST_SHOW_ACCESSIBILITY";

    public static boolean isPackageSelected(String packageName) {
        // An empty name returns false before the list is read, and this app's own package is never
        // reported as selected, whatever the stored string holds.
        if (MemoryUtil.isEmpty(packageName) || App.getInstance().getPackageName().equalsIgnoreCase(packageName))
            return false;

        return MemoryUtil.contains(getSelectedPackageArray(), packageName);
    }


    public static int getDefaultValue() {
        // Returns 0 regardless of any stored setting.
        return 0;
    }

    public static int getPasswordType() {
        return App.getSharedPrefs().getInt(KEY_PSWD_TYPE, 1);
    }

    public static void setPassword(String newPassword) {
        // An empty value, as judged by MemoryUtil.isEmpty, leaves the stored password unchanged,
        // so no method here clears a password once it is set.
        if (MemoryUtil.isEmpty(newPassword)) {
            return;
        }
        SharedPreferences.Editor editor = App.getSharedPrefs().edit();
        editor.putString(KEY_PSWD, newPassword);
        editor.apply();
    }

    public static boolean hasPassword() {
        return !MemoryUtil.isEmpty(getPassword());
    }

    public static String getPassword() {
        return App.getSharedPrefs().getString(KEY_PSWD, "");
    }

    public static void setSecurityQuestion(int questionId) {
        SharedPreferences.Editor editor = App.getSharedPrefs().edit();
        editor.putInt(KEY_SECURITY_QUESTION, questionId);
        editor.apply();
    }

    public static int getSecurityQuestion() {
        return App.getSharedPrefs().getInt(KEY_SECURITY_QUESTION, 0);
    }

    public static void setSecurityAnswer(String newSecurityAnswer) {
        SharedPreferences.Editor editor = App.getSharedPrefs().edit();
        editor.putString(KEY_SECURITY_ANSWER, newSecurityAnswer);
        editor.apply();
    }

    public static String getSecurityAnswer() {
        return App.getSharedPrefs().getString(KEY_SECURITY_ANSWER, "");
    }

    public static void setPasswordType(int newType) {
        // Any value other than 1 or 2 is dropped silently, so the stored type stays within the
        // range that getPasswordType's default of 1 belongs to.
        if (newType != 1 && newType != 2) {
            return;
        }

        SharedPreferences.Editor editor = App.getSharedPrefs().edit();
        editor.putInt(KEY_PSWD_TYPE, newType);
        editor.apply();
    }

    public static boolean checkSecurityAnswer(String securityAnswer) {
        // TextUtils.equals is an exact, case-sensitive match. Because getSecurityAnswer falls back
        // to "", an unset answer matches only "".
        return TextUtils.equals(securityAnswer, AppPrefs.getSecurityAnswer());
    }

    public static void addSelectedPackage(String selectedPackage){
        // Skipping names that are already selected keeps each package listed once.
        // isPackageSelected also rejects this app's own package, so it can never be added.
        if(MemoryUtil.isEmpty(selectedPackage) || isPackageSelected(selectedPackage) )
            return ;
        // The new name is appended with its trailing separator, e.g. "a|b|" plus "c" gives
        // "a|b|c|".
        setSelectedPackages(getSelectedPackages()+selectedPackage+"|");


    }

    public static void removeSelectedPackage(String selectedPackage){
        if(MemoryUtil.isEmpty(selectedPackage))
            return;
        // Through isPackageSelected, unknown names and this app's own package leave the string
        // untouched.
        if(!isPackageSelected(selectedPackage))
            return ;

        StringBuilder builder = new StringBuilder( );
        String[] packages = getSelectedPackageArray();
        // Rebuilds the string from every entry that does not match, ignoring case, so removing "b"
        // from "a|b|c|" yields "a|c|".
        for(int i = 0 ; i< packages.length; i++){
            if(!packages[i].equalsIgnoreCase(selectedPackage))
                builder.append(packages[i]).append("|");
        }

        setSelectedPackages(builder.toString());

    }

    public static String getSelectedPackages(){
        return App.getSharedPrefs().getString(KEY_SELECTED_PACKAGES,"");
    }

    public static String[] getSelectedPackageArray(){
        // The empty check returns a zero-length array, where splitting "" would give {""}.
        if(MemoryUtil.isEmpty(getSelectedPackages())){
            return new String[]{};
        }
           // String.split drops trailing empty strings, so "a|b|" yields {"a","b"} with no empty
           // last element.
           return getSelectedPackages().split("\\|");
    }

    public static void setSelectedPackages(String selectedPackages){
        SharedPreferences.Editor editor = App.getSharedPrefs().edit();
        editor.putString(KEY_SELECTED_PACKAGES, selectedPackages);
        editor.apply();

    }

    public static String getPackagesDetail(){
        return App.getSharedPrefs().getString(KEY_PACKAGES_DETAIL,"");
    }

    public static void setPackagesDetail(String detail ){
        SharedPreferences.Editor editor = App.getSharedPrefs().edit();
        editor.putString(KEY_PACKAGES_DETAIL, detail);
        editor.apply();

    }

    // Entries are stored as "package|unlockTime," in one string
    public static void recordPackageDetail(String packageName){

        if(MemoryUtil.isEmpty(packageName) )
            return;
        // Nothing is recorded while the three-minute lock is off. Turning the lock on does not
        // touch records left earlier.
        if(!isThreeMinutesLockEnabled())
            return;
        // One hard-coded package name is never recorded.
        if("com.vellaria.anticleaner".equalsIgnoreCase(packageName)){
            return;
        }
        String details = getPackagesDetail();
        // Removes any existing entry for this package before appending a fresh one, so each
        // package has at most one record and the newest sits last. For example, "x|1000,y|2000,"
        // with x recorded at 5000 becomes "y|2000,x|5000,".
        if(!MemoryUtil.isEmpty(details) ){
            StringBuilder builder = new StringBuilder( );
            String[] detailArray = details.split(",");
            for(int i = 0 ; i< detailArray.length ; i++){
                // Matching on the name plus "|" stops "com.a" from removing a "com.ab|..." entry.
                if(!detailArray[i].startsWith(packageName + "|")){
                    builder.append(detailArray[i]).append(",");
                }
            }

            details = builder.toString();

        }
        String newContent = packageName+"|"+System.currentTimeMillis()+",";
        setPackagesDetail(details+newContent);


    }

    public static boolean isPackageRecentlyUnlocked(String packageName){
        // With the three-minute lock off, no package counts as recently unlocked, even if records
        // remain.
        if(!isThreeMinutesLockEnabled()){
            return false;
        }
        String details = getPackagesDetail();
        if(!MemoryUtil.isEmpty(details) ){
            String[] detailArray = details.split(",");
            for(int i = 0 ; i< detailArray.length ; i++){
                // The "|" suffix limits the match to this exact package name.
                if(detailArray[i].startsWith(packageName + "|")){
                    try{
                        String detail = detailArray[i].split("\\|")[1];
                        if(detail!= null){
                            long timestamp = Long.parseLong(detailArray[i].split("\\|")[1]);

                            // 3*1000*60 is 180000 ms. A record stamped at 1000 counts as recent
                            // until the clock reaches 181000; after that the loop goes on and the
                            // method ends with false.
                            if(System.currentTimeMillis() - timestamp < 3*1000*60){
                                return true;
                            }
                        }

                    }catch (Exception ee){
                        // A malformed entry, one with no part after "|" or a non-numeric time,
                        // ends the search with false rather than going on to later entries.
                        ee.printStackTrace();
                        return false;

                    }

                }
            }
        }
        return false;
    }
    public static void clearPackagesDetail(){

        // Records are wiped only while the screen-off setting is on, which is its default;
        // otherwise the call does nothing.
        if(!isScreenOffEnabled()){
            return ;
        }
        setPackagesDetail("");

    }


    public static boolean isThreeMinutesLockEnabled() {
        return App.getSharedPrefs().getBoolean(KEY_SETTING_3MINUTES, false);
    }

    /**
     * App lock, screen-off and vibrate default to on, while the three-minute lock and hide-path
     * default to off.
     */
    public static boolean isAppLockEnabled() {

        return App.getSharedPrefs().getBoolean(KEY_SETTING_APPLOCK, true);
    }

    public static boolean isHidePathEnabled() {
        return App.getSharedPrefs().getBoolean(KEY_SETTING_HIDEPATH, false);
    }

    public static boolean isScreenOffEnabled() {
        return App.getSharedPrefs().getBoolean(KEY_SETTING_SCREENOFF, true);
    }

    public static boolean isVibrateEnabled() {
        return App.getSharedPrefs().getBoolean(KEY_SETTING_VIBRATE, true);
    }


    public static void setThreeMinutesLockEnabled(boolean enabled) {

        SharedPreferences.Editor editor = App.getSharedPrefs().edit();
        editor.putBoolean(KEY_SETTING_3MINUTES, enabled);
        editor.apply();
    }

    public static void setAppLockEnabled(boolean enabled) {

        SharedPreferences.Editor editor = App.getSharedPrefs().edit();
        editor.putBoolean(KEY_SETTING_APPLOCK, enabled);
        editor.apply();
    }




    public static void setHidePathEnabled(boolean enabled) {

        SharedPreferences.Editor editor = App.getSharedPrefs().edit();
        editor.putBoolean(KEY_SETTING_HIDEPATH, enabled);
        editor.apply();
    }

    public static void setScreenOffEnabled(boolean enabled) {

        SharedPreferences.Editor editor = App.getSharedPrefs().edit();
        editor.putBoolean(KEY_SETTING_SCREENOFF, enabled);
        editor.apply();
    }

    public static void setVibrateEnabled(boolean enabled) {

        SharedPreferences.Editor editor = App.getSharedPrefs().edit();
        editor.putBoolean(KEY_SETTING_VIBRATE, enabled);
        editor.apply();
    }



    public static void saveOptimizedItemSelection(Map<String, Boolean> dataMap){
        // An empty map returns early, so a previously saved selection stays in place. Otherwise
        // the map is stored as a JSON object of names to flags.
        if(dataMap.isEmpty()){
            return;
        }

        App.getSharedPrefs().edit().putString(KEY_OPTIMIZED_ITEM_SELECT, new Gson().toJson(dataMap)).apply();

    }

    public static Map<String, Boolean> getOptimizedItemSelection(){
        String data = App.getSharedPrefs().getString(KEY_OPTIMIZED_ITEM_SELECT, null);
        // Returns null when nothing was ever saved, so callers must supply their own defaults.
        if(data == null ){
            return null;
        }
        return new Gson().fromJson(data, new TypeToken<Map<String, Boolean>>(){}.getType());
    }



    private static final String KEY_SORT_TYPE = "APP_SORT_TYPE";
    public static @IntRange(from = 0, to = 2)int getAppSortType(){
        return App.getSharedPrefs().getInt(KEY_SORT_TYPE, 0);

    }

    public static void setAppSortType(@IntRange(from = 0, to = 2) int type){
        try{
            SharedPreferences.Editor editor = App.getSharedPrefs().edit();
            editor.putInt(KEY_SORT_TYPE, type);
            editor.apply();

        }catch (Exception e){
            e.printStackTrace();

        }
    }


    public static int getNotificationTimes(){
        return App.getSharedPrefs().getInt("notification_times", 0);
    }

    public static void incrementNotificationTimes() {
        try {
            SharedPreferences.Editor editor = App.getSharedPrefs().edit();
            // Reads the current count, defaulting to 0, and writes it back plus one, so 4 becomes
            // 5.
            editor.putInt("notification_times", App.getSharedPrefs().getInt("notification_times", 0) + 1);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isFirstVirusScan() {
        // Reads true until markFirstVirusScanDone writes false; no method here sets it back.
        return App.getSharedPrefs().getBoolean(KEY_FIRST_SCAN_VIRUS, true);

    }
    public static void markFirstVirusScanDone() {
        try {
            SharedPreferences.Editor editor = App.getSharedPrefs().edit();
            editor.putBoolean(KEY_FIRST_SCAN_VIRUS, false);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void recordVirusScan() {
        SharedPreferences.Editor editor = App.getSharedPrefs().edit();
        editor.putLong(KEY_LAST_SCAN_VIRUS_TIME, System.currentTimeMillis());
        editor.apply();
    }

    public static void recordActive(){
        SharedPreferences.Editor editor = App.getSharedPrefs().edit();
        editor.putLong(KEY_LAST_ACTIVE_TIME, System.currentTimeMillis());
        editor.apply();
    }

    public static void recordNotification(){
        SharedPreferences.Editor editor = App.getSharedPrefs().edit();
        editor.putLong(KEY_LAST_NOTIFICATION_TIME, System.currentTimeMillis());

        editor.apply();
    }

    public static void recordLocalPush(){
        SharedPreferences.Editor editor = App.getSharedPrefs().edit();
        editor.putLong(KEY_LAST_LOCAL_PUSH_TIME, System.currentTimeMillis());

        editor.apply();
    }

    public static long getLastLocalPushTime(){
       return App.getSharedPrefs().getLong(KEY_LAST_LOCAL_PUSH_TIME, 0);

    }

    public static boolean isActiveRecently() {
        long lastActiveTime = (App.getSharedPrefs().getLong(KEY_LAST_ACTIVE_TIME, 0));
        long recentlyTime = TimeUnit.HOURS.toMillis(6);
        // The window is 6 hours, 21600000 ms. With no recorded activity the default 0 makes the
        // age huge, so this returns false until recordActive runs.
        return (System.currentTimeMillis() - lastActiveTime) < recentlyTime;

    }

    public static boolean isNotificationRecent() {
        long lastNotificationTime = (App.getSharedPrefs().getLong(KEY_LAST_NOTIFICATION_TIME, 0));
        long recentlyTime = TimeUnit.HOURS.toMillis(2);
        // The window is 2 hours, 7200000 ms; an unset time reads as 0 and so gives false.
        return (System.currentTimeMillis() - lastNotificationTime) < recentlyTime;

    }

    public static boolean isVirusScanRecent() {
        try {
            long lastScanTime = (App.getSharedPrefs().getLong(KEY_LAST_SCAN_VIRUS_TIME, 0));
            // The window is 5 minutes, 300000 ms. A value stored under the key with another type
            // makes getLong throw ClassCastException, which the catch turns into false.
            long recentlyTime = TimeUnit.MINUTES.toMillis(5);
            return (System.currentTimeMillis() - lastScanTime) < recentlyTime;
        } catch ( Exception e) {
            e.printStackTrace();
        }
      return false;

    }

    /**
     * @return whether more than one day has passed since the last notification clean
     */
    public static boolean isNotificationCleanDue() {
        // The elapsed time must be strictly greater than 86400000 ms. An unset time reads as 0, so
        // a clean counts as due before the first one is recorded.
        return System.currentTimeMillis() - getLastNotificationCleanTime() > TimeUnit.DAYS.toMillis(1);

    }
    public static long getLastNotificationCleanTime() {
        return App.getSharedPrefs().getLong(KEY_RECORD_LAST_TIME_NOTIFICATION_CLEAN, 0);
    }


    public static void setLastNotificationCleanTime(long value) {
        App.getSharedPrefs().edit().putLong(KEY_RECORD_LAST_TIME_NOTIFICATION_CLEAN, value).apply();
    }


    public static int getDaysSinceVirusScan() {
        try {
            long lastScanTime = (App.getSharedPrefs().getLong(KEY_LAST_SCAN_VIRUS_TIME, 0));
            // Whole days by integer division by 86400000, a product that fits in an int; the
            // division truncates, so 47 hours gives 1. With no scan recorded the base is 0, giving
            // the number of days since the epoch.
            long days = (System.currentTimeMillis() - lastScanTime) / (1000 * 60 * 60 * 24);
            return (int) days;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;

    }

    public static void setGuideNotificationCleanShowned(boolean guideNotificationCleanSkowned) {
        App.getSharedPrefs().edit().putBoolean(KEY_RECORD_GUIDE_NOTIFICATION_CLEAN, guideNotificationCleanSkowned).apply();
    }

    public static boolean isGuideNotificationCleanShowned() {
        return App.getSharedPrefs().getBoolean(KEY_RECORD_GUIDE_NOTIFICATION_CLEAN, false);
    }


    public static void setOneTapGameDialogShowned(boolean shown) {
        App.getSharedPrefs().edit().putBoolean(KEY_RECORD_ONETAP_GAME_DIALOG_SHOWNED, shown).apply();
    }

    public static boolean isOneTapGameDialogShowned() {
        return App.getSharedPrefs().getBoolean(KEY_RECORD_ONETAP_GAME_DIALOG_SHOWNED, false);
    }

    public static void saveScannedResultItem(String packageName, float size) {

        SharedPreferences.Editor editor = App.getSharedPrefs().edit();
        // Each package gets its own float key, built from the "scanned_result_item_" prefix plus
        // the package name.
        editor.putFloat(PURE_KEY_SCANNED_RESULT_ITEM + packageName, size);
        editor.apply();

    }

    public static float getScannedResultItem(String packageName) {
        try {
            // A type mismatch on the key makes getFloat throw, and the catch turns that into 0; an
            // unset key also gives 0.
            return App.getSharedPrefs().getFloat(PURE_KEY_SCANNED_RESULT_ITEM + packageName, 0);

        } catch (Exception e) {
        }
        return 0;
    }


    /**
     * Prefixes for per-package timestamp keys. recordItemOptimized, getOptimizedTime,
     * getJunkFilesOptimizedTime and both optimized-recently checks share "optimized_item_".
     */
    private static final String PURE_KEY_OPTIMIZED_ITEM = "optimized_item_";
    private static final String PURE_KEY_SCANNED_ITEM = "scanned_item_";

    private static final String PURE_KEY_SCANNED_RESULT_ITEM = "scanned_result_item_";

    public static void recordItemScanned(String packageName) {
        SharedPreferences.Editor editor = App.getSharedPrefs().edit();
        editor.putLong(PURE_KEY_SCANNED_ITEM + packageName, System.currentTimeMillis());
        editor.apply();

    }

    public static void recordItemOptimized(String packageName) {

        SharedPreferences.Editor editor = App.getSharedPrefs().edit();
        editor.putLong(PURE_KEY_OPTIMIZED_ITEM + packageName, System.currentTimeMillis());
        editor.apply();


    }

    public static long getScannedTime(String packageName) {
        try {
            return App.getSharedPrefs().getLong(PURE_KEY_SCANNED_ITEM + packageName, 0);

        } catch (Exception e) {

        }
        return 0;
    }

    public static long getJunkFilesOptimizedTime() {
        try {
            // Reads the optimized timestamp under the fixed name "junk_files", so it pairs with
            // recordItemOptimized("junk_files").
            return (App.getSharedPrefs().getLong(PURE_KEY_OPTIMIZED_ITEM + "junk_files", 0));

        } catch (Exception e) {

        }
        return 0;
    }

    @SuppressLint("NewApi")
    public static boolean isAppInForeground() {

        try {
            // With usage access the answer comes from usage events. Without it, the method falls
            // back to ActivityManager, choosing the call by SDK level.
            if (MemoryUtil.hasUsageAccess(App.getInstance())) {

                // The number of milliseconds since January 1, 1970, 00:00:00.0 UTC.
                long time = System.currentTimeMillis();
                // Usage events of the last minute
                UsageStatsManager usageStatsManager = (UsageStatsManager) App.getInstance().getSystemService(Context.USAGE_STATS_SERVICE);

                // The query window is the 60000 ms ending now.
                UsageEvents usageEvents = usageStatsManager.queryEvents(time - 1000 * 60, time);

                // One Event object is reused; getNextEvent refills it on each pass.
                UsageEvents.Event currentEvent = new UsageEvents.Event();

                String currentPackage = "";
                while (usageEvents.hasNextEvent()) {
                    usageEvents.getNextEvent(currentEvent);

                    // Keeps the package of the last move to foreground. Any such event in the
                    // window makes the result true, whichever package it names.
                    if (currentEvent.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        currentPackage = currentEvent.getPackageName();
                    }

                }

                if (!MemoryUtil.isEmpty(currentPackage)) {
                    return true;
                }
            } else {


                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                    ActivityManager activityManager = (ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
                    // Only the top task is requested, and a non-null top activity counts as
                    // foreground.
                    List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
                    if ((null != taskInfo.get(0).topActivity)) {
                        return true;

                    }
                } else {
                    // 没权限，使用旧的方式
                    ActivityManager am = (ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
                    // Only the first process in the returned list is checked, and it must be at
                    // IMPORTANCE_FOREGROUND.
                    if (tasks.size() > 0 && tasks.get(0).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }

                }
            }

        } catch (Exception e) {
            // Any exception from the system services ends in false.
            e.printStackTrace();
        }

        return false;
    }

    public static boolean isItemOptimizedRecently(String packageName) {
        long lastCleanTime = App.getSharedPrefs().getLong(PURE_KEY_OPTIMIZED_ITEM + packageName, 0);
        long recentlyTime = TimeUnit.MINUTES.toMillis(3);
        // The window is 3 minutes, 180000 ms; a package never optimized reads as 0 and gives
        // false.
        return (System.currentTimeMillis() - lastCleanTime) < recentlyTime;
    }

    public static boolean isItemOptimizedWithinTwoHours(String packageName) {
        long lastCleanTime = App.getSharedPrefs().getLong(PURE_KEY_OPTIMIZED_ITEM + packageName, 0);
        // Same check as isItemOptimizedRecently with a 2-hour window of 7200000 ms.
        long recentlyTime = TimeUnit.HOURS.toMillis(2);
        return (System.currentTimeMillis() - lastCleanTime) < recentlyTime;
    }

    public static long getOptimizedTime(String packageName) {
        try {
            return App.getSharedPrefs().getLong(PURE_KEY_OPTIMIZED_ITEM + packageName, 0);
        } catch (Exception e) {
            return 0;
        }

    }


    public static void saveVirusApps(HashMap<String, AppItem> map) {

        // Only the map's values are saved, as a JSON array; the keys are discarded, so
        // getVirusApps gives back a list.
        App.getSharedPrefs().edit().putString(KEY_RECORD_VIRUS_APPS, new Gson().toJson(new ArrayList<>(map.values()))).apply();


    }

    public static ArrayList<AppItem> getVirusApps() {
        String data = App.getSharedPrefs().getString(KEY_RECORD_VIRUS_APPS, null);
        try {
            // Gson returns null for a null string, so an unset key gives null, and a parse failure
            // also gives null.
            return new Gson().fromJson(data, new TypeToken<List<AppItem>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void recordVirusApps(ArrayList<AppItem> list) {
        // The list is written as JSON to a "VirusScanned" file in the app's internal files
        // directory, separate from the preference-backed saveVirusApps and getVirusApps pair.
        String path = App.getInstance().getApplicationContext().getFilesDir().getAbsolutePath() + "/VirusScanned";
        DebugLog.logD("recordVirusApps path = " + path);
        com.blankj.utilcode.util.FileIOUtils.writeFileFromString(path, new Gson().toJson(list));
    }

    public static ArrayList<AppItem> getLastVirusApps() {
        try {
            String path = App.getInstance().getApplicationContext().getFilesDir().getAbsolutePath() + "/VirusScanned";
            DebugLog.logD("getLastVirusApps path = " + path);
            String data = com.blankj.utilcode.util.FileIOUtils.readFile2String(path);
            // Reads that same "VirusScanned" file, and any exception during the read or parse
            // gives an empty list.
            return new Gson().fromJson(data, new TypeToken<List<AppItem>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }


    public static boolean isInstallCleanAskedRecently() {
        long time = App.getSharedPrefs().getLong(KEY_ASK_INSTALL_CLEAN_TIME, 0);
        // A stored 0 means never asked and gives false; otherwise the ask counts if it falls
        // within three days, 259200000 ms, inclusive.
        if (time == 0) {
            return false;
        }
        return (System.currentTimeMillis() - time) <= TimeUnit.DAYS.toMillis(3);

    }

    public static void setInstallCleanAsked(boolean isAsk) {
        try {
            SharedPreferences.Editor editor = App.getSharedPrefs().edit();
            // Passing false stores 0, which isInstallCleanAskedRecently treats as never asked.
            editor.putLong(KEY_ASK_INSTALL_CLEAN_TIME, isAsk ? System.currentTimeMillis() : 0);
            editor.apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void recordAccessibilityShown() {
        try {
            SharedPreferences.Editor editor = App.getSharedPrefs().edit();
            editor.putLong(KEY_LAST_SHOW_ACCESSIBILITY, System.currentTimeMillis());
            editor.apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean canShowAccessibilityAgain() {
        // At least 4 hours, 14400000 ms, must have passed since the last showing; if it was never
        // shown the stored 0 makes this true.
        return System.currentTimeMillis() - App.getSharedPrefs().getLong(KEY_LAST_SHOW_ACCESSIBILITY, 0) >= TimeUnit.HOURS.toMillis(4);

    }

    public static boolean hasAddedBoostShortcut() {
        // Once markBoostShortcutAdded sets this flag, no method here clears it.
        return App.getSharedPrefs().getBoolean("has_add_boost_shortcut", false);
    }

    public static void markBoostShortcutAdded() {
        SharedPreferences.Editor editor = App.getSharedPrefs().edit();
        editor.putBoolean("has_add_boost_shortcut", true);
        editor.apply();
    }



    public static String getGpuModel(){
        // GPU model and vendor read as null until they are set.
        return App.getSharedPrefs().getString("gpu_model", null);
    }

    public static void setGpuModel(String model){
        try{
            SharedPreferences.Editor editor = App.getSharedPrefs().edit();
            editor.putString("gpu_model", model);
            editor.apply();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void setGpuVendor(String vendor){
        try{
            SharedPreferences.Editor editor = App.getSharedPrefs().edit();
            editor.putString("gpu_vendor", vendor);
            editor.apply();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static String getGpuVendor(){
        return App.getSharedPrefs().getString("gpu_vendor", null);
    }

    public static void setThemeSetting(int theme){
        SharedPreferences.Editor editor = App.getSharedPrefs().edit();
        // The theme is stored as given, with no range check.
        editor.putInt(KEY_SETTING_THEME, theme);
        editor.apply();
    }

    public static String getBackupDirectory(){
        // The path is the external storage root with a fixed folder name appended; no directory is
        // created here.
        return Environment.getExternalStorageDirectory()+"/ZSecurityBackUp";
    }


    /**
     * Keys for the virus-scan, activity, local-push and notification timestamps used by the
     * methods above.
     */
    private static final String KEY_FIRST_SCAN_VIRUS = "first_time_scan_virus";
    private static final String KEY_LAST_SCAN_VIRUS_TIME = "last_scan_virus_time";
    private static final String KEY_LAST_ACTIVE_TIME = "last_active_time";
    private static final String KEY_LAST_LOCAL_PUSH_TIME = "last_local_push_time";
    private static final String KEY_LAST_NOTIFICATION_TIME = "last_notification_time";


}
