/*
 * Builds its whole view tree in code and checks each finished gesture against AppPrefs. The pad's
 * callback turns the node numbers into a digit string and onPatternDrawn compares it with the
 * saved password. finish hands the result to the listener at most once by clearing the field
 * first. setPackageName fills in the icon and title, and release detaches the callbacks when the
 * view is discarded.
 */
package com.vellaria.speed.booster.view.applock;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.takwolf.android.lock9.Lock9View;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppPrefs;

/**
 * The full-screen lock put over a locked app: the app's icon and name and a 3x3 pattern pad.
 * Drawing the saved pattern (AppPrefs password) unlocks: the listener gets true. Back leaves the
 * app for the home screen: the listener gets false. A wrong pattern vibrates when the vibrate
 * option is on.
 */
public class AppLockView extends FrameLayout {

    /**
     * Told once when the lock goes away; unlocked is true when the right pattern was drawn.
     */
    public interface AppLockerViewListener {
        void onFinished(boolean unlocked);
    }

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView tipView;
    private Lock9View lock9View;
    private AppLockerViewListener listener;
    /**
     * Kept only so getPackageName can report which app this lock covers.
     */
    private String packageName;

    public AppLockView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x1B, 0x25, 0x3A));
        // Lets the view take focus in touch mode so key events such as Back reach
        // dispatchKeyEvent.
        setFocusableInTouchMode(true);

        // One dp rounded to whole pixels; every size below is a multiple of it, e.g. the 280 dp
        // pad is 840 px at density 3.
        int dp = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setPadding(24 * dp, 64 * dp, 24 * dp, 24 * dp);

        iconView = new ImageView(context);
        column.addView(iconView, new LinearLayout.LayoutParams(64 * dp, 64 * dp));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 12 * dp, 0, 4 * dp);
        column.addView(titleView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tipView = new TextView(context);
        tipView.setTextColor(Color.LTGRAY);
        tipView.setGravity(Gravity.CENTER);
        tipView.setText(R.string.lock_view_draw_pattern);
        column.addView(tipView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        lock9View = new Lock9View(context);
        LinearLayout.LayoutParams padParams = new LinearLayout.LayoutParams(280 * dp, 280 * dp);
        padParams.topMargin = 32 * dp;
        column.addView(lock9View, padParams);
        // Only the finished gesture is checked; each intermediate node connection is ignored.
        lock9View.setGestureCallback(new Lock9View.GestureCallback() {
            @Override
            public void onNodeConnected(@NonNull int[] numbers) {
            }

            @Override
            public void onGestureFinished(@NonNull int[] numbers) {
                onPatternDrawn(toPassword(numbers));
            }
        });

        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows which app is locked; the pad hides the pattern path when the user chose so.
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
        // Read each time a package is bound, so a changed setting takes effect on the next lock.
        lock9View.setPathHidden(AppPrefs.isHidePathEnabled());
        PackageManager packageManager = getContext().getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            iconView.setImageDrawable(info.loadIcon(packageManager));
            titleView.setText(info.loadLabel(packageManager));
        } catch (Exception e) {
            // An unknown or uninstalled package gets no icon and its raw package name as title.
            iconView.setImageDrawable(null);
            titleView.setText(packageName);
        }
    }

    public void bindPackage(String packageName) {
        setPackageName(packageName);
    }

    public String getPackageName() {
        return packageName;
    }

    public void setAppLockerViewListener(AppLockerViewListener listener) {
        this.listener = listener;
    }

    /**
     * The pattern as saved by the app-lock screen: the node numbers in drawing order.
     */
    private static String toPassword(int[] numbers) {
        // Digits are joined with no separator, e.g. nodes 1, 5, 9 give "159".
        StringBuilder builder = new StringBuilder();
        for (int number : numbers) {
            builder.append(number);
        }
        return builder.toString();
    }

    private void onPatternDrawn(String pattern) {
        String password = AppPrefs.getPassword();
        // An empty or unset password never matches, so with no saved pattern no drawing unlocks.
        if (!TextUtils.isEmpty(password) && password.equals(pattern)) {
            finish(true);
        } else {
            // The lock stays up and the listener is not told about a wrong attempt.
            tipView.setText(R.string.lock_view_wrong_pattern);
            if (AppPrefs.isVibrateEnabled()) {
                vibrate();
            }
        }
    }

    private void vibrate() {
        try {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A 200 ms pulse; from API 26 it goes through a VibrationEffect, older versions
                // take the duration directly.
                vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(200L);
            }
        } catch (Exception e) {
            // Vibration failures, such as a SecurityException without the vibrate permission, are
            // only logged.
            e.printStackTrace();
        }
    }

    /**
     * Back does not reach the locked app: the home screen is opened instead.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and up events of Back are consumed, but only the up event acts, so one
        // press opens home once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    getContext().startActivity(home);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The listener is told even when the home screen could not be started.
                finish(false);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void finish(boolean unlocked) {
        // Clearing the field before the call means a later gesture or Back after unlocking reaches
        // nobody.
        AppLockerViewListener current = listener;
        listener = null;
        if (current != null) {
            current.onFinished(unlocked);
        }
    }

    /**
     * Drops the listener and the pad's callback once the view is gone.
     */
    public void release() {
        // After this, finish reaches no listener and gestures no longer reach onPatternDrawn.
        listener = null;
        if (lock9View != null) {
            lock9View.setGestureCallback(null);
        }
    }
}
