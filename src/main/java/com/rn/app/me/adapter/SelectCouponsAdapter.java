/*
 * Lists CouponsInfo items as image-only rows. onCreateViewHolder inflates item_select_coupons,
 * MyHolde binds its single ImageView, and BindViewHolder loads the coupon picture into it with
 * Glide, using the inherited list, context and inflater.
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

public class SelectCouponsAdapter extends BaseRecyclerViewAdapter<CouponsInfo, SelectCouponsAdapter.MyHolde> {
    public SelectCouponsAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the root's XML layout width and height are not applied, and
        // RecyclerView supplies default params.
        View itemview = inflater.inflate(R.layout.item_select_coupons, null);
        MyHolde myHolde = new MyHolde(itemview);
        return myHolde;
    }

    @Override
    protected void BindViewHolder(MyHolde holde, int position) {
        CouponsInfo couponsInfo = list.get(position);
        // No placeholder or error drawable is set, so the view shows nothing while the image loads
        // or after a failed load. Loading into the view replaces any earlier request on it.
        Glide.with(context).load(HttpUtils.getHttpImg(couponsInfo.getImg())).into(holde.img_discount_coupon);
    }

    public static class MyHolde extends RecyclerView.ViewHolder {
        // 代金券
        @BindView(R.id.img_discount_coupon)
        ImageView img_discount_coupon;
        public MyHolde(View itemView) {
            super(itemView);
            // Throws if img_discount_coupon is missing from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
