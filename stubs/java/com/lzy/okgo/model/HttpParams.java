// Stand-in for OkGo 3's HttpParams (library not served): form values and files of a request.
package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;

public class HttpParams {

    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    /** As in OkGo, a null value is not put. */
    public void put(String key, String value, boolean... isReplace) {
        // isReplace is ignored here, while OkGo appends rather than replaces when it is false.
        if (value != null) urlParamsMap.put(key, value);
    }

    public void put(String key, int value, boolean... isReplace) {
        urlParamsMap.put(key, String.valueOf(value));
    }

    public void put(String key, double value, boolean... isReplace) {
        urlParamsMap.put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        fileParamsMap.put(key, file);
    }
}
