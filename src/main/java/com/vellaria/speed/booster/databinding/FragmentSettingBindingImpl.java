/*
 * Concrete binding for the settings drawer, holding one variable, a SettingItemListener.
 * setVariable routes id 1 to setItem. setItem stores the listener in the inherited listener field,
 * sets flag 0x1, notifies observers of property 1 and requests a rebind. The constructor instead
 * sets flag 0x2 through invalidateAll. executeBindings consumes both flags without writing to any
 * view, so the listener is only stored here and the 16 mapped views are reached through the
 * superclass fields.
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
 * Settings drawer. The listener is kept for SettingFragment; the rows get their click
 * listeners from the fragment.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by its layout tag; the other slots are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_summary, 3);
        sViewsWithIds.put(R.id.ly_notification, 4);
        sViewsWithIds.put(R.id.img_notification, 5);
        sViewsWithIds.put(R.id.tv_notification, 6);
        sViewsWithIds.put(R.id.tv_notification_state, 7);
        sViewsWithIds.put(R.id.ly_install_tip, 8);
        sViewsWithIds.put(R.id.tv_install_tip, 9);
        sViewsWithIds.put(R.id.tv_install_tip_state, 10);
        sViewsWithIds.put(R.id.ly_temperature, 11);
        sViewsWithIds.put(R.id.tv_temperature, 12);
        sViewsWithIds.put(R.id.img_temperature, 13);
        sViewsWithIds.put(R.id.ly_notification_clean, 14);
        sViewsWithIds.put(R.id.tv_notification_clean, 15);
        // img_arrow, slot 16, is the top index, so mapBindings is asked for 17 slots.
        sViewsWithIds.put(R.id.img_arrow, 16);
    }

    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Bit 0x1 marks a new listener and bit 0x2 a full invalidation. All bits start set until the
     * constructor runs invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. The first argument is slot 2 (tv_title),
        // while the logo in slot 1 arrives seventh, as an AnimatedImageView.
        super(bindingComponent, root, 0
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[2]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[3]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[10]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[7]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[12]
                , (android.widget.ImageView) bindings[5]
                , (com.vellaria.ad.view.AnimatedImageView) bindings[1]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[14]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[6]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[9]
                , (android.widget.ImageView) bindings[13]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[15]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After this the flags read 0x2, so hasPendingBindings is true before any listener is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 from setItem is dropped. executeBindings
            // treats both flags alike, so nothing is lost.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 1 is accepted; any other id returns false. A value of the wrong type for id 1
        // throws ClassCastException in the cast, while null passes through.
        if (1 == variableId) {
            setItem((com.vellaria.speed.booster.ui.setting.SettingFragment.SettingItemListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.vellaria.speed.booster.ui.setting.SettingFragment.SettingItemListener Item) {
        // Stored before the flag is set, so a rebind triggered by the flag sees the new listener.
        this.listener = Item;
        synchronized (this) {
            // ORs into the flags: right after construction, 0x2 | 0x1 gives 0x3 until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells any registered property callbacks that id 1 changed, before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Both flags are cleared together. No expression reads them afterwards, so the
            // listener never reaches a view here.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
