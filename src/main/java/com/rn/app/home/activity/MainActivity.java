/*
 * Hosts the four bottom tabs, keeps the cart-count badge current, asks for runtime permissions and
 * runs the in-app upgrade check and download. onCreate binds the views, starts LocationService,
 * builds or restores the four fragments, requests the cart count, registers for EventBus events,
 * builds the upgrade dialogs and sets up a two-page ViewPager2 of home-tab icons. Each tab tap
 * swaps the fragment through switchFragment, recolors the bar through changeBottomColor and sets
 * the status-bar font shade. The version check stores a download path that downloadData later
 * fetches; the downloaded APK's signer is verified before it goes to the system installer. The
 * three network callbacks are built on first use and reused by every later request.
 */
package com.rn.app.home.activity;

import android.Manifest;
import android.animation.Animator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.config.ConfigInfo;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.event.CheckVersionEvent;
import com.rn.app.event.ExitAppEvent;
import com.rn.app.event.RefreshTvGrossEvent;
import com.rn.app.home.adapter.ViewPager2HomeAdapter;
import com.rn.app.home.bean.ViewPage2Info;
import com.rn.app.home.fragment.HomeFragment;
import com.rn.app.manager.UserManager;
import com.rn.app.me.activity.HelloActivity;
import com.rn.app.me.fragment.MeFragment;
import com.rn.app.second.fragment.SecondFragment;
import com.rn.app.tencentmap.service.LocationService;
import com.rn.app.third.fragment.ThirdFragment;
import com.rn.app.view.MyPagerHelper;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;

import java.io.File;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import pub.devrel.easypermissions.EasyPermissions;

