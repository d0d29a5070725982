/*
 * Shows a prompt about a residual file left by an uninstalled package and lets the user delete it
 * and go on to cleaning. newInstance stores the package name, file path and size in fields.
 * onViewCreated writes the formatted title and wires the cancel button and a bound
 * UninstallListener. Cancel and confirm both end by finishing the host activity.
 */
package com.vellaria.speed.booster.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.UninstallAppBinding;
import com.vellaria.speed.booster.ui.clean.CleanActivity;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.util.AppConstants;
import com.vellaria.speed.booster.util.ThreadUtil;

import java.io.File;

public class UninstallResidualFragment extends BaseLifecycleFragment {

    private UninstallAppBinding binding;

    private String packageName;
    /**
     * Default of four AppConstants.sizeUnit values, replaced by newInstance; formatFileSize turns
     * it into the size text of the title.
     */
    private long sizeThreshold = AppConstants.sizeUnit * 4L;
    private String filePath;

    @SuppressLint("CheckResult")
    private void deleteResidualFile() {

        // The delete runs in a ThreadUtil task. A null path is skipped, AppConstants.isDeletable
        // decides whether the file is removed, and the result of delete is not read.
        ThreadUtil.execute(() -> {
            if (filePath != null) {
                File file = new File(filePath);
                if (AppConstants.isDeletable(file)) {
                    file.delete();
                }
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_uninstall_app, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title string takes the package name and the formatted size as its two format
        // arguments.
        binding.titleView.setText(getString(R.string.dialog_residual_uninstall_title_message, packageName, Formatter.formatFileSize(getContext(), sizeThreshold)));

        binding.cancelButton.setOnClickListener(v->{
            dismissFragment();
        });

        binding.setListener(new UninstallListener() {
            @Override
            public void onCancel() {
                dismissFragment();
            }

            @Override
            public void onConfirm() {
                try {
                    // deleteResidualFile only queues the delete, so CleanActivity may open before
                    // the file is gone. An exception while starting it skips dismissFragment.
                    deleteResidualFile();
                    CleanActivity.start(getContext());
                    dismissFragment();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Values are kept in plain fields, not arguments, so a fragment the system recreates has null
     * packageName and filePath and the default threshold.
     */
    public static UninstallResidualFragment newInstance(String packageName, String filePath, long sizeThreshold) {

        UninstallResidualFragment f = new UninstallResidualFragment();
        f.packageName = packageName;
        f.filePath = filePath;
        f.sizeThreshold = sizeThreshold;

        return f;
    }

    /**
     * The fragment fills its host, so closing it closes the tip screen.
     */
    private void dismissFragment() {
        finishHostActivity();
    }

    /**
     * Implemented inline in onViewCreated and handed to the binding through setListener.
     */
    public interface UninstallListener {
        void onCancel();

        void onConfirm();
    }

}
