/*
 * Binds an image preview item laid out in a CardView root, with an image view and an add-button
 * text view. mapBindings fills a three-slot array: slot 0 is the root card, and slots 1 and 2 come
 * from viewsWithIds. dirtyFlags starts at -1, and the constructor's invalidateAll sets it to 0x1
 * and requests a rebind. executeBindings only clears the flags, and no variables are stored.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.RatioImageView;

public class ImagePreviewItemBinding extends AbstractImagePreviewItemBinding {

@androidx.annotation.Nullable
private static final ViewDataBinding.IncludedLayouts includes =null;
@androidx.annotation.Nullable
private static final SparseIntArray viewsWithIds;
static {
viewsWithIds =new SparseIntArray();
viewsWithIds.put(R.id.img_preview,1);
viewsWithIds.put(R.id.btn_add,2);
}
// views
@androidx.annotation.NonNull
private final CardView rootCard;
// dirty flag
private long dirtyFlags = -1L;

public ImagePreviewItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root){
// Array size 3 is the root plus the two mapped ids.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
}
private ImagePreviewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
// Slot 2, the button, comes first and slot 1, the preview, second, following the superclass
// parameter order.
super(bindingComponent, root, 0
, (TextView) bindings[2]
, (RatioImageView) bindings[1]
);
this.rootCard = (CardView) bindings[0];
// Clears the root's layout tag after mapping; setRootTag then links the root to this binding.
this.rootCard.setTag(null);
setRootTag(root);
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
        // A nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
    // Returns true for any id and stores nothing.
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
    // Resets the flags without touching any view.
    this.dirtyFlags = 0;
}
    }
}
