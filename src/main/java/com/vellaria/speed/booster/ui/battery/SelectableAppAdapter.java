/*
 * Binds running-app rows that toggle selection when tapped; the selected flag lives on each
 * AppInfo item, not in the adapter. Counting, collecting, select-all, unselect-all and the
 * three-way getSelectState all read the shared items list from BaseListAdapter. They treat a null
 * list as empty, and getSelectState also reports an empty list as "none selected". A tap flips the
 * item, refreshes its row, then reports the item to the callback. addItem appends items one at a
 * time, creating the list if needed.
 */
package com.vellaria.speed.booster.ui.battery;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.RunningAppItemBinding;
import com.vellaria.speed.booster.model.AppInfo;
import com.vellaria.speed.booster.model.SelectableAppInfo;
import com.vellaria.speed.booster.model.ViewType;
import com.vellaria.speed.booster.ui.common.BaseListAdapter;
import com.vellaria.speed.booster.ui.common.ResultCallback;
import com.vellaria.speed.booster.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectableAppAdapter extends BaseListAdapter<AppInfo, RunningAppItemBinding> {

    /**
     * May be null; taps still toggle selection, they just notify no one.
     */
    private ResultCallback<AppInfo> clickListener;

    public SelectableAppAdapter(ResultCallback<AppInfo> clickListener) {
        this.clickListener = clickListener;
    }

    int getSelectedCount() {
        if (items == null) return 0;
        int count = 0;
        for (AppInfo item : items) {
            if (item.isSelected()) count++;
        }
        return count;
    }

    /**
     * Every item must be a SelectableAppInfo, or the cast throws ClassCastException.
     */
    public List<AppInfo> getSelectedApps() {
        List<AppInfo> result = new ArrayList<>();
        if (items == null) return result;

        for (AppInfo item : items) {
            if (((SelectableAppInfo) item).isSelected()) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public List<AppInfo> getItems() {
        return items;
    }

    /**
     * False for an empty list, because getSelectState reports it as 2.
     */
    public boolean isAllSelected() {
        return getSelectState() == 0;
    }

    /**
     * Clears every item's flag, then makes one notifyDataSetChanged call so all rows redraw
     * together.
     */
    public void unselectAll() {
        if (items == null) return;

        for (AppInfo item : items) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Marks every item, then makes one notifyDataSetChanged call so all rows redraw together.
     */
    public void selectAll() {
        if (items == null) return;

        for (AppInfo item : items) {
            item.setSelected(true);
        }
        notifyDataSetChanged();
    }

    // 0: all selected, 1: partly selected, 2: none selected (or no items)
    @ViewType
    public int getSelectState() {
        if (items == null || items.isEmpty()) return 2;

        boolean isAllSelected = true;
        boolean isNoneSelected = true;

        // With three items of which two are selected, both flags end false and the method returns
        // 1.
        for (AppInfo item : items) {
            if (item.isSelected()) {
                isNoneSelected = false;
            } else {
                isAllSelected = false;
            }
        }

        // A non-empty list cannot leave both flags true, so checking all-selected first is
        // unambiguous.
        if (isAllSelected) {
            return 0;
        }

        if (isNoneSelected) {
            return 2;
        }

        return 1;
    }

    @NonNull
    @Override
    protected RunningAppItemBinding createViewHolder(ViewGroup parent) {
        RunningAppItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_running_app, parent, false);
        // Set once per row view. It reads whichever app the binding holds at tap time, so recycled
        // rows act on their current item.
        binding.getRoot().setOnClickListener(view -> {

            SelectableAppInfo app = binding.getApp();
            if (app != null) {
                app.switchSelect();
                notifyItemChanged(getPosition((AppInfo) app));
            }

            // Called after the switch, so the callback sees the new selection state.
            if (clickListener != null && app != null) {
                clickListener.onResult((AppInfo) app);
            }
        });
        return binding;
    }

    @Override
    protected void bindViewHolder(RunningAppItemBinding binding, AppInfo item) {
        binding.setApp(item);
        binding.txtAppName.setText(item.getAppName());
        Glide.with(binding.getRoot().getContext())
                .load(item.getIcon())
                .apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon))
                .into(binding.imgAppIcon);
    }

    @Override
    protected boolean isSameItem(AppInfo itemA, AppInfo itemB) {
        // Same row only when ObjectUtils.equals holds for the two items themselves.
        return ObjectUtils.equals(itemA, itemB);
    }

    @Override
    protected boolean isContentSame(AppInfo itemA, AppInfo itemB) {
        return false;
    }

    public void addItem(AppInfo item) {
        if (items == null) {
            items = new ArrayList<>();
        }

        items.add(item);
        // Notifies the last index: a list of 4 grows to 5 and reports an insert at 4.
        notifyItemInserted(items.size() - 1);
    }
}
