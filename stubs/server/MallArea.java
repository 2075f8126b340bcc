package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The browse paths of the backend stand-in: the three home screens, categories, goods, service
 * and house lists with their filters, sort orders and pages, keyword search, goods and service
 * details and the publishers' specifications. Community goods and shop services are listed only
 * when their shop is near GPSLat / GPSLng.
 */
class MallArea {

    /** How many records a home section or a recommendation list shows. */
    static final int SECTION_SIZE = 6;

    private final Backend b;
    private final Store s;

    MallArea(Backend backend) {
        this.b = backend;
        this.s = backend.store;
    }

    void routes() {
        b.route("Product/ShangChengIndex", this::mallIndex);
        b.route("Service/FuWuIndex", this::serviceIndex);
        b.route("Product/JingPinIndex", this::boutiqueIndex);
        b.route("Product/ProductCategoryList", this::categoryList);
        b.route("Service/ServiceCategoryList", this::filterCategories);
        b.route("Product/ProductList", p -> productList(p, 1, near(p)));
        b.route("Product/QGProductList", p -> productList(p, 2, null));
        b.route("Product/SecondProductList", p -> productList(p, Backend.intParam(p, "PublishModule", 2), null));
        b.route("Product/SelectProductListByKeyword", p -> productList(p, 0, null));
        b.route("Service/ServiceList", p -> serviceList(p, 1, near(p)));
        b.route("Service/PersonalServiceList", p -> serviceList(p, 2, null));
        b.route("Service/SelectServiceListByKeyword", p -> serviceList(p, 0, null));
        b.route("House/SelectHouseListByKeyword", this::houseSearch);
        b.route("Product/SelectProduct", this::selectProduct);
        b.route("Service/SelectService", this::selectService);
        b.route("Product/SelectSpecifications", this::selectSpecifications);
    }

    // ---- home screens ----

    /** Community mall: AdModelId 1 banners and the community goods near the point by section. */
    private Backend.Reply mallIndex(Map<String, String> p) {
        List<Store.Shop> near = near(p);
        return home(p, "Mall", code -> products(code, "", 1, near), "productList");
    }

    /** Services: AdModelId 2 banners, services (shop ones near the point) and houses by section. */
    private Backend.Reply serviceIndex(Map<String, String> p) {
        List<Store.Shop> near = near(p);
        return home(p, "Service", code -> code.equals("1") || code.equals("2")
                ? s.listedHouses(Integer.parseInt(code), "") : services(code, "", 0, near), "ServiceList");
    }

    /** National boutique: AdModelId 3 banners and the national goods by section. */
    private Backend.Reply boutiqueIndex(Map<String, String> p) {
        return home(p, "Boutique", code -> products(code, "", 2, null), "productList");
    }

    /**
     * A home screen's Data: ResultTotalCount (how many records the sections hold; 0 shows the
     * screen's "no shop near" panel), AdList and one section per key of data.json HomeSections
     * with its category and first records, under listKey (houses, codes "1" and "2", under
     * "Houses").
     */
    private Backend.Reply home(Map<String, String> p, String screen, Function<String, List<?>> records, String listKey) {
        List<Object> ads = new ArrayList<>();
        for (Store.Ad ad : s.ads) {
            if (ad.AdModelId == Backend.intParam(p, "AdModelId", 0)) {
                ads.add(Backend.obj("AdImage", ad.AdImage));
            }
        }
        Map<String, Object> data = Backend.obj("ResultTotalCount", 0, "AdList", ads);
        int total = 0;
        for (Map.Entry<String, String> section : s.homeSections.getOrDefault(screen, new LinkedHashMap<>()).entrySet()) {
            String code = section.getValue();
            List<?> list = records.apply(code);
            total += list.size();
            String key = code.equals("1") || code.equals("2") ? "Houses" : listKey;
            Store.Category category = s.category(code);
            data.put(section.getKey(), Backend.obj("ProductCategoryCode", code,
                    "ProductCategoryName", category == null ? "" : category.ProductCategoryName,
                    key, Backend.obj("Records", first(list))));
        }
        data.put("ResultTotalCount", total);
        return b.ok(data);
    }

    // ---- categories ----

    /** The categories one level below Code; a category without children is its own only tab. */
    private Backend.Reply categoryList(Map<String, String> p) {
        String code = Backend.text(p, "Code");
        List<Store.Category> list = s.childCategories(code);
        if (list.isEmpty() && s.category(code) != null) {
            list.add(s.category(code));
        }
        return list.isEmpty() ? b.fail("2", "暂无分类") : b.ok(categories(list));
    }

    /** The filter popup: the categories below Code; "0" the top categories that hold listed goods. */
    private Backend.Reply filterCategories(Map<String, String> p) {
        String code = Backend.text(p, "Code");
        List<Store.Category> list = new ArrayList<>();
        for (Store.Category category : s.childCategories(code)) {
            if (!code.equals("0") || !products(category.ProductCategoryCode, "", 0, null).isEmpty()) {
                list.add(category);
            }
        }
        return list.isEmpty() ? b.fail("2", "暂无分类") : b.ok(categories(list));
    }

    private static List<Object> categories(List<Store.Category> list) {
        List<Object> out = new ArrayList<>();
        for (Store.Category c : list) {
            out.add(Backend.obj("ProductCategoryCode", c.ProductCategoryCode, "ProductCategoryName", c.ProductCategoryName,
                    "ShortName", c.ShortName == null ? c.ProductCategoryName : c.ShortName));
        }
        return out;
    }

