/*
 * Gives typed, non-null access to the views of the background setting layout: previews, image,
 * alpha seek bar, type spinner, toolbar and labels. A subclass supplies each view through the
 * protected constructor, and the fields never change after that. All inflate and bind entry points
 * resolve R.layout.activity_background_setting through ViewDataBinding and cast the result to this
 * class. Overloads lacking a component argument pass DataBindingUtil.getDefaultComponent() on to
 * their deprecated counterpart.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Background setting page: preview, background image, transparency and type, and a done
 * button.
 */
public abstract class BackgroundSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bgPreview;

    @NonNull
    public final View bgSpinnerType;

    @NonNull
    public final ImageView btnDone;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgPreview;

    @NonNull
    public final RelativeLayout lySelectType;

    @NonNull
    public final AppCompatSeekBar seekBarAlpha;

    @NonNull
    public final AppCompatSpinner spinnerType;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomTextView tvAlphaPercent;

    @NonNull
    public final CustomTextView tvAlphaTitle;

    @NonNull
    public final CustomTextView tvTypeTitle;

    /**
     * Fourteen views follow the root in a fixed order; rootLayout and guideLine come after
     * btnDone, so callers must keep that position when passing them.
     */
    protected BackgroundSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView bgPreview
            , View bgSpinnerType
            , ImageView btnDone
            , ConstraintLayout rootLayout
            , Guideline guideLine
            , ImageView imgBg
            , ImageView imgPreview
            , RelativeLayout lySelectType
            , AppCompatSeekBar seekBarAlpha
            , AppCompatSpinner spinnerType
            , Toolbar toolbar
            , CustomTextView tvAlphaPercent
            , CustomTextView tvAlphaTitle
            , CustomTextView tvTypeTitle) {
        // The base stores the binding component and root view and prepares to watch
        // _localFieldCount observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgPreview = bgPreview;
        this.bgSpinnerType = bgSpinnerType;
        this.btnDone = btnDone;
        this.rootLayout = rootLayout;
        this.guideLine = guideLine;
        this.imgBg = imgBg;
        this.imgPreview = imgPreview;
        this.lySelectType = lySelectType;
        this.seekBarAlpha = seekBarAlpha;
        this.spinnerType = spinnerType;
        this.toolbar = toolbar;
        this.tvAlphaPercent = tvAlphaPercent;
        this.tvAlphaTitle = tvAlphaTitle;
        this.tvTypeTitle = tvTypeTitle;
    }

    /**
     * When attachToRoot is true the inflated tree becomes a child of root; root may be null only
     * when attachToRoot is false.
     */
    @NonNull
    public static BackgroundSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BackgroundSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casting relies on the binding registered for R.layout.activity_background_setting being
        // this type; a different type would raise ClassCastException.
        return (BackgroundSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_background_setting, root, attachToRoot, component);
    }

    /**
     * No parent is given and nothing is attached, so the caller adds getRoot() where it belongs,
     * for example with setContentView.
     */
    @NonNull
    public static BackgroundSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BackgroundSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null for the parent means the root ConstraintLayout's layout_ attributes are not
        // resolved against any container.
        return (BackgroundSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_background_setting, null, false, component);
    }

    /**
     * Use on a view already inflated from R.layout.activity_background_setting; the argument
     * should be that layout's root.
     */
    public static BackgroundSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BackgroundSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is handed to ViewDataBinding.bind along with the layout id that picks the
        // binding class.
        return (BackgroundSettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_background_setting);
    }
}
