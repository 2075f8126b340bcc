package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart, checkout, goods order and after-sale paths of the backend stand-in. A user's cart
 * lines are grouped by seller; totals are price times quantity of the selected lines plus each
 * seller's delivery fee, less the fee waived when a seller's goods reach FREE_SHIPPING_FROM. A
 * checkout makes one order per seller from the selected lines (see {@link Store.ProductOrder}
 * for the states). Refund requests cover goods and service orders, returns goods lines. WeChat
 * pay (goods and service orders) is outside: its reply only reports the stored paid state.
 */
class CartOrderArea {

    /** A seller's goods amount from which its delivery fee is waived. */
    static final BigDecimal FREE_SHIPPING_FROM = new BigDecimal("99");

    /** The order states each OrderState tab of the buyer's order list shows (0: all). */
    static final int[] BUYER_TABS = {0, 12, 14, 15, 16, 17};

    private final Backend b;
    private final Store s;

    CartOrderArea(Backend backend) {
        this.b = backend;
        this.s = backend.store;
    }

    void routes() {
        b.route("ShoppingCart/AddNewCart", this::addToCart);
        b.route("ShoppingCart/SelectCarts", this::selectCarts);
        b.route("ShoppingCart/UpdateCart", this::updateCart);
        b.route("ShoppingCart/UpdateIsCreateOrder", this::updateSelected);
        b.route("ShoppingCart/SelectTotalCount", this::totalCount);
        b.route("ShoppingCart/DeleteCartList", this::deleteLines);
        b.route("ShoppingCart/UpdateDeliveryMode", p -> updateShop(p, "DeliveryMode"));
        b.route("ShoppingCart/UpdateOrderRemarks", p -> updateShop(p, "OrderRemarks"));
        b.route("ShoppingCart/SelectToPayCarts", this::toPayCarts);
        b.route("ShoppingCart/NewSelectTotalCount", this::checkoutTotal);
        b.route("ProductOrder/AddProductOrderNew", this::addOrder);
        b.route("ProductOrder/SelectProductOrderList", this::orderList);
        b.route("ProductOrder/SelectProductOrderById", this::orderById);
        b.route("ProductOrder/CancelProductOrdersById", p -> move(p, 12, 18, "订单已取消"));
        b.route("ProductOrder/ReminderOrdersById", this::remind);
        b.route("ProductOrder/ConfirmProductOrdersById", p -> move(p, 16, 17, "已确认收货"));
        b.route("ProductOrder/DeleteProductOrdersById", this::deleteOrder);
        b.route("ProductOrder/WXPayProductOrder", this::payState);
        b.route("ServerOrder/WXPayServerOrder", this::payState);
        b.route("ReturnOrder/AddNewReturnRecord", this::addRefund);
        b.route("ReturnOrder/ProductRefundsRecordList", p -> refundList(p, 1));
        b.route("ReturnOrder/ServerRefundsRecordList", p -> refundList(p, 2));
        b.route("ReturnOrder/SelectProductRefundsRecordById", this::refundById);
        b.route("ReturnOrder/GetProductListByUserId", this::returnable);
        b.route("ReturnOrder/AddNewReturnOrder", this::addReturn);
        b.route("ReturnOrder/ReturnOrderList", this::returnList);
        b.route("ReturnOrder/SelectReturnOrderById", this::returnById);
    }

    // ---- cart ----

    /** Adds Quantity of ProductId to UserId's cart (to the line it already has, if any). */
    private Backend.Reply addToCart(Map<String, String> p) {
        Store.User user = b.user(p, "UserId");
        Store.Product product = s.products.get(Store.id(p.get("ProductId")));
        int quantity = Backend.intParam(p, "Quantity", 0);
        if (user == null) {
            return b.fail("0", "请先登录");
        }
        if (product == null || product.ProductState != 1) {
            return b.fail("0", "商品已下架");
        }
        Store.CartItem line = null;
        for (Store.CartItem item : s.cart.values()) {
            if (item.UserID == user.UserID && item.ProductId == product.ProductId) {
                line = item;
            }
        }
        int total = quantity + (line == null ? 0 : line.Quantity);
        if (quantity < 1 || total > product.ProductStock) {
            return b.fail("0", "库存不足");
        }
        if (line == null) {
            line = new Store.CartItem();
            line.SCID = s.nextCartId++;
            line.UserID = user.UserID;
            line.ProductId = product.ProductId;
            line.ShopUserId = seller(product);
            line.ModuleId = product.ModuleID;
            line.ModuleType = product.PublishModule;
            line.DeliveryMode = product.PublishModule == 1 ? 3 : 2;
            s.cart.put(line.SCID, line);
        }
        line.Quantity = total;
        return b.ok("已加入购物车", line.SCID);
    }

