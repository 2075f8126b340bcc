package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the backend stand-in holds in memory: what the app has sent (users, uploaded files, SMS
 * codes, addresses, carts, orders, published goods, services and houses, ...) and the operator
 * data read from data.json. The fields are public so that a test in the same JVM can look at or
 * change the state (for example set an order's OrderStatusId, or mark it paid: only a test does
 * that, as WeChat pay is outside); do that inside {@code synchronized (store)}, as the server
 * handles each request while holding that lock.
 */
public class Store {

    /** The ModuleID of second-hand goods and of their orders. */
    public static final int SECOND_HAND_MODULE = 9;

    /** How far a shop may be from the delivery point to serve it. */
    public static final double NEAR_KM = 5;

    /** Users by UserID, in the order they registered. */
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public int nextUserId = 1;

    /** Files served under /files/, by name. */
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    public int nextFileNo = 1;

    /** Every SMS code sent, oldest first. */
    public final List<SmsCode> smsSent = new ArrayList<>();

    /** App versions, from data.json "Versions". */
    public final List<Version> versions = new ArrayList<>();

    /** Delivery addresses by UserAddressId, oldest first. */
    public final Map<Integer, Address> addresses = new LinkedHashMap<>();
    public int nextAddressId = 1;

    /** The province / city / county tree, from data.json "Areas". */
    public final List<Area> areas = new ArrayList<>();

    /** Physical shops (the sellers of mall products), from data.json "Shops". */
    public final List<Shop> shops = new ArrayList<>();

    /** Module names by ModuleID (goods and services of one part of the app), from data.json "Modules". */
    public final List<Module> modules = new ArrayList<>();

    /** Image names (served under /files/) and their colours, from data.json "Images". */
    public final Map<String, String> images = new LinkedHashMap<>();

    /** Banner ads, from data.json "Ads". */
    public final List<Ad> ads = new ArrayList<>();

    /**
     * The home screens' sections, from data.json "HomeSections": for "Mall", "Service" and
     * "Boutique", the section key the app reads and the category code it shows.
     */
    public final Map<String, Map<String, String>> homeSections = new LinkedHashMap<>();

    /** Goods and service categories; a child's code is its parent's code plus three digits. */
    public final List<Category> categories = new ArrayList<>();

    /** Specifications a publisher may pick, by ModuleID, from data.json "Specifications". */
    public final List<Spec> specs = new ArrayList<>();

    /** House room types and rent types, from data.json "RoomTypes" and "RentTypes". */
    public final List<RoomType> roomTypes = new ArrayList<>();
    public final List<RentType> rentTypes = new ArrayList<>();

    /** Goods by ProductId: the operator's from data.json "Products", then those users publish. */
    public final Map<Integer, Product> products = new LinkedHashMap<>();
    public int nextProductId = 1;

    /** Services by ServiceId: data.json "Services", then those users publish. */
    public final Map<Integer, Service> services = new LinkedHashMap<>();
    public int nextServiceId = 1;

    /** Houses by HouseID: data.json "Houses", then those users publish. */
    public final Map<Integer, House> houses = new LinkedHashMap<>();
    public int nextHouseId = 1;

    /** House facilities by HouseConfigureID, from data.json "HouseConfigures". */
    public final List<HouseConfigure> houseConfigures = new ArrayList<>();

    /** Viewing orders by OrderID (ids from nextOrderId). */
    public final Map<Integer, HouseOrder> houseOrders = new LinkedHashMap<>();

    /** Cart lines by SCID. */
    public final Map<Integer, CartItem> cart = new LinkedHashMap<>();
    public int nextCartId = 1;

    /** Goods orders by OrderId; goods and service orders share one id sequence (nextOrderId). */
    public final Map<Integer, ProductOrder> productOrders = new LinkedHashMap<>();
    public int nextOrderId = 1;
    public int nextOrderProductId = 1;

