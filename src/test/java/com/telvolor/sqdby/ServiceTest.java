package com.telvolor.sqdby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvolor.sqdby.view.activity.CloseCause;
import com.telvolor.sqdby.view.activity.ConfirmPayMeantActivity;
import com.telvolor.sqdby.view.activity.FamilyFosterCareActivity;
import com.telvolor.sqdby.view.activity.FamilyFosterCareMarketOrderActivity;
import com.telvolor.sqdby.view.activity.FamilyFosterCareOrderDetailsActivity;
import com.telvolor.sqdby.view.activity.IPostedActivity;
import com.telvolor.sqdby.view.activity.IsoIdActivity;
import com.telvolor.sqdby.view.activity.MainActivity;
import com.telvolor.sqdby.view.activity.MyAddressActivity;
import com.telvolor.sqdby.view.activity.MyFamilyFosterCareActivity;
import com.telvolor.sqdby.view.activity.PayOkActivity;
import com.telvolor.sqdby.view.activity.ProductDetailsActivity;
import com.telvolor.sqdby.view.activity.ServiceConfirmOrderActivity;
import com.telvolor.sqdby.view.activity.ServiceOrderActivity;
import com.telvolor.sqdby.view.activity.ServiceOrderDetailsActivity;
import com.telvolor.sqdby.view.activity.ServiceRequestARefund;
import com.telvolor.sqdby.view.activity.VerifiedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import server.Store;

/** Family foster care services and service orders. */
public class ServiceTest extends AppTestBase {

    private static final String SELLER_PHONE = "13800000021";
    private static final String BUYER_PHONE = "13800000022";

    @Test
    public void publishFamilyFosterCareService() throws Exception {
        Store.User seller = logIn(SELLER_PHONE, true);
        ActivityController<FamilyFosterCareActivity> form = issueTab(R.id.family_foster_care, FamilyFosterCareActivity.class);
        FamilyFosterCareActivity care = form.get();
        assertEquals("发布家庭寄养", text(care, R.id.title_name));
        idleUntil(() -> text(care, R.id.not_certified).equals("已认证"));
        addPhoto(care);
        type(care, R.id.product_name, "周末猫咪寄养");
        type(care, R.id.current_price, "60");
        pickSpecification(care, 0);
        pickCategory(form);
        addAddress(seller, "王五", "3号楼2单元");
        tap(care, R.id.contact_number_rl);
        MyAddressActivity addresses = opened(care, MyAddressActivity.class);
        row(addresses.findViewById(R.id.rvMyAddress), 0).performClick();
        form.newIntent(nextStarted(addresses));
        assertEquals("3号楼2单元", text(care, R.id.contact_number));
        // The description as the rich-text editor hands it back.
        form.newIntent(intent(FamilyFosterCareActivity.class).putExtra("noteContent", "<p>有院子</p>").putExtra("flag", 1));
        assertEquals("去修改", text(care, R.id.graphic_details));
        tap(care, R.id.release);
        awaitToast("发布成功");
        assertTrue(care.isFinishing());
        synchronized (backend.store) {
            Store.Service service = backend.store.services.get(backend.store.nextServiceId - 1);
            assertEquals(seller.UserID, service.UserID);
            assertEquals("周末猫咪寄养", service.ServiceName);
            assertEquals("60.00", service.ServicePrice);
            assertEquals("天", service.SpecificationsName);
            assertEquals("020001", service.ServiceCategoryCode);
            assertEquals("<p>有院子</p>", service.ServiceDesc);
            assertTrue(service.ServiceIimages.contains("/files/"));
        }
    }

