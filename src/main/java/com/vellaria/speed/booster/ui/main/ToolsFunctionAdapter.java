/*
 * A RecyclerView adapter for the tools list. Non-ad items bind to a tool row with icon, gradient
 * subtitle and pro badge. Ad items use their type as the view type, and type 12 is built as an ad
 * collage row. It keeps the caller's list by reference, removeHidden drops ad rows in VIP mode,
 * and when the RecyclerView detaches from the window it releases the native ad of the last created
 * ad row. There is no badge state and no payload overload, so every bind is a full bind.
 */
package com.vellaria.speed.booster.ui.main;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.ItemAdCollageBinding;
import com.vellaria.speed.booster.databinding.ToolsFunctionItemBinding;
import com.vellaria.speed.booster.model.AdCollageItem;
import com.vellaria.speed.booster.ui.common.ResultCallback;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.util.DisplayUtils;
import com.vellaria.speed.booster.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class ToolsFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FUNCTION = 0;

    /**
     * The caller's list, kept by reference so removeHidden changes it in place; null means zero
     * rows.
     */
    private List<AdCollageItem> items;
    private final ResultCallback<AdCollageItem> clickListener;
    /**
     * The most recently created ad row; detachListener releases only this one.
     */
    private ToolsAdCollageViewHolder adCollageHolder;
    private final View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {

        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            // Runs on the RecyclerView's window detach, not per row.
            if(adCollageHolder != null){
                adCollageHolder.releaseAd();
            }
        }
    };

    ToolsFunctionAdapter(ResultCallback<AdCollageItem> clickListener) {
        this.clickListener = clickListener;
    }

    public void removeHidden(boolean inVip) {
        if(items == null){
            return;
        }
        // Ad rows are removed only in VIP mode, and notifyDataSetChanged runs only when at least
        // one was removed.
        if(!inVip){
            return;
        }
        final List<AdCollageItem> tempList = new ArrayList<>();
        for(AdCollageItem item : items){
            if(item.isAd){
                tempList.add(item);
            }
        }

        items.removeAll(tempList);

        if(!tempList.isEmpty()) {
            notifyDataSetChanged();
        }
    }
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ad items map to their own type as the view type; all others share TYPE_FUNCTION.
        if(items.get(position).isAd) {
            return (items.get(position).type);
        }

        return TYPE_FUNCTION;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView  recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Removing before adding keeps a single registration even if the adapter is attached to
        // the same RecyclerView again.
        recyclerView.removeOnAttachStateChangeListener(detachListener);
        recyclerView.addOnAttachStateChangeListener(detachListener);

    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(detachListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case TYPE_FUNCTION:
            AdCollageItem item = items.get(position);
            ToolsFunctionViewHolder fh = (ToolsFunctionViewHolder) holder;
            fh.binding.setToolsFunction(item);
            fh.binding.iconView.setImageResource(item.iconRes);
                // The pro badge shows only for premium items while AppSettings reports no VIP,
                // checked on each bind; INVISIBLE rather than GONE keeps its layout space.
                fh.binding.proBadge.setVisibility(item.isPremium && !AppSettings.isVip(fh.itemView.getContext())?View.VISIBLE:View.INVISIBLE);
            final CustomTextView subTitleText = fh.binding.subtitleText;
            // Set shader for subtitle text
            subTitleText.post(() -> {
                TextPaint paint = subTitleText.getPaint();
                Shader titleShader = new LinearGradient(0, 0, subTitleText.getWidth(), subTitleText.getHeight(),
                        new int[] {0xFF2CEBFF, 0xFF00C0FF},
                        null, Shader.TileMode.REPEAT);
                paint.setShader(titleShader);
                subTitleText.setText(item.title);
            });
            break;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == TYPE_FUNCTION){
            return createFunctionViewHolder(parent);
        }else{
            return createViewHolderForType(parent, viewType);
        }

    }

    @NonNull
    protected ToolsFunctionViewHolder createFunctionViewHolder(ViewGroup parent) {
        final ToolsFunctionItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_tools_function, parent, false);
        // The item is read from the binding at click time, matching what the recycled row
        // currently shows.
        itemBinding.getRoot().setOnClickListener(v->{
            AdCollageItem item = itemBinding.getToolsFunction();
            if(item != null && clickListener != null) {
                clickListener.onResult(item);
            }
        });
        return new ToolsFunctionViewHolder(itemBinding);
    }

    public void setItems(List<AdCollageItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private static class ToolsFunctionViewHolder extends RecyclerView.ViewHolder {
        public final ToolsFunctionItemBinding binding;

        ToolsFunctionViewHolder(ToolsFunctionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class ToolsAdCollageViewHolder extends RecyclerView.ViewHolder {
        public final ItemAdCollageBinding binding;

        ToolsAdCollageViewHolder(ItemAdCollageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Tapping the collage opens a fixed link through DisplayUtils.openUrl.
            this.binding.container.setOnClickListener(v->DisplayUtils.openUrl(binding.getRoot().getContext(), "market://details?id=com.example.promo&referrer=utm_source%3Dsecurity_icon"));
        }

        private void releaseAd(){
            if(binding != null) {
                binding.nativeAd.destory();
            }
        }
    }

    public RecyclerView.ViewHolder createViewHolderForType(ViewGroup parent, int type){
        switch (type){
            case 12:
                // Only type 12 is handled, and it becomes the tracked ad row; any other ad type
                // returns null.
                adCollageHolder = new ToolsAdCollageViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_ad_collage, parent, false));
                return adCollageHolder;
        }

        return null;
    }

}
