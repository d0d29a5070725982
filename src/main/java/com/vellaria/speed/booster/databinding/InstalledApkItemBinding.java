/*
 * Binds one installed-app list item: an icon, a status icon, and name, size and date texts. It
 * holds an InstalledAppModel as the bindable apkItem variable. The binding is created by inflating
 * item_installed_apk or by binding a root already inflated from it. The item is then supplied
 * through the abstract setApkItem and read back through getApkItem.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.model.InstalledAppModel;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class InstalledApkItemBinding extends ViewDataBinding {
  /**
   * Null until a model is stored, so getApkItem may return null for a newly created binding.
   */
  @Bindable
  protected InstalledAppModel apkItem;

  @NonNull
  public final CustomTextView nameText;

  @NonNull
  public final CustomTextView dateText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CustomTextView sizeText;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Views arrive as icon, status icon, name, size and date. Three of them share the CustomTextView
   * type, so a subclass that reorders them would still compile but wire the texts to the wrong
   * fields.
   */
  protected InstalledApkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ImageView statusIcon, CustomTextView nameText, CustomTextView sizeText,
      CustomTextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.statusIcon = statusIcon;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.dateText = dateText;
  }

  public abstract void setApkItem(@Nullable InstalledAppModel apkItem);

  @Nullable
  public InstalledAppModel getApkItem() {
    return apkItem;
  }

  @NonNull
  public static InstalledApkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When the item is used inside a RecyclerView adapter, attachToRoot is normally false because
    // the RecyclerView attaches item views itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstalledApkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (InstalledApkItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_installed_apk, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static InstalledApkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstalledApkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (InstalledApkItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_installed_apk, null, false, bindingComponent);
  }

  public static InstalledApkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstalledApkItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds to an existing item_installed_apk root, such as a recycled item view.
    return (InstalledApkItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_installed_apk);
  }
}
