/*
 * Shows the installed version and lets the user check for, download and install a newer APK. On
 * creation the screen fills in the installed version name, asks the server whether a newer version
 * code exists to set the status texts, and builds the upgrade, progress and failure dialogs.
 * Tapping tv_off repeats the server query; when the reported code is higher, the upgrade dialog
 * opens, and confirming it downloads the APK with OkGo. The download's signature and package name
 * are then checked against the installed app before the system installer is launched and the
 * process exits. The query and download callbacks share loadPath and the dialog fields, so
 * initUpgradeDialog must run before any response arrives.
 */
package com.rn.app.me.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.utils.APKVersionCodeUtils;
import com.rn.app.view.TitleBarView;
import com.rn.app.config.ConfigInfo;
import com.rn.app.config.ServerApiConfig;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;

import java.io.File;
import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;

public class VersionUpgradeActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_off)
    TextView tv_off;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_narrate)
    TextView tv_narrate;
    /**
     * Not bound by ButterKnife: it is taken from the upgrade dialog's layout in initUpgradeDialog
     * and stays null until that method has run.
     */
    TextView tv_version_of;
    private TextView tv_explain;
    private Dialog upgradeAppDialog;
    private MaterialDialog dialogDownload, failDialog;
    /**
     * Both callbacks are built on the first call of their method and reused for every later
     * request.
     */
    private StringCallback versionCallback, referCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_upgrade);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        init();
        // getRefer only touches views bound above, so it can start before the dialogs exist; the
        // asynchronous response normally arrives after initUpgradeDialog has run anyway.
        getRefer();
        initUpgradeDialog();
    }
    public void init(){
        // Shows the installed version name with an "Android " prefix.
        tv_number.setText("Android "+ APKVersionCodeUtils.getVerName(context));
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVersion();
            }
        });
    }
    public void getRefer() {
        if (referCallback == null) {
            referCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response.body());
                    if (jsonObject == null) {
                        return;
                    }
                    com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                    if (data == null) {
                        return;
                    }
                    // getIntValue yields 0 when the key is absent, so a missing code never counts
                    // as newer. For example, a server code of 12 against an installed 11 selects
                    // the first branch; 11 against 11 selects the else branch.
                    int versionCode = data.getIntValue("versionCode");
                    int mVersionCode = APKVersionCodeUtils.getVersionCode(context);
                    if(versionCode>mVersionCode){
                        tv_off.setText("开启");
                        tv_narrate.setText("有新的版本了 。");
                    }else {
                        tv_off.setText("关闭");
                        tv_narrate.setText("您的软件是最新版本 。");
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    LogUtil.e(context, "enter onFailure");
                    super.onError(response);
                }
            };
        }
        // Tagging with the activity lets OkGo requests be cancelled by tag; getVersion posts to
        // the same endpoint.
        OkGo.<String>post(ServerApiConfig.BASE + "androidVersion/getAndroidVersion?sign=0")
                .tag(this)
                .execute(referCallback);
    }
    public void getVersion() {
        if (versionCallback == null) {
            versionCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response.body());
                    if (jsonObject == null) {
                        return;
                    }
                    // Falls back to 1 when the package lookup fails, so any server code above 1
                    // would still count as newer.
                    int versionCode = 1;
                    try {
                        PackageManager packageManager = context.getPackageManager();
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                        versionCode = packageInfo.versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtil.e("enter catch", e.getMessage());
                        e.printStackTrace();
                    }
                    com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                    if (data == null) {
                        return;
                    }
                    // The title is set before this check, so a stopUpgrade of 0 still updates the
                    // dialog text but returns before the dialog is shown.
                    int stopUpgrade = data.getIntValue("stopUpgrade");
                    String versionName = data.getString("versionName");
                    tv_version_of.setText("发现新版本 V"+versionName);
                    if (stopUpgrade == 0) {
                        LogUtil.e(tag, "停止更新");
                        return;
                    }
                    String updateMessage = data.getString("updateMessage");
                    // An empty message leaves the explanation text from the layout in place.
                    if (!StringUtil.isEmpty(updateMessage)) {
                        tv_explain.setText(updateMessage);
                    }
                    // Kept for downloadData, which builds its GET request from this value; it
                    // stays null until a response gets this far.
                    loadPath = data.getString("downloadPath");
                    int newVersionCode = data.getIntValue("versionCode");
                    // Only a strictly greater code opens the dialog: 12 over 11 shows it, while 11
                    // over 11 does nothing.
                    if (newVersionCode > versionCode) {
                        upgradeAppDialog.show();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    LogUtil.e(context, "enter onFailure");
                    super.onError(response);
                }
            };
        }
        OkGo.<String>post(ServerApiConfig.BASE + "androidVersion/getAndroidVersion?sign=0")
                .tag(this)
                .execute(versionCallback);
    }

    /**
     * 升级APP
     */
    private void initUpgradeDialog() {
        // Consumes only the first Back event (repeat count 0), so Back does not close the dialogs
        // it is attached to.
        DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        };

        View.OnClickListener viewClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Cancel just closes the dialog; upgrade closes it, shows the progress dialog
                    // and starts the download.
                    case R.id.img_cancle:
                    {
                        upgradeAppDialog.dismiss();
                        break;
                    }
                    case R.id.bt_upgrade:
                    {
                        upgradeAppDialog.dismiss();
                        dialogDownload.show();
                        downloadData();
                        break;
                    }
                }
            }
        };
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_upgrade_app, null);
        View img_cancle = view.findViewById(R.id.img_cancle);
        img_cancle.setOnClickListener(viewClickListener);
        View bt_upgrade = view.findViewById(R.id.bt_upgrade);
        bt_upgrade.setOnClickListener(viewClickListener);
        tv_version_of = view.findViewById(R.id.tv_version_of);
        tv_explain = view.findViewById(R.id.tv_explain);
        upgradeAppDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        upgradeAppDialog.setContentView(view);
        // Width is 90% of the screen width, e.g. 1080 px gives 972 px; height wraps the content.
        WindowManager.LayoutParams attributes = upgradeAppDialog.getWindow().getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth();
        attributes.width = (int) (screenWidth * 0.9);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Determinate progress with a maximum of 100; with autoDismiss off, the positive button
        // only shows a toast and the dialog stays until the code dismisses it.
        dialogDownload = new MaterialDialog.Builder(context)
                .title("更新")
                .content("更新中,请稍等...")
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .contentGravity(GravityEnum.CENTER)
                .progress(false, 100, true)
                .positiveText("确定")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (which == DialogAction.POSITIVE) {
                            ToastUtils.show("更新中,请稍等");
                        }
                    }
                })
                .build();
        // Retry dismisses and calls getVersion, so the version is queried again and the upgrade
        // dialog can reappear; cancel exits the app.
        failDialog = new MaterialDialog.Builder(context)
                .title("失败")
                .content("亲,失败了......")
                .contentGravity(GravityEnum.CENTER)
                .positiveText("重试")
                .negativeText("取消")
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        if (which == DialogAction.POSITIVE) {
                            getVersion();
                        } else {
                            exitApp();
                        }
                    }
                })
                .build();
        dialogDownload.setOnKeyListener(keyListener);
        failDialog.setOnKeyListener(keyListener);
    }

    FileCallback fileCallBack;

    public void downloadData() {
        // Without write permission, the download fails at once and the failure dialog is shown
        // instead.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            dialogDownload.dismiss();
            failDialog.setContent("下载失败,请授予读写权限");
            failDialog.show();
            return;
        }
        if (fileCallBack == null) {
            // Saves to ConfigInfo.DOWNLOAD_PATH as app.apk, so each download uses the same file
            // name.
            fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH, "app.apk") {
                @Override
                public void onSuccess(Response<File> response) {
                    File file = response.body();
                    // A missing file, or one whose signature or package differs from the installed
                    // app, is deleted and treated as a failed download.
                    if (file == null || !isSignedAsInstalledApp(file)) {
                        if (file != null) {
                            file.delete();
                        }
                        ToastUtils.show("下载失败");
                        dialogDownload.setContent("下载失败");
                        dialogDownload.dismiss();
                        failDialog.setContent("下载失败...");
                        failDialog.show();
                        return;
                    }
                    ToastUtils.show("下载成功");
                    dialogDownload.setContent("下载成功");
                    dialogDownload.dismiss();
                    Intent intent = new Intent();
                    Uri uri;
                    // From Android 7.0 (API 24) a content URI from the FileProvider authority is
                    // used, and the installer is granted read access to it; older versions use a
                    // plain file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(context, "com.rn.app.fileProvider", file);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    // setFlags above replaces all flags, so NEW_TASK is added afterwards to keep
                    // the read grant.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    startActivity(intent);
                    // The process is ended right after the installer is started.
                    exitApp();
                }

                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                    dialogDownload.setContent("下载中,请稍后...");
                    LogUtil.e(tag,"progress="+progress);
                    // Converts the 0–1 fraction to a percentage, e.g. 0.375 becomes 37 after
                    // truncation.
                    dialogDownload.setProgress((int) (progress.fraction * 100));
                }

                @Override
                public void onError(Response<File> response) {
                    LogUtil.e("下载失败");
                    ToastUtils.show("下载失败");
                    dialogDownload.setContent("下载失败");
                    dialogDownload.dismiss();
                    failDialog.setContent("下载失败...");
                    failDialog.show();
                    super.onError(response);
                }
            };
        }


        // The request only starts when external storage is mounted; otherwise the progress dialog
        // closes after a toast.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            OkGo.<File>get(loadPath).tag(this).execute(fileCallBack);
        } else {
            ToastUtils.show("存储器异常");
            dialogDownload.dismiss();
        }

    }

    /**
     * Returns true only when the archive parses, both apps have at least one signature, the
     * package names match and the signature arrays are equal; any lookup failure returns false.
     */
    private boolean isSignedAsInstalledApp(File file) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Either signature set being missing or empty, or an archive that cannot be parsed,
            // counts as unverified.
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            if (!context.getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            // Arrays.equals compares element by element, so both the count and the order of the
            // signatures must match.
            return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Finishes the activity and then ends the process.
     */
    private void exitApp() {
        finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Download URL from the last version response; read by downloadData.
     */
    String loadPath;
}
