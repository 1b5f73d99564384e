/*
 * Lists SecondInfo categories as tab rows with one highlighted row. onCreateViewHolder inflates
 * each row, and BindViewHolder writes the category name from the base class's list and picks the
 * text color by comparing the position with selectPosition. setSelectPosition only stores the
 * index, so rows change color only when they are next bound.
 */
package com.rn.app.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.second.bean.SecondInfo;

public class SecondFragmentTabAdapter extends BaseRecyclerViewAdapter<SecondInfo, SecondFragmentTabAdapter.MyHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectPosition = 0;


    public SecondFragmentTabAdapter(Context context) {
        super(context);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_senond_fragment_tab, parent, false);
        return new MyHolder(view);
    }


    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        SecondInfo info = list.get(position);
        holder.tv_name.setText(info.getCatName());
        // Each bind sets one of the two colors, so a recycled holder never keeps the highlight of
        // its previous row. With selectPosition 0, only row 0 gets color_e62424 and every other
        // row gets color_000.
        if (position == selectPosition) {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_e62424));
        } else {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_000));
        }
    }


    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
