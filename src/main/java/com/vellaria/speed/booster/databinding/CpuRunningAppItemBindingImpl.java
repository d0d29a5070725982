/*
 * Binds a running-app list item to four views, the root RelativeLayout plus the three ids in
 * viewsWithIds. mapBindings fills an array whose slot 0 is the root, and the constructor hands
 * slots 1 to 3 to AbstractAppItemBinding. dirtyFlags starts at -1, so bindings count as pending
 * until the first executeBindings. The constructor's invalidateAll then sets it to 0x2 and
 * requests a rebind. executeBindings only clears the flags, and setAppInfo only stores the value
 * without marking anything dirty.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.model.RunningAppInfo;
import com.vellaria.speed.booster.view.CustomTextView;

public class CpuRunningAppItemBindingImpl extends AbstractAppItemBinding {

/**
 * No included layouts, so mapBindings has no nested bindings to set up.
 */
@androidx.annotation.Nullable
private static final ViewDataBinding.IncludedLayouts includes =null;
@androidx.annotation.Nullable
private static final SparseIntArray viewsWithIds;
static {
// Maps each view id to its slot in the bindings array; slot 0 is kept for the root.
viewsWithIds =new SparseIntArray();
viewsWithIds.put(R.id.img_icon,1);
viewsWithIds.put(R.id.tv_app_name,2);
viewsWithIds.put(R.id.img_tag,3);
}
// views
@androidx.annotation.NonNull
private final RelativeLayout rootLayout;
// dirty flag
private long dirtyFlags = -1L;

    public CpuRunningAppItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root){
// The array size 4 is the root plus the three mapped ids, so adding an id means raising this
// count.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
}
private CpuRunningAppItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
// Arguments follow the superclass parameter order, not slot order: icon is slot 1, tag slot 3,
// name slot 2.
super(bindingComponent, root, 0
, (ImageView) bindings[1]
, (ImageView) bindings[3]
, (CustomTextView) bindings[2]
);
this.rootLayout = (RelativeLayout) bindings[0];
// Clears the layout tag on the root once mapBindings has read it; setRootTag then links the root
// view to this binding.
this.rootLayout.setTag(null);
setRootTag(root);
// Runs last so every field is set before the first rebind is requested.
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
        dirtyFlags = 0x2L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
// Same lock that invalidateAll and executeBindings hold, so reads and writes of dirtyFlags do not
// interleave.
synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
        // Only variable id 3 is accepted, and it is cast to RunningAppInfo, so any other object type
        // throws ClassCastException. Null passes. Other ids return false.
        if (3 == variableId) {
            setAppInfo((RunningAppInfo) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
}

    @Override
    public void setAppInfo(@androidx.annotation.Nullable RunningAppInfo appInfo) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so the views do
        // not change here.
        this.appInfo = appInfo;
    }
    @Override
    protected void executeBindings() {
synchronized(this) {
    // Clears pending state but writes nothing to the views.
    this.dirtyFlags = 0;
}
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports no change, since with zero local fields nothing is observed.
        return false;
    }
}
