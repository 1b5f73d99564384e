// Stand-in for OkGo 3's Request (library not served): sends the request through OkHttp with the common headers and the
// tag, and delivers the converted answer to the callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {

    protected final String url;
    private Object tag;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Sets the method and body of the request. */
    protected abstract okhttp3.Request.Builder generateRequest(okhttp3.Request.Builder builder);

    public void execute(final AbsCallback<T> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> header : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        OkGo.getInstance().getOkHttpClient().newCall(generateRequest(builder).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 被取消的请求不再回调
                if (!call.isCanceled()) deliver(callback, false, new Response<T>(null, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    deliver(callback, false, new Response<T>(null, response.message()));
                    return;
                }
                try {
                    deliver(callback, true, new Response<>(callback.convertResponse(response), response.message()));
                } catch (Throwable e) {
                    // The Throwable is dropped here, while OkGo's error Response keeps it for
                    // getException().
                    deliver(callback, false, new Response<T>(null, response.message()));
                }
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, final boolean success, final Response<T> response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) callback.onSuccess(response);
                else callback.onError(response);
            }
        });
    }
}
