/*
 * Entry screen that marks the app status as normal and fades its root layout in over one second.
 * When the fade ends, it opens LeadActivity on the first run or MainActivity afterwards, and
 * finishes itself in both cases. The "isFirstRun" flag in sp defaults to true and is set to false
 * before LeadActivity opens, so later launches go straight to MainActivity. Before the fade, test
 * can jump to the activity class named in ConfigInfo.debugClass.
 */
package com.rn.app.me.activity;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.rn.app.R;
import com.rn.app.base.AppStatusConstant;
import com.rn.app.base.AppStatusManager;
import com.rn.app.base.BaseActivity;
import com.rn.app.config.ConfigInfo;
import com.rn.app.home.activity.MainActivity;
import com.satsna.utils.utils.StringUtil;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the status is already normal when BaseActivity's onCreate
        // runs.
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        initSystemBar(true);

        test();
        init();
    }

    private void init() {
        LinearLayout activity_splash = findViewById(R.id.activity_splash);
        AlphaAnimation fadeIn = new AlphaAnimation(0.1f, 1.0f);
        fadeIn.setDuration(1000);
        activity_splash.startAnimation(fadeIn);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (sp.getBoolean("isFirstRun", true)) {
                    //引导页
                    sp.edit().putBoolean("isFirstRun", false).commit();
                    startActivity(LeadActivity.class);
                    finish();
                } else {

                    startActivity(MainActivity.class);
                    finish();
                }

            }
        });
    }

    public void test() {
        // An empty debugClass means a normal start through the fade.
        if (StringUtil.isEmpty(ConfigInfo.debugClass)) {
            return;
        }
        try {
            Class clazz = Class.forName(ConfigInfo.debugClass);
            startActivity(clazz);
            finish();
        } catch (ClassNotFoundException e) {
        }
    }
}
