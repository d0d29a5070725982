/*
 * Holds one row's views (an icon, a title, a size text and a check image) as fields and keeps an
 * attached RunningAppInfo. Construction maps five slots, casts them into the superclass and
 * schedules a first pass. setMemoryInfo sets bit 0x1 and invalidateAll sets 0x2 in mDirtyFlags,
 * both under synchronized(this), and each requests a pass. executeBindings takes and clears the
 * flags without writing to any view.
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
 * Row of the phone-boost app list. AppMemoryAdapter fills the views; the app is kept for the
 * click.
 */
public class ItemAppMemoryInfoBindingImpl extends ItemAppMemoryInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by its layout tag; the other slots are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_size, 3);
        sViewsWithIds.put(R.id.img_check, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAppMemoryInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, one past the highest id slot (img_check at 4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemAppMemoryInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both ImageViews come first, slot 1 then slot 4, ahead of the text views in slots 2 and
        // 3. A view of a different type in any slot throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[2]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit, so after setMemoryInfo then invalidateAll the flags read 0x2,
            // not 0x3.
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
        if (1 == variableId) {
            // A value that is not a RunningAppInfo throws ClassCastException. Null is accepted and
            // stored.
            setMemoryInfo((com.vellaria.speed.booster.model.RunningAppInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMemoryInfo(@Nullable com.vellaria.speed.booster.model.RunningAppInfo MemoryInfo) {
        this.memoryInfo = MemoryInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on id 1, the same id setVariable accepts, before the
        // pass is requested.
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
    }
    /* flag mapping
        flag 0 (0x1L): memoryInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
