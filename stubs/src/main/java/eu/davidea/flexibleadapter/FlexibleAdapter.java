package eu.davidea.flexibleadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for FlexibleAdapter 5 (eu.davidea:flexible-adapter; the served build needs Java 21): a
 * RecyclerView adapter over IFlexible items. Each item's layout is its view type; the item creates
 * and binds its own view holder. An expanded IExpandable item has its sub items shown right below
 * it; expand and collapse insert and remove them.
 */
public class FlexibleAdapter<T extends IFlexible> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Told when the row of an enabled item is clicked.
     */
    public interface OnItemClickListener {
        /**
         * @return true when the click was handled
         */
        boolean onItemClick(View view, int position);
    }

    public OnItemClickListener mItemClickListener;

    /** The items shown, in order: sub items of expanded items follow their parent. */
    private final List<T> mItems;

    /** One item per view type, to create view holders of that type. */
    private final Map<Integer, T> mTypeInstances = new HashMap<>();

    private RecyclerView mRecyclerView;

    private boolean autoScrollOnExpand = false;

    /**
     * listeners is any object implementing the adapter's listener interfaces (OnItemClickListener).
     */
    public FlexibleAdapter(List<T> items, Object listeners) {
        this(items, listeners, false);
    }

    /**
     * With stableIds the item's hashCode is its stable id.
     */
    public FlexibleAdapter(List<T> items, Object listeners, boolean stableIds) {
        mItems = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        if (listeners instanceof OnItemClickListener) {
            mItemClickListener = (OnItemClickListener) listeners;
        }
        setHasStableIds(stableIds);
    }

    /**
     * Shows the sub items of every item that is already flagged expanded.
     */
    public FlexibleAdapter<T> expandItemsAtStartUp() {
        if (showExpandedSubItems() > 0) {
            notifyDataSetChanged();
        }
        return this;
    }

    /**
     * Replaces the items shown with items (sub items of items flagged expanded are shown too) and
     * refreshes the list.
     */
    public void updateDataSet(List<T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        showExpandedSubItems();
        notifyDataSetChanged();
    }

    /** Inserts the sub items of the items flagged expanded (no notification); returns how many. */
    private int showExpandedSubItems() {
        int shown = 0;
        int position = 0;
        while (position < mItems.size()) {
            T item = mItems.get(position);
            if (item instanceof IExpandable && ((IExpandable) item).isExpanded()) {
                int count = showSubItems(position, (IExpandable) item);
                shown += count;
                position += count;
            }
            position++;
        }
        return shown;
    }

    /**
     * When true, the list scrolls after an expand so the expanded item's rows come into view.
     */
    public FlexibleAdapter<T> setAutoScrollOnExpand(boolean scrollOnExpand) {
        autoScrollOnExpand = scrollOnExpand;
        return this;
    }

    /**
     * The items shown now, sub items of expanded items included.
     */
    public final List<T> getCurrentItems() {
        return Collections.unmodifiableList(mItems);
    }

    /**
     * The item at position, or null when out of range.
     */
    public T getItem(int position) {
        if (position < 0 || position >= mItems.size()) {
            return null;
        }
        return mItems.get(position);
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public boolean isEnabled(int position) {
        T item = getItem(position);
        return item != null && item.isEnabled();
    }

    public boolean isExpanded(int position) {
        T item = getItem(position);
        return item instanceof IExpandable && ((IExpandable) item).isExpanded();
    }

    /**
     * Expands the expandable item at position: its visible sub items are inserted below it.
     * notifyParent rebinds the item's own row as well.
     *
     * @return the number of sub items shown
     */
    public int expand(int position, boolean notifyParent) {
        T item = getItem(position);
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        IExpandable expandable = (IExpandable) item;
        if (expandable.isExpanded()) {
            return 0;
        }
        int count = showSubItems(position, expandable);
        expandable.setExpanded(true);
        if (count > 0) {
            notifyItemRangeInserted(position + 1, count);
        }
        if (notifyParent) {
            notifyItemChanged(position);
        }
        if (autoScrollOnExpand && mRecyclerView != null && count > 0) {
            mRecyclerView.smoothScrollToPosition(position + count);
        }
        return count;
    }

    /**
     * Collapses the expandable item at position: the rows below it that are its sub items (and
     * theirs) are removed. notifyParent rebinds the item's own row as well.
     *
     * @return the number of rows removed
     */
    public int collapse(int position, boolean notifyParent) {
        T item = getItem(position);
        if (!(item instanceof IExpandable) || !((IExpandable) item).isExpanded()) {
            return 0;
        }
        IExpandable expandable = (IExpandable) item;
        int count = countShownDescendants(position, expandable);
        for (int i = 0; i < count; i++) {
            T removed = mItems.remove(position + 1);
            if (removed instanceof IExpandable) {
                ((IExpandable) removed).setExpanded(false);
            }
        }
        expandable.setExpanded(false);
        if (count > 0) {
            notifyItemRangeRemoved(position + 1, count);
        }
        if (notifyParent) {
            notifyItemChanged(position);
        }
        return count;
    }

    /** Inserts the visible sub items of expandable after position (no notification). */
    @SuppressWarnings("unchecked")
    private int showSubItems(int position, IExpandable expandable) {
        List<T> subItems = expandable.getSubItems();
        if (subItems == null) {
            return 0;
        }
        List<T> shown = new ArrayList<>();
        for (T subItem : subItems) {
            if (!subItem.isHidden()) {
                shown.add(subItem);
            }
        }
        mItems.addAll(position + 1, shown);
        return shown.size();
    }

    /** Rows right after position that belong to expandable, counting nested expanded items. */
    private int countShownDescendants(int position, IExpandable expandable) {
        List<?> subItems = expandable.getSubItems();
        if (subItems == null) {
            return 0;
        }
        int count = 0;
        int next = position + 1;
        while (next < mItems.size() && subItems.contains(mItems.get(next))) {
            T subItem = mItems.get(next);
            int nested = 0;
            if (subItem instanceof IExpandable && ((IExpandable) subItem).isExpanded()) {
                nested = countShownDescendants(next, (IExpandable) subItem);
            }
            count += 1 + nested;
            next += 1 + nested;
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        T item = getItem(position);
        return item != null ? item.hashCode() : RecyclerView.NO_ID;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mItems.get(position);
        int viewType = item.getItemViewType();
        if (!mTypeInstances.containsKey(viewType)) {
            mTypeInstances.put(viewType, item);
        }
        return viewType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        T item = mTypeInstances.get(viewType);
        if (item == null) {
            throw new IllegalStateException("No item for view type " + viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutRes(), parent, false);
        return item.createViewHolder(view, (FlexibleAdapter<IFlexible>) this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        T item = getItem(position);
        if (item != null) {
            item.bindViewHolder((FlexibleAdapter<IFlexible>) this, holder, position, payloads);
        }
    }

    /**
     * In a grid, each item takes the columns its getSpanSize asks for, unless the layout manager
     * already has its own span lookup.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            if (gridLayoutManager.getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup) {
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        T item = getItem(position);
                        return item != null ? item.getSpanSize(gridLayoutManager.getSpanCount(), position) : 1;
                    }
                });
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }
}
