/*
 * Binding for the running-apps screen that sends clicks on scanButton to a
 * MemoryScanFragment.OnScanActionListener held as the item. The constructor creates one
 * ClickHandler, whose onClick callback is this class. executeBindings attaches it to scanButton
 * only when bit 0x2 is set, which invalidateAll does. setItem stores the listener and sets bit
 * 0x1, which does not reattach the handler. Because onClick reads mItem at click time, a listener
 * set after binding still gets later clicks.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.callback.click.ClickHandler;
import com.vellaria.speed.booster.ui.memory.MemoryScanFragment;
import com.vellaria.speed.booster.view.CustomTextView;

public class RunningAppsBindingImpl extends RunningAppsBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ten views are found by id; scanButton in slot 1 comes from a layout binding tag,
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ly_header, 4);
        sViewsWithIds.put(R.id.tv_sum_memory, 5);
        sViewsWithIds.put(R.id.tv_sum_memory_note, 6);
        sViewsWithIds.put(R.id.tv_sum_memory_unit, 7);
        sViewsWithIds.put(R.id.ly_running_app_num, 8);
        sViewsWithIds.put(R.id.tv_apps_num, 9);
        sViewsWithIds.put(R.id.img_select_tag, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }

    @NonNull
    private final RelativeLayout mRoot;
    @Nullable
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RunningAppsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, scanButton, and the ten ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RunningAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[1]
                , (ImageView) bindings[10]
                , (RelativeLayout) bindings[4]
                , (LinearLayout) bindings[8]
                , (RecyclerView) bindings[11]
                , (Toolbar) bindings[2]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[3]
        );
        // scanButton is bindings[1], passed first to the base constructor; its binding tag is
        // cleared here because it is the view that gets a listener.
        this.scanButton.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // mCallback is created once here, after super, and reused on every pass; onClick ignores
        // sourceId, so the 1 given here does not change what a click does.
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that makes executeBindings attach the click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the item; the cast expects an OnScanActionListener or null, and any
        // other id returns false.
        if (1 == variableId) {
            setItem((MemoryScanFragment.OnScanActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable MemoryScanFragment.OnScanActionListener Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, then schedules a binding pass, which does nothing to
        // the views while only bit 0x1 is set.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, the first pass after construction sees 0x2 and attaches mCallback; a pass
        // after only setItem sees 0x1, and 0x1 & 0x2 is 0, so the listener already attached stays.
        if ((dirtyFlags & 0x2L) != 0) {
            this.scanButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Copying mItem to a local means the null check and the call use the same reference even
        // if setItem runs in between.
        MemoryScanFragment.OnScanActionListener item = mItem;

        // With no item set, a click does nothing.
        boolean itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onScanAction();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
