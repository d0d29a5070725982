/*
 * Shows a dialog with up to ten apps and each one's share of battery use. show ignores a null or
 * empty list and hands the dialog a copy. onViewCreated sums usage over every app before sorting
 * and trimming, so percents are relative to the whole list, not just the rows shown. A dialog
 * rebuilt without a list closes itself.
 */
package com.vellaria.speed.booster.ui.battery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.BatteryUsageDialogBinding;
import com.vellaria.speed.booster.model.AppInfo;
import com.vellaria.speed.booster.ui.common.BaseViewFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BatteryUsageDialog extends BaseViewFragment {

    private List<AppInfo> apps;
    private BatteryUsageDialogBinding binding;

    public static void show(FragmentManager fragmentManager, List<AppInfo> apps) {
        // Nothing is shown for a null or empty list.
        if (apps == null || apps.isEmpty()) return;

        BatteryUsageDialog dialog = new BatteryUsageDialog();
        // Copied so the sort and trim below leave the caller's list untouched.
        dialog.apps = new ArrayList<>(apps);
        try {
            // A failing show is printed and swallowed, so the caller carries on without a dialog.
            dialog.show(fragmentManager, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_battery_usage, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the fragment manager after a turn or a restore: the list was only handed
        // to show, so the dialog closes.
        if (apps == null) {
            dismissAllowingStateLoss();
            return;
        }

        BatteryUsageAdapter adapter = new BatteryUsageAdapter();
        binding.recyclerApps.setAdapter(adapter);

        // Summed before the trim. With 12 apps, the ten rows shown are each a share of all 12.
        long totalUsage = 0;
        for (AppInfo app : apps) {
            totalUsage += app.getBatteryUsage();
        }
        // Set before the items so the first bind already has a total above 0, unless every usage
        // is 0.
        adapter.setTotalUsage(totalUsage);

        // Sorted by AppInfo's own ordering before trimming, so the first ten in that order are
        // kept.
        Collections.sort(apps);

        if (apps.size() > 10) {
            // A view over the copied list, so the adapter gets the first ten entries of the copy.
            apps = apps.subList(0, 10);
        }

        adapter.setItems(apps);
    }
}
