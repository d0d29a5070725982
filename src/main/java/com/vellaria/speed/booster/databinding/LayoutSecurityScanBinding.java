/*
 * Exposes the eleven views of the layout_security_scan layout as public final fields and offers
 * static factories that inflate or bind it. The short inflate and bind methods pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * ViewDataBinding's inflateInternal or bind with the layout id and cast the result to this type.
 * Subclasses pass the views in constructor order, and no field changes after construction.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class LayoutSecurityScanBinding extends ViewDataBinding {

    /**
     * Every view field is annotated non-null and is assigned once in the constructor.
     */
    @androidx.annotation.NonNull
    public final CustomTextView titleView;
    @androidx.annotation.NonNull
    public final View dividerView;
    @androidx.annotation.NonNull
    public final ImageView iconView;
    @androidx.annotation.NonNull
    public final RelativeLayout headerLayout;
    @androidx.annotation.NonNull
    public final LinearLayout contentLayout;
    @androidx.annotation.NonNull
    public final LinearLayout footerLayout;
    @androidx.annotation.NonNull
    public final RecyclerView listView;
    @androidx.annotation.NonNull
    public final CustomTextView summaryView;
    @androidx.annotation.NonNull
    public final CustomTextView countView;
    @androidx.annotation.NonNull
    public final CustomTextView percentView;
    @androidx.annotation.NonNull
    public final CustomTextView actionView;

    /**
     * Five parameters are CustomTextView and two are LinearLayout, so arguments swapped within
     * those groups still compile but land in the wrong fields. _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected LayoutSecurityScanBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView titleView, View dividerView, ImageView iconView, RelativeLayout headerLayout
            , LinearLayout contentLayout, LinearLayout footerLayout, RecyclerView listView, CustomTextView summaryView
            , CustomTextView countView, CustomTextView percentView,  CustomTextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.listView = listView;
        this.summaryView = summaryView;
        this.countView = countView;
        this.percentView = percentView;
        this.actionView = actionView;
    }

    @androidx.annotation.NonNull
    public static LayoutSecurityScanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static LayoutSecurityScanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSecurityScanBinding bind(@androidx.annotation.NonNull View view) {
        // The view must be the root of an inflated layout_security_scan layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static LayoutSecurityScanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                                     boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The layout id is resolved from com.vellaria.anticleaner.R.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_security_scan, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static LayoutSecurityScanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Works like the four-argument overload with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_security_scan, null, false, component);
    }

    @Deprecated
    public static LayoutSecurityScanBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The component is passed first because ViewDataBinding's static bind orders its
        // parameters differently from this method.
        return (LayoutSecurityScanBinding)bind(component, view, R.layout.layout_security_scan);
    }
}
