/*
 * Binds the card offering to clean files left after an uninstall: a title view, cancel and confirm
 * buttons, and a bindable UninstallListener. The concrete subclass implements setListener, and
 * getListener reads the field back. The static inflate overloads load fragment_uninstall_app and
 * the bind overloads wrap a view already inflated from it. Each factory casts the result to this
 * type and uses the default binding component unless one is given.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.main.UninstallResidualFragment.UninstallListener;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Card shown after an app was removed: offers to clean the files it left behind.
 */
public abstract class UninstallAppBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView titleView;

    @NonNull
    public final CustomTextView cancelButton;

    @NonNull
    public final CustomTextView confirmButton;

    /**
     * Read by the subclass's click handlers each time a button is pressed, so the most recent
     * value wins.
     */
    @Bindable
    protected UninstallListener listener;

    /**
     * The views must arrive in this parameter order and are stored once in final fields.
     */
    protected UninstallAppBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView titleView
            , CustomTextView cancelButton
            , CustomTextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    /**
     * Null is accepted; the subclass then turns both button clicks into no-ops.
     */
    public abstract void setListener(@Nullable UninstallListener listener);

    @Nullable
    public UninstallListener getListener() {
        return listener;
    }

    @NonNull
    public static UninstallAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot true also adds the card to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UninstallAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because fragment_uninstall_app is bound to this class.
        return (UninstallAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_uninstall_app, root, attachToRoot, component);
    }

    @NonNull
    public static UninstallAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the card detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UninstallAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (UninstallAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_uninstall_app, null, false, component);
    }

    public static UninstallAppBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_uninstall_app.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UninstallAppBinding bind(@NonNull View view, @Nullable Object component) {
        return (UninstallAppBinding) ViewDataBinding.bind(component, view, R.layout.fragment_uninstall_app);
    }
}
