/*
 * Binds the scanning screen layout: seven view references fixed at construction and no bindable
 * variables, so every change to these views is made through the public fields. The static inflate
 * overloads load layout_scanning and the bind overloads wrap a view already inflated from it. Each
 * casts the result to this type and falls back to the default binding component when none is
 * passed in.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Scanning dashboard: disc, pointer and scanning ring, title and description.
 */
public abstract class ScanningBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout dashboardPointer;

    @NonNull
    public final RelativeLayout frm;

    @NonNull
    public final ImageView imgDiscScanning;

    @NonNull
    public final FrameLayout imgScanning;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final CustomTextView tvDesc;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * The views must arrive in this parameter order; each is stored once in a final field for the
     * life of the binding.
     */
    protected ScanningBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout dashboardPointer
            , RelativeLayout frm
            , ImageView imgDiscScanning
            , FrameLayout imgScanning
            , Toolbar toolBar
            , CustomTextView tvDesc
            , CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashboardPointer = dashboardPointer;
        this.frm = frm;
        this.imgDiscScanning = imgDiscScanning;
        this.imgScanning = imgScanning;
        this.toolBar = toolBar;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot true also adds the inflated screen to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the base type; the cast holds because layout_scanning is bound
        // to this class.
        return (ScanningBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_scanning, root, attachToRoot, component);
    }

    @NonNull
    public static ScanningBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the screen is detached and the caller must attach it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ScanningBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_scanning, null, false, component);
    }

    public static ScanningBinding bind(@NonNull View view) {
        // Wraps a view already inflated from layout_scanning instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScanningBinding bind(@NonNull View view, @Nullable Object component) {
        return (ScanningBinding) ViewDataBinding.bind(component, view, R.layout.layout_scanning);
    }
}
