/*
 * Shows the user's shopping cart and a two-column grid of suggested goods. Every resume posts a
 * cart-list request, and its reply fills the header list of cart lines, the grid, the totals, the
 * select-all icon, an optional offered-goods row and an understock dialog. Cart actions
 * (increment, decrement, check, select-all, delete, empty, add from the grid) each post a request.
 * Their callbacks either reapply the returned cart data directly or call getData to reload
 * everything. Each StringCallback is created on first use and then reused, and four of the request
 * methods ignore a new call while their previous request is still in flight. Dialogs are built
 * once in onCreate and only shown later, and a successful cart load is followed by a config
 * request that decides whether the share button appears.
 */
package com.rn.app.third.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.home.activity.DetailsDishesActivity;
import com.rn.app.home.activity.MainActivity;
import com.rn.app.manager.UserManager;
import com.rn.app.me.activity.ConfirmationActivity;
import com.rn.app.third.adapter.DianeAdapter;
import com.rn.app.third.adapter.ThirdRvFragmentAdapter;
import com.rn.app.third.adapter.ThirdXrvFragmentAdapter;
import com.rn.app.third.bean.ThirdFragmentInfo;
import com.rn.app.third.bean.ThirdGridsFragmentInfo;
import com.rn.app.umeng.CustomUMShareListener;
import com.rn.app.utils.HttpUtils;
import com.rn.app.utils.ShoppingTrolleyAnim;
import com.rn.app.view.RoundedRatioImageView;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 购物车
 */
public class ShoppingTrolleyActivity extends BaseActivity {


    /**
     * Header view that getData and the decrement callback show when the cart-line list comes back
     * empty and hide otherwise.
     */
    RelativeLayout rl_pj;
    /**
     * Header's list of cart lines; its layout manager refuses vertical scrolling, so the outer
     * grid does all scrolling.
     */
    RecyclerView rv;
    private LayoutInflater inflater;
    private View headView;

    /**
     * Grid adapter filled from the reply's "goodsList"; tapping a cell's add icon either opens
     * needDialog or adds one unit at once.
     */
    ThirdXrvFragmentAdapter adapter;
    /**
     * callBack serves getData and selectedCallBack serves UpSelected; both are built on first use
     * and reused for later requests.
     */
    StringCallback callBack, selectedCallBack;
    /**
     * isUpData guards getSubData and isSelected guards UpSelected: each is set right after the
     * post and cleared in both onSuccess and onError, so taps made while a request is pending
     * return without posting.
     */
    boolean isUpData = false, isSelected = false;
    /**
     * Cart record id of the cart line last long-pressed or tapped; getSubData, getAddData,
     * getDeletData and getEmptyData all read it when building their URL, so it must be set before
     * those run or dialogs open.
     */
    int recId;
    /**
     * Copied from each cart reply; share() posts the share record only while this is 0.
     */
    int shareStatusFlag;
    /**
     * Select-all state from the cart reply: 1 shows the pitched icon, anything else the unchecked
     * one; it is also sent back unchanged as the flag when the select-all icon is tapped.
     */
    int selectAll;
    /**
     * Cart total from the latest reply; it sets the money text and the free-delivery notice
     * (threshold 25.00), and checkout is refused while it is 0.
     */
    double sumPrice;
    /**
     * Guards getAddData the same way isUpData guards getSubData.
     */
    boolean isAddData = false;
    /**
     * View the add-to-cart animation starts from; it is set just before an add request so the
     * success callback can animate from it to tv_gross.
     */
    View fromView;
    /**
     * Formats money with two decimals and at least one integer digit, e.g. 12.5 becomes "12.50"
     * and 0.5 becomes "0.50".
     */
    DecimalFormat fnum;
    /**
     * Created once in share() and attached both to the share board and to the actual share action.
     */
    UMShareListener umShareListener;

