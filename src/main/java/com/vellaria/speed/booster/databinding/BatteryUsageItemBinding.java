/*
 * Gives typed references to the four views of one battery usage row: app icon, name, usage bar and
 * percentage text. A subclass passes them through the protected constructor. inflate and bind
 * delegate to ViewDataBinding with R.layout.item_battery_usage and cast the result, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Row of the battery usage dialog: icon, name, share bar and percentage.
 */
public abstract class BatteryUsageItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgAppIcon;

    @NonNull
    public final CustomTextView txtAppName;

    @NonNull
    public final ProgressBar usageProgress;

    @NonNull
    public final CustomTextView txtPercent;

    /**
     * Views come in display order, icon first and percentage last; the base tracks
     * _localFieldCount observable fields.
     */
    protected BatteryUsageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgAppIcon
            , CustomTextView txtAppName
            , ProgressBar usageProgress
            , CustomTextView txtPercent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAppIcon = imgAppIcon;
        this.txtAppName = txtAppName;
        this.usageProgress = usageProgress;
        this.txtPercent = txtPercent;
    }

    /**
     * For a list row pass the parent with attachToRoot false, so the parent resolves the row's
     * layout_ attributes while the list attaches the view itself.
     */
    @NonNull
    public static BatteryUsageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BatteryUsageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Cast holds while R.layout.item_battery_usage maps to this class; otherwise it throws
        // ClassCastException.
        return (BatteryUsageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_battery_usage, root, attachToRoot, component);
    }

    /**
     * Without a parent the row's root layout_ attributes are not resolved, so widths and heights
     * from the layout may not apply.
     */
    @NonNull
    public static BatteryUsageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BatteryUsageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return (BatteryUsageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_battery_usage, null, false, component);
    }

    /**
     * For a row view already inflated from R.layout.item_battery_usage; pass the row's root.
     */
    public static BatteryUsageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BatteryUsageItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (BatteryUsageItemBinding) ViewDataBinding.bind(component, view, R.layout.item_battery_usage);
    }
}
