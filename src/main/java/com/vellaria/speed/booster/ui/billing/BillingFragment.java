/*
 * Shows the paid-plan offer with two plan cards: footerLayout is the yearly plan (selectedPlan 0)
 * and contentLayout the forever plan (selectedPlan 1). A purchase button appears either as
 * headerLayout in the content or as frameContainer, depending on scroll position. Prices, trial
 * days and purchases all go through the BillingManager singleton. selectedPlan is the state the
 * card listeners share with the purchase button. Two dividers pulse from onStart until onDestroy,
 * and the terms text and privacy link are filled in when the view is created.
 */
package com.vellaria.speed.booster.ui.billing;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppConfig;
import com.vellaria.speed.booster.billing.BillingManager;
import com.vellaria.speed.booster.databinding.FragmentBillingBinding;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.util.DisplayUtils;

import java.util.Locale;

public class BillingFragment extends BaseLifecycleFragment {

    private FragmentBillingBinding binding;
    /**
     * Defaults to 0, so pressing the purchase button before any card is tapped buys the yearly
     * plan.
     */
    private int selectedPlan = 0;
    /**
     * Built on the first onStart and reused; later onStart calls restart the same set.
     */
    private AnimatorSet pulseAnimator;

    public static BillingFragment newInstance() {
        return new BillingFragment();
    }

    private void startPulseAnimation() {
        if (pulseAnimator == null) {
            pulseAnimator = new AnimatorSet();
            
            // Each of the four animators shrinks its view to 95% and back over 1000 ms and repeats
            // forever. playTogether runs them in step, so both dividers pulse as one.
            ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(binding.topDivider, "scaleX", 1f, 0.95f, 1f);
            scaleX1.setDuration(1000);
            scaleX1.setRepeatCount(ValueAnimator.INFINITE);
            scaleX1.setInterpolator(new AccelerateDecelerateInterpolator());
            
            ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(binding.topDivider, "scaleY", 1f, 0.95f, 1f);
            scaleY1.setDuration(1000);
            scaleY1.setRepeatCount(ValueAnimator.INFINITE);
            scaleY1.setInterpolator(new AccelerateDecelerateInterpolator());
            
            ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(binding.bottomDivider, "scaleX", 1f, 0.95f, 1f);
            scaleX2.setDuration(1000);
            scaleX2.setRepeatCount(ValueAnimator.INFINITE);
            scaleX2.setInterpolator(new AccelerateDecelerateInterpolator());
            
            ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(binding.bottomDivider, "scaleY", 1f, 0.95f, 1f);
            scaleY2.setDuration(1000);
            scaleY2.setRepeatCount(ValueAnimator.INFINITE);
            scaleY2.setInterpolator(new AccelerateDecelerateInterpolator());

            pulseAnimator.playTogether(scaleX1, scaleY1, scaleX2, scaleY2);
        }
        pulseAnimator.start();
    }

