/*
 * Shows one goods item's detail page. onCreate binds the views and builds the recommendation list,
 * banner and bottom dialog, then requests the detail. The detail response fills the page, the
 * dialog's labels, the share fields and the collect checkbox, and onResume refreshes the cart
 * badge. Adding to cart runs on two separate paths, each with its own busy flag and callback: a
 * row's add icon sends quantity 1 and animates from that row, while the main button either sends
 * directly or, when fishFlg is non-zero, first opens the dialog to pick a quantity and a handling
 * remark. Each StringCallback is created once and reused, so its handler reads the activity's
 * fields as they stand when the response arrives.
 */
package com.rn.app.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.event.RefreshTvGrossEvent;
import com.rn.app.home.adapter.DetailsDishesAdapter;
import com.rn.app.home.bean.DetailsDishesInfo;
import com.rn.app.home.bean.IdBannerInfo;
import com.rn.app.imagepreview.ImagePreviewActivity;
import com.rn.app.manager.UserManager;
import com.rn.app.third.activity.ShoppingTrolleyActivity;
import com.rn.app.umeng.CustomUMShareListener;
import com.rn.app.utils.HttpUtils;
import com.rn.app.utils.ShoppingTrolleyAnim;
import com.rn.app.utils.ShoppingTrolleyAnim2;
import com.rn.app.view.ViewPagerForScrollView;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

