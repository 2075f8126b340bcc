package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The house paths of the backend stand-in: houses for rent (ModelType 1) and for sale (2) with
 * their publisher, room and rent types, lists with filters and pages, publishing, taking off
 * and deleting one's houses, and viewing orders with their states (see {@link Store.HouseOrder}).
 */
class HouseArea {

    /** The order states each OrderState tab of the viewing order list shows (0: all). */
    static final int[] TABS = {0, 24, 25, 26, 28};

    private final Backend b;
    private final Store s;

    HouseArea(Backend backend) {
        this.b = backend;
        this.s = backend.store;
    }

    void routes() {
        b.route("House/SelectRentHouseList", p -> houseList(p, 1, "RentType"));
        b.route("House/SelectHouseList", p -> houseList(p, 2, "RoomType"));
        b.route("House/SelectRentTypes", p -> b.ok(s.rentTypes));
        b.route("House/SelectRoomTypes", p -> b.ok(s.roomTypes));
        b.route("House/SelectHouse", this::selectHouse);
        b.route("House/PublishUserRentHouse", p -> publish(p, 1));
        b.route("House/PublishUserSecondHouse", p -> publish(p, 2));
        b.route("House/SelectUserHouseList", this::userHouses);
        b.route("House/SoldOutHouseById", this::takeOff);
        b.route("House/DeleteHouseById", this::deleteHouse);
        b.route("Upload/UploadHousePhoto", b::upload);
        b.route("HouseOrder/AddHouseOrder", this::addOrder);
        b.route("HouseOrder/SelectHouseOrderList", this::orderList);
        b.route("HouseOrder/MakeAppointmentHouseOrderById", p -> answer(p, 25, "预订成功"));
        b.route("HouseOrder/NoAgreeHouserOrderById", p -> answer(p, 28, "已取消预订"));
        b.route("HouseOrder/SelectHouseOrderById", this::orderById);
    }

    /**
     * Listed houses of modelType, filtered by typeKey (RentType / RoomType; 0 any) and Keyword
     * ("0" any), sorted by price for Sort 2 / 3, one page; "2" when none.
     */
    private Backend.Reply houseList(Map<String, String> p, int modelType, String typeKey) {
        String keyword = Backend.text(p, "Keyword").equals("0") ? "" : Backend.text(p, "Keyword");
        int type = Backend.intParam(p, typeKey, 0);
        List<Store.House> list = new ArrayList<>();
        for (Store.House house : s.listedHouses(modelType, keyword)) {
            if (type == 0 || type == (modelType == 1 ? house.RentType : house.RoomType)) {
                list.add(house);
            }
        }
        return b.pageOr2(Backend.sorted(list, p, x -> x.Price, x -> 0), p);
    }

    /** A house with its facilities by name and TJHouses: other listed houses of its kind. */
    private Backend.Reply selectHouse(Map<String, String> p) {
        Store.House house = s.houses.get(Store.id(p.get("HouseID")));
        if (house == null) {
            return b.fail("2", "房源不存在");
        }
        List<Object> configures = new ArrayList<>();
        for (Store.HouseConfigure configure : s.houseConfigures) {
            if (house.Configures.contains(configure.HouseConfigureID)) {
                configures.add(configure);
            }
        }
        List<Store.House> related = s.listedHouses(house.ModelType, "");
        related.remove(house);
        Map<String, Object> data = b.fields(house);
        data.put("Configures", configures);
        data.put("MDName", house.PublisherName);
        data.put("TJHouses", Backend.page(related.subList(0, Math.min(MallArea.SECTION_SIZE, related.size())), new HashMap<>()));
        return b.ok(data);
    }

    /** Publishes UserId's house for rent (1, listed as State 4) or for sale (2, State 1). */
    private Backend.Reply publish(Map<String, String> p, int modelType) {
        Store.User user = b.user(p, "UserId");
        if (user == null) {
            return b.fail("0", "请先登录");
        }
        if (Backend.blank(p.get("HouseName")) || Backend.blank(p.get("Price")) || Backend.blank(p.get("HouseImages"))) {
            return b.fail("0", "请完善发布信息");
        }
        Store.House house = new Store.House();
        house.HouseID = s.nextHouseId++;
        house.ModelType = modelType;
        house.UserId = user.UserID;
        house.PublisherName = user.NickName;
        house.Phone = user.RegisterPhone;
        house.HouseName = Backend.text(p, "HouseName");
        house.HouseImages = Backend.text(p, "HouseImages");
        house.ProductPictures = b.pictures(house.HouseImages, p.get("Photos"));
        house.Price = Backend.text(p, "Price");
        house.SpecificationsName = modelType == 1 ? "元/月" : "万元";
        house.RentType = Backend.intParam(p, "RentType", 0);
        house.Moneytype = Backend.intParam(p, "Moneytype", 0);
        house.RoomType = Backend.intParam(p, "RoomType", 0);
        house.Housetype = Backend.intParam(p, "Housetype", 0);
        house.Floor = Backend.intParam(p, "Floor", 0);
        house.Degree = Backend.intParam(p, "Degree", 0);
        house.HouseOrientation = Backend.intParam(p, "HouseOrientation", 0);
        house.FloorSpace = Backend.text(p, "FloorSpace");
        house.BuildYear = Backend.text(p, "BuildYear");
        house.HouseDescription = Backend.text(p, "HouseDescription");
        house.HouseAddress = Backend.text(p, "HouseAddress");
        house.Province = Backend.text(p, "Province");
        house.City = Backend.text(p, "City");
        house.District = Backend.text(p, "District");
        for (String code : b.pictures("", p.get("Configures"))) {
            house.Configures.add(Store.id(code));
        }
        house.State = modelType == 1 ? 4 : 1;
        house.CreateTime = Backend.now();
        s.nameTypes(house);
        s.houses.put(house.HouseID, house);
        return b.ok("发布成功", house.HouseID);
    }

