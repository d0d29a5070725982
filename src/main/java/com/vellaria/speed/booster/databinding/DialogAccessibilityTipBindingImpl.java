/*
 * Binds the accessibility tip dialog layout: mapBindings finds the root and four views, the
 * constructor builds two click callbacks, and executeBindings attaches them to the cancel and
 * confirm buttons. The callbacks read the listener field each time they run. So setListener only
 * has to store the listener and mark flag 0x1, and the buttons need no rebinding when it changes.
 * Every read and write of the dirty flags happens inside a synchronized block on the binding.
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
 * Accessibility tip dialog: the buttons call TipActionListener.onCancel / onConfirm.
 */
public class DialogAccessibilityTipBindingImpl extends DialogAccessibilityTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by its layout tag; the other slots are found by id.
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to its slot in the bindings array; slots 1 to 4 must match the
        // casts passed to the superclass constructor.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogAccessibilityTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogAccessibilityTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[1]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[2]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[3]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups of the binding for that view find
        // this instance.
        setRootTag(root);
        // The field is copied to a local once, so a setListener(null) between the check and the
        // call cannot cause a NullPointerException; with no listener a click does nothing.
        mCallback1 = callbackArg_0 -> {
            com.vellaria.speed.booster.ui.common.AccessibilityTipDialog.TipActionListener listener = this.listener;
            if (listener != null) {
                listener.onCancel();
            }
        };
        mCallback2 = callbackArg_0 -> {
            com.vellaria.speed.booster.ui.common.AccessibilityTipDialog.TipActionListener listener = this.listener;
            if (listener != null) {
                listener.onConfirm();
            }
        };
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings attaches both
        // callbacks.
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
        // Variable id 1 is the listener; any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setListener((com.vellaria.speed.booster.ui.common.AccessibilityTipDialog.TipActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable com.vellaria.speed.booster.ui.common.AccessibilityTipDialog.TipActionListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 1 to property-change observers before the rebind is queued.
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
            // Flags are copied and zeroed under the lock, so a change made during binding queues a
            // fresh pass. Example: setListener right after construction leaves 0x2 | 0x1 = 0x3;
            // 0x3 & 0x2 is nonzero, so both click listeners are set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 bit sets the callbacks; a listener change alone (0x1) reaches here with
        // nothing to do, because the callbacks already read the field at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(mCallback1);
            this.confirmButton.setOnClickListener(mCallback2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
