/*
 * Binds the app info dialog layout: mapBindings collects the scroll-view root and seven views,
 * which go into the superclass fields. setViewModel stores the handler in the viewModel field and
 * marks flag 0x1. executeBindings reads and clears the dirty flags without touching any view, so a
 * pass only makes hasPendingBindings return false again.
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
 * App info dialog. The handler is kept; the dialog fills the views.
 */
public class DialogAppInfoBindingImpl extends DialogAppInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by its layout tag; the other slots are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are not in the superclass parameter order (slot 4, ly_tags, is passed
        // second), so the casts in the constructor follow the parameter list, not the slot
        // numbers.
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_version, 3);
        sViewsWithIds.put(R.id.ly_tags, 4);
        sViewsWithIds.put(R.id.tv_size, 5);
        sViewsWithIds.put(R.id.tv_path, 6);
        sViewsWithIds.put(R.id.tv_permission, 7);
    }

    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogAppInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogAppInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[2]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[3]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[5]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[6]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[7]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that let mapBindings find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 1 is the view model; other ids return false, and a value that is not an
        // AppItemHandler throws ClassCastException.
        if (1 == variableId) {
            setViewModel((com.vellaria.speed.booster.ui.appmanager.dialog.AppItemHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.vellaria.speed.booster.ui.appmanager.dialog.AppItemHandler ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, then queues executeBindings.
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
            // Copying and zeroing under the lock leaves hasPendingBindings false afterwards; no
            // bit is tested, since no view here depends on the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