    /**
     * Select-all icon whose image getData switches according to selectAll.
     */
    @BindView(R.id.img_all)
    ImageView img_all;

    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * Checkout button whose label carries the selected count, e.g. count 3 shows "结算(3)".
     */
    @BindView(R.id.tv_yhjsc_buy)
    Button tv_yhjsc_buy;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_free_delivery)
    TextView tv_free_delivery;
    /**
     * Row offering an extra goods item, shown only when the reply's giveLittleShallot is 1.
     */
    @BindView(R.id.ll_shallot)
    LinearLayout ll_shallot;
    @BindView(R.id.riv)
    RoundedRatioImageView riv;
    @BindView(R.id.tv_warn)
    TextView tv_warn;
    @BindView(R.id.img_no_need)
    ImageView img_no_need;
    @BindView(R.id.img_need)
    ImageView img_need;
    /**
     * End point of the add-to-cart flight animation played by ShoppingTrolleyAnim.
     */
    @BindView(R.id.tv_gross)
    TextView tv_gross;
    /**
     * Clear-cart trigger, drawn grey and normal weight when the cart is empty and green and bold
     * otherwise.
     */
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Adapter for the header's cart lines, refilled from the reply's "carts" array after each
     * cart-changing reply.
     */
    ThirdRvFragmentAdapter itemAdapter;
    /**
     * Selected count from the latest reply; checkout shows a toast and stops while it is 0.
     */
    int count;
    /**
     * Confirmation dialog for clearing the cart, built in initEmptyDialog.
     */
    Dialog emptyDialog;


    /**
     * The order of calls matters: init must run before initHeadView, which inflates with the
     * inflater set in init, and before initUnderstockDialog, which attaches the dialogAdapter
     * created in init. No data is loaded here; the first load comes from onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_trolley);
        initSystemBar(R.color.color_ffffff, true);

        ButterKnife.bind(this);
        initXRecyclerViewWithGrid(xrv, 2);
        init();
        initHeadView();
        initDialog();
        initEmptyDialog();
        initNeedDialog();
        initUnderstockDialog();


    }


    /**
     * Reloads the whole cart on each resume, so changes made on screens opened from here show when
     * the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * 初始化
     */
    private void init() {
        // Used by initHeadView to inflate the header.
        inflater = LayoutInflater.from(context);
        fnum = new DecimalFormat("#0.00");

        // The grid gets its adapter here, before initHeadView adds the header view to it.
        adapter = new ThirdXrvFragmentAdapter(context);
        xrv.setAdapter(adapter);
        // Opens the goods details for the tapped grid cell, passing its goodsId in the extras
        // bundle.
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ThirdGridsFragmentInfo item = adapter.getItem(position - 2);
                Intent intent = new Intent(context, DetailsDishesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("goodsId", item.getGoodsId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Only the add-to-cart icon is handled; obj is the view the add animation should start
        // from.
        adapter.setOnViewClickListener(new ThirdXrvFragmentAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, Object obj) {
                ThirdGridsFragmentInfo item = adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.img_add_cart:
                        fromView = (View) obj;
                        // Image that flies toward tv_gross when the add succeeds; goodsId is
                        // stored for getCarData.
                        URL = HttpUtils.getHttpImg(item.getGoodsThumb());
                        int catId = item.getCatId();
                        goodsId = item.getGoodsId();

                        // Goods with catId 42 go through needDialog to pick quantity and handling
                        // before adding; all others are added directly with quantity 1 through
                        // getCarData.
                        if (catId == 42) {

                            // Fills the dialog's picture, name, shop price and struck-through
                            // market price from the tapped cell before it is shown.
                            Glide.with(context)
                                    .load(HttpUtils.getHttpImg(item.getGoodsThumb()))
                                    .into(riv_icon);

                            String goodsName = item.getGoodsName();
                            tv_name.setText(goodsName);

                            double shopPrice = item.getShopPrice();
                            tv_shop_price.setText(shopPrice + "");

                            double marketPrice = item.getMarketPrice();
                            tv_market_price.setText("¥" + marketPrice);
                            // setFlags adds strike-through to the paint's existing flags.
                            tv_market_price.getPaint().setFlags(tv_market_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                            // With a stock number of 0 or less the dialog stays hidden, although
                            // its fields and goodsId have already been updated.
                            int goodsNumber = item.getGoodsNumber();
                            if (goodsNumber <= 0){
                                return;
                            }
                            needDialog.show();
                        } else {
                            getCarData(1);
                        }
                        break;
                }

            }
        });
        // Pull-to-refresh reloads the cart; load-more is switched off just below, so onLoadMore
        // does nothing.
        XRecyclerView.LoadingListener lsn = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {

            }
        };
        xrv.setLoadingListener(lsn);
        xrv.setLoadingMoreEnabled(false);

        dialogAdapter = new DianeAdapter(context);

    }

    /**
     * Single handler for the screen's bound buttons, dispatched by view id.
     */
    @OnClick({R.id.img_left, R.id.img_all, R.id.tv_yhjsc_buy, R.id.img_immediately,
            R.id.img_need, R.id.img_no_need,
            R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.img_all:
                // Passes -1 as the record id and the current selectAll as the flag; the follow-up
                // getData refreshes selectAll and the icon.
                UpSelected(-1, selectAll);
                break;

            case R.id.tv_yhjsc_buy:
                // Checkout needs at least one selected item (count) and a non-zero total
                // (sumPrice); either check failing shows its own toast and stops.
                if (count == 0) {
                    ToastUtils.show("请先选择商品后再结算");
                    return;
                }
                if (sumPrice == 0) {
                    ToastUtils.show("当前不满足赠送条件");
                    return;
                }
                startActivity(ConfirmationActivity.class);
                break;
            case R.id.img_immediately:
                // Builds the share page address from the current user id and shares it with the
                // title and picture from getConfigData; those two fields stay null until a config
                // reply has arrived.
                String h5_href_cart = "https://share.example/h5/sharecart.html?uid=" + UserManager.getInstance().getUserId();
                share(h5_href_cart, title, " 示例商城全场蔬菜5折，新人即享58元优惠券，手机下单28分钟送达\n" +
                        "仅供参考", head);
                break;
            // Adds the offered goods via getShallotData; the row's visibility is then decided by
            // the reload that follows.
            case R.id.img_need:
                getShallotData();

                break;
            // Hides the offered row at once, then tells the server the offer is declined.
            case R.id.img_no_need:
                ll_shallot.setVisibility(View.GONE);
                getNoData();
                break;
            case R.id.tv_right:
                // The clear-cart confirmation opens only when the latest cart reply listed at
                // least one line.
                if (ListUtil.isEmpty(listSun)) {
                    return;
                }
                emptyDialog.show();
                break;

        }
    }

    /**
     * Builds the grid's header, which holds the cart-line list, the empty-cart view and the
     * go-shopping link.
     */
    private void initHeadView() {
        new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.getId();
            }
        };
        // The header is inflated without a parent, so its full-width, wrap-height layout params
        // are set by hand before it is added to the grid.
        headView = inflater.inflate(R.layout.layout_third_fragment_head, null);

        rl_pj = headView.findViewById(R.id.rl_pj);

        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(params);
        // Wires the inner list and its listeners before the header is attached to the grid.
        initCoupon(headView);
        xrv.addHeaderView(headView);
    }

    /**
     * Cart lines from the latest getData reply, used to decide whether clearing is allowed; the
     * decrement and increment callbacks parse into local lists of the same name and leave this
     * field as it was.
     */
    List<ThirdFragmentInfo> listSun;

    private void initCoupon(View headView) {

        // Sets up the cart-line list inside the header with its own adapter and listeners for
        // details, delete, quantity and check.
        rv = headView.findViewById(R.id.rv);
        initXRecyclerView(rv);
        // Vertical manager that reports no vertical scrolling, so the inner list scrolls together
        // with the outer grid.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);
        itemAdapter = new ThirdRvFragmentAdapter(context);
        rv.setAdapter(itemAdapter);

        // Opens the main screen and closes the cart.
        TextView tv_go_shopping = headView.findViewById(R.id.tv_go_shopping);

        tv_go_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MainActivity.class);
                finish();
            }
        });

        // Opens the goods details for a tapped cart line.
        itemAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ThirdFragmentInfo item = itemAdapter.getItem(position);
                Intent intent = new Intent(context, DetailsDishesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("goodsId", item.getGoodsId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // A long press records the line's recId and then opens the delete confirmation, which
        // deletes that record.
        itemAdapter.setOnItemLongClickListener(new BaseRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {


                ThirdFragmentInfo item = itemAdapter.getItem(position);
                recId = item.getRecId();
                dialog.show();
            }
        });

        // Stores the tapped line's recId first, so whichever request follows targets this line.
        itemAdapter.setOnViewClickListener(new ThirdRvFragmentAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, Object obj) {

                ThirdFragmentInfo item = itemAdapter.getItem(position);
                recId = item.getRecId();
                boolean invalid = item.isInvalid();

                switch (view.getId()) {
                    case R.id.img_subtract:
                        int goodsNumber = item.getGoodsNumber();

                        // At quantity 1 a decrement would remove the line, so the delete
                        // confirmation is shown instead of posting a decrement.
                        if (goodsNumber == 1) {
                            dialog.show();
                        } else {
                            getSubData();
                        }

                        break;
                    case R.id.img_plus:

                        // Only lines with an empty extensionCode set the animation origin and
                        // image before posting the increment.
                        String extensionCode = item.getExtensionCode();
                        if (StringUtil.isEmpty(extensionCode)) {
                            fromView = (View) obj;
                            URL = HttpUtils.getHttpImg(item.getGoodsImgPath());
                            getAddData();
                        } else {
                            getAddData();
                            return;
                        }

                        break;
                    case R.id.img_check:
                        // Sends the line's isInvalid value as 1 or 0 together with its recId;
                        // UpSelected reloads the cart after the reply.
                        if (invalid) {
                            UpSelected(item.getRecId(), 1);
                        } else {
                            UpSelected(item.getRecId(), 0);
                        }
                        break;
                }
            }
        });

    }

    /**
     * shallotDataBack serves getShallotData and noDataBack serves getNoData.
     */
    StringCallback shallotDataBack, noDataBack;

    /**
     * 获取购物车数据
     */
    public void getData() {

        // Posts the cart-list request; the reply drives every cart view on the screen. It runs on
        // each resume, on pull-to-refresh, and after most cart-changing replies.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    xrv.autoComplete(1);
                    JSONObject json = JSON.parseObject(response.body());
                    // A true result from onResult means the reply is not processed further.
                    if (onResult(json))
                        return;

                    JSONObject data = json.getJSONObject("data");
                    // shareStatusFlag, count and selectAll are cached in fields for share(),
                    // checkout and select-all.
                    shareStatusFlag = data.getIntValue("shareStatusFlag");

                    count = data.getIntValue("count");
                    selectAll = data.getIntValue("selectAll");

                    tv_yhjsc_buy.setText("结算(" + data.getIntValue("count") + ")");

                    if (selectAll == 1) {
                        img_all.setImageResource(R.mipmap.icon_cart_pitch);
                    } else {
                        img_all.setImageResource(R.mipmap.icon_cart_choose);
                    }
                    int giveLittleShallot = data.getIntValue("giveLittleShallot");
                    // When giveLittleShallot is 1, the offered row shows the thumbnail and name
                    // from the reply's littleShallot object; any other value hides it.
                    if (giveLittleShallot == 1) {
                        ll_shallot.setVisibility(View.VISIBLE);
                        JSONObject littleShallot = data.getJSONObject("littleShallot");
                        Glide.with(context)
                                .load(HttpUtils.getHttpImg(littleShallot.getString("goodsThumb")))
                                .placeholder(R.mipmap.icon_loading)//占位图
                                .error(R.mipmap.icon_fail_load)//加载失败
                                .into(riv);
                        tv_warn.setText(littleShallot.getString("goodsName"));
                    } else {
                        ll_shallot.setVisibility(View.GONE);
                    }


                    sumPrice = data.getDoubleValue("sumPrice");

                    // Free-delivery notice: a sumPrice of 24.99 shows "(满25元免配送费)" and 25.00 or
                    // more shows "(已免配送费)".
                    if (sumPrice >= 25.00) {
                        tv_free_delivery.setText("(已免配送费)");
                    } else {
                        tv_free_delivery.setText("(满25元免配送费)");
                    }
                    // The total is shown with two decimals, e.g. 25 becomes " ¥25.00".
                    tv_money.setText(" ¥" + fnum.format(sumPrice));

                    // The carts array is turned back into text and parsed into ThirdFragmentInfo
                    // beans for the adapter, which is cleared first so lines from earlier replies
                    // don't remain.
                    String carts = data.getJSONArray("carts").toString();

                    itemAdapter.clear();
                    listSun = JSON.parseArray(carts, ThirdFragmentInfo.class);

                    // An empty cart shows the empty-cart view and greys the clear-cart text;
                    // otherwise the view is hidden and the text turns green and bold.
                    if (ListUtil.isEmpty(listSun)) {
                        rl_pj.setVisibility(View.VISIBLE);
                        tv_right.setTextColor(getResources().getColor(R.color.color_8a8a8a));
                        tv_right.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    } else {
                        tv_right.setTextColor(getResources().getColor(R.color.color_3dbf2a));
                        tv_right.setTypeface(Typeface.DEFAULT_BOLD);
                        rl_pj.setVisibility(View.GONE);
                    }

                    itemAdapter.addDataList(listSun);
                    itemAdapter.notifyDataSetChanged();


                    // The suggested-goods grid is rebuilt the same way from "goodsList".
                    String goods = data.getJSONArray("goodsList").toString();

                    adapter.clear();
                    List<ThirdGridsFragmentInfo> goodsList = JSON.parseArray(goods, ThirdGridsFragmentInfo.class);
                    adapter.addDataList(goodsList);
                    adapter.notifyDataSetChanged();


                    // Names from "overGoodsNames" replace the understock dialog's list, and the
                    // dialog opens only when the list is not empty.
                    JSONArray overGoodsNames = data.getJSONArray("overGoodsNames");

                    dialogAdapter.clear();
                    List<String> overGoodsNamesStr = JSON.parseArray(overGoodsNames.toString(), String.class);
                    dialogAdapter.addDataList(overGoodsNamesStr);
                    dialogAdapter.notifyDataSetChanged();

                    if (!ListUtil.isEmpty(overGoodsNamesStr)) {
                        understockDialog.show();
                    }
                    // Each successful cart load also refreshes the share-button config.
                    getConfigData();

                }

                @Override
                public void onError(Response<String> response) {
                    xrv.autoComplete(1);
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // Posts with this activity as the request tag.
        OkGo.<String>post(ServerApiConfig.getCartList)
                .tag(this)
                .execute(callBack);
    }


    /**
     * 新增或减少
     */
    StringCallback addCallBack, subCallBack;

    /**
     * Posts a decrement for recId, returning at once while an earlier decrement is pending. Its
     * reply updates count, total, delivery notice, empty-cart view and cart lines directly,
     * without a full reload, so the grid, select-all icon and understock list keep their previous
     * state.
     */
    private void getSubData() {
        if (isUpData) {
            return;
        }
        if (subCallBack == null) {
            subCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isUpData = false;
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json))
                        return;

                    JSONObject data = json.getJSONObject("data");
                    count = data.getIntValue("count");
                    tv_yhjsc_buy.setText("结算(" + count + ")");


                    sumPrice = data.getDoubleValue("sumPrice");

                    if (sumPrice >= 25.00) {
                        tv_free_delivery.setText("(已免配送费)");
                    } else {
                        tv_free_delivery.setText("(满25元免配送费)");
                    }
                    tv_money.setText(" ¥" + fnum.format(sumPrice));

                    String carts = data.getJSONArray("carts").toString();
                    itemAdapter.clear();
                    List<ThirdFragmentInfo> listSun = JSON.parseArray(carts, ThirdFragmentInfo.class);
                    if (ListUtil.isEmpty(listSun)) {
                        rl_pj.setVisibility(View.VISIBLE);
                    } else {
                        rl_pj.setVisibility(View.GONE);
                    }
                    itemAdapter.addDataList(listSun);
                    itemAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    isUpData = false;
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        OkGo.<String>post(ServerApiConfig.subCart + "?recId=" + recId)
                .tag(this)
                .execute(subCallBack);
        // The guard is raised after the post is queued and dropped again in onSuccess or onError.
        isUpData = true;

    }

    /**
     * Posts an increment for recId with its own in-flight guard. On success it plays the add
     * animation from fromView, then applies the returned total, count and cart lines directly
     * without calling getData.
     */
    private void getAddData() {
        if (isAddData) {
            return;
        }
        if (addCallBack == null) {
            addCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isAddData = false;
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json))
                        return;

                    // Runs before the data is applied and uses the fromView and URL set by the
                    // caller.
                    ShoppingTrolleyAnim.showAssignView(fromView, tv_gross, URL, context);
                    JSONObject data = json.getJSONObject("data");
                    sumPrice = data.getDoubleValue("sumPrice");


                    // The count is shown on the button only; the count field is not updated by
                    // this reply.
                    tv_yhjsc_buy.setText("结算(" + data.getIntValue("count") + ")");

                    if (sumPrice >= 25.00) {
                        tv_free_delivery.setText("(已免配送费)");
                    } else {
                        tv_free_delivery.setText("(满25元免配送费)");
                    }
                    tv_money.setText(" ¥" + fnum.format(sumPrice));


                    String carts = data.getJSONArray("carts").toString();
                    itemAdapter.clear();
                    List<ThirdFragmentInfo> listSun = JSON.parseArray(carts, ThirdFragmentInfo.class);
                    itemAdapter.addDataList(listSun);
                    itemAdapter.notifyDataSetChanged();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isAddData = false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        OkGo.<String>post(ServerApiConfig.addCart + "?recId=" + recId)
                .tag(this)
                .execute(addCallBack);
        isAddData = true;


    }

    /**
     * 选中或全选
     */
    private void UpSelected(int id, int isInvalid) {
        // Sets the checked state of cart record id (or -1 from select-all) to isInvalid, ignoring
        // calls while a previous one is pending. Success reloads the whole cart instead of
        // patching the lists.
        if (isSelected) {
            return;
        }
        if (selectedCallBack == null) {
            selectedCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isSelected = false;
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json))
                        return;

                    getData();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isSelected = false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        OkGo.<String>post(ServerApiConfig.updateCartIsInvalid + "?recId=" + id + "&isInvalid=" + isInvalid)
                .tag(this)
                .execute(selectedCallBack);
        isSelected = true;
    }

    StringCallback carCallBack, deletCallBack, emptyCallBack;

    boolean isUploading = false;
    int goodsId;
    String URL;
    String remark = "";

    /**
     * Adds number units of goodsId with the chosen remark. Called with 1 for a direct grid add and
     * with the dialog quantity from needDialog; a second call before the reply shows a wait toast
     * and returns.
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
                    isUploading = false;
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json))
                        return;

                    // Success plays the add animation from fromView and then reloads the cart.
                    ShoppingTrolleyAnim.showAssignView(fromView, tv_gross, URL, context);
                    getData();


                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploading = false;
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // Example URL parameters: goodsId 7, number 2 and an empty remark give
        // "?goodsId=7&number=2&remarks=".
        OkGo.<String>post(ServerApiConfig.addToCart + "?goodsId=" + goodsId + "&number=" + number + "&remarks=" + remark)
                .tag(this)
                .execute(carCallBack);
        isUploading = true;


    }

    /**
     * 添加小葱
     */
    public void getShallotData() {

        // Posts the same add-to-cart endpoint with a fixed goodsId and quantity 1, then reloads
        // the cart on success.
        if (shallotDataBack == null) {
            shallotDataBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json))
                        return;
                    getData();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploading = false;
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        OkGo.<String>post(ServerApiConfig.addToCart + "?goodsId=10025&number=" + 1 + "&remarks=" + remark)
                .tag(this)
                .execute(shallotDataBack);


    }

    /**
     * 不需要小葱接口
     */
    public void getNoData() {

        // Posts the decline of the offered goods; success only runs onResult, with no reload,
        // because the caller has already hidden the row.
        if (noDataBack == null) {
            noDataBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json))
                        return;

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploading = false;
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        OkGo.<String>post(ServerApiConfig.buyaoxiaocong)
                .tag(this)
                .execute(noDataBack);


    }


    /**
     * Delete confirmation built in initDialog; deletion acts on whatever recId holds when it is
     * confirmed.
     */
    Dialog dialog;

    /***
     *  删除提示框
     */
    private void initDialog() {

        // Cancel only closes the dialog; delete posts getDeletData first and then closes it.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.tv_delete:

                        getDeletData();
                        dialog.dismiss();
                        break;
                }
            }
        };
        View view = getLayoutInflater().inflate(R.layout.item_delete_dialog, null);
        TextView tv_delete = view.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(listener);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(listener);


        // Dialog width is 80% of the screen width, e.g. 1080 px gives 864, centred vertically and
        // horizontally.
        dialog = new Dialog(context, R.style.dialog_date_non_transparent_close_true);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        lp.y = 0;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);


    }


    /**
     * Deletes the cart record recId and reloads the cart on success.
     */
    private void getDeletData() {
        if (deletCallBack == null) {
            deletCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json))
                        return;
                    getData();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        OkGo.<String>post(ServerApiConfig.delCart + "?recId=" + recId)
                .tag(this)
                .execute(deletCallBack);

    }

    /**
     * Confirm button of needDialog, assigned in initNeedDialog.
     */
    Button btn_confirm;

    /***
     *  清空提示框
     */
    public void initEmptyDialog() {

        // Same layout and sizing as the delete confirmation, but its delete button posts
        // getEmptyData.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        emptyDialog.dismiss();
                        break;
                    case R.id.tv_delete:

                        getEmptyData();
                        emptyDialog.dismiss();
                        break;
                }
            }
        };
        View view = getLayoutInflater().inflate(R.layout.item_empty_dialog, null);
        TextView tv_delete = view.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(listener);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(listener);


        emptyDialog = new Dialog(context, R.style.dialog_date_non_transparent_close_true);
        emptyDialog.setContentView(view);
        WindowManager.LayoutParams lp = emptyDialog.getWindow().getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        lp.y = 0;
        lp.gravity = Gravity.CENTER;
        emptyDialog.getWindow().setAttributes(lp);


    }

    /**
     * Posts the empty-cart request with the current recId appended and reloads the cart on
     * success.
     */
    private void getEmptyData() {
        if (emptyCallBack == null) {
            emptyCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json))
                        return;
                    getData();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        OkGo.<String>post(ServerApiConfig.emptyCart + "?recId=" + recId)
                .tag(this)
                .execute(emptyCallBack);

    }

    /**
     * 加入购物车添加购物车弹框
     */

    Dialog needDialog;
    /**
     * Views inside needDialog; the grid's add icon fills riv_icon, tv_name and both prices before
     * showing it.
     */
    ImageView btn_subtract_dlg;
    RoundedImageView riv_icon;
    TextView tv_name, tv_market_price, tv_shop_price, tv_number_dlg;
    TextView tv_slaughter, tv_slaughter_1, tv_slaughter_no;

    /**
     * The three handling options act like a radio group: choosing one highlights it, resets the
     * other two, and stores its text in remark. Closing the dialog resets the highlights, remark
     * and quantity so the next opening starts clean.
     */
    private void initNeedDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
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
                        // Confirm is refused until a handling option has been picked, since the
                        // remark is sent with the add request.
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
                        // getCarData reads num and remark while building its URL, so they are
                        // reset only after it has been called.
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


        // Bottom sheet spanning the full screen width.
        needDialog = new Dialog(context, R.style.dialog_transparent);
        needDialog.setContentView(view);
        WindowManager.LayoutParams lp = needDialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtils.getScreenWidth();
        lp.y = 0;
        needDialog.getWindow().setAttributes(lp);

    }

    /**
     * Dialog quantity; add and reduce keep it between 1 and 999.
     */
    int num = 1;

    /**
     * Raises the quantity by one up to 999 (999 stays 999) and switches the minus icon back to its
     * active image.
     */
    private void add() {
        if (num < 999) {
            num = num + 1;

        }
        btn_subtract_dlg.setImageResource(R.mipmap.icon_jian);
        tv_number_dlg.setText(num + "");

    }

    /**
     * Example: at 2 the toast shows, the minus icon greys, and num becomes 1. At 1 the toast shows
     * again and num stays 1. At 5 num becomes 4 silently.
     */
    private void reduce() {
        if (num <= 2) {
            ToastUtils.show("不能再减了哦~~");
            btn_subtract_dlg.setImageResource(R.mipmap.icon_jian_gray);
        }
        if (num > 1) {
            num = num - 1;
        }

        tv_number_dlg.setText(num + "");


    }

    /**
     * 库存不足的弹框
     */
    XRecyclerView xrv_dialog;
    /**
     * Created in init and refilled by each cart reply with the understocked goods names.
     */
    DianeAdapter dialogAdapter;
    Dialog understockDialog;

    /**
     * The understock dialog lists the names in a list with pull-refresh and load-more disabled.
     * Its delete icon posts getStockData and then closes the dialog.
     */
    private void initUnderstockDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_help_delete:
                        getStockData();
                        understockDialog.dismiss();

                        break;
                }
            }
        };
        View view = getLayoutInflater().inflate(R.layout.item_understock_dialog, null);
        xrv_dialog = view.findViewById(R.id.xrv_dialog);
        initXRecyclerView(xrv_dialog);
        xrv_dialog.setAdapter(dialogAdapter);
        xrv_dialog.setLoadingMoreEnabled(false);
        xrv_dialog.setPullRefreshEnabled(false);
        ImageView img_help_delete = view.findViewById(R.id.img_help_delete);
        img_help_delete.setOnClickListener(listener);


        understockDialog = new Dialog(context, R.style.dialog_transparent_close_false);
        understockDialog.setContentView(view);
        WindowManager.LayoutParams lp = understockDialog.getWindow().getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        lp.y = 0;
        lp.gravity = Gravity.CENTER;
        understockDialog.getWindow().setAttributes(lp);


    }

    /**
     * 库存不足清空库存不足数据
     */
    StringCallback stockCallBack;

    /**
     * Posts deleteCart without parameters and reloads the cart on success, which also refreshes
     * the understock list.
     */
    public void getStockData() {

        if (stockCallBack == null) {
            stockCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json))
                        return;
                    getData();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        OkGo.<String>post(ServerApiConfig.deleteCart)
                .tag(this)
                .execute(stockCallBack);


    }

    /**
     * 获取分享按钮配置
     */
    StringCallback configCallBack;
    /**
     * Set from the config reply; title and head feed the share call, and button_head is the share
     * button's picture.
     */
    String title, head, button_head;

    @BindView(R.id.img_immediately)
    ImageView img_immediately;

    /**
     * Requests five config codes in one comma-separated parameter. CART_REMIT5 equal to "0" hides
     * the share button; any other value shows it, caches the title and picture, and loads the
     * button image.
     */
    public void getConfigData() {

        if (configCallBack == null) {
            configCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json))
                        return;
                    JSONObject data = json.getJSONObject("data");

                    if (data.getString("CART_REMIT5").equals("0")) {
                        img_immediately.setVisibility(View.GONE);
                    } else {
                        img_immediately.setVisibility(View.VISIBLE);
                        title = data.getString("REMIT_TITLE");
                        head = data.getString("REMIT_IMG");
                        button_head = data.getString("REMIT_IMG_CART");
                        Glide.with(context)
                                .load(HttpUtils.getHttpImg(button_head))
                                .placeholder(R.mipmap.icon_loading)//占位图
                                .error(R.mipmap.icon_fail_load)//加载失败
                                .into(img_immediately);

                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploading = false;
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        OkGo.<String>post(ServerApiConfig.getConfig + "?configCode=CART_REMIT5,REMIT_TITLE,REMIT_IMG,REMIT_LINK,REMIT_IMG_CART")
                .tag(this)
                .execute(configCallBack);


    }

    /**
     * Serves shareData.
     */
    StringCallback shareCallBack;

    //分享
    public void share(String url, String title, String content, String imgUrl) {

        // Opens a share board listing only WEIXIN_CIRCLE. Picking a platform other than the
        // copy-link entry shares a web page with the given url, title, description and thumbnail
        // to that platform. The share record is posted right after the board opens when
        // shareStatusFlag is 0, without waiting for the user to finish sharing.
        if (umShareListener == null) {
            umShareListener = new CustomUMShareListener(this);
        }
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonText("取消");
        new ShareAction(this).withText("hello").setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            ToastUtils.show("复制链接按钮");
                        } else {

                            UMWeb web = new UMWeb(url);
                            web.setTitle(title);//标题
                            web.setDescription(content);//描述
                            web.setThumb(new UMImage(context, imgUrl));  //缩略图
                            new ShareAction(context)
                                    .withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(umShareListener)
                                    .share();
                        }
                    }
                })
                .setCallback(umShareListener)
                .open(config);
        if (shareStatusFlag == 0) {
            shareData();

        }


    }

    /**
     * Posts the share record; success only runs onResult, and the next cart reply supplies the
     * updated shareStatusFlag.
     */
    public void shareData() {
        if (shareCallBack == null) {
            shareCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json))
                        return;

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploading = false;
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        OkGo.<String>post(ServerApiConfig.share)
                .tag(this)
                .execute(shareCallBack);


    }


}