    @Test
    public void unverifiedUserIsSentToVerifyAndCannotPublish() throws Exception {
        Store.User seller = logIn(SELLER_PHONE, false);
        ActivityController<FamilyFosterCareActivity> form = issueTab(R.id.family_foster_care, FamilyFosterCareActivity.class);
        FamilyFosterCareActivity care = form.get();
        idleUntil(() -> text(care, R.id.not_certified).equals("未认证"));
        tap(care, R.id.verified_rl);
        assertEquals(VerifiedActivity.class.getName(), nextStarted(care).getComponent().getClassName());
        addPhotoAndDeleteItBeforeItsUploadIsAnswered(care);
        addPhoto(care);
        type(care, R.id.product_name, "周末猫咪寄养");
        type(care, R.id.current_price, "60");
        pickSpecification(care, 0);
        pickCategory(form);
        form.newIntent(intent(FamilyFosterCareActivity.class).putExtra("noteContent", "<p>有院子</p>").putExtra("flag", 1));
        tap(care, R.id.release);
        awaitToast("请完善发布信息");
        assertFalse(care.isFinishing());
        synchronized (backend.store) {
            assertTrue(backend.store.services.values().stream().noneMatch(service -> service.UserID == seller.UserID));
        }
    }

    @Test
    public void takeOffAndDeleteMyService() {
        Store.User seller = logIn(SELLER_PHONE, true);
        Store.Service service = addService(seller);
        MainActivity main = meTab(R.id.i_posted);
        IPostedActivity posted = opened(main, IPostedActivity.class);
        tap(posted, R.id.family_foster_care_rl);
        MyFamilyFosterCareActivity mine = opened(posted, MyFamilyFosterCareActivity.class);
        RecyclerView list = mine.findViewById(R.id.my_release_rv);
        View row = row(list, 0);
        assertEquals("周末猫咪寄养", text(row, R.id.spc_tv_shop_name_msg));
        assertEquals("已上架", text(row, R.id.status));
        row.findViewById(R.id.delete).performClick();
        press("确定");
        awaitToast("下架成功");
        idleUntil(() -> text(row(list, 0), R.id.status).equals("已下架"));
        row(list, 0).findViewById(R.id.delete).performClick();
        press("确定");
        awaitToast("删除成功");
        idleUntil(() -> mine.findViewById(R.id.ll_mall).getVisibility() == View.VISIBLE);
        synchronized (backend.store) {
            assertNull(backend.store.services.get(service.ServiceId));
        }
    }

    @Test
    public void bookAServiceFromItsPage() {
        Store.User buyer = logIn(BUYER_PHONE, false);
        addAddress(buyer, "王五", "3号楼2单元");
        ProductDetailsActivity page = open(ProductDetailsActivity.class, intent(ProductDetailsActivity.class)
                .putExtra("ProductID", 2).putExtra("TypeCode", 2));
        idleUntil(() -> text(page, R.id.productDetails).equals("日常保洁"));
        tap(page, R.id.buy_now);
        latestPopup().getContentView()
                .findViewById(R.id.addShoppingCart).performClick();
        ServiceConfirmOrderActivity confirm = opened(page, ServiceConfirmOrderActivity.class);
        idleUntil(() -> text(confirm, R.id.spc_tv_shop_name_msg).equals("日常保洁"));
        assertEquals("朝阳社区店", text(confirm, R.id.tvShop));
        assertEquals("王五", text(confirm, R.id.user_name));
        assertEquals("120.00", text(confirm, R.id.all_Amount));
        pickTime(confirm);
        tap(confirm, R.id.Delivery_Information);
        pick(0);
        assertEquals("上门服务", text(confirm, R.id.deliveryInformation));
        tap(confirm, R.id.ConfirmOrder);
        Intent pay = started(confirm);
        assertEquals(ConfirmPayMeantActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("Service"));
        synchronized (backend.store) {
            Store.ServiceOrder order = backend.store.serviceOrders.values().iterator().next();
            assertEquals(buyer.UserID, order.UserId);
            assertEquals(2, order.OrderStatusId);
            assertEquals(1, order.ServerMode);
            assertEquals(text(confirm, R.id.service_time), order.SubscribeTime);
            assertEquals("130.00", order.OrderAmount);
            assertEquals(order.OrderAmount, pay.getStringExtra("allAmount"));
            // Paid by the order's own serial, the one the order list and details pay by.
            assertEquals(order.OrderSN, pay.getStringExtra("ReturnPaySn"));
        }
    }

