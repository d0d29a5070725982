/*
 * Abstract binding for R.layout.dialog_accessibility_tip, with four CustomTextView references and
 * one bindable TipActionListener. A generated subclass passes the views to the protected
 * constructor and implements setListener, and getListener returns the stored field. The inflate
 * and bind overloads delegate to ViewDataBinding with this layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given, and cast the result.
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
import com.vellaria.speed.booster.ui.common.AccessibilityTipDialog.TipActionListener;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Dialog that explains why the accessibility service is needed.
 */
public abstract class DialogAccessibilityTipBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomTextView messageText;

    @NonNull
    public final CustomTextView cancelButton;

    @NonNull
    public final CustomTextView confirmButton;

    /**
     * The field is null until setListener runs; getListener returns it as is, null included.
     */
    @Bindable
    protected TipActionListener listener;

    /**
     * The four views are taken by position, so a subclass that passed them in another order would
     * swap, for example, the cancel and confirm views without a compile error.
     */
    protected DialogAccessibilityTipBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView titleText
            , CustomTextView messageText
            , CustomTextView cancelButton
            , CustomTextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    /**
     * The method is abstract: storing the listener and any rebind are left to the implementing
     * class.
     */
    public abstract void setListener(@Nullable TipActionListener listener);

    @Nullable
    public TipActionListener getListener() {
        return listener;
    }

    @NonNull
    public static DialogAccessibilityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // In the three-argument form, attachToRoot true attaches the inflated dialog layout to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAccessibilityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogAccessibilityTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_accessibility_tip, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAccessibilityTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAccessibilityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller places the returned root view
        // itself.
        return (DialogAccessibilityTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_accessibility_tip, null, false, component);
    }

    public static DialogAccessibilityTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAccessibilityTipBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view inflated from dialog_accessibility_tip; the cast assumes that layout.
        return (DialogAccessibilityTipBinding) ViewDataBinding.bind(component, view, R.layout.dialog_accessibility_tip);
    }
}
