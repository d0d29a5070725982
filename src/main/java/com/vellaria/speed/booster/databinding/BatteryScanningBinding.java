/*
 * Collects typed references to the battery scanning layout's views: toolbar, title, two rotating
 * ring images, disc and icon images, blink view, subtitle and spacer. A subclass looks these up
 * and passes them through the protected constructor, after which the final fields do not change.
 * The static inflate and bind helpers delegate to ViewDataBinding with
 * R.layout.fragment_battery_scanning and cast the result back, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Battery scanning page: two rotating rings around a disc and an icon, a blinking dot, title,
 * subtitle and a weighted spacer.
 */
public abstract class BatteryScanningBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomTextView txtTitle;

    @NonNull
    public final ImageView imgRotateOuter;

    @NonNull
    public final ImageView imgRotateInner;

    @NonNull
    public final ImageView imgDisc;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final View blinkView;

    @NonNull
    public final CustomTextView txtSubtitle;

    @NonNull
    public final View weightView;

    /**
     * Nine views in a set order, toolbar first and weightView last; this order must match what the
     * subclass passes.
     */
    protected BatteryScanningBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Toolbar toolbar
            , CustomTextView txtTitle
            , ImageView imgRotateOuter
            , ImageView imgRotateInner
            , ImageView imgDisc
            , ImageView imgIcon
            , View blinkView
            , CustomTextView txtSubtitle
            , View weightView) {
        // The base class stores the component and root and allocates tracking for _localFieldCount
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.txtTitle = txtTitle;
        this.imgRotateOuter = imgRotateOuter;
        this.imgRotateInner = imgRotateInner;
        this.imgDisc = imgDisc;
        this.imgIcon = imgIcon;
        this.blinkView = blinkView;
        this.txtSubtitle = txtSubtitle;
        this.weightView = weightView;
    }

    /**
     * In a fragment's view creation, passing the container with attachToRoot false lets the
     * layout_ attributes resolve while the fragment adds the view itself.
     */
    @NonNull
    public static BatteryScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BatteryScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Holds only while R.layout.fragment_battery_scanning maps to this class; otherwise the
        // cast throws ClassCastException.
        return (BatteryScanningBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_battery_scanning, root, attachToRoot, component);
    }

    /**
     * No parent is involved, so the root element's layout_ attributes are not resolved and the
     * caller must attach getRoot().
     */
    @NonNull
    public static BatteryScanningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BatteryScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return (BatteryScanningBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_battery_scanning, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from R.layout.fragment_battery_scanning; pass the root of
     * that tree.
     */
    public static BatteryScanningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BatteryScanningBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id chooses which binding class ViewDataBinding builds for the view.
        return (BatteryScanningBinding) ViewDataBinding.bind(component, view, R.layout.fragment_battery_scanning);
    }
}
