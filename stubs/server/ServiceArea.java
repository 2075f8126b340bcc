package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The service paths of the backend stand-in: a user publishes a family foster care service
 * (ModuleID 19), lists, takes off and deletes their services; service orders, which the buyer
 * and the seller both see, move through their states (see {@link Store.ServiceOrder}): paid
 * (outside), taken or rejected, started, finished, cancelled, closed, refund asked. The close
 * path also closes an unpaid second-hand goods order, as the app sends those here too.
 */
class ServiceArea {

    /** The ModuleID of the services users publish. */
    static final int FOSTER_MODULE = 19;
    /** How many orders a user's service takes. */
    static final int PERSONAL_STOCK = 99;
    /** The order states each OrderState tab of the service order lists shows (0: all). */
    static final int[] TABS = {0, 2, 4, 5, 6, 7};

    private final Backend b;
    private final Store s;

    ServiceArea(Backend backend) {
        this.b = backend;
        this.s = backend.store;
    }

    void routes() {
        b.route("Service/PublishUserService", this::publish);
        b.route("Upload/UploadServicePhoto", b::upload);
        b.route("Service/UserPublishServiceList", this::userServices);
        b.route("Service/SoldOutServiceById", this::takeOff);
        b.route("Service/DeleteServiceById", this::deleteService);
        b.route("ServerOrder/AddServiceOrder", this::addOrder);
        b.route("ServerOrder/SelectServiceOrderList", p -> orderList(p, false));
        b.route("ServerOrder/SelectSellServiceOrderList", p -> orderList(p, true));
        b.route("ServerOrder/SelectServiceOrderById", this::orderById);
        b.route("ServerOrder/CancelServiceOrdersById", p -> move(p, 2, 8, "订单已取消"));
        b.route("ServerOrder/AuditServerOrdersById", this::audit);
        b.route("ServerOrder/StartServerOrdersById", p -> move(p, 5, 6, "已开始服务"));
        b.route("ServerOrder/ConfirmServerOrdersById", p -> move(p, 6, 7, "服务已完成"));
        b.route("ServerOrder/CloseServerOrdersById", this::close);
        b.route("ServerOrder/DeleteServerOrdersById", this::deleteOrder);
    }

    /** Publishes UserID's service, on shelf, in the category and with the specification picked. */
    private Backend.Reply publish(Map<String, String> p) {
        Store.User user = b.user(p, "UserID");
        if (user == null) {
            return b.fail("0", "请先登录");
        }
        if (Backend.blank(p.get("ServiceName")) || Backend.blank(p.get("ServiceIimages"))
                || Backend.money(Backend.text(p, "ServicePrice")).signum() <= 0 || s.category(Backend.text(p, "ServiceCategoryCode")) == null) {
            return b.fail("0", "请完善发布信息");
        }
        Store.Service service = new Store.Service();
        service.ServiceId = s.nextServiceId++;
        service.UserID = user.UserID;
        service.PublishAccounType = 2;
        service.ModuleID = FOSTER_MODULE;
        service.ServiceName = Backend.text(p, "ServiceName");
        service.ServiceCategoryCode = Backend.text(p, "ServiceCategoryCode");
        service.ServiceDesc = Backend.text(p, "ServiceDesc");
        service.ServiceIimages = Backend.text(p, "ServiceIimages");
        service.ServicePictures = b.pictures(service.ServiceIimages, p.get("Photos"));
        service.ServicePrice = Backend.money(Backend.money(Backend.text(p, "ServicePrice")));
        service.SpecificationsID = Backend.intParam(p, "SpecificationsID", 0);
        for (Store.Spec spec : s.specs) {
            if (spec.SpecificationsID == service.SpecificationsID) {
                service.SpecificationsName = spec.SpecificationsName;
            }
        }
        service.ServiceStock = PERSONAL_STOCK;
        service.CreateTime = Backend.now();
        s.services.put(service.ServiceId, service);
        return b.ok("发布成功", service.ServiceId);
    }

    /** UserID's services in any state (ServiceState 1 on shelf, 0 off), newest first, by Sort; "2" when none. */
    private Backend.Reply userServices(Map<String, String> p) {
        Store.User user = b.user(p, "UserID");
        List<Store.Service> list = new ArrayList<>();
        for (Store.Service service : s.services.values()) {
            if (user != null && service.PublishAccounType == 2 && service.UserID == user.UserID) {
                list.add(0, service);
            }
        }
        return b.pageOr2(Backend.sorted(list, p, x -> x.ServicePrice, x -> x.SellCount), p);
    }

