package com.vellaria.speed.booster.databinding;

import android.view.View;
import android.widget.ImageView;

import com.vellaria.speed.booster.view.CustomTextView;

/**
 * The base CpuRunningAppItemBindingImpl extends: the item_cpu_running_app binding (CpuRunningAppItemBinding)
 * under the name CpuRunningAppItemBindingImpl uses. It adds nothing.
 */
public abstract class AbstractAppItemBinding extends CpuRunningAppItemBinding {

    protected AbstractAppItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivAppIcon
            , ImageView ivCheck
            , CustomTextView tvAppName) {
        super(_bindingComponent, _root, _localFieldCount, ivAppIcon, ivCheck, tvAppName);
    }
}
