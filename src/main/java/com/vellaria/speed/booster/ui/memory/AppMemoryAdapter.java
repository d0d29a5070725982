/*
 * Backs a selectable list of running apps. Each row shows an app's name, formatted size and icon,
 * and tapping a row toggles that app's selected flag and reports the app through the callback
 * given to the constructor. The selection helpers walk the inherited items list and treat a null
 * list as empty. Every item is cast to SelectableAppInfo, so the list must hold only that subtype
 * or a ClassCastException follows. Bulk selection changes refresh the whole list, while a single
 * tap refreshes only its own row.
 */
package com.vellaria.speed.booster.ui.memory;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.ItemAppMemoryInfoBinding;
import com.vellaria.speed.booster.model.RunningAppInfo;
import com.vellaria.speed.booster.model.ViewType;
import com.vellaria.speed.booster.model.SelectableAppInfo;
import com.vellaria.speed.booster.ui.common.BaseListAdapter;
import com.vellaria.speed.booster.ui.common.ResultCallback;
import com.vellaria.speed.booster.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class AppMemoryAdapter extends BaseListAdapter<RunningAppInfo, ItemAppMemoryInfoBinding> {

    /**
     * Called after a row toggles its selection; when null, taps still toggle but nothing is
     * reported.
     */
    private ResultCallback<RunningAppInfo> clickListener;
    AppMemoryAdapter(ResultCallback<RunningAppInfo> listener){
        this.clickListener = listener;
    }

    /**
     * Builds a new list, so callers can keep it across later selection changes; items keep their
     * list order.
     */
    List<RunningAppInfo> getSelectedApps(){
        List<RunningAppInfo> apps = new ArrayList<>();
        if(items == null){
            return apps;
        }

        for(RunningAppInfo app : items){
            SelectableAppInfo tApp = (SelectableAppInfo)app;
            if(tApp.isSelected()){
                apps.add(app);
            }
        }

        return apps;
    }

    /**
     * Sums sizes of selected items only; e.g. items of 10, 20 and 30 bytes with the first and
     * third selected give 40.
     */
    long getSelectedSize(){
        if(items == null){
            return 0;
        }

        long size = 0;
        for(RunningAppInfo app : items){
            SelectableAppInfo tApp = (SelectableAppInfo)app;
            if(tApp.isSelected()){
                size += app.getSize();
            }
        }

        return size;
    }

    /**
     * Sums every item's size regardless of selection; the scan screen converts this into whole
     * megabytes for its headline.
     */
    long getTotalSize(){
        if(items == null){
            return 0;
        }

        long size = 0;
        for(RunningAppInfo app : items){
            size += app.getSize();
        }

        return size;
    }

    /**
     * True only when every item is selected; a null or empty list yields state 2, so this returns
     * false there.
     */
    public boolean isAllSelected(){
        return getSelectionState() == 0;
    }


    public void deselectAll(){
        if(items == null){
            return;
        }

        for(RunningAppInfo app : items){
            SelectableAppInfo tApp = (SelectableAppInfo) app;

            tApp.setSelected(false);
        }

        // Every row may have changed, so the whole list is refreshed rather than single positions.
        notifyDataSetChanged();
    }

    public void selectAll(){
        if(items == null){
            return;
        }

        for(RunningAppInfo app : items){
            SelectableAppInfo tApp = (SelectableAppInfo) app;
            tApp.setSelected(true);
        }

        notifyDataSetChanged();
    }

    @Override
    protected boolean areItemsTheSame(RunningAppInfo oldItem, RunningAppInfo newItem) {
        return ObjectUtils.isEqual(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame(RunningAppInfo oldItem, RunningAppInfo newItem) {
        // Rows count as changed only when selection or size differs; a change to name or icon
        // alone is not reported as a content change.
        return oldItem.isSelected() == newItem.isSelected()
                && oldItem.getSize() == newItem.getSize();
    }

    @Override
    @NonNull
    protected ItemAppMemoryInfoBinding onCreateViewHolder(ViewGroup parent) {
        ItemAppMemoryInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_app_memory_info, parent, false);
        // The model is read from the binding at tap time, so a recycled view toggles whichever
        // item it currently shows.
        binding.getRoot().setOnClickListener(v -> {
            SelectableAppInfo selectModel = (SelectableAppInfo)binding.getMemoryInfo();
            if(selectModel != null){
                // Toggle first, then refresh the row and notify the callback, so both the redraw
                // and the callback see the new state.
                selectModel.switchSelect();
                notifyItemChanged(indexOf(selectModel));
            }

            if(clickListener != null && selectModel != null){
                clickListener.onResult((RunningAppInfo) selectModel);
            }
        });
        return binding;
    }

    // 0: all selected, 1: some selected, 2: none selected or no items
    @ViewType
    public int getSelectionState(){
        if(items == null || items.isEmpty()){
            // no data item
            return 2;
        }

        // Example: selections [true, false] clear both flags and give 1; [true, true] gives 0;
        // [false, false] gives 2, the same value as an empty list.
        boolean allSelected = true, noSelected = true;
        for(RunningAppInfo item : items){
            SelectableAppInfo selectableAppInfo = (SelectableAppInfo)item;

            if(selectableAppInfo.isSelected()){
                noSelected = false;
            } else {
                allSelected = false;
            }
        }

        if(allSelected){
            return 0;
        }else if(noSelected){
            return 2;
        }

        return 1;
    }

    @Override
    protected void bindViewHolder(ItemAppMemoryInfoBinding binding, RunningAppInfo item) {
        // Stored on the binding first because the click listener in onCreateViewHolder reads it
        // back to find the tapped item.
        binding.setMemoryInfo(item);
        Context context = binding.getRoot().getContext();

        binding.titleText.setText(item.getName());
        binding.valueText.setText(Formatter.formatFileSize(context, item.getSize()));
        // A size of zero or less hides the size text instead of showing a zero value.
        binding.valueText.setVisibility(item.getSize() > 0 ? View.VISIBLE : View.GONE);
        // Glide loads the icon from the ApplicationInfo; the system default app icon is shown if
        // loading fails.
        Glide.with(context).load(item.getApplicationInfo()).apply(RequestOptions.errorOf(android.R.drawable.sym_def_app_icon)).into(binding.iconFirst);
        binding.iconSecond.setImageResource(item.isSelected() ? R.drawable.checked : R.drawable.check);
    }

    /**
     * Creates the backing list on first use and notifies only the appended position; e.g. adding
     * to a list of four notifies position 4.
     */
    void addItem(RunningAppInfo item){
        if(items == null){
            items = new ArrayList<>();
        }

        items.add(item);

        notifyItemInserted(items.size() - 1);
    }

}