    /** Service orders by OrderID (ids from nextOrderId). */
    public final Map<Integer, ServiceOrder> serviceOrders = new LinkedHashMap<>();

    /** Refund requests (RecordType 1 goods order, 2 service order) by RecordId. */
    public final Map<Integer, RefundRecord> refunds = new LinkedHashMap<>();
    public int nextRefundId = 1;

    /** Goods returns by ReturnOrderId. */
    public final Map<Integer, ReturnOrder> returns = new LinkedHashMap<>();
    public int nextReturnId = 1;

    /** Reads the sections of data.json into the lists above. */
    void load(JsonObject data, Gson gson) {
        versions.addAll(list(data, "Versions", Version.class, gson));
        areas.addAll(list(data, "Areas", Area.class, gson));
        shops.addAll(list(data, "Shops", Shop.class, gson));
        modules.addAll(list(data, "Modules", Module.class, gson));
        ads.addAll(list(data, "Ads", Ad.class, gson));
        categories.addAll(list(data, "Categories", Category.class, gson));
        specs.addAll(list(data, "Specifications", Spec.class, gson));
        roomTypes.addAll(list(data, "RoomTypes", RoomType.class, gson));
        rentTypes.addAll(list(data, "RentTypes", RentType.class, gson));
        houseConfigures.addAll(list(data, "HouseConfigures", HouseConfigure.class, gson));
        if (data.has("Images")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("Images").entrySet()) {
                images.put(e.getKey(), e.getValue().getAsString());
            }
        }
        if (data.has("HomeSections")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("HomeSections").entrySet()) {
                Map<String, String> sections = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> s : e.getValue().getAsJsonObject().entrySet()) {
                    sections.put(s.getKey(), s.getValue().getAsString());
                }
                homeSections.put(e.getKey(), sections);
            }
        }
        for (Product product : list(data, "Products", Product.class, gson)) {
            products.put(product.ProductId, product);
            nextProductId = Math.max(nextProductId, product.ProductId + 1);
        }
        for (Service service : list(data, "Services", Service.class, gson)) {
            services.put(service.ServiceId, service);
            nextServiceId = Math.max(nextServiceId, service.ServiceId + 1);
        }
        for (House house : list(data, "Houses", House.class, gson)) {
            nameTypes(house);
            houses.put(house.HouseID, house);
            nextHouseId = Math.max(nextHouseId, house.HouseID + 1);
        }
    }

    private static <T> List<T> list(JsonObject data, String key, Class<T> type, Gson gson) {
        List<T> list = new ArrayList<>();
        JsonArray array = data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
        for (int i = 0; i < array.size(); i++) {
            list.add(gson.fromJson(array.get(i), type));
        }
        return list;
    }

    /** The number in text, or -1 when it is missing or not a number. */
    public static int id(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public User userById(String id) {
        try {
            return id == null ? null : users.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.RegisterPhone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public Address addressById(String id) {
        return addresses.get(id(id));
    }

    /** The user's addresses, oldest first. */
    public List<Address> addressesOf(int userId) {
        List<Address> list = new ArrayList<>();
        for (Address address : addresses.values()) {
            if (address.UserID == userId) {
                list.add(address);
            }
        }
        return list;
    }

    /** The user's default address, or null when the user has none. */
    public Address defaultAddress(int userId) {
        for (Address address : addressesOf(userId)) {
            if (address.IsDefault) {
                return address;
            }
        }
        return null;
    }

    /** The name of the area with this code at any level, or "" when there is none. */
    public String areaName(String code) {
        for (Area province : areas) {
            if (province.AreaCode.equals(code)) {
                return province.Name;
            }
            for (Area city : province.Cities) {
                if (city.AreaCode.equals(code)) {
                    return city.Name;
                }
                for (Area county : city.Counties) {
                    if (county.AreaCode.equals(code)) {
                        return county.Name;
                    }
                }
            }
        }
        return "";
    }

    /**
     * The shops within NEAR_KM of the point, nearest first; none when the coordinates are missing
     * or not numbers.
     */
    public List<Shop> shopsNear(String lat, String lng) {
        List<Shop> near = new ArrayList<>();
        double la;
        double ln;
        try {
            la = Double.parseDouble(lat.trim());
            ln = Double.parseDouble(lng.trim());
        } catch (RuntimeException e) {
            return near;
        }
        for (Shop shop : shops) {
            if (km(la, ln, shop.Lat, shop.Lng) <= NEAR_KM) {
                near.add(shop);
            }
        }
        near.sort((a, b) -> Double.compare(km(la, ln, a.Lat, a.Lng), km(la, ln, b.Lat, b.Lng)));
        return near;
    }

    /** Great-circle distance in km. */
    public static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public Shop shopById(int shopUserId) {
        for (Shop shop : shops) {
            if (shop.ShopUserId == shopUserId) {
                return shop;
            }
        }
        return null;
    }

    public String moduleName(int moduleId) {
        for (Module module : modules) {
            if (module.ModuleID == moduleId) {
                return module.ModuleName;
            }
        }
        return "";
    }

    public Category category(String code) {
        for (Category category : categories) {
            if (category.ProductCategoryCode.equals(code)) {
                return category;
            }
        }
        return null;
    }

    /** The categories one level below code ("0": the top level), in file order. */
    public List<Category> childCategories(String code) {
        String prefix = "0".equals(code) ? "" : code;
        List<Category> list = new ArrayList<>();
        for (Category category : categories) {
            String c = category.ProductCategoryCode;
            if (c.startsWith(prefix) && c.length() == prefix.length() + 3) {
                list.add(category);
            }
        }
        return list;
    }

    /** Listed houses (State 1 or 4) of modelType (0 both) whose name or address holds keyword ("" any). */
    public List<House> listedHouses(int modelType, String keyword) {
        List<House> list = new ArrayList<>();
        for (House house : houses.values()) {
            if ((house.State == 1 || house.State == 4) && (modelType == 0 || house.ModelType == modelType)
                    && (named(house.HouseName, keyword) || named(house.HouseAddress, keyword))) {
                list.add(house);
            }
        }
        return list;
    }

    /** True when keyword is "" or name holds it (ignoring case). */
    public static boolean named(String name, String keyword) {
        return keyword.isEmpty() || name.toLowerCase().contains(keyword.toLowerCase());
    }

    /** Sets the house's RentTypeName and RoomTypeName from its RentType and RoomType. */
    public void nameTypes(House house) {
        house.RentTypeName = "";
        house.RoomTypeName = "";
        for (RentType type : rentTypes) {
            if (type.RentTypeId == house.RentType) {
                house.RentTypeName = type.RentTypeName;
            }
        }
        for (RoomType type : roomTypes) {
            if (type.RoomTypeId == house.RoomType) {
                house.RoomTypeName = type.RoomTypeName;
            }
        }
    }

    /** Who sells: the shop's name for a shop's goods, else the publishing user's nick name. */
    public String sellerName(int shopUserId, int userId) {
        Shop shop = shopById(shopUserId);
        if (shop != null) {
            return shop.ShopName;
        }
        User user = users.get(userId);
        return user == null ? "" : user.NickName;
    }

    /** The seller's phone: the shop's, else the publishing user's. */
    public String sellerPhone(int shopUserId, int userId) {
        Shop shop = shopById(shopUserId);
        if (shop != null) {
            return shop.Phone;
        }
        User user = users.get(userId);
        return user == null ? "" : user.RegisterPhone;
    }

    /** A new unpaid order of user to address, held in the store; the caller fills in the rest. */
    public ProductOrder newProductOrder(User user, Address address, String paySn) {
        ProductOrder order = new ProductOrder();
        order.OrderId = nextOrderId++;
        order.OrderSn = Backend.serial("P", order.OrderId);
        order.OrderPaySn = paySn;
        order.Paysn = paySn;
        order.UserId = user.UserID;
        order.UserAddressId = address.UserAddressId;
        order.ReceiverName = address.ReceiverName;
        order.MobilePhone = address.MobilePhone;
        order.UserAddress = addressText(address);
        order.CreateTime = Backend.now();
        productOrders.put(order.OrderId, order);
        return order;
    }

    /** Adds count of product to the order and takes it from stock. */
    public void addOrderProduct(ProductOrder order, Product product, int count) {
        OrderProduct line = new OrderProduct();
        line.OrderProductId = nextOrderProductId++;
        line.OrderId = order.OrderId;
        line.ProductId = product.ProductId;
        line.ProductName = product.ProductName;
        line.ThumbnailsUrl = product.ProductIimages;
        line.ProductPrice = product.ProductPrice;
        line.SpecificationsName = product.SpecificationsName;
        line.BuyCount = count;
        order.Products.add(line);
        order.ProductCount += count;
        product.ProductStock -= count;
        product.SellCount += count;
    }

    /** Puts the order's goods back in stock (when it is cancelled or closed unpaid). */
    public void restock(ProductOrder order) {
        for (OrderProduct line : order.Products) {
            Product product = products.get(line.ProductId);
            if (product != null) {
                product.ProductStock += line.BuyCount;
                product.SellCount -= line.BuyCount;
            }
        }
    }

    /** Stores a new refund request, awaiting review. */
    public RefundRecord addRefund(int type, int orderId, String orderSn, int userId, String amount, String payName) {
        RefundRecord record = new RefundRecord();
        record.RecordId = nextRefundId++;
        record.RecordType = type;
        record.OrderId = orderId;
        record.OrderSN = orderSn;
        record.UserId = userId;
        record.RefundsOrderSN = Backend.serial("R", record.RecordId);
        record.RefundsAmount = amount;
        record.PayName = payName;
        record.CreateTime = Backend.now();
        refunds.put(record.RecordId, record);
        return record;
    }

    /** An address as one line: province, city, county, place and house number. */
    public String addressText(Address address) {
        return areaName(address.Province) + areaName(address.City) + areaName(address.County) + address.ShortAddress + address.DetailAddress;
    }

    public Version versionById(String id) {
        for (Version version : versions) {
            if (String.valueOf(version.VersionsId).equals(id == null ? null : id.trim())) {
                return version;
            }
        }
        return null;
    }

    /** The last SMS code sent to this phone for this Type (any Type when type is null), or null. */
    public SmsCode lastSms(String phone, String type) {
        for (int i = smsSent.size() - 1; i >= 0; i--) {
            SmsCode sms = smsSent.get(i);
            if (sms.phone.equals(phone) && (type == null || sms.type.equals(type))) {
                return sms;
            }
        }
        return null;
    }

    /** The last SMS code sent to this phone, or null. */
    public String lastSmsCode(String phone) {
        SmsCode sms = lastSms(phone, null);
        return sms == null ? null : sms.code;
    }

    /** A registered user. State: 1 normal, 2 stopped, 3 locked. */
    public static class User {
        public int UserID;
        public String RegisterPhone;
        public String Password;
        public String UUID;
        public int State = 1;
        public String NickName = "";
        public String HeadPortrait = "";
        public boolean Sex = true;
        public String QQ = "";
        public String Email = "";
        public String Userqm = "";
        public boolean Verified;
        public String RealName = "";
        public String IDCard = "";
        public String IDFrontPic = "";
        public String IDBackPic = "";
        /** The shop whose address Home set for the user's location (0 until one is set). */
        public int ShopUserId;
    }

    /**
     * A delivery address. Province, City and County are area codes ("" when not picked); Lat and
     * Lng are the picked place's coordinates as the app sends them. The first address a user adds
     * is the default until another is chosen.
     */
    public static class Address {
        public int UserAddressId;
        public int UserID;
        public String ReceiverName = "";
        public boolean IsDefault;
        public String Province = "";
        public String City = "";
        public String County = "";
        public String MobilePhone = "";
        public String DetailAddress = "";
        public String ShortAddress = "";
        public String Lat = "0.0";
        public String Lng = "0.0";
    }

    /** A province, city or county; only provinces have Cities and only cities have Counties. */
    public static class Area {
        public String Name;
        public String AreaCode;
        public List<Area> Cities = new ArrayList<>();
        public List<Area> Counties = new ArrayList<>();
    }

    /** A physical shop: its seller id, the id of its own address, name, phone and where it is. */
    public static class Shop {
        public int ShopUserId;
        public int UserAddressId;
        public String ShopName;
        public String Phone = "";
        public double Lat;
        public double Lng;
    }

    public static class Module {
        public int ModuleID;
        public String ModuleName;
    }

    /** A banner image of one home screen (AdModelId 1 mall, 2 services, 3 boutique). */
    public static class Ad {
        public int AdModelId;
        public String AdImage;
    }

    /** A goods or service category; ShortName is what the publish forms show. */
    public static class Category {
        public String ProductCategoryCode;
        public String ProductCategoryName;
        public String ShortName;
    }

    /** A specification (unit) that publishers of one module pick from. */
    public static class Spec {
        public int SpecificationsID;
        public String SpecificationsName;
        public int ModuleID;
    }

    public static class RoomType {
        public int RoomTypeId;
        public String RoomTypeName;
    }

    public static class RentType {
        public int RentTypeId;
        public String RentTypeName;
    }

    /**
     * Goods. PublishModule: 1 community mall (sold by the shop shopUserID, listed only near it),
     * 2 national (boutique goods and second-hand items). PublishAccounType: 1 shop, 2 a user
     * (UserID, the publisher). ProductState: 1 on shelf, 0 taken off. RenttPrice > 0 marks goods
     * for rent, shown with DepositPrice.
     */
    public static class Product {
        public int ProductId;
        public int shopUserID;
        public int UserID;
        public String ProductName = "";
        public String ProductCategoryCode = "";
        public String ProductDesc = "";
        public String ProductIimages = "";
        public List<String> ProductPictures = new ArrayList<>();
        public int ModuleID;
        public int PublishModule = 1;
        public int PublishAccounType = 1;
        public String ProductPrice = "0.00";
        public String MarketPrice = "";
        public String DistributionFee = "0.00";
        public int ProductStock;
        public int SellCount;
        public int MiniNum = 1;
        public int SpecificationsID;
        public String SpecificationsName = "";
        public List<String> Labels = new ArrayList<>();
        public int ProductState = 1;
        public String DepositPrice = "0.00";
        public double RenttPrice;
        public String LeaseProductImages = "";
        public String CreateTime = "";
    }

    /**
     * A service. PublishAccounType: 1 a shop's (shopUserID, listed only near it), 2 a user's
     * (UserID). ServiceState: 1 on shelf, 0 taken off.
     */
    public static class Service {
        public int ServiceId;
        public int shopUserID;
        public int UserID;
        public String ServiceName = "";
        public String ServiceCategoryCode = "";
        public String ServiceDesc = "";
        public String ServiceIimages = "";
        public List<String> ServicePictures = new ArrayList<>();
        public int ModuleID;
        public int PublishAccounType = 1;
        public String ServicePrice = "0.00";
        public String MarketPrice = "";
        public String VisitingFee = "0.00";
        public int ServiceStock;
        public int SellCount;
        public int MiniNum = 1;
        public int SpecificationsID;
        public String SpecificationsName = "";
        public List<String> Labels = new ArrayList<>();
        public int ServiceState = 1;
        public String CreateTime = "";
    }

    /**
     * A house. ModelType: 1 for rent, 2 for sale. State: 1 for sale, 2 sold, 3 sale taken off,
     * 4 for rent, 5 rented, 6 rent taken off; only 1 and 4 are listed. UserId is the publisher
     * (0 for the operator's own, whose PublisherName and Phone come from data.json).
     */
    public static class House {
        public int HouseID;
        public int ModelType;
        public int UserId;
        public String PublisherName = "";
        public String Phone = "";
        public String HouseName = "";
        public String HouseImages = "";
        public List<String> ProductPictures = new ArrayList<>();
        public String Price = "0";
        public String SpecificationsName = "";
        public List<String> Labels = new ArrayList<>();
        public int RentType;
        public String RentTypeName = "";
        public int Moneytype;
        public int RoomType;
        public String RoomTypeName = "";
        public int Housetype;
        public int Floor;
        public int Degree;
        public int HouseOrientation;
        public String FloorSpace = "";
        public String BuildYear = "";
        public String HouseDescription = "";
        public String HouseAddress = "";
        public String Province = "";
        public String City = "";
        public String District = "";
        public List<Integer> Configures = new ArrayList<>();
        public int State;
        public String CreateTime = "";
    }

    /**
     * A cart line of a user. ModuleType 1 community, 2 national. IsCreateOrder: selected for the
     * next order. DeliveryMode (per shop): 1 pick up at the shop, 3 delivered (community; the
     * default), 2 express (national). The goods' name, price and stock are read from the product.
     */
    public static class CartItem {
        public int SCID;
        public int UserID;
        public int ProductId;
        public int ShopUserId;
        public int ModuleId;
        public int ModuleType;
        public int Quantity;
        public boolean IsCreateOrder;
        public int DeliveryMode;
        public String OrderRemarks = "";
    }

    /**
     * A goods order: one shop's part of a checkout, or one second-hand purchase (ModuleID 9).
     * OrderStatusId: 12 unpaid, 14 awaiting the shop, 15 awaiting shipment, 16 shipped, 17
     * received (done), 18 cancelled (or a second-hand order closed by its seller), 19 refund
     * asked, 20 closed. The orders of one checkout share OrderPaySn, the serial they are paid by.
     */
    public static class ProductOrder {
        public int OrderId;
        public String OrderSn = "";
        public String OrderPaySn = "";
        public String Paysn = "";
        public int OrderStatusId = 12;
        public int UserId;
        public int SellUserId;
        public int ShopUserId;
        public String SellerName = "";
        public int ModuleID;
        public String ModuleName = "";
        public List<OrderProduct> Products = new ArrayList<>();
        public int ProductCount;
        public String ProductAmount = "0.00";
        public String ShipFee = "0.00";
        public String ReduceFreeShipping = "0.00";
        public String CouponMoney = "0.00";
        public String OrderAmount = "0.00";
        public int DeliveryMode;
        public String ShippingTime = "";
        public String OrderRemarks = "";
        public int UserAddressId;
        public String ReceiverName = "";
        public String MobilePhone = "";
        public String UserAddress = "";
        public String CreateTime = "";
        public int PayStatus;
        public int PayId;
        public String PayName = "";
        public String PayTime = "";
        public int ShippingId;
        public String ShippingName = "";
        public String ShipSn = "";
        public String RemindTime = "";
        public String ConfirmTime = "";
        public String CloseCause = "";
        public boolean Deleted;
    }

    /**
     * A service order of user UserId for service ServiceId of seller SellUserId (a shop or the
     * publishing user). OrderStatusId: 2 unpaid, 4 paid awaiting acceptance, 5 taken awaiting
     * service, 6 in service, 7 done, 8 closed (cancelled, closed or rejected), 9 refund asked.
     * ServerMode: 1 at the buyer's home (VisitingFee charged), 2 at the shop. OrderRemarks is the
     * buyer's remark; CloseCause the seller's reason for closing or rejecting.
     */
    public static class ServiceOrder {
        public int OrderID;
        public String OrderSN = "";
        public String OrderPaySn = "";
        public int OrderStatusId = 2;
        public int UserId;
        public int SellUserId;
        public String SellerName = "";
        public int ModuleID;
        public String ModuleName = "";
        public int ServiceId;
        public String ServiceName = "";
        public String ServiceIimages = "";
        public String ServicePrice = "0.00";
        public String SpecificationsName = "";
        public int SeriveCount;
        public String VisitingFee = "0.00";
        public String OrderAmount = "0.00";
        public int ServerMode;
        public String SubscribeTime = "";
        public String ServerTime = "";
        public String OrderRemarks = "";
        public String CloseCause = "";
        public int UserAddressId;
        public String ReceiverName = "";
        public String MobilePhone = "";
        public String UserAddress = "";
        public String CreateTime = "";
        public int PayStatus;
        public int PayId;
        public String PayName = "";
        public String PayTime = "";
        public boolean Deleted;
    }

    /** One goods line of an order, as bought. */
    public static class OrderProduct {
        public int OrderProductId;
        public int OrderId;
        public int ProductId;
        public String ProductName = "";
        public String ThumbnailsUrl = "";
        public String ProductPrice = "0.00";
        public String SpecificationsName = "";
        public int BuyCount;
    }

    /**
     * A refund request for a whole order (RecordType 1 goods, 2 service). OrderState: 1 awaiting
     * review, 2 reviewed, 3 paid back (done).
     */
    public static class RefundRecord {
        public int RecordId;
        public int RecordType;
        public int OrderId;
        public String OrderSN = "";
        public int UserId;
        public String RefundsOrderSN = "";
        public int OrderState = 1;
        public String RefundsAmount = "0.00";
        public String PayName = "";
        public String CreateTime = "";
    }

    /**
     * A return of one goods line of a received order. ReutenOrderStatusId: 1 awaiting review,
     * 2 awaiting the goods, 3 shop confirmed, 4 platform confirmed, 5 platform paid, 6 done.
     */
    public static class ReturnOrder {
        public int ReturnOrderId;
        public String ReturnOrderSn = "";
        public int ReutenOrderStatusId = 1;
        public int OrderId;
        public String OrderSn = "";
        public int UserId;
        public int ProductId;
        public String ProuductName = "";
        public String ThumbnailsUrl = "";
        public String SpecificationsName = "";
        public int ProductCount;
        public String ProductPrice = "0.00";
        public String OrderPrice = "0.00";
        public int ShopUserId;
        public int SellUserId;
        public int PayId;
        public String PayName = "";
        public String PayTime = "";
        public String CreateTime = "";
    }

    public static class HouseConfigure {
        public int HouseConfigureID;
        public String HouseConfigureName;
    }

    /**
     * A viewing booked by user UserId for house HouseID of publisher SellUserId. OrderStatusId:
     * 24 booked, 25 reserved (the booker confirmed), 26 contract signed, 28 not taken (the
     * booker declined).
     */
    public static class HouseOrder {
        public int OrderID;
        public String OrderSN = "";
        public int HouseID;
        public int ModelType;
        public int UserId;
        public int SellUserId;
        public String SellerName = "";
        public String HouseName = "";
        public String HouseImages = "";
        public String HousePrice = "";
        public String SpecificationsName = "";
        public String Reservationstime = "";
        public String OrderRemarks = "";
        public int UserAddressId;
        public int OrderStatusId = 24;
        public String CreateTime = "";
    }

    /** A served file and its content type. */
    public static class StoredFile {
        public final byte[] bytes;
        public final String contentType;

        public StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** An SMS code as sent; time is System.currentTimeMillis() when it was made. */
    public static class SmsCode {
        public String phone;
        public String type;
        public String code;
        public long time;
    }

    /** An app version record from data.json; File is the name its package is served under. */
    public static class Version {
        public int VersionsId;
        public String VersionsName;
        public int VersionsCode;
        public String File;
    }
}
