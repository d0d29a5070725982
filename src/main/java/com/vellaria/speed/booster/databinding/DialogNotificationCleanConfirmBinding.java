/*
 * Holds typed references to the four views of the notification-clean confirmation dialog layout
 * and builds them from R.layout.dialog_notification_clean_confirm. The short inflate and bind
 * overloads pass DataBindingUtil's default component to the component-taking variants. Those
 * variants reach ViewDataBinding.inflateInternal or bind with this layout id. Being abstract, the
 * class only comes into existence through a subclass that locates the views and hands them to the
 * protected constructor.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class DialogNotificationCleanConfirmBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CustomTextView btnCancle;
  @NonNull
  public final CustomTextView btnConfirm;
  @NonNull
  public final AppCompatCheckBox checkBox;
  @NonNull
  public final CustomTextView headerText;
  /**
   * Stores the views the subclass has already found, and the final fields fix them for the
   * binding's lifetime. _localFieldCount goes to ViewDataBinding, which uses it to size its
   * tracking of observable fields.
   */
  protected DialogNotificationCleanConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView btnCancle, CustomTextView btnConfirm,
      AppCompatCheckBox checkBox, CustomTextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.btnConfirm = btnConfirm;
    this.checkBox = checkBox;
    this.headerText = headerText;
  }
  @NonNull
  public static DialogNotificationCleanConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root argument supplies layout parameters and, when attachToRoot is true, becomes the
    // parent of the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogNotificationCleanConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add binding.getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static DialogNotificationCleanConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogNotificationCleanConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to
    // return for it.
    return ViewDataBinding.<DialogNotificationCleanConfirmBinding>inflateInternal(inflater, R.layout.dialog_notification_clean_confirm, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static DialogNotificationCleanConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, and no parent layout
    // parameters are applied to it.
    return ViewDataBinding.<DialogNotificationCleanConfirmBinding>inflateInternal(inflater, R.layout.dialog_notification_clean_confirm, null, false, component);
  }
  @Deprecated
  public static DialogNotificationCleanConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the data-binding mapper returning this type for the
    // dialog_notification_clean_confirm layout id, so the view passed in must come from that
    // layout.
    return (DialogNotificationCleanConfirmBinding)bind(component, view, R.layout.dialog_notification_clean_confirm);
  }
}
