/*
 * Abstract binding for R.layout.layout_clean_photo. It exposes four views and one bindable
 * CleanPhotoItem, which a generated subclass stores through setItem. Static inflate and bind
 * overloads build or attach the binding. Those without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with this layout and cast the result.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.cleanphoto.model.CleanPhotoItem;
import com.vellaria.speed.booster.view.CustomTextView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Photo cleaner card: a list of photos with a primary button and a secondary action, both
 * sent to the CleanPhotoItem.
 */
public abstract class CleanPhotoBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView btnPrimary;

    @NonNull
    public final AVLoadingIndicatorView indicator;

    @NonNull
    public final LinearLayout lySecondary;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Read by getItem and written by the subclass's setItem; it is null until set, and null is
     * allowed.
     */
    @Bindable
    protected CleanPhotoItem mItem;

    protected CleanPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView btnPrimary
            , AVLoadingIndicatorView indicator
            , LinearLayout lySecondary
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrimary = btnPrimary;
        this.indicator = indicator;
        this.lySecondary = lySecondary;
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(@Nullable CleanPhotoItem item);

    @Nullable
    public CleanPhotoItem getItem() {
        return mItem;
    }

    @NonNull
    public static CleanPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CleanPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; either way, the
        // returned binding is for the inflated layout's root.
        return (CleanPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_clean_photo, root, attachToRoot, component);
    }

    @NonNull
    public static CleanPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CleanPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated without a parent, so the caller adds the root view to a container
        // itself.
        return (CleanPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_clean_photo, null, false, component);
    }

    public static CleanPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CleanPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates a binding over a view already inflated from layout_clean_photo; the cast assumes
        // that layout.
        return (CleanPhotoBinding) ViewDataBinding.bind(component, view, R.layout.layout_clean_photo);
    }
}
