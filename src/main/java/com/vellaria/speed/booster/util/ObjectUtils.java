/*
 * Null-safe object equality under two names; isEqual delegates to equals.
 */
package com.vellaria.speed.booster.util;

public class ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * Null-safe equality: both null, or a.equals(b).
     */
    public static boolean equals(Object a, Object b) {
        // Same reference returns true first, covering two nulls.
        return (a == b) || (a != null && a.equals(b));
    }

    public static boolean isEqual(Object a, Object b) {
        return equals(a, b);
    }
}
