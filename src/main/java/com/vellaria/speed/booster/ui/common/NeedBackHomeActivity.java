/*
 * Base activity whose back press first goes to visible fragments that handle it, and otherwise
 * closes the screen. When the launch came from a notification or the widget, it starts the home
 * screen before closing. The launch source is read from the intent once in onCreate, and
 * subclasses may replace shouldReturnHome to decide differently.
 */
package com.vellaria.speed.booster.ui.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import androidx.core.util.ObjectsCompat;

import com.vellaria.speed.booster.ui.main.HomeActivity;

import java.util.List;

public abstract class NeedBackHomeActivity extends BaseActivity {

    public static final String EXTRA_FROM_NOTIFICATION = "KEY_FROM_NOTIFICATION";

    private boolean fromNotification = false;
    private boolean fromWidget = false;

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        boolean consumed = false;
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                // The first visible BackPressHandler that returns true consumes the press, and
                // later fragments are not asked.
                if (fragment.isVisible() && fragment instanceof BackPressHandler) {
                    if (((BackPressHandler) fragment).onBackPressed()) {
                        consumed = true;
                        break;
                    }
                }
            }
        }

        if (!consumed) {
            returnToHome();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // The literal key matches EXTRA_FROM_NOTIFICATION, and the widget case is detected
            // from the intent action.
            fromNotification = intent.getBooleanExtra("KEY_FROM_NOTIFICATION", false);
            fromWidget = ObjectsCompat.equals("ACTION_FROM_WIDGET", intent.getAction());
        }

        String fromNotificationText = "" + fromNotification;
    }



    public void returnToHome() {
        if (shouldReturnHome()) {
            HomeActivity.startWithoutSplash(this);
        }

        // Finishes in every case; the home screen is started only when shouldReturnHome allows it.
        finish();
    }

    public boolean isFromNotification() {
        return fromNotification;
    }

    public boolean isFromWidget() {
        return fromWidget;
    }

    public boolean shouldReturnHome() {
        return isFromNotification() || isFromWidget();
    }
}
