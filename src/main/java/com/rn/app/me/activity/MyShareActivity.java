/*
 * Loads the share page into a ProgressWebView and turns the page's download requests into file
 * downloads. When the page starts a download, the listener derives a file name from the URL,
 * stores the URL and name in fields and shows a confirm dialog. Confirming runs downloadData,
 * which checks the storage permission and media state, then fetches the file with OkGo into
 * ConfigInfo.PIC_PATH and passes the saved file to ImageUtils.refreshMediaStore.
 */
package com.rn.app.me.activity;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.config.ConfigInfo;
import com.rn.app.view.ProgressWebView;
import com.rn.app.view.TitleBarView;
import com.satsna.utils.utils.ImageUtils;
import com.satsna.utils.utils.LogUtil;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的分享界面
 */
public class MyShareActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.pwv)
    ProgressWebView pwv;

    /**
     * Built once in initDialog and reused for every download prompt.
     */
    Dialog dialog;
    /**
     * downloadUrl and destFileName are set by the download listener just before the dialog opens,
     * and downloadData reads them after the user confirms.
     */
    String downloadUrl;
    String destFileName;
    /**
     * Null until the first confirmed download; downloadData creates it from the current
     * destFileName.
     */
    FileCallback fileCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_d63e3d, false);
        init();
        // The dialog must exist before the page can reach onDownloadStart, which calls
        // dialog.show().
        initDialog();
    }

    public void init() {

        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pwv.addProgressBar();
        pwv.setDownloadListener(new MyWebViewDownLoadListener());

        pwv.loadUrl("https://app.example/h5/myshare.html");
    }

    public void downloadData() {
        // The permission is only checked, not requested; without it the download is dropped with a
        // toast.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ToastUtils.show("下载失败,请授予读写权限");
            return;
        }
        if (fileCallBack == null) {
            // The callback writes the response body to PIC_PATH under the destFileName value
            // current when the callback is built.
            fileCallBack = new FileCallback(ConfigInfo.PIC_PATH, destFileName) {
                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                    LogUtil.e(tag, "progress=" + progress);
                }

                @Override
                public void onError(Response<File> response) {
                    LogUtil.e("下载失败");
                    ToastUtils.show("下载失败");
                    super.onError(response);
                }

                @Override
                public void onSuccess(Response<File> response) {
                    File file = response.body();
                    LogUtil.e(tag, "下载成功=文件大小=" + file.length());
                    ToastUtils.show("下载成功");
                    ImageUtils.refreshMediaStore(context, file);
                }
            };
        }
        // The download runs only while external storage is mounted; otherwise the user sees a
        // storage error toast.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            OkGo.<File>get(downloadUrl).tag(this).execute(fileCallBack);
        } else {
            ToastUtils.show("存储器异常");
        }
    }

    public void initDialog() {
        View.OnClickListener mListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_cancle only closes the dialog; tv_confirm closes it and starts the download
                // with the stored URL and name.
                switch (v.getId()) {
                    case R.id.tv_cancle:
                        dialog.dismiss();
                        break;
                    case R.id.tv_confirm:
                        dialog.dismiss();
                        downloadData();
                        break;
                }
            }
        };
        View view = getLayoutInflater().inflate(R.layout.item_download_dialog, null);
        view.findViewById(R.id.tv_confirm).setOnClickListener(mListener);
        view.findViewById(R.id.tv_cancle).setOnClickListener(mListener);
        dialog = new Dialog(context, R.style.dialog_transparent_close_false);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is 80% of the screen width, truncated to an int: a 1080-pixel screen gives 864.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8); //设置宽度
        lp.gravity = Gravity.CENTER;
    }

    /**
     * Receives download requests from the web view; the download itself waits until the user
     * confirms in the dialog.
     */
    class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            String fileName;
            LogUtil.e("MyWebViewDownLoadListener", "onDownloadStart=" + url);
            try {
                // Takes the text after the last slash as the name, so ".../img/a.png" gives
                // "a.png". A URL ending in a slash gives an empty string and falls back to the app
                // name. A URL without any slash keeps the whole URL, because lastIndexOf returns
                // -1.
                String lastSegment = url.substring(url.lastIndexOf("/") + 1);
                if (lastSegment == null || lastSegment.length() == 0) {
                    fileName = getResources().getString(R.string.app_name);
                } else {
                    fileName = lastSegment;
                }
            } catch (Exception e) {
                fileName = getResources().getString(R.string.app_name);
            }
            downloadUrl = url;
            destFileName = fileName;
            // the callback holds the target file name, so it must be rebuilt for each download
            fileCallBack = null;
            dialog.show();
        }
    }
}
