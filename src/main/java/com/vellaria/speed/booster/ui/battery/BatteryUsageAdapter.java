/*
 * Binds list rows of app name, icon with the default app icon as placeholder, and each app's share
 * of total battery use as a bar and a percent text. The total comes separately through
 * setTotalUsage, which rebinds every row. Until it is above 0, rows get no bar or percent value.
 */
package com.vellaria.speed.booster.ui.battery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.BatteryUsageItemBinding;
import com.vellaria.speed.booster.model.AppInfo;
import com.vellaria.speed.booster.ui.common.BaseListAdapter;
import com.vellaria.speed.booster.util.ObjectUtils;

public class BatteryUsageAdapter extends BaseListAdapter<AppInfo, BatteryUsageItemBinding> {

    /**
     * Sum of usage across the apps; 0 means percent values are not written.
     */
    private float totalUsage;

    public BatteryUsageAdapter() {
        totalUsage = 0;
    }

    @NonNull
    @Override
    protected BatteryUsageItemBinding createViewHolder(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_battery_usage, parent, false);
    }

    @Override
    protected void bindViewHolder(BatteryUsageItemBinding binding, AppInfo item) {
        Context context = binding.getRoot().getContext();

        binding.txtAppName.setText(item.getAppName());
        Glide.with(context)
                .load(item.getIcon())
                .apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon))
                .into(binding.imgAppIcon);


        if (totalUsage > 0) {
            // Percent rounded to two decimals. For usage 37 of total 120: 30.8333 × 100 = 3083.33
            // rounds to 3083, giving 30.83, so the bar gets 30 and the text reads "30.83%".
            float percent = (float) (item.getBatteryUsage() * 100.0 / totalUsage);
            percent = Math.round(percent * 100f) / 100f;
            // Any share under 1 is shown as 0.1 so it does not read as zero in the text, though
            // the bar still gets 0.
            if (percent < 1) percent = 0.1f;
            binding.usageProgress.setProgress((int) percent);
            binding.txtPercent.setText(percent + "%");
        }
    }

    @Override
    protected boolean isSameItem(AppInfo itemA, AppInfo itemB) {
        // Two rows are the same app when their package names match.
        return ObjectUtils.equals(itemA.getPackageName(), itemB.getPackageName());
    }

    @Override
    protected boolean isContentSame(AppInfo itemA, AppInfo itemB) {
        return false;
    }

    /**
     * Rebinds every row because each percent depends on the new total.
     */
    public void setTotalUsage(float totalUsage) {
        this.totalUsage = totalUsage;
        notifyDataSetChanged();
    }
}