    private Backend.Reply takeOff(Map<String, String> p) {
        Store.Service service = s.services.get(Store.id(p.get("ServiceId")));
        if (service == null || service.PublishAccounType != 2 || service.ServiceState != 1) {
            return b.fail("0", "该服务不能下架");
        }
        service.ServiceState = 0;
        return b.ok("下架成功", null);
    }

    /** Deletes a service taken off shelf (its orders keep what they copied). */
    private Backend.Reply deleteService(Map<String, String> p) {
        Store.Service service = s.services.get(Store.id(p.get("ServiceId")));
        if (service == null || service.PublishAccounType != 2 || service.ServiceState != 0) {
            return b.fail("0", "请先下架该服务");
        }
        s.services.remove(service.ServiceId);
        return b.ok("删除成功", null);
    }

    /**
     * UserId books SeriveCount of ServiceId at SubscribeTime, at home (ServerMode 1, with the
     * VisitingFee) or at the shop (2), from UserAddressId: an unpaid order (2), paid by its own
     * OrderSN (the order lists and details pay by it). Data: PayMoney and ReturnPaySn.
     */
    private Backend.Reply addOrder(Map<String, String> p) {
        Store.User user = b.user(p, "UserId");
        Store.Service service = s.services.get(Store.id(p.get("ServiceId")));
        Store.Address address = s.addressById(p.get("UserAddressId"));
        int count = Backend.intParam(p, "SeriveCount", 0);
        int mode = Backend.intParam(p, "ServerMode", 0);
        if (user == null) {
            return b.fail("0", "请先登录");
        }
        if (address == null || address.UserID != user.UserID) {
            return b.fail("0", "请添加收货地址");
        }
        if (service == null || service.ServiceState != 1 || count < 1 || service.ServiceStock < count) {
            return b.fail("0", "服务已下架或库存不足");
        }
        if (service.PublishAccounType == 2 && service.UserID == user.UserID) {
            return b.fail("0", "不能预约自己发布的服务");
        }
        if (Backend.blank(p.get("SubscribeTime"))) {
            return b.fail("0", "请选择服务时间");
        }
        if (mode != 1 && mode != 2) {
            return b.fail("0", "请选择服务类型");
        }
        Store.ServiceOrder order = new Store.ServiceOrder();
        order.OrderID = s.nextOrderId++;
        order.OrderSN = Backend.serial("S", order.OrderID);
        order.OrderPaySn = order.OrderSN;
        order.UserId = user.UserID;
        order.SellUserId = service.shopUserID != 0 ? service.shopUserID : service.UserID;
        order.SellerName = s.sellerName(service.shopUserID, service.UserID);
        order.ModuleID = service.ModuleID;
        order.ModuleName = s.moduleName(service.ModuleID);
        order.ServiceId = service.ServiceId;
        order.ServiceName = service.ServiceName;
        order.ServiceIimages = service.ServiceIimages;
        order.ServicePrice = service.ServicePrice;
        order.SpecificationsName = service.SpecificationsName;
        order.SeriveCount = count;
        order.ServerMode = mode;
        order.VisitingFee = mode == 1 ? service.VisitingFee : "0.00";
        BigDecimal amount = Backend.money(service.ServicePrice).multiply(BigDecimal.valueOf(count)).add(Backend.money(order.VisitingFee));
        order.OrderAmount = Backend.money(amount);
        order.SubscribeTime = Backend.text(p, "SubscribeTime");
        order.OrderRemarks = Backend.text(p, "BuyerRemark");
        order.UserAddressId = address.UserAddressId;
        order.ReceiverName = address.ReceiverName;
        order.MobilePhone = address.MobilePhone;
        order.UserAddress = s.addressText(address);
        order.CreateTime = Backend.now();
        service.ServiceStock -= count;
        service.SellCount += count;
        s.serviceOrders.put(order.OrderID, order);
        return b.ok("下单成功", Backend.obj("PayMoney", order.OrderAmount, "ReturnPaySn", order.OrderPaySn));
    }

    /**
     * UserId's service orders, newest first, by OrderState tab (0 all, 1 unpaid, 2 awaiting
     * acceptance, 3 awaiting service, 4 in service, 5 done): those they bought, or (sold) those
     * of their services. "2" when none.
     */
    private Backend.Reply orderList(Map<String, String> p, boolean sold) {
        Store.User user = b.user(p, "UserId");
        int tab = Backend.intParam(p, "OrderState", 0);
        int state = tab >= 0 && tab < TABS.length ? TABS[tab] : -1;
        List<Object> list = new ArrayList<>();
        for (Store.ServiceOrder order : s.serviceOrders.values()) {
            boolean mine = user != null && (sold ? order.SellUserId == user.UserID : order.UserId == user.UserID && !order.Deleted);
            if (mine && (state == 0 || order.OrderStatusId == state)) {
                list.add(0, view(order));
            }
        }
        return b.pageOr2(list, p);
    }

