/*
 * Binds the junk-clean screen, whose root RelativeLayout holds a toolbar, a title, a settings
 * button, a list, an empty-state text, a clean-all button and a tip container. mapBindings fills
 * an eight-slot array, slot 0 for the root and slots 1 to 7 from viewsWithIds. The constructor
 * passes slots 1 to 7 to AbstractJunkCleanBinding in that class's parameter order. It then calls
 * invalidateAll, which sets dirtyFlags to 0x1 and requests a rebind. executeBindings only clears
 * the flags.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public class JunkCleanBinding extends AbstractJunkCleanBinding {

@androidx.annotation.Nullable
private static final ViewDataBinding.IncludedLayouts includes =null;
@androidx.annotation.Nullable
private static final SparseIntArray viewsWithIds;
static {
viewsWithIds =new SparseIntArray();
// Each id's number is its slot in the bindings array that mapBindings fills.
viewsWithIds.put(R.id.tool_bar,1);
viewsWithIds.put(R.id.tv_title,2);
viewsWithIds.put(R.id.btn_setting,3);
viewsWithIds.put(R.id.recycler_view,4);
viewsWithIds.put(R.id.tv_empty,5);
viewsWithIds.put(R.id.btn_clean_all,6);
viewsWithIds.put(R.id.container_show_tip,7);
}
// views
@androidx.annotation.NonNull
private final RelativeLayout rootLayout;
// dirty flag
private long dirtyFlags = -1L;

public JunkCleanBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root){
// The array size 8 must stay one more than the highest slot in viewsWithIds.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
}
private JunkCleanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
// Slots are passed out of numeric order, 6,3,7,4,1,5,2, to match the superclass constructor
// parameters.
super(bindingComponent, root, 0
, (CustomTextView) bindings[6]
, (ImageView) bindings[3]
, (FrameLayout) bindings[7]
, (RecyclerView) bindings[4]
, (Toolbar) bindings[1]
, (CustomTextView) bindings[5]
, (CustomTextView) bindings[2]
);
this.rootLayout = (RelativeLayout) bindings[0];
// Clears the layout tag once mapping is done; setRootTag then attaches this binding to the root.
this.rootLayout.setTag(null);
setRootTag(root);
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
        // Marks a pending binding; requestRebind then schedules executeBindings.
        dirtyFlags = 0x1L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    // Reports success for every id without storing the variable.
    boolean variableSet = true;
    return variableSet;
}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
synchronized(this) {
    // Clears the pending state; no view is updated here.
    this.dirtyFlags = 0;
}
    }
}