    // ---- lists ----

    /** Goods by Code, Keyword and Sort, one page; "2" when none match. */
    private Backend.Reply productList(Map<String, String> p, int publishModule, List<Store.Shop> near) {
        List<Store.Product> list = products(Backend.text(p, "Code"), Backend.text(p, "Keyword"), publishModule, near);
        return b.pageOr2(Backend.sorted(list, p, x -> x.ProductPrice, x -> x.SellCount), p);
    }

    /** Services by Code, Keyword and Sort, one page; "2" when none match. */
    private Backend.Reply serviceList(Map<String, String> p, int accountType, List<Store.Shop> near) {
        List<Store.Service> list = services(Backend.text(p, "Code"), Backend.text(p, "Keyword"), accountType, near);
        return b.pageOr2(Backend.sorted(list, p, x -> x.ServicePrice, x -> x.SellCount), p);
    }

    /** Listed houses by ModelType (or Code: "0" both, 1 rent, 2 sale), Keyword and Sort. */
    private Backend.Reply houseSearch(Map<String, String> p) {
        int type = Backend.intParam(p, p.containsKey("ModelType") ? "ModelType" : "Code", 0);
        List<Store.House> list = s.listedHouses(type, Backend.text(p, "Keyword"));
        return b.pageOr2(Backend.sorted(list, p, x -> x.Price, x -> 0), p);
    }

    /**
     * On-shelf goods in stock whose category starts with code ("" or "0": any) and whose name holds
     * keyword; publishModule 0 means any; with near given, community goods only from those shops.
     */
    private List<Store.Product> products(String code, String keyword, int publishModule, List<Store.Shop> near) {
        List<Store.Product> list = new ArrayList<>();
        for (Store.Product x : s.products.values()) {
            if (x.ProductState == 1 && x.ProductStock > 0 && inCategory(x.ProductCategoryCode, code) && Store.named(x.ProductName, keyword)
                    && (publishModule == 0 || x.PublishModule == publishModule)
                    && (near == null || x.PublishModule != 1 || sells(near, x.shopUserID))) {
                list.add(x);
            }
        }
        return list;
    }

    /** On-shelf services in stock as {@link #products}; accountType 1 shops', 2 users', 0 any. */
    private List<Store.Service> services(String code, String keyword, int accountType, List<Store.Shop> near) {
        List<Store.Service> list = new ArrayList<>();
        for (Store.Service x : s.services.values()) {
            if (x.ServiceState == 1 && x.ServiceStock > 0 && inCategory(x.ServiceCategoryCode, code) && Store.named(x.ServiceName, keyword)
                    && (accountType == 0 || x.PublishAccounType == accountType)
                    && (near == null || x.PublishAccounType != 1 || sells(near, x.shopUserID))) {
                list.add(x);
            }
        }
        return list;
    }

    private List<Store.Shop> near(Map<String, String> p) {
        return s.shopsNear(p.get("GPSLat"), p.get("GPSLng"));
    }

    private static boolean sells(List<Store.Shop> near, int shopUserId) {
        for (Store.Shop shop : near) {
            if (shop.ShopUserId == shopUserId) {
                return true;
            }
        }
        return false;
    }

    private static boolean inCategory(String itemCode, String code) {
        return code.isEmpty() || code.equals("0") || itemCode.startsWith(code);
    }

    private static List<Object> first(List<?> list) {
        return new ArrayList<>(list.subList(0, Math.min(SECTION_SIZE, list.size())));
    }

    // ---- details ----

    /** A product with its seller and TJProductList: other listed goods of its top category and module. */
    private Backend.Reply selectProduct(Map<String, String> p) {
        Store.Product product = s.products.get(Store.id(p.get("ProductID")));
        if (product == null) {
            return b.fail("2", "商品不存在");
        }
        List<Store.Product> related = products(top(product.ProductCategoryCode), "", product.PublishModule, null);
        related.remove(product);
        Map<String, Object> data = b.fields(product);
        data.put("SellerName", s.sellerName(product.shopUserID, product.UserID));
        data.put("SellerPhone", s.sellerPhone(product.shopUserID, product.UserID));
        data.put("TJProductList", Backend.page(first(related), new LinkedHashMap<>()));
        return b.ok(data);
    }

    /** A service with its seller and TJServiceList: other listed services of its top category. */
    private Backend.Reply selectService(Map<String, String> p) {
        Store.Service service = s.services.get(Store.id(p.get("ServiceID")));
        if (service == null) {
            return b.fail("2", "服务不存在");
        }
        List<Store.Service> related = services(top(service.ServiceCategoryCode), "", 0, null);
        related.remove(service);
        Map<String, Object> data = b.fields(service);
        data.put("SellerName", s.sellerName(service.shopUserID, service.UserID));
        data.put("TJServiceList", Backend.page(first(related), new LinkedHashMap<>()));
        return b.ok(data);
    }

    private static String top(String code) {
        return code.length() > 3 ? code.substring(0, 3) : code;
    }

    private Backend.Reply selectSpecifications(Map<String, String> p) {
        List<Store.Spec> list = new ArrayList<>();
        for (Store.Spec spec : s.specs) {
            if (spec.ModuleID == Backend.intParam(p, "ModuleID", -1)) {
                list.add(spec);
            }
        }
        return list.isEmpty() ? b.fail("2", "暂无规格") : b.ok(list);
    }
}
