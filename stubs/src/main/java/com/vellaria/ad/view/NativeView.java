/*
 * Stand-in for the ad wrapper library's native ad view: no ad ever fills.
 * The view stays empty and never calls its callback.
 */
package com.vellaria.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container that would show a native ad once one is fetched.
 */
public class NativeView extends FrameLayout {

    private Callback callback;

    public NativeView(Context context) {
        super(context);
    }

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null removes the callback.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * No ad network is reachable: nothing is fetched and the view stays empty.
     */
    public void fetchAd() {
    }

    /**
     * Fetches even if an ad was shown recently; nothing here either.
     */
    public void requestForce() {
    }

    /**
     * Releases the ad (none here) and the callback.
     */
    public void destory() {
        callback = null;
    }

    public interface Callback {
        /**
         * The first ad became visible in this view.
         */
        void onFirstShowAd();

        void onClickedAd();
    }

    /**
     * Callback with empty methods, to override only what is needed.
     */
    public static class CallbackAdapter implements Callback {
        @Override
        public void onFirstShowAd() {
        }

        @Override
        public void onClickedAd() {
        }
    }
}
