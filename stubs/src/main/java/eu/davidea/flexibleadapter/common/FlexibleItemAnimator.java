package eu.davidea.flexibleadapter.common;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Stand-in for FlexibleAdapter 5's FlexibleItemAnimator: the item animator for FlexibleAdapter
 * lists (rows fade in and out, move and change), built on RecyclerView's DefaultItemAnimator.
 */
public class FlexibleItemAnimator extends DefaultItemAnimator {
}
