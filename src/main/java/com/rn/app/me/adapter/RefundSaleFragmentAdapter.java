/*
 * Renders MyOrderInfo orders as refund/after-sale rows, using the list, context and inflater
 * inherited from BaseRecyclerViewAdapter. onCreateViewHolder inflates a row and MyHolde binds its
 * views. BindViewHolder fills the same pay, shipping, confirmation, number, time, thumbnail, count
 * and amount fields as the receiving list, and reuses tv_payment as a refund-status label. It sets
 * no click listeners.
 */
package com.rn.app.me.adapter;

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
import com.rn.app.me.bean.MyOrderInfo;
import com.rn.app.utils.HttpUtils;
import com.satsna.utils.utils.StringUtil;

public class RefundSaleFragmentAdapter extends BaseRecyclerViewAdapter<MyOrderInfo, RefundSaleFragmentAdapter.MyHolde> {
    public RefundSaleFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root's layout width and height in item_refund_sale_fragment are
        // not applied, and RecyclerView supplies default params.
        View itemview = inflater.inflate(R.layout.item_refund_sale_fragment,null);
        MyHolde myHolde = new MyHolde(itemview);
        return myHolde;
    }

    @Override
    protected void BindViewHolder(MyHolde holde, final int position) {
        // position indexes the inherited list directly and must be within its size.
        final MyOrderInfo myOrderInfo = list.get(position);
        // 设置付款状态
        if (myOrderInfo.getPayStatus() == 0) {
            // Pay code 0 shows unpaid and 1 shows paying. Any other value shows paid.
            holde.tv_payment_status.setText("未付款");
        } else if (myOrderInfo.getPayStatus() == 1) {
            holde.tv_payment_status.setText("付款中");
        } else {
            holde.tv_payment_status.setText("已付款");
        }

        // 设置物流状态
        if (myOrderInfo.getShippingStatus() == 0) {
            // Shipping code 0 shows not shipped, with a trailing space. Code 1 shows in delivery
            // here rather than shipped, and any other value shows received.
            holde.tv_consignment_state.setText("未发货 ");
        } else if (myOrderInfo.getShippingStatus() == 1) {
            holde.tv_consignment_state.setText("配送中");
        } else {
            holde.tv_consignment_state.setText("已收货");
        }

        // 订单确认状态
        if (myOrderInfo.getOrderStatus() == 0) {
            // Only code 0 shows unconfirmed. All other values show confirmed.
            holde.tv_affirm_state.setText("未确认 ");
        } else {
            holde.tv_affirm_state.setText("已确认");
        }


        // 设置订单号
        holde.order_number.setText(myOrderInfo.getOrderSn());


        // 设置订单添加时间
        holde.tv_add_time.setText(myOrderInfo.getAddTimeX());


        // 设置图片
        if (StringUtil.isEmpty(myOrderInfo.getImg1())) {
            // 图片为空
            holde.img_one.setVisibility(View.GONE);
        } else {
            // Visibility is set on both branches so a recycled holder never keeps an earlier row's
            // hidden or shown state.
            holde.img_one.setVisibility(View.VISIBLE);
            // Shows icon_loading while the URL from HttpUtils.getHttpImg loads, and icon_fail_load
            // if the load fails.
            Glide.with(context)
                    .load(HttpUtils.getHttpImg(myOrderInfo.getImg1()))
                    //占位图
                    .placeholder(R.mipmap.icon_loading)
                    .error(R.mipmap.icon_fail_load)
                    .into(holde.img_one);
        }

        // Same show-or-hide rule for the second thumbnail.
        if (StringUtil.isEmpty(myOrderInfo.getImg2())) {
            // 图片为空
            holde.img_two.setVisibility(View.GONE);
        } else {
            holde.img_two.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(HttpUtils.getHttpImg(myOrderInfo.getImg2()))
                    //占位图
                    .placeholder(R.mipmap.icon_loading)
                    .error(R.mipmap.icon_fail_load)
                    .into(holde.img_two);

        }

        // Same rule for the third thumbnail. Empty image strings collapse their view with GONE.
        if (StringUtil.isEmpty(myOrderInfo.getImg3())) {
            // 图片为空
            holde.img_three.setVisibility(View.GONE);
        } else {
            holde.img_three.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(HttpUtils.getHttpImg(myOrderInfo.getImg3()))
                    //占位图
                    .placeholder(R.mipmap.icon_loading)
                    .error(R.mipmap.icon_fail_load)
                    .into(holde.img_three);
        }

        // 总件数
        holde.tv_count.setText("共"+myOrderInfo.getCount()+"件");

        // 设置金额
        holde.tv_money.setText("¥"+myOrderInfo.getGoodsAmount());

        // 0 默认状态，未申请。 1，申请中；2申请成功；-1 申请拒绝
        // 退款状态
        if (myOrderInfo.getRefundStatus() == -1) {
            // Refund code -1 shows rejected, 2 shows refund succeeded, 1 shows under review, and 0
            // shows not applied. Any other code sets no text, so the view keeps whatever it last
            // showed, possibly another row's status.
            holde.tv_payment.setText("已拒绝");
        } else if (myOrderInfo.getRefundStatus() == 2) {
            holde.tv_payment.setText("退款成功");
        } else if (myOrderInfo.getRefundStatus() == 1) {
            holde.tv_payment.setText("正在审核");
        } else if (myOrderInfo.getRefundStatus() == 0) {
            holde.tv_payment.setText("未申请");
        }


    }

    /**
     * Holds the eleven row views. The constructor's ButterKnife.bind fills every annotated field.
     */
    public static class MyHolde extends RecyclerView.ViewHolder {
        // 付款状态
        @BindView(R.id.tv_payment_status)
        TextView tv_payment_status;
        // 未发货
        @BindView(R.id.tv_consignment_state)
        TextView tv_consignment_state;
        // 未确认
        @BindView(R.id.tv_affirm_state)
        TextView tv_affirm_state;
        // 订单号
        @BindView(R.id.order_number)
        TextView order_number;
        // 订单日期
        @BindView(R.id.tv_add_time)
        TextView tv_add_time;
        // 第一张图片
        @BindView(R.id.img_one)
        ImageView img_one;
        // 第二张图片
        @BindView(R.id.img_two)
        ImageView img_two;
        // 第三张图片
        @BindView(R.id.img_three)
        ImageView img_three;
        // 总共几件
        @BindView(R.id.tv_count)
        TextView tv_count;
        // 总价
        @BindView(R.id.tv_money)
        TextView tv_money;
        // 退款Button
        @BindView(R.id.tv_payment)
        TextView tv_payment;

        public MyHolde(View itemView) {
            super(itemView);
            // Throws if any annotated id is missing from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
