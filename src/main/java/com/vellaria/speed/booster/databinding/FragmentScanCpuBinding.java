/*
 * Abstract binding for the CPU scan layout, exposing its toolbar and three text views as public
 * final fields. Subclasses pass the views in the order toolbar, temperature value, temperature
 * label, note. The three CustomTextView parameters share a type, so a misordered argument would
 * still compile. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_scan_cpu, and the short forms add DataBindingUtil's default component.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * CPU scan page: the temperature read, its label and a note.
 */
public abstract class FragmentScanCpuBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomTextView tvTemperature;

    @NonNull
    public final CustomTextView tvTemperatureLabel;

    @NonNull
    public final CustomTextView tvTempNote;

    protected FragmentScanCpuBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Toolbar toolbar
            , CustomTextView tvTemperature
            , CustomTextView tvTemperatureLabel
            , CustomTextView tvTempNote) {
        // The base constructor must run before the fields are set; the local field count sizes its
        // table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvTemperature = tvTemperature;
        this.tvTemperatureLabel = tvTemperatureLabel;
        this.tvTempNote = tvTempNote;
    }

    @NonNull
    public static FragmentScanCpuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentScanCpuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends layout params and the view comes back
        // unattached.
        return (FragmentScanCpuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan_cpu, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentScanCpuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentScanCpuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root element's layout params are not resolved against
        // any container.
        return (FragmentScanCpuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan_cpu, null, false, component);
    }

    public static FragmentScanCpuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScanCpuBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes it came from fragment_scan_cpu.
        return (FragmentScanCpuBinding) ViewDataBinding.bind(component, view, R.layout.fragment_scan_cpu);
    }
}
