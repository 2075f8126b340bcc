package com.telvolor.sqdby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.telvolor.sqdby.utlis.BottomBar;
import com.telvolor.sqdby.view.activity.AfterSaleActivity;
import com.telvolor.sqdby.view.activity.AfterSalesDetails;
import com.telvolor.sqdby.view.activity.CommodityOrderActivity;
import com.telvolor.sqdby.view.activity.ConfirmOrderActivity;
import com.telvolor.sqdby.view.activity.ConfirmPayMeantActivity;
import com.telvolor.sqdby.view.activity.LoginActivity;
import com.telvolor.sqdby.view.activity.MainActivity;
import com.telvolor.sqdby.view.activity.PayOkActivity;
import com.telvolor.sqdby.view.activity.ProductDetailsActivity;
import com.telvolor.sqdby.view.activity.ProductOrderDetailsActivity;
import com.telvolor.sqdby.view.activity.ProductReturnApplicationActivity;
import com.telvolor.sqdby.view.activity.ReturnDetailsActivity;
import com.telvolor.sqdby.view.activity.ShoppingActivity;
import com.telvolor.sqdby.view.fragment.AllProductOrderFragment;
import com.telvolor.sqdby.view.fragment.CommunityMallFragment;
import com.telvolor.sqdby.view.fragment.CommunityMallShoppingCartFragment;
import com.telvolor.sqdby.view.fragment.CompletedProductOrderFragment;
import com.telvolor.sqdby.view.fragment.GoodsRefundProcessingFragment;
import com.telvolor.sqdby.view.fragment.MerchandiseRefundSalesRecordFragment;
import com.telvolor.sqdby.view.fragment.NationalBoutiqueShoppingCart;
import com.telvolor.sqdby.view.fragment.ProductReturnApplicationFragment;
import com.telvolor.sqdby.view.fragment.ReturnProcessingFragment;
import com.telvolor.sqdby.view.fragment.ReturnRecordFragment;
import com.telvolor.sqdby.view.fragment.UnreceivedProductOrderFragment;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;
import server.Store;

/** The cart, checkout, WeChat pay, product orders and after-sale. */
public class CartOrderTest extends AppTestBase {

    private static final String PHONE = "13800000006";

    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;

    @Test
    public void addProductToCartFromItsPage() {
        Store.User user = logIn();
        main = open(MainActivity.class);
        View mall = page(main, CommunityMallFragment.class);
        idleUntil(() -> showsText(mall, "红富士苹果"));
        View item = texts(mall, "红富士苹果").get(0);
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        click(item);
        ProductDetailsActivity page = opened(main, ProductDetailsActivity.class);
        idleUntil(() -> text(page, R.id.productDetails).equals("红富士苹果"));
        tap(page, R.id.buy_now);
        View pop = latestPopup().getContentView();
        click(pop.findViewById(R.id.add));
        click(pop.findViewById(R.id.add));
        click(pop.findViewById(R.id.addShoppingCart));
        awaitToast("已加入购物车");
        synchronized (backend.store) {
            assertEquals(user.UserID, backend.store.cart.get(1).UserID);
        }
        tap(page, R.id.seller);
        View cart = page(opened(page, ShoppingActivity.class), CommunityMallShoppingCartFragment.class);
        idleUntil(() -> showsText(cart, "红富士苹果"));
        assertEquals("3", text(goods(cart, 0, 0), R.id.number));
    }

    @Test
    public void cartTotalFollowsSelectionAndQuantity() {
        Store.User user = logIn();
        line(user, 3, 1);
        View cart = cart(CommunityMallShoppingCartFragment.class);
        idleUntil(() -> showsText(cart, "有机西兰花"));
        click(goods(cart, 0, 0).findViewById(R.id.spc_cb_goods));
        idleUntil(() -> text(cart, R.id.all_Amount).equals("4.20"));
        click(goods(cart, 0, 0).findViewById(R.id.add));
        idleUntil(() -> text(cart, R.id.all_Amount).equals("8.40"));
        click(goods(cart, 0, 0).findViewById(R.id.less));
        idleUntil(() -> text(cart, R.id.all_Amount).equals("4.20"));
        click(goods(cart, 0, 0).findViewById(R.id.less));
        awaitToast("已经没有商品了你还点，你是要跟减号拼命吗？");
        synchronized (backend.store) {
            assertEquals(1, backend.store.cart.get(1).Quantity);
        }
    }

