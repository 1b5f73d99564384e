/*
 * Drives the cart screen: a header list of cart lines sits above a two-column grid of goods, and
 * getData rebuilds both from the cart-list response each time the fragment resumes or the grid is
 * pulled to refresh. Each cart action posts one OkGo request tagged with this fragment. Those
 * actions are select, add, subtract, delete, clear, add from the grid, the free-item choice and
 * stock cleanup. Most success handlers either call getData again or redraw the totals and cart
 * lines from the returned data themselves. Fields such as recId, goodsId, fromView, URL, num and
 * remark carry the touched item and the dialog choices from the click handlers to the request
 * methods, so they must be set before the request method runs. Four boolean flags stop a second
 * add, subtract, select or add-to-cart request while one is in flight, and every successful cart
 * load goes on to fetch the config that drives the share button.
 */
package com.rn.app.third.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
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

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * 购物车
 */
public class ThirdFragment extends BaseFragment {
    /**
     * Shows the free item's thumbnail, which getData loads only when the response's
     * giveLittleShallot is 1.
     */
    @BindView(R.id.riv)
    RoundedRatioImageView riv;
    /**
     * Set in init from context and used by initHeadView, so init has to run before the head view
     * is built.
     */
    private LayoutInflater inflater;
    private View headView;
    /**
     * Host activity, cast in init. It supplies the tv_gross badge and is the root for the
     * add-to-cart animation and for the second ShareAction in share.
     */
    MainActivity activity;

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.frg_first_head)
    LinearLayout frg_first_head;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.img_all)
    ImageView img_all;
    @BindView(R.id.img_immediately)
    ImageView img_immediately;

    /**
     * Holds the names from the response's overGoodsNames. It is created in init, which runs before
     * initUnderstockDialog binds it to xrv_dialog.
     */
    DianeAdapter dialogAdapter;

    /**
     * adapter backs the outer two-column grid of goods, and itemAdapter backs the cart-line list
     * inside the head view.
     */
    ThirdXrvFragmentAdapter adapter;
    ThirdRvFragmentAdapter itemAdapter;

    /**
     * In-flight guards for getSubData and getAddData. Each is set after its request is queued and
     * cleared at the start of either callback, so taps made before the response arrives are
     * dropped.
     */
    boolean isUpData = false;
    boolean isAddData = false;
    /**
     * Every callback field is created on the first request of its kind and then reused for all
     * later requests of that kind.
     */
    StringCallback subCallBack;
    StringCallback addCallBack;
    StringCallback configCallBack;

    StringCallback shareCallBack;
    StringCallback selectedCallBack;
    /**
     * In-flight guard for UpSelected, handled the same way as the add and subtract flags.
     */
    boolean isSelected = false;

    StringCallback carCallBack;
    /**
     * In-flight guard for getCarData. Unlike the other guards, a blocked call shows a toast
     * instead of returning silently.
     */
    boolean isUploading = false;

    StringCallback callBack;
    StringCallback deletCallBack;
    StringCallback emptyCallBack;
    StringCallback stockCallBack;
    StringCallback shallotDataBack;
    StringCallback noDataBack;

    /**
     * recId of the cart line last touched by a view click or a long click. Subtract, add, delete
     * and clear each read it when they build their URL.
     */
    int recId;
    @BindView(R.id.img_need)
    ImageView img_need;
    @BindView(R.id.img_no_need)
    ImageView img_no_need;
    @BindView(R.id.tv_yhjsc_buy)
    Button tv_yhjsc_buy;

    /**
     * Badge on the host activity that shows the cart count. It is hidden when the count is 0.
     */
    TextView tv_gross;
    /**
     * Total from the latest cart response. Checkout refuses when it is 0, and the delivery label
     * switches at 25.
     */
    double sumPrice;
    Dialog dialog, understockDialog, emptyDialog;
    XRecyclerView xrv_dialog;
    RecyclerView rv;
    RelativeLayout rl_pj;

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_free_delivery)
    TextView tv_free_delivery;

    String head;
    String title;
    /**
     * selectAll value from the last getData. img_all sends it back unchanged as isInvalid,
     * together with recId -1.
     */
    int selectAll;
    /**
     * From the last getData. When it is 0, share also posts shareData after opening the board.
     */
    int shareStatusFlag;
    /**
     * Quantity chosen in needDialog. add and reduce keep it between 1 and 999, and confirm or
     * close resets it to 1.
     */
    int num = 1;

    Dialog needDialog;
    ImageView btn_subtract_dlg;
    RoundedImageView riv_icon;
    TextView tv_name;
    TextView tv_market_price;
    TextView tv_shop_price;
    TextView tv_number_dlg;
    TextView tv_slaughter;
    TextView tv_slaughter_1;
    TextView tv_slaughter_no;
    Button btn_confirm;
    /**
     * URL is the image and fromView the start view that ShoppingTrolleyAnim uses. The grid's add
     * button or a line's plus button sets them before the request is sent.
     */
    String URL;
    View fromView;
    /**
     * Grid item id that getCarData sends. It is set when the grid's add button is tapped.
     */
    int goodsId;
    String button_head;
    /**
     * Formats totals with two decimals. For example, 12 becomes "12.00" and 5.5 becomes "5.50".
     */
    DecimalFormat fnum;
    /**
     * Text of the processing option picked in needDialog. While it is empty, confirm is refused.
     * getCarData and getShallotData append it as the remarks parameter.
     */
    String remark = "";
    /**
     * Cart lines from the last getData. It stays null until the first load, and the clear-cart
     * button checks it.
     */
    List<ThirdFragmentInfo> listSun;
    /**
     * Count from the last getData or getSubData. It is shown on the checkout button, and a value
     * of 0 blocks checkout.
     */
    int count;
    /**
     * Created on the first call to share and reused by both the board and the actual share.
     */
    UMShareListener umShareListener;

    /**
     * tv_warn shows the free item's goodsName, and ll_shallot, which holds it, is visible only
     * when giveLittleShallot is 1 or until the user declines.
     */
    @BindView(R.id.tv_warn)
    TextView tv_warn;
    @BindView(R.id.ll_shallot)
    LinearLayout ll_shallot;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is reused when the view is recreated. Inflation, binding, the 2-column grid,
        // the head view and the dialogs happen only the first time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_third, container, false);
            ButterKnife.bind(this, rootView);
            initXRecyclerViewWithGrid(xrv, 2);
            // Order matters here. init sets inflater, the grid adapter and dialogAdapter, which
            // initHeadView and initUnderstockDialog then use. All dialogs exist before onResume's
            // getData can show understockDialog.
            init();
            initHeadView();
            initDialog();
            initEmptyDialog();
            initNeedDialog();
            initUnderstockDialog();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart is reloaded on every resume, so changes made on other screens appear when the
        // user returns.
        getData();
    }

    private void init() {
        inflater = LayoutInflater.from(context);
        fnum = new DecimalFormat("#0.00");
        // The cast fails with ClassCastException if the fragment is hosted by any other activity,
        // so MainActivity is a precondition.
        activity = (MainActivity) getActivity();
        tv_gross = activity.getTv_gross();

        // Padding the head by the status bar height keeps the head's content below the status bar.
        frg_first_head.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        frg_first_head.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        adapter = new ThirdXrvFragmentAdapter(context);
        xrv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Click positions from the grid are shifted by two to reach the adapter index,
                // which accounts for the rows placed ahead of the goods in the XRecyclerView.
                ThirdGridsFragmentInfo item = adapter.getItem(position - 2);
                Intent intent = new Intent(context, DetailsDishesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("goodsId", item.getGoodsId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        adapter.setOnViewClickListener(new ThirdXrvFragmentAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, Object data) {
                ThirdGridsFragmentInfo item = adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.img_add_cart:
                        // The adapter passes the tapped view as data. It becomes the start point
                        // of the add-to-cart animation.
                        fromView = (View) data;
                        URL = HttpUtils.getHttpImg(item.getGoodsThumb());
                        int catId = item.getCatId();
                        goodsId = item.getGoodsId();
                        // Items with catId 42 go through needDialog to choose a quantity and a
                        // processing option. All other items are added straight away with number
                        // 1.
                        if (catId == 42) {
                            Glide.with(context).load(HttpUtils.getHttpImg(item.getGoodsThumb())).into(riv_icon);
                            String goodsName = item.getGoodsName();
                            tv_name.setText(goodsName);
                            double shopPrice = item.getShopPrice();
                            tv_shop_price.setText("" + shopPrice);
                            double marketPrice = item.getMarketPrice();
                            tv_market_price.setText("¥" + marketPrice);
                            tv_market_price.getPaint().setFlags(tv_market_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            // The dialog fields are filled first, but when the stock count is 0 or
                            // below the dialog is not shown and nothing is added.
                            if (item.getGoodsNumber() <= 0) {
                                return;
                            }
                            needDialog.show();
                        } else {
                            // A direct add sends goodsId with number 1, and the empty remark is
                            // sent as well.
                            getCarData(1);
                        }

                        break;
                }
            }
        });

        // A pull refresh reloads the whole cart through getData. Load more is disabled, so
        // onLoadMore is never reached.
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {

            }
        };
        xrv.setLoadingListener(loadingListener);
        xrv.setLoadingMoreEnabled(false);
        dialogAdapter = new DianeAdapter(context);
    }

    /**
     * Handles the bar buttons: select all, share, accept or decline the free item, clear cart and
     * checkout.
     */
    @OnClick({R.id.img_all,R.id.img_immediately, R.id.img_need, R.id.img_no_need, R.id.tv_yhjsc_buy, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_all:
                // recId -1 with the current selectAll value is sent for the whole cart. getData
                // then redraws the icon from the server's new value.
                UpSelected(-1, selectAll);
                break;
            case R.id.img_immediately:
                String share_link = "https://shop.example/h5/sharecart.html?uid="+ UserManager.getInstance().getUserId();
                // The link carries the current user id. title and head come from getConfigData, so
                // both stay null until a config response has been received.
                share(share_link, title, " 鲜蔬到家全场蔬菜5折，新人即享58元优惠券，手机下单28分钟送达\n仅供参考", head);
                break;
            case R.id.img_need:
                getShallotData();
                break;
            case R.id.img_no_need:
                // The free-item row is hidden locally before the request is sent, and the success
                // handler does not reload the cart.
                ll_shallot.setVisibility(View.GONE);
                getNoData();
                break;
            case R.id.tv_right:
                // When listSun is empty, the clear-cart button does nothing, which matches the
                // grey style that getData gives it.
                if (ListUtil.isEmpty(listSun)) {
                    return;
                }
                emptyDialog.show();
                break;
            case R.id.tv_yhjsc_buy:
                // Checks are made in order. For example, count 3 with sumPrice 0 shows the second
                // toast, and only count above 0 with a non-zero sumPrice opens
                // ConfirmationActivity.
                if (count == 0) {
                    ToastUtils.show("请先选择商品后再结算");
                } else if (sumPrice == 0) {
                    ToastUtils.show("当前不满足赠送条件");
                } else {
                    startActivity(ConfirmationActivity.class);
                }
                break;
            default:
                break;
        }
    }

    private void initHeadView() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                }
            }
        };
        // The head view is inflated without a parent, so its layout params are set explicitly
        // before it is added as a header.
        headView = inflater.inflate(R.layout.layout_third_fragment_head, null);
        rl_pj = headView.findViewById(R.id.rl_pj);
        headView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initCoupon(headView);
        xrv.addHeaderView(headView);
    }

    /**
     * 初始化头部的购物车列表
     */
    private void initCoupon(View couponView) {
        rv = couponView.findViewById(R.id.rv);
        initXRecyclerView(rv);
        // Vertical scrolling is turned off, so this inner list does not scroll by itself and
        // scrolls with the outer grid as its header.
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
        // The inner list's adapter is refilled after every cart response through clear,
        // addDataList and notifyDataSetChanged.
        rv.setHasFixedSize(true);
        itemAdapter = new ThirdRvFragmentAdapter(context);
        rv.setAdapter(itemAdapter);
        TextView tv = couponView.findViewById(R.id.tv_go_shopping);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).swithToHomeFragment();
            }
        });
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
        itemAdapter.setOnItemLongClickListener(new BaseRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                ThirdFragmentInfo item = itemAdapter.getItem(position);
                // A long press stores the line's recId and opens the delete dialog. The dialog's
                // delete button sends that recId.
                recId = item.getRecId();
                dialog.show();
            }
        });
        itemAdapter.setOnViewClickListener(new ThirdRvFragmentAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, Object data) {
                ThirdFragmentInfo item = itemAdapter.getItem(position);
                // recId is stored before the switch, so getAddData and getSubData send the id of
                // the tapped line.
                recId = item.getRecId();
                boolean invalid = item.isInvalid();
                switch (view.getId()) {
                    case R.id.img_check:
                        // The select toggle sends isInvalid=1 when the item's isInvalid is true
                        // and 0 otherwise. getData then redraws the list from the reply.
                        if (invalid) {
                            UpSelected(item.getRecId(), 1);
                        } else {
                            UpSelected(item.getRecId(), 0);
                        }
                        break;
                    case R.id.img_plus:
                        //带扩展码的商品不播放加入购物车动画
                        if (StringUtil.isEmpty(item.getExtensionCode())) {
                            fromView = (View) data;
                            URL = HttpUtils.getHttpImg(item.getGoodsImgPath());
                            getAddData();
                        } else {
                            getAddData();
                        }
                        break;
                    case R.id.img_subtract:
                        // A line with quantity 1 opens the delete dialog instead of subtracting,
                        // so the subtract endpoint is only called for quantities of 2 or more.
                        if (item.getGoodsNumber() == 1) {
                            dialog.show();
                        } else {
                            getSubData();
                        }
                        break;
                }
            }
        });
    }

    //TODO　========================================购物车列表===========================================

    public void getData() {
        // The callback is built once and reused. It fills the badge, totals, free-item row, cart
        // lines, goods grid and out-of-stock list from one response.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Called on both success and error, so the pull-refresh spinner always stops.
                    xrv.autoComplete(1);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the handler stops and the screen keeps its
                    // previous contents.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    // shareStatusFlag, count and selectAll are kept in fields because share,
                    // checkout and img_all read them later.
                    shareStatusFlag = data.getIntValue("shareStatusFlag");
                    count = data.getIntValue("count");
                    selectAll = data.getIntValue("selectAll");
                    tv_yhjsc_buy.setText("结算(" + data.getIntValue("count") + ")");
                    // A selectAll of 1 shows the checked icon, and any other value shows the
                    // unchecked one.
                    if (selectAll == 1) {
                        img_all.setImageResource(R.mipmap.icon_cart_pitch);
                    } else {
                        img_all.setImageResource(R.mipmap.icon_cart_choose);
                    }

                    //todo 小赠品
                    if(data.getIntValue("giveLittleShallot")==1){
                        ll_shallot.setVisibility(View.VISIBLE);
                        JSONObject littleShallot = data.getJSONObject("littleShallot");
                        Glide.with(context)
                                .load(HttpUtils.getHttpImg(littleShallot.getString("goodsThumb")))
                                .placeholder(R.mipmap.icon_loading)
                                .error(R.mipmap.icon_fail_load)
                                .into(riv);
                        tv_warn.setText(littleShallot.getString("goodsName"));
                    }else{
                        ll_shallot.setVisibility(View.GONE);
                    }

                    // A count of 0 hides the badge, and any other count shows it as text. For
                    // example, a count of 4 shows "4".
                    if (count == 0) {
                        tv_gross.setVisibility(View.GONE);
                    } else {
                        tv_gross.setVisibility(View.VISIBLE);
                        tv_gross.setText("" + count);
                    }
                    sumPrice = data.getDoubleValue("sumPrice");
                    // The free-delivery label switches at a total of 25. For example, 24.99 shows
                    // the second text and 25.00 shows the first.
                    if (sumPrice >= 25) {
                        tv_free_delivery.setText("(已免配送费)");
                    } else {
                        tv_free_delivery.setText("(满25元免配送费)");
                    }
                    // A total of 30.5 is shown as " ¥30.50".
                    tv_money.setText(" \u00A5" + fnum.format(sumPrice));
                    String listJson = data.getJSONArray("carts").toString();
                    // The list is cleared before the parsed lines are added, so the adapter holds
                    // only the latest response.
                    itemAdapter.clear();
                    listSun = JSON.parseArray(listJson, ThirdFragmentInfo.class);
                    // An empty cart shows rl_pj and turns tv_right grey and normal weight. A cart
                    // with lines hides rl_pj and makes tv_right green and bold.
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

                    String goodsListJson = data.getJSONArray("goodsList").toString();
                    adapter.clear();
                    List<ThirdGridsFragmentInfo> goodsList = JSON.parseArray(goodsListJson, ThirdGridsFragmentInfo.class);
                    adapter.addDataList(goodsList);
                    adapter.notifyDataSetChanged();

                    // The dialog list is rebuilt on every load, and understockDialog opens only
                    // when overGoodsNames contains at least one name.
                    JSONArray array = data.getJSONArray("overGoodsNames");
                    dialogAdapter.clear();
                    List<String> stringList = JSON.parseArray(array.toString(), String.class);
                    dialogAdapter.addDataList(stringList);
                    dialogAdapter.notifyDataSetChanged();
                    if (!ListUtil.isEmpty(stringList)) {
                        understockDialog.show();
                    }
                    // The share-button config is fetched after each successful cart load, so title
                    // and head are refreshed along with the cart.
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
        String getCartList = ServerApiConfig.getCartList;
        LogUtil.e(tag, "========购物车url======" + getCartList);
        PostRequest<String> request = OkGo.<String>post(getCartList).tag(this);
        request.execute(callBack);
    }

    //TODO   ========================减少购物车数量===========================================

    private void getSubData() {
        // A subtract tap made while the previous subtract is still pending is dropped.
        if (isUpData) {
            return;
        }
        if (subCallBack == null) {
            subCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The guard is cleared before onResult is checked, so a failed result still
                    // lets the next tap through.
                    isUpData = false;
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Only the count, totals and cart lines are redrawn. The grid, selectAll icon
                    // and free-item row keep their last getData state.
                    count = data.getIntValue("count");
                    tv_yhjsc_buy.setText("结算(" + count + ")");
                    if (count == 0) {
                        tv_gross.setVisibility(View.GONE);
                    } else {
                        tv_gross.setText("" + count);
                        tv_gross.setVisibility(View.VISIBLE);
                    }
                    sumPrice = data.getDoubleValue("sumPrice");
                    if (sumPrice >= 25) {
                        tv_free_delivery.setText("(已免配送费)");
                    } else {
                        tv_free_delivery.setText("(满25元免配送费)");
                    }
                    tv_money.setText(" \u00A5" + fnum.format(sumPrice));
                    String listJson = data.getJSONArray("carts").toString();
                    itemAdapter.clear();
                    List<ThirdFragmentInfo> list = JSON.parseArray(listJson, ThirdFragmentInfo.class);
                    if (ListUtil.isEmpty(list)) {
                        rl_pj.setVisibility(View.VISIBLE);
                    } else {
                        rl_pj.setVisibility(View.GONE);
                    }
                    itemAdapter.addDataList(list);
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
        // recId is read here, so it must already hold the tapped line, which the view-click
        // handler sets first.
        PostRequest<String> request = OkGo.<String>post(ServerApiConfig.subCart + "?recId=" + recId).tag(this);
        request.execute(subCallBack);
        // The guard is raised after the request is queued, and its callback clears it on success
        // or error.
        isUpData = true;
    }


    //TODO =====================+添加购物车数量==============================

    private void getAddData() {
        // An add tap made while the previous add is still pending is dropped.
        if (isAddData) {
            return;
        }
        if (addCallBack == null) {
            addCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isAddData = false;
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // The animation uses fromView and URL as they are when the response arrives,
                    // and it runs before the totals are redrawn.
                    ShoppingTrolleyAnim.showAssignView(fromView, tv_gross, URL, activity);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // A returned count of 0 hides the badge and clears its text. Otherwise the
                    // badge shows the count.
                    if (data.getIntValue("count") == 0) {
                        tv_gross.setText("");
                        tv_gross.setVisibility(View.GONE);
                    } else {
                        tv_gross.setText("" + data.getIntValue("count"));
                        tv_gross.setVisibility(View.VISIBLE);
                    }
                    sumPrice = data.getDoubleValue("sumPrice");
                    tv_yhjsc_buy.setText("结算(" + data.getIntValue("count") + ")");
                    if (sumPrice >= 25) {
                        tv_free_delivery.setText("(已免配送费)");
                    } else {
                        tv_free_delivery.setText("(满25元免配送费)");
                    }
                    tv_money.setText(" \u00A5" + fnum.format(sumPrice));
                    String listJson = data.getJSONArray("carts").toString();
                    itemAdapter.clear();
                    List<ThirdFragmentInfo> list = JSON.parseArray(listJson, ThirdFragmentInfo.class);
                    itemAdapter.addDataList(list);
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
        PostRequest<String> request = OkGo.<String>post(ServerApiConfig.addCart + "?recId=" + recId).tag(this);
        request.execute(addCallBack);
        isAddData = true;
    }


    //TODO============选择与取消=======================
    private void UpSelected(int regId, int isInvalid) {
        // A select tap made while a select request is still pending is dropped, and a later
        // getData shows the server's state.
        if (isSelected) {
            return;
        }
        if (selectedCallBack == null) {
            selectedCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isSelected = false;
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // The cart is reloaded in full because selecting changes the totals, the count
                    // and the select-all state.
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
        // For example, recId 15 with isInvalid 1 gives "?recId=15&isInvalid=1" appended to the
        // endpoint.
        String mUrl = ServerApiConfig.updateCartIsInvalid + "?recId=" + regId + "&isInvalid=" + isInvalid;
        PostRequest<String> request = OkGo.<String>post(mUrl).tag(this);
        request.execute(selectedCallBack);
        isSelected = true;
    }


    //TODO========================+加入购物车=============================

    public void getCarData(int number) {
        // A second add-to-cart made while one is pending is refused with a toast.
        if (isUploading) {
            ToastUtils.show("正在加入中,请稍等!");
            return;
        }
        if (carCallBack == null) {
            carCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isUploading = false;
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // The animation plays first, and then the whole cart is reloaded so that the
                    // grid and badge reflect the new item.
                    ShoppingTrolleyAnim.showAssignView(fromView, tv_gross, URL, activity);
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
        // number is the count of units to add. It is 1 from the grid and the dialog's num from
        // needDialog.
        String url = ServerApiConfig.addToCart + "?goodsId=" + goodsId + "&number=" + number + "&remarks=" + remark;
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.execute(carCallBack);
        isUploading = true;
    }

    public void getShallotData() {

        // This request has no in-flight guard, so repeated taps each send a request.
        if (shallotDataBack == null) {
            shallotDataBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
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
        // The goods id and number are fixed in the URL, and only remark varies between calls.
        String url = ServerApiConfig.addToCart + "?goodsId=10025&number=1&remarks=" + remark;
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.execute(shallotDataBack);
    }

    /**
     * Posts the decline of the free item. The reply is only checked by onResult, and the row was
     * already hidden by the click handler.
     */
    public void getNoData(){
        if (noDataBack == null) {
            noDataBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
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
        String url = ServerApiConfig.buyaoxiaocong;
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.execute(noDataBack);
    }

    private void initDialog() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // The request is queued before the dialog closes. The cart is reloaded only
                    // when the reply passes onResult.
                    case R.id.tv_delete:
                        getDeletData();
                        dialog.dismiss();
                        break;
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                }
            }
        };

        // The delete dialog is built once from its own layout and reused for every delete, reading
        // recId when delete is tapped.
        View view = getLayoutInflater().inflate(R.layout.item_delete_dialog, null);

        TextView tv_determine = view.findViewById(R.id.tv_delete);
        tv_determine.setOnClickListener(onClickListener);

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(onClickListener);

        dialog = new Dialog(context, R.style.dialog_date_non_transparent_close_true);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 80% of the screen, so a 1080-pixel-wide screen gives a dialog 864 pixels
        // wide.
        lp.width = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.8); // 宽度
        lp.y = 0; // 新位置Y坐标
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
    }

    private void getDeletData() {
        if (deletCallBack == null) {
            deletCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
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
        // recId comes from the last long press or subtract tap that opened this dialog.
        String mUrl = ServerApiConfig.delCart + "?recId=" + recId;
        PostRequest<String> request = OkGo.<String>post(mUrl).tag(this);
        request.execute(deletCallBack);
    }

    public void initEmptyDialog() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_delete:
                        // Clearing the cart and closing the dialog happen together, and a
                        // successful reply reloads the cart.
                        getEmptyData();
                        emptyDialog.dismiss();
                        break;
                    case R.id.tv_cancel:
                        emptyDialog.dismiss();
                        break;
                }
            }
        };

        View view = getLayoutInflater().inflate(R.layout.item_empty_dialog, null);

        TextView tv_determine = view.findViewById(R.id.tv_delete);
        tv_determine.setOnClickListener(onClickListener);

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(onClickListener);

        emptyDialog = new Dialog(context, R.style.dialog_date_non_transparent_close_true);
        emptyDialog.setContentView(view);
        Window dialogWindow = emptyDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.8); // 宽度
        lp.y = 0; // 新位置Y坐标
        lp.gravity = Gravity.CENTER;
        emptyDialog.getWindow().setAttributes(lp);
    }

    private void getEmptyData() {
        if (emptyCallBack == null) {
            emptyCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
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
        // The clear request sends whatever recId holds at the time, together with the emptyCart
        // endpoint.
        String mUrl = ServerApiConfig.emptyCart + "?recId=" + recId;
        PostRequest<String> request = OkGo.<String>post(mUrl).tag(this);
        request.execute(emptyCallBack);
    }

    //TODO+++++++++++++++++++++++++++++++选择数量与处理方式++++++++++++++++++++++++

    private void initNeedDialog() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves the quantity buttons, the three processing options, confirm
                // and close.
                switch (v.getId()) {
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
                        // Picking an option greens it, greys the other two and stores its text in
                        // remark, so exactly one option is recorded at a time.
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
                        // Confirm is refused until an option has been picked, because remark is
                        // empty until then.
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
                            // getCarData is called before num is reset, so the chosen quantity is
                            // sent. For example, num 3 sends number=3, and the dialog then shows 1
                            // again.
                            getCarData(num);
                            num = 1;
                            tv_number_dlg.setText("1");
                            remark = "";
                        }
                        break;
                    // Closing clears the option, remark and quantity without adding anything, so
                    // the next open starts from 1 with no option chosen.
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
                }
            }
        };
        View view = getLayoutInflater().inflate(R.layout.layout_share_dialog, null);
        ImageView img_finish = view.findViewById(R.id.img_finish);
        img_finish.setOnClickListener(clickListener);

        riv_icon = view.findViewById(R.id.riv_icon);
        tv_name = view.findViewById(R.id.tv_name);
        tv_market_price = view.findViewById(R.id.tv_market_price);
        tv_shop_price = view.findViewById(R.id.tv_shop_price);

        btn_subtract_dlg = view.findViewById(R.id.btn_subtract_dlg);
        btn_subtract_dlg.setOnClickListener(clickListener);

        tv_number_dlg = view.findViewById(R.id.tv_number_dlg);

        ImageView btn_plus_dlg = view.findViewById(R.id.btn_plus_dlg);
        btn_plus_dlg.setOnClickListener(clickListener);

        tv_slaughter = view.findViewById(R.id.tv_slaughter);
        tv_slaughter.setOnClickListener(clickListener);

        tv_slaughter_1 = view.findViewById(R.id.tv_slaughter_1);
        tv_slaughter_1.setOnClickListener(clickListener);

        tv_slaughter_no = view.findViewById(R.id.tv_slaughter_no);
        tv_slaughter_no.setOnClickListener(clickListener);

        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(clickListener);

        // The quantity dialog spans the full screen width and sits at the bottom of the window.
        needDialog = new Dialog(context, R.style.dialog_transparent);
        needDialog.setContentView(view);
        Window dialogWindow = needDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth(); // 宽度
        lp.y = 0; // 新位置Y坐标
        needDialog.getWindow().setAttributes(lp);
    }

    private void add() {
        // The quantity is capped at 999. From 999 it stays at 999, and the subtract icon is always
        // set back to its normal image.
        if (num < 999) {
            num++;
        }
        btn_subtract_dlg.setImageResource(R.mipmap.icon_jian);
        tv_number_dlg.setText("" + num);
    }

    private void reduce() {
        // From 3 the quantity drops to 2 with no toast. From 2 it shows the toast, greys the icon
        // and drops to 1. From 1 it shows the toast again and stays at 1.
        if (num <= 2) {
            ToastUtils.show("不能再减了哦~~");
            btn_subtract_dlg.setImageResource(R.mipmap.icon_jian_gray);
        }
        if (num > 1) {
            num--;
        }
        tv_number_dlg.setText("" + num);
    }