    /** UserID's houses of ModelType in any state, newest first; "2" when none. */
    private Backend.Reply userHouses(Map<String, String> p) {
        Store.User user = b.user(p, "UserID");
        List<Store.House> list = new ArrayList<>();
        for (Store.House house : s.houses.values()) {
            if (user != null && house.UserId == user.UserID && house.ModelType == Backend.intParam(p, "ModelType", 0)) {
                list.add(0, house);
            }
        }
        return b.pageOr2(list, p);
    }

    /** Takes a listed house off: for sale (Type 0) 1 to 3, for rent (Type 1) 4 to 6. */
    private Backend.Reply takeOff(Map<String, String> p) {
        Store.House house = s.houses.get(Store.id(p.get("HouseId")));
        int from = Backend.intParam(p, "Type", 0) == 1 ? 4 : 1;
        if (house == null || house.State != from) {
            return b.fail("0", "该房源不能下架");
        }
        house.State = from + 2;
        return b.ok("下架成功", null);
    }

    /** Deletes a house that is not listed (its viewing orders keep what they copied). */
    private Backend.Reply deleteHouse(Map<String, String> p) {
        Store.House house = s.houses.get(Store.id(p.get("HouseId")));
        if (house == null || house.State == 1 || house.State == 4) {
            return b.fail("0", "请先下架该房源");
        }
        s.houses.remove(house.HouseID);
        return b.ok("删除成功", null);
    }

    /** Books a viewing of a listed house by UserId at Reservationstime, from UserAddressId. */
    private Backend.Reply addOrder(Map<String, String> p) {
        Store.User user = b.user(p, "UserId");
        Store.House house = s.houses.get(Store.id(p.get("HouseID")));
        Store.Address address = s.addressById(p.get("UserAddressId"));
        if (user == null) {
            return b.fail("0", "请先登录");
        }
        if (house == null || (house.State != 1 && house.State != 4)) {
            return b.fail("0", "该房源已下架");
        }
        if (house.UserId == user.UserID) {
            return b.fail("0", "不能预约自己发布的房源");
        }
        if (address == null || address.UserID != user.UserID) {
            return b.fail("0", "请先填写联系地址");
        }
        if (Backend.blank(p.get("Reservationstime"))) {
            return b.fail("0", "请选择看房时间");
        }
        Store.HouseOrder order = new Store.HouseOrder();
        order.OrderID = s.nextOrderId++;
        order.OrderSN = Backend.serial("H", order.OrderID);
        order.HouseID = house.HouseID;
        order.ModelType = house.ModelType;
        order.UserId = user.UserID;
        order.SellUserId = house.UserId;
        order.SellerName = house.PublisherName;
        order.HouseName = house.HouseName;
        order.HouseImages = house.HouseImages;
        order.HousePrice = house.Price;
        order.SpecificationsName = house.SpecificationsName;
        order.Reservationstime = Backend.text(p, "Reservationstime");
        order.OrderRemarks = Backend.text(p, "OrderRemarks");
        order.UserAddressId = address.UserAddressId;
        order.CreateTime = Backend.now();
        s.houseOrders.put(order.OrderID, order);
        return b.ok("预约成功", order.OrderID);
    }

    /** The viewings UserId booked of ModelType, newest first, by OrderState tab; "2" when none. */
    private Backend.Reply orderList(Map<String, String> p) {
        Store.User user = b.user(p, "UserId");
        int tab = Backend.intParam(p, "OrderState", 0);
        int state = tab >= 0 && tab < TABS.length ? TABS[tab] : -1;
        List<Object> list = new ArrayList<>();
        for (Store.HouseOrder order : s.houseOrders.values()) {
            if (user != null && order.UserId == user.UserID && order.ModelType == Backend.intParam(p, "ModelType", 0)
                    && (state == 0 || order.OrderStatusId == state)) {
                list.add(0, view(order));
            }
        }
        return b.pageOr2(list, p);
    }

    private Backend.Reply orderById(Map<String, String> p) {
        Store.HouseOrder order = s.houseOrders.get(Store.id(p.get("OrderId")));
        return order == null ? b.fail("2", "订单不存在") : b.ok(view(order));
    }

    /** The booker's answer to a booked viewing (24): reserve (25) or decline (28). */
    private Backend.Reply answer(Map<String, String> p, int to, String message) {
        Store.HouseOrder order = s.houseOrders.get(Store.id(p.get("OrderId")));
        if (order == null || order.OrderStatusId != 24) {
            return b.fail("0", "订单状态已变化，请刷新");
        }
        order.OrderStatusId = to;
        return b.ok(message, null);
    }

    private Map<String, Object> view(Store.HouseOrder order) {
        Map<String, Object> data = b.fields(order);
        data.put("OrderStatusName", order.OrderStatusId == 24 ? "待看房" : order.OrderStatusId == 25 ? "已预订"
                : order.OrderStatusId == 26 ? "已签约" : order.OrderStatusId == 28 ? "未看中" : "");
        return data;
    }
}
