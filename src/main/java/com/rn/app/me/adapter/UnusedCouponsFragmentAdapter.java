/*
 * Lists CouponsInfo items in a RecyclerView, and each row shows one coupon image loaded by Glide.
 * onCreateViewHolder inflates item_unused_coupons_fragment, using the parent for layout params
 * without attaching it, and MyHolde binds the image view. BindViewHolder reads the coupon's isUse
 * flag to pick one of its three image paths, turns that path into a URL with HttpUtils.getHttpImg
 * and loads it into the view.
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

public class UnusedCouponsFragmentAdapter extends BaseRecyclerViewAdapter<CouponsInfo,UnusedCouponsFragmentAdapter.MyHolde>{

    public UnusedCouponsFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_unused_coupons_fragment, viewGroup, false);
        return new MyHolde(view);
    }

    @Override
    protected void BindViewHolder(MyHolde holde, int position) {
        CouponsInfo  couponsInfo = list.get(position);
        // isUse 0 shows img and 1 shows useImg, and any other value, such as 2 or -1, shows
        // expireImg.
        if (couponsInfo.getIsUse() == 0 ){
            Glide.with(context).load(HttpUtils.getHttpImg(couponsInfo.getImg())).into(holde.img_discount_coupon);
        } else if (couponsInfo.getIsUse() == 1) {
            Glide.with(context).load(HttpUtils.getHttpImg(couponsInfo.getUseImg())).into(holde.img_discount_coupon);
        } else {
            Glide.with(context).load(HttpUtils.getHttpImg(couponsInfo.getExpireImg())).into(holde.img_discount_coupon);
        }
       
    }

    public static class MyHolde extends RecyclerView.ViewHolder {

        @BindView(R.id.img_discount_coupon)
        ImageView img_discount_coupon;
        
        public MyHolde(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
