package com.telvolor.sqdby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sendtion.xrichtext.RichTextEditor;
import com.telvolor.sqdby.db.NoteDao;
import com.telvolor.sqdby.model.Note;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.StringUtils;
import com.telvolor.sqdby.view.activity.FamilyFosterCareActivity;
import com.telvolor.sqdby.view.activity.HouseDetailsActivity;
import com.telvolor.sqdby.view.activity.HouseOrderDetailsActivity;
import com.telvolor.sqdby.view.activity.IPostedActivity;
import com.telvolor.sqdby.view.activity.LoginActivity;
import com.telvolor.sqdby.view.activity.MainActivity;
import com.telvolor.sqdby.view.activity.MyHouseToRentActivity;
import com.telvolor.sqdby.view.activity.MySecondHandHouseActivity;
import com.telvolor.sqdby.view.activity.ProductHouseActivity;
import com.telvolor.sqdby.view.activity.PropertyOrderActivity;
import com.telvolor.sqdby.view.activity.ReleaseRealtorActivity;
import com.telvolor.sqdby.view.activity.ReleaseSecondHandHouseActivity;
import com.telvolor.sqdby.view.activity.RichEditorActivity;
import com.telvolor.sqdby.view.activity.SecondHandHouseDetailsActivity;
import com.telvolor.sqdby.view.activity.SecondHandRelease;
import com.telvolor.sqdby.view.activity.VerifiedActivity;
import com.zhihu.matisse.PickerActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import server.Store;

/** Houses, viewing orders, publishing and managing houses. */
public class HouseTest extends AppTestBase {

    private static final String PHONE = "13800000002";

