/*
 * Abstract binding for the view_result_item layout, with no bindable variables. It holds five
 * final view references and offers static factories that inflate a new view tree, or wrap an
 * existing one, through ViewDataBinding. A concrete subclass supplies the views through the
 * protected constructor, so callers use it as a typed holder and set text and images on the fields
 * directly.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class ViewResultItemBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView titleText;

    @NonNull

    public final ImageView iconView;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull

    public final CustomTextView leftText;

    @NonNull

    public final CustomTextView rightText;

    /**
     * titleText, leftText and rightText are all CustomTextViews passed by position, so reordering
     * them compiles but crosses the labels.
     */
    protected ViewResultItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CustomTextView titleText, ImageView iconView, LinearLayout resultLayout, CustomTextView leftText, CustomTextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.resultLayout = resultLayout;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @NonNull
    public static ViewResultItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. When attachToRoot is false, the parent only lends
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewResultItemBinding bind(@NonNull View view) {
        // Wraps an existing view_result_item root rather than inflating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewResultItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_result_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewResultItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_result_item, null, false, component);
    }

    @Deprecated
    public static ViewResultItemBinding bind(@NonNull View view,
                                             @Nullable Object component) {
        return ViewDataBinding.bind(component, view, R.layout.view_result_item);
    }
}
