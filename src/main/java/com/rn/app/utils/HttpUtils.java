/*
 * A path starting with http, https included, is returned as is; any other path is appended to
 * ServerApiConfig.BASE with no separator added.
 */
package com.rn.app.utils;

import com.rn.app.config.ServerApiConfig;

public class HttpUtils {

    /**
     * 服务器返回的图片相对路径拼成完整地址，完整地址原样返回
     */
    public static String getHttpImg(String path) {
        if (path.startsWith("http")) {
            return path;
        }
        return ServerApiConfig.BASE + path;
    }
}
