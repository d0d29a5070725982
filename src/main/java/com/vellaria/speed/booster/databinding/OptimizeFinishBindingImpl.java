/*
 * Binds fifteen views of the optimisation finish screen to the superclass fields, in slot order
 * from 1 to 15, with the root frame layout in slot 0. The views cover a toolbar with title, a
 * result animation with icon, shine and status texts, an ad frame with a native view, a list, and
 * a second animated layer with its own icon and texts. Construction maps the views, clears the
 * root tag, records this binding on the root and schedules a first pass. That pass and any later
 * ones only reset the dirty flags, because no variable is declared.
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
 * Binds fragment_optimize_finish for FinishResultBinding. No variables; OptimizeFinishFragment
 * drives the views. (FinishResultBindingImpl belongs to another version of this screen.)
 */
public class OptimizeFinishBindingImpl extends FinishResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by its layout tag; the other slots are found by id.
        sViewsWithIds = new SparseIntArray();
        // The entries run from 1 to 15 in the same order as the superclass arguments below, so a
        // view added in the middle renumbers every later slot.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.result_anim_view, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.iv_shine, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.tv_subtitle, 7);
        sViewsWithIds.put(R.id.layout_ad, 8);
        sViewsWithIds.put(R.id.native_view, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.layout_anim, 11);
        sViewsWithIds.put(R.id.anim_view, 12);
        sViewsWithIds.put(R.id.iv_icon_anim, 13);
        sViewsWithIds.put(R.id.tv_status_anim, 14);
        sViewsWithIds.put(R.id.tv_subtitle_anim, 15);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OptimizeFinishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root in slot 0 plus the fifteen ids, so the array is indexed 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private OptimizeFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike some sibling bindings, the arguments follow slot order exactly. The two
        // LottieAnimationView casts sit at slots 3 and 12, and the NativeView sits at slot 9.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[6]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[7]
                , (android.widget.FrameLayout) bindings[8]
                , (com.vellaria.ad.view.NativeView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.FrameLayout) bindings[11]
                , (com.airbnb.lottie.LottieAnimationView) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[14]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[15]
        );
        // The root must be a FrameLayout. The cast fails if the layout's top element has a
        // different type.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, so every pending state reduces to 1 or 0.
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
        // The method reports false for every id, so code that sets variables on this binding by id
        // cannot store anything here.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock leaves hasPendingBindings false after a
        // pass. Nothing else happens, because no view value depends on a variable.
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
