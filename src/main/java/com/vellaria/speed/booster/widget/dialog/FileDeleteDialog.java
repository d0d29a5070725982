/*
 * Asks for confirmation before deleting large files. The static show method builds the fragment
 * with its own copy of the list and the listener. onCreateDialog adds up their sizes for the
 * message and passes that same copy to the listener when the positive button is tapped. Cancel
 * only closes the dialog.
 */
package com.vellaria.speed.booster.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.format.Formatter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.model.LargeFileModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks before the selected large files are deleted: it names how many files and how many bytes go,
 * and hands the files back only on confirm.
 */
public class FileDeleteDialog extends DialogFragment {

    private static final String TAG = "FileDeleteDialog";

    /**
     * Called only from the positive button, with the dialog's copy of the list.
     */
    public interface OnDeleteConfirmListener {
        void onConfirm(List<LargeFileModel> models);
    }

    private List<LargeFileModel> files = new ArrayList<>();
    private OnDeleteConfirmListener listener;

    /**
     * A null or empty list shows nothing, so the listener is never called and callers need no
     * check of their own.
     */
    public static void show(FragmentManager fragmentManager, List<LargeFileModel> files, OnDeleteConfirmListener listener) {
        if (files == null || files.isEmpty()) {
            return;
        }
        FileDeleteDialog dialog = new FileDeleteDialog();
        // The list is copied, so later changes to the caller's list cannot change the count, the
        // size or what is handed back on confirm.
        dialog.files = new ArrayList<>(files);
        dialog.listener = listener;
        dialog.show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The sizes are added up in a long: files of 2 MB and 3 MB give 5 MB, which formatFileSize
        // turns into a readable string.
        long size = 0;
        for (LargeFileModel file : files) {
            size += file.size();
        }
        // The format string gets two arguments, the file count first and then the formatted total
        // size.
        String message = getString(R.string.delete_files_message, files.size(), Formatter.formatFileSize(requireContext(), size));
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.delete_files_title)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    // With no listener, the delete button only closes the dialog.
                    if (listener != null) {
                        listener.onConfirm(files);
                    }
                })
                .create();
    }
}
