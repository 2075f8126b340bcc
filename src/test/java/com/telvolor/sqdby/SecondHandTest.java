package com.telvolor.sqdby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telvolor.sqdby.view.activity.CloseCause;
import com.telvolor.sqdby.view.activity.CommodityOrderActivity;
import com.telvolor.sqdby.view.activity.ConfirmPayMeantActivity;
import com.telvolor.sqdby.view.activity.IPostedActivity;
import com.telvolor.sqdby.view.activity.IsoIdActivity;
import com.telvolor.sqdby.view.activity.MainActivity;
import com.telvolor.sqdby.view.activity.MyAddressActivity;
import com.telvolor.sqdby.view.activity.MySecondHandMarketActivity;
import com.telvolor.sqdby.view.activity.NewAddressActivity;
import com.telvolor.sqdby.view.activity.ProductDetailsActivity;
import com.telvolor.sqdby.view.activity.ProductOrderDetailsActivity;
import com.telvolor.sqdby.view.activity.SecondHandClassifyActivity;
import com.telvolor.sqdby.view.activity.SecondHandDeliveryActivity;
import com.telvolor.sqdby.view.activity.SecondHandMarketOrderActivity;
import com.telvolor.sqdby.view.activity.SecondHandOrderDetailsActivity;
import com.telvolor.sqdby.view.activity.SecondHandRelease;
import com.telvolor.sqdby.view.activity.SecondOrderActivity;
import com.telvolor.sqdby.view.fragment.AllProductOrderFragment;
import com.telvolor.sqdby.view.fragment.AllSecondHandMarketOrderFragment;
import com.telvolor.sqdby.view.fragment.DeliveredSecondHandOrderFragment;
import com.telvolor.sqdby.view.fragment.HomeFragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Publish, buy, manage and sell second-hand items. */
public class SecondHandTest extends AppTestBase {

    private static final String SELLER_PHONE = "13800000011";
    private static final String BUYER_PHONE = "13800000012";

    @Test
    public void publishAnItemFromTheIssueTab() throws Exception {
        Store.User seller = logIn(SELLER_PHONE);
        ActivityController<SecondHandRelease> form = issueTab(R.id.second_hand_market, SecondHandRelease.class);
        SecondHandRelease release = form.get();
        assertEquals("发布二手市场", text(release, R.id.title_name));
        assertEquals(SELLER_PHONE, text(release, R.id.contact_number));
        addPhoto(release);
        pickSpecification(release, 0);
        pickCategory(form);
        form.newIntent(intent(SecondHandRelease.class).putExtra("noteContent", "<p>九成新</p>").putExtra("flag", 1));
        type(release, R.id.product_name, "旧手机");
        type(release, R.id.current_price, "300");
        type(release, R.id.original_price, "2000");
        type(release, R.id.enter_postage, "10");
        tap(release, R.id.release);
        awaitToast("发布成功");
        assertTrue(release.isFinishing());
        synchronized (backend.store) {
            Store.Product item = backend.store.products.get(backend.store.nextProductId - 1);
            assertEquals(seller.UserID, item.UserID);
            assertEquals("旧手机", item.ProductName);
            assertEquals("009001001", item.ProductCategoryCode);
            assertEquals("<p>九成新</p>", item.ProductDesc);
            assertEquals("300.00", item.ProductPrice);
            assertEquals("10.00", item.DistributionFee);
            assertEquals(backend.store.specs.get(0).SpecificationsName, item.SpecificationsName);
            assertTrue(item.ProductIimages.contains("/files/upload-"));
        }
    }

    @Test
    public void incompletePublishFormIsRefused() throws Exception {
        logIn(SELLER_PHONE);
        ActivityController<SecondHandRelease> form = issueTab(R.id.second_hand_market, SecondHandRelease.class);
        SecondHandRelease release = form.get();
        addPhotoAndDeleteItBeforeItsUploadIsAnswered(release);
        addPhoto(release);
        pickCategory(form);
        type(release, R.id.product_name, "旧手机");
        type(release, R.id.current_price, "300");
        form.newIntent(intent(SecondHandRelease.class).putExtra("noteContent", "<p>九成新</p>").putExtra("flag", 1));
        tap(release, R.id.release);
        awaitToast("请完善发布信息");
        assertFalse(release.isFinishing());
    }

