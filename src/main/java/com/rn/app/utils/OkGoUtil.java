/*
 * Adds the header to the common headers of the shared OkGo instance, so it applies to requests
 * made afterwards but not to ones already sent.
 */
package com.rn.app.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

public class OkGoUtil {

    /**
     * 添加公共请求头，之后的每个请求都会带上
     */
    public static void addHeader(String key, String value) {
        OkGo.getInstance().addCommonHeaders(new HttpHeaders(key, value));
    }
}
