/*
 * Shows a keyword product search as a paged list, letting the user sort by sales or price, filter
 * by brand and price range in a top dialog, and add items to the cart. Every query goes through
 * getData, which posts the shared filter fields (selectBrandId, pageNo, keyWords, salesV, priceV,
 * startPrice, endPrice) and either replaces or appends the adapter's rows depending on pageNo. The
 * sort bar, the filter dialog and the refresh listener only change those fields and then call
 * getData. Adding to the cart goes straight to getCarData for most items, or first through a
 * bottom dialog that collects a quantity and a remark. A successful add posts a
 * RefreshTvGrossEvent and plays the fly-to-cart animation.
 */
package com.rn.app.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.event.RefreshTvGrossEvent;
import com.rn.app.home.adapter.BarndAdapter;
import com.rn.app.home.adapter.ClassifyActivityAdapter;
import com.rn.app.home.bean.BrandInfo;
import com.rn.app.home.bean.ClassificationInfo;
import com.rn.app.utils.EditTextHint;
import com.rn.app.utils.HttpUtils;
import com.rn.app.utils.ShoppingTrolleyAnim;
import com.satsna.titlebar.view.TitleBarView;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品分类
 */
public class ClassifyActivity extends BaseActivity {


    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    @BindView(R.id.tv_type_3)
    TextView tv_type_3;
    @BindView(R.id.tv_type_2)
    TextView tv_type_2;
    @BindView(R.id.tv_type_1)
    TextView tv_type_1;
    @BindView(R.id.tv_type_4)
    TextView tv_type_4;
    @BindView(R.id.img_type_3)
    ImageView img_type_3;
    @BindView(R.id.tv_editext)
    TextView tv_editext;
    @BindView(R.id.img_transform)
    CheckBox img_transform;
    @BindView(R.id.tv_hide)
    TextView tv_hide;

    /**
     * Product list adapter; tapping a row opens the details screen, and its add-cart button starts
     * the cart flow.
     */
    ClassifyActivityAdapter adapter;

    /**
     * Quantity chosen in the bottom dialog, kept between 1 and 999 by add and reduce, and set back
     * to 1 whenever that dialog is closed or confirmed.
     */
    int num = 1;
    /**
     * Toggle for the price column: true means the next price tap sorts high to low (priceV 1),
     * false means it sorts low to high (priceV 2); every other sort choice sets it back to true,
     * so the first price tap always starts with high to low.
     */
    private boolean type = true;
    private int priceV = 0;//0默认，1高到低，2低到高
    private int salesV = 0;//0默认，1销量高到低
    private String startPrice = "";//最低价
    private String endPrice = "";//最高价
    Dialog dialog;
    EditText et_min, et_max;
    Button btn_confirm;
    ImageView btn_subtract_dlg;
    BarndAdapter barndAdapter;
    /**
     * Page requested by getData, starting at 1; a value of 1 makes the response replace the list,
     * while larger values append to it.
     */
    private int pageNo = 1;
    /**
     * 品牌列表数据
     */
    StringCallback popupCallBack;
    /**
     * 搜索列表请求请求
     */
    StringCallback callBack;
    /**
     * Search text taken from the intent extras; it is sent with every query and shown in the
     * search bar.
     */
    public String keyWords;

    /**
     * Brand filter sent as brandId; -1 means no brand is picked, which is both the start value and
     * what the reset button restores.
     */
    int selectBrandId = -1;

    RoundedImageView riv_icon;
    TextView tv_market_price, tv_name, tv_shop_price, tv_number_dlg;
    /**
     * Set while an add-to-cart request is in flight so getCarData turns away a second one until a
     * callback clears it.
     */
    boolean isUploading = false;
    TextView tv_slaughter, tv_slaughter_1, tv_slaughter_no;
    /**
     * Text of the option picked in the bottom dialog, sent as the remarks query parameter; an
     * empty value means nothing is picked and blocks confirm.
     */
    String remark = "";

