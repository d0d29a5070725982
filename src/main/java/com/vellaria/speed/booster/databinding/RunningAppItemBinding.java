/*
 * Binds one running-app cell: it holds the icon and name views plus an AppInfo variable, and the
 * concrete subclass supplies the variable's setter. The static inflate overloads all load
 * item_running_app and the bind overloads wrap a view already inflated from it. Each factory casts
 * the result to this type. The shorter forms pass the process-wide default binding component.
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
import com.vellaria.speed.booster.model.AppInfo;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Cell of the running-app strip on the battery page: icon and name.
 */
public abstract class RunningAppItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgAppIcon;

    @NonNull
    public final CustomTextView txtAppName;

    /**
     * Read back by getApp. The subclass's setApp marks it dirty and requests a rebind, so
     * assigning the field directly would leave the cell's alpha stale.
     */
    @Bindable
    protected AppInfo app;

    protected RunningAppItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgAppIcon
            , CustomTextView txtAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAppIcon = imgAppIcon;
        this.txtAppName = txtAppName;
    }

    /**
     * A null app is accepted; the subclass then treats it as unselected and dims both views to
     * alpha 0.4.
     */
    public abstract void setApp(@Nullable AppInfo app);

    @Nullable
    public AppInfo getApp() {
        return app;
    }

    /**
     * root supplies layout params for the inflated cell, and attachToRoot true also adds the cell
     * to root.
     */
    @NonNull
    public static RunningAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RunningAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the base binding type; the cast holds because item_running_app
        // is bound to this class.
        return (RunningAppItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_running_app, root, attachToRoot, component);
    }

    @NonNull
    public static RunningAppItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the cell is left detached and the caller must add it to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RunningAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RunningAppItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_running_app, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_running_app instead of inflating a new one.
     */
    public static RunningAppItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RunningAppItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RunningAppItemBinding) ViewDataBinding.bind(component, view, R.layout.item_running_app);
    }
}
