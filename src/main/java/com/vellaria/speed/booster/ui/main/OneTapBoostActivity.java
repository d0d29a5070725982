/*
 * Full-window host activity that puts a new OneTapBoostFragment in its container on creation and
 * hands Dagger's fragment injector to that fragment. It closes without an exit animation.
 */
package com.vellaria.speed.booster.ui.main;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.common.BaseActivity;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class OneTapBoostActivity extends BaseActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Uses a normal application window type, lets the layout extend beyond the screen bounds, and
     * still allows the device to lock while this window shows.
     */
    private void setupWindow(){
        getWindow().setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.activity_one_tap_boost);
        // commitAllowingStateLoss lets the replace go through even after state was saved, but then
        // the change is not kept in that saved state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, OneTapBoostFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 turns off the close transition animation.
        overridePendingTransition(0, 0);
    }

}
