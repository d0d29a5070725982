/*
 * Abstract binding for the large files layout, exposing eight views as public final fields. These
 * are the toolbar, the file-type row and its text, the select-all row and its image, the list, the
 * empty-state layout and the clean button. Subclasses pass them in that order, and callers then
 * wire them directly. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_large_files. The
 * shorter forms supply DataBindingUtil's default component.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Large files page: file-type filter, select-all, the file list, an empty state and the clean
 * button.
 */
public abstract class FragmentLargeFilesBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout layoutFileType;

    @NonNull
    public final CustomTextView tvFileType;

    @NonNull
    public final LinearLayout layoutSelectAll;

    @NonNull
    public final ImageView imgSelectAll;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final CustomTextView btnClean;

    /**
     * Parameter order is a contract with the subclass, which passes views by slot cast. Swapping
     * two parameters of the same type, such as the three LinearLayouts, would still compile but
     * store the wrong views.
     */
    protected FragmentLargeFilesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Toolbar toolbar
            , LinearLayout layoutFileType
            , CustomTextView tvFileType
            , LinearLayout layoutSelectAll
            , ImageView imgSelectAll
            , RecyclerView recyclerView
            , LinearLayout layoutEmpty
            , CustomTextView btnClean) {
        // The base constructor must run first; it records the root view and sets up the table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.layoutFileType = layoutFileType;
        this.tvFileType = tvFileType;
        this.layoutSelectAll = layoutSelectAll;
        this.imgSelectAll = imgSelectAll;
        this.recyclerView = recyclerView;
        this.layoutEmpty = layoutEmpty;
        this.btnClean = btnClean;
    }

    @NonNull
    public static FragmentLargeFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLargeFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends layout params and the view is returned
        // unattached.
        return (FragmentLargeFilesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_large_files, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLargeFilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLargeFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the layout's root layout params are not resolved against any
        // container.
        return (FragmentLargeFilesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_large_files, null, false, component);
    }

    public static FragmentLargeFilesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLargeFilesBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the cast assumes it came from
        // fragment_large_files.
        return (FragmentLargeFilesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_large_files);
    }
}
