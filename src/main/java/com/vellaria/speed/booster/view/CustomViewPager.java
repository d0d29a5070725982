/*
 * ViewPager whose swiping can be switched off: while scrollEnabled is false, neither touch handler
 * hands events to ViewPager, so pages change only when set from code.
 */
package com.vellaria.speed.booster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the short circuit skips ViewPager entirely, and returning false lets
        // touches reach child views.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollEnabled && super.onTouchEvent(event);
    }

    private boolean scrollEnabled = true;
    public void setScanScroll(boolean scrollable) {
        scrollEnabled = scrollable;
    }
}
