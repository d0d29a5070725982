/*
 * Result screen that shows an OptimizeFinishFragment built from a title, a description, an action
 * title and a source type. The start method writes these as intent extras under the keys below,
 * and onCreate reads them back under the same keys, filling in defaults when the title or
 * description is missing.
 */
package com.vellaria.speed.booster.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.model.ScanType;
import com.vellaria.speed.booster.ui.common.BaseActivity;
import com.vellaria.speed.booster.ui.common.OptimizeFinishFragment;

/**
 *
 *  清理结果页面
 *
 *
 */
public class OptimisizeResultActivity extends BaseActivity {


    private static final String DESC_EXTRA = "KEY_DESC";
    private static final String TITLE_EXTRA = "KEY_TITLE";
    private static final String ACTION_TITLE_EXTRA = "KEY_ACTION_TITLE";
    private static final String COME_FROM_EXTRA = "KEY_COME_FROM";

    public static void start(Context context, String title, String desc, String actionTitle, @ScanType int comeFrom) {
        try {
            Intent starter = new Intent(context, OptimisizeResultActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings an existing instance forward and clears activities
            // above it, instead of creating a second copy. NEW_TASK lets a non-activity context
            // start it.
            starter.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            starter.putExtra(TITLE_EXTRA, title);
            starter.putExtra(ACTION_TITLE_EXTRA, actionTitle);
            starter.putExtra(DESC_EXTRA, desc);
            starter.putExtra(COME_FROM_EXTRA, comeFrom);
            context.startActivity(starter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(0);
        setContentView(R.layout.activity_container);

        String title = getIntent().getStringExtra(TITLE_EXTRA);

        if(title == null) {
            title = "Phone";
        }
        String desc = getIntent().getStringExtra(DESC_EXTRA);
        if(desc == null){
            desc = "Optimized";
        }

        // A missing source type defaults to 0. The action title has no default and can reach the
        // fragment as null.
        @ScanType int comeFrom = getIntent().getIntExtra(COME_FROM_EXTRA, 0);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,
                        OptimizeFinishFragment.newInstance(getIntent().getStringExtra(ACTION_TITLE_EXTRA),
                                title, desc, comeFrom))
                .commit();
    }
}
