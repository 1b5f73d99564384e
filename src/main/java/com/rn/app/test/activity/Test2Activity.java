/*
 * Shares content through the Umeng social SDK in two ways. test sends a fixed WeChat mini-program
 * card straight to WeChat; the same link serves as the web-page fallback. share opens a share
 * board limited to three WeChat targets. When a platform is picked, it builds a web-link card from
 * its four arguments and shares it there. Both reuse one lazily created CustomUMShareListener for
 * results.
 */
package com.rn.app.test.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.umeng.CustomUMShareListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class Test2Activity extends BaseActivity {

    /**
     * Holds this activity so the anonymous board listener can pass it to a new ShareAction.
     */
    Activity activity = this;
    /**
     * Created by whichever of test or share runs first, then reused by both.
     */
    UMShareListener umShareListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);
        ButterKnife.bind(this);

    }

    public void test(View v) {
        if (umShareListener == null) {
            umShareListener = new CustomUMShareListener(this);
        }

        //兼容低版本的网页链接
        UMMin umMin = new UMMin("http://download.app.example/appDownload/");
        // 小程序消息封面图片
        umMin.setThumb(new UMImage(context, "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1752460159,226752426&fm=26&gp=0.jpg"));
        // 小程序消息title
        umMin.setTitle("小程序标题");
        // 小程序消息描述
        umMin.setDescription("小程序消息描述");
        //小程序页面路径
        umMin.setPath("http://download.app.example/appDownload/");
        //微信小程序原始id
        umMin.setUserName("gh_xxxxxxxxxxxx");

        // setPlatform sends the card directly to WeChat with no share board in between.
        new ShareAction(this)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .share();
    }

    public void share(String url, String title, String content, String iconUrl) {
        if (umShareListener == null) {
            umShareListener = new CustomUMShareListener(this);
        }
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonText("取消");

        // The "hello" text action only opens the board. The platform picked there gets a separate
        // ShareAction carrying the web card.
        new ShareAction(this).withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The board's copy-link entry is recognised by mShowWord and only shows a
                        // toast; every other entry shares the card.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {

                            ToastUtils.show("复制链接按钮");
                        } else {
                            // url, title, content and iconUrl are captured from share's
                            // parameters; the thumbnail is loaded from iconUrl.
                            UMWeb web = new UMWeb(url);
                            web.setTitle(title);//标题
                            web.setDescription(content);//描述
                            UMImage thumb = new UMImage(Test2Activity.this.context, iconUrl);
                            web.setThumb(thumb);
                            new ShareAction(Test2Activity.this.activity).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(umShareListener)
                                    .share();
                        }
                    }
                }).setCallback(umShareListener)
                .open(config);
    }
}
