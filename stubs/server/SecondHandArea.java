package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The second-hand market paths of the backend stand-in: a user publishes an item (one in stock,
 * national, ModuleID 9), lists, takes off and deletes their items; another user buys one
 * directly; the seller sees the orders of their items and ships them (the seller's close of an
 * unpaid order is in {@link ServiceArea}, on the path the app uses for it).
 */
class SecondHandArea {

    /** The order states each OrderState tab of the seller's order list shows (0: all). */
    static final int[] SELLER_TABS = {0, 12, 15, 16, 17};

    private final Backend b;
    private final Store s;

    SecondHandArea(Backend backend) {
        this.b = backend;
        this.s = backend.store;
    }

    void routes() {
        b.route("Product/PublishUserProduct", this::publish);
        b.route("Upload/UploadProductPhoto", b::upload);
        b.route("Product/UserPublishProductList", this::userProducts);
        b.route("Product/SoldOutProductById", this::takeOff);
        b.route("Product/DeleteProductById", this::deleteProduct);
        b.route("ProductOrder/AddSecondOrder", this::addOrder);
        b.route("ProductOrder/SelectPersonalProductOrderList", this::sellerOrders);
        b.route("ProductOrder/DeliverProductOrdersById", this::deliver);
    }

    /** Publishes UserID's item, on shelf, in the category and with the specification picked. */
    private Backend.Reply publish(Map<String, String> p) {
        Store.User user = b.user(p, "UserID");
        if (user == null) {
            return b.fail("0", "请先登录");
        }
        if (Backend.blank(p.get("ProductName")) || Backend.blank(p.get("ProductIimages"))
                || Backend.money(Backend.text(p, "ProductPrice")).signum() <= 0 || s.category(Backend.text(p, "ProductCategoryCode")) == null) {
            return b.fail("0", "请完善发布信息");
        }
        Store.Product product = new Store.Product();
        product.ProductId = s.nextProductId++;
        product.UserID = user.UserID;
        product.PublishModule = 2;
        product.PublishAccounType = 2;
        product.ModuleID = Store.SECOND_HAND_MODULE;
        product.ProductName = Backend.text(p, "ProductName");
        product.ProductCategoryCode = Backend.text(p, "ProductCategoryCode");
        product.ProductDesc = Backend.text(p, "ProductDesc");
        product.ProductIimages = Backend.text(p, "ProductIimages");
        product.ProductPictures = b.pictures(product.ProductIimages, p.get("Photos"));
        product.ProductPrice = Backend.money(Backend.money(Backend.text(p, "ProductPrice")));
        product.MarketPrice = Backend.text(p, "MarketPrice");
        product.DistributionFee = Backend.money(Backend.money(Backend.text(p, "DistributionFee")));
        product.SpecificationsID = Backend.intParam(p, "SpecificationsID", 0);
        for (Store.Spec spec : s.specs) {
            if (spec.SpecificationsID == product.SpecificationsID) {
                product.SpecificationsName = spec.SpecificationsName;
            }
        }
        product.ProductStock = 1;
        product.CreateTime = Backend.now();
        s.products.put(product.ProductId, product);
        return b.ok("发布成功", product.ProductId);
    }

    /** UserID's items in any state (ProductState 1 on shelf, 0 off), newest first, by Sort; "2" when none. */
    private Backend.Reply userProducts(Map<String, String> p) {
        Store.User user = b.user(p, "UserID");
        List<Store.Product> list = new ArrayList<>();
        for (Store.Product product : s.products.values()) {
            if (user != null && product.PublishAccounType == 2 && product.UserID == user.UserID) {
                list.add(0, product);
            }
        }
        return b.pageOr2(Backend.sorted(list, p, x -> x.ProductPrice, x -> x.SellCount), p);
    }

    private Backend.Reply takeOff(Map<String, String> p) {
        Store.Product product = s.products.get(Store.id(p.get("ProductId")));
        if (product == null || product.PublishAccounType != 2 || product.ProductState != 1) {
            return b.fail("0", "该商品不能下架");
        }
        product.ProductState = 0;
        return b.ok("下架成功", null);
    }

