/*
 * Declares the typed handles for the fragment_scanning layout and the static entry points that
 * produce them. Each inflate overload and bind call goes through ViewDataBinding with
 * R.layout.fragment_scanning. The library builds the concrete subclass, which passes the views it
 * found in the tree to the protected constructor. Callers then reach the toolbar, the four stacked
 * images, the titles and the spacer through these final fields.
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
 * Generic scanning page: rotating ring and glow around a disc and an icon, a title, and a
 * weighted spacer whose weight the fragment sets.
 */
public abstract class FragmentScanningBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomTextView toolbarTitle;

    @NonNull
    public final ImageView ringImage;

    @NonNull
    public final ImageView glowImage;

    @NonNull
    public final ImageView discImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final CustomTextView titleText;

    /**
     * Typed as a plain View, so changing its weight means going through its LayoutParams.
     */
    @NonNull
    public final View weightView;

    /**
     * Each argument is stored as given. The subclass decides which found view goes to which
     * parameter, so its argument order must match this list.
     */
    protected FragmentScanningBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Toolbar toolbar
            , CustomTextView toolbarTitle
            , ImageView ringImage
            , ImageView glowImage
            , ImageView discImage
            , ImageView iconImage
            , CustomTextView titleText
            , View weightView) {
        // _localFieldCount sizes the superclass table of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.ringImage = ringImage;
        this.glowImage = glowImage;
        this.discImage = discImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.weightView = weightView;
    }

    @NonNull
    public static FragmentScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters.
        return (FragmentScanningBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scanning, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentScanningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root gets no parent layout parameters
        // and the caller must add it to a container.
        return (FragmentScanningBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scanning, null, false, component);
    }

    public static FragmentScanningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScanningBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view, which must be the root of a fragment_scanning tree.
        return (FragmentScanningBinding) ViewDataBinding.bind(component, view, R.layout.fragment_scanning);
    }
}
