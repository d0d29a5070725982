/*
 * Binds a twelve-view layout that declares no data variables, so the binding only finds its views
 * and tracks one dirty bit. The public constructor lets mapBindings fill a 12-slot array. The
 * private one hands eleven slots to the superclass, keeps the LinearLayout root from slot 0 and
 * ends with invalidateAll, which sets the bit and asks for a rebind. executeBindings later clears
 * the bit without writing to any view, and every later access to mDirtyFlags takes this object's
 * lock.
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
 * Result-page promotion card: cover image or video, texts and a native ad view.
 */
public class BigAdFragmentBindingImpl extends BigAdFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by its layout tag; the other slots are found by id.
        sViewsWithIds = new SparseIntArray();
        // Each slot number is an index into the array from mapBindings and must stay below its
        // size of 12; native_view takes 11, the last.
        sViewsWithIds.put(R.id.ad_container, 1);
        sViewsWithIds.put(R.id.img_cover, 2);
        sViewsWithIds.put(R.id.img_share, 3);
        sViewsWithIds.put(R.id.video_view, 4);
        sViewsWithIds.put(R.id.img_play, 5);
        sViewsWithIds.put(R.id.ly_action, 6);
        sViewsWithIds.put(R.id.img_icon, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_headline, 9);
        sViewsWithIds.put(R.id.tv_body, 10);
        sViewsWithIds.put(R.id.native_view, 11);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set, so the binding reads as pending from creation until invalidateAll narrows
     * it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BigAdFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BigAdFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 2 goes first and
        // slot 4 last.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (com.vellaria.ad.view.NativeView) bindings[11]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[9]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[10]
                , (com.weatherpromotolib.TextureVideoView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then setRootTag attaches this binding
        // to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variable exists, so every id is refused.
        boolean variableSet = false;
        return variableSet;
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
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
