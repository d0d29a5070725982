/*
 * Singleton Rx Function that sorts a List in place with DataManager.sortList and returns that same
 * list. Its raw types mean a non-List input fails with ClassCastException inside apply.
 */
package com.vellaria.speed.booster.data;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListTransformer implements Function {
    public static final ListTransformer INSTANCE = new ListTransformer();

    private ListTransformer() {}

    @Override
    public final Object apply(Object it) throws Exception {
        List list = (List) it;
        DataManager.sortList(list);
        return list;
    }
}
