/*
 * Search screen that shows up to ten saved search terms and four fixed hot categories, and opens
 * ClassifyActivity with the chosen keyword in the "keyWords" extra before closing itself. Saved
 * terms live in a SearchListManager database, and every call here reads, writes or deletes them
 * with flag 1. getSearchData reloads the history list from that database after each add or single
 * delete. initHistorySearch must run before getSearchData and addSearchData, because it creates
 * the manager and history adapter they use. Submitting from the keyboard, tapping a history row or
 * tapping a hot item all lead to the same target with that keyword.
 */
package com.rn.app.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.base.BaseRecyclerViewAdapterWithFooterView;
import com.rn.app.database.SearchListManager;
import com.rn.app.home.adapter.SearchHistoryAdapter;
import com.rn.app.home.adapter.SearchHotAdapter;
import com.rn.app.utils.EditTextHint;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CommoditySearchActivity extends BaseActivity {

    @BindView(R.id.xrv_search_history)
    XRecyclerView xrv_search_history;
    @BindView(R.id.xrv_search_hot)
    XRecyclerView xrv_search_hot;
    @BindView(R.id.edit_text)
    EditText edit_text;
    private SearchHistoryAdapter searchHistoryAdapter;
    private SearchHotAdapter searchHotAdapter;
    /**
     * History store opened in initHistorySearch; it stays null until that runs.
     */
    private SearchListManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_search);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956,false);
        // Order matters here: initHistorySearch creates the manager and adapter that
        // getSearchData(1) then fills, so calling getSearchData first would hit null fields.
        init();
        initHistorySearch();
        initHotSearch();
        getSearchData(1);
        //限制不能输入空格
        EditTextHint.setEditTextInhibitInputSpace(edit_text);
    }

    public void init() {
        edit_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = edit_text.getText().toString();
                    addSearchData(content, 1);
                    getSearchData(1);
                    return true;
                }
                return false;
            }
        });
        // Handles any editor action from the soft keyboard, not only the search key. It hides the
        // keyboard, and for non-empty text it saves the term, reloads the history and opens
        // ClassifyActivity with it. It returns true even for empty text, so the action is consumed
        // and the screen stays open.
        edit_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // 搜索，进行自己要的操作...
                String content = edit_text.getText().toString();
                if (!StringUtil.isEmpty(content)) {
                    addSearchData(content, 1);
                    getSearchData(1);
                    Intent intent = new Intent(context, ClassifyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("keyWords", content);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // finish removes the search screen, so going back from the results does not
                    // return here.
                    finish();
                }
                return true;
            }
        });

    }

    @OnClick({R.id.toolbar_left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_iv: {
                finish();
            }
            break;
        }
    }

    /**
     * The hot list is four fixed category strings shown in a four-column grid; nothing here loads
     * them from storage or the network.
     */
    private void initHotSearch() {
        searchHotAdapter = new SearchHotAdapter(context);
        List<String> dataList = new ArrayList<>();
        dataList.add("禽蛋肉类");
        dataList.add("地产蔬菜");
        dataList.add("精品水果");
        dataList.add("米面粮油");

        searchHotAdapter.addDataList(dataList);

        initXRecyclerViewWithGrid(xrv_search_hot, 4);
        xrv_search_hot.setAdapter(searchHotAdapter);
        xrv_search_hot.setPullRefreshEnabled(true);
        xrv_search_hot.setLoadingMoreEnabled(false);

        searchHotAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The click position is one ahead of the list index, so position 1 maps to element
                // 0, the first category.
                String keyWords = searchHotAdapter.getList().get(position - 1);
                getSearchData(1);
                Intent intent = new Intent(context, ClassifyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("keyWords", keyWords);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Opens the history database, sets up the history list and adds a footer that clears every
     * flag-1 record.
     */
    private void initHistorySearch() {
        //初始化搜索记录数据库
        manager = new SearchListManager(context, "SearchDataBase", "search");

        initXRecyclerView(xrv_search_history);
        xrv_search_history.setPullRefreshEnabled(false);
        xrv_search_history.setLoadingMoreEnabled(false);

        searchHistoryAdapter = new SearchHistoryAdapter(context);
        xrv_search_history.setAdapter(searchHistoryAdapter);

        searchHistoryAdapter.setOnItemClickListener(new BaseRecyclerViewAdapterWithFooterView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, ClassifyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("keyWords", searchHistoryAdapter.getList().get(position - 1));
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });

        // The per-row view click deletes that row's term, read with getItem(position), and then
        // reloads so the list matches the database.
        searchHistoryAdapter.setOnViewClickListener(new BaseRecyclerViewAdapterWithFooterView.OnViewClickListener() {
            @Override
            public void onViewClick(int viewId, View view, int position) {
                String keyWords = searchHistoryAdapter.getItem(position);
                LogUtil.e(tag, keyWords);
                manager.deleteSingleRecords(1, keyWords);
                getSearchData(1);
            }
        });

        View footView = getLayoutInflater().inflate(R.layout.layout_search_history_foot, xrv_search_history, false);
        searchHistoryAdapter.setFooterView(footView);
        searchHistoryAdapter.setOnFooterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears storage first and then the adapter, so the emptied list matches the
                // database without a reload.
                manager.deleteTypeRecords(1);
                searchHistoryAdapter.clear();
                searchHistoryAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Rebuilds the history list from storage. It clears the adapter, then appends records in the
     * order getRecordsList returns, keeping only the first ten. For example, 15 stored terms show
     * indices 0 to 9 and skip 10 to 14; an empty result leaves the list empty.
     */
    public void getSearchData(int flag) {
        searchHistoryAdapter.clear();
        List<String> dataList = manager.getRecordsList(flag);
        for (int i = 0; i < dataList.size(); i++) {
            if (i < 10) {
                searchHistoryAdapter.addData(dataList.get(i));
            }
        }
        searchHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Ignores null or empty text; otherwise it stores the term under the flag and appends it to
     * the end of the visible list. Callers then run getSearchData, which replaces that list with
     * the stored order.
     */
    private void addSearchData(String content, int flag) {
        if (StringUtils.isEmpty(content)) {
            return;
        }
        manager.addRecords(content, flag);
        searchHistoryAdapter.addData(content);
        searchHistoryAdapter.notifyDataSetChanged();
    }
}
