// Stand-in for RxGalleryFinal (not served): there is no camera here. openCamera answers onCropCancel, or onCropSuccess
// with cropUri when a test has set it.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.net.Uri;

public class SimpleRxGalleryFinal {

    private static final SimpleRxGalleryFinal instance = new SimpleRxGalleryFinal();

    /** The cropped photo the camera answers with; null answers cancelled. */
    public static Uri cropUri;

    private RxGalleryFinalCropListener listener;

    public static SimpleRxGalleryFinal get() {
        return instance;
    }

    public SimpleRxGalleryFinal init(RxGalleryFinalCropListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * No camera opens in this stub; the listener hears at once, as cancelled when cropUri is null.
     */
    public void openCamera() {
        if (cropUri == null) {
            listener.onCropCancel();
        } else {
            listener.onCropSuccess(cropUri);
        }
    }

    public interface RxGalleryFinalCropListener {

        Activity getSimpleActivity();

        void onCropCancel();

        void onCropSuccess(Uri uri);

        void onCropError(String errorMessage);
    }
}
