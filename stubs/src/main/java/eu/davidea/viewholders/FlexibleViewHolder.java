package eu.davidea.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * Stand-in for FlexibleAdapter 5's FlexibleViewHolder: a row holder that passes a click on its row
 * to the adapter's OnItemClickListener while the item is enabled.
 */
public abstract class FlexibleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected final FlexibleAdapter mAdapter;

    public FlexibleViewHolder(View view, FlexibleAdapter adapter) {
        this(view, adapter, false);
    }

    /**
     * stickyHeader tells that the row may be drawn as a sticky header; sticky headers are not
     * drawn here, so the row is used as it is.
     */
    public FlexibleViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view);
        mAdapter = adapter;
        view.setOnClickListener(this);
    }

    /**
     * The item's position in the adapter, or RecyclerView.NO_POSITION while it is being laid out.
     */
    public int getFlexibleAdapterPosition() {
        return getAdapterPosition();
    }

    @Override
    public void onClick(View view) {
        int position = getFlexibleAdapterPosition();
        if (position == RecyclerView.NO_POSITION || !mAdapter.isEnabled(position)) {
            return;
        }
        FlexibleAdapter.OnItemClickListener listener = mAdapter.mItemClickListener;
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }
}
