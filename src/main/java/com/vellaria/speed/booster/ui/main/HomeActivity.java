/*
 * Hosts the home and settings-drawer fragments and, on top of them, a splash fragment while the
 * app starts. Which splash appears depends on whether the privacy policy has been agreed, and
 * startWithoutSplash skips the launch splash altogether. Finishing a splash registers the
 * interstitial-ad callback, counts launches and on the second launch asks to pin a widget.
 * onResume requests interstitials for non-VIP users and shows one only after a 5-second delay from
 * onCreate and while no splash is visible. Back presses go through the splash, drawer,
 * exit-confirm dialog and double-press-to-exit checks in that order.
 */
package com.vellaria.speed.booster.ui.main;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import base.event.bus.rx.RxBus;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.ad.manager.BidIntersAdManager;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.appwidget.OptimizeAllWidget42;
import com.vellaria.speed.booster.billing.BillingManager;
import com.vellaria.speed.booster.databinding.ActivityMainBinding;
import com.vellaria.speed.booster.rx.event.StateEvent;
import com.vellaria.speed.booster.service.NotificationService;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.appwidget.WidgetPreviewActivity;
import com.vellaria.speed.booster.ui.clean.CleanActivity;
import com.vellaria.speed.booster.ui.common.BaseActivity;
import com.vellaria.speed.booster.ui.setting.SettingFragment;
import com.vellaria.speed.booster.util.PermissionUtil;
import com.vellaria.speed.booster.util.SdkVersionHelper;
import com.vellaria.speed.booster.util.ThreadUtil;
import com.vellaria.speed.booster.worker.WidgetWorkerHelper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Home activity
 */
public class HomeActivity extends BaseActivity implements HasSupportFragmentInjector, ExitConfirmDialog.ExitListener {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    private ActivityMainBinding binding;
    private SplashFragment launchSplashFragment;
    private StartupSplashFragment startupSplashFragment;
    private static final String SHOW_SPLASH_EXTRA = "KEY_SHOW_SPLASH";

    private Disposable disposable;

    private boolean exitConfirmPending = false;

    /**
     * Starts true and is cleared 5 seconds after onCreate, so no resume interstitial appears right
     * at launch.
     */
    private boolean resumeAdBlocked = true;

    /**
     * The two splash flags block resume interstitials while a splash covers the screen.
     */
    private boolean launchSplashShowing = false;
    private boolean startupSplashShowing = false;