// 菜详情
public class DetailsDishesActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srb)
    SimpleRatingBar srb;
    @BindView(R.id.tv_narration)
    TextView tv_narration;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;
    @BindView(R.id.tv_sales_volume)
    TextView tv_sales_volume;
    @BindView(R.id.cb_sc)
    CheckBox cb_sc;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_sum_number)
    TextView tv_sum_number;
    @BindView(R.id.img_img)
    ImageView img_img;
    @BindView(R.id.img_cart)
    ImageView img_cart;
    @BindView(R.id.tv_title)
    TextView tv_title;

    ViewPagerForScrollView viewPager;
    @BindView(R.id.image_tx)
    CircleImageView image_tx;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.ll_userComment)
    LinearLayout ll_userComment;


    /**
     * Holds the salesGoods recommendation rows; its row clicks and add-cart clicks are wired in
     * init.
     */
    DetailsDishesAdapter adapter;
    View fromView;
    /**
     * Built by setGuideBannerData from the gallery URLs; banner clicks read it back to hand the
     * full image list to the preview.
     */
    List<IdBannerInfo> bannerInfoList;
    /**
     * Read from the launching Intent in init and used by the detail, collect and main add-to-cart
     * requests.
     */
    int goodsId;
    /**
     * Mirrors the collected state last confirmed by the server; the checkbox is reset to it
     * whenever a collect request fails.
     */
    private boolean isCollect;
    String goodsName, goodsBrief;
    String imgUrl, rowThumbUrl, galleryImgUrl;
    double shopPrice;
    double marketPrice;

    /**
     * Each callback is built on first use and reused for every later request of the same kind.
     */
    StringCallback listCallBack;
    StringCallback callBack;
    StringCallback totalCallBack;
    StringCallback carCallBack;
    StringCallback scCallBack;
    UMShareListener umShareListener;
    /**
     * The share fields come from the detail response and stay null until it succeeds.
     */
    String sharePic;
    String shareTitle;
    String shareUrl;
    /**
     * Set only when the detail has a userComment; tapping tv_number passes it to
     * DialogWebActivity.
     */
    String checkMoreUrl;
    /**
     * Refreshed from UserManager on each getSumData call.
     */
    int userid;
    /**
     * Dialog quantity, kept between 1 and 999 by add and reduce, and reset to 1 when the dialog
     * closes through its finish icon or confirm.
     */
    int num = 1;
    /**
     * These views belong to the dialog layout and are found in initDialog, but the detail response
     * also writes into some of them.
     */
    TextView tv_shop_price;
    RoundedImageView riv_icon;
    TextView tv_name;
    TextView tv_market_price;
    TextView tv_number_dlg;
    TextView tv_slaughter;
    TextView tv_slaughter_1;
    TextView tv_slaughter_no;
    //第一次点击,显示dialog
    Dialog dialog;
    ImageView btn_subtract_dlg;
    Button btn_confirm;
    /**
     * Taken from the detail response: 0 makes the main add button send at once, and any other
     * value opens the dialog first.
     */
    int fishFlg;
    Activity activity = this;
    /**
     * isUpload guards the row add path and isUploading guards the main add path, so one request of
     * each kind can be in flight at the same time.
     */
    boolean isUpload = false;
    /**
     * Text of the selected handling option in the dialog, appended to both add-to-cart URLs; empty
     * means no option is selected.
     */
    String remark = "";
    boolean isUploading=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_dishes);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        // init must run before getData, because it sets the goodsId that getData puts in its URL.
        init();
        initXRecyclerView(rv, LinearLayoutManager.HORIZONTAL);
        initBanner();
        // initDialog has to precede getData, since the detail callback writes into tv_name,
        // tv_shop_price and tv_market_price, which only exist once the dialog layout is inflated.
        initDialog();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge is fetched again after returning from the cart page
        // or another detail page.
        getSumData();
    }

    public void init() {
        // getExtras() is used without a null check, so the Intent must carry a Bundle; a missing
        // goodsId becomes 0.
        goodsId = getIntent().getExtras().getInt("goodsId", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);

            }

            @Override
            public boolean canScrollVertically() {
                //禁止recyclerView滚动
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        adapter = new DetailsDishesAdapter(this);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the tapped recommendation in a new instance and finishes this one, so
                // moving between related items replaces the page instead of stacking it.
                int goodsId = adapter.getItem(position).getGoodsId();
                Intent intent = new Intent(context, DetailsDishesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("goodsId", goodsId);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
        try {
            String url = "https://api.shop.example/goods/?goodsId=" + goodsId;
            webView.loadUrl(url);
        } catch (Exception e) {
            // Errors while loading are reported to Umeng analytics only when viewPager is null;
            // otherwise they are swallowed.
            if (viewPager == null) {
                MobclickAgent.reportError(context, "viewPager==null");
            }
        }
        // Only the add-cart icon of a list row is handled; obj is the view the fly-to-cart
        // animation starts from, and rowThumbUrl holds that row's thumbnail for the same animation.
        adapter.setOnViewClickListener(new DetailsDishesAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, Object obj) {
                DetailsDishesInfo info = adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.img_add_cart:
                        fromView = (View) obj;
                        rowThumbUrl = HttpUtils.getHttpImg(info.getGoodsThumb());
                        // Row adds always send quantity 1.
                        getCarData(info.getGoodsId(), 1);
                        break;
                }
            }
        });
    }


    //详情
    public void getData() {
        // Requests the goods detail for goodsId and the current user id; the callback fills the
        // page, the dialog labels, the share fields and the collect state.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    LogUtil.e(tag, "=========商品详情resp============" + resp);
                    JSONObject objJson = JSON.parseObject(resp);
                    // When onResult(objJson) returns true, handling stops here and none of the
                    // fields below are touched.
                    if (onResult(objJson))
                        return;
                    JSONObject data = objJson.getJSONObject("data");
                    sharePic = data.getString("sharePic");
                    shareTitle = data.getString("shareTitle");
                    shareUrl = data.getString("shareUrl");
                    // userComment is optional: when it is absent, the whole comment block is
                    // hidden and checkMoreUrl stays unset.
                    JSONObject userComment = data.getJSONObject("userComment");
                    if(userComment!=null && !"null".equals(userComment)){
                        Glide.with(context).load(HttpUtils.getHttpImg(userComment.getString("userPicture"))).placeholder(R.mipmap.icon_loading).error(R.mipmap.icon_fail_load).into(image_tx);
                        tv_user_name.setText(userComment.getString("nickName"));
                        tv_time.setText(userComment.getString("time"));
                        tv_time.setText(userComment.getString("time"));
                        // commentRank maps 1 to 4 onto four labels and any other value, including
                        // 0, onto the top label; for example, rank 3 shows 一般 and rank 5 shows
                        // 非常满意.
                        int commentRank = userComment.getIntValue("commentRank");
                        srb.setRating(commentRank);
                        if (commentRank==1){
                            tv_size.setText("很不满意");
                        }else if(commentRank==2){
                            tv_size.setText("不满意");

                        }else if(commentRank==3){
                            tv_size.setText("一般");

                        }else if(commentRank==4){
                            tv_size.setText("满意");

                        }else {
                            tv_size.setText("非常满意");

                        }
                        tv_comment.setText(userComment.getString("content"));
                        // For example, a commentCount of 12 shows 查看更多( 12 ).
                        tv_number.setText("查看更多( "+userComment.getIntValue("commentCount")+" )");
                        checkMoreUrl = userComment.getString("checkMoreUrl");
                    }else {
                       ll_userComment.setVisibility(View.GONE);
                    }
                    fishFlg = data.getIntValue("fishFlg");

                    // galleryImgUrl keeps the first gallery image for the main fly-to-cart
                    // animation, and bannerInfoList is only filled when the gallery is non-empty.
                    JSONArray goodGalleries = data.getJSONArray("goodGalleries");
                    if (!ListUtil.isEmpty(goodGalleries)) {
                        galleryImgUrl = data.getJSONArray("goodGalleries").getString(0);
                        List<String> strings = JSON.parseArray(goodGalleries.toString(), String.class);
                        setGuideBannerData(strings);
                    }
                    // The goods name goes to both the page title and the dialog's tv_name.
                    JSONObject goods = data.getJSONObject("goods");
                    goodsName = goods.getString("goodsName");
                    tv_name.setText(goodsName);
                    tv_title.setText(goodsName);
                    goodsBrief = goods.getString("goodsBrief");
                    tv_narration.setText(goodsBrief);
                    shopPrice = goods.getDoubleValue("shopPrice");
                    // shopPrice is shown as the plain double text on the page and in the dialog,
                    // so a price of 12 appears as 12.0.
                    tv_price.setText("" + shopPrice);
                    tv_shop_price.setText("" + shopPrice);

                    marketPrice = goods.getDoubleValue("marketPrice");
                    tv_original_price.setText("¥" + marketPrice);
                    // The strike-through is added to the paint's existing flags.
                    tv_original_price.getPaint().setFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    tv_market_price.setText("¥" + marketPrice);
                    tv_market_price.getPaint().setFlags(tv_market_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    if (StringUtils.isEmpty("" + goods.getIntValue("salesVolume"))) {
                        tv_sales_volume.setText("0");
                    } else {
                        tv_sales_volume.setText("销量 :" + goods.getIntValue("salesVolume"));
                    }

                    // salesGoods is parsed into DetailsDishesInfo rows for the horizontal
                    // recommendation list, then redrawn with notifyDataSetChanged.
                    JSONArray salesGoods = data.getJSONArray("salesGoods");
                    List<DetailsDishesInfo> infoList = JSON.parseArray(salesGoods.toString(), DetailsDishesInfo.class);
                    adapter.addDataList(infoList);
                    adapter.notifyDataSetChanged();
                    // collectFlg 0 means not collected and any other value checks the box;
                    // isCollect is set to match, so later toggles start from the server's state.
                    int collectFlg = data.getIntValue("collectFlg");
                    if (collectFlg == 0) {
                        cb_sc.setChecked(false);
                        isCollect = false;
                    } else {
                        cb_sc.setChecked(true);
                        isCollect = true;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    String error = "response=" + response + "=Exception=" + response.message();
                    LogUtil.e(error);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        int userId = UserManager.getInstance().getUserId();
        String url = ServerApiConfig.goodsDetail + "?goodsId=" + goodsId + "&userid=" + userId;
        LogUtil.e(tag, "=========商品详情============" + url);
        OkGo.<String>post(url).tag(this).execute(callBack);

    }

    //添加到购物车
    public void getCarData(int goodsId, int number) {
        // Adds one recommendation row to the cart; while an earlier row add is still pending, a
        // further tap only shows a toast.
        if (isUpload) {
            ToastUtils.show("正在加入中,请稍等!");
            return;
        }
        if (listCallBack == null) {
            listCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Cleared before the onResult check, so a rejected response still re-enables
                    // row adds.
                    isUpload = false;
                    String resp = response.body();
                    JSONObject objJson = JSON.parseObject(resp);
                    if (onResult(objJson))
                        return;
                    JSONObject data = objJson.getJSONObject("data");
                    // The add response carries the new cart total under data.count; a total of 0
                    // hides the badge.
                    int cartCount = data.getIntValue("count");
                    if (cartCount == 0) {
                        tv_sum_number.setVisibility(View.GONE);
                    } else {
                        tv_sum_number.setVisibility(View.VISIBLE);
                        tv_sum_number.setText("" + cartCount);
                    }

                    // The fly-to-cart animation starts only after the server has accepted the add,
                    // going from fromView to the cart icon with rowThumbUrl as its image.
                    ShoppingTrolleyAnim.showAssignView(fromView, img_cart, rowThumbUrl, activity);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUpload = false;
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // The shared remark field is appended as it stands; both add paths read it.
        String url = ServerApiConfig.addToCart + "?goodsId=" + goodsId + "&number=" + number + "&remarks=" + remark;
        LogUtil.e(tag, "=========详情页加列表入购物车====" + url);
        OkGo.<String>post(url).tag(this).execute(listCallBack);
        // Set after execute; the callback clears it when the response or the error arrives.
        isUpload = true;
    }

    /**
     * Wraps each gallery URL in an IdBannerInfo and replaces the banner's data; an empty list
     * leaves both the banner and bannerInfoList unchanged.
     */
    private void setGuideBannerData(List<String> strings) {
        LogUtil.e(tag, "banner数据=" + strings.toString());
        if (ListUtil.isEmpty(strings))
            return;
        bannerInfoList = new ArrayList<>();
        for (int i = 0; i < strings.size(); i++) {
            String url = strings.get(i);
            IdBannerInfo dto = new IdBannerInfo();
            dto.setImgUrl(url);
            bannerInfoList.add(dto);
        }
        banner.update(bannerInfoList);
    }

    /**
     * Sets up the gallery banner: items load through Glide with 10-pixel rounded corners, the
     * indicator shows numbers, and clicks open a full-screen preview.
     */
    private void initBanner() {
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Only IdBannerInfo items are drawn; any other path type leaves the ImageView
                // empty.
                if (path instanceof IdBannerInfo) {
                    IdBannerInfo bannerBean = (IdBannerInfo) path;
                    Glide.with(context).load(HttpUtils.getHttpImg(bannerBean.getImgUrl())).placeholder(R.mipmap.icon_banner_loading).error(R.mipmap.icon_fail_load).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(imageView);
                }
            }

            @Override
            public ImageView createImageView(Context context) {
                //圆角
                RoundedImageView imageView = new RoundedImageView(context);
                // The view itself has a corner radius of 0; the visible rounding comes from the
                // RoundedCorners transform in displayImage.
                imageView.setCornerRadius(0);
                return imageView;
            }

        };
        banner.setImageLoader(imageLoader);
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        int width = ScreenUtils.getScreenWidth();
        // The height equals the screen width, so the banner is square; on a 1080-pixel-wide screen
        // it is 1080 by 1080.
        int height = width;
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        lp.height = height;
        banner.setLayoutParams(lp);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                LogUtil.e(tag, "posi=" + position);
                ArrayList<String> imgList = new ArrayList<>();
                for (int i = 0; i < bannerInfoList.size(); i++) {
                    String img = bannerInfoList.get(i).getImgUrl();
                    imgList.add(img);
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", imgList);
                // The preview receives a 1-based index, so the first image, at banner position 0,
                // is sent as 1.
                bundle.putInt("position", position + 1);//从1开始
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.btn_add_car, R.id.cb_sc, R.id.img_left, R.id.img_share, R.id.img_cart,
            R.id.tv_number})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                this.finish();
                break;
            case R.id.img_cart:
                startActivity(ShoppingTrolleyActivity.class);
                break;
            case R.id.btn_add_car:
                // fishFlg 0 adds straight away with the current num and remark; otherwise the
                // dialog collects them and its confirm button performs the add.
                if (fishFlg == 0) {
                    getCarData();
                } else {
                    dialog.show();
                }
                // The event is posted on every tap with num as it is at that moment, before any
                // dialog choice is made or any add request answers.
                RefreshTvGrossEvent tvGrossEvent = new RefreshTvGrossEvent(num);
                EventBus.getDefault().post(tvGrossEvent);
                break;
            case R.id.cb_sc:
                // The checkbox has already toggled itself by the time this runs; the callback
                // either accepts the change by flipping isCollect or resets the box.
                getCollectData();
                break;
            case R.id.img_share:
                // The empty string fills share's guigeStr parameter, which share does not read.
                share(shareUrl, shareTitle, "", sharePic);
                break;
            case R.id.tv_number:
                // Opens the all-comments page at checkMoreUrl from the detail's userComment.
                Intent goIntent = new Intent(context, DialogWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", checkMoreUrl);
                goIntent.putExtras(bundle);
                startActivity(goIntent);
                break;
        }
    }

    //收藏
    public void getCollectData() {
        // Sends a collect toggle for goodsId. The URL carries no target state, so a successful
        // result is tracked by flipping isCollect, and an onResult failure or network error puts
        // the checkbox back to isCollect.
        if (scCallBack == null) {
            scCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    JSONObject objJson = JSON.parseObject(body);
                    if (onResult(objJson)) {
                        cb_sc.setChecked(isCollect);
                        return;
                    }
                    // If isCollect was false, the tap collected the item, so the success toast
                    // shows and the flag becomes true; otherwise the tap removed it.
                    if (!isCollect) {
                        ToastUtils.show("收藏成功");
                        isCollect = true;
                    } else {
                        ToastUtils.show("取消收藏");
                        isCollect = false;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    String error = "response=" + response + "=Exception=" + response.message();
                    LogUtil.e(error);
                    ToastUtils.show(R.string.net_fail);
                    cb_sc.setChecked(isCollect);
                }
            };
        }
        String url = ServerApiConfig.collectionGoods;
        url = url + "?goodsId=" + goodsId;
        OkGo.<String>post(url).tag(this).execute(scCallBack);
    }

    /**
     * dialog
     */
    private void initDialog() {
        // One listener serves every control in the dialog.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Closing with the finish icon clears the selection, the remark and the
                    // quantity, so the next opening starts from quantity 1 with no option chosen.
                    case R.id.img_finish:
                        dialog.dismiss();
                        tv_slaughter.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter_1.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter_no.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_slaughter_1.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_slaughter_no.setTextColor(getResources().getColor(R.color.color_333333));
                        remark="";
                        num=1;
                        tv_number_dlg.setText("1");
                        break;
                    case R.id.btn_subtract_dlg:
                        reduce();
                        break;

                    case R.id.btn_plus_dlg:
                        add();
                        break;
                    case R.id.tv_slaughter:
                        // The three handling options act as a single choice: the tapped one turns
                        // green and its text becomes remark, and the other two turn gray.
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
                        // Confirm is refused until a handling option has been chosen.
                        if (StringUtils.isEmpty(remark)) {
                            ToastUtils.show("请选择处理方式");
                        } else {
                            // getCarData builds its URL from num and remark when called, so it
                            // must run before they are reset below; swapping the order would send
                            // quantity 1 and an empty remark.
                            getCarData();
                            tv_slaughter.setBackgroundResource(R.drawable.shape_gray_2);
                            tv_slaughter_1.setBackgroundResource(R.drawable.shape_gray_2);
                            tv_slaughter_no.setBackgroundResource(R.drawable.shape_gray_2);
                            tv_slaughter.setTextColor(getResources().getColor(R.color.color_333333));
                            tv_slaughter_1.setTextColor(getResources().getColor(R.color.color_333333));
                            tv_slaughter_no.setTextColor(getResources().getColor(R.color.color_333333));
                            remark="";
                            num=1;
                            tv_number_dlg.setText("1");
                            dialog.dismiss();
                        }
                        break;
                }
            }
        };
        // The dialog layout is inflated once here, and the view references kept in fields are
        // reused each time it is shown.
        View contentView = getLayoutInflater().inflate(R.layout.layout_share_dialog, null);
        ImageView img_finish = contentView.findViewById(R.id.img_finish);
        img_finish.setOnClickListener(listener);

        riv_icon = contentView.findViewById(R.id.riv_icon);
        tv_name = contentView.findViewById(R.id.tv_name);
        tv_market_price = contentView.findViewById(R.id.tv_market_price);
        tv_shop_price = contentView.findViewById(R.id.tv_shop_price);
        btn_subtract_dlg = contentView.findViewById(R.id.btn_subtract_dlg);
        btn_subtract_dlg.setOnClickListener(listener);
        tv_number_dlg = contentView.findViewById(R.id.tv_number_dlg);
        ImageView btn_plus_dlg = contentView.findViewById(R.id.btn_plus_dlg);
        btn_plus_dlg.setOnClickListener(listener);
        tv_slaughter = contentView.findViewById(R.id.tv_slaughter);
        tv_slaughter.setOnClickListener(listener);
        tv_slaughter_1 = contentView.findViewById(R.id.tv_slaughter_1);
        tv_slaughter_1.setOnClickListener(listener);
        tv_slaughter_no = contentView.findViewById(R.id.tv_slaughter_no);
        tv_slaughter_no.setOnClickListener(listener);
        btn_confirm = contentView.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(listener);

        // The dialog is anchored at the bottom, spans the full screen width and has no vertical
        // offset, so it sits against the screen's bottom edge.
        dialog = new Dialog(context, R.style.dialog_transparent);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtils.getScreenWidth();
        lp.y = 0;
        dialog.getWindow().setAttributes(lp);

    }

    //分享
    public void share(String shareUrl, String shareTitle, String guigeStr, String sharePic) {
        // Opens a share board that lists only WeChat; choosing it shares the item as a mini
        // program card, while the copy-link entry only shows a toast. The share listener is
        // created once and reused.
        if (umShareListener == null)
            umShareListener = new CustomUMShareListener(this);

        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonText("取消");
        ShareAction shareAction = new ShareAction(this).withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            ToastUtils.show("复制链接按钮");
                        } else {
                            shareToWXXiaoChengXu(shareUrl, shareTitle, sharePic);
                        }
                    }
                })
                .setCallback(umShareListener);
        shareAction.open(config);
    }

    //分享到微信小程序
    public void shareToWXXiaoChengXu(String objectId, String shareTitle, String sharePic) {
        // Builds the mini program card: the same objectId string goes to the UMMin constructor and
        // to setPath, with sharePic as a network thumbnail and shareTitle as the title.
        if (umShareListener == null)
            umShareListener = new CustomUMShareListener(this);
        UMMin umMin = new UMMin(objectId);
        UMImage image = new UMImage(context, sharePic);//网络图片
        umMin.setThumb(image);
        umMin.setTitle(shareTitle);
        umMin.setDescription("消息描述");
        umMin.setPath(objectId);
        //小程序原始id,在微信平台查询
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        // Shares straight to WeChat without a board, and the results go to umShareListener.
        new ShareAction(this).withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener).share();

    }

    //购物车总件数
    public void getSumData() {
        // Fetches the user's cart total. Unlike the add responses, data here is the count itself
        // rather than an object with a count field, and zero hides the badge.
        if (totalCallBack == null) {
            totalCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    JSONObject objJson = JSON.parseObject(resp);
                    if (onResult(objJson))
                        return;
                    int cartCount = objJson.getIntValue("data");
                    if (cartCount == 0) {
                        tv_sum_number.setVisibility(View.GONE);
                    } else {
                        tv_sum_number.setText("" + cartCount);
                        tv_sum_number.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    String error = "response=" + response + "=Exception=" + response.message();
                    LogUtil.e(error);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        userid = UserManager.getInstance().getUserId();
        String url = ServerApiConfig.cartCount + "?userid=" + userid;
        OkGo.<String>post(url).tag(this).execute(totalCallBack);

    }

    //加入购物车
    public void getCarData() {
        // Adds this page's item with the dialog quantity num and the remark; isUploading blocks a
        // second main add until this one answers, independently of the row path's isUpload.
        if (isUploading) {
            ToastUtils.show("正在加入中,请稍等!");
            return;
        }
        if (carCallBack == null) {
            carCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Cleared before the onResult check, so a rejected response still re-enables
                    // the main add.
                    isUploading = false;
                    String resp = response.body();
                    JSONObject objJson = JSON.parseObject(resp);
                    if (onResult(objJson))
                        return;
                    JSONObject data = objJson.getJSONObject("data");
                    int cartCount = data.getIntValue("count");
                    if (cartCount == 0) {
                        tv_sum_number.setVisibility(View.GONE);
                    } else {
                        tv_sum_number.setVisibility(View.VISIBLE);
                        tv_sum_number.setText("" + cartCount);
                    }

                    // Animates from the main image view img_img toward the cart icon, using the
                    // first gallery image; galleryImgUrl stays null when the detail had no
                    // gallery.
                    ShoppingTrolleyAnim2.showAssignView(img_img, img_cart, galleryImgUrl, context);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploading = false;
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }

        // For example, confirming the dialog with num 3 sends number=3 and the chosen option's
        // text as remarks, while a direct add with fishFlg 0 normally sends number=1 and an empty
        // remarks value.
        String url = ServerApiConfig.addToCart + "?goodsId=" + goodsId + "&number=" + num + "&remarks=" + remark;
        LogUtil.e(tag, "============详情页====" + url);
        OkGo.<String>post(url).tag(this).execute(carCallBack);
        isUploading = true;
    }

    //加1
    private void add() {
        // Caps num at 999 and restores the active minus icon, since any value reached by adding is
        // at least 2.
        if (num < 999) {
            num++;
        }
        btn_subtract_dlg.setImageResource(R.mipmap.icon_jian);
        tv_number_dlg.setText("" + num);
    }

    //减1
    private void reduce() {
        // The toast and the gray minus icon appear whenever num is 2 or less before the step, and
        // num never drops below 1: 3 becomes 2 silently, 2 becomes 1 with the toast, and 1 stays 1
        // with the toast.
        if (num <= 2) {
            ToastUtils.show("不能再减了哦~~");
            btn_subtract_dlg.setImageResource(R.mipmap.icon_jian_gray);
        }
        if (num > 1) {
            num--;


        }
        tv_number_dlg.setText("" + num);

    }

    /**
     * 释放分享资源
     */
    @Override
    protected void onDestroy() {
        // Releases the Umeng share resources before the activity's own teardown runs.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }
}