    /**
     * The cart of UserID for ModuleType by seller; IsDelivery: the seller's shop is near GPSLat /
     * GPSLng. A listed cart starts with nothing selected, as the cart screens show it.
     */
    private Backend.Reply selectCarts(Map<String, String> p) {
        List<Store.Shop> near = s.shopsNear(p.get("GPSLat"), p.get("GPSLng"));
        Map<Integer, List<Store.CartItem>> shops = lines(p, "UserID", false);
        if (shops.isEmpty()) {
            return b.fail("2", "购物车是空的");
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, List<Store.CartItem>> shop : shops.entrySet()) {
            List<Object> carts = new ArrayList<>();
            for (Store.CartItem line : shop.getValue()) {
                line.IsCreateOrder = false;
                Map<String, Object> row = line(line);
                row.put("IsDelivery", line.ModuleType != 1 || near.contains(s.shopById(line.ShopUserId)));
                carts.add(row);
            }
            out.add(shop(shop.getKey(), shop.getValue(), carts));
        }
        return b.ok(Backend.obj("Shops", out));
    }

    private Backend.Reply updateCart(Map<String, String> p) {
        Store.User user = b.user(p, "UserId");
        Store.CartItem line = s.cart.get(Store.id(p.get("SCID")));
        if (user == null || line == null || line.UserID != user.UserID) {
            return b.fail("0", "购物车中没有该商品");
        }
        Store.Product product = s.products.get(line.ProductId);
        int quantity = Backend.intParam(p, "Quantity", 0);
        if (product == null || quantity < 1 || quantity > product.ProductStock) {
            return b.fail("0", "库存不足");
        }
        line.Quantity = quantity;
        return b.ok("修改成功", null);
    }

    /** Sets IsCreateOrder ("true" / "false") on the lines in SCID ("12," or "12,13,"). */
    private Backend.Reply updateSelected(Map<String, String> p) {
        boolean selected = Boolean.parseBoolean(Backend.text(p, "IsCreateOrder"));
        int count = 0;
        for (String id : Backend.text(p, "SCID").split(",")) {
            Store.CartItem line = s.cart.get(Store.id(id));
            if (line != null) {
                line.IsCreateOrder = selected;
                count++;
            }
        }
        return count == 0 ? b.fail("0", "购物车中没有该商品") : b.ok("修改成功", null);
    }

    /** ProductCount: the goods amount of the selected lines. */
    private Backend.Reply totalCount(Map<String, String> p) {
        BigDecimal goods = BigDecimal.ZERO;
        for (List<Store.CartItem> shop : lines(p, "UserID", true).values()) {
            goods = goods.add(goods(shop));
        }
        return b.ok(Backend.obj("ProductCount", Backend.money(goods)));
    }

    /** Removes the lines in Ids ("12,13,") from UserID's cart; "2" when none of them is there. */
    private Backend.Reply deleteLines(Map<String, String> p) {
        Store.User user = b.user(p, "UserID");
        int count = 0;
        for (String id : Backend.text(p, "Ids").split(",")) {
            Store.CartItem line = s.cart.get(Store.id(id));
            if (user != null && line != null && line.UserID == user.UserID) {
                s.cart.remove(line.SCID);
                count++;
            }
        }
        return count == 0 ? b.fail("2", "请选择要删除的商品") : b.ok("删除成功", null);
    }

