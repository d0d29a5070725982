/*
 * Drives the home screen's security card. A tap on the footer text or the ad container starts a
 * virus scan. On Android O and up it first checks usage access and all-files access, and shows a
 * PermissionDialog when either is missing. The dialog's callback sends the user to the matching
 * settings screen and registers an AppOpsManager watcher, whose follow-up action starts the scan
 * once the op changes. The view model is taken from the activity in onViewCreated, before
 * onActivityCreated subscribes to it. onResume then posts the current permission state and
 * refreshes the risk summary, and the observers restyle the card or update the dialog.
 */
package com.vellaria.speed.booster.ui.main;

import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.ad.view.NativeView;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.callback.ClickCallback;
import com.vellaria.speed.booster.databinding.FragmentHomeBinding;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.ui.security.SimpleCloudScanActivity;
import com.vellaria.speed.booster.util.AnalyticsLogger;
import com.vellaria.speed.booster.util.PermissionUtil;
import com.vellaria.speed.booster.util.SdkVersionHelper;
import com.vellaria.speed.booster.util.ThreadUtil;

import androidx.core.util.ObjectsCompat;
import javax.inject.Inject;

public class HomeFragment extends BaseLifecycleFragment implements ClickCallback {

    /**
     * onResume computes permission states 1, 2 and 4, with 0 when neither check passes. 7 is
     * reused as the request code for screens opened for a result, and onActivityResult matches on
     * it.
     */
    private static final int STATE_NONE = 1;
    private static final int STATE_USAGE_ONLY = 2;
    private static final int STATE_OPS_ONLY = 3;
    private static final int STATE_BOTH = 4;
    private static final int STATE_FIVE = 5;
    private static final int STATE_SIX = 6;
    private static final int STATE_SEVEN = 7;

    /**
     * Filled by HomeFragment_MembersInjector. It has to be set before onViewCreated, which passes
     * it to ViewModelProviders.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private HomeViewModel viewModel;
    private FragmentHomeBinding binding;
    /**
     * Held so a dialog that is already showing can be dismissed before a new one opens, and
     * updated when the permission state changes. It is null when none is showing.
     */
    PermissionDialog permissionDialog;
    private ValueAnimator pulseAnimator;
    /**
     * Fetched on the first settings request and kept so the listener can be unregistered later,
     * including from onDestroy.
     */
    private AppOpsManager appOpsManager;
    private AppOpsManager.OnOpChangedListener opChangedListener;
    /**
     * Set when a watcher is registered and cleared once it fires or is abandoned. The listener
     * ignores op changes while this is false, so a stale watcher can't run its follow-up action.
     */
    private boolean awaitingUsageAccess = false;

