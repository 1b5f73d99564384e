// Stand-in for the UMeng share SDK's UMShareAPI (com.umeng.socialize, not served): there is no WeChat here, so a
// request for the user's profile (WeChat login) answers onCancel, unless a test has set the next answer with
// setNextAuthComplete or setNextAuthError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    private static Map<String, String> nextAuthData;
    private static Throwable nextAuthError;

    /** For tests: the next getPlatformInfo completes with these data (openid, unionid, name, iconurl ...). */
    public static void setNextAuthComplete(Map<String, String> data) {
        nextAuthData = data;
    }

    /** For tests: the next getPlatformInfo fails with this error. */
    public static void setNextAuthError(Throwable t) {
        nextAuthError = t;
    }

    public static UMShareAPI get(Context context) {
        // A new instance on each call, where the SDK keeps one; the queued answers are static, so
        // they still reach whichever instance asks next.
        return new UMShareAPI();
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = nextAuthData;
        Throwable error = nextAuthError;
        nextAuthData = null;
        nextAuthError = null;
        listener.onStart(platform);
        if (error != null) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, error);
        } else if (data != null) {
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
        } else {
            listener.onCancel(platform, UMAuthListener.ACTION_GET_PROFILE);
        }
    }

    public void release() {
    }
}
