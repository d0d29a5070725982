/*
 * Shows a borderless exit-confirmation fragment and passes the user's choice to an ExitListener.
 * The listener comes from showExitConfirm or, when none was set, from the context the fragment
 * attaches to. onCreateView inflates the binding and keeps it in a FragmentScopedHolder.
 * onViewCreated gives the binding an ExitCallback that dismisses first, then calls the listener
 * and logs an analytics event. onCreate records in AppSettings that the prompt was shown.
 */
package com.vellaria.speed.booster.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.ConfirmExitDialogBinding;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.common.BaseViewFragment;
import com.vellaria.speed.booster.util.AnalyticsLogger;
import com.vellaria.speed.booster.util.FragmentScopedHolder;

public class ExitConfirmDialog extends BaseViewFragment {

    /**
     * Created in onCreateView and read in onViewCreated, so onCreateView must run first or
     * getValue has nothing to return.
     */
    private FragmentScopedHolder<ConfirmExitDialogBinding> dialogPresenter;

    /**
     * Set by showExitConfirm before show, or by onAttach. It may stay null, and then button taps
     * only dismiss the dialog.
     */
    private ExitListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A listener passed to showExitConfirm wins; the attaching context is used only while the
        // field is still null.
        if (listener == null && context instanceof ExitListener) {
            listener = (ExitListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure to record the shown time is printed and ignored, so the dialog still opens.
        try {
            AppSettings.ShownTimePrefs.recordShown(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        ConfirmExitDialogBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.dialog_confirm_exit, container,
                false);

        dialogPresenter = new FragmentScopedHolder<>(this, binding);

        // Runs only when a dialog with a window exists; otherwise the root view is returned
        // without the title and background changes.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        }
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dialogPresenter.getValue().setViewModel(new ExitCallback() {
            @Override
            public void onExit() {
               // Dismissal comes before the listener call, so the dialog closes even if the
               // listener throws. The analytics event is logged only after onExit returns
               // normally.
               dismissAllowingStateLoss();
                try {
                    if (listener!= null){
                        listener.onExit();
                        AnalyticsLogger.logEventWithParam("\u9000\u51fa\u5f39\u7a97",
                                "\u70b9\u51fb", "Exit");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onConfirm() {
                // Same order as onExit: dismiss, then the listener, then the event, which is
                // skipped when the listener is null or throws.
                dismissAllowingStateLoss();
                try {
                    if (listener!= null){
                        listener.onConfirm();
                        AnalyticsLogger.logEventWithParam("\u9000\u51fa\u5f39\u7a97",
                                "\u70b9\u51fb", "OK");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Any exception from creating or showing the fragment is printed and swallowed, so the caller
     * gets no sign that nothing appeared.
     */
    public static void showExitConfirm(FragmentManager fm, ExitListener listener) {
        try {
            ExitConfirmDialog fragment = new ExitConfirmDialog();
            // The listener lives in a field, not in arguments; a fragment the system recreates
            // takes its activity instead when that is an ExitListener (onAttach).
            fragment.listener = listener;
            fragment.show(fm, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the host; it receives the choice after the dialog has already been dismissed.
     */
    public interface ExitListener {
        void onExit();
        void onConfirm();
    }

    /**
     * Given to the layout binding as its view model; the binding calls it on button taps.
     */
    public interface ExitCallback {
        void onExit();
        void onConfirm();
    }
}
