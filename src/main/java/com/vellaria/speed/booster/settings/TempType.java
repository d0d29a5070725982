/*
 * Annotation for int temperature modes; UNSET (-1) means nothing is stored.
 */
package com.vellaria.speed.booster.settings;

public @interface TempType {

    int UNSET = -1;
    int MODE_ZERO = 0;
    int MODE_ONE = 1;
}
