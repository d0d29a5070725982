/*
 * Gives typed access to the views of the item_ad_collage layout (an animated image, a container, a
 * native ad view and a title) plus one bindable variable holding the AdCollageItem. Instances come
 * from the inflate and bind factories, which route through the data binding library with this
 * layout's resource id. The default component is used when none is given. The variable is read
 * through getItem, while setItem is left abstract for the concrete subclass to implement.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vellaria.ad.view.AnimatedImageView;
import com.vellaria.ad.view.NativeView;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.model.AdCollageItem;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class ItemAdCollageBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Null until a subclass's setItem stores a value. Bindable gives it a property id through which
   * the library can report changes.
   */
  @androidx.databinding.Bindable
  protected AdCollageItem item;

  @androidx.annotation.NonNull
  public final AnimatedImageView animatedImage;

  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final NativeView nativeAd;

  @androidx.annotation.NonNull
  public final CustomTextView titleText;

  protected ItemAdCollageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimatedImageView animatedImage, LinearLayout container, NativeView nativeAd,
      CustomTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animatedImage = animatedImage;
    this.container = container;
    this.nativeAd = nativeAd;
    this.titleText = titleText;
  }

  @androidx.annotation.NonNull
  public static ItemAdCollageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemAdCollageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the item root's layout parameters are not
    // applied. The three-argument form with a parent and false keeps them.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ItemAdCollageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemAdCollageBinding>inflateInternal(inflater, R.layout.item_ad_collage, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ItemAdCollageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemAdCollageBinding>inflateInternal(inflater, R.layout.item_ad_collage, null, false, component);
  }

  public static ItemAdCollageBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdCollageBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (ItemAdCollageBinding)bind(component, view, R.layout.item_ad_collage);
  }

  /**
   * Returns the item last stored by setItem, or null before any has been set.
   */
  @androidx.annotation.Nullable
  public AdCollageItem getItem() {
    return item;
  }

  public abstract void setItem(@androidx.annotation.Nullable AdCollageItem item);
}
