/*
 * Holds the five views of the view_cooler_optimize layout, four images and a relative layout. It
 * provides factory methods that inflate the layout or bind a view already inflated from it. The
 * short forms supply the default binding component and delegate to the forms that accept one.
 * Those call the data binding library with this layout's resource id, and the concrete subclass
 * returned assigns the final fields in its constructor.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vellaria.anticleaner.R;

public abstract class ViewCoolerOptimizeBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final ImageView coolerIcon;

  @androidx.annotation.NonNull
  public final ImageView statusIcon;

  @androidx.annotation.NonNull
  public final RelativeLayout itemLayout;

  @androidx.annotation.NonNull
  public final ImageView arrowIcon;

  @androidx.annotation.NonNull
  public final ImageView checkIcon;

  /**
   * Four of the five parameters are ImageViews, so only their position decides which field each
   * view lands in. The order is cooler, status, then, after the layout, arrow and check.
   */
  protected ViewCoolerOptimizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coolerIcon, ImageView statusIcon, RelativeLayout itemLayout, ImageView arrowIcon,
      ImageView checkIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coolerIcon = coolerIcon;
    this.statusIcon = statusIcon;
    this.itemLayout = itemLayout;
    this.arrowIcon = arrowIcon;
    this.checkIcon = checkIcon;
  }

  @androidx.annotation.NonNull
  public static ViewCoolerOptimizeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ViewCoolerOptimizeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, leaving the caller to add the view and apply layout
    // parameters.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ViewCoolerOptimizeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ViewCoolerOptimizeBinding>inflateInternal(inflater, R.layout.view_cooler_optimize, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ViewCoolerOptimizeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ViewCoolerOptimizeBinding>inflateInternal(inflater, R.layout.view_cooler_optimize, null, false, component);
  }

  public static ViewCoolerOptimizeBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCoolerOptimizeBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The view has to be the root of a view_cooler_optimize hierarchy for the lookup by this
    // layout id to yield this type.
    return (ViewCoolerOptimizeBinding)bind(component, view, R.layout.view_cooler_optimize);
  }
}
