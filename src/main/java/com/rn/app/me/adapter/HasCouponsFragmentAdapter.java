/*
 * Shows coupons as image-only RecyclerView rows from item_has_coupons_fragment. onCreateViewHolder
 * inflates a row into a MyHolde whose single ImageView ButterKnife binds. BindViewHolder takes the
 * CouponsInfo at that position in the base class's list and loads its image with Glide into that
 * view. No text is shown, so each row's appearance comes entirely from the loaded image.
 */
package com.rn.app.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.me.bean.CouponsInfo;
import com.rn.app.utils.HttpUtils;

public class HasCouponsFragmentAdapter extends BaseRecyclerViewAdapter<CouponsInfo, HasCouponsFragmentAdapter.MyHolde> {
    public HasCouponsFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public HasCouponsFragmentAdapter.MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_has_coupons_fragment, parent, false);
        return new HasCouponsFragmentAdapter.MyHolde(inflate);
    }

    @Override
    protected void BindViewHolder(HasCouponsFragmentAdapter.MyHolde holder, int position) {
        CouponsInfo couponsInfo = list.get(position);
        // The image value is passed through HttpUtils.getHttpImg before Glide loads it. Loading
        // into a recycled view lets Glide drop any earlier request still pending for that view, so
        // an older coupon's image does not land in this row.
        Glide.with(context).load(HttpUtils.getHttpImg(couponsInfo.getImg())).into(holder.img_discount_coupon);
    }
    public static class MyHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.img_discount_coupon)
        ImageView img_discount_coupon;
        public MyHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
