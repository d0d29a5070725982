/*
 * Abstract base for the binding of R.layout.view_circle_icon. It holds seven view references, set
 * once by the subclass constructor, and offers static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and each bind overload wraps a view already
 * inflated from it. The overloads without a component pass DataBindingUtil.getDefaultComponent(),
 * and the cast of every result assumes the binding created for the layout is of this type.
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
 * Game booster animation: four ripple circles around the app icon, and the app name.
 */
public abstract class CircleIconBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgCircle1;

    @NonNull
    public final ImageView imgCircle2;

    @NonNull
    public final ImageView imgCircle3;

    @NonNull
    public final ImageView imgCircle4;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView imgIconBg;

    @NonNull
    public final CustomTextView tvAppName;

    /**
     * _localFieldCount tells the base class how many observable fields to track; the views arrive
     * already found and cast by the subclass.
     */
    protected CircleIconBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgCircle1
            , ImageView imgCircle2
            , ImageView imgCircle3
            , ImageView imgCircle4
            , ImageView imgIcon
            , ImageView imgIconBg
            , CustomTextView tvAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCircle1 = imgCircle1;
        this.imgCircle2 = imgCircle2;
        this.imgCircle3 = imgCircle3;
        this.imgCircle4 = imgCircle4;
        this.imgIcon = imgIcon;
        this.imgIconBg = imgIconBg;
        this.tvAppName = tvAppName;
    }

    @NonNull
    public static CircleIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot true adds the inflated layout to root, while false
        // uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CircleIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CircleIconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_circle_icon, root, attachToRoot, component);
    }

    @NonNull
    public static CircleIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CircleIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root has no container layout parameters until it is
        // added to one.
        return (CircleIconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_circle_icon, null, false, component);
    }

    public static CircleIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CircleIconBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated view_circle_icon layout for the cast to hold.
        return (CircleIconBinding) ViewDataBinding.bind(component, view, R.layout.view_circle_icon);
    }
}
