/*
 * Declares a RecyclerView adapter over IntegralDetailsInfo items whose rows are inflated from
 * item_integral_details and wrapped in Myholder.
 */
package com.rn.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseRecyclerViewAdapter;
import com.rn.app.home.bean.IntegralDetailsInfo;

public class IntegralDetailsAdapter extends BaseRecyclerViewAdapter<IntegralDetailsInfo, IntegralDetailsAdapter.Myholder> {

    public IntegralDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The view type i is ignored, so every row gets the same layout.
        View view = inflater.inflate(R.layout.item_integral_details, null);
        Myholder myholder = new Myholder(view);
        return myholder;


    }

    @Override
    protected void BindViewHolder(Myholder holder, int position) {

        // list.get throws IndexOutOfBoundsException for a position outside the inherited list, so
        // that list must match the item count the RecyclerView was given.
        IntegralDetailsInfo detailsInfo = list.get(position);
    }

    public static class Myholder extends RecyclerView.ViewHolder {


        public Myholder(View view) {
            super(view);
            ButterKnife.bind(this,view);


        }
    }
}
