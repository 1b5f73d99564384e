/*
 * Builds download and picture folder paths under an rn folder in external storage, computed once
 * at class load, plus a mutable debugClass string.
 */
package com.rn.app.config;

import android.os.Environment;

public class ConfigInfo {

    private static final String ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/rn/";
    //安装包下载目录
    public static final String DOWNLOAD_PATH = ROOT_PATH + "download/";
    //保存图片目录
    public static final String PIC_PATH = ROOT_PATH + "picture/";
    //调试时启动页直接打开的界面类名，为空则正常启动
    public static String debugClass = "";
}