    @Test
    public void buyAnItemFromTheBoutiqueTab() throws Exception {
        Store.User seller = addUser(SELLER_PHONE);
        int item = publish(seller);
        Store.User buyer = logIn(BUYER_PHONE);
        addAddress(buyer, "李四", "团结湖路1号");
        MainActivity main = open(MainActivity.class);
        View home = main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).getView();
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.homeTablayout)).getChildAt(0)).getChildAt(2).performClick();
        idle();
        View section = row(main.findViewById(R.id.rv_commodityBoutique_list), "二手市场");
        row(section.findViewById(R.id.rvProductShowCase), 0).performClick();
        ProductDetailsActivity details = opened(main, ProductDetailsActivity.class);
        idleUntil(() -> text(details, R.id.productDetails).equals("旧手机"));
        tap(details, R.id.buy_now);
        SecondOrderActivity order = opened(details, SecondOrderActivity.class);
        assertEquals("确认订单", text(order, R.id.title_name));
        assertEquals(SELLER_PHONE, text(order, R.id.tvShop));
        assertEquals("旧手机", text(order, R.id.spc_tv_shop_name_msg));
        assertEquals("x1", text(order, R.id.num));
        assertEquals("310", text(order, R.id.all_Amount));
        idleUntil(() -> text(order, R.id.user_name).equals("李四"));
        tap(order, R.id.Delivery_Information);
        pick(0);
        assertEquals("快递物流", text(order, R.id.deliveryInformation));
        tap(order, R.id.Delivery_Informatio);
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.et_w)).setText("周末送");
        remark.findViewById(R.id.endButton).performClick();
        tap(order, R.id.ConfirmOrder);
        idleUntil(order::isFinishing);
        Intent pay = nextStarted(order);
        assertEquals(ConfirmPayMeantActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("310.00", pay.getStringExtra("allAmount"));
        assertEquals("2", pay.getStringExtra("Service"));
        synchronized (backend.store) {
            Store.ProductOrder stored = backend.store.productOrders.get(backend.store.nextOrderId - 1);
            assertEquals(buyer.UserID, stored.UserId);
            assertEquals(seller.UserID, stored.SellUserId);
            assertEquals(item, stored.Products.get(0).ProductId);
            assertEquals(12, stored.OrderStatusId);
            assertEquals(2, stored.DeliveryMode);
            assertEquals(pay.getStringExtra("ReturnPaySn"), stored.OrderPaySn);
        }
        CommodityOrderActivity mine = opened(meTab(R.id.commodity_order), CommodityOrderActivity.class);
        RecyclerView all = find(page(mine, AllProductOrderFragment.class), RecyclerView.class);
        click(((RecyclerView) row(all, 0).findViewById(R.id.product_order_rv)).getChildAt(0));
        ProductOrderDetailsActivity shown = opened(mine, ProductOrderDetailsActivity.class);
        idleUntil(() -> text(shown, R.id.ordernotes).equals("周末送"));
    }

    @Test
    public void orderAsksForAnAddressAndADeliveryMode() throws Exception {
        int item = publish(addUser(SELLER_PHONE));
        logIn(BUYER_PHONE);
        ProductDetailsActivity details = open(ProductDetailsActivity.class,
                intent(ProductDetailsActivity.class).putExtra("ProductID", item).putExtra("TypeCode", 4));
        idleUntil(() -> text(details, R.id.productDetails).equals("旧手机"));
        tap(details, R.id.buy_now);
        SecondOrderActivity order = opened(details, SecondOrderActivity.class);
        idleUntil(() -> {
            tap(order, R.id.ConfirmOrder);
            return ShadowToast.showedToast("请填写收货地址");
        });
        tap(order, R.id.Three_level_linkage);
        MyAddressActivity none = opened(order, MyAddressActivity.class);
        tap(none, R.id.add_buttom);
        NewAddressActivity form = opened(none, NewAddressActivity.class);
        type(form, R.id.ed_receiver_name, "李四");
        type(form, R.id.consignee_phone, BUYER_PHONE);
        ((TextView) form.findViewById(R.id.areSSQ)).setText("北京市北京市朝阳区");
        ((TextView) form.findViewById(R.id.myAddress)).setText("团结湖");
        type(form, R.id.ed_house_number, "1号楼");
        tap(form, R.id.address_button);
        awaitToast("添加成功");
        MyAddressActivity addresses = opened(form, MyAddressActivity.class);
        row(addresses.findViewById(R.id.rvMyAddress), 0).performClick();
        idle();
        SecondOrderActivity again = opened(addresses, SecondOrderActivity.class);
        assertEquals("旧手机", text(again, R.id.spc_tv_shop_name_msg));
        idleUntil(() -> text(again, R.id.user_name).equals("李四"));
        tap(again, R.id.ConfirmOrder);
        awaitToast("请选择配送方式");
        synchronized (backend.store) {
            assertTrue(backend.store.productOrders.isEmpty());
        }
    }

    @Test
    public void takeOffAndDeleteMyItem() throws Exception {
        int item = publish(logIn(SELLER_PHONE));
        IPostedActivity posted = opened(meTab(R.id.i_posted), IPostedActivity.class);
        assertEquals("我发布的", text(posted, R.id.title_name));
        tap(posted, R.id.second_hand_market_rl);
        MySecondHandMarketActivity mine = opened(posted, MySecondHandMarketActivity.class);
        RecyclerView list = mine.findViewById(R.id.my_release_rv);
        View row = row(list, 0);
        assertEquals("旧手机", text(row, R.id.spc_tv_shop_name_msg));
        assertEquals("已上架", text(row, R.id.status));
        row.findViewById(R.id.see_details).performClick();
        Intent details = nextStarted(mine);
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(item, details.getIntExtra("ProductID", 0));
        assertEquals(4, details.getIntExtra("TypeCode", 0));
        row.findViewById(R.id.delete).performClick();
        press("确定");
        awaitToast("下架成功");
        idleUntil(() -> text(row(list, 0), R.id.status).equals("已下架"));
        row(list, 0).findViewById(R.id.delete).performClick();
        press("确定");
        awaitToast("删除成功");
        idleUntil(() -> mine.findViewById(R.id.ll_mall).getVisibility() == View.VISIBLE);
        synchronized (backend.store) {
            assertFalse(backend.store.products.containsKey(item));
        }
    }

    @Test
    public void soldOrdersShowByState() throws Exception {
        Store.User seller = addUser(SELLER_PHONE);
        for (int i = 0; i < 3; i++) {
            order(publish(seller), seller);
        }
        String paySn = null;
        for (int i = 0; i < 3; i++) {
            paySn = order(publish(seller), seller);
            paid(paySn);
        }
        loginAs(seller.UserID, SELLER_PHONE);
        SecondHandMarketOrderActivity orders = soldOrders();
        RecyclerView all = list(orders, AllSecondHandMarketOrderFragment.class);
        idleUntil(() -> all.getChildCount() > 0);
        assertEquals("待发货", text(all.getChildAt(0), R.id.order_status));
        // Rows of paid orders, scrolled away, come back as unpaid ones with the layout's buttons.
        assertReusedRowsShow(all, "待付款", "查看详情 关闭订单");
        assertEquals("¥:310.00", text(all.getChildAt(0), R.id.jr));
        ((ViewGroup) ((ViewGroup) orders.findViewById(R.id.tb_order)).getChildAt(0)).getChildAt(2).performClick();
        idle();
        RecyclerView toShip = list(orders, DeliveredSecondHandOrderFragment.class);
        View row = row(toShip, 0);
        assertEquals(3, toShip.getAdapter().getItemCount());
        assertEquals("发货", text(row, R.id.ship));
        row.findViewById(R.id.rl).performClick();
        SecondHandOrderDetailsActivity details = opened(orders, SecondHandOrderDetailsActivity.class);
        assertEquals("商家待发货", text(details, R.id.tv_ms));
        idleUntil(() -> text(details, R.id.user_name).equals("李四"));
        assertEquals("¥310.00", text(details, R.id.total));
        assertEquals(paySn, text(details, R.id.order_num));
        assertEquals("微信", text(details, R.id.pay_method));
        assertEquals("周末送", text(details, R.id.ordernotes));
    }

    @Test
    public void shipAPaidOrder() throws Exception {
        Store.User seller = addUser(SELLER_PHONE);
        String paySn = order(publish(seller), seller);
        paid(paySn);
        Store.ProductOrder order;
        synchronized (backend.store) {
            order = backend.store.productOrders.get(backend.store.nextOrderId - 1);
        }
        loginAs(seller.UserID, SELLER_PHONE);
        SecondHandMarketOrderActivity orders = soldOrders();
        row(list(orders, AllSecondHandMarketOrderFragment.class), 0).findViewById(R.id.ship).performClick();
        SecondHandDeliveryActivity delivery = opened(orders, SecondHandDeliveryActivity.class);
        tap(delivery, R.id.release);
        awaitToast("请填写完整");
        tap(delivery, R.id.categories_rl);
        pick(0);
        type(delivery, R.id.current_price, "SF1234567");
        tap(delivery, R.id.release);
        awaitToast("发货成功");
        assertTrue(delivery.isFinishing());
        synchronized (backend.store) {
            assertEquals(16, order.OrderStatusId);
            assertEquals(1, order.ShippingId);
            assertEquals("顺丰速运", order.ShippingName);
            assertEquals("SF1234567", order.ShipSn);
        }
    }

    @Test
    public void closeAnUnpaidOrderWithAReason() throws Exception {
        Store.User seller = addUser(SELLER_PHONE);
        int item = publish(seller);
        order(item, seller);
        loginAs(seller.UserID, SELLER_PHONE);
        SecondHandMarketOrderActivity orders = soldOrders();
        View row = row(list(orders, AllSecondHandMarketOrderFragment.class), 0);
        assertEquals("关闭订单", text(row, R.id.shutdownorser));
        row.findViewById(R.id.shutdownorser).performClick();
        CloseCause close = opened(orders, CloseCause.class);
        assertEquals("关闭原因", text(close, R.id.title_name));
        type(close, R.id.et_content, "已线下出售");
        tap(close, R.id.submit);
        awaitToast("订单已关闭");
        assertTrue(close.isFinishing());
        synchronized (backend.store) {
            Store.ProductOrder order = backend.store.productOrders.get(backend.store.nextOrderId - 1);
            assertEquals(18, order.OrderStatusId);
            assertEquals("已线下出售", order.CloseCause);
            assertEquals(1, backend.store.products.get(item).ProductStock);
        }
    }

    // ---- helpers ----

    /** Picks the first sub-category of the first category of the second-hand market. */
    private static void pickCategory(ActivityController<SecondHandRelease> form) {
        tap(form.get(), R.id.categories_rl);
        SecondHandClassifyActivity classify = opened(form.get(), SecondHandClassifyActivity.class);
        assertEquals("分类", text(classify, R.id.title_name));
        RecyclerView left = classify.findViewById(R.id.rvLeft);
        click(row(left, 0).findViewById(R.id.classify));
        RecyclerView right = classify.findViewById(R.id.right_class);
        row(right, 0).findViewById(R.id.rightText).performClick();
        deliver(form, nextStarted(classify));
        assertEquals("手机", text(form.get(), R.id.categories));
    }

    /** The seller's second-hand order screen, from Me, 卖出管理. */
    private static SecondHandMarketOrderActivity soldOrders() {
        IsoIdActivity sold = opened(meTab(R.id.i_sold), IsoIdActivity.class);
        assertEquals("卖出管理", text(sold, R.id.title_name));
        tap(sold, R.id.second_hand_market_rl);
        SecondHandMarketOrderActivity orders = opened(sold, SecondHandMarketOrderActivity.class);
        assertEquals("二手市场订单", text(orders, R.id.title_name));
        return orders;
    }

    /** The order list of the order screen's tab fragment of this class. */
    private static RecyclerView list(FragmentActivity orders, Class<? extends Fragment> tab) {
        return page(orders, tab).findViewById(R.id.rvProduct);
    }

    /** A new buyer with an address orders the item through the stand-in; the order's pay serial. */
    private String order(int item, Store.User seller) throws Exception {
        Store.User buyer = addUser(BUYER_PHONE + item);
        int address = addAddress(buyer, "李四", "团结湖路1号").UserAddressId;
        call("ProductOrder/AddSecondOrder", "UserId", buyer.UserID, "UserAddressId", address, "SellUserId", seller.UserID,
                "ProductId", item, "BuyerRemark", "周末送", "BuyCount", 1, "DeliveryMode", 2);
        synchronized (backend.store) {
            return backend.store.productOrders.get(backend.store.nextOrderId - 1).OrderPaySn;
        }
    }

    /** Publishes a second-hand phone of the seller's through the stand-in, as the form does; its ProductId. */
    private int publish(Store.User seller) throws Exception {
        String image;
        synchronized (backend.store) {
            image = backend.fileUrl(backend.store.images.keySet().iterator().next());
        }
        call("Product/PublishUserProduct", "UserID", seller.UserID, "ProductName", "旧手机",
                "ProductCategoryCode", "009001001", "ProductIimages", image, "ProductPrice", "300",
                "DistributionFee", "10", "ProductDesc", "<p>九成新</p>");
        synchronized (backend.store) {
            return backend.store.nextProductId - 1;
        }
    }

    /** Sends a request to the stand-in as the app does (GET with the parameters in the query). */
    private void call(String path, Object... keysAndValues) throws Exception {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            query.append(i == 0 ? "?" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(String.valueOf(keysAndValues[i + 1]), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/" + path + query).openConnection();
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("\"Result\":\"1\""));
        }
    }
}
