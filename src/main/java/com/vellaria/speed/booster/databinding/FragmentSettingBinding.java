/*
 * Declares the public view fields and the bindable listener of the fragment_setting layout,
 * together with static factories that inflate or bind that layout. Subclasses supply the
 * constructor arguments and implement setItem. getItem returns whatever the listener field holds,
 * which is null until a subclass assigns it. The short factories pass DataBindingUtil's default
 * component to the deprecated overloads, and those call ViewDataBinding's inflateInternal or bind
 * with the fragment_setting layout id.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.ad.view.AnimatedImageView;
import com.vellaria.speed.booster.ui.setting.SettingFragment;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class FragmentSettingBinding extends ViewDataBinding {

    /**
     * Every view field is annotated non-null, is public so callers reach views directly, and is
     * assigned exactly once in the constructor.
     */
    @androidx.annotation.NonNull
    public final CustomTextView titleView;
    @androidx.annotation.NonNull
    public final CustomTextView summaryView;
    @androidx.annotation.NonNull
    public final CustomTextView valueView;
    @androidx.annotation.NonNull
    public final CustomTextView statusView;
    @androidx.annotation.NonNull
    public final CustomTextView actionView;
    @androidx.annotation.NonNull
    public final ImageView iconView;
    @androidx.annotation.NonNull
    public final AnimatedImageView animatedIconView;
    @androidx.annotation.NonNull
    public final ImageView arrowIconView;
    @androidx.annotation.NonNull
    public final LinearLayout firstRow;
    @androidx.annotation.NonNull
    public final LinearLayout secondRow;
    @androidx.annotation.NonNull
    public final LinearLayout thirdRow;
    @androidx.annotation.NonNull
    public final LinearLayout fourthRow;
    @androidx.annotation.NonNull
    public final CustomTextView labelView;
    @androidx.annotation.NonNull
    public final CustomTextView descriptionView;
    @androidx.annotation.NonNull
    public final ImageView iconRight;
    @androidx.annotation.NonNull
    public final CustomTextView footerView;
    /**
     * The Bindable annotation makes this field an observable binding property. It is protected so
     * that subclasses can write it in setItem.
     */
    @androidx.databinding.Bindable
    protected SettingFragment.SettingItemListener listener;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields.
     * Nine of the view parameters are CustomTextView and five are LinearLayout, so swapping two of
     * them still compiles but stores the views in the wrong fields.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView titleView, CustomTextView summaryView, CustomTextView valueView, CustomTextView statusView, CustomTextView actionView
            , ImageView iconView, AnimatedImageView animatedIconView, ImageView arrowIconView
            , LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, LinearLayout fourthRow
            , CustomTextView labelView, CustomTextView descriptionView, ImageView iconRight, CustomTextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.valueView = valueView;
        this.statusView = statusView;
        this.actionView = actionView;
        this.iconView = iconView;
        this.animatedIconView = animatedIconView;
        this.arrowIconView = arrowIconView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.labelView = labelView;
        this.descriptionView = descriptionView;
        this.iconRight = iconRight;
        this.footerView = footerView;
    }

    /**
     * Each subclass decides how the new listener is stored and whether views are rebound.
     */
    public abstract void setItem(@androidx.annotation.Nullable SettingFragment.SettingItemListener item);

    @androidx.annotation.Nullable
    public SettingFragment.SettingItemListener getItem() {
        return listener;
    }

    @androidx.annotation.NonNull
    public static FragmentSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FragmentSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated fragment_setting layout for the lookup to produce
     * this binding.
     */
    public static FragmentSettingBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                                     boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The layout id comes from com.vellaria.anticleaner.R, not from this package's R class.
        // The result is typed to this class, so the layout's binding must extend it.
        return ViewDataBinding.inflateInternal(inflater, com.vellaria.anticleaner.R.layout.fragment_setting, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Works like the four-argument overload with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, com.vellaria.anticleaner.R.layout.fragment_setting, null, false, component);
    }

    @Deprecated
    public static FragmentSettingBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The component argument comes first here because ViewDataBinding's static bind takes its
        // parameters in a different order from this method.
        return (FragmentSettingBinding)bind(component, view, com.vellaria.anticleaner.R.layout.fragment_setting);
    }
}
