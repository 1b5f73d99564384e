// Stand-in for the satsna utils library (not served): the images Picasso shows while loading and on failure.
package com.satsna.utils.picasso;

public class PicassoUtil {

    public static int placeholder = android.R.drawable.ic_menu_gallery;
    public static int error = android.R.drawable.ic_menu_report_image;
}
