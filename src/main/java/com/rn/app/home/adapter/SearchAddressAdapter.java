/*
 * Shows SearchAddressInfo entries as rows inflated from item_search_address, each with one
 * TextView. onCreateViewHolder builds MyHolder, which binds that view in its constructor.
 * BindViewHolder sets the row text to a fixed literal.
 */
package com.rn.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.home.bean.SearchAddressInfo;

public class SearchAddressAdapter extends BaseRecyclerViewAdapter<SearchAddressInfo, SearchAddressAdapter.MyHolder> {
    public SearchAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot false keeps the layout's params while leaving it to the RecyclerView to add
        // the row.
        View view = inflater.inflate(R.layout.item_search_address, viewGroup, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // list.get throws IndexOutOfBoundsException for a position outside the inherited list.
        SearchAddressInfo searchAddressInfo = list.get(position);
        holder.tv_name_add.setText("绿地国际花都");
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name_add)
        TextView tv_name_add;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
