/*
 * Checks the server for a newer app version as soon as the screen opens, and drives the upgrade,
 * progress and failure dialogs around that check. onCreate builds the dialogs, then checkVersion
 * posts to the version endpoint. Its shared StringCallback compares the returned versionCode with
 * the installed one. It then either shows the progress dialog and calls downloadData, or shows the
 * upgrade prompt once per new version code, remembered in sp. downloadData needs write-storage
 * permission and otherwise swaps in the failure dialog. That dialog's retry reruns checkVersion
 * and its cancel ends the process.
 */
package com.rn.app.test.activity;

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

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.config.ConfigInfo;
import com.rn.app.config.ServerApiConfig;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

public class Test1Activity extends BaseActivity {


    /**
     * Custom-layout prompt whose upgrade button closes it and moves on to the progress dialog.
     */
    private Dialog upgradeAppDialog;
    /**
     * Progress dialog with a 0 to 100 bar that the back key cannot close.
     */
    private MaterialDialog dialogDownload;
    private MaterialDialog failDialog;
    /**
     * Created on the first checkVersion call and reused by every later one, including retries from
     * failDialog.
     */
    private StringCallback stringCallback;
    /**
     * Text view inside the upgrade layout; it is overwritten with the server's updateMessage only
     * when that message is non-empty.
     */
    private TextView tv_explain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test1);
        ButterKnife.bind(this);
        initDialog();
        checkVersion();
    }

    /**
     * Creates the three dialogs and tv_explain. onCreate runs it before checkVersion, which
     * checkVersion and downloadData depend on.
     */
    private void initDialog() {
        //创建监听
        DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
            // Returning true consumes the first back press (repeat count 0), so the dialogs using
            // this listener stay open on back; other keys are not consumed.
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //拦截返回键
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
            }
        };
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Only the upgrade button is wired. It dismisses the prompt before showing the
                    // progress dialog, so the two are never on screen together.
                    case R.id.bt_upgrade:
                        upgradeAppDialog.dismiss();
                        dialogDownload.show();
                        downloadData();
                        break;

                }
            }
        };

        View inflate = getLayoutInflater().inflate(R.layout.layout_dialog_upgrade_app, null);
        inflate.findViewById(R.id.bt_upgrade).setOnClickListener(onClickListener);
        tv_explain = inflate.findViewById(R.id.tv_explain);
        upgradeAppDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        upgradeAppDialog.setContentView(inflate);
        //设置参数
        WindowManager.LayoutParams attributes = upgradeAppDialog.getWindow().getAttributes();
        // The dialog is 80% of the screen width, e.g. a 1080 px wide screen gives 864 px.
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // autoDismiss(false) keeps this dialog open when its button is pressed; the positive
        // button only shows a toast, so the dialog closes only from code.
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
                            ToastUtil.shortshow(context, "更新中,请稍等");

                        }
                    }
                })
                .build();
        // With autoDismiss off, the callback dismisses the dialog itself before acting: positive
        // (retry) reruns the whole version check, and any other button exits the app.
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
                            checkVersion();
                        } else {
                            exitApp();
                        }

                    }
                })
                .build();
        // Only these two dialogs get the back-key listener; upgradeAppDialog does not.
        dialogDownload.setOnKeyListener(keyListener);
        failDialog.setOnKeyListener(keyListener);

    }


    /**
     * 检查更新
     */
    public void checkVersion() {
        // Deletes any leftover app.apk under DOWNLOAD_PATH before each check, including retries,
        // so no stale file sits there.
        File file = new File(ConfigInfo.DOWNLOAD_PATH, "app.apk");
        if (file.exists()) {
            file.delete();
        }
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // If the body parses to null, the callback returns without any dialog.
                    JSONObject volleyResult = JSON.parseObject(response.body());
                    if (volleyResult == null) {
                        return;
                    }
                    //当前的版本号
                    PackageManager manager;
                    // If the package lookup fails, the installed version stays 1, so any server
                    // versionCode above 1 still counts as newer.
                    int oldVersionCode = 1;
                    try {
                        manager = context.getPackageManager();
                        PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                        oldVersionCode = info.versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtil.e("enter catch", e.getMessage());
                        e.printStackTrace();
                    }
                    JSONObject data = volleyResult.getJSONObject("data");
                    if (data == null) {
                        return;
                    }
                    // fastjson's getBooleanValue yields false for a missing key, so only an
                    // explicit true stops the upgrade.
                    boolean stopUpgrade = data.getBooleanValue("stopUpgrade");
                    if (stopUpgrade) {
                        LogUtil.e(tag, "停止更新");
                        return;
                    }
                    int newVersionCode = data.getIntValue("versionCode");
                    String updateMessage = data.getString("updateMessage");
                    if (!StringUtil.isEmpty(updateMessage)) {
                        tv_explain.setText(updateMessage);
                    }
                    //与服务器的版本对比，如果有更新，展示更新提示
                    if (newVersionCode > oldVersionCode) {
                        //判读是否为强制更新
                        int forceUpgrade = data.getIntValue("forceUpgrade");
                        // getIntValue yields 0 when the key is missing, so an absent forceUpgrade
                        // also skips the prompt and starts the download at once; any non-zero
                        // value shows the prompt instead.
                        if (forceUpgrade == 0) {
                            dialogDownload.show();
                            downloadData();
                        } else {//本地数据为每个新版本弹出一次
                            // The key is e.g. "version_6". commit writes it synchronously, so the
                            // prompt shows only once per new version code even if the user never
                            // upgrades.
                            boolean isLocal = sp.getBoolean("version_" + newVersionCode, false);
                            if (!isLocal) {
                                upgradeAppDialog.show();
                                sp.edit().putBoolean("version_" + newVersionCode, true).commit();
                            }
                        }

                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // Failures are only logged; no dialog is shown and no retry is offered.
                    LogUtil.e(context, "enter onFailure");
                    super.onError(response);
                }
            };
        }

        // The request is tagged with this activity, which OkGo uses to address requests by tag.
        PostRequest<String> request = OkGo.<String>post(ServerApiConfig.BASE + "androidVersion/getAndroidVersion?sign=0")
                .tag(this);
        request.execute(stringCallback);

    }

    /**
     * Created on the first downloadData call that has permission, and kept for later calls.
     */
    FileCallback fileCallBack;

    public void downloadData() {
        // Without WRITE_EXTERNAL_STORAGE, the progress dialog is swapped for failDialog, whose
        // retry restarts from checkVersion rather than from here.
        boolean hasPermissions = EasyPermissions.hasPermissions(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!hasPermissions) {
            dialogDownload.dismiss();
            failDialog.setContent("下载失败,请授予读写权限");
            failDialog.show();
            return;
        }
        if (fileCallBack == null) {
            fileCallBack = new FileCallback() {
                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                    dialogDownload.setContent("下载中,请稍后...");
                    LogUtil.e(tag, "progress=" + progress);
                    dialogDownload.setProgress((int) (progress.fraction * 100));

                }

                // Closes the progress dialog and offers retry or exit through failDialog.
                @Override
                public void onError(Response<File> response) {
                    LogUtil.e("下载失败");
                    ToastUtil.shortshow(context, "下载失败");
                    dialogDownload.setContent("下载失败");
                    dialogDownload.dismiss();
                    failDialog.setContent("下载失败...");
                    failDialog.show();
                    super.onError(response);
                }

                @Override
                public void onSuccess(Response<File> response) {
                    File file = response.body();

                    ToastUtil.shortshow(context, "下载成功");
                    dialogDownload.setContent("下载成功");
                    dialogDownload.dismiss();
                    //下载成功后,安装APK
                    Intent intent = new Intent();
                    Uri uri;
                    // The authority string must match the FileProvider declared in the manifest.
                    // The read grant lets the installer open the content URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                        uri = FileProvider.getUriForFile(context,
                                "com.rn.app.fileProvider", file);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {//否则使用Uri.fromFile(file)方法获取Uri
                        uri = Uri.fromFile(file);
                    }
                    // NEW_TASK is added to the flags, so the grant set above is kept. exitApp runs
                    // right after startActivity, so the installer replaces the running app.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    String type = "application/vnd.android.package-archive";
                    intent.setDataAndType(uri, type);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivity(intent);
                    exitApp();
                }
            };
        }

        // When storage is not mounted, this only shows a toast; the method still ends normally.
        String sdCardState = Environment.getExternalStorageState();
        if (!sdCardState.equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.shortshow(context, "存储器异常");
        }
    }

    /**
     * 退出程序
     */
    private void exitApp() {
        // Closes this screen, then ends the whole process so no app state survives the cancel or
        // the hand-off to the installer.
        finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
