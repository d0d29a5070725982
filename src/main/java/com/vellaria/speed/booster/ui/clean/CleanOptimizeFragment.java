/*
 * Shows the cleaning-in-progress screen: a fan animation spins, a byte counter falls from a start
 * value to zero over six seconds, and the names of clearable apps tick past one every 100 ms. The
 * fragment must be created through newInstance, which sets the start value and the finish
 * listener. onCreateView finds the views, then onActivityCreated binds the CleanViewModel shared
 * with the host activity, starts the counter and starts the name ticker. When the counter ends,
 * the ticker is disposed and the listener is told 800 ms later. onDestroy drops the listener and
 * cancels the animator and the ticker.
 */
package com.vellaria.speed.booster.ui.clean;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.callback.ClickCallback;
import com.vellaria.speed.booster.rx.RxSchedulers;
import com.vellaria.speed.booster.ui.common.BackPressHandler;
import com.vellaria.speed.booster.ui.common.OptimizeActivity;
import com.vellaria.speed.booster.util.SizeFormatter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CleanOptimizeFragment extends Fragment implements BackPressHandler, ClickCallback {

    /**
     * Package-private so that CleanOptimizeFragmentInjector can assign it; it must be set before
     * onActivityCreated reads it.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private CleanViewModel viewModel;

    private CleanFinishListener finishListener;

    private View rootView;

    private FrameLayout scanningImage;

    private TextView sizeText;

    private TextView sizeUnitText;

    private TextView packageNameText;

    private Disposable timerDisposable;

    private ValueAnimator numAnimator;

    /**
     * Bytes the counter starts from. It is set only by newInstance and kept in this field, not in
     * the arguments bundle.
     */
    private long startValue;

    /**
     * Replaced in bindViewModel by the view model's list, which may be null;
     * startPackageNameTicker checks for that.
     */
    private ArrayList<String> appNames = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // bindViewModel has to run first because the ticker reads appNames, which it fills.
        bindViewModel();
        startAnimation();
        startPackageNameTicker();
    }

    private void bindViewModel() {
        viewModel = ViewModelProviders.of(getLifecycleActivity(), viewModelFactory).get(CleanViewModel.class);
        appNames = viewModel.getClearableAppList();
    }

    public static CleanOptimizeFragment newInstance(long startValue, CleanFinishListener finishListener) {
        CleanOptimizeFragment fragment = new CleanOptimizeFragment();
        fragment.finishListener = finishListener;
        fragment.startValue = startValue;
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press only when the host is OptimizeActivity, showing its exit tip
        // instead. A null activity fails the instanceof check, so false is returned.
        if(getLifecycleActivity() instanceof OptimizeActivity) {
            ((OptimizeActivity) getLifecycleActivity()).showOptimizeExitTip();
            return true;
        }
        return false;
    }


    public interface CleanFinishListener {
        void onCleanFinished();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up here because startAnimation, run later in onActivityCreated,
        // uses them.
        rootView = inflater.inflate(R.layout.fragment_clean_optimize, container, false);
        scanningImage = rootView.findViewById(R.id.img_scanning);
        sizeText = rootView.findViewById(R.id.tv_size);
        sizeUnitText = rootView.findViewById(R.id.tv_size_unit);

        packageNameText = rootView.findViewById(R.id.tv_scanning_pkg_name);

        return rootView;
    }

    private void updateSizeText(float value) {
        // The cast drops the fraction, so an animated value of 1536.7 is formatted as 1536 bytes.
        SizeFormatter.FormattedSize formattedSize = SizeFormatter.formatSize((long) value);
        sizeText.setText(formattedSize.value);
        sizeUnitText.setText(formattedSize.unit);
    }


    private void startAnimation() {
        Animation fanAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fan_clean);
        scanningImage.startAnimation(fanAnimation);

        // Counts from startValue down to 0 over 6000 ms. A start value of 0 keeps the counter at
        // zero for the whole run.
        numAnimator = ValueAnimator.ofFloat(startValue, 0).setDuration(6000);
        numAnimator.addUpdateListener(valueAnimator -> updateSizeText((Float) valueAnimator.getAnimatedValue()));
        numAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                try {
                    // Stops the name ticker even if names remain. With a 200 ms start delay and a
                    // 6000 ms run, only about the first 62 names at 100 ms each are shown.
                    cancelTimer();
                    // Waits 800 ms on the zero reading before finishing. The null check covers
                    // onDestroy clearing the listener during that wait.
                    rootView.postDelayed(() -> {
                        if (finishListener != null) {
                            finishListener.onCleanFinished();
                        }
                    }, 800);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        numAnimator.setStartDelay(200);
        // Decelerating makes the counter drop fast at first and slow near zero.
        numAnimator.setInterpolator(new DecelerateInterpolator());
        numAnimator.start();
    }

    private void cancelTimer() {
        try {
            // The guard makes repeated calls harmless, and nulling the field marks the ticker as
            // gone.
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                timerDisposable.dispose();
                timerDisposable = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared before the animator is cancelled because ValueAnimator.cancel also calls
        // onAnimationEnd, which would otherwise schedule the finish callback.
        finishListener = null;
        if (numAnimator != null) {
            numAnimator.cancel();
        }
        cancelTimer();
    }


    private void startPackageNameTicker() {
        // A null or empty list starts no ticker, so timerDisposable stays null and cancelTimer
        // does nothing.
        if (appNames == null || appNames.size() <= 0) return;

        // The copy keeps the ticker's names fixed even if appNames is replaced or changed later.
        // The count is size, starting at index 0, with the first name after 100 ms.
        final ArrayList<String> names = new ArrayList<>(appNames);
        // shows one app name every 100 ms on the main thread
        timerDisposable = Observable.intervalRange(0L, names.size(), 100L, 100L, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(integer -> {
                    // Each emitted index 0..size-1 picks one name from the copied list.
                    if (packageNameText != null) {
                        packageNameText.setText(names.get(integer.intValue()));
                    }
                });

    }


    /**
     * The host activity (this fragment is a plain Fragment, not a BaseLifecycleFragment).
     */
    private androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        // Returns null while the fragment is not attached.
        return getActivity();
    }
}
