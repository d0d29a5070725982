/*
 * Binds four views (a native view, a container, an animated icon and a title) under a root frame
 * layout, and stores an item model passed in through setVariable or setItem. The constructor maps
 * the four views and the root into one array, passes the four to the parent type and keeps the
 * root. Dirty flags start with all bits set; invalidateAll narrows them to 2 and schedules a
 * rebind. executeBindings then clears them without updating any view.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.ad.view.AnimatedImageView;
import com.vellaria.ad.view.NativeView;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public class RecommendBinding extends ItemAdCollageBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final FrameLayout rootFrame;
    private long dirtyFlags;

    static {
        // Slot numbers index the array from mapBindings. Slot 0 is the root, so five entries are
        // requested for four ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.native_view, 1);
        sViewsWithIds.put(R.id.ly_recommend, 2);
        sViewsWithIds.put(R.id.img_icon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    public RecommendBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private RecommendBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical-by-id order rather than slot order. img_icon
        // must be an AnimatedImageView in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (AnimatedImageView) bindings[3] /* img_icon */
                , (LinearLayout) bindings[2] /* ly_recommend */
                , (NativeView) bindings[1] /* native_view */
                , (CustomTextView) bindings[4] /* tv_title */
        );
        // Every bit is set so the binding counts as pending until invalidateAll below replaces the
        // value with 2.
        this.dirtyFlags = -1L;

        this.rootFrame = (FrameLayout) bindings[0];
        // Removes the layout tag mapBindings used to find the root; setRootTag then tags the root
        // with this binding.
        this.rootFrame.setTag(null);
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
            this.dirtyFlags = 2L;
        }
        // The flag stays 2 until the scheduled executeBindings runs, so hasPendingBindings reports
        // true in between.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable  Object variable) {
        boolean variableSet = true;
        // variable id of the bound item
        if (2 == variableId) {
            // Any id other than 2 returns false without changing state. A non-null object of
            // another type fails the cast with ClassCastException.
            setItem((com.vellaria.speed.booster.model.AdCollageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable com.vellaria.speed.booster.model.AdCollageItem Item) {
        // Stores the item in the inherited field; a null argument clears it.
        this.item = Item;
    }
}
