/*
 * Stores the app's user settings and counters in one private SharedPreferences file and exposes
 * them through static helpers, nested helper classes grouped by feature, and a lazily created
 * singleton. Static methods take a Context and fall back to App.getInstance() when it is null,
 * while instance methods always use the context captured at construction. Three values are
 * mirrored in LiveData: the notification clean switch, the clean-app set and the VIP level. The
 * constructor seeds them from storage, and their setters write storage first and then publish.
 * Writes use apply(), so they commit asynchronously while later reads through the same preferences
 * already see the new value.
 */
package com.vellaria.speed.booster.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.util.ObjectUtils;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class AppSettings {

    /**
     * Observable mirror of three stored values; only this class's setters update it, so changing
     * those keys by any other path leaves observers stale.
     */
    public final SettingsLiveData liveData;
    /**
     * Context captured from App.getInstance() at construction; every instance method reads and
     * writes preferences through it.
     */
    private Context appContext;

    /**
     * Holder idiom: INSTANCE is built on the first getInstance() call, and JVM class
     * initialization guarantees that creation runs once even across threads.
     */
    private static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        private static final AppSettings INSTANCE = new AppSettings();
    }

    /**
     * The first call runs the constructor, which calls LiveData.setValue, so that first call must
     * happen on the main thread.
     */
    public static AppSettings getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * This one file backs every key here, including the nested classes' keys; changing a key
     * string or this name leaves previously stored values unreachable.
     */
    private static final String PREF_FILE = "com.vellaria.anticleaner";

    private static final String TEMP_TYPE_KEY = "setting_temp_type";
    private static final String NOTIFICATION_TOGGLE_KEY = "setting_notification_toggle";
    private static final String VIP_TYPE_KEY = "KEY_VIP_TYPE";
    private static final String NOTIFICATION_CLOSED_KEY = "KEY_NOTIFICATION_CLOSED";
    private static final String NOTIFICATION_CLEAN_APPS_KEY = "KEY_NOTIFICATION_CLEAN_APPS";
    private static final String NOTIFICATION_CLEAN_SWITCH_KEY = "KEY_NOTIFICATON_CLEAN_SWITCH";
    private static final String CLEANED_NOTIFICATION_KEY = "KEY_CLEANED_NOTIFICATION";
    private static final String DONT_ASK_REMOVE_NOTIFICATIONS_KEY = "KEY_DONT_ASK_REMOVE_NOTIFICATIONS";
    private static final String PRIVACY_POLICY_AGREED_KEY = "KEY_PRIVACY_POLICY_AGREED";
    private static final String HAD_SHOW_UPGRADE_BY_AD_CLOSE_KEY = "KEY_HAD_SHOW_UPGRADE_BY_AD_CLOSE";
    private static final String UNINSTALL_TOGGLE_KEY = "setting_uninstall_toggle";


    /**
     * Order matters: liveData must exist and appContext must be set before syncLiveData reads
     * storage through appContext and seeds the LiveData.
     */
    private AppSettings() {
        liveData = new SettingsLiveData();
        appContext = App.getInstance();
        syncLiveData();
    }

    /**
     * A null context is replaced by App.getInstance(), which is why the static helpers accept
     * null.
     */
    private static SharedPreferences prefs(Context context) {
        return (context == null ? App.getInstance() : context).getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor editor(Context context) {
        return prefs(context == null ? App.getInstance() : context).edit();
    }

    /**
     * Uses setValue, which requires the main thread. Afterwards cleanSwitchLiveData is non-null,
     * which setNotificationCleanSwitch relies on when it unboxes getValue(). cleanAppsLiveData
     * holds null if no set was ever stored.
     */
    private void syncLiveData() {
        liveData.cleanSwitchLiveData.setValue(isNotificationCleanSwitchOn());
        liveData.cleanAppsLiveData.setValue(getNotificationCleanApps());
        liveData.vipTypeLiveData.setValue(getVipType(appContext));
    }

    // Only sets a default when none is stored yet: MODE_ONE for the US locale, MODE_ZERO elsewhere.
    public static void initDefaultTempType(Context context) {
        if (getTempType(context) == TempType.UNSET) {
            // Compares only the country code of the default locale, so en_US and es_US both get
            // MODE_ONE.
            if (Locale.getDefault().getCountry().equals(Locale.US.getCountry())) {
                setTempType(context, TempType.MODE_ONE);
            } else {
                setTempType(context, TempType.MODE_ZERO);
            }
        }
    }

    @TempType
    public static int getTempType(Context context) {
        // Returns TempType.UNSET (-1) until something is stored; initDefaultTempType relies on
        // that sentinel to detect the first run.
        return prefs(context).getInt(TEMP_TYPE_KEY, TempType.UNSET);
    }

    public static void setTempType(Context context, @TempType int tempType) {
        editor(context).putInt(TEMP_TYPE_KEY, tempType).apply();
    }

    public static boolean isNotificationClosed(Context context) {
        return prefs(context).getBoolean(NOTIFICATION_CLOSED_KEY, false);
    }

    /**
     * One-way flag: it is set when setNotificationToggle turns the toggle off and is never cleared
     * in this class.
     */
    private static void setNotificationClosed(Context context) {
        editor(context).putBoolean(NOTIFICATION_CLOSED_KEY, true).apply();
    }


    /**
     * True only when the toggle reads false and the closed flag is unset; because the toggle
     * defaults to true, a fresh install returns false.
     */
    public static boolean canShowNotification(Context context) {
        return !isNotificationToggleOn(context) && !isNotificationClosed(context);
    }


    @VipType
    public static int getVipType(Context context) {
        // LEVEL_0 is returned when nothing is stored, and isVip treats that level as not VIP.
        return prefs(context).getInt(VIP_TYPE_KEY, VipType.LEVEL_0);
    }

    public static boolean isVip(Context context) {
        return getVipType(context) != VipType.LEVEL_0;
    }

    /**
     * Compares against the value last held by vipTypeLiveData rather than against storage, and
     * skips both the write and the post when ObjectUtils.isEqual reports a match. Because it uses
     * postValue, it can be called from any thread, but observers see the new level only after the
     * main thread runs the posted update.
     */
    public void setVipType(@VipType int vipType) {
        if (!ObjectUtils.isEqual(liveData.vipTypeLiveData.getValue(), vipType)) {
            editor(appContext).putInt(VIP_TYPE_KEY, vipType).apply();
            liveData.vipTypeLiveData.postValue(vipType);
        }
    }

    public static class ShownTimePrefs {

        private static final String LAST_SHOWN_TIME_KEY = "KEY_LAST_SHOWN_TIME";

        public static boolean isShownRecently(Context context) {
            // A missing timestamp defaults to 0, which makes the difference huge, so a state that
            // was never recorded reads as not recently shown.
            long lastShown = prefs(context).getLong(LAST_SHOWN_TIME_KEY, 0L);
            // Two-hour window: if recordShown ran at time T, a check at T+119 minutes returns true
            // and one at T+120 minutes returns false. A clock moved backwards makes the difference
            // negative, which also reads as recent.
            return System.currentTimeMillis() - lastShown < TimeUnit.HOURS.toMillis(2);
        }

        public static void recordShown(Context context) {
            editor(context).putLong(LAST_SHOWN_TIME_KEY, System.currentTimeMillis()).apply();
        }
    }

    public static class RecommendTimePrefs {
        private static final String LAST_CLOSE_RECOMMEND_TIME_KEY = "KEY_LAST_CLOSE_RECOMMEND_TIME";

        public static boolean isRecommendSuppressed(Context context) {
            long closeTime = prefs(context).getLong(LAST_CLOSE_RECOMMEND_TIME_KEY, 0L);
            // Suppression lasts 24 hours after the last recordRecommendClosed; with the default of
            // 0, nothing is suppressed.
            return System.currentTimeMillis() - closeTime < TimeUnit.DAYS.toMillis(1);
        }

        public static void recordRecommendClosed(Context context) {
            editor(context).putLong(LAST_CLOSE_RECOMMEND_TIME_KEY, System.currentTimeMillis()).apply();
        }
    }


    /**
     * Keeps two package sets that the add and remove methods keep disjoint: moving a package into
     * one list also takes it out of the other.
     */
    public static class GameBoostPrefs {

        private static final String ADD_LIST_KEY = "KEY_GAME_BOOST_ADD_LIST";
        private static final String REMOVE_LIST_KEY = "KEY_GAME_BOOST_REMOVE_LIST";
        private static final String LAST_ADDED_KEY = "KEY_GAME_LASTEST_ADDED";
        private static final String LAST_LAUNCHER_KEY = "KEY_GAME_LASTEST_LAUNCHER";

        public static Set<String> getAddList(Context context) {
            // Copies the stored set so callers may mutate the result, since the set that
            // SharedPreferences hands back must not be modified.
            return new HashSet<>(AppSettings.prefs(context).getStringSet(ADD_LIST_KEY, new HashSet<>()));
        }

        public static void addGameBoostApp(Context context, String packageName) {
            Set<String> addList = getAddList(context);
            // Each list is saved only if it actually changed, and the two saves are separate
            // apply() calls.
            if (addList.add(packageName)) {
                saveAddList(context, addList);
            }
            Set<String> removeList = getRemoveList(context);
            if (removeList.remove(packageName)) {
                saveRemoveList(context, removeList);
            }
        }

        public static void saveAddList(Context context, Set<String> list) {
            AppSettings.editor(context).putStringSet(ADD_LIST_KEY, list).apply();
        }

        public static void saveRemoveList(Context context, Set<String> list) {
            AppSettings.editor(context).putStringSet(REMOVE_LIST_KEY, list).apply();
        }

        public static Set<String> getRemoveList(Context context) {
            return new HashSet<>(AppSettings.prefs(context).getStringSet(REMOVE_LIST_KEY, new HashSet<>()));
        }

        public static void removeGameBoostApp(Context context, String packageName) {
            Set<String> removeList = getRemoveList(context);
            // Mirror of addGameBoostApp: the package is added to the remove list first and then
            // leaves the add list.
            if (removeList.add(packageName)) {
                saveRemoveList(context, removeList);
            }
            Set<String> addList = getAddList(context);
            if (addList.remove(packageName)) {
                saveAddList(context, addList);
            }
        }

        public static String getLastAddedGame(Context context) {
            // Returns null when no game has been recorded yet.
            return AppSettings.prefs(context).getString(LAST_ADDED_KEY, null);
        }

        public static void setLastAddedGame(Context context, String addedGame) {
            editor(context).putString(LAST_ADDED_KEY, addedGame).apply();
        }

        public static String getLastLauncher(Context context) {
            return AppSettings.prefs(context).getString(LAST_LAUNCHER_KEY, null);
        }

        public static void setLastLauncher(Context context, String addedGame) {
            editor(context).putString(LAST_LAUNCHER_KEY, addedGame).apply();
        }
    }

    public static class CleanTimesPrefs {

        private static final String CLEAN_TIMES_KEY = "KEY_CLEAN_TIMES";

        public static int getCleanTimes(Context context) {
            return prefs(context).getInt(CLEAN_TIMES_KEY, 0);
        }

        public static void incrementCleanTimes(Context context) {
            // Read-then-write across two calls: starting from the default of 0, the first call
            // stores 1.
            int times = getCleanTimes(context);
            editor(context).putInt(CLEAN_TIMES_KEY, times + 1).apply();
        }
    }

    public static class LauncherCountPrefs {

        private static final String MAIN_LAUNCHER_COUNT_KEY = "KEY_MAIN_LAUNCHER_COUNT";

        public static int getMainLauncherCount(Context context) {
            return prefs(context).getInt(MAIN_LAUNCHER_COUNT_KEY, 0);
        }

        public static void incrementMainLauncherCount(Context context) {
            int times = getMainLauncherCount(context);
            editor(context).putInt(MAIN_LAUNCHER_COUNT_KEY, times + 1).apply();
        }
    }

    public static class UpgradePrefs {
        private static final String HAD_SHOW_UPGRADE_KEY = "KEY_HAD_SHOW_UPGRADE";

        public static boolean hadShownUpgrade(Context context) {
            return prefs(context).getBoolean(HAD_SHOW_UPGRADE_KEY, false);
        }

        public static void markUpgradeShown(Context context) {
            editor(context).putBoolean(HAD_SHOW_UPGRADE_KEY, true).apply();
        }
    }

    public boolean canShowUpgradeByAd() {
        // The ad-close count caps upgrade prompts: counts 0 through 9 allow them, and after ten
        // increments this returns false.
        return prefs(appContext).getInt(HAD_SHOW_UPGRADE_BY_AD_CLOSE_KEY, 0) < 10;
    }

    // True on the first and on the tenth ad close.
    public boolean shouldShowUpgradeByAd() {
        int shown = prefs(appContext).getInt(HAD_SHOW_UPGRADE_BY_AD_CLOSE_KEY, 0);
        return shown == 0 || shown == 9;
    }

    public void incrementUpgradeByAdCloseCount() {
        // The count has no upper bound; once it reaches 10, canShowUpgradeByAd and
        // shouldShowUpgradeByAd both return false.
        int shown = prefs(appContext).getInt(HAD_SHOW_UPGRADE_BY_AD_CLOSE_KEY, 0);
        editor(appContext).putInt(HAD_SHOW_UPGRADE_BY_AD_CLOSE_KEY, shown + 1).apply();
    }


    public boolean isNotificationCleanSwitchOn() {
        return prefs(appContext).getBoolean(NOTIFICATION_CLEAN_SWITCH_KEY, false);
    }

    /**
     * Reads, flips and stores the switch, then returns the new state; observers are notified
     * through setNotificationCleanSwitch.
     */
    public boolean toggleNotificationCleanSwitch() {
        boolean isOn = isNotificationCleanSwitchOn();
        setNotificationCleanSwitch(!isOn);
        return !isOn;
    }

    public void setNotificationCleanSwitch(boolean isOn) {
        // Storage is written unconditionally, but the LiveData is set only on a real change;
        // because it uses setValue, this must run on the main thread.
        editor(appContext).putBoolean(NOTIFICATION_CLEAN_SWITCH_KEY, isOn).apply();
        if (isOn != liveData.cleanSwitchLiveData.getValue()) {
            liveData.cleanSwitchLiveData.setValue(isOn);
        }
    }

    public Set<String> getNotificationCleanApps() {
        // Returns null, not an empty set, until a set is first stored. The returned set must not
        // be modified, which is why the add and remove helpers copy it.
        return prefs(appContext).getStringSet(NOTIFICATION_CLEAN_APPS_KEY, null);
    }

    public void setNotificationCleanApps(Set<String> pkgs) {
        editor(appContext).putStringSet(NOTIFICATION_CLEAN_APPS_KEY, pkgs).apply();
        // postValue lets this run off the main thread; observers receive the set only once the
        // main thread dispatches it.
        liveData.cleanAppsLiveData.postValue(pkgs);
    }

    public void addNotificationCleanApp(String pkg) {
        Set<String> pkgs = getNotificationCleanApps();
        // A missing set starts out empty, so the first add creates the stored set.
        Set<String> newPkgs = pkgs == null ? new HashSet<>() : new HashSet<>(pkgs);
        newPkgs.add(pkg);
        setNotificationCleanApps(newPkgs);
    }

    public void removeNotificationCleanApp(String pkg) {
        Set<String> pkgs = getNotificationCleanApps();
        // If nothing is stored there is nothing to remove, so neither storage nor the LiveData is
        // touched.
        if (pkgs == null) {
            return;
        }
        Set<String> newPkgs = new HashSet<>(pkgs);
        newPkgs.remove(pkg);
        setNotificationCleanApps(newPkgs);
    }

    public boolean isCleanedNotification() {
        return prefs(appContext).getBoolean(CLEANED_NOTIFICATION_KEY, false);
    }

    public void setCleanedNotification() {
        editor(appContext).putBoolean(CLEANED_NOTIFICATION_KEY, true).apply();
    }

    public boolean shouldAskRemoveNotifications() {
        // Inverted flag: this keeps asking until setDontAskRemoveNotifications stores true, and
        // nothing here clears that flag.
        return !prefs(appContext).getBoolean(DONT_ASK_REMOVE_NOTIFICATIONS_KEY, false);
    }

    public void setDontAskRemoveNotifications() {
        editor(appContext).putBoolean(DONT_ASK_REMOVE_NOTIFICATIONS_KEY, true).apply();
    }

    public static boolean isPrivacyPolicyAgreed(Context context) {
        return prefs(context).getBoolean(PRIVACY_POLICY_AGREED_KEY, false);
    }

    public static void setPrivacyPolicyAgreed(Context context, boolean isAgreed) {
        editor(context).putBoolean(PRIVACY_POLICY_AGREED_KEY, isAgreed).apply();
    }

    public static boolean isNotificationToggleOn(Context context) {
        // Defaults to true, so notifications count as on until the toggle is changed.
        return prefs(context).getBoolean(NOTIFICATION_TOGGLE_KEY, true);
    }

    public static boolean toggleNotificationEnabled(Context context) {
        boolean isOn = isNotificationToggleOn(context);
        setNotificationToggle(context, !isOn);
        return !isOn;
    }

    public static boolean isUninstallToggleOn(Context context) {
        // Defaults to true, the same as the notification toggle.
        return prefs(context).getBoolean(UNINSTALL_TOGGLE_KEY, true);
    }

    public static boolean toggleUninstallToggle(Context context) {
        boolean isOn = isUninstallToggleOn(context);
        setUninstallToggle(context, !isOn);
        return !isOn;
    }

    public static void setUninstallToggle(Context context, boolean isOn) {
        editor(context).putBoolean(UNINSTALL_TOGGLE_KEY, isOn).apply();
    }

    /**
     * Turning the toggle off also sets the closed flag, and that flag stays set after the toggle
     * is turned back on, so canShowNotification returns false from then on.
     */
    public static void setNotificationToggle(Context context, boolean isOn) {
        editor(context).putBoolean(NOTIFICATION_TOGGLE_KEY, isOn).apply();
        if (!isOn) {
            setNotificationClosed(context);
        }
    }

    /**
     * Inner, non-static class tied to the singleton: the outer class's setters write its private
     * MutableLiveData fields, while callers get only read-only LiveData views.
     */
    public class SettingsLiveData {

        private final MutableLiveData<Boolean> cleanSwitchLiveData = new MutableLiveData<>();
        private final MutableLiveData<Set<String>> cleanAppsLiveData = new MutableLiveData<>();
        private final MutableLiveData<Integer> vipTypeLiveData = new MutableLiveData<>();

        public LiveData<Boolean> getCleanSwitchLiveData() {
            return cleanSwitchLiveData;
        }


        public LiveData<Set<String>> getCleanAppsLiveData() {
            return cleanAppsLiveData;
        }

        public LiveData<Integer> getVipTypeLiveData() {
            return vipTypeLiveData;
        }
    }

    /**
     * Three one-way flags, each set to true by its mark method and never cleared in this class.
     */
    public static class RatePrefs {

        private static final String RATE_ME_KEY = "KEY_RATE_ME";
        private static final String RATE_FIVE_STAR_KEY = "KEY_RATE_FIVE_START";
        private static final String RATE_FEEDBACK_KEY = "KEY_RATE_FEEDBACK";

        public static boolean isRateFeedbackDone(Context context) {
            return prefs(context).getBoolean(RATE_FEEDBACK_KEY, false);
        }

        public static boolean isRateFiveStarDone(Context context) {
            return prefs(context).getBoolean(RATE_FIVE_STAR_KEY, false);
        }

        public static boolean isRateMeDone(Context context) {
            return prefs(context).getBoolean(RATE_ME_KEY, false);
        }

        public static void markRateFeedback(Context context) {
            editor(context).putBoolean(RATE_FEEDBACK_KEY, true).apply();
        }

        public static void markRateFiveStar(Context context) {
            editor(context).putBoolean(RATE_FIVE_STAR_KEY, true).apply();
        }

        public static void markRateMe(Context context) {
            editor(context).putBoolean(RATE_ME_KEY, true).apply();
        }
    }
}
