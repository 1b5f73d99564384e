// Stand-in for the satsna utils library (not served): lets the media store (the gallery) know of a saved file.
package com.satsna.utils.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class ImageUtils {

    public static void refreshMediaStore(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
