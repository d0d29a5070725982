/*
 * Small floating reminder window at the top of the screen. One button closes it, and the other
 * opens the memory cleaner through its notification entry and then closes it. The text changes for
 * reminder type 1, the back key skips the parent's handling, and a handler closes the window after
 * ten minutes unless it is destroyed first.
 */
package com.vellaria.speed.booster.ui.common;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.memory.CleanMemoryActivity;
import com.vellaria.speed.booster.util.DisplayUtils;

public class RemindActivity extends BaseActivity {

    private int reminderType = 0;

    private Handler reminderHandler;

    private void setupWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        // The width is the screen width less 20 dp; if that margin comes to 60 px on a 1080 px
        // screen, the window is 1020 px wide.
        params.width = DisplayUtils.getScreenWidth(this) - DisplayUtils.dpToPx(this, 20f);
        getWindow().setLayout(params.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setAttributes(params);
        // The window is not touch modal, so touches outside it go to the windows behind it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT > 28) {
            // On API levels above 28, the notification with id 312 is removed as this window
            // opens.
            NotificationManagerCompat.from(this).cancel(312);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);    //使对话框没有标题

        setContentView(R.layout.activity_remind_window);

        setupWindow();

        if (getIntent() != null) {
            reminderType = getIntent().getIntExtra("reminder_type", 0);
        }

        TextView reminderText = findViewById(R.id.reminder_text);
        ImageView reminderImage = findViewById(R.id.reminder_image);
        if (reminderType == 1) {
            reminderText.setText(R.string.clean_notification_desc);
        }

        ImageView cleanBtn = findViewById(R.id.reminder_close);
        Button cancelBtn = findViewById(R.id.reminder_button);

        cleanBtn.setOnClickListener((v) -> {
            finish();
        });
        cancelBtn.setOnClickListener((v) -> {
            CleanMemoryActivity.startFromNotification(this);
            finish();
        });

        reminderHandler = new Handler();
        // Closes the window after 600000 ms, which is ten minutes.
        reminderHandler.postDelayed(() -> {
            finish();
        }, 600000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (reminderHandler != null) {
            // Dropping pending callbacks stops the delayed finish from running on a destroyed
            // activity.
            reminderHandler.removeCallbacksAndMessages(null);
            reminderHandler = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key skips the parent's handling and returns false; every other key goes to the
        // parent as usual.
        return keyCode != KeyEvent.KEYCODE_BACK && super.onKeyDown(keyCode, event);

    }

}
