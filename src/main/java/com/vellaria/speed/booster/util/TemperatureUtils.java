/*
 * Converts Celsius to Fahrenheit, e.g. 25 times 9 over 5 plus 32 gives 77.
 */
package com.vellaria.speed.booster.util;

public class TemperatureUtils {

    private TemperatureUtils() {
    }

    public static float celsiusToFahrenheit(float celsius) {
        return celsius * 9f / 5f + 32f;
    }
}
