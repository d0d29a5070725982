/*
 * Reminder screen with two actions: the left one simply closes it, and the right one opens the
 * memory cleaner through its notification entry point and then closes it.
 */
package com.vellaria.speed.booster.ui.common;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.memory.CleanMemoryActivity;

public class UninstallReminderActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uninstall_reminder);

        TextView leftAction = findViewById(R.id.tv_uninstall_leftactioin);
        TextView rightAction = findViewById(R.id.tv_uninstall_rightaction);

        leftAction.setOnClickListener(v -> finish());

        // Finishing after starting the cleaner removes this reminder from the back stack.
        rightAction.setOnClickListener((v) -> {
            CleanMemoryActivity.startFromNotification(this);
            finish();
        });

    }
}
