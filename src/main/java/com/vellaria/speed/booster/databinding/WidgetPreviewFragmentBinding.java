/*
 * Binds the widget-preview fragment layout, whose only exposed view is the widgetList
 * RecyclerView. The inflate overloads build the layout and the bind overloads wrap an existing
 * root. The overloads without a component forward to the deprecated ones with DataBindingUtil's
 * default component, and those call ViewDataBinding with R.layout.fragment_widget_preview.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;

public abstract class WidgetPreviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView widgetList;

  /**
   * Stores the list once in a final field. A concrete subclass passes in the RecyclerView it found
   * in the inflated hierarchy.
   */
  protected WidgetPreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView widgetList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.widgetList = widgetList;
  }

  @NonNull
  public static WidgetPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (WidgetPreviewFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_widget_preview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WidgetPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the returned root is detached and carries no parent-derived layout
    // params.
    return (WidgetPreviewFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_widget_preview, null, false, bindingComponent);
  }

  public static WidgetPreviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetPreviewFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a fragment_widget_preview hierarchy.
    return (WidgetPreviewFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_widget_preview);
  }
}
