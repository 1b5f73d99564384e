/*
 * Shows a title bar whose left button closes the screen; onCreate sets the layout and status bar
 * color, binds views, then wires the button.
 */
package com.rn.app.home.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.view.TitleBarView;

/*
*我的积分明细
* */
public class IntegralDetailsActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_details);
        initSystemBar(R.color.color_e64b62,false);
        // Must come before init, because titleBarView is null until binding fills it and init
        // calls a method on it.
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
}
