/*
 * Splash screen: shows an image, counts down on the skip button, then opens the guide screen on
 * the first run or the main screen otherwise. A Timer thread posts message 200 each second to a
 * Handler on the main thread, which updates the label and navigates once the count passes zero.
 * Tapping the button does the same navigation at once. isFirstRun in sp is set to false before the
 * guide opens, so only the first launch sees the guide. The location service starts only when all
 * three permissions are already granted; none are requested here.
 */
package com.rn.app.me.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.rn.app.R;
import com.rn.app.base.AppStatusConstant;
import com.rn.app.base.AppStatusManager;
import com.rn.app.base.BaseActivity;
import com.rn.app.home.activity.MainActivity;
import com.rn.app.tencentmap.service.LocationService;

import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 启动页，倒数跳过
 */
public class HelloActivity extends BaseActivity {

    @BindView(R.id.riv_icon)
    ImageView riv_icon;
    @BindView(R.id.go)
    Button go;
    /**
     * Seconds left to show; set to 4 in onCreate and decremented by the handler.
     */
    private int countdown;
    /**
     * Set to null once navigation happens, which is why onDestroy checks it for null.
     */
    private Timer timer;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick shows countdown and then decrements it. From 4 the labels read 4, 3, 2, 1,
            // 0, and the fifth tick, about four seconds in, drops countdown to -1 and navigates.
            if (msg.what == 200) {
                go.setText(countdown + " 跳过");
                countdown--;
                if (countdown < 0) {
                    // The flag defaults to true when the key is missing, so a fresh install takes
                    // the guide branch. commit writes the flag before the next screen starts.
                    if (sp.getBoolean("isFirstRun", true)) {
                        sp.edit().putBoolean("isFirstRun", false).commit();
                        Intent intent = new Intent(HelloActivity.this, LeadActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(HelloActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                    timer.cancel();
                    timer = null;
                    finish();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
        // The fullscreen flag is set before setContentView; this step, the app-status call and the
        // permission check all run ahead of super.onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // This only checks the permissions. If any of the three is missing, the service is not
        // started and no prompt appears here.
        if (EasyPermissions.hasPermissions(getApplicationContext(), perms)) {
            startService(new Intent(HelloActivity.this, LocationService.class));
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hello);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).transparentStatusBar().init();
        riv_icon = findViewById(R.id.riv_icon);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this).load(R.drawable.icon_hello).apply(options).into(riv_icon);

        countdown = 4;
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(200);
            }
        };
        // The first tick comes after 1 ms and then every 1000 ms. run() executes on the Timer's
        // own thread, so it only posts to the handler, which touches the views on the main thread.
        timer.schedule(timerTask, 1, 1000);

        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is stopped first, so no further ticks are scheduled.
                timer.cancel();
                if (sp.getBoolean("isFirstRun", true)) {
                    sp.edit().putBoolean("isFirstRun", false).commit();
                    Intent intent = new Intent(HelloActivity.this, LeadActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HelloActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                timer.cancel();
                timer = null;
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Leaving the screen (e.g. with back) stops the countdown, so no later tick opens the next
        // screen.
        if (timer != null) {
            timer.cancel();
        }
        // This also drops ticks already queued on the handler, which cancelling the timer alone
        // would not remove.
        handler.removeMessages(200);
        super.onDestroy();
    }

    public void test() {

    }
}
