package eu.davidea.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * Stand-in for FlexibleAdapter 5's ExpandableViewHolder: the holder of an expandable item; a click
 * on the row expands or collapses its sub items (a long click collapses), as the four hooks allow.
 */
public abstract class ExpandableViewHolder extends FlexibleViewHolder implements View.OnLongClickListener {

    public ExpandableViewHolder(View view, FlexibleAdapter adapter) {
        this(view, adapter, false);
    }

    public ExpandableViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view, adapter, stickyHeader);
        view.setOnLongClickListener(this);
    }

    /**
     * Whether a click expands a collapsed item.
     */
    protected boolean isViewExpandableOnClick() {
        return true;
    }

    /**
     * Whether a click collapses an expanded item.
     */
    protected boolean isViewCollapsibleOnClick() {
        return true;
    }

    /**
     * Whether a long click collapses an expanded item.
     */
    protected boolean isViewCollapsibleOnLongClick() {
        return true;
    }

    /**
     * Whether the item's own row is rebound after it expands or collapses.
     */
    protected boolean shouldNotifyParentOnClick() {
        return false;
    }

    protected void toggleExpansion() {
        int position = getFlexibleAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (isViewCollapsibleOnClick() && mAdapter.isExpanded(position)) {
            collapseView(position);
        } else if (isViewExpandableOnClick() && !mAdapter.isExpanded(position)) {
            expandView(position);
        }
    }

    protected void expandView(int position) {
        mAdapter.expand(position, shouldNotifyParentOnClick());
    }

    protected void collapseView(int position) {
        mAdapter.collapse(position, shouldNotifyParentOnClick());
    }

    @Override
    public void onClick(View view) {
        if (mAdapter.isEnabled(getFlexibleAdapterPosition())) {
            toggleExpansion();
        }
        super.onClick(view);
    }

    @Override
    public boolean onLongClick(View view) {
        int position = getFlexibleAdapterPosition();
        if (position != RecyclerView.NO_POSITION && mAdapter.isEnabled(position)
                && isViewCollapsibleOnLongClick() && mAdapter.isExpanded(position)) {
            collapseView(position);
            return true;
        }
        return false;
    }
}
