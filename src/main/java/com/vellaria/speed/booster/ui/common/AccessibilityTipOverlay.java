/*
 * Shows a full-screen system overlay window with an animated hint for granting accessibility, held
 * in a lazily created singleton. show builds window parameters by API level and adds the single
 * OverlayView, creating it only if none exists. dismiss removes and releases that view and clears
 * the reference, so the next show builds a new one. When attached, the view starts a looping
 * fade-and-swipe animation and registers a receiver for system-dialog-close broadcasts. It cancels
 * the animation and unregisters on detach. A title tap, the back key, or a home or recent-apps
 * press all route to dismiss.
 */
package com.vellaria.speed.booster.ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.databinding.ViewAccessibilityTipBinding;
import com.vellaria.speed.booster.view.livedata.LifecyclerFrameLayout;

/**
 * 提醒授权弹窗
 */
public final class AccessibilityTipOverlay {
    /**
     * Mode values passed to show; of these, only MODE_4 changes the view, by swapping in the
     * system-cache action text.
     */
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;

    /**
     * Created on the first getInstance call; the null check is not synchronized.
     */
    private static AccessibilityTipOverlay instance;
    /**
     * The overlay view currently owned: null before the first show and again after each dismiss.
     */
    private OverlayView overlay;


    public static AccessibilityTipOverlay getInstance() {
        if (instance == null) {
            instance = new AccessibilityTipOverlay();
        }
        return instance;
    }

    /**
     * Counts as showing only when the view exists, has a window parent and is attached; any
     * exception reads as not showing.
     */
    public boolean isShowing() {
        try {
            if (overlay == null) return false;
            if(overlay.getParent() == null) {
                return false;
            }
            return ViewCompat.isAttachedToWindow(overlay);
        } catch (Exception e) {
            return false;
        }
    }

    public void show(Context context, int mode) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams window = new WindowManager.LayoutParams();
            window.screenOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            window.format = android.graphics.PixelFormat.RGBA_8888;
            window.flags = 1568;
            // The window type is chosen by API level: application overlay from O up, phone type on
            // N_MR1, toast type on M and N, and system alert below M.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                window.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
                window.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                window.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            window.windowAnimations = 0;
            // An existing view is reused, so the mode only takes effect when the view is created;
            // a later show's mode is ignored until dismiss clears the view.
            if (overlay == null) {

                overlay = new OverlayView(context, mode);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                );
                overlay.setLayoutParams(layoutParams);
            }
            // Any failure here, such as a missing overlay permission or a view that is already
            // added, is printed and ignored.
            windowManager.addView(overlay, window);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null context falls back to the App instance, which is enough to look up the window
     * manager.
     */
    public void dismiss(Context context) {
        if (context == null) {
            context = App.getInstance();
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null || overlay == null) return;
        try {
            windowManager.removeView(overlay);
            overlay.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even when removal failed, so the next show always creates a fresh view.
        overlay = null;
    }

    /**
     * The overlay's root, a LifecyclerFrameLayout that inflates the tip layout into itself and
     * owns the animation and broadcast receiver.
     */
    private static class OverlayView extends LifecyclerFrameLayout {
        private ViewAccessibilityTipBinding binding;

        private HomeKeyReceiver receiver;


        public OverlayView(@NonNull Context context, int mode) {
            super(context);
            // attachToRoot is true, so the inflated layout becomes a child of this view.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_accessibility_tip, OverlayView.this, true);
            if (mode == MODE_4) {
                // The system-cache text is formatted with the app name string.
                binding.actionText.setText(context.getString(R.string.txt_authority_systemcache, context.getString(com.wang.avi.R.string.app_name)));
            }
            // Closing goes through the singleton so that the shared reference is cleared as well,
            // not just this view removed.
            binding.titleText.setOnClickListener(v -> {
                AccessibilityTipOverlay.getInstance().dismiss(getContext());
            });

        }

        /**
         * Returns early while a receiver is held, so repeated attaches of the same view do not
         * register twice.
         */
        private void registerHomeKeyReceiver() {
            if (receiver != null) return;
            try {
                receiver = new HomeKeyReceiver();
                // The system sends this broadcast when the home or recents key closes dialogs;
                // HomeKeyReceiver filters it by the reason extra.
                IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                getContext().registerReceiver(receiver, intentFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * One cycle runs in four steps. The icon, description and toggle fade in over 500 ms. The
         * icon then slides to the toggle over 1000 ms and the toggle becomes checked. After a 300
         * ms delay everything fades out over 500 ms, and the cycle restarts. The reset at the top
         * makes every run start from alpha 0, no offset and unchecked.
         */
        private void startEntryAnimation() {
            // Cancels any running icon animation before resetting, so a restart does not stack on
            // an older chain.
            ViewCompat.animate(binding.icon).cancel();
            binding.icon.setAlpha(0f);
            binding.descriptionText.setAlpha(0f);
            binding.toggle.setAlpha(0f);

            binding.icon.setTranslationX(0f);
            binding.toggle.setChecked(false);

            int fadeDuration = 500;
            int swipeDuration = 1000;
            ViewCompat.animate(binding.icon).alpha(1f)
                    .setDuration(fadeDuration).setUpdateListener(view -> {
                // The description and toggle are not animated themselves; they copy the icon's
                // alpha on each frame.
                binding.descriptionText.setAlpha(view.getAlpha());
                binding.toggle.setAlpha(view.getAlpha());
            }).withEndAction(() -> {
                // Measured after the fade, once layout has placed both views; for example, icon
                // left 40 and toggle left 280 give a 240 px slide.
                int tranX = binding.toggle.getLeft() - binding.icon.getLeft();
                ViewCompat.animate(binding.icon).translationX(tranX)
                        .setDuration(swipeDuration)
                        .withEndAction(() -> {
                            binding.toggle.setChecked(true);
                            ViewCompat.animate(binding.icon).setDuration(fadeDuration).setUpdateListener(v -> {
                                binding.descriptionText.setAlpha(v.getAlpha());
                                binding.toggle.setAlpha(v.getAlpha());
                            }).alpha(0f).withEndAction(() -> {
                                // Keeps looping until cancelAnimation cancels the icon animator,
                                // since a cancelled animation does not run its end action.
                                startEntryAnimation();
                            }).setStartDelay(300).start();
                        }).start();
            }).start();
        }

        private void cancelAnimation() {
            ViewCompat.animate(binding.icon).cancel();
        }


        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // Back closes the overlay and consumes the event; other keys get normal dispatch.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                AccessibilityTipOverlay.getInstance().dismiss(getContext());
                return true;
            }
            return super.dispatchKeyEvent(event);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            startEntryAnimation();
            registerHomeKeyReceiver();
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            cancelAnimation();
            try {
                // Failures here, such as a receiver that was never registered, are printed and
                // ignored.
                getContext().unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private static class HomeKeyReceiver extends BroadcastReceiver {
            private final String reasonKey = "reason";
            private final String homeKeyValue = "homekey";
            private final String recentAppsValue = "recentapps";

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                    String reason = intent.getStringExtra(reasonKey);
                    if (reason != null) {
                        switch (reason) {
                            case homeKeyValue:
                            case recentAppsValue:
                                AccessibilityTipOverlay.getInstance().dismiss(App.getInstance());
                                break;
                        }
                    }
                }
            }
        }
    }
}
