/*
 * Binds the backup progress layout to an AppItem. invalidateAll and setItem set bits in
 * mDirtyFlags under a lock and schedule a rebind. executeBindings then takes and clears those
 * bits, fills the path label from the backup directory and wires the action button. Clicks come
 * back through onClick, which reads mItem at click time, so a later setItem changes what a click
 * acts on without any rebind.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.generated.callback.ClickHandler;
import com.vellaria.speed.booster.ui.appmanager.model.AppItem;

public class BackupProgressBindingImpl extends BackupProgressBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 9 are filled by id from this map. Slots 0, 1 and 2 are left for the root
        // frame, the path label and the action button, which gives the ten slots requested from
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ly_back_up_progress, 4);
        sViewsWithIds.put(R.id.tv_pkg, 5);
        sViewsWithIds.put(R.id.tv_progress, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.ly_completed, 8);
        sViewsWithIds.put(R.id.tv_result, 9);
    }
    // views
    @NonNull
    private final com.vellaria.speed.booster.view.CustomTextView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public BackupProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BackupProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[5]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[6]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[9]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[3]
            );
        this.btnAction.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.vellaria.speed.booster.view.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new ClickHandler(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with just the invalidate-all bit, then
        // schedules the first rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it drops a pending item bit. Nothing is
                // lost, because executeBindings does nothing for that bit alone.
                mDirtyFlags = 0x2L;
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

    /**
     * Only variable id 1, the id setItem reports, is accepted, and any other id returns false. A
     * non-null value that is not an AppItem makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((AppItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AppItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets bit 0x1, but executeBindings reads only bit 0x2. A new item therefore triggers
            // a rebind that changes no view; the item takes effect when onClick reads mItem.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a flag set during this pass is
            // kept for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBackupPath = null;
        java.lang.String androidViewViewGroupLayoutParamsMATCH_PARENTAndroidStringFormatPathItemBackupPath = null;

        long dirtyFlagsAndBR = dirtyFlags & 0x2L;
        if (dirtyFlagsAndBR != 0) {
            // read com.vellaria.speed.booster.AppPrefs.getBackupDirectory()
            itemBackupPath = AppPrefs.getBackupDirectory();


            // Built only when bit 0x2 is set, using the label's own resources. A trailing slash is
            // appended to whatever format_path yields for the directory.
            androidViewViewGroupLayoutParamsMATCH_PARENTAndroidStringFormatPathItemBackupPath = mboundView1.getResources().getString(R.string.format_path, itemBackupPath) + "/";
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener object never changes, so attaching it only on a full invalidation is
            // enough.
            this.btnAction.setOnClickListener(mCallback18);
        }
        if (dirtyFlagsAndBR != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, androidViewViewGroupLayoutParamsMATCH_PARENTAndroidStringFormatPathItemBackupPath);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Item
        AppItem Item = mItem;
    
        boolean JavaLangObjectNull = false;
        // Item != null
        JavaLangObjectNull = (Item) != (null);
        // A null item makes the click do nothing instead of throwing.
        if (JavaLangObjectNull) {
            Item.onActionClick();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
