/*
 * Displays each CouponsInfo as a row holding a single image. onCreateViewHolder inflates the row
 * without attaching it, and MyHolde binds the image view through ButterKnife. BindViewHolder then
 * loads the coupon's image into that view.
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

public class OutCouponsFragmentAdapter extends BaseRecyclerViewAdapter<CouponsInfo, OutCouponsFragmentAdapter.MyHolde> {

    public OutCouponsFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_out_coupons_fragment, parent, false);
        return new MyHolde(view);
    }

    @Override
    protected void BindViewHolder(MyHolde holde, int position) {
        CouponsInfo info = list.get(position);
        // The path from getUseImg is resolved by HttpUtils.getHttpImg and loaded with Glide into
        // the row's image view. Unlike the other image loads in these adapters, it sets no
        // placeholder or error drawable.
        Glide.with(context).load(HttpUtils.getHttpImg(info.getUseImg())).into(holde.img_discount_coupon);

    }

    public static class MyHolde extends RecyclerView.ViewHolder {

        @BindView(R.id.img_discount_coupon)
        ImageView img_discount_coupon;

        public MyHolde(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
