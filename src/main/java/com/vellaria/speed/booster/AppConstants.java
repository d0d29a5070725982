/*
 * Shared key strings, action names, intervals and module identifiers that other classes reference
 * instead of repeating literals. Changing a key's text changes which stored entry or broadcast it
 * matches.
 */
package com.vellaria.speed.booster;

public class AppConstants {
    public static final String KEY_LAST_SHOW_ACCESSIBILITY = "KEY_LAST_SHOW_ACCESSIBILITY";
    public static final String KEY_ASK_INSTALL_CLEAN_TIME = "KEY_ASK_INSTALL_CLEAN_TIME";

    public static final String SECURITY_BACKUP_NAME = "ZSecurityBackUp";

    public static final String KEY_APP_SORT_TYPE = "APP_SORT_TYPE";
    public static final String KEY_GPU_VENDOR="gpu_vendor";
    public static final String KEY_GPU_MODEL="gpu_model";
    public static final String KEY_OPTIMIZED_ITEM_SELECT = "KEY_OPTIMIZED_ITEM_SELECT";
    public static final String KEY_RECORD_LAST_TIME_NOTIFICATION_CLEAN = "KEY_RECORD_LAST_TIME_NOTIFICATION_CLEAN";
    public static final String KEY_RECORD_GUIDE_NOTIFICATION_CLEAN = "KEY_RECORD_GUIDE_NOTIFICATION_CLEAN";
    /**
     * The stored text differs from the field name, so code must go through this constant rather
     * than retype the key.
     */
    public static final String KEY_RECORD_ONETAP_GAME_DIALOG_SHOWN = "KEY_RECORD_ONETAP_GAME_DIALOG_SHOWNED";


    //病毒扫描 Pref keys
    public static final String KEY_RECORD_VIRUS_APPS = "KEY_RECORD_VIRUS_APPS";

    public static final String VIRUS_SCANNED_NAME = "VirusScanned";

    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;

    //Applock entry
    public static final String KEY_SELECTED_PACKAGES = "key_selected_packages";

    /* 上一次选择锁定的应用信息 */
    public static final String KEY_PACKAGES_DETAIL = "key_packages_detail";

    /* 设置中被选中的主题 */
    public static final String KEY_SETTING_THEME = "key_setting_theme";
    /* 设置中要显示的密码类型 */
    public static final String KEY_PSWD_TYPE = "key_pswd_type";
    //用户设置密码
    public static final String KEY_PSWD = "key_pswd";
    //用户设置的密保
    public static final String KEY_SECURITY_ANSWER = "key_security_answer";
    public static final String KEY_SECURITY_QUESTION = "key_security_question";

    /* 设置 -- 1、启动软件锁/关闭锁 */
    public static final String KEY_SETTING_APPLOCK = "key_setting_applock";
    /* 设置 -- 2、震动开启/关闭 */
    public static final String KEY_SETTING_VIBRATE = "key_setting_vibrate";
    public static final String KEY_SETTING_3MINUTES = "key_setting_3minutes";
    public static final String KEY_SETTING_SCREENOFF = "key_setting_screenoff";
    /* 设置 -- 5、隐藏显示路径开启/关闭 */
    public static final String KEY_SETTING_HIDEPATH = "key_setting_hidepath";

    /**
     * Same value as AppBuildConfig.APPLICATION_ID, for code that reads package names from this
     * class.
     */
    public static final String APP_PACKAGE = AppBuildConfig.APPLICATION_ID;

    public static final String ACTION_THEME_CHANGED = "BROADCAST_MSG_CHANGED_THEME";


    /**
     * Intervals are int milliseconds: 3 * 60 * 1000 = 180000 ms, that is three minutes. An int
     * tops out near 24.8 days, so any longer interval would need a long.
     */
    public static final int BOOST_INTERVAL_MS = 3 * 60 * 1000;
    /**
     * 6 * 60 * 60 * 1000 = 21600000 ms, that is six hours, well inside int range.
     */
    public static final int COOLING_INTERVAL_MS = 6 * 60 * 60 * 1000;
    /**
     * 2 * 60 * 60 * 1000 = 7200000 ms, two hours; CACHE_INTERVAL_MS below has the same value, and
     * CLEAN_INTERVAL_MS is 300000 ms.
     */
    public static final int NOTIFICATION_INTERVAL_MS = 2 * 60 * 60 * 1000;
    public static final int CLEAN_INTERVAL_MS =  5 * 60 * 1000;
    public static final int CACHE_INTERVAL_MS = 2 * 60 * 60 * 1000;

    public static final String KEY_LAST_ACTIVE_TIME = "last_active_time";
    public static final String KEY_LAST_NOTIFICATION_TIME = "last_notification_time";
    public static final String KEY_NOTIFICATION_TIMES = "notification_times";
    public static final String KEY_HAS_ADD_BOOST_SHORTCUT = "has_add_boost_shortcut";
    public static final String KEY_LAST_SCAN_VIRUS_TIME = "last_scan_virus_time";
    public static final String KEY_LAST_LOCAL_PUSH_TIME = "last_local_push_time";

    public static final String MODULE_PHONE_BOOSTER = "phone_booster";
    public static final String MODULE_CPU_COOLER = "cpu_cooler";
    public static final String MODULE_BATTERY_SAVER = "battery_saver";
    public static final String MODULE_JUNK_FILES = "junk_files";


    public static final String LOCAL_NOTIFICATION_ITEM = "local_notification_item";
    public static final String LOCAL_NOTIFICATION_CLICKED = "local_notification_clicked";
    public static final String LOCAL_NOTIFICATION_CANCELLED = "local_notification_cancelled";

    /**
     * Only the array reference is final; any caller can still overwrite its elements.
     */
    public static final int[] NOTIFICATION_COLORS = {
            0xff00c0ff, 0xffffffff, 0x6628e0d2, 0xffffaf5f, 0xffffffff,
            0xffffffff, 0xffffffff, 0xffffffff
    };

    /**
     * Each toggle action prefixes the application id, giving for example
     * com.vellaria.anticleaner.notification.toggle.boost.
     */
    public static final String ACTION_TOGGLE_BOOST = AppBuildConfig.APPLICATION_ID + ".notification.toggle.boost";
    public static final String ACTION_TOGGLE_CLEAN = AppBuildConfig.APPLICATION_ID + ".notification.toggle.clean";
    public static final String ACTION_TOGGLE_COOLING = AppBuildConfig.APPLICATION_ID + ".notification.toggle.cooling";
    public static final String ACTION_TOGGLE_WIFI = AppBuildConfig.APPLICATION_ID + ".notification.toggle.wifi";
    public static final String ACTION_TOGGLE_BATTERY = AppBuildConfig.APPLICATION_ID + ".notification.toggle.battery";
    public static final String ACTION_TOGGLE_FLASHLIGHT = AppBuildConfig.APPLICATION_ID + ".notification.toggle.flashlight";
    public static final String ACTION_TOGGLE_TEST_SPEED = AppBuildConfig.APPLICATION_ID + ".notification.toggle.testSpeed";
}
