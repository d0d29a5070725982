/*
 * Forwards analytics events with one key/value parameter and groups event names and parameter
 * values as constants in nested interfaces. logEvent appends the suffix _ev1 to the event name, so
 * logEvent("local_push", "type", "push") sends event local_push_ev1. Interface fields are
 * implicitly public static final, so callers use them as plain constants.
 */
package com.vellaria.speed.booster;

import com.vellaria.speed.booster.util.AnalyticsLogger;

public class EventLogger {
    /**
     * The suffix added to every event name passed to logEvent.
     */
    private static final String logEvent = "_ev1";

    public static void logEvent(String event, String key, String value) {
        // Any exception from the analytics call is caught and printed, so logging never throws
        // into the caller.
        try {
            AnalyticsLogger.logEventWithParam(event + logEvent, key, value);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 內購
     */
    public interface PurchaseEvents {
        String PURCHASE = "内购";
        String VIEWED = "展示内购页";
        String CLICK_YEAR = "点击yearly";
        String CLICK_LIFE = "点击lifetime";

        String BUY_YEAR = "购买yearly";
        String BUY_LIFE = "购买lifetime";


    }

    /**
     * 推广
     */
    public interface PromotionEvents {
        String PROMOTION = "推广";
        String ENTRANCE_START = "启动页";
        String ENTRANCE_SMALL = "右上角小图标";
        String ENTRANCE_DIALOG = "Dialog推广";
        String ENTRANCE_RESULT = "结果页";
        String ENTRANCE_TOOLBAR = "工具栏banner";
        String EVENT_IMPRESSION = "展示";
        String EVENT_CLICK = "点击";
    }

    /**
     * Widget相关
     */
    public interface WidgetEvents {
        String ADD_WIDGET = "添加Widget";
        String DELETE_WIDGET = "移除Widget";
        String DELETE_INNER_WIDGET = "应用内添加widget";
        String WIDGET_PREVIEW = "点击widget预览";
        String WIDGET_INFO = "Widget相关";
        String WIDGET_TYPE = "添加widget种类";

        /**
         * Widget size labels sent as parameter values, for example all42 for the 4x2 widget
         * showing all items.
         */
        String WIDGET_42_ALL = "all42";
        String WIDGET_22_ALL = "all22";
        String WIDGET_41_SINGLE = "single41";
        String WIDGET_22_SINGLE = "single22";

    }

    public interface GameBoostEvents {
        String GAME_PAGE_SHOW = "游戏加速界面展示";
        String BOOST_NUM = "加速游戏次数";
        String GAME_PAGE_BACK = "加速游戏返回";
        String CREATE_SHORTCUT_NUM = "创建游戏一键加速次数";
    }

    public interface NotificationCleanEvents {
        String NOTIFICATION_CLEAN_PAGE_SHOW = "通知栏清理界面展示";
        String NOTIFICATION_CLEAN_NUM = "通知栏清理次数";
        String NOTIFICATION_CLEAN = "通知栏清理";
        String NOTIFICATION_CLEAN_SOURCE = "展示来源";
        String NOTIFICATION_FROM_HOME = "首页";
        String NOTIFICATION_FROM_BAR = "通知栏";
        String CLICK_NOTIFICATION_CLEAN = "点击通知栏清理";
    }

    public interface ApkDialogEvents {
        String APK_DIALOG_SHOW_INSTALL = "show_install_apk_dialog";
        String APK_DIALOG_SHOW_UNSTALL = "show_unstall_apk_dialog";
    }

    /**
     * Event name plus the three type values push, click and cancel; these strings are sent as they
     * are, so renaming one changes what is recorded.
     */
    public interface LocalPushEvents {
        String LOCAL_PUSH = "local_push";
        String TYPE_PUSH = "push";
        String TYPE_CLICK = "click";
        String TYPE_CANCEL = "cancel";
    }

    public interface ExitDialogEvents{
         String EXIT_DIALOG = "退出弹窗";
         String CLICK = "点击";
         String OK = "OK";
         String EXIT = "Exit";
    }


}
