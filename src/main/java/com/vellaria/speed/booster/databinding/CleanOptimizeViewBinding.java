/*
 * Binds the clean-optimize view layout, exposing its spinner and optimize icon as typed fields. It
 * creates the binding either by inflating view_clean_optimize or by binding an already inflated
 * root. Every overload without a component forwards to one with DataBindingUtil's default
 * component before reaching ViewDataBinding.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.DashSpinner;

public abstract class CleanOptimizeViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView optimizeIcon;

  @NonNull
  public final DashSpinner spinner;

  /**
   * The spinner comes before the icon in the argument list, the reverse of the field order. Both
   * are stored once and never reassigned.
   */
  protected CleanOptimizeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DashSpinner spinner, ImageView optimizeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
    this.optimizeIcon = optimizeIcon;
  }

  @NonNull
  public static CleanOptimizeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the new view is added to root. Otherwise root only informs its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CleanOptimizeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CleanOptimizeViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_clean_optimize, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CleanOptimizeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CleanOptimizeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (CleanOptimizeViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_clean_optimize, null, false, bindingComponent);
  }

  public static CleanOptimizeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CleanOptimizeViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Reuses a view already inflated from view_clean_optimize instead of inflating again.
    return (CleanOptimizeViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_clean_optimize);
  }
}
