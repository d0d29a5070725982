/*
 * Concrete binding for the photo grid page, holding one CleanPhotoGridViewModel. mapBindings fills
 * six slots. The RelativeLayout root in slot 0 goes to the superclass along with the other views,
 * so there is no private root field. setViewModel stores the view model, sets flag 0x1, notifies
 * property 1 and requests a rebind, while the constructor's invalidateAll sets 0x2.
 * executeBindings clears both bits without writing to any view, so the view model is only held
 * here.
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
 * Photo grid page. The view model is kept; PhotoGridFragment drives the views.
 */
public class GridPhotoFragmentBindingImpl extends GridPhotoFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by its layout tag; the other slots are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.tv_empty, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
        // ly_bottom, slot 5, is the top index, so six slots are requested.
        sViewsWithIds.put(R.id.ly_bottom, 5);
    }

    /**
     * All bits stay set until the constructor's invalidateAll leaves 0x2; setViewModel adds 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GridPhotoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GridPhotoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed into the superclass with the other views; the loading
        // indicator in slot 4 is the third argument.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[3]
                , (com.wang.avi.AVLoadingIndicatorView) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        // Clears the mapping tag on the root view, reached here through the inherited
        // contentLayout field.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, dropping any pending 0x1. Both bits lead to the same empty pass, so
            // nothing is lost.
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
        // Only id 1 is taken; other ids return false, and a value of another type fails the cast.
        if (1 == variableId) {
            setViewModel((com.vellaria.speed.booster.ui.cleanphoto.grid.CleanPhotoGridViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.vellaria.speed.booster.ui.cleanphoto.grid.CleanPhotoGridViewModel ViewModel) {
        // Null is accepted and simply replaces the held view model.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 hear about the change before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The view model is not observed, so its internal changes never trigger a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Nothing reads dirtyFlags after this, so the pass only resets the pending state.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
