/*
 * Binds the clean-result layout to OneTapBoostBinding's view fields and sends clicks on two views
 * to a CleanResultHandler. The constructor maps the tree into a 10-slot array and clears the tags
 * on the three tagged views. It creates two click handlers with source ids 2 and 1 and then forces
 * a full rebind. mDirtyFlags is guarded by the instance lock and drives executeBindings, which
 * attaches both listeners only when bit 0x2 is set. handleClick chooses the handler method by
 * source id and reads the current handler on every click, so a new handler takes effect without
 * rebinding.
 */
package com.vellaria.speed.booster.databinding;

import android.view.View;

import com.vellaria.anticleaner.R;

public class CleanResultBinding extends OneTapBoostBinding implements com.vellaria.speed.booster.generated.callback.ClickHandler.Listener {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        // Slots 0 to 2 hold the tagged root, divider and boost icon, so these ids take slots 3 to
        // 9, matching the 10 passed to mapBindings.
        sViewsWithIds.put(R.id.main_layout, 3);
        sViewsWithIds.put(R.id.result_view, 4);
        sViewsWithIds.put(R.id.result_text, 5);
        sViewsWithIds.put(R.id.nativeAdContainer, 6);
        sViewsWithIds.put(R.id.native_view, 7);
        sViewsWithIds.put(R.id.clean_view, 8);
        sViewsWithIds.put(R.id.clean_fan, 9);
    }
    // 0x1L: viewModel changed, 0x2L: full rebind (click listeners)
    private long mDirtyFlags = -1L;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener scanClickListener;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener cleanClickListener;

    public CleanResultBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CleanResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow OneTapBoostBinding's constructor order rather than slot order, so
        // slot 2 is passed second and slot 1 fifth.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.vellaria.ad.view.NativeView) bindings[7]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Clearing each tag removes the marker that mapBindings used to place that view in its
        // slot.
        this.rootLayout.setTag(null);
        this.boostIcon.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        this.scanClickListener = new com.vellaria.speed.booster.generated.callback.ClickHandler(this, 2);
        this.cleanClickListener = new com.vellaria.speed.booster.generated.callback.ClickHandler(this, 1);
        // This call replaces the -1 initializer with the full-rebind bit, so the first
        // executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops a pending 0x1 bit, which executeBindings ignores anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, even 0x1 alone, which leads to no view
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. A value of another type throws ClassCastException in the cast,
        // while null is accepted.
        if (1 == variableId) {
            setViewModel((com.vellaria.speed.booster.ui.main.CleanResultAdapter.CleanResultHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.vellaria.speed.booster.ui.main.CleanResultAdapter.CleanResultHandler ViewModel) {
        // The field is written without the lock, and each handleClick case copies it into a local
        // before using it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes zero observed fields, so no field change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together keeps a flag set during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Both listeners are attached together on each full rebind, and each repeated
            // invalidateAll reinstalls the same two instances.
            this.boostIcon.setOnClickListener(this.scanClickListener);
            this.divider.setOnClickListener(this.cleanClickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids other than 1 and 2 match no case and do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.vellaria.speed.booster.ui.main.CleanResultAdapter.CleanResultHandler viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With a null handler, clicks on either view are ignored.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onScanClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.vellaria.speed.booster.ui.main.CleanResultAdapter.CleanResultHandler viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCleanClick();
                }
                break;
            }
        }
    }
}
