package com.vellaria.speed.booster.data;

import java.util.Collections;
import java.util.List;

/**
 * List helpers for the loaders.
 */
public final class DataManager {

    private DataManager() {
    }

    /**
     * Sorts the list in place by the items' natural order (the app models are Comparable).
     */
    @SuppressWarnings("unchecked")
    public static void sortList(List list) {
        if (list != null) {
            Collections.sort(list);
        }
    }
}
