/*
 * Binds the photo-browser fragment layout, exposing its title, toolbar, left and right texts and
 * ViewPager. It also holds a PhotoBrowserViewModel as the bindable viewModel variable. The inflate
 * overloads create the hierarchy from fragment_photo_browser, and the bind overloads wrap one that
 * already exists. Every overload without a component passes DataBindingUtil's default component
 * on. After creation, the view model is set through the abstract setViewModel and read back with
 * getViewModel.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.cleanphoto.browser.PhotoBrowserViewModel;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class PhotoBrowserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView leftText;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CustomTextView rightText;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until a model is supplied, so getViewModel may return null.
   */
  @Bindable
  protected PhotoBrowserViewModel viewModel;

  /**
   * leftText and rightText share a type, so swapping them in a subclass call would compile and
   * silently exchange the two views. The argument order here must match what the subclass passes.
   */
  protected PhotoBrowserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView titleText, Toolbar toolbar, CustomTextView leftText, CustomTextView rightText,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.leftText = leftText;
    this.rightText = rightText;
    this.pager = pager;
  }

  public abstract void setViewModel(@Nullable PhotoBrowserViewModel viewModel);

  @Nullable
  public PhotoBrowserViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PhotoBrowserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoBrowserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path ends at this cast, which relies on the library returning a
    // PhotoBrowserFragmentBinding for fragment_photo_browser.
    return (PhotoBrowserFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_browser, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PhotoBrowserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoBrowserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (PhotoBrowserFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_browser, null, false, bindingComponent);
  }

  public static PhotoBrowserFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoBrowserFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps an existing fragment_photo_browser root rather than inflating again.
    return (PhotoBrowserFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_photo_browser);
  }
}
