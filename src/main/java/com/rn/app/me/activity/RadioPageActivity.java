/*
 * Screen that binds its views, registers itself on the default EventBus and starts
 * LocationService, so each LocationEvent the service posts reaches onReciveLocation on the main
 * thread. The address text starts out empty. onDestroy reverses this setup: it unregisters from
 * the bus and stops the service, then runs the superclass teardown.
 */
package com.rn.app.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.tencentmap.event.LocationEvent;
import com.rn.app.tencentmap.service.LocationService;
import com.tencent.map.geolocation.TencentLocation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RadioPageActivity extends BaseActivity {

    @BindView(R.id.ll_dw)
    RelativeLayout ll_dw;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_page);
        initSystemBar(R.color.color_e62424, false);
        ButterKnife.bind(this);

        // Registering before the service starts lets events posted as soon as it runs reach this
        // subscriber. The matching unregister in onDestroy keeps the bus from holding on to a
        // finished activity.
        EventBus.getDefault().register(this);
        startService(new Intent(this, LocationService.class));

        tv_address.setText("");

        ll_dw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    public void init()
    {

    }



    @Subscribe(threadMode = ThreadMode.MAIN)//不能少，否则app会崩溃
    public void onReciveLocation(LocationEvent e){

        TencentLocation tencentLocation = e.getTencentLocation();
        String street = tencentLocation.getStreet();
        String name = tencentLocation.getName();
        double latitude = tencentLocation.getLatitude();
        double longitude = tencentLocation.getLongitude();

    }



    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);//反注册EventBus
        stopService(new Intent(this, LocationService.class));
        super.onDestroy();
    }
}
