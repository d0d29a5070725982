/*
 * Shows the install-APK clean prompt as a separate, transparent-container activity around
 * InstallApkCleanFragment, after an APK install or update. start packs the ApkInfoModel and the
 * update flag into the intent, and onCreate reads them back and hands them to the fragment before
 * the first frame. Back presses are ignored and finishing skips the transition animation, so the
 * screen closes only through the fragment.
 */
package com.vellaria.speed.booster.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.vellaria.ad.manager.BidIntersAdManager;
import com.vellaria.ad.manager.NativeAdManager;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.model.ApkInfoModel;
import com.vellaria.speed.booster.ui.common.BaseActivity;
import com.vellaria.speed.booster.util.AnalyticsLogger;

/**
 * Dialog for install action apk clean
 */
public class InstallApkCleanTipActivity extends BaseActivity {

    private static final String EXTRA_APK_MODEL = "KEY_APK_MODEL";
    private static final String EXTRA_IS_UPDATE = "KEY_IS_UPDATE";

    public static void start(Context context, ApkInfoModel apkInfoModel, boolean isUpdate){

        // A null model is dropped because the fragment has nothing to show without it.
        if(apkInfoModel == null){
            return;
        }

        try {
            Intent i = new Intent(context, InstallApkCleanTipActivity.class);
            i.putExtra(EXTRA_APK_MODEL, apkInfoModel);
            i.putExtra(EXTRA_IS_UPDATE, isUpdate);
            // NEW_TASK lets this start from a non-activity context; NO_HISTORY keeps the prompt
            // off the back stack once the user leaves it.
            i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    private void preloadAds(){
        try {
            BidIntersAdManager.getInstance().requestInterstitialAd();
            NativeAdManager.getInstance(getString(R.string.slot_result), getString(R.string.admob_result), getString(R.string.facebook_result)).preloadAd();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void setupWindowFlags(){
        // The flags let the window lay out over the whole screen, including system-bar areas, and
        // allow locking while the screen is on.
        getWindow().setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        );
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsLogger.logEvent("show_install_apk_dialog");
        setupWindowFlags();
        setContentView(R.layout.activity_tran_container);
        // commitNow attaches the fragment synchronously; a missing update flag defaults to false.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,
            InstallApkCleanFragment.newInstance(
                    getIntent().getParcelableExtra(EXTRA_APK_MODEL), getIntent().getBooleanExtra(EXTRA_IS_UPDATE, false))).commitNow();
    }

    /**
     * Back is deliberately ignored because super is not called, so only the fragment can close
     * this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
