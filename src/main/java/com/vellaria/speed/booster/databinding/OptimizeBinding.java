/*
 * Declares the binding type for the battery detail layout. It exposes twelve final view fields
 * that a generated subclass fills through the protected constructor. The static inflate overloads
 * inflate that layout, either under an optional parent or with none, and cast the result to this
 * type. The bind overloads attach a binding to an already inflated view. Callers without a
 * component are routed to the overloads taking DataBindingUtil's default component.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Battery details page: remaining time, battery level, the apps draining it, and the scan
 * buttons.
 */
public abstract class OptimizeBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView btnCheckDrainingApp;

    @NonNull
    public final CustomTextView btnScan;

    @NonNull
    public final CardView layoutScan;

    @NonNull
    public final ProgressBar batteryProgress;

    @NonNull
    public final RecyclerView recyclerDetails;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomTextView txtDrainingApps;

    @NonNull
    public final CustomTextView txtBattery;

    @NonNull
    public final CustomTextView txtHourUnit;

    @NonNull
    public final CustomTextView txtHour;

    @NonNull
    public final CustomTextView txtMinuteUnit;

    @NonNull
    public final CustomTextView txtMinute;

    /**
     * Views arrive already found by the subclass and are stored once. Because the fields are final
     * and marked non-null, the subclass must pass a view for every parameter.
     */
    protected OptimizeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView btnCheckDrainingApp
            , CustomTextView btnScan
            , CardView layoutScan
            , ProgressBar batteryProgress
            , RecyclerView recyclerDetails
            , Toolbar toolbar
            , CustomTextView txtDrainingApps
            , CustomTextView txtBattery
            , CustomTextView txtHourUnit
            , CustomTextView txtHour
            , CustomTextView txtMinuteUnit
            , CustomTextView txtMinute) {
        // The local field count is the number of observable fields that the subclass tracks. A
        // subclass that observes none passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheckDrainingApp = btnCheckDrainingApp;
        this.btnScan = btnScan;
        this.layoutScan = layoutScan;
        this.batteryProgress = batteryProgress;
        this.recyclerDetails = recyclerDetails;
        this.toolbar = toolbar;
        this.txtDrainingApps = txtDrainingApps;
        this.txtBattery = txtBattery;
        this.txtHourUnit = txtHourUnit;
        this.txtHour = txtHour;
        this.txtMinuteUnit = txtMinuteUnit;
        this.txtMinute = txtMinute;
    }

    @NonNull
    public static OptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload fills in the default component. The result can be used with or without
        // attaching it to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed to fragment_battery_detail. The cast to this type holds because
        // the binding created for that layout extends OptimizeBinding.
        return (OptimizeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_battery_detail, root, attachToRoot, component);
    }

    @NonNull
    public static OptimizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This overload inflates with no parent and does not attach the view, so the caller adds
        // the root view to a hierarchy itself.
        return (OptimizeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_battery_detail, null, false, component);
    }

    /**
     * The view passed in must be the root of an inflated fragment_battery_detail layout, because
     * the lookup goes by that layout id.
     */
    public static OptimizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OptimizeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding uses the given component. The cast expects the binding that the data-binding
        // mapper returns for this layout id.
        return (OptimizeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_battery_detail);
    }
}
