/*
 * Turns a list of SecondTopInfo categories into rows that show a round icon, a name and a marker
 * image, with one row marked as selected. The base adapter supplies context, inflater and list.
 * Rows are created in onCreateViewHolder and filled in BindViewHolder. BindViewHolder compares
 * each position with selectPosition to choose the marker's visibility and the text color.
 */
package com.rn.app.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.second.bean.SecondTopInfo;
import com.rn.app.utils.HttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopTypeAdapter extends BaseRecyclerViewAdapter<SecondTopInfo, TopTypeAdapter.MyHolder> {
    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * Index of the highlighted row, starting at the first row. Only BindViewHolder reads it, so a
     * new value shows only on rows that are bound again.
     */
    private int selectPosition = 0;

    public TopTypeAdapter(Context c) {
        super(c);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = inflater.inflate(R.layout.item_senond_fragment_type, viewGroup, false);
        return new MyHolder(v);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        SecondTopInfo info = list.get(position);

        // Example: with selectPosition 2, row 2 shows civ_show and color_3aba25 text, while every
        // other row hides civ_show and uses color_666666. INVISIBLE keeps the marker's space, so
        // all rows keep the same layout.
        if (position == selectPosition) {
            holder.civ_show.setVisibility(View.VISIBLE);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_3aba25));
        } else {
            holder.civ_show.setVisibility(View.INVISIBLE);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_666666));
        }
        holder.tv_name.setText(info.getCatName());

        // The icon path goes through HttpUtils.getHttpImg before loading. Glide shows icon_loading
        // while it waits and icon_fail_load if the load fails.
        Glide.with(context).load(HttpUtils.getHttpImg(info.getTouchIcon()))
                .placeholder(R.mipmap.icon_loading)
                .error(R.mipmap.icon_fail_load)
                .into(holder.civ_head);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_head)
        CircleImageView civ_head;
        @BindView(R.id.civ_show)
        ImageView civ_show;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields through the matching MyHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
