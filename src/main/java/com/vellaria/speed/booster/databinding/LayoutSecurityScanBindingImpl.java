/*
 * Binds the security scan result block: a header row, a content area with summary, percent and a
 * list, and a footer action. The eleven table ids go to slots 1 to 11 of the mapBindings array,
 * and slot 0 is the root. The constructor passes these views to the superclass in an order that
 * follows the superclass parameters rather than the slots. The dirty-flag long behaves as in the
 * other variable-free bindings: it is set on construction and cleared by each binding pass, with
 * no view updates.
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
 * Security scan result block; no variables.
 */
public class LayoutSecurityScanBindingImpl extends LayoutSecurityScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by its layout tag; the other slots are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of entries here, from 1 for the header up to 11 for the
        // action text. Reordering entries changes which view each slot holds, and with it the
        // casts below.
        sViewsWithIds.put(R.id.ly_header, 1);
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.ly_content, 6);
        sViewsWithIds.put(R.id.tv_summary, 7);
        sViewsWithIds.put(R.id.tv_percent, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.ly_footer, 10);
        sViewsWithIds.put(R.id.tv_action, 11);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutSecurityScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus eleven ids. The highest slot index, 11, must stay below this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutSecurityScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order. The title (slot 3) comes first, then divider 5,
        // icon 2, header 1, content 6, footer 10, list 9, summary 7, count 4, percent 8 and action
        // 11. A swapped index would hand a superclass field the wrong view, or throw
        // ClassCastException where the types differ.
        super(bindingComponent, root, 0
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[3]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[7]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[4]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[8]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[11]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last so that the superclass fields and root tag are set before the first
        // rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot of the flags is taken and zeroed atomically under the lock. With no
        // expressions, the snapshot is left unused.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
