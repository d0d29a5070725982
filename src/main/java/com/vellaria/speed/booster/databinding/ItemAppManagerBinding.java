/*
 * Declares the seven view fields and the handler field of the app-manager row, plus static ways to
 * create it from the item_app_manager layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The short forms
 * fill in DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the
 * constructor and implements setViewModel; ItemAppManagerBindingImpl passes slot 12 as lyBtn and
 * slot 6 as imgIcon.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.appmanager.AppItemAdapter.AppItemHandler;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Expandable row of the app manager: icon, name, package, version, date, size and a row of
 * actions (info, details, open, stop, version) sent to the AppItemHandler.
 */
public abstract class ItemAppManagerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final LinearLayout lyBtn;

    @NonNull
    public final CustomTextView tvDate;

    @NonNull
    public final CustomTextView tvPackage;

    @NonNull
    public final CustomTextView tvSize;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final CustomTextView tvVersion;

    /**
     * Only a subclass's setViewModel writes this. getViewModel returns null until then, and
     * ItemAppManagerBindingImpl reads it again on each click.
     */
    @Bindable
    protected AppItemHandler viewModel;

    /**
     * The view parameters are stored as given, so their order must match what a subclass passes.
     * Swapping two CustomTextView arguments compiles but binds the wrong views.
     */
    protected ItemAppManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgIcon
            , LinearLayout lyBtn
            , CustomTextView tvDate
            , CustomTextView tvPackage
            , CustomTextView tvSize
            , CustomTextView tvTitle
            , CustomTextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.lyBtn = lyBtn;
        this.tvDate = tvDate;
        this.tvPackage = tvPackage;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    public abstract void setViewModel(@Nullable AppItemHandler viewModel);

    @Nullable
    public AppItemHandler getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ItemAppManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAppManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAppManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_app_manager, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAppManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The row is inflated with no parent and left unattached, so it has no parent's layout
        // params until it is added.
        return (ItemAppManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_app_manager, null, false, component);
    }

    public static ItemAppManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAppManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns whatever binding this path creates for view. The cast assumes that view was
        // inflated from item_app_manager.
        return (ItemAppManagerBinding) ViewDataBinding.bind(component, view, R.layout.item_app_manager);
    }
}
