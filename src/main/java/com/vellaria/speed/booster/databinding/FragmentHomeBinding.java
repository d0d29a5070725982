/*
 * Holds the ten views of the fragment_home layout: an ad container, a native ad view, three
 * images, a toolbar layout, a scroll view and three texts. It also offers the ways to obtain them.
 * Inflating with a LayoutInflater and binding an existing root both end in a call to the data
 * binding library keyed by this layout's resource id. When the caller gives no component, the
 * default one is filled in. The concrete subclass the library returns assigns every final field in
 * its constructor.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.vellaria.ad.view.NativeView;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;
import com.vellaria.speed.booster.view.StrokeTextView;

public abstract class FragmentHomeBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final FrameLayout adContainer;

  @androidx.annotation.NonNull
  public final ImageView imageLeft;

  @androidx.annotation.NonNull
  public final ImageView imageCenter;

  @androidx.annotation.NonNull
  public final ImageView imageRight;

  @androidx.annotation.NonNull
  public final RelativeLayout toolbarLayout;

  @androidx.annotation.NonNull
  public final NativeView nativeAd;

  @androidx.annotation.NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as StrokeTextView, unlike the other two texts, so code reaching titleText sees that
   * class's API rather than CustomTextView's.
   */
  @androidx.annotation.NonNull
  public final StrokeTextView titleText;

  @androidx.annotation.NonNull
  public final CustomTextView summaryText;

  @androidx.annotation.NonNull
  public final CustomTextView footerText;

  /**
   * The three ImageView parameters are told apart only by position: left, then center, then right.
   * Swapping them compiles but binds each image field to the wrong view.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView imageLeft, ImageView imageCenter, ImageView imageRight,
      RelativeLayout toolbarLayout, NativeView nativeAd, NestedScrollView scrollView,
      StrokeTextView titleText, CustomTextView summaryText, CustomTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.imageLeft = imageLeft;
    this.imageCenter = imageCenter;
    this.imageRight = imageRight;
    this.toolbarLayout = toolbarLayout;
    this.nativeAd = nativeAd;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.footerText = footerText;
  }

  @androidx.annotation.NonNull
  public static FragmentHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the tree is added to root
    // now or only receives its layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The resource id here and the one in the bind overload below must name the same layout, or
    // bind would not match a view produced by inflate.
    return androidx.databinding.ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
