/*
 * Binds the password screen layout, R.layout.activity_pswd_activity, and exposes its more-button
 * image, logo, Lock9View pattern input, PIN container and title and tip texts. A concrete subclass
 * locates the views and passes them to the protected constructor. The static factories inflate or
 * bind that layout, and the short overloads fill in DataBindingUtil's default component.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;
import com.takwolf.android.lock9.Lock9View;

public abstract class PswdActivityBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView btnMore;
    @NonNull
    public final FrameLayout containerPin;
    @NonNull
    public final ImageView imgLogo;
    /**
     * Lock9View is a library pattern-lock view. Its class in the layout must match this type for
     * the subclass cast to succeed.
     */
    @NonNull
    public final Lock9View lock9View;
    @NonNull
    public final CustomTextView tvTip;
    @NonNull
    public final CustomTextView tvTitle;
    /**
     * Parameters are in field order. tvTip and tvTitle are both CustomTextView, so swapping them
     * would compile and give each field the other's view.
     */
    protected PswdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnMore, FrameLayout containerPin, ImageView imgLogo, Lock9View lock9View,
        CustomTextView tvTip, CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMore = btnMore;
        this.containerPin = containerPin;
        this.imgLogo = imgLogo;
        this.lock9View = lock9View;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static PswdActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. When attachToRoot is true the tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PswdActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, which suits an Activity that passes the returned root to
        // setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PswdActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PswdActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is activity_pswd_activity, which does not follow the class name, so a
        // layout rename has to be made here and in the two calls below.
        return ViewDataBinding.<PswdActivityBinding>inflateInternal(inflater, R.layout.activity_pswd_activity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static PswdActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and a false attachToRoot leave the root unattached.
        return ViewDataBinding.<PswdActivityBinding>inflateInternal(inflater, R.layout.activity_pswd_activity, null, false, component);
    }
    @Deprecated
    public static PswdActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the mapper returning PswdActivityBinding for activity_pswd_activity.
        return (PswdActivityBinding)bind(component, view, R.layout.activity_pswd_activity);
    }
}
