/*
 * Holds the views of the finish-result screen: a toolbar and title, a top finish area and a
 * centered one, each with a shimmer wrapper, icons and title and description texts, plus a result
 * recycler view and an ad container holding a native view. No data is bound and every child is
 * found by id. The dirty-flag cycle tracks one invalidate-all bit, which executeBindings simply
 * clears.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;

public class FinishResultBindingImpl extends FinishResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twenty-two ids fill slots 1 to 22, and slot 0 is the root FrameLayout. That gives the 23
        // slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.result_container, 3);
        sViewsWithIds.put(R.id.ly_finish_container, 4);
        sViewsWithIds.put(R.id.ly_finish_top, 5);
        sViewsWithIds.put(R.id.icon_finish_top, 6);
        sViewsWithIds.put(R.id.ly_finish_tvs_top, 7);
        sViewsWithIds.put(R.id.shimmer_top_container, 8);
        sViewsWithIds.put(R.id.iv_finish_left, 9);
        sViewsWithIds.put(R.id.tv_finish_title_top, 10);
        sViewsWithIds.put(R.id.iv_finish_star, 11);
        sViewsWithIds.put(R.id.tv_finish_desc_top, 12);
        sViewsWithIds.put(R.id.gradient_bar, 13);
        sViewsWithIds.put(R.id.suc_recycler_view, 14);
        sViewsWithIds.put(R.id.ad_container, 15);
        sViewsWithIds.put(R.id.native_view, 16);
        sViewsWithIds.put(R.id.ly_finish_big, 17);
        sViewsWithIds.put(R.id.shimmer_center_container, 18);
        sViewsWithIds.put(R.id.icon_finish_big, 19);
        sViewsWithIds.put(R.id.ly_finish_tvs_center, 20);
        sViewsWithIds.put(R.id.tv_finish_title_center, 21);
        sViewsWithIds.put(R.id.tv_finish_desc_center, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FinishResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FinishResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter list, not slot order: slot 15, the ad
        // container, comes first, and slot 1, the toolbar, comes near the end. Reordering these
        // casts would put views in the wrong fields or make a cast fail.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (com.vellaria.ad.view.NativeView) bindings[16]
            , (android.widget.FrameLayout) bindings[3]
            , (com.vellaria.speed.booster.view.ShimmerFrameLayout) bindings[18]
            , (com.vellaria.speed.booster.view.ShimmerFrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[22]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[12]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[21]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[10]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // After the root's plain tag is cleared, setRootTag links the root to this binding so the
        // binding can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Only one bit exists, so assigning it is the same as setting it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since this class has no variable
        // field to receive a value.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind. Afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
