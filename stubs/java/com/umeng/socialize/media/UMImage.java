// Stand-in for the UMeng share SDK's UMImage (com.umeng.socialize.media, not served): a card's picture, from a URL
// or a resource; nothing is loaded, as no share leaves the device.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
