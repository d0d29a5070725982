/*
 * DigitalClock subclass showing hours, minutes and seconds in a 12 or 24 hour pattern that follows
 * the system setting. On attach it registers a Settings.System observer that picks the pattern
 * again on change, then starts a ticker that sets the text and reposts itself on each second
 * boundary; on detach a flag ends the ticker and the observer is unregistered. The constructors
 * create the calendar and observer that attaching relies on.
 */
package com.vellaria.speed.booster.view;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.DigitalClock;

import java.util.Calendar;

public class DigitalClockHourMinite extends DigitalClock {

    Calendar calendar;

    private static final String HOUR_12_PATTERN = "h:mm:ss";
    private static final String HOUR_24_PATTERN = "k:mm:ss";
    private SettingsObserver settingsObserver;

    private boolean get24HourMode() {
        return DateFormat.is24HourFormat(getContext());
    }

    @Override
    protected void onAttachedToWindow() {
        // Cleared before the first tick so a view attached again after detaching restarts its
        // ticker.
        detached = false;
        super.onAttachedToWindow();
        getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true,
                settingsObserver);
        updateFormat();
        handler = new Handler();

        /**
         * requests a tick on the next hard-second boundary
         */
        ticker = new Runnable() {
            public void run() {
                // Once detached, the pending post returns without reposting, which ends the loop.
                if (detached) {
                    return;
                }

                calendar.setTimeInMillis(System.currentTimeMillis());
                setText(DateFormat.format(timeFormat, calendar));

                invalidate();

                long now = SystemClock.uptimeMillis();
                // Rounds up to the next whole second of uptime: now 12345 gives 13000.
                long next = now + (1000 - now % 1000);

                handler.postAtTime(ticker, next);
            }
        };
        ticker.run();
    }

    String timeFormat;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        getContext().getContentResolver().unregisterContentObserver(settingsObserver);
    }

    private Handler handler;

    private Runnable ticker;

    private boolean detached = false;

    public DigitalClockHourMinite(Context context) {
        super(context);
        init(context);
    }

    public DigitalClockHourMinite(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        context.getResources();
        if (calendar == null)
            calendar = Calendar.getInstance();
        settingsObserver = new SettingsObserver();
        updateFormat();
    }

    private class SettingsObserver extends ContentObserver {
        public SettingsObserver() {
            // The Handler binds to the thread building the view, and onChange runs on that thread.
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            updateFormat();
        }
    }

    private void updateFormat() {
        if (get24HourMode()) {
            timeFormat = HOUR_24_PATTERN;
        } else {
            timeFormat = HOUR_12_PATTERN;
        }
    }
}
