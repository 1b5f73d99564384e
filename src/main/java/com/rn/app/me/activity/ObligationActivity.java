/*
 * Activity that only sets the activity_obligation layout; it extends AppCompatActivity directly
 * rather than BaseActivity.
 */
package com.rn.app.me.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rn.app.R;

public class ObligationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obligation);
    }


}