    /** Deletes an item taken off shelf (its orders keep what they copied). */
    private Backend.Reply deleteProduct(Map<String, String> p) {
        Store.Product product = s.products.get(Store.id(p.get("ProductId")));
        if (product == null || product.PublishAccounType != 2 || product.ProductState != 0) {
            return b.fail("0", "请先下架该商品");
        }
        s.products.remove(product.ProductId);
        return b.ok("删除成功", null);
    }

    /**
     * UserId buys BuyCount of item ProductId from its publisher SellUserId, sent to UserAddressId
     * by express: an unpaid order (12) of the price times the count plus the item's
     * DistributionFee. Data: PayMoney and ReturnPaySn.
     */
    private Backend.Reply addOrder(Map<String, String> p) {
        Store.User user = b.user(p, "UserId");
        Store.Product product = s.products.get(Store.id(p.get("ProductId")));
        Store.Address address = s.addressById(p.get("UserAddressId"));
        int count = Backend.intParam(p, "BuyCount", 1);
        if (user == null) {
            return b.fail("0", "请先登录");
        }
        if (address == null || address.UserID != user.UserID) {
            return b.fail("2", "请填写收货地址");
        }
        if (product == null || product.PublishAccounType != 2 || product.UserID != Backend.intParam(p, "SellUserId", -1)) {
            return b.fail("0", "商品不存在");
        }
        if (product.UserID == user.UserID) {
            return b.fail("0", "不能购买自己发布的商品");
        }
        if (product.ProductState != 1 || count < 1 || product.ProductStock < count) {
            return b.fail("0", "商品已售出或已下架");
        }
        Store.ProductOrder order = s.newProductOrder(user, address, Backend.serial("PAY", s.nextOrderId));
        order.SellUserId = product.UserID;
        order.SellerName = s.sellerName(0, product.UserID);
        order.ModuleID = Store.SECOND_HAND_MODULE;
        order.ModuleName = s.moduleName(order.ModuleID);
        order.DeliveryMode = Backend.intParam(p, "DeliveryMode", 2);
        order.OrderRemarks = Backend.text(p, "BuyerRemark");
        s.addOrderProduct(order, product, count);
        BigDecimal goods = Backend.money(product.ProductPrice).multiply(BigDecimal.valueOf(count));
        BigDecimal fee = Backend.money(product.DistributionFee);
        order.ProductAmount = Backend.money(goods);
        order.ShipFee = Backend.money(fee);
        order.OrderAmount = Backend.money(goods.add(fee));
        return b.ok("下单成功", Backend.obj("PayMoney", order.OrderAmount, "ReturnPaySn", order.OrderPaySn));
    }

    /** The orders of UserId's items, newest first, by OrderState tab (0 all, 1 unpaid ... 4 done); "2" when none. */
    private Backend.Reply sellerOrders(Map<String, String> p) {
        Store.User user = b.user(p, "UserId");
        int tab = Backend.intParam(p, "OrderState", 0);
        int state = tab >= 0 && tab < SELLER_TABS.length ? SELLER_TABS[tab] : -1;
        List<Object> list = new ArrayList<>();
        for (Store.ProductOrder order : s.productOrders.values()) {
            if (user != null && order.ModuleID == Store.SECOND_HAND_MODULE && order.SellUserId == user.UserID
                    && (state == 0 || order.OrderStatusId == state)) {
                list.add(0, CartOrderArea.view(b, order));
            }
        }
        return b.pageOr2(list, p);
    }

    /** The seller ships a paid order (15) with courier ShippingId / ShippingName and ShipSn: to 16. */
    private Backend.Reply deliver(Map<String, String> p) {
        Store.ProductOrder order = s.productOrders.get(Store.id(p.get("OrderId")));
        if (order == null || order.OrderStatusId != 15) {
            return b.fail("0", "该订单不能发货");
        }
        if (Backend.blank(p.get("ShipSn")) || Backend.blank(p.get("ShippingName"))) {
            return b.fail("0", "请填写完整");
        }
        order.ShipSn = Backend.text(p, "ShipSn");
        order.ShippingId = Backend.intParam(p, "ShippingId", 0);
        order.ShippingName = Backend.text(p, "ShippingName");
        order.OrderStatusId = 16;
        return b.ok("发货成功", null);
    }
}
