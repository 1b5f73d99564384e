/*
 * Shows a category browser: a horizontal strip of top-level categories, a popup grid with the same
 * categories, and one goods-list child fragment per category shown below them. onCreateView builds
 * the views only once, then requests the category list over HTTP. The response fills both
 * adapters. It then either applies a category request stored by switchFragmentFromHomeFragment, or
 * opens the popup and selects the first category. Every selection, whether from the strip, the
 * popup or an outside caller, goes through switchFragment(int, String, Integer). That method syncs
 * the highlighted position in both adapters, scrolls the strip, reuses or creates the child
 * fragment, and hides the old child before showing the new one.
 */
package com.rn.app.second.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.rn.app.R;
import com.rn.app.base.BaseFragment;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.home.activity.CommoditySearchActivity;
import com.rn.app.second.adapter.TopTypeAdapter;
import com.rn.app.second.adapter.popupTypeAdapter;
import com.rn.app.second.bean.SecondTopInfo;
import com.rn.app.view.CenterLayoutManager;
import com.rn.app.xpopup.CustomPartShadowPopupView;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.ScreenUtils;

public class SecondFragment extends BaseFragment {
    @BindView(R.id.rv_top)
    RecyclerView rv_top;
    @BindView(R.id.frg_first_head)
    LinearLayout frg_first_head;
    @BindView(R.id.view_xian)
    View view_xian;

    private TopTypeAdapter topAdapter;
    private popupTypeAdapter popupAdapter;
    /**
     * Set by init; switchFragmentFromHomeFragment tests this before touching topAdapter, which is
     * null until init runs.
     */
    private boolean isInit = false;
    /**
     * Child fragments cached by category name, so switching back to a category reuses its existing
     * fragment; two categories with the same name would share one fragment.
     */
    private Map<String, GoodsListFragment> fragmentMap = new HashMap<>();
    Fragment currentFragment;
    /**
     * Pending outside request: the flag and the two fields below hold it until the category list
     * is loaded, and getTopData replays it instead of selecting the first category.
     */
    private boolean isFromFromHomeFragment = false;
    private int catIdFromFromHomeFragment;
    private String catNameFromFromHomeFragment;
    Handler handler = new Handler();

    CenterLayoutManager centerLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is built, bound and loaded only on the first call; later calls return the same
        // root, so the category request is not sent again.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_second, container, false);
            ButterKnife.bind(this, this.rootView);
            initTopRecyclerView();

