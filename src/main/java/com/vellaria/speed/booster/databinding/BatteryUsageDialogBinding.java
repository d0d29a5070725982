/*
 * Wraps the battery usage dialog layout and exposes its one view, the RecyclerView that lists the
 * apps. A subclass supplies that view through the protected constructor. Inflating and binding go
 * through ViewDataBinding with R.layout.dialog_battery_usage, and overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to their deprecated versions.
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

/**
 * Dialog listing the apps that used the most battery.
 */
public abstract class BatteryUsageDialogBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerApps;

    /**
     * The single RecyclerView is stored as given; the base keeps the root and tracks
     * _localFieldCount observable fields.
     */
    protected BatteryUsageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerApps) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerApps = recyclerApps;
    }

    /**
     * attachToRoot true adds the dialog content to root; a null root requires attachToRoot false.
     */
    @NonNull
    public static BatteryUsageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BatteryUsageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Cast succeeds while R.layout.dialog_battery_usage maps to this class.
        return (BatteryUsageDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_battery_usage, root, attachToRoot, component);
    }

    /**
     * Inflates detached, so the caller sets getRoot() as the dialog's content.
     */
    @NonNull
    public static BatteryUsageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BatteryUsageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BatteryUsageDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_battery_usage, null, false, component);
    }

    /**
     * The view must be the root of a hierarchy inflated from R.layout.dialog_battery_usage.
     */
    public static BatteryUsageDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BatteryUsageDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the component and the layout id that selects the binding class to
        // ViewDataBinding.bind.
        return (BatteryUsageDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_battery_usage);
    }
}
