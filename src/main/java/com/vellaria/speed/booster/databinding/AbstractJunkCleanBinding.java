/*
 * Typed view handles for the fragment_junk_clean layout. They are kept in final fields that the
 * constructor sets in one pass, and every inflate or bind factory routes through ViewDataBinding
 * with that layout id. The short overloads fill in DataBindingUtil's default component, while the
 * deprecated ones take the component explicitly, so both lead to the same two calls.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Junk list page: toolbar with settings, the junk list, an empty text, a tip container and
 * the clean-all button.
 */
public abstract class AbstractJunkCleanBinding extends ViewDataBinding {

    /**
     * A CustomTextView, not a Button, serves as the clean-all control, so clicks are set on it
     * like on any view.
     */
    @NonNull
    public final CustomTextView btnCleanAll;

    @NonNull
    public final ImageView btnSetting;

    /**
     * FrameLayout slot where the tip is shown; it is a container, so its content is added at run
     * time.
     */
    @NonNull
    public final FrameLayout containerShowTip;

    /**
     * Holds the junk list; its adapter and layout manager are not set by this binding.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolBar;

    /**
     * Text view for the empty state, separate from the list, so showing it is a visibility switch.
     */
    @NonNull
    public final CustomTextView tvEmpty;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Parameter order matches field order; swapping two views of the same type, such as the
     * CustomTextViews, would compile and bind the wrong view.
     */
    protected AbstractJunkCleanBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView btnCleanAll
            , ImageView btnSetting
            , FrameLayout containerShowTip
            , RecyclerView recyclerView
            , Toolbar toolBar
            , CustomTextView tvEmpty
            , CustomTextView tvTitle) {
        // ViewDataBinding must get the component, root and field count before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCleanAll = btnCleanAll;
        this.btnSetting = btnSetting;
        this.containerShowTip = containerShowTip;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AbstractJunkCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Short form that supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractJunkCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through unchanged, so attaching follows the
        // LayoutInflater rules.
        return (AbstractJunkCleanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_junk_clean, root, attachToRoot, component);
    }

    @NonNull
    public static AbstractJunkCleanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller attaches the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractJunkCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root's layout params are not generated from a parent, so they
        // come from the caller.
        return (AbstractJunkCleanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_junk_clean, null, false, component);
    }

    public static AbstractJunkCleanBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_junk_clean: it binds that view instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractJunkCleanBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the given view.
        return (AbstractJunkCleanBinding) ViewDataBinding.bind(component, view, R.layout.fragment_junk_clean);
    }
}
