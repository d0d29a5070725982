package com.vellaria.speed.booster.ui.common;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.speed.booster.util.ObjectUtils;

import java.util.List;

/**
 * A RecyclerView adapter over a list of items, one data-binding row per item. The list is
 * replaced through DiffUtil, so only changed rows are redrawn.
 * <p>
 * The adapters of this app override the hooks under different names; each name chains to the
 * next, so a subclass overrides whichever one it uses:
 * create row {@link #createBinding} → {@link #createViewHolder(ViewGroup)} → {@link #onCreateViewHolder(ViewGroup)};
 * fill row {@link #bindItem} → {@link #bindViewHolder(ViewDataBinding, Object)} → {@link #onBindViewHolder(ViewDataBinding, Object)};
 * same item {@link #areItemsTheSame} → {@link #isSameItem}; same content {@link #areContentsTheSame} → {@link #isContentSame}.
 */
public abstract class BaseListAdapter<T, B extends ViewDataBinding>
        extends RecyclerView.Adapter<BaseListAdapter.BindingViewHolder<B>> {

    @Nullable
    protected List<T> items;

    public BaseListAdapter() {
    }

    public BaseListAdapter(@Nullable List<T> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public final BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(createBinding(parent));
    }

    @Override
    public final void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
        bindItem(holder.binding, items.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // ---- row creation ----

    @NonNull
    protected B createBinding(ViewGroup parent) {
        return createViewHolder(parent);
    }

    @NonNull
    protected B createViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent);
    }

    @NonNull
    protected B onCreateViewHolder(ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " creates no row binding");
    }

    // ---- row binding ----

    protected void bindItem(B binding, T item) {
        bindViewHolder(binding, item);
    }

    protected void bindViewHolder(B binding, T item) {
        onBindViewHolder(binding, item);
    }

    protected void onBindViewHolder(B binding, T item) {
    }

    // ---- item comparison ----

    protected boolean areItemsTheSame(T oldItem, T newItem) {
        return isSameItem(oldItem, newItem);
    }

    protected boolean areContentsTheSame(T oldItem, T newItem) {
        return isContentSame(oldItem, newItem);
    }

    protected boolean isSameItem(T oldItem, T newItem) {
        return ObjectUtils.equals(oldItem, newItem);
    }

    protected boolean isContentSame(T oldItem, T newItem) {
        return ObjectUtils.equals(oldItem, newItem);
    }

    // ---- list ----

    public List<T> getItems() {
        return items;
    }

    /**
     * Position of the item in the list, -1 when absent.
     */
    public int indexOf(Object item) {
        return items == null ? -1 : items.indexOf(item);
    }

    public int getPosition(Object item) {
        return indexOf(item);
    }

    /**
     * Shows the new list; rows are inserted, removed, moved and changed as DiffUtil finds.
     */
    public void replace(@Nullable List<T> update) {
        final List<T> oldItems = items;
        if (oldItems == null || oldItems.isEmpty() || update == null || update.isEmpty() || update == oldItems) {
            items = update;
            notifyDataSetChanged();
            return;
        }
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return update.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return BaseListAdapter.this.areItemsTheSame(oldItems.get(oldItemPosition), update.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return BaseListAdapter.this.areContentsTheSame(oldItems.get(oldItemPosition), update.get(newItemPosition));
            }
        });
        items = update;
        result.dispatchUpdatesTo(this);
    }

    public void setItems(@Nullable List<T> update) {
        replace(update);
    }

    public void setDetails(@Nullable List<T> update) {
        replace(update);
    }

    public static class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

        public final B binding;

        public BindingViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
