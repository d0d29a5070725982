package com.vellaria.speed.booster.ui.cleanphoto.grid;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * A flexible item identified by a string id: two items with the same id are equal.
 */
public abstract class BaseFlexibleItem<VH extends FlexibleViewHolder> extends AbstractFlexibleItem<VH> {

    protected final String id;

    public BaseFlexibleItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BaseFlexibleItem) {
            return id.equals(((BaseFlexibleItem) o).id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
