/*
 * Gives typed access to the views of the activity_clean_photo layout: a native ad view, a tab
 * strip, a toolbar, a title text and a view pager. Callers either inflate the layout or bind a
 * view tree already inflated from it. The short overloads look up the default binding component
 * and defer to the overloads that take one. Those pass this layout's resource id to the data
 * binding library, which returns a concrete subclass whose constructor fills the final view
 * fields.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vellaria.ad.view.NativeView;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class ActivityCleanPhotoBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final NativeView adView;

  @androidx.annotation.NonNull
  public final TabLayout tabLayout;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  @androidx.annotation.NonNull
  public final CustomTextView titleText;

  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  /**
   * Each view goes into a final field, so a binding stays tied to the one hierarchy it was built
   * from. The local field count is handed to the base class unchanged.
   */
  protected ActivityCleanPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeView adView, TabLayout tabLayout, Toolbar toolbar, CustomTextView titleText,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @androidx.annotation.NonNull
  public static ActivityCleanPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ActivityCleanPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ActivityCleanPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityCleanPhotoBinding>inflateInternal(inflater, R.layout.activity_clean_photo, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ActivityCleanPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityCleanPhotoBinding>inflateInternal(inflater, R.layout.activity_clean_photo, null, false, component);
  }

  public static ActivityCleanPhotoBinding bind(@androidx.annotation.NonNull View view) {
    // The view must be the root of a hierarchy inflated from activity_clean_photo, because the
    // lookup below goes by that layout id.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCleanPhotoBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (ActivityCleanPhotoBinding)bind(component, view, R.layout.activity_clean_photo);
  }
}
