/*
 * Binds the post-install clean card and routes its three inputs to one listener object. The
 * constructor maps nine slots, with the root frame layout passed to the base class as
 * frameContainer. It then builds three listeners, and each one reads the current apkItem when it
 * fires and does nothing if that is null. The first full pass, driven by invalidateAll's flag 0x2,
 * attaches them: iconSecond to onClose, textSecond to onClean and apkCheckBox to onCheckedChanged.
 * Because the listeners look up apkItem on every event, replacing it through setApkItem takes
 * effect on the next event without reattaching anything.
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
 * Card shown after an APK install: close, clean, and a "don't ask again" check box, all
 * forwarded to the InstallApkCleanListener.
 */
public class FragmentInstallApkCleanBindingImpl extends FragmentInstallApkCleanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by its layout tag; the other slots are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_card, 1);
        sViewsWithIds.put(R.id.ly_header, 2);
        sViewsWithIds.put(R.id.img_app_icon, 3);
        sViewsWithIds.put(R.id.tv_message, 4);
        sViewsWithIds.put(R.id.img_close, 5);
        sViewsWithIds.put(R.id.ly_action, 6);
        sViewsWithIds.put(R.id.cb_no_ask, 7);
        sViewsWithIds.put(R.id.tv_clean, 8);
    }

    /**
     * Click handler that calls onClose; it is attached to iconSecond.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Click handler that calls onClean; it is attached to textSecond.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Forwards the check box's view and new checked state to onCheckedChanged unchanged.
     */
    @NonNull
    private final android.widget.CompoundButton.OnCheckedChangeListener apkCheckBoxChangeListener;
    /**
     * Every bit is set until invalidateAll in the constructor narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentInstallApkCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentInstallApkCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[0]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[4]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[8]
        );
        // The root is also a base class field here, so its tag is cleared through that field, with
        // no private view kept.
        this.frameContainer.setTag(null);
        setRootTag(root);
        // Copying the field into a local reads it only once, so the null check and the call see
        // the same object even if setApkItem runs between them.
        mCallback1 = callbackArg_0 -> {
            com.vellaria.speed.booster.ui.main.InstallApkCleanFragment.InstallApkCleanListener apkItem = this.apkItem;
            if (apkItem != null) {
                apkItem.onClose();
            }
        };
        mCallback2 = callbackArg_0 -> {
            com.vellaria.speed.booster.ui.main.InstallApkCleanFragment.InstallApkCleanListener apkItem = this.apkItem;
            if (apkItem != null) {
                apkItem.onClean();
            }
        };
        apkCheckBoxChangeListener = (buttonView, isChecked) -> {
            com.vellaria.speed.booster.ui.main.InstallApkCleanFragment.InstallApkCleanListener apkItem = this.apkItem;
            if (apkItem != null) {
                apkItem.onCheckedChanged(buttonView, isChecked);
            }
        };
        // Runs after all three listeners are assigned, so any binding pass it triggers finds them
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-bind bit, and only that bit attaches the listeners.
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
        // Id 1 is the only variable; any other id returns false and leaves apkItem unchanged.
        if (1 == variableId) {
            setApkItem((com.vellaria.speed.booster.ui.main.InstallApkCleanFragment.InstallApkCleanListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setApkItem(@Nullable com.vellaria.speed.booster.ui.main.InstallApkCleanFragment.InstallApkCleanListener ApkItem) {
        this.apkItem = ApkItem;
        synchronized (this) {
            // Raises flag 0x1, which executeBindings never tests; no view changes, because the
            // listeners already read apkItem on each event.
            mDirtyFlags |= 0x1L;
        }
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
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full pass; a pass with only 0x1 set leaves them as they
        // are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.iconSecond.setOnClickListener(mCallback1);
            this.textSecond.setOnClickListener(mCallback2);
            this.apkCheckBox.setOnCheckedChangeListener(apkCheckBoxChangeListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): apkItem
        flag 1 (0x2L): null
    flag mapping end*/
}
