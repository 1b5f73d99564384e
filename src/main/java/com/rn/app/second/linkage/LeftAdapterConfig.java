/*
 * Styles the rows of the left-hand category list for the linkage library. It supplies the row
 * layout and the ids of the row root and title views. onBindViewHolder paints a selected row white
 * with a colored indicator and bold text, and an unselected row gray with normal text. setContext
 * must be called before any row is bound, since binding reads colors through mContext.
 */
package com.rn.app.second.linkage;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.rn.app.R;
import com.rn.app.second.fragment.GoodsListFragment;

public class LeftAdapterConfig implements ILinkagePrimaryAdapterConfig {

    /**
     * Null until setContext runs; every bind uses it to resolve colors.
     */
    private Context mContext;

    @Override
    public int getRootViewId() {
        return R.id.layout_group;
    }

    @Override
    public int getGroupTitleViewId() {
        return R.id.tv_group;
    }

    @Override
    public int getLayoutId() {
        return R.layout.good_fragment_item_left;
    }


    @Override
    public void onItemClick(LinkagePrimaryViewHolder holder, View view, String title) {

    }

    @Override
    public void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean isSelected, String title) {
        View v_indicator = holder.mLayout.findViewById(R.id.v_indicator);
        TextView tv = (TextView) holder.mGroupTitle;


        // Text color and size are the same in both states; only the weight and backgrounds change.
        tv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        if (isSelected) {
            holder.mLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
            v_indicator.setBackgroundColor(mContext.getResources().getColor(R.color.color_59de4d));
            tv.setTextSize(13);
            tv.setTypeface(null, Typeface.BOLD);
        } else {
            holder.mLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_f0f0f0));
            v_indicator.setBackgroundColor(mContext.getResources().getColor(R.color.color_f0f0f0));
            tv.setTextSize(13);
            tv.setTypeface(null, Typeface.NORMAL);
        }

        tv.setText(title);
        // A selected row scrolls long titles as a marquee; focus is enabled only for the selected
        // row because a TextView marquee runs only while it has focus. Unselected rows cut the
        // title with an ellipsis.
        tv.setEllipsize(isSelected ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        tv.setFocusable(isSelected);
        tv.setFocusableInTouchMode(isSelected);
        tv.setMarqueeRepeatLimit(isSelected ? GoodsListFragment.MARQUEE_REPEAT_LOOP_MODE : GoodsListFragment.MARQUEE_REPEAT_NONE_MODE);
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }
}
