/*
 * Runs the cooling step on the CpuScanViewModel that it shares with its host activity. Observers
 * on temperature, app list and scan-done choose the result texts and decide whether to clean.
 * After that, an icon slideshow and a scan-line sweep run side by side. Cooling is chosen only if
 * a temperature reading arrives before scan-done, because initialTemperature otherwise keeps its
 * sentinel. The listener is nulled after its first call, so the two endings cannot both notify.
 * onDestroy clears the listener, disposes the icon sequence and cancels the circle rotation.
 */
package com.vellaria.speed.booster.ui.cpu;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.FragmentCoolerOptimizeBinding;
import com.vellaria.speed.booster.model.RunningAppInfo;
import com.vellaria.speed.booster.rx.RxSchedulers;
import com.vellaria.speed.booster.ui.common.BackPressHandler;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.ui.common.OptimizeActivity;
import com.vellaria.speed.booster.util.DisplayUtils;
import com.vellaria.speed.booster.util.ThreadUtil;

import javax.inject.Inject;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Cooling screen. The first temperature reading decides whether cooling is needed. The screen
 * cleans selected apps when it is, showing the running apps' icons one by one, sets the result
 * texts, then plays a scan-line animation. The icons or the line, whichever ends first, notify the
 * listener once.
 */
public class CpuCoolerFragment extends BaseLifecycleFragment implements BackPressHandler {

    /**
     * Only readings strictly above 34 count as hot, so 34.0 takes the no-cooling branch. The value
     * is in degrees Celsius, as derived from the battery broadcast.
     */
    private static int highTempThreshold = 34;

    private Context context ;
    /**
     * Set only by newInstance. If the system recreates the fragment through its default
     * constructor, this stays null and nothing is notified.
     */
    private CoolingFinishListener listener;

    /**
     * Holds the last list the view model published. It stays null if scan-done fires before any
     * list was published.
     */
    private List<RunningAppInfo> apps;

    /**
     * -100 marks that no reading has come in yet. Only the first reading is kept, so later battery
     * updates cannot change the hot or not-hot decision.
     */
    private float initialTemperature = -100;

    @Inject
    androidx.lifecycle.ViewModelProvider.Factory viewModelFactory;

    private FragmentCoolerOptimizeBinding binding;

    private io.reactivex.disposables.Disposable iconCycleDisposable;

    private CpuScanViewModel viewModel;

    private void observeViewModel() {

        // Scoped to the host activity, so this is the same instance that the activity feeds with
        // temperatures and running apps.
        viewModel = androidx.lifecycle.ViewModelProviders.of(getLifecycleActivity(), viewModelFactory).get(CpuScanViewModel.class);

        // LiveData hands its latest value to a new observer, so a reading taken before this
        // fragment was attached still arrives here.
        viewModel.getTemperatureLiveData().observe(this, temperature -> {
            if(initialTemperature == -100) {
                initialTemperature = temperature;

                if(temperature > highTempThreshold) {
                    binding.tvTempNote.setText(R.string.high_temp_note);
                    binding.tvCoolDesc.setText(getString(R.string.soon_to_cool_down));
                } else {
                    binding.tvTempNote.setText(R.string.fine_temp_note);
                    binding.tvCoolDesc.setText(getString(R.string.no_need_to_cool));
                }
            }
        });

        viewModel.getAppListLiveData().observe(this, appList -> {
            apps = appList;
        });

        // Scan-done is replayed the same way, so this runs as soon as the fragment starts
        // observing, even though the activity swapped it in only after the scan finished.
        viewModel.getScanDoneLiveData().observe(this, done -> {
            // If no temperature has arrived yet, -100 fails this test and the fine-temperature
            // texts are used.
            if(initialTemperature > highTempThreshold) {
                //start close the running apps
                viewModel.startCleaning();
                // A null or empty list leaves the placeholder showing and starts no icon sequence.
                startIconCycle(apps);
                viewModel.setResultTitle(getString(R.string.direct_boost_optimized));
                viewModel.setResultDesc(getString(R.string.cpu_result_cooling));
            } else {
                viewModel.setResultTitle(getString(R.string.direct_boost_optimized));
                viewModel.setResultDesc(getString(R.string.fine_temp_note));
            }
            // Runs in both branches, so the no-cooling path also reaches the listener, through the
            // end of the scan line.
            scheduleScanAnimation();
        });
    }

