/*
 * Shows one category's goods in a two-pane linked list loaded from the server, lets the user sort
 * it by sales or price, and adds goods to the cart. onCreateView runs the setup once: it binds
 * views, fetches the activity's cart badge, builds the list configs and the bottom dialog, then
 * calls getData, whose response setLinkageData flattens into the list. A trolley tap either posts
 * straight to the cart through getCarData or, for one category, first opens the dialog to pick a
 * quantity and an option. The fields goodsId, fromView, URL, num and remark carry state from these
 * taps into getCarData and its callback, and isUploading keeps a second cart post from starting
 * while one is pending. setClassA must be called before the view is created, because the first
 * request reads classA.
 */
package com.rn.app.second.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.kunminx.linkage.LinkageRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rn.app.R;
import com.rn.app.base.BaseFragment;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.home.activity.DetailsDishesActivity;
import com.rn.app.home.activity.MainActivity;
import com.rn.app.second.bean.GoodsListFragmentInfo2;
import com.rn.app.second.linkage.LeftAdapterConfig;
import com.rn.app.second.linkage.LinkAgeInfo;
import com.rn.app.second.linkage.RightAdapterConfig;
import com.rn.app.utils.HttpUtils;
import com.rn.app.utils.ShoppingTrolleyAnim;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ProjectUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsListFragment extends BaseFragment {
    public static final int MARQUEE_REPEAT_NONE_MODE = 0;
    public static final int MARQUEE_REPEAT_LOOP_MODE = -1;
    public static final int SPAN_COUNT_FOR_GRID_MODE = 2;
    @BindView(R.id.linkage)
    LinkageRecyclerView linkage;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * Category sent as the classA query parameter of every list request.
     */
    int classA;
    /**
     * Used only in log messages.
     */
    private String className;
    /**
     * priceSorting parameter: 0 when not sorting by price, otherwise 2 on the first price tap and
     * then alternating 2 and 1 on later taps.
     */
    private int priceV = 0;
    /**
     * salesSorting parameter: 1 once the sales tab is chosen, reset to 0 by a price tap.
     */
    private int salesV = 0;
    @BindView(R.id.img_price)
    ImageView img_price;
    /**
     * Created on the first getData call and reused by every later list request.
     */
    StringCallback kindCallBack;
    LeftAdapterConfig leftConfig;
    RightAdapterConfig rightConfig;
    /**
     * Cart count badge owned by MainActivity, fetched in init and updated after each cart post.
     */
    TextView tv_gross;
    /**
     * View passed as otherInfo with the last trolley tap; getCarData's callback starts the
     * fly-to-cart animation from it.
     */
    View fromView;
    //商品图片地址
    String URL;
    /**
     * Set to true once a cart post is sent and back to false when it succeeds or fails; while it
     * is true, getCarData refuses new posts.
     */
    boolean isUploading = false;
    /**
     * Built once in initNeedDialog; riv_icon through btn_confirm are views inside its layout.
     */
    Dialog needDialog;
    MainActivity activity;
    RoundedImageView riv_icon;
    TextView tv_name;
    TextView tv_market_price;
    TextView tv_shop_price;
    ImageView btn_subtract_dlg;
    TextView tv_number_dlg;
    TextView tv_slaughter;
    TextView tv_slaughter_no;
    TextView tv_slaughter_1;
    Button btn_confirm;
    /**
     * Text of the option chosen in the dialog, sent as the remarks parameter; an empty value means
     * nothing is chosen and blocks confirm.
     */
    String remark ="";
    StringCallback carCallBack;
     /**
      * Goods id of the last trolley tap, read when getCarData builds its URL.
      */
     int goodsId;
    /**
     * Dialog quantity, kept between 1 and 999 by add and reduce and reset to 1 when the dialog is
     * closed or confirmed.
     */
    int num=1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LogUtil.e(tag, className + "=" + "onCreateView");

        // A rootView left from an earlier call is returned as it is, so binding, dialog creation
        // and the first request happen once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_goods_list, container, false);
            ButterKnife.bind(this, rootView);
            // init must come first because it supplies activity and tv_gross; initLinkage creates
            // the adapter configs that setLinkageData needs; the dialog views must exist before
            // any tap can reach them.
            init();
            initLinkage();
            initNeedDialog();
            getData();
        }

        return rootView;
    }

    @OnClick({R.id.tv_all, R.id.tv_sales, R.id.tv_price})
    public void onClickTop(View view) {
        switch (view.getId()) {
            // Tapping this tab does nothing; its text only shows the current group name.
            case R.id.tv_all:
                break;
            case R.id.tv_sales:
                // Choosing sales clears price sorting and resets the price arrow before reloading.
                tv_sales.setTextColor(getResources().getColor(R.color.color_1cb510));
                tv_price.setTextColor(getResources().getColor(R.color.color_666666));
                img_price.setImageResource(R.mipmap.icon_second_iarrow);
                salesV = 1;
                priceV = 0;
                getData();
                break;
            case R.id.tv_price:
                // Toggle trace: priceV 0 → 2, then 2 → 1, then 1 → 2; a sales tap resets it to 0,
                // so the next price tap gives 2 again.
                if (priceV == 2) {
                    priceV = 1;
                    tv_price.setTextColor(getResources().getColor(R.color.color_1cb510));
                    tv_sales.setTextColor(getResources().getColor(R.color.color_666666));
                    img_price.setImageResource(R.mipmap.icon_sorting);
                } else {
                    priceV = 2;
                    tv_price.setTextColor(getResources().getColor(R.color.color_1cb510));
                    tv_sales.setTextColor(getResources().getColor(R.color.color_666666));
                    img_price.setImageResource(R.mipmap.icon_sorted);
                }
                salesV = 0;
                getData();
                break;
        }
    }

    /**
     * 设置联动列表数据
     *
     * @param goodsFragmentInfos
     */
    private void setLinkageData(List<GoodsListFragmentInfo2> goodsFragmentInfos) {
        List<LinkAgeInfo> infos = new ArrayList<>();

        for (int i = 0; i < goodsFragmentInfos.size(); i++) {
            GoodsListFragmentInfo2 goodsFragmentInfo = goodsFragmentInfos.get(i);
            String catName = goodsFragmentInfo.getCatName();
            infos.add(new LinkAgeInfo(true, catName));
            // Shows the first group's name (or "--" when it is null) until the scroll listener
            // reports a different group.
            if (i == 0) {
                tv_all.setText(ProjectUtil.ifNUll(catName, "--"));
            }

            ArrayList<GoodsListFragmentInfo2.GoodsFragmentRecvclerViewInfo> list = goodsFragmentInfo.getList();
            for (int j = 0; j < list.size(); j++) {
                GoodsListFragmentInfo2.GoodsFragmentRecvclerViewInfo recvclerViewInfo = list.get(j);
                LinkAgeInfo.LinkAgeItemInfo itemInfo = new LinkAgeInfo.LinkAgeItemInfo(recvclerViewInfo.getGoodsName(), catName);
                itemInfo.setGoodsId(recvclerViewInfo.getGoodsId());
                itemInfo.setCatId(recvclerViewInfo.getCatId());
                itemInfo.setGoodsThumb(recvclerViewInfo.getGoodsThumb());
                itemInfo.setGoodsName(recvclerViewInfo.getGoodsName());
                itemInfo.setGoodsBrief(recvclerViewInfo.getGoodsBrief());
                itemInfo.setShopPrice(recvclerViewInfo.getShopPrice());
                itemInfo.setMarketPrice(recvclerViewInfo.getMarketPrice());
                itemInfo.setGoodsNumber(recvclerViewInfo.getGoodsNumber());
                infos.add(new LinkAgeInfo(itemInfo));
            }
            // An entry with a null title closes each group after its goods.
            LinkAgeInfo.LinkAgeItemInfo itemInfo = new LinkAgeInfo.LinkAgeItemInfo(null, catName);
            infos.add(new LinkAgeInfo(itemInfo));

        }
        // Replaces the whole list on every successful load, so each sort change rebuilds it with
        // the configs made in initLinkage.
        linkage.init(infos, leftConfig, rightConfig);


    }

    private void init() {
        // The cast throws ClassCastException if the host is not a MainActivity.
        activity = (MainActivity) getActivity();

        tv_gross = activity.getTv_gross();
        img_price.setImageResource(R.mipmap.icon_second_iarrow);
    }

    private void initLinkage() {
        linkage.setPrimaryWidget(74);
        linkage.setScrollSmoothly(false);
        // Keeps the top tab text in step with the group shown as the list scrolls.
        linkage.setOnGroupNameChangeListener(new LinkageRecyclerView.OnGroupNameChangeListener() {
            @Override
            public void onGroupNameChange(String nameInGroupView) {
                tv_all.setText(ProjectUtil.ifNUll(nameInGroupView, "--"));

            }
        });
        leftConfig = new LeftAdapterConfig();
        rightConfig = new RightAdapterConfig();
        rightConfig.setOnViewClickListener(new RightAdapterConfig.OnViewClickListener() {
            @Override
            public void onViewClick(View view, Object itemInfo, Object otherInfo) {
                switch (view.getId()) {
                    case R.id.iv_shopping_trolley:

                        LinkAgeInfo.LinkAgeItemInfo cartItem = (LinkAgeInfo.LinkAgeItemInfo) itemInfo;
                        LogUtil.e(tag,"点击了购物车="+cartItem.getGroup()+"="+cartItem.getTitle()+"="+cartItem.getShopPrice());
                        // Stored in fields because the cart callback runs later and reads them
                        // from there.
                        fromView = (View) otherInfo;
                        URL = HttpUtils.getHttpImg(cartItem.getGoodsThumb());
                        //分类id
                        int catId = cartItem.getCatId();
                        goodsId = cartItem.getGoodsId();
                        // Goods in category 42 open the dialog to choose a quantity and an option;
                        // all other goods are posted at once with quantity 1.
                        if (catId==42){
                            Glide.with(context).load(HttpUtils.getHttpImg(cartItem.getGoodsThumb())).into(riv_icon);
                            tv_name.setText(cartItem.getGoodsName());
                            double shopPrice = cartItem.getShopPrice();
                            tv_shop_price.setText(""+shopPrice);
                            double marketPrice = cartItem.getMarketPrice();

                            tv_market_price.setText("¥"+marketPrice);
                            // ORs the strike-through flag into the existing paint flags, so other
                            // flags are kept.
                            tv_market_price.getPaint().setFlags(tv_market_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            //库存
                            int goodsNumber = cartItem.getGoodsNumber();
                            // With no stock, the dialog is not shown, even though its views were
                            // already filled in above.
                            if (goodsNumber<=0){
                                return;
                            }
                            needDialog.show();
                        }else {
                            getCarData(1);
                        }


                        break;
                    case R.id.ll_detail:
                        // Opens the detail screen and passes the goods id as the "goodsId" extra.
                        LinkAgeInfo.LinkAgeItemInfo  detailItem = (LinkAgeInfo.LinkAgeItemInfo) itemInfo;
                        Intent mIntent = new Intent(context, DetailsDishesActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("goodsId", detailItem.getGoodsId());
                        mIntent.putExtras(mBundle);
                        startActivity(mIntent);
                        break;
                }




            }
        });
    }

    /**
     * Posts the current category and sort values. When onResult returns true, or when "data" is
     * missing or empty, the list keeps its previous content.
     */
    public void getData() {
        if (kindCallBack == null) {
            kindCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONArray data = jsonObject.getJSONArray("data");
                    if (data != null && data.size() != 0) {
                        List<GoodsListFragmentInfo2> infos = JSON.parseArray(data.toString(), GoodsListFragmentInfo2.class);
                        setLinkageData(infos);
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

        // Example: classA 5 after a sales tap gives "?classA=5&salesSorting=1&priceSorting=0".
        String url = ServerApiConfig.goodsByCateIos + "?classA=" + classA + "&salesSorting=" + salesV + "&priceSorting=" + priceV;
        LogUtil.e(tag, className + "=" + "?classA=" + classA + "&salesSorting=" + salesV + "&priceSorting=" + priceV);
        // The request is tagged with this fragment so OkGo can cancel it by that tag.
        OkGo.<String>post(url).tag(this).execute(kindCallBack);

    }
    @Override
    public void onPause() {
        LogUtil.e(tag, className + "=" + "onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        LogUtil.e(tag, className + "=" + "onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LogUtil.e(tag, className + "onDestroy=");
        super.onDestroy();
    }
    /**
     * Posts goodsId, the given quantity and remark to the cart, then updates the badge from the
     * returned count and plays the animation.
     */
    public void getCarData(int number) {
        if (isUploading) {
            ToastUtils.show("正在加入中,请稍等!");
            return;
        }
        if (carCallBack == null) {
            carCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Cleared before onResult so that a result it rejects still allows later adds.
                    isUploading = false;

                    JSONObject jsonObject = JSON.parseObject(response.body());

                    if (onResult(jsonObject)) {
                        return;
                    }

                    JSONObject mObject = jsonObject.getJSONObject("data");
                    // The returned count replaces the badge: 0 hides it, and 3 shows "3".
                    int count = mObject.getIntValue("count");
                    if (count == 0) {
                        tv_gross.setVisibility(View.GONE);
                    } else {
                        tv_gross.setVisibility(View.VISIBLE);
                        tv_gross.setText(count + "");
                    }
                    // Animates the stored image from the tapped view to the badge.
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
        // remark is appended to the query string as it is.
        String url = ServerApiConfig.addToCart+"?goodsId="+goodsId+"&number="+number+"&remarks="+remark;
        LogUtil.e(tag,"========分类===="+url);
        OkGo.<String>post(url).tag(this).execute(carCallBack);
        // Set right after execute and cleared only in the callbacks, so a double tap before the
        // response gets the wait toast.
        isUploading = true;

    }


    /**
     * 弹窗
     */
    private void initNeedDialog() {
        // One listener serves every clickable view in the dialog and dispatches on the view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    // Closing resets the three options to grey, clears remark and sets the
                    // quantity back to 1, so the next opening starts fresh.
                    case R.id.img_finish:
                        needDialog.dismiss();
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
                         // The three options are exclusive: the tapped one turns green, the other
                         // two turn grey, and remark takes the tapped one's text.
                         tv_slaughter.setBackgroundResource(R.drawable.bg_green_arc_3_bk);
                        tv_slaughter_1.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter_no.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter.setTextColor(getResources().getColor(R.color.color_37b721));
                        tv_slaughter_1.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_slaughter_no.setTextColor(getResources().getColor(R.color.color_333333));
                        remark=tv_slaughter.getText().toString();
                        break;
                    case R.id.tv_slaughter_1:
                        tv_slaughter_1.setBackgroundResource(R.drawable.bg_green_arc_3_bk);
                        tv_slaughter.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter_no.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_slaughter_1.setTextColor(getResources().getColor(R.color.color_37b721));
                        tv_slaughter_no.setTextColor(getResources().getColor(R.color.color_333333));
                        remark=tv_slaughter_1.getText().toString();
                        break;
                    case R.id.tv_slaughter_no:
                        tv_slaughter_no.setBackgroundResource(R.drawable.bg_green_arc_3_bk);
                        tv_slaughter_1.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter.setBackgroundResource(R.drawable.shape_gray_2);
                        tv_slaughter.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_slaughter_1.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_slaughter_no.setTextColor(getResources().getColor(R.color.color_37b721));
                        remark=tv_slaughter_no.getText().toString();
                        break;
                    case R.id.btn_confirm:
                        // Confirm requires an option; the dialog stays open until one is chosen.
                        if (StringUtils.isEmpty(remark)){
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
                        // The current quantity is passed before num is reset, so the post carries
                        // what the user chose.
                        getCarData(num);
                        num=1;
                        tv_number_dlg.setText("1");
                        remark="";
                        break;
                }
            }
        };
        // Inflated with no parent because the dialog supplies its own window.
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

        // Bottom-aligned, full screen width, with no vertical offset.
        needDialog = new Dialog(context, R.style.dialog_transparent);
        needDialog.setContentView(view);
        Window window = needDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM; //设置对话框置底部显示
        lp.width = ScreenUtils.getScreenWidth();   //设置宽度全屏
        lp.y = 0;   //设置y坐标
        needDialog.getWindow().setAttributes(lp);
    }

    /**
     * 增加
     */
    private void add() {

        // Caps the quantity at 999: at 999, a tap leaves it at 999. Any increase also restores the
        // active minus icon.
        if(num<999)
            num ++;
        btn_subtract_dlg.setImageResource(R.mipmap.icon_jian);
        tv_number_dlg.setText(num + "");
    }

    /**
     * 减少
     */
    private void reduce() {
        // From 2 or below, this warns and greys the minus icon, then lowers the quantity only
        // while it is above 1: 2 becomes 1, and 1 stays 1 with the warning.
        if (num<=2){
            ToastUtils.show("不能再减了哦~~");
            btn_subtract_dlg.setImageResource(R.mipmap.icon_jian_gray);
        }
        if(num>1)
            num --;
        tv_number_dlg.setText(num + "");
    }

    public int getClassA() {
        return classA;
    }

    /**
     * Must be set before onCreateView, whose first getData reads it.
     */
    public void setClassA(int classA) {
        this.classA = classA;
    }

    public String getClassName() {
        return className;
    }

    /**
     * The name only labels log messages.
     */
    public void setClassName(String className) {
        this.className = className;
    }
}
