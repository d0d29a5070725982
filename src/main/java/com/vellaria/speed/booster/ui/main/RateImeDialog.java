/*
 * Rating dialog with five star buttons. Picking one to four stars keeps the first page and shows
 * the feedback actions, while picking five hides that page and shows the store-rating actions.
 * Every button reports to a RateListener and the dialog does not dismiss itself, so closing is up
 * to the listener. Build it through create, which sets up the window and content and then calls
 * initViews.
 */
package com.vellaria.speed.booster.ui.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vellaria.anticleaner.R;

public class RateImeDialog extends Dialog {

    private ViewGroup firstPage;

    private TextView titleView;
    private TextView resultView;

    private ViewGroup starLayout;
    private TextView star1;
    private TextView star2;
    private TextView star3;
    private TextView star4;
    private TextView star5;

    private ViewGroup otherActions;
    private TextView feedbackCancel;
    private TextView feedbackOk;

    private ViewGroup rateToStore;
    private TextView fiveCancel;
    private TextView fiveOk;

    private ImageView closeButton;

    /**
     * Holds the last picked star count, from 1 to 5, or 0 before any star is tapped. The feedback
     * OK button reads it.
     */
    private int selectedStars = 0;

    private float scale;

    /**
     * Receives every button action. It may be null, and each handler checks it before calling.
     */
    RateListener listener;


    public RateImeDialog(@NonNull Context context) {
        super(context);
    }


