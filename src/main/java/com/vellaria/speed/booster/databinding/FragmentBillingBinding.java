/*
 * Exposes the sixteen views of the fragment_billing layout as final fields. Static factories
 * either inflate that layout or bind a copy that is already inflated. The plain inflate and bind
 * calls fetch the default binding component and defer to the overloads that take a component.
 * Those name the layout by its resource id when calling into the data binding library, which runs
 * a concrete subclass's constructor, the only place the view fields are set.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class FragmentBillingBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final View bottomDivider;

  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout headerLayout;

  @androidx.annotation.NonNull
  public final FrameLayout frameContainer;

  @androidx.annotation.NonNull
  public final LinearLayout footerLayout;

  @androidx.annotation.NonNull
  public final ImageView iconLeft;

  @androidx.annotation.NonNull
  public final ImageView iconRight;

  @androidx.annotation.NonNull
  public final NestedScrollView scrollView;

  @androidx.annotation.NonNull
  public final CustomTextView titleText;

  @androidx.annotation.NonNull
  public final CustomTextView subtitleText;

  @androidx.annotation.NonNull
  public final CustomTextView messageText;

  @androidx.annotation.NonNull
  public final CustomTextView positiveButton;

  @androidx.annotation.NonNull
  public final CustomTextView negativeButton;

  @androidx.annotation.NonNull
  public final CustomTextView footnoteText;

  @androidx.annotation.NonNull
  public final CustomTextView descriptionText;

  @androidx.annotation.NonNull
  public final View topDivider;

  /**
   * Parameter order differs from field order: topDivider comes first here but is declared and
   * assigned last, and bottomDivider comes second. Many parameters share a type (two plain Views,
   * two LinearLayouts, two ImageViews and seven CustomTextViews). Passing them in the wrong order
   * still compiles and silently wires the wrong view to a field.
   */
  protected FragmentBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, View bottomDivider, LinearLayout contentLayout,
      RelativeLayout headerLayout, FrameLayout frameContainer, LinearLayout footerLayout,
      ImageView iconLeft, ImageView iconRight, NestedScrollView scrollView,
      CustomTextView titleText, CustomTextView subtitleText, CustomTextView messageText,
      CustomTextView positiveButton, CustomTextView negativeButton, CustomTextView footnoteText,
      CustomTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.frameContainer = frameContainer;
    this.footerLayout = footerLayout;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.footnoteText = footnoteText;
    this.descriptionText = descriptionText;
    this.topDivider = topDivider;
  }

  @androidx.annotation.NonNull
  public static FragmentBillingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the component with DataBindingUtil.getDefaultComponent, which yields null unless
    // the app has installed one, so the caller never has to pass it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentBillingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters declared on the layout's root element are not
    // applied until the caller adds the view to a container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentBillingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentBillingBinding>inflateInternal(inflater, R.layout.fragment_billing, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentBillingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Same inflation as the four-argument form with root null and attachToRoot false, so the
    // returned tree has no parent.
    return androidx.databinding.ViewDataBinding.<FragmentBillingBinding>inflateInternal(inflater, R.layout.fragment_billing, null, false, component);
  }

  public static FragmentBillingBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_billing; the library looks up
    // the binding for the view by that layout id.
    return (FragmentBillingBinding)bind(component, view, R.layout.fragment_billing);
  }
}
