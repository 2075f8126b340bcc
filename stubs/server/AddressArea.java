package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The address and location paths of the backend stand-in: a user's delivery addresses and their
 * default, the province / city / county tree and the shops near a point.
 */
class AddressArea {

    private final Backend b;
    private final Store s;

    AddressArea(Backend backend) {
        this.b = backend;
        this.s = backend.store;
    }

    void routes() {
        b.route("Address/AddressList", this::addressList);
        b.route("Address/AddNewAddress", this::addNewAddress);
        b.route("Address/SelectAddressById", this::selectAddressById);
        b.route("Address/DeleteAddress", this::deleteAddress);
        b.route("Address/UpdateDefaultAddress", this::updateDefault);
        b.route("Address/UpdateShopCartDefaultAddress", this::updateDefault);
        b.route("Address/SelectDefaultAddress", this::selectDefault);
        b.route("Location/SelectAreas", this::selectAreas);
        b.route("Location/ShopList", this::shopList);
    }

    /** The user's addresses (key UserID or UserId); "2" when there are none. */
    private Backend.Reply addressList(Map<String, String> p) {
        Store.User user = b.user(p, "UserID", "UserId");
        List<Store.Address> list = user == null ? new ArrayList<>() : s.addressesOf(user.UserID);
        if (list.isEmpty()) {
            return b.fail("2", "暂无收货地址");
        }
        return b.ok(list);
    }

    /** Adds an address, or saves the user's address UserAddressId when the form edits one. */
    private Backend.Reply addNewAddress(Map<String, String> p) {
        Store.User user = b.user(p, "UserID");
        if (user == null) {
            return b.fail("0", "请先登录");
        }
        if (Backend.blank(p.get("ReceiverName")) || Backend.blank(p.get("MobilePhone")) || Backend.blank(p.get("DetailAddress"))) {
            return b.fail("0", "地址信息未填写完整");
        }
        Store.Address address = s.addressById(p.get("UserAddressId"));
        boolean edit = address != null && address.UserID == user.UserID;
        if (!edit) {
            address = new Store.Address();
            address.UserAddressId = s.nextAddressId++;
        }
        address.UserID = user.UserID;
        address.ReceiverName = p.get("ReceiverName").trim();
        address.MobilePhone = p.get("MobilePhone").trim();
        address.DetailAddress = p.get("DetailAddress").trim();
        address.Province = Backend.text(p, "Province");
        address.City = Backend.text(p, "City");
        address.County = Backend.text(p, "County");
        address.ShortAddress = Backend.text(p, "ShortAddress");
        address.Lat = p.getOrDefault("Lat", "0.0");
        address.Lng = p.getOrDefault("Lng", "0.0");
        if (edit) {
            return b.ok("修改成功", address.UserAddressId);
        }
        address.IsDefault = s.defaultAddress(user.UserID) == null;
        s.addresses.put(address.UserAddressId, address);
        return b.ok("添加成功", address.UserAddressId);
    }

    private Backend.Reply selectAddressById(Map<String, String> p) {
        Store.Address address = s.addressById(p.get("UserAddressId"));
        if (address == null) {
            return b.fail("2", "地址不存在");
        }
        return b.ok(Backend.obj("UserAddressId", address.UserAddressId,
                "Province", address.Province, "City", address.City, "County", address.County,
                "ProvinceName", s.areaName(address.Province), "CityName", s.areaName(address.City),
                "CountyName", s.areaName(address.County), "ShortAddress", address.ShortAddress,
                "DetailAddress", address.DetailAddress, "ReceiverName", address.ReceiverName,
                "MobilePhone", address.MobilePhone, "Lat", address.Lat, "Lng", address.Lng));
    }

    /** Removes the address; when it was the default, the user's oldest other address takes over. */
    private Backend.Reply deleteAddress(Map<String, String> p) {
        Store.Address address = s.addresses.remove(Store.id(p.get("UserAddressId")));
        if (address == null) {
            return b.fail("2", "地址不存在");
        }
        List<Store.Address> rest = s.addressesOf(address.UserID);
        if (address.IsDefault && !rest.isEmpty()) {
            rest.get(0).IsDefault = true;
        }
        return b.ok("删除成功", null);
    }

    /**
     * Makes UserAddressId the default address of UserId (the cart's choice of address is the same
     * default, read back by Address/SelectDefaultAddress). A shop's own address id, as Home sends
     * for the shop found near the location, sets that shop as the user's shop instead.
     */
    private Backend.Reply updateDefault(Map<String, String> p) {
        Store.User user = b.user(p, "UserId");
        for (Store.Shop shop : s.shops) {
            if (user != null && shop.UserAddressId == Store.id(p.get("UserAddressId"))) {
                user.ShopUserId = shop.ShopUserId;
                return b.ok("设置成功", null);
            }
        }
        Store.Address address = s.addressById(p.get("UserAddressId"));
        if (user == null || address == null || address.UserID != user.UserID) {
            return b.fail("0", "地址不存在");
        }
        for (Store.Address other : s.addressesOf(user.UserID)) {
            other.IsDefault = other == address;
        }
        return b.ok("设置成功", null);
    }

    /** The default address (key UserID or UserId); "2" when the user has none. */
    private Backend.Reply selectDefault(Map<String, String> p) {
        Store.User user = b.user(p, "UserID", "UserId");
        Store.Address address = user == null ? null : s.defaultAddress(user.UserID);
        if (address == null) {
            return b.fail("2", "请填写收货地址");
        }
        return b.ok(Backend.obj("UserAddressId", address.UserAddressId, "ReceiverName", address.ReceiverName,
                "MobilePhone", address.MobilePhone, "DetailAddress", address.DetailAddress,
                "ShortAddress", address.ShortAddress));
    }

    private Backend.Reply selectAreas(Map<String, String> p) {
        List<Object> provinces = new ArrayList<>();
        for (Store.Area province : s.areas) {
            List<Object> cities = new ArrayList<>();
            for (Store.Area city : province.Cities) {
                List<Object> counties = new ArrayList<>();
                for (Store.Area county : city.Counties) {
                    counties.add(Backend.obj("Name", county.Name, "AreaCode", county.AreaCode));
                }
                cities.add(Backend.obj("Name", city.Name, "AreaCode", city.AreaCode, "Counties", counties));
            }
            provinces.add(Backend.obj("Name", province.Name, "AreaCode", province.AreaCode, "Cities", cities));
        }
        return b.ok(provinces);
    }

    /** The shops near GPSLat / GPSLng, nearest first, one page; "2" when none is near. */
    private Backend.Reply shopList(Map<String, String> p) {
        List<Object> near = new ArrayList<>();
        for (Store.Shop shop : s.shopsNear(p.get("GPSLat"), p.get("GPSLng"))) {
            near.add(Backend.obj("ShopUserId", shop.ShopUserId, "UserAddressId", shop.UserAddressId, "ShopName", shop.ShopName, "Lat", shop.Lat, "Lng", shop.Lng));
        }
        if (near.isEmpty()) {
            return b.fail("2", "附近没有门店");
        }
        return b.ok(Backend.page(near, p));
    }
}
