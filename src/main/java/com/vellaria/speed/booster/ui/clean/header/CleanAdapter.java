package com.vellaria.speed.booster.ui.clean.header;

import androidx.annotation.Nullable;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

/**
 * The expandable junk list: one CleanHeaderItem per category with its CleanChildItem rows. It sums
 * what is selected and collects the paths to delete.
 */
public class CleanAdapter extends FlexibleAdapter<IFlexible> {

    public interface SizeChangeListener {
        void onSizeChanged();
    }

    private final List<CleanHeaderItem> sections;
    private SizeChangeListener sizeChangeListener;

    public CleanAdapter(List<CleanHeaderItem> sections, @Nullable Object listeners) {
        super(new ArrayList<IFlexible>(sections), listeners);
        this.sections = sections;
        for (CleanHeaderItem section : sections) {
            section.setSelectionListener(() -> {
                // the header shows the new selection state of its rows
                notifyDataSetChanged();
                if (sizeChangeListener != null) {
                    sizeChangeListener.onSizeChanged();
                }
            });
        }
    }

    public void setSizeChangeListener(SizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }

    public long getSelectedSize() {
        long size = 0;
        for (CleanHeaderItem section : sections) {
            size += section.getSelectedSize();
        }
        return size;
    }

    /**
     * Everything the list can clean; the big-files section (MODE_FIXED) is not counted.
     */
    public long getRecommendedSize() {
        long size = 0;
        for (CleanHeaderItem section : sections) {
            size += section.getDisplaySize();
        }
        return size;
    }

    /**
     * The paths of the selected rows of every section.
     */
    public List<String> getSelectedFiles() {
        List<String> paths = new ArrayList<>();
        for (CleanHeaderItem section : sections) {
            List<CleanChildItem> children = section.getSubItems();
            if (children == null) {
                continue;
            }
            for (CleanChildItem child : children) {
                if (child.isSelected() && child.getCacheItem().filePaths() != null) {
                    paths.addAll(child.getCacheItem().filePaths());
                }
            }
        }
        return paths;
    }
}
