// Stand-in for the UMeng share SDK's UMWeb (com.umeng.socialize.media, not served): a web page card.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
