// Stand-in for Linkage-RecyclerView's LinkageSecondaryHeaderViewHolder (not served): holder of a secondary-list group header row.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

public class LinkageSecondaryHeaderViewHolder extends BaseViewHolder {

    public LinkageSecondaryHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
