/*
 * Activity that only sets its content to the activity_my_endorsement layout and adds no other
 * behavior.
 */
package com.rn.app.me.activity;

import android.os.Bundle;

import com.rn.app.R;
import com.rn.app.base.BaseActivity;

public class MyEndorsementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_endorsement);
    }

}
