/*
 * Integer codes that the cache item models return from clearType, held in an annotation so int
 * values can be marked with it.
 */
package com.vellaria.speed.booster.model;

public @interface CleanType {

    int NONE = -1;
    int ERROR = -2;
    int ZERO = 0;
    int ONE = 1;
    int TWO = 2;

    int TEN = 10;
    int TWENTY = 20;
    int TWENTY_ONE = 21;
    int TWENTY_TWO = 22;
    int TWENTY_THREE = 23;

}
