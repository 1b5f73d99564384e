/*
 * Screen that only inflates the activity_popup_windows layout on creation, adding nothing beyond
 * what BaseActivity supplies.
 */
package com.rn.app.second.activity;

import android.os.Bundle;

import com.rn.app.R;
import com.rn.app.base.BaseActivity;

/**
 * popup 类
 */
public class PopupWindowsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_windows);
    }
}
