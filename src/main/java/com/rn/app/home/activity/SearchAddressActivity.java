/*
 * Shows the address search screen: onCreate binds the list and cancel button, installs an adapter
 * with no-op item click and refresh/load-more listeners, then fills the list with 16 default
 * SearchAddressInfo entries. Tapping cancel closes the screen.
 */
package com.rn.app.home.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.home.adapter.SearchAddressAdapter;
import com.rn.app.home.bean.SearchAddressInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressActivity extends BaseActivity {

    @BindView(R.id.xrv)
    XRecyclerView xrv;


    SearchAddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        initSystemBar(R.color.color_ffffff, true);
        ButterKnife.bind(this);
        // Sets up the list before init installs the adapter and listeners on it.
        initXRecyclerView(xrv);
        init();
        test();
    }


    public void init() {

        adapter = new SearchAddressAdapter(this);
        xrv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        });

        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
            }
        };
        xrv.setLoadingListener(loadingListener);

    }


    /**
     * Only the cancel view is bound, and it just closes the screen.
     */
    @OnClick({R.id.tv_cancel})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            finish();
        }
    }


    /**
     * Must run after init, because it adds into the adapter created there; each of the 16 entries
     * is freshly built with no fields set.
     */
    public void test() {
        List<SearchAddressInfo> list = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            SearchAddressInfo info = new SearchAddressInfo();
            list.add(info);
        }
        adapter.addDataList(list);
        adapter.notifyDataSetChanged();
    }


}