    /**
     * Order matters here: FEATURE_NO_TITLE must be requested before setContentView, and initViews
     * must follow setContentView so that findViewById finds the inflated views.
     */
    public static RateImeDialog create(Context context, RateListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RateImeDialog dialog = new RateImeDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(dialog.getWindow() != null) {
            // A transparent window background lets the layout draw its own shape without the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        }

        // Inflated with a null parent, so the root's own layout params are replaced by the
        // WRAP_CONTENT ones passed next.
        View layout = inflater.inflate(R.layout.rate_feedback_dialog, null);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        // Back and outside touches cannot close it, so closing goes through the buttons and the
        // listener.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.listener = listener;

        dialog.initViews();

        return dialog;
    }


    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {

        firstPage = findViewById(R.id.rate_first);

        titleView = findViewById(R.id.rate_title);
        resultView = findViewById(R.id.rate_result);

        starLayout = findViewById(R.id.rate_dialog_star_layout);
        star1 = findViewById(R.id.rate_dialog_star_1);
        star2 = findViewById(R.id.rate_dialog_star_2);
        star3 = findViewById(R.id.rate_dialog_star_3);
        star4 = findViewById(R.id.rate_dialog_star_4);
        star5 = findViewById(R.id.rate_dialog_star_5);

        otherActions = findViewById(R.id.other_actions);
        feedbackCancel = findViewById(R.id.feedback_cancel);
        feedbackOk = findViewById(R.id.feedback_ok);

        rateToStore = findViewById(R.id.rate_to_store);
        fiveCancel = findViewById(R.id.five_cancel);
        fiveOk = findViewById(R.id.five_ok);

        closeButton = findViewById(R.id.rate_close);

        // The string resource is parsed as HTML, so any markup in it is rendered instead of shown
        // as tags.
        titleView.setText(Html.fromHtml(getContext().getResources().getString(R.string.rate_title)));

        feedbackCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the click unless this button itself is VISIBLE. The check reads only the
                // button's own visibility, not its parents'.
                if(v.getVisibility() != View.VISIBLE) {
                    return;
                }
                // The button is disabled before the listener is notified, so a quick second tap
                // cannot report twice.
                v.setEnabled(false);
                if (listener != null) {
                    listener.onFeedbackCancel();
                }
            }
        });
        feedbackOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getVisibility() != View.VISIBLE) {
                    return;
                }
                // With no star chosen, the button stays enabled so the user can pick a star and
                // press again. onStarSelected still receives 0 in that case.
                if (selectedStars > 0) {
                    v.setEnabled(false);
                }
                if (listener != null) {
                    listener.onStarSelected(selectedStars);
                }
            }
        });
        fiveCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getVisibility() != View.VISIBLE) {
                    return;
                }
                v.setEnabled(false);
                if (listener != null) {
                    listener.onRateLater();
                }
            }
        });
        fiveOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getVisibility() != View.VISIBLE) {
                    return;
                }
                if (selectedStars > 0) {
                    v.setEnabled(false);
                }
                if (listener != null) {
                    listener.onRateConfirm();
                }
            }
        });

        // All five stars share one listener, which tells them apart by object identity.
        star1.setOnClickListener(starClickListener);
        star2.setOnClickListener(starClickListener);
        star3.setOnClickListener(starClickListener);
        star4.setOnClickListener(starClickListener);
        star5.setOnClickListener(starClickListener);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once, so onClose fires at most once for this dialog.
                v.setEnabled(false);
                if (listener != null) {
                    listener.onClose();
                }
            }
        });

    }

    /**
     * Maps the tapped star to a count, redraws through updateStars, then records the count. A view
     * that is none of the five changes nothing.
     */
    private View.OnClickListener starClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == star1) {
                updateStars(1);
                selectedStars = 1;
            } else if (view == star2) {
                updateStars(2);
                selectedStars = 2;
            } else if (view == star3) {
                updateStars(3);
                selectedStars = 3;
            } else if (view == star4) {
                updateStars(4);
                selectedStars = 4;
            } else if (view == star5) {
                updateStars(5);
                selectedStars = 5;
            }

        }
    };


    /**
     * Lights stars 1 through position, dims the rest and sets the matching result text, then
     * switches pages. For example, position 3 lights three stars, hides the title and shows the
     * result text and feedback actions, while position 5 hides the whole first page and shows
     * rateToStore. A value outside 1 to 5 leaves the stars and text alone but still takes the
     * non-five branch.
     */
    private void updateStars(int position) {
        switch (position) {
            case 1:
                star1.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star2.setBackgroundResource(R.drawable.rate_dialog_star_off);
                star3.setBackgroundResource(R.drawable.rate_dialog_star_off);
                star4.setBackgroundResource(R.drawable.rate_dialog_star_off);
                star5.setBackgroundResource(R.drawable.rate_dialog_star_off);
                resultView.setText(getContext().getResources().getText(R.string.rate_dialog_1_stars_txt));
                break;
            case 2:
                star1.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star2.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star3.setBackgroundResource(R.drawable.rate_dialog_star_off);
                star4.setBackgroundResource(R.drawable.rate_dialog_star_off);
                star5.setBackgroundResource(R.drawable.rate_dialog_star_off);
                resultView.setText(getContext().getResources().getText(R.string.rate_dialog_2_stars_txt));
                break;
            case 3:
                star1.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star2.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star3.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star4.setBackgroundResource(R.drawable.rate_dialog_star_off);
                star5.setBackgroundResource(R.drawable.rate_dialog_star_off);
                resultView.setText(getContext().getResources().getText(R.string.rate_dialog_3_stars_txt));
                break;
            case 4:
                star1.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star2.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star3.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star4.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star5.setBackgroundResource(R.drawable.rate_dialog_star_off);
                resultView.setText(getContext().getResources().getText(R.string.rate_dialog_4_stars_txt));
                break;
            case 5:
                star1.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star2.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star3.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star4.setBackgroundResource(R.drawable.rate_dialog_star_on);
                star5.setBackgroundResource(R.drawable.rate_dialog_star_on);
                resultView.setText(getContext().getResources().getText(R.string.rate_dialog_5_stars_txt));
                break;
        }

        if (position == 5) {
            firstPage.setVisibility(View.GONE);
            rateToStore.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps rateToStore's space reserved in the layout, unlike the GONE used for
            // firstPage above.
            rateToStore.setVisibility(View.INVISIBLE);

            firstPage.setVisibility(View.VISIBLE);

            // The hidden title and the cleared paddings are never restored, so they stay that way
            // if five stars are picked later.
            titleView.setVisibility(View.INVISIBLE);
            titleView.setPadding(0, 0, 0, 0);

            starLayout.setPadding(0, 0, 0, 0);

            resultView.setVisibility(View.VISIBLE);
            otherActions.setVisibility(View.VISIBLE);

        }
    }



    /**
     * Callbacks for each dialog action. onStarSelected gets the current count, which can be 0.
     */
    public interface RateListener {
        void onClose();
        void onStarSelected(int stars);
        void onRateLater();
        void onRateConfirm();
        void onFeedbackCancel();
    }
}
