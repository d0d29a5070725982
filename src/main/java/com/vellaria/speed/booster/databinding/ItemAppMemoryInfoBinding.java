/*
 * The four final views are filled by a concrete subclass through the protected constructor. The
 * static factories inflate or bind R.layout.item_app_memory_info via ViewDataBinding, using the
 * default component unless a deprecated overload passes one. The memoryInfo variable is written
 * only by the abstract setMemoryInfo that each concrete binding implements, and getMemoryInfo
 * returns the stored field as is.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.model.RunningAppInfo;
import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Row binding for item_app_memory_info, exposing two icons, two texts and a bindable RunningAppInfo.
 */
public abstract class ItemAppMemoryInfoBinding extends ViewDataBinding {

    @NonNull

    public final ImageView iconFirst;

    @NonNull

    public final ImageView iconSecond;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomTextView valueText;

    /**
     * Null until setMemoryInfo runs; after that it keeps its last value until the setter is called
     * again.
     */
    @Bindable

    protected RunningAppInfo memoryInfo;

    /**
     * Two ImageViews and two CustomTextViews are passed by position, so swapping either pair
     * compiles but crosses the views.
     */
    protected ItemAppMemoryInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView iconFirst, ImageView iconSecond, CustomTextView titleText, CustomTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @NonNull
    public static ItemAppMemoryInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the parent only supplies layout parameters and the caller
        // adds the root later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAppMemoryInfoBinding bind(@NonNull View view) {
        // Wraps the views of an existing item_app_memory_info root instead of inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAppMemoryInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_app_memory_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAppMemoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAppMemoryInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Parentless inflation, so the row root gets no layout parameters from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_app_memory_info, null, false, component);
    }

    @Deprecated
    public static ItemAppMemoryInfoBinding bind(@NonNull View view,
                                                @Nullable Object component) {
        return ViewDataBinding.bind(component, view, R.layout.item_app_memory_info);
    }

    @Nullable
    public RunningAppInfo getMemoryInfo() {
        // Returns null before any setMemoryInfo call.
        return memoryInfo;
    }

    public abstract void setMemoryInfo(@Nullable RunningAppInfo memoryInfo);
}