//TODO ===================清除库存===================

    private void initUnderstockDialog() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // The single button posts the stock cleanup, closes the dialog, and the cart
                    // reloads on a successful reply.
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
        // Refresh and load more are both disabled, so this list only shows what getData put into
        // dialogAdapter.
        xrv_dialog.setAdapter(dialogAdapter);
        xrv_dialog.setLoadingMoreEnabled(false);
        xrv_dialog.setPullRefreshEnabled(false);
        ImageView img_help_delete = view.findViewById(R.id.img_help_delete);
        img_help_delete.setOnClickListener(clickListener);

        understockDialog = new Dialog(context, R.style.dialog_transparent_close_false);
        understockDialog.setContentView(view);
        Window dialogWindow = understockDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.8); // 宽度
        lp.y = 0; // 新位置Y坐标
        lp.gravity = Gravity.CENTER;
        understockDialog.getWindow().setAttributes(lp);
    }

    public void getStockData() {
        if (stockCallBack == null) {
            stockCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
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
        // The cleanup request carries no parameters.
        String mUrl = ServerApiConfig.deleteCart;
        PostRequest<String> request = OkGo.<String>post(mUrl).tag(this);
        request.execute(stockCallBack);
    }

//    TODO ============分享按钮配置===========

    public void getConfigData() {
        if (configCallBack == null) {
            configCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }

                    JSONObject data = jsonObject.getJSONObject("data");
                    // A CART_REMIT5 of "0" hides the share button. Any other value shows it and
                    // stores the title and image used by share.
                    if (data.getString("CART_REMIT5").equals("0")) {
                        img_immediately.setVisibility(View.GONE);
                    } else {
                        img_immediately.setVisibility(View.VISIBLE);
                        // REMIT_IMG is kept as head for the share thumbnail, and REMIT_IMG_CART is
                        // the button's own image.
                        title = data.getString("REMIT_TITLE");
                        head = data.getString("REMIT_IMG");
                        button_head = data.getString("REMIT_IMG_CART");
                        Glide.with(context)
                                .load(HttpUtils.getHttpImg(button_head))
                                .placeholder(R.mipmap.icon_loading)
                                .error(R.mipmap.icon_fail_load)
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
        // Five config codes are requested together in one comma-separated parameter, and the
        // handler reads four of them.
        String url = ServerApiConfig.getConfig + "?configCode=CART_REMIT5,REMIT_TITLE,REMIT_IMG,REMIT_LINK,REMIT_IMG_CART";
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.execute(configCallBack);
    }

    public void share(String shareUrl, String title, String content, String image) {
        if (umShareListener == null) {
            umShareListener = new CustomUMShareListener(getActivity());
        }
        // The board offers only SHARE_MEDIA.WEIXIN_CIRCLE and shows a cancel button with the given
        // text.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonText("取消");
        ShareAction shareAction = new ShareAction(getActivity())
                .withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // Tapping the copy-link entry only shows a toast, while any other platform builds
                // the web share from the arguments.
                if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                    ToastUtils.show("复制链接按钮");
                } else {
                    // The web share carries shareUrl, title, content as the description and image
                    // as the thumbnail, and umShareListener receives the result.
                    UMWeb umWebContent = new UMWeb(shareUrl);
                    umWebContent.setTitle(title);
                    umWebContent.setDescription(content);
                    umWebContent.setThumb(new UMImage(context, image));
                    new ShareAction(activity).withMedia(umWebContent)
                            .setPlatform(share_media)
                            .setCallback(umShareListener)
                            .share();
                }
            }
        }).setCallback(umShareListener).open(config);
        // The share-status post is sent right after the board opens, whether or not the user
        // completes a share, and only while shareStatusFlag is 0.
        if (shareStatusFlag == 0) {
            shareData();
        }
    }

    public void shareData() {
        if (shareCallBack == null) {
            shareCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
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
        // The share-status post carries no parameters, and its reply is only checked by onResult.
        String url = ServerApiConfig.share;
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.execute(shareCallBack);
    }
}
