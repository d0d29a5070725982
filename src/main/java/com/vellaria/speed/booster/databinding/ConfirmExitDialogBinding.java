/*
 * Binds the exit-confirmation dialog layout, exposing its cancel and confirm text views and
 * holding an ExitCallback as the bindable viewModel variable. Callers create it through the
 * inflate or bind overloads, all keyed by R.layout.dialog_confirm_exit, then supply the callback
 * through setViewModel, whose body lives in a concrete subclass. getViewModel returns whatever the
 * field holds.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.main.ExitConfirmDialog.ExitCallback;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class ConfirmExitDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView cancelText;

  @NonNull
  public final CustomTextView confirmText;

  /**
   * Stays null until a callback is stored, so code reading it through getViewModel must handle
   * null.
   */
  @Bindable
  protected ExitCallback viewModel;

  protected ConfirmExitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView cancelText, CustomTextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  public abstract void setViewModel(@Nullable ExitCallback viewModel);

  @Nullable
  public ExitCallback getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ConfirmExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ConfirmExitDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_exit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ConfirmExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, which leaves the dialog content detached, so the caller must
    // attach it, for example as a dialog's content view.
    return (ConfirmExitDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_exit, null, false, bindingComponent);
  }

  public static ConfirmExitDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmExitDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds to a view already inflated from dialog_confirm_exit, using the layout id to select the
    // binding.
    return (ConfirmExitDialogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_confirm_exit);
  }
}
