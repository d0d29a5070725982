/*
 * Abstract binding for R.layout.view_cpu_info that holds eleven view references: an icon, three
 * RelativeLayout rows and seven CustomTextViews. A generated subclass fills them once through the
 * protected constructor. Static factories inflate the layout or wrap an inflated one, and every
 * path ends in a call on ViewDataBinding with R.layout.view_cpu_info and a cast to CpuInfoBinding.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * CPU card: model, cores and clock range.
 */
public abstract class CpuInfoBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, so it points to the same view
     * for the binding's lifetime.
     */
    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final RelativeLayout lyClockInfo;

    @NonNull
    public final RelativeLayout lyCores;

    @NonNull
    public final RelativeLayout lyCpuModel;

    @NonNull
    public final CustomTextView tvClockRange;

    @NonNull
    public final CustomTextView tvClockRangeTitle;

    @NonNull
    public final CustomTextView tvCores;

    @NonNull
    public final CustomTextView tvCoresTitle;

    @NonNull
    public final CustomTextView tvCpuModel;

    @NonNull
    public final CustomTextView tvCpuTitle;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Parameter order must match the subclass's super call, which passes views by position.
     * Swapping two views of one type, such as two CustomTextViews, compiles but binds the wrong
     * view.
     */
    protected CpuInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgIcon
            , RelativeLayout lyClockInfo
            , RelativeLayout lyCores
            , RelativeLayout lyCpuModel
            , CustomTextView tvClockRange
            , CustomTextView tvClockRangeTitle
            , CustomTextView tvCores
            , CustomTextView tvCoresTitle
            , CustomTextView tvCpuModel
            , CustomTextView tvCpuTitle
            , CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.lyClockInfo = lyClockInfo;
        this.lyCores = lyCores;
        this.lyCpuModel = lyCpuModel;
        this.tvClockRange = tvClockRange;
        this.tvClockRangeTitle = tvClockRangeTitle;
        this.tvCores = tvCores;
        this.tvCoresTitle = tvCoresTitle;
        this.tvCpuModel = tvCpuModel;
        this.tvCpuTitle = tvCpuTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static CpuInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the layout to root at once; false only borrows root's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CpuInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CpuInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_cpu_info, root, attachToRoot, component);
    }

    @NonNull
    public static CpuInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CpuInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view comes back unattached.
        return (CpuInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_cpu_info, null, false, component);
    }

    public static CpuInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CpuInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from view_cpu_info.
        return (CpuInfoBinding) ViewDataBinding.bind(component, view, R.layout.view_cpu_info);
    }
}
