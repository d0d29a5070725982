/*
 * Gives typed access to the ten views of the fragment_one_tap_boost layout and a nullable
 * CleanResultHandler view model. A concrete subclass finds the views and passes them to the
 * constructor. These are two RelativeLayouts, three ImageViews, a divider View, two LinearLayouts,
 * a NativeView and a text view. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_one_tap_boost. Overloads without
 * a component argument supply DataBindingUtil's default. The subclass implements setViewModel, so
 * it controls how the handler reaches the views.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.ad.view.NativeView;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.main.CleanResultAdapter.CleanResultHandler;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class OneTapBoostBinding extends ViewDataBinding {
    /**
     * Stays null until the subclass setViewModel stores a handler; getViewModel may therefore
     * return null.
     */
    @androidx.databinding.Bindable
    protected CleanResultHandler viewModel;
  @androidx.annotation.NonNull
  public final RelativeLayout rootLayout;

  @androidx.annotation.NonNull
  public final ImageView boostIcon;

  @androidx.annotation.NonNull
  public final ImageView shieldIcon;

  @androidx.annotation.NonNull
  public final RelativeLayout contentLayout;

  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final LinearLayout leftContainer;

  @androidx.annotation.NonNull
  public final LinearLayout rightContainer;

  /**
   * NativeView comes from the com.vellaria.ad.view package rather than the Android framework, so
   * its type is fixed by that class.
   */
  @androidx.annotation.NonNull
  public final NativeView nativeAdView;

  @androidx.annotation.NonNull
  public final CustomTextView boostText;

  @androidx.annotation.NonNull
  public final ImageView arrowIcon;

  /**
   * Each argument lands in the field of the same position, so the subclass must pass views in this
   * exact order.
   */
  protected OneTapBoostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageView boostIcon, ImageView shieldIcon,
      RelativeLayout contentLayout, View divider, LinearLayout leftContainer,
      LinearLayout rightContainer, NativeView nativeAdView, CustomTextView boostText,
      ImageView arrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.boostIcon = boostIcon;
    this.shieldIcon = shieldIcon;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.nativeAdView = nativeAdView;
    this.boostText = boostText;
    this.arrowIcon = arrowIcon;
  }

  @androidx.annotation.Nullable
  public CleanResultHandler getViewModel() {
    return viewModel;
  }

  /**
   * Abstract: the subclass stores the handler and decides whether a rebind is requested.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable CleanResultHandler viewModel);

  @androidx.annotation.NonNull
  public static OneTapBoostBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static OneTapBoostBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast fails with ClassCastException if the inflated layout is bound to a class outside
    // this hierarchy.
    return (OneTapBoostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_one_tap_boost, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static OneTapBoostBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static OneTapBoostBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so root layout_ attributes have no parent to
    // resolve against and the caller attaches the view.
    return (OneTapBoostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_one_tap_boost, null, false, component);
  }

  public static OneTapBoostBinding bind(@androidx.annotation.NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OneTapBoostBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The view must be the root of fragment_one_tap_boost for the cast to succeed.
    return (OneTapBoostBinding)bind(component, view, R.layout.fragment_one_tap_boost);
  }
}
