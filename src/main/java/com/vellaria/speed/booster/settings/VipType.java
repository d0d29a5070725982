/*
 * Annotation for int VIP levels; LEVEL_0, the stored default, means not VIP.
 */
package com.vellaria.speed.booster.settings;

public @interface VipType {

    int LEVEL_0 = 0;
    int LEVEL_1 = 1;
    int LEVEL_2 = 2;
}
