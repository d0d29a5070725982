/*
 * Binds six views under a root relative layout and applies a font to a check box that is not in
 * the id map. mapBindings finds the check box at slot 1 through its binding tag, because the id
 * map starts at slot 2. The check box and five id-mapped views are then passed to the parent.
 * invalidateAll sets bit 0x1 and schedules a rebind. executeBindings reads and clears the flags
 * and, when that bit was set, calls BindingAdapters.setFont with the font name from the
 * electrolize string resource.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.binding.BindingAdapters;
import com.vellaria.speed.booster.view.CustomTextView;

public class StartBinding extends FragmentPrivacyBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    static {
        // Slot 1 is skipped because the check box fills it through its binding tag. The root takes
        // slot 0, so seven entries are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 2);
        sViewsWithIds.put(R.id.ly_action, 3);
        sViewsWithIds.put(R.id.tv_privacy_policy, 4);
        sViewsWithIds.put(R.id.btn_start, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
    }

    public StartBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and then clearing them under the lock means an invalidateAll arriving
        // during the font update sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The constructor's invalidateAll leaves the flags at 1, so the first pass sees 1 & 0x1 =
        // 1 and sets the font. With the flags then 0, later passes skip it until invalidateAll
        // runs again.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setFont(this.selectCheckBox, this.selectCheckBox.getResources().getString(R.string.electrolize));
        }
    }

    private StartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: slot 5 first, then the check box at slot
        // 1.
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[5]
                , (AppCompatCheckBox) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[6]
        );
        this.dirtyFlags = -1L;

        // Clears the binding tag mapBindings used to find the check box, just as the root's layout
        // tag is cleared below.
        this.selectCheckBox.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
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
            // Bit 0x1 is the one executeBindings tests before applying the font.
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