    @Test
    public void reloadedCartStartsWithNothingSelected() {
        Store.User user = logIn();
        line(user, 3, 1);
        line(user, 1, 1);
        View cart = cart(CommunityMallShoppingCartFragment.class);
        idleUntil(() -> showsText(cart, "红富士苹果"));
        click(goods(cart, 0, 0).findViewById(R.id.spc_cb_goods));
        idleUntil(() -> text(cart, R.id.all_Amount).equals("4.20"));
        mainScreen.pause().resume();
        idleUntil(() -> !((CheckBox) goods(cart, 0, 0).findViewById(R.id.spc_cb_goods)).isChecked());
        click(goods(cart, 0, 1).findViewById(R.id.spc_cb_goods));
        idleUntil(() -> text(cart, R.id.all_Amount).equals("12.80"));
    }

    @Test
    public void nationalCartShowsTheTotalOfWhatIsSelected() {
        Store.User user = logIn();
        line(user, 7, 2);
        View cart = cart(NationalBoutiqueShoppingCart.class);
        idleUntil(() -> showsText(cart, "宠物保暖窝"));
        click(goods(cart, 0, 0).findViewById(R.id.spc_cb_goods));
        idleUntil(() -> text(cart, R.id.all_Amount).equals("258.00"));
    }

    @Test
    public void editModeDeletesTheCheckedItems() {
        Store.User user = logIn();
        line(user, 1, 1);
        View cart = cart(CommunityMallShoppingCartFragment.class);
        idleUntil(() -> showsText(cart, "红富士苹果"));
        tap(main, R.id.edit);
        assertEquals("删除", text(cart, R.id.settlement));
        RecyclerView shops = cart.findViewById(R.id.ShoppingCartRv);
        click(shops.getChildAt(0).findViewById(R.id.spc_cb_shops));
        click(shops.getChildAt(0).findViewById(R.id.spc_cb_shops));
        click(cart.findViewById(R.id.settlement));
        awaitToast("请选择要删除的商品");
        click(goods(cart, 0, 0).findViewById(R.id.spc_cb_goods));
        click(cart.findViewById(R.id.settlement));
        awaitToast("删除成功");
        idleUntil(() -> cart.findViewById(R.id.llGlobal).getVisibility() == View.VISIBLE);
        synchronized (backend.store) {
            assertTrue(backend.store.cart.isEmpty());
        }
        line(user, 3, 1);
        mainScreen.pause().resume();
        idleUntil(() -> showsText(cart, "有机西兰花"));
    }

