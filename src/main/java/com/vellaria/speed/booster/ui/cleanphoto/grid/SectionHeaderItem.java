/*
 * Header row for one section of the photo grid, identified by a string id that PhotoItems read as
 * their section id. Two headers are equal exactly when their ids match. Binding sets the title,
 * routes taps on the action view to an optional listener and sizes the divider by position.
 */
package com.vellaria.speed.booster.ui.cleanphoto.grid;

import android.view.View;
import android.widget.TextView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.util.DisplayUtils;
import com.vellaria.speed.booster.util.ObjectUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class SectionHeaderItem extends eu.davidea.flexibleadapter.items.AbstractHeaderItem<SectionHeaderItem.SectionHeaderViewHolder> {

    private String headerId;

    private String title;

    private SectionHeaderListener clickListener;

    public SectionHeaderItem(String headerId, String title) {
        this.headerId = headerId;
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SectionHeaderItem) {
            SectionHeaderItem inItem = (SectionHeaderItem) o;
            // Equality and hashCode both rest on headerId alone, so headers with the same id but
            // different titles count as the same header.
            return ObjectUtils.equals(this.headerId, inItem.headerId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return headerId.hashCode();
    }

    public String getHeaderId() {
        return headerId;
    }

    @Override
    public String toString() {
        return "HeaderItem[id=" + headerId;
    }

    public void setClickListener(SectionHeaderListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Changing the id changes the hash code and the section id that every photo under this header
     * reports.
     */
    public void setHeaderId(String headerId) {
        this.headerId = headerId;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.section_header_group_photo;
    }

    @Override
    public SectionHeaderViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new SectionHeaderViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SectionHeaderViewHolder holder, int position, List<Object> payloads) {
        holder.titleView.setText(title);

        holder.actionView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onHeaderClick(SectionHeaderItem.this);
            }
        });
        // The top header gets a transparent 10 dp divider and every later one a 15 dp
        // colorPrimaryDark divider; for example, a header at position 0 gets the first and one at
        // position 12 the second.
        holder.dividerView.setBackgroundResource(position == 0 ? R.color.transparent : R.color.colorPrimaryDark);
        holder.dividerView.getLayoutParams().height = DisplayUtils.dpToPx(holder.itemView.getContext(), position == 0 ? 10f : 15f);
        // The height was set on the existing layout params, so a layout pass is requested to apply
        // it.
        holder.dividerView.requestLayout();
    }


    @Override
    public int getSpanSize(int i, int i1) {
        // FlexibleAdapter passes the grid's span count first, so returning it makes the header
        // fill a whole row.
        return i;
    }


    static class SectionHeaderViewHolder extends FlexibleViewHolder {

        private TextView titleView;

        private TextView actionView;

        private View dividerView;

        public SectionHeaderViewHolder(View view, FlexibleAdapter adapter) {
            // The third argument marks this holder as usable for a sticky header.
            super(view, adapter, true);

            titleView = view.findViewById(R.id.tv_title);
            actionView = view.findViewById(R.id.btn_clean_group);
            dividerView = view.findViewById(R.id.view_divider);
        }
    }

    public interface SectionHeaderListener {
        void onHeaderClick(SectionHeaderItem headerItem);
    }
}
