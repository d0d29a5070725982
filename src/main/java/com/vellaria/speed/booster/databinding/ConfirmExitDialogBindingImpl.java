/*
 * Binds a dialog layout whose one variable, an ExitConfirmDialog.ExitCallback, is stored in the
 * superclass field viewModel. Two click listeners are built once in the constructor and read
 * viewModel at each click, so replacing the callback needs no new listeners. Flag 0x2 means the
 * listeners still have to be installed and 0x1 means viewModel changed. executeBindings installs
 * the listeners only when 0x2 is set, which happens through invalidateAll.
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
 * Exit dialog: the cancel text calls ExitCallback.onExit, the confirm text onConfirm.
 */
public class ConfirmExitDialogBindingImpl extends ConfirmExitDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by its layout tag; the other slots are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ConfirmExitDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ConfirmExitDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[1]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Reading viewModel into a local makes the null check and the call use the same reference;
        // with no callback set, a click does nothing.
        mCallback1 = callbackArg_0 -> {
            com.vellaria.speed.booster.ui.main.ExitConfirmDialog.ExitCallback viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onExit();
            }
        };
        mCallback2 = callbackArg_0 -> {
            com.vellaria.speed.booster.ui.main.ExitConfirmDialog.ExitCallback viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onConfirm();
            }
        };
        // Runs after both listeners exist, so the rebind it requests has non-null listeners to
        // install.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone, not 0x3: the listeners get installed, and viewModel needs no view update
            // of its own because the listeners read it at click time.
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
        // Id 1 is viewModel. The value is cast to ExitCallback, so another type throws
        // ClassCastException, while null is stored as is.
        if (1 == variableId) {
            setViewModel((com.vellaria.speed.booster.ui.main.ExitConfirmDialog.ExitCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.vellaria.speed.booster.ui.main.ExitConfirmDialog.ExitCallback ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Only 0x1 is set, so the next executeBindings skips the listener block; for example,
            // 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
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
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelText.setOnClickListener(mCallback1);
            this.confirmText.setOnClickListener(mCallback2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
