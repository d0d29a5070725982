/*
 * Exposes the four views of the item_installed_app_info layout (an icon, a badge image, and name
 * and size texts) together with one bindable InstalledAppModel variable. The inflate and bind
 * factories hand this layout's resource id to the data binding library, adding the default
 * component when none is passed. The library returns the concrete subclass that fills the view
 * fields. The model is read back through getAppInfo, while setAppInfo is abstract and supplied by
 * that subclass.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.model.InstalledAppModel;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class ItemInstalledAppInfoBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final ImageView iconView;

  @androidx.annotation.NonNull
  public final ImageView iconBadge;

  @androidx.annotation.NonNull
  public final CustomTextView nameText;

  @androidx.annotation.NonNull
  public final CustomTextView sizeText;

  /**
   * Null until a subclass's setAppInfo stores a model. Bindable gives it a property id through
   * which the library can signal a change.
   */
  @androidx.databinding.Bindable
  protected InstalledAppModel appInfo;

  /**
   * iconView and iconBadge share a type, so their argument positions alone decide which field
   * receives which image view.
   */
  protected ItemInstalledAppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ImageView iconBadge, CustomTextView nameText, CustomTextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.iconBadge = iconBadge;
    this.nameText = nameText;
    this.sizeText = sizeText;
  }

  @androidx.annotation.NonNull
  public static ItemInstalledAppInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With false, root only supplies layout parameters and the caller adds the view later; with
    // true, it is added to root at once.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemInstalledAppInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ItemInstalledAppInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemInstalledAppInfoBinding>inflateInternal(inflater, R.layout.item_installed_app_info, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ItemInstalledAppInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemInstalledAppInfoBinding>inflateInternal(inflater, R.layout.item_installed_app_info, null, false, component);
  }

  public static ItemInstalledAppInfoBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInstalledAppInfoBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (ItemInstalledAppInfoBinding)bind(component, view, R.layout.item_installed_app_info);
  }

  /**
   * Returns the model last stored, or null if none has been set.
   */
  @androidx.annotation.Nullable
  public InstalledAppModel getAppInfo() {
    return appInfo;
  }

  public abstract void setAppInfo(@androidx.annotation.Nullable InstalledAppModel appInfo);
}