@RuntimePermissions
public class MainActivity extends BaseActivity {
    /**
     * Home tab label. Besides its color, it toggles between "Top" and "首页", and onClick reads that
     * text to decide whether to scroll the home list back up.
     */
    @BindView(R.id.tv_first)
    TextView tv_first;
    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    @BindView(R.id.tv_coupons)
    TextView tv_coupons;
    @BindView(R.id.ll_coupons)
    LinearLayout ll_coupons;
    @BindView(R.id.tv_orders)
    TextView tv_orders;
    @BindView(R.id.ll_orders)
    RelativeLayout ll_orders;
    @BindView(R.id.tv_fourth)
    TextView tv_fourth;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    @BindView(R.id.iv_first)
    ImageView iv_first;
    @BindView(R.id.iv_coupons)
    ImageView iv_coupons;
    @BindView(R.id.iv_orders)
    ImageView iv_orders;
    @BindView(R.id.iv_fourth)
    ImageView iv_fourth;
    /**
     * Cart-count badge. getData hides it when the count is zero and shows the number otherwise,
     * and getTv_gross hands it to other classes.
     */
    @BindView(R.id.tv_gross)
    TextView tv_gross;
    /**
     * Filled in init, but fragments are swapped by passing the R.id.content id to switchFragment,
     * not through this field.
     */
    private FrameLayout content;
    /**
     * The four tab fragments. initFragment fills them, and every tab switch re-creates one if it
     * is still null, so later calls on it always have an instance.
     */
    private HomeFragment homeFragment;
    private ThirdFragment thirdFragment;
    private MeFragment meFragment;
    private SecondFragment secondFragment;
    FragmentManager fragmentManager;
    /**
     * Time in ms of the last back press that showed the exit toast. Starting at 0 makes the first
     * press always count as more than 2000 ms after the previous one.
     */
    private long firstTime = 0;
    /**
     * Cart-count callback, built on the first getData call and reused after that.
     */
    StringCallback totalCallBack;
    private MaterialDialog failDialog;
    /**
     * Two-page pager with swiping turned off. Only switchViewPager and test move it, each with a
     * 300 ms animation through MyPagerHelper.
     */
    @BindView(R.id.vp_home)
    ViewPager2 vp_home;
    // 1: 切换动画进行中, 2: 切换动画已结束
    private static int animStatus = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before any code that touches the @BindView fields, such as
        // initViewPager using vp_home.
        ButterKnife.bind(this);
        // Runs on every creation of the activity. Calling startService on a service that is
        // already running only delivers another start request.
        Intent intent = new Intent(this, LocationService.class);
        startService(intent);
        init();
        initFragment(savedInstanceState);
        getData();
        // Paired with the unregister in onDestroy. From here on the three @Subscribe methods
        // receive their events on the main thread.
        EventBus.getDefault().register(this);
        initDialog();
        // Installs the animation listener that moves animStatus between 1 and 2, which
        // switchViewPager checks before moving the pager.
        initViewPager();
    }

    /**
     * Toggles the pager between page 0 and page 1 with a 300 ms animation. It skips the animStatus
     * guard and the label change that switchViewPager applies.
     */
    public void test(View view) {
        if (vp_home.getCurrentItem() == 0) {
            MyPagerHelper.setCurrentItem(vp_home, 1, 300);
        } else {
            MyPagerHelper.setCurrentItem(vp_home, 0, 300);
        }
    }

    /**
     * Puts the home icon on page 0 and the back-to-top icon on page 1, and disables swiping so
     * only code moves the page. It also registers the MyPagerHelper listener that records whether
     * a page animation is running.
     */
    public void initViewPager() {
        ViewPager2HomeAdapter viewPager2Adapter = new ViewPager2HomeAdapter(context);
        viewPager2Adapter.addData(new ViewPage2Info(R.mipmap.icon_home_page));
        viewPager2Adapter.addData(new ViewPage2Info(R.mipmap.icon_back_top));
        vp_home.setAdapter(viewPager2Adapter);
        vp_home.setUserInputEnabled(false);
        MyPagerHelper.setCustomerListener(new MyPagerHelper.CustomerAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animStatus = 1;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animStatus = 2;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Moves the pager toward position and relabels the home tab. The call is dropped while an
     * animation runs or when the pager is already on position. Otherwise it toggles between the
     * two pages instead of jumping to position, which with two pages lands on the same page.
     * Example: on page 0 with position 1, both guards pass, the pager animates to page 1 over 300
     * ms and the label becomes "Top"; a second call with 1 returns at the second guard.
     */
    public void switchViewPager(int position) {
//        判断动画状态，如果在滚动状态，则返回
        if (animStatus != 2) return;
        if (vp_home.getCurrentItem() == position) return;
        if (vp_home.getCurrentItem() == 0) {
            MyPagerHelper.setCurrentItem(vp_home, 1, 300);
            tv_first.setText("Top");
        } else {
            MyPagerHelper.setCurrentItem(vp_home, 0, 300);
            tv_first.setText("首页");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra yields -1, which matches neither branch below.
        int position = intent.getIntExtra("code", -1);
        // Opens the ll_orders tab the same way a tap on it in onClick does: the fragment is
        // created if needed, shown, highlighted and refreshed, and the status-bar text is set
        // dark.
        if (position == 22) {// 22:跳转到订单
            if (thirdFragment == null) {
                thirdFragment = new ThirdFragment();
            }
            switchFragment(R.id.content, thirdFragment);
            changeBottomColor(ll_orders);
            thirdFragment.getData();
            ImmersionBar.with(this) //状态栏字体是深色，不写默认为亮色
                    .statusBarDarkFont(true).transparentStatusBar().init();
        }
        // With the default of 6, an intent that lacks the extra never triggers protectApp; only 9
        // does. This check runs independently of the code-22 branch above.
        if (intent.getIntExtra("key_home_action", 6) == 9) {
            protectApp();
        }
    }


    /**
     * Overrides the BaseActivity hook: opens HelloActivity and finishes this activity.
     */
    @Override
    protected void protectApp() {
        startActivity(HelloActivity.class);
        finish();
    }

    /**
     * Any RefreshTvGrossEvent re-posts the cart-count request, so the badge is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTvGrossEvent(RefreshTvGrossEvent refreshTvGrossEvent) {
        getData();
    }

    /**
     * Ends the process through exitApp.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitAppEvent(ExitAppEvent exitAppEvent) {
        exitApp();
    }

    /**
     * Starts the version check from outside this class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckVersionEvent(CheckVersionEvent checkVersionEvent) {
        getVersion();
    }

    private void init() {
        content = findViewById(R.id.content);
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * With no saved state, or without a true isMainActivityDestroy flag, four new fragments are
     * made. Otherwise the fragments the FragmentManager restored under the tags flag1 to flag4 are
     * looked up and removed, each in its own commit. The removed instances stay in the fields and
     * are reused by later tab switches. Either way the home fragment is shown with light
     * status-bar text.
     */
    private void initFragment(Bundle savedInstanceState) {
        if (savedInstanceState == null || savedInstanceState.getBoolean("isMainActivityDestroy", false) == false) {
            homeFragment = new HomeFragment();
            meFragment = new MeFragment();
            secondFragment = new SecondFragment();
            thirdFragment = new ThirdFragment();
        } else {
            homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("flag1");
            secondFragment = (SecondFragment) fragmentManager.findFragmentByTag("flag2");
            thirdFragment = (ThirdFragment) fragmentManager.findFragmentByTag("flag3");
            meFragment = (MeFragment) fragmentManager.findFragmentByTag("flag4");
            fragmentManager.beginTransaction().remove(homeFragment).commit();
            fragmentManager.beginTransaction().remove(secondFragment).commit();
            fragmentManager.beginTransaction().remove(thirdFragment).commit();
            fragmentManager.beginTransaction().remove(meFragment).commit();
        }

        // changeBottomColor is not called here, so the tab bar keeps the state its layout gives it
        // until the first tab change.
        switchFragment(R.id.content, homeFragment);
        //更改状态栏字体颜色
        ImmersionBar.with(this) //状态栏字体是深色，不写默认为亮色
                .statusBarDarkFont(false)
                .transparentStatusBar()
                .init();
    }


    /**
     * Each tab tap makes sure its fragment exists, shows it, recolors the bar and sets the
     * status-bar font: light for ll_first, dark for the other three. The ll_first, ll_orders and
     * ll_fourth taps also call getData on their fragment; ll_coupons shows its fragment without a
     * refresh.
     */
    @OnClick({R.id.ll_first, R.id.ll_coupons, R.id.ll_orders, R.id.ll_fourth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_first:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                // The other tabs reset this label to "首页" in changeBottomColor. So "Top" is seen
                // here only while the home tab is already showing and scrolled, and a tap then
                // scrolls the list up and resets the label.
                if (tv_first.getText().equals("Top")) {
                    tv_first.setText("首页");
                    homeFragment.scrollTop();
                }
                switchFragment(R.id.content, homeFragment);
                // Must run after the null check above, because changeBottomColor reads scroll
                // distances from homeFragment.
                changeBottomColor(ll_first);
                homeFragment.getData();
                //修改状态栏字体颜色为亮色
                ImmersionBar.with(this) //状态栏字体是深色，不写默认为亮色
                        .statusBarDarkFont(false)
                        .transparentStatusBar()
                        .init();

                break;
            case R.id.ll_coupons:
                if (secondFragment == null) {
                    secondFragment = new SecondFragment();
                }
                switchFragment(R.id.content, secondFragment);
                changeBottomColor(ll_coupons);
                //修改状态栏字体颜色为黑色
                ImmersionBar.with(this) //状态栏字体是深色，不写默认为亮色
                        .statusBarDarkFont(true)
                        .transparentStatusBar()
                        .init();
                break;
            case R.id.ll_orders:
                if (thirdFragment == null) {
                    thirdFragment = new ThirdFragment();
                }
                switchFragment(R.id.content, thirdFragment);
                changeBottomColor(ll_orders);
                thirdFragment.getData();
                //修改状态栏字体颜色为黑色
                ImmersionBar.with(this) //状态栏字体是深色，不写默认为亮色
                        .statusBarDarkFont(true)
                        .transparentStatusBar()
                        .init();
                break;
            case R.id.ll_fourth:
                if (meFragment == null) {
                    meFragment = new MeFragment();
                }
                switchFragment(R.id.content, meFragment);
                changeBottomColor(ll_fourth);
                meFragment.getData();
                //修改状态栏字体颜色为黑色
                ImmersionBar.with(this) //状态栏字体是深色，不写默认为亮色
                        .statusBarDarkFont(true)
                        .transparentStatusBar()
                        .init();
                break;
            default:
                break;
        }
    }

    /**
     * Public way for other classes to return to the home tab. Unlike the tap in onClick, it
     * neither scrolls to the top nor calls homeFragment.getData.
     */
    public void swithToHomeFragment() {
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        switchFragment(R.id.content, homeFragment);
        changeBottomColor(ll_first);
        //修改状态栏字体颜色为亮色
        ImmersionBar.with(this) //状态栏字体是深色，不写默认为亮色
                .statusBarDarkFont(false)
                .transparentStatusBar()
                .init();
    }

    /**
     * Shows the ll_coupons tab and passes catId and catName to its fragment. switchFragment is
     * called before the fragment receives the category.
     */
    public void switchToSecondFragment(int catId, String catName) {
        if (secondFragment == null) {
            secondFragment = new SecondFragment();
        }
        switchFragment(R.id.content, secondFragment);
        secondFragment.switchFragmentFromHomeFragment(catId, catName);
        changeBottomColor(ll_coupons);
        //修改状态栏字体颜色为黑色
        ImmersionBar.with(this) //状态栏字体是深色，不写默认为亮色
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .init();
    }

    /**
     * Shows the ll_orders tab without refreshing its fragment or changing the status-bar font,
     * unlike the code-22 path in onNewIntent and the tap in onClick.
     */
    public void swithToFragment() {

        if (thirdFragment == null) {
            thirdFragment = new ThirdFragment();
        }
        switchFragment(R.id.content, thirdFragment);
        changeBottomColor(ll_orders);
    }


    /**
     * Chooses by the tab container's id. The chosen tab gets its filled icon and color_37b721
     * text, and the other three get black icons and color_343434 text. On the home tab the pager
     * replaces the static iv_first icon; on every other tab the reverse holds, and the label
     * resets to "首页". Any other view id changes nothing.
     */
    public void changeBottomColor(View view) {
        switch (view.getId()) {
            case R.id.ll_first:
                iv_first.setImageResource(R.mipmap.icon_home_page);
                iv_first.setVisibility(View.GONE);
                vp_home.setVisibility(View.VISIBLE);
                // homeFragment must be non-null here, and every caller creates it first. Example:
                // with a maximum distance of 600 and a current distance of 800 the label becomes
                // "Top"; at 600 or less it stays "首页", since the test is strictly greater.
                int maxDistance = homeFragment.getMaxDistance();
                if (homeFragment.getmDistance() > maxDistance) {
                    tv_first.setText("Top");
                } else {
                    tv_first.setText("首页");
                }
                iv_coupons.setImageResource(R.mipmap.icon_classify_page_black);
                iv_orders.setImageResource(R.mipmap.icon_cart_page_black);
                iv_fourth.setImageResource(R.mipmap.icon_my_page_black);
                tv_first.setTextColor(getResources().getColor(R.color.color_37b721));
                tv_coupons.setTextColor(getResources().getColor(R.color.color_343434));
                tv_fourth.setTextColor(getResources().getColor(R.color.color_343434));
                tv_orders.setTextColor(getResources().getColor(R.color.color_343434));
                break;
            case R.id.ll_coupons:
                iv_first.setImageResource(R.mipmap.icon_home_page_black);
                iv_first.setVisibility(View.VISIBLE);
                tv_first.setText("首页");
                vp_home.setVisibility(View.GONE);
                iv_coupons.setImageResource(R.mipmap.icon_classify_page);
                iv_orders.setImageResource(R.mipmap.icon_cart_page_black);
                iv_fourth.setImageResource(R.mipmap.icon_my_page_black);
                tv_coupons.setTextColor(getResources().getColor(R.color.color_37b721));
                tv_first.setTextColor(getResources().getColor(R.color.color_343434));
                tv_fourth.setTextColor(getResources().getColor(R.color.color_343434));
                tv_orders.setTextColor(getResources().getColor(R.color.color_343434));
                break;
            case R.id.ll_orders:
                iv_first.setImageResource(R.mipmap.icon_home_page_black);
                iv_first.setVisibility(View.VISIBLE);
                tv_first.setText("首页");
                vp_home.setVisibility(View.GONE);
                iv_coupons.setImageResource(R.mipmap.icon_classify_page_black);
                iv_orders.setImageResource(R.mipmap.icon_cart_page);
                iv_fourth.setImageResource(R.mipmap.icon_my_page_black);
                tv_orders.setTextColor(getResources().getColor(R.color.color_37b721));
                tv_coupons.setTextColor(getResources().getColor(R.color.color_343434));
                tv_first.setTextColor(getResources().getColor(R.color.color_343434));
                tv_fourth.setTextColor(getResources().getColor(R.color.color_343434));
                break;
            case R.id.ll_fourth:
                iv_first.setImageResource(R.mipmap.icon_home_page_black);
                iv_first.setVisibility(View.VISIBLE);
                tv_first.setText("首页");
                vp_home.setVisibility(View.GONE);
                iv_coupons.setImageResource(R.mipmap.icon_classify_page_black);
                iv_orders.setImageResource(R.mipmap.icon_cart_page_black);
                iv_fourth.setImageResource(R.mipmap.icon_my_page);
                tv_fourth.setTextColor(getResources().getColor(R.color.color_37b721));
                tv_first.setTextColor(getResources().getColor(R.color.color_343434));
                tv_coupons.setTextColor(getResources().getColor(R.color.color_343434));
                tv_orders.setTextColor(getResources().getColor(R.color.color_343434));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the activity starts, the permission request is posted 500 ms later on
        // ll_first's handler, so it runs after onStart has returned. When all four permissions are
        // already held, the generated dispatcher calls onRequestPermissions directly.
        ll_first.postDelayed(new Runnable() {
            @Override
            public void run() {

                MainActivityPermissionsDispatcher.onRequestPermissionsWithPermissionCheck(MainActivity.this);
            }
        }, 500);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher. It then calls onRequestPermissions,
        // OnPermissionDenied or OnNeverAskAgain, depending on the grant results.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Runs only once all four permissions are granted; it just logs.
     */
    @NeedsPermission(
            {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE}
    )
    public void onRequestPermissions() {
        LogUtil.e(tag, "授权成功");
    }

    /**
     * Called by the dispatcher when Android says a rationale should be shown. The request stays
     * pending until the dialog calls proceed or cancel on it.
     */
    @OnShowRationale(
            {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE}
    )
    void showRationaleForPermission(final PermissionRequest request) {
        showRationaleDialog(request);
    }

    /**
     * Runs when at least one of the four is denied. The dialog only informs the user and dismisses
     * itself.
     */
    @OnPermissionDenied(
            {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE}
    )
    void OnPermissionDenied() {
        new MaterialDialog.Builder(context).title(
                R.string.permission_denied_title)
                .content(R.string.permission_denied_content).positiveText("确定").onPositive(
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Runs when a permission was denied with do-not-ask-again, so the system prompt will not
     * appear again on later requests.
     */
    @OnNeverAskAgain(
            {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE}
    )
    void OnNeverAskAgain() {
        new MaterialDialog.Builder(context).title(
                R.string.permission_denied_never_ask_title)
                .content(R.string.permission_never_ask_content)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * autoDismiss(false) and cancelable(false) leave the two buttons as the only way out, so the
     * pending request is always either proceeded or cancelled. Agreeing shows the system prompt
     * again, and refusing leads the dispatcher to OnPermissionDenied.
     */
    public void showRationaleDialog(final PermissionRequest request) {
        new MaterialDialog.Builder(context).title(R.string.permission_request_title)
                .content(R.string.permission_request_content)
                .autoDismiss(false).cancelable(false)
                .positiveText("同意")
                .negativeText("拒绝")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (DialogAction.POSITIVE == which) {
                            dialog.dismiss();
                            request.proceed();
                        } else {
                            dialog.dismiss();
                            request.cancel();
                        }
                    }
                }).show();
    }

    /**
     * Back needs two releases within 2000 ms to finish the activity. Example: a release at time T
     * with firstTime 0 differs by more than 2000, so the toast shows, firstTime becomes T and the
     * key is consumed. A second release at T+1500 differs by 1500, so finish runs and the key also
     * goes to super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                    return true;
                } else {
                    finish();
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Posts the user id to the cart-count endpoint and updates tv_gross from the integer in the
     * response's data field. The callback is built on the first call and then reused, and each
     * request is tagged with this activity.
     */
    public void getData() {
        // 底部购物车数量红点
        if (totalCallBack == null) {
            totalCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When the inherited onResult check returns true, the badge is left as it was.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // fastjson's getIntValue gives 0 when data is absent, which hides the badge; a
                    // count of 5 shows "5".
                    int cartCount = jsonObject.getIntValue("data");
                    if (cartCount == 0) {
                        tv_gross.setVisibility(View.GONE);
                    } else {
                        tv_gross.setText(cartCount + "");
                        tv_gross.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // The id travels in the query string even though the request is sent as a POST.
        int userid = UserManager.getInstance().getUserId();
        OkGo.<String>post(ServerApiConfig.cartCount + "?userid=" + userid)
                .tag(this)
                .execute(totalCallBack);
    }

    /**
     * Gives other classes direct access to the badge view.
     */
    public TextView getTv_gross() {
        return tv_gross;
    }

    @Override
    protected void onDestroy() {
        // Balances the register in onCreate, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //////////////版本升级//////////
    private StringCallback stringCallback;

    /**
     * Deletes any earlier app.apk in DOWNLOAD_PATH, then posts to the version endpoint. The
     * response decides whether to do nothing, show the one-time upgrade prompt or start a forced
     * download. Also reached from failDialog's retry button and from CheckVersionEvent.
     */
    public void getVersion() {
        //先判断是否有旧版安装包，如果有则删除
        //app 文件路径
        File file = new File(ConfigInfo.DOWNLOAD_PATH, "app.apk");
        if (file.exists()) {
            file.delete();
        }
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    String resp = response.body();
                    LogUtil.e(tag, "========版本升级resp==============" + resp);
                    JSONObject js = JSON.parseObject(resp);
                    if (js == null) return;
                    // Stays 1 if the installed package info cannot be read, so any server
                    // versionCode above 1 still counts as newer.
                    int currentCode = 1;
                    // 当前版本
                    try {
                        currentCode = context.getPackageManager()
                                .getPackageInfo(context.getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtil.e("enter catch", e.getMessage());
                        e.printStackTrace();
                    }
                    JSONObject data = js.getJSONObject("data");
                    if (data == null) return;
                    String versionName = data.getString("versionName");
                    // The version text is filled before the stopUpgrade check, so the dialog view
                    // holds it even when no prompt follows.
                    tv_version_of.setText("发现新版本 V" + versionName);
                    int stopUpgrade = data.getIntValue("stopUpgrade");
                    // A stopUpgrade of 0, or a missing field, which getIntValue reads as 0, ends
                    // the check here.
                    if (stopUpgrade == 0) {
                        LogUtil.e(tag, "停止更新");
                        return;
                    }
                    String updateMessage = data.getString("updateMessage");
                    if (!StringUtil.isEmpty(updateMessage)) {
                        tv_explain.setText(updateMessage);
                    }
                    // loadPath is stored before the version comparison, and downloadData reads it
                    // later. A download therefore needs a prior response that carried
                    // downloadPath.
                    loadPath = data.getString("downloadPath");
                    int versionCode = data.getIntValue("versionCode");
                    // Example: installed versionCode 12, server 13 with forceUpgrade 1 and no
                    // version_13 flag. The prompt shows and version_13 is stored as true, so later
                    // checks for 13 stay silent. A server versionCode of 12 does nothing.
                    if (versionCode > currentCode) {
                        int forceUpgrade = data.getIntValue("forceUpgrade");
                        // A missing forceUpgrade also reads as 0 and takes this branch: the prompt
                        // is skipped, and the progress dialog opens with the download starting at
                        // once.
                        if (forceUpgrade == 0) {
                            //强制升级
                            dialogDownload.show();
                            downloadData();
                        } else {
                            //不强制升级，每个版本只提示一次
                            if (!sp.getBoolean("version_" + versionCode, false)) {
                                upgradeAppDialog.show();
                                sp.edit().putBoolean("version_" + versionCode, true).commit();
                            }
                        }
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    LogUtil.e(context, "enter onFailure");
                    super.onError(response);
                }
            };
        }
        LogUtil.e(tag, "=========版本升级url=========" + ServerApiConfig.BASE + "androidVersion/getAndroidVersion?sign=0");
        OkGo.<String>post(ServerApiConfig.BASE + "androidVersion/getAndroidVersion?sign=0")
                .tag(this)
                .execute(stringCallback);
    }

    /**
     * Built once in initDialog. Shows download progress from 0 to 100 and stays up until code
     * dismisses it.
     */
    private MaterialDialog dialogDownload;
    /**
     * Views inside the upgrade prompt layout, filled by getVersion from the server response.
     */
    TextView tv_version_of;
    private TextView tv_explain;
    private Dialog upgradeAppDialog;
    /**
     * Download URL from the last version response; null until such a response arrives.
     */
    String loadPath;

    /**
     * Builds the custom upgrade prompt and the two MaterialDialogs used by the download. It must
     * run before getVersion or downloadData, because their callbacks use these fields directly.
     */
    private void initDialog() {
        DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the first back press, the one with repeat count 0, so the download and
                // failure dialogs cannot be backed out of. Key repeats fall through to the default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        };
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses the prompt. Upgrade swaps the prompt for the progress
                // dialog and starts the download.
                switch (v.getId()) {
                    case R.id.img_cancle:
                        upgradeAppDialog.dismiss();
                        break;
                    case R.id.bt_upgrade:
                        upgradeAppDialog.dismiss();
                        dialogDownload.show();
                        downloadData();
                        break;
                }
            }
        };
        View root = getLayoutInflater().inflate(R.layout.layout_dialog_upgrade_app, null);
        root.findViewById(R.id.img_cancle).setOnClickListener(onClickListener);
        root.findViewById(R.id.bt_upgrade).setOnClickListener(onClickListener);
        tv_version_of = root.findViewById(R.id.tv_version_of);
        tv_explain = root.findViewById(R.id.tv_explain);
        upgradeAppDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        upgradeAppDialog.setContentView(root);
        Window window = upgradeAppDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: on a 1080 px wide screen the prompt width becomes 972, while the height wraps
        // its content.
        int width = ScreenUtils.getScreenWidth();
        lp.width = (int) (width * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // progress(false, 100, true) makes a determinate bar with a maximum of 100 and a visible
        // count. autoDismiss(false) keeps the dialog open when its button is pressed, and the
        // button only shows a toast.
        dialogDownload = new MaterialDialog.Builder(context).title("更新").content("更新中,请稍等...")
                .autoDismiss(false).canceledOnTouchOutside(false)
                .contentGravity(GravityEnum.CENTER)
                .progress(false, 100, true)
                .positiveText("确定")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (which == DialogAction.POSITIVE) {
                            ToastUtils.show("更新中,请稍等");
                        }
                    }
                }).build();

        // Retry calls getVersion again, which deletes any existing app.apk and repeats the whole
        // check. Cancel ends the process through exitApp.
        failDialog = new MaterialDialog.Builder(context).title("失败").content("亲,失败了......")
                .contentGravity(GravityEnum.CENTER)
                .positiveText("重试")
                .negativeText("取消")
                .autoDismiss(false).canceledOnTouchOutside(false)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        if (which == DialogAction.POSITIVE) {
                            getVersion();
                        } else {
                            exitApp();
                        }
                    }
                }).build();

        dialogDownload.setOnKeyListener(onKeyListener);
        failDialog.setOnKeyListener(onKeyListener);
    }

    /**
     * Needs WRITE_EXTERNAL_STORAGE; without it the progress dialog gives way to failDialog and
     * nothing is requested. After a download, the file's signer is checked before the installer is
     * launched, and every failure leads to failDialog.
     */
    public void downloadData() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (!EasyPermissions.hasPermissions(context, permission)) {
            dialogDownload.dismiss();
            failDialog.setContent("下载失败,请授予读写权限");
            failDialog.show();
            return;
        }
        if (fileCallBack == null) {

            // Targets DOWNLOAD_PATH/app.apk, the same file getVersion deletes. Built once and
            // reused by every retry.
            fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH, "app.apk") {

                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                    dialogDownload.setContent("下载中,请稍后...");
                    LogUtil.e(tag, "progress=" + progress);
                    // fraction runs from 0 to 1; 0.427 becomes 42 because the cast truncates.
                    dialogDownload.setProgress((int) (progress.fraction * 100));
                }

                @Override
                public void onError(Response<File> response) {
                    LogUtil.e("下载失败");
                    ToastUtils.show("下载失败");
                    dialogDownload.setContent("下载失败");
                    dialogDownload.dismiss();
                    failDialog.setContent("下载失败...");
                    failDialog.show();
                    super.onError(response);
                }

                @Override
                public void onSuccess(Response<File> response) {
                    File file = response.body();
                    LogUtil.e(tag, "文件大小=" + file.length());
                    // An APK whose package name or signatures differ from the installed app is
                    // deleted and handled like a failed download.
                    if (!hasSameSigner(file)) {
                        file.delete();
                        ToastUtils.show("下载失败");
                        dialogDownload.setContent("下载失败");
                        dialogDownload.dismiss();
                        failDialog.setContent("下载失败...");
                        failDialog.show();
                        return;
                    }
                    ToastUtils.show("下载成功");
                    dialogDownload.setContent("下载成功");
                    dialogDownload.dismiss();
                    Intent intent = new Intent();
                    Uri uri;
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(context, "com.rn.app.fileProvider", file);
                        //Granting Temporary Permissions to a URI
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivity(intent);
                    // The process ends right after the installer is started.
                    exitApp();
                }
            };
        }

        // The download only starts when external storage is mounted. Otherwise a toast is shown
        // and the progress dialog is taken down.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            OkGo.<File>get(loadPath)
                    .tag(this)
                    .execute(fileCallBack);
        } else {
            ToastUtils.show("存储器异常");
            dialogDownload.dismiss();
        }
    }

    /**
     * Created lazily in downloadData; null until the first download.
     */
    FileCallback fileCallBack;

    /**
     * Reads the APK's package info with signatures and compares it with the installed package.
     * Returns false when the archive cannot be parsed or has no signatures, or when the package
     * names differ. It also returns false when the installed info is not found, or when
     * Arrays.equals finds the two signature arrays differ in length, order or content.
     */
    private boolean hasSameSigner(File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return context.getPackageName().equals(archive.packageName)
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Finishes the activity, then ends the process through System.exit and killProcess.
     */
    private void exitApp() {
        LogUtil.e(tag, "exitApp");
        finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
