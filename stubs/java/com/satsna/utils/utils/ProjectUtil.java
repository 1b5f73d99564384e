// Stand-in for the satsna utils library (not served): null-to-default for texts.
package com.satsna.utils.utils;

public class ProjectUtil {

    public static String ifNUll(String str) {
        return ifNUll(str, "");
    }

    public static String ifNUll(String str, String defaultStr) {
        return str == null ? defaultStr : str;
    }
}
