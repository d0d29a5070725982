/*
 * Builds the view holder for the virus scan screen. The public constructor has mapBindings walk
 * the inflated tree once and fill a 29-slot array. The private constructor casts each slot to its
 * declared view type and hands the views to the superclass fields. There are no variables or
 * observed fields, so the only state is mDirtyFlags, guarded by the instance lock. The constructor
 * ends with invalidateAll, which sets flag 0x1 and asks for a rebind; executeBindings then clears
 * the flags, and hasPendingBindings reports false until the next invalidateAll.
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
 * Virus scan page; no variables.
 */
public class FragmentScanSecurityBindingImpl extends FragmentScanSecurityBinding {

    /**
     * No included layouts, so mapBindings has no include tags to resolve here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; a view whose id is not listed here is
     * not captured.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by its layout tag; the other slots are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices read in the private constructor; tool_bar, for
        // example, lands in slot 1 and reaches the superclass as bindings[1].
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ly_top, 3);
        sViewsWithIds.put(R.id.iv_progress_container, 4);
        sViewsWithIds.put(R.id.iv_views, 5);
        sViewsWithIds.put(R.id.iv_status, 6);
        sViewsWithIds.put(R.id.tv_subtitle, 7);
        sViewsWithIds.put(R.id.tv_counter, 8);
        sViewsWithIds.put(R.id.ly_list, 9);
        sViewsWithIds.put(R.id.ly_one, 10);
        sViewsWithIds.put(R.id.tv_one, 11);
        sViewsWithIds.put(R.id.tv_number_one, 12);
        sViewsWithIds.put(R.id.seekbar, 13);
        sViewsWithIds.put(R.id.ly_two, 14);
        sViewsWithIds.put(R.id.tv_two, 15);
        sViewsWithIds.put(R.id.tv_number_two, 16);
        sViewsWithIds.put(R.id.seekbar_second, 17);
        sViewsWithIds.put(R.id.ly_three, 18);
        sViewsWithIds.put(R.id.tv_three, 19);
        sViewsWithIds.put(R.id.tv_number_three, 20);
        sViewsWithIds.put(R.id.ly_line, 21);
        sViewsWithIds.put(R.id.ly_danger_tips, 22);
        sViewsWithIds.put(R.id.tv_label_one, 23);
        sViewsWithIds.put(R.id.tv_label_two, 24);
        sViewsWithIds.put(R.id.view_flipper, 25);
        sViewsWithIds.put(R.id.tv_description, 26);
        sViewsWithIds.put(R.id.security_list, 27);
        // btn_scan takes the highest slot, 28, which is why mapBindings is asked for 29 slots (0
        // through 28).
        sViewsWithIds.put(R.id.btn_scan, 28);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the instance reads as dirty during construction; invalidateAll
     * narrows it to 0x1 before the first rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentScanSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private FragmentScanSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The cast arguments follow the superclass parameter order rather
        // than slot order, so the first one is bindings[28], the btn_scan view. A view whose
        // layout type differs from its cast fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[28]
                , (android.widget.TextView) bindings[8]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[26]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (com.vellaria.speed.booster.view.HomeScanImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.SeekBar) bindings[13]
                , (android.widget.SeekBar) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[27]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[23]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[24]
                , (com.vellaria.speed.booster.view.StrokeTextView) bindings[12]
                , (android.widget.TextView) bindings[20]
                , (com.vellaria.speed.booster.view.StrokeTextView) bindings[16]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[11]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[7]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[19]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[2]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[15]
                , (android.widget.ViewFlipper) bindings[25]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root during mapping, now that slot 0 holds it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance instead of binding again.
        setRootTag(root);
        // Runs last, once every view field is set, so the scheduled rebind never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags; 0x1 is the only flag this layout has.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the library rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending work, including the 0x1 left by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // No variables: every id is rejected with false and the value is ignored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (count 0 in the constructor), so no change
        // notification ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock keeps a concurrent invalidateAll from being
        // lost. No view depends on the flags, so clearing them is the whole effect.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
