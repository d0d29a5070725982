/*
 * Gives typed access to the views of the big-ad fragment layout, and builds the binding either by
 * inflating that layout or by attaching to a view already inflated from it. The four inflate
 * overloads and two bind overloads all end in ViewDataBinding calls keyed by
 * R.layout.fragment_big_ad. The short forms pass DataBindingUtil's default component. The
 * constructor only stores the eleven views a concrete subclass hands it, and nothing here reads or
 * changes them.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.ad.view.NativeView;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;
import com.weatherpromotolib.TextureVideoView;

public abstract class BigAdFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final CustomTextView bodyText;

  @NonNull
  public final CustomTextView headlineText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final NativeView nativeAdView;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final TextureVideoView videoView;

  /**
   * Arguments arrive in a different order from the alphabetical field declarations, so a subclass
   * must pass them in exactly this sequence. Each field is final and fixed for the binding's
   * lifetime.
   */
  protected BigAdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCover, CustomTextView titleText, RelativeLayout adContainer, ImageView iconImage,
      ImageView shareImage, ImageView playImage, LinearLayout actionLayout, NativeView nativeAdView,
      CustomTextView headlineText, CustomTextView bodyText, TextureVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCover = imageCover;
    this.titleText = titleText;
    this.adContainer = adContainer;
    this.iconImage = iconImage;
    this.shareImage = shareImage;
    this.playImage = playImage;
    this.actionLayout = actionLayout;
    this.nativeAdView = nativeAdView;
    this.headlineText = headlineText;
    this.bodyText = bodyText;
    this.videoView = videoView;
  }

  @NonNull
  public static BigAdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root, if not null,
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BigAdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (BigAdFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_big_ad, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BigAdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BigAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the inflated view is returned detached and gets no parent-derived layout
    // params, so the caller must add it to a hierarchy.
    return (BigAdFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_big_ad, null, false, bindingComponent);
  }

  public static BigAdFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BigAdFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passing the layout id lets the library pick the binding for this layout. The view given must
    // be the root of a fragment_big_ad hierarchy.
    return (BigAdFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_big_ad);
  }
}