    @Test
    public void browseHousesWithFiltersRefreshAndMore() {
        synchronized (backend.store) {
            for (int i = 0; i < 9; i++) {
                Store.House house = new Store.House();
                house.HouseID = backend.store.nextHouseId++;
                house.ModelType = 1;
                house.HouseName = "整租" + i;
                house.RentType = 1;
                house.State = 4;
                backend.store.houses.put(house.HouseID, house);
            }
        }
        ProductHouseActivity rent = opened(category("房屋出租"), ProductHouseActivity.class);
        RecyclerView list = rent.findViewById(R.id.house_rv);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("房屋出租", text(rent, R.id.title_name));
        // the screen reloads page 1 on start and on resume: let those replies land before paging
        long settled = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > settled);
        pull(rent.findViewById(R.id.srl), -400);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        pull(rent.findViewById(R.id.srl), 400);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);

        tap(rent, R.id.classification_rl);
        filter("合租");
        idleUntil(() -> names(list).equals(Arrays.asList("三里屯单间合租")));

        ProductHouseActivity sale = opened(category("二手房"), ProductHouseActivity.class);
        RecyclerView saleList = sale.findViewById(R.id.house_rv);
        idleUntil(() -> names(saleList).size() == 2);
        tap(sale, R.id.classification_rl);
        filter("两室一厅");
        idleUntil(() -> names(saleList).equals(Arrays.asList("天河精装两居")));
    }

    @Test
    public void secondHandHousePageBooksAViewing() {
        Store.User user = logIn(PHONE, false);
        Store.Address address = addAddress(user, "小王", "团结湖路1号");
        ProductHouseActivity sale = opened(category("二手房"), ProductHouseActivity.class);
        RecyclerView list = sale.findViewById(R.id.house_rv);
        idleUntil(() -> names(list).size() == 2);
        row(list, "团结湖三居室").performClick();
        SecondHandHouseDetailsActivity page = opened(sale, SecondHandHouseDetailsActivity.class);
        idleUntil(() -> text(page, R.id.productDetails).equals("团结湖三居室"));
        assertEquals("二手房详情", text(page, R.id.title_name));
        awaitAddress(page);
        assertEquals("520万元", text(page, R.id.product_price) + text(page, R.id.unit));
        assertEquals("三室一厅 9层 精装 2005 110㎡ 南", text(page, R.id.hd_text2) + " " + text(page, R.id.hd_text3)
                + " " + text(page, R.id.hd_text4) + " " + text(page, R.id.hdR_text1) + " " + text(page, R.id.hdR_text2)
                + " " + text(page, R.id.hdR_text3));
        tap(page, R.id.addCart);
        press("拨打电话");
        Intent dial = nextStarted(page);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-65000009", dial.getData().toString());
        press("确认看房");
        press("确定");
        awaitToast("预约成功");
        synchronized (backend.store) {
            Store.HouseOrder order = backend.store.houseOrders.values().iterator().next();
            assertEquals(user.UserID, order.UserId);
            assertEquals(3, order.HouseID);
            assertEquals(address.UserAddressId, order.UserAddressId);
            assertEquals(24, order.OrderStatusId);
        }
    }

    @Test
    public void rentalHousePageBooksAViewing() {
        Store.User user = logIn(PHONE, false);
        addAddress(user, "小王", "团结湖路1号");
        ProductHouseActivity rent = opened(category("房屋出租"), ProductHouseActivity.class);
        RecyclerView list = rent.findViewById(R.id.house_rv);
        idleUntil(() -> names(list).size() == 2);
        row(list, "团结湖两居室整租").performClick();
        HouseDetailsActivity page = opened(rent, HouseDetailsActivity.class);
        idleUntil(() -> text(page, R.id.productDetails).equals("团结湖两居室整租"));
        assertEquals("出租房详情", text(page, R.id.title_name));
        assertEquals("4500元/月", text(page, R.id.product_price) + text(page, R.id.unit));
        assertEquals("整租 两室一厅 6层 78㎡ 南", text(page, R.id.hd_text1) + " " + text(page, R.id.hd_text2)
                + " " + text(page, R.id.hd_text3) + " " + text(page, R.id.hdR_text2) + " " + text(page, R.id.hdR_text3));
        assertEquals(R.drawable.chuang, icon(page, R.id.bed));
        assertEquals(R.drawable.dianshi_no, icon(page, R.id.tv));
        RecyclerView recommended = page.findViewById(R.id.recommend_rv);
        row(recommended, "三里屯单间合租");
        awaitAddress(page);
        tap(page, R.id.addCart);
        press("确定");
        awaitToast("预约成功");
        synchronized (backend.store) {
            Store.HouseOrder order = backend.store.houseOrders.values().iterator().next();
            assertEquals(user.UserID, order.UserId);
            assertEquals(1, order.HouseID);
            assertEquals(1, order.ModelType);
        }
    }

    @Test
    public void bookingNeedsALoginAndAnAddress() {
        HouseDetailsActivity page = open(HouseDetailsActivity.class, intent(HouseDetailsActivity.class).putExtra("ProductID", 2));
        idleUntil(() -> text(page, R.id.productDetails).equals("三里屯单间合租"));
        tap(page, R.id.addCart);
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        logIn(PHONE, false);
        SecondHandHouseDetailsActivity sale = open(SecondHandHouseDetailsActivity.class,
                intent(SecondHandHouseDetailsActivity.class).putExtra("ProductID", 4));
        idleUntil(() -> text(sale, R.id.productDetails).equals("天河精装两居"));
        tap(sale, R.id.addCart);
        press("拨打电话");
        press("确认看房");
        press("确定");
        awaitToast("请先填写联系地址");
        synchronized (backend.store) {
            assertTrue(backend.store.houseOrders.isEmpty());
        }
    }

    @Test
    public void viewingOrdersListedByState() {
        Store.User user = logIn(PHONE, false);
        bookedOrder(user, 1, 24);
        bookedOrder(user, 2, 25);
        bookedOrder(user, 3, 26);
        PropertyOrderActivity orders = opened(meTab(R.id.property_order), PropertyOrderActivity.class);
        RecyclerView all = orderList(orders, "出租房", "全部");
        idleUntil(() -> orderRows(all).equals(Arrays.asList("三里屯单间合租 已预订", "团结湖两居室整租 待看房")));
        RecyclerView booked = orderList(orders, "出租房", "已预定");
        idleUntil(() -> orderRows(booked).equals(Arrays.asList("三里屯单间合租 已预订")));
        RecyclerView sale = orderList(orders, "二手房", "全部");
        idleUntil(() -> orderRows(sale).equals(Arrays.asList("团结湖三居室 已签约")));
    }

    @Test
    public void agreeToOrRejectAnAppointment() {
        Store.User user = logIn(PHONE, false);
        Store.HouseOrder first = bookedOrder(user, 1, 24);
        Store.HouseOrder second = bookedOrder(user, 2, 24);
        PropertyOrderActivity orders = opened(meTab(R.id.property_order), PropertyOrderActivity.class);
        RecyclerView all = orderList(orders, "出租房", "全部");
        idleUntil(() -> orderRows(all).size() == 2);
        row(all, "团结湖两居室整租").findViewById(R.id.ship).performClick();
        awaitToast("预订成功");
        idleUntil(() -> orderRows(all).contains("团结湖两居室整租 已预订"));

        row(all, "三里屯单间合租").findViewById(R.id.rl).performClick();
        HouseOrderDetailsActivity details = opened(orders, HouseOrderDetailsActivity.class);
        idleUntil(() -> text(details, R.id.spc_tv_shop_name_msg).equals("三里屯单间合租"));
        assertEquals("已成功预约看房", text(details, R.id.tv_ms));
        assertEquals(second.OrderSN, text(details, R.id.order_num));
        tap(details, R.id.shutdownorser);
        awaitToast("已取消预订");
        synchronized (backend.store) {
            assertEquals(25, first.OrderStatusId);
            assertEquals(28, second.OrderStatusId);
        }
    }

    @Test
    public void publishAHouseForRent() throws Exception {
        Store.User user = logIn(PHONE, true);
        ActivityController<ReleaseRealtorActivity> form = issueTab(R.id.house_to_rent, ReleaseRealtorActivity.class);
        ReleaseRealtorActivity rent = form.get();
        assertEquals("发布房屋出租", text(rent, R.id.title_name));
        assertEquals(PHONE, text(rent, R.id.contact_number));
        idleUntil(() -> text(rent, R.id.not_certified).equals("已认证"));
        type(rent, R.id.product_name, "望京一居室");
        type(rent, R.id.monthly_rent, "3800");
        type(rent, R.id.area, "45");
        type(rent, R.id.address, "望京西路1号");
        region(rent, "北京市", "北京市", "朝阳区");
        tap(rent, R.id.house_type_rl);
        pick(0);
        tap(rent, R.id.floor_rl);
        pick(2);
        tap(rent, R.id.orientation_rl);
        pick(1);
        tap(rent, R.id.rental_method_rl);
        pick(0);
        tap(rent, R.id.pay_method_rl);
        pick(1);
        tap(rent, R.id.bed_ll);
        tap(rent, R.id.wifi_ll);
        addPhoto(rent);
        describe(form, "采光好");
        // Refused once (the login lapsed), then sent again without the wifi.
        SpUtils.put(rent, "UserID", 0);
        tap(rent, R.id.release);
        idleUntil(() -> ShadowLog.getLogsForTag("after").stream().anyMatch(reply -> reply.msg.contains("请先登录")));
        SpUtils.put(rent, "UserID", user.UserID);
        tap(rent, R.id.wifi_ll);
        tap(rent, R.id.release);
        awaitToast("发布成功");
        assertTrue(rent.isFinishing());
        synchronized (backend.store) {
            Store.House house = newest();
            assertEquals(user.UserID, house.UserId);
            assertEquals(1, house.ModelType);
            assertEquals(4, house.State);
            assertEquals("望京一居室 3800 45 望京西路1号 采光好", house.HouseName + " " + house.Price + " " + house.FloorSpace
                    + " " + house.HouseAddress + " " + house.HouseDescription);
            assertEquals("110000 110100 110105", house.Province + " " + house.City + " " + house.District);
            assertEquals("1 3 2 1 2", house.RoomType + " " + house.Floor + " " + house.HouseOrientation + " "
                    + house.RentType + " " + house.Moneytype);
            assertEquals(Arrays.asList(1), house.Configures);
            assertTrue(storedAs(house.HouseImages, "image/"));
        }
    }

    @Test
    public void publishASecondHandHouse() throws Exception {
        Store.User user = logIn(PHONE, true);
        ActivityController<ReleaseSecondHandHouseActivity> form =
                issueTab(R.id.second_hand_house_for_sale, ReleaseSecondHandHouseActivity.class);
        ReleaseSecondHandHouseActivity sale = form.get();
        assertEquals("发布二手房出售", text(sale, R.id.title_name));
        idleUntil(() -> text(sale, R.id.not_certified).equals("已认证"));
        assertEquals(2131296423, R.id.contact_number_rl);
        tap(sale, R.id.contact_number_rl);
        type(sale, R.id.product_name, "天河三居");
        type(sale, R.id.current_price, "450");
        type(sale, R.id.area, "98");
        type(sale, R.id.address, "天河路2号");
        region(sale, "广东省", "广州市", "天河区");
        tap(sale, R.id.house_Types_of_rl);
        pick(1);
        tap(sale, R.id.construction_age_rl);
        pick(60);
        tap(sale, R.id.degree_of_decoration_rl);
        pick(2);
        tap(sale, R.id.house_type_rl);
        pick(2);
        tap(sale, R.id.floor_rl);
        pick(4);
        tap(sale, R.id.orientation_rl);
        pick(3);
        describe(form, "南北通透");
        tap(sale, R.id.release);
        awaitToast("请完善发布信息");
        addPhoto(sale);
        tap(sale, R.id.release);
        awaitToast("发布成功");
        assertTrue(sale.isFinishing());
        synchronized (backend.store) {
            Store.House house = newest();
            assertEquals(user.UserID, house.UserId);
            assertEquals(2, house.ModelType);
            assertEquals(1, house.State);
            assertEquals("天河三居 450 98 天河路2号 南北通透", house.HouseName + " " + house.Price + " " + house.FloorSpace
                    + " " + house.HouseAddress + " " + house.HouseDescription);
            assertEquals("440000 440100 440106", house.Province + " " + house.City + " " + house.District);
            assertEquals("2 2009 3 3 5 4", house.Housetype + " " + house.BuildYear + " " + house.Degree + " "
                    + house.RoomType + " " + house.Floor + " " + house.HouseOrientation);
            assertTrue(storedAs(house.HouseImages, "image/"));
        }
    }

    @Test
    public void publishingNeedsACompleteFormAndAVerifiedUser() throws Exception {
        logIn(PHONE, false);
        ActivityController<ReleaseSecondHandHouseActivity> form =
                issueTab(R.id.second_hand_house_for_sale, ReleaseSecondHandHouseActivity.class);
        ReleaseSecondHandHouseActivity sale = form.get();
        idleUntil(() -> text(sale, R.id.not_certified).equals("未认证"));
        addPhotoAndDeleteItBeforeItsUploadIsAnswered(sale);
        type(sale, R.id.product_name, "天河三居");
        tap(sale, R.id.release);
        awaitToast("请完善发布信息");
        tap(sale, R.id.verified_rl);
        assertEquals(VerifiedActivity.class.getName(), nextStarted(sale).getComponent().getClassName());
        assertFalse(sale.isFinishing());
        synchronized (backend.store) {
            assertEquals(4, backend.store.houses.size());
        }
    }

    @Test
    public void richTextDescriptionWithAnImageIsKeptAsADraft() throws Exception {
        logIn(PHONE, true);
        ActivityController<ReleaseRealtorActivity> form = issueTab(R.id.house_to_rent, ReleaseRealtorActivity.class);
        tap(form.get(), R.id.graphic_details_rl);
        RichEditorActivity editor = opened(form.get(), RichEditorActivity.class);
        assertEquals("详情", text(editor, R.id.title_name));
        tap(editor, R.id.ok);
        awaitToast("请输入内容");
        assertNull(nextScreen(editor));
        write(editor, "客厅朝南");
        tap(editor, R.id.tv_new_group);
        Intent toPicker = nextStarted(editor);
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "room.jpg");
        album.getParentFile().mkdirs();
        Files.copy(photo().toPath(), album.toPath());
        Files.copy(photo().toPath(), new File(album.getParentFile(), "hall.jpg").toPath());
        PickerActivity picker = open(PickerActivity.class, toPicker);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 2, 2);
        clickText(picker.getWindow().getDecorView(), "完成(2/3)");
        shadowOf(editor).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idleUntil(() -> html(editor).split("<img src=\"").length == 3);
        tap(editor, R.id.ok);
        backTo(editor, form);
        List<Note> notes = new NoteDao(editor).queryNotes(0);
        assertEquals(1, notes.size());
        String saved = notes.get(0).getContent();
        assertTrue(saved, saved.matches("客厅朝南(<img src=\"http://127\\.0\\.0\\.1:8765/files/[^\"]+\"/>){2}"));
        synchronized (backend.store) {
            assertTrue(storedAs(StringUtils.getImgSrc(saved), "image/"));
        }

        tap(form.get(), R.id.graphic_details_rl);
        RichEditorActivity again = opened(form.get(), RichEditorActivity.class);
        idleUntil(() -> html(again).equals(saved));
        // An edit, then a tap on an image, is still saved.
        write(again, "客厅朝北");
        ViewGroup image = (ViewGroup) find(again.findViewById(R.id.et_new_content), view -> view.getTag() instanceof String);
        image.getChildAt(0).performClick();
        tap(again, R.id.ok);
        backTo(again, form);
        assertTrue(new NoteDao(again).queryNotes(0).get(0).getContent().startsWith("客厅朝北<img"));
        for (Class<?> cls : new Class<?>[]{ReleaseRealtorActivity.class, ReleaseSecondHandHouseActivity.class,
                SecondHandRelease.class, FamilyFosterCareActivity.class}) {
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, editor.getPackageManager()
                    .getActivityInfo(new ComponentName(editor, cls), 0).launchMode);
        }
    }

    @Test
    public void takeMyHouseOffTheShelfAndDeleteIt() {
        Store.User user = logIn(PHONE, false);
        synchronized (backend.store) {
            Store.House house = backend.store.houses.get(2);
            house.UserId = user.UserID;
        }
        IPostedActivity posted = opened(meTab(R.id.i_posted), IPostedActivity.class);
        tap(posted, R.id.house_to_rent_rl);
        MyHouseToRentActivity mine = opened(posted, MyHouseToRentActivity.class);
        assertEquals("出租房", text(mine, R.id.title_name));
        RecyclerView list = mine.findViewById(R.id.my_release_rv);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = row(list, "三里屯单间合租");
        assertEquals("出租中", text(row, R.id.status));
        row.findViewById(R.id.see_details).performClick();
        assertEquals(HouseDetailsActivity.class.getName(), nextStarted(mine).getComponent().getClassName());
        row.findViewById(R.id.delete).performClick();
        press("确定");
        awaitToast("下架成功");
        idleUntil(() -> text(row(list, "三里屯单间合租"), R.id.status).equals("已下架"));
        row(list, "三里屯单间合租").findViewById(R.id.delete).performClick();
        press("确定");
        awaitToast("删除成功");
        idleUntil(() -> mine.findViewById(R.id.ll_mall).getVisibility() == View.VISIBLE);
        synchronized (backend.store) {
            assertFalse(backend.store.houses.containsKey(2));
            backend.store.houses.get(3).UserId = user.UserID;
        }
        tap(posted, R.id.second_hand_house_rl);
        MySecondHandHouseActivity forSale = opened(posted, MySecondHandHouseActivity.class);
        assertEquals("二手房", text(forSale, R.id.title_name));
        RecyclerView saleList = forSale.findViewById(R.id.my_release_rv);
        idleUntil(() -> saleList.getAdapter() != null && saleList.getAdapter().getItemCount() == 1);
        assertEquals("团结湖三居室", text(row(saleList, 0), R.id.spc_tv_shop_name_msg));
    }

    // ---- helpers ----

    /** Opens the category tab and taps the entry with this name. */
    private static MainActivity category(String name) {
        MainActivity main = mainTab(1);
        RecyclerView rv = main.findViewById(R.id.classification_rv);
        click(row(rv, name).findViewById(R.id.rl_bottom));
        return main;
    }

    /** Picks the option in the shown filter popup and confirms it. */
    private static void filter(String option) {
        idleUntil(() -> latestPopup() != null && latestPopup().isShowing()
                && latestPopup().getContentView().findViewById(R.id.rv) != null);
        PopupWindow popup = latestPopup();
        RecyclerView rv = popup.getContentView().findViewById(R.id.rv);
        click(row(rv, option));
        click(popup.getContentView().findViewById(R.id.tv_ok));
    }

    /** The names the house list shows, in order. */
    private static List<String> names(RecyclerView rv) {
        return rows(rv, R.id.productDescription);
    }

    /** The rows the list shows, each as the texts of these views joined by spaces. */
    private static List<String> rows(RecyclerView rv, int... ids) {
        List<String> rows = new ArrayList<>();
        if (rv.getAdapter() == null || rv.getVisibility() != View.VISIBLE) {
            return rows;
        }
        layout(rv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                row.append(row.length() == 0 ? "" : " ").append(text(rv.findViewHolderForAdapterPosition(i).itemView, id));
            }
            rows.add(row.toString());
        }
        return rows;
    }

    /** Shows the page (出租房 / 二手房) and its state tab, and returns the tab's order list. */
    private static RecyclerView orderList(PropertyOrderActivity orders, String page, String tab) {
        clickText(orders.findViewById(R.id.tl_1), page);
        ViewPager pager = orders.findViewById(R.id.shopping_vp);
        Fragment pageFragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        clickText(pageFragment.getView().findViewById(R.id.tb_order), tab);
        ViewPager tabs = pageFragment.getView().findViewById(R.id.vp_order);
        Fragment tabFragment = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem());
        return tabFragment.getView().findViewById(R.id.rvProduct);
    }

    /** The order rows as "house status". */
    private static List<String> orderRows(RecyclerView rv) {
        return rows(rv, R.id.spc_tv_shop_name_msg, R.id.order_status);
    }

    /** A viewing of the operator's house booked by the user, in the given state. */
    private Store.HouseOrder bookedOrder(Store.User user, int houseId, int state) {
        synchronized (backend.store) {
            Store.House house = backend.store.houses.get(houseId);
            Store.HouseOrder order = new Store.HouseOrder();
            order.OrderID = backend.store.nextOrderId++;
            order.OrderSN = "H" + order.OrderID;
            order.HouseID = houseId;
            order.ModelType = house.ModelType;
            order.UserId = user.UserID;
            order.SellerName = house.PublisherName;
            order.HouseName = house.HouseName;
            order.HousePrice = house.Price;
            order.SpecificationsName = house.SpecificationsName;
            order.Reservationstime = "2030-01-02 10:00";
            order.OrderStatusId = state;
            backend.store.houseOrders.put(order.OrderID, order);
            return order;
        }
    }

    /** Picks province, city and county in the form's region picker. */
    private static void region(Activity form, String... names) {
        idleUntil(() -> {
            tap(form, R.id.Province_City_District_rl);
            ListView shown = latestPopup() == null || !latestPopup().isShowing() ? null
                    : find(latestPopup().getContentView(), ListView.class);
            return shown != null && shown.getAdapter().getCount() > 0;
        });
        for (String name : names) {
            pickArea(name);
        }
        assertEquals(String.join("", names), text(form, R.id.Province_City_District).replace(" ", ""));
    }

    /** Writes the description in the rich-text editor the form opens, and saves it back to the form. */
    private static void describe(ActivityController<? extends Activity> form, String text) {
        tap(form.get(), R.id.graphic_details_rl);
        ActivityController<RichEditorActivity> editor = openedController(form.get(), RichEditorActivity.class);
        write(editor.get(), text);
        tap(editor.get(), R.id.ok);
        backTo(editor.get(), form);
        assertEquals("去修改", text(form.get(), R.id.graphic_details));
    }

    /** Hands the form the intent the editor started it with, as its singleTask launch mode does. */
    private static void backTo(RichEditorActivity editor, ActivityController<? extends Activity> form) {
        assertTrue(editor.isFinishing());
        deliver(form, nextStarted(editor));
    }

    /** Types the text into the editor's first block, the cursor staying at its end. */
    private static void write(RichEditorActivity editor, String text) {
        RichTextEditor content = editor.findViewById(R.id.et_new_content);
        EditText block = (EditText) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        block.requestFocus();
        block.setText(text);
        block.setSelection(text.length());
    }

    /** The editor's content as the editor saves it: text blocks, and images as img tags. */
    private static String html(RichEditorActivity editor) {
        StringBuilder html = new StringBuilder();
        for (RichTextEditor.EditData data : ((RichTextEditor) editor.findViewById(R.id.et_new_content)).buildEditData()) {
            html.append(data.inputStr != null ? data.inputStr : "<img src=\"" + data.imagePath + "\"/>");
        }
        return html.toString();
    }

    /** The house published last. */
    private Store.House newest() {
        Store.House last = null;
        for (Store.House house : backend.store.houses.values()) {
            last = house;
        }
        return last;
    }

    /** Waits until the house page has read the user's default address (which it keeps unseen). */
    private static void awaitAddress(Activity page) {
        idleUntil(() -> {
            try {
                Field field = page.getClass().getDeclaredField("addressId");
                field.setAccessible(true);
                return field.getInt(page) != 0;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
