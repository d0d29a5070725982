/*
 * Declares the two view fields of the favourite tools layout and the static ways to get a binding
 * for it: inflate a new tree, with or without a parent, or bind an existing root. Each path goes
 * through ViewDataBinding with R.layout.fragment_favorite_tools, which chooses the concrete
 * binding class. The overloads without a component pass DataBindingUtil's default one.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;

/**
 * Favourite tools list. focusView takes the focus so the list does not scroll itself into view.
 */
public abstract class FavoriteToolsBinding extends ViewDataBinding {

    @NonNull
    public final View focusView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks;
     * FavoriteToolsBindingImpl passes 0.
     */
    protected FavoriteToolsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View focusView
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.focusView = focusView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FavoriteToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters for the inflated root; with attachToRoot true the new
        // tree is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FavoriteToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FavoriteToolsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite_tools, root, attachToRoot, component);
    }

    @NonNull
    public static FavoriteToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FavoriteToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned view is unattached and gets no layout
        // parameters from a parent.
        return (FavoriteToolsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite_tools, null, false, component);
    }

    public static FavoriteToolsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FavoriteToolsBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so view must be the root of a fragment_favorite_tools tree.
        return (FavoriteToolsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_favorite_tools);
    }
}