    @Test
    public void bookingAsksForAddressTimeAndKindInTurn() {
        Store.User buyer = logIn(BUYER_PHONE, false);
        ActivityController<ServiceConfirmOrderActivity> screen = Robolectric.buildActivity(ServiceConfirmOrderActivity.class,
                intent(ServiceConfirmOrderActivity.class).putExtra("ServiceId", 2).putExtra("productCunt", 1)).setup();
        ServiceConfirmOrderActivity confirm = screen.get();
        idleUntil(() -> text(confirm, R.id.spc_tv_shop_name_msg).equals("日常保洁"));
        tap(confirm, R.id.ConfirmOrder);
        awaitToast("请添加收货地址");
        addAddress(buyer, "王五", "3号楼2单元");
        screen.pause().resume();
        idleUntil(() -> text(confirm, R.id.user_name).equals("王五"));
        tap(confirm, R.id.ConfirmOrder);
        awaitToast("请选择服务时间");
        pickTime(confirm);
        tap(confirm, R.id.ConfirmOrder);
        awaitToast("请选择服务类型");
        synchronized (backend.store) {
            assertTrue(backend.store.serviceOrders.isEmpty());
        }
    }

    @Test
    public void myServiceOrdersAreListedAndActedOn() {
        Store.User buyer = logIn(BUYER_PHONE, false);
        for (int i = 0; i < 5; i++) {
            addOrder(buyer, 2, 2);
        }
        Store.ServiceOrder unpaid = addOrder(buyer, 2, 2);
        Store.ServiceOrder serving = addOrder(buyer, 3, 6);
        ServiceOrderActivity orders = serviceOrders();
        assertEquals("服务订单", text(orders, R.id.title_name));
        RecyclerView all = page(orders, "全部").findViewById(R.id.rvProduct);
        View first = row(all, 0);
        assertEquals("深度保洁", text(first, R.id.spc_tv_shop_name_msg));
        assertEquals("服务中", text(first, R.id.order_status));
        assertEquals("确认完成", text(first, R.id.ship));
        first.findViewById(R.id.ship).performClick();
        press("确定");
        awaitToast("服务已完成");
        idleUntil(() -> text(row(all, 0), R.id.order_status).equals("已完成"));
        View second = row(all, 1);
        assertEquals("待付款", text(second, R.id.order_status));
        second.findViewById(R.id.shutdownorser).performClick();
        press("确定");
        awaitToast("订单已取消");
        idleUntil(() -> text(row(all, 1), R.id.order_status).equals("已关闭"));
        synchronized (backend.store) {
            assertEquals(8, unpaid.OrderStatusId);
            assertEquals(7, serving.OrderStatusId);
        }
        // Rows of the finished orders, scrolled away, come back as unpaid ones with the layout's buttons.
        assertReusedRowsShow(all, "待付款", "去付款 取消订单");
        RecyclerView done = page(orders, "已完成").findViewById(R.id.rvProduct);
        assertEquals("深度保洁", text(row(done, 0), R.id.spc_tv_shop_name_msg));
    }

    @Test
    public void unpaidServiceOrderIsPaidFromTheList() {
        Store.User buyer = logIn(BUYER_PHONE, false);
        Store.ServiceOrder unpaid = addOrder(buyer, 2, 2);
        ServiceOrderActivity orders = serviceOrders();
        View row = row(page(orders, "待付款").findViewById(R.id.rvProduct), 0);
        row.findViewById(R.id.ship).performClick();
        ConfirmPayMeantActivity cashier = opened(orders, ConfirmPayMeantActivity.class);
        assertEquals("130.00", text(cashier, R.id.all_Amount));
        tap(cashier, R.id.payment);
        awaitToast("尚未完成微信支付");
        paid(unpaid.OrderPaySn);
        tap(cashier, R.id.payment);
        idleUntil(cashier::isFinishing);
        assertEquals(PayOkActivity.class.getName(), nextStarted(cashier).getComponent().getClassName());
        assertEquals(4, state(unpaid));
    }

