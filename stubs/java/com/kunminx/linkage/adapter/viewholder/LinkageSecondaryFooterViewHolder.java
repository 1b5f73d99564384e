// Stand-in for Linkage-RecyclerView's LinkageSecondaryFooterViewHolder (not served): holder of a secondary-list group footer row.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

public class LinkageSecondaryFooterViewHolder extends BaseViewHolder {

    public LinkageSecondaryFooterViewHolder(View itemView) {
        super(itemView);
    }
}
