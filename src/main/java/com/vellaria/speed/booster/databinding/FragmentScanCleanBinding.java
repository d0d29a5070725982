/*
 * Abstract binding for the scan-clean fragment layout. It holds eight final view references,
 * including a Toolbar and a RecyclerView, plus one bindable ScanCallback variable, scanCleanItem.
 * Static factories inflate or bind R.layout.fragment_scan_clean through ViewDataBinding, using the
 * default DataBindingComponent unless a deprecated overload passes one. The variable is read with
 * getScanCleanItem and written only through the abstract setter that a concrete subclass
 * implements.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.clean.ScanCallback;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class FragmentScanCleanBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomTextView summaryText;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final CustomTextView actionText;

    @Bindable
    protected ScanCallback scanCleanItem;

    /**
     * View parameters are positional, and three are CustomTextViews and two are TextViews.
     * Reordering same-typed ones compiles but swaps the views.
     */
    protected FragmentScanCleanBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CustomTextView titleText, LinearLayout contentLayout, RecyclerView recyclerList, Toolbar toolbar, CustomTextView summaryText, TextView firstLabel, TextView secondLabel, CustomTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.recyclerList = recyclerList;
        this.toolbar = toolbar;
        this.summaryText = summaryText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.actionText = actionText;
    }

    @NonNull
    public static FragmentScanCleanBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root at once; with false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentScanCleanBinding bind(@NonNull View view) {
        // Wraps an existing fragment_scan_clean root instead of inflating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentScanCleanBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan_clean, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentScanCleanBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the parentless overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentScanCleanBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // No parent and no attaching, so the caller must place the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan_clean, null, false, component);
    }

    @Deprecated
    public static FragmentScanCleanBinding bind(@NonNull View view,
                                                @Nullable Object component) {
        return ViewDataBinding.bind(component, view, R.layout.fragment_scan_clean);
    }

    @Nullable
    public ScanCallback getScanCleanItem() {
        // May be null, so check it before invoking any callback.
        return scanCleanItem;
    }

    public abstract void setScanCleanItem(@Nullable ScanCallback scanCleanItem);
}
