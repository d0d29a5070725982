/*
 * Concrete photo cell binding that draws the check mark from the bound MediaInfoModel. setModel,
 * called directly or through setVariable with id 1, stores the model, sets flag 0x1 and requests a
 * rebind. The constructor sets flag 0x2 through invalidateAll. executeBindings swaps the flags out
 * under the lock and, when either bit is set, picks the check drawable from model.isSelected().
 * The photo itself is not set here.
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
 * Photo grid cell. The check mark shows the model's selection.
 */
public class GridPhotoBindingImpl extends GridPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by its layout tag; the other slots are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_photo, 1);
        // img_check is slot 2, the highest, so mapBindings is asked for three slots.
        sViewsWithIds.put(R.id.img_check, 2);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * 0x1 marks a new model and 0x2 a full invalidation; executeBindings tests both together.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GridPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GridPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first pass draws the unchecked mark even when no model has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 1 is accepted; another id returns false. A value for id 1 that is not a
        // MediaInfoModel fails the cast.
        if (1 == variableId) {
            setModel((com.vellaria.speed.booster.model.map.MediaInfoModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.vellaria.speed.booster.model.map.MediaInfoModel Model) {
        this.model = Model;
        synchronized (this) {
            // ORs in 0x1, so right after construction the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The rebind is requested after the lock is released.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed, so changing its selection alone leaves the check mark stale
        // until setModel or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the test and the drawable choice use the same model.
        com.vellaria.speed.booster.model.map.MediaInfoModel model = this.model;
        // Mask 0x3 matches either bit. For example, a selected model gives db_check, while a null
        // or unselected model gives db_radio_off.
        if ((dirtyFlags & 0x3L) != 0) {
            // The check mark follows the model, so setting the same model again redraws it.
            this.checkView.setImageResource(model != null && model.isSelected() ? R.drawable.db_check : R.drawable.db_radio_off);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
