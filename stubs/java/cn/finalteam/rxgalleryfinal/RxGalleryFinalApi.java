// Stand-in for RxGalleryFinal (not served): there is no gallery here. The picker answers nothing (as when the user backs
// out), or the picture at imagePath when a test has set it.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import java.util.Collections;

public class RxGalleryFinalApi {

    /** The picture the gallery answers with; null answers nothing. */
    public static String imagePath;

    /**
     * No gallery opens in this stub; it answers at once with imagePath, or never if that is null.
     */
    public static void openMultiSelectImage(Context context, int maxSize,
                                            RxBusResultDisposable<ImageMultipleResultEvent> rxBusResultDisposable) {
        if (imagePath == null) return;
        MediaBean mediaBean = new MediaBean();
        mediaBean.setOriginalPath(imagePath);
        rxBusResultDisposable.onNext(new ImageMultipleResultEvent(Collections.singletonList(mediaBean)));
    }
}
