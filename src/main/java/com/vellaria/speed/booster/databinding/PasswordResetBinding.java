/*
 * Binds the password-reset screen: a RelativeLayout root holding back, save, reset and skip
 * buttons, and title, tip and label texts. It also holds a pattern image, a line view, a question
 * spinner, and an answer input layout with its edit text. mapBindings fills a fourteen-slot array,
 * slot 0 for the root and slots 1 to 13 from viewsWithIds. The constructor passes those thirteen
 * views to AbstractPasswordResetBinding and then calls invalidateAll, which sets dirtyFlags to 0x1
 * and requests a rebind. executeBindings only clears the flags.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public class PasswordResetBinding extends AbstractPasswordResetBinding {

@androidx.annotation.Nullable
private static final ViewDataBinding.IncludedLayouts includes =null;
@androidx.annotation.Nullable
private static final SparseIntArray viewsWithIds;
static {
viewsWithIds =new SparseIntArray();
// Each number is the view's slot in the bindings array; slot 0 is the root.
viewsWithIds.put(R.id.btn_back,1);
viewsWithIds.put(R.id.tv_title,2);
viewsWithIds.put(R.id.img_pattern,3);
viewsWithIds.put(R.id.line,4);
viewsWithIds.put(R.id.tv_tip,5);
viewsWithIds.put(R.id.title_question,6);
viewsWithIds.put(R.id.question_spinner,7);
viewsWithIds.put(R.id.title_answer,8);
viewsWithIds.put(R.id.answer_input_layout,9);
viewsWithIds.put(R.id.answer_edit_text,10);
viewsWithIds.put(R.id.btn_save,11);
viewsWithIds.put(R.id.btn_reset,12);
viewsWithIds.put(R.id.btn_skip,13);
}
// views
@androidx.annotation.NonNull
private final RelativeLayout rootLayout;
// dirty flag
private long dirtyFlags = -1L;

public PasswordResetBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root){
// Array size 14 is the root plus thirteen mapped ids, so adding an id means raising this count.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
}
private PasswordResetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
// The order follows the superclass parameters, not the slots: edit text 10, input layout 9, back
// 1, then reset 12, save 11, skip 13, and the rest.
super(bindingComponent, root, 0
, (TextInputEditText) bindings[10]
, (TextInputLayout) bindings[9]
, (ImageView) bindings[1]
, (CustomTextView) bindings[12]
, (CustomTextView) bindings[11]
, (CustomTextView) bindings[13]
, (ImageView) bindings[3]
, (View) bindings[4]
, (AppCompatSpinner) bindings[7]
, (CustomTextView) bindings[8]
, (CustomTextView) bindings[6]
, (CustomTextView) bindings[5]
, (CustomTextView) bindings[2]
);
this.rootLayout = (RelativeLayout) bindings[0];
// Clears the layout tag once mapping has read it; setRootTag then links the root view to this
// binding.
this.rootLayout.setTag(null);
setRootTag(root);
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings clears it.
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
    // Returns true for any id while storing nothing, since this binding declares no variables.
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
    // Only resets the flags; no view is written.
    this.dirtyFlags = 0;
}
    }
}
