/*
 * Binds the booster list row: icon, title, subtitle and a progress view come from slots 1 to 4,
 * and slot 0 holds the root. The row has one variable, set through setVariable with id 1 or
 * through setMainFunction. The setter stores the item, marks flag 0x1, notifies listeners and
 * schedules a rebind. invalidateAll uses flag 0x2 instead, and executeBindings clears both under
 * the same lock without touching the views.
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
 * Booster list row. MainFunctionAdapter fills the views itself; the item is only kept so a
 * click can read it back.
 */
public class ItemMainFunctionBindingImpl extends ItemMainFunctionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by its layout tag; the other slots are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
        sViewsWithIds.put(R.id.progress_view, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMainFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemMainFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in a different order from the slot numbers: the progress
        // view in slot 4 is the second argument, ahead of the two text views in slots 2 and 3. A
        // new view must match both its table entry and its argument position.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.vellaria.speed.booster.ui.main.FunctionButtonItemProgressView) bindings[4]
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
            // Bit 0x2 is the invalidate-all flag, kept apart from the variable's bit 0x1. Right
            // after construction the flags read 0x2.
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
        // Only id 1 is accepted. A non-null value of another type there throws ClassCastException
        // from the cast, while null is passed through and stored. Any other id returns false,
        // which tells the caller that this layout does not use that variable.
        if (1 == variableId) {
            setMainFunction((com.vellaria.speed.booster.model.AdCollageItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMainFunction(@Nullable com.vellaria.speed.booster.model.AdCollageItem MainFunction) {
        this.mainFunction = MainFunction;
        synchronized (this) {
            // The bit is ORed in so that pending bits survive. For example, 0x2 after construction
            // becomes 0x3 after setMainFunction, and executeBindings then resets the flags to 0.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property id 1, the same id that setVariable accepts, are told
        // the item changed before the rebind is requested.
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
        flag 0 (0x1L): mainFunction
        flag 1 (0x2L): null
    flag mapping end*/
}
