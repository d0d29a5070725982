/*
 * Binds the junk scanning layout: mapBindings collects the root and thirteen views by id, and the
 * constructor passes all fourteen to the superclass, the root included as rootLayout. The layout
 * has no variables, so setVariable refuses every id. A pass only reads and clears the one dirty
 * flag that invalidateAll sets.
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
 * Junk scanning page; no variables.
 */
public class FragmentCleanScanningBindingImpl extends FragmentCleanScanningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by its layout tag; the other slots are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here differ from the superclass parameter order; the constructor casts map
        // each slot to its parameter, e.g. slot 6 (seek_progress) is passed first and slot 0, the
        // root, third.
        sViewsWithIds.put(R.id.container_layout, 1);
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.tv_summary, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.tv_cache_label, 5);
        sViewsWithIds.put(R.id.seek_progress, 6);
        sViewsWithIds.put(R.id.tv_progress, 7);
        sViewsWithIds.put(R.id.tv_apk_label, 8);
        sViewsWithIds.put(R.id.seek_speed, 9);
        sViewsWithIds.put(R.id.tv_speed, 10);
        sViewsWithIds.put(R.id.seek_threshold, 11);
        sViewsWithIds.put(R.id.tv_threshold, 12);
        sViewsWithIds.put(R.id.seek_limit, 13);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCleanScanningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentCleanScanningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view type in the layout and the superclass parameter
        // position; a wrong type throws ClassCastException here, while two swapped views of the
        // same type would fill the wrong fields without error.
        super(bindingComponent, root, 0
                , (android.widget.SeekBar) bindings[6]
                , (android.widget.SeekBar) bindings[13]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.SeekBar) bindings[9]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[3]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[10]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[7]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[12]
                , (android.widget.SeekBar) bindings[11]
        );
        // The root is held in the superclass field rootLayout, so its tag is cleared through that
        // field before setRootTag links the binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Flag 0x1 keeps hasPendingBindings true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // No variable exists, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flag under the lock is the only effect of a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
