/*
 * Holds the views of the view_wizard_steps layout: two step layouts inside a ViewAnimator, the
 * next button, the check box and the start button. Every static inflate and bind method goes
 * through ViewDataBinding with R.layout.view_wizard_steps. The non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent() and call the deprecated ones. Those return whatever
 * binding object data binding creates for that layout, cast to this abstract type.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Two-step guide: step one with a next button, step two with a check box and a start button.
 */
public abstract class WizardStepsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout btnNext;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final CustomTextView btnStart;

    @NonNull
    public final LinearLayout lyStep1;

    @NonNull
    public final LinearLayout lyStep2;

    @NonNull
    public final ViewAnimator viewAnimator;

    protected WizardStepsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout btnNext
            , AppCompatCheckBox checkBox
            , CustomTextView btnStart
            , LinearLayout lyStep1
            , LinearLayout lyStep2
            , ViewAnimator viewAnimator) {
        // The superclass uses _localFieldCount to size its table of observed fields; the view
        // fields are then stored once and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.checkBox = checkBox;
        this.btnStart = btnStart;
        this.lyStep1 = lyStep1;
        this.lyStep2 = lyStep2;
        this.viewAnimator = viewAnimator;
    }

    @NonNull
    public static WizardStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WizardStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If the object built for this layout is not a WizardStepsBinding, the cast throws
        // ClassCastException.
        return (WizardStepsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_wizard_steps, root, attachToRoot, component);
    }

    @NonNull
    public static WizardStepsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WizardStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root is neither attached nor given layout parameters
        // from a parent.
        return (WizardStepsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_wizard_steps, null, false, component);
    }

    public static WizardStepsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WizardStepsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from view_wizard_steps instead of inflating a new one.
        return (WizardStepsBinding) ViewDataBinding.bind(component, view, R.layout.view_wizard_steps);
    }
}
