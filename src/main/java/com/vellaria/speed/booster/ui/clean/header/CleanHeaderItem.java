/*
 * Header row for a FlexibleAdapter list of clean results that can hold CleanChildItem children and
 * show their combined size and selection. A header works in one of two ways: with fixedSize above
 * zero it stands for one item of that size and keeps its selection in its own allSelected flag;
 * otherwise size and selection are computed from its children. bindViewHolder picks icons and
 * visibility from iconMode, mode and that state. A tag click on a child-backed header selects or
 * deselects every child, redraws the whole adapter and notifies the selection listener, which is
 * also handed to each child when it is set and when a child is added.
 */
package com.vellaria.speed.booster.ui.clean.header;

import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.common.IdTitleItem;
import com.vellaria.speed.booster.util.DisplayUtils;

import eu.davidea.flexibleadapter.items.IHeader;

import java.util.ArrayList;
import java.util.List;

public class CleanHeaderItem extends IdTitleItem<CleanHeaderItem.CleanHeaderViewHolder>
        implements eu.davidea.flexibleadapter.items.IExpandable<CleanHeaderItem.CleanHeaderViewHolder, CleanChildItem>,
        IHeader<CleanHeaderItem.CleanHeaderViewHolder> {

    /**
     * MODE_EXPANDABLE shows a padded selection tag that reflects getSelectState; MODE_FIXED shows
     * an arrow in the tag and makes getDisplaySize return 0.
     */
    public final static int MODE_EXPANDABLE = 0;
    public final static int MODE_FIXED = 1;




    /**
     * Created by the first addChild and null until then; the size and selection methods treat null
     * the same as an empty list.
     */
    private List<CleanChildItem> children;
    private boolean expanded = false;

    /**
     * When true, the row shows the icon and progress bar, hides size and tag, and is not
     * collapsible on click; when false, the reverse.
     */
    private boolean iconMode = true;
    /**
     * Read only when fixedSize is positive; it starts true, so a new fixed-size header counts as
     * selected.
     */
    private boolean allSelected = true;

    private SelectionChangeListener selectionListener;

    private int mode = MODE_EXPANDABLE;


    @DrawableRes
    private int headerIconRes;


    // When positive, the header stands for a single item of this size and has no children
    private long fixedSize;



    /**
     * The header starts collapsed, visible, not draggable and not selectable through the adapter.
     */
    public CleanHeaderItem(String id, String title, @DrawableRes int resId) {
        super(id);
        this.title = title;
        this.headerIconRes = resId;
        setDraggable(false);
        setHidden(false);
        setExpanded(false);
        setSelectable(false);
    }

    /**
     * A positive fixedSize takes precedence over the children: children of 200 and 300 give 500,
     * but with fixedSize 1000 the result is 1000 whatever the children hold.
     */
    private long computeChildrenSize() {
        if (fixedSize > 0) {
            return fixedSize;
        }
        long size = 0;
        if (children == null || children.isEmpty()) {
            return size;
        }
        for (CleanChildItem child : children) {
            size += child.getSize();
        }

        return size;
    }

    /**
     * Unlike removeChildAt, this leaves the removed child's selection listener in place.
     */
    public boolean removeChild(CleanChildItem child) {
        if (child == null || children == null) {
            return false;
        }
        return children.remove(child);
    }

    public void setHeaderIcon(@DrawableRes int resId) {
        this.headerIconRes = resId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }


    public void setIconMode(boolean iconMode) {
        this.iconMode = iconMode;
    }

    public void setAllSelected(boolean selected) {
        this.allSelected = selected;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    public void clearChildren() {
        if (children != null) {
            children.clear();
        }
    }


    /**
     * Returns the combined selection state of all children.
     */
    public SelectState getSelectState() {

        // A fixed-size header has no children to inspect, so its own flag decides, and it can
        // never be PART_SELECT.
        if (fixedSize > 0) {
            return allSelected ? SelectState.ALL_SELECT : SelectState.NO_SELECT;
        }
        // No children counts as nothing selected.
        if (children == null || children.isEmpty()) {
            return SelectState.NO_SELECT;
        }

        // One pass: any selected child clears noSelect and any unselected child clears allSelect.
        // For example, flags true,false give PART_SELECT, true,true give ALL_SELECT and
        // false,false give NO_SELECT.
        boolean noSelect = true;
        boolean allSelect = true;
        for (CleanChildItem child : children) {
            if (child.isSelected()) {
                noSelect = false;
            } else {
                allSelect = false;
            }
        }

        if (allSelect) {
            return SelectState.ALL_SELECT;
        }

        if (noSelect) {
            return SelectState.NO_SELECT;
        }

        return SelectState.PART_SELECT;
    }

    public enum SelectState {
        ALL_SELECT,
        PART_SELECT,
        NO_SELECT,
    }

    /**
     * Returns the size of all selected children.
     */
    public long getSelectedSize() {
        long selectedSize = 0;
        // A fixed-size header counts either its whole size or nothing.
        if (fixedSize > 0) {
            return allSelected ? fixedSize : 0;
        }
        if (children == null || children.isEmpty()) {
            return selectedSize;
        }
        for (CleanChildItem child : children) {
            if (child.isSelected()) {
                selectedSize += child.getSize();
            }
        }

        return selectedSize;
    }


    public long getDisplaySize() {
        // MODE_FIXED headers report 0 here even when they have children, while bindViewHolder
        // still shows computeChildrenSize.
        if (mode == MODE_FIXED) {
            return 0;
        }

        return computeChildrenSize();
    }

    public final boolean hasChildren() {
        return children != null && children.size() > 0;
    }

    public boolean isAllSelected() {
        if (fixedSize > 0) {
            return allSelected;
        }
        // An empty header is never all selected, so a tag tap on it goes to selectAll, which has
        // no children to change.
        if (children == null || children.isEmpty()) {
            return false;
        }

        return getSelectState() == SelectState.ALL_SELECT;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public String toString() {
        return "CleanHeaderItem[" + super.toString() + "//SubItems" + children + "]";
    }


    public boolean removeChildAt(int pos){
        // The bounds check makes a bad index return false instead of throwing; the removed child's
        // listener is cleared so it stops reporting changes.
        if(children!=null&& pos>=0 && pos<children.size()){
            children.remove(pos).setSelectionListener(null);
            return true;
        }
        return false;
    }

    @Override
    public List<CleanChildItem> getSubItems() {
        return children;
    }

    public void setFixedSize(long fixedSize) {
        this.fixedSize = fixedSize;
    }



    /**
     * Existing children get the listener now, and addChild gives the same listener to children
     * added later.
     */
    public void setSelectionListener(SelectionChangeListener listener) {
        this.selectionListener = listener;
        if (children != null) {
            for (CleanChildItem child : children) {
                child.setSelectionListener(listener);
            }
        }
    }


    /**
     * A fixed-size header changes only its own flag; otherwise every child is selected. The whole
     * adapter is redrawn because any child row may have changed.
     */
    private void selectAll(eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        if (fixedSize > 0) {
            allSelected = true;
        } else {
            if (children != null && !children.isEmpty()) {
                for (CleanChildItem child : children) {
                    child.setSelected(true);
                }
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void addChild(CleanChildItem item) {
        if (this.children == null) {
            this.children = new ArrayList<>();
        }
        this.children.add(item);
        item.setSelectionListener(selectionListener);


    }


    public void addChild(int pos, CleanChildItem item) {

        // A negative pos, a pos at or past the end (including pos equal to the size), or no list
        // yet all append at the end through addChild.
        if (this.children == null || pos < 0 || pos >= children.size()) {
            addChild(item);
        } else {

            this.children.add(pos, item);
        }

        item.setSelectionListener(selectionListener);
    }

    /**
     * Mirror of selectAll, clearing the header flag or every child's flag.
     */
    private void deselectAll(eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        if (fixedSize > 0) {
            allSelected = false;
        } else {
            if (children != null && !children.isEmpty()) {
                for (CleanChildItem item : children) {
                    item.setSelected(false);
                }
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.section_header_junk_clean;
    }

    @Override
    public CleanHeaderViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        return new CleanHeaderViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, CleanHeaderViewHolder holder, int position, List payloads) {

        // A fixed-size header has nothing to expand, so its own icon fills the collapse slot
        // instead of an expand arrow.
        if (fixedSize > 0) {
            holder.collapseView.setImageResource(headerIconRes);
        } else {
            holder.collapseView.setImageResource(expanded ? R.drawable.icon_expand_less
                    : R.drawable.icon_expand_more);
        }

        holder.iconView.setImageResource(headerIconRes);
        holder.titleView.setText(title);




        if (iconMode) {
            holder.collapseView.setVisibility(View.INVISIBLE);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.tagView.setVisibility(View.GONE);
            holder.sizeView.setVisibility(View.GONE);
        } else {
            holder.collapseView.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.tagView.setVisibility(View.VISIBLE);
            holder.sizeView.setVisibility(View.VISIBLE);
        }

        // Collapse on click is allowed only when iconMode is off.
        holder.setToggleHidden(!iconMode);

        // The size text uses computeChildrenSize, not getDisplaySize, so MODE_FIXED rows still
        // show a size.
        long size = computeChildrenSize();
        holder.sizeView.setText(Formatter.formatFileSize(holder.itemView.getContext(), size));

        // Only child-backed headers get the tag toggle: if every child is selected the tap
        // deselects them all; otherwise, including from a partial selection, it selects them all.
        if (fixedSize <= 0) {
            holder.tagView.setOnClickListener(v -> {
                if (isAllSelected()) {
                    deselectAll(adapter);
                } else {
                    selectAll(adapter);

                }
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged();
                }
            });
        } else {
            // Fixed-size headers can't be toggled from the tag.
            holder.tagView.setClickable(false);
        }

        // Update tag icon
        if (mode == MODE_EXPANDABLE) {
            // Expandable headers show a checkbox padded by 10 dp, converted to pixels for this
            // screen; fixed-mode headers show an arrow with no padding.
            int p =DisplayUtils.dpToPx(holder.itemView.getContext(),10.0F);
            holder.tagView.setPadding(p, p, p, p);
            updateSelectIcon(holder);
        } else {
            holder.tagView.setImageResource(R.drawable.ic_keyboard_arrow_right);
            holder.tagView.setPadding(0,0,0,0);
        }


    }

    /**
     * Maps the three selection states to unchecked, checked and partly checked drawables.
     */
    private void updateSelectIcon(CleanHeaderViewHolder holder) {
        switch (getSelectState()) {
            case NO_SELECT:
                holder.tagView.setImageResource(R.drawable.check);
                break;
            case ALL_SELECT:
                holder.tagView.setImageResource(R.drawable.checked);
                break;
            case PART_SELECT:
                holder.tagView.setImageResource(R.drawable.check_other);
                break;
        }
    }


    @Override
    public int getSpanSize(int payload1, int payload2) {
        return payload1;
    }


    @Override
    public int getExpansionLevel() {
        // Headers sit at the top level of the expandable tree.
        return 0;
    }


    /**
     * Expands on click and collapses on long click in every case; collapsing on click depends on
     * toggleHidden, which bindViewHolder sets on each bind.
     */
    static class CleanHeaderViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {
        private boolean toggleHidden;

        ImageView iconView;
        ImageView collapseView;
        TextView titleView;
        TextView sizeView;

        ImageView tagView;
        ProgressBar progressBar;


        CleanHeaderViewHolder(View itemView, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(itemView, adapter, true);

            titleView = itemView.findViewById(R.id.tv_title);
            collapseView = itemView.findViewById(R.id.btn_collapse);
            sizeView = itemView.findViewById(R.id.tv_size);
            tagView = itemView.findViewById(R.id.img_tag);
            progressBar = itemView.findViewById(R.id.progress_bar);
            iconView = itemView.findViewById(R.id.img_icon);

        }

        void setToggleHidden(boolean hideToggle) {
            toggleHidden = hideToggle;
        }

        @Override
        protected void expandView(int delayMilliseconds) {
            super.expandView(delayMilliseconds);
        }

        @Override
        protected void collapseView(int delayMilliseconds) {
            super.collapseView(delayMilliseconds);
        }

        @Override
        protected boolean isViewCollapsibleOnClick() {
            return toggleHidden;
        }

        @Override
        protected void toggleExpansion() {
            super.toggleExpansion();
        }

        @Override
        protected boolean isViewExpandableOnClick() {
            return true;
        }

        @Override
        protected boolean isViewCollapsibleOnLongClick() {
            return true;
        }
    }

}
