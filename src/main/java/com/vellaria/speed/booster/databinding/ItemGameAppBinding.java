/*
 * Gives typed access to a list item layout, item_game_app, made of an icon image and a title text.
 * Instances come from an inflate overload, which creates a new view tree, or from bind, which
 * wraps an existing one. Each short overload passes DataBindingUtil's default component to a
 * deprecated form that does the work through ViewDataBinding.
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
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class ItemGameAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomTextView title;

  /**
   * Both views are final and marked non-null, so a subclass must find them in the layout before
   * calling this constructor.
   */
  protected ItemGameAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, CustomTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
   * item view to the parent later.
   */
  @NonNull
  public static ItemGameAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGameAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemGameAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_game_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent given, the layout parameters on the item's XML root are not applied relative to
   * any container.
   */
  @Deprecated
  @NonNull
  public static ItemGameAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemGameAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_game_app, null, false, component);
  }

  @Deprecated
  public static ItemGameAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameAppBinding)ViewDataBinding.bind(component, view, R.layout.item_game_app);
  }
}