    @Test
    public void serviceOrderDetailsShowTheOrderAndAskForARefund() {
        Store.User buyer = logIn(BUYER_PHONE, false);
        Store.ServiceOrder paid = addOrder(buyer, 2, 4);
        ServiceOrderActivity orders = serviceOrders();
        row(page(orders, "全部").findViewById(R.id.rvProduct), 0).findViewById(R.id.rl).performClick();
        ServiceOrderDetailsActivity details = opened(orders, ServiceOrderDetailsActivity.class);
        idleUntil(() -> text(details, R.id.spc_tv_shop_name_msg).equals("日常保洁"));
        assertEquals("买家已付款", text(details, R.id.tv_ms));
        assertEquals("卖家：朝阳社区店-社区服务", text(details, R.id.name));
        assertEquals("王五", text(details, R.id.user_name));
        assertEquals("上门服务", text(details, R.id.lookingTime));
        assertEquals("¥130.00", text(details, R.id.total));
        assertEquals(paid.OrderSN, text(details, R.id.order_num));
        assertEquals("微信", text(details, R.id.pay_method));
        tap(details, R.id.see_details);
        press("确定");
        awaitToast("退款申请已提交");
        assertEquals(9, state(paid));
    }

    @Test
    public void serviceRefundsAreTrackedFromTheOrders() {
        Store.User buyer = logIn(BUYER_PHONE, false);
        Store.ServiceOrder paid = addOrder(buyer, 2, 5);
        ServiceOrderActivity orders = serviceOrders();
        View order = row(page(orders, "全部").findViewById(R.id.rvProduct), 0);
        assertEquals("申请退款", text(order, R.id.see_details));
        order.findViewById(R.id.see_details).performClick();
        press("确定");
        awaitToast("退款申请已提交");
        assertEquals(9, state(paid));
        tap(orders, R.id.after_sale_refund);
        ServiceRequestARefund refunds = opened(orders, ServiceRequestARefund.class);
        assertEquals("服务售后退款", text(refunds, R.id.title_name));
        View record = row(page(refunds, "处理中").findViewById(R.id.rvProduct), 0);
        assertEquals("退款-待审核", text(record, R.id.order_status));
        assertEquals("日常保洁", text(record, R.id.spc_tv_shop_name_msg));
    }

    @Test
    public void fosterCareOrdersITakeAndStart() {
        Store.User seller = logIn(SELLER_PHONE, true);
        Store.Service service = addService(seller);
        Store.ServiceOrder order = addOrder(addUser(BUYER_PHONE, false), service.ServiceId, 4);
        ActivityController<FamilyFosterCareMarketOrderActivity> screen = marketOrders();
        FamilyFosterCareMarketOrderActivity market = screen.get();
        assertEquals("家庭寄养订单", text(market, R.id.title_name));
        View row = row(page(market, "待接单").findViewById(R.id.rvProduct), 0);
        assertEquals("周末猫咪寄养", text(row, R.id.spc_tv_shop_name_msg));
        assertEquals("同意接单", text(row, R.id.ship));
        row.findViewById(R.id.ship).performClick();
        idleUntil(() -> state(order) == 5);
        screen.pause().resume();
        RecyclerView pending = page(market, "待服务").findViewById(R.id.rvProduct);
        row(pending, 0).findViewById(R.id.rl).performClick();
        FamilyFosterCareOrderDetailsActivity details = opened(market, FamilyFosterCareOrderDetailsActivity.class);
        idleUntil(() -> text(details, R.id.spc_tv_shop_name_msg).equals("周末猫咪寄养"));
        assertEquals("商家待服务", text(details, R.id.tv_ms));
        assertEquals("王五", text(details, R.id.user_name));
        assertEquals(View.VISIBLE, details.findViewById(R.id.see_details).getVisibility());
        tap(details, R.id.see_details);
        awaitToast("已开始服务");
        assertTrue(details.isFinishing());
        assertEquals(6, state(order));
    }

