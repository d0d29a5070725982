/*
 * Concrete binding for the password screen. The constructor maps the inflated tree into a
 * seven-slot array, hands the six typed views to the parent, tags the root with this binding and
 * schedules a pass. The layout has no expressions, so the dirty bit set by invalidateAll is the
 * only state, and executeBindings just clears it under the instance lock.
 */
package com.vellaria.speed.booster.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.vellaria.anticleaner.R;

public class PswdActivityBindingImpl extends PswdActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every non-root view is found by id in slots 1 to 6, and slot 0 is the root. No view
        // needs a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_more, 1);
        sViewsWithIds.put(R.id.img_logo, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.lock_9_view, 4);
        sViewsWithIds.put(R.id.container_pin, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
    }
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PswdActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 7 is the array length: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PswdActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers cross over, so the array order differs from the argument order. For
        // example containerPin comes from slot 5 and is passed second, while lock9View comes from
        // slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.takwolf.android.lock9.Lock9View) bindings[4]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[6]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag from the root so the view's tag is free for other code.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass, which only resets the flag, because nothing here is bound.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. It makes hasPendingBindings return false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
