/*
 * Full-window screen that hosts UninstallResidualFragment and passes it the package name, file
 * path and size supplied through start. It logs that the dialog was shown, closes without an exit
 * animation, and does nothing on back presses.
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
import com.vellaria.speed.booster.ui.common.BaseActivity;
import com.vellaria.speed.booster.util.AnalyticsLogger;
import com.vellaria.speed.booster.util.AppConstants;

/**
 *
 *  卸载deapp的过渡页
 *
 */
public class UninstallAppTipActivity extends BaseActivity {


    /**
     * Extra keys shared by start and onCreate. The package name travels under the app-name key.
     */
    private final static String APP_NAME_EXTRA = "KEY_APP_NAME";
    private final static String FILE_PATH_EXTRA = "KEY_FILE_PATH";
    private final static String FILE_SIZE_EXTRA = "KEY_FILE_SIZE";

    public static void start(Context context, String packageName, String filePath, long fileSize) {
        try {
            Intent starter = new Intent(context, UninstallAppTipActivity.class);
            // NO_HISTORY removes the activity from the stack once the user leaves it. NEW_TASK
            // lets a non-activity context start it.
            starter.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
            starter.putExtra(APP_NAME_EXTRA, packageName);
            starter.putExtra(FILE_PATH_EXTRA, filePath);
            starter.putExtra(FILE_SIZE_EXTRA, fileSize);
            context.startActivity(starter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestAds(){
        try{
            BidIntersAdManager.getInstance().requestInterstitialAd();
            NativeAdManager nativeAdManager = NativeAdManager.getInstance(getString(R.string.slot_result),
                    getString(R.string.admob_result), getString(R.string.facebook_result));
            nativeAdManager.preloadAd();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same window setup as the one-tap boost screen: a normal application window type, layout
     * allowed beyond the screen bounds, and locking allowed while it shows.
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
        setContentView(R.layout.activity_tran_container);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,
                        UninstallResidualFragment.newInstance(
                                getIntent().getStringExtra(APP_NAME_EXTRA),
                                getIntent().getStringExtra(FILE_PATH_EXTRA),
                                getIntent().getLongExtra(FILE_SIZE_EXTRA, AppConstants.UNIT_SIZE * 4L)))
                .commitAllowingStateLoss();
        AnalyticsLogger.logEvent("show_unstall_apk_dialog");
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Left empty so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }

}
