// Stand-in for the UMeng share SDK's UMMin (com.umeng.socialize.media, not served): a WeChat mini program card; the
// url is the web page for clients that cannot open mini programs.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
