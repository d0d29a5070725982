package com.vellaria.speed.booster.ui.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.ad.manager.BidIntersAdManager;
import com.vellaria.ad.view.NativeView;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.FinishResultBinding;
import com.vellaria.speed.booster.model.ScanType;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.battery.BatteryAnalyzeActivity;
import com.vellaria.speed.booster.ui.clean.CleanActivity;
import com.vellaria.speed.booster.ui.cpu.CpuOptizedActivity;
import com.vellaria.speed.booster.ui.main.FeedbackDialog;
import com.vellaria.speed.booster.ui.main.PermissionDialog;
import com.vellaria.speed.booster.ui.main.PermissionOpenTipActivity;
import com.vellaria.speed.booster.ui.memory.CleanMemoryActivity;
import com.vellaria.speed.booster.ui.notificationclean.NotificationCleanActivity;
import com.vellaria.speed.booster.ui.security.SimpleCloudScanActivity;
import com.vellaria.speed.booster.util.AnalyticsLogger;
import com.vellaria.speed.booster.util.DisplayUtils;
import com.vellaria.speed.booster.util.FragmentScopedHolder;
import com.vellaria.speed.booster.util.PermissionUtil;
import com.vellaria.speed.booster.util.SdkVersionHelper;
import com.vellaria.speed.booster.util.ThreadUtil;

import java.util.Objects;

/**
 * 通用优化结果页
 */
public class OptimizeFinishFragment extends BaseLifecycleFragment implements BackPressHandler {


    /**
     * Request codes given to storage-access requests and to the usage-settings fallback;
     * onActivityResult uses each one to reopen the matching tool once the permissions it needs are
     * present.
     */
    private static final int REQUEST_CLEAN = 1;
    private static final int REQUEST_MEMORY = 2;
    private static final int REQUEST_CPU = 3;
    private static final int REQUEST_BATTERY = 4;
    private static final int REQUEST_CODE_5 = 5;
    private static final int REQUEST_CODE_6 = 6;
    private static final int REQUEST_SECURITY = 7;

    /**
     * Holds the view binding; callbacks that can run after the view is gone check get() for null
     * before touching any view.
     */
    private FragmentScopedHolder<FinishResultBinding> bindingHolder;
    private String title;
    private String subtitle;
    private String statusText;
    /**
     * Used when neither newInstance nor the arguments bundle supplies a type; 13 falls to the
     * default icon in bindResultViews and maps to the "virus" ad label.
     */
    @ScanType
    private int resultType = 13;

    /**
     * Set 300 ms after an interstitial is shown and consumed once by onResume, which then starts
     * the exit animation.
     */
    private boolean showAnimationPending = false;
    /**
     * Becomes true at once for VIP users, 300 ms after the native ad first shows, or 4 s after
     * onViewCreated, whichever comes first; together with animationDone it decides what
     * onBackPressed returns.
     */
    private boolean adReady = false;
    private boolean animationDone = false;
    /**
     * Set by updateAdSuppression; when true no interstitial is shown and the feedback dialog may
     * follow the exit animation.
     */
    private boolean adSuppressed = false;
    /**
     * Static, so it is shared by every instance for the life of the process: the feedback dialog
     * from this screen appears at most once per process.
     */
    private static boolean sResultDialogShown = false;
    private ValueAnimator dotsAnimator;
    private ResultCardAdapter adapter;
    PermissionDialog permissionDialog;
    /**
     * Guards the AppOps callback: it runs onGranted only while this is true, and the callback
     * clears it first so later op changes are ignored.
     */
    private boolean awaitingUsageAccess = false;
    private AppOpsManager appOpsManager;


    /**
     * The one listener registered with appOpsManager; both permission-request helpers unregister
     * the previous one before creating a new one, and onDestroy unregisters it.
     */
    private AppOpsManager.OnOpChangedListener opChangedListener;

