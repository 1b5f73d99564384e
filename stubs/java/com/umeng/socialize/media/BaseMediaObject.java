// Stand-in for the UMeng share SDK's BaseMediaObject (com.umeng.socialize.media, not served): what a share card shows.
package com.umeng.socialize.media;

public class BaseMediaObject {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
