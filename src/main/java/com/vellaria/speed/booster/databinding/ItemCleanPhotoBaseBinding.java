/*
 * Declares the views of a photo clean screen (two button texts, a button row, a RecyclerView and a
 * title) and a CleanPhotoPresenter variable, plus static ways to create it from the
 * item_clean_photo layout. The non-deprecated inflate and bind forms supply
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast. A subclass provides the views
 * through the constructor and implements setViewModel.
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
import com.vellaria.speed.booster.ui.cleanphoto.presenter.CleanPhotoPresenter;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Photo clean confirmation: title, the photos, and cancel / confirm sent to the
 * CleanPhotoPresenter.
 */
public abstract class ItemCleanPhotoBaseBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView cancelButton;

    @NonNull
    public final CustomTextView confirmButton;

    @NonNull
    public final LinearLayout lyBtn;

    /**
     * The list inside the row. This class sets neither its adapter nor its layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Only a subclass's setViewModel writes this, and getViewModel returns null before that.
     */
    @Bindable
    protected CleanPhotoPresenter viewModel;

    /**
     * Fields are assigned in parameter order, so a subclass must pass the two buttons in
     * cancel-then-confirm order.
     */
    protected ItemCleanPhotoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView cancelButton
            , CustomTextView confirmButton
            , LinearLayout lyBtn
            , RecyclerView recyclerView
            , CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.lyBtn = lyBtn;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable CleanPhotoPresenter viewModel);

    @Nullable
    public CleanPhotoPresenter getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ItemCleanPhotoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCleanPhotoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is item_clean_photo, not one named after this class. bind and both inflate
        // paths use the same id.
        return (ItemCleanPhotoBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_clean_photo, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCleanPhotoBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCleanPhotoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemCleanPhotoBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_clean_photo, null, false, component);
    }

    public static ItemCleanPhotoBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCleanPhotoBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from item_clean_photo.
        return (ItemCleanPhotoBaseBinding) ViewDataBinding.bind(component, view, R.layout.item_clean_photo);
    }
}
