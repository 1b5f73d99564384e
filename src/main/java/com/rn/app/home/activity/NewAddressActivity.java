/*
 * Shows a title bar whose left button finishes the screen; onCreate sets the layout and status bar
 * color, binds views and then installs that listener.
 */
package com.rn.app.home.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.satsna.titlebar.view.TitleBarView;

public class NewAddressActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);
        initSystemBar(R.color.color_e62424,false);
        ButterKnife.bind(this);
        init();
    }

    public void init(){
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Finishes when given the title bar's id; any other view id falls through the switch with no
     * effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleBarView:
                finish();
                break;
        }
    }
}
