/*
 * Hosts the app-lock flow in one container, where each step replaces the previous page. It owns
 * the AppLockViewModel, which the pages fetch through getViewModel, and the Dagger injector for
 * its fragments. The flow opens on the pattern page, which, like the security question page, calls
 * back into the show methods to move on to the question, a new pattern or the app list.
 */
package com.vellaria.speed.booster.ui.applock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.ActivityAppLockMainBinding;
import com.vellaria.speed.booster.ui.common.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * App lock screen: the pattern (set or checked) first, the security question after a new pattern,
 * then the list of apps to lock with the app-lock switches.
 */
public class AppLockMainActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Returned from supportFragmentInjector, so fragments hosted here can be injected.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Set in onCreate; the pages read it in their onActivityCreated, which runs after this is set.
     */
    private AppLockViewModel viewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AppLockMainActivity.class));
    }

    AppLockViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAppLockMainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_app_lock_main);
        // The toolbar's own title is blanked because the title is shown in titleText instead.
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Up closes the whole activity, whichever page is shown.
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.titleText.setText(R.string.applock);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AppLockViewModel.class);
        // On recreation the fragment manager restores the current page itself, so the pattern page
        // is added only on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, PatternFragment.newInstance())
                    .commit();
        }
    }

    /**
     * The security question page: setting it after the first pattern, or answering it to reset a
     * forgotten pattern.
     */
    void showSecurityQuestion(boolean reset) {
        // No back stack is kept, so Back from any page leaves the activity rather than returning
        // to the previous step.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, SecurityQuestionFragment.newInstance(reset))
                .commit();
    }

    /**
     * Right answer to the security question: a new pattern is drawn.
     */
    void showNewPattern() {
        // Opens the pattern page in reset mode, where a new pattern is drawn even though one is
        // saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, PatternFragment.newResetInstance())
                .commit();
    }

    /**
     * The final step, reached after a correct pattern, after saving or skipping the question, or
     * after a reset pattern is saved.
     */
    void showAppList() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, AppLockListFragment.newInstance())
                .commit();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