    /**
     * Writes the same status and subtitle into the animated header views and the final result
     * views so the reveal shows matching text, then picks the icon by resultType.
     */
    private void bindResultViews() {
        bindingHolder.get().tvStatusAnim.setText(statusText);
        bindingHolder.get().tvStatus.setText(statusText);
        bindingHolder.get().tvSubtitleAnim.setText(subtitle);
        bindingHolder.get().tvSubtitle.setText(subtitle);

        int iconRes;
        // Type 2 also starts the dots animation; 4, 7, 10 and 11 share the tool icon, and every
        // other value, 13 included, gets the security icon.
        switch (resultType) {
            case 2:
                iconRes = R.drawable.icon_cpu_finish;
                startCoolingAnimation();
                break;
            case 0:
                iconRes = R.drawable.icon_clean_finish;
                break;
            case 1:
                iconRes = R.drawable.icon_boost_finish;
                break;
            case 3:
                iconRes = R.drawable.icon_battery_finish;
                break;
            case 4:
            case 7:
            case 10:
            case 11:
                iconRes = R.drawable.icon_tool_finish;
                break;
            default:
                iconRes = R.drawable.icon_security_finish;
                break;
        }
        bindingHolder.get().ivIconAnim.setImageResource(iconRes);
        bindingHolder.get().ivIcon.setImageResource(iconRes);
    }

