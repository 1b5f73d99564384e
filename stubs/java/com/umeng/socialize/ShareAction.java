// Stand-in for the UMeng share SDK's ShareAction (com.umeng.socialize, not served): open() shows a plain dialog
// listing the platforms and tells the board listener which one was tapped; share() opens nothing and answers
// onCancel, unless a test has set the next answer with setNextShareSuccess or setNextShareError.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private static boolean nextShareSuccess;
    private static Throwable nextShareError;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private ShareBoardlistener boardListener;
    private UMShareListener listener;

    /** For tests: the next share() answers onResult. */
    public static void setNextShareSuccess() {
        nextShareSuccess = true;
    }

    /** For tests: the next share() answers onError with this error. */
    public static void setNextShareError(Throwable t) {
        nextShareError = t;
    }

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * Text and media are dropped, unlike the UMeng SDK, which sends them as the shared content.
     */
    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener boardListener) {
        this.boardListener = boardListener;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open(ShareBoardConfig config) {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = displayList[i].toSnsPlatform().mShowWord;
        }
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SnsPlatform snsPlatform = displayList[which].toSnsPlatform();
                        boardListener.onclick(snsPlatform, snsPlatform.mPlatform);
                    }
                })
                .setNegativeButton(config.getCancelButtonText(), null)
                .show();
    }

    public void share() {
        boolean success = nextShareSuccess;
        Throwable error = nextShareError;
        nextShareSuccess = false;
        nextShareError = null;
        listener.onStart(platform);
        if (error != null) {
            listener.onError(platform, error);
        } else if (success) {
            listener.onResult(platform);
        } else {
            listener.onCancel(platform);
        }
    }
}
