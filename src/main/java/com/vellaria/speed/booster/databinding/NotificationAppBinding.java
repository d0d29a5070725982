/*
 * Abstract binding for the item_notification_app layout that exposes its icon, tag and name views
 * and holds an InstalledAppModel item. The short bind and inflate overloads fill in
 * DataBindingUtil's default component and pass it to the overloads that take one. Those call
 * ViewDataBinding.bind or inflateInternal with this layout id and cast the result. A subclass
 * supplies setItem.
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
import com.vellaria.speed.booster.model.InstalledAppModel;
import com.vellaria.speed.booster.view.CustomTextView;

public abstract class NotificationAppBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView tag;
    @NonNull
    public final CustomTextView nameView;
    /**
     * Holds the model last passed to setItem, which may be null; getItem returns it as is.
     */
    @Bindable
    protected InstalledAppModel mItem;

    /**
     * The views arrive already looked up from the inflated layout, so each final field is set once
     * here; _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected NotificationAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView icon, ImageView tag, CustomTextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.tag = tag;
        this.nameView = nameView;
    }

    public static NotificationAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(@Nullable InstalledAppModel item);

    @NonNull
    public static NotificationAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationAppBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationAppBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view, and the cast
        // expects that binding to be this type.
        return (NotificationAppBinding) ViewDataBinding.bind(component, view, R.layout.item_notification_app);
    }

    @Nullable
    public InstalledAppModel getItem() {
        return mItem;
    }

    @Deprecated
    @NonNull
    public static NotificationAppBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NotificationAppBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.item_notification_app, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NotificationAppBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is returned on its own and
        // is not added to any ViewGroup.
        return (NotificationAppBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.item_notification_app, null, false, component);
    }
}
