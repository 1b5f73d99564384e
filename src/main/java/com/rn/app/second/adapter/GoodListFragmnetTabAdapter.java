/*
 * Shows category names as tab rows in a RecyclerView, with one row marked as selected.
 * onCreateViewHolder inflates each row. BindViewHolder fills it from the base class's list and
 * picks the text color by comparing the row's position with selectPosition. setSelectPosition only
 * stores the index and does not notify the view, so callers must refresh the rows for the
 * highlight to move.
 */
package com.rn.app.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.second.bean.GoodListFragmentInfo;

public class GoodListFragmnetTabAdapter extends BaseRecyclerViewAdapter<GoodListFragmentInfo, GoodListFragmnetTabAdapter.MyHolder> {
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until another
     * index is set.
     */
    private int selectPosition = 0;


    public GoodListFragmnetTabAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_good_list_fragment_tab, parent, false);
        return new MyHolder(view);
    }


    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        GoodListFragmentInfo info = list.get(position);
        holder.tv_name.setText(info.getCatName());
        // Both branches set a color because holders are recycled, and a reused holder would
        // otherwise keep the highlight of its old row. For example, with selectPosition 2, row 2
        // gets color_e62424 and rows 0, 1 and 3 get color_000.
        if (position == selectPosition) {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_e62424));
        } else {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_000));
        }
    }


    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.rl_bg)
        RelativeLayout rl_bg;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
