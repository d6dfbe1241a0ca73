/*
 * Treats null, empty and whitespace-only strings alike as blank.
 */
package com.renviren.header.tools;

public class StringUtils {
    public static boolean isBlankorNull(String str) {
        return str == null || str.trim().length() <= 0;
    }
}
