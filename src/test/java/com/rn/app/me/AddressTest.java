/*
 * Drives the address screens end to end under Robolectric. Addresses are seeded through api calls,
 * and the list, form and map activities are each started by hand from the intent the previous
 * screen recorded. Results are checked against what the server's address list returns. The helpers
 * lay a RecyclerView out at a fixed size so its rows exist as children, and click idles the main
 * looper so queued work runs before the next step. Each test logs in with its own phone number
 * before seeding anything.
 */
package com.rn.app.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rn.app.AppTest;
import com.rn.app.R;
import com.rn.app.me.activity.DeliveryAddressActivity;
import com.rn.app.me.activity.ShippingAddressActivity;
import com.rn.app.tencentmap.activity.LocationMapActivity;
import com.rn.app.tencentmap.bean.AddressGeoBean;
import com.rn.app.tencentmap.service.LocationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends AppTest {

    /** Saves an address the way the address form sends it. */
    static void saveAddress(String consignee, String mobile, String place, double lat, double lng) throws Exception {
        // addressId=0 is what the new-address form itself sends. The detail part is always the
        // same fixed text, which editFillsFormAndSaves later expects to find in the detail field.
        // Text fields are URL-encoded as UTF-8, while the mobile number and the coordinates go in
        // raw.
        api("insertAddress?addressId=0&consignee=" + URLEncoder.encode(consignee, "UTF-8")
                + "&mobile=" + mobile + "&address=" + URLEncoder.encode("3单元", "UTF-8")
                + "&addressName=" + URLEncoder.encode(place, "UTF-8") + "&lat=" + lat + "&lng=" + lng);
    }

    /**
     * Once a default is set it comes back as element 0, as listSetsDefaultAndDeletes asserts.
     */
    static JSONArray addresses() throws Exception {
        return api("getAddress").getJSONArray("data");
    }

    /** Lays the list out and answers its rows (an XRecyclerView's refresh header left out). */
    static int rows(RecyclerView rv) {
        // Without this measure and layout pass the list binds no children and getChildCount stays
        // 0; the 8000 px height leaves room for every row the tests add. Example: two addresses in
        // an XRecyclerView give 3 children, minus 1 header, so 2 rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.getChildCount() - header(rv);
    }

    /**
     * Lays the list out again first, so the row is bound. Row i is child i plus the header, so row
     * 0 of an XRecyclerView is child 1.
     */
    static View row(RecyclerView rv, int i) {
        rows(rv);
        return rv.getChildAt(i + header(rv));
    }

    /**
     * An XRecyclerView keeps one refresh header ahead of its rows; a plain RecyclerView has none.
     */
    private static int header(RecyclerView rv) {
        return rv instanceof XRecyclerView ? 1 : 0;
    }

    /**
     * The cast to TextView also covers EditText ids, since EditText extends TextView.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the field's text watchers, so typing into the map's search field starts a
     * search, and the tests await the rows after it.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the view and lets the main thread run (ButterKnife takes the next tap only after that). */
    static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * setup runs the activity through create, start and resume; a null intent is enough for the
     * list screen.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void listSetsDefaultAndDeletes() throws Exception {
        login("13711000201");
        saveAddress("张三", "13800000001", "示例大厦1号楼", 34.204541, 117.27939);
        saveAddress("李四", "13800000002", "和平路小学", 34.2061, 117.2821);
        DeliveryAddressActivity list = start(DeliveryAddressActivity.class, null);
        RecyclerView xrv = list.findViewById(R.id.xrv);
        // The list loads asynchronously, so the rows are awaited rather than counted at once.
        await(() -> rows(xrv) == 2);
        // Before any default is set, the list keeps the order the addresses were saved in.
        assertEquals("李四", text(row(xrv, 1), R.id.tv_name));

        // Choosing a row makes that address the default and finishes the list; the server then
        // returns it first with defaultFlg 1.
        click(row(xrv, 1).findViewById(R.id.img_select));
        assertTrue(list.isFinishing());
        await(() -> "默认地址修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("和平路小学", addresses().getJSONObject(0).getString("addressName"));
        assertEquals(1, addresses().getJSONObject(0).getIntValue("defaultFlg"));

        // A fresh list is needed because the first one has finished.
        DeliveryAddressActivity again = start(DeliveryAddressActivity.class, null);
        RecyclerView xrv2 = again.findViewById(R.id.xrv);
        await(() -> rows(xrv2) == 2);
        // The default now comes first, so row 1 is the other address, and the one left afterwards
        // is the default.
        click(row(xrv2, 1).findViewById(R.id.ll_delete));
        // Deleting takes a second tap, on the confirm dialog's button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        await(() -> rows(xrv2) == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李四", text(row(xrv2, 0), R.id.tv_name));
        assertEquals(1, addresses().size());
    }

    @Test
    public void newAddressTakesPlaceFromMap() throws Exception {
        login("13711000202");
        DeliveryAddressActivity list = start(DeliveryAddressActivity.class, null);
        await(() -> list.findViewById(R.id.rl_pj).getVisibility() == View.VISIBLE);
        click(list.findViewById(R.id.btn_new_address));
        // The shadow only records the list's startActivity, so the form is built from that
        // recorded intent.
        ShippingAddressActivity form = start(ShippingAddressActivity.class, shadowOf(list).getNextStartedActivity());
        type(form, R.id.et_name, "王五");
        type(form, R.id.et_del, "13800000003");
        type(form, R.id.et_det, "2号楼501");

        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.2046);
        fix.setLongitude(117.2794);
        fix.setTime(System.currentTimeMillis());
        // The form checks that a location provider is on before it opens the map (see
        // formRefusesMissingNamePhonePlaceOrDetail).
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        click(form.findViewById(R.id.tv_dz));
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        // The map is started for result with request code 2, and the same number comes back as its
        // result code.
        assertEquals(2, pick.requestCode);
        LocationMapActivity map = start(LocationMapActivity.class, pick.intent);
        // The map only records its service start, so LocationService is created by hand from that
        // intent to deliver the fix.
        Robolectric.buildService(LocationService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        RecyclerView xrv = map.findViewById(R.id.xrv);
        // the reverse geocode of the fix lists the places around it, nearest first
        await(() -> rows(xrv) > 1);
        // Row 0 is the nearest place to the fix.
        assertEquals("示例大厦1号楼", text(row(xrv, 0), R.id.tv_title));
        // The map's own move to the fix asks for the same places again.
        awaitAnswers();

        type(map, R.id.et_search, "公园");
        // The keyword replaces the nearby places with the single search hit.
        await(() -> rows(xrv) == 1);
        click(row(xrv, 0));
        assertTrue(map.isFinishing());
        assertEquals(2, shadowOf(map).getResultCode());
        // Hands the map's result intent to the form's onActivityResult, which fills the place
        // field.
        shadowOf(form).receiveResult(pick.intent, 2, shadowOf(map).getResultIntent());
        assertEquals("云龙公园", text(form, R.id.tv_dz));

        click(form.findViewById(R.id.btn_save));
        await(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JSONObject saved = addresses().getJSONObject(0);
        assertEquals("王五", saved.getString("consignee"));
        assertEquals("云龙公园", saved.getString("addressName"));
        assertEquals("2号楼501", saved.getString("address"));
        // The stored latitude is the picked place's 34.2523, not the GPS fix's 34.2046, so the
        // saved coordinates come from the hit.
        assertEquals(34.2523, saved.getDoubleValue("latitude"), 1e-6);
    }

    @Test
    public void searchHitsStayListedAndCanBePickedBeforeAnyFix() {
        // No login and no fix are set up, so only the search path runs.
        LocationMapActivity map = start(LocationMapActivity.class, new Intent());
        RecyclerView xrv = map.findViewById(R.id.xrv);
        // Two keystrokes, two answers: each moves the map to its first hit.
        type(map, R.id.et_search, "公园");
        // The trailing space changes the text, so a second search goes out; awaitAnswers lets both
        // answers land before the list is checked, and it still holds the one hit.
        type(map, R.id.et_search, "公园 ");
        awaitAnswers();
        assertEquals(1, rows(xrv));
        assertEquals("云龙公园", text(row(xrv, 0), R.id.tv_title));

        click(row(xrv, 0));
        assertTrue(map.isFinishing());
        // With no fix taken, the result still carries a town extra, and it is empty.
        assertEquals("", shadowOf(map).getResultIntent().getStringExtra("town"));
    }

    @Test
    public void editFillsFormAndSaves() throws Exception {
        login("13711000203");
        saveAddress("张三", "13800000001", "示例大厦1号楼", 34.204541, 117.27939);
        DeliveryAddressActivity list = start(DeliveryAddressActivity.class, null);
        RecyclerView xrv = list.findViewById(R.id.xrv);
        await(() -> rows(xrv) == 1);
        // The amend link opens the form for that address; the form fills itself asynchronously,
        // hence the wait on the name.
        click(row(xrv, 0).findViewById(R.id.ll_amend));
        ShippingAddressActivity form = start(ShippingAddressActivity.class, shadowOf(list).getNextStartedActivity());
        await(() -> text(form, R.id.et_name).length() > 0);
        assertEquals("张三", text(form, R.id.et_name));
        assertEquals("13800000001", text(form, R.id.et_del));
        assertEquals("示例大厦1号楼", text(form, R.id.tv_dz));
        // The detail is the fixed text that saveAddress sends.
        assertEquals("3单元", text(form, R.id.et_det));

        type(form, R.id.et_del, "13800000009");
        click(form.findViewById(R.id.btn_save));
        await(form::isFinishing);
        JSONArray all = addresses();
        // Editing updates the same record rather than adding one, and the fields left alone, place
        // and longitude, keep their values.
        assertEquals(1, all.size());
        assertEquals("13800000009", all.getJSONObject(0).getString("mobile"));
        assertEquals("示例大厦1号楼", all.getJSONObject(0).getString("addressName"));
        assertEquals(117.27939, all.getJSONObject(0).getDoubleValue("longitude"), 1e-6);
    }

    @Test
    public void refusedSaveCanBeCorrectedAndSaved() throws Exception {
        login("13711000205");
        saveAddress("张三", "13800000001", "示例大厦1号楼", 34.204541, 117.27939);
        // Opens the form directly with the extras the list would pass when editing.
        ShippingAddressActivity form = start(ShippingAddressActivity.class, new Intent()
                .putExtra("addressId", addresses().getJSONObject(0).getIntValue("addressId")).putExtra("addressName", "示例大厦1号楼"));
        await(() -> text(form, R.id.et_name).length() > 0);
        // This number draws its refusal only after an await, unlike the form's own checks, which
        // toast at once; the form stays open and a corrected number then saves.
        type(form, R.id.et_del, "23800000009");
        click(form.findViewById(R.id.btn_save));
        await(() -> "请填写完整的收货信息".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.et_del, "13800000009");
        click(form.findViewById(R.id.btn_save));
        await(form::isFinishing);
        assertEquals("13800000009", addresses().getJSONObject(0).getString("mobile"));
    }

    @Test
    public void formRefusesMissingNamePhonePlaceOrDetail() throws Exception {
        login("13711000204");
        // The checks run in order: name, empty phone, phone format, place, detail, and each
        // refusal toasts within the click.
        ShippingAddressActivity form = start(ShippingAddressActivity.class, new Intent().putExtra("addressId", 0));
        View save = form.findViewById(R.id.btn_save);
        click(save);
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_name, "王五");
        click(save);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_del, "1380000");
        click(save);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_del, "13800000003");
        click(save);
        assertEquals("请点击选择地址", ShadowToast.getTextOfLatestToast());

        // with the location service off the map does not open; with it on, the picked place fills the form
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With both providers off, tapping the place field opens nothing.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        click(form.findViewById(R.id.tv_dz));
        assertNull(shadowOf(form).getNextStartedActivityForResult());
        // Turning on GPS alone is enough for the map to open.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        click(form.findViewById(R.id.tv_dz));
        AddressGeoBean.PoisBean place = new AddressGeoBean.PoisBean();
        place.setTitle("云龙公园");
        place.setLocation(new AddressGeoBean.LocationBean());
        // Skips the map and returns request code 2 with a PoisBean that carries only a title and
        // an empty location.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 2,
                new Intent().putExtra("PoisBean", place));
        assertEquals("云龙公园", text(form, R.id.tv_dz));
        click(save);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // Runs any queued work, so the check that the form stayed open and stored nothing is not
        // made too early.
        shadowOf(getMainLooper()).idle();
        assertFalse(form.isFinishing());
        assertTrue(addresses().isEmpty());
    }
}
