/*
 * Binds five views (a toolbar, a title, a tab layout, a native view and a view pager) under a root
 * linear layout. The constructor maps the five views and the root into one array, hands the five
 * views to the parent type and keeps the root. No variables are declared and no fields are
 * observed. The only state is the dirty flag, which invalidateAll sets to 1 and executeBindings
 * clears without touching any view.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vellaria.ad.view.NativeView;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public class MainPagerBinding extends ActivityCleanPhotoBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        // Ids fill slots 1 to 5 and the root takes slot 0, which gives the array length of 6
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.native_view, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public MainPagerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private MainPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are reordered to the parent's alphabetical-by-id parameter order, so slot 4
        // (native_view) comes first. Each cast must match the view's class in the layout or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (NativeView) bindings[4] /* native_view */
                , (TabLayout) bindings[3] /* tab_layout */
                , (Toolbar) bindings[1] /* tool_bar */
                , (CustomTextView) bindings[2] /* tv_title */
                , (ViewPager) bindings[5] /* view_pager */
        );
        // Marks every bit pending. invalidateAll below narrows this to 1, so hasPendingBindings
        // stays true until the first rebind either way.
        this.dirtyFlags = -1L;

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, then setRootTag tags the
        // root with this binding.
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
            // Value 1 is the only flag this class sets; executeBindings resets it to 0.
            this.dirtyFlags = 1L;
        }
        // requestRebind from ViewDataBinding schedules executeBindings instead of running it
        // inline.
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
