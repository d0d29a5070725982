/*
 * Binds the battery screen layout to BatteryAnalyzeBinding's view fields and sends clicks on
 * summaryText to the bound OnRefreshListener. The constructor maps the view tree into a 15-slot
 * array and passes the slots to the parent. It then clears the binding tags, creates one click
 * handler and calls invalidateAll. invalidateAll, setViewModel and executeBindings share
 * mDirtyFlags under the instance lock, but only the 0x2 bit makes executeBindings do work, which
 * is installing the listener. handleClick reads the listener when the click happens, so replacing
 * it needs no view rebind.
 */
package com.vellaria.speed.booster.databinding;

import android.view.View;

import com.vellaria.anticleaner.R;

public class BatteryBinding extends BatteryAnalyzeBinding implements com.vellaria.speed.booster.generated.callback.ClickHandler.Listener {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slots 0 and 1
        // hold the tagged root and summary text, so these ids take slots 2 to 14, which is why 15
        // is passed as the array size.
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ly_header, 4);
        sViewsWithIds.put(R.id.view_battery, 5);
        sViewsWithIds.put(R.id.iv_charge, 6);
        sViewsWithIds.put(R.id.view_charge, 7);
        sViewsWithIds.put(R.id.tv_percent, 8);
        sViewsWithIds.put(R.id.tv_time_left, 9);
        sViewsWithIds.put(R.id.ly_running_app_num, 10);
        sViewsWithIds.put(R.id.tv_apps_num, 11);
        sViewsWithIds.put(R.id.img_select_tag, 12);
        sViewsWithIds.put(R.id.app_recycler_view, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
    }
    // 0x1L: viewModel changed, 0x2L: full rebind (click listener)
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout2;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener clickListener;

    public BatteryBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The private constructor is needed because the mapped array must exist before super can
        // receive its elements.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BatteryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[11]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[8]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[9]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.summaryText.setTag(null);
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.clickListener = new com.vellaria.speed.booster.generated.callback.ClickHandler(this, 1);
        // The constructor sets only the full-rebind bit, which replaces the -1 initializer, so the
        // first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops a pending 0x1 bit, which executeBindings never
            // reads.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setViewModel, although
            // executeBindings does nothing for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and other ids return false. A value of the wrong type
        // throws ClassCastException in the cast, while null is accepted.
        if (1 == variableId) {
            setViewModel((com.vellaria.speed.booster.ui.battery.BatteryAnalyzeFragment.OnRefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.vellaria.speed.booster.ui.battery.BatteryAnalyzeFragment.OnRefreshListener ViewModel) {
        // The field is written outside the lock, and handleClick copies it into a local before the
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
        // The super call registers zero observed fields, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step keeps any flag set during the
            // binding pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // setOnClickListener also makes summaryText clickable.
            this.summaryText.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.vellaria.speed.booster.ui.battery.BatteryAnalyzeFragment.OnRefreshListener viewModel = this.viewModel;

        // When no listener is set, a click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onRefresh();
        }
    }
}
