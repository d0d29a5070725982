/*
 * Binds the device-info fragment layout and exposes its title, list-header text and RecyclerView.
 * It also holds a bindable DeviceInfo in mData. A subclass supplies setData, and getData returns
 * whatever mData holds, which is null until a value is set. The static factories inflate or bind
 * R.layout.fragment_device_info, and the short overloads fill in DataBindingUtil's default
 * component.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;
import com.vellaria.speed.booster.ui.main.device.DeviceInfo;

public abstract class FragmentDeviceInfoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CustomTextView deviceList;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final CustomTextView tvTitle;
  @Bindable
  protected DeviceInfo mData;
  /**
   * Parameters arrive in field order, so the subclass must pass deviceList, recyclerView and
   * tvTitle in that sequence. The two CustomTextView arguments would compile even if swapped.
   */
  protected FragmentDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView deviceList, RecyclerView recyclerView, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceList = deviceList;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }
  /**
   * A null argument is allowed, so expressions reading this value must cope with null.
   */
  public abstract void setData(@Nullable DeviceInfo data);
  @Nullable
  public DeviceInfo getData() {
    // Returns the stored reference as it is, or null before the first setData.
    return mData;
  }
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fragment_device_info layout id selects the layout and the binding class that
    // inflateInternal produces.
    return ViewDataBinding.<FragmentDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_device_info, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller attaches the root, usually by returning it
    // from a fragment's view-creation method.
    return ViewDataBinding.<FragmentDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_device_info, null, false, component);
  }
  @Deprecated
  public static FragmentDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper building a FragmentDeviceInfoBinding for this layout id, so
    // the view must come from fragment_device_info.
    return (FragmentDeviceInfoBinding)bind(component, view, R.layout.fragment_device_info);
  }
}
