/*
 * Binds five image and container views found by id under a root relative layout. The constructor
 * maps those five views and the root into one array, passes the five to the parent type in
 * alphabetical id order and keeps the root. No variable or observable field is bound. The dirty
 * flag starts with all bits set and becomes 1 after invalidateAll; executeBindings clears it
 * without updating any view.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;

public class SnowBinding extends ViewCoolerOptimizeBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    static {
        // Ids take slots 1 to 5 and the root slot 0, so six entries are requested from mapBindings
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lySnow, 1);
        sViewsWithIds.put(R.id.snow1, 2);
        sViewsWithIds.put(R.id.snow2, 3);
        sViewsWithIds.put(R.id.img_fan_leaf, 4);
        sViewsWithIds.put(R.id.img_leaf_round, 5);
    }

    public SnowBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private SnowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical-by-id order, so slot 4 (img_fan_leaf) is
        // first and slot 1 (lySnow) is third. Each cast must match the layout's view class.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4] /* img_fan_leaf */
                , (ImageView) bindings[5] /* img_leaf_round */
                , (RelativeLayout) bindings[1] /* lySnow */
                , (ImageView) bindings[2] /* snow1 */
                , (ImageView) bindings[3] /* snow2 */
        );
        // Every bit is set as pending before invalidateAll narrows the flag to 1.
        this.dirtyFlags = -1L;

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag mapBindings used to locate the root, then setRootTag tags the root
        // with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The write happens under the lock shared with executeBindings and hasPendingBindings;
            // requestRebind then schedules the next pass.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable  Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
