/*
 * A RecyclerView adapter for the main function list. Plain items bind to a function row showing
 * badge progress and title, while items flagged isAd use their own type as the view type, and type
 * 12 becomes an ad collage row. Callers push a list with setItems, drop ad rows with removeHidden,
 * and update one row's badge with setBadge, which triggers a partial bind through the payload
 * overload. When the RecyclerView detaches from the window, the adapter releases the ad in the
 * most recently created ad row.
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
import com.vellaria.speed.booster.databinding.ItemMainFunctionBinding;
import com.vellaria.speed.booster.model.AdCollageItem;
import com.vellaria.speed.booster.model.ScanType;
import com.vellaria.speed.booster.ui.common.ResultCallback;
import com.vellaria.speed.booster.util.DisplayUtils;
import com.vellaria.speed.booster.view.CustomTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FUNCTION = 0;

    /**
     * The list is held by reference, not copied, so removeHidden removes entries from the caller's
     * list; it is null until setItems is called, and then the adapter reports zero rows.
     */
    private List<AdCollageItem> items;
    private final ResultCallback<AdCollageItem> clickListener;
    /**
     * Badge state keyed by item type; it is kept across setItems, so a badge set before the list
     * arrives applies on the first bind.
     */
    private Map<Integer, BadgeInfo> badgeMap = new HashMap<>();
    /**
     * Only the most recently created ad row is tracked, and it is the one the detach listener
     * releases.
     */
    private MainAdCollageViewHolder adCollageHolder;
    private final View.OnAttachStateChangeListener windowListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {

        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            // Runs when the RecyclerView itself leaves the window, not when a row scrolls off.
            if(adCollageHolder != null){
                adCollageHolder.releaseAd();
            }
        }
    };


    MainFunctionAdapter(ResultCallback<AdCollageItem> clickListener) {
        this.clickListener = clickListener;
    }

    public void removeHidden(boolean inVip) {
        if(items == null){
            return;
        }
        // Only VIP mode removes anything; a false flag keeps the ad rows.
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

        // Skips the full refresh when the list held no ad rows.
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
        // Ad items use their own type as the view type; every other item shares TYPE_FUNCTION.
        if(items.get(position).isAd){
            return (items.get(position).type);
        }

        return TYPE_FUNCTION;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView  recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The listener is attached to the RecyclerView, so the ad release follows the list's
        // window detach; onDetachedFromRecyclerView removes it again.
        recyclerView.addOnAttachStateChangeListener(windowListener);

    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(windowListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Any payload, such as the one from setBadge, triggers a light bind that refreshes only
        // progress and title, and the payload's content is never read. The cast expects such
        // payloads to reach function rows only.
        if(payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }else{
            MainFunctionViewHolder fh = (MainFunctionViewHolder) holder;
            final AdCollageItem item = items.get(position);
            final BadgeInfo info = badgeMap.get(item.type);
            if(info != null){
                fh.binding.progressView.setProgress(info.count, info.highlighted);
                fh.binding.titleText.setText(info.text);
            }else {
                fh.binding.progressView.setProgress(0, false);
                fh.binding.titleText.setText(item.title);
            }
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
    protected MainFunctionViewHolder createFunctionViewHolder( ViewGroup parent) {
        final ItemMainFunctionBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_main_function, parent, false);
        // The item is read from the binding at click time, so a recycled row reports the item it
        // currently shows.
        itemBinding.getRoot().setOnClickListener(v->{
            AdCollageItem item = itemBinding.getMainFunction();
            if(item != null && clickListener != null) {
                clickListener.onResult(item);
            }
        });
        return new MainFunctionViewHolder(itemBinding);
    }

    public void setItems(List<AdCollageItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private static class MainFunctionViewHolder extends RecyclerView.ViewHolder {
        public final ItemMainFunctionBinding binding;

        MainFunctionViewHolder(ItemMainFunctionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class MainAdCollageViewHolder extends RecyclerView.ViewHolder {
        public final ItemAdCollageBinding binding;

        MainAdCollageViewHolder(ItemAdCollageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Tapping the collage opens a fixed link through DisplayUtils.openUrl, using the row's
            // context.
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
                // Only view type 12 produces a holder, which also replaces the tracked ad row; any
                // other ad type gets null here.
                adCollageHolder = new MainAdCollageViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_ad_collage, parent, false));
                return adCollageHolder;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case TYPE_FUNCTION:
                final AdCollageItem item = items.get(position);
                MainFunctionViewHolder fh = (MainFunctionViewHolder) holder;
                // Storing the item in the binding is what the click listener later reads.
                fh.binding.setMainFunction(item);
                fh.binding.iconView.setImageResource(item.iconRes);
                final BadgeInfo info = badgeMap.get(item.type);
                if(info != null){
                    // A stored badge overrides the title text and drives the progress view.
                    fh.binding.progressView.setProgress(info.count, info.highlighted);
                    fh.binding.titleText.setText(info.text);
                }else {
                    fh.binding.progressView.setProgress(0, false);
                    fh.binding.titleText.setText(item.title);
                }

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

    /**
     * A per-type badge: count and highlighted go to the progress view, and text replaces the row
     * title.
     */
    public static class BadgeInfo {
        int count;
        boolean highlighted;
        CharSequence text;

        BadgeInfo(int count, boolean highlighted, CharSequence text){
            this.count = count;
            this.highlighted = highlighted;
            this.text = text;
        }
    }

    public void setBadge(@ScanType int type, int count, boolean highlighted, CharSequence textRes){

        if(badgeMap == null){
            badgeMap = new HashMap<>();
        }

        // Stored before the null-list check, so the badge still applies later when items is null
        // now.
        badgeMap.put(type, new BadgeInfo(count, highlighted, textRes));

        if(items == null){
            return;
        }

        int pos = 0;
        // Finds the first item with this type, and only that row is notified. Example: with types
        // [1, 12, 3] and type 3, pos ends at 2 and row 2 gets a partial rebind; a type not in the
        // list leaves pos at the list size, so nothing is notified.
        for(; pos < items.size(); pos++) {
            if(type == items.get(pos).type) {
                break;
            }
        }

        if(pos < items.size()) {
            notifyItemChanged(pos, Collections.singletonList(count));
        }

    }


}
