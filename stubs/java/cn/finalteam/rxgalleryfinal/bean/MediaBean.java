// Stand-in for RxGalleryFinal (not served): a picked picture.
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {

    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
