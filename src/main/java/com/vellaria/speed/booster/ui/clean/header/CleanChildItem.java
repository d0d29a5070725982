/*
 * Renders one cleanable entry of the junk list and keeps no selection state of its own:
 * isSelected, setSelected and getSize all read or write the wrapped CacheItem, so any other holder
 * of that CacheItem sees the same state. bindViewHolder fills the row from the CacheItem on every
 * bind. It prefers the app icon from its ApplicationInfo and falls back to a drawable resource. A
 * tap flips the CacheItem, redraws only this row's check mark and then calls whatever
 * SelectionChangeListener was set, so totals elsewhere follow only if a listener is present.
 */
package com.vellaria.speed.booster.ui.clean.header;

import android.content.pm.ApplicationInfo;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.model.item.CacheItem;
import com.vellaria.speed.booster.ui.common.IdTitleItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 * One cleanable entry under a CleanHeaderItem. Its selection is the selection of the CacheItem it
 * shows; a tap on the row switches it and tells the listener.
 */
public class CleanChildItem extends IdTitleItem<CleanChildItem.CleanChildViewHolder> {

    private final CacheItem cacheItem;
    /**
     * Set by the owner for the final row of a section and hides the divider under it; a change
     * only shows once the row is bound again.
     */
    private boolean lastItem;
    private SelectionChangeListener selectionListener;

    public CleanChildItem(String id, CacheItem cacheItem) {
        super(id);
        this.cacheItem = cacheItem;
        // The title is read once here, and bindViewHolder shows this stored copy rather than
        // asking the CacheItem again.
        this.title = cacheItem.getName();
    }

    public CacheItem getCacheItem() {
        return cacheItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public long getSize() {
        return cacheItem.size();
    }

    public boolean isSelected() {
        return cacheItem.isSelected();
    }

    public void setSelected(boolean selected) {
        cacheItem.setSelected(selected);
    }

    public void setSelectionListener(SelectionChangeListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_clean_child;
    }

    @Override
    public CleanChildViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new CleanChildViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, CleanChildViewHolder holder, int position, List payloads) {
        ApplicationInfo info = cacheItem.applicationInfo();
        if (info != null) {
            // Apps with an ApplicationInfo show their own icon loaded through the PackageManager;
            // other entries use the drawable the CacheItem names.
            holder.iconView.setImageDrawable(info.loadIcon(holder.itemView.getContext().getPackageManager()));
        } else {
            holder.iconView.setImageResource(cacheItem.getIconDrawable());
        }
        holder.titleView.setText(title);
        holder.sizeView.setText(Formatter.formatFileSize(holder.itemView.getContext(), cacheItem.size()));
        holder.tagView.setImageResource(cacheItem.isSelected() ? R.drawable.checked : R.drawable.check);
        holder.dividerView.setVisibility(lastItem ? View.GONE : View.VISIBLE);

        // A new click listener is set on every bind, so a recycled holder never keeps the listener
        // of the item it showed before.
        holder.itemView.setOnClickListener(v -> {
            cacheItem.switchSelect();
            // Only the check mark is redrawn rather than notifying the adapter, because nothing
            // else on the row depends on the selection.
            holder.tagView.setImageResource(cacheItem.isSelected() ? R.drawable.checked : R.drawable.check);
            // Without a listener the CacheItem still flips, but nothing else learns of the change.
            if (selectionListener != null) {
                selectionListener.onSelectionChanged();
            }
        });
    }

    static class CleanChildViewHolder extends FlexibleViewHolder {
        ImageView iconView;
        TextView titleView;
        TextView sizeView;
        ImageView tagView;
        View dividerView;

        CleanChildViewHolder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);
            iconView = itemView.findViewById(R.id.img_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            sizeView = itemView.findViewById(R.id.tv_size);
            tagView = itemView.findViewById(R.id.img_tag);
            dividerView = itemView.findViewById(R.id.view_divider);
        }
    }
}