            // The order matters: init creates topAdapter, which the strip and the response use.
            // initPopup creates popupAdapter and popup only after the request is sent; this works
            // because the response callback runs later, not inside this call.
            init();
            getTopData();
            initPopup();
        }
        return this.rootView;
    }

    private void initTopRecyclerView() {
        centerLayoutManager = new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv_top.setLayoutManager(centerLayoutManager);
    }

    private void init() {
        isInit = true;
        // Pads the header by the status bar height so its content sits below the status bar.
        frg_first_head.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        frg_first_head.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        topAdapter = new TopTypeAdapter(context);
        rv_top.setAdapter(topAdapter);

        topAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tab positions map directly to topAdapter items, so the clicked position is
                // passed on unchanged as the selection index.
                SecondTopInfo secondTopInfo = topAdapter.getItem(position);
                int catId = secondTopInfo.getCatId();
                String catName = secondTopInfo.getCatName();
                switchFragment(catId, catName, position);
            }
        });
    }

    /**
     * Stores the requested category first. If the views or the category list are not ready yet,
     * the stored values are applied once the category list arrives in getTopData.
     */
    public void switchFragmentFromHomeFragment(int catIdFromFromHomeFragment, String catNameFromFromHomeFragment) {
        isFromFromHomeFragment = true;
        this.catIdFromFromHomeFragment = catIdFromFromHomeFragment;
        this.catNameFromFromHomeFragment = catNameFromFromHomeFragment;
        // isInit is tested first, so topAdapter.getList() is never reached while topAdapter is
        // still null. An empty list also defers the request to the response handler.
        if (!isInit || ListUtil.isEmpty(topAdapter.getList())) {
            return;
        }

        // Stays null when no category has the id, and switchFragment then shows a "category not
        // found" toast; if several match, the last one wins.
        Integer position = null;
        List<SecondTopInfo> list = topAdapter.getList();
        for (int i = 0; i < list.size(); i++) {
            if (catIdFromFromHomeFragment == list.get(i).getCatId()) {
                position = i;
            }
        }

        switchFragment(catIdFromFromHomeFragment, catNameFromFromHomeFragment, position);
        // Cleared even when nothing matched, so a later reload of the list falls back to selecting
        // the first category.
        isFromFromHomeFragment = false;
    }

    private void switchFragment(int catId, String catName, Integer position) {
        // A null position means the category was not in the loaded list: a toast is shown and the
        // selection is unchanged. An empty name returns silently.
        if (position == null){
            ToastUtil.shortshow(context,"未找到对应分类");
            return;
        }
        if (StringUtils.isEmpty(catName)) return;
        // Example: choosing the third category gives position 2, so both adapters highlight item 2
        // and the strip scrolls to item 2 before the child fragment is looked up.
        setSelectItem(position);
        centerLayoutManager.smoothScrollToPosition(rv_top,new RecyclerView.State(),position);
        GoodsListFragment newFragment;
        // Fragments are created lazily and keyed by name; the id and name are set only on
        // creation.
        if (fragmentMap.containsKey(catName)) {
            newFragment = fragmentMap.get(catName);
        } else {
            newFragment = new GoodsListFragment();
            newFragment.setClassA(catId);
            newFragment.setClassName(catName);
            fragmentMap.put(catName, newFragment);
        }

        switchFragment(R.id.container_second, newFragment, catName);
    }


    /***
     * 切换Fragment
     *
     * @param newFragment 切换到新的Fragment
     */
    private void switchFragment(int containerVierId, GoodsListFragment newFragment, String catName) {
        // Re-selecting the shown category does nothing, which avoids an empty transaction.
        if (currentFragment == newFragment) {
            return;
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (null != currentFragment) {
            transaction.hide(currentFragment);
        }
        String fragmentTag = "" + catName;
        // The category name is the tag. A fragment already in the child manager is only shown
        // again; otherwise it is added unless it is already attached.
        Fragment fragmentByTag = fragmentManager.findFragmentByTag(fragmentTag);
        if (fragmentByTag != null) {
            transaction.show(newFragment);
        } else {
            if (!newFragment.isAdded()) {
                transaction.add(containerVierId, newFragment, fragmentTag);
            }
        }
        transaction.commit();
        // Updated right after commit, even though commit runs later, so the next switch hides this
        // fragment.
        currentFragment = newFragment;
    }

    /**
     * Built on first use and reused for every later category request.
     */
    StringCallback topCallBack;

    @OnClick({R.id.iv_pupup, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(CommoditySearchActivity.class);
                break;
            case R.id.iv_pupup:
                // The popup icon toggles the category popup; the search area opens the search
                // screen.
                if (popup.isShow()) {
                    popup.dismiss();
                } else {
                    popup.show();
                }
                break;
        }
    }

    BasePopupView popup;

    /**
     * Loads the top-level categories and makes the first selection. The callback stops when
     * onResult reports true. Otherwise it parses the "data" array once and loads the same list
     * into both adapters, so the two stay index-aligned.
     */
    private void getTopData() {
        if (topCallBack == null) {
            topCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    JSONObject jsonObject = JSON.parseObject(result);

                    if (onResult(jsonObject)) {
                        return;
                    }
                    String json = jsonObject.getJSONArray("data").toString();

                    topAdapter.clear();
                    popupAdapter.clear();

                    List<SecondTopInfo> secondTopInfos = JSON.parseArray(json, SecondTopInfo.class);
                    topAdapter.addDataList(secondTopInfos);
                    popupAdapter.addDataList(secondTopInfos);

                    topAdapter.notifyDataSetChanged();
                    popupAdapter.notifyDataSetChanged();

                    if (isFromFromHomeFragment) {
                        switchFragmentFromHomeFragment(catIdFromFromHomeFragment, catNameFromFromHomeFragment);
                    } else {
                        // Without a pending outside request, the popup is opened and the first
                        // category is selected; an empty list selects nothing.
                        popup.show();
                        //默认加载列表
                        if (!ListUtil.isEmpty(secondTopInfos)) {
                            int catId = secondTopInfos.get(0).getCatId();
                            String catName = secondTopInfos.get(0).getCatName();
                            switchFragment(catId, catName, 0);
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }

        String url = ServerApiConfig.classA;
        LogUtil.e(tag, "====================一级分类顶部类型url==============" + url);

        // The request is tagged with this fragment, which lets OkGo requests be found or cancelled
        // by that tag.
        PostRequest<String> postRequest = OkGo.<String>post(url).tag(this);
        postRequest.execute(topCallBack);
    }

    private void initPopup() {
        popupAdapter = new popupTypeAdapter(context);
        CustomPartShadowPopupView popupView = new CustomPartShadowPopupView(context, R.layout.layout_popup_second_fragment);
        // The popup is anchored below view_xian, keeps a 50 dp bottom margin, and lists categories
        // in a 5-column grid with pull-to-refresh and load-more turned off.
        popupView.setMarginBottom(SizeUtils.dp2px(50));
        popup = new XPopup.Builder(context)
                .atView(view_xian)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .popupPosition(PopupPosition.Bottom) //手动指定位置，有可能被遮挡
                .asCustom(popupView);
        XRecyclerView xrv_popup = popup.getPopupImplView().findViewById(R.id.xrv_popup);
        initXRecyclerViewWithGrid(xrv_popup, 5);
        xrv_popup.setAdapter(popupAdapter);
        popupAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The popup position is shifted down by one before lookup. For example, popup
                // position 3 selects topAdapter item 2, which matches because both adapters hold
                // the same list.
                int index = position - 1;
                SecondTopInfo secondTopInfo = topAdapter.getItem(index);
                int catId = secondTopInfo.getCatId();
                String catName = secondTopInfo.getCatName();
                switchFragment(catId, catName, index);
                popup.dismiss();
            }
        });
        xrv_popup.setPullRefreshEnabled(false);
        xrv_popup.setLoadingMoreEnabled(false);

    }

    /**
     * Marks the same index in both adapters and redraws both in full, so the strip and the popup
     * always highlight the same category.
     */
    public void setSelectItem(int position) {
        topAdapter.setSelectPosition(position);
        popupAdapter.setSelectPosition(position);
        topAdapter.notifyDataSetChanged();
        popupAdapter.notifyDataSetChanged();
    }

}
