/*
 * Binds the photo-grid fragment layout: back icon, empty-state text, loading indicator, content
 * and bottom containers, and the photo RecyclerView. It also holds a CleanPhotoGridViewModel as
 * the bindable viewModel variable. A binding comes from the inflate overloads, which inflate
 * fragment_grid_photo, or from the bind overloads, which wrap an existing root. The forms without
 * a component use DataBindingUtil's default. The view model is supplied afterwards through the
 * abstract setViewModel and read back through getViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.cleanphoto.grid.CleanPhotoGridViewModel;
import com.vellaria.speed.booster.view.CustomTextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class GridPhotoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CustomTextView emptyText;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  /**
   * Null until a view model is set, so callers of getViewModel must handle null.
   */
  @Bindable
  protected CleanPhotoGridViewModel viewModel;

  @NonNull
  public final RecyclerView photoList;

  /**
   * The six views must be passed in this exact order, which differs from the field declaration
   * order. Each is stored once in a final field.
   */
  protected GridPhotoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, CustomTextView emptyText, AVLoadingIndicatorView loadingIndicator,
      RelativeLayout contentLayout, LinearLayout bottomLayout, RecyclerView photoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.emptyText = emptyText;
    this.loadingIndicator = loadingIndicator;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.photoList = photoList;
  }

  public abstract void setViewModel(@Nullable CleanPhotoGridViewModel viewModel);

  @Nullable
  public CleanPhotoGridViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static GridPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root at once. A fragment normally lets
    // its container attach the view, so false is the usual value there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (GridPhotoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_grid_photo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GridPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (GridPhotoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_grid_photo, null, false, bindingComponent);
  }

  public static GridPhotoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridPhotoFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a fragment_grid_photo hierarchy.
    return (GridPhotoFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_grid_photo);
  }
}
