/*
 * A full-screen, non-cancelable gift dialog that streams confetti and waits for a native ad, then
 * pops the ad panel in, or fades out and closes itself if no ad arrives in time. onCreate builds
 * the inner GiftShowController, onViewCreated wires the views, confetti and ad callback, and
 * onActivityCreated starts the controller's RxJava timers; onDestroyView disposes them. The
 * controller and the fragment share the refresh button, the ad views and the dismissing flag. Both
 * timers deliver on the Android main thread.
 */
package com.vellaria.speed.booster.ui.main;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vellaria.ad.view.NativeView;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.util.AnalyticsLogger;
import com.vellaria.speed.booster.util.MemoryUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.KonfettiView;

public class GiftShowDialogFragment extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "GiftShowFragment";

    private KonfettiView confettiView;
    private GiftShowController controller;
    private NativeView nativeView;
    private View refreshButton;
    private View adContainer;
    private View adRoot;
    /**
     * Set by fadeOutAndDismiss so that a second timeout path cannot queue a second fade and
     * dismiss.
     */
    private boolean dismissing = false;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        try{
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if(window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.dimAmount = 0.0f;
                window.setAttributes(lp);
                window.setGravity(Gravity.CENTER);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The timers start only here, after the views and the ad callback exist, so the 3 and 5
        // second windows are measured from this point.
        controller.start();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsLogger.logEvent("打开礼物界面");
        // Back presses and outside touches do not close the dialog; only the close button or the
        // timeout path does.
        setCancelable(false);
        confettiView = view.findViewById(R.id.konfetti_view);
        view.findViewById(R.id.btn_close).setOnClickListener(this);
        refreshButton = view.findViewById(R.id.btn_refresh);
        adContainer = view.findViewById(R.id.ly_ad_container);
        adRoot = view.findViewById(R.id.ly_ad_root);
        refreshButton.setOnClickListener(this);


        // Emits from a line running from 50 left of the screen to 50 past its width, 50 above the
        // top, in every direction, at 100 particles per second for 4 seconds; each particle lives
        // 2 seconds and fades out.
        confettiView.build()
                .addColors(new int[] {
                        Color.parseColor("#fe951c"),
                        Color.parseColor("#32be1e"),
                        Color.parseColor("#6888e7"),
                        Color.parseColor("#2ac8b2")
                })
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(new nl.dionsegijn.konfetti.models.Shape[] { nl.dionsegijn.konfetti.models.Shape.RECT, nl.dionsegijn.konfetti.models.Shape.CIRCLE })
                .addSizes(new nl.dionsegijn.konfetti.models.Size[] { new nl.dionsegijn.konfetti.models.Size(12, 5f) })
                .setPosition(-50f, MemoryUtil.getScreenWidth(getContext()) + 50f, -50f, -50f)
                .streamFor( 100, 4000L);

        nativeView = view.findViewById(R.id.native_view);
        // This callback is the only route into controller.onAdShown, which both feeds the show
        // timer and re-enables refresh.
        nativeView.setCallback(new NativeView.CallbackAdapter() {
            @Override
            public void onFirstShowAd() {
                controller.onAdShown();
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new GiftShowController();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_git_show, container, false);
    }

    @Override
    public void onDestroyView() {

        // Disposing the timers here stops them from touching views or dismissing after the view is
        // gone.
        if(controller != null) {
            controller.stop();
            controller = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_close:
                dismissAllowingStateLoss();
                break;
            case R.id.btn_refresh:
                // The button stays disabled and spinning until an ad callback arriving after the
                // panel is open calls enableRefresh.
                refreshButton.setEnabled(false);
                startSpin();
                nativeView.requestForce();
                break;
        }
    }

    /**
     * Undoes the refresh-click state: re-enables the button and halts the spin.
     */
    private void enableRefresh(){
        refreshButton.setEnabled(true);
        stopSpin();
    }

    private void showAdContainer(){
        adRoot.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        adContainer.setScaleX(0f);
        adContainer.setScaleY(0f);
        // The panel grows from zero to full size over 300 ms.
        ViewCompat.animate(adContainer).scaleX(1f).scaleY(1f).setDuration(300).start();
    }

    private void startSpin(){
        // Each 700 ms turn starts the next one from its end action, so the spin loops until
        // stopSpin cancels it or the fragment loses its context or detaches.
        if (getContext() == null || isDetached()) return;
        ViewCompat.animate(refreshButton)
                .rotationBy(360f)
                .setInterpolator(new LinearInterpolator())
                .setDuration(700)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        startSpin();
                    }
                }).start();
    }

    private void stopSpin(){
        // Cancelling mid-turn leaves a partial angle, so the rotation is reset to 0.
        ViewCompat.animate(refreshButton).cancel();
        refreshButton.setRotation(0f);
    }

    public static void showOnce(FragmentManager fm){
        try{
            // Skips only when a dialog with this tag is already visible; otherwise it shows a new
            // one, and any exception from the lookup or from show is printed and swallowed.
            Fragment fragment = fm.findFragmentByTag(TAG);
            if(fragment != null && fragment.isVisible()){
                return;
            }

            GiftShowDialogFragment giftFragment = new GiftShowDialogFragment();
            giftFragment.show(fm, TAG);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Owns the RxJava timers and the two flags that decide whether the ad panel opens or the
     * dialog times out.
     */
    private class GiftShowController{
        private CompositeDisposable disposables = new CompositeDisposable();

        /**
         * Turns true on the first ad callback and never goes back; the 5 second timer checks it.
         */
        private boolean adShown = false;

        /**
         * Stays true until the panel has been shown; after that, ad callbacks re-enable refresh
         * instead.
         */
        private boolean pendingShow = true;

        /**
         * Receives one item per ad callback, but the zip only ever consumes the first.
         */
        public PublishSubject<Boolean> showSubject = PublishSubject.create();


        private void scheduleTimers(){

            // zip pairs the first ad signal with the single 3 second timer tick, so the panel
            // opens at whichever comes later: an ad at 1.2 s shows it at 3 s, and an ad at 4 s
            // shows it at 4 s. Once that pair is emitted the timer is finished, so zip completes
            // and later signals are ignored; errors are swallowed.
            addDisposable(showSubject.zipWith(Observable.timer(3000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()), (s, aLong) -> (true))
                    .subscribe(o -> {
                        if(pendingShow){
                            showAdContainer();
                            pendingShow = false;
                        }
                    }, e->{}));

            // Timeout: if no ad callback has arrived by 5 seconds, the dialog fades and closes; an
            // ad at 4.5 s prevents this.
            addDisposable(Observable.timer(5000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(aLong->{
                        if(!adShown){
                            fadeOutAndDismiss();
                        }
                    }, e->{}));

        }

        private void addDisposable(Disposable disposable){
            disposables.add(disposable);
        }

        private void clearDisposables(){
            if(disposables != null){
                disposables.dispose();
            }
        }

        private void start() {
            scheduleTimers();
        }

        private void onAdShown(){
            adShown = true;
            // Pushing to the subject is what lets the zip fire and open the panel.
            showSubject.onNext(true);

            // On the first callback pendingShow is still true, so the refresh state is left alone;
            // a callback after the panel is open stops the spin and re-enables the button.
            if(!pendingShow) {
                enableRefresh();
            }
        }

        private void stop(){
            // Disposing the CompositeDisposable cancels both timers, and any disposable added to
            // it afterwards is disposed at once.
            clearDisposables();
        }

    }

    private void fadeOutAndDismiss(){
        // Makes repeated calls a no-op once a fade is under way.
        if(dismissing){
            return;
        }
        dismissing = true;
        // Only the confetti layer fades, over 500 ms, before the dialog is dismissed, with state
        // loss allowed.
        ViewCompat.animate(confettiView).alpha(0f).setDuration(500).withEndAction(new Runnable() {
            @Override
            public void run() {
                dismissAllowingStateLoss();
            }
        });
    }

}
