/*
 * Shows a two-button dialog with an optional message and reports the user's choice to an
 * ExitDialogListener at most once. show passes the message through the arguments and the listener
 * directly. When no listener is set by onAttach, the parent fragment and then the host activity
 * are used, if they implement the interface. Both buttons go through a CommonActions presenter set
 * on the binding. A cancel by back or by an outside touch arrives through onCancel.
 */
package com.vellaria.speed.booster.ui.common;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.vellaria.speed.booster.databinding.DialogExitBinding;

/**
 * Asks whether to leave a scan or an optimisation that is still running. Confirm leaves; cancel
 * (button or back) stays.
 */
public class ExitDialog extends AppCompatDialogFragment {

    private static final String TAG = "ExitDialog";
    private static final String KEY_MESSAGE = "message";

    /**
     * What the dialog's two buttons do (the binding's presenter).
     */
    public interface CommonActions {
        void onConfirm();

        void onCancel();
    }

    public interface ExitDialogListener {
        void onConfirm();

        void onCancel();
    }

    private ExitDialogListener listener;

    public static void show(FragmentManager fragmentManager, ExitDialogListener listener, @StringRes int messageRes) {
        ExitDialog dialog = new ExitDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_MESSAGE, messageRes);
        dialog.setArguments(args);
        // The listener is held only in this field and not in the arguments, so a recreated dialog
        // gets one back only through onAttach.
        dialog.listener = listener;
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (listener == null) {
            if (getParentFragment() instanceof ExitDialogListener) {
                listener = (ExitDialogListener) getParentFragment();
            } else if (context instanceof ExitDialogListener) {
                listener = (ExitDialogListener) context;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogExitBinding binding = DialogExitBinding.inflate(inflater, container, false);
        // Zero means no message was given, and the layout's own text stays.
        int messageRes = getArguments() != null ? getArguments().getInt(KEY_MESSAGE) : 0;
        if (messageRes != 0) {
            binding.messageView.setText(messageRes);
        }
        binding.setPresenter(new CommonActions() {
            @Override
            public void onConfirm() {
                // The listener is cleared before the dismissal and the callback, so a later cancel
                // finds nothing to report and confirm fires at most once.
                ExitDialogListener current = listener;
                listener = null;
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state.
                dismissAllowingStateLoss();
                if (current != null) {
                    current.onConfirm();
                }
            }

            @Override
            public void onCancel() {
                dismissAllowingStateLoss();
                notifyCancel();
            }
        });
        return binding.getRoot();
    }

    /**
     * Reached when the dialog is cancelled by back or by a touch outside it; the cancel button
     * calls notifyCancel directly instead.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        notifyCancel();
    }

    private void notifyCancel() {
        ExitDialogListener current = listener;
        listener = null;
        if (current != null) {
            current.onCancel();
        }
    }
}
