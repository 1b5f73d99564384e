/*
 * Shows a full-screen, swipeable gallery of image URLs from the launching intent, and keeps a
 * 1-based n/total counter in step with the pager. Tapping an image or the back area closes the
 * screen. A long press remembers that image's index and opens a two-item dialog. Choosing save
 * checks storage permissions, then downloads the remembered URL with OkGo into
 * ConfigInfo.PIC_PATH, which onCreate creates beforehand, and passes the saved file to
 * ImageUtils.refreshMediaStore.
 */
package com.rn.app.imagepreview;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.FileUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.config.ConfigInfo;
import com.satsna.utils.utils.ImageUtils;
import com.satsna.utils.utils.LogUtil;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ImagePreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private RelativeLayout rl_back;
    private TextView tv_number;
    private NoScrollViewPager vp;

    private List<String> imgList;
    private ImagePreviewPagerAdapter adapter;
    /**
     * 1-based index of the image to open, as shown in the counter; initView replaces this default
     * with the intent value.
     */
    private int position = 1;
    /**
     * 0-based adapter position of the last long-pressed image; the save action downloads the URL
     * at this index.
     */
    private int longClickPostion;
    /**
     * Passed to the pager adapter: true skips both reading and storing Picasso's memory cache,
     * false skips reading it and also bypasses the disk cache.
     */
    private boolean isChache = true;//是否缓存

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_iamge_preview);
        // initView looks up the views that initEvent attaches listeners to, so it must run first.
        initView();
        initEvent();
        initDialog();
        mkdirs();
    }

    private void initView() {
        rl_back = findViewById(R.id.rl_back);
        tv_number = findViewById(R.id.tv_number);
        vp = findViewById(R.id.vp);
        vp.setNoScroll(false);

        // The intent must carry a string ArrayList under list, and position is read as 1-based, so
        // passing 3 with five images shows 3/5.
        imgList = getIntent().getExtras().getStringArrayList("list");
        position = getIntent().getExtras().getInt("position", 0);
        isChache = getIntent().getExtras().getBoolean("isCache", true);

        tv_number.setText(position + "/" + imgList.size());
        adapter = new ImagePreviewPagerAdapter(this, imgList, isChache);
        adapter.setOnItemLongClickListener(new ImagePreviewPagerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                longClickPostion = position;
                dialog.show();
            }
        });
        adapter.setOnItemClickListener(new ImagePreviewPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                finish();
            }
        });
        vp.setAdapter(adapter);
        // With position 3 the pager opens item 2; with a single image it stays at item 0.
        if (imgList.size() > 1) {
            vp.setCurrentItem(position - 1);
        }

    }

    private void initEvent() {
        vp.addOnPageChangeListener(this);
        rl_back.setOnClickListener(this);

    }

    MaterialDialog dialog;
    private void initDialog() {
        dialog = new MaterialDialog.Builder(context)
                .items(dialogItems)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        LogUtil.e(tag, "d=p=" + position);
                        // Entries are matched by their text, so a label changed in dialogItems
                        // must also be changed here, or that entry does nothing.
                        if (dialogItems[position].equals("取消")) {
                            dialog.dismiss();
                        } else if (dialogItems[position].equals("保存")) {
                            //保存图片到本地
                            if (!EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                ToastUtils.show("权限不足,请授予读写权限");
                                return;
                            }
                            downloadData(ConfigInfo.PIC_PATH, FileUtils.getFileName(imgList.get(longClickPostion)));
                            dialog.dismiss();
                        }
                    }
                }).build();
    }

    String[] dialogItems={"保存","取消"};

    FileCallback fileCallBack;//文件下载回调

    /**
     * 下载图片文件
     *
     * @param path     文件路径
     * @param fileName 文件名称
     */
    public void downloadData(String path, String fileName) {
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ToastUtils.show("请授予读写权限");
            return;
        }
        // FileCallback writes the response body into path/fileName; every save replaces this field
        // with a new callback.
        fileCallBack = new FileCallback(path, fileName) {
            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                LogUtil.e(tag, "progress=" + progress);
            }

            @Override
            public void onError(Response<File> response) {
                LogUtil.e("下载失败");
                ToastUtils.show("保存失败");
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<File> response) {
                // 文件下载成功的回调
                ToastUtils.show("保存成功,路径:" + ConfigInfo.PIC_PATH);
                // The toast shows only the directory; the saved File from the response is what
                // goes to the media store refresh.
                File file = response.body();
                ImageUtils.refreshMediaStore(context, file);

            }


        };
        String extra_storage_state = Environment.getExternalStorageState();//检查外部存储状态

        // Any state other than mounted, such as read-only or removed, shows a toast and starts no
        // request.
        if (extra_storage_state.equals(Environment.MEDIA_MOUNTED)) {//如果存在sdcard卡

            GetRequest req = OkGo.get(imgList.get(longClickPostion)).tag(this);
            req.execute(fileCallBack);
        } else {
            ToastUtils.show("存储器异常");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position + 1 is added as numbers before the string is joined, so page index 2 of five
        // shows 3/5.
        tv_number.setText(position + 1 + "/" + imgList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;


        }

    }

    /**
     * 创建文件夹
     */
    public void mkdirs(){
        // Called from onCreate so the download directory exists before any save is attempted.
        File file = new File(ConfigInfo.PIC_PATH);
        if (!file.exists()) {
            file.mkdirs();//创建文件夹
        }
    }


}
