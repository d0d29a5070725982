/*
 * Declares the typed handles for one item_grid_photo cell (the photo and its check mark) plus a
 * bindable MediaInfoModel. The model field is written by the subclass's setModel, which also
 * requests a rebind, and getModel reads it back. Each inflate and bind factory goes through
 * ViewDataBinding with R.layout.item_grid_photo. The library builds the subclass that fills the
 * two view fields.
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
import com.vellaria.speed.booster.model.map.MediaInfoModel;

/**
 * Photo grid cell: the photo and its check mark.
 */
public abstract class GridPhotoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView checkView;

    /**
     * Null until setModel is first called.
     */
    @Bindable
    protected MediaInfoModel model;

    protected GridPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , ImageView checkView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.checkView = checkView;
    }

    /**
     * Implemented by the subclass, which also marks the binding dirty; assigning the field
     * directly would skip the rebind.
     */
    public abstract void setModel(@Nullable MediaInfoModel model);

    @Nullable
    public MediaInfoModel getModel() {
        // Returns the last model given to setModel, or null before the first call.
        return model;
    }

    @NonNull
    public static GridPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GridPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the cell is
        // added to it.
        return (GridPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_grid_photo, root, attachToRoot, component);
    }

    @NonNull
    public static GridPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GridPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the cell root carries no parent layout parameters.
        return (GridPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_grid_photo, null, false, component);
    }

    public static GridPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GridPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of an item_grid_photo tree.
        return (GridPhotoBinding) ViewDataBinding.bind(component, view, R.layout.item_grid_photo);
    }
}
