/*
 * Concrete binding for a two-button message layout. It extends DialogExitBinding and routes both
 * button clicks to a CommonActions presenter. The constructor maps five view slots, creates two
 * ClickHandler listeners and forces a first bind. executeBindings attaches the listeners only when
 * the full-invalidate bit is set, while onClick reads the presenter at click time, so a presenter
 * set later works without reattaching listeners. dirtyFlags, guarded by synchronized(this), uses
 * bit 1 for a presenter change and bit 2 for invalidateAll.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.generated.callback.ClickHandler;
import com.vellaria.speed.booster.ui.common.ExitDialog.CommonActions;
import com.vellaria.speed.booster.view.CustomTextView;

public class ViewMessageButtonsBinding extends DialogExitBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sNoIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their slot in the bindings array
    static {
        // Slots 1 and 2 have no id entry; they hold the two buttons cast in the constructor. Slot
        // 0 holds the root FrameLayout, which gives the array size of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_msg, 3);
        sViewsWithIds.put(R.id.ly_btn, 4);
    }

    /**
     * -1 sets every bit, so before the first executeBindings both the presenter bit (1) and the
     * invalidate bit (2) count as dirty.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;

    public ViewMessageButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sNoIncludes, sViewsWithIds));
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the presenter, and a value that is not a CommonActions throws
        // ClassCastException. Any other id returns false to signal it was not handled.
        if (1 == variableId) {
            setPresenter((CommonActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops a pending bit 1. That loses nothing, because no binding reads the
            // presenter; onClick reads it at click time.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private ViewMessageButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[1]
                , (LinearLayout) bindings[4]
                , (CustomTextView) bindings[3]
        );
        // Clears the tags on the two mapped buttons.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the sourceId values onClick switches on: 1 leads to onConfirm and 2
        // to onCancel.
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        // Called after both listeners exist, so the first executeBindings sees bit 2 and attaches
        // them rather than null.
        invalidateAll();
    }

    @Override
    public void setPresenter(@Nullable CommonActions presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // OR keeps any pending invalidate bit. notifyPropertyChanged(1) then informs
            // observers, and requestRebind schedules executeBindings.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears it under the lock, so a setter on another thread marks
            // its change for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // click listeners are attached once, on the initial bind
        if ((dirtyFlags & 2) != 0) {
            // confirmButton gets firstClickListener (id 1) and cancelButton gets
            // secondClickListener (id 2). For example, setPresenter alone leaves flags at 1, and 1
            // & 2 is 0, so the listeners are not set again.
            this.cancelButton.setOnClickListener(this.secondClickListener);
            this.confirmButton.setOnClickListener(this.firstClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View _internalCallbackViewArg0) {
        switch (sourceId) {
            case 1: {
                // Reading into a local keeps one value for both the null check and the call; a
                // null presenter makes the click do nothing.
                CommonActions presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onConfirm();
                }
                break;
            }
            case 2: {
                // Same null guard for the cancel path; a sourceId other than 1 or 2 falls through
                // and is ignored.
                CommonActions presenter = this.presenter;
                boolean presenterJavaLangObjectNull1 = false;
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {


                    presenter.onCancel();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change triggers a
        // rebind.
        return false;
    }
}