    /** Sets DeliveryMode or OrderRemarks on UserId's lines of ShopUserId in ModuleType. */
    private Backend.Reply updateShop(Map<String, String> p, String field) {
        Store.User user = b.user(p, "UserId");
        int count = 0;
        for (Store.CartItem line : s.cart.values()) {
            if (user != null && line.UserID == user.UserID && line.ShopUserId == Backend.intParam(p, "ShopUserId", -1)
                    && line.ModuleType == Backend.intParam(p, "ModuleType", -1)) {
                if (field.equals("DeliveryMode")) {
                    line.DeliveryMode = Backend.intParam(p, "DeliveryMode", line.DeliveryMode);
                } else {
                    line.OrderRemarks = Backend.text(p, "OrderRemarks");
                }
                count++;
            }
        }
        return count == 0 ? b.fail("0", "购物车中没有该店铺的商品") : b.ok("修改成功", null);
    }

    /** The selected lines by seller and TotalCount, their goods amount; "2" when none is selected. */
    private Backend.Reply toPayCarts(Map<String, String> p) {
        Map<Integer, List<Store.CartItem>> shops = lines(p, "UserID", true);
        if (shops.isEmpty()) {
            return b.fail("2", "请选择商品");
        }
        BigDecimal goods = BigDecimal.ZERO;
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, List<Store.CartItem>> shop : shops.entrySet()) {
            List<Object> carts = new ArrayList<>();
            for (Store.CartItem line : shop.getValue()) {
                carts.add(line(line));
            }
            out.add(shop(shop.getKey(), shop.getValue(), carts));
            goods = goods.add(goods(shop.getValue()));
        }
        return b.ok(Backend.obj("TotalCount", Backend.money(goods), "Shops", out));
    }

    /**
     * The checkout's amounts for the selected lines: ProductCount goods, DistributionFee the
     * sellers' fees, ReduceFreeShipping the waived part, TotalCount what is to pay.
     */
    private Backend.Reply checkoutTotal(Map<String, String> p) {
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal fee = BigDecimal.ZERO;
        BigDecimal reduce = BigDecimal.ZERO;
        for (List<Store.CartItem> shop : lines(p, "UserID", true).values()) {
            goods = goods.add(goods(shop));
            fee = fee.add(fee(shop));
            reduce = reduce.add(reduce(shop));
        }
        return b.ok(Backend.obj("ProductCount", Backend.money(goods), "DistributionFee", Backend.money(fee),
                "ReduceFreeShipping", Backend.money(reduce), "TotalCount", Backend.money(goods.add(fee).subtract(reduce))));
    }

    /** The lines of the user (in userKey) and ModuleType that still have their goods, by seller. */
    private Map<Integer, List<Store.CartItem>> lines(Map<String, String> p, String userKey, boolean selectedOnly) {
        Store.User user = b.user(p, userKey);
        Map<Integer, List<Store.CartItem>> shops = new LinkedHashMap<>();
        for (Store.CartItem line : s.cart.values()) {
            if (user != null && line.UserID == user.UserID && line.ModuleType == Backend.intParam(p, "ModuleType", -1)
                    && s.products.containsKey(line.ProductId) && (line.IsCreateOrder || !selectedOnly)) {
                shops.computeIfAbsent(line.ShopUserId, k -> new ArrayList<>()).add(line);
            }
        }
        return shops;
    }

    /** A cart line as the cart and checkout screens read it, with its goods' current data. */
    private Map<String, Object> line(Store.CartItem line) {
        Store.Product product = s.products.get(line.ProductId);
        Map<String, Object> row = b.fields(line);
        row.put("ProductName", product.ProductName);
        row.put("ProductPrice", product.ProductPrice);
        row.put("SpecificationsName", product.SpecificationsName);
        row.put("ProductIimages", product.ProductIimages);
        row.put("ProductStock", product.ProductStock);
        row.put("ProductState", product.ProductState);
        row.put("DistributionFee", product.DistributionFee);
        return row;
    }

    private Map<String, Object> shop(int sellerId, List<Store.CartItem> lines, List<Object> carts) {
        Store.Product first = s.products.get(lines.get(0).ProductId);
        return Backend.obj("ShopUserId", sellerId, "ShopName", s.sellerName(sellerId, first.UserID), "ShoppingCarts", carts);
    }

    private BigDecimal goods(List<Store.CartItem> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.CartItem line : lines) {
            sum = sum.add(Backend.money(s.products.get(line.ProductId).ProductPrice).multiply(BigDecimal.valueOf(line.Quantity)));
        }
        return sum;
    }

    /** One seller's fee: none when community goods are picked up, else the highest DistributionFee. */
    private BigDecimal fee(List<Store.CartItem> lines) {
        BigDecimal fee = BigDecimal.ZERO;
        for (Store.CartItem line : lines) {
            if (line.ModuleType != 1 || line.DeliveryMode != 1) {
                fee = fee.max(Backend.money(s.products.get(line.ProductId).DistributionFee));
            }
        }
        return fee;
    }

    private BigDecimal reduce(List<Store.CartItem> lines) {
        return goods(lines).compareTo(FREE_SHIPPING_FROM) >= 0 ? fee(lines) : BigDecimal.ZERO;
    }

    private static int seller(Store.Product product) {
        return product.shopUserID != 0 ? product.shopUserID : product.UserID;
    }

    // ---- orders ----

    /**
     * One unpaid order per seller from UserID's selected lines of ModuleType, to UserAddressId at
     * ShippingTime; takes the goods from stock and the lines from the cart. Data: PayMoney (all
     * the orders) and ReturnPaySn (their pay serial).
     */
    private Backend.Reply addOrder(Map<String, String> p) {
        Store.User user = b.user(p, "UserID");
        Store.Address address = s.addressById(p.get("UserAddressId"));
        Map<Integer, List<Store.CartItem>> shops = lines(p, "UserID", true);
        if (user == null || address == null || address.UserID != user.UserID) {
            return b.fail("2", "请填写收货地址");
        }
        if (shops.isEmpty()) {
            return b.fail("0", "请选择商品");
        }
        for (List<Store.CartItem> shop : shops.values()) {
            for (Store.CartItem line : shop) {
                Store.Product product = s.products.get(line.ProductId);
                if (product.ProductState != 1 || product.ProductStock < line.Quantity) {
                    return b.fail("0", product.ProductName + " 库存不足或已下架");
                }
            }
        }
        String paySn = Backend.serial("PAY", s.nextOrderId);
        BigDecimal payMoney = BigDecimal.ZERO;
        for (Map.Entry<Integer, List<Store.CartItem>> shop : shops.entrySet()) {
            List<Store.CartItem> lines = shop.getValue();
            Store.Product first = s.products.get(lines.get(0).ProductId);
            Store.ProductOrder order = s.newProductOrder(user, address, paySn);
            order.SellUserId = shop.getKey();
            order.ShopUserId = shop.getKey();
            order.SellerName = s.sellerName(shop.getKey(), first.UserID);
            order.ModuleID = lines.get(0).ModuleType;
            order.ModuleName = s.moduleName(order.ModuleID);
            order.DeliveryMode = lines.get(0).DeliveryMode;
            order.OrderRemarks = lines.get(0).OrderRemarks;
            order.ShippingTime = Backend.text(p, "ShippingTime");
            for (Store.CartItem line : lines) {
                s.addOrderProduct(order, s.products.get(line.ProductId), line.Quantity);
                s.cart.remove(line.SCID);
            }
            BigDecimal goods = goods(order);
            BigDecimal fee = fee(lines);
            BigDecimal reduce = reduce(lines);
            order.ProductAmount = Backend.money(goods);
            order.ShipFee = Backend.money(fee);
            order.ReduceFreeShipping = Backend.money(reduce);
            order.OrderAmount = Backend.money(goods.add(fee).subtract(reduce));
            payMoney = payMoney.add(goods.add(fee).subtract(reduce));
        }
        return b.ok("下单成功", Backend.obj("PayMoney", Backend.money(payMoney), "ReturnPaySn", paySn));
    }

    private static BigDecimal goods(Store.ProductOrder order) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.OrderProduct line : order.Products) {
            sum = sum.add(Backend.money(line.ProductPrice).multiply(BigDecimal.valueOf(line.BuyCount)));
        }
        return sum;
    }

    /** UserId's orders, newest first, for the OrderState tab (0 all, 1 unpaid ... 5 done); "2" when none. */
    private Backend.Reply orderList(Map<String, String> p) {
        Store.User user = b.user(p, "UserId");
        int tab = Backend.intParam(p, "OrderState", 0);
        int state = tab >= 0 && tab < BUYER_TABS.length ? BUYER_TABS[tab] : -1;
        List<Object> list = new ArrayList<>();
        for (Store.ProductOrder order : s.productOrders.values()) {
            if (user != null && order.UserId == user.UserID && !order.Deleted && (state == 0 || order.OrderStatusId == state)) {
                list.add(0, view(b, order));
            }
        }
        return b.pageOr2(list, p);
    }

    private Backend.Reply orderById(Map<String, String> p) {
        Store.ProductOrder order = s.productOrders.get(Store.id(p.get("OrderId")));
        return order == null || order.Deleted ? b.fail("2", "订单不存在") : b.ok(view(b, order));
    }

    /** An order with its OrderStatusName. */
    static Map<String, Object> view(Backend b, Store.ProductOrder order) {
        Map<String, Object> data = b.fields(order);
        data.put("OrderStatusName", statusName(order.OrderStatusId));
        return data;
    }

    static String statusName(int state) {
        switch (state) {
            case 12:
                return "待付款";
            case 14:
                return "待接单";
            case 15:
                return "待发货";
            case 16:
                return "待收货";
            case 17:
                return "已完成";
            case 18:
                return "已取消";
            case 19:
                return "售后中";
            case 20:
                return "已关闭";
            default:
                return "";
        }
    }

    /** Moves OrderId from state from to state to (a cancelled order's goods go back to stock). */
    private Backend.Reply move(Map<String, String> p, int from, int to, String message) {
        Store.ProductOrder order = s.productOrders.get(Store.id(p.get("OrderId")));
        if (order == null || order.Deleted) {
            return b.fail("0", "订单不存在");
        }
        if (order.OrderStatusId != from) {
            return b.fail("0", "订单状态已变化，请刷新");
        }
        order.OrderStatusId = to;
        if (to == 18) {
            s.restock(order);
        }
        if (to == 17) {
            order.ConfirmTime = Backend.now();
        }
        return b.ok(message, null);
    }

    /** Asks the seller to ship an order awaiting shipment (15); notes when. */
    private Backend.Reply remind(Map<String, String> p) {
        Store.ProductOrder order = s.productOrders.get(Store.id(p.get("OrderId")));
        if (order == null || order.Deleted || order.OrderStatusId != 15) {
            return b.fail("0", "该订单无需提醒发货");
        }
        order.RemindTime = Backend.now();
        return b.ok("已提醒卖家发货", null);
    }

    /** Hides a finished order (17 done, 18 cancelled, 20 closed) from its lists. */
    private Backend.Reply deleteOrder(Map<String, String> p) {
        Store.ProductOrder order = s.productOrders.get(Store.id(p.get("OrderId")));
        if (order == null || order.Deleted) {
            return b.fail("0", "订单不存在");
        }
        if (order.OrderStatusId != 17 && order.OrderStatusId != 18 && order.OrderStatusId != 20) {
            return b.fail("0", "订单未完成，不能删除");
        }
        order.Deleted = true;
        return b.ok("删除成功", null);
    }

    /**
     * WeChat pay of ReturnPaySn (goods or service orders): the stand-in does not pay; Data.PayState
     * is "1" only when every order of the serial (not cancelled or closed) is stored as paid
     * (PayStatus 1, which only a test sets), else "0".
     */
    private Backend.Reply payState(Map<String, String> p) {
        Store.User user = b.user(p, "UserId");
        String paySn = Backend.text(p, "ReturnPaySn");
        int orders = 0;
        int paid = 0;
        for (Store.ProductOrder order : s.productOrders.values()) {
            if (user != null && order.UserId == user.UserID && order.OrderPaySn.equals(paySn)
                    && order.OrderStatusId != 18 && order.OrderStatusId != 20) {
                orders++;
                paid += order.PayStatus;
            }
        }
        for (Store.ServiceOrder order : s.serviceOrders.values()) {
            if (user != null && order.UserId == user.UserID && order.OrderPaySn.equals(paySn) && order.OrderStatusId != 8) {
                orders++;
                paid += order.PayStatus;
            }
        }
        if (orders == 0) {
            return b.fail("0", "订单不存在");
        }
        return paid == orders ? b.ok("支付成功", Backend.obj("PayState", "1"))
                : b.ok("尚未完成微信支付", Backend.obj("PayState", "0"));
    }

    // ---- refunds ----

    /**
     * A refund request for a paid order not yet served or shipped: RecordType 1 a goods order
     * awaiting the shop or shipment (14 / 15), which goes to 19; RecordType 2 a service order
     * awaiting acceptance or service (4 / 5), which goes to 9.
     */
    private Backend.Reply addRefund(Map<String, String> p) {
        Store.User user = b.user(p, "UserId");
        int type = Backend.intParam(p, "RecordType", 0);
        Store.ProductOrder goods = type == 1 ? s.productOrders.get(Store.id(p.get("OrderId"))) : null;
        Store.ServiceOrder service = type == 2 ? s.serviceOrders.get(Store.id(p.get("OrderId"))) : null;
        boolean mine = user != null && (goods != null ? goods.UserId == user.UserID : service != null && service.UserId == user.UserID);
        if (!mine) {
            return b.fail("0", "订单不存在");
        }
        if (goods != null && (goods.OrderStatusId == 14 || goods.OrderStatusId == 15)) {
            goods.OrderStatusId = 19;
            s.addRefund(1, goods.OrderId, goods.OrderSn, user.UserID, goods.OrderAmount, goods.PayName);
        } else if (service != null && (service.OrderStatusId == 4 || service.OrderStatusId == 5)) {
            service.OrderStatusId = 9;
            s.addRefund(2, service.OrderID, service.OrderSN, user.UserID, service.OrderAmount, service.PayName);
        } else {
            return b.fail("0", "该订单不能申请退款");
        }
        return b.ok("退款申请已提交", null);
    }

    /**
     * UserId's refund requests of type, newest first, by OrderState tab: 0 in progress (1, 2),
     * 1 done (3); those whose order was deleted are left out. An empty list is "1" too: these
     * screens have no empty view and keep their rows on any other Result.
     */
    private Backend.Reply refundList(Map<String, String> p, int type) {
        Store.User user = b.user(p, "UserId");
        boolean done = Backend.intParam(p, "OrderState", 0) == 1;
        List<Object> list = new ArrayList<>();
        for (Store.RefundRecord record : s.refunds.values()) {
            if (user != null && record.UserId == user.UserID && record.RecordType == type
                    && (record.OrderState == 3) == done && !orderDeleted(record)) {
                list.add(0, refundView(record));
            }
        }
        return b.ok(Backend.page(list, p));
    }

    private boolean orderDeleted(Store.RefundRecord record) {
        Store.ProductOrder goods = s.productOrders.get(record.OrderId);
        Store.ServiceOrder service = s.serviceOrders.get(record.OrderId);
        return goods != null ? goods.Deleted : service == null || service.Deleted;
    }

    private Backend.Reply refundById(Map<String, String> p) {
        Store.RefundRecord record = s.refunds.get(Store.id(p.get("RecordId")));
        return record == null ? b.fail("2", "记录不存在") : b.ok(refundView(record));
    }

    /**
     * A refund request with its order's Products (a service order's as one line) and, for a
     * service order, Server: the service as ordered.
     */
    private Map<String, Object> refundView(Store.RefundRecord record) {
        Map<String, Object> data = b.fields(record);
        Store.ProductOrder goods = s.productOrders.get(record.OrderId);
        Store.ServiceOrder service = s.serviceOrders.get(record.OrderId);
        if (goods != null) {
            data.put("Products", goods.Products);
        } else if (service != null) {
            data.put("Products", Collections.singletonList(Backend.obj("ThumbnailsUrl", service.ServiceIimages,
                    "ProductName", service.ServiceName, "BuyCount", service.SeriveCount)));
            data.put("Server", Backend.obj("ServiceName", service.ServiceName, "ServicePrice", service.ServicePrice,
                    "SpecificationsName", service.SpecificationsName, "ServiceIimages", service.ServiceIimages,
                    "SeriveCount", service.SeriveCount));
        }
        return data;
    }

    // ---- returns ----

    /** The goods lines of UserId's received orders (17) that have no return yet; "2" when none. */
    private Backend.Reply returnable(Map<String, String> p) {
        Store.User user = b.user(p, "UserId");
        List<Object> list = new ArrayList<>();
        for (Store.ProductOrder order : s.productOrders.values()) {
            if (user != null && order.UserId == user.UserID && !order.Deleted && order.OrderStatusId == 17) {
                for (Store.OrderProduct line : order.Products) {
                    if (returnOf(order.OrderId, line.ProductId) == null) {
                        list.add(Backend.obj("OrderId", order.OrderId, "ProductId", line.ProductId, "BuyCount", line.BuyCount,
                                "OrderSn", order.OrderSn, "ProductName", line.ProductName, "ThumbnailsUrl", line.ThumbnailsUrl));
                    }
                }
            }
        }
        return list.isEmpty() ? b.fail("2", "暂无可申请售后的商品") : b.ok(list);
    }

    private Store.ReturnOrder returnOf(int orderId, int productId) {
        for (Store.ReturnOrder ret : s.returns.values()) {
            if (ret.OrderId == orderId && ret.ProductId == productId) {
                return ret;
            }
        }
        return null;
    }

    /** Asks to return ProductId of a received order (17), awaiting review (1); the order stays 17. */
    private Backend.Reply addReturn(Map<String, String> p) {
        Store.User user = b.user(p, "UserId");
        Store.ProductOrder order = s.productOrders.get(Store.id(p.get("OrderId")));
        if (user == null || order == null || order.UserId != user.UserID || order.OrderStatusId != 17) {
            return b.fail("0", "该订单不能申请售后");
        }
        Store.OrderProduct line = null;
        for (Store.OrderProduct product : order.Products) {
            if (product.ProductId == Store.id(p.get("ProductId"))) {
                line = product;
            }
        }
        if (line == null || returnOf(order.OrderId, line.ProductId) != null) {
            return b.fail("0", "该商品不能申请售后");
        }
        Store.ReturnOrder ret = new Store.ReturnOrder();
        ret.ReturnOrderId = s.nextReturnId++;
        ret.ReturnOrderSn = Backend.serial("T", ret.ReturnOrderId);
        ret.OrderId = order.OrderId;
        ret.OrderSn = order.OrderSn;
        ret.UserId = user.UserID;
        ret.ProductId = line.ProductId;
        ret.ProuductName = line.ProductName;
        ret.ThumbnailsUrl = line.ThumbnailsUrl;
        ret.SpecificationsName = line.SpecificationsName;
        ret.ProductCount = line.BuyCount;
        ret.ProductPrice = line.ProductPrice;
        ret.OrderPrice = Backend.money(Backend.money(line.ProductPrice).multiply(BigDecimal.valueOf(line.BuyCount)));
        ret.ShopUserId = order.ShopUserId;
        ret.SellUserId = order.SellUserId;
        ret.PayId = order.PayId;
        ret.PayName = order.PayName;
        ret.PayTime = order.PayTime;
        ret.CreateTime = Backend.now();
        s.returns.put(ret.ReturnOrderId, ret);
        return b.ok("售后申请已提交", null);
    }

    /** UserId's returns, newest first, by OrderStatusId tab: 0 in progress (1-5), 1 done (6); "2" when none. */
    private Backend.Reply returnList(Map<String, String> p) {
        Store.User user = b.user(p, "UserId");
        boolean done = Backend.intParam(p, "OrderStatusId", 0) == 1;
        List<Object> list = new ArrayList<>();
        for (Store.ReturnOrder ret : s.returns.values()) {
            if (user != null && ret.UserId == user.UserID && (ret.ReutenOrderStatusId == 6) == done) {
                list.add(0, ret);
            }
        }
        return b.pageOr2(list, p);
    }

    private Backend.Reply returnById(Map<String, String> p) {
        Store.ReturnOrder ret = s.returns.get(Store.id(p.get("ReturnOrderId")));
        return ret == null ? b.fail("2", "记录不存在") : b.ok(ret);
    }
}
