// Stand-in for the satsna utils library (not served): list checks.
package com.satsna.utils.utils;

import java.util.List;

public class ListUtil {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
