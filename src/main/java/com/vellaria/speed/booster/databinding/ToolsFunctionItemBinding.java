/*
 * Binds one tools-grid cell: three view references fixed at construction plus an AdCollageItem
 * variable. The concrete subclass supplies the variable's setter. The static inflate overloads
 * load item_tools_function and the bind overloads wrap a view already inflated from it. Each
 * factory casts the result to this type and falls back to the default binding component.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.model.AdCollageItem;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * One cell of the tools grid: icon, name and a "pro" badge for premium tools.
 */
public abstract class ToolsFunctionItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final CustomTextView subtitleText;

    @NonNull
    public final ImageView proBadge;

    /**
     * Holds the item read by getToolsFunction. The subclass setter stores it and schedules a
     * rebind, but that rebind writes no view, so setting it alone does not change what the cell
     * shows.
     */
    @Bindable
    protected AdCollageItem toolsFunction;

    protected ToolsFunctionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconView
            , CustomTextView subtitleText
            , ImageView proBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.proBadge = proBadge;
    }

    /**
     * Null is accepted; the subclass stores whatever is passed.
     */
    public abstract void setToolsFunction(@Nullable AdCollageItem toolsFunction);

    @Nullable
    public AdCollageItem getToolsFunction() {
        return toolsFunction;
    }

    @NonNull
    public static ToolsFunctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot true also adds the cell to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolsFunctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because item_tools_function is bound to this class.
        return (ToolsFunctionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tools_function, root, attachToRoot, component);
    }

    @NonNull
    public static ToolsFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the cell is left detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolsFunctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ToolsFunctionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tools_function, null, false, component);
    }

    public static ToolsFunctionItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_tools_function.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolsFunctionItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ToolsFunctionItemBinding) ViewDataBinding.bind(component, view, R.layout.item_tools_function);
    }
}
