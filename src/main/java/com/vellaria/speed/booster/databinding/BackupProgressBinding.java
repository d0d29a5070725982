/*
 * Exposes the backup dialog's views, including the two LinearLayout panels for the in-progress and
 * completed states, and carries one bindable AppItem. A subclass passes in the views and
 * implements setItem, which stores the item that getItem reads back. Dialog inflation and binding
 * go through ViewDataBinding with R.layout.dialog_backup_progress, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.appmanager.model.AppItem;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Backup progress dialog: package and progress while copying, then the result with the
 * backup path and an action button that calls the item.
 */
public abstract class BackupProgressBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView btnAction;

    @NonNull
    public final LinearLayout lyBackUpProgress;

    @NonNull
    public final LinearLayout lyCompleted;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CustomTextView tvPkg;

    @NonNull
    public final CustomTextView tvProgress;

    @NonNull
    public final CustomTextView tvResult;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Set only through setItem in a subclass; it stays null until then, and getItem returns
     * whatever was last stored.
     */
    @Bindable
    protected AppItem mItem;

    /**
     * Eight views in this exact order; the base class tracks _localFieldCount observable fields
     * for change callbacks.
     */
    protected BackupProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView btnAction
            , LinearLayout lyBackUpProgress
            , LinearLayout lyCompleted
            , ProgressBar progressBar
            , CustomTextView tvPkg
            , CustomTextView tvProgress
            , CustomTextView tvResult
            , CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.lyBackUpProgress = lyBackUpProgress;
        this.lyCompleted = lyCompleted;
        this.progressBar = progressBar;
        this.tvPkg = tvPkg;
        this.tvProgress = tvProgress;
        this.tvResult = tvResult;
        this.tvTitle = tvTitle;
    }

    /**
     * A subclass decides how the new item reaches the views, typically by storing it in mItem and
     * requesting a rebind.
     */
    public abstract void setItem(@Nullable AppItem item);

    /**
     * May be null when no item has been set yet or when null was passed to setItem.
     */
    @Nullable
    public AppItem getItem() {
        return mItem;
    }

    @NonNull
    public static BackupProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated views are added to root only when attachToRoot is true; for a dialog body root
        // is usually null with attachToRoot false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BackupProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned binding is cast to this class, which holds while
        // R.layout.dialog_backup_progress maps to it.
        return (BackupProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_backup_progress, root, attachToRoot, component);
    }

    @NonNull
    public static BackupProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the caller to place getRoot() in the dialog.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BackupProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BackupProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_backup_progress, null, false, component);
    }

    public static BackupProgressBinding bind(@NonNull View view) {
        // For a hierarchy already inflated from R.layout.dialog_backup_progress; pass its root
        // view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BackupProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // The deprecated form accepts an explicit component instead of the default one.
        return (BackupProgressBinding) ViewDataBinding.bind(component, view, R.layout.dialog_backup_progress);
    }
}
