/*
 * Binds the photo-image item layout, exposes its single ImageView, and inflates or binds
 * R.layout.item_photo_image through static factories that default the component when none is
 * given.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;

public abstract class ItemPhotoImageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView ivPhotoImage;
  /**
   * The only view is the image, so the subclass passes exactly one view after the bookkeeping
   * arguments.
   */
  protected ItemPhotoImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhotoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhotoImage = ivPhotoImage;
  }
  @NonNull
  public static ItemPhotoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, which is the usual choice
    // for list items.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemPhotoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemPhotoImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemPhotoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The item_photo_image layout id decides both what is inflated and which binding class comes
    // back.
    return ViewDataBinding.<ItemPhotoImageBinding>inflateInternal(inflater, R.layout.item_photo_image, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static ItemPhotoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout parameters are applied to the root.
    return ViewDataBinding.<ItemPhotoImageBinding>inflateInternal(inflater, R.layout.item_photo_image, null, false, component);
  }
  @Deprecated
  public static ItemPhotoImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_photo_image.
    return (ItemPhotoImageBinding)bind(component, view, R.layout.item_photo_image);
  }
}
