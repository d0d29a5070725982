/*
 * Holds the four views of the dialog_exit layout together with a presenter object, and produces
 * instances by inflating or binding that layout. The presenter is a @Bindable field read through
 * getPresenter. Setting it goes through the abstract setPresenter, which a concrete subclass
 * implements. Inflate and bind overloads without a component fetch the default one from
 * DataBindingUtil. They forward to the versions that pass dialog_exit to ViewDataBinding and cast
 * the result.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class DialogExitBinding extends ViewDataBinding {

    /**
     * Protected so that a subclass's setPresenter can assign it; it stays null until a presenter
     * is set.
     */
    @androidx.databinding.Bindable
    protected com.vellaria.speed.booster.ui.common.ExitDialog.CommonActions presenter;

    @androidx.annotation.NonNull
    public final CustomTextView cancelButton;


    @androidx.annotation.NonNull
    public final CustomTextView confirmButton;


    @androidx.annotation.NonNull
    public final LinearLayout buttonsLayout;


    @androidx.annotation.NonNull
    public final CustomTextView messageView;

    /**
     * Receives the four views found in the inflated dialog, plus the root and the number of
     * observable fields for the base class to track.
     */
    protected DialogExitBinding(Object bindingComponent, View root, int localFieldCount
      , CustomTextView cancelButton
      , CustomTextView confirmButton
      , LinearLayout buttonsLayout
      , CustomTextView messageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.buttonsLayout = buttonsLayout;
        this.messageView = messageView;
    }

    @androidx.annotation.NonNull
    public static DialogExitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Behaves exactly like calling the four-argument overload with the default component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogExitBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.Nullable
    public com.vellaria.speed.booster.ui.common.ExitDialog.CommonActions getPresenter() {
        // Returns null until setPresenter has stored a presenter.
        return presenter;
    }

    public abstract void setPresenter(@androidx.annotation.Nullable com.vellaria.speed.booster.ui.common.ExitDialog.CommonActions presenter);

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogExitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // With attachToRoot false and a non-null root, root only supplies layout parameters. The
        // cast requires the binding registered for dialog_exit to be this type.
        return (DialogExitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_exit, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    public static DialogExitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogExitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // The dialog's root comes back without a parent, so the caller must place it, for example
        // as a dialog's content view.
        return (DialogExitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_exit, null, false, bindingComponent);
    }

    @Deprecated
    public static DialogExitBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The view passed in must come from dialog_exit, because the base class selects the
        // binding by that layout id.
        return (DialogExitBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_exit);
    }
}
