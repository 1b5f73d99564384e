/*
 * Builds the "me" tab: a two-column product grid whose header view holds the profile card, order
 * badges, account counters and shortcut links, with a title bar that fades in as the list scrolls.
 * onResume and pull-to-refresh post to the user-info endpoint through getData and write the JSON
 * reply into the header views and the URL fields that the click handlers later open. getArrayData
 * fills the grid with recommended goods. Tapping a product's cart icon either adds one unit
 * through getCarData or, for category 42, opens a bottom dialog that collects a quantity and a
 * handling remark first. The cart count goes to a badge owned by MainActivity.
 */
package com.rn.app.me.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rn.app.R;
import com.rn.app.base.BaseFragment;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.home.activity.DetailsDishesActivity;
import com.rn.app.home.activity.DialogWebActivity;
import com.rn.app.home.activity.MainActivity;
import com.rn.app.home.activity.PrivilegedUserActivity;
import com.rn.app.me.activity.CouponsActivity;
import com.rn.app.me.activity.DeliveryAddressActivity;
import com.rn.app.me.activity.GoodsCollectionActivity;
import com.rn.app.me.activity.MembersEnjoyActivity;
import com.rn.app.me.activity.MyOrderActivity;
import com.rn.app.me.activity.MyShareActivity;
import com.rn.app.me.activity.OnlineChatActivity;
import com.rn.app.me.activity.PaymentListActivity;
import com.rn.app.me.activity.PersonalDetailsActivity;
import com.rn.app.me.activity.PointActivity;
import com.rn.app.me.activity.SetActivity;
import com.rn.app.me.activity.VersionUpgradeActivity;
import com.rn.app.me.adapter.MeFragmentAdapter;
import com.rn.app.me.bean.MeFragmentInfo;
import com.rn.app.utils.HttpUtils;
import com.rn.app.utils.ShoppingTrolleyAnim;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * 个人中心
 */
public class MeFragment extends BaseFragment {

