/*
 * Binds running apps into selectable rows. Each row shows the app name, an icon loaded through
 * Glide with the default app icon as placeholder, and a check mark taken from the item's selection
 * flag. Tapping a row flips that flag on the item itself, rebinds the row, and passes the item to
 * the callback. Items live in the base adapter's items list, which addItem creates if it is
 * missing.
 */
package com.vellaria.speed.booster.ui.cpu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.CpuRunningAppItemBinding;
import com.vellaria.speed.booster.model.RunningAppInfo;
import com.vellaria.speed.booster.model.SelectableAppInfo;
import com.vellaria.speed.booster.ui.common.BaseListAdapter;
import com.vellaria.speed.booster.ui.common.ResultCallback;
import com.vellaria.speed.booster.util.ObjectUtils;

import java.util.ArrayList;

public class CpuRunningAppAdapter extends BaseListAdapter<RunningAppInfo, CpuRunningAppItemBinding> {

    private ResultCallback<RunningAppInfo> listener;

    public CpuRunningAppAdapter(ResultCallback<RunningAppInfo> listener) {
        super();
        this.listener = listener;
    }

    @NonNull
    @Override
    protected CpuRunningAppItemBinding onCreateViewHolder(ViewGroup parent) {

        CpuRunningAppItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_cpu_running_app,
                parent,
                false);
        // The item is read from the binding at click time, so a recycled row toggles whichever
        // item it is bound to now.
        binding.getRoot().setOnClickListener(v -> {
            SelectableAppInfo selectableAppInfo = binding.getAppInfo();
            if(selectableAppInfo != null) {
                selectableAppInfo.switchSelect();
                // Rebinds only the tapped row so its check mark matches the new flag.
                notifyItemChanged(indexOf(selectableAppInfo));
            }

            // Called after the toggle, so the callback sees the updated selection.
            ResultCallback callback = listener;
            if(callback != null && selectableAppInfo != null) {
                callback.onResult(selectableAppInfo);
            }
        });

        return binding;
    }

    @Override
    protected void onBindViewHolder(CpuRunningAppItemBinding binding, RunningAppInfo item) {
        binding.setAppInfo(item);

        binding.tvAppName.setText(item.getAppName());
        Glide.with(binding.getRoot().getContext())
                .load(item.getApplicationInfo())
                .apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon))
                .into(binding.ivAppIcon);

        binding.ivCheck.setImageResource(item.isSelected() ? R.drawable.checked : R.drawable.check);
    }

    @Override
    protected boolean areItemsTheSame(RunningAppInfo oldItem, RunningAppInfo newItem) {
        return ObjectUtils.equals(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame(RunningAppInfo oldItem, RunningAppInfo newItem) {
        // Always false, so a diff redraws every item judged the same. This keeps check marks
        // correct after flags are flipped on the items themselves.
        return false;
    }

    /**
     * Returns 0 when no list exists yet.
     */
    int countSelected() {
        if(items ==null) {
            return 0;
        }
        int count = 0;
        for(RunningAppInfo item: items) {
            if(item.isSelected()) {
                count ++;
            }
        }

        return count;
    }

    public void addItem(RunningAppInfo appInfo2) {

        if(items == null) {
            items = new ArrayList<>();
        }

        items.add(appInfo2);
        // The new item is always appended, so its position is the last index.
        notifyItemInserted(items.size() - 1);

    }
}
