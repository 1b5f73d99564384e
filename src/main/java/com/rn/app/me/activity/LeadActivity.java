/*
 * Shows the guide screen; tapping its tv_experience view opens MainActivity.
 */
package com.rn.app.me.activity;

import android.os.Bundle;
import android.view.View;

import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.home.activity.MainActivity;

/**
 * 引导页：首次启动时由启动页打开（isFirstRun 已由启动页写为 false），点击进入首页
 */
public class LeadActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead);
        findViewById(R.id.tv_experience).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MainActivity.class);
                // Finishing right after the start keeps the guide out of the back stack, so Back
                // from the home screen does not return here.
                finish();
            }
        });
    }
}
