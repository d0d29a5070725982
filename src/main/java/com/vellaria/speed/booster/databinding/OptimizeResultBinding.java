/*
 * Declares the binding type for the optimisation result layout. It holds seven final view
 * references: toolbar, title, result block, headline, description, feedback button and a frame
 * container for the promotion card. A generated subclass supplies these through the protected
 * constructor. The inflate and bind overloads resolve the layout id fragment_optimize_result and
 * cast the resulting binding to this type, using the default component when none is given.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Result page after an optimisation: headline, description, feedback button and a
 * container for the promotion card (BigAdFragment).
 */
public abstract class OptimizeResultBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final LinearLayout layoutResult;

    @NonNull
    public final CustomTextView tvHeadline;

    @NonNull
    public final CustomTextView tvDescription;

    @NonNull
    public final CustomTextView btnFeedback;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * The parameters are stored as given, without checks. The subclass is responsible for passing
     * the views found for each id in the matching position.
     */
    protected OptimizeResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Toolbar toolbar
            , CustomTextView tvTitle
            , LinearLayout layoutResult
            , CustomTextView tvHeadline
            , CustomTextView tvDescription
            , CustomTextView btnFeedback
            , FrameLayout adContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.layoutResult = layoutResult;
        this.tvHeadline = tvHeadline;
        this.tvDescription = tvDescription;
        this.btnFeedback = btnFeedback;
        this.adContainer = adContainer;
    }

    @NonNull
    public static OptimizeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OptimizeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true adds the inflated view to the given parent. A null parent
        // requires false, since there is nothing to attach to.
        return (OptimizeResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_optimize_result, root, attachToRoot, component);
    }

    @NonNull
    public static OptimizeResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OptimizeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is not attached, which suits callers that add
        // the root view themselves, for example as a fragment view.
        return (OptimizeResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_optimize_result, null, false, component);
    }

    public static OptimizeResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OptimizeResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by the fragment_optimize_result layout id, so the view should
        // come from that layout.
        return (OptimizeResultBinding) ViewDataBinding.bind(component, view, R.layout.fragment_optimize_result);
    }
}
