/*
 * Declares the three view fields of a battery-detail row and static ways to create the binding
 * from the item_battery_detail layout. The short inflate and bind forms pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and cast the result.
 * Unlike the app-manager binding it has no bindable variable, so callers only read the views.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Row of the battery details list: icon, title and value.
 */
public abstract class ItemBatteryDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final CustomTextView title;

    @NonNull
    public final CustomTextView value;

    /**
     * Views are stored in parameter order. ItemBatteryDetailBindingImpl passes slots 1, 2 and 3
     * for icon, title and value.
     */
    protected ItemBatteryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , CustomTextView title
            , CustomTextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.value = value;
    }

    @NonNull
    public static ItemBatteryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the row is added to root before the binding is returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBatteryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemBatteryDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_battery_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBatteryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBatteryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the row gets its layout params only when a
        // caller adds it.
        return (ItemBatteryDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_battery_detail, null, false, component);
    }

    public static ItemBatteryDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBatteryDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view came from item_battery_detail.
        return (ItemBatteryDetailBinding) ViewDataBinding.bind(component, view, R.layout.item_battery_detail);
    }
}
