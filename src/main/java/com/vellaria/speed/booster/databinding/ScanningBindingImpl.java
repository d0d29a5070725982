/*
 * Binding for a scanning screen that looks up seven views (toolbar, title, a frame with disc and
 * pointer images, a scanning frame and a description text) and the root LinearLayout, and binds no
 * variables. invalidateAll sets dirty bit 0x1 and requests a rebind, and executeBindings only
 * clears it. As a result, hasPendingBindings is true only between an invalidate and the next pass.
 * No view content is written here.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public class ScanningBindingImpl extends ScanningBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // All seven child views are found by id, in slots 1 to 7; slot 0 holds the root.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.frm, 3);
        sViewsWithIds.put(R.id.img_disc_scanning, 4);
        sViewsWithIds.put(R.id.dashboard_pointer, 5);
        sViewsWithIds.put(R.id.img_scanning, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
    }

    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ScanningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ScanningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes dashboard_pointer (slot 5) first and tv_title (slot 2) last,
        // so each cast follows the base parameter order rather than slot order.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[5]
                , (RelativeLayout) bindings[3]
                , (ImageView) bindings[4]
                , (FrameLayout) bindings[6]
                , (Toolbar) bindings[1]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[2]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write; clearing the flag is what lets hasPendingBindings report
            // false afterwards.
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
        boolean variableSet = true;
        // Every id is accepted and reported as set, but none is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
