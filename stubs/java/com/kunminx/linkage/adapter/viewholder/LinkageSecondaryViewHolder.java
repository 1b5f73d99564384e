// Stand-in for Linkage-RecyclerView's LinkageSecondaryViewHolder (not served): holder of a secondary-list item row.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

public class LinkageSecondaryViewHolder extends BaseViewHolder {

    public LinkageSecondaryViewHolder(View itemView) {
        super(itemView);
    }
}
