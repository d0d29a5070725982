/*
 * Holds the fifteen view fields of fragment_optimize_finish and offers static ways to inflate that
 * layout or bind an existing root of it. The fields are final and set once, by the constructor a
 * concrete subclass calls. Both inflate paths and the bind path go through ViewDataBinding with
 * this layout id, which chooses the concrete class. The overloads without a component use
 * DataBindingUtil's default one.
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

import com.airbnb.lottie.LottieAnimationView;
import com.vellaria.ad.view.NativeView;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Result page after a clean or boost (OptimizeFinishFragment): a full-screen "done" animation
 * (layoutAnim) that gives way to the result header, the result cards and the native ad.
 */
public abstract class FinishResultBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * A second Lottie view besides animView; they are separate fields, so code that plays or stops
     * an animation must pick the right one.
     */
    @NonNull
    public final LottieAnimationView resultAnimView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivShine;

    @NonNull
    public final CustomTextView tvStatus;

    @NonNull
    public final CustomTextView tvSubtitle;

    /**
     * layoutAd and nativeView are separate fields, so showing or hiding one does not change the
     * other field's visibility.
     */
    @NonNull
    public final FrameLayout layoutAd;

    @NonNull
    public final NativeView nativeView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout layoutAnim;

    @NonNull
    public final LottieAnimationView animView;

    /**
     * ivIconAnim, tvStatusAnim and tvSubtitleAnim are separate views from ivIcon, tvStatus and
     * tvSubtitle; a value meant for both stages must be set on each.
     */
    @NonNull
    public final ImageView ivIconAnim;

    @NonNull
    public final CustomTextView tvStatusAnim;

    @NonNull
    public final CustomTextView tvSubtitleAnim;

    /**
     * Parameter order is a contract: a subclass passes its bindings slots in exactly this order,
     * and two swapped views of the same type would compile but fill the wrong fields.
     */
    protected FinishResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Toolbar toolbar
            , CustomTextView tvTitle
            , LottieAnimationView resultAnimView
            , ImageView ivIcon
            , ImageView ivShine
            , CustomTextView tvStatus
            , CustomTextView tvSubtitle
            , FrameLayout layoutAd
            , NativeView nativeView
            , RecyclerView recyclerView
            , FrameLayout layoutAnim
            , LottieAnimationView animView
            , ImageView ivIconAnim
            , CustomTextView tvStatusAnim
            , CustomTextView tvSubtitleAnim) {
        // _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.resultAnimView = resultAnimView;
        this.ivIcon = ivIcon;
        this.ivShine = ivShine;
        this.tvStatus = tvStatus;
        this.tvSubtitle = tvSubtitle;
        this.layoutAd = layoutAd;
        this.nativeView = nativeView;
        this.recyclerView = recyclerView;
        this.layoutAnim = layoutAnim;
        this.animView = animView;
        this.ivIconAnim = ivIconAnim;
        this.tvStatusAnim = tvStatusAnim;
        this.tvSubtitleAnim = tvSubtitleAnim;
    }

    @NonNull
    public static FinishResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout parameters; with attachToRoot true the inflated tree is also added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FinishResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FinishResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_optimize_finish, root, attachToRoot, component);
    }

    @NonNull
    public static FinishResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FinishResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is returned unattached.
        return (FinishResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_optimize_finish, null, false, component);
    }

    public static FinishResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FinishResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so view must be the root of a fragment_optimize_finish tree.
        return (FinishResultBinding) ViewDataBinding.bind(component, view, R.layout.fragment_optimize_finish);
    }
}
