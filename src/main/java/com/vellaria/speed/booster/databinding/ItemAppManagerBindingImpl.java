/*
 * Binds one app-manager item. The constructor fills ItemAppManagerBinding's seven fields from a
 * 13-slot view array, keeps six more views privately and creates five click handlers with source
 * ids 1 to 5. mDirtyFlags is guarded by the instance lock and is set to a full rebind in
 * invalidateAll. executeBindings attaches each handler to its view only when bit 0x2 is set.
 * setViewModel stores the AppItemHandler, and handleClick reads it on each click and dispatches on
 * the source id, so changing the handler needs no rebinding of views.
 */
package com.vellaria.speed.booster.databinding;

import android.view.View;

import com.vellaria.anticleaner.R;

/**
 * Concrete binding that fills ItemAppManagerBinding's view fields and sends clicks on five views to the
 * AppItemHandler.
 */
public class ItemAppManagerBindingImpl extends ItemAppManagerBinding implements com.vellaria.speed.booster.generated.callback.ClickHandler.Listener {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        // Slots 0 to 5 hold the tagged views kept privately below, so these ids fill slots 6 to 12
        // and mapBindings is given 13.
        sViewsWithIds.put(R.id.img_icon, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_package, 8);
        sViewsWithIds.put(R.id.tv_version, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.tv_size, 11);
        sViewsWithIds.put(R.id.ly_btn, 12);
    }
    // 0x1L: viewModel changed, 0x2L: full rebind (click listeners)
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout firstRow;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout secondRow;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout thirdRow;
    @androidx.annotation.NonNull
    private final com.vellaria.speed.booster.view.CustomTextView nameView;
    @androidx.annotation.NonNull
    private final com.vellaria.speed.booster.view.CustomTextView versionView;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener versionClickListener;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener openClickListener;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener stopClickListener;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener infoClickListener;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener detailClickListener;

    public ItemAppManagerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array is built first because super needs its elements before any field can be set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemAppManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ItemAppManagerBinding's parameter list, not slot order. For example, slot 12
        // is passed second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[10]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[8]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[11]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[7]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[9]
            );
        // Each slot from 0 to 5 is cast to its expected type, so a layout whose tagged view has
        // another type throws ClassCastException here.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to place that view in its
        // slot.
        this.rootLayout.setTag(null);
        this.firstRow = (android.widget.LinearLayout) bindings[1];
        this.firstRow.setTag(null);
        this.secondRow = (android.widget.LinearLayout) bindings[2];
        this.secondRow.setTag(null);
        this.thirdRow = (android.widget.LinearLayout) bindings[3];
        this.thirdRow.setTag(null);
        this.nameView = (com.vellaria.speed.booster.view.CustomTextView) bindings[4];
        this.nameView.setTag(null);
        this.versionView = (com.vellaria.speed.booster.view.CustomTextView) bindings[5];
        this.versionView.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // listeners
        this.versionClickListener = new com.vellaria.speed.booster.generated.callback.ClickHandler(this, 5);
        this.openClickListener = new com.vellaria.speed.booster.generated.callback.ClickHandler(this, 3);
        this.stopClickListener = new com.vellaria.speed.booster.generated.callback.ClickHandler(this, 4);
        this.infoClickListener = new com.vellaria.speed.booster.generated.callback.ClickHandler(this, 1);
        this.detailClickListener = new com.vellaria.speed.booster.generated.callback.ClickHandler(this, 2);
        // This call replaces the -1 initializer with bit 0x2, so the first executeBindings
        // attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops a pending 0x1 bit, which no code here reads.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including 0x1 alone, which changes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted and other ids return false. A value of the wrong type throws
        // ClassCastException, while null is accepted.
        if (1 == variableId) {
            setViewModel((com.vellaria.speed.booster.ui.appmanager.AppItemAdapter.AppItemHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.vellaria.speed.booster.ui.appmanager.AppItemAdapter.AppItemHandler ViewModel) {
        // The field is written without the lock, and handleClick copies it into a local before the
        // null check.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observed fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step keeps a flag raised during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All five checks test the same bit, so either every listener is attached or none is, and
        // each full rebind reinstalls the same instances.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstRow.setOnClickListener(this.infoClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.secondRow.setOnClickListener(this.detailClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.thirdRow.setOnClickListener(this.openClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.nameView.setOnClickListener(this.stopClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.versionView.setOnClickListener(this.versionClickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.vellaria.speed.booster.ui.appmanager.AppItemAdapter.AppItemHandler viewModel = this.viewModel;

        // A null handler makes all five views ignore clicks.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // A source id outside 1 to 5 matches no case and does nothing.
            switch(sourceId) {
                case 5: {
                    viewModel.onVersionClick();
                    break;
                }
                case 3: {
                    viewModel.onOpenClick();
                    break;
                }
                case 4: {
                    viewModel.onStopClick();
                    break;
                }
                case 1: {
                    viewModel.onInfoClick();
                    break;
                }
                case 2: {
                    viewModel.onDetailClick();
                    break;
                }
            }
        }
    }
}
