package com.telvolor.sqdby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvolor.sqdby.view.activity.LoginActivity;
import com.telvolor.sqdby.view.activity.MainActivity;
import com.telvolor.sqdby.view.activity.PositioningActivity;
import com.telvolor.sqdby.view.activity.ProductDetailsActivity;
import com.telvolor.sqdby.view.activity.ProductHouseActivity;
import com.telvolor.sqdby.view.activity.ProductListActivity;
import com.telvolor.sqdby.view.activity.SearchActivity;
import com.telvolor.sqdby.view.activity.SecondHandClassifyActivity;
import com.telvolor.sqdby.view.activity.SecondHandRelease;
import com.telvolor.sqdby.view.activity.ServiceConfirmOrderActivity;
import com.telvolor.sqdby.view.fragment.CommunityMallFragment;
import com.telvolor.sqdby.view.fragment.CommunityServiceFragment;
import com.telvolor.sqdby.view.fragment.DomesticBoutiqueFragment;
import com.telvolor.sqdby.view.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import server.Backend;
import server.Store;

/** The three homes, the category tab and lists, search, product and service pages. */
public class BrowseTest extends AppTestBase {

    // ---- The three home pages ----

    @Test
    public void mallHomeShowsNearGoodsBySection() {
        nearShops();
        View mall = homePage(0, CommunityMallFragment.class);
        idleUntil(() -> showsText(mall, "红富士苹果"));
        assertTrue(showsText(mall, "生鲜果蔬"));
        assertTrue(showsText(mall, "食品百货"));
        assertFalse(showsText(mall, "宠物保暖窝"));
        ViewPager banner = (ViewPager) ((ViewGroup) mall.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        Activity main = (Activity) mall.getContext();
        tapText(mall, "红富士苹果");
        Intent product = nextStarted(main);
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(1, product.getIntExtra("ProductID", 0));
        tapGridItem(mall, "食品百货");
        assertList(nextStarted(main), "002", "食品百货", "1");
        tapGridItem(mall, "共享工具");
        awaitToast("正在开发中");
    }

    @Test
    public void mallHomeWithoutNearShopOffersToChangeTheAddress() {
        View mall = homePage(0, CommunityMallFragment.class);
        idleUntil(() -> text(mall, R.id.tv_mall).equals("当前配送地址附近无实体店"));
        assertEquals("修改配送地址", text(mall, R.id.bt_Refresh));
        click(mall.findViewById(R.id.bt_Refresh));
        Intent next = nextStarted((Activity) mall.getContext());
        assertEquals(PositioningActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mallHomeOfflineShowsTheFailureAndRetries() {
        nearShops();
        backend.stop();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        View mall = homePage(0, CommunityMallFragment.class);
        assertEquals("网络请求失败", text(mall, R.id.tv_mall));
        click(mall.findViewById(R.id.bt_Refresh));
        awaitToast("请先检查您的网络连接");
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        restartBackend();
        click(mall.findViewById(R.id.bt_Refresh));
        idleUntil(() -> showsText(mall, "红富士苹果"));
        assertEquals(View.GONE, mall.findViewById(R.id.ll_mall).getVisibility());
    }

    @Test
    public void servicesHomeShowsNearServicesAndHouses() {
        nearShops();
        View services = homePage(1, CommunityServiceFragment.class);
        idleUntil(() -> showsText(services, "日常保洁"));
        assertTrue(showsText(services, "家庭保洁"));
        assertTrue(showsText(services, "团结湖两居室整租"));
        Activity main = (Activity) services.getContext();
        tapText(services, "日常保洁");
        Intent service = nextStarted(main);
        assertEquals(ProductDetailsActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(2, service.getIntExtra("ProductID", 0));
        assertEquals(2, service.getIntExtra("TypeCode", 0));
        tapGridItem(services, "上门维修");
        assertList(nextStarted(main), "014", "上门维修", "2");
        tapGridItem(services, "二手房");
        assertEquals(ProductHouseActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void boutiqueHomeShowsNationalGoodsAndSecondHandItems() {
        int phone = addSecondHand("二手手机", "009001001", "800.00");
        View boutique = homePage(2, DomesticBoutiqueFragment.class);
        idleUntil(() -> showsText(boutique, "宠物保暖窝"));
        assertTrue(showsText(boutique, "医疗器械"));
        assertFalse(showsText(boutique, "红富士苹果"));
        Activity main = (Activity) boutique.getContext();
        tapText(boutique, "宠物保暖窝");
        Intent product = nextStarted(main);
        assertEquals(7, product.getIntExtra("ProductID", 0));
        assertEquals(2, product.getIntExtra("ModuleType", 0));
        tapText(boutique, "二手手机");
        Intent item = nextStarted(main);
        assertEquals(phone, item.getIntExtra("ProductID", 0));
        assertEquals(4, item.getIntExtra("TypeCode", 0));
        tapGridItem(boutique, "二手市场");
        assertList(nextStarted(main), "009", "二手市场", "3");
    }

    // ---- The category tab and a category's list ----

    @Test
    public void categoryTabOpensListsHousesOrSaysNotReady() {
        MainActivity main = mainTab(1);
        tapRow(main.findViewById(R.id.classification_rv), "宠物用品");
        assertList(nextStarted(main), "004", "宠物用品", "1");
        tapRow(main.findViewById(R.id.classification_rv), "衣物洗护");
        assertList(nextStarted(main), "013", "衣物洗护", "2");
        tapRow(main.findViewById(R.id.classification_rv), "房屋出租");
        Intent houses = nextStarted(main);
        assertEquals(ProductHouseActivity.class.getName(), houses.getComponent().getClassName());
        assertEquals("1", houses.getStringExtra("productCode"));
        tapRow(main.findViewById(R.id.classification_rv), "共享图书");
        awaitToast("正在开发中");
    }

    @Test
    public void categoryListShowsSubCategoryTabsAndSorts() {
        nearShops();
        ProductListActivity list = listFromCategoryTab("生鲜果蔬");
        assertEquals("生鲜果蔬", text(list, R.id.title_name));
        View page = page(list, 0);
        idleUntil(() -> names(page).size() == 2);
        assertEquals(Arrays.asList("红富士苹果", "海南香蕉"), names(page));
        click(page.findViewById(R.id.sale_indicator));
        idleUntil(() -> names(page).equals(Arrays.asList("海南香蕉", "红富士苹果")));
        click(page.findViewById(R.id.price_indicator));
        idleUntil(() -> names(page).equals(Arrays.asList("红富士苹果", "海南香蕉")));
        tapText(page, "海南香蕉");
        assertEquals(2, nextStarted(list).getIntExtra("ProductID", 0));
        tapText(list.findViewById(R.id.categorically), "时令蔬菜");
        assertEquals(1, ((ViewPager) list.findViewById(R.id.prodct_vp)).getCurrentItem());
        assertEquals(Arrays.asList("有机西兰花", "本地土豆"), names(page(list, 1)));
        // Recreated by the system (as on a rotation), the pages keep their categories.
        ActivityController<ProductListActivity> shown = Robolectric.buildActivity(ProductListActivity.class, list.getIntent()).setup();
        shown.recreate();
        View again = page(shown.get(), 0);
        idleUntil(() -> names(again).equals(Arrays.asList("红富士苹果", "海南香蕉")));
    }

    @Test
    public void secondHandListPagesAndFiltersBySubCategory() {
        for (int i = 1; i <= 12; i++) {
            addSecondHand("二手手机" + i, "009001001", "800.00");
        }
        for (int i = 1; i <= 11; i++) {
            addSecondHand("二手电脑" + i, "009001002", "1500.00");
        }
        ProductListActivity list = listFromCategoryTab("二手市场");
        View page = page(list, 0);
        RecyclerView rows = page.findViewById(R.id.prodctrcyclerview);
        idleUntil(() -> count(rows) == 10);
        assertTrue(showsText(list.findViewById(R.id.categorically), "家居用品"));
        // The category popup closed without a choice, the next page follows the rows shown.
        click(page.findViewById(R.id.all_indicator));
        idleUntil(() -> latestPopup() != null && latestPopup().isShowing());
        click(latestPopup().getContentView().findViewById(R.id.tv_cancel));
        pullUp(rows);
        idleUntil(() -> count(rows) == 20);
        filter(page, "电脑");
        idleUntil(() -> count(rows) == 10 && names(page).get(0).equals("二手电脑1"));
        pullUp(rows);
        idleUntil(() -> count(rows) == 11);
    }

    @Test
    public void mallAndBoutiqueListsFilterByThirdLevelCategory() {
        nearShops();
        View mall = page(listFromCategoryTab("生鲜果蔬"), 1);
        idleUntil(() -> names(mall).size() == 2);
        filter(mall, "根茎菜");
        idleUntil(() -> names(mall).equals(Arrays.asList("本地土豆")));
        View boutique = homePage(2, DomesticBoutiqueFragment.class);
        idleUntil(() -> showsText(boutique, "宠物保暖窝"));
        tapGridItem(boutique, "宠物用品");
        View page = page(open(ProductListActivity.class, nextStarted((Activity) boutique.getContext())), 0);
        idleUntil(() -> names(page).equals(Arrays.asList("进口猫粮", "进口狗粮")));
        filter(page, "狗粮");
        idleUntil(() -> names(page).equals(Arrays.asList("进口狗粮")));
    }

    @Test
    public void serviceListOpensTheServicePage() {
        View none = page(listFromCategoryTab("家庭保洁 "), 0);
        idleUntil(() -> none.findViewById(R.id.ll_mall).getVisibility() == View.VISIBLE);
        nearShops();
        ProductListActivity list = listFromCategoryTab("家庭保洁 ");
        View page = page(list, 0);
        idleUntil(() -> names(page).size() == 1);
        assertEquals(View.GONE, page.findViewById(R.id.all_indicator).getVisibility());
        assertEquals(Arrays.asList("日常保洁"), names(page));
        tapText(page, "日常保洁");
        Intent service = nextStarted(list);
        assertEquals(2, service.getIntExtra("ProductID", 0));
        assertEquals(2, service.getIntExtra("TypeCode", 0));
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownReloads() {
        nearShops();
        for (int i = 1; i <= 12; i++) {
            addShopProduct("水果" + i);
        }
        MainActivity main = mainTab(1);
        tapRow(main.findViewById(R.id.classification_rv), "生鲜果蔬");
        ActivityController<ProductListActivity> list = openedController(main, ProductListActivity.class);
        View page = page(list.get(), 0);
        RecyclerView rows = page.findViewById(R.id.prodctrcyclerview);
        idleUntil(() -> count(rows) == 10);
        pullUp(rows);
        idleUntil(() -> count(rows) == 14);
        SmartRefreshLayout srl = page.findViewById(R.id.srl);
        rows.scrollToPosition(0);
        idle();
        pull(srl, 400);
        idleUntil(() -> count(rows) == 10);
        // Sorted by price, then paused: back on the default tab, the list starts again from its
        // first page, and the next page follows it.
        click(page.findViewById(R.id.price_indicator));
        idleUntil(() -> names(page).get(0).equals("水果1"));
        list.pause().resume();
        idleUntil(() -> names(page).get(0).equals("红富士苹果"));
        pullUp(rows);
        idleUntil(() -> count(rows) == 14);
    }

    @Test
    public void secondHandCategoryPickerShowsSubCategoriesAndHandsOneBack() {
        loginAs(1, "13800000001");
        SecondHandRelease release = open(SecondHandRelease.class);
        tap(release, R.id.categories_rl);
        SecondHandClassifyActivity picker = opened(release, SecondHandClassifyActivity.class);
        idleUntil(() -> showsText(picker.findViewById(R.id.rvLeft), "数码产品"));
        tapText(picker.findViewById(R.id.rvLeft), "数码产品");
        View right = picker.findViewById(R.id.fmRight);
        idleUntil(() -> showsText(right, "手机") && showsText(right, "电脑"));
        tapText(right, "电脑");
        Intent back = nextStarted(picker);
        assertEquals(SecondHandRelease.class.getName(), back.getComponent().getClassName());
        assertEquals("009001002", back.getStringExtra("ClassifyCode"));
        assertEquals("电脑", back.getStringExtra("ClassifyName"));
    }

    // ---- Search ----

    @Test
    public void searchFindsServicesAndKeepsTheKeywordInHistory() {
        nearShops();
        SearchActivity search = searchFromHome();
        tap(search, R.id.title_text2);
        type(search, R.id.edittext, "保洁");
        tap(search, R.id.textView);
        View results = search.findViewById(R.id.searchFrame);
        idleUntil(() -> showsText(results, "日常保洁") && showsText(results, "深度保洁"));
        search.getSupportFragmentManager().popBackStackImmediate();
        assertEquals(Arrays.asList("保洁"), history(search));
        SearchActivity again = open(SearchActivity.class);
        assertEquals(Arrays.asList("保洁"), history(again));
        tap(again, R.id.delete);
        assertEquals(View.GONE, again.findViewById(R.id.listView).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_noSearch).getVisibility());
    }

    @Test
    public void productSearchSortsAndFiltersByCategory() {
        SearchActivity search = searchFromHome();
        type(search, R.id.edittext, "绘本");
        enter(search);
        View results = search.findViewById(R.id.searchFrame);
        idleUntil(() -> names(results).equals(Arrays.asList("儿童绘本套装", "共享绘本")));
        click(results.findViewById(R.id.sale_indicator));
        idleUntil(() -> names(results).equals(Arrays.asList("共享绘本", "儿童绘本套装")));
        click(results.findViewById(R.id.all_indicator));
        idleUntil(() -> latestPopup() != null && showsText(latestPopup().getContentView(), "生鲜果蔬"));
        View popup = latestPopup().getContentView();
        tapRow(popup.findViewById(R.id.rv), "图书音像");
        click(popup.findViewById(R.id.tv_ok));
        idleUntil(() -> names(results).equals(Arrays.asList("儿童绘本套装")));
    }

    @Test
    public void searchFindingNothingShowsTheEmptyViewAndAHistoryRowSearchesAgain() {
        SearchActivity search = searchFromHome();
        type(search, R.id.edittext, "不存在的东西");
        enter(search);
        View results = search.findViewById(R.id.searchFrame);
        idleUntil(() -> emptyViewShown(results));
        search.getSupportFragmentManager().popBackStackImmediate();
        type(search, R.id.edittext, "苹果");
        enter(search);
        idleUntil(() -> names(results).equals(Arrays.asList("红富士苹果")));
        search.getSupportFragmentManager().popBackStackImmediate();
        assertEquals(Arrays.asList("苹果", "不存在的东西"), history(search));
        ListView rows = search.findViewById(R.id.listView);
        rows.performItemClick(rows.getChildAt(1), 1, rows.getAdapter().getItemId(1));
        idleUntil(() -> emptyViewShown(results));
        assertEquals("不存在的东西", text(results, R.id.edittext));
    }

    @Test
    public void searchHousesByKeywordAndFilterForSale() {
        SearchActivity search = searchFromHome();
        tap(search, R.id.title_text3);
        type(search, R.id.edittext, "团结湖");
        tap(search, R.id.textView);
        View results = search.findViewById(R.id.searchFrame);
        idleUntil(() -> showsText(results, "团结湖两居室整租") && showsText(results, "团结湖三居室"));
        assertFalse(showsText(results, "三里屯单间合租"));
        click(results.findViewById(R.id.all_indicator));
        View popup = latestPopup().getContentView();
        click(popup.findViewById(R.id.ershou));
        click(popup.findViewById(R.id.tv_ok));
        idleUntil(() -> showsText(results, "团结湖三居室") && !showsText(results, "团结湖两居室整租"));
    }

    @Test
    public void emptyKeywordSearchesNothingAndStoresNothing() {
        SearchActivity search = searchFromHome();
        enter(search);
        awaitToast("请输入您要搜索的内容");
        tap(search, R.id.textView);
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(history(search).isEmpty());
        assertEquals(0, search.getSupportFragmentManager().getBackStackEntryCount());
    }

    // ---- Product, second-hand item and service pages ----

    @Test
    public void productPageShowsTheProductAndItsQuantityPopup() {
        loginAs(1, "13800000001");
        ProductDetailsActivity page = open(ProductDetailsActivity.class, intent(ProductDetailsActivity.class)
                .putExtra("ProductID", 3).putExtra("TypeCode", 1).putExtra("ModuleType", 1));
        idleUntil(() -> text(page, R.id.productDetails).equals("有机西兰花"));
        assertEquals("商品详情", text(page, R.id.title_name));
        assertEquals("4.20", text(page, R.id.product_price));
        assertEquals("5.00", text(page, R.id.Original_price));
        assertEquals("个", text(page, R.id.unit));
        View recommended = page.findViewById(R.id.recommend_rv);
        idleUntil(() -> showsText(recommended, "红富士苹果") && showsText(recommended, "海南香蕉"));
        tap(page, R.id.buy_now);
        View popup = latestPopup().getContentView();
        assertEquals("4.20", text(popup, R.id.price));
        assertEquals("20", text(popup, R.id.in_stockCunt));
        click(popup.findViewById(R.id.add));
        assertEquals("2", text(popup, R.id.number));
        click(popup.findViewById(R.id.less));
        click(popup.findViewById(R.id.less));
        assertEquals("1", text(popup, R.id.number));
        tapText(recommended, "红富士苹果");
        assertTrue(page.isFinishing());
        assertEquals(1, nextStarted(page).getIntExtra("ProductID", 0));
    }

    @Test
    public void productPageSendsAGuestToLogin() {
        ProductDetailsActivity page = open(ProductDetailsActivity.class, intent(ProductDetailsActivity.class)
                .putExtra("ProductID", 1).putExtra("TypeCode", 1).putExtra("ModuleType", 1));
        idleUntil(() -> text(page, R.id.productDetails).equals("红富士苹果"));
        tap(page, R.id.buy_now);
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void secondHandItemPageShowsTheItemAndItsSeller() {
        int phone = addSecondHand("二手手机", "009001001", "800.00");
        ProductDetailsActivity page = open(ProductDetailsActivity.class, intent(ProductDetailsActivity.class)
                .putExtra("ProductID", phone).putExtra("TypeCode", 4));
        idleUntil(() -> text(page, R.id.productDetails).equals("二手手机"));
        assertEquals("800.00", text(page, R.id.product_price));
        assertEquals(page.getString(R.string.order_now), text(page, R.id.addCart));
        assertEquals(page.getString(R.string.contact_seller), text(page, R.id.sellerText_tv));
        assertEquals(View.GONE, page.findViewById(R.id.pingJia).getVisibility());
    }

    @Test
    public void servicePageShowsTheServiceAndOrdersTheChosenCount() {
        loginAs(1, "13800000001");
        ProductDetailsActivity page = open(ProductDetailsActivity.class, intent(ProductDetailsActivity.class)
                .putExtra("ProductID", 2).putExtra("TypeCode", 2));
        idleUntil(() -> text(page, R.id.productDetails).equals("日常保洁"));
        assertEquals("服务详情", text(page, R.id.title_name));
        assertEquals("120.00", text(page, R.id.product_price));
        assertEquals("3小时", text(page, R.id.unit));
        idleUntil(() -> showsText(page.findViewById(R.id.recommend_rv), "深度保洁"));
        tap(page, R.id.buy_now);
        View popup = latestPopup().getContentView();
        assertEquals("立即下单", text(popup, R.id.addShoppingCart));
        assertEquals("99", text(popup, R.id.in_stockCunt));
        click(popup.findViewById(R.id.add));
        click(popup.findViewById(R.id.addShoppingCart));
        Intent order = nextStarted(page);
        assertEquals(ServiceConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("productCunt", 0));
        assertEquals(2, order.getIntExtra("ServiceId", 0));
    }

    // ---- helpers ----

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void restartBackend() {
        try {
            backend = Backend.start(Backend.DEFAULT_PORT);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A user's second-hand item on sale, as the publish form leaves it; returns its id. */
    private int addSecondHand(String name, String code, String price) {
        synchronized (backend.store) {
            Store.Product item = new Store.Product();
            item.ProductId = backend.store.nextProductId++;
            item.UserID = 1;
            item.PublishModule = 2;
            item.PublishAccounType = 2;
            item.ModuleID = Store.SECOND_HAND_MODULE;
            item.ProductName = name;
            item.ProductCategoryCode = code;
            item.ProductPrice = price;
            item.ProductStock = 1;
            backend.store.products.put(item.ProductId, item);
            return item.ProductId;
        }
    }

    /** Another fruit of shop 1001, dearer than those in the data file. */
    private void addShopProduct(String name) {
        synchronized (backend.store) {
            Store.Product item = new Store.Product();
            item.ProductId = backend.store.nextProductId++;
            item.shopUserID = 1001;
            item.UserID = 1001;
            item.ModuleID = 1;
            item.ProductName = name;
            item.ProductCategoryCode = "001001";
            item.ProductPrice = "20.00";
            item.ProductStock = 5;
            backend.store.products.put(item.ProductId, item);
        }
    }

    /** Opens the app's main screen and shows the home tab's page at index (its fragment is cls). */
    private static View homePage(int index, Class<? extends Fragment> cls) {
        MainActivity main = open(MainActivity.class);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.homeTablayout)).getChildAt(0);
        click(tabs.getChildAt(index));
        return page(main, cls);
    }

    /** Opens the list the category tab's entry opens. */
    private static ProductListActivity listFromCategoryTab(String entry) {
        MainActivity main = mainTab(1);
        tapRow(main.findViewById(R.id.classification_rv), entry);
        return opened(main, ProductListActivity.class);
    }

    private static SearchActivity searchFromHome() {
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.common_ic_search);
        return opened(main, SearchActivity.class);
    }

    /** The view of the list activity's page at position. */
    private static View page(ProductListActivity list, int position) {
        idleUntil(() -> list.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.prodct_vp + ":" + position) != null);
        return list.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.prodct_vp + ":" + position).getView();
    }

    private static void assertList(Intent intent, String code, String name, String typeCode) {
        assertEquals(ProductListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(code, intent.getStringExtra("productCode"));
        assertEquals(name, intent.getStringExtra("productName"));
        assertEquals(typeCode, intent.getStringExtra("TypeCode"));
    }

    /** Presses Enter in the search box. */
    private static void enter(Activity activity) {
        activity.findViewById(R.id.edittext).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    private static boolean emptyViewShown(View results) {
        View empty = results.findViewById(R.id.ll_mall);
        return empty != null && empty.getVisibility() == View.VISIBLE;
    }

    /** The keywords the search history lists, top first. */
    private static List<String> history(SearchActivity search) {
        List<String> names = new ArrayList<>();
        ListView rows = search.findViewById(R.id.listView);
        if (rows.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                names.add(((TextView) rows.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
            }
        }
        return names;
    }

    /** The names the list rows under root show, in row order. */
    private static List<String> names(View root) {
        List<String> names = new ArrayList<>();
        RecyclerView rows = findList(root);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.prodctDescription);
            names.add(name.getText().toString());
        }
        return names;
    }

    /** The first shown list under root. */
    private static RecyclerView findList(View root) {
        return (RecyclerView) find(root, view -> view instanceof RecyclerView && view.getVisibility() == View.VISIBLE);
    }

    /** Scrolls to the last row and pulls the list up for its next page. */
    private static void pullUp(RecyclerView rows) {
        rows.scrollToPosition(count(rows) - 1);
        idle();
        pull((SmartRefreshLayout) rows.getParent(), -400);
    }

    private static int count(RecyclerView rows) {
        return rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount();
    }

    /** Scrolls the list until a row shows text, then taps that row. */
    private static void tapRow(RecyclerView rows, String text) {
        tapText(row(rows, text), text);
    }

    /** Taps the nearest clickable view around the first view showing text under root. */
    private static void tapText(View root, String text) {
        View view = findText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps the grid or list item showing text under root. */
    /** Picks this category in the page's 全部分类 popup and confirms it. */
    private static void filter(View page, String category) {
        click(page.findViewById(R.id.all_indicator));
        idleUntil(() -> latestPopup() != null && latestPopup().isShowing() && showsText(latestPopup().getContentView(), category));
        View popup = latestPopup().getContentView();
        tapText(popup, category);
        click(popup.findViewById(R.id.tv_ok));
    }

    private static void tapGridItem(View root, String text) {
        View view = findText(root, text);
        assertNotNull(text, view);
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        AdapterView<?> grid = (AdapterView<?>) view.getParent();
        int position = grid.getPositionForView(view);
        grid.performItemClick(view, position, grid.getItemIdAtPosition(position));
        idle();
    }
}
