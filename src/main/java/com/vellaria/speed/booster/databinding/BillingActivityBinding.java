/*
 * Holds typed references to the billing activity layout's toolbar and two frame containers, and
 * offers inflate and bind entry points for that layout. The overloads without a component argument
 * delegate to the deprecated ones with DataBindingUtil's default component. Those in turn call
 * ViewDataBinding keyed by R.layout.activity_billing.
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

public abstract class BillingActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topContainer;

  /**
   * Subclasses pass topContainer, contentContainer and toolbar in that order, and each is stored
   * once in a final field.
   */
  protected BillingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout topContainer, FrameLayout contentContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topContainer = topContainer;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static BillingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (BillingActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_billing, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BillingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and attachToRoot false, so
    // the result is not yet in any view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (BillingActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_billing, null, false, bindingComponent);
  }

  public static BillingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillingActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds to an existing root of activity_billing instead of inflating a new one.
    return (BillingActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_billing);
  }
}
