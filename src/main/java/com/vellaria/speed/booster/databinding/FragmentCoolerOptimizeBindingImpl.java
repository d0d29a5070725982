/*
 * Binds the cooler layout: mapBindings finds the linear-layout root and eleven views, and the
 * constructor passes slots 1 to 11 to the superclass fields in slot order. The layout has no
 * variables, so setVariable refuses every id. A pass only reads and clears the dirty flag that
 * invalidateAll sets.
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
 * CPU cooler page; no variables.
 */
public class FragmentCoolerOptimizeBindingImpl extends FragmentCoolerOptimizeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by its layout tag; the other slots are found by id.
        sViewsWithIds = new SparseIntArray();
        // R.id.tool_bar fills the toolbar field; slots 1 to 11 follow the superclass parameter
        // order one to one.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_temp_note, 2);
        sViewsWithIds.put(R.id.tv_cool_desc, 3);
        sViewsWithIds.put(R.id.iv_scan_circle, 4);
        sViewsWithIds.put(R.id.iv_app_icon, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.tv_total, 7);
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.placeholder_view, 9);
        sViewsWithIds.put(R.id.scan_line_shadow, 10);
        sViewsWithIds.put(R.id.scan_line, 11);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCoolerOptimizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentCoolerOptimizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in index order, matching the superclass parameters; a type that differs
        // from the layout throws ClassCastException here.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[2]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[6]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[7]
                , (android.widget.ScrollView) bindings[8]
                , (android.view.View) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups for that view find this instance.
        setRootTag(root);
        // Sets flag 0x1, so hasPendingBindings stays true until the first pass.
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
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock is the whole effect of a pass.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
