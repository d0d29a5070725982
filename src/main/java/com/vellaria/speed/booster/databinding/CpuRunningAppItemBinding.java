/*
 * Abstract binding for R.layout.item_cpu_running_app with three views and a RunningAppInfo
 * property held in appInfo. A subclass supplies setAppInfo, and getAppInfo reads the field back;
 * it is null until set. The static inflate and bind overloads reach ViewDataBinding with this
 * layout and cast the result, filling in DataBindingUtil.getDefaultComponent() when no component
 * is passed.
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
import com.vellaria.speed.booster.model.RunningAppInfo;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Row of the CPU cooler app list: icon, name and a check mark. CpuRunningAppItemBindingImpl binds it
 * (through AbstractAppItemBinding).
 */
public abstract class CpuRunningAppItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final CustomTextView tvAppName;

    @Bindable
    protected RunningAppInfo appInfo;

    protected CpuRunningAppItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivAppIcon
            , ImageView ivCheck
            , CustomTextView tvAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAppIcon = ivAppIcon;
        this.ivCheck = ivCheck;
        this.tvAppName = tvAppName;
    }

    /**
     * The method is only declared here, so what setting does, whether it only stores the value or
     * also rebinds, depends on the implementing class.
     */
    public abstract void setAppInfo(@Nullable RunningAppInfo appInfo);

    @Nullable
    public RunningAppInfo getAppInfo() {
        return appInfo;
    }

    @NonNull
    public static CpuRunningAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root serves only as the source of layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CpuRunningAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CpuRunningAppItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cpu_running_app, root, attachToRoot, component);
    }

    @NonNull
    public static CpuRunningAppItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CpuRunningAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The one-argument forms inflate without a parent, so no container layout parameters
        // apply.
        return (CpuRunningAppItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cpu_running_app, null, false, component);
    }

    public static CpuRunningAppItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CpuRunningAppItemBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from item_cpu_running_app; the result is cast to this type.
        return (CpuRunningAppItemBinding) ViewDataBinding.bind(component, view, R.layout.item_cpu_running_app);
    }
}
