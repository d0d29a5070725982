/*
 * Abstract binding for the install-APK clean fragment layout. It exposes nine views as final
 * fields and one bindable InstallApkCleanListener variable, apkItem. The static inflate and bind
 * factories resolve R.layout.fragment_install_apk_clean through ViewDataBinding. Writing apkItem
 * is left to the abstract setApkItem, so a concrete subclass decides how a new value leads to a
 * rebind; getApkItem only reads the stored field.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.main.InstallApkCleanFragment.InstallApkCleanListener;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class FragmentInstallApkCleanBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox apkCheckBox;

    @NonNull

    public final ImageView iconFirst;

    @NonNull

    public final ImageView iconSecond;

    @NonNull

    public final LinearLayout layoutFirst;

    @NonNull

    public final LinearLayout layoutSecond;

    @NonNull

    public final LinearLayout layoutThird;

    @NonNull

    public final FrameLayout frameContainer;

    @NonNull

    public final CustomTextView textFirst;

    @NonNull

    public final CustomTextView textSecond;

    @Bindable

    protected InstallApkCleanListener apkItem;

    /**
     * The three LinearLayouts, two ImageViews and two CustomTextViews are passed by position, so
     * swapping same-typed parameters compiles but wires the wrong views.
     */
    protected FragmentInstallApkCleanBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatCheckBox apkCheckBox, ImageView iconFirst, ImageView iconSecond, LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird, FrameLayout frameContainer, CustomTextView textFirst, CustomTextView textSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apkCheckBox = apkCheckBox;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.frameContainer = frameContainer;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @NonNull
    public static FragmentInstallApkCleanBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, the parent only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInstallApkCleanBinding bind(@NonNull View view) {
        // Wraps an already inflated fragment_install_apk_clean root instead of inflating new
        // views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInstallApkCleanBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_install_apk_clean, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInstallApkCleanBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation, so the result has no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInstallApkCleanBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // Passes a null parent and false, so the caller must attach the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_install_apk_clean, null, false, component);
    }

    @Deprecated
    public static FragmentInstallApkCleanBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        return ViewDataBinding.bind(component, view, R.layout.fragment_install_apk_clean);
    }

    @Nullable
    public InstallApkCleanListener getApkItem() {
        // Returns null until something is stored in apkItem, so callers must check before using
        // the listener.
        return apkItem;
    }

    /**
     * Abstract, so each concrete binding decides how storing a new listener marks the layout for
     * rebinding; getApkItem returns only what that implementation writes to apkItem.
     */
    public abstract void setApkItem(@Nullable InstallApkCleanListener apkItem);
}
