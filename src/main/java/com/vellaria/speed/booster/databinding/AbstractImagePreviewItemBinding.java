/*
 * Typed handle for the item_image_preview layout. It keeps the layout's two views in final fields,
 * and its inflate and bind factories all go through ViewDataBinding with that layout id. The
 * overloads without a component fill in DataBindingUtil's default component; the deprecated ones
 * take it explicitly.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.RatioImageView;

/**
 * Image preview cell: the picture and an add button.
 */
public abstract class AbstractImagePreviewItemBinding extends ViewDataBinding {

    /**
     * Final and assigned once in the constructor, so it stays tied to this cell's view for the
     * binding's life.
     */
    @NonNull
    public final TextView btnAdd;

    @NonNull
    public final RatioImageView imgPreview;

    /**
     * Hands the binding bookkeeping to ViewDataBinding first, then stores the two views.
     */
    protected AbstractImagePreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnAdd
            , RatioImageView imgPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.imgPreview = imgPreview;
    }

    @NonNull
    public static AbstractImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Short form that supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AbstractImagePreviewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image_preview, root, attachToRoot, component);
    }

    @NonNull
    public static AbstractImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given here, so the caller must attach the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent.
        return (AbstractImagePreviewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image_preview, null, false, component);
    }

    /**
     * For a view already inflated from item_image_preview: it binds that view instead of inflating
     * a new one.
     */
    public static AbstractImagePreviewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractImagePreviewItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the given view.
        return (AbstractImagePreviewItemBinding) ViewDataBinding.bind(component, view, R.layout.item_image_preview);
    }
}
