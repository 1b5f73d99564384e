/*
 * Opens a Umeng share board and shares a web-link card to whichever WeChat target is picked. test
 * builds a fresh listener on each call and shares a fixed link, title, text and the app logo, with
 * three targets offered. share reuses one listener, offers two targets and fills the card from its
 * arguments. onDestroy releases the share API held for this activity.
 */
package com.rn.app.test.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.umeng.CustomUMShareListener;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class UMShareActivity extends BaseActivity {
    /**
     * Holds this activity for use from the anonymous board listener in share.
     */
    Activity activity = this;
    UMShareListener umShareListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_umeng_share);
        ButterKnife.bind(this);
    }

    public void test(View v) {
        LogUtil.e("开始测试");
        // Replaced on every test call. share creates it only when it is null, so share after test
        // reuses test's listener.
        umShareListener = new CustomUMShareListener(UMShareActivity.this);

        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonText("取消");

        new ShareAction(UMShareActivity.this).withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The copy-link entry, identified by mShowWord, only shows a toast; the
                        // other entries share the fixed card below.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {

                            ToastUtil.shortshow(context, "复制链接按钮");
                        } else {
                            // The card always points at this fixed link, whichever platform was
                            // picked.
                            UMWeb web = new UMWeb("http://203.0.113.10/app-file/app-debug.apk");
                            web.setTitle("来自分享面板标题");//标题
                            web.setDescription("来自分享面板内容");//描述
                            UMImage thumb = new UMImage(UMShareActivity.this.context, R.mipmap.icon_logo);
                            web.setThumb(thumb);
                            new ShareAction(UMShareActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(umShareListener)
                                    .share();
                        }
                    }
                }).setCallback(umShareListener)
                .open(config);
    }

    public void share(String url, String title, String content) {
        if (umShareListener == null) {
            umShareListener = new CustomUMShareListener(this);
        }
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonText("取消");

        // Unlike test, this board offers only WeChat chat and moments.
        new ShareAction(this).withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {

                            ToastUtil.shortshow(context, "复制链接按钮");
                        } else {
                            // url, title and content come from share's parameters; the thumbnail
                            // is always the app logo resource.
                            UMWeb web = new UMWeb(url);
                            web.setTitle(title);//标题
                            web.setDescription(content);//描述
                            UMImage thumb = new UMImage(UMShareActivity.this.context, R.mipmap.icon_logo);
                            web.setThumb(thumb);
                            new ShareAction(UMShareActivity.this.activity).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(umShareListener)
                                    .share();
                        }
                    }
                }).setCallback(umShareListener)
                .open(config);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API instance obtained for this activity once the activity is
        // destroyed.
        UMShareAPI.get(this).release();
    }
}
