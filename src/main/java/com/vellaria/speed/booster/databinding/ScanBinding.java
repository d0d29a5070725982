/*
 * Binds nine views found by id under a root NestedScrollView. The root is handed to the parent
 * type as its scrollView field instead of being kept in a field of this class. One id, the native
 * ad container, is looked up in another package's R class rather than this app's. No variable or
 * field is bound. The dirty flag is first set to all bits, narrowed to 1 by invalidateAll and
 * cleared by executeBindings, which updates no view.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.vellaria.ad.view.NativeView;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;
import com.vellaria.speed.booster.view.StrokeTextView;

public class ScanBinding extends FragmentHomeBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        // Nine ids fill slots 1 to 9 and the root takes slot 0, which is why mapBindings below
        // receives 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_scan, 1);
        sViewsWithIds.put(R.id.icon_security, 2);
        sViewsWithIds.put(R.id.icon_light, 3);
        sViewsWithIds.put(R.id.icon_security_blur, 4);
        sViewsWithIds.put(R.id.tv_scan, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_sub_title, 7);
        // Resolved from another package's R class, so the layout must use that same id for slot 8
        // to be filled.
        sViewsWithIds.put(com.vellaria.ad.admob.R.id.native_ad_container, 8);
        sViewsWithIds.put(R.id.native_wall_view, 9);
    }

    public ScanBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The resulting array length of 10 must equal the highest slot plus one, or the casts in
        // the private constructor would index past its end.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private ScanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root itself, found by its layout tag rather than an id, and becomes
        // the parent's scrollView.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1] /* btn_scan */
                , (ImageView) bindings[3] /* icon_light */
                , (ImageView) bindings[2] /* icon_security */
                , (ImageView) bindings[4] /* icon_security_blur */
                , (RelativeLayout) bindings[8] /* native_ad_container */
                , (NativeView) bindings[9] /* native_wall_view */
                , (NestedScrollView) bindings[0]
                , (StrokeTextView) bindings[5] /* tv_scan */
                , (CustomTextView) bindings[7] /* tv_sub_title */
                , (CustomTextView) bindings[6] /* tv_title */
        );
        // All bits set keeps the binding pending until invalidateAll below narrows the flag to 1.
        this.dirtyFlags = -1L;

        // The root is reached through the inherited scrollView field. Its layout tag is cleared
        // before setRootTag tags it with this binding.
        this.scrollView.setTag(null);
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
            // Value 1 is the only flag used; executeBindings resets it to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered in the constructor, so false is returned and no rebind
        // follows a field change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable  Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