    private Backend.Reply orderById(Map<String, String> p) {
        Store.ServiceOrder order = s.serviceOrders.get(Store.id(p.get("OrderId")));
        return order == null ? b.fail("2", "订单不存在") : b.ok(view(order));
    }

    private Map<String, Object> view(Store.ServiceOrder order) {
        Map<String, Object> data = b.fields(order);
        data.put("OrderStatusName", statusName(order.OrderStatusId));
        return data;
    }

    static String statusName(int state) {
        switch (state) {
            case 2:
                return "待付款";
            case 4:
                return "待接单";
            case 5:
                return "待服务";
            case 6:
                return "服务中";
            case 7:
                return "已完成";
            case 8:
                return "已关闭";
            case 9:
                return "售后中";
            default:
                return "";
        }
    }

    /** Moves OrderId from state from to state to (a cancelled order's count goes back to stock). */
    private Backend.Reply move(Map<String, String> p, int from, int to, String message) {
        Store.ServiceOrder order = s.serviceOrders.get(Store.id(p.get("OrderId")));
        if (order == null) {
            return b.fail("0", "订单不存在");
        }
        if (order.OrderStatusId != from) {
            return b.fail("0", from == 5 ? "请先接单" : "订单状态已变化，请刷新");
        }
        order.OrderStatusId = to;
        if (to == 8) {
            restock(order);
        }
        if (to == 6) {
            order.ServerTime = Backend.now();
        }
        return b.ok(message, null);
    }

    /**
     * The seller's answer to a paid order (4): IsOrdering 1 takes it (5); 0 rejects it with
     * OrderRemarks as the reason, which closes it (8) and asks the refund of its amount.
     */
    private Backend.Reply audit(Map<String, String> p) {
        Store.ServiceOrder order = s.serviceOrders.get(Store.id(p.get("OrderId")));
        if (order == null || order.OrderStatusId != 4) {
            return b.fail("0", "该订单不能审核");
        }
        if (Backend.intParam(p, "IsOrdering", -1) == 1) {
            order.OrderStatusId = 5;
            return b.ok("已接单", null);
        }
        order.OrderStatusId = 8;
        order.CloseCause = Backend.text(p, "OrderRemarks");
        restock(order);
        s.addRefund(2, order.OrderID, order.OrderSN, order.UserId, order.OrderAmount, order.PayName);
        return b.ok("已拒绝接单", null);
    }

    /**
     * The seller closes an unpaid order with OrderRemarks as the reason: a service order (2) to
     * 8, or a second-hand goods order (12) to 18, the state its seller's screens show as closed;
     * its count goes back to stock.
     */
    private Backend.Reply close(Map<String, String> p) {
        Store.ServiceOrder order = s.serviceOrders.get(Store.id(p.get("OrderId")));
        Store.ProductOrder goods = s.productOrders.get(Store.id(p.get("OrderId")));
        if (order != null && order.OrderStatusId == 2) {
            order.OrderStatusId = 8;
            order.CloseCause = Backend.text(p, "OrderRemarks");
            restock(order);
        } else if (goods != null && goods.ModuleID == Store.SECOND_HAND_MODULE && goods.OrderStatusId == 12) {
            goods.OrderStatusId = 18;
            goods.CloseCause = Backend.text(p, "OrderRemarks");
            s.restock(goods);
        } else {
            return b.fail("0", "该订单不能关闭");
        }
        return b.ok("订单已关闭", null);
    }

    /** Hides the buyer's finished order (7 done, 8 closed, 9 refund asked) from their list. */
    private Backend.Reply deleteOrder(Map<String, String> p) {
        Store.ServiceOrder order = s.serviceOrders.get(Store.id(p.get("OrderId")));
        if (order == null || order.Deleted) {
            return b.fail("0", "订单不存在");
        }
        if (order.OrderStatusId < 7) {
            return b.fail("0", "订单未完成，不能删除");
        }
        order.Deleted = true;
        return b.ok("删除成功", null);
    }

    private void restock(Store.ServiceOrder order) {
        Store.Service service = s.services.get(order.ServiceId);
        if (service != null) {
            service.ServiceStock += order.SeriveCount;
            service.SellCount -= order.SeriveCount;
        }
    }
}
