/*
 * Holds the eleven view fields of fragment_cooler_optimize and offers static ways to inflate that
 * layout or bind an existing root of it. A concrete subclass fills the final fields once through
 * the protected constructor, in parameter order. Each factory goes through ViewDataBinding with
 * the layout id, which chooses the concrete class. The overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * CPU cooler page: temperature note, the app being cooled inside a rotating circle, a count
 * and a scan line running over the app list.
 */
public abstract class FragmentCoolerOptimizeBinding extends ViewDataBinding {

    /**
     * An androidx.appcompat Toolbar, the type AppCompatActivity.setSupportActionBar accepts, not
     * the platform one.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomTextView tvTempNote;

    @NonNull
    public final CustomTextView tvCoolDesc;

    @NonNull
    public final ImageView ivScanCircle;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final CustomTextView tvCount;

    @NonNull
    public final CustomTextView tvTotal;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View placeholderView;

    /**
     * scanLineShadow and scanLine are separate views, so moving or animating one leaves the other
     * in place.
     */
    @NonNull
    public final ImageView scanLineShadow;

    @NonNull
    public final ImageView scanLine;

    /**
     * A subclass must pass its views in exactly this order; the four ImageViews and four
     * CustomTextViews could be swapped without a compile error and fill the wrong fields.
     */
    protected FragmentCoolerOptimizeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Toolbar toolbar
            , CustomTextView tvTempNote
            , CustomTextView tvCoolDesc
            , ImageView ivScanCircle
            , ImageView ivAppIcon
            , CustomTextView tvCount
            , CustomTextView tvTotal
            , ScrollView scrollView
            , View placeholderView
            , ImageView scanLineShadow
            , ImageView scanLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvTempNote = tvTempNote;
        this.tvCoolDesc = tvCoolDesc;
        this.ivScanCircle = ivScanCircle;
        this.ivAppIcon = ivAppIcon;
        this.tvCount = tvCount;
        this.tvTotal = tvTotal;
        this.scrollView = scrollView;
        this.placeholderView = placeholderView;
        this.scanLineShadow = scanLineShadow;
        this.scanLine = scanLine;
    }

    @NonNull
    public static FragmentCoolerOptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout parameters; with attachToRoot true the inflated tree is also added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCoolerOptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCoolerOptimizeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cooler_optimize, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCoolerOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCoolerOptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view comes back unattached.
        return (FragmentCoolerOptimizeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cooler_optimize, null, false, component);
    }

    public static FragmentCoolerOptimizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCoolerOptimizeBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so view must be the root of a fragment_cooler_optimize tree.
        return (FragmentCoolerOptimizeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_cooler_optimize);
    }
}
