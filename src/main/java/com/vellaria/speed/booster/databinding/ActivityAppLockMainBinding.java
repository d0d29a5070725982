/*
 * Gives typed access to the app-lock main screen layout, made of a container frame, a toolbar and
 * a title text. Callers get an instance from an inflate overload, which builds a new view tree
 * from activity_app_lock_main, or from bind, which wraps a view that is already inflated. Both
 * paths end in the deprecated forms, which the short overloads call with DataBindingUtil's default
 * component.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class ActivityAppLockMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView titleText;

  /**
   * Subclasses pass in the views they found in the tree. The fields are final, so each reference
   * stays fixed for the life of the binding.
   */
  protected ActivityAppLockMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, Toolbar toolbar, CustomTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  /**
   * With attachToRoot true the new tree is added to root at once. With false, root only supplies
   * layout parameters for the inflated root.
   */
  @NonNull
  public static ActivityAppLockMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAppLockMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppLockMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAppLockMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_lock_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the layout parameters on the XML root are not
   * applied until a caller adds the view to a container.
   */
  @NonNull
  public static ActivityAppLockMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppLockMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAppLockMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_lock_main, null, false, component);
  }

  @Deprecated
  public static ActivityAppLockMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppLockMainBinding)ViewDataBinding.bind(component, view, R.layout.activity_app_lock_main);
  }
}
