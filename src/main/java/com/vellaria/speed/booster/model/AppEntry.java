package com.vellaria.speed.booster.model;

/**
 * Anything that stands for one installed app.
 */
public interface AppEntry {

    String getPackageName();
}
