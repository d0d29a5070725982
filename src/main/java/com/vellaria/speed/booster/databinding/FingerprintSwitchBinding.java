/*
 * Declares the views of the permission tip layout (hand image, root frame and switch) and static
 * factories that inflate activity_open_permission_tip or bind an existing root of it. The
 * overloads without a component fall through to the deprecated ones with DataBindingUtil's default
 * component. ViewDataBinding chooses the concrete binding class from the layout id.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;

/**
 * Tip shown over a system settings page: a hand image and a switch show which toggle to turn
 * on. E is the same view as rootLayout, under the name PermissionOpenTipActivity reads.
 */
public abstract class FingerprintSwitchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgFinger;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final Switch switchCompat;

    /**
     * A subclass must pass its views in this parameter order; swapping two of them would bind the
     * wrong field or throw ClassCastException.
     */
    protected FingerprintSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgFinger
            , FrameLayout rootLayout
            , Switch switchCompat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgFinger = imgFinger;
        this.rootLayout = rootLayout;
        this.switchCompat = switchCompat;
    }

    @NonNull
    public static FingerprintSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives the layout parameters; when attachToRoot is true the inflated tree is also
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FingerprintSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FingerprintSwitchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_open_permission_tip, root, attachToRoot, component);
    }

    @NonNull
    public static FingerprintSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FingerprintSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view comes back unattached with no parent layout parameters.
        return (FingerprintSwitchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_open_permission_tip, null, false, component);
    }

    public static FingerprintSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FingerprintSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so view must be the root of an activity_open_permission_tip tree.
        return (FingerprintSwitchBinding) ViewDataBinding.bind(component, view, R.layout.activity_open_permission_tip);
    }
}