    private void stopPulseAnimation() {
        // Any exception from cancel is only printed, so onDestroy still reaches the base call.
        try {
            if (pulseAnimator != null) {
                pulseAnimator.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (FragmentBillingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_billing, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Cancelled here because the animators repeat forever and would otherwise keep updating
        // the bound dividers.
        stopPulseAnimation();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        startPulseAnimation();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // offset is the header's top relative to the viewport. With header top 1200, frame top
            // 900 and scrollY 400, offset is 800 ≤ 900, so the frame is removed and the header
            // shown. At scrollY 200, offset is 1000, so the frame stands in and the header goes
            // INVISIBLE, which keeps its space in the scroll content.
            int offset = binding.headerLayout.getTop() - binding.scrollView.getScrollY();
            if (offset <= binding.frameContainer.getTop()) {
                binding.frameContainer.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.frameContainer.setVisibility(View.VISIBLE);
                binding.headerLayout.setVisibility(View.INVISIBLE);
            }
        });

        binding.headerLayout.post(() -> {
            if (getContext() != null && binding != null) {
                // Sets the initial state after layout. frameTop is the screen height less 20 dp
                // less the header's bottom. With a 1920 px screen, 20 dp as 60 px and a header
                // bottom of 2000, frameTop is -140, so the frame is shown in place of the
                // off-screen header.
                int frameTop = DisplayUtils.getScreenHeight(getContext()) - DisplayUtils.dp2px(getContext(), 20) - binding.headerLayout.getBottom();
                binding.frameContainer.setVisibility(frameTop < 0 ? View.VISIBLE : View.INVISIBLE);
                binding.headerLayout.setVisibility(frameTop < 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });

        // Buys whichever plan is selected. The header and the frame share this listener.
        View.OnClickListener subscribeListener = v -> {
            if (selectedPlan == 0) {
                BillingManager.getInstance().purchaseYearly(getLifecycleActivity());
            } else {
                BillingManager.getInstance().purchaseForever(getLifecycleActivity());
            }
        };
        binding.headerLayout.setOnClickListener(subscribeListener);
        binding.frameContainer.setOnClickListener(subscribeListener);

        // A value of 0 means no trial: the trial line is hidden and the trial sentence is left out
        // of the terms.
        int trialDays = BillingManager.getInstance().getFreeTrialDays();

        // footnoteText belongs to the yearly card and titleText to the forever card, matching the
        // colours the card listeners swap.
        binding.footnoteText.setText(String.format(Locale.getDefault(), getString(R.string.price_year_format), BillingManager.getInstance().getYearlyPrice()));
        binding.titleText.setText(String.format(Locale.getDefault(), getString(R.string.price_forever_format), BillingManager.getInstance().getForeverPrice()));

        if (trialDays == 0) {
            binding.descriptionText.setVisibility(View.GONE);
        } else {
            binding.descriptionText.setText(String.format(Locale.getDefault(), getString(R.string.try_free_format), trialDays));
        }

        binding.footerLayout.setOnClickListener(view1 -> {
            // Tapping a card highlights it and starts that plan's purchase at once. iconRight and
            // footnoteText mark the yearly card.
            binding.footerLayout.setBackgroundResource(R.drawable.btn_pro_selected);
            binding.contentLayout.setBackgroundResource(R.drawable.btn_pro_unselected);

            binding.iconRight.setImageResource(R.drawable.icon_pro_selected);
            binding.iconLeft.setImageResource(R.drawable.icon_pro_unselected);

            binding.footnoteText.setTextColor(getResources().getColor(R.color.colorBlue));
            binding.titleText.setTextColor(getResources().getColor(R.color.transparent_60p));

            selectedPlan = 0;
            BillingManager.getInstance().purchaseYearly(getLifecycleActivity());
        });

        // Mirrors the yearly listener with the selected and unselected resources swapped.
        binding.contentLayout.setOnClickListener(view1 -> {
            binding.footerLayout.setBackgroundResource(R.drawable.btn_pro_unselected);
            binding.contentLayout.setBackgroundResource(R.drawable.btn_pro_selected);

            binding.iconRight.setImageResource(R.drawable.icon_pro_unselected);
            binding.iconLeft.setImageResource(R.drawable.icon_pro_selected);

            binding.footnoteText.setTextColor(getResources().getColor(R.color.transparent_60p));
            binding.titleText.setTextColor(getResources().getColor(R.color.colorBlue));

            selectedPlan = 1;
            BillingManager.getInstance().purchaseForever(getLifecycleActivity());
        });

        // Joins five tip strings with spaces. When there is a trial, the formatted trial sentence
        // is inserted as the second part, giving six.
        String description = String.format(Locale.getDefault(), "%s %s %s %s %s", getString(R.string.subscription_tips_1),
                getString(R.string.subscription_tips_3),
                getString(R.string.subscription_tips_4),
                getString(R.string.subscription_tips_5),
                getString(R.string.subscription_tips_6)
        );

        if (trialDays != 0) {
            description = String.format(Locale.getDefault(), "%s %s %s %s %s %s", getString(R.string.subscription_tips_1),
                    String.format(Locale.getDefault(), getString(R.string.subscription_tips_2), trialDays),
                    getString(R.string.subscription_tips_3),
                    getString(R.string.subscription_tips_4),
                    getString(R.string.subscription_tips_5),
                    getString(R.string.subscription_tips_6)
            );
        }

        // The joined text is parsed as HTML, so the tip strings may carry markup.
        binding.negativeButton.setText(Html.fromHtml(description));

        // setPaintFlags replaces the view's existing paint flags with just underline and
        // anti-aliasing.
        binding.subtitleText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        binding.subtitleText.setOnClickListener(v -> DisplayUtils.openUrl(getContext(), AppConfig.PRIVACY_POLICY_URL));
    }
}