    @Test
    public void fosterCareOrderStartsOnlyWhileTaken() {
        Store.User seller = logIn(SELLER_PHONE, true);
        Store.Service service = addService(seller);
        for (int i = 0; i < 5; i++) {
            addOrder(addUser("1380000003" + i, false), service.ServiceId, 2);
        }
        Store.ServiceOrder taken = addOrder(addUser(BUYER_PHONE, false), service.ServiceId, 5);
        Store.ServiceOrder refunded = addOrder(addUser("13800000023", false), service.ServiceId, 5);
        FamilyFosterCareMarketOrderActivity market = marketOrders().get();
        RecyclerView all = page(market, "全部").findViewById(R.id.rvProduct);
        // Rows of taken orders, scrolled away, come back as unpaid ones with the layout's buttons.
        assertReusedRowsShow(all, "待付款", "查看详情 关闭订单");
        View row = row(all, 1);
        assertEquals("开始服务", text(row, R.id.ship));
        row.findViewById(R.id.ship).performClick();
        awaitToast("开始服务");
        assertEquals(6, state(taken));
        // The buyer of the other order asks for a refund while the seller's list still shows it taken.
        synchronized (backend.store) {
            refunded.OrderStatusId = 9;
        }
        row(all, 0).findViewById(R.id.rl).performClick();
        FamilyFosterCareOrderDetailsActivity details = opened(market, FamilyFosterCareOrderDetailsActivity.class);
        idleUntil(() -> text(details, R.id.spc_tv_shop_name_msg).equals("周末猫咪寄养"));
        tap(details, R.id.see_details);
        idleUntil(() -> ShadowLog.getLogsForTag("after").stream().anyMatch(reply -> reply.msg.contains("请先接单")));
        idle();
        assertFalse(details.isFinishing());
        assertEquals(9, state(refunded));
    }

    @Test
    public void rejectingAPaidFosterCareOrderClosesItAndRefundsTheBuyer() {
        Store.User seller = logIn(SELLER_PHONE, true);
        Store.User buyer = addUser(BUYER_PHONE, false);
        Store.ServiceOrder order = addOrder(buyer, addService(seller).ServiceId, 4);
        FamilyFosterCareMarketOrderActivity market = marketOrders().get();
        View row = row(page(market, "待接单").findViewById(R.id.rvProduct), 0);
        assertEquals("拒绝接单", text(row, R.id.shutdownorser));
        row.findViewById(R.id.shutdownorser).performClick();
        CloseCause cause = opened(market, CloseCause.class);
        assertEquals("拒绝原因", text(cause, R.id.title_name));
        type(cause, R.id.et_content, "档期已满");
        tap(cause, R.id.submit);
        awaitToast("已拒绝接单");
        assertTrue(cause.isFinishing());
        synchronized (backend.store) {
            assertEquals(8, order.OrderStatusId);
            assertEquals("档期已满", order.CloseCause);
            Store.RefundRecord refund = backend.store.refunds.values().iterator().next();
            assertEquals(buyer.UserID, refund.UserId);
            assertEquals(order.OrderAmount, refund.RefundsAmount);
        }
    }

    // ---- helpers ----

    /** Opens my service orders from the Me tab. */
    private static ServiceOrderActivity serviceOrders() {
        return opened(meTab(R.id.service_order), ServiceOrderActivity.class);
    }

