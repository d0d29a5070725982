/*
 * Concrete binding for a clean-photo item layout that connects two text buttons to a
 * CleanPhotoPresenter. Construction maps the layout's views into a six-slot array, passes them to
 * the base class and flags a full rebind. When the library later runs executeBindings, the two
 * click listeners are attached. handleClick maps the ids given to the two ClickHandler listeners
 * to presenter calls. setViewModel, invalidateAll, hasPendingBindings and executeBindings all
 * share the dirty flags, guarded by synchronizing on this.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.generated.callback.ClickHandler;
import com.vellaria.speed.booster.ui.cleanphoto.presenter.CleanPhotoPresenter;
import com.vellaria.speed.booster.view.CustomTextView;

public class ItemCleanPhotoBinding extends ItemCleanPhotoBaseBinding implements ClickHandler.Listener {

    @androidx.annotation.Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Maps views found by id to slots 3 to 5 of the array from mapBindings. Slots 0 to 2 are the
     * root frame and the two button texts, which are not located by id.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.recycler_view, 4);
        viewIdMap.put(R.id.ly_btn, 5);
    }

    @androidx.annotation.NonNull
    private final FrameLayout rootFrame;

    @androidx.annotation.Nullable
    private final View.OnClickListener cancelClickListener;

    @androidx.annotation.Nullable
    private final View.OnClickListener confirmClickListener;

    /**
     * Bit 1 marks a changed presenter and bit 2 a full rebind; zero means nothing is pending.
     */
    private long dirtyFlags;

    public ItemCleanPhotoBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private ItemCleanPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomTextView) bindings[2], (CustomTextView) bindings[1], (LinearLayout) bindings[5], (RecyclerView) bindings[4], (CustomTextView) bindings[3]);
        this.dirtyFlags = -1L;

        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 are the values handleClick switches on, for cancel and confirm. Each
        // listener is created once here and reused on every rebind.
        this.cancelClickListener = new ClickHandler(this, 2);
        this.confirmClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean handled = true;
        // Only variable id 1 is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (1 == variableId) {
            setViewModel((CleanPhotoPresenter) variable);
            return handled;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable CleanPhotoPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Sets bit 1, but executeBindings reads only bit 2, so a new presenter needs no view
        // updates; the listeners read the presenter field at click time.
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable field ever triggers a rebind here, matching the
        // local field count of zero given to the base.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 2) != 0) {

            this.cancelButton.setOnClickListener(this.cancelClickListener);
            this.confirmButton.setOnClickListener(this.confirmClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void handleClick(int id, View view) {
        boolean hasViewModel = false;
        // Id 1 calls onConfirmClick and id 2 calls onCancelClick. The presenter is read once per
        // click, so a click while it is null does nothing, and a later setViewModel applies from
        // the next click.
        switch (id) {
            case 1:
                CleanPhotoPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    hasViewModel = true;
                }

                if (hasViewModel) {
                    viewModel.onConfirmClick();
                }
                break;
            case 2:
                CleanPhotoPresenter viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    hasViewModel = true;
                }

                if (hasViewModel) {
                    viewModel1.onCancelClick();
                }
        }
    }
}
