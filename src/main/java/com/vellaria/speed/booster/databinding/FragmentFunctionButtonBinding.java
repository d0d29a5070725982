/*
 * Abstract binding for the fragment_function_button layout, exposing the single RecyclerView that
 * the layout holds. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id. The shorter forms pass DataBindingUtil's default
 * component into the deprecated forms that take a component. Each result is the binding the
 * library creates for this layout, cast to this type.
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
 * Booster list on the home screen (FunctionButtonFragment).
 */
public abstract class FragmentFunctionButtonBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentFunctionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        // _localFieldCount sizes the base class's table of observed fields; the one subclass in
        // view passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentFunctionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFunctionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params, and the new view comes
        // back unattached.
        return (FragmentFunctionButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_function_button, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFunctionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFunctionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so layout params on the layout's root element are not resolved
        // against any container.
        return (FragmentFunctionButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_function_button, null, false, component);
    }

    public static FragmentFunctionButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFunctionButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view that is already inflated; the cast assumes that view came from
        // fragment_function_button.
        return (FragmentFunctionButtonBinding) ViewDataBinding.bind(component, view, R.layout.fragment_function_button);
    }
}
