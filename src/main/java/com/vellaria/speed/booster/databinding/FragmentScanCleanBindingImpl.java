/*
 * Binds the junk scan result layout and sends clicks on actionText to a ScanCallback. The
 * constructor maps nine slots, the root at 0 and the eight ids at 1 to 8. It then builds one click
 * listener, which reads scanCleanItem at click time and calls onScanned if that is set. The first
 * pass, from invalidateAll's flag 0x2, attaches the listener to actionText. setScanCleanItem, or
 * setVariable with id 1, only stores the callback and raises flag 0x1. That needs no view change,
 * because the listener looks up the field on every click.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;

/**
 * Junk scan result page. The clean button calls ScanCallback.onScanned.
 */
public class FragmentScanCleanBindingImpl extends FragmentScanCleanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by its layout tag; the other slots are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.ly_header, 2);
        sViewsWithIds.put(R.id.tv_size, 3);
        sViewsWithIds.put(R.id.tv_summary, 4);
        sViewsWithIds.put(R.id.tv_first_label, 5);
        sViewsWithIds.put(R.id.tv_second_label, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.btn_clean, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built once in the constructor; it reads scanCleanItem on every click instead of keeping a
     * reference of its own.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Every bit is set until invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentScanCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the ids 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentScanCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order differs from slot order: size text (3), header (2), list
        // (7), toolbar (1), summary (4), the two labels (5, 6) and the last view (8).
        super(bindingComponent, root, 0
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = callbackArg_0 -> {
            // Reading the field once into a local makes the null check and the call use the same
            // object, even if a new callback is set between them.
            com.vellaria.speed.booster.ui.clean.ScanCallback scanCleanItem = this.scanCleanItem;
            if (scanCleanItem != null) {
                scanCleanItem.onScanned();
            }
        };
        // Comes after mCallback1 is assigned, so the pass it triggers finds the listener ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-bind bit, the only one that attaches the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only accepted variable; the cast throws if the value is not a ScanCallback.
        if (1 == variableId) {
            setScanCleanItem((com.vellaria.speed.booster.ui.clean.ScanCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScanCleanItem(@Nullable com.vellaria.speed.booster.ui.clean.ScanCallback ScanCleanItem) {
        this.scanCleanItem = ScanCleanItem;
        synchronized (this) {
            // Raises 0x1, which executeBindings does not test; the listener already reads the new
            // value on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full pass, so setting the callback again does not
        // reattach it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionText.setOnClickListener(mCallback1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): scanCleanItem
        flag 1 (0x2L): null
    flag mapping end*/
}
