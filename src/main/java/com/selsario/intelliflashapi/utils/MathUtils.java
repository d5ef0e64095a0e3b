/*
 * Rounds a double to two decimals, e.g. 3.14159 becomes 3.14.
 */
package com.selsario.intelliflashapi.utils;

public class MathUtils {

    public static double roundDecimal(double x) {
        return Math.round( x * 100.0 ) / 100.0;
    }

}
