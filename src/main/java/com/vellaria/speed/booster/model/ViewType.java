/*
 * Three int codes, 0 to 2, held in an annotation for marking view types.
 */
package com.vellaria.speed.booster.model;

/**
 * 定义ViewType
 */
public @interface ViewType {

    int VIEW_0 = 0;
    int VIEW_1 = 1;
    int VIEW_2 = 2;

}
