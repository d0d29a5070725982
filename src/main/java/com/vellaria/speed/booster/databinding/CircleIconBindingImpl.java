/*
 * Holds the views of a circle-icon layout: four circle images, an icon background, an icon and an
 * app-name label, all found by id through sViewsWithIds. No data is bound, so the dirty-flag cycle
 * only records that a rebind is pending. invalidateAll sets a single bit, and executeBindings
 * clears it without touching any view.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;

public class CircleIconBindingImpl extends CircleIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids fill slots 1 to 7, and slot 0 is the RelativeLayout root. Together they match
        // the array size of 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_circle_1, 1);
        sViewsWithIds.put(R.id.img_circle_2, 2);
        sViewsWithIds.put(R.id.img_circle_3, 3);
        sViewsWithIds.put(R.id.img_circle_4, 4);
        sViewsWithIds.put(R.id.img_icon_bg, 5);
        sViewsWithIds.put(R.id.img_icon, 6);
        sViewsWithIds.put(R.id.tv_app_name, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CircleIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CircleIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (img_icon) is passed before slot 5 (img_icon_bg). Swapping these two casts would
        // hand the icon and its background to each other's fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing, yet returns true for every id, so a caller that sets a variable sees success
     * while no view changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is the whole rebind. After the first pass hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
