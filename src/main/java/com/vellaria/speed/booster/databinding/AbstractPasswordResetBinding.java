/*
 * Holds non-null references to each view of the password reset layout, so callers reach the
 * question spinner, answer field and buttons directly. A subclass looks the views up and passes
 * them to the protected constructor. The static inflate and bind methods all go through
 * ViewDataBinding with R.layout.activity_password_reset and cast the result back to this type.
 * Each overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * calls its deprecated twin, so both paths reach the same internal call.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * App-lock security question page: question, answer, and save / reset / skip.
 */
public abstract class AbstractPasswordResetBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText answerEditText;

    @NonNull
    public final TextInputLayout answerInputLayout;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final CustomTextView btnReset;

    @NonNull
    public final CustomTextView btnSave;

    @NonNull
    public final CustomTextView btnSkip;

    @NonNull
    public final ImageView imgPattern;

    @NonNull
    public final View line;

    @NonNull
    public final AppCompatSpinner questionSpinner;

    @NonNull
    public final CustomTextView titleAnswer;

    @NonNull
    public final CustomTextView titleQuestion;

    @NonNull
    public final CustomTextView tvTip;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Views arrive already found and in this parameter order; the base class keeps the component
     * and root, and _localFieldCount is the number of observable fields it will track.
     */
    protected AbstractPasswordResetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextInputEditText answerEditText
            , TextInputLayout answerInputLayout
            , ImageView btnBack
            , CustomTextView btnReset
            , CustomTextView btnSave
            , CustomTextView btnSkip
            , ImageView imgPattern
            , View line
            , AppCompatSpinner questionSpinner
            , CustomTextView titleAnswer
            , CustomTextView titleQuestion
            , CustomTextView tvTip
            , CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerEditText = answerEditText;
        this.answerInputLayout = answerInputLayout;
        this.btnBack = btnBack;
        this.btnReset = btnReset;
        this.btnSave = btnSave;
        this.btnSkip = btnSkip;
        this.imgPattern = imgPattern;
        this.line = line;
        this.questionSpinner = questionSpinner;
        this.titleAnswer = titleAnswer;
        this.titleQuestion = titleQuestion;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot true the new hierarchy is added to root; with root null the root element's
     * layout_ attributes have no parent to be resolved against.
     */
    @NonNull
    public static AbstractPasswordResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractPasswordResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while the binding for R.layout.activity_password_reset is this class
        // or a subclass; any other type throws ClassCastException here.
        return (AbstractPasswordResetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_password_reset, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static AbstractPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractPasswordResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AbstractPasswordResetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_password_reset, null, false, component);
    }

    /**
     * Wraps a hierarchy already inflated from R.layout.activity_password_reset; pass that layout's
     * root view.
     */
    public static AbstractPasswordResetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractPasswordResetBinding bind(@NonNull View view, @Nullable Object component) {
        return (AbstractPasswordResetBinding) ViewDataBinding.bind(component, view, R.layout.activity_password_reset);
    }
}