    private BidIntersAdManager.BidInterstitialCallback interstitialCallback = new BidIntersAdManager.BidInterstitialCallback() {
        @Override
        public void onInterstitialAdLoaded() {
            // unused
        }

        @Override
        public void onInterstitialAdFailed() {
            // unused
        }

        @Override
        public void onInterstitialAdOpened() {
            // unused
        }

        @Override
        public void onInterstitialAdClosed() {
            // After an interstitial closes while an activity is current, the upgrade dialog may
            // show, and the close count is incremented either way.
            try {
                if(App.getInstance().getCurrentActivity() != null) {
                    if (AppSettings.getInstance().shouldShowUpgradeByAd()) {
                        BillingManager.getInstance().showUpgradeDialog(HomeActivity.this, "bid_inters_ad");
                    }
                    AppSettings.getInstance().incrementUpgradeByAdCloseCount();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void registerInterstitialCallback() {
        // Removing before adding keeps the callback from being registered twice when this runs
        // from several paths.
        if (AppSettings.getInstance().canShowUpgradeByAd()) {
            BidIntersAdManager.getInstance().removeInterstitialCallback(interstitialCallback);
            BidIntersAdManager.getInstance().addInterstitialCallback(interstitialCallback);
        }
    }

    private void setupViews(){
        setupToolbar();
        //Go to home screen
        getSupportFragmentManager().beginTransaction().replace(R.id.container, HomeFragment.newInstance()).commit();
        getSupportFragmentManager().beginTransaction().replace(R.id.drawer, SettingFragment.newInstance()).commitNow();

        binding.navIcon.setOnClickListener(v -> WidgetPreviewActivity.start(this));

        if (AppSettings.isPrivacyPolicyAgreed(this)) {
            showLaunchSplash();
        } else {
            showStartupSplash();
        }
    }

    private boolean isPinWidgetSupported(){
        try {
            // Pin requests exist only from API 26. Any failure in the lookup counts as
            // unsupported.
            if (Build.VERSION.SDK_INT >= 26) {
                return getSystemService(AppWidgetManager.class).isRequestPinAppWidgetSupported();
            }
            return false;
        }catch (Exception e){
            return false;
        }
    }

    private void showStartupSplash() {
        // The splash reports whether to animate its exit. Finishing runs the launch bookkeeping,
        // removes the fragment and clears the flag that blocks resume ads.
        startupSplashFragment = StartupSplashFragment.newInstance((animate) -> {
            onSplashFinished();
            removeStartupSplash(animate);
            startupSplashShowing = false;
        });
        getSupportFragmentManager().beginTransaction().add(R.id.splash_container, startupSplashFragment).commit();
        startupSplashShowing = true;

        // Removes the window background, since the splash and the fragments cover the screen.
        getWindow().setBackgroundDrawable(null);
    }

    private void showLaunchSplash() {
        // The extra defaults to true, so only startWithoutSplash skips the splash. In that case
        // the ad callback is registered here, because no splash finish will do it.
        if (getIntent().getBooleanExtra(SHOW_SPLASH_EXTRA, true)) {
            launchSplashFragment = SplashFragment.newInstance((animate) -> {
                onSplashFinished();
                removeLaunchSplash(animate);
                launchSplashShowing = false;
            });
            getSupportFragmentManager().beginTransaction().add(R.id.splash_container, launchSplashFragment).commit();
            launchSplashShowing = true;
        } else {
            registerInterstitialCallback();
        }

        getWindow().setBackgroundDrawable(null);
    }

    private void setupToolbar() {
        try {
            Toolbar toolbar = findViewById(R.id.tool_bar);
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            TextView title = findViewById(R.id.tv_title);
            title.setText(R.string.app_name);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void startNotificationService() {
        if (AppSettings.isNotificationToggleOn(this)) {
            NotificationService.collapseStatusBar(this);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    public static void startWithoutSplash(Context context){
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(SHOW_SPLASH_EXTRA, false);
        context.startActivity(intent);
    }

    private void removeStartupSplash(boolean animate) {
        if (startupSplashFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (animate) {
                // Only an exit animation is set, so the splash slides out while nothing animates
                // in.
                transaction = transaction.setCustomAnimations(0, R.anim.trans_splash_out);
            }
            transaction.remove(startupSplashFragment).commit();
            startupSplashFragment = null;
        }
    }

    private void removeLaunchSplash(boolean animate) {
        if (launchSplashFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (animate) {
                transaction = transaction.setCustomAnimations(0, R.anim.trans_splash_out);
            }
            transaction.remove(launchSplashFragment).commit();
            launchSplashFragment = null;

        }
    }

    private void observeAppDetailsEvents() {
        // A StateEvent with state 0 opens the system app-details screen for its package without a
        // transition. The empty error handler keeps a stream error from reaching RxJava's global
        // error handler, and onDestroy disposes the subscription.
        disposable = RxBus.getDefault().toObservable(StateEvent.class)
                .filter(e -> e.state == 0)
                .subscribe(e -> {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse("package:" + e.packageName));
                    // No history keeps the settings screen off the back stack once the user leaves
                    // it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    this.startActivity(intent);
                    overridePendingTransition(0, 0);
                }, err -> {

                });
    }

    private void onSplashFinished() {
        try {
            registerInterstitialCallback();

            AppSettings.LauncherCountPrefs.incrementMainLauncherCount(this);
            // Counted after the increment, so the widget pin request is made only on the second
            // finished splash, 500 ms later and only while the activity still exists.
            if (AppSettings.LauncherCountPrefs.getMainLauncherCount(this) == 2
                    ) {
                ThreadUtil.postDelayed(() -> {
                    if (!isDestroyed() && Build.VERSION.SDK_INT >= 26) {
                        if (isPinWidgetSupported()) {
                            AppWidgetManager mAppWidgetManager = getSystemService(AppWidgetManager.class);
                            mAppWidgetManager.requestPinAppWidget(new ComponentName(this, OptimizeAllWidget42.class), null, null);
                        }
                    }
                }, 500);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        try {
            // Back is ignored while either splash fragment is present.
            if (launchSplashFragment != null || startupSplashFragment != null) {
                return;
            }
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                return;
            }
            // The exit-confirm dialog is offered only when junk files were not optimized recently,
            // and on Android O and later only when both permissions are granted. Setting
            // exitConfirmPending means a later back press that reaches the checks below goes
            // straight to finish.
            if(!exitConfirmPending && !AppPrefs.isItemOptimizedRecently("junk_files")
                    && (!SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)
                        || (PermissionUtil.hasUsageAccess(this) && PermissionUtil.isAllFilesAccessGranted()))
            ) {
                exitConfirmPending = true;
                // The activity is the listener, so a dialog restored after recreation finds it again.
                ExitConfirmDialog.showExitConfirm(getSupportFragmentManager(), this);
                return;
            }

            // Double press to exit: the first press shows a toast and the flag resets after 2000
            // ms; a second press within that window finishes.
            if (!exitConfirmPending) {
                exitConfirmPending = true;
                Toast.makeText(this, getText(R.string.press_2_exit), Toast.LENGTH_SHORT).show();
                Observable.timer(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(l -> {
                            exitConfirmPending = false;
                        });

            } else {
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onExit() {
        // Called from the exit-confirm dialog; leaves the app without cleaning.
        finish();
    }

    @Override
    public void onConfirm() {
        // The dialog's confirm action opens the cleaning screen instead of exiting.
        CleanActivity.start(this);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only collapses the status bar, and only when the notification toggle is on; no service
        // is started here.
        startNotificationService();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        try {
            binding.toolbar.setNavigationIcon(R.drawable.ic_menu);
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        setupViews();
        BillingManager.getInstance().init(this);
        observeAppDetailsEvents();
        // Clears resumeAdBlocked after 5 s, which enables the interstitial check in onResume.
        ThreadUtil.postDelayed(() -> resumeAdBlocked = false, 5000);
        WidgetWorkerHelper.schedule(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        try {
            BidIntersAdManager.getInstance().removeInterstitialCallback(interstitialCallback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Both the platform and the ad library home ids open the drawer, so either toolbar
        // navigation id works.
        if (itemId == android.R.id.home || itemId == com.vellaria.ad.admob.R.id.home) {
            binding.drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Non-VIP users get an interstitial requested on every resume, but it is shown only
            // under the conditions below.
            if (!AppSettings.isVip(this)) {
                //Load ads if not VIP
                BidIntersAdManager.getInstance().requestInterstitialAd();

            }
            // The rate-me step must also be done before a resume ad is shown.
            if (!resumeAdBlocked && !launchSplashShowing && !startupSplashShowing && AppSettings.RatePrefs.isRateMeDone(this)) {
                BidIntersAdManager.getInstance().showInterstitialAd(this, "home_resume");
            }

            App.enableFeature = false;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
