/*
 * Two int codes for a selection mode: 0 for off and 1 for on.
 */
package com.vellaria.speed.booster.model;

public @interface SelectMode {

    int OFF = 0;
    int ON = 1;
}
