/*
 * Shows a single-choice list of large-file types and reports the row picked. The show method
 * stores the current type in the fragment arguments and keeps the listener in a field.
 * onCreateDialog builds the six labels and checks the stored row. Tapping any row passes that
 * row's index, 0 to 5, to the listener and closes the dialog, so there is no OK button.
 */
package com.vellaria.speed.booster.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.vellaria.anticleaner.R;

/**
 * Lets the user pick which kind of large file is listed: all, image, video, audio, document or
 * other (the TYPE_* values of LargeFilesFragment, in that order).
 */
public class FileTypeDialog extends DialogFragment {

    private static final String TAG = "FileTypeDialog";
    /**
     * The current type is kept in the arguments Bundle under this key, and the framework keeps
     * arguments when it recreates the fragment.
     */
    private static final String KEY_TYPE = "type";

    public interface OnTypeSelectedListener {
        void onTypeSelected(int type);
    }

    private OnTypeSelectedListener listener;

    public static void show(FragmentManager fragmentManager, int currentType, OnTypeSelectedListener listener) {
        FileTypeDialog dialog = new FileTypeDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, currentType);
        dialog.setArguments(args);
        dialog.listener = listener;
        dialog.show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The row index is passed on unchanged as the type, so this order must match the type
        // values it stands for.
        String[] types = {
                getString(R.string.big_file_type_all),
                getString(R.string.big_file_type_image),
                getString(R.string.big_file_type_video),
                getString(R.string.big_file_type_audio),
                getString(R.string.big_file_type_document),
                getString(R.string.big_file_type_other)
        };
        // With no arguments, the first row, "all", is checked.
        int current = getArguments() != null ? getArguments().getInt(KEY_TYPE) : 0;
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.file_type)
                .setSingleChoiceItems(types, current, (dialog, which) -> {
                    if (listener != null) {
                        listener.onTypeSelected(which);
                    }
                    // dismissAllowingStateLoss still closes the dialog after the host has saved
                    // its state, where a plain dismiss would throw.
                    dismissAllowingStateLoss();
                })
                .create();
    }
}
