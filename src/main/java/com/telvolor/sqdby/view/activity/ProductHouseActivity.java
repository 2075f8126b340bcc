/*
 * Shows a paged list of houses for one product type, chosen by the "productCode" intent extra ("1"
 * or "2"), with tabs for default order, price order and a category filter popup. loadHouses and
 * loadFilteredHouses put paging, sort and filter values into a map, serialise it with JsonUtils
 * and pass it to HousePresenter with a request code. The presenter answers through onResult, where
 * codes 1 and 2 rebuild the house list and codes 3 and 4 open the filter popup with rent-type or
 * room-type choices. The fields pageNo, sortOrder, condition, rentType and roomType carry the
 * current query between tab taps, pull-to-refresh, load-more and the lifecycle callbacks, which
 * reset paging and sorting. Fields marked BindView are filled by ButterKnife.bind in onCreate, and
 * the other views are looked up in initParams.
 */
package com.telvolor.sqdby.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.RantalBean;
import com.telvolor.sqdby.model.RentBean;
import com.telvolor.sqdby.model.RoomTypeBean;
import com.telvolor.sqdby.presenter.HousePresenter;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.adapater.RentTypeAdapter;
import com.telvolor.sqdby.view.adapater.RentalHouseAdapter2;
import com.telvolor.sqdby.view.adapater.RoomTypeAdapter;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class ProductHouseActivity extends BaseActivity<HousePresenter, Object> implements ResultListener<Object> {
    protected TextView titleName, priceText, classificationText, defaultText;
    /**
     * productCode comes from the intent and is compared with "1" and "2" throughout. "1" selects
     * the rent-type list endpoint and "2" selects the room-type list endpoint. Any other value
     * makes loadHouses send no request.
     */
    protected String productCode, productName;

    protected ImageView priceImage, classificationImage;
    /**
     * Sent as RoomType or RentType by loadHouses. Confirming a popup selection writes these.
     */
    protected int roomType = 0;
    protected int rentType = 0;
    protected RelativeLayout filterLayout;
    @BindView(R.id.OptionAll)
    RelativeLayout OptionAll;
    protected RelativeLayout searchForButton;
    protected ImageButton searchButton;
    protected RecyclerView houseRecyclerView;
    // 价格升序降序
    private boolean priceSortDescending = true;
    /**
     * priceSortDescending is used only when productCode is "1", and priceSortAscending only when
     * it is "2". Each price tap flips the flag in use, so successive taps alternate between Sort 2
     * and Sort 3.
     */
    private boolean priceSortAscending = true;
    protected RentalHouseAdapter2 houseAdapter;
    // 弹出的筛选框
    private PopupWindow filterPopup;

    private RentTypeAdapter rentAdapter;
    private RoomTypeAdapter roomTypeAdapter;

    /**
     * Holds the last list response from either list request code. loadNextPage reads its
     * Paging.Pages to decide whether another page exists.
     */
    private RantalBean rentalData;

    /**
     * Starts at 1. loadNextPage advances it, pull-down refresh steps it back, and tab taps and
     * lifecycle callbacks reset it.
     */
    protected int pageNo = 1;
    // 1默认2价格3分类
    private int condition = 1;
    @BindView(R.id.tv_mall)
    TextView tvMall;
    @BindView(R.id.tv_def)
    TextView tvDef;
    @BindView(R.id.bt_Refresh)
    Button btRefresh;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    @BindView(R.id.image_no_mall)
    ImageView imageNoMall;
    protected HashMap<String, Object> requestParams, roomTypeParams;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Stays 0 until the first list result arrives. While it is 0, loadNextPage matches no case and
     * sends nothing.
     */
    private int currentRequestType;


    /**
     * Holds the id read from the popup adapter when the user confirms.
     */
    int selectedType;

    private TextView cancelButton, confirmButton;
    private RecyclerView popupRecyclerView;
    /**
     * The activity window. showFilterPopup and the popup's dismiss listener both set its alpha to
     * 1.
     */
    private Window mWindow;
    // 排序方式
    private int sortOrder = 1;


    /**
     * 加载布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_producthouse;
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    protected void initParams(Bundle savedInstanceState) {

        productCode = getIntent().getStringExtra("productCode");
        productName = getIntent().getStringExtra("productName");
        titleName = findViewById(R.id.title_name);
        searchButton = findViewById(R.id.searchButton);
        searchForButton = findViewById(R.id.search_for_button);
        titleName.setText(productName);
        priceText = findViewById(R.id.priceText);
        classificationText = findViewById(R.id.classificationText);
        defaultText = findViewById(R.id.default_text);
        priceImage = findViewById(R.id.priceImage);
        classificationImage = findViewById(R.id.classPriceImage);
        houseRecyclerView = findViewById(R.id.house_rv);
        filterLayout = findViewById(R.id.fu_rl);

        // Shows the search area at the right edge, with wrap-content width, full height and 30 px
        // of horizontal padding.
        searchForButton.setVisibility(View.VISIBLE);
        defaultText.setTextColor(getResources().getColor(R.color.colorTextGreen));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        searchForButton.setPadding(30, 0, 30, 0);
        searchForButton.setLayoutParams(layoutParams);
        // With no network, llMall shows the no-internet picture, the message and the refresh
        // button. The list request below is still sent.
        if (!ToastUtils.isNetworkAvailable(this)) {//断网显示
            llMall.setVisibility(View.VISIBLE);
            imageNoMall.setImageDrawable(getResources().getDrawable(R.drawable.common_def_no_internet));
            tvMall.setText("网络请求失败");
            tvDef.setText("请检查您的网络");
            btRefresh.setVisibility(View.VISIBLE);
        } else {
            btRefresh.setVisibility(View.GONE);//隐藏刷新按钮
        }
        // 加载房源
        loadHouses(pageNo, sortOrder);
        if (srl != null) {
            srl.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
            srl.setRefreshFooter((new ClassicsFooter(this)));
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Besides loading page 1, this wires the refresh layout. Pull-down reloads and pull-up
        // goes through loadNextPage.
        loadHouses(1, 1);
        srl.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // onResult replaces the list with the page that comes back. Pull-down on page 1
                // reloads page 1, and on a later page it steps back one. Example: pageNo 3 becomes
                // 2 and page 2 is requested.
                if (pageNo == 1) {
                    loadHouses(1, sortOrder);
                } else if (pageNo > 1) {
                    pageNo--;
                    loadHouses(pageNo, sortOrder);
                }
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                loadNextPage();
            }
        });
    }


    /**
     * 初始化Presenter
     */
    @Override
    protected void initPresenter() {
        presenter = new HousePresenter();

    }

    /**
     * The request code decides both the cast and the handling: 1 is the rent list, 2 the room
     * list, 3 the rent-type options and 4 the room-type options.
     */
    @Override
    public void onResult(Object s, int requestCode) {
        // Only list results (1 and 2) set this, and loadNextPage reads it.
        if (requestCode == 1 || requestCode == 2) {
            currentRequestType = requestCode;
        }
        try {
            //不同的请求显示不同的结果
            if (requestCode == 1) {
                // A Result of "1" counts as success, and anything else hides the list and shows
                // the llMall view. On success a new adapter is built over only this page's
                // Records. So after load-more reaches page 2, the list shows page 2 alone rather
                // than pages 1 and 2.
                rentalData = (RantalBean) s;
                if (rentalData.Result.equals("1")) {
                    houseRecyclerView.setVisibility(View.VISIBLE);
                    // Both the refresh and the load-more indicators are stopped, because this same
                    // result answers first loads, pull-down and pull-up.
                    srl.finishRefresh();
                    srl.finishLoadMore();
                    // 创建LinearLayoutManager布局管理
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    houseRecyclerView.setLayoutManager(layoutManager);
                    houseAdapter = new RentalHouseAdapter2(R.layout.house_itme, rentalData.Data.Records, this);
                    houseRecyclerView.setAdapter(houseAdapter);
                    llMall.setVisibility(View.GONE);
                } else {
                    houseRecyclerView.setVisibility(View.GONE);
                    llMall.setVisibility(View.VISIBLE);
                    srl.finishRefresh();
                    srl.finishLoadMore();
                }
            }
            // Handles the room-type list the same way as code 1, except that the indicators are
            // stopped before Result is checked.
            if (requestCode == 2) {
                rentalData = (RantalBean) s;
                srl.finishRefresh();
                srl.finishLoadMore();
                if (rentalData.Result.equals("1")) {
                    houseRecyclerView.setVisibility(View.VISIBLE);
                    // 创建LinearLayoutManager布局管理
                    houseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    houseAdapter = new RentalHouseAdapter2(R.layout.house_itme, rentalData.Data.Records, this);
                    houseRecyclerView.setAdapter(houseAdapter);
                    llMall.setVisibility(View.GONE);
                } else {
                    houseRecyclerView.setVisibility(View.GONE);
                    llMall.setVisibility(View.VISIBLE);
                    srl.finishRefresh();
                    srl.finishLoadMore();
                }
            }
            // The popup opens only when Data is present and no popup reference is held. This keeps
            // a second result from stacking another popup.
            if (requestCode == 3) {
                RentBean data = (RentBean) s;
                if (data.Result.equals("1")) {
                    houseRecyclerView.setVisibility(View.VISIBLE);
// 显示筛选框
                    if (data.Data != null && filterPopup == null) {
                        showFilterPopup(OptionAll);
                        showRentList(data.Data);
                    }
                    llMall.setVisibility(View.GONE);
                } else {
                    srl.finishRefresh();
                    srl.finishLoadMore();
                    houseRecyclerView.setVisibility(View.GONE);
                    llMall.setVisibility(View.VISIBLE);
                }
            }
            // Same flow as code 3, but the popup is filled with room-type choices.
            if (requestCode == 4) {
                RoomTypeBean roomTypeBean = (RoomTypeBean) s;
                if (roomTypeBean.Result.equals("1")) {
                    houseRecyclerView.setVisibility(View.VISIBLE);
// 显示筛选框
                    if (roomTypeBean.Data != null && filterPopup == null) {
                        showFilterPopup(OptionAll);
                        showRoomTypeList(roomTypeBean.Data);
                    }
                    llMall.setVisibility(View.GONE);
                } else {
                    srl.finishRefresh();
                    srl.finishLoadMore();
                    houseRecyclerView.setVisibility(View.GONE);
                    llMall.setVisibility(View.VISIBLE);
                }
            }

        } catch (NullPointerException e) {
            srl.finishRefresh();
            srl.finishLoadMore();
            e.fillInStackTrace();
        }
    }

    /**
     * Before a tab or search tap does anything else, it drops the popup reference. This lets the
     * next category result open a new popup.
     */
    @OnClick({R.id.search_for_button, R.id.return_button, R.id.default_fl, R.id.price_rl, R.id.classification_rl, R.id.searchButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_for_button:
                if (filterPopup != null) {
                    filterPopup = null;
                }
                ToastUtils.startActivity(this, SearchActivity.class);
                break;
            case R.id.searchButton:
                if (filterPopup != null) {
                    filterPopup = null;
                }
                ToastUtils.startActivity(this, SearchActivity.class);
                break;
            case R.id.return_button:

                finish();
                break;
            case R.id.default_fl:
                if (filterPopup != null) {
                    filterPopup = null;
                }
                // The default tab returns to Sort 1 on page 1 and reloads. The active rentType or
                // roomType filter stays in effect.
                sortOrder = 1;
                pageNo = 1;
                loadHouses(pageNo, sortOrder);
                priceSortDescending = false;
                condition = 1;
                defaultText.setTextColor(getResources().getColor(R.color.colorTextGreen));
                priceText.setTextColor(getResources().getColor(R.color.colorBlack));
                classificationText.setTextColor(getResources().getColor(R.color.colorBlack));
                priceImage.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                classificationImage.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala));
                break;
            case R.id.price_rl:
                if (filterPopup != null) {
                    filterPopup = null;
                }
                defaultText.setTextColor(getResources().getColor(R.color.colorBlack));
                priceText.setTextColor(getResources().getColor(R.color.colorTextGreen));
                classificationText.setTextColor(getResources().getColor(R.color.colorBlack));
                classificationImage.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala));
                // The price tab reloads with the current pageNo rather than resetting it. For
                // productCode "1" after a lifecycle reset, priceSortDescending is false, so the
                // first tap shows the down icon and requests Sort 3, and the next tap requests
                // Sort 2.
                condition = 2;

                if (productCode.equals("1")) {
                    if (priceSortDescending) {
                        priceImage.setImageDrawable(getResources().getDrawable(R.drawable.price));
                        sortOrder = 2;
                        priceSortDescending = false;
                        loadHouses(pageNo, sortOrder);
                    } else {
                        priceImage.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_xia));
                        sortOrder = 3;
                        priceSortDescending = true;
                        loadHouses(pageNo, sortOrder);
                    }
                }
                // priceSortAscending starts true and is never reset by the lifecycle callbacks. So
                // the first price tap for productCode "2" requests Sort 2.
                if (productCode.equals("2")) {
                    if (priceSortAscending) {
                        priceSortAscending = false;
                        priceImage.setImageDrawable(getResources().getDrawable(R.drawable.price));
                        sortOrder = 2;
                        loadHouses(pageNo, sortOrder);
                    } else {
                        priceSortAscending = true;
                        priceImage.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_xia));
                        sortOrder = 3;
                        loadHouses(pageNo, sortOrder);
                    }
                }
                break;
            case R.id.classification_rl:
                if (filterPopup != null) {
                    filterPopup = null;
                }
                // The category tab resets sort and page, then asks for filter options rather than
                // houses. Both branches call selectRoomTypes with an empty map. The request code,
                // 3 or 4, tells onResult which bean type to expect and which list to show.
                priceSortDescending = false;
                sortOrder = 1;
                pageNo = 1;
                condition = 3;
                defaultText.setTextColor(getResources().getColor(R.color.colorBlack));
                priceText.setTextColor(getResources().getColor(R.color.colorBlack));
                classificationText.setTextColor(getResources().getColor(R.color.colorTextGreen));
                priceImage.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                classificationImage.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala_btn));
                // 加载分类筛选信息

                if (productCode.equals("1")) {
                    HashMap<String, Object> requestParams = new HashMap<>();
                    presenter.selectRoomTypes(JsonUtils.toJson(requestParams), 3);
                } else {
                    HashMap<String, Object> requestParams = new HashMap<>();
                    presenter.selectRoomTypes(JsonUtils.toJson(requestParams), 4);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bind must follow super.onCreate, because ButterKnife looks the views up in the
        // content view that is already set.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The refresh button shown when there is no network reloads page 1 in default order.
     */
    @OnClick(R.id.bt_Refresh)
    public void onViewClicked() {
        loadHouses(1, 1);
    }

    /**
     * onPause, onStop, onStart and onResume each reset sort, page and tab colours and reload page
     * 1. Coming back from SearchActivity therefore shows the default list. A confirmed popup
     * filter stays in rentType and roomType.
     */
    @Override
    protected void onPause() {
        super.onPause();
        sortOrder = 1;
        pageNo = 1;
        // Resetting this flag to false means the next price tap for productCode "1" goes to its
        // else branch and requests Sort 3.
        priceSortDescending = false;
        condition = 1;

        loadHouses(pageNo, sortOrder);
        defaultText.setTextColor(getResources().getColor(R.color.colorTextGreen));
        priceText.setTextColor(getResources().getColor(R.color.colorBlack));
        classificationText.setTextColor(getResources().getColor(R.color.colorBlack));
        priceImage.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
        classificationImage.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala));
    }

    @Override
    protected void onStart() {
        super.onStart();
        sortOrder = 1;
        pageNo = 1;
        priceSortDescending = false;
        condition = 1;
        loadHouses(pageNo, sortOrder);
        defaultText.setTextColor(getResources().getColor(R.color.colorTextGreen));
        priceText.setTextColor(getResources().getColor(R.color.colorBlack));
        classificationText.setTextColor(getResources().getColor(R.color.colorBlack));
        priceImage.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
        classificationImage.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala));
    }

    @Override
    protected void onStop() {
        super.onStop();
        sortOrder = 1;
        pageNo = 1;
        priceSortDescending = false;
        condition = 1;
        loadHouses(pageNo, sortOrder);
        defaultText.setTextColor(getResources().getColor(R.color.colorTextGreen));
        priceText.setTextColor(getResources().getColor(R.color.colorBlack));
        classificationText.setTextColor(getResources().getColor(R.color.colorBlack));
        priceImage.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
        classificationImage.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala));
    }

    @Override
    protected void onResume() {
        super.onResume();
        sortOrder = 1;
        pageNo = 1;
        priceSortDescending = false;
        condition = 1;
        loadHouses(pageNo, sortOrder);
        defaultText.setTextColor(getResources().getColor(R.color.colorTextGreen));
        priceText.setTextColor(getResources().getColor(R.color.colorBlack));
        classificationText.setTextColor(getResources().getColor(R.color.colorBlack));
        priceImage.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
        classificationImage.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala));
    }

    // 加载房源数据的方法
    private void loadHouses(int pageNo, int sort) {
        // Each call builds a fresh map with PageSize 10, the page, the sort, the filter id and
        // Keyword "0". The filter id is rentType for product "1" and roomType for product "2". The
        // request code sent with it, 1 or 2, selects the list handling in onResult.
        if (productCode.equals("1")) {
            requestParams = new HashMap<>(16);
            requestParams.put("PageSize", 10);
            requestParams.put("PageNo", pageNo);
            requestParams.put("Sort", sort);
            requestParams.put("RentType", rentType);
            requestParams.put("Keyword", "0");
            presenter.selectRentHouseList(JsonUtils.toJson(requestParams), 1);
        } else if (productCode.equals("2")) {
            roomTypeParams = new HashMap<>(16);
            roomTypeParams.put("PageSize", 10);
            roomTypeParams.put("PageNo", pageNo);
            roomTypeParams.put("Sort", sort);
            roomTypeParams.put("RoomType", roomType);
            roomTypeParams.put("Keyword", "0");
            presenter.selectHouseList(JsonUtils.toJson(roomTypeParams), 2);
        }

    }

    /**
     * Pull-up branches only on the last list result code (1 or 2). Every condition branch behaves
     * the same, so the
     * sort tab does not change paging. Example: Pages = 3 and pageNo = 3 sends no request.
     */
    private void loadNextPage() {
        //上拉加载
        switch (currentRequestType) {
            case 1:
                switch (condition) {
                    case 1:
                        // Pages comes from the last list response. Example: with Pages = 3 and
                        // pageNo = 1, pageNo becomes 2 and page 2 is requested. pageNo moves
                        // forward before the response arrives.
                        if (pageNo < rentalData.Data.Paging.Pages) {
                            pageNo++;
                            loadHouses(pageNo, sortOrder);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }
                        break;
                    case 2:
                        if (pageNo < rentalData.Data.Paging.Pages) {
                            pageNo++;
                            loadHouses(pageNo, sortOrder);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }
                        break;
                    case 3:
                        if (pageNo < rentalData.Data.Paging.Pages) {
                            pageNo++;
                            loadHouses(pageNo, sortOrder);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }
                        break;
                }
                break;
            // Both list codes store their response in rentalData, so this branch reads the same
            // Paging field.
            case 2:
                switch (condition) {
                    case 1:
                        if (pageNo < rentalData.Data.Paging.Pages) {
                            pageNo++;
                            loadHouses(pageNo, sortOrder);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }
                        break;
                    case 2:
                        if (pageNo < rentalData.Data.Paging.Pages) {
                            pageNo++;
                            loadHouses(pageNo, sortOrder);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }
                        break;
                    case 3:
                        if (pageNo < rentalData.Data.Paging.Pages) {
                            pageNo++;
                            loadHouses(pageNo, sortOrder);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }
                        break;
                }

        }
    }

    // 显示筛选框
    private void showFilterPopup(View anchor) {
        // Builds the popup from product_list_view and shows it below OptionAll rather than below
        // the passed view. It also keeps the window alpha at 1.
        mWindow = this.getWindow();
        WindowManager windowManager = this.getWindowManager();
        // 获取屏幕尺寸
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        // 获取屏幕尺寸
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        // 获取窗口属性
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // 设置透明度为1
        lp.alpha = 1f;
        mWindow.setAttributes(lp);
        //获取视图
        View inflate = LayoutInflater.from(ProductHouseActivity.this).inflate(R.layout.product_list_view, null);
        //获取弹出框中的控件
        popupRecyclerView = inflate.findViewById(R.id.rv);
        cancelButton = inflate.findViewById(R.id.tv_cancel);
        confirmButton = inflate.findViewById(R.id.tv_ok);
        //显示弹出框
        filterPopup = new PopupWindow(inflate, screenWidth, screenHeight / 3);
        filterPopup.setBackgroundDrawable(null);
        filterPopup.setTouchable(true);
        filterPopup.setOutsideTouchable(true);
        filterPopup.showAsDropDown(OptionAll);
        filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置取消按钮的点击事件
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses the popup and clears its reference so that a later category tap
                // can open a new one. The category tab text stays green.
                filterPopup.dismiss();
                filterPopup = null;
                classificationText.setTextColor(getResources().getColor(R.color.colorTextGreen));
            }
        });

        // 设置确定按钮的点击事件
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获得当前标签的类型
                if (productCode.equals("1")) {
                    // The chosen id is read from whichever adapter the active product type filled.
                    // It is stored in rentType or roomType, so later loadHouses calls, including
                    // lifecycle reloads, keep the filter.
                    selectedType = rentAdapter.selectedTypeId;
                    rentType = selectedType;

                } else {
                    selectedType = roomTypeAdapter.selectedTypeId;
                    roomType = selectedType;
                }
                //加载房源数据
                loadFilteredHouses(selectedType, pageNo, sortOrder);
                filterPopup.dismiss();
                filterPopup = null;
            }
        });

        // Also runs when the popup is closed by an outside touch. In that case filterPopup keeps
        // its reference until the next tab or search tap clears it.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复窗口透明度
                if (mWindow != null) {
                    WindowManager.LayoutParams lp = mWindow.getAttributes();
                    lp.alpha = 1f;
                    mWindow.setAttributes(lp);
                }
            }
        });
    }

    /**
     * 根据筛选条件加载房源数据的方法
     *
     * @param selectedType 已选择的筛选条件
     * @param pageNo 当前页码
     * @param sortOrder 排序方式
     */
    private void loadFilteredHouses(int selectedType, int pageNo, int sortOrder) {
        // Builds the same request as loadHouses, but takes the filter id from its argument. The
        // confirm handler has already stored that id in rentType or roomType, so both methods send
        // the same query.
        if (productCode.equals("1")) {
            requestParams = new HashMap<>(16);
            requestParams.put("PageSize", 10);
            requestParams.put("PageNo", pageNo);
            requestParams.put("Sort", sortOrder);
            requestParams.put("RentType", selectedType);
            requestParams.put("Keyword", "0");
            presenter.selectRentHouseList(JsonUtils.toJson(requestParams), 1);
        } else if (productCode.equals("2")) {
            roomTypeParams = new HashMap<>(16);
            roomTypeParams.put("PageSize", 10);
            roomTypeParams.put("PageNo", pageNo);
            roomTypeParams.put("Sort", sortOrder);
            roomTypeParams.put("RoomType", selectedType);
            roomTypeParams.put("Keyword", "0");
            presenter.selectHouseList(JsonUtils.toJson(roomTypeParams), 2);
        }

    }


    /**
     * 显示筛选框中的按租赁类型筛选的列表
     */
    private void showRentList(List<RentBean.DataBean> rentBeans) {
        // Shows the rent types in a two-column grid. The adapter gets the presenter and tracks the
        // chosen id in selectedTypeId, which the confirm button reads.
        popupRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        rentAdapter = new RentTypeAdapter(R.layout.product_list, rentBeans, this, presenter);
        popupRecyclerView.setHasFixedSize(true);
        popupRecyclerView.setAdapter(rentAdapter);
    }


    /**
     * 显示筛选框中的按房型筛选的列表
     */
    private void showRoomTypeList(List<RoomTypeBean.DataBean> roomTypeBeans) {
        // Works like showRentList but for room types. Its selectedTypeId feeds roomType when the
        // user confirms.
        popupRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        roomTypeAdapter = new RoomTypeAdapter(R.layout.product_list, roomTypeBeans, this, presenter);
        popupRecyclerView.setHasFixedSize(true);
        popupRecyclerView.setAdapter(roomTypeAdapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the popup is showing, the activity drops every touch. The popup has its own
        // window, so touches inside it do not pass through this method.
        if (filterPopup != null && filterPopup.isShowing()) {
            // 筛选框显示时拦截所有事件
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

}
