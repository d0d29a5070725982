/*
 * Shows a prompt after an APK install with the app's label and icon. The user can close it, open
 * CleanActivity, or toggle a stored preference with a checkbox. newInstance writes apkInfo and
 * autoClean into plain fields rather than arguments, so a fragment the system recreates has no
 * apkInfo, and onCreate then finishes the host activity. onViewCreated resolves an
 * ApplicationInfo, first from the installed package and then from the model, and finishes the host
 * when neither exists. Every exit path ends in finishHostActivity.
 */
package com.vellaria.speed.booster.ui.main;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.databinding.FragmentInstallApkCleanBinding;
import com.vellaria.speed.booster.model.ApkInfoModel;
import com.vellaria.speed.booster.ui.clean.CleanActivity;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.util.ThreadUtil;

import java.io.File;

public class InstallApkCleanFragment extends BaseLifecycleFragment {

    private FragmentInstallApkCleanBinding binding;
    private ApkInfoModel apkInfo;
    private boolean autoClean;

    /**
     * Deletion runs inside ThreadUtil.execute. The boolean from File.delete is ignored, and the
     * try only covers exceptions raised while handing the task over.
     */
    private void deleteApkFile() {
        try {
            ThreadUtil.execute((Runnable) () -> {
                new File(apkInfo.apkPath).delete();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // apkInfo is null after recreation, because fields set by newInstance are not restored.
        if (apkInfo == null) {
            finishHostActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_install_apk_clean, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Repeats the check so the code below never touches a missing apkInfo.
        if (apkInfo == null) {
            return;
        }
        PackageManager packageManager = getLifecycleActivity().getPackageManager();
        ApplicationInfo info = null;
        try {
            // NameNotFoundException here means the package isn't installed; the model's own
            // ApplicationInfo is tried next.
            info = getLifecycleActivity().getPackageManager().getApplicationInfo(apkInfo.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info == null) {
            info = apkInfo.applicationInfo;
        }

        if (info == null) {
            finishHostActivity();
            return;
        }

        binding.frameContainer.setOnClickListener(view1 -> {
            finishHostActivity();
        });

        // The label fills the string's format argument, and the result is parsed as HTML, so
        // markup in the resource is rendered.
        binding.textFirst.setText(Html.fromHtml(getString(R.string.install_apk_clean_message, info.loadLabel(packageManager))));

        // The system default app icon shows until Glide finishes loading from the ApplicationInfo.
        Glide.with(this).load(info).apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon)).into(binding.iconFirst);

        binding.setApkItem(new InstallApkCleanListener() {
            @Override
            public void onClose() {
                finishHostActivity();
            }

            @Override
            public void onClean() {
                // do clean
                CleanActivity.start(getContext());
                finishHostActivity();
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the checkbox state immediately on each toggle.
                AppPrefs.setInstallCleanAsked(isChecked);
            }
        });
    }

    /**
     * Pass a non-null apkInfo; with null, the fragment finishes its host in onCreate.
     */
    public static InstallApkCleanFragment newInstance(ApkInfoModel apkInfo, boolean autoClean) {
        InstallApkCleanFragment fragment = new InstallApkCleanFragment();
        fragment.apkInfo = apkInfo;
        fragment.autoClean = autoClean;
        return fragment;
    }

    public interface InstallApkCleanListener {
        void onClose();

        void onClean();

        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

}
