/*
 * Reports null, empty and whitespace-only strings as blank; for example, "  " gives true.
 */
package com.renviren.header.free.tools;

public class StringUtils {

    public static boolean isBlankorNull(String str) {
        if (null == str || str.trim().length() <= 0) {
            return true;
        } else {
            return false;
        }
    }
}
