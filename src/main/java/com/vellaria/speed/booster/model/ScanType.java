/*
 * Integer codes 0 to 13, declared in an annotation so int values can be marked as scan types.
 */
package com.vellaria.speed.booster.model;

public @interface ScanType {

    int TYPE_0 = 0;
    int TYPE_1 = 1;
    int TYPE_2 = 2;
    int TYPE_3 = 3;
    int TYPE_4 = 4;
    int TYPE_5 = 5;
    int TYPE_6 = 6;
    int TYPE_7 = 7;
    int TYPE_8 = 8;
    int TYPE_9 = 9;
    int TYPE_10 = 10;

    int TYPE_11 = 11;

    int TYPE_12 = 12;

    int TYPE_13 = 13;

}
