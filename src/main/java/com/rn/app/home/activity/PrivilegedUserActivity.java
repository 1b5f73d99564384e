/*
 * Shows the membership page: onCreate binds the views, sets up the horizontal free-item list, the
 * fading title bar, the payment dialog and fires the vipOnly request. Its reply sets userRank,
 * which hides the open button for members and picks the toasts of the three perk buttons, fills
 * the Friday card and stores that item's id in the field used by the Friday add-to-cart call. The
 * open button shows the bottom payment dialog, where the two check icons set payment and the pay
 * button dismisses it and starts the WeChat or Alipay screen with payType 3, or the login screen
 * when no user is logged in. Each request callback is built once on first use and reused, and
 * every request is tagged with this activity.
 */
package com.rn.app.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rn.app.R;
import com.rn.app.alipay.AlipayActivity;
import com.rn.app.base.BaseActivity;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.home.adapter.PrivilegedUserAdater;
import com.rn.app.home.bean.PrivilegedUserInfo;
import com.rn.app.manager.UserManager;
import com.rn.app.me.activity.LoginActivity;
import com.rn.app.utils.HttpUtils;
import com.rn.app.view.MyScrollView;
import com.rn.app.view.TitleBarView;
import com.rn.app.wxapi.WXPayActivity;
import com.satsna.utils.utils.LogUtil;

import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * 内容摘要：开通会员
 */
public class PrivilegedUserActivity extends BaseActivity {


