/*
 * Declares the typed handles for the fragment_splash layout (the logo, title and progress bar)
 * plus static factories that create or attach them. Each inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_splash. The concrete subclass built by the library fills
 * the three fields through the protected constructor. No bindable variable is declared, so callers
 * set the views directly.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Launch splash: progress bar, app title and logo.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {

    /** Logo */
    @NonNull
    public final ImageView imgLogo;

    /** Title */
    @NonNull
    public final CustomTextView tvTitle;

    /** Wait progress (0..1000) */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Receives the views already found and cast by the subclass and keeps them unchanged.
     */
    protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgLogo
            , CustomTextView tvTitle
            , ProgressBar progressBar) {
        // _localFieldCount sizes the superclass table of observed fields; the splash subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.tvTitle = tvTitle;
        this.progressBar = progressBar;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Picks up the default component, which is null unless one was installed through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters; with true, the tree is added
        // to it.
        return (FragmentSplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent at all: the returned root has no parent layout parameters until the caller
        // adds it.
        return (FragmentSplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
    }

    public static FragmentSplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from fragment_splash; it must be that layout's root.
        return (FragmentSplashBinding) ViewDataBinding.bind(component, view, R.layout.fragment_splash);
    }
}
