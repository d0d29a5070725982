/*
 * Gives typed access to the single RecyclerView of the fragment_function_tools layout, with no
 * view model. A concrete subclass passes the list in through the constructor. The inflate and bind
 * overloads all go through ViewDataBinding with R.layout.fragment_function_tools, and the shorter
 * overloads supply DataBindingUtil's default component.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;

public abstract class FunctionToolsBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final RecyclerView functionList;

  /**
   * Passes _localFieldCount to ViewDataBinding and keeps the RecyclerView the subclass found.
   */
  protected FunctionToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView functionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.functionList = functionList;
  }

  @androidx.annotation.NonNull
  public static FunctionToolsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FunctionToolsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast throws ClassCastException if the layout is bound to an unrelated binding class.
    return (FunctionToolsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_function_tools, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static FunctionToolsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FunctionToolsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view itself.
    return (FunctionToolsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_function_tools, null, false, component);
  }

  public static FunctionToolsBinding bind(@androidx.annotation.NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FunctionToolsBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The view must be the root of fragment_function_tools for the cast to succeed.
    return (FunctionToolsBinding)bind(component, view, R.layout.fragment_function_tools);
  }
}
