/*
 * Holds the icon, name and detail views of the item_device_info layout and offers static factories
 * that inflate or bind it. The short factories pass DataBindingUtil's default component to the
 * deprecated overloads, and those call ViewDataBinding's inflateInternal or bind with that layout
 * id. Subclasses supply the three views through the protected constructor, which stores each one
 * once.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class ItemDeviceInfoBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageView iconView;
    @androidx.annotation.NonNull
    public final CustomTextView nameView;
    @androidx.annotation.NonNull
    public final CustomTextView detailView;

    /**
     * nameView and detailView share a type, so a subclass that passes them in the wrong order
     * still compiles but fills the wrong fields.
     */
    protected ItemDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconView, CustomTextView nameView, CustomTextView detailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameView = nameView;
        this.detailView = detailView;
    }

    @androidx.annotation.NonNull
    public static ItemDeviceInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ItemDeviceInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDeviceInfoBinding bind(@androidx.annotation.NonNull View view) {
        // The view must be the root of an inflated item_device_info layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemDeviceInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                                     boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_device_info, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemDeviceInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_device_info, null, false, component);
    }

    @Deprecated
    public static ItemDeviceInfoBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The component comes first because ViewDataBinding's static bind orders its parameters
        // differently from this method.
        return (ItemDeviceInfoBinding)bind(component, view, R.layout.item_device_info);
    }
}
