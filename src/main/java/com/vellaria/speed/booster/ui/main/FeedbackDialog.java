/*
 * Shows the rating dialog built by RateImeDialog and turns each choice into an analytics event
 * plus an action. onStarSelected opens an email chooser and records a feedback mark, onRateConfirm
 * opens the market URL and records a five-star mark, and the other choices only close. onCreate
 * records a mark through AppSettings.RatePrefs. onCreateDialog also wires the back key and cancel
 * so every path dismisses with state loss allowed.
 */
package com.vellaria.speed.booster.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.vellaria.speed.booster.AppConfig;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.util.AnalyticsLogger;
import com.vellaria.speed.booster.util.DisplayUtils;
import com.wang.avi.R;

public class FeedbackDialog extends AppCompatDialogFragment {
    /**
     * Any failure to create or show the dialog is printed and swallowed.
     */
    public static void showFeedbackDialog(FragmentManager fm) {
        try {
            FeedbackDialog fragment = new FeedbackDialog();
            fragment.show(fm, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds an ACTION_SEND intent of type message/rfc822 with a fixed recipient, a subject made
     * from the app name and an empty body, then shows a chooser. Any failure is printed and
     * ignored.
     */
    public void sendFeedbackEmail() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT,
                    "Feedback for " + getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, "");
            intent.setType("message/rfc822");
            getContext().startActivity(Intent.createChooser(intent, "Choose an Email client :"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSettings.RatePrefs.markRateMe(getContext());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Each listener method logs its event first and ends by dismissing the fragment.
        Dialog dialog = RateImeDialog.create(getContext(), new RateImeDialog.RateListener() {
            @Override
            public void onStarSelected(int stars) {
                AnalyticsLogger.logEventWithParam("\u65b0\u7248\u8bc4\u4ef7dialog", "k_1-4\u661f",
                        "\u5e94\u7528\u5185\u53cd\u9988");


                sendFeedbackEmail();

                // Recorded after sendFeedbackEmail returns, which also happens when sending
                // failed, because that method catches its own errors.
                AppSettings.RatePrefs.markRateFeedback(getContext());
                dismissAllowingStateLoss();
            }

            @Override
            public void onFeedbackCancel() {
                AnalyticsLogger.logEventWithParam("\u65b0\u7248\u8bc4\u4ef7dialog", "k_1-4\u661f",
                        "\u4e0d\u53cd\u9988");
                dismissAllowingStateLoss();

            }

            @Override
            public void onRateLater() {
                AnalyticsLogger.logEventWithParam("\u65b0\u7248\u8bc4\u4ef7dialog", "k_5\u661f",
                        "\u4e0d\u53bb\u5546\u5e97");
                dismissAllowingStateLoss();
            }

            @Override
            public void onRateConfirm() {
                AnalyticsLogger.logEventWithParam("\u65b0\u7248\u8bc4\u4ef7dialog", "k_5\u661f",
                        "\u53bb\u5546\u5e97");

                DisplayUtils.openUrl(getContext(), AppConfig.MARKET_URL);
                // The five-star mark is written after openUrl, then the dialog closes.
                AppSettings.RatePrefs.markRateFiveStar(getContext());
                dismissAllowingStateLoss();

            }

            @Override
            public void onClose() {
                AnalyticsLogger.logEventWithParam("\u65b0\u7248\u8bc4\u4ef7dialog",
                        "\u70b9\u51fb\u6309\u94ae", "\u76f4\u63a5\u5173\u95ed");
                dismissAllowingStateLoss();
            }
        });

        // Back is acted on at ACTION_UP: it dismisses, runs onCancel and consumes the event. The
        // key-down and all other keys return false and get the dialog's default handling.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {

            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && (event.getAction() == KeyEvent.ACTION_UP)) {
                dismissAllowingStateLoss();
                onCancel(dialog1);
                return true;
            }
            return false;
        });
        // Any cancel of the dialog also dismisses the fragment, keeping the fragment and the
        // dialog in step.
        dialog.setOnCancelListener(dialog12 -> {

            dismissAllowingStateLoss();

        });


        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both window calls share one try, so if requestWindowFeature throws, the transparent
        // background is skipped as well.
        try {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
