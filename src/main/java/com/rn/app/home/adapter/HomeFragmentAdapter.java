/*
 * Lays out home-screen goods two per row. Each HomeInfo carries up to two LikeGoodsBean items:
 * BindViewHolder fills the left column from getLikeGoodsBean1 and the right column from
 * getLikeGoodsBean2. Taps on a column and on its add-cart button all go to the OnViewClickListener
 * given to setOnViewClickListener. The third argument tells them apart: 1 for a column tap and the
 * product ImageView for a cart tap. The listener has to be set before such a tap, since the
 * handlers call it directly.
 */
package com.rn.app.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.home.bean.HomeAllInfo;
import com.rn.app.home.bean.HomeInfo;
import com.rn.app.utils.HttpUtils;

import java.text.DecimalFormat;

public class HomeFragmentAdapter extends BaseRecyclerViewAdapter<HomeInfo, HomeFragmentAdapter.MyHolder> {
    /**
     * "#0.00" always gives two decimals and at least one whole digit: 12 gives "12.00" and 0.5
     * gives "0.50".
     */
    DecimalFormat fnum = new DecimalFormat("#0.00");
    /**
     * This field is set only through setOnViewClickListener. Each click handler reads it when the
     * tap happens, so a listener set after binding still receives the taps.
     */
    protected OnViewClickListener mOnViewClickListener;
    public HomeFragmentAdapter(Context context) {
        super(context);
    }
    /**
     * position is the row index captured at bind time. o is 1 for a column tap or the product
     * image view for a cart tap.
     */
    public interface OnViewClickListener {
        public void onViewClick(View view, int position, Object o);
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_first_fragment, null);
        return new MyHolder(itemView);
    }
    @Override
    protected void BindViewHolder(final MyHolder holder, final int position) {
        // One position is one row that holds two goods, so the number of rows is the size of list,
        // not the number of goods.
        final HomeInfo info = list.get(position);
        // INVISIBLE keeps the empty column's space, so the other column stays in its place instead
        // of taking the full width.
        if (info.getLikeGoodsBean1() == null) {
            holder.ll_item_1.setVisibility(View.INVISIBLE);
        } else {
            holder.ll_item_1.setVisibility(View.VISIBLE);
            holder.ll_item_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnViewClickListener.onViewClick(view, position, 1);
                }
            });
            final HomeAllInfo.LikeGoodsBean bean = info.getLikeGoodsBean1();
            // When getIsH5 is 1, only the rim_icon image is shown, loaded from getGoodsThumb with
            // both memory and disk caching turned off, so each bind fetches it again. Any value
            // other than 1 takes the normal product branch.
            if (bean.getIsH5() == 1) {
                holder.rim_icon.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(HttpUtils.getHttpImg(bean.getGoodsThumb()))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.rim_icon);
            } else {
                holder.rim_icon.setVisibility(View.GONE);
                Glide.with(context)
                        .load(HttpUtils.getHttpImg(bean.getGoodsImg()))
                        .placeholder(R.mipmap.icon_loading)
                        .error(R.mipmap.icon_fail_load)
                        .into(holder.iv_icon);
                // A stock of zero or less shows riv_icon over the picture: 0 shows it and 3 hides
                // it. Both branches set visibility because a recycled holder keeps its last state.
                if (bean.getGoodsNumber() <= 0) {
                    holder.riv_icon.setVisibility(View.VISIBLE);
                } else {
                    holder.riv_icon.setVisibility(View.GONE);
                }
                holder.tv_name.setText(bean.getGoodsName());
                // The price has no currency sign while the market price gets "¥" and a
                // strike-through: 12 and 15 show "12.00" and "¥15.00".
                holder.tv_price.setText("" + fnum.format(bean.getShopPrice()));
                holder.tv_original_cost.setText("¥" + fnum.format(bean.getMarketPrice()));
                holder.tv_original_cost.getPaint().setFlags(holder.tv_original_cost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.img_add_cart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A cart tap passes the first column's image view as the third argument.
                        mOnViewClickListener.onViewClick(view, position, holder.iv_icon);
                    }
                });
            }

        }

        // The second column follows the first column's normal branch but has no isH5 case. It
        // always loads getGoodsImg into iv_icon1 and fills its own name, price and cart views.
        if (info.getLikeGoodsBean2() == null) {
            holder.ll_item_2.setVisibility(View.INVISIBLE);
        } else {
            holder.ll_item_2.setVisibility(View.VISIBLE);
            holder.ll_item_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnViewClickListener.onViewClick(view, position, 1);
                }
            });
            HomeAllInfo.LikeGoodsBean bean2 = info.getLikeGoodsBean2();
            Glide.with(context)
                    .load(HttpUtils.getHttpImg(bean2.getGoodsImg()))
                    .placeholder(R.mipmap.icon_loading)
                    .error(R.mipmap.icon_fail_load)
                    .into(holder.iv_icon1);
            // The same sold-out rule applies on this side: riv_icon1 is shown when getGoodsNumber
            // is 0 or less and hidden otherwise.
            if (bean2.getGoodsNumber() <= 0) {
                holder.riv_icon1.setVisibility(View.VISIBLE);
            } else {
                holder.riv_icon1.setVisibility(View.GONE);
            }
            holder.tv_name_1.setText(bean2.getGoodsName());
            holder.tv_price_1.setText("" + fnum.format(bean2.getShopPrice()));
            holder.tv_original_cost_1.setText("¥" + fnum.format(bean2.getMarketPrice()));
            holder.tv_original_cost_1.getPaint().setFlags(holder.tv_original_cost_1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            holder.img_add_cart_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A cart tap in the second column passes iv_icon1, so the listener gets the
                    // image that matches the tapped side.
                    mOnViewClickListener.onViewClick(view, position, holder.iv_icon1);
                }
            });
        }
    }

    /**
     * Replaces any earlier listener. Passing null leaves the handlers with nothing to call.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }
    /**
     * Holds the views of both columns of one row. ButterKnife.bind fills the annotated fields from
     * itemView in the constructor.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_1)
        RelativeLayout ll_item_1;
        @BindView(R.id.ll_item_2)
        LinearLayout ll_item_2;
        @BindView(R.id.iv_icon)
        RoundedImageView iv_icon;
        @BindView(R.id.iv_icon1)
        RoundedImageView iv_icon1;
        @BindView(R.id.riv_icon)
        RoundedImageView riv_icon;
        @BindView(R.id.riv_icon1)
        RoundedImageView riv_icon1;
        @BindView(R.id.rim_icon)
        RoundedImageView rim_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_name_1)
        TextView tv_name_1;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_price_1)
        TextView tv_price_1;
        @BindView(R.id.tv_original_cost)
        TextView tv_original_cost;
        @BindView(R.id.tv_original_cost_1)
        TextView tv_original_cost_1;
        @BindView(R.id.img_add_cart)
        ImageView img_add_cart;
        @BindView(R.id.img_add_cart_1)
        ImageView img_add_cart_1;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