    /**
     * Routes the dialog result by the state passed in and by fresh permission checks. Trace with
     * usage access granted, all-files access missing and state 1: the first test fails because
     * access is held, the second fails because state is 1, and the third needs state 0, so nothing
     * happens. The state-0 dismissal is reached only when both checks already pass.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private PermissionDialog.PermissionCallback permissionCallback = state -> {
        boolean opsGranted = PermissionUtil.hasUsageAccess(getLifecycleActivity());
        if (state != STATE_USAGE_ONLY && !opsGranted) {
            // Usage access comes first. After the usage-stats op changes, the scan starts only if
            // all-files access is also held; otherwise HomeActivity is started.
            openUsageAccessSettings(STATE_SEVEN, () -> {
                if (PermissionUtil.hasAllFilesAccess()) {
                    scanVirusAfterPermission();
                } else {
                    HomeActivity.start(getContext());
                }
            });
        } else if (state != STATE_NONE && !PermissionUtil.hasAllFilesAccess()) {
            if (opsGranted) {
                // Usage access is already held here, so only the all-files op is watched. The
                // follow-up re-checks both permissions before scanning.
                requestUsageAccess(STATE_SEVEN, () -> {
                    if (PermissionUtil.hasAllFilesAccess() && PermissionUtil.hasUsageAccess(getLifecycleActivity())) {
                        scanVirusAfterPermission();
                    } else {
                        HomeActivity.start(getContext());
                    }
                });
            } else {
                // Reached only for state 2 with usage access missing. Any pending watcher is
                // dropped and the flag cleared so it can't fire. Then all-files access is
                // requested for a result with code 7, which onActivityResult handles.
                try {
                    awaitingUsageAccess = false;
                    if (appOpsManager != null) {
                        appOpsManager.stopWatchingMode(opChangedListener);
                        opChangedListener = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PermissionUtil.requestAllFilesAccess(this, STATE_SEVEN);
                PermissionOpenTipActivity.start(getContext());
            }
        } else if (state == 0) {
            dismissPermissionDialog();
        }
    };

    /**
     * Checks the permissions needed before scanning on Android O and above.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void checkPermissionAndScan() {
        // Both checks must pass to scan directly. Either failure replaces any open dialog with a
        // fresh one, built with 4 and permissionCallback.
        if (PermissionUtil.hasUsageAccess(getLifecycleActivity())) {
            if (PermissionUtil.hasAllFilesAccess()) {
                scanVirus();
            } else {
                dismissPermissionDialog();
                permissionDialog = PermissionDialog.show(getFragmentManager(), 4, permissionCallback);
            }

        } else {
            dismissPermissionDialog();
            permissionDialog = PermissionDialog.show(getFragmentManager(), 4, permissionCallback);
        }
    }

    /**
     * Does nothing when no dialog is held, and clears the reference so later calls skip it.
     * dismissAllowingStateLoss lets it run after the state has been saved, and any exception is
     * only logged.
     */
    private void dismissPermissionDialog() {
        try {
            if (permissionDialog != null) {
                permissionDialog.dismissAllowingStateLoss();
                permissionDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fades both side images from 0.1 to full opacity over 1000 ms, then hands over to pulseOut,
     * which fades them back and calls this again. The pulse repeats until onDestroy clears binding
     * and the null check ends the chain.
     */
    private void pulseIn() {
        if (binding == null) {
            return;
        }
        binding.imageRight.setAlpha(0.1f);
        binding.imageLeft.setAlpha(0.1f);

        ViewCompat.animate(binding.imageRight).alpha(1f).setDuration(1000).setInterpolator(new DecelerateInterpolator()).withEndAction(() -> pulseOut()).start();
        ViewCompat.animate(binding.imageLeft).alpha(1f).setDuration(1000).setInterpolator(new DecelerateInterpolator()).withEndAction(() -> pulseOut()).start();

    }

    /**
     * Each image's alpha is reset to 1 before it animates to 0.1, so every half of the loop starts
     * from a known value.
     */
    private void pulseOut() {
        if (binding == null) {
            return;
        }
        binding.imageRight.setAlpha(1f);
        binding.imageLeft.setAlpha(1f);

        ViewCompat.animate(binding.imageRight).alpha(0.1f).setDuration(1000).setInterpolator(new DecelerateInterpolator()).withEndAction(() -> pulseIn()).start();
        ViewCompat.animate(binding.imageLeft).alpha(0.1f).setDuration(1000).setInterpolator(new DecelerateInterpolator()).withEndAction(() -> pulseIn()).start();
    }

    private void  setupViews() {
        // Below O the scan starts at once. From O on, checkPermissionAndScan may show the
        // permission dialog first.
        View.OnClickListener listener = view -> {
            if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
                checkPermissionAndScan();
            } else {
                scanVirus();
            }
        };
        binding.footerText.setOnClickListener(listener);
        binding.adContainer.setOnClickListener(listener);


        // Runs only while the main launcher count is below 10. After 1500 ms the scroll view moves
        // down to 100 px over 800 ms, then returns to 0 through one REVERSE repeat.
        if (AppSettings.LauncherCountPrefs.getMainLauncherCount(getContext()) < 10) {
            pulseAnimator = ValueAnimator.ofInt(0, 100);
            pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
            pulseAnimator.setRepeatCount(1);
            pulseAnimator.setStartDelay(1500);
            pulseAnimator.setDuration(800);
            pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int animatedValue = (int) animation.getAnimatedValue();
                    // Guards against an update arriving after the view is gone.
                    if (binding != null) {
                        binding.scrollView.scrollTo(0, animatedValue);
                    }
                }
            });
            pulseAnimator.start();
        }
        pulseIn();
    }

    /**
     * The arguments bundle is empty; the fragment takes no input.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void scanVirus() {
        SimpleCloudScanActivity.startScan(getLifecycleActivity());
        AnalyticsLogger.logEvent("HomeVirusScan");
    }

    /**
     * Both scan entry points log the same HomeVirusScan event. This one calls
     * startScanAfterPermission and is used by the follow-up actions run after settings changes.
     */
    private void scanVirusAfterPermission() {
        SimpleCloudScanActivity.startScanAfterPermission(getLifecycleActivity());
        AnalyticsLogger.logEvent("HomeVirusScan");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fed by onResume through setPermissionState. 4 means both checks passed, so the dialog
        // goes away. Any other state asks an attached dialog to refresh itself.
        viewModel.getPermissionState().observe(this, (Integer integer) -> {
            if (integer == STATE_BOTH) {
                dismissPermissionDialog();
            } else {
                if (permissionDialog != null && permissionDialog.isAdded()) {
                    permissionDialog.updateState();
                }
            }
        });
        // The pair is (days since last scan, installed risky apps), and risks take priority over
        // days. For example, (5, 0) shows the plural days text in red, (200, 0) shows the
        // never-scanned text in red, and (0, 0) shows the blue no-virus style.
        viewModel.getRiskSummary().observe(this, (Pair<Integer, Integer> pair) -> {
            if (pair != null) {
                int days = pair.first;
                int risks = pair.second;
                if (risks > 0) {
                    // risks == 1 picks the singular string, and the count fills its format
                    // placeholder.
                    binding.footerText.setText(String.format(getString(risks == 1 ? R.string.find_risk_one : R.string.find_risk), risks));
                    binding.footerText.setTextColor(getResources().getColor(R.color.colorRed));
                    binding.titleText.setTextColor(getResources().getColor(R.color.colorRed));
                    binding.imageCenter.setImageResource(R.drawable.icon_home_security_red);
                    binding.imageRight.setImageResource(R.drawable.icon_home_security_blur_red);
                    binding.imageLeft.setImageResource(R.drawable.icon_home_light_red);
                } else {
                    if (days > 0) {
                        // Above 100 days the count is not shown, and the fixed text is used
                        // instead.
                        if (days > 100) {
                            // never scan
                            binding.footerText.setText(getString(R.string.never_scan));
                        } else {
                            binding.footerText.setText(String.format(getString(days == 1 ? R.string.never_scan_days : R.string.never_scan_days_pl), days));
                        }
                        binding.footerText.setTextColor(getResources().getColor(R.color.colorRed));
                        binding.titleText.setTextColor(getResources().getColor(R.color.colorRed));
                        binding.imageCenter.setImageResource(R.drawable.icon_home_security_red);
                        binding.imageRight.setImageResource(R.drawable.icon_home_security_blur_red);
                        binding.imageLeft.setImageResource(R.drawable.icon_home_light_red);
                    } else {
                        binding.footerText.setText(getString(R.string.find_no_virus));
                        binding.footerText.setTextColor(getContext().getResources().getColor(R.color.colorBlue));
                        binding.titleText.setTextColor(getResources().getColor(R.color.colorBlue));
                        binding.imageCenter.setImageResource(R.drawable.icon_home_security);
                        binding.imageRight.setImageResource(R.drawable.icon_home_security_blur);
                        binding.imageLeft.setImageResource(R.drawable.icon_home_light);
                    }
                }
            }
        });
        // Called here, after the observers are set, because it needs the binding from onCreateView
        // and a context for the launch count.
        setupViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the fallback paths that open settings for a result with code 7. The scan starts
        // when usage access is held and, from Android R on, all-files access is held too.
        if (requestCode == STATE_SEVEN && SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O) && PermissionUtil.hasUsageAccess(getLifecycleActivity())) {
            if (!SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.R) || PermissionUtil.hasAllFilesAccess()) {
                scanVirus();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field until onDestroy nulls it; the animations and the ad callback check for
        // that null.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        try {
            // The toolbar stays hidden until the native ad first shows. Errors while setting this
            // up are logged, and the root view is returned regardless.
            binding.toolbarLayout.setVisibility(View.GONE);

            binding.nativeAd.setCallback(new NativeView.Callback() {
                @Override
                public void onFirstShowAd() {
                    if (binding != null) {
                        binding.toolbarLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onClickedAd() {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters any pending app-op watcher through ThreadUtil. The SDK 19 check matches the
        // API level where AppOpsManager exists.
        if (opChangedListener != null && appOpsManager != null) {
            ThreadUtil.execute(() -> {
                if (Build.VERSION.SDK_INT >= 19) {
                    appOpsManager.stopWatchingMode(opChangedListener);
                }
            });
        }

        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        // Cancels the right image's running fade, then drops the binding so the pulse chain and
        // callbacks stop at their null checks.
        if (binding != null) {
            ViewCompat.animate(binding.imageRight).cancel();
        }
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            boolean opsGranted = PermissionUtil.hasUsageAccess(getLifecycleActivity());
            boolean uageGranted = PermissionUtil.hasAllFilesAccess();
            // Stays 0 when neither check passes. For example, usage access without all-files
            // access gives 1, both give 4, and only all-files access gives 2.
            int state = 0;
            if (opsGranted && !uageGranted) {
                state = STATE_NONE;
            } else if (opsGranted) {
                state = STATE_BOTH;
            } else if (uageGranted) {
                state = STATE_USAGE_ONLY;
            }
            viewModel.setPermissionState(state);

            viewModel.refreshRiskSummary();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so it lives as long as the activity and survives this fragment's
        // view being recreated.
        viewModel = ViewModelProviders.of(getLifecycleActivity(), viewModelFactory).get(HomeViewModel.class);
    }

    /**
     * Watches the android:manage_external_storage op for this package, then opens the all-files
     * access settings screen and a tip screen. If any step throws, it falls back to
     * PermissionUtil.requestAllFilesAccess for a result with requestCode, which onActivityResult
     * handles.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private void requestUsageAccess(int requestCode, Runnable action) {
        try {
            awaitingUsageAccess = true;
            if (appOpsManager == null) {
                appOpsManager = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
            }
            // Only one watcher is registered at a time; the previous one is removed before it is
            // replaced.
            if (opChangedListener != null) {
                appOpsManager.stopWatchingMode(opChangedListener);
            }
            opChangedListener = new AppOpsManager.OnOpChangedListener() {
                @Override
                public void onOpChanged(String op, String packageName) {
                    // Inside ThreadUtil.execute the listener checks three things in order: the
                    // flag is still set, the change is for this package, and the fragment is
                    // attached. Only then does it clear the flag, unregister itself and run
                    // action, so action runs at most once per watcher.
                    ThreadUtil.execute(() -> {
                        if (!awaitingUsageAccess) {
                            return;
                        }

                        Context context = getContext();
                        if (context == null || !ObjectsCompat.equals(packageName, context.getPackageName())) {
                            return;
                        }

                        if (isDetached()) {
                            return;
                        }

                        awaitingUsageAccess = false;
                        appOpsManager.stopWatchingMode(this);
                        if (action != null) {
                            action.run();
                        }
                    });
                }
            };
            // watch all-files access
            appOpsManager.startWatchingMode("android:manage_external_storage", getContext().getPackageName(), opChangedListener);
            PermissionUtil.openAllFilesAccessSettings(getContext());
            PermissionOpenTipActivity.start(getContext());
        } catch (Exception e) {
            PermissionUtil.requestAllFilesAccess(this, requestCode);
            PermissionOpenTipActivity.start(getContext());
        }
    }

    /**
     * Same watcher pattern for the android:get_usage_stats op, opening the usage access settings
     * screen. On failure, the same screen is tried again with startActivityForResult and
     * requestCode, so onActivityResult can pick up the result.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private void openUsageAccessSettings(int requestCode, Runnable action) {
        try {
            awaitingUsageAccess = true;
            if (appOpsManager == null) {
                appOpsManager = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
            }
            if (opChangedListener != null) {
                appOpsManager.stopWatchingMode(opChangedListener);
            }
            opChangedListener = new AppOpsManager.OnOpChangedListener() {
                @Override
                public void onOpChanged(String op, String packageName) {
                    ThreadUtil.execute(() -> {
                        if (!awaitingUsageAccess) {
                            return;
                        }

                        Context context = getContext();
                        if (context == null || !ObjectsCompat.equals(packageName, context.getPackageName())) {
                            return;
                        }

                        if (isDetached()) {
                            return;
                        }

                        awaitingUsageAccess = false;
                        appOpsManager.stopWatchingMode(this);
                        if (action != null) {
                            action.run();
                        }
                    });
                }
            };
            // check for usage access permission
            appOpsManager.startWatchingMode("android:get_usage_stats", getContext().getPackageName(), opChangedListener);

            startActivity(new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS));
            PermissionOpenTipActivity.start(getContext());
        } catch (Exception e) {
            Intent intent = new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // NO_HISTORY keeps the settings screen out of the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivityForResult(intent, requestCode);
            PermissionOpenTipActivity.start(getContext());

        }
    }
}
