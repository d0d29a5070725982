/*
 * Binds the clean-photo layout to a CleanPhotoItem so that its primary button and secondary area
 * forward clicks to that item. The recycler view and the loading indicator are only located by id.
 * invalidateAll marks the full-rebind bit, and the next executeBindings attaches the two
 * listeners. setItem stores the item, and onClick reads it at click time, calling onPrimaryClick
 * or onSecondaryClick according to the source id.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.generated.callback.ClickHandler;
import com.vellaria.speed.booster.ui.cleanphoto.model.CleanPhotoItem;

public class CleanPhotoBindingImpl extends CleanPhotoBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The primary button and the secondary layout take slots 1 and 2 outside this map. With
        // the root in slot 0 and these two ids, mapBindings fills five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.indicator, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public CleanPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CleanPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[1]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.btnPrimary.setTag(null);
        this.lySecondary.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new ClickHandler(this, 1);
        mCallback22 = new ClickHandler(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs the flags, which is harmless because the item
                // bit alone drives no view update in executeBindings.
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
     * Only id 1 maps to setItem, and any other id returns false. A non-null value of another type
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((CleanPhotoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CleanPhotoItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item bit requests a rebind, but executeBindings acts only on 0x2, so no view
            // changes. Clicks pick up the new item through mItem.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners hold no item reference, so attaching them once per full invalidation is
        // enough, and a new item needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnPrimary.setOnClickListener(mCallback21);
            this.lySecondary.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // A source id other than 1 or 2 matches no case and does nothing. A null item also turns
        // either click into a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Item
                CleanPhotoItem Item = mItem;
            
            
                boolean JavaLangObjectNull = false;
                // Item != null
                JavaLangObjectNull = (Item) != (null);
                if (JavaLangObjectNull) {
                    Item.onPrimaryClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Item
                CleanPhotoItem Item = mItem;
            
            
                boolean JavaLangObjectNull = false;
                // Item != null
                JavaLangObjectNull = (Item) != (null);
                if (JavaLangObjectNull) {
                    Item.onSecondaryClick();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
