/*
 * Plays the rocket launch animation shown while memory is cleaned, then calls the finish listener.
 * onCreateView inflates the layout and caches its views. onActivityCreated starts three things at
 * once: up to eight top apps from MemoryViewModel fly up one by one as icons, the background
 * slides, and the rocket fires and lifts off. When lift-off ends, the fragment waits one second
 * and invokes the listener, which the host uses to leave the screen. Running animators and the
 * icon subscription are kept in fields so that onDestroy can stop them.
 */
package com.vellaria.speed.booster.ui.memory;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.rx.RxSchedulers;
import com.vellaria.speed.booster.ui.common.BackPressHandler;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.ui.common.OptimizeActivity;
import com.vellaria.speed.booster.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class RocketBoostFragment extends BaseLifecycleFragment implements BackPressHandler {

    /**
     * Called once the rocket has flown off, about 6 s after onActivityCreated: a 2500 ms delay, a
     * 2500 ms flight and a 1000 ms wait.
     */
    public interface OnFinishListener{
        void onFinish();
    }

    private OnFinishListener finishListener;
    private View rootView;

    /**
     * Set from getLifecycleActivity() in onActivityCreated and used to load the fire animation; it
     * is null before that.
     */
    private Context appContext;

    private ScrollView downsContainer;
    private LinearLayout down1Layout;
    private RelativeLayout rocketLayout;
    private ImageView rocketWarehouse;
    private ImageView centerFireView, leftFireView, rightFireView;
    private FrameLayout iconsContainer;
    private ConstraintLayout bgEndLayout;

    /**
     * iconIndex counts the icons added so far and is passed as addFlyingIcon's index; iconAngles
     * holds the possible final rotations in degrees.
     */
    private int iconIndex = 0, iconAngles[] = {60, 10, -30, 0};
    /**
     * Every flying icon's AnimatorSet is kept here so that cancelAnimations can stop it.
     */
    private ArrayList<Animator> animators = new ArrayList<>();

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private MemoryViewModel viewModel;

    /**
     * Disposed in onDestroy so that no icons are added after the views are gone.
     */
    private Disposable iconsDisposable;

    private void loadAppIcons(){
        viewModel = ViewModelProviders.of(getLifecycleActivity(), viewModelFactory).get(MemoryViewModel.class);
        // getTopApps is subscribed on the io scheduler, and icons are created on the main thread
        // after observeOn.
        iconsDisposable = viewModel.getTopApps()
                .subscribeOn(RxSchedulers.io())
                .flatMap(apps -> Observable.intervalRange(0, Math.min(8, apps.size()), 0, 200, TimeUnit.MILLISECONDS)
                                              .subscribeOn(RxSchedulers.io())
                                              .map(dur -> {
                                                 // Maps each tick of the counter to an app; e.g. 12
                                                 // apps give min(8, 12) = 8 ticks at 0, 200, …, 1400
                                                 // ms for the first eight apps, while an empty list
                                                 // gives a count of 0 and no icons.
                                                 return apps.get(dur.intValue());
                                              })
                        )
                .observeOn(RxSchedulers.mainThread())
                .subscribe(app -> {
                    try {
                        // Any exception while loading or adding the icon is printed, and only that
                        // icon is skipped.
                        addFlyingIcon(app.getApplicationInfo().loadIcon(getContext().getPackageManager()), iconIndex++);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });
    }

    private void cancelAnimations(){
        try {
            for (int i = 0 ; i < animators.size(); i++){
                Animator animator = animators.get(i);

                if(animator != null) {
                    // Listeners are removed before cancel because cancel also fires
                    // onAnimationEnd, which would otherwise touch icon views that are about to be
                    // removed.
                    animator.removeAllListeners();
                    animator.cancel();
                }
            }
            animators.clear();
            // Removes all icon views, including those left invisible after their flight.
            iconsContainer.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void startSlideAnimation(){
        // The slide distance is a 2800 dp height minus the screen height; e.g. at 3 px per dp on a
        // 1920 px screen, 8400 - 1920 = 6480 px.
        int yModifier = (DisplayUtils.dpToPx(getContext(), 2800) - DisplayUtils.getScreenHeight(getContext()));
        // The layer starts shifted up by that distance; the animation below moves it back down by
        // the same amount, so it ends drawn at offset 0.
        down1Layout.setTranslationY(-yModifier);

        TranslateAnimation ts1 = new TranslateAnimation(0, 0, 0, yModifier);
        ts1.setDuration(2500);
        // Runs for 2500 ms after a 2500 ms delay, the same timing as the rocket lift-off in
        // startFireAnimation.
        ts1.setStartOffset(2500);
        // fillAfter keeps the final drawn position, since a TranslateAnimation does not change the
        // view's real translation.
        ts1.setFillAfter(true);
        ts1.setInterpolator(new AccelerateInterpolator(3f));
        ts1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    downsContainer.setVisibility(View.INVISIBLE);
                    bgEndLayout.setVisibility(View.VISIBLE);
                    Animation fadeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_long);
                    // REVERSE with a repeat count of 1 plays the fade in and then back out once.
                    fadeAnimation.setRepeatMode(Animation.REVERSE);
                    fadeAnimation.setRepeatCount(1);
                    bgEndLayout.startAnimation(fadeAnimation);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Started through post plus a 100 ms delay; the end background is hidden right before, so
        // it appears only in the slide's end handler.
        downsContainer.post(() -> {
            try {
                downsContainer.postDelayed(() -> {
                    try {
                        bgEndLayout.setVisibility(View.INVISIBLE);
                        down1Layout.setVisibility(View.VISIBLE);
                        down1Layout.startAnimation(ts1);
                        // The same Animation instance drives both views, so they move in step.
                        rocketWarehouse.startAnimation(ts1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 100);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void startFireAnimation(){
        // One fire Animation is shared by all three flames, so the cancel in the lift-off end
        // handler stops them together.
        Animation fireAnimation = AnimationUtils.loadAnimation(appContext, R.anim.fire);
        centerFireView.startAnimation(fireAnimation);
        leftFireView.startAnimation(fireAnimation);
        rightFireView.startAnimation(fireAnimation);

        // Integer math multiplies before dividing; e.g. a 1080 × 1920 px screen gives 1920 -
        // 162000 / 360 = 1920 - 450 = 1470 px of lift.
        int yOffset = DisplayUtils.getScreenHeight(getContext()) -  150 * DisplayUtils.getScreenWidth(getContext())/ 360;
        TranslateAnimation ts = new TranslateAnimation(0, 0, 0, -yOffset);
        ts.setDuration(2500);
        ts.setStartOffset(2500);
        ts.setFillAfter(true);
        // A factor of 5 makes the rocket start slower and finish faster than the slide, which uses
        // 3.
        ts.setInterpolator(new AccelerateInterpolator(5f));
        ts.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fireAnimation.cancel();
                // The Handler binds to the looper of the thread running this callback, so onFinish
                // runs on that thread 1000 ms later.
                new Handler().postDelayed(()->{
                    try {
                        // The null check covers an instance that was not created through
                        // newInstance and so has no listener.
                        if(finishListener != null) finishListener.onFinish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 1000);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        rocketLayout.startAnimation(ts);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Assigned before the animations start because startFireAnimation loads its animation with
        // appContext.
        this.appContext = getLifecycleActivity();

        // The call order does not sequence anything; icons, slide and fire all start now and are
        // timed only by their own delays.
        loadAppIcons();
        startSlideAnimation();
        startFireAnimation();
    }

    @Override
    public boolean onBackPressed() {
        // Inside an OptimizeActivity the back press is consumed and an exit prompt is shown;
        // otherwise false leaves the press to the caller.
        if(getLifecycleActivity() instanceof OptimizeActivity){
            ((OptimizeActivity)getLifecycleActivity()).showOptimizeExitTip();
            return true;
        }

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_boost_optimize, container, false);

        try {
            // Toolbar failures are printed and ignored, so the view lookups below still run.
            Toolbar toolbar = rootView.findViewById(R.id.tool_bar);
            toolbar.setTitle("");

            getHostActivity().setSupportActionBar(toolbar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        downsContainer = rootView.findViewById(R.id.downsContainer);
        down1Layout = rootView.findViewById(R.id.down1);
        rocketLayout = rootView.findViewById(R.id.rocket);
        rocketWarehouse = rootView.findViewById(R.id.rocket_warehouse);
        centerFireView = rootView.findViewById(R.id.rocket_center_big_fire);
        leftFireView = rootView.findViewById(R.id.rocket_left_big_fire);
        rightFireView = rootView.findViewById(R.id.rocket_right_big_fire);
        iconsContainer = rootView.findViewById(R.id.container_icons);
        bgEndLayout = rootView.findViewById(R.id.layout_bg_end);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposed first so that no new icon is added while cancelAnimations clears the container.
        if(iconsDisposable != null) iconsDisposable.dispose();

        cancelAnimations();
        // bgEndLayout runs a view Animation rather than an Animator, so it is cleared separately.
        if(bgEndLayout != null) bgEndLayout.clearAnimation();
    }

    public static RocketBoostFragment newInstance(OnFinishListener listener) {
        RocketBoostFragment fragment = new RocketBoostFragment();
        // The listener lives only in this field and not in the arguments bundle, so it is not
        // restored if the system recreates the fragment.
        fragment.finishListener = listener;
        return fragment;
    }

    public void addFlyingIcon(Drawable drawable, int index){
         // The index is shifted by one and capped at 10; e.g. 0 becomes 1, 9 becomes 10, and 15
         // also becomes 10.
         index = (index + 1) > 10 ? 10 : (index +1);

         // Cycles placement by index: 1 gives 1, 2 gives 2, 3 gives 0, and the pattern repeats.
         int gravity = index % 3;

         ImageView icon = new ImageView(getContext());
         // A null drawable falls back to the app logo; if that is also null, no icon is added and
         // no animator is recorded.
         if(drawable != null){
             icon.setImageDrawable(drawable);
         }else {
             Drawable logo = getContext().getResources().getDrawable(R.drawable.icon_logo);
             if(logo == null){
                 return;
             }
             icon.setImageDrawable(logo);
         }

        int size = DisplayUtils.dpToPx(getContext(), 50);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);

        // Gravity 0 pins the icon to the bottom end corner, 1 to bottom center, and 2 to
        // CENTER_HORIZONTAL | START | BOTTOM.
        params.gravity = gravity == 0 ? Gravity.END | Gravity.BOTTOM :
                gravity == 1 ? Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM
                : Gravity.CENTER_HORIZONTAL | Gravity.START | Gravity.BOTTOM;

        iconsContainer.addView(icon, params);

        // Create an animator for the icon
        AnimatorSet animatorSet = new AnimatorSet();
        // Every icon starts tilted 30 degrees and rotates to one of the iconAngles.
        icon.setRotation(30);

        // nextInt(100) % 4 is always 0 to 3, so this local index always lands in iconAngles; it is
        // separate from the field counter.
        int iconIndex = new Random().nextInt(100) % iconAngles.length;
        int angle = iconIndex < iconAngles.length ? iconAngles[iconIndex] : iconAngles[0];
        ObjectAnimator rotate = ObjectAnimator.ofFloat(icon, "rotation", 30, angle);
        rotate.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(icon, "scaleX", 1, 0.5f);
        animatorX.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(icon, "scaleY", 1, 0.5f);
        animatorY.setInterpolator(new AccelerateInterpolator());

        // Lifts the icon by the container's measured height minus the icon size; e.g. 1500 - 150 =
        // 1350 px up.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(icon, "translationY", 0,
                -(iconsContainer.getMeasuredHeight() - size));
        translationY.setInterpolator(new AccelerateInterpolator());

        // Half the free width, e.g. (1080 - 150) / 2 = 465 px; gravity 1 stays in place, gravity 2
        // moves right by this amount and gravity 0 moves left.
        int xOffset = (iconsContainer.getMeasuredWidth() - size)/2;
        ObjectAnimator translationX;
        if(gravity == 1){
            translationX = ObjectAnimator.ofFloat(icon, "translationX", 0, 0);
        }else if(gravity == 2){
            translationX = ObjectAnimator.ofFloat(icon, "translationX", 0, xOffset);

        }else {
            translationX = ObjectAnimator.ofFloat(icon, "translationX", 0, -xOffset);
        }
        translationX.setInterpolator(new AccelerateInterpolator());

        // All five animators play together over 600 ms, shrinking the icon to half scale on the
        // way.
        animatorSet.setDuration(600);
        animatorSet.play(rotate).with(translationY).with(translationX).with(animatorX).with(animatorY);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The finished icon is only hidden; it stays in the container until
                // cancelAnimations removes it.
                icon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        animatorSet.start();

        animators.add(animatorSet);
    }
}
