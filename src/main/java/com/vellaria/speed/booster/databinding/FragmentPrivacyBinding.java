/*
 * Binds the six views of the fragment_privacy layout (a title, a check box, an icon, a container
 * and two texts) to final fields. It supplies factories that inflate the layout or wrap an
 * inflated copy. Convenience overloads pick up the default binding component and delegate to the
 * overloads that take one. Those pass the fragment_privacy resource id to the data binding
 * library, and the concrete subclass it builds sets the fields in its constructor.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class FragmentPrivacyBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final CustomTextView titleText;

  /**
   * An AppCompatCheckBox, so its checked state is read and set through the usual CompoundButton
   * methods.
   */
  @androidx.annotation.NonNull
  public final AppCompatCheckBox selectCheckBox;

  @androidx.annotation.NonNull
  public final ImageView iconView;

  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final CustomTextView primaryText;

  @androidx.annotation.NonNull
  public final CustomTextView secondaryText;

  /**
   * The three CustomTextView parameters are matched by position only: title first, then primary,
   * then secondary. A reordering would compile and wire the wrong text view.
   */
  protected FragmentPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView titleText, AppCompatCheckBox selectCheckBox, ImageView iconView,
      LinearLayout container, CustomTextView primaryText, CustomTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.selectCheckBox = selectCheckBox;
    this.iconView = iconView;
    this.container = container;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @androidx.annotation.NonNull
  public static FragmentPrivacyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentPrivacyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and its XML layout parameters are not
    // resolved.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentPrivacyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.fragment_privacy, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentPrivacyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.fragment_privacy, null, false, component);
  }

  public static FragmentPrivacyBinding bind(@androidx.annotation.NonNull View view) {
    // Wraps an existing root view inflated from fragment_privacy, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (FragmentPrivacyBinding)bind(component, view, R.layout.fragment_privacy);
  }
}
