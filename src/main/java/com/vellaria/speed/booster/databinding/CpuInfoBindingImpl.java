/*
 * Binding for a CPU-info layout that looks up eleven views and the root RelativeLayout and passes
 * them to the base class; it binds no variables. The dirty flag is kept only so hasPendingBindings
 * gives the right answer: invalidateAll sets 0x1 and requests a rebind, and executeBindings clears
 * it. executeBindings writes no content into any view.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public class CpuInfoBindingImpl extends CpuInfoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each view id is paired with its slot in the bindings array; slots 1 to 11 are all found
        // by id, and slot 0 holds the root.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.ly_cpu_model, 3);
        sViewsWithIds.put(R.id.tv_cpu_title, 4);
        sViewsWithIds.put(R.id.tv_cpu_model, 5);
        sViewsWithIds.put(R.id.ly_cores, 6);
        sViewsWithIds.put(R.id.tv_cores_title, 7);
        sViewsWithIds.put(R.id.tv_cores, 8);
        sViewsWithIds.put(R.id.ly_clock_info, 9);
        sViewsWithIds.put(R.id.tv_clock_range_title, 10);
        sViewsWithIds.put(R.id.tv_clock_range, 11);
    }

    @NonNull
    private final RelativeLayout mRoot;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CpuInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CpuInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order the base constructor takes them, not in slot order:
        // slot 2 (img_icon) comes first and slot 1 (tv_title) last, so each cast must match the
        // base constructor's parameter at that position.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[3]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[1]
        );
        this.mRoot = (RelativeLayout) bindings[0];
        // Clears the layout's binding tag from the root before setRootTag ties this binding to the
        // root view.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write; clearing the flag is what lets hasPendingBindings return
            // false after a pass.
            mDirtyFlags = 0;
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
        // Returns true for every id, including unknown ones, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
