package com.telvolor.sqdby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.telvolor.sqdby.utlis.LocationDialog;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.activity.ConfirmOrderActivity;
import com.telvolor.sqdby.view.activity.FamilyFosterCareActivity;
import com.telvolor.sqdby.view.activity.LocationActivity;
import com.telvolor.sqdby.view.activity.MainActivity;
import com.telvolor.sqdby.view.activity.MyAddressActivity;
import com.telvolor.sqdby.view.activity.NewAddressActivity;
import com.telvolor.sqdby.view.activity.PositioningActivity;
import com.telvolor.sqdby.view.fragment.LocationFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import server.Store;

/**
 * The delivery location and the user's addresses, each from where a user starts it. The
 * device's location fix and AMap's search answers can't come here; a test hands them to the
 * screen's own listener.
 */
public class AddressTest extends AppTestBase {

    private static final String PHONE = "13800000004";

    @Test
    public void pickSavedAddressAsDeliveryLocation() {
        Store.User user = logIn(PHONE);
        address(user, "张三", "39.92", "116.44");
        Store.Address office = address(user, "李四", "39.93", "116.45");
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.posiTioning);
        PositioningActivity positioning = opened(main, PositioningActivity.class);
        RecyclerView saved = positioning.findViewById(R.id.rvShippingAddress);
        idleUntil(() -> shownRows(saved) == 2);
        assertEquals("李四", text(saved.getChildAt(1), R.id.user_name));
        saved.getChildAt(1).performClick();
        opened(positioning, MainActivity.class);
        assertEquals("望京小区", SpUtils.get(positioning, "addressname", ""));
        assertEquals("39.93", SpUtils.get(positioning, "gpsLat", ""));
        idleUntil(() -> isDefault(office));
    }

    @Test
    public void pickNearbyPlaceFromTheFix() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "UserID", 0);
        PositioningActivity positioning = open(PositioningActivity.class);
        shadowOf((LocationManager) positioning.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        positioning.onLocationChanged(fix(39.92, 116.44));
        positioning.onPoiSearched(pois(query("小区", "住宅", "", 20, true), 8), 1000);
        RecyclerView nearby = positioning.findViewById(R.id.rvNearbyAddress);
        idleUntil(() -> shownRows(nearby) == 7);
        assertEquals("小区1", text(nearby.getChildAt(0), R.id.ic_text));
        nearby.getChildAt(1).performClick();
        opened(positioning, MainActivity.class);
        assertEquals("小区2", SpUtils.get(positioning, "addressname", ""));
        assertEquals("39.922", SpUtils.get(positioning, "gpsLat", ""));
        nearby.getChildAt(6).findViewById(R.id.moreaddressclick).performClick();
        opened(positioning, LocationActivity.class);
    }

    @Test
    public void pickPlaceOnTheMap() {
        LocationActivity map = open(LocationActivity.class);
        assertEquals("选择配送地址", text(map, R.id.title_name));
        answer(map, "北京市朝阳区三里屯街道", 2);
        ListView list = map.findViewById(R.id.listView);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("北京市朝阳区三里屯街道", ((PoiItem) list.getAdapter().getItem(0)).getTitle());
        shadowOf(list).performItemClick(0);
        opened(map, MainActivity.class);
        assertEquals("北京市朝阳区三里屯街道", SpUtils.get(map, "addressname", ""));
        shadowOf(list).performItemClick(2);
        opened(map, MainActivity.class);
        assertEquals("小区2", SpUtils.get(map, "addressname", ""));
        assertEquals("39.922", SpUtils.get(map, "gpsLat", ""));
        assertEquals("116.442", SpUtils.get(map, "gpsLng", ""));
    }

    @Test
    public void homeAsksForALocationWhenNoShopIsNear() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "gpsLat", "31.23");
        SpUtils.put(RuntimeEnvironment.getApplication(), "gpsLng", "121.47");
        MainActivity main = open(MainActivity.class);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LocationDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(showsText(dialog.getWindow().getDecorView(), "当前位置附近暂无服务门店，请重新选择位置"));
        clickText(dialog.getWindow().getDecorView(), "重新定位");
        opened(main, PositioningActivity.class);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeFindsAShopNearTheSavedLocation() {
        Store.User user = logIn(PHONE);
        nearShops();
        SpUtils.put(RuntimeEnvironment.getApplication(), "addressname", "望京小区");
        MainActivity main = open(MainActivity.class);
        assertEquals("望京小区", text(main, R.id.textLocation));
        // the nearest shop's address goes on to Address/UpdateDefaultAddress as the user's shop
        idleUntil(() -> ShadowLog.getLogsForTag("after").stream().anyMatch(log -> log.msg.contains("设置成功")));
        synchronized (backend.store) {
            assertEquals(1001, user.ShopUserId);
        }
        assertFalse(ShadowDialog.getLatestDialog() instanceof LocationDialog);
    }

    @Test
    public void deviceFixBecomesTheLocationUntilOneIsPicked() {
        MainActivity main = open(MainActivity.class);
        AMapLocationListener listener = main.locationListener;
        listener.onLocationChanged(fix(39.92, 116.44));
        assertEquals("39.92", SpUtils.get(main, "gpsLat", ""));
        assertEquals("116.44", SpUtils.get(main, "gpsLng", ""));
        listener.onLocationChanged(fix(23.13, 113.32));
        assertEquals("39.92", SpUtils.get(main, "gpsLat", ""));
    }

    @Test
    public void myAddressesListsTheUsersAddresses() {
        Store.User user = logIn(PHONE);
        address(user, "张三", "39.92", "116.44");
        address(user, "李四", "39.93", "116.45");
        MainActivity main = meTab(R.id.shipping_address);
        MyAddressActivity mine = opened(main, MyAddressActivity.class);
        assertEquals("我的配送地址", text(mine, R.id.title_name));
        RecyclerView list = mine.findViewById(R.id.rvMyAddress);
        idleUntil(() -> shownRows(list) == 2);
        assertEquals("张三", text(list.getChildAt(0), R.id.user_name));
        assertEquals("13900000000", text(list.getChildAt(0), R.id.user_phone));
        assertEquals("3号楼201", text(list.getChildAt(1), R.id.user_address));
    }

    @Test
    public void addAddressWithAreaAndMapPick() throws Exception {
        Store.User user = logIn(PHONE);
        MyAddressActivity mine = opened(meTab(R.id.shipping_address), MyAddressActivity.class);
        tap(mine, R.id.add_buttom);
        Intent add = nextStarted(mine);
        ActivityController<NewAddressActivity> controller = Robolectric.buildActivity(NewAddressActivity.class, add).setup();
        NewAddressActivity form = controller.get();
        assertEquals("新增地址", text(form, R.id.title_name));
        type(form, R.id.ed_receiver_name, "王五");
        type(form, R.id.consignee_phone, "13700000000");
        type(form, R.id.ed_house_number, "5号楼101");
        idleUntil(() -> {
            tap(form, R.id.Three_level_linkage);
            return latestPopup() != null;
        });
        pickArea("广东省");
        pickArea("广州市");
        pickArea("天河区");
        assertEquals("广东省广州市天河区", text(form, R.id.areSSQ));

        tap(form, R.id.current_rl_button);
        Intent toMap = nextStarted(form);
        assertEquals(1, toMap.getIntExtra("ActivityId", 0));
        LocationActivity map = open(LocationActivity.class, toMap);
        answer(map, "广东省广州市天河区", 1);
        shadowOf((ListView) map.findViewById(R.id.listView)).performItemClick(1);
        deliver(controller, nextStarted(map));
        assertEquals("小区1", text(form, R.id.myAddress));

        tap(form, R.id.address_button);
        awaitToast("添加成功");
        Intent back = nextStarted(form);
        assertEquals(MyAddressActivity.class.getName(), back.getComponent().getClassName());
        synchronized (backend.store) {
            Store.Address added = backend.store.addressesOf(user.UserID).get(0);
            assertEquals("王五", added.ReceiverName);
            assertEquals("440000", added.Province);
            assertEquals("440100", added.City);
            assertEquals("440106", added.County);
            assertEquals("小区1", added.ShortAddress);
            assertEquals("39.921", added.Lat);
        }
    }

    @Test
    public void incompleteAddressFormIsNotSent() {
        logIn(PHONE);
        NewAddressActivity form = open(NewAddressActivity.class, intent(NewAddressActivity.class).putExtra("ID", "2"));
        type(form, R.id.ed_receiver_name, "王五");
        tap(form, R.id.address_button);
        awaitToast("地址信息未填写完整");
        assertEquals(null, nextStarted(form));
    }

    @Test
    public void editSavesTheSameAddressAndDeleteRemovesIt() {
        Store.User user = logIn(PHONE);
        Store.Address home = address(user, "张三", "39.92", "116.44");
        synchronized (backend.store) {
            home.Province = "110000";
            home.City = "110100";
            home.County = "110105";
        }
        MyAddressActivity mine = opened(meTab(R.id.shipping_address), MyAddressActivity.class);
        RecyclerView list = mine.findViewById(R.id.rvMyAddress);
        idleUntil(() -> shownRows(list) == 1);
        list.getChildAt(0).performClick();
        NewAddressActivity form = opened(mine, NewAddressActivity.class);
        assertEquals("编辑地址", text(form, R.id.title_name));
        idleUntil(() -> text(form, R.id.ed_receiver_name).equals("张三"));
        assertEquals("北京市北京市朝阳区", text(form, R.id.areSSQ));
        assertEquals("望京小区", text(form, R.id.myAddress));
        type(form, R.id.consignee_phone, "13700000000");
        tap(form, R.id.address_button);
        awaitToast("修改成功");
        synchronized (backend.store) {
            assertEquals(1, backend.store.addressesOf(user.UserID).size());
            assertEquals("13700000000 110105 39.92", home.MobilePhone + " " + home.County + " " + home.Lat);
        }
        assertEquals(MyAddressActivity.class.getName(), nextStarted(form).getComponent().getClassName());
        MyAddressActivity saved = opened(meTab(R.id.shipping_address), MyAddressActivity.class);
        RecyclerView again = saved.findViewById(R.id.rvMyAddress);
        idleUntil(() -> shownRows(again) == 1);
        again.getChildAt(0).performClick();
        NewAddressActivity edit = opened(saved, NewAddressActivity.class);
        idleUntil(() -> text(edit, R.id.consignee_phone).equals("13700000000"));
        tap(edit, R.id.titleDelete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(showsText(confirm.getWindow().getDecorView(), "确定要删除吗?"));
        clickText(confirm.getWindow().getDecorView(), "确定");
        awaitToast("删除成功");
        Intent next = nextStarted(edit);
        assertEquals(6, next.getIntExtra("type", 0));
        synchronized (backend.store) {
            assertTrue(backend.store.addressesOf(user.UserID).isEmpty());
        }
    }

    @Test
    public void checkoutUsesTheChosenAddress() {
        Store.User user = logIn(PHONE);
        address(user, "张三", "39.92", "116.44");
        Store.Address office = address(user, "李四", "39.93", "116.45");
        ConfirmOrderActivity checkout = open(ConfirmOrderActivity.class,
                intent(ConfirmOrderActivity.class).putExtra("ModuleType", 1));
        idleUntil(() -> text(checkout, R.id.user_name).equals("张三"));
        tap(checkout, R.id.Three_level_linkage);
        assertTrue(checkout.isFinishing());
        MyAddressActivity mine = opened(checkout, MyAddressActivity.class);
        RecyclerView list = mine.findViewById(R.id.rvMyAddress);
        idleUntil(() -> shownRows(list) == 2);
        list.getChildAt(1).performClick();
        assertTrue(mine.isFinishing());
        idleUntil(() -> isDefault(office));
        ConfirmOrderActivity again = opened(mine, ConfirmOrderActivity.class);
        idleUntil(() -> text(again, R.id.user_name).equals("李四"));
    }

    @Test
    public void fosterCareFormGetsTheChosenAddressBack() throws Exception {
        Store.User user = logIn(PHONE);
        address(user, "张三", "39.92", "116.44");
        ActivityController<FamilyFosterCareActivity> controller =
                Robolectric.buildActivity(FamilyFosterCareActivity.class).setup();
        tap(controller.get(), R.id.contact_number_rl);
        MyAddressActivity mine = opened(controller.get(), MyAddressActivity.class);
        RecyclerView list = mine.findViewById(R.id.rvMyAddress);
        idleUntil(() -> shownRows(list) == 1);
        list.getChildAt(0).performClick();
        deliver(controller, nextStarted(mine));
        assertEquals("3号楼201", text(controller.get(), R.id.contact_number));
    }

    @Test
    public void locationFragmentListsPlacesNearTheFix() throws Exception {
        logIn(PHONE);
        ActivityController<NewAddressActivity> controller = Robolectric.buildActivity(NewAddressActivity.class,
                intent(NewAddressActivity.class).putExtra("ID", "2")).setup();
        NewAddressActivity form = controller.get();
        tap(form, R.id.current_button);
        LocationFragment picker = opened(form, LocationFragment.class);
        assertEquals("选择配送地址", text(picker, R.id.title_name));
        AMapLocation here = fix(39.92, 116.44);
        here.setAoiName("望京");
        here.setCityCode("010");
        picker.onLocationChanged(here);
        picker.onPoiSearched(pois(query("望京", "", "010", 10, false), 3), 1000);
        RecyclerView list = picker.findViewById(R.id.listView);
        idleUntil(() -> shownRows(list) == 3);
        // Outside any named area the search asks for homes near the fix.
        here.setAoiName("");
        picker.onLocationChanged(here);
        picker.onPoiSearched(pois(query("", "住宅", "010", 10, false), 4), 1000);
        idleUntil(() -> shownRows(list) == 4);
        list.getChildAt(2).performClick();
        assertTrue(picker.isFinishing());
        deliver(controller, nextStarted(picker));
        assertEquals("小区3", text(form, R.id.myAddress));
    }

    // ---- helpers ----

    /** A saved address of user at lat / lng ("望京小区", house number "3号楼201"). */
    private Store.Address address(Store.User user, String name, String lat, String lng) {
        Store.Address address = addAddress(user, name, "3号楼201");
        synchronized (backend.store) {
            address.MobilePhone = "13900000000";
            address.ShortAddress = "望京小区";
            address.Lat = lat;
            address.Lng = lng;
            return address;
        }
    }

    private boolean isDefault(Store.Address address) {
        synchronized (backend.store) {
            return address.IsDefault;
        }
    }

    /** A successful fix at lat / lng, as the location client hands it over. */
    private static AMapLocation fix(double lat, double lng) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setErrorCode(0);
        return location;
    }

    /**
     * Hands the map screen a fix and AMap's answers there: the reverse-geocoded address, then
     * count places.
     */
    private static void answer(LocationActivity map, String address, int count) {
        map.onLocationChanged(fix(39.92, 116.44));
        idle();
        RegeocodeAddress geocoded = new RegeocodeAddress();
        geocoded.setFormatAddress(address);
        geocoded.setProvince(address);
        geocoded.setCity("");
        geocoded.setDistrict("");
        geocoded.setTownship("");
        map.onRegeocodeSearched(new RegeocodeResult(null, geocoded), 1000);
        map.onPoiSearched(pois(query("", "住宅", "", 20, true), count), 1000);
    }

    /** The query a screen builds, which its search listener compares the answer with. */
    private static PoiSearch.Query query(String keyword, String type, String city, int pageSize, boolean cityLimit) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, type, city);
        query.setCityLimit(cityLimit);
        query.setPageSize(pageSize);
        query.setPageNum(0);
        return query;
    }

    /** AMap's answer to query: count residences "小区1".. at 39.92i, 116.44i. */
    private static PoiResult pois(PoiSearch.Query query, int count) {
        ArrayList<PoiItem> items = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            items.add(new PoiItem("poi" + i, new LatLonPoint(Double.parseDouble("39.92" + i), Double.parseDouble("116.44" + i)), "小区" + i, "街道" + i));
        }
        return PoiResult.createPagedResult(query, null, new ArrayList<>(), new ArrayList<>(), 20, count, items);
    }

    /** The number of rows a list shows once laid out. */
    private static int shownRows(RecyclerView list) {
        layout(list);
        return list.getChildCount();
    }
}