    private void setupRecyclerView() {
        // Each card routes by its type: on Android O and later through the open* methods, which
        // check permissions first, and below O straight to the activity. Types not listed here do
        // nothing when tapped.
        adapter = new ResultCardAdapter(resultType, card -> {
            switch (card.getType()) {
                case 0:
                    if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
                        openClean();
                    } else {
                        CleanActivity.start(getContext());
                    }
                    break;
                case 2:
                    if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
                        openCpuOptimize();
                    } else {
                        CpuOptizedActivity.start(getContext());
                    }
                    break;
                case 1:
                    if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
                        openMemoryClean();
                    } else {
                        CleanMemoryActivity.start(getContext());
                    }
                    break;
                case 3:
                    if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
                        openBatteryAnalyze();
                    } else {
                        BatteryAnalyzeActivity.start(getContext());
                    }
                    break;
                // Notification cleaning starts directly on every Android version, with no
                // permission check here.
                case 10:
                    NotificationCleanActivity.start(getContext());
                    break;
                case 13:
                    if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
                        openCloudScan();
                    } else {
                        SimpleCloudScanActivity.start(getLifecycleActivity());
                    }
                    break;
            }
        });

        bindingHolder.get().recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        bindingHolder.get().recyclerView.setLayoutManager(layoutManager);

        // Adds 15 dp below every item, the last one included, so each card gets the same gap.
        bindingHolder.get().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            int margin = DisplayUtils.dp2px(getContext(), 15.0F);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = margin;
            }
        });
    }

    /**
     * Any failure, such as getSupportActionBar returning null, is caught and printed so view setup
     * carries on.
     */
    private void setupToolbar() {
        try {
            bindingHolder.get().toolbar.setTitle("");
            bindingHolder.get().tvTitle.setText(title);
            getHostActivity().setSupportActionBar(bindingHolder.get().toolbar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read back on every view creation, so the texts and type survive when the
        // fragment is recreated; a missing key yields null for the strings.
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            subtitle = args.getString("subtitle");
            statusText = args.getString("header");
            // Falls back to the current field value, which newInstance has already set or which
            // stays 13.
            resultType = args.getInt("result_type", resultType);
        }
        bindingHolder = new FragmentScopedHolder<>(this, DataBindingUtil.inflate(inflater, R.layout.fragment_optimize_finish, container, false));
        return bindingHolder.get().getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The run is counted before updateAdSuppression reads the count, so the rules see this run
        // included; updateAdSuppression in turn must run before showInterstitialThenFinish, which
        // reads adSuppressed.
        AppSettings.CleanTimesPrefs.incrementCleanTimes(getContext());
        updateAdSuppression();

        // 清理完成后弹出广告
        showInterstitialThenFinish();
        setupRecyclerView();
        // 初始化 NativeAdView
        if (AppSettings.isVip(getContext())) {
            // VIP users get no native ad, so the ad half of the back-press gate opens at once.
            adReady = true;
        } else {
            // onFirstShowAd reveals the ad container with a slide-in; the null check covers a
            // callback that arrives after the view is destroyed.
            bindingHolder.get().nativeView.setCallback(new NativeView.CallbackAdapter() {
                @Override
                public void onFirstShowAd() {
                    if (bindingHolder.get() != null) {
                        AnalyticsLogger.logEvent("展示结果页广告");
                        bindingHolder.get().nativeView.setVisibility(View.VISIBLE);
                        bindingHolder.get().layoutAd.setVisibility(View.VISIBLE);
                        bindingHolder.get().layoutAd.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_right_in));
                        // The ad counts as ready only 300 ms after it is made visible.
                        ThreadUtil.postDelayed(() -> adReady = true, 300L);
                    }
                }
            });
            fetchNativeAd();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reached when a screen started for a result with one of these request codes returns, such
        // as the usage-settings fallback in requestUsageAccess; each case reopens its tool only if
        // the needed permissions are now held, and nothing happens below Android O.
        switch (requestCode) {
            case REQUEST_CPU:
                if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
                    if (PermissionUtil.hasUsageAccess(getLifecycleActivity())) {
                        CpuOptizedActivity.start(getContext());
                    }
                }
                break;

            case REQUEST_BATTERY:
                if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
                    if (PermissionUtil.hasUsageAccess(getLifecycleActivity())) {
                        BatteryAnalyzeActivity.start(getContext());
                    }
                }
                break;

            case REQUEST_MEMORY:
                if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
                    if (PermissionUtil.hasUsageAccess(getLifecycleActivity())) {
                        CleanMemoryActivity.start(getContext());
                    }
                }
                break;

            case REQUEST_CLEAN:
                if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
                    // Cleaning also needs storage access on Android R and later; below R usage
                    // access alone is enough.
                    if (PermissionUtil.hasUsageAccess(getLifecycleActivity())
                            && (!SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.R) || PermissionUtil.hasStorageAccess())) {
                        CleanActivity.start(getContext());
                    }
                }
                break;
            case REQUEST_SECURITY:
                if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
                    if (PermissionUtil.hasUsageAccess(getLifecycleActivity())
                            && (!SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.R) || PermissionUtil.hasStorageAccess())) {
                        SimpleCloudScanActivity.start(getLifecycleActivity());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true while the exit animation has not finished or the ad is not ready, and false
        // only when both flags are set. animationDone comes 1300 + 400 + 300 = 2000 ms after the
        // exit animation starts, so even a VIP user gets true during that time.
        return !animationDone || !adReady;
    }

    /**
     * CPU 降温中文字的省略号动画
     */
    private void startCoolingAnimation() {
        // Runs only when the status text equals the cooling string, ignoring case; any other
        // status keeps its static text.
        if (TextUtils.isEmpty(statusText) || !statusText.equalsIgnoreCase(getString(R.string.cpu_result_cooling))) {
            return;
        }

        int dots = 3;
        // Animates 0 to 3; 0 and 1 give one and two dots padded with spaces to three characters,
        // while 2 and the end value 3 both give three dots.
        dotsAnimator = ValueAnimator.ofInt(0, dots);
        dotsAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            if (bindingHolder == null || bindingHolder.get() == null) {
                return;
            }
            String dotStr;
            if (value == 0) {
                dotStr = ".  ";
            } else if (value == 1) {
                dotStr = ".. ";
            } else {
                dotStr = "...";
            }
            // Replaces each horizontal ellipsis character in the status with the current dot
            // string; a status without one stays unchanged. Only tvStatus changes, tvStatusAnim
            // keeps the original text.
            String text = statusText.replace("\u2026", dotStr);
            bindingHolder.get().tvStatus.setText(text);

        });
        // 600 ms per step, so one cycle of 3 steps lasts 1800 ms.
        dotsAnimator.setDuration(600 * dots);
        dotsAnimator.setRepeatMode(ValueAnimator.RESTART);
        // 100 repeats after the first run give 101 cycles, about 182 s in all, unless onDestroy
        // cancels it first.
        dotsAnimator.setRepeatCount(100);
        dotsAnimator.start();
    }

    /**
     * 插页广告关闭返回后播放动画，并刷新推荐卡片
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            // The flag is cleared before the animation starts so a later resume does not replay
            // it.
            if (showAnimationPending) {
                showAnimationPending = false;
                playExitAnimation();
            }
            // 刷新推荐卡片
            if (adapter != null) {
                // Cards are rebuilt on each resume, so a return from a tool or from settings shows
                // the current recommendations.
                adapter.buildItems();
                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // With both permissions held any open permission dialog is closed; otherwise a dialog that
        // is still added refreshes its state, for example after the user granted only one of the
        // two.
        if (PermissionUtil.hasUsageAccess(getLifecycleActivity()) && PermissionUtil.hasStorageAccess()) {
            dismissPermissionDialog();
        } else {
            if (permissionDialog != null && permissionDialog.isAdded()) {
                permissionDialog.refreshState();
            }
        }
    }

    /**
     * 根据清理次数和评分状态决定是否跳过插页广告并弹出反馈弹窗
     */
    private void updateAdSuppression() {

        int cleanTimes = AppSettings.CleanTimesPrefs.getCleanTimes(getContext());
        // For example, a count of 2 with rate-me not done meets the first test; a count of 10 with
        // rate-me done but neither five-star nor feedback done meets the second; a count of 3 with
        // rate-me done meets neither, since 3 % 10 is 3.
        if ((cleanTimes >= 2 && !AppSettings.RatePrefs.isRateMeDone(getContext()))
                || (cleanTimes % 10 == 0
                && !AppSettings.RatePrefs.isRateFiveStarDone(getContext())
                && !AppSettings.RatePrefs.isRateFeedbackDone(getContext()))) {
            // Only ever set to true, here; nothing in this fragment resets it.
            adSuppressed = true;
        }
    }

    /**
     * 展示插页广告，未展示时直接播放结果动画
     */
    private void showInterstitialThenFinish() {
        String adLabel;
        // Maps the result type to the suffix of the ad placement name, so type 2 becomes
        // "optimize_finish_cpu"; unlisted types use "unknown".
        switch (resultType) {
            case 0:
                adLabel = "clean";
                break;
            case 1:
                adLabel = "ram";
                break;
            case 2:
                adLabel = "cpu";
                break;
            case 3:
                adLabel = "battery";
                break;
            case 11:
                adLabel = "game";
                break;
            case 10:
                adLabel = "notification";
                break;
            case 4:
                adLabel = "app";
                break;
            case 13:
                adLabel = "virus";
                break;
            case 7:
                adLabel = "photo";
                break;
            default:
                adLabel = "unknown";
                break;
        }
        // An interstitial is tried only when ads are not suppressed and the user has already done
        // rate-me; otherwise the animation plays after 100 ms.
        if (!adSuppressed && AppSettings.RatePrefs.isRateMeDone(getContext())) {
            boolean adShown = BidIntersAdManager.getInstance().showIntersAdNoLimit(getLifecycleActivity(),
                    "optimize_finish_" + adLabel, 300L);
            // When the ad is shown, the animation is left for onResume to start once the fragment
            // resumes, through a flag set after 300 ms.
            if (adShown) {
                ThreadUtil.postDelayed(() -> {
                    showAnimationPending = true;
                }, 300L);
            } else {
                // Posting on the root view delays the animation 100 ms; playExitAnimation reads
                // measured heights, which are 0 before layout.
                bindingHolder.get().getRoot().postDelayed(() -> {
                    playExitAnimation();
                }, 100L);
            }
        } else {
            // 不展示插页广告，直接播放动画
            bindingHolder.get().getRoot().postDelayed(() -> {
                playExitAnimation();
            }, 100L);
        }
    }

    /**
     * 清理完成退出动画
     */

    private void playExitAnimation() {
        // With no view left, animationDone is still set so onBackPressed is not held back by the
        // animation.
        if (bindingHolder == null || bindingHolder.get() == null) {
            animationDone = true;
            return;
        }

        bindingHolder.get().animView.playAnimation();

        // Moves animView up by 104 dp plus half the height difference between layoutAnim and
        // animView. At density 3 with layoutAnim 600 px and animView 400 px high, the target is
        // -(312 + 100) = -412 px.
        int topMargin = DisplayUtils.dp2px(getContext(), 104.0F);
        int offset = bindingHolder.get().layoutAnim.getMeasuredHeight()
                - bindingHolder.get().animView.getMeasuredHeight();

        ObjectAnimator move = ObjectAnimator.ofFloat(bindingHolder.get().animView,
                "translationY", 0, 0 - topMargin - offset / 2.0f);
        // At the same time the animated icon fades from 0.8 to 0 and shrinks to 60 %.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(bindingHolder.get().ivIconAnim,
                "alpha", 0.8f, 0.0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(bindingHolder.get().ivIconAnim,
                "scaleX", 1.0f, 0.6f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(bindingHolder.get().ivIconAnim,
                "scaleY", 1.0f, 0.6f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400L);
        animatorSet.play(move).with(alpha).with(scaleX).with(scaleY);
        // The set waits 1300 ms, then runs 400 ms with deceleration, ending about 1700 ms after
        // start().
        animatorSet.setStartDelay(1300L);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (bindingHolder == null || bindingHolder.get() == null) {
                    return;
                }
                // layoutAnim is made visible when the set really starts, after its start delay.
                bindingHolder.get().layoutAnim.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (bindingHolder != null && bindingHolder.get() != null) {
                    // The animated layer is hidden before the reveal so only the final icon and
                    // subtitle remain.
                    bindingHolder.get().layoutAnim.setVisibility(View.GONE);
                    playRevealAnimation();
                }

                // 动画完成延迟 300ms 再显示反馈弹窗
                ThreadUtil.postDelayed(() -> {
                    // Set 300 ms after the end even when the view is gone, so the back gate still
                    // opens.
                    animationDone = true;
                    // The feedback dialog appears only when ads were suppressed and it has not yet
                    // been shown in this process.
                    if (adSuppressed && !sResultDialogShown) {
                        FeedbackDialog.showFeedbackDialog(getParentFragmentManager());
                        sResultDialogShown = true;
                    }
                }, 300L);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

        });
        animatorSet.start();
    }

    private void playRevealAnimation() {

        try {
            if (bindingHolder == null || bindingHolder.get() == null) {
                return;
            }
            // The final icon is made visible at alpha 0 and faded in over 300 ms, while the
            // subtitle slides 15 dp right from its resting position.
            bindingHolder.get().ivIcon.setVisibility(View.VISIBLE);
            bindingHolder.get().ivIcon.setAlpha(0.0f);
            bindingHolder.get().tvSubtitle.setTranslationX(0);
            ViewCompat.animate(bindingHolder.get().ivIcon).alpha(1.0f).setDuration(300L).start();
            ViewCompat.animate(bindingHolder.get().tvSubtitle).translationX(DisplayUtils.dp2px(getContext(), 15.0F))
                    .setDuration(300L).setListener(new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {
                }

                @Override
                public void onAnimationCancel(View view) {
                }

                @Override
                public void onAnimationEnd(View view) {
                    if (bindingHolder == null || bindingHolder.get() == null) {
                        return;
                    }
                    // Once the subtitle slide ends, the result animation plays and the shine image
                    // runs its own sequence.
                    bindingHolder.get().resultAnimView.playAnimation();

                    ObjectAnimator bt1 = ObjectAnimator.ofFloat(bindingHolder.get().ivShine,
                            "alpha", 0.f, 1.0f).setDuration(200L);
                    ObjectAnimator bt2 = ObjectAnimator.ofFloat(bindingHolder.get().ivShine,
                            "rotation", 0, -360).setDuration(500L);
                    ObjectAnimator bt3 = ObjectAnimator.ofFloat(bindingHolder.get().ivShine,
                            "alpha", 1, 0).setDuration(200L);
                    AnimatorSet animatorSet = new AnimatorSet();
                    // Order is fade-in (200 ms), then a full counter-clockwise turn (500 ms), then
                    // fade-out (200 ms), after a 1300 ms delay: 2200 ms from the end of the slide.
                    animatorSet.play(bt2).after(bt1).before(bt3);
                    animatorSet.setStartDelay(1300L);
                    animatorSet.start();
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放广告、取消动画，并停止监听权限变化
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // The binding may already be unreachable here, so the native ad is released only when
        // get() still returns it.
        if (bindingHolder.get() != null) {
            bindingHolder.get().nativeView.destory();
            bindingHolder.get().nativeView.setCallback(null);
        }
        if (dotsAnimator != null) {
            dotsAnimator.cancel();
            dotsAnimator = null;
        }
        if (opChangedListener != null && appOpsManager != null) {
            // stopWatchingMode runs in a posted task after onDestroy returns; the version check
            // guards the API level.
            ThreadUtil.post(() -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    appOpsManager.stopWatchingMode(opChangedListener);
                }
            });
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onActivityCreated, so texts and icon are in place before the
        // interstitial and animation logic starts.
        bindResultViews();
        setupToolbar();
        // 4 秒后无论广告是否展示都视为就绪
        ThreadUtil.postDelayed(() -> {
            adReady = true;
        }, 4000L);
    }

    public void fetchNativeAd() {

        try {
            // Does nothing without a binding and swallows any failure from fetchAd; the callback
            // set in onActivityCreated handles the ad once it shows.
            if (bindingHolder != null && bindingHolder.get() != null) {
                bindingHolder.get().nativeView.fetchAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the fields directly and also stores them in the arguments, which onCreateView reads
     * back so a recreated fragment keeps them.
     */
    public static OptimizeFinishFragment newInstance(String title, String subTitle, String header, @ScanType int resultType) {
        OptimizeFinishFragment fragment = new OptimizeFinishFragment();
        fragment.title = title;
        fragment.subtitle = subTitle;
        fragment.statusText = header;
        fragment.resultType = resultType;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("subtitle", subTitle);
        args.putString("header", header);
        args.putInt("result_type", resultType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 监听使用情况访问权限变化，并打开权限设置页
     */
    @RequiresApi(api = 22)
    private void watchUsageAccessQuietly(int requestCode, Runnable onGranted) {
        // Sets up the same AppOps watch as requestUsageAccess, but instead of opening usage
        // settings it asks for storage access with the given request code and shows the tip
        // activity.
        try {
            awaitingUsageAccess = true;

            if (appOpsManager == null) {
                appOpsManager = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
            }

            // Unregisters the earlier listener so at most one is registered; the new one replaces
            // it in opChangedListener.
            if (opChangedListener != null) {
                appOpsManager.stopWatchingMode(opChangedListener);
            }

            opChangedListener = new AppOpsManager.OnOpChangedListener() {
                @Override
                public void onOpChanged(String op, String packageName) {
                    // The change is reposted through ThreadUtil and ignored unless a request is
                    // still pending, the fragment has a context, is not detached, and the change
                    // is for this package. It does not read the new mode, so any change to the op
                    // ends the wait and runs onGranted.
                    ThreadUtil.post(() -> {
                        if (!awaitingUsageAccess) {
                            return;
                        }
                        Context context = getContext();
                        if (context == null || !Objects.equals(packageName, context.getPackageName())) {
                            return;
                        }
                        if (isDetached()) {
                            return;
                        }
                        awaitingUsageAccess = false;
                        appOpsManager.stopWatchingMode(this);
                        if (onGranted != null) {
                            onGranted.run();
                        }
                    });
                }
            };

            // Watches OPSTR_GET_USAGE_STATS for this package until a matching change arrives, a
            // later request replaces the listener, or onDestroy stops it.
            appOpsManager.startWatchingMode(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    getContext().getPackageName(),
                    opChangedListener);

            PermissionUtil.requestStorageAccess(this, requestCode);
            PermissionOpenTipActivity.start(getContext());
        } catch (Exception e) {
            // On any failure the storage request and tip are still issued, with or without the
            // watch in place.
            PermissionUtil.requestStorageAccess(this, requestCode);
            PermissionOpenTipActivity.start(getContext());
        }
    }

    @RequiresApi(api = 22)
    private void requestUsageAccess(int requestCode, Runnable onGranted) {
        // Registers the same filtered AppOps watch, then opens usage-access settings plus a tip
        // activity; on this path the watch, not onActivityResult, resumes the flow.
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
                    ThreadUtil.post(() -> {
                        if (!awaitingUsageAccess) {
                            return;
                        }
                        Context context = getContext();
                        if (context == null || !Objects.equals(packageName, context.getPackageName())) {
                            return;
                        }
                        if (isDetached()) {
                            return;
                        }
                        awaitingUsageAccess = false;
                        appOpsManager.stopWatchingMode(this);
                        if (onGranted != null) {
                            onGranted.run();
                        }
                    });
                }
            };

            appOpsManager.startWatchingMode(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    getContext().getPackageName(),
                    opChangedListener);

            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            startActivity(intent);
            PermissionOpenTipActivity.start(getContext());

        } catch (Exception e) {
            // Fallback when setup fails: settings open for a result without history, so
            // onActivityResult re-checks with requestCode instead.
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivityForResult(intent, requestCode);
            PermissionOpenTipActivity.start(getContext());
        }
    }

    /**
     * Opens battery analysis when usage access is held; otherwise shows dialog type 1, whose
     * callback requests usage access and, on a change, starts the activity through
     * startFromNotification and closes the dialog.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openBatteryAnalyze() {
        if (PermissionUtil.hasUsageAccess(getLifecycleActivity())) {
            BatteryAnalyzeActivity.start(getContext());
        } else {
            permissionDialog = PermissionDialog.show(
                    getFragmentManager(),
                    1,
                    result -> requestUsageAccess(
                            REQUEST_BATTERY,
                            () -> {
                                BatteryAnalyzeActivity.startFromNotification(getContext());
                                dismissPermissionDialog();
                            }));
        }
    }

    /**
     * Same flow as openBatteryAnalyze, for memory cleaning with REQUEST_MEMORY.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openMemoryClean() {
        if (PermissionUtil.hasUsageAccess(getLifecycleActivity())) {
            CleanMemoryActivity.start(getContext());
        } else {
            permissionDialog = PermissionDialog.show(
                    getFragmentManager(),
                    1,
                    result -> requestUsageAccess(
                            REQUEST_MEMORY,
                            () -> {
                                CleanMemoryActivity.startFromNotification(getContext());
                                dismissPermissionDialog();
                            }));
        }
    }

    /**
     * Needs both usage and storage access; when either is missing, any open dialog is closed first
     * so only one is shown, then dialog type 4 opens with cleanPermissionCallback.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openClean() {
        if (PermissionUtil.hasUsageAccess(getLifecycleActivity())) {
            if (PermissionUtil.hasStorageAccess()) {
                CleanActivity.start(getContext());
            } else {
                dismissPermissionDialog();
                permissionDialog = PermissionDialog.show(
                        getFragmentManager(),
                        4,
                        cleanPermissionCallback);
            }
        } else {
            dismissPermissionDialog();
            permissionDialog = PermissionDialog.show(
                    getFragmentManager(),
                    4,
                    cleanPermissionCallback);
        }
    }

    /**
     * Same checks as openClean, for the cloud scan with cloudScanPermissionCallback.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openCloudScan() {
        if (PermissionUtil.hasUsageAccess(getLifecycleActivity())) {
            if (PermissionUtil.hasStorageAccess()) {
                SimpleCloudScanActivity.start(getLifecycleActivity());
            } else {
                dismissPermissionDialog();
                permissionDialog = PermissionDialog.show(
                        getFragmentManager(),
                        4,
                        cloudScanPermissionCallback);
            }
        } else {
            dismissPermissionDialog();
            permissionDialog = PermissionDialog.show(
                    getFragmentManager(),
                    4,
                    cloudScanPermissionCallback);
        }
    }

    /**
     * Same flow as openBatteryAnalyze, for CPU optimizing with REQUEST_CPU.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openCpuOptimize() {
        if (PermissionUtil.hasUsageAccess(getLifecycleActivity())) {
            CpuOptizedActivity.start(getContext());
        } else {
            permissionDialog = PermissionDialog.show(
                    getFragmentManager(),
                    1,
                    result -> requestUsageAccess(
                            REQUEST_CPU,
                            () -> {
                                CpuOptizedActivity.startFromNotification(getContext());
                                dismissPermissionDialog();
                            }));
        }
    }

    /**
     * Handles the result of dialog type 4 for cleaning. Traces: result 1 without usage access
     * requests usage access; result 2 with both missing takes the storage branch and, lacking
     * usage access, drops any watch and asks for storage only; result 1 with usage held but no
     * storage matches no branch and does nothing; result 0 with both held dismisses the dialog.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private PermissionDialog.PermissionCallback cleanPermissionCallback = result -> {
        boolean hasUsageAccess = PermissionUtil.hasUsageAccess(getLifecycleActivity());
        if (result != 2 && !hasUsageAccess) {
            requestUsageAccess(
                    REQUEST_CLEAN,
                    () -> {
                        // Starts cleaning only if storage access is also held when the
                        // usage-access change arrives.
                        if (PermissionUtil.hasStorageAccess()) {
                            CleanActivity.startFromNotification(getContext());
                        }
                    });
        } else if (result != 1 && !PermissionUtil.hasStorageAccess()) {
            if (hasUsageAccess) {
                // With usage already held, storage is requested while a usage watch is armed; on a
                // change the activity starts only if both are held.
                watchUsageAccessQuietly(REQUEST_CLEAN, () -> {
                    if (PermissionUtil.hasStorageAccess()
                            && PermissionUtil.hasUsageAccess(getLifecycleActivity())) {
                        CleanActivity.startFromNotification(getContext());
                    }
                });
            } else {
                try {
                    // Ends any pending usage watch before asking for storage alone; a failure here
                    // is caught so the request still goes out.
                    awaitingUsageAccess = false;
                    if (appOpsManager != null) {
                        appOpsManager.stopWatchingMode(opChangedListener);
                        opChangedListener = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PermissionUtil.requestStorageAccess(this, REQUEST_CLEAN);
                PermissionOpenTipActivity.start(getContext());
            }
        } else if (result == 0) {
            // Result 0 closes the dialog only when neither earlier branch applied.
            dismissPermissionDialog();
        }
    };

    /**
     * Same decision rules as cleanPermissionCallback, with REQUEST_SECURITY and the cloud scan
     * activity.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private PermissionDialog.PermissionCallback cloudScanPermissionCallback = result -> {
        boolean hasUsageAccess = PermissionUtil.hasUsageAccess(getLifecycleActivity());
        if (result != 2 && !hasUsageAccess) {
            requestUsageAccess(
                    REQUEST_SECURITY,
                    () -> {
                        if (PermissionUtil.hasStorageAccess()) {
                            SimpleCloudScanActivity.startFromNotification(getLifecycleActivity());
                        }
                    });
        } else if (result != 1 && !PermissionUtil.hasStorageAccess()) {
            if (hasUsageAccess) {
                watchUsageAccessQuietly(REQUEST_SECURITY, () -> {
                    if (PermissionUtil.hasStorageAccess()
                            && PermissionUtil.hasUsageAccess(getLifecycleActivity())) {
                        SimpleCloudScanActivity.startFromNotification(getLifecycleActivity());
                    }
                });
            } else {
                try {
                    awaitingUsageAccess = false;
                    if (appOpsManager != null) {
                        appOpsManager.stopWatchingMode(opChangedListener);
                        opChangedListener = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PermissionUtil.requestStorageAccess(this, REQUEST_SECURITY);
                PermissionOpenTipActivity.start(getContext());
            }
        } else if (result == 0) {
            dismissPermissionDialog();
        }
    };

    /**
     * Uses dismissAllowingStateLoss so the dialog can be closed even after state is saved; the
     * field is cleared so a repeated call does nothing.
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
}
