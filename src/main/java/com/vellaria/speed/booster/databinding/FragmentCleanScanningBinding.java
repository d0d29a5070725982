/*
 * Abstract binding for the clean-scanning fragment layout, used as a typed holder for its fourteen
 * views. Its static factories inflate a new view tree, or wrap an existing one, through
 * ViewDataBinding with R.layout.fragment_clean_scanning. The layout declares no bindable variables
 * here, so callers set progress and text directly on the fields. A concrete subclass fills those
 * fields through the protected constructor.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class FragmentCleanScanningBinding extends ViewDataBinding {

    @NonNull
    public final SeekBar progressSeekBar;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CustomTextView summaryText;

    @NonNull
    public final SeekBar speedSeekBar;

    @NonNull
    public final SeekBar thresholdSeekBar;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final CustomTextView footerText;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final SeekBar limitSeekBar;

    @NonNull
    public final CustomTextView subtitleText;

    @NonNull
    public final CustomTextView statusText;

    /**
     * Views arrive by position, and several share a type: four SeekBars and five CustomTextViews.
     * Reordering parameters therefore compiles but silently swaps views. _localFieldCount is
     * passed on to ViewDataBinding as the number of observed fields.
     */
    protected FragmentCleanScanningBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SeekBar progressSeekBar, SeekBar limitSeekBar, RelativeLayout rootLayout, ImageView iconView, FrameLayout containerLayout, SeekBar speedSeekBar, CustomTextView summaryText, CustomTextView titleText, CustomTextView subtitleText, CustomTextView statusText, TextView firstLabel, TextView secondLabel, CustomTextView footerText, SeekBar thresholdSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressSeekBar = progressSeekBar;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.speedSeekBar = speedSeekBar;
        this.summaryText = summaryText;
        this.titleText = titleText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.footerText = footerText;
        this.thresholdSeekBar = thresholdSeekBar;
        this.containerLayout = containerLayout;
        this.limitSeekBar = limitSeekBar;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    @NonNull
    public static FragmentCleanScanningBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. When attachToRoot is false, root only supplies
        // layout parameters, and the caller must add the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCleanScanningBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_clean_scanning layout; the result
        // wraps the existing views instead of inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCleanScanningBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate overloads that take a component end here. The layout id is fixed, so the
        // result always matches the field set above.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_clean_scanning, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCleanScanningBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCleanScanningBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // With no parent and attachToRoot false, the root gets no parent layout parameters until
        // it is added somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_clean_scanning, null, false, component);
    }

    @Deprecated
    public static FragmentCleanScanningBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
        // Both bind overloads end here, with the same fixed layout id.
        return ViewDataBinding.bind(component, view, R.layout.fragment_clean_scanning);
    }
}
