/*
 * Exercises the personal details screen and the screens it starts: picking or taking a head
 * picture, editing the nickname, phone and gender, and binding a phone after a third-party login.
 * Tests log in, open PersonalDetailsActivity through openDetails, and use follow to turn each
 * started intent into a real activity. Changes are checked in the UI after a pause and resume, and
 * for the picture by downloading the stored avatar and comparing its bytes. The gallery and crop
 * results are fed in through two static fields, which noPicture clears after every test.
 */
package com.rn.app.me;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.rn.app.AppTest;
import com.rn.app.R;
import com.rn.app.home.activity.MainActivity;
import com.rn.app.me.activity.LoginActivity;
import com.rn.app.me.activity.MobileNoActivity;
import com.rn.app.me.activity.NicknameActivity;
import com.rn.app.me.activity.PersonalDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;
import com.umeng.socialize.UMShareAPI;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.rn.app.me.MeTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    private ActivityController<PersonalDetailsActivity> controller;
    private PersonalDetailsActivity details;

    @After
    public void noPicture() {
        // Both fields are static, so a picture set by one test would otherwise be handed to the
        // next test's album or camera tap.
        RxGalleryFinalApi.imagePath = null;
        SimpleRxGalleryFinal.cropUri = null;
    }

    /** Logs in and opens the personal details as the Me tab's head picture does. */
    private void openDetails(String phone) {
        login(phone);
        // The controller is kept so tests can pause and resume the screen to make it reload.
        controller = Robolectric.buildActivity(PersonalDetailsActivity.class).setup();
        details = controller.get();
        // Waiting until tv_chained shows the logged-in phone ensures the user info has loaded
        // before any assertion.
        await(() -> phone.equals(text(R.id.tv_chained)));
    }

    private String text(int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    private <T extends android.app.Activity> T follow(Class<T> screen) {
        // This fails if the last tap started a different screen or none at all; the target is then
        // built from that very intent, so its extras reach it.
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static File picture() throws Exception {
        // A temp file, deleted on exit, holding a short fixed byte sequence whose only use is to
        // be compared byte for byte after the upload.
        File file = File.createTempFile("head", ".jpg");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        return file;
    }

    private static byte[] avatar() throws Exception {
        // The avatar URL comes from the server's user info, so this reads what was stored, not
        // what the screen shows.
        String url = api("getUserInfo").getJSONObject("data").getString("userPicture");
        // try-with-resources closes the response, and the body bytes are read before that happens.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    @Test
    public void avatarFromGalleryIsUploaded() throws Exception {
        openDetails("13900000201");
        tap(details.findViewById(R.id.ll_head));
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose.isShowing());
        File file = picture();
        // Set before the album tap, so the album choice answers with this file.
        RxGalleryFinalApi.imagePath = file.getPath();
        tap(choose.findViewById(R.id.tv_photo_album));
        // Choosing the album closes the chooser before the upload starts.
        assertFalse(choose.isShowing());
        await(() -> "上传成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The downloaded avatar must match the file byte for byte.
        assertArrayEquals(Files.readAllBytes(file.toPath()), avatar());
    }

    @Test
    public void nicknamePhoneAndGenderAreChanged() {
        openDetails("13900000202");
        assertEquals("用户0202", text(R.id.tv_nickname));
        assertEquals("男", text(R.id.tv_gender));

        tap(details.findViewById(R.id.ll_nickname));
        NicknameActivity nickname = follow(NicknameActivity.class);
        assertEquals("用户0202", ((EditText) nickname.findViewById(R.id.et_nickname)).getText().toString());
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText("小 明&1");
        // The space and the & check that the nickname survives the request unchanged, which the
        // reload at the end confirms.
        MeTest.tapRight(nickname);
        await(() -> nickname.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        tap(details.findViewById(R.id.ll_mobile_no));
        MobileNoActivity mobile = follow(MobileNoActivity.class);
        ((EditText) mobile.findViewById(R.id.et_mobile_no)).setText("13900000292");
        MeTest.tapRight(mobile);
        await(() -> mobile.isFinishing());

        // Gender: roll the picker from 男 up to 女 and confirm.
        tap(details.findViewById(R.id.ll_gender));
        // The gender change happens in a dialog on the details screen itself, with no new
        // activity.
        Dialog gender = ShadowDialog.getLatestDialog();
        android.view.View picker = gender.findViewById(R.id.pvPickView);
        // A press at y 0, a move to y 400 and a release together drag the picker 400 px down,
        // which the test expects to land on 女.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 400, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, 400, 0));
        tap(gender.findViewById(R.id.tv_sexdialog_sure));
        await(() -> "设置成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("女", text(R.id.tv_gender));

        // Coming back to the screen reloads what the server now holds, and so does the Me tab.
        controller.pause().resume();
        // Pause and resume make the screen reload from the server, so these values show they were
        // stored and not just displayed.
        await(() -> "小 明&1".equals(text(R.id.tv_nickname)));
        assertEquals("13900000292", text(R.id.tv_mobile));
        assertEquals("女", text(R.id.tv_gender));
        // A new main screen reads the nickname from the server as well.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_fourth));
        TextView name = main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView().findViewById(R.id.tv_name);
        await(() -> "小 明&1".equals(name.getText().toString()));
    }

    @Test
    public void formsAndCameraRefuse() throws Exception {
        openDetails("13900000203");
        tap(details.findViewById(R.id.ll_nickname));
        NicknameActivity nickname = follow(NicknameActivity.class);
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText("");
        MeTest.tapRight(nickname);
        // An empty nickname is refused on the screen with a toast, and the screen stays open.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(nickname.isFinishing());

        tap(details.findViewById(R.id.ll_mobile_no));
        MobileNoActivity mobile = follow(MobileNoActivity.class);
        EditText phone = mobile.findViewById(R.id.et_mobile_no);
        phone.setText("");
        MeTest.tapRight(mobile);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        phone.setText("1390000029");
        MeTest.tapRight(mobile);
        // Ten digits are refused on the screen with this toast.
        assertEquals("输入了正确的手机号", ShadowToast.getTextOfLatestToast());
        // Eleven characters pass here; the server refuses what is not a number.
        phone.setText("1390000abcd");
        MeTest.tapRight(mobile);
        await(() -> "手机号格式不正确".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(mobile.isFinishing());

        // The camera needs its permissions before it opens; a cancelled crop uploads nothing.
        tap(details.findViewById(R.id.ll_head));
        Dialog choose = ShadowDialog.getLatestDialog();
        tap(choose.findViewById(R.id.photograph));
        // The camera permission is checked first and read and write storage second, and each
        // missing permission gives its own toast.
        assertEquals("未授予拍照权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(choose.findViewById(R.id.photograph));
        assertEquals("未授予读写权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        byte[] before = avatar();
        tap(choose.findViewById(R.id.photograph));
        // With both permissions granted but no crop result, the tap uploads nothing, so the avatar
        // stays the same.
        assertArrayEquals(before, avatar());
        File file = picture();
        // Once cropUri is set, the camera tap answers this file as the cropped picture and uploads
        // it.
        SimpleRxGalleryFinal.cropUri = Uri.fromFile(file);
        tap(choose.findViewById(R.id.photograph));
        await(() -> "上传成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertArrayEquals(Files.readAllBytes(file.toPath()), avatar());
    }

    @Test
    public void phoneIsBoundWhenThereIsNone() {
        // A WeChat account that left the phone screen unanswered has no phone.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        // cb is checked before the login tap, and the profile below is what that tap receives.
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "open-wx-2");
        profile.put("unionid", "union-wx-2");
        profile.put("name", "微信用户2");
        profile.put("iconurl", "https://wx.example/head2.png");
        // setNextAuthComplete makes the next authorisation answer this profile, so tapping iv_wx
        // logs in with it.
        UMShareAPI.setNextAuthComplete(profile);
        tap(login.findViewById(R.id.iv_wx));
        await(() -> login.isFinishing());

        // There is no login() call here; the account is the one the login screen has just signed
        // in.
        controller = Robolectric.buildActivity(PersonalDetailsActivity.class).setup();
        details = controller.get();
        await(() -> "微信用户2".equals(text(R.id.tv_nickname)));
        // With no phone, the mobile row shows 去设置 and the binding row opens an empty phone form.
        assertEquals("去设置", text(R.id.tv_mobile));
        tap(details.findViewById(R.id.ll_binding));
        MobileNoActivity mobile = follow(MobileNoActivity.class);
        EditText phone = mobile.findViewById(R.id.et_mobile_no);
        assertEquals("", phone.getText().toString());
        phone.setText("13900000204");
        MeTest.tapRight(mobile);
        await(() -> mobile.isFinishing());
        // The resume reloads the screen from the server, which then shows the bound phone.
        controller.pause().resume();
        await(() -> "13900000204".equals(text(R.id.tv_mobile)));
    }
}
