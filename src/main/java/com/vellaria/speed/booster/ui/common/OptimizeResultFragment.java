/*
 * Shows a fixed result screen with a headline, a description, a feedback button and a
 * BigAdFragment hosted in the ad container. onViewCreated reads the texts from the arguments and
 * adds the ad fragment; onActivityCreated, which runs after it, sets the toolbar title and starts
 * a zoom-in of the result block. When the zoom ends the ad refreshes, the container becomes
 * visible and, once laid out, slides up from below into place, after which the ad fragment plays
 * its entry animation.
 */
package com.vellaria.speed.booster.ui.common;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.OptimizeResultBinding;
import com.vellaria.speed.booster.ui.main.FeedbackDialog;

/**
 * 优化结果页
 */
public class OptimizeResultFragment extends BaseLifecycleFragment {

    /**
     * Set in onCreateView; every other method expects it to be there.
     */
    OptimizeResultBinding binding;

    private String title;
    private String headline;
    private String description;
    private BigAdFragment adFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_optimize_result, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setupToolbar must follow onViewCreated, which is where title is read from the arguments.
        setupToolbar();
        startZoomIn();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an arguments bundle all three texts stay null, which the text views show as
        // empty.
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            headline = args.getString("headline");
            description = args.getString("description");
        }
        binding.tvHeadline.setText(headline);
        binding.tvDescription.setText(description);
        binding.btnFeedback.setOnClickListener(v -> {
            try {
                // Any failure showing the dialog is caught and printed instead of ending the click
                // handler with an exception.
                FeedbackDialog.showFeedbackDialog(getFragmentManager());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        try {
            // Added through the child fragment manager, so the ad fragment follows this fragment's
            // lifecycle; a failure is caught, and slideInAdContainer checks adFragment for null.
            adFragment = BigAdFragment.newInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.ad_container, adFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 结果页加载动画
     */
    private void startZoomIn() {
        Animation zoomIn = AnimationUtils.loadAnimation(getContext(), R.anim.top_zoom_in);
        // Only the end of the zoom is used: it starts the ad container's slide-in.
        zoomIn.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                slideInAdContainer();
            }
        });
        binding.layoutResult.startAnimation(zoomIn);

    }

    /**
     * 设置自定义 ToolBar
     */
    private void setupToolbar() {
        try {
            binding.toolbar.setTitle("");
            binding.tvTitle.setText(title);
            getHostActivity().setSupportActionBar(binding.toolbar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Texts are passed in the arguments bundle so they are kept when the fragment is recreated.
     */
    public static OptimizeResultFragment newInstance(String title, String headline, String desc) {
        Bundle bundle = new Bundle();
        OptimizeResultFragment fragment = new OptimizeResultFragment();
        bundle.putString("title", title);
        bundle.putString("headline", headline);
        bundle.putString("description", desc);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Refreshes the ad, makes the container visible and waits for a layout pass so its height is
     * known before sliding.
     */
    private void slideInAdContainer() {
        if (adFragment != null) {
            adFragment.refreshAd();
        }
        binding.adContainer.setVisibility(View.VISIBLE);
        binding.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // A detached fragment skips the slide.
                if (isDetached()) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The listener removes itself on its first run through the root view's tree
                    // observer, using the method the running API level offers.
                    binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // Starts the container one full height below its place and moves it to 0 over 1 s;
                // a 250 px container starts at translationY 250.
                binding.adContainer.setTranslationY(binding.adContainer.getHeight());
                ViewCompat.animate(binding.adContainer)
                        .translationY(0.0f)
                        .setDuration(1000L).withEndAction(() -> {
                    if (adFragment != null) {
                        adFragment.playEntryAnimation();
                    }
                }).start();
            }
        });
    }

}