    @BindView(R.id.img_set)
    ImageView img_set;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Grid list. Its header view is the whole profile card built in initHeadView, so every header
     * widget lives inside this list.
     */
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    /**
     * Header layout inflated once in initHeadView and added to xrv as a header row. The fields
     * below that point into it stay valid for as long as rootView is reused.
     */
    private View headView;
    private CircleImageView civ_head;
    /**
     * Each of the three callbacks is created on first use and then reused for every later request
     * of its kind. Lazy creation only avoids rebuilding them; the handlers read fields, not
     * captured values.
     */
    StringCallback callBack, stringCallBack, carCallBack;
    MeFragmentAdapter adapter;
    /**
     * Host activity, cast in init. Its cart badge is borrowed as tv_gross and updated after each
     * add to cart.
     */
    MainActivity activity;
    /**
     * Total vertical scroll in pixels, built up from the dy of each scroll event and clamped at 0
     * so overscroll back past the top cannot make it negative.
     */
    int mDistance = 0;
    /**
     * Scroll distance at which the title reaches full alpha. setAlphaTitle replaces the 255 here
     * with 200dp in pixels before any scroll event can read it.
     */
    int maxDistance = 255;
    /**
     * Set once an add-to-cart request is sent and cleared in both outcomes of carCallBack. While
     * it is set, getCarData refuses a second request.
     */
    boolean isUploading = false;
    /**
     * dialog is the call-support sheet; needDialog is the quantity and remark sheet for
     * category-42 goods. Both are built once in onCreateView.
     */
    Dialog dialog, needDialog;
    RoundedImageView riv_icon;
    ImageView btn_subtract_dlg;
    Button btn_confirm;
    /**
     * Text of the handling option picked in needDialog, sent as the remarks query parameter. It is
     * empty unless an option is selected, and it is reset to empty after each confirm or close.
     */
    String remark = "";
    /**
     * goodsId is the product that getCarData will add, set when a cart icon is tapped. num is the
     * quantity chosen in needDialog, kept between 1 and 999 by add and reduce.
     */
    int goodsId, num = 1;
    /**
     * Link and text values taken from the user-info reply in getData. They stay null until the
     * first reply arrives, so a tap before then passes null into the intent or toast.
     */
    String SUGGESTION_URL, INVATE_GIFT_URL, cycle, LELE_FARMGAME_URL, USER_SHARE_H5_URL, pointsLink;
    TextView tv_call_phone, tv_market_price, tv_shop_price, tv_number_dlg, tv_hy, tv_fish_name;
    TextView tv_slaughter, tv_slaughter_1, tv_slaughter_no, btn_dredge;
    private LayoutInflater inflater;
    /**
     * The tapped cart icon's view, handed over as the click data. carCallBack uses it as the start
     * point of the fly-to-cart animation.
     */
    View fromView;
    /**
     * Image URL of the product being added, used by the same animation.
     */
    String URL;
    TextView tv_name, tv_number, tv_coupons, tv_collect, tv_point, tv_balances, tv_gross, tv_all_orders, tv_dfk, tv_await, tv_sale_refund;
    ImageView img_crown, img_all_orders, img_dfk, img_await, img_sale_refund, img_mx;
    RelativeLayout ll_bg;
    RoundedImageView riv_meadow, riv_sharer;
    /**
     * Lifecycle entry that builds the view tree once per fragment instance. The setup calls below
     * run in a fixed order: init creates the inflater and adapter that initHeadView needs;
     * initHeadView assigns ll_bg, which setAlphaTitle pads; and initDialog and initNeedDialog
     * create the dialog views that the item click handler in init later fills.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept across calls and a kept view is returned as it is, so inflation, view
        // binding, the grid, the head view, the listeners and the dialogs are set up only the
        // first time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_me, container, false);
            // Binding has to come before init, because init reads the bound ll_title, img_set and
            // xrv.
            ButterKnife.bind(this, rootView);
            //拿到recycleview
            initXRecyclerViewWithGrid(xrv, 2);
        } else {
            return rootView;
        }
        init();
        initHeadView();
        setAlphaTitle();
        // Only the recommendation list is fetched here. Profile data is fetched by onResume, which
        // the fragment lifecycle runs after this view exists.
        getArrayData();
        initDialog();
        initNeedDialog();
        return rootView;
    }


    /**
     * 初始化
     */
    public void init() {
        // Pads the title bar by the status bar height so its content sits below the status bar.
        ll_title.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        inflater = LayoutInflater.from(context);
        activity = (MainActivity) getActivity();
        // Badge view owned by MainActivity. Writing to it here updates the cart count shown
        // outside this fragment.
        tv_gross = activity.getTv_gross();

        // Settings icon in the fragment's own title bar. The header view has a second img_set with
        // the same action.
        img_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SetActivity.class);
            }
        });
        // The adapter is created here, before initHeadView adds the header, so clicks delivered by
        // the grid always find it.
        adapter = new MeFragmentAdapter(context);
        xrv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Subtracts 2 from the reported position before indexing the adapter's list, so a
                // reported position of 2 reads the first product and position 5 reads the fourth.
                MeFragmentInfo info = adapter.getItem(position - 2);
                Intent intent = new Intent(context, DetailsDishesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("goodsId", info.getGoodsId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //item中控件点击
        adapter.setOnViewClickListener(new MeFragmentAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, Object data) {
                // Unlike the row click above, the position from the view-click callback is used as
                // it is.
                MeFragmentInfo info = adapter.getItem(position);
                switch (view.getId()) {
                    // Stores fromView, URL and goodsId on the fragment so that getCarData and the
                    // animation in carCallBack can read them after the dialog closes or the
                    // request returns.
                    case R.id.img_add_cart:
                        fromView = (View) data;
                        URL = HttpUtils.getHttpImg(info.getGoodsThumb());
                        int catId = info.getCatId();
                        goodsId = info.getGoodsId();
                        // Category 42 is not added straight away. Its image, name and prices are
                        // first copied into needDialog, so the user can choose a quantity and a
                        // handling remark there.
                        if (catId == 42) {
                            Glide.with(context).load(HttpUtils.getHttpImg(info.getGoodsThumb())).into(riv_icon);
                            String goodsName = info.getGoodsName();
                            tv_fish_name.setText(goodsName);
                            double price = info.getShopPrice();
                            tv_shop_price.setText(price + "");
                            double marketPrice = info.getMarketPrice();
                            tv_market_price.setText("¥" + marketPrice);
                            // Adds strike-through to the existing paint flags so the market price
                            // shows as the crossed-out original price.
                            tv_market_price.getPaint().setFlags(tv_market_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                            int goodsNumber = info.getGoodsNumber();
                            // When stock is zero or below, the switch exits and nothing is shown,
                            // so the tap has no visible effect.
                            if (goodsNumber <= 0) {
                                break;
                            } else {
                                needDialog.show();
                            }
                        } else {
                            // Every other category adds a single unit at once. remark is empty at
                            // this point, so the request carries an empty remarks value.
                            getCarData(1);
                        }
                        break;
                }
            }
        });
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads both the profile and the grid and hides the title bar.
                // The scroll listener shows the bar again once scrolling passes the threshold.
                getData();
                getArrayData();
                ll_title.setVisibility(View.GONE);
            }

            @Override
            public void onLoadMore() {

            }
        };
        xrv.setLoadingListener(loadingListener);
        // Only pull-to-refresh is active; onLoadMore is never reached, so the grid holds just the
        // one recommendation page.
        xrv.setLoadingMoreEnabled(false);//上拉加载
    }

    @Override
    public void onResume() {
        super.onResume();
        // Profile data is requested on every resume, so changes made on screens opened from here
        // (address, avatar, orders) appear on return.
        getData();
    }

    /**
     * Fades the title bar in by scroll position. As an example at a density of 3, maxDistance is
     * 600px. After 120px of scrolling the rate is 0.2, so the bar is still hidden. At 300px the
     * rate is 0.5, so the bar shows at half alpha.
     */
    private void setAlphaTitle() {
        // Overwrites the field default with 200dp converted to pixels, so the fade distance is the
        // same on screens of any density.
        maxDistance = SizeUtils.dp2px(200);
        ll_title.setVisibility(View.GONE);
        ll_bg.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        xrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tracks position by summing scroll deltas rather than asking the list for an
                // offset. Clamping negative totals to 0 keeps the rate from dropping below zero.
                mDistance += dy;
                if (mDistance < 0) mDistance = 0;
                float rate = mDistance * 1.0f / maxDistance;
                // At a rate of 0.2 or below the bar is hidden instead of being drawn nearly
                // transparent. The visibility checks skip redundant calls on every scroll frame.
                if (rate <= 0.2) {
                    if (ll_title.getVisibility() != View.GONE)
                        ll_title.setVisibility(View.GONE);
                } else {
                    // Above the 0.2 threshold the rate is used directly as alpha. Past maxDistance
                    // the rate goes above 1.
                    ll_title.setAlpha(rate);
                    if (ll_title.getVisibility() != View.VISIBLE)
                        ll_title.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 新的头部布局
     */
    private void initHeadView() {
        // A single listener serves every header control and routes on the clicked view's id.
        // Web-page targets open DialogWebActivity with the matching URL field filled in by
        // getData, and order targets open MyOrderActivity with a title extra naming the order tab.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle;
                Intent intent;
                switch (v.getId()) {
                    case R.id.ll_update:
                        startActivity(VersionUpgradeActivity.class);
                        break;
                    case R.id.riv_meadow:
                        intent = new Intent(context, DialogWebActivity.class);
                        bundle = new Bundle();
                        bundle.putString("url", LELE_FARMGAME_URL);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.riv_sharer:
                        intent = new Intent(context, DialogWebActivity.class);
                        bundle = new Bundle();
                        bundle.putString("url", USER_SHARE_H5_URL);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.ll_mx:
                        startActivity(PaymentListActivity.class);
                        break;
                    // Passes the points-detail link from the last profile reply to PointActivity
                    // under the key "pointsLink".
                    case R.id.ll_point:
                        intent = new Intent(context, PointActivity.class);
                        bundle = new Bundle();
                        bundle.putString("pointsLink", pointsLink);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.ll_me_premises:
                        startActivity(DeliveryAddressActivity.class);
                        break;
                    case R.id.ll_my_share:
                        startActivity(MyShareActivity.class);
                        break;
                    // This entry only shows a toast and opens nothing.
                    case R.id.ll_trails:
                        ToastUtils.show("暂未开放");
                        break;
                    case R.id.ll_coupons:
                        startActivity(CouponsActivity.class);
                        break;
                    case R.id.ll_collect:
                        startActivity(GoodsCollectionActivity.class);
                        break;
                    case R.id.ll_balances:
                        break;
                    // The four order shortcuts and the comment link differ only in the "title"
                    // string they pass, which selects what MyOrderActivity shows.
                    case R.id.ll_await:
                        bundle = new Bundle();
                        bundle.putString("title", "待收货");
                        startActivity(MyOrderActivity.class, bundle);
                        break;
                    case R.id.ll_dfk:
                        bundle = new Bundle();
                        bundle.putString("title", "待付款");
                        startActivity(MyOrderActivity.class, bundle);
                        break;
                    case R.id.ll_sale_refund:
                        bundle = new Bundle();
                        bundle.putString("title", "退款/售后");
                        startActivity(MyOrderActivity.class, bundle);
                        break;
                    case R.id.ll_all_orders:
                        bundle = new Bundle();
                        bundle.putString("title", "全部订单");
                        startActivity(MyOrderActivity.class, bundle);
                        break;

                    case R.id.tv_comment:
                        bundle = new Bundle();
                        bundle.putString("title", "待评价");
                        startActivity(MyOrderActivity.class, bundle);
                        break;
                    case R.id.ll_red_packet:
                        startActivity(MembersEnjoyActivity.class);
                        break;
                    case R.id.ll_dredge://点击开通
                        startActivity(PrivilegedUserActivity.class);
                        break;
                    case R.id.civ_head://个人信息
                        startActivity(PersonalDetailsActivity.class);
                        break;
                    case R.id.img_set:
                        startActivity(SetActivity.class);
                        break;
                    //手机拨打弹窗
                    case R.id.tv_phone_call:
                        // Opens the bottom call sheet built in initDialog. The number it dials is
                        // whatever text the sheet's layout shows.
                        dialog.show();
                        break;
                    //在线客服
                    case R.id.tv_delivery_time:
                        startActivity(OnlineChatActivity.class);
                        break;
                    //送货时间
                    case R.id.tv_me_time:
                        // Shows the delivery cycle text from the last profile reply. Before any
                        // reply arrives, cycle is null and the toast shows "null".
                        ToastUtils.show("配送时间:" + cycle);
                        break;
                    //意见反馈
                    case R.id.tv_feedback:
                        intent = new Intent(context, DialogWebActivity.class);
                        bundle = new Bundle();
                        bundle.putString("url", SUGGESTION_URL);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    //邀请有礼
                    case R.id.tv_politeness:
                        intent = new Intent(context, DialogWebActivity.class);
                        bundle = new Bundle();
                        bundle.putString("url", INVATE_GIFT_URL);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        };
        // Inflated without a parent, so the layout params are set by hand at the end of this
        // method before the view is added as a header.
        headView = inflater.inflate(R.layout.layout_me_fragment_head, null);
        ll_bg = headView.findViewById(R.id.ll_bg);//背景
        // Gives the header background the same status-bar padding as the title bar, so its content
        // starts below the status bar.
        ll_bg.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        //设置
        ImageView img_set = headView.findViewById(R.id.img_set);
        // This local img_set is the header's own settings icon and hides the bound field of the
        // same name; both open SetActivity.
        img_set.setOnClickListener(listener);
        //头像
        civ_head = headView.findViewById(R.id.civ_head);
        civ_head.setOnClickListener(listener);
        tv_name = headView.findViewById(R.id.tv_name);//名字
        img_crown = headView.findViewById(R.id.img_crown);
        tv_hy = headView.findViewById(R.id.tv_hy);
        btn_dredge = headView.findViewById(R.id.btn_dredge);
        LinearLayout ll_dredge = headView.findViewById(R.id.ll_dredge);
        ll_dredge.setOnClickListener(listener);
        ///////////////////////////订单///////////////////////////////////
        //全部订单
        RelativeLayout ll_all_orders = headView.findViewById(R.id.ll_all_orders);
        ll_all_orders.setOnClickListener(listener);
        img_all_orders = headView.findViewById(R.id.img_all_orders);
        tv_all_orders = headView.findViewById(R.id.tv_all_orders);
        //待付款
        RelativeLayout ll_dfk = headView.findViewById(R.id.ll_dfk);
        ll_dfk.setOnClickListener(listener);
        img_dfk = headView.findViewById(R.id.img_dfk);
        tv_dfk = headView.findViewById(R.id.tv_dfk);
        //待收货
        RelativeLayout ll_await = headView.findViewById(R.id.ll_await);
        ll_await.setOnClickListener(listener);
        img_await = headView.findViewById(R.id.img_await);
        tv_await = headView.findViewById(R.id.tv_await);
        //退款/售后
        RelativeLayout ll_sale_refund = headView.findViewById(R.id.ll_sale_refund);
        ll_sale_refund.setOnClickListener(listener);
        img_sale_refund = headView.findViewById(R.id.img_sale_refund);
        tv_sale_refund = headView.findViewById(R.id.tv_sale_refund);
        //明细
        RelativeLayout ll_mx = headView.findViewById(R.id.ll_mx);
        ll_mx.setOnClickListener(listener);
        img_mx = headView.findViewById(R.id.img_mx);
        //乐乐牧场 牧场跳转
        riv_meadow = headView.findViewById(R.id.riv_meadow);
        riv_meadow.setOnClickListener(listener);
        //分享
        riv_sharer = headView.findViewById(R.id.riv_sharer);
        riv_sharer.setOnClickListener(listener);
        //余额
        LinearLayout ll_balances = headView.findViewById(R.id.ll_balances);
        ll_balances.setOnClickListener(listener);
        tv_balances = headView.findViewById(R.id.tv_balances);
        //积分 明细列表
        LinearLayout ll_point = headView.findViewById(R.id.ll_point);
        ll_point.setOnClickListener(listener);
        tv_point = headView.findViewById(R.id.tv_point);
        //收藏
        LinearLayout ll_collect = headView.findViewById(R.id.ll_collect);
        ll_collect.setOnClickListener(listener);
        tv_collect = headView.findViewById(R.id.tv_collect);
        //优惠劵
        LinearLayout ll_coupons = headView.findViewById(R.id.ll_coupons);
        ll_coupons.setOnClickListener(listener);
        tv_coupons = headView.findViewById(R.id.tv_coupons);
        //云养足迹
        LinearLayout ll_trails = headView.findViewById(R.id.ll_trails);
        ll_trails.setOnClickListener(listener);
        tv_number = headView.findViewById(R.id.tv_number);
        //我的分享
        TextView ll_my_share = headView.findViewById(R.id.ll_my_share);
        ll_my_share.setOnClickListener(listener);
        //地址管理
        TextView ll_me_premises = headView.findViewById(R.id.ll_me_premises);
        ll_me_premises.setOnClickListener(listener);
        //手机拨打
        TextView tv_phone_call = headView.findViewById(R.id.tv_phone_call);
        tv_phone_call.setOnClickListener(listener);
        //在线服务
        TextView tv_delivery_time = headView.findViewById(R.id.tv_delivery_time);
        tv_delivery_time.setOnClickListener(listener);
        //配送时间
        TextView tv_me_time = headView.findViewById(R.id.tv_me_time);
        tv_me_time.setOnClickListener(listener);
        //评论
        TextView tv_comment = headView.findViewById(R.id.tv_comment);
        tv_comment.setOnClickListener(listener);
        //意见反馈
        TextView tv_feedback = headView.findViewById(R.id.tv_feedback);
        tv_feedback.setOnClickListener(listener);
        //邀请有礼
        TextView tv_politeness = headView.findViewById(R.id.tv_politeness);
        tv_politeness.setOnClickListener(listener);
        //检查更新
        TextView ll_update = headView.findViewById(R.id.ll_update);
        ll_update.setOnClickListener(listener);
        //会员权益
        headView.findViewById(R.id.ll_red_packet).setOnClickListener(listener);

        // Header rows need match-parent width and wrap-content height to span the full grid width
        // instead of taking one column's size.
        headView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Added after every header widget has been bound, so getData can write into them once the
        // first reply arrives.
        xrv.addHeaderView(headView);
    }

    /**
     * 个人中心数据
     */
    public void getData() {
        // Fetches the profile and fills the header. The reply's data object supplies the counters
        // and rank, and its nested h5Map supplies image and link pairs for the farm game, sharer,
        // feedback and invite entries.
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    LogUtil.e(tag, "====个人中心resp===" + resp);
                    JSONObject jsonObject = JSON.parseObject(resp);
                    // When the base class's onResult returns true, the rest of the handler is
                    // skipped and the header keeps its previous values.
                    if (onResult(jsonObject)) return;
                    JSONObject info = jsonObject.getJSONObject("data");
                    //h5链接map
                    JSONObject h5Map = info.getJSONObject("h5Map");
                    //乐乐牧场
                    String farmGame = h5Map.getString("LELE_FARMGAME");
                    // Each banner comes as a pair: an image path that is resolved through
                    // HttpUtils and loaded with Glide, and a page URL stored for the matching
                    // click case.
                    LELE_FARMGAME_URL = h5Map.getString("LELE_FARMGAME_URL");
                    Glide.with(context).load(HttpUtils.getHttpImg(farmGame))
                            .placeholder(R.mipmap.icon_loading)
                            .error(R.mipmap.icon_fail_load)
                            .into(riv_meadow);
                    //我是分享者
                    String share = h5Map.getString("USER_SHARE");
                    USER_SHARE_H5_URL = h5Map.getString("USER_SHARE_H5_URL");
                    Glide.with(context).load(HttpUtils.getHttpImg(share))
                            .placeholder(R.mipmap.icon_loading)
                            .error(R.mipmap.icon_fail_load)
                            .into(riv_sharer);
                    //意见反馈
                    SUGGESTION_URL = h5Map.getString("SUGGESTION_URL");
                    //邀请有礼
                    INVATE_GIFT_URL = h5Map.getString("INVATE_GIFT_URL");
                    //积分
                    String points = info.getString("points");
                    tv_point.setText(points);
                    //积分明细链接
                    pointsLink = info.getString("pointsLink");
                    //配货时间
                    cycle = info.getString("cycle");
                    //优惠劵
                    int couponCount = info.getIntValue("couponCount");
                    if (StringUtil.isEmpty("" + couponCount)) {
                        tv_coupons.setText("");
                    } else {
                        tv_coupons.setText("" + couponCount);
                    }
                    //userRank 会员等级 12-皇冠用户
                    int userRank = info.getIntValue("userRank");
                    // Rank 12 switches the header to crown styling and shows the membership expiry
                    // text on btn_dredge.
                    if (userRank == 12) {
                        ll_bg.setBackgroundResource(R.mipmap.icon_crown_bg);//头部背景
                        civ_head.setBackgroundResource(R.mipmap.icon_head_yellow_bg);
                        tv_name.setTextColor(context.getResources().getColor(R.color.color_d4b77b));
                        tv_hy.setTextColor(context.getResources().getColor(R.color.color_d4b77b));
                        img_all_orders.setImageResource(R.mipmap.icon_me_all1);
                        img_dfk.setImageResource(R.mipmap.icon_me_payment1);
                        img_await.setImageResource(R.mipmap.icon_me_await1);
                        img_sale_refund.setImageResource(R.mipmap.icon_me_refund1);
                        img_mx.setImageResource(R.mipmap.icon_me_mx);
                        img_crown.setVisibility(View.VISIBLE);
                        String vipExpTime = info.getString("vipExpTime");
                        //到期时间
                        btn_dredge.setText(vipExpTime + " 到期");
                    } else {
                        //点击开通
                        ll_bg.setBackgroundResource(R.mipmap.icon_me_top);
                        // Every view the crown branch changes is set back here. getData runs on
                        // every resume and refresh over the same views, so a user whose rank drops
                        // would otherwise keep the crown look.
                        civ_head.setBackgroundResource(R.mipmap.icon_head_white_bg);
                        img_all_orders.setImageDrawable(null);
                        img_dfk.setImageDrawable(null);
                        img_await.setImageDrawable(null);
                        img_sale_refund.setImageDrawable(null);
                        img_mx.setImageDrawable(null);
                        img_crown.setVisibility(View.GONE);
                        tv_name.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                        tv_hy.setTextColor(context.getResources().getColor(R.color.color_ececec));
                        btn_dredge.setText("");
                    }
                    //nickName 昵称
                    String nickName = info.getString("nickName");
                    tv_name.setText(nickName);
                    //collectCount 收藏数量
                    int collectCount = info.getIntValue("collectCount");
                    tv_collect.setText("" + collectCount);
                    //userPicture头像
                    String pic = info.getString("userPicture");

                    // The avatar URL is passed to Glide as received, unlike the banner paths
                    // above, which go through HttpUtils.getHttpImg.
                    Glide.with(context).load(pic)
                            .placeholder(R.mipmap.icon_loading)
                            .error(R.mipmap.icon_fail_load)
                            .into(civ_head);
                    //账户余额
                    double userMoney = info.getDoubleValue("userMoney");
                    tv_balances.setText("" + userMoney);
                    //全部订单
                    int allCount = info.getIntValue("allCount");
                    // Each order badge is hidden at zero and shown with its number otherwise. For
                    // example, a waitPayCount of 3 shows "3" on the pending-payment icon, and 0
                    // hides it.
                    if (allCount == 0) {
                        tv_all_orders.setVisibility(View.GONE);
                    } else {
                        tv_all_orders.setVisibility(View.VISIBLE);
                        tv_all_orders.setText("" + allCount);
                    }

                    //待付款
                    int waitPayCount = info.getIntValue("waitPayCount");
                    if (waitPayCount == 0) {
                        tv_dfk.setVisibility(View.GONE);
                    } else {
                        tv_dfk.setVisibility(View.VISIBLE);
                        tv_dfk.setText("" + waitPayCount);
                    }
                    //待收货
                    int waitShouCount = info.getIntValue("waitShouCount");
                    if (waitShouCount == 0) {
                        tv_await.setVisibility(View.GONE);
                    } else {
                        tv_await.setVisibility(View.VISIBLE);
                        tv_await.setText("" + waitShouCount);
                    }
                    //退款/售后
                    int tuiCount = info.getIntValue("tuiCount");
                    if (tuiCount == 0) {
                        tv_sale_refund.setVisibility(View.GONE);
                    } else {
                        tv_sale_refund.setVisibility(View.VISIBLE);
                        tv_sale_refund.setText("" + tuiCount);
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
        String url = ServerApiConfig.getUserInfo;
        LogUtil.e(tag, "====个人中心resp===" + url);
        // Requests are tagged with this fragment, which groups them under one OkGo tag.
        OkGo.<String>post(url).tag(this).execute(stringCallBack);
    }

    /**
     * 个人中心-猜你喜欢
     */
    public void getArrayData() {
        // Loads the recommended goods for the grid. It is called once at creation and again on
        // every pull-to-refresh.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The refresh state is completed before the body is parsed, so the spinner
                    // stops even when onResult rejects the reply.
                    xrv.autoComplete(1);
                    String resp = response.body();
                    LogUtil.e(tag, "========个人中心猜你喜欢resp=======" + resp);
                    JSONObject jsonObject = JSON.parseObject(resp);
                    if (onResult(jsonObject)) return;

                    JSONArray array = jsonObject.getJSONArray("data");
                    String jsonStr = array.toString();
                    // The adapter is cleared before the parsed list is added, so a refresh
                    // replaces the grid instead of appending a second copy.
                    adapter.clear();
                    List<MeFragmentInfo> shList = JSON.parseArray(jsonStr, MeFragmentInfo.class);
                    adapter.addDataList(shList);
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
        String url = ServerApiConfig.getRecommendedGoods;
        LogUtil.e(tag, "=========个人中心猜你喜欢url=======" + url);
        OkGo.<String>post(url).tag(this).execute(callBack);
    }

    /**
     * 购物车网格 加入
     */
    public void getCarData(int number) {
        // Sends an add-to-cart request for goodsId with the given quantity and the current remark.
        // While an earlier request is pending, it shows a toast and returns without sending.
        if (isUploading) {
            ToastUtils.show("正在加入中,请稍等!");
            return;
        }
        if (carCallBack == null) {
            carCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The flag is cleared before the reply is checked, so a rejected reply still
                    // allows the next add.
                    isUploading = false;
                    String resp = response.body();
                    LogUtil.e(tag, "=============购物车网格加入====" + resp);
                    JSONObject jsonObject = JSON.parseObject(resp);
                    // On success the reply's data.count is the new cart total. It is written to
                    // the activity's badge and followed by the fly-to-cart animation from
                    // fromView.
                    if (onResult(jsonObject)) return;
                    JSONObject data = jsonObject.getJSONObject("data");
                    int count = data.getIntValue("count");
                    // A total of 0 hides the badge; any other total shows its number.
                    if (count == 0) {
                        tv_gross.setVisibility(View.GONE);
                    } else {
                        tv_gross.setVisibility(View.VISIBLE);
                        tv_gross.setText(count + "");
                    }
                    //加入购物车动画
                    ShoppingTrolleyAnim.showAssignView(fromView, tv_gross, URL, activity);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploading = false;
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // goodsId, number and remark are sent as query parameters of the POST URL, so their values
        // at call time are what the request carries.
        String url = ServerApiConfig.addToCart + "?goodsId=" + goodsId + "&number=" + number + "&remarks=" + remark;
        LogUtil.e(tag, "=============购物车网格加入====" + url);
        OkGo.<String>post(url).tag(this).execute(carCallBack);
        // The flag is set after execute is called. Until a callback clears it, every further call
        // returns early.
        isUploading = true;
    }

    /**
     * 拨打弹框
     */
    private void initDialog() {
        // Builds the bottom call sheet. Tapping the number row dials the text shown in
        // tv_call_phone and closes the sheet; the cancel text only closes it.
        View.OnClickListener viewClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_call_phone:
                        String phone = tv_call_phone.getText().toString();
                        callPhone(phone);
                        dialog.dismiss();
                        break;
                    case R.id.tv_dispose:
                        dialog.dismiss();
                        break;
                }
            }
        };
        // Inflated without a parent and handed to the Dialog as its content view.
        View layout_avatar_dialog = getLayoutInflater().inflate(R.layout.layout_avatar_dialog, null);
        LinearLayout ll_call_phone = layout_avatar_dialog.findViewById(R.id.ll_call_phone);// 拨号打电话
        ll_call_phone.setOnClickListener(viewClickListener);
        tv_call_phone = layout_avatar_dialog.findViewById(R.id.tv_call_phone);
        TextView tv_dispose = layout_avatar_dialog.findViewById(R.id.tv_dispose);// 取消
        tv_dispose.setOnClickListener(viewClickListener);

        // 电话对话框
        dialog = new Dialog(context, R.style.dialog_transparent_close_false);
        dialog.setContentView(layout_avatar_dialog);
        //获取dialog对话框窗口的参数
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        //屏幕最底部
        params.gravity = Gravity.BOTTOM;
        // Anchors the window at the bottom edge with the full screen width and no vertical offset,
        // so it shows as a bottom sheet.
        params.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
        params.y = 0;
        //设置dialog对话框居中底部
        dialog.getWindow().setAttributes(params);
    }

    /**
     * 拨打电话
     */
    public void callPhone(String phone) {
        // An empty number shows a toast and is never passed to PhoneUtils.dial.
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.show("null");
            return;
        }
        PhoneUtils.dial(phone);
    }

    /**
     * 加购弹框
     */
    private void initNeedDialog() {
        // Controls for the category-42 sheet. The three handling options act as a single choice:
        // picking one highlights it green, greys the other two and stores its text in remark.
        View.OnClickListener viewClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_subtract_dlg:
                        reduce();
                        break;
                    case R.id.btn_plus_dlg:
                        add();
                        break;
                    case R.id.btn_confirm:
                        // Confirm is refused until an option is picked, because remark stays empty
                        // until then.
                        if (StringUtils.isEmpty(remark)) {
                            ToastUtils.show("请选择处理方式");
                            break;
                        }
                        // Option styling is reset before the request, so the next opening of the
                        // sheet starts with nothing selected.
                        tv_slaughter.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter_1.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter_no.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_slaughter_1.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_slaughter_no.setTextColor(getResources().getColor(R.color.color_333333));
                        needDialog.dismiss();

                        // getCarData reads num and remark while building the URL, so it must run
                        // before both are reset below. If a request is already pending, it returns
                        // early and the choice is still cleared.
                        getCarData(num);

                        //还原值
                        num = 1;
                        // Quantity and remark go back to 1 and empty, matching the defaults the
                        // sheet shows when it is next opened.
                        tv_number_dlg.setText("1");
                        remark = "";
                        break;
                    // Closing the sheet drops the selection and the quantity without sending
                    // anything.
                    case R.id.img_finish:
                        needDialog.dismiss();
                        tv_slaughter.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter_1.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter_no.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_slaughter_1.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_slaughter_no.setTextColor(getResources().getColor(R.color.color_333333));

                        remark = "";
                        //还原值
                        num = 1;
                        tv_number_dlg.setText("1");
                        break;
                    case R.id.tv_slaughter:
                        tv_slaughter.setBackgroundResource(R.drawable.bg_green_arc_3_bk);
                        tv_slaughter_1.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter_no.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter.setTextColor(getResources().getColor(R.color.color_37b721));
                        tv_slaughter_1.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_slaughter_no.setTextColor(getResources().getColor(R.color.color_333333));
                        // The remark sent to the server is the option's displayed text, so that
                        // text is the value the server receives.
                        remark = tv_slaughter.getText().toString();
                        break;
                    case R.id.tv_slaughter_1:
                        tv_slaughter_1.setBackgroundResource(R.drawable.bg_green_arc_3_bk);
                        tv_slaughter.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter_no.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_slaughter_1.setTextColor(getResources().getColor(R.color.color_37b721));
                        tv_slaughter_no.setTextColor(getResources().getColor(R.color.color_333333));
                        remark = tv_slaughter_1.getText().toString();
                        break;
                    case R.id.tv_slaughter_no:
                        tv_slaughter_no.setBackgroundResource(R.drawable.bg_green_arc_3_bk);
                        tv_slaughter_1.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_slaughter_1.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_slaughter_no.setTextColor(getResources().getColor(R.color.color_37b721));
                        remark = tv_slaughter_no.getText().toString();
                        break;
                }
            }
        };
        // Keeps references to the image, name and price views so the item click handler in init
        // can fill them just before showing needDialog.
        View layout_share_dialog = getLayoutInflater().inflate(R.layout.layout_share_dialog, null);
        ImageView img_finish = layout_share_dialog.findViewById(R.id.img_finish);
        img_finish.setOnClickListener(viewClickListener);
        riv_icon = layout_share_dialog.findViewById(R.id.riv_icon);
        tv_fish_name = layout_share_dialog.findViewById(R.id.tv_name);//商品描述
        tv_market_price = layout_share_dialog.findViewById(R.id.tv_market_price);//市场价
        tv_shop_price = layout_share_dialog.findViewById(R.id.tv_shop_price);//商品的价格
        // 数量
        btn_subtract_dlg = layout_share_dialog.findViewById(R.id.btn_subtract_dlg);
        btn_subtract_dlg.setOnClickListener(viewClickListener);
        tv_number_dlg = layout_share_dialog.findViewById(R.id.tv_number_dlg);
        ImageView btn_plus = layout_share_dialog.findViewById(R.id.btn_plus_dlg);
        btn_plus.setOnClickListener(viewClickListener);
        //备注
        tv_slaughter = layout_share_dialog.findViewById(R.id.tv_slaughter);
        tv_slaughter_1 = layout_share_dialog.findViewById(R.id.tv_slaughter_1);
        tv_slaughter_no = layout_share_dialog.findViewById(R.id.tv_slaughter_no);
        tv_slaughter.setOnClickListener(viewClickListener);
        tv_slaughter_1.setOnClickListener(viewClickListener);
        tv_slaughter_no.setOnClickListener(viewClickListener);
        // 确认
        btn_confirm = layout_share_dialog.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(viewClickListener);

        // 加购对话框
        needDialog = new Dialog(context, R.style.dialog_transparent);
        // Uses a different style from the call sheet but the same bottom, full-width placement.
        needDialog.setContentView(layout_share_dialog);
        //获取dialog对话框窗口的参数
        WindowManager.LayoutParams params = needDialog.getWindow().getAttributes();
        //屏幕最底部
        params.gravity = Gravity.BOTTOM;
        params.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
        params.y = 0;
        //设置dialog对话框居中底部
        needDialog.getWindow().setAttributes(params);
    }

    /**
     * 加方法
     */
    private void add() {
        // Raises num by one up to 999 and restores the active minus icon, since the quantity is
        // now at least 2.
        if (num < 999) {//增加上限999
            num = num + 1;
        }
        btn_subtract_dlg.setImageResource(R.mipmap.icon_jian);
        tv_number_dlg.setText("" + num);
    }

    /**
     * 减方法
     */
    private void reduce() {
        // Shows a toast and greys the minus icon whenever num is at most 2, before the decrement
        // below. From 2 this shows the toast and leaves 1; from 1 it shows the toast and stays at
        // 1; from 3 it drops to 2 with no toast.
        if (num <= 2) {
            ToastUtils.show("不能再减了哦~~");
            btn_subtract_dlg.setImageResource(R.mipmap.icon_jian_gray);
        }
        // Never lets num fall below 1, so the quantity sent by confirm is at least 1.
        if (num > 1) {
            num = num - 1;
        }
        tv_number_dlg.setText("" + num);
    }
}
