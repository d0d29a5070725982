/*
 * Binds one backup-APK list item and exposes its action and icon images plus its date, name and
 * size texts. It also holds a bindable ScanItem in mData. A subclass supplies setData, and getData
 * returns the stored item. The static factories inflate or bind R.layout.item_back_up_apk, and the
 * short overloads use DataBindingUtil's default component.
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
import com.vellaria.speed.booster.model.ScanItem;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class ItemBackUpApkBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView ivAction;
  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final CustomTextView tvDate;
  @NonNull
  public final CustomTextView tvName;
  @NonNull
  public final CustomTextView tvSize;
  @Bindable
  protected ScanItem mData;
  /**
   * The three CustomTextView arguments, tvDate, tvName and tvSize, are in alphabetical order. They
   * compile in any order, so the subclass must keep this sequence.
   */
  protected ItemBackUpApkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAction, ImageView ivIcon, CustomTextView tvDate, CustomTextView tvName,
      CustomTextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAction = ivAction;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }
  /**
   * Declared here and implemented by the concrete subclass. It accepts null, so expressions
   * reading the item must handle a missing value.
   */
  public abstract void setData(@Nullable ScanItem data);
  @Nullable
  public ScanItem getData() {
    // Returns the last item set, or null before the first setData call.
    return mData;
  }
  @NonNull
  public static ItemBackUpApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In a RecyclerView adapter this is usually called with the parent and false, because the
    // RecyclerView attaches the item view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemBackUpApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemBackUpApkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemBackUpApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The item_back_up_apk layout id selects the layout and the binding class.
    return ViewDataBinding.<ItemBackUpApkBinding>inflateInternal(inflater, R.layout.item_back_up_apk, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static ItemBackUpApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item's root gets no parent layout parameters.
    return ViewDataBinding.<ItemBackUpApkBinding>inflateInternal(inflater, R.layout.item_back_up_apk, null, false, component);
  }
  @Deprecated
  public static ItemBackUpApkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to ItemBackUpApkBinding, so the view must come from
    // item_back_up_apk.
    return (ItemBackUpApkBinding)bind(component, view, R.layout.item_back_up_apk);
  }
}
