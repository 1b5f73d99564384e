/*
 * Shows ThirdFragmentInfo goods as item_third_rv rows with an image, name, price, unit, quantity,
 * plus and minus buttons and a check icon. BindViewHolder fills each row from the inherited list
 * and attaches fresh click listeners to the plus, minus and check icons. These listeners pass the
 * row position to mOnViewClickListener, which must therefore be set through setOnViewClickListener
 * before any click arrives. The adapter itself does not change quantities or check state; the
 * registered listener decides what a click does.
 */
package com.rn.app.third.adapter;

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
import com.rn.app.third.bean.ThirdFragmentInfo;
import com.rn.app.utils.HttpUtils;
import com.rn.app.view.RoundedRatioImageView;

import java.text.DecimalFormat;

public class ThirdRvFragmentAdapter extends BaseRecyclerViewAdapter<ThirdFragmentInfo, ThirdRvFragmentAdapter.MyHolder> {
    /**
     * Two-decimal price format with a leading digit kept: 12 becomes "12.00" and 0.5 becomes
     * "0.50".
     */
    DecimalFormat fnum = new DecimalFormat("#0.00");
    protected OnViewClickListener mOnViewClickListener;

    public ThirdRvFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_third_rv, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    protected void BindViewHolder(final MyHolder holder, final int position) {
        // position must be a valid index into the inherited list.
        final ThirdFragmentInfo info = list.get(position);
        Glide.with(context)
                .load(HttpUtils.getHttpImg(info.getGoodsImgPath()))
                .placeholder(R.mipmap.icon_loading)
                .error(R.mipmap.icon_fail_load)
                .into(holder.img_icon);
        holder.tv_name.setText(info.getGoodsName());
        holder.tv_price.setText(fnum.format(info.getGoodsPrice()) + "");
        // Puts a separator before the unit, so a unit of "kg" shows as "/ kg".
        holder.tv_unit.setText("/ " + info.getGoodsUnit());
        holder.tv_number.setText(info.getGoodsNumber() + "");
        // The plus click passes the row's image view as the extra object, so the receiver gets the
        // picture of the row that was tapped.
        holder.img_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound, and mOnViewClickListener
                // is called without a null check.
                mOnViewClickListener.onViewClick(v, position, holder.img_icon);
            }
        });
        // The minus icon is normal only above one: a quantity of 2 shows icon_jian, while 1 or 0
        // shows the grey icon. The click is still forwarded in both cases.
        if (info.getGoodsNumber() > 1) {
            holder.img_subtract.setImageResource(R.mipmap.icon_jian);
        } else {
            holder.img_subtract.setImageResource(R.mipmap.icon_jian_gray);
        }
        // The check icon follows isInvalid: true shows icon_cart_pitch and false shows
        // icon_cart_choose. It is reset on every bind, so recycled rows never keep a stale icon.
        if (info.isInvalid()) {
            holder.img_check.setImageResource(R.mipmap.icon_cart_pitch);
        } else {
            holder.img_check.setImageResource(R.mipmap.icon_cart_choose);
        }
        holder.img_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 0 as the extra object, so the receiver tells check and minus clicks apart
                // by the clicked view alone.
                mOnViewClickListener.onViewClick(v, position, 0);
            }
        });
        holder.img_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 0);
            }
        });
    }

    /**
     * Replaces any earlier listener; rows bound earlier pick up the new one, because they read the
     * field when clicked.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        /**
         * Callback contract: the clicked view, the row position at bind time, and either the row
         * image (plus) or 0 (check, minus).
         */
        void onViewClick(View view, int position, Object object);
    }


    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        RoundedRatioImageView img_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_unit)
        TextView tv_unit;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.img_plus)
        ImageView img_plus;
        @BindView(R.id.img_subtract)
        ImageView img_subtract;
        @BindView(R.id.img_check)
        ImageView img_check;


        /**
         * Binds the eight views once per holder, so each bind only updates their contents and
         * listeners.
         */
        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
