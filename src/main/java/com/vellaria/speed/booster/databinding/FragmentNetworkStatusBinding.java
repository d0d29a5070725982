/*
 * Binds the network-status fragment layout and exposes its action button, summary and title texts,
 * RecyclerView, AVLoadingIndicatorView and NativeView. A concrete subclass locates the views and
 * passes them to the protected constructor. The static factories inflate or bind
 * R.layout.fragment_network_status, and the short overloads supply DataBindingUtil's default
 * component.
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

import com.vellaria.ad.view.NativeView;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentNetworkStatusBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CustomTextView btnAction;
  @NonNull
  public final AVLoadingIndicatorView loadingView;
  @NonNull
  public final NativeView nativeAdView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final CustomTextView tvSummary;
  @NonNull
  public final CustomTextView tvTitle;
  /**
   * The parameter order differs from the field order: loadingView, nativeAdView and recyclerView
   * come before btnAction, tvSummary and tvTitle. A subclass must follow this signature, not the
   * field list. The three CustomTextView arguments would compile in any order, so a mix-up would
   * show up only as the wrong view being wired.
   */
  protected FragmentNetworkStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView loadingView, NativeView nativeAdView, RecyclerView recyclerView,
      CustomTextView btnAction, CustomTextView tvSummary, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.loadingView = loadingView;
    this.nativeAdView = nativeAdView;
    this.recyclerView = recyclerView;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }
  @NonNull
  public static FragmentNetworkStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root. Otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentNetworkStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentNetworkStatusBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentNetworkStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fragment_network_status layout id drives both the inflation and the choice of binding
    // class.
    return ViewDataBinding.<FragmentNetworkStatusBinding>inflateInternal(inflater, R.layout.fragment_network_status, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static FragmentNetworkStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attachToRoot give a detached root without parent layout
    // parameters.
    return ViewDataBinding.<FragmentNetworkStatusBinding>inflateInternal(inflater, R.layout.fragment_network_status, null, false, component);
  }
  @Deprecated
  public static FragmentNetworkStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to FragmentNetworkStatusBinding, so the view must
    // come from fragment_network_status.
    return (FragmentNetworkStatusBinding)bind(component, view, R.layout.fragment_network_status);
  }
}
