/*
 * Gives typed access to the views of the fragment_battery_analyze layout and a nullable
 * OnRefreshListener view model. A concrete subclass finds the views and passes them to the
 * constructor, which keeps them in final fields. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with this layout id, using the default component when
 * none is given. The subclass implements setViewModel; getViewModel only reads the field.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.battery.BatteryAnalyzeFragment.OnRefreshListener;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class BatteryAnalyzeBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected OnRefreshListener viewModel;
  @androidx.annotation.NonNull
  public final RecyclerView recyclerTop;

  @androidx.annotation.NonNull
  public final CustomTextView summaryText;

  @androidx.annotation.NonNull
  public final ImageView iconFirst;

  @androidx.annotation.NonNull
  public final ImageView iconSecond;

  @androidx.annotation.NonNull
  public final RelativeLayout rootLayout;

  @androidx.annotation.NonNull
  public final LinearLayout infoContainer;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerBottom;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  @androidx.annotation.NonNull
  public final CustomTextView titleText;

  @androidx.annotation.NonNull
  public final CustomTextView tipText;

  @androidx.annotation.NonNull
  public final CustomTextView valueText;

  @androidx.annotation.NonNull
  public final CustomTextView unitText;

  @androidx.annotation.NonNull
  public final View dividerTop;

  @androidx.annotation.NonNull
  public final View dividerBottom;

  /**
   * The subclass calls this with views it has already found, in this parameter order;
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
   * it.
   */
  protected BatteryAnalyzeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerTop, CustomTextView summaryText, ImageView iconFirst,
      ImageView iconSecond, RelativeLayout rootLayout, LinearLayout infoContainer,
      RecyclerView recyclerBottom, Toolbar toolbar, CustomTextView titleText,
      CustomTextView tipText, CustomTextView valueText, CustomTextView unitText, View dividerTop,
      View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerTop = recyclerTop;
    this.summaryText = summaryText;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.rootLayout = rootLayout;
    this.infoContainer = infoContainer;
    this.recyclerBottom = recyclerBottom;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.tipText = tipText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @androidx.annotation.Nullable
  public OnRefreshListener getViewModel() {
    return viewModel;
  }

  /**
   * Left to the subclass, which decides how the value is stored and whether a rebind is requested.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable OnRefreshListener viewModel);

  @androidx.annotation.NonNull
  public static BatteryAnalyzeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static BatteryAnalyzeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The result is cast to this type, so the layout must be bound to a subclass of this class, or
    // a ClassCastException is thrown; attachToRoot behaves as in LayoutInflater.inflate.
    return (BatteryAnalyzeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_battery_analyze, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static BatteryAnalyzeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static BatteryAnalyzeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // With no parent and attachToRoot false, the root's layout_ attributes have no parent to
    // resolve against, and the caller must add the view itself.
    return (BatteryAnalyzeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_battery_analyze, null, false, component);
  }

  public static BatteryAnalyzeBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatteryAnalyzeBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The view must be the root of an inflated fragment_battery_analyze layout, since the cast
    // fails for any other binding type.
    return (BatteryAnalyzeBinding)bind(component, view, R.layout.fragment_battery_analyze);
  }
}
