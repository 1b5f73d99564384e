/*
 * Shows seckill goods one per row. Each row has a picture, an overlay shown when stock is 0 or
 * less, the remaining count, the struck-through original price, the sale price and a cart button.
 * A cart tap goes to the listener passed to setOnViewClickListener, along with the position and
 * the row's picture view. The listener type is the one declared in HomeFragmentAdapter, so one
 * listener object can serve both adapters.
 */
package com.rn.app.home.adapter;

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
import com.rn.app.home.bean.HomeAllInfo;
import com.rn.app.utils.HttpUtils;

import java.text.DecimalFormat;

public class HomeFragmentXSMSAdapter extends BaseRecyclerViewAdapter<HomeAllInfo.SeckillGoodsBean, HomeFragmentXSMSAdapter.MyHolder> {
    /**
     * Holds the HomeFragmentAdapter.OnViewClickListener given to the setter and is read when a
     * cart tap happens. A tap before the setter is called reaches a null field.
     */
    protected HomeFragmentAdapter.OnViewClickListener mOnViewClickListener;
    /**
     * "#0.00" gives two decimals: 8 shows "8.00" and 0.5 shows "0.50".
     */
    DecimalFormat fnum = new DecimalFormat("#0.00");

    public HomeFragmentXSMSAdapter(Context context) {
        super(context);
    }

    public interface OnViewClickListener {
        public void onViewClick(View view, int position, Object o);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_xsms, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    protected void BindViewHolder(final MyHolder holder, final int position) {
        HomeAllInfo.SeckillGoodsBean bean = list.get(position);
        Glide.with(context)
                .load(HttpUtils.getHttpImg(bean.getImgPath()))
                .placeholder(R.mipmap.icon_loading)
                .error(R.mipmap.icon_fail_load)
                .into(holder.iv_icon);
        // A stock of 0 or less shows the overlay and anything above hides it. Both branches set
        // visibility because rows are reused.
        if (bean.getGoodsNumber() <= 0) {
            holder.riv_icon.setVisibility(View.VISIBLE);
        } else {
            holder.riv_icon.setVisibility(View.GONE);
        }
        // The stock count is placed between fixed text: 3 shows "剩余3件". A negative stock shows as
        // given, for example "剩余-1件".
        holder.tv_surplus.setText("剩余" + bean.getGoodsNumber() + "件");
        // getGoodPrice is the struck-through original price with a yuan sign, and getSecPrice is
        // the plain sale price: 20 and 9.9 show "¥20.00" and "9.90".
        holder.tv_original.setText("¥"+fnum.format(bean.getGoodPrice()));
        holder.tv_original.getPaint().setFlags(holder.tv_original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_price.setText("" + fnum.format(bean.getSecPrice()));
        holder.img_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the row's picture view as the third argument and the position
                // captured at bind time.
                mOnViewClickListener.onViewClick(view, position, holder.iv_icon);
            }
        });
    }

    /**
     * Takes the HomeFragmentAdapter listener type and replaces any listener set before.
     */
    public void setOnViewClickListener(HomeFragmentAdapter.OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }

    /**
     * Holds the six views of one row, filled by ButterKnife.bind in the constructor.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        RoundedImageView iv_icon;
        @BindView(R.id.riv_icon)
        RoundedImageView riv_icon;
        @BindView(R.id.img_add_cart)
        ImageView img_add_cart;
        @BindView(R.id.tv_original)
        TextView tv_original;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_surplus)
        TextView tv_surplus;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
