// Stand-in for the UMeng share SDK's SnsPlatform (com.umeng.socialize.shareboard, not served): one share board entry.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public String mShowWord;
    public SHARE_MEDIA mPlatform;
}
