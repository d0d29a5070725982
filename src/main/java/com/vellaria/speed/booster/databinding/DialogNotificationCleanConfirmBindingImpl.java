/*
 * Concrete binding for the confirmation dialog. The constructor maps the inflated tree into a
 * five-slot array, passes the typed views to the parent and schedules a first binding pass. A
 * single bit in mDirtyFlags drives that pass: invalidateAll sets it, hasPendingBindings reads it,
 * and executeBindings clears it under the instance lock before setting the check box's font. No
 * variables or observable fields are tracked.
 */
package com.vellaria.speed.booster.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.vellaria.anticleaner.R;

public class DialogNotificationCleanConfirmBindingImpl extends DialogNotificationCleanConfirmBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views are found by id in slots 2 to 4, and slot 0 is the root. Slot 1, the check
        // box, has no entry here, so mapBindings places it by its binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.btn_cancle, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogNotificationCleanConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 5 is the array length: the root plus four views, indices 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogNotificationCleanConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[3]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[2]
            );
        // Clears the tag that was used to locate the check box during mapping, which leaves the
        // view's tag free for other code.
        this.checkBox.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so a later lookup on the same view finds this
        // instance instead of building another.
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled pass can read checkBox
        // safely.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, because the layout's one expression is the check-box font.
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
            // Stores nothing for any id, because no code in this binding reads a variable.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means an invalidateAll that arrives
            // later sets the bit again and triggers a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String dialogNotificationCleanConfirmCheckboxElectrolize = null;

        if ((dirtyFlags & 0x1L) != 0) {
                // Reads the font name from the check box's own resources and hands it to
                // BindingAdapters.setFont together with the view.
                dialogNotificationCleanConfirmCheckboxElectrolize = checkBox.getResources().getString(R.string.electrolize);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.vellaria.speed.booster.binding.BindingAdapters.setFont(this.checkBox, dialogNotificationCleanConfirmCheckboxElectrolize);
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x1 before any
     * pass can run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
