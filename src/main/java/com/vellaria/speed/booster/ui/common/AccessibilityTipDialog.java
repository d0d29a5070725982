/*
 * Shows a non-cancelable dialog fragment that asks the user to grant accessibility access and
 * reports the user's choice. show creates the fragment, stores the callback on it and then shows
 * it. onCreateView inflates the data-bound layout. onViewCreated records in AppPrefs that the tip
 * was shown and binds a TipActionListener, so either button first forwards to the callback and
 * then dismisses the dialog.
 */
package com.vellaria.speed.booster.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.databinding.DialogAccessibilityTipBinding;

/**
 * 提醒授权弹窗
 */
public class AccessibilityTipDialog extends BaseViewFragment {
    private DialogAccessibilityTipBinding binding;

    /**
     * Set only by show and may be null; when it is null, both buttons simply dismiss the dialog.
     */
    private TipCallback listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_accessibility_tip, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppPrefs.recordAccessibilityShown();
        // Back presses and outside touches cannot close the dialog, so it ends only through
        // confirm or cancel.
        setCancelable(false);
        binding.setListener(new TipActionListener() {
            @Override
            public void onConfirm() {
                if (listener != null) {
                    listener.onAccept();
                }
                // dismissAllowingStateLoss does not throw when the host has already saved its
                // state, which plain dismiss does.
                dismissAllowingStateLoss();
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onDecline();
                }
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Any exception from building or showing the fragment is printed and swallowed, so the caller
     * gets no sign that nothing appeared.
     */
    public static void show(FragmentManager fragmentManager, TipCallback callback) {
        try {
            AccessibilityTipDialog fragment = new AccessibilityTipDialog();
            fragment.listener = callback;
            fragment.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Bound into the layout by onViewCreated, which supplies the only implementation.
     */
    public interface TipActionListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * The result seen by the caller: onAccept on confirm and onDecline on cancel.
     */
    public interface TipCallback {
        void onAccept();

        void onDecline();
    }
}
