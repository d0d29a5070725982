/*
 * Gives typed access to the accessibility tip view, view_accessibility_tip: a card, an icon, a
 * switch and title, description and action texts. Callers create it with an inflate overload or
 * wrap an existing view with bind. The short overloads pass DataBindingUtil's default component to
 * deprecated forms that call ViewDataBinding.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class ViewAccessibilityTipBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView card;

  @NonNull
  public final Switch toggle;

  @NonNull
  public final CustomTextView descriptionText;

  @NonNull
  public final CustomTextView actionText;

  /**
   * The six views arrive in the order title, icon, card, toggle, description, action. A subclass
   * must keep this order, because the types alone do not tell the three CustomTextView parameters
   * apart.
   */
  protected ViewAccessibilityTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView titleText, ImageView icon, CardView card, Switch toggle,
      CustomTextView descriptionText, CustomTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.icon = icon;
    this.card = card;
    this.toggle = toggle;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
  }

  /**
   * With attachToRoot true the tree is added to root at once. With false, root only lends layout
   * parameters.
   */
  @NonNull
  public static ViewAccessibilityTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewAccessibilityTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAccessibilityTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewAccessibilityTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_accessibility_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAccessibilityTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAccessibilityTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters on the XML root are not applied until the view is
    // added to a container.
    return (ViewAccessibilityTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_accessibility_tip, null, false, component);
  }

  @Deprecated
  public static ViewAccessibilityTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAccessibilityTipBinding)ViewDataBinding.bind(component, view, R.layout.view_accessibility_tip);
  }
}