    /** Opens the foster care orders I received from the Me tab's sales entry. */
    private static ActivityController<FamilyFosterCareMarketOrderActivity> marketOrders() {
        IsoIdActivity sold = opened(meTab(R.id.i_sold), IsoIdActivity.class);
        tap(sold, R.id.family_foster_care_rl);
        return openedController(sold, FamilyFosterCareMarketOrderActivity.class);
    }

    /** Taps the tab with this title and returns the view of the page it shows. */
    private static View page(Activity activity, String title) {
        clickText(activity.findViewById(R.id.tb_order), title);
        ViewPager pager = activity.findViewById(R.id.vp_order);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Opens the service time picker and confirms the time it opens at. */
    private static void pickTime(Activity confirm) {
        tap(confirm, R.id.Service_time_rl);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    /** The next activity started by the given one, once a reply has started it. */
    private static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }

    private int state(Store.ServiceOrder order) {
        synchronized (backend.store) {
            return order.OrderStatusId;
        }
    }

    /** Picks the first foster care category in the category panel; it comes back as a new intent. */
    private static void pickCategory(ActivityController<FamilyFosterCareActivity> form) {
        FamilyFosterCareActivity care = form.get();
        tap(care, R.id.categories_rl);
        RecyclerView left = care.findViewById(R.id.rvLeft);
        click(row(left, 0).findViewById(R.id.classify));
        deliver(form, nextStarted(care));
        assertEquals("猫咪寄养", text(care, R.id.categories));
    }

    /**
     * The buyer's order for one of the service, at home, in the state given (paid by WeChat when
     * past unpaid), as booking and paying leave it.
     */
    private Store.ServiceOrder addOrder(Store.User buyer, int serviceId, int state) {
        synchronized (backend.store) {
            Store.Service service = backend.store.services.get(serviceId);
            Store.ServiceOrder order = new Store.ServiceOrder();
            order.OrderID = backend.store.nextOrderId++;
            order.OrderSN = "S" + order.OrderID;
            order.OrderPaySn = order.OrderSN;
            order.OrderStatusId = state;
            order.UserId = buyer.UserID;
            order.SellUserId = service.shopUserID != 0 ? service.shopUserID : service.UserID;
            order.SellerName = backend.store.sellerName(service.shopUserID, service.UserID);
            order.ModuleID = service.ModuleID;
            order.ModuleName = service.ModuleID == 19 ? "家庭寄养" : "社区服务";
            order.ServiceId = serviceId;
            order.ServiceName = service.ServiceName;
            order.ServicePrice = service.ServicePrice;
            order.SpecificationsName = service.SpecificationsName;
            order.SeriveCount = 1;
            order.ServerMode = 1;
            order.VisitingFee = service.VisitingFee;
            order.OrderAmount = new java.math.BigDecimal(service.ServicePrice).add(new java.math.BigDecimal(service.VisitingFee)).toString();
            order.ReceiverName = "王五";
            order.MobilePhone = buyer.RegisterPhone;
            order.UserAddress = "3号楼2单元";
            if (state != 2) {
                order.PayStatus = 1;
                order.PayId = 1;
                order.PayName = "微信";
            }
            backend.store.serviceOrders.put(order.OrderID, order);
            return order;
        }
    }

    /** A foster care service of the seller, on shelf. */
    private Store.Service addService(Store.User seller) {
        synchronized (backend.store) {
            Store.Service service = new Store.Service();
            service.ServiceId = backend.store.nextServiceId++;
            service.UserID = seller.UserID;
            service.PublishAccounType = 2;
            service.ModuleID = 19;
            service.ServiceName = "周末猫咪寄养";
            service.ServiceCategoryCode = "020001";
            service.ServicePrice = "60.00";
            service.SpecificationsName = "天";
            service.ServiceStock = 99;
            backend.store.services.put(service.ServiceId, service);
            return service;
        }
    }
}