    @Test
    public void confirmOrderOfTheSelectedItemsOpensPayment() {
        Store.User user = logIn();
        addAddress(user, "张三", "朝阳门外大街1号");
        line(user, 1, 2);
        line(user, 2, 1);
        View cart = cart(CommunityMallShoppingCartFragment.class);
        idleUntil(() -> showsText(cart, "海南香蕉"));
        click(cart.findViewById(R.id.spc_cb_all));
        idleUntil(() -> text(cart, R.id.all_Amount).equals("32.10"));
        click(cart.findViewById(R.id.settlement));
        ConfirmOrderActivity confirm = opened(main, ConfirmOrderActivity.class);
        idleUntil(() -> text(confirm, R.id.tv_content).equals("32.10"));
        assertEquals("张三", text(confirm, R.id.user_name));
        assertEquals("42.10", text(confirm, R.id.all_Amount));
        RecyclerView shops = confirm.findViewById(R.id.orderRv);
        assertEquals("朝阳社区店", text(shops.getChildAt(0), R.id.tvShop));
        shops.scrollToPosition(1);
        idle();
        assertEquals("三里屯便民店", text(shops.getChildAt(0), R.id.tvShop));
        assertEquals("平台配送", text(shops.getChildAt(0), R.id.deliveryInformation));
        shops.scrollToPosition(0);
        idle();
        click(shops.getChildAt(0).findViewById(R.id.Delivery_Informatio));
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.et_w)).setText("请放门口");
        click(remark.findViewById(R.id.endButton));
        assertEquals("请放门口", text(shops.getChildAt(0), R.id.Expression));
        RecyclerView.Adapter<?> before = shops.getAdapter();
        click(shops.getChildAt(0).findViewById(R.id.Delivery_Information));
        assertEquals(2, find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).getCount());
        pick(0);
        idleUntil(() -> shops.getAdapter() != before);
        assertEquals("37.10", text(confirm, R.id.all_Amount));
        assertEquals("门店自取", text(shops.getChildAt(0), R.id.deliveryInformation));
        idleUntil(() -> {
            synchronized (backend.store) {
                return "请放门口".equals(backend.store.cart.get(1).OrderRemarks);
            }
        });
        tap(confirm, R.id.ConfirmOrder);
        idleUntil(confirm::isFinishing);
        Intent pay = nextStarted(confirm);
        assertEquals(ConfirmPayMeantActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("37.10", pay.getStringExtra("allAmount"));
        synchronized (backend.store) {
            assertEquals(2, backend.store.productOrders.size());
            assertTrue(backend.store.cart.isEmpty());
        }
    }

    @Test
    public void checkoutNeedsASelectedItemAndAnAddress() {
        Store.User user = logIn();
        line(user, 1, 1);
        View cart = cart(CommunityMallShoppingCartFragment.class);
        idleUntil(() -> showsText(cart, "红富士苹果"));
        click(cart.findViewById(R.id.settlement));
        assertNull(nextScreen(main));
        click(goods(cart, 0, 0).findViewById(R.id.spc_cb_goods));
        idleUntil(() -> text(cart, R.id.all_Amount).equals("12.80"));
        click(cart.findViewById(R.id.settlement));
        ConfirmOrderActivity confirm = opened(main, ConfirmOrderActivity.class);
        idleUntil(() -> text(confirm, R.id.tv_content).equals("12.80"));
        tap(confirm, R.id.ConfirmOrder);
        awaitToast("请填写收货地址");
        synchronized (backend.store) {
            assertTrue(backend.store.productOrders.isEmpty());
        }
    }

    @Test
    public void cartAsksALoggedOutUserToLogIn() {
        View cart = cart(CommunityMallShoppingCartFragment.class);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.llLogin).getVisibility());
        click(cart.findViewById(R.id.loginButton));
        assertEquals(LoginActivity.class.getName(), nextScreen(main).getComponent().getClassName());
    }

    @Test
    public void weChatPayShowsUnpaidUntilTheOrderIsPaid() {
        Store.User user = logIn();
        Store.ProductOrder order = order(user, 12);
        CommodityOrderActivity orders = orders();
        View all = page(orders, AllProductOrderFragment.class);
        idleUntil(() -> showsText(all, "待付款"));
        click(row(all, 0).findViewById(R.id.payment));
        ConfirmPayMeantActivity pay = opened(orders, ConfirmPayMeantActivity.class);
        assertEquals("30.60", text(pay, R.id.all_Amount));
        tap(pay, R.id.payment);
        awaitToast("尚未完成微信支付");
        paid(order.OrderPaySn);
        tap(pay, R.id.payment);
        idleUntil(pay::isFinishing);
        PayOkActivity ok = opened(pay, PayOkActivity.class);
        tap(ok, R.id.look_order);
        assertEquals(4, nextStarted(ok).getIntExtra("FragmentId", 0));
    }

    @Test
    public void ordersAreListedByStatus() throws Exception {
        Store.User user = logIn();
        order(user, 12);
        order(user, 16);
        CommodityOrderActivity orders = orders();
        View all = page(orders, AllProductOrderFragment.class);
        idleUntil(() -> list(all).getChildCount() == 2);
        assertEquals("待收货", text(row(all, 0), R.id.order_status));
        assertEquals("待付款", text(row(all, 1), R.id.order_status));
        assertEquals("共2件商品", text(row(all, 1), R.id.allBuyCont));
        assertEquals("¥:30.60", text(row(all, 1), R.id.jr));
        tab(orders, "待收货");
        View unreceived = page(orders, UnreceivedProductOrderFragment.class);
        idleUntil(() -> list(unreceived).getChildCount() == 1);
        assertEquals("确认收货", text(row(unreceived, 0), R.id.payment));
        tab(orders, "已完成");
        View completed = page(orders, CompletedProductOrderFragment.class);
        idleUntil(() -> completed.findViewById(R.id.ll_mall).getVisibility() == View.VISIBLE);
        // The 待发货 page asks for its list and is gone before the reply; the stand-in answers in
        // order, so the reply is on its way once a later request is answered.
        synchronized (backend.store) {
            tab(orders, "待收货");
            tab(orders, "全部");
        }
        new URL("http://127.0.0.1:" + backend.port() + "/Versions/GetVersionsById").openStream().close();
        long until = System.currentTimeMillis() + 300;
        idleUntil(() -> System.currentTimeMillis() > until);
    }

    @Test
    public void orderActionsFollowItsStatus() {
        Store.User user = logIn();
        Store.ProductOrder unpaid = order(user, 12);
        Store.ProductOrder shipped = order(user, 16);
        View all = page(orders(), AllProductOrderFragment.class);
        idleUntil(() -> showsText(all, "待收货"));
        click(row(all, 0).findViewById(R.id.payment));
        awaitToast("已确认收货");
        idleUntil(() -> showsText(all, "已完成"));
        click(row(all, 1).findViewById(R.id.cancel_order));
        awaitToast("订单已取消");
        idleUntil(() -> showsText(all, "已取消"));
        assertEquals("删除订单", text(row(all, 1), R.id.request_a_refund));
        click(row(all, 1).findViewById(R.id.request_a_refund));
        awaitToast("删除成功");
        idleUntil(() -> list(all).getChildCount() == 1);
        synchronized (backend.store) {
            assertEquals(17, shipped.OrderStatusId);
            assertTrue(unpaid.Deleted);
        }
    }

    @Test
    public void orderDetailsShowTheOrderAndRemindTheSeller() {
        Store.User user = logIn();
        Store.ProductOrder order = order(user, 15);
        CommodityOrderActivity orders = orders();
        View all = page(orders, AllProductOrderFragment.class);
        idleUntil(() -> showsText(all, "待发货"));
        click(((RecyclerView) row(all, 0).findViewById(R.id.product_order_rv)).getChildAt(0));
        ProductOrderDetailsActivity details = opened(orders, ProductOrderDetailsActivity.class);
        idleUntil(() -> text(details, R.id.tv_ms).equals("商家待发货"));
        assertEquals("卖家：朝阳社区店", text(details, R.id.name));
        assertEquals("张三", text(details, R.id.user_name));
        assertEquals("¥30.60", text(details, R.id.total));
        assertEquals(order.OrderSn, text(details, R.id.order_num));
        assertEquals("微信", text(details, R.id.pay_method));
        tap(details, R.id.payment);
        awaitToast("已提醒卖家发货");
    }

    @Test
    public void returnIsAppliedForFromAReceivedOrder() {
        Store.User user = logIn();
        order(user, 17);
        CommodityOrderActivity orders = orders();
        View all = page(orders, AllProductOrderFragment.class);
        idleUntil(() -> showsText(all, "已完成"));
        click(row(all, 0).findViewById(R.id.request_a_refund));
        AfterSaleActivity afterSale = opened(orders, AfterSaleActivity.class);
        tab(afterSale, "退货");
        View apply = page(afterSale, ProductReturnApplicationFragment.class);
        idleUntil(() -> showsText(apply, "红富士苹果"));
        click(row(apply, 0).findViewById(R.id.see_details));
        ProductReturnApplicationActivity form = opened(afterSale, ProductReturnApplicationActivity.class);
        assertEquals("x2", text(form, R.id.num));
        tap(form, R.id.reTurn_rl);
        awaitToast("售后申请已提交");
        assertTrue(form.isFinishing());
        synchronized (backend.store) {
            assertEquals(1, backend.store.returns.get(1).ProductId);
        }
    }

    @Test
    public void refundIsTrackedUntilItIsPaidBack() {
        Store.User user = logIn();
        Store.ProductOrder order = order(user, 14);
        CommodityOrderActivity orders = orders();
        View all = page(orders, AllProductOrderFragment.class);
        idleUntil(() -> showsText(all, "待接单"));
        click(row(all, 0).findViewById(R.id.request_a_refund));
        awaitToast("退款申请已提交");
        tap(orders, R.id.after_sale_refund);
        AfterSaleActivity afterSale = opened(orders, AfterSaleActivity.class);
        View processing = page(afterSale, GoodsRefundProcessingFragment.class);
        idleUntil(() -> showsText(processing, "退款-待审核"));
        click(row(processing, 0).findViewById(R.id.see_details));
        AfterSalesDetails details = opened(afterSale, AfterSalesDetails.class);
        idleUntil(() -> text(details, R.id.tv_ms).equals("退款申请待审核"));
        assertEquals(order.OrderSn, text(details, R.id.order_num));
        assertEquals("30.60", text(details, R.id.pay_time));
        synchronized (backend.store) {
            backend.store.refunds.get(1).OrderState = 3;
            order.OrderStatusId = 20;
        }
        afterSale = open(AfterSaleActivity.class);
        tab(afterSale, "售后记录");
        View done = page(afterSale, MerchandiseRefundSalesRecordFragment.class);
        idleUntil(() -> showsText(done, "退款-已打款"));
        click(row(done, 0).findViewById(R.id.delete_order));
        awaitToast("删除成功");
        idleUntil(() -> list(done).getChildCount() == 0);
        synchronized (backend.store) {
            assertTrue(order.Deleted);
        }
    }

    @Test
    public void returnsAreTrackedByStateWithTheirDetails() {
        Store.User user = logIn();
        Store.ProductOrder order = order(user, 17);
        Store.ReturnOrder waiting = returnOf(order, 1);
        returnOf(order, 6);
        AfterSaleActivity afterSale = open(AfterSaleActivity.class);
        tab(afterSale, "退货");
        View processing = page(afterSale, ReturnProcessingFragment.class);
        idleUntil(() -> showsText(processing, "退货-待审核"));
        assertEquals(1, list(processing).getChildCount());
        tab(afterSale, "售后记录");
        View record = page(afterSale, ReturnRecordFragment.class);
        idleUntil(() -> showsText(record, "退货-售后成功"));
        click(row(processing, 0).findViewById(R.id.see_details));
        ReturnDetailsActivity details = opened(afterSale, ReturnDetailsActivity.class);
        idleUntil(() -> text(details, R.id.tv_ms).equals("退货申请待审核"));
        assertEquals(waiting.ReturnOrderSn, text(details, R.id.ordernotes));
        assertEquals("x2", text(details, R.id.num));
    }

    // ---- helpers ----

    /** A user logged in on this device, near shops 1001 and 1002. */
    private Store.User logIn() {
        nearShops();
        return logIn(PHONE);
    }

    /** A cart line of quantity of the product, as its page adds it. */
    private void line(Store.User user, int productId, int quantity) {
        synchronized (backend.store) {
            Store.Product product = backend.store.products.get(productId);
            Store.CartItem line = new Store.CartItem();
            line.SCID = backend.store.nextCartId++;
            line.UserID = user.UserID;
            line.ProductId = productId;
            line.ShopUserId = product.shopUserID;
            line.ModuleId = product.ModuleID;
            line.ModuleType = product.PublishModule;
            line.DeliveryMode = product.PublishModule == 1 ? 3 : 2;
            line.Quantity = quantity;
            backend.store.cart.put(line.SCID, line);
        }
    }

    /** An order of two of product 1 (12.80) delivered for 5.00, moved on to state as it is paid. */
    private Store.ProductOrder order(Store.User user, int state) {
        Store.ProductOrder order;
        synchronized (backend.store) {
            Store store = backend.store;
            Store.Address address = store.defaultAddress(user.UserID);
            order = store.newProductOrder(user, address != null ? address : addAddress(user, "张三", "朝阳门外大街1号"),
                    "PAY" + store.nextOrderId);
            Store.Product product = store.products.get(1);
            order.SellUserId = product.shopUserID;
            order.ShopUserId = product.shopUserID;
            order.SellerName = store.sellerName(product.shopUserID, product.UserID);
            order.ModuleID = product.PublishModule;
            order.ModuleName = store.moduleName(product.PublishModule);
            order.DeliveryMode = 3;
            store.addOrderProduct(order, product, 2);
            order.ProductAmount = "25.60";
            order.ShipFee = "5.00";
            order.OrderAmount = "30.60";
        }
        if (state != 12) {
            paid(order.OrderPaySn);
            synchronized (backend.store) {
                order.OrderStatusId = state;
            }
        }
        return order;
    }

    /** A return of the order's goods line in state (1 awaiting review ... 6 done). */
    private Store.ReturnOrder returnOf(Store.ProductOrder order, int state) {
        synchronized (backend.store) {
            Store.OrderProduct line = order.Products.get(0);
            Store.ReturnOrder ret = new Store.ReturnOrder();
            ret.ReturnOrderId = backend.store.nextReturnId++;
            ret.ReturnOrderSn = Backend.serial("T", ret.ReturnOrderId);
            ret.ReutenOrderStatusId = state;
            ret.OrderId = order.OrderId;
            ret.OrderSn = order.OrderSn;
            ret.UserId = order.UserId;
            ret.ProductId = line.ProductId;
            ret.ProuductName = line.ProductName;
            ret.ProductCount = line.BuyCount;
            ret.PayName = order.PayName;
            ret.CreateTime = Backend.now();
            backend.store.returns.put(ret.ReturnOrderId, ret);
            return ret;
        }
    }

    /** Opens the cart tab of the main screen; the view of its page of this class. */
    private View cart(Class<? extends Fragment> page) {
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
        click(((BottomBar) main.findViewById(R.id.bottom_bar)).getChildAt(3));
        return page(main, page);
    }

    /** My product orders, opened from the Me tab. */
    private CommodityOrderActivity orders() {
        main = meTab(R.id.commodity_order);
        return opened(main, CommodityOrderActivity.class);
    }

    /** Taps the tab with this title in the screen's tab strips. */
    private static void tab(Activity activity, String title) {
        for (TextView tab : texts(activity.getWindow().getDecorView(), title)) {
            if (tab.getParent() instanceof SegmentTabLayout || tab.getParent().getParent() instanceof SlidingTabLayout) {
                click(tab);
            }
        }
    }

    private static List<TextView> texts(View view, String text) {
        List<TextView> list = new ArrayList<>();
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            list.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list.addAll(texts(((ViewGroup) view).getChildAt(i), text));
            }
        }
        return list;
    }

    /** The list of a list page (the first RecyclerView under it). */
    private static RecyclerView list(View page) {
        return find(page, RecyclerView.class);
    }

    /** The row at index of a list page, once it shows it. */
    private static View row(View page, int index) {
        return row(list(page), index);
    }

    /** The goods row of a cart: row of the shop at shop. */
    private static View goods(View cart, int shop, int row) {
        RecyclerView shops = cart.findViewById(R.id.ShoppingCartRv);
        return ((RecyclerView) shops.getChildAt(shop).findViewById(R.id.rvGoods)).getChildAt(row);
    }
}
