/*
 * Abstract FrameLayout base for ad views that holds a layout resource ID and an AdSlotModel for
 * subclasses to read; the ID is fixed at construction, while the model can be replaced later.
 */
package com.vellaria.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.vellaria.ad.model.AdSlotModel;

public abstract class NativeBaseView extends FrameLayout {
    @LayoutRes
    protected final int layoutID;
    protected AdSlotModel slotModel;

    public NativeBaseView(Context context, int layoutID, AdSlotModel slotModel){
        super(context);
        this.layoutID = layoutID;
        this.slotModel = slotModel;
    }

    /**
     * Replaces the slot model after construction; layoutID stays as given to the constructor.
     */
    public void setSlodModel(AdSlotModel slodModel) {
        this.slotModel = slodModel;
    }
}
