/*
 * Binds one row of an installed-app list, holding four views plus the row's root relative layout.
 * The constructor maps the row's views into an array, hands the four views to the parent type and
 * keeps the root for itself. A dirty bit field tracks pending work: the constructor marks every
 * bit, invalidateAll narrows it to 2 and asks for a rebind, and executeBindings clears it. The app
 * model arrives through setVariable or setAppInfo and is stored in the inherited field.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public class AppItemBinding extends ItemInstalledAppInfoBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    static {
        // Maps each view id to its slot in the array returned by mapBindings. Slot 0 is reserved
        // for the root, which is why the constructor asks for 5 entries for these four ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_app_name, 2);
        sViewsWithIds.put(R.id.tv_size, 3);
        sViewsWithIds.put(R.id.img_tag, 4);
    }

    public AppItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private AppItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, which lists views alphabetically by id,
        // not by slot. Zero local fields means no observable object is watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1] /* img_icon */
                , (ImageView) bindings[4] /* img_tag */
                , (CustomTextView) bindings[2] /* tv_app_name */
                , (CustomTextView) bindings[3] /* tv_size */
        );
        // Sets every bit so nothing reads as clean before invalidateAll below narrows the flags to
        // 2.
        this.dirtyFlags = -1L;

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root; setRootTag then tags the
        // root with this binding instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, so this reports true from construction until the
            // first executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from racing with executeBindings, which clears the flags
            // under the same monitor.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable  Object variable) {
        boolean variableSet = true;
        // variable id of the bound app info
        if (3 == variableId) {
            // A null variable is stored as null. A non-null value of another type throws
            // ClassCastException at the cast. Any other id leaves state untouched and returns
            // false.
            setAppInfo((com.vellaria.speed.booster.model.InstalledAppModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppInfo(@androidx.annotation.Nullable com.vellaria.speed.booster.model.InstalledAppModel AppInfo) {
        this.appInfo = AppInfo;
    }
}
