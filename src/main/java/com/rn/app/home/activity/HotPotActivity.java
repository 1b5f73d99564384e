/*
 * Shows a web page inside a native screen once the device location is known. onCreate binds views,
 * starts LocationService and subscribes to EventBus. A LocationEvent stores latitude and
 * longitude, builds the AgentWeb view with them and the user token in the query, then stops the
 * service. The page's title replaces the header text, and the page can call a Java object named
 * android. A HotPotActivityWebEvent opens MainActivity and closes this screen.
 */
package com.rn.app.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.event.HotPotActivityWebEvent;
import com.rn.app.manager.UserManager;
import com.rn.app.tencentmap.event.LocationEvent;
import com.rn.app.tencentmap.service.LocationService;
import com.rn.app.web.AndroidInterface_HotPotActivity;
import com.satsna.utils.utils.LogUtil;
import com.tencent.map.geolocation.TencentLocation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotPotActivity extends BaseActivity {


    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.web)
    LinearLayout web;
    private AgentWeb mAgentWeb;

    /**
     * Holds the last non-empty title the page reported, kept in step with tv_title.
     */
    private String newTitle ;

    /**
     * These stay 0.0 until a LocationEvent arrives, and init is called only from that handler, so
     * the URL carries the received coordinates.
     */
    double lat;
    double lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_pot);
        initSystemBar(R.color.color_ffffff, true);
        // Binding fills img_left, tv_title and web, which init dereferences once the location
        // arrives.
        ButterKnife.bind(this);
        startService(new Intent(this, LocationService.class));
        // Both @Subscribe handlers below run only while registered; onDestroy undoes this.
        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciveLocation(LocationEvent event) {
        TencentLocation tencentLocation = event.getTencentLocation();
        lat = tencentLocation.getLatitude();
        lng = tencentLocation.getLongitude();
        init();
        // Stopping the service here ends location updates after this event.
        stopService(new Intent(this, LocationService.class));
    }
    public void init(  ) {
        img_left.setOnClickListener(view -> finish());

        WebChromeClient mWebChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!TextUtils.isEmpty(title)) {
                    newTitle = title;
                    tv_title.setText(title);
                }
                super.onReceivedTitle(view, title);
            }
        };
        // An index of -1 appends the web view to the web container, and -1, -1 layout params make
        // it fill the container in both directions.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(web, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb()
                .ready()
                .go("https://app.example/h5/hotpot.html?token=" + UserManager.getInstance().getToken() +
                        "&lat="+lat+"&lng="+lng
                        );

        // The logged URL leaves out the token that the loaded URL carries.
        LogUtil.e(tag, "======火锅地址Url=======" + "https://app.example/h5/hotpot.html?lat="+lat+"&lng="+lng);

        mAgentWeb.getJsInterfaceHolder().addJavaObject("android",new AndroidInterface_HotPotActivity(mAgentWeb,context));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotPotActivityWebEvent(HotPotActivityWebEvent mHotPotActivityWebEvent){
        Intent mIntent = new Intent(this, MainActivity.class);
        // MainActivity receives code 22 as an extra, and this screen then finishes.
        mIntent.putExtra("code" , 22);
        startActivity(mIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Also stops the service when no location ever arrived.
        stopService(new Intent(this, LocationService.class));
        super.onDestroy();
    }
}