    @BindView(R.id.frg_first_head)
    LinearLayout frg_first_head;

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.titleBarView1)
    View titleBarView1;

    @BindView(R.id.img_left)
    ImageView img_left;


    @BindView(R.id.img_immediately_opened)
    ImageView img_immediately_opened;  //立即开通

    @BindView(R.id.rv_xsms)
    RecyclerView rv_xsms;

    @BindView(R.id.image_icon)
    RoundedImageView image_icon;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_goods_brief)
    TextView tv_goods_brief;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_market_price)
    TextView tv_market_price;//原价

    @BindView(R.id.img_add_cart)
    ImageView img_add_cart;//加入购物车


    @BindView(R.id.icon_button)
    RoundedImageView icon_button;//底部开通会员的按钮

    @BindView(R.id.scrollView)
    MyScrollView scrollView;


    PrivilegedUserAdater adapter;
    StringCallback stringCallBack;
    StringCallback addCallBack;
    StringCallback fridayCallBack;

    /**
     * Goods id of the first Friday item from the last page reply; it stays 0 until such an item
     * arrives, and getFridayData sends whatever it holds.
     */
    int id = 0;
    int userRank = 0;//12会员
    int scrollHeight; //滑动高度


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privileged_user);
        // Binding has to come before the setup calls below, since they use the bound view fields.
        ButterKnife.bind(this);
        initSystemBar(true, true);
        initXRecyclerView(rv_xsms, RecyclerView.HORIZONTAL);
        init();
        setAlphaTitle();
        // The request is asynchronous, so the page first shows the layout's defaults and userRank
        // stays 0, the non-member case, until the reply lands.
        getData();

        // The open button's listener reads modeDialog only when tapped, so building the dialog
        // after init is enough as long as it happens here in onCreate.
        initModeDialog();
    }

    public void init() {

        // Pads the header down by the status bar height so its content is not drawn under the
        // status bar.
        frg_first_head.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //立即开通
        img_immediately_opened.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modeDialog.show();
            }
        });

        adapter = new PrivilegedUserAdater(context);
        rv_xsms.setAdapter(adapter);

        // Only clicks on a view with id img_add_cart inside a list item act; the item at that
        // position supplies the goods id for the free-item request.
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                PrivilegedUserInfo bean = adapter.getItem(position);
                switch (view.getId()) {

                    case R.id.img_add_cart://免费领取商品
                        getAddData(bean.getId());
                        break;

                }
            }
        });
    }


    /**
     * Fades titleBarView1 in over the first 40dp of scroll. With 3 px per dp, scrollHeight is 120:
     * y = 10 gives alpha about 0.08, at most 0.1, so the bar is hidden; y = 60 gives 0.5; y = 500
     * is clamped to 120 and gives 1.0.
     */
    private void setAlphaTitle() {
        //设置滑动距离
        scrollHeight = SizeUtils.dp2px(40);

        titleBarView1.setVisibility(View.GONE);
        scrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Clamping keeps alpha at 1.0 or below once the page has scrolled past
                // scrollHeight.
                y = y > scrollHeight ? scrollHeight : y;
                float alpha = y * 1.0f / scrollHeight;
                if (alpha <= 0.1) {
                    // Visibility is only written when it changes, so repeated scroll events do not
                    // reset it each time.
                    if (titleBarView1.getVisibility() != View.GONE) {
                        titleBarView1.setVisibility(View.GONE);
                    }
                } else {
                    titleBarView1.setAlpha(alpha);
                    if (titleBarView1.getVisibility() != View.VISIBLE) {
                        titleBarView1.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    /**
     * Handles the bound clicks; service, member and refund branch on userRank, so before the page
     * reply arrives they show the non-member text.
     */
    @OnClick({R.id.icon_button, R.id.img_add_cart, R.id.service, R.id.member, R.id.refund, R.id.img_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left://返回键
                finish();
                break;
            case R.id.icon_button:
                startActivity(MemberRightsActivity.class);
                break;
            case R.id.img_add_cart://周五会员加入购物车
                getFridayData(id);
                break;
            case R.id.service:
                if (userRank == 12) {//是会员
                    // Opens the dialer with this number only for members; others get a toast
                    // instead.
                    PhoneUtils.dial("4000000000");
                } else {
                    ToastUtils.show("开通会员,立享专属客服");
                }
                break;
            case R.id.member:
                if (userRank == 12) {//是会员
                    ToastUtils.show("已是会员,享每月4次免费配送");
                } else {
                    ToastUtils.show("开通会员,可享每月4次免费配送");
                }
                break;
            case R.id.refund:
                if (userRank == 12) {//是会员
                    ToastUtils.show("已是会员,享极速退款");
                } else {
                    ToastUtils.show("开通会员,立享极速退款");

                }
                break;
        }
    }


    /**
     * 开通会员界面数据：userRank为12时为会员，friday为周五会员菜，free为会员免费领
     */
    private void getData() {
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    LogUtil.e(tag, "=======原生开发-开通会员界面=resp====" + resp);
                    JSONObject jsonObject = JSON.parseObject(resp);
                    // When onResult returns true the reply is not used at all, and userRank, the
                    // card and the list keep their current state.
                    if (onResult(jsonObject)) return;

                    JSONObject job = jsonObject.getJSONObject("data");
                    // getIntValue yields 0 when the key is absent, which counts as not a member.
                    userRank = job.getIntValue("userRank");
                    //会员
                    if (userRank == 12) {
                        img_immediately_opened.setVisibility(View.GONE);
                    } else {
                        img_immediately_opened.setVisibility(View.VISIBLE);
                    }

                    // Only the first Friday item is shown; a week without one leaves that part as
                    // it is and still fills the free list.
                    JSONArray jsonArray_friday = job.getJSONArray("friday");
                    //周五会员菜
                    if (jsonArray_friday != null && !jsonArray_friday.isEmpty()) {
                        JSONObject firday = jsonArray_friday.getJSONObject(0);
                        //商品图片
                        Glide.with(context)
                                .load(HttpUtils.getHttpImg(firday.getString("goodsImg")))
                                .placeholder(R.mipmap.icon_loading)
                                .error(R.mipmap.icon_fail_load)
                                .into(image_icon);

                        //商品id
                        id = firday.getIntValue("id");

                        //商品名称
                        String goodsName = firday.getString("goodsName");
                        tv_name.setText(goodsName);
                        //商品描述
                        String goodsBrief = firday.getString("goodsBrief");
                        tv_goods_brief.setText(goodsBrief);
                        //出售价格
                        String shopPrice = firday.getString("shopPrice");
                        tv_price.setText(shopPrice);
                        //市场价格
                        String marketPrice = firday.getString("marketPrice");
                        // The market price gets a currency sign prefix and, below, a
                        // strike-through flag added to the paint's existing flags so the other
                        // flags are kept.
                        tv_market_price.setText("\u00A5" + marketPrice);
                        tv_market_price.getPaint().setFlags(tv_market_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中横线
                    }

                    JSONArray jsonArray_free = job.getJSONArray("free");
                    //会员免费领
                    String data = jsonArray_free.toString();
                    // The list is cleared and refilled on each reply, so a repeated call replaces
                    // the free items rather than appending.
                    adapter.clear();
                    List<PrivilegedUserInfo> list = JSON.parseArray(data, PrivilegedUserInfo.class);
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }

        String uri = ServerApiConfig.vipOnly;
        LogUtil.e(tag, "==========原生开发-开通会员界面==========" + uri);
        OkGo.<String>post(uri)
                .tag(this)
                .execute(stringCallBack);
    }


    /**
     * 会员免费领加入购物车
     */
    private void getAddData(int id) {
        // The callback is created on the first call and reused by later ones; the goods id only
        // goes into the URL, so one callback serves any item.
        if (addCallBack == null) {
            addCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, "==========会员免费领加入购物车========" + body);
                    JSONObject job = JSON.parseObject(body);
                    int code = job.getIntValue("code");
                    String message = job.getString("message");
                    // Code 205 is answered with a prompt to become a member, and onResult is not
                    // consulted for it; any other code goes to onResult first and, if that returns
                    // false, the server's message is shown.
                    if (code == 205) {
                        ToastUtils.show("开通会员,天天领取免费菜");
                    } else {
                        if (onResult(job)) return;
                        ToastUtils.show(message);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }


            };
        }

        String uri = ServerApiConfig.memberFreeAdd + "?goodsId=" + id;
        LogUtil.e(tag, "======会员免费领======" + uri);
        OkGo.<String>post(uri)
                .tag(this)
                .execute(addCallBack);
    }

    /**
     * 周五会员加入购物车
     */
    private void getFridayData(int id) {
        // Same shape as getAddData, but for the Friday item: code 205 prompts for membership, and
        // a reply that onResult lets through shows a fixed success toast rather than the server
        // message.
        if (fridayCallBack == null) {
            fridayCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, "===========周五会员加入购物车=resp=======" + body);
                    JSONObject job = JSON.parseObject(body);
                    int code = job.getIntValue("code");
                    if (code == 205) {
                        ToastUtils.show("开通会员,享周五会员菜");
                    } else {
                        if (onResult(job)) return;
                        ToastUtils.show("添加成功");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }

        // Uses the id parameter, which onClick fills from the id field set by the page reply.
        String uri = ServerApiConfig.memberDayAdd + "?goodsId=" + id;
        LogUtil.e(tag, "==========周五会员加入购物车uri=========" + uri);
        OkGo.<String>post(uri)
                .tag(this)
                .execute(fridayCallBack);
    }


    Dialog modeDialog;

    TextView tv_money;
    ImageView img_wx_cb;
    ImageView img_zfb_cb;

    //选择支付方式：   0微信，1支付宝
    int payment = 0;

    /**
     * Builds the payment dialog once; one listener serves all four of its controls by switching on
     * the clicked view's id.
     */
    private void initModeDialog() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_wx_cb: {
                        //微信
                        img_wx_cb.setImageResource(R.mipmap.img_checked);
                        img_zfb_cb.setImageResource(R.mipmap.img_checked_no);
                        payment = 0;
                    }
                    break;

                    case R.id.img_zfb_cb: {
                        img_wx_cb.setImageResource(R.mipmap.img_checked_no);
                        img_zfb_cb.setImageResource(R.mipmap.img_checked);
                        payment = 1;
                    }
                    break;

                    case R.id.img_finish: {
                        //退出
                        modeDialog.dismiss();
                    }
                    break;

                    // The dialog closes before pay() runs, so it is gone even when pay() redirects
                    // to login.
                    case R.id.btn_pay: {
                        modeDialog.dismiss();
                        pay();
                    }
                    break;
                    default:
                        break;
                }
            }
        };

        // The dialog's views are inflated without a parent and found here, not through the
        // activity bindings, so tv_money and the check icons are set only by this method.
        View view = getLayoutInflater().inflate(R.layout.layout_open_member_dialog, null);
        tv_money = view.findViewById(R.id.tv_money);
        img_wx_cb = view.findViewById(R.id.img_wx_cb);
        img_wx_cb.setOnClickListener(onClickListener);
        img_zfb_cb = view.findViewById(R.id.img_zfb_cb);
        img_zfb_cb.setOnClickListener(onClickListener);

        Button btn_pay = view.findViewById(R.id.btn_pay);
        btn_pay.setOnClickListener(onClickListener);

        ImageView img_finish = view.findViewById(R.id.img_finish);    //关闭
        img_finish.setOnClickListener(onClickListener);

        modeDialog = new Dialog(context, R.style.dialog_date_non_transparent_close_true);
        modeDialog.setContentView(view);
        // Places the dialog's window at the bottom edge, as wide as the screen, with no vertical
        // offset.
        WindowManager.LayoutParams lp = modeDialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
        lp.y = 0;
        modeDialog.getWindow().setAttributes(lp);
    }

    /**
     * Checks login first and returns early, so no payment screen starts for a logged-out user.
     */
    private void pay() {
        if (!UserManager.getInstance().isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        // The two payment checks are separate ifs, but payment is only ever 0 or 1, so exactly one
        // screen starts; only the WeChat screen also gets a payMode string.
        if (payment == 0) {
            //微信
            Intent intent = new Intent(context, WXPayActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("payMode", "WECHATPAY");

            mBundle.putInt("payType", 3);
            intent.putExtras(mBundle);
            startActivity(intent);
        }

        if (payment == 1) {
            //支付宝
            Intent intent = new Intent(context, AlipayActivity.class);
            Bundle mBundle = new Bundle();

            mBundle.putInt("payType", 3);
            intent.putExtras(mBundle);
            startActivity(intent);
        }
    }

}
