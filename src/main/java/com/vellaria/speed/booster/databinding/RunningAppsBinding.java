/*
 * Binds the memory-scan page layout: eleven view references fixed at construction plus one
 * bindable OnScanActionListener variable. The variable is written through the abstract setItem,
 * which the concrete subclass implements, or through setOnScanActionListener, which forwards to
 * it; getItem reads it back. The static inflate overloads load fragment_scan_memory and the bind
 * overloads wrap a view already inflated from that layout. Each casts the result to this type and
 * uses the default binding component unless one is passed in.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.memory.MemoryScanFragment.OnScanActionListener;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Phone boost scan page: running-app count and list, select-all icon and the boost button,
 * whose click goes to the OnScanActionListener.
 */
public abstract class RunningAppsBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView scanButton;

    @NonNull
    public final ImageView selectIcon;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomTextView runningAppsText;

    @NonNull
    public final CustomTextView sizeText;

    @NonNull
    public final CustomTextView noteText;

    @NonNull
    public final CustomTextView unitText;

    @NonNull
    public final CustomTextView titleText;

    /**
     * Holds the listener last passed to setItem or setOnScanActionListener. getItem returns this
     * field, and null is allowed.
     */
    @Bindable
    protected OnScanActionListener mItem;

    /**
     * The views arrive in this fixed parameter order and each is stored once in a final field. The
     * references therefore stay tied to the layout inflated for this binding.
     */
    protected RunningAppsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView scanButton
            , ImageView selectIcon
            , RelativeLayout headerLayout
            , LinearLayout bottomLayout
            , RecyclerView recyclerView
            , Toolbar toolbar
            , CustomTextView runningAppsText
            , CustomTextView sizeText
            , CustomTextView noteText
            , CustomTextView unitText
            , CustomTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scanButton = scanButton;
        this.selectIcon = selectIcon;
        this.headerLayout = headerLayout;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.runningAppsText = runningAppsText;
        this.sizeText = sizeText;
        this.noteText = noteText;
        this.unitText = unitText;
        this.titleText = titleText;
    }

    /**
     * Left to the concrete binding, which decides how a new listener reaches the views; the
     * parameter is nullable.
     */
    public abstract void setItem(@Nullable OnScanActionListener item);

    @Nullable
    public OnScanActionListener getItem() {
        return mItem;
    }

    /**
     * Same as setItem, under the name MemoryScanFragment calls.
     */
    public void setOnScanActionListener(@Nullable OnScanActionListener listener) {
        // Forwards unchanged, so both setter names write the same field and run the same subclass
        // logic.
        setItem(listener);
    }

    @NonNull
    public static RunningAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot true also adds the page to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RunningAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because fragment_scan_memory is bound to this class; inflateInternal
        // itself returns the base type.
        return (RunningAppsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan_memory, root, attachToRoot, component);
    }

    @NonNull
    public static RunningAppsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the page is detached and gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RunningAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RunningAppsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan_memory, null, false, component);
    }

    /**
     * Wraps an existing view from fragment_scan_memory, leaving the view hierarchy as it is.
     */
    public static RunningAppsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RunningAppsBinding bind(@NonNull View view, @Nullable Object component) {
        return (RunningAppsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_scan_memory);
    }
}
