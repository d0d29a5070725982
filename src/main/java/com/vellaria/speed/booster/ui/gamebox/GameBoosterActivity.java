/*
 * Runs the pre-launch boost screen for the game named in the intent. onCreate reads the package
 * name, shows the game's icon and label, starts four staggered ripple rings and hands the package
 * to GameBoosterViewModel.boost. The view model's progress LiveData drives the bar and the percent
 * text. Its launched LiveData closes the screen, with a toast when launching failed. The ripple
 * animators are kept in a list so that onDestroy can cancel them.
 */
package com.vellaria.speed.booster.ui.gamebox;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.CircleIconBinding;
import com.vellaria.speed.booster.tool.device.GameBoosterViewModel;
import com.vellaria.speed.booster.ui.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Boost screen shown before a game starts: the game's icon and name inside rippling rings with
 * the boost progress; at 100 the game is launched and this screen closes.
 */
public class GameBoosterActivity extends BaseActivity implements HasSupportFragmentInjector {

    private static final String EXTRA_PACKAGE = "extra_package";
    private static final String EXTRA_NAME = "extra_name";

    /**
     * Length in ms of one ripple of the rings around the icon.
     */
    private static final long RIPPLE_TIME = 1600;

    private final List<Animator> animators = new ArrayList<>();

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public static void start(Context context, String packageName, String name) {
        Intent intent = new Intent(context, GameBoosterActivity.class);
        intent.putExtra(EXTRA_PACKAGE, packageName);
        intent.putExtra(EXTRA_NAME, name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_booster);
        String packageName = getIntent().getStringExtra(EXTRA_PACKAGE);
        // Without a package there is nothing to boost, so the screen closes before any view is
        // filled.
        if (packageName == null) {
            finish();
            return;
        }
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        TextView progressText = findViewById(R.id.tv_progress);
        CircleIconBinding circle = CircleIconBinding.inflate(getLayoutInflater(), findViewById(R.id.ly_circle), true);
        circle.tvAppName.setText(getIntent().getStringExtra(EXTRA_NAME));
        try {
            // A package that is not installed falls back to the system's default app icon.
            circle.imgIcon.setImageDrawable(getPackageManager().getApplicationIcon(packageName));
        } catch (PackageManager.NameNotFoundException e) {
            circle.imgIcon.setImageResource(android.R.drawable.sym_def_app_icon);
        }
        // The four rings start a quarter ripple apart, at 0, 400, 800 and 1200 ms with a
        // RIPPLE_TIME of 1600, so the rings stay at different stages of growing and fading.
        ripple(circle.imgCircle1, 0);
        ripple(circle.imgCircle2, RIPPLE_TIME / 4);
        ripple(circle.imgCircle3, RIPPLE_TIME / 2);
        ripple(circle.imgCircle4, RIPPLE_TIME * 3 / 4);

        GameBoosterViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(GameBoosterViewModel.class);
        viewModel.getProgress().observe(this, progress -> {
            progressBar.setProgress(progress);
            progressText.setText(getString(R.string.percent_format, progress));
        });
        // Any launched value closes the screen; only false adds the toast, and null closes it
        // without one.
        viewModel.getLaunched().observe(this, launched -> {
            if (launched != null && !launched) {
                Toast.makeText(this, R.string.app_cannot_open, Toast.LENGTH_SHORT).show();
            }
            finish();
        });
        viewModel.boost(packageName);
    }

    /**
     * One ring of the ripple: grows from the icon and fades out, again and again, starting after
     * delay ms.
     */
    private void ripple(View ring, long delay) {
        // Each ring grows from 0.6 to 1.4 times its size while fading from opaque to invisible
        // over one RIPPLE_TIME.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ring, View.SCALE_X, 0.6f, 1.4f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ring, View.SCALE_Y, 0.6f, 1.4f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(ring, View.ALPHA, 1f, 0f);
        for (ObjectAnimator animator : new ObjectAnimator[]{scaleX, scaleY, alpha}) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(RIPPLE_TIME);
            // The start delay applies only before the first run; the repeats then follow back to
            // back, which keeps the stagger between the rings.
            animator.setStartDelay(delay);
            animator.start();
            // Kept so that onDestroy can cancel them; otherwise the infinite animators would keep
            // running on the ring views.
            animators.add(animator);
        }
    }

    @Override
    protected void onDestroy() {
        for (Animator animator : animators) {
            animator.cancel();
        }
        super.onDestroy();
    }

    /**
     * Lets Dagger inject fragments attached to this activity.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
