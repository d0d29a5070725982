/*
 * Connects the background-settings layout's views to typed fields and tracks whether a rebind is
 * pending. The static table assigns each view id a slot from 1 to 13. The public constructor fills
 * a 14-slot array from the inflated root, keeping slot 0 for the root layout, and the private
 * constructor casts each slot into the superclass's view fields. Rebind state is one dirty-flag
 * word guarded by the instance lock: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package com.vellaria.speed.booster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;

public class BackgroundSettingBindingImpl extends BackgroundSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is kept for the root, so the highest
     * slot, 13, needs the array of 14 that the public constructor asks for.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.guide_line, 1);
        viewsWithIds.put(R.id.bg_preview, 2);
        viewsWithIds.put(R.id.img_bg, 3);
        viewsWithIds.put(R.id.img_preview, 4);
        viewsWithIds.put(R.id.tv_alpha_title, 5);
        viewsWithIds.put(R.id.tv_alpha_percent, 6);
        viewsWithIds.put(R.id.seek_bar_alpha, 7);
        viewsWithIds.put(R.id.ly_select_type, 8);
        viewsWithIds.put(R.id.tv_type_title, 9);
        viewsWithIds.put(R.id.bg_spinner_type, 10);
        viewsWithIds.put(R.id.spinner_type, 11);
        viewsWithIds.put(R.id.toolbar, 12);
        viewsWithIds.put(R.id.btn_done, 13);
    }

    public BackgroundSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    /**
     * Casts follow the superclass's parameter order, not slot order. For example, slot 2
     * (bg_preview) is passed first and slot 13 (btn_done) third, so renumbering the table means
     * checking each cast here again.
     */
    private BackgroundSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[6]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[5]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[9]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings clears it.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     * Every read and write of it here goes through synchronized(this).
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
