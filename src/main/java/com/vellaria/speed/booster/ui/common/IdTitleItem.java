/*
 * Holds a list item for FlexibleAdapter that is identified by an id string. equals and hashCode
 * use only the id, so two items with the same id but different titles count as the same item. The
 * id must be non-null for either method to work.
 */
package com.vellaria.speed.booster.ui.common;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

public abstract class IdTitleItem<VH extends FlexibleViewHolder> extends AbstractFlexibleItem<VH> {
    protected String id;
    protected String title;

    public IdTitleItem(String id) {
        this.id = id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object object) {
        // Uses instanceof, so items of different subclasses that share an id also compare equal.
        if (object instanceof IdTitleItem) {
            IdTitleItem ti = (IdTitleItem) object;
            return id.equals(ti.id);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "id=" + id + ", title=" + title;
    }
}
