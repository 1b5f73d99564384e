/*
 * Runs the shop's home screen: a pull-to-refresh list of recommended goods under a header with
 * banner, delivery-time marquee, new-user coupons, category grid, flash-sale row and a looping
 * countdown. Coordinates come from fixed defaults when location services are off, or from the
 * first location event, and then feed getData (paged home content) and getLocationData (distance
 * and address labels). Request callbacks are built lazily once and reused, and they share fields
 * such as pageNo, goodsId, fromView and the in-flight flags. Add-to-cart goes straight to the
 * server or through a quantity dialog, and a promotional popup is shown either on the server's
 * word or once per time window. onDestroy unregisters from EventBus, cancels every request tagged
 * with the fragment and stops the countdown timer.
 */
package com.rn.app.home.fragment;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rn.app.R;
import com.rn.app.base.BaseFragment;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.event.CheckVersionEvent;
import com.rn.app.home.activity.CommoditySearchActivity;
import com.rn.app.home.activity.DetailsDishesActivity;
import com.rn.app.home.activity.DialogWebActivity;
import com.rn.app.home.activity.EvenMoreActivity;
import com.rn.app.home.activity.HotPotActivity;
import com.rn.app.home.activity.MainActivity;
import com.rn.app.home.activity.MemberRightsActivity;
import com.rn.app.home.activity.PrivilegedUserActivity;
import com.rn.app.home.activity.ShippingActivity;
import com.rn.app.home.adapter.HomeFragmentAdapter;
import com.rn.app.home.adapter.HomeFragmentXRZXAdapter;
import com.rn.app.home.adapter.HomeFragmentXSMSAdapter;
import com.rn.app.home.adapter.HomeTypeAdapter;
import com.rn.app.home.bean.HomeAllInfo;
import com.rn.app.home.bean.HomeInfo;
import com.rn.app.home.bean.IdBannerInfo;
import com.rn.app.marquee.HomeFragmentMarqueeFactory;
import com.rn.app.marquee.HomeFragmentMarqueeInfo;
import com.rn.app.me.activity.DeliveryAddressActivity;
import com.rn.app.me.activity.InformationActivity;
import com.rn.app.tencentmap.event.LocationEvent;
import com.rn.app.tencentmap.service.LocationService;
import com.rn.app.utils.DateUtils;
import com.rn.app.utils.DialogUtils;
import com.rn.app.utils.DlgUtils;
import com.rn.app.utils.HttpUtils;
import com.rn.app.utils.PermissionHelper;
import com.rn.app.utils.ShoppingTrolleyAnim;
import com.rn.app.view.MarqueeViewSuper;
import com.rn.app.view.RoundedRatioImageView;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
    /**
     * Shows the location fix name at first, then the defaultAddress from getLocationData's reply,
     * which arrives later and replaces it.
     */
    @BindView(R.id.tv_curve)
    TextView tv_curve;//定位地名
    /**
     * Text comes from warehousePossion in the location reply; the background image comes from the
     * home reply.
     */
    @BindView(R.id.tv_distance)
    TextView tv_distance;//距离
    /**
     * Main list. headView is its header row, and its loading listener drives pageNo.
     */
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Built once by initHeadView. A non-null value tells onCreateView that the one-time setup has
     * already run for the kept rootView.
     */
    private View headView;
    private LayoutInflater inflater;
    private Banner banner;
    @BindView(R.id.ll_search)
    RelativeLayout ll_search;
    MarqueeViewSuper marqueeView;
    /**
     * Replaced only by page-1 replies, then turned into banner items by setGuideBannerData.
     */
    List<HomeAllInfo.TouchAdList> bannerList;
    List<HomeAllInfo.SeckillGoodsBean> seckillGoodsList;
    /**
     * Horizontal row of new-user coupons, refilled on every page-1 reply.
     */
    HomeFragmentXRZXAdapter XRZXAdapter;
    /**
     * Category grid shown in rv_coupon, four columns wide. A tap hands the category to the host
     * activity.
     */
    HomeTypeAdapter typeAdapter;
    RecyclerView rv_xrzx;
    @BindView(R.id.img_location)
    ImageView img_location;
    HomeFragmentXSMSAdapter XSMSAdapter;
    RoundedImageView riv_icon;
    TextView tv_name;
    TextView tv_shop_price;
    TextView tv_market_price;
    Button btn_dredge;
    ImageView btn_subtract_dlg;
    TextView tv_even_more;
    ImageView img_hotpot;
    ImageView img_go;
    /**
     * Origin view of the fly-to-cart animation for ordinary goods. It is set before getCarData
     * because the success callback reads it later.
     */
    View fromView;
    /**
     * Origin view for the flash-sale animation, kept apart from fromView so the two add paths do
     * not overwrite each other.
     */
    View fromVie;
    /**
     * Set by a cast in init, so the fragment can only be hosted by MainActivity; any other host
     * makes the cast throw.
     */
    MainActivity activity;
    /**
     * Cart count badge owned by the activity. Both add-to-cart callbacks update it.
     */
    TextView tv_gross;
    RelativeLayout ll_couple_get;
    ImageView img_key_get;
    LinearLayout ll_bg;
    LinearLayout ll_12;
    TextView tv_hour;
    TextView tv_minute;
    TextView tv_second;
    /**
     * Image URL for the ordinary add-to-cart animation. URL further down serves the flash-sale
     * path.
     */
    String Url;
    private HomeFragmentAdapter adapter;
    /**
     * True from onResume until onPause or onDestroy. Location events that arrive while it is false
     * are dropped.
     */
    private boolean isForeground = false;
    /**
     * Keeps the out-of-range hint dialog to one showing per fragment instance.
     */
    private boolean isFirstShow = false;//首次显示
    /**
     * Only the first accepted location event loads data and stops the service. Nothing in this
     * class clears the flag, so later fixes only update the label.
     */
    boolean isFirstLocatioSuccess = false;
    HomeFragmentMarqueeFactory factory;
    /**
     * Stays 0.0 until the defaults or a location fix set it. onResume skips refetching while both
     * coordinates are still 0.0.
     */
    double lat;
    double lng;
    String locationName;

    /**
     * Vertical scroll distance summed from onScrolled and clamped at zero. It is compared with
     * maxDistance to pick the host's pager mode.
     */
    int mDistance = 0;
    int maxDistance = 0;
    private int pageNo = 1;
    String URL;
    /**
     * Blocks a second ordinary add-to-cart while one is pending. It is set just after execute and
     * cleared in both callbacks.
     */
    boolean isUploading = false;
    /**
     * Does the same job for the flash-sale add in getseckillData.
     */
    boolean isLoading = false;//秒杀点击是否在添加到购物车加载
    @BindView(R.id.ll_modify_address)
    LinearLayout ll_modify_address;
    RecyclerView rv_coupon;
    /**
     * Set by each home reply. While it is 0 the claim image is tappable and calls getKeyData; any
     * other value leaves taps inert.
     */
    int newCouponsFlg;
    /**
     * Runs on the thread that created the fragment, so the timer thread can post ticks here and
     * the text views are touched on the UI side. Example: time 3725 gives 1 h, 2 min, 5 s, shown
     * as "01", "02", "05".
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            int leftSec = time % 60;
            int leftMin = (time / 60) % 60;
            int leftHour = (time / 3600);
            tv_hour.setText(String.valueOf(leftHour));
            tv_minute.setText(String.valueOf(leftMin));
            tv_second.setText(String.valueOf(leftSec));
            // Values below 10 get a leading zero. Hours never go above 2 because time starts at
            // 7200.
            if (leftHour < 10) {
                tv_hour.setText("0" + String.valueOf(leftHour));
            } else {
                tv_hour.setText(String.valueOf(leftHour));
            }
            if (leftMin < 10) {
                tv_minute.setText("0" + String.valueOf(leftMin));
            } else {
                tv_minute.setText(String.valueOf(leftMin));
            }
            if (leftSec < 10) {
                tv_second.setText("0" + String.valueOf(leftSec));
            } else {
                tv_second.setText(String.valueOf(leftSec));
            }
        }
    };
    /**
     * Created in countTime and cancelled and cleared in onDestroy. No ticks reach the handler
     * after that.
     */
    private Timer msTimer;
    /**
     * Seconds left on the countdown, starting at 7200 (two hours). The timer task decrements it,
     * and it wraps back to 7200 once it drops below 0.
     */
    private int time = 2 * 60 * 60;
    /**
     * Each StringCallback is built on first use and reused for every later request of its kind.
     */
    StringCallback callBack;
    StringCallback carCallBack;
    /**
     * Goods chosen by the last list tap. getCarData reads it when building the request.
     */
    int goodsId;
    /**
     * Goods id from the popup reply, passed to whichever screen the popup image opens.
     */
    int goodsIdPopup;
    StringCallback seckillCallBack;
    StringCallback keyCallBack;
    /**
     * Text of the processing option picked in needDialog, sent as remarks with the cart request.
     * Closing or confirming the dialog resets it to empty.
     */
    String remark = "";
    /**
     * Bottom sheet for category 42 goods, where quantity and a processing option are chosen before
     * adding to the cart.
     */
    Dialog needDialog;
    /**
     * Quantity in needDialog, kept between 1 and 999 by reduce and add.
     */
    int num = 1;
    TextView tv_slaughter;
    TextView tv_slaughter_1;
    TextView tv_slaughter_no;
    Button btn_confirm;
    TextView tv_number_dlg;
    StringCallback popupWinCallBack;
    RoundedRatioImageView img_web;
    String dialog_url;
    Dialog webViewDialog;
    ImageView iv_close;
    String title;
    /**
     * Together with dialog_url, title and goodsIdPopup, this decides what tapping img_web opens.
     */
    int type;
    StringCallback locationCallBack;
    /**
     * Top bar. init pads it by the status bar height, and the home reply sets its background.
     */
    @BindView(R.id.frg_first_head)
    LinearLayout frg_first_head;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept across view recreation. Binding, the list setup and EventBus
        // registration happen only on first inflate, because registering the same subscriber twice
        // makes EventBus throw. init runs on every call; the head view, countdown, dialogs, popup
        // request and scroll listener below it run only once, as they stay with the kept rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_first, container, false);
            ButterKnife.bind(HomeFragment.this, rootView);
            initXRecyclerView(xrv);
            EventBus.getDefault().register(this);
        }
        init();
        if (headView != null) {
            return rootView;
        }
        initHeadView();
        countTime();
        initNeedDialog();
        getPopupWinData();
        initWebView();
        addOnScrollListener();
        return rootView;
    }

    /**
     * Runs on every onCreateView. It re-pads the header, starts the location service and installs
     * a fresh, empty HomeFragmentAdapter on xrv, so the list stays empty until the next getData
     * reply. It then wires the item clicks and paging; when location services are off it falls
     * back to default coordinates and loads at once rather than waiting for a fix.
     */
    private void init() {
        frg_first_head.setPadding(0,ScreenUtils.getStatusBarHeight(),0,0);
        inflater = LayoutInflater.from(context);
        // The service is stopped after the first accepted fix or in onDestroyView, and is started
        // again here when the view is recreated.
        context.startService(new Intent(context, LocationService.class));
        activity = (MainActivity) getActivity();
        tv_gross = activity.getTv_gross();
        adapter = new HomeFragmentAdapter(context);
        xrv.setAdapter(adapter);
        // Each HomeInfo row holds two goods. img_add_cart and ll_item_1 act on the left item
        // (bean1); img_add_cart_1 and ll_item_2 act on the right item (bean2).
        adapter.setOnViewClickListener(new HomeFragmentAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, Object data) {
                HomeInfo homeInfo = adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.img_add_cart_1:
                        // data is the tapped view, kept as the animation origin. Url and goodsId
                        // are stored here because the shared cart callback and getCarData read
                        // these fields rather than parameters.
                        fromView = (View) data;
                        Url = HttpUtils.getHttpImg(homeInfo.getLikeGoodsBean2().getGoodsThumb());
                        int catId = homeInfo.getLikeGoodsBean2().getCatId();
                        goodsId = homeInfo.getLikeGoodsBean2().getGoodsId();
                        // Category 42 goods are filled into needDialog so quantity and processing
                        // can be chosen; every other category adds one unit straight away.
                        if (catId == 42) {
                            Glide.with(context).load(HttpUtils.getHttpImg(homeInfo.getLikeGoodsBean2().getGoodsThumb())).into(riv_icon);
                            String name = homeInfo.getLikeGoodsBean2().getGoodsName();
                            tv_name.setText(name);
                            double price = homeInfo.getLikeGoodsBean2().getShopPrice();
                            tv_shop_price.setText(price + "");
                            //市场价
                            double marketPrice = homeInfo.getLikeGoodsBean2().getMarketPrice();
                            tv_market_price.setText(marketPrice + "");
                            tv_market_price.getPaint().setFlags(tv_market_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                            // With no stock, the dialog fields are filled but the dialog is not
                            // shown and nothing is added.
                            if (homeInfo.getLikeGoodsBean2().getGoodsNumber() <= 0) {
                                return;
                            }
                            needDialog.show();
                        } else {
                            getCarData(1);
                        }
                        break;
                    case R.id.img_add_cart:
                        fromView = (View) data;
                        Url = HttpUtils.getHttpImg(homeInfo.getLikeGoodsBean1().getGoodsThumb());
                        catId = homeInfo.getLikeGoodsBean1().getCatId();
                        goodsId = homeInfo.getLikeGoodsBean1().getGoodsId();
                        if (catId == 42) {
                            Glide.with(context).load(HttpUtils.getHttpImg(homeInfo.getLikeGoodsBean1().getGoodsThumb())).into(riv_icon);
                            String name = homeInfo.getLikeGoodsBean1().getGoodsName();
                            tv_name.setText(name);
                            double price = homeInfo.getLikeGoodsBean1().getShopPrice();
                            tv_shop_price.setText(price + "");
                            double marketPrice = homeInfo.getLikeGoodsBean1().getMarketPrice();
                            tv_market_price.setText("¥" + marketPrice);
                            tv_market_price.getPaint().setFlags(tv_market_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                            if (homeInfo.getLikeGoodsBean1().getGoodsNumber() <= 0) {
                                return;
                            }
                            needDialog.show();
                        } else {
                            getCarData(1);
                        }
                        break;
                    case R.id.ll_item_1:
                        // isH5 of 1 opens DialogWebActivity with the goods' H5 URL; any other
                        // value opens the details screen by goodsId.
                        int isH5 = homeInfo.getLikeGoodsBean1().getIsH5();
                        String url = homeInfo.getLikeGoodsBean1().getH5Url();
                        if (isH5 == 1) {
                            Intent intent = new Intent(context, DialogWebActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            //普通商品
                            Intent intent = new Intent(context, DetailsDishesActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("goodsId", homeInfo.getLikeGoodsBean1().getGoodsId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case R.id.ll_item_2:
                        isH5 = homeInfo.getLikeGoodsBean2().getIsH5();
                        url = homeInfo.getLikeGoodsBean2().getH5Url();
                        if (isH5 == 1) {
                            Intent intent = new Intent(context, DialogWebActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            //普通商品
                            Intent intent = new Intent(context, DetailsDishesActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("goodsId", homeInfo.getLikeGoodsBean2().getGoodsId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
        // Refresh restarts at page 1, and load-more increments pageNo before fetching. The shared
        // callback reads pageNo to choose between replacing and appending rows.
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                getPageData();
            }
        };
        xrv.setLoadingListener(loadingListener);
        //默认起始经纬度
        if (!PermissionHelper.isLocServiceEnable(context)) {
            LogUtil.e(tag, "==========位置服务 init()========");
            lat = 34.204541;
            lng = 117.27939;
            locationName = "示例大厦1号楼";
            getData();
            getLocationData();
            DlgUtils.checkLocationPermission(context);
        }
    }

    /**
     * Delivered on the main thread. Every accepted event updates the place label, but only the
     * first one triggers loading and stops the location service.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciveLocation(LocationEvent event) {
        if (!isForeground) {
            return;
        }

        TencentLocation mTencentLocation = event.getTencentLocation();
        LogUtil.e(tag, "==========位置服务onReciveLocation========");
        lat = mTencentLocation.getLatitude();
        lng = mTencentLocation.getLongitude();
        locationName = mTencentLocation.getName();
        // An empty or null name clears the label rather than showing stale text.
        if (StringUtil.isEmpty(locationName)) {
            tv_curve.setText("");
        } else {
            tv_curve.setText(locationName);
        }
        if (isFirstLocatioSuccess) {
            return;
        }
        isFirstLocatioSuccess = true;
        getData();
        getLocationData();
        context.stopService(new Intent(context, LocationService.class));
    }

    /**
     * Refreshes both requests whenever at least one coordinate has been set, so returning to the
     * screen reloads page 1. On the very first resume both are 0.0 and the reload waits for a fix
     * or the defaults.
     */
    @Override
    public void onResume() {
        if (0.0 != lat || 0.0 != lng) {
            getLocationData();
            getData();
        }
        // Set after the requests go out. Location events are accepted from this point.
        isForeground = true;
        if (banner != null) {
            banner.startAutoPlay();
        }
        super.onResume();
    }

    public int getMaxDistance() {
        return maxDistance;
    }

    public int getmDistance() {
        return mDistance;
    }

    /**
     * 添加滚动监听器
     */
    private void addOnScrollListener() {
        // Threshold in pixels for switching the host's pager mode. Example: on a density-3 screen,
        // 500 dp gives 1500 px.
        maxDistance = SizeUtils.dp2px(500);
        xrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down. The sum is clamped at 0 so overscroll at the
                // top cannot push it negative. Example: after 1600 px down at density 3 the sum
                // passes 1500 and switchViewPager(1) runs; scrolling back under 1500 calls
                // switchViewPager(0). Either call repeats on every scroll event.
                mDistance += dy;
                if (mDistance < 0) {
                    mDistance = 0;
                }
                if (mDistance > maxDistance) {
                    activity.switchViewPager(1);
                } else {
                    activity.switchViewPager(0);
                }
            }
        });
    }

    /**
     * 滚动到头部
     */
    public void scrollTop() {
        // The jump does not feed its distance through onScrolled's dy, so the counter is zeroed by
        // hand to match the new top position.
        xrv.scrollToPosition(0);
        mDistance = 0;
    }

    /**
     * Location-label taps go through checkLocationPermission, which may show a dialog instead of
     * opening the shipping screen.
     */
    @OnClick({R.id.ll_search, R.id.img_info, R.id.tv_curve, R.id.tv_modify_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(CommoditySearchActivity.class);
                break;
            case R.id.img_info:
                startActivity(InformationActivity.class);
                break;
            case R.id.tv_curve:
                checkLocationPermission();
                break;
            case R.id.tv_modify_address:
                startActivity(DeliveryAddressActivity.class);
                break;
        }
    }

    /**
     * Builds the header once: it inflates the layout, finds the views that later replies fill,
     * shares one click listener among the header buttons, and runs the banner, marquee, coupon,
     * category and flash-sale setups before attaching the header to xrv.
     */
    private void initHeadView() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_key_get:
                        // newCouponsFlg comes from the latest home reply, so claiming is only
                        // possible while that reply reported 0.
                        if (0 == newCouponsFlg) {
                            getKeyData();
                        }
                        break;
                    case R.id.tv_even_more:
                        Intent intent = new Intent(context, EvenMoreActivity.class);
                        Bundle bundle = new Bundle();
                        // Hands the flash-sale items currently in the row to the more-items screen
                        // as a serializable list.
                        bundle.putSerializable("msList", (ArrayList<? extends Serializable>) XSMSAdapter.getList());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.img_hotpot:
                        startActivity(HotPotActivity.class);
                        break;
                    case R.id.img_go:
                        startActivity(MemberRightsActivity.class);
                        break;
                    case R.id.btn_dredge:
                        startActivity(PrivilegedUserActivity.class);
                        break;
                }
            }
        };
        // Inflated with no parent, which drops the root's layout attributes. The explicit
        // full-width, wrap-height params below make up for that.
        headView = inflater.inflate(R.layout.layout_hom_fragment_head, null);
        ll_bg = headView.findViewById(R.id.ll_bg);
        banner = headView.findViewById(R.id.banner);
        marqueeView = headView.findViewById(R.id.marqueeView);
        ll_12 = headView.findViewById(R.id.ll_12);
        ll_couple_get = headView.findViewById(R.id.ll_couple_get);
        img_key_get = headView.findViewById(R.id.img_key_get);
        img_key_get.setOnClickListener(onClickListener);
        tv_even_more = headView.findViewById(R.id.tv_even_more);
        tv_even_more.setOnClickListener(onClickListener);
        img_hotpot = headView.findViewById(R.id.img_hotpot);
        img_hotpot.setOnClickListener(onClickListener);
        img_go = headView.findViewById(R.id.img_go);
        img_go.setOnClickListener(onClickListener);
        tv_hour = headView.findViewById(R.id.tv_hour);
        tv_minute = headView.findViewById(R.id.tv_minute);
        tv_second = headView.findViewById(R.id.tv_second);
        btn_dredge = headView.findViewById(R.id.btn_dredge);
        btn_dredge.setOnClickListener(onClickListener);
        ViewGroup.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(layoutParams);
        // These setups need banner, marqueeView and the header's recycler views, which were found
        // above.
        initBanner();
        initMarqueen();
        initCoupon(headView);
        initType(headView);
        initSeckill(headView);
        xrv.addHeaderView(headView);
    }

    /**
     * 初始化跑马灯
     */
    public void initMarqueen() {
        // The factory is kept in a field because each home reply pushes new marquee entries into
        // it.
        factory = new HomeFragmentMarqueeFactory(context);
        marqueeView.setMarqueeFactory(factory);
    }


    private void initCoupon(View view) {
        rv_xrzx = view.findViewById(R.id.rv_xrzx);
        initXRecyclerView(rv_xrzx, RecyclerView.HORIZONTAL);
        XRZXAdapter = new HomeFragmentXRZXAdapter(context);
        rv_xrzx.setAdapter(XRZXAdapter);
    }

    private void initType(View view) {
        rv_coupon = view.findViewById(R.id.rv_coupon);
        // Four columns per row.
        initXRecyclerViewWithGrid(rv_coupon, 4);
        typeAdapter = new HomeTypeAdapter(context);
        rv_coupon.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HomeAllInfo.CategoriesBean bean = typeAdapter.getItem(position);
                // Category taps do not open a screen; the host switches to its second fragment
                // with the category id and name.
                activity.switchToSecondFragment(bean.getCatId(), bean.getCatName());
            }
        });
    }

    private void initSeckill(View view) {
        RecyclerView rv_xsms = view.findViewById(R.id.rv_xsms);
        initXRecyclerView(rv_xsms, RecyclerView.HORIZONTAL);
        XSMSAdapter = new HomeFragmentXSMSAdapter(context);
        rv_xsms.setAdapter(XSMSAdapter);
        // Only the add-to-cart icon is handled. It stores the image URL and origin view for the
        // animation, then requests the flash-sale add.
        XSMSAdapter.setOnViewClickListener(new HomeFragmentAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, Object data) {
                switch (view.getId()) {
                    case R.id.img_add_cart:
                        HomeAllInfo.SeckillGoodsBean seckillGoods = XSMSAdapter.getItem(position);
                        int id = seckillGoods.getId();
                        URL = HttpUtils.getHttpImg(seckillGoods.getImgPath());
                        fromVie = (View) data;
                        getseckillData(id);
                        break;
                }
            }
        });
    }


    /**
     * 获取首页信息，从第一页起
     */
    public void getData() {
        pageNo = 1;
        getPageData();
    }

    /**
     * Fetches one page for the current pageNo and coordinates. The shared callback restyles the
     * header from Ahome_* image URLs, applies the flags, refills the header lists on page 1 and
     * turns recommended goods into two-per-row items.
     */
    private void getPageData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Called before the reply is checked, so the refresh or load-more indicator
                    // stops even when onResult rejects the reply.
                    xrv.autoComplete(pageNo);
                    String data = response.body();
                    LogUtil.e(tag, "=========首页resp=======" + data);
                    JSONObject object = JSON.parseObject(data);
                    // When onResult returns true, nothing in the reply is applied.
                    if (onResult(object)) {
                        return;
                    }
                    JSONObject dataObj = object.getJSONObject("data");
                    // Backgrounds need a drawable rather than an ImageView target, so these images
                    // are loaded as bitmaps and wrapped in BitmapDrawable by hand. They run on
                    // every page, load-more included.
                    Glide.with(context)
                            .asBitmap()
                            .load(dataObj.getString("Ahome_1"))
                            .into(new SimpleTarget<Bitmap>() {
                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    BitmapDrawable bd = new BitmapDrawable(resource);
                                    frg_first_head.setBackground(bd);
                                }
                            });
                    Glide.with(context)
                            .load(dataObj.getString("Ahome_5"))
                            .into(img_location);
                    Glide.with(context)
                            .asBitmap()
                            .load(dataObj.getString("Ahome_6"))
                            .into(new SimpleTarget<Bitmap>() {
                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    BitmapDrawable bd = new BitmapDrawable(resource);
                                    ll_search.setBackground(bd);
                                }
                            });
                    Glide.with(context)
                            .asBitmap()
                            .load(dataObj.getString("Ahome_4"))
                            .into(new SimpleTarget<Bitmap>() {
                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    BitmapDrawable bd = new BitmapDrawable(resource);
                                    tv_distance.setBackground(bd);
                                }
                            });
                    Glide.with(context)
                            .asBitmap()
                            .load(dataObj.getString("Ahome_2"))
                            .into(new SimpleTarget<Bitmap>() {
                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    BitmapDrawable bd = new BitmapDrawable(resource);
                                    ll_bg.setBackground(bd);
                                }
                            });
                    Glide.with(context)
                            .asBitmap()
                            .load(dataObj.getString("Ahome_12"))
                            .into(new SimpleTarget<Bitmap>() {
                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    BitmapDrawable bd = new BitmapDrawable(resource);
                                    ll_12.setBackground(bd);
                                }
                            });
                    // DiskCacheStrategy.ALL caches both the source and the transformed image.
                    RequestOptions options1 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(context)
                            .load(dataObj.getString("Ahome_7"))
                            .apply(options1)
                            .into(img_hotpot);
                    RequestOptions options2 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(context)
                            .load(dataObj.getString("Ahome_8"))
                            .apply(options2)
                            .into(img_go);
                    Glide.with(context)
                            .asBitmap()
                            .load(dataObj.getString("Ahome_3"))
                            .into(new SimpleTarget<Bitmap>() {
                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    BitmapDrawable bd = new BitmapDrawable(resource);
                                    rv_coupon.setBackground(bd);
                                }
                            });
                    Glide.with(context)
                            .asBitmap()
                            .load(dataObj.getString("Ahome_9"))
                            .into(new SimpleTarget<Bitmap>() {
                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    BitmapDrawable bd = new BitmapDrawable(resource);
                                    ll_couple_get.setBackground(bd);
                                }
                            });
                    // A userRank of 12 hides the upgrade button; any other rank shows it.
                    int level = dataObj.getIntValue("userRank");
                    if (level == 12) {
                        btn_dredge.setVisibility(View.GONE);
                    } else {
                        btn_dredge.setVisibility(View.VISIBLE);
                    }
                    // disScopeFlg 0 shows the change-address bar; any other value hides it.
                    int flg = dataObj.getIntValue("disScopeFlg");
                    if (flg == 0) {//0地址提示
                        ll_modify_address.setVisibility(View.VISIBLE);
                    } else {
                        ll_modify_address.setVisibility(View.GONE);
                    }
                    // The hint dialog takes the place of the version-check event only on the first
                    // reply with flag 0. Example: first reply flag 0 shows the hint; a second
                    // reply with flag 0, or any reply with flag 1, posts CheckVersionEvent.
                    if (flg == 0 && !isFirstShow) {
                        DialogUtils.Hint(context);
                        isFirstShow = true;
                    } else {
                        EventBus.getDefault().post(new CheckVersionEvent());
                    }
                    int shippTimeFlg = dataObj.getIntValue("shippTimeFlg");
                    if (shippTimeFlg == 0) {//配送时间提示，0:提示,1:不提示
                        marqueeView.setVisibility(View.VISIBLE);
                        // If the array is missing or empty, the marquee stays visible with
                        // whatever entries it already had.
                        JSONArray jsonArray = dataObj.getJSONArray("shipTimeMsg");
                        if (jsonArray != null && jsonArray.size() > 0) {
                            String msg = jsonArray.getString(0);
                            List<HomeFragmentMarqueeInfo> list = new ArrayList<>();
                            // The single first message is put in twice, giving the marquee two
                            // entries to cycle through.
                            for (int i = 0; i < 2; i++) {
                                list.add(new HomeFragmentMarqueeInfo(msg));
                            }
                            factory.setData(list);
                            marqueeView.postStart();
                        }
                    } else {
                        marqueeView.setVisibility(View.GONE);
                    }
                    newCouponsFlg = dataObj.getIntValue("newCouponsFlg");
                    if (0 == newCouponsFlg) {
                        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                        Glide.with(context)
                                .load(dataObj.getString("Ahome_10"))
                                .apply(options)
                                .into(img_key_get);
                    } else {
                        Glide.with(context)
                                .load(dataObj.getString("Ahome_11"))
                                .into(img_key_get);
                    }
                    // The same data object is parsed again into the typed bean for the list
                    // sections.
                    HomeAllInfo homeAllInfo = JSON.parseObject(dataObj.toJSONString(), HomeAllInfo.class);
                    // Header lists are rebuilt only from page-1 replies, so load-more keeps the
                    // header unchanged.
                    if (pageNo == 1) {
                        bannerList = homeAllInfo.getTouchAdList();
                        setGuideBannerData();
                        XRZXAdapter.clear();
                        List<HomeAllInfo.NewUserCouponsBean> newUserCoupons = homeAllInfo.getNewUserCoupons();
                        XRZXAdapter.setNewCouponsFlg(newCouponsFlg);
                        XRZXAdapter.addDataList(newUserCoupons);
                        XRZXAdapter.notifyDataSetChanged();
                        typeAdapter.clear();
                        List<HomeAllInfo.CategoriesBean> categories = homeAllInfo.getCategories();
                        typeAdapter.addDataList(categories);
                        typeAdapter.notifyDataSetChanged();
                        XSMSAdapter.clear();
                        seckillGoodsList = homeAllInfo.getSeckillGoods();
                        XSMSAdapter.addDataList(seckillGoodsList);
                        XSMSAdapter.notifyDataSetChanged();
                    }
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    List<HomeAllInfo.LikeGoodsBean> likeGoods = homeAllInfo.getLikeGoods();
                    // Goods are grouped in pairs per row. Example: 5 items give rows (0,1), (2,3)
                    // and (4), and the last row leaves bean2 unset.
                    for (int i = 0; i < likeGoods.size(); i += 2) {
                        HomeInfo homeInfo = new HomeInfo();
                        if (i < likeGoods.size()) {
                            homeInfo.setLikeGoodsBean1(likeGoods.get(i));
                        }
                        if (i + 1 < likeGoods.size()) {
                            homeInfo.setLikeGoodsBean2(likeGoods.get(i + 1));
                        }
                        adapter.addData(homeInfo);
                    }
                    adapter.notifyDataSetChanged();
                }

                // Shows a toast and stops the loading indicator. pageNo keeps its current value.
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                    xrv.autoComplete(pageNo);
                }
            };
        }
        // The query carries the page, raw coordinates and a fixed equipmentFlg of A. Tagging the
        // request with the fragment lets onDestroy cancel it.
        String url = ServerApiConfig.first_pager + "?currentPage="
                + pageNo + "&lat=" + lat + "&lng=" + lng + "&equipmentFlg=A";
        LogUtil.e(tag, "========首页url=========" + url);
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.execute(callBack);
    }

    /**
     * Adds num units of goodsId with the current remark to the cart. It refuses while a previous
     * add is pending, and on success updates the badge and animates from fromView to the badge.
     */
    public void getCarData(int num) {
        if (isUploading) {
            ToastUtils.show("正在加入中,请稍等!");
            return;
        }
        if (carCallBack == null) {
            carCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isUploading = false;
                    String data = response.body();
                    JSONObject object = JSON.parseObject(data);
                    if (onResult(object)) {
                        return;
                    }
                    JSONObject jsonObject = object.getJSONObject("data");
                    int count = jsonObject.getIntValue("count");
                    // A count of 0 hides the badge instead of showing "0".
                    if (count == 0) {
                        tv_gross.setVisibility(View.GONE);
                    } else {
                        tv_gross.setVisibility(View.VISIBLE);
                        tv_gross.setText(count + "");
                    }
                    ShoppingTrolleyAnim.showAssignView(fromView, tv_gross, Url, activity);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploading = false;
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        PostRequest<String> request = OkGo.<String>post(ServerApiConfig.addToCart
                + "?goodsId=" + goodsId + "&number=" + num + "&remarks=" + remark).tag(this);
        request.execute(carCallBack);
        isUploading = true;
    }

    /**
     * Adds one flash-sale item by id. isLoading allows only one such request at a time. Unlike
     * getCarData, success shows the badge for any count.
     */
    public void getseckillData(int id) {
        if (isLoading) {
            ToastUtils.show("正在加入中,请稍等!");
            return;
        }
        if (seckillCallBack == null) {
            seckillCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isLoading = false;
                    String data = response.body();
                    JSONObject object = JSON.parseObject(data);
                    if (onResult(object)) {
                        return;
                    }
                    JSONObject jsonObject = object.getJSONObject("data");
                    int count = jsonObject.getIntValue("count");
                    tv_gross.setVisibility(View.VISIBLE);
                    tv_gross.setText(count + "");
                    ShoppingTrolleyAnim.showAssignView(fromVie, tv_gross, URL, activity);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isLoading = false;
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        PostRequest<String> request = OkGo.<String>post(ServerApiConfig.seckillAdd
                + "?id=" + id).tag(this);
        request.execute(seckillCallBack);
        isLoading = true;
    }

    /**
     * Claims the new-user coupons. On success it shows the server message and reloads page 1, so
     * newCouponsFlg and the claim image reflect the claim. Nothing stops a second tap from sending
     * another claim.
     */
    public void getKeyData() {
        if (keyCallBack == null) {
            keyCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String data = response.body();
                    JSONObject object = JSON.parseObject(data);
                    if (onResult(object)) {
                        return;
                    }
                    ToastUtils.show(object.getString("message"));
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isLoading = false;
                    ToastUtils.show("领取失败");
                }
            };
        }
        PostRequest<String> request = OkGo.<String>post(ServerApiConfig.getNewCoupons).tag(this);
        request.execute(keyCallBack);
    }

    /**
     * Sends the coordinates and the current place name, then fills the distance label and replaces
     * the place label with the server's defaultAddress.
     */
    public void getLocationData() {
        if (locationCallBack == null) {
            locationCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String data = response.body();
                    LogUtil.e(tag, "=======当前位置url=====" + data);
                    JSONObject object = JSON.parseObject(data);
                    if (onResult(object)) {
                        return;
                    }
                    JSONObject dataObj = object.getJSONObject("data");
                    tv_distance.setText(dataObj.getString("warehousePossion"));
                    String address = dataObj.getString("defaultAddress");
                    tv_curve.setText(address);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isLoading = false;
                    ToastUtils.show("领取失败");
                }
            };
        }
        // locationName is appended as is, unencoded, and is null if no default or fix has set it yet.
        String url = ServerApiConfig.getLocationAddress
                + "?latitude=" + lat + "&longitude=" + lng
                + "&defaultAddress=" + locationName;
        LogUtil.e(tag, "=======当前位置url=====" + url);
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.execute(locationCallBack);
    }

    //获取首页弹窗
    public void getPopupWinData() {
        if (popupWinCallBack == null) {
            popupWinCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String data = response.body();
                    JSONObject object = JSON.parseObject(data);
                    if (onResult(object)) {
                        return;
                    }
                    JSONObject dataObj = object.getJSONObject("data");
                    // A reply without data leaves the dialog hidden and the stored time untouched.
                    if (dataObj == null) {
                        return;
                    }
                    title = dataObj.getString("title");
                    String picUrl = dataObj.getString("picUrl");
                    dialog_url = dataObj.getString("url");
                    type = dataObj.getIntValue("type");//1 跳h5, 2跳商品
                    goodsIdPopup = dataObj.getIntValue("goodsId");
                    int isPopup = dataObj.getIntValue("isPopup");//1弹，0不弹
                    if (isPopup == 1) {
                        webViewDialog.show();
                        // commit writes synchronously, so the time is stored before the image
                        // starts loading.
                        sp.edit().putLong("lastShowTimeWebDialog", System.currentTimeMillis()).commit();
                        Glide.with(context)
                                .load(HttpUtils.getHttpImg(picUrl))
                                .placeholder(R.mipmap.icon_loading)
                                .error(R.mipmap.icon_fail_load)
                                .into(img_web);
                    } else {
                        showWebDialogByTime();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isLoading = false;
                    ToastUtils.show("领取失败");
                }
            };
        }
        PostRequest<String> request = OkGo.<String>post(ServerApiConfig.homePopupWin).tag(this);
        request.execute(popupWinCallBack);
    }

    /**
     * Shows the popup when it has not been shown today, a stored 0 included. If it was already
     * shown today, it shows again only when the current time falls inside the window built below
     * and the earlier showing fell outside it. Example: shown this morning, now inside the window:
     * shown again; shown already inside the window today: not shown.
     */
    private void showWebDialogByTime() {
        long showTime = sp.getLong("lastShowTimeWebDialog", 0);
        boolean justToday = DateUtils.isToday(showTime);
        //判断上次显示时间是否在今天
        if (justToday) {
            // Both bounds are today's date with only the hour replaced by 20 and 21. Minutes,
            // seconds and milliseconds keep the current time's values.
            Calendar calendarS = Calendar.getInstance();
            calendarS.set(Calendar.HOUR_OF_DAY, 20);
            Date startDate = calendarS.getTime();
            calendarS.set(Calendar.HOUR_OF_DAY, 21);
            Date endDate = calendarS.getTime();
            boolean isLastShowTimeInEffective = DateUtils.isEffectiveDate(new Date(showTime), startDate, endDate);
            boolean isShowTimeInEffective = DateUtils.isEffectiveDate(new Date(), startDate, endDate);
            if (!isLastShowTimeInEffective && isShowTimeInEffective) {
                webViewDialog.show();
                sp.edit().putLong("lastShowTimeWebDialog", System.currentTimeMillis()).commit();
            }
        } else {
            webViewDialog.show();
            sp.edit().putLong("lastShowTimeWebDialog", System.currentTimeMillis()).commit();
        }
    }

    /**
     * 设置banner数据
     */
    private void setGuideBannerData() {
        if (ListUtil.isEmpty(bannerList)) {
            return;
        }
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            HomeAllInfo.TouchAdList bannerInfo = bannerList.get(i);
            IdBannerInfo info = new IdBannerInfo();
            info.setImgUrl(bannerInfo.getAdCode());
            data.add(info);
            info.setData(bannerInfo);
        }
        banner.update(data);
    }

    private void initBanner() {
        // Only IdBannerInfo items are drawn; any other path leaves the image view untouched. Each
        // page of the banner is a RoundedImageView with corner radius 26.
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                if (path instanceof IdBannerInfo) {
                    IdBannerInfo bannerInfo = (IdBannerInfo) path;
                    Glide.with(context)
                            .load(HttpUtils.getHttpImg(bannerInfo.getImgUrl()))
                            .placeholder(R.mipmap.icon_loading)
                            .error(R.mipmap.icon_fail_load)
                            .into(imageView);
                }
            }

            @Override
            public ImageView createImageView(Context context) {
                RoundedImageView imageView = new RoundedImageView(context);
                imageView.setCornerRadius(26);
                return imageView;
            }
        };
        banner.setImageLoader(imageLoader);
    }

    /**
     * 时间倒计时
     */
    private void countTime() {
        if (msTimer == null) {
            msTimer = new Timer();
        }
        TimerTask msTimerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
                time--;
                if (time < 0) {
                    time = 2 * 60 * 60;
                }
            }
        };
        msTimer.schedule(msTimerTask, 0, 1000);
    }

    /**
     * 初始化弹窗
     */
    private void initNeedDialog() {
        // One listener serves the whole dialog. Closing resets the selection, remark and quantity.
        // The three processing options highlight only the tapped one and copy its text into
        // remark. Confirm requires a remark, then sends the add with the chosen quantity and
        // resets.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_finish:
                        needDialog.dismiss();
                        tv_slaughter.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter_1.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter_no.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_slaughter_1.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_slaughter_no.setTextColor(getResources().getColor(R.color.color_333333));
                        remark = "";
                        num = 1;
                        tv_number_dlg.setText("1");
                        break;
                    case R.id.btn_subtract_dlg:
                        reduce();
                        break;
                    case R.id.btn_plus_dlg:
                        add();
                        break;
                    case R.id.tv_slaughter:
                        tv_slaughter.setBackgroundResource(R.drawable.bg_green_arc_3_bk);
                        tv_slaughter_1.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter_no.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter.setTextColor(getResources().getColor(R.color.color_37b721));
                        tv_slaughter_1.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_slaughter_no.setTextColor(getResources().getColor(R.color.color_333333));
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
                    case R.id.btn_confirm:
                        if (StringUtils.isEmpty(remark)) {
                            ToastUtils.show("请选择处理方式");
                            return;
                        }
                        tv_slaughter.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter_1.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter_no.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_slaughter_1.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_slaughter_no.setTextColor(getResources().getColor(R.color.color_333333));
                        needDialog.dismiss();
                        // num is read before being reset to 1, so the request carries the chosen
                        // quantity. If an earlier add is still pending, getCarData only shows a
                        // toast, and the dialog has already been closed and reset.
                        getCarData(num);
                        num = 1;
                        tv_number_dlg.setText("1");
                        remark = "";
                        break;
                }
            }
        };
        View view = getLayoutInflater().inflate(R.layout.layout_share_dialog, null);
        ImageView img_finish = view.findViewById(R.id.img_finish);
        img_finish.setOnClickListener(onClickListener);
        riv_icon = view.findViewById(R.id.riv_icon);
        tv_name = view.findViewById(R.id.tv_name);
        tv_market_price = view.findViewById(R.id.tv_market_price);
        tv_shop_price = view.findViewById(R.id.tv_shop_price);
        btn_subtract_dlg = view.findViewById(R.id.btn_subtract_dlg);
        btn_subtract_dlg.setOnClickListener(onClickListener);
        tv_number_dlg = view.findViewById(R.id.tv_number_dlg);
        ImageView btn_plus_dlg = view.findViewById(R.id.btn_plus_dlg);
        btn_plus_dlg.setOnClickListener(onClickListener);
        tv_slaughter = view.findViewById(R.id.tv_slaughter);
        tv_slaughter.setOnClickListener(onClickListener);
        tv_slaughter_1 = view.findViewById(R.id.tv_slaughter_1);
        tv_slaughter_1.setOnClickListener(onClickListener);
        tv_slaughter_no = view.findViewById(R.id.tv_slaughter_no);
        tv_slaughter_no.setOnClickListener(onClickListener);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(onClickListener);
        // Anchored to the bottom with y of 0 and stretched to the full screen width.
        needDialog = new Dialog(context, R.style.dialog_transparent);
        needDialog.setContentView(view);
        WindowManager.LayoutParams lp = needDialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
        lp.y = 0;
        needDialog.getWindow().setAttributes(lp);
    }

    /**
     * Builds the popup dialog once. Tapping the image opens DialogWebActivity for type 1 or the
     * goods details for type 2, and dismisses the dialog either way. Any other type leaves the
     * dialog open and does nothing.
     */
    private void initWebView() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_close:
                        webViewDialog.dismiss();
                        break;
                    case R.id.img_web:
                        if (1 == type) {
                            Intent intent = new Intent(context, DialogWebActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("goodsId", goodsIdPopup);
                            bundle.putString("url", dialog_url);
                            bundle.putString("title", title);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            webViewDialog.dismiss();
                        } else if (2 == type) {
                            Intent intent = new Intent(context, DetailsDishesActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("goodsId", goodsIdPopup);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            webViewDialog.dismiss();
                        }
                        break;
                }
            }
        };
        View view = getLayoutInflater().inflate(R.layout.layout_webview_dialog, null);
        iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(onClickListener);
        img_web = view.findViewById(R.id.img_web);
        img_web.setOnClickListener(onClickListener);
        webViewDialog = new Dialog(context, R.style.dialog_transparent_close_false);
        Window window = webViewDialog.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The shipping screen opens only when location services are on and neither of the two AppOps
     * checks reports MODE_IGNORED; otherwise the matching dialog is shown instead.
     */
    public void checkLocationPermission() {
        if (!PermissionHelper.isLocServiceEnable(context)) {
            DlgUtils.showLocServiceDialog(context);
            return;
        }
        int location_open = PermissionHelper.checkOp(context, 2,
                AppOpsManager.OPSTR_FINE_LOCATION);
        int location_close = PermissionHelper.checkOp(context, 1,
                AppOpsManager.OPSTR_FINE_LOCATION);
        // 1: 定位权限被忽略
        if (AppOpsManager.MODE_IGNORED == location_open
                || AppOpsManager.MODE_IGNORED == location_close) {
            DlgUtils.showLocIgnoredDialog(context);
            return;
        }
        startActivity(ShippingActivity.class);
    }

    /**
     * Caps the quantity at 999, so a tap at 999 keeps 999. It always restores the active minus
     * icon that reduce may have greyed out.
     */
    private void add() {
        if (num < 999) {
            num++;
        }
        btn_subtract_dlg.setImageResource(R.mipmap.icon_jian);
        tv_number_dlg.setText(num + "");
    }

    /**
     * The toast and grey icon appear once the quantity is 2 or less, before the decrement, and the
     * floor is 1. Example: num 2 shows the toast and becomes 1; num 1 shows the toast and stays 1.
     */
    private void reduce() {
        if (num <= 2) {
            ToastUtils.show("已经减到极限了~~");
            btn_subtract_dlg.setImageResource(R.mipmap.icon_jian_gray);
        }
        if (num > 1) {
            num--;
        }
        tv_number_dlg.setText(num + "");
    }

    @Override
    public void onPause() {
        // Location events are ignored from here on, and the banner stops cycling while the screen
        // is hidden.
        isForeground = false;
        if (banner != null) {
            banner.stopAutoPlay();
        }
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        // Stops the location service along with the view; init starts it again when the view is
        // recreated.
        context.stopService(new Intent(context, LocationService.class));
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        // Unregisters the subscription made on the first inflate, cancels all requests tagged with
        // this fragment, and cancels the timer so no more ticks reach the handler.
        isForeground = false;
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
        if (banner != null) {
            banner.stopAutoPlay();
        }
        if (msTimer != null) {
            msTimer.cancel();
            msTimer = null;
        }
        super.onDestroy();
    }

}
