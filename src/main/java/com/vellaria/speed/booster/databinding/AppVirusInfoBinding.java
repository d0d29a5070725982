/*
 * Abstract binding for the item_app_virus_info layout that exposes its icon, tag, name and
 * description views and holds the AppItem shown in them. The short bind and inflate overloads fill
 * in DataBindingUtil's default component and pass it to the overloads that take one. Those call
 * ViewDataBinding.bind or inflateInternal with this layout id and cast the result. A subclass
 * supplies setItem and the code that writes the item into the views.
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
import com.vellaria.speed.booster.model.AppItem;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class AppVirusInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView tag;
    @NonNull
    public final CustomTextView descriptionView;
    @NonNull
    public final CustomTextView nameView;
    /**
     * Holds the item last given to setItem, which may be null; getItem returns it and the subclass
     * reads it when it writes the views.
     */
    @Bindable
    protected AppItem mItem;

    /**
     * The views arrive already looked up from the inflated layout, so each final field is set
     * exactly once; _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected AppVirusInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView icon, ImageView tag, CustomTextView descriptionView, CustomTextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.tag = tag;
        this.descriptionView = descriptionView;
        this.nameView = nameView;
    }

    public static AppVirusInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(@Nullable AppItem item);

    @NonNull
    public static AppVirusInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppVirusInfoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppVirusInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view, and the cast
        // expects that binding to be this type.
        return (AppVirusInfoBinding) ViewDataBinding.bind(component, view, R.layout.item_app_virus_info);
    }

    @Nullable
    public AppItem getItem() {
        return mItem;
    }

    @Deprecated
    @NonNull
    public static AppVirusInfoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AppVirusInfoBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.item_app_virus_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AppVirusInfoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is returned on its own and
        // is not added to any ViewGroup.
        return (AppVirusInfoBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.item_app_virus_info, null, false, component);
    }
}
