/*
 * Binding for a layout with a ViewAnimator that holds two step layouts with btn_next and
 * btn_start, plus a checkbox from a layout binding tag. It binds no variables. Its one binding
 * step sets the checkbox text to string resource R.string.electrolize through
 * BindingAdapters.setText. That step runs whenever invalidateAll has set dirty bit 0x1.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.binding.BindingAdapters;
import com.vellaria.speed.booster.view.CustomTextView;

public class WizardStepsBindingImpl extends WizardStepsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Five views are found by id, in slots 2 to 6; the checkbox in slot 1 comes from a binding
        // tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.view_animator, 2);
        sViewsWithIds.put(R.id.ly_step1, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
        sViewsWithIds.put(R.id.ly_step2, 5);
        sViewsWithIds.put(R.id.btn_start, 6);
    }

    @NonNull
    private final FrameLayout mRoot;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WizardStepsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the checkbox and the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WizardStepsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (AppCompatCheckBox) bindings[1]
                , (CustomTextView) bindings[6]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[5]
                , (ViewAnimator) bindings[2]
        );
        // The checkbox's binding tag is cleared because it is the view executeBindings writes to.
        this.checkBox.setTag(null);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, the constructor's invalidateAll sets 0x1, so the first pass sets the text;
        // a later pass with flags 0 skips it. The string is looked up through the checkbox's own
        // Resources on each pass.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setText(this.checkBox, this.checkBox.getResources().getString(R.string.electrolize));
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every id is reported as set, but none is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
