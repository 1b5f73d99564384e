/*
 * Shows the invoice layout with a title bar whose left button closes the activity; it loads no
 * data and has no other handlers.
 */
package com.rn.app.me.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.satsna.titlebar.view.TitleBarView;

public class InvoiceActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        // Binding must follow setContentView, so titleBarView exists before init uses it.
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        init();
    }

    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoiceActivity.this.finish();
            }
        });
    }
}