    Dialog needDialog;
    StringCallback carCallBack;//加入购物车回调
    /**
     * Stored when the request is sent so the success callback reports the quantity that was
     * actually requested.
     */
    int addNumber;//当前加入购物车的数量

    /**
     * fromView, URL and goodsId are written by the adapter's add-cart click and read later by
     * getCarData and its callback, so they describe the most recently tapped item.
     */
    View fromView; //动画起始view
    String URL;//需要加入购物车的商品图片
    int goodsId;//需要加入购物车的商品id


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        // Starts as a two-column grid; the img_transform toggle can switch it to a single column
        // later.
        initXRecyclerViewWithGrid(xrv, 2);
        // Order matters: init creates both adapters before getData and initDialog use them, and
        // initDialog creates et_min and et_max before the hint helper styles them.
        init();
        getData();

        initDialog();
        getPopupData();
        EditTextHint.setTextHint(et_min, 14, 16);
        EditTextHint.setTextHint(et_max, 14, 16);

        // Must be ready before any add-cart tap, because that click handler writes into this
        // dialog's views.
        initNeedDialog();

    }

    /**
     * Handles the sort bar, the filter button, search and the layout toggle; each sort choice
     * resets pageNo to 1 so getData replaces the list instead of appending to it.
     */
    @OnClick({R.id.ll_type_3, R.id.tv_type_1, R.id.tv_type_2, R.id.ll_type_4, R.id.ll_search, R.id.img_transform})
    public void onClick(View view) {
        switch (view.getId()) {
            // Default sort: salesV and priceV both go back to 0 and the price arrow returns to its
            // neutral icon.
            case R.id.tv_type_1:
                tv_type_1.setTextColor(getResources().getColor(R.color.color_e62424));
                tv_type_2.setTextColor(getResources().getColor(R.color.color_333333));
                tv_type_3.setTextColor(getResources().getColor(R.color.color_333333));
                tv_type_4.setTextColor(getResources().getColor(R.color.color_333333));
                img_type_3.setImageResource(R.mipmap.icon_default);
                type = true;
                priceV = 0;
                salesV = 0;
                pageNo = 1;
                getData();
                break;
            // Sales sort sets salesV to 1 and clears priceV, so only one sort key is active at a
            // time.
            case R.id.tv_type_2:
                tv_type_1.setTextColor(getResources().getColor(R.color.color_333333));
                tv_type_2.setTextColor(getResources().getColor(R.color.color_e62424));
                tv_type_3.setTextColor(getResources().getColor(R.color.color_333333));
                tv_type_4.setTextColor(getResources().getColor(R.color.color_333333));
                img_type_3.setImageResource(R.mipmap.icon_default);
                type = true;
                salesV = 1;
                priceV = 0;
                pageNo = 1;
                getData();
                break;
            // Price sort alternates on each tap using type: the first tap sets priceV 1 with the
            // high-price icon, the next sets priceV 2 with the low-price icon, then back to 1.
            case R.id.ll_type_3:
                if (type) {
                    tv_type_3.setTextColor(getResources().getColor(R.color.color_e62424));
                    tv_type_2.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_type_1.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_type_4.setTextColor(getResources().getColor(R.color.color_333333));
                    img_type_3.setImageResource(R.mipmap.icon_high_price1);
                    type = false;
                    priceV = 1;
                    salesV = 0;
                    pageNo = 1;
                    getData();
                } else {
                    tv_type_3.setTextColor(getResources().getColor(R.color.color_e62424));
                    tv_type_2.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_type_1.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_type_4.setTextColor(getResources().getColor(R.color.color_333333));
                    img_type_3.setImageResource(R.mipmap.icon_low_price);
                    type = true;
                    priceV = 2;
                    salesV = 0;
                    pageNo = 1;
                    getData();
                }
                break;
            // The filter button only highlights itself and opens the filter dialog; no query runs
            // until that dialog's confirm or reset button is pressed.
            case R.id.ll_type_4:
                tv_type_4.setTextColor(getResources().getColor(R.color.color_e62424));
                tv_type_2.setTextColor(getResources().getColor(R.color.color_333333));
                tv_type_1.setTextColor(getResources().getColor(R.color.color_333333));
                tv_type_3.setTextColor(getResources().getColor(R.color.color_333333));
                img_type_3.setImageResource(R.mipmap.icon_default);
                dialog.show();
                // type is reset so that a later price tap starts at high to low again.
                type = true;
                break;
            case R.id.ll_search:
                startActivity(CommoditySearchActivity.class);
                break;
            // The checkbox state decides the layout: checked gives a two-column grid, unchecked a
            // single-column list, and the adapter is told which item style to draw.
            case R.id.img_transform:
                if (img_transform.isChecked()) {
                    initXRecyclerViewWithGrid(xrv, 2);
                    adapter.switchStyle(true);
                } else {
                    initXRecyclerView(xrv);
                    adapter.switchStyle(false);
                }
                break;


        }

    }

    public void init() {
        // The starting intent must carry extras; if keyWords is absent the string is null and that
        // null is shown and sent.
        keyWords = getIntent().getExtras().getString("keyWords");
        tv_editext.setText(keyWords);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassifyActivity.this.finish();
            }
        });
        adapter = new ClassifyActivityAdapter(this);
        xrv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item-click position is decremented by one before it indexes the adapter's
                // data.
                ClassificationInfo bean = adapter.getItem(position - 1);
                int id = bean.getGoodsId();
                Intent intent = new Intent(context, DetailsDishesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("goodsId", id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        adapter.setOnViewClickListener(new ClassifyActivityAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, Object data) {
                ClassificationInfo info = adapter.getItem(position);
                if (view.getId() == R.id.img_add_cart) {
                    // data carries the tapped view, kept as the start point of the cart animation.
                    fromView = (View) data;
                    URL = HttpUtils.getHttpImg(info.getGoodsThumb());
                    int catId = info.getCatId();
                    goodsId = info.getGoodsId();
                    // Items with catId 42 go through the bottom dialog so the user can pick a
                    // quantity and an option; every other item is added at once with quantity 1.
                    if (catId == 42) {
                        Glide.with(context)
                                .load(HttpUtils.getHttpImg(info.getGoodsThumb()))
                                .into(riv_icon);
                        String name = info.getGoodsName();
                        tv_name.setText(name);
                        double shop_price = info.getShopPrice();
                        tv_shop_price.setText(shop_price + "");
                        double market_price = info.getMarketPrice();
                        tv_market_price.setText("¥" + market_price);
                        // Adds the strike-through flag while keeping the view's other paint flags.
                        tv_market_price.getPaint().setFlags(tv_market_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // When stock is 0 or below, the dialog views are filled in but the dialog
                        // is not shown, so nothing is added.
                        if (info.getGoodsNumber() <= 0) {
                            return;
                        }
                        needDialog.show();
                    } else {
                        getCarData(1);
                    }
                }
            }
        });
        // Pull-to-refresh goes back to page 1 and replaces the list; load-more asks for the next
        // page, and getData's callback steps pageNo back if that page comes back empty.
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);

        barndAdapter = new BarndAdapter(context);
        // Single choice: the tapped brand is checked, every other brand is unchecked, and its id
        // becomes selectBrandId; the product list is not queried until confirm or reset.
        barndAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Decremented by one before comparing with data indices, as in the product list
                // click.
                position--;
                List<BrandInfo> lists = barndAdapter.getList();
                for (int i = 0; i < lists.size(); i++) {
                    BrandInfo info = lists.get(i);
                    if (i == position) {
                        info.setChecked(true);
                        selectBrandId = info.getBrandId();
                    } else {
                        info.setChecked(false);
                    }
                }
                barndAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Builds the top filter dialog once, holding the brand grid and the min and max price fields;
     * its buttons change the shared filter fields and call getData.
     */
    private void initDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.confirm_btn:
                        // Confirm copies the typed bounds (empty text stays an empty string),
                        // clears both sort keys and queries page 1 with the brand already held in
                        // selectBrandId.
                        if (StringUtils.isEmpty(et_min.getText().toString())) {
                            startPrice = "";
                        } else {
                            startPrice = et_min.getText().toString();
                        }
                        if (StringUtils.isEmpty(et_max.getText().toString())) {
                            endPrice = "";
                        } else {
                            endPrice = et_max.getText().toString();
                        }
                        pageNo = 1;
                        salesV = 0;
                        priceV = 0;
                        getData();
                        dialog.dismiss();
                        break;
                    // Reset clears every brand check, the brand id, both price fields and bounds,
                    // then reloads page 1; unlike confirm it keeps the current sort keys and
                    // leaves the dialog open.
                    case R.id.reset_btn:
                        List<BrandInfo> lists = barndAdapter.getList();
                        for (int i = 0; i < lists.size(); i++) {
                            BrandInfo info = lists.get(i);
                            info.setChecked(false);
                        }
                        barndAdapter.notifyDataSetChanged();
                        selectBrandId = -1;
                        et_min.setText("");
                        et_max.setText("");
                        startPrice = "";
                        endPrice = "";
                        pageNo = 1;
                        getData();
                        break;
                    // view_1 and view_2 only close the dialog and change no filter.
                    case R.id.view_1:
                        dialog.dismiss();

                        break;
                    case R.id.view_2:
                        dialog.dismiss();
                        break;

                }
            }
        };

        View view = getLayoutInflater().inflate(R.layout.title_view, null);
        view.findViewById(R.id.view_1).setOnClickListener(listener);
        view.findViewById(R.id.view_2).setOnClickListener(listener);
        et_min = view.findViewById(R.id.et_min);
        et_max = view.findViewById(R.id.et_max);
        Button reset_btn = view.findViewById(R.id.reset_btn);
        reset_btn.setOnClickListener(listener);
        Button confirm_btn = view.findViewById(R.id.confirm_btn);
        confirm_btn.setOnClickListener(listener);
        XRecyclerView xrv3 = view.findViewById(R.id.xrv3);
        // Three-column brand grid with load-more and pull refresh turned off, since getPopupData
        // delivers the whole brand list in one response.
        initXRecyclerViewWithGrid(xrv3, 3);
        xrv3.setAdapter(barndAdapter);
        xrv3.setLoadingMoreEnabled(false);
        xrv3.setPullRefreshEnabled(false);
        dialog = new Dialog(context, R.style.dialog_non_transparent);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        //设置窗口出现的位置
        wl.gravity = Gravity.TOP;
        // Full screen width, anchored to the top and pushed down by 100dp.
        wl.width = ScreenUtils.getScreenWidth();
        wl.y = SizeUtils.dp2px(100);
        //将属性设置给窗体
        dialogWindow.setAttributes(wl);

    }

    /**
     * Loads the brand list into barndAdapter, replacing whatever it held; the callback is created
     * on the first call and reused after that.
     */
    public void getPopupData() {
        if (popupCallBack == null) {
            popupCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true the method stops and the brand list is left as it
                    // was.
                    if (onResult(json)) return;
                    String d = json.getJSONArray("data").toString();
                    barndAdapter.clear();
                    List<BrandInfo> lists = JSON.parseArray(d, BrandInfo.class);
                    barndAdapter.addDataList(lists);
                    barndAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);

                }
            };
        }
        String url = ServerApiConfig.getBrand;
        LogUtil.e(tag, "=====popu====" + url);
        // Tagged with this activity, as every request here is, so all of them share one OkGo tag.
        OkGo.<String>post(url).tag(this).execute(popupCallBack);
    }

    /**
     * Posts the current search state and fills the product list from the response; callers only
     * set fields such as pageNo and the sort keys, then call this.
     */
    public void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Ends the refresh or load-more animation before parsing, so it also stops
                    // when onResult rejects the response.
                    xrv.autoComplete(pageNo);
                    String resp = response.body();
                    LogUtil.e(tag, "=====商品种类resp====" + resp);
                    JSONObject json = JSON.parseObject(resp);
                    if (onResult(json)) return;
                    JSONObject d = json.getJSONObject("data");
                    String lists = d.getJSONArray("lists").toString();
                    // Page 1 replaces the list, so the old rows are cleared before the new ones
                    // are added.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    List<ClassificationInfo> list = JSON.parseArray(lists, ClassificationInfo.class);

                    // Empty result: on a later page pageNo is stepped back, e.g. page 3 empty
                    // leaves pageNo at 2 so the next load-more asks for page 3 again; on page 1
                    // the empty-state layout rl_pj is shown over the cleared list.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            ToastUtils.show(R.string.tip_nothing);
                            pageNo--;
                        } else {
                            rl_pj.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        // Any non-empty result hides the empty-state layout again.
                        if (rl_pj.getVisibility() == View.VISIBLE) {
                            rl_pj.setVisibility(View.GONE);
                        }
                    }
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

        HttpParams httpParams = new HttpParams();
        // All seven filter values are sent on every call, including -1 for no brand and empty
        // strings for no price bound.
        httpParams.put("brandId", selectBrandId);
        httpParams.put("currentPage", pageNo);
        httpParams.put("keyWords", keyWords);
        httpParams.put("salesV", salesV);
        httpParams.put("priceV", priceV);
        httpParams.put("startPrice", startPrice);
        httpParams.put("endPrice", endPrice);

        String url = ServerApiConfig.searchGoods;
        OkGo.<String>post(url).tag(this).params(httpParams).execute(callBack);
    }

    /**
     * 加入购物车
     *
     * @param number
     */
    public void getCarData(int number) {
        // Only one add-to-cart request runs at a time; taps during an upload show a wait message
        // and are dropped.
        if (isUploading) {
            ToastUtils.show("正在加入中,请稍等!");
            return;
        }
        if (carCallBack == null) {
            carCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Cleared before onResult so a rejected response does not lock out further
                    // adds.
                    isUploading = false;
                    String resp = response.body();
                    LogUtil.e(tag, "=====搜索resp====" + resp);
                    JSONObject json = JSON.parseObject(resp);
                    if (onResult(json)) return;
                    // Tells listeners how many units were added, using addNumber saved when the
                    // request was sent, then animates the item image from fromView towards
                    // tv_hide.
                    RefreshTvGrossEvent event = new RefreshTvGrossEvent(addNumber);
                    EventBus.getDefault().post(event);
                    ShoppingTrolleyAnim.showAssignView(fromView, tv_hide, URL, context);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploading = false;
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // goodsId, number and remark go into the URL query string rather than into request params.
        addNumber = number;
        String url = ServerApiConfig.addToCart + "?goodsId=" + goodsId + "&number=" + number + "&remarks=" + remark;
        LogUtil.e(tag, "=====搜索====" + url);
        OkGo.<String>post(url).tag(this).execute(carCallBack);
        // The flag is raised after execute returns; the success and error callbacks both clear it.
        isUploading = true;

    }

    /**
     * Builds the bottom dialog used for catId 42 items: a quantity stepper, three option labels
     * whose text becomes remark, and a confirm button.
     */
    private void initNeedDialog() {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Closing discards the choice: all three options are drawn unselected, remark
                    // is cleared and the quantity goes back to 1.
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
                        tv_number_dlg.setText(1 + "");

                        break;
                    case R.id.btn_subtract_dlg:
                        reduce();

                        break;
                    case R.id.btn_plus_dlg:
                        add();

                        break;
                    // The option labels act as a single choice: the tapped one turns green, the
                    // other two gray, and its displayed text is stored as remark.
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
                        // Confirm needs an option; with one picked it resets the option styling,
                        // closes the dialog, sends num to getCarData, then resets num and remark
                        // for the next item.
                        if (StringUtils.isEmpty(remark)) {
                            ToastUtils.show("请选择处理方式");
                        } else {
                            tv_slaughter.setBackgroundResource(R.drawable.shape_gray_2);
                            tv_slaughter_1.setBackgroundResource(R.drawable.shape_gray_2);
                            tv_slaughter_no.setBackgroundResource(R.drawable.shape_gray_2);
                            tv_slaughter.setTextColor(getResources().getColor(R.color.color_333333));
                            tv_slaughter_1.setTextColor(getResources().getColor(R.color.color_333333));
                            tv_slaughter_no.setTextColor(getResources().getColor(R.color.color_333333));
                            needDialog.dismiss();
                            // getCarData builds its URL from remark before returning, so clearing
                            // remark afterwards does not change this request.
                            getCarData(num);
                            num = 1;
                            tv_number_dlg.setText(num + "");
                            remark = "";

                        }
                        break;
                }
            }
        };
        // 进行布局填充
        View view = getLayoutInflater().inflate(R.layout.layout_share_dialog, null);
        ImageView img_finish = view.findViewById(R.id.img_finish);
        img_finish.setOnClickListener(listener);
        riv_icon = view.findViewById(R.id.riv_icon);
        tv_name = view.findViewById(R.id.tv_name);
        tv_market_price = view.findViewById(R.id.tv_market_price);
        tv_shop_price = view.findViewById(R.id.tv_shop_price);
        btn_subtract_dlg = view.findViewById(R.id.btn_subtract_dlg);
        btn_subtract_dlg.setOnClickListener(listener);
        tv_number_dlg = view.findViewById(R.id.tv_number_dlg);
        ImageView btn_plus_dlg = view.findViewById(R.id.btn_plus_dlg);
        btn_plus_dlg.setOnClickListener(listener);
        tv_slaughter = view.findViewById(R.id.tv_slaughter);
        tv_slaughter.setOnClickListener(listener);
        tv_slaughter_1 = view.findViewById(R.id.tv_slaughter_1);
        tv_slaughter_1.setOnClickListener(listener);
        tv_slaughter_no = view.findViewById(R.id.tv_slaughter_no);
        tv_slaughter_no.setOnClickListener(listener);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(listener);

        // 创建Diolog
        needDialog = new Dialog(context, R.style.dialog_transparent);
        // 添加到Dialog中
        needDialog.setContentView(view);
        Window dialogWindow = needDialog.getWindow();
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        // 设置窗口出现的位置
        wl.gravity = Gravity.BOTTOM;
        // Full screen width, flush with the bottom edge.
        wl.width = ScreenUtils.getScreenWidth();
        wl.y = 0;
        // 将属性设置给窗体
        dialogWindow.setAttributes(wl);
    }

    /**
     * Increments only below 999, e.g. 998 becomes 999 and 999 stays 999, and sets the minus button
     * back to its active icon.
     */
    private void add() {
        if (num < 999) {
            num++;
        }
        btn_subtract_dlg.setImageResource(R.mipmap.icon_jian);
        tv_number_dlg.setText(num + "");

    }

    /**
     * 减的方法
     */
    private void reduce() {
        // At 2 or below the warning shows and the minus icon turns gray before the decrement, e.g.
        // num 2 shows it, grays the icon and becomes 1, while num 1 shows it and stays 1.
        if (num <= 2) {
            ToastUtils.show("不能再减了哦~~");
            btn_subtract_dlg.setImageResource(R.mipmap.icon_jian_gray);
        }
        if (num > 1) {
            num--;
        }
        tv_number_dlg.setText(num + "");

    }

}
