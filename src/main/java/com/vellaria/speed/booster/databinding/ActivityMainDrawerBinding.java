/*
 * Concrete binding for the main activity layout that has no data variables. It maps the layout's
 * views into an eight-slot array, passes slots 1 to 7 to the ActivityMainBinding constructor, and
 * keeps slot 0 as its own root FrameLayout. Because nothing is bound, its dirty flag only records
 * whether the first bind, or one forced by invalidateAll, is still pending, and executeBindings
 * just clears that flag.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public class ActivityMainDrawerBinding extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sNoIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their slot in the bindings array
    static {
        // Each slot number here must match the index the private constructor casts. Slot 0 has no
        // id entry and holds the root FrameLayout, so the array size of 8 covers slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.btn_appwidget, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.drawer, 6);
        sViewsWithIds.put(R.id.splash_container, 7);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings runs; 0 means nothing is pending.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final FrameLayout container;

    public ActivityMainDrawerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sNoIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables or expressions to evaluate, clearing the flag is the whole bind.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; requestRebind then schedules executeBindings to
            // clear it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private ActivityMainDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional, so if the layout changes a view's type or slot, construction
        // throws a ClassCastException or puts the wrong view in a field.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[6]
                , (DrawerLayout) bindings[1]
                , (FrameLayout) bindings[7]
                , (Toolbar) bindings[2]
                , (CustomTextView) bindings[3]
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        // Associates this binding with the root view. invalidateAll comes last so the first bind
        // is scheduled only after every field is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no change ever triggers a
        // rebind.
        return false;
    }
}
