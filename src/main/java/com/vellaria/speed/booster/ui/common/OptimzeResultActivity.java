/*
 * Result screen that takes an action title, title, description and scan type from its intent and
 * shows them in an OptimizeFinishFragment. The scan type, not the notification or widget source,
 * decides whether leaving this screen opens the home screen.
 */
package com.vellaria.speed.booster.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.model.ScanType;

public class OptimzeResultActivity extends NeedBackHomeActivity {

    private static final String EXTRA_ACTION_TITLE = "KEY_ACTION_TITLE";
    private static final String EXTRA_TITLE = "KEY_TITLE";
    private static final String EXTRA_DESC = "KEY_DESC";
    private static final String EXTRA_COME_FROM = "KEY_COME_FROM";

    /**
     * Stays 0 when the extra is absent, and 0 is a type that returns home.
     */
    @ScanType
    private int comeFrom = 0;



    public static void start(Context context,
                             String actionTitle,
                             String title,
                             String desc,
                             @ScanType int comeFrom) {
        Intent intent = new Intent(context, OptimzeResultActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DESC, desc);
        intent.putExtra(EXTRA_ACTION_TITLE, actionTitle);
        intent.putExtra(EXTRA_COME_FROM, comeFrom);
        context.startActivity(intent);
    }

    /**
     * Takes the same extras as start. When the context is an activity, the fade animation set
     * right after startActivity replaces that activity's next transition.
     */
    public static void startWithTransition(Context context,
                             String actionTitle,
                             String title,
                             String desc,
                             @ScanType int comeFrom){
        Intent intent = new Intent(context, OptimzeResultActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DESC, desc);
        intent.putExtra(EXTRA_ACTION_TITLE, actionTitle);
        intent.putExtra(EXTRA_COME_FROM, comeFrom);
        context.startActivity(intent);
        if(context instanceof Activity){
            ((Activity)context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        Intent intent = getIntent();

        // With no intent the container stays empty, because no fragment is added.
        if (intent != null) {
            String actionTitle = intent.getStringExtra(EXTRA_ACTION_TITLE);
            String title = intent.getStringExtra(EXTRA_TITLE);
            String desc = intent.getStringExtra(EXTRA_DESC);
            comeFrom = intent.getIntExtra(EXTRA_COME_FROM, 0);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, OptimizeFinishFragment.newInstance(actionTitle, title, desc, comeFrom))
                    .commit();
        }

    }

    @Override
    public boolean shouldReturnHome() {
        // Replaces the parent's notification and widget check, so only types 0, 1, 2, 3 and 13 go
        // home. With comeFrom 5 a back press just finishes, while with 13 it starts the home
        // screen first.
        return comeFrom == 0
                || comeFrom == 1
                || comeFrom == 2
                || comeFrom == 3
                || comeFrom == 13;
    }
}
