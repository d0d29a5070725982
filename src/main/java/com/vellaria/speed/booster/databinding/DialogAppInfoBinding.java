/*
 * Gives typed access to the seven views of the dialog_app_info layout and a nullable
 * AppItemHandler view model. A concrete subclass finds the icon, tag container and five text views
 * and passes them to the constructor, which keeps them in final fields. The static inflate and
 * bind overloads all end in ViewDataBinding.inflateInternal or bind with R.layout.dialog_app_info,
 * using DataBindingUtil's default component when none is given. setViewModel is abstract, so the
 * subclass decides whether setting the handler triggers a rebind.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.appmanager.dialog.AppItemHandler;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class DialogAppInfoBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected AppItemHandler viewModel;
  @androidx.annotation.NonNull
  public final ImageView appIcon;

  @androidx.annotation.NonNull
  public final LinearLayout tagsContainer;

  @androidx.annotation.NonNull
  public final CustomTextView appName;

  @androidx.annotation.NonNull
  public final CustomTextView appVersion;

  @androidx.annotation.NonNull
  public final CustomTextView appSize;

  @androidx.annotation.NonNull
  public final CustomTextView appPath;

  @androidx.annotation.NonNull
  public final CustomTextView appPermission;

  /**
   * Parameter order must match the subclass call, because each view lands in the field of the same
   * position.
   */
  protected DialogAppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, LinearLayout tagsContainer, CustomTextView appName,
      CustomTextView appVersion, CustomTextView appSize, CustomTextView appPath,
      CustomTextView appPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.tagsContainer = tagsContainer;
    this.appName = appName;
    this.appVersion = appVersion;
    this.appSize = appSize;
    this.appPath = appPath;
    this.appPermission = appPermission;
  }

  @androidx.annotation.Nullable
  public AppItemHandler getViewModel() {
    return viewModel;
  }

  /**
   * The subclass implements this and controls whether a rebind follows.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable AppItemHandler viewModel);

  @androidx.annotation.NonNull
  public static DialogAppInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DialogAppInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast needs the inflated layout to be bound to a DialogAppInfoBinding subclass; otherwise
    // a ClassCastException is thrown.
    return (DialogAppInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_app_info, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static DialogAppInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DialogAppInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return (DialogAppInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_app_info, null, false, component);
  }

  public static DialogAppInfoBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppInfoBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The view must be the root of a dialog_app_info layout, or the cast fails.
    return (DialogAppInfoBinding)bind(component, view, R.layout.dialog_app_info);
  }
}
