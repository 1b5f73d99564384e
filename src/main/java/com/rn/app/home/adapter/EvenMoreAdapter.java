/*
 * Shows HomeAllInfo.SeckillGoodsBean items in a RecyclerView with one layout, item_even_more.
 * BindViewHolder shows a sold-out overlay when stock is zero or less. It loads the image through
 * Glide, caching the original source data on disk and without a fade, and prints the name, the sec
 * price and the struck-through good price. Buy taps go to mOnViewClickListener, which this class
 * does not declare and so inherits from BaseRecyclerViewAdapter.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.home.bean.HomeAllInfo;
import com.rn.app.utils.HttpUtils;
import com.rn.app.view.RoundedRatioImageView;

import java.text.DecimalFormat;

public class EvenMoreAdapter extends BaseRecyclerViewAdapter<HomeAllInfo.SeckillGoodsBean, EvenMoreAdapter.MyHoider> {

    public EvenMoreAdapter(Context context) {
        super(context);
    }

    /**
     * Two-decimal price format, e.g. 9.9 becomes "9.90".
     */
    DecimalFormat fnum = new DecimalFormat("#0.00");

    @Override
    public MyHoider onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_even_more, parent, false);
        MyHoider hoider = new MyHoider(view);
        return hoider;
    }

    @Override
    protected void BindViewHolder(MyHoider hoider, final int position) {
        HomeAllInfo.SeckillGoodsBean bean = list.get(position);
        // iv_icon is the overlay; setting it GONE in the else branch clears it when the holder is
        // reused for an item in stock.
        if (bean.getGoodsNumber() <= 0) {//说明售空
            hoider.iv_icon.setVisibility(View.VISIBLE);
        } else {
            hoider.iv_icon.setVisibility(View.GONE);
        }
        Glide.with(context).load(HttpUtils.getHttpImg(bean.getImgPath())).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.mipmap.icon_loading).error(R.mipmap.icon_fail_load).dontAnimate().into(hoider.riv_icon);
        hoider.tv_name.setText(bean.getGoodsName());
        hoider.tv_evaluate.setText(bean.getGoodsName());
        // The sale price gets no currency sign, while the good price below is prefixed with "¥".
        hoider.tv_shop_price.setText("" + fnum.format(bean.getSecPrice()));
        hoider.tv_marketPrice.setText("¥" + fnum.format(bean.getGoodPrice()));
        // Adds strike-through to the paint flags.
        hoider.tv_marketPrice.getPaint().setFlags(hoider.tv_marketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        hoider.tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the row position captured at bind time and the constant 1 as
                // its data argument, not the bean.
                mOnViewClickListener.onViewClick(v, position, 1);
            }
        });
    }

    public static class MyHoider extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_icon)
        RoundedRatioImageView riv_icon;
        @BindView(R.id.iv_icon)
        RoundedRatioImageView iv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_evaluate)
        TextView tv_evaluate;
        @BindView(R.id.tv_shop_price)
        TextView tv_shop_price;
        @BindView(R.id.tv_marketPrice)
        TextView tv_marketPrice;
        @BindView(R.id.tv_buy)
        ImageView tv_buy;

        public MyHoider(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
