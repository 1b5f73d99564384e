/*
 * Shows ThirdGridsFragmentInfo items as cells with an image, a name, formatted prices and an
 * add-to-cart button. onCreateViewHolder inflates item_third_xrv into a MyHolder, and
 * BindViewHolder fills that holder from list. A click on img_add_cart goes to the listener set
 * through setOnViewClickListener, together with the item's image view.
 */
package com.rn.app.third.adapter;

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
import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.third.bean.ThirdGridsFragmentInfo;
import com.rn.app.utils.HttpUtils;
import com.rn.app.view.RoundedRatioImageView;

import java.text.DecimalFormat;

public class ThirdXrvFragmentAdapter extends BaseRecyclerViewAdapter<ThirdGridsFragmentInfo, ThirdXrvFragmentAdapter.MyHolder> {
    /**
     * Always gives two decimals and at least one integer digit: 12.5 becomes 12.50, 0.5 becomes
     * 0.50 and 3 becomes 3.00.
     */
    DecimalFormat fnum = new DecimalFormat("#0.00");
    protected OnViewClickListener mOnViewClickListener;

    public ThirdXrvFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_third_xrv, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    protected void BindViewHolder(final MyHolder holder, final int position) {
        ThirdGridsFragmentInfo info = list.get(position);
        Glide.with(context)
                .load(HttpUtils.getHttpImg(info.getGoodsThumb()))
                .placeholder(R.mipmap.icon_loading)
                .error(R.mipmap.icon_fail_load)
                .into(holder.img_icon);
        // riv_icon1 is shown when the goods number is zero or below and hidden otherwise. Both
        // branches set it because holders are reused between items.
        if (info.getGoodsNumber() <= 0) {
            holder.riv_icon1.setVisibility(View.VISIBLE);
        } else {
            holder.riv_icon1.setVisibility(View.GONE);
        }
        holder.tv_name.setText(info.getGoodsName());
        holder.tv_price.setText(fnum.format(info.getShopPrice()));
        holder.tv_original_cost.setText("¥" + fnum.format(info.getMarketPrice()));
        // The strike-through flag is OR-ed into the existing flags, so binding a recycled holder
        // again leaves it set only once.
        holder.tv_original_cost.getPaint().setFlags(holder.tv_original_cost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Each bind attaches a new listener that captures this bind's position and passes the
        // image view as data. mOnViewClickListener is read only at click time, so it must be set
        // before the first click.
        holder.img_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, holder.img_icon);
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onViewClick(View view, int position, Object data);
    }


    public static class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so that the binding class can assign these fields directly.
         */
        @BindView(R.id.img_icon)
        RoundedRatioImageView img_icon;
        @BindView(R.id.riv_icon1)
        RoundedRatioImageView riv_icon1;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_original_cost)
        TextView tv_original_cost;
        @BindView(R.id.img_add_cart)
        ImageView img_add_cart;


        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
