/*
 * Holds direct references to seven views of the activity_main layout and produces instances either
 * by inflating that layout or by wrapping a view that is already inflated. Each inflate or bind
 * overload that takes no component fetches the default component from DataBindingUtil. It then
 * forwards to the matching overload that does take one. That overload hands the layout id to
 * ViewDataBinding and casts the result to this type. Being abstract, this class only stores the
 * views; executeBindings and the other ViewDataBinding hooks come from a concrete subclass.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageView navIcon;

    @androidx.annotation.NonNull
    public final FrameLayout adFrame;

    @androidx.annotation.NonNull
    public final FrameLayout contentFrame;

    @androidx.annotation.NonNull
    public final DrawerLayout drawerLayout;

    @androidx.annotation.NonNull
    public final FrameLayout bottomContainer;

    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    @androidx.annotation.NonNull
    public final CustomTextView titleView;

    /**
     * A subclass passes the views it located in the inflated hierarchy, along with the root view
     * and the number of observable fields the base class must track.
     */
    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount
      , ImageView navIcon
      , FrameLayout adFrame
      , FrameLayout contentFrame
      , DrawerLayout drawerLayout
      , FrameLayout bottomContainer
      , Toolbar toolbar
      , CustomTextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.navIcon = navIcon;
        this.adFrame = adFrame;
        this.contentFrame = contentFrame;
        this.drawerLayout = drawerLayout;
        this.bottomContainer = bottomContainer;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    @androidx.annotation.NonNull
    public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout parameters. A null root leaves the view without a parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast only succeeds when the binding registered for activity_main is this type or a
        // subclass of it; anything else fails with ClassCastException.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root has no parent and the
        // caller must place it, for example with setContentView.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    public static ActivityMainBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Wraps a view that already exists instead of inflating, so the view must have come from
        // activity_main for the base class to pick the right binding.
        return (ActivityMainBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_main);
    }
}
