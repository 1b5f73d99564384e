// Stand-in for the satsna utils library (not served): string checks.
package com.satsna.utils.utils;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