    private void setupToolbar() {

        // Any failure here, for example a missing action bar, is printed and the screen carries on
        // without the up arrow.
        try {
            binding.toolbar.setTitle("");
            getHostActivity().setSupportActionBar(binding.toolbar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Scan rotation circle
     */
    private void startRotation() {
        // Each 300 ms turn resets the rotation to 0 and restarts itself from its end action. The
        // spin therefore continues until the view animator is cancelled in onAnimationEnd or
        // onDestroy.
        try {
            binding.ivScanCircle.setVisibility(View.VISIBLE);
            binding.ivScanCircle.setRotation(0.0F);

            ViewCompat.animate(binding.ivScanCircle)
                    .rotation(360.0F)
                    .setDuration(300L)
                    .setInterpolator(new LinearInterpolator())
                    .withEndAction(() -> ThreadUtil.runOnUiThread(() -> startRotation()))
                    .start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Play scan animation
     */
    private void scheduleScanAnimation() {
        // Adds 1000 ms on top of the 100 ms wait inside playScanAnimation, so the 2000 ms sweep
        // ends about 3100 ms after scan-done.
        ThreadUtil.runOnUiThreadDelayed(() -> playScanAnimation(), 1000L);
    }

    private void playScanAnimation() {

        // The line height is the screen width scaled by 854/240. For a 1080 px wide screen: 1080 ×
        // 854 / 240 = 3843 px.
        int viewHeight = (int)(DisplayUtils.getScreenWidth(context)
                * 854f / 240f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.scanLine.getLayoutParams();
        layoutParams.height = viewHeight;
        binding.scanLine.setLayoutParams(layoutParams);
        // Both views get the same LayoutParams object, so the line and its shadow always have the
        // same height.
        binding.scanLineShadow.setLayoutParams(layoutParams);

        // Travels from one full height above the laid-out position to one full height below it, so
        // the line enters and leaves completely.
        TranslateAnimation translateAnimation = new TranslateAnimation(0,
                0,
                -viewHeight,
                viewHeight);
        translateAnimation.setDuration(2000L);
        translateAnimation.setInterpolator(new LinearInterpolator());

        // The same animation object is started on two views. Nulling the listener after its call
        // stops a second end callback, or the icon sequence, from notifying again.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    binding.scrollView.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onCoolingFinished();
                        listener = null;
                    }
                    ViewCompat.animate(binding.ivScanCircle)
                            .cancel();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });



        // Posting waits for the pending layout so that fullScroll reaches the real bottom. The
        // inner 100 ms delay lets the scroll finish before the line appears.
        binding.scrollView.post(() -> {

            try {
                binding.scrollView.fullScroll(View.FOCUS_DOWN);

                binding.scrollView.postDelayed(() -> {
                    try {
                        binding.scanLine.setVisibility(View.VISIBLE);
                        binding.scanLineShadow.setVisibility(View.VISIBLE);

                        binding.scanLine.startAnimation(translateAnimation);
                        binding.scanLineShadow.startAnimation(translateAnimation);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }, 100L);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Stored because playScanAnimation needs a Context to read the screen width.
        context = getLifecycleActivity();

        // Observers are set up here because the view model is fetched from the host activity.
        observeViewModel();
    }

    @Override
    public boolean onBackPressed() {
        // With an OptimizeActivity host, the back press shows that activity's exit tip and is
        // consumed. With any other host it returns false, so normal back handling runs.
        if(getLifecycleActivity() instanceof OptimizeActivity) {
            ((OptimizeActivity)getLifecycleActivity()).showOptimizeExitTip();
            return true;
        }

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cooler_optimize, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;

        if (iconCycleDisposable != null) {
            iconCycleDisposable.dispose();
        }

        // Relies on onCreateView having set binding.
        ViewCompat.animate(binding.ivScanCircle)
                .cancel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
    }

    /**
     * The listener is kept in a plain field rather than in fragment arguments.
     */
    public static CpuCoolerFragment newInstance(CoolingFinishListener listener) {
        CpuCoolerFragment fragment = new CpuCoolerFragment();
        fragment.listener = listener;

        return fragment;
    }

    public interface CoolingFinishListener {
        void onCoolingFinished();
    }


    private void startIconCycle(List<RunningAppInfo> apps) {

        if(apps != null && apps.size() > 0) {

            binding.placeholderView.setVisibility(View.GONE);
            // The total is capped at 20 to match take(20) below. With 25 apps it reads "/20".
            binding.tvTotal.setText("/" + Math.min(20, apps.size()));

            PackageManager pm = getContext().getPackageManager();

            // Emits 1 to apps.size() every 350 ms, starting at once; take(20) stops after the
            // twentieth item. Each count sets the counter text and picks the app at index count −
            // 1. With 3 apps, items come at 0, 350 and 700 ms, the sequence completes at 700 ms,
            // and after the 300 ms delay the listener runs at 1000 ms, before the scan line has
            // even started.
            iconCycleDisposable = io.reactivex.Observable.intervalRange(1L,
                    apps.size(),
                    0L,
                    350L,
                    TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.applySchedulers())
                    .take(20L)
                    .doOnNext(count -> binding.tvCount.setText(String.valueOf(count.intValue())))
                    .map(count -> apps.get(count.intValue() - 1))
                    .doOnNext(label -> {
                        // The icon is loaded through the PackageManager on each emission.
                        Drawable drawable = label.getApplicationInfo().loadIcon(pm);
                        binding.ivAppIcon.setImageDrawable(drawable);
                    })
                    .toList()
                    .toObservable()
                    .delay(300L, TimeUnit.MILLISECONDS, RxSchedulers.mainThread())
                    .doOnComplete(() -> {

                        // Checks for null because the scan line's end may already have notified
                        // and cleared the listener.
                        if(listener != null) {
                            listener.onCoolingFinished();
                            listener = null;
                        }
                    })
                    .subscribe();
        }


    }

}
