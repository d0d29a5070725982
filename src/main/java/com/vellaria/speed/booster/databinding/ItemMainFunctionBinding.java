/*
 * Abstract binding for the item_main_function layout, holding four final views, among them a
 * FunctionButtonItemProgressView, and one bindable AdCollageItem variable, mainFunction. Static
 * factories inflate or bind that layout through ViewDataBinding, with the default
 * DataBindingComponent unless a deprecated overload supplies one. A concrete subclass fills the
 * views through the protected constructor and implements setMainFunction; getMainFunction reads
 * back the stored field.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.model.AdCollageItem;
import com.vellaria.speed.booster.ui.main.FunctionButtonItemProgressView;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class ItemMainFunctionBinding extends ViewDataBinding {

    @androidx.annotation.NonNull

    public final ImageView iconView;

    @androidx.annotation.NonNull

    public final FunctionButtonItemProgressView progressView;

    @androidx.annotation.NonNull

    public final CustomTextView titleText;

    @Bindable

    protected AdCollageItem mainFunction;
    /**
     * Declared after mainFunction but assigned in the constructor with the other views, so it is
     * set before any setter can run.
     */
    @androidx.annotation.NonNull
    public final CustomTextView subtitleText;

    /**
     * titleText and subtitleText are both CustomTextViews passed by position, so swapping them
     * compiles but crosses the two labels.
     */
    protected ItemMainFunctionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView iconView, FunctionButtonItemProgressView progressView, CustomTextView titleText, CustomTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.progressView = progressView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @androidx.annotation.NonNull
    public static ItemMainFunctionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the parent only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMainFunctionBinding bind(@androidx.annotation.NonNull View view) {
        // Wraps an existing item_main_function root rather than inflating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemMainFunctionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_main_function, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ItemMainFunctionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemMainFunctionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_main_function, null, false, component);
    }

    @Deprecated
    public static ItemMainFunctionBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.bind(component, view, R.layout.item_main_function);
    }

    @androidx.annotation.Nullable
    public AdCollageItem getMainFunction() {
        // Null before the first setMainFunction call.
        return mainFunction;
    }

    public abstract void setMainFunction(@androidx.annotation.Nullable AdCollageItem mainFunction);
}
