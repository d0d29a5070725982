/*
 * Maps binding layouts both ways for the data-binding runtime. getDataBinder turns a layout id and
 * its inflated root view into a new binding object after checking the root's tag. getLayoutId
 * turns a root tag of the form layout/<name>_0 back into the layout id. Both switches list the
 * same 76 layouts in the same order, and the tag strings in getLayoutId must keep checkTag's
 * format, or a root that getLayoutId resolves would then fail getDataBinder's check. The class
 * holds no state, so every call builds a fresh binding and calls may come in any order.
 */
package androidx.databinding;

import android.view.View;

import com.vellaria.anticleaner.R;

/**
 * The app's data-binding mapper: gives, for each binding layout id, the binding class that binds
 * it (what the data-binding compiler would generate). DataBindingUtil loads it by name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Public and without arguments so the mapper can be created by class name through reflection;
     * there is nothing to initialise, because every lookup works from its arguments alone.
     */
    public DataBinderMapperImpl() {
    }

    /**
     * Returns a new binding for layoutId built on view, or null when layoutId is not one of the
     * listed layouts. The tag is read once before the switch, and in every case checkTag runs
     * before the constructor, so a mismatched root throws IllegalArgumentException and no binding
     * is built. Example: R.layout.dialog_exit with a root tagged layout/dialog_exit_0 returns a
     * ViewMessageButtonsBinding; the same id with a root tagged layout/dialog_app_info_0 throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layouts without a root tag (hand-written) are bound as well; a wrong tag means another
        // layout was inflated under this id.
        Object tag = view.getTag();
        // The case labels are R.layout fields, and Java allows only constant expressions as case
        // labels, so this switch compiles only while those ids are final constants; if they stop
        // being constants the lookup has to become an if-else chain.
        switch (layoutId) {
            // Every case does the same three steps: check the tag, build the binding, return it.
            // The return ends the case, so a new case written without one would fall through to
            // the next layout's tag check and throw for a correctly tagged root.
            case R.layout.activity_app_lock_main:
                // The string must be the layout's resource name exactly, because checkTag builds
                // the expected tag from it; a typo here makes every tagged root of this layout
                // throw.
                checkTag(tag, "activity_app_lock_main");
                return new com.vellaria.speed.booster.databinding.ActivityAppLockMainBindingImpl(component, view);
            case R.layout.activity_background_setting:
                checkTag(tag, "activity_background_setting");
                // The binding class for a layout cannot be read off the layout name: here the
                // activity prefix is dropped, and further down whole names differ, so this switch
                // is the place to look up which class binds which layout.
                return new com.vellaria.speed.booster.databinding.BackgroundSettingBindingImpl(component, view);
            case R.layout.activity_billing:
                checkTag(tag, "activity_billing");
                return new com.vellaria.speed.booster.databinding.BillingActivityBindingImpl(component, view);
            case R.layout.activity_clean_photo:
                checkTag(tag, "activity_clean_photo");
                // Here and at several cases below (activity_main, dialog_exit, fragment_home,
                // fragment_privacy, view_cooler_optimize) the class name does not follow the
                // layout name, so searching for the layout name will not find its binding class.
                return new com.vellaria.speed.booster.databinding.MainPagerBinding(component, view);
            case R.layout.activity_main:
                checkTag(tag, "activity_main");
                return new com.vellaria.speed.booster.databinding.ActivityMainDrawerBinding(component, view);
            case R.layout.activity_open_permission_tip:
                checkTag(tag, "activity_open_permission_tip");
                return new com.vellaria.speed.booster.databinding.FingerprintSwitchBindingImpl(component, view);
            case R.layout.activity_password_reset:
                checkTag(tag, "activity_password_reset");
                // Classes with and without the Impl suffix are created the same way, from the
                // component and the root view; nothing in this mapper depends on the suffix.
                return new com.vellaria.speed.booster.databinding.PasswordResetBinding(component, view);
            case R.layout.activity_pswd_activity:
                checkTag(tag, "activity_pswd_activity");
                return new com.vellaria.speed.booster.databinding.PswdActivityBindingImpl(component, view);
            case R.layout.dialog_accessibility_tip:
                checkTag(tag, "dialog_accessibility_tip");
                return new com.vellaria.speed.booster.databinding.DialogAccessibilityTipBindingImpl(component, view);
            case R.layout.dialog_app_info:
                checkTag(tag, "dialog_app_info");
                return new com.vellaria.speed.booster.databinding.DialogAppInfoBindingImpl(component, view);
            case R.layout.dialog_backup_progress:
                checkTag(tag, "dialog_backup_progress");
                return new com.vellaria.speed.booster.databinding.BackupProgressBindingImpl(component, view);
            case R.layout.dialog_battery_usage:
                checkTag(tag, "dialog_battery_usage");
                return new com.vellaria.speed.booster.databinding.BatteryUsageDialogBindingImpl(component, view);
            case R.layout.dialog_confirm_exit:
                checkTag(tag, "dialog_confirm_exit");
                return new com.vellaria.speed.booster.databinding.ConfirmExitDialogBindingImpl(component, view);
            case R.layout.dialog_exit:
                checkTag(tag, "dialog_exit");
                return new com.vellaria.speed.booster.databinding.ViewMessageButtonsBinding(component, view);
            case R.layout.dialog_notification_clean_confirm:
                checkTag(tag, "dialog_notification_clean_confirm");
                return new com.vellaria.speed.booster.databinding.DialogNotificationCleanConfirmBindingImpl(component, view);
            case R.layout.fragment_battery_analyze:
                checkTag(tag, "fragment_battery_analyze");
                return new com.vellaria.speed.booster.databinding.BatteryBinding(component, view);
            case R.layout.fragment_battery_detail:
                checkTag(tag, "fragment_battery_detail");
                return new com.vellaria.speed.booster.databinding.OptimizeBindingImpl(component, view);
            case R.layout.fragment_battery_scanning:
                checkTag(tag, "fragment_battery_scanning");
                return new com.vellaria.speed.booster.databinding.BatteryScanningBindingImpl(component, view);
            case R.layout.fragment_big_ad:
                checkTag(tag, "fragment_big_ad");
                return new com.vellaria.speed.booster.databinding.BigAdFragmentBindingImpl(component, view);
            case R.layout.fragment_billing:
                checkTag(tag, "fragment_billing");
                return new com.vellaria.speed.booster.databinding.PurchaseBinding(component, view);
            case R.layout.fragment_clean_scanning:
                checkTag(tag, "fragment_clean_scanning");
                return new com.vellaria.speed.booster.databinding.FragmentCleanScanningBindingImpl(component, view);
            case R.layout.fragment_cooler_optimize:
                checkTag(tag, "fragment_cooler_optimize");
                return new com.vellaria.speed.booster.databinding.FragmentCoolerOptimizeBindingImpl(component, view);
            case R.layout.fragment_device_info:
                checkTag(tag, "fragment_device_info");
                return new com.vellaria.speed.booster.databinding.FragmentDeviceInfoBindingImpl(component, view);
            case R.layout.fragment_favorite_tools:
                checkTag(tag, "fragment_favorite_tools");
                return new com.vellaria.speed.booster.databinding.FavoriteToolsBindingImpl(component, view);
            case R.layout.fragment_function_button:
                checkTag(tag, "fragment_function_button");
                return new com.vellaria.speed.booster.databinding.FragmentFunctionButtonBindingImpl(component, view);
            case R.layout.fragment_function_tools:
                checkTag(tag, "fragment_function_tools");
                return new com.vellaria.speed.booster.databinding.RecyclerBinding(component, view);
            case R.layout.fragment_grid_photo:
                checkTag(tag, "fragment_grid_photo");
                return new com.vellaria.speed.booster.databinding.GridPhotoFragmentBindingImpl(component, view);
            case R.layout.fragment_home:
                checkTag(tag, "fragment_home");
                return new com.vellaria.speed.booster.databinding.ScanBinding(component, view);
            case R.layout.fragment_install_apk_clean:
                checkTag(tag, "fragment_install_apk_clean");
                return new com.vellaria.speed.booster.databinding.FragmentInstallApkCleanBindingImpl(component, view);
            case R.layout.fragment_junk_clean:
                checkTag(tag, "fragment_junk_clean");
                return new com.vellaria.speed.booster.databinding.JunkCleanBinding(component, view);
            case R.layout.fragment_large_files:
                checkTag(tag, "fragment_large_files");
                return new com.vellaria.speed.booster.databinding.FragmentLargeFilesBindingImpl(component, view);
            case R.layout.fragment_network_status:
                checkTag(tag, "fragment_network_status");
                return new com.vellaria.speed.booster.databinding.FragmentNetworkStatusBindingImpl(component, view);
            case R.layout.fragment_one_tap_boost:
                checkTag(tag, "fragment_one_tap_boost");
                return new com.vellaria.speed.booster.databinding.CleanResultBinding(component, view);
            case R.layout.fragment_optimize_finish:
                checkTag(tag, "fragment_optimize_finish");
                return new com.vellaria.speed.booster.databinding.OptimizeFinishBindingImpl(component, view);
            case R.layout.fragment_optimize_result:
                checkTag(tag, "fragment_optimize_result");
                return new com.vellaria.speed.booster.databinding.OptimizeResultBindingImpl(component, view);
            case R.layout.fragment_photo_browser:
                checkTag(tag, "fragment_photo_browser");
                return new com.vellaria.speed.booster.databinding.PhotoBrowserFragmentBindingImpl(component, view);
            case R.layout.fragment_privacy:
                checkTag(tag, "fragment_privacy");
                return new com.vellaria.speed.booster.databinding.StartBinding(component, view);
            case R.layout.fragment_scan_clean:
                checkTag(tag, "fragment_scan_clean");
                return new com.vellaria.speed.booster.databinding.FragmentScanCleanBindingImpl(component, view);
            case R.layout.fragment_scan_cpu:
                checkTag(tag, "fragment_scan_cpu");
                return new com.vellaria.speed.booster.databinding.FragmentScanCpuBindingImpl(component, view);
            case R.layout.fragment_scan_memory:
                checkTag(tag, "fragment_scan_memory");
                // This class binds fragment_scan_memory and is a different type from
                // RunningAppItemBindingImpl, which binds item_running_app further down.
                return new com.vellaria.speed.booster.databinding.RunningAppsBindingImpl(component, view);
            case R.layout.fragment_scan_security:
                checkTag(tag, "fragment_scan_security");
                return new com.vellaria.speed.booster.databinding.FragmentScanSecurityBindingImpl(component, view);
            case R.layout.fragment_scanning:
                checkTag(tag, "fragment_scanning");
                return new com.vellaria.speed.booster.databinding.FragmentScanningBindingImpl(component, view);
            case R.layout.fragment_setting:
                checkTag(tag, "fragment_setting");
                return new com.vellaria.speed.booster.databinding.FragmentSettingBindingImpl(component, view);
            case R.layout.fragment_splash:
                checkTag(tag, "fragment_splash");
                return new com.vellaria.speed.booster.databinding.FragmentSplashBindingImpl(component, view);
            case R.layout.fragment_uninstall_app:
                checkTag(tag, "fragment_uninstall_app");
                return new com.vellaria.speed.booster.databinding.UninstallAppBindingImpl(component, view);
            case R.layout.fragment_widget_preview:
                checkTag(tag, "fragment_widget_preview");
                return new com.vellaria.speed.booster.databinding.WidgetPreviewFragmentBindingImpl(component, view);
            case R.layout.item_ad_collage:
                checkTag(tag, "item_ad_collage");
                return new com.vellaria.speed.booster.databinding.RecommendBinding(component, view);
            case R.layout.item_app_manager:
                checkTag(tag, "item_app_manager");
                return new com.vellaria.speed.booster.databinding.ItemAppManagerBindingImpl(component, view);
            case R.layout.item_app_memory_info:
                checkTag(tag, "item_app_memory_info");
                return new com.vellaria.speed.booster.databinding.ItemAppMemoryInfoBindingImpl(component, view);
            case R.layout.item_app_virus_info:
                checkTag(tag, "item_app_virus_info");
                return new com.vellaria.speed.booster.databinding.AppVirusInfoBindingImpl(component, view);
            case R.layout.item_back_up_apk:
                checkTag(tag, "item_back_up_apk");
                return new com.vellaria.speed.booster.databinding.ItemBackUpApkBindingImpl(component, view);
            case R.layout.item_battery_detail:
                checkTag(tag, "item_battery_detail");
                return new com.vellaria.speed.booster.databinding.ItemBatteryDetailBindingImpl(component, view);
            case R.layout.item_battery_usage:
                checkTag(tag, "item_battery_usage");
                return new com.vellaria.speed.booster.databinding.BatteryUsageItemBindingImpl(component, view);
            case R.layout.item_clean_photo:
                checkTag(tag, "item_clean_photo");
                return new com.vellaria.speed.booster.databinding.ItemCleanPhotoBinding(component, view);
            case R.layout.item_cpu_running_app:
                checkTag(tag, "item_cpu_running_app");
                return new com.vellaria.speed.booster.databinding.CpuRunningAppItemBindingImpl(component, view);
            case R.layout.item_device_info:
                checkTag(tag, "item_device_info");
                return new com.vellaria.speed.booster.databinding.ItemDeviceInfoBindingImpl(component, view);
            case R.layout.item_game_app:
                checkTag(tag, "item_game_app");
                return new com.vellaria.speed.booster.databinding.ItemGameAppBindingImpl(component, view);
            case R.layout.item_grid_photo:
                checkTag(tag, "item_grid_photo");
                return new com.vellaria.speed.booster.databinding.GridPhotoBindingImpl(component, view);
            case R.layout.item_image_preview:
                checkTag(tag, "item_image_preview");
                return new com.vellaria.speed.booster.databinding.ImagePreviewItemBinding(component, view);
            case R.layout.item_installed_apk:
                checkTag(tag, "item_installed_apk");
                return new com.vellaria.speed.booster.databinding.InstalledApkItemBindingImpl(component, view);
            case R.layout.item_installed_app_info:
                checkTag(tag, "item_installed_app_info");
                return new com.vellaria.speed.booster.databinding.AppItemBinding(component, view);
            case R.layout.item_main_function:
                checkTag(tag, "item_main_function");
                return new com.vellaria.speed.booster.databinding.ItemMainFunctionBindingImpl(component, view);
            case R.layout.item_notification_app:
                checkTag(tag, "item_notification_app");
                return new com.vellaria.speed.booster.databinding.NotificationAppBindingImpl(component, view);
            case R.layout.item_photo_image:
                checkTag(tag, "item_photo_image");
                return new com.vellaria.speed.booster.databinding.ItemPhotoImageBindingImpl(component, view);
            case R.layout.item_running_app:
                checkTag(tag, "item_running_app");
                return new com.vellaria.speed.booster.databinding.RunningAppItemBindingImpl(component, view);
            case R.layout.item_tools_function:
                checkTag(tag, "item_tools_function");
                return new com.vellaria.speed.booster.databinding.ToolsFunctionItemBindingImpl(component, view);
            case R.layout.layout_clean_photo:
                checkTag(tag, "layout_clean_photo");
                return new com.vellaria.speed.booster.databinding.CleanPhotoBindingImpl(component, view);
            case R.layout.layout_scanning:
                checkTag(tag, "layout_scanning");
                return new com.vellaria.speed.booster.databinding.ScanningBindingImpl(component, view);
            case R.layout.layout_security_scan:
                checkTag(tag, "layout_security_scan");
                return new com.vellaria.speed.booster.databinding.LayoutSecurityScanBindingImpl(component, view);
            case R.layout.view_accessibility_tip:
                checkTag(tag, "view_accessibility_tip");
                return new com.vellaria.speed.booster.databinding.ViewAccessibilityTipBindingImpl(component, view);
            case R.layout.view_circle_icon:
                checkTag(tag, "view_circle_icon");
                return new com.vellaria.speed.booster.databinding.CircleIconBindingImpl(component, view);
            case R.layout.view_clean_optimize:
                checkTag(tag, "view_clean_optimize");
                return new com.vellaria.speed.booster.databinding.CleanOptimizeViewBindingImpl(component, view);
            case R.layout.view_cooler_optimize:
                checkTag(tag, "view_cooler_optimize");
                return new com.vellaria.speed.booster.databinding.SnowBinding(component, view);
            case R.layout.view_cpu_info:
                checkTag(tag, "view_cpu_info");
                return new com.vellaria.speed.booster.databinding.CpuInfoBindingImpl(component, view);
            case R.layout.view_result_item:
                checkTag(tag, "view_result_item");
                return new com.vellaria.speed.booster.databinding.ViewResultItemBindingImpl(component, view);
            // A layout added to the app's bindings needs a case here and a matching label in
            // getLayoutId, with the same name in both; otherwise one direction of the lookup
            // returns null or 0 while the other works.
            case R.layout.view_wizard_steps:
                checkTag(tag, "view_wizard_steps");
                return new com.vellaria.speed.booster.databinding.WizardStepsBindingImpl(component, view);
        }
        // Reached for any id not listed above, including 0, which getLayoutId returns for unknown
        // tags; the caller gets null rather than an exception. Example: getDataBinder(component,
        // view, 0) returns null without calling checkTag.
        return null;
    }

    /**
     * Validates the root's tag for one layout: passes for null or for exactly layout/<layout>_0,
     * and throws otherwise. Example: for fragment_home the accepted tag is layout/fragment_home_0;
     * layout/fragment_home_1 and layout/fragment_splash_0 both throw.
     */
    private static void checkTag(Object tag, String layout) {
        // The tag != null test is what lets untagged roots pass; equals(null) is false, so without
        // it every untagged root would throw. The expected string sits on the left, so a tag that
        // is not a String, such as an Integer, never matches and throws.
        if (tag != null && !("layout/" + layout + "_0").equals(tag)) {
            // The message is built by concatenation, so a non-String tag appears through its
            // toString.
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
        }
    }

    /**
     * Returns null for a null or empty array and for two or more roots; a one-element array is
     * bound exactly like the single-view overload, tag check included. Example: {root} with
     * R.layout.item_game_app returns an ItemGameAppBindingImpl, while {a, b} returns null without
     * reading either view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No binding layout of this app has a <merge> root.
        if (views == null || views.length == 0) {
            // The null test must come before views.length, which would throw NullPointerException
            // on a null array.
            return null;
        }
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    /**
     * Reverses checkTag's format: maps the exact string layout/<name>_0 to that layout's id and
     * returns 0 for null or any other string. Example: layout/view_cpu_info_0 gives
     * R.layout.view_cpu_info, while view_cpu_info, layout/view_cpu_info_1 and
     * LAYOUT/view_cpu_info_0 all give 0, since matching is exact and case-sensitive.
     */
    @Override
    public int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so this guard is what turns a
        // missing tag into 0 instead of a crash.
        if (tag == null) {
            // Null and unknown tags both give 0, so a caller cannot tell them apart from the
            // result.
            return 0;
        }
        switch (tag) {
            // Each label must equal, character for character, the string checkTag builds for the
            // same layout; renaming a layout means changing its R.layout reference, its label here
            // and its checkTag argument together.
            case "layout/activity_app_lock_main_0":
                return R.layout.activity_app_lock_main;
            case "layout/activity_background_setting_0":
                return R.layout.activity_background_setting;
            case "layout/activity_billing_0":
                return R.layout.activity_billing;
            case "layout/activity_clean_photo_0":
                return R.layout.activity_clean_photo;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_open_permission_tip_0":
                return R.layout.activity_open_permission_tip;
            case "layout/activity_password_reset_0":
                return R.layout.activity_password_reset;
            case "layout/activity_pswd_activity_0":
                return R.layout.activity_pswd_activity;
            case "layout/dialog_accessibility_tip_0":
                return R.layout.dialog_accessibility_tip;
            case "layout/dialog_app_info_0":
                return R.layout.dialog_app_info;
            case "layout/dialog_backup_progress_0":
                return R.layout.dialog_backup_progress;
            case "layout/dialog_battery_usage_0":
                return R.layout.dialog_battery_usage;
            case "layout/dialog_confirm_exit_0":
                return R.layout.dialog_confirm_exit;
            case "layout/dialog_exit_0":
                return R.layout.dialog_exit;
            case "layout/dialog_notification_clean_confirm_0":
                return R.layout.dialog_notification_clean_confirm;
            case "layout/fragment_battery_analyze_0":
                return R.layout.fragment_battery_analyze;
            case "layout/fragment_battery_detail_0":
                return R.layout.fragment_battery_detail;
            case "layout/fragment_battery_scanning_0":
                return R.layout.fragment_battery_scanning;
            case "layout/fragment_big_ad_0":
                return R.layout.fragment_big_ad;
            case "layout/fragment_billing_0":
                return R.layout.fragment_billing;
            case "layout/fragment_clean_scanning_0":
                return R.layout.fragment_clean_scanning;
            case "layout/fragment_cooler_optimize_0":
                return R.layout.fragment_cooler_optimize;
            case "layout/fragment_device_info_0":
                return R.layout.fragment_device_info;
            case "layout/fragment_favorite_tools_0":
                return R.layout.fragment_favorite_tools;
            case "layout/fragment_function_button_0":
                return R.layout.fragment_function_button;
            case "layout/fragment_function_tools_0":
                return R.layout.fragment_function_tools;
            case "layout/fragment_grid_photo_0":
                return R.layout.fragment_grid_photo;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/fragment_install_apk_clean_0":
                return R.layout.fragment_install_apk_clean;
            case "layout/fragment_junk_clean_0":
                return R.layout.fragment_junk_clean;
            case "layout/fragment_large_files_0":
                return R.layout.fragment_large_files;
            case "layout/fragment_network_status_0":
                return R.layout.fragment_network_status;
            case "layout/fragment_one_tap_boost_0":
                return R.layout.fragment_one_tap_boost;
            case "layout/fragment_optimize_finish_0":
                return R.layout.fragment_optimize_finish;
            case "layout/fragment_optimize_result_0":
                return R.layout.fragment_optimize_result;
            case "layout/fragment_photo_browser_0":
                return R.layout.fragment_photo_browser;
            case "layout/fragment_privacy_0":
                return R.layout.fragment_privacy;
            case "layout/fragment_scan_clean_0":
                return R.layout.fragment_scan_clean;
            case "layout/fragment_scan_cpu_0":
                return R.layout.fragment_scan_cpu;
            case "layout/fragment_scan_memory_0":
                return R.layout.fragment_scan_memory;
            case "layout/fragment_scan_security_0":
                return R.layout.fragment_scan_security;
            case "layout/fragment_scanning_0":
                return R.layout.fragment_scanning;
            case "layout/fragment_setting_0":
                return R.layout.fragment_setting;
            case "layout/fragment_splash_0":
                return R.layout.fragment_splash;
            case "layout/fragment_uninstall_app_0":
                return R.layout.fragment_uninstall_app;
            case "layout/fragment_widget_preview_0":
                return R.layout.fragment_widget_preview;
            case "layout/item_ad_collage_0":
                return R.layout.item_ad_collage;
            case "layout/item_app_manager_0":
                return R.layout.item_app_manager;
            case "layout/item_app_memory_info_0":
                return R.layout.item_app_memory_info;
            case "layout/item_app_virus_info_0":
                return R.layout.item_app_virus_info;
            case "layout/item_back_up_apk_0":
                return R.layout.item_back_up_apk;
            case "layout/item_battery_detail_0":
                return R.layout.item_battery_detail;
            case "layout/item_battery_usage_0":
                return R.layout.item_battery_usage;
            case "layout/item_clean_photo_0":
                return R.layout.item_clean_photo;
            case "layout/item_cpu_running_app_0":
                return R.layout.item_cpu_running_app;
            case "layout/item_device_info_0":
                return R.layout.item_device_info;
            case "layout/item_game_app_0":
                return R.layout.item_game_app;
            case "layout/item_grid_photo_0":
                return R.layout.item_grid_photo;
            case "layout/item_image_preview_0":
                return R.layout.item_image_preview;
            case "layout/item_installed_apk_0":
                return R.layout.item_installed_apk;
            case "layout/item_installed_app_info_0":
                return R.layout.item_installed_app_info;
            case "layout/item_main_function_0":
                return R.layout.item_main_function;
            case "layout/item_notification_app_0":
                return R.layout.item_notification_app;
            case "layout/item_photo_image_0":
                return R.layout.item_photo_image;
            case "layout/item_running_app_0":
                return R.layout.item_running_app;
            case "layout/item_tools_function_0":
                return R.layout.item_tools_function;
            case "layout/layout_clean_photo_0":
                return R.layout.layout_clean_photo;
            case "layout/layout_scanning_0":
                return R.layout.layout_scanning;
            case "layout/layout_security_scan_0":
                return R.layout.layout_security_scan;
            case "layout/view_accessibility_tip_0":
                return R.layout.view_accessibility_tip;
            case "layout/view_circle_icon_0":
                return R.layout.view_circle_icon;
            case "layout/view_clean_optimize_0":
                return R.layout.view_clean_optimize;
            case "layout/view_cooler_optimize_0":
                return R.layout.view_cooler_optimize;
            case "layout/view_cpu_info_0":
                return R.layout.view_cpu_info;
            case "layout/view_result_item_0":
                return R.layout.view_result_item;
            case "layout/view_wizard_steps_0":
                return R.layout.view_wizard_steps;
        }
        // 0 stands for no layout; Android resource ids are never 0, so it cannot be mistaken for a
        // real layout, and getDataBinder returns null for it.
        return 0;
    }

    /**
     * Returns null for every id, so no id has a name here and the result never depends on the
     * argument.
     */
    @Override
    public String convertBrIdToString(int id) {
        // The bindings use plain numeric variable ids; there is no BR table to name them.
        return null;
    }
}
