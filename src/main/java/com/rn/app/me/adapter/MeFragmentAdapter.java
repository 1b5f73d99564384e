/*
 * Lists goods in RecyclerView rows from item_me_xrv. Each row shows a thumbnail, name, shop price
 * and struck-through market price, plus an overlay image shown when the goods number is zero or
 * below. BindViewHolder fills the row from the MeFragmentInfo at that position and wires the
 * add-to-cart image to forward taps to the OnViewClickListener. That listener must be registered
 * through setOnViewClickListener before any row can be tapped.
 */
package com.rn.app.me.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.me.bean.MeFragmentInfo;
import com.rn.app.utils.HttpUtils;

import java.text.DecimalFormat;

public class MeFragmentAdapter extends BaseRecyclerViewAdapter<MeFragmentInfo, MeFragmentAdapter.MyHolder> {

    /**
     * Gives two decimals and at least one integer digit, so 3 formats as "3.00" and 0.5 as "0.50".
     */
    DecimalFormat fnum = new DecimalFormat("#0.00");
    /**
     * This stays null until setOnViewClickListener runs. The click handler calls it without a
     * check.
     */
    protected OnViewClickListener mOnViewClickListener;
    public MeFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MeFragmentAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_me_xrv,parent,false);
        return new MeFragmentAdapter.MyHolder(inflate);
    }

    @Override
    protected void BindViewHolder(MeFragmentAdapter.MyHolder holder, int position) {
        MeFragmentInfo infoEntity = list.get(position);
        // Both branches are needed because recycled holders keep the visibility set by their
        // previous item.
        if (infoEntity.getGoodsNumber() <= 0) {
            holder.riv_icon1.setVisibility(View.VISIBLE);
        } else {
            holder.riv_icon1.setVisibility(View.GONE);
        }
        Glide.with(context)
                .load(HttpUtils.getHttpImg(infoEntity.getGoodsThumb()))
                .placeholder(R.mipmap.icon_loading)
                .error(R.mipmap.icon_fail_load)
                .into(holder.iv_icon);
        holder.tv_name.setText(infoEntity.getGoodsName());
        // The shop price is shown without a currency sign, for example 8 gives "8.00". The market
        // price below gets a "¥" prefix, for example "¥10.00".
        holder.tv_comment.setText(fnum.format(infoEntity.getShopPrice())+"");
        holder.tv_cost.setText("¥"+fnum.format(infoEntity.getMarketPrice()));
        // OR-ing the strike-through bit into the current flags keeps the other paint flags.
        // Repeating it on a recycled row changes nothing.
        holder.tv_cost.getPaint().setFlags(holder.tv_cost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Each bind replaces the previous click listener on this recycled image. The new listener
        // reports the position captured at this bind.
        holder.img_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The thumbnail view is passed as the third argument, so the receiver gets the
                // row's iv_icon along with the tapped view and position.
                mOnViewClickListener.onViewClick(view, position, holder.iv_icon);
            }
        });
    }
    /**
     * Holds a single listener, and a later call replaces the earlier one.
     */
    public void setOnViewClickListener(MeFragmentAdapter.OnViewClickListener l) {
        this.mOnViewClickListener = l;

    }
    /**
     * In the call shown above, object receives the row's thumbnail RoundedImageView.
     */
    public interface OnViewClickListener {
        void onViewClick(View view, int position, Object object);
    }
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        RoundedImageView iv_icon;
        @BindView(R.id.riv_icon1)
        RoundedImageView riv_icon1;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        @BindView(R.id.tv_cost)
        TextView tv_cost;
        @BindView(R.id.img_add_cart)
        ImageView img_add_cart;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
