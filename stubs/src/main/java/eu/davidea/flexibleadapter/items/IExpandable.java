package eu.davidea.flexibleadapter.items;

import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

/**
 * Stand-in for FlexibleAdapter 5's IExpandable: an item whose sub items the adapter shows below it
 * while it is expanded.
 */
public interface IExpandable<VH extends ExpandableViewHolder, S extends IFlexible> extends IFlexible<VH> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    /**
     * 0 for a top-level expandable item, one more for each nesting level.
     */
    int getExpansionLevel();

    List<S> getSubItems();
}
