/*
 * Shows the user's collected goods as a paged list, opens a goods detail screen on tap and, after
 * a confirm dialog, posts a collect request for the goods that was long-pressed. pageNo is shared
 * by onResume, pull-to-refresh, load-more and the request callbacks. getData posts the current
 * page, and its callback clears the adapter on page 1 and appends on later pages. goodsId carries
 * the chosen item from the click listeners to the URL built in getCollectData, and a successful
 * request reloads the list from page 1.
 */
package com.rn.app.me.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.home.activity.DetailsDishesActivity;
import com.rn.app.me.adapter.GoodsCollectionAdapter;
import com.rn.app.me.bean.GoodsCollectionInfo;
import com.rn.app.utils.CustomDialog;
import com.rn.app.view.TitleBarView;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;

import java.util.List;

public class GoodsCollectionActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    /**
     * The page requested next; it starts at 1 and is sent as currentPage.
     */
    private int pageNo = 1;
    GoodsCollectionAdapter adapter;
    /**
     * Set by the item click and long-click listeners; getCollectData reads it when the dialog is
     * confirmed.
     */
    int goodsId;
    /**
     * Built once in initDialog and shown on a long press.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_collection);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        initXRecyclerView(xrv);
        init();
        // onCreate does not call getData, because the first list load comes from onResume, which
        // runs after onCreate.
        initDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen returns to the foreground.
        pageNo = 1;
        getData();
    }

    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsCollectionActivity.this.finish();
            }
        });
        adapter = new GoodsCollectionAdapter(this);
        xrv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The lookup treats the listener's position as one ahead of the adapter index, so
                // position 1 reads the first collected item.
                GoodsCollectionInfo goodsCollectionInfo = adapter.getItem(position - 1);
                goodsId = goodsCollectionInfo.getGoodsId();
                // The detail screen receives the id under the "goodsId" extra key.
                Intent intent = new Intent(context, DetailsDishesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("goodsId", goodsId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        adapter.setOnItemLongClickListener(new BaseRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                GoodsCollectionInfo goodsCollectionInfo = adapter.getItem(position - 1);
                goodsId = goodsCollectionInfo.getGoodsId();
                // No request is sent here; only confirm in the dialog calls getCollectData, which
                // uses the goodsId just stored.
                dialog.show();
            }
        });
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // pageNo is advanced before the request; an error sets it back, an empty result
                // does not.
                pageNo++;
                getData();
            }
        };

        xrv.setLoadingListener(loadingListener);
    }

    /**
     * 收藏商品列表
     */
    private void getData() {
        // The callback is created on the first call and reused; it reads pageNo when the response
        // arrives, not when the request was sent.
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The refresh or load-more indicator is stopped before parsing, so it stops
                    // even when onResult ends the handling early.
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true the rest is skipped and the list keeps its
                    // current rows.
                    if (onResult(json)) {
                        return;
                    }
                    // The rows are read from data.lists and parsed again as GoodsCollectionInfo
                    // objects below.
                    String dataList = json.getJSONObject("data").getJSONArray("lists").toString();
                    // Page 1 replaces the shown rows; later pages append to them.
                    if (pageNo == 1) {
                        adapter.clear();
                    }

                    List<GoodsCollectionInfo> mList = JSON.parseArray(dataList, GoodsCollectionInfo.class);
                    // For an empty page: beyond page 1 the tip_nothing toast is shown, and on page
                    // 1 the empty-state layout rl_pj appears instead.
                    if (ListUtil.isEmpty(mList)) {
                        if (pageNo > 1) {
                            ToastUtils.show(R.string.tip_nothing);
                        } else {
                            rl_pj.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // A non-empty page hides the empty-state layout that an earlier empty page 1
                    // may have shown.
                    if (rl_pj.getVisibility() == View.VISIBLE) {
                        rl_pj.setVisibility(View.GONE);
                    }

                    adapter.addDataList(mList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=" + "Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    // This undoes the increment from onLoadMore, so the next load-more asks for
                    // the same page again; on page 1 pageNo stays at 1.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }

        // currentPage is sent as a query parameter on a POST, and tag(this) labels the request
        // with this activity.
        OkGo.<String>post(ServerApiConfig.getCollectionGoods + "?currentPage=" + pageNo).tag(this).execute(stringCallBack);
    }

    /**
     * scCallBack serves getCollectData and stringCallBack serves getData.
     */
    StringCallback scCallBack, stringCallBack;

    /**
     * 收藏/取消收藏
     */
    public void getCollectData() {
        // Built once like stringCallBack; on success it fetches the list again from page 1.
        if (scCallBack == null) {
            scCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // If onResult handles the response, the list is not reloaded.
                    if (onResult(json)) {
                        return;
                    }
                    // After a successful request the list is fetched again from page 1, so it
                    // shows the server's state.
                    pageNo = 1;
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=" + "Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }

        // Sends the goodsId last stored by a click or a long click.
        OkGo.<String>post(ServerApiConfig.collectionGoods + "?goodsId=" + goodsId).tag(this).execute(scCallBack);
    }

    /**
     * 取消收藏确定，取消dialog
     */
    public void initDialog() {
        // The dialog has an empty title, and its message asks the user to confirm cancelling the
        // collection.
        CustomDialog customDialog = new CustomDialog(context, "", "您确定要取消收藏本商品?");
        dialog = customDialog.getDialog();
        customDialog.setDialogCallBack(new CustomDialog.DialogCallBack() {
            @Override
            public void confirm() {
                getCollectData();
            }

            @Override
            public void cancle() {

            }
        });
    }
}
