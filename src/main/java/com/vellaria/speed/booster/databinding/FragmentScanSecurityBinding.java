/*
 * Binds the security-scan fragment layout and keeps final references to each view a controller
 * needs. These include the scan button, the status and progress images, two seek bars, the
 * security RecyclerView, a ViewFlipper and a set of numbered labels and layouts. A concrete
 * subclass locates the views in the inflated tree and passes them to the protected constructor in
 * field order. The static factories inflate or bind R.layout.fragment_scan_security, and the short
 * overloads use DataBindingUtil's default component.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;
import com.vellaria.speed.booster.view.HomeScanImageView;
import com.vellaria.speed.booster.view.StrokeTextView;

public abstract class FragmentScanSecurityBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The scan button is a FrameLayout, not a Button, so click handling has to be attached to the
   * container itself.
   */
  @NonNull
  public final FrameLayout btnScan;
  @NonNull
  public final TextView counterText;
  @NonNull
  public final CustomTextView descriptionText;
  @NonNull
  public final FrameLayout ivProgressContainer;
  @NonNull
  public final ImageView ivStatus;
  /**
   * HomeScanImageView is a project view class, and the layout must declare that same class for the
   * subclass cast to work.
   */
  @NonNull
  public final HomeScanImageView ivViews;
  /**
   * The three numbered RelativeLayouts share one type and sit next to each other in the
   * constructor, so their order there decides which view each field receives.
   */
  @NonNull
  public final RelativeLayout layoutOne;
  @NonNull
  public final RelativeLayout layoutThree;
  @NonNull
  public final RelativeLayout layoutTwo;
  @NonNull
  public final RelativeLayout lineLayout;
  @NonNull
  public final LinearLayout listContainer;
  /**
   * The two seek bars are separate fields. Code that drives one does not affect the other.
   */
  @NonNull
  public final SeekBar seekbar;
  @NonNull
  public final SeekBar seekbarSecond;
  @NonNull
  public final RecyclerView securityList;
  @NonNull
  public final RelativeLayout securtyDangerTipsLayout;
  @NonNull
  public final RelativeLayout topLayout;
  /**
   * This is AndroidX's AppCompat Toolbar, not the platform android.widget.Toolbar, so the layout
   * has to declare the AppCompat class.
   */
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final CustomTextView tvLabelOne;
  @NonNull
  public final CustomTextView tvLabelTwo;
  /**
   * The first and second number views are StrokeTextView, while the third is a plain TextView.
   * Each field type must match the class declared in the layout, because the subclass casts the
   * mapped views to these types.
   */
  @NonNull
  public final StrokeTextView tvNumberOne;
  @NonNull
  public final TextView tvNumberThree;
  @NonNull
  public final StrokeTextView tvNumberTwo;
  @NonNull
  public final CustomTextView tvOne;
  @NonNull
  public final CustomTextView tvSubtitle;
  @NonNull
  public final CustomTextView tvThree;
  @NonNull
  public final CustomTextView tvTitle;
  @NonNull
  public final CustomTextView tvTwo;
  /**
   * ViewFlipper shows one child at a time. Code switching between the flipper's pages works
   * through this reference.
   */
  @NonNull
  public final ViewFlipper viewFlipper;
  /**
   * Parameters follow the field declaration order exactly. Many neighbouring arguments share a
   * type, for example layoutOne, layoutThree and layoutTwo, which are all RelativeLayout. Swapping
   * two of them would still compile and would quietly wire the wrong view, so any added or removed
   * view must change this signature and the subclass call together.
   */
  protected FragmentScanSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout btnScan, TextView counterText,
      CustomTextView descriptionText, FrameLayout ivProgressContainer, ImageView ivStatus,
      HomeScanImageView ivViews, RelativeLayout layoutOne, RelativeLayout layoutThree,
      RelativeLayout layoutTwo, RelativeLayout lineLayout, LinearLayout listContainer,
      SeekBar seekbar, SeekBar seekbarSecond, RecyclerView securityList,
      RelativeLayout securtyDangerTipsLayout, RelativeLayout topLayout, Toolbar toolbar,
      CustomTextView tvLabelOne, CustomTextView tvLabelTwo, StrokeTextView tvNumberOne,
      TextView tvNumberThree, StrokeTextView tvNumberTwo, CustomTextView tvOne,
      CustomTextView tvSubtitle, CustomTextView tvThree, CustomTextView tvTitle,
      CustomTextView tvTwo, ViewFlipper viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScan = btnScan;
    this.counterText = counterText;
    this.descriptionText = descriptionText;
    this.ivProgressContainer = ivProgressContainer;
    this.ivStatus = ivStatus;
    this.ivViews = ivViews;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.lineLayout = lineLayout;
    this.listContainer = listContainer;
    this.seekbar = seekbar;
    this.seekbarSecond = seekbarSecond;
    this.securityList = securityList;
    this.securtyDangerTipsLayout = securtyDangerTipsLayout;
    this.topLayout = topLayout;
    this.toolbar = toolbar;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvNumberOne = tvNumberOne;
    this.tvNumberThree = tvNumberThree;
    this.tvNumberTwo = tvNumberTwo;
    this.tvOne = tvOne;
    this.tvSubtitle = tvSubtitle;
    this.tvThree = tvThree;
    this.tvTitle = tvTitle;
    this.tvTwo = tvTwo;
    this.viewFlipper = viewFlipper;
  }
  @NonNull
  public static FragmentScanSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. The root and attachToRoot arguments behave as they do
    // for LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentScanSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentScanSecurityBinding bind(@NonNull View view) {
    // Uses the default component to bind a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentScanSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fragment_scan_security layout id selects both the layout and the binding class built for
    // it.
    return ViewDataBinding.<FragmentScanSecurityBinding>inflateInternal(inflater, R.layout.fragment_scan_security, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static FragmentScanSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attachToRoot leave the root unattached, with no parent layout
    // parameters.
    return ViewDataBinding.<FragmentScanSecurityBinding>inflateInternal(inflater, R.layout.fragment_scan_security, null, false, component);
  }
  @Deprecated
  public static FragmentScanSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning FragmentScanSecurityBinding for this layout id, so
    // the view must come from fragment_scan_security.
    return (FragmentScanSecurityBinding)bind(component, view, R.layout.fragment_scan_security);
  }
}
