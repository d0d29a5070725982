/*
 * Lets a screen intercept a back press; returning true means it consumed the event.
 */
package com.vellaria.speed.booster.ui.common;

/**
 * 用于处理返回事件拦截的接口
 */
public interface BackPressHandler {
    public boolean onBackPressed();
}
