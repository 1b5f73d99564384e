/*
 * Adds nothing to LocationMapActivityAdapter, so its rows, layout and check mark behave exactly
 * the same.
 */
package com.rn.app.tencentmap.adapter;

import android.content.Context;

/**
 * Lists the place-search hits in ShippingActivity, with the rows of LocationMapActivityAdapter.
 */
public class ShippingMapAdapter extends LocationMapActivityAdapter {
    public ShippingMapAdapter(Context context) {
        super(context);
    }
}
