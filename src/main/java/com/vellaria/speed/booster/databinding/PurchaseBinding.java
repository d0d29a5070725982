/*
 * Binds sixteen views found by id (a scroll view, two option containers with icons and prices, two
 * purchase buttons with backgrounds and labels, tips and a policy text) under a root frame layout.
 * The constructor maps the sixteen views and the root into one array, passes the sixteen to the
 * parent type in alphabetical id order and keeps the root frame. No variable or observable field
 * is bound. The dirty flag starts with all bits set, invalidateAll narrows it to 1 and requests a
 * rebind, and executeBindings clears it without updating any view.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public class PurchaseBinding extends FragmentBillingBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final FrameLayout rootFrame;
    private long dirtyFlags;

    static {
        // Ids take slots 1 through 16 and the root takes slot 0, so mapBindings below is asked for
        // 17 entries. Adding an id means raising that count and adding a matching cast in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.btn_subscription, 2);
        sViewsWithIds.put(R.id.icon_subscription, 3);
        sViewsWithIds.put(R.id.tv_yearly_price, 4);
        sViewsWithIds.put(R.id.tv_try_free, 5);
        sViewsWithIds.put(R.id.btn_one_time_purchase, 6);
        sViewsWithIds.put(R.id.icon_one_time_purchase, 7);
        sViewsWithIds.put(R.id.tv_forever_price, 8);
        sViewsWithIds.put(R.id.btn_purchase, 9);
        sViewsWithIds.put(R.id.bg_btn_purchase, 10);
        sViewsWithIds.put(R.id.tv_purchase, 11);
        sViewsWithIds.put(R.id.tv_subscription_tips, 12);
        sViewsWithIds.put(R.id.tv_privacy_policy, 13);
        sViewsWithIds.put(R.id.btn_purchase_float, 14);
        sViewsWithIds.put(R.id.bg_btn_purchase_float, 15);
        sViewsWithIds.put(R.id.tv_purchase_float, 16);
    }

    public PurchaseBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private PurchaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters list views alphabetically by id, so slot 10 (bg_btn_purchase)
        // comes first. A cast that does not match the view's class in the layout throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
                , (View) bindings[10] /* bg_btn_purchase */
                , (View) bindings[15] /* bg_btn_purchase_float */
                , (LinearLayout) bindings[6] /* btn_one_time_purchase */
                , (RelativeLayout) bindings[9] /* btn_purchase */
                , (FrameLayout) bindings[14] /* btn_purchase_float */
                , (LinearLayout) bindings[2] /* btn_subscription */
                , (ImageView) bindings[7] /* icon_one_time_purchase */
                , (ImageView) bindings[3] /* icon_subscription */
                , (NestedScrollView) bindings[1] /* scroll_view */
                , (CustomTextView) bindings[8] /* tv_forever_price */
                , (CustomTextView) bindings[13] /* tv_privacy_policy */
                , (CustomTextView) bindings[11] /* tv_purchase */
                , (CustomTextView) bindings[16] /* tv_purchase_float */
                , (CustomTextView) bindings[12] /* tv_subscription_tips */
                , (CustomTextView) bindings[5] /* tv_try_free */
                , (CustomTextView) bindings[4] /* tv_yearly_price */
        );
        // All bits set marks the new binding as pending before invalidateAll narrows the flag to
        // 1.
        this.dirtyFlags = -1L;

        this.rootFrame = (FrameLayout) bindings[0];
        // The root frame was found through its layout tag. Clearing that tag and calling
        // setRootTag replaces it with this binding.
        this.rootFrame.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that executeBindings and invalidateAll take, so
            // a write made on another thread is seen here.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the constructor's -1 with the single value 1.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero local fields, so no field change can arrive; returning
        // false tells the base class no rebind is needed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable  Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
