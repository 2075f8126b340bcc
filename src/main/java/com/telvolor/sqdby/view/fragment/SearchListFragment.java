/*
 * Shows search results for one of three kinds of listing, chosen by searchType (1, 2 or 3), and
 * lets the user re-sort, filter by category or switch kind. Every request is a JSON map built from
 * the current keyword with page 1 and 30 rows, sent through the presenter with a numeric method
 * id. onResult branches on the same ids to fill searchRv with a fresh adapter, or to show llMall.
 * The sort flags, searchType, keyword and popupWindow are shared by all handlers, so each click
 * handler resets what it doesn't own before it sends a new request. Popups for category and house
 * filtering hang below hLl and clear popupWindow when dismissed.
 */
package com.telvolor.sqdby.view.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.SearchListApi;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.CategoryBean;
import com.telvolor.sqdby.model.HouseSearchBean;
import com.telvolor.sqdby.model.ProductSearchBean;
import com.telvolor.sqdby.model.RantalBean;
import com.telvolor.sqdby.model.ServiceSearchBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.activity.ShoppingActivity;
import com.telvolor.sqdby.view.adapater.ProductSearchAdapter;
import com.telvolor.sqdby.view.adapater.ServiceSearchAdapter;
import com.telvolor.sqdby.view.adapater.CategoryAdapter;
import com.telvolor.sqdby.view.adapater.RentalHouseAdapter2;
import com.telvolor.sqdby.view.adapater.HouseSearchAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The presenter comes from initPresenter, and results come back through onResult; ids 1 to 3 are
 * list searches, 4 is the category list, and 5 and 6 are house lists from the filter popup.
 */
public class SearchListFragment extends BaseFragment<SearchListApi, Object> implements ResultListener<Object> {

    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.iv_Sales_volume)
    ImageView ivSalesVolume;
    @BindView(R.id.iv_classification)
    ImageView ivClassification;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.text_Sales_volume)
    TextView textSalesVolume;
    @BindView(R.id.text_classification)
    TextView textClassification;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.default_Option)
    TextView defaultOption;
    @BindView(R.id.all_indicator)
    LinearLayout allIndicator;
    @BindView(R.id.search_rv)
    RecyclerView searchRv;
    @BindView(R.id.title_text1)
    TextView titleText1;
    @BindView(R.id.title_text2)
    TextView titleText2;
    @BindView(R.id.title_text3)
    TextView titleText3;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.h_ll)
    LinearLayout hLl;
    /**
     * Both popups assign these two views when they are built, so they always point at the buttons
     * of whichever popup was created last.
     */
    private TextView okView;
    private TextView cancelView;
    /**
     * A null value is the signal that no category or house popup is active; the method 4 branch of
     * onResult opens a new popup only when this is null, and every dismissal path sets it back to
     * null.
     */
    private PopupWindow popupWindow;
    private RecyclerView popupRecyclerView;
    /**
     * Rebuilt by showCategoryList on every category response; the OK button reads its selectedCode
     * field.
     */
    private CategoryAdapter categoryAdapter;
    /**
     * Kept as a field so the dismiss listener can restore the window's alpha after the popup
     * closes.
     */
    private Window mWindow;
    /**
     * Cleared whenever a different sort option, the default option or a tab is chosen, so a fresh
     * price click always starts from the false branch.
     */
    boolean priceSortDown;                  //true:表示降序， false:表示升序
    /**
     * Toggled the same way as priceSortDown, but by the sales indicator; the price click clears
     * it, and vice versa.
     */
    private boolean salesSortDown;
    /**
     * 1, 2 or 3 choose the product, service or house request; other values make initData,
     * reloadWithCode and the sort switches send nothing.
     */
    protected int searchType;
    /**
     * Read from the arguments at start, replaced by the trimmed text when Enter is pressed, and
     * sent as "Keyword" in every request.
     */
    private String keyword;
    private InputMethodManager inputMethodManager; //键盘管理
    private RantalBean rentalBean;
    /**
     * Stays 0 until an option is tapped, and 0 takes the rental branch on OK; it isn't reset
     * between openings, so the last choice carries over.
     */
    private int rentOrSaleType;//出租或者二手筛选，1 是出租，2 是二手

    @Override
    protected void initView() {
        defaultOption.setTextColor(getResources().getColor(R.color.colorTextGreen));
        Bundle arguments = getArguments();
        keyword = arguments.getString("Keyword");
        edittext.setText(keyword);
        // A missing "isIntClassSearch" entry falls back to 1, the product search.
        searchType = arguments.getInt("isIntClassSearch", 1);
        edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers the search, so one key press sends one
                // request rather than two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    keyword = edittext.getText().toString().trim();
                    // Re-runs the search for the current tab with default sort; any sort or
                    // category chosen earlier isn't carried into this request.
                    initData();
                    inputMethodManager = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // normal Enter handling.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        if (searchType == 3) {
            titleText1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleText2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleText3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // The capacity of 16 only sizes the map; the JSON holds the five keys put below.
            HashMap<String, Object> map = new HashMap<>(16);
            map.put("PageSize", 30);
            map.put("PageNo", 1);
            map.put("Sort", 1);
            map.put("ModelType", "0");
            map.put("Keyword", keyword);
            // The second argument, 3, is the id that onResult uses to cast the response to
            // HouseSearchBean.
            presenter.searchHouses(JsonUtils.toJson(map), 3);

        } else if (searchType == 2) {
            // The classification indicator is hidden for services, so no category or house filter
            // can be opened on this tab.
            allIndicator.setVisibility(View.GONE);
            HashMap<String, Object> map = new HashMap<>(16);
            titleText1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleText2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleText3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            map.put("PageSize", 30);
            map.put("PageNo", 1);
            map.put("Sort", 1);
            map.put("Code", "0");
            map.put("Keyword", keyword);
            presenter.searchServices(JsonUtils.toJson(map), 2);
        } else if (searchType == 1) {
            titleText1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleText2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleText3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            HashMap<String, Object> map = new HashMap<>(16);
            map.put("PageSize", 30);
            map.put("PageNo", 1);
            map.put("Sort", 1);
            map.put("Code", "0");
            map.put("Keyword", keyword);
            presenter.searchProducts(JsonUtils.toJson(map), 1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchlist;
    }

    @Override
    protected void initPresenter() {
        presenter = new SearchListApi();
    }

    @Override
    public void onResult(Object object, int method) {
        if (method == 1) {
            ProductSearchBean productSearchBean = (ProductSearchBean) object;
            // Result "1" swaps llMall for the list; "2" only makes llMall visible, and any other
            // value leaves both views as they were.
            if (productSearchBean.Result.equals("1")) {
                llMall.setVisibility(View.GONE);
                searchRv.setVisibility(View.VISIBLE);
                // A new layout manager and adapter are built for every response rather than
                // reusing the old ones, so each result replaces the whole list.
                searchRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                ProductSearchAdapter productSearchAdapter = new ProductSearchAdapter(R.layout.productcategory_itme, productSearchBean.Data.Records, getActivity());
                searchRv.setAdapter(productSearchAdapter);
            }else if(productSearchBean.Result.equals("2")){
            llMall.setVisibility(View.VISIBLE);
        }
        } else if (method == 2) {
            ServiceSearchBean serviceSearchBean = (ServiceSearchBean) object;
            if (serviceSearchBean.Result.equals("1")) {
                llMall.setVisibility(View.GONE);
                searchRv.setVisibility(View.VISIBLE);
                searchRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                ServiceSearchAdapter serviceSearchAdapter = new ServiceSearchAdapter(R.layout.productcategory_itme, serviceSearchBean.Data.Records, getActivity());
                searchRv.setAdapter(serviceSearchAdapter);
            }else if(serviceSearchBean.Result.equals("2")){
                llMall.setVisibility(View.VISIBLE);
            }
        } else if (method == 3) {
            HouseSearchBean houseSearchBean = (HouseSearchBean) object;
            if (houseSearchBean.Result.equals("1")) {
                llMall.setVisibility(View.GONE);
                searchRv.setVisibility(View.VISIBLE);
                searchRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                HouseSearchAdapter houseSearchAdapter = new HouseSearchAdapter(R.layout.house_itme, houseSearchBean.Data.Records, getActivity());
                searchRv.setAdapter(houseSearchAdapter);
            }else if(houseSearchBean.Result.equals("2")){
                llMall.setVisibility(View.VISIBLE);
            }
        }
        // A category list arrives only after the classification indicator is tapped on the product
        // tab.
        if (method == 4) {
            CategoryBean categoryBean = (CategoryBean) object;
            // The null check keeps a second response from stacking another popup on top of one
            // that is still open.
            if (categoryBean.Result.equals("1") && popupWindow == null) {
                //获取到分类列表信息，展示到popupWindow中
                this.showCategoryPopup(hLl);
                showCategoryList(categoryBean.Data);

            }
        }
        // Unlike ids 1 to 3, any Result other than "1" hides the list as well as showing llMall.
        if (method == 5) {//出租
            rentalBean = (RantalBean) object;
            if (rentalBean.Result.equals("1")) {
                searchRv.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                searchRv.setLayoutManager(linearLayoutManager);
                RentalHouseAdapter2 rentalHouseAdapter2 = new RentalHouseAdapter2(R.layout.house_itme, rentalBean.Data.Records, getActivity());
                searchRv.setAdapter(rentalHouseAdapter2);
                llMall.setVisibility(View.GONE);
            } else {
                searchRv.setVisibility(View.GONE);
                llMall.setVisibility(View.VISIBLE);
            }
        }
        // Same handling as the rental case; both house lists share RantalBean and
        // RentalHouseAdapter2 and differ only in the request that was sent.
        if (method == 6) {//二手
            rentalBean = (RantalBean) object;
            if (rentalBean.Result.equals("1")) {
                searchRv.setVisibility(View.VISIBLE);
                searchRv.setLayoutManager(new LinearLayoutManager(getContext()));
                RentalHouseAdapter2 rentalHouseAdapter2 = new RentalHouseAdapter2(R.layout.house_itme, rentalBean.Data.Records, getActivity());
                searchRv.setAdapter(rentalHouseAdapter2);
                llMall.setVisibility(View.GONE);
            } else {
                searchRv.setVisibility(View.GONE);
                llMall.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Builds the category popup below hLl, then wires its buttons: OK reloads with the chosen
     * category code and Cancel just closes it. The view parameter isn't read; the anchor is hLl.
     */
    private void showCategoryPopup(View view) {
        mWindow = Objects.requireNonNull(getActivity()).getWindow();
        WindowManager manager = this.getActivity().getWindowManager();
        // Raw display size in pixels, used to size the popup.
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();

        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Sets the window to full opacity before the popup appears; the dismiss listener sets the
        // same value again.
        lp.alpha = 1f;
        mWindow.setAttributes(lp);

        //对应Popup_window的布局初始化各个控件
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.product_list_view, null);
        //获取各个控件
        popupRecyclerView = view1.findViewById(R.id.rv);
        cancelView = view1.findViewById(R.id.tv_cancel);
        okView = view1.findViewById(R.id.tv_ok);

        //设置popupView的大小
        popupWindow = new PopupWindow(view1, width, height / 3);
        // With no background drawable, whether an outside touch closes the popup depends on the
        // platform version.
        popupWindow.setBackgroundDrawable(null);
        //设置点击事件，在popupWindow显示时才能点击
        popupWindow.setTouchable(true);
        //设置popupView是否点击外部消失
        popupWindow.setOutsideTouchable(true);
        // Shown first; the height change on the next line is made after the popup is already on
        // screen.
        popupWindow.showAsDropDown(hLl);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // Returning false lets every touch reach the popup's own handling, so the grid and buttons
        // stay clickable.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            //主要用来监听Touch事件
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //这里如果返回true的话，touch事件将被拦截
                //拦截后popupwindow的onTouchEvent不被调用，没拦截的touch将给popupWindow后面的activity进行相应的处理
                return false;
            }
        });

        //取消按钮
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //消除弹窗
                popupWindow.dismiss();
                popupWindow = null;
                textClassification.setTextColor(getResources().getColor(R.color.colorTextGreen));
            }
        });
        // Reads the adapter's selection before dismissing, and sends a new request for the current
        // tab with that code and default sort.
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whatever selectedCode holds, including a null if nothing was picked, is passed
                // straight into the request map.
                String selectedCode = categoryAdapter.selectedCode;
                reloadWithCode(selectedCode);
                //消除弹窗
                popupWindow.dismiss();
                popupWindow = null;
            }
        });

        // Runs on every close, including an outside tap, so popupWindow is always null afterwards
        // and the next category response can open a popup again.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mWindow != null) {
                    WindowManager.LayoutParams lp = mWindow.getAttributes();
                    lp.alpha = 1f;
                    mWindow.setAttributes(lp);
                    popupWindow = null;
                }
            }
        });
    }


    /**
     * Sends the default-sort request for the current tab with the given category code in place of
     * "0"; the sort flags and icons aren't changed here.
     */
    private void reloadWithCode(String code) {
        switch (searchType) {
            case 1:
                HashMap<String, Object> map = new HashMap<>(16);
                map.put("PageSize", 30);
                map.put("PageNo", 1);
                map.put("Sort", 1);
                map.put("Code", code);
                map.put("Keyword", keyword);
                presenter.searchProducts(JsonUtils.toJson(map), 1);
                break;
            case 2:
                HashMap<String, Object> map1 = new HashMap<>(16);
                map1.put("PageSize", 30);
                map1.put("PageNo", 1);
                map1.put("Sort", 1);
                map1.put("Code", code);
                map1.put("Keyword", keyword);
                presenter.searchServices(JsonUtils.toJson(map1), 2);
                break;
            case 3:
                HashMap<String, Object> map2 = new HashMap<>(16);
                map2.put("PageSize", 30);
                map2.put("PageNo", 1);
                map2.put("Sort", 1);
                // For houses this branch sends "Code", while the house requests in initData and
                // onViewClicked send "ModelType".
                map2.put("Code", code);
                map2.put("Keyword", keyword);
                presenter.searchHouses(JsonUtils.toJson(map2), 3);
                break;
        }
    }

    /**
     * Fills the popup's list, so it can only run after showCategoryPopup has assigned
     * popupRecyclerView.
     */
    private void showCategoryList(List<CategoryBean.DataBean> data) {
        // Two categories per row.
        popupRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        categoryAdapter = new CategoryAdapter(R.layout.product_list, data, getActivity());
        // Tells the RecyclerView that adapter changes won't change its own size, so it can skip
        // re-measuring on each update.
        popupRecyclerView.setHasFixedSize(true);
        popupRecyclerView.setAdapter(categoryAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the @BindView fields must not be touched. A presenter response that arrives
        // later is dropped.
        unbinder.unbind();
    }

    @OnClick({R.id.price_indicator, R.id.sale_indicator, R.id.classification_indicator, R.id.default_Option, R.id.all_indicator, R.id.shopping_cart_buttom, R.id.cartB, R.id.title_text1, R.id.title_text2, R.id.title_text3, R.id.return_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.default_Option:
                if (popupWindow != null) {
                    popupWindow = null;
                }
                // Clearing both flags means the next price or sales click starts from the false
                // branch and sends Sort 3 or Sort 5.
                priceSortDown = false;
                salesSortDown = false;
                defaultOption.setTextColor(getResources().getColor(R.color.colorTextGreen));
                textPrice.setTextColor(getResources().getColor(R.color.colorBlack));
                textSalesVolume.setTextColor(getResources().getColor(R.color.colorBlack));
                textClassification.setTextColor(getResources().getColor(R.color.colorBlack));

                ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                ivClassification.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala));

                // The same Sort 1 requests as initData, without the title restyling.
                switch (searchType) {
                    case 1:
                        HashMap<String, Object> map = new HashMap<>(16);
                        map.put("PageSize", 30);
                        map.put("PageNo", 1);
                        map.put("Sort", 1);
                        map.put("Code", "0");
                        map.put("Keyword", keyword);
                        presenter.searchProducts(JsonUtils.toJson(map), 1);
                        break;
                    case 2:
                        HashMap<String, Object> map1 = new HashMap<>(16);
                        map1.put("PageSize", 30);
                        map1.put("PageNo", 1);
                        map1.put("Sort", 1);
                        map1.put("Code", "0");
                        map1.put("Keyword", keyword);
                        presenter.searchServices(JsonUtils.toJson(map1), 2);
                        break;
                    case 3:
                        HashMap<String, Object> map2 = new HashMap<>(16);
                        map2.put("PageSize", 30);
                        map2.put("PageNo", 1);
                        map2.put("Sort", 1);
                        map2.put("ModelType", "0");
                        map2.put("Keyword", keyword);
                        presenter.searchHouses(JsonUtils.toJson(map2), 3);
                        break;
                }
                break;
            case R.id.price_indicator:
                if (popupWindow != null) {
                    popupWindow = null;
                }
                // Only the sales flag is cleared; priceSortDown is kept so repeated price clicks
                // alternate.
                salesSortDown = false;
                defaultOption.setTextColor(getResources().getColor(R.color.colorBlack));
                textPrice.setTextColor(getResources().getColor(R.color.colorTextGreen));
                textSalesVolume.setTextColor(getResources().getColor(R.color.colorBlack));
                textClassification.setTextColor(getResources().getColor(R.color.colorBlack));
                // All icons go back to their default first; the branch below then sets only the
                // price icon.
                ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                ivClassification.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala));
                switch (searchType) {
                    case 1:
                        // Worked trace: from the default state priceSortDown is false, so the
                        // first click sets it true, shows the down icon and sends Sort 3; the
                        // second click sees true, sets it false and sends Sort 2; the third sends
                        // Sort 3 again.
                        if (priceSortDown) {//true，点击之前是降序 ，下一步升序
                            ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price));
                            priceSortDown = false;
                            HashMap<String, Object> map = new HashMap<>(16);
                            map.put("PageSize", 30);
                            map.put("PageNo", 1);
                            // Sort 2 goes with the flag turning false, that is ascending by the
                            // field's own comment.
                            map.put("Sort", 2);
                            map.put("Code", "0");
                            map.put("Keyword", keyword);
                            presenter.searchProducts(JsonUtils.toJson(map), 1);
                        } else {
                            ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_xia));
                            priceSortDown = true;
                            HashMap<String, Object> map = new HashMap<>(16);
                            map.put("PageSize", 30);
                            map.put("PageNo", 1);
                            // Sort 3 goes with the flag turning true, that is descending by the
                            // field's own comment.
                            map.put("Sort", 3);
                            map.put("Code", "0");
                            map.put("Keyword", keyword);
                            presenter.searchProducts(JsonUtils.toJson(map), 1);
                        }
                        break;
                    case 2:
                        if (priceSortDown) {//true，点击之前是降序 ，下一步升序
                            ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price));
                            priceSortDown = false;
                            HashMap<String, Object> map = new HashMap<>(16);
                            map.put("PageSize", 30);
                            map.put("PageNo", 1);
                            map.put("Sort", 2);
                            map.put("Code", "0");
                            map.put("Keyword", keyword);
                            presenter.searchServices(JsonUtils.toJson(map), 2);
                        } else {
                            ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_xia));
                            priceSortDown = true;
                            HashMap<String, Object> map = new HashMap<>(16);
                            map.put("PageSize", 30);
                            map.put("PageNo", 1);
                            map.put("Sort", 3);
                            map.put("Code", "0");
                            map.put("Keyword", keyword);
                            presenter.searchServices(JsonUtils.toJson(map), 2);
                        }
                        break;
                    case 3:
                        if (priceSortDown) {//true，点击之前是降序 ，下一步升序
                            ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price));
                            priceSortDown = false;
                            HashMap<String, Object> map = new HashMap<>(16);
                            map.put("PageSize", 30);
                            map.put("PageNo", 1);
                            map.put("Sort", 2);
                            map.put("ModelType", "0");
                            map.put("Keyword", keyword);
                            presenter.searchHouses(JsonUtils.toJson(map), 3);
                        } else {
                            ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_xia));
                            priceSortDown = true;
                            HashMap<String, Object> map = new HashMap<>(16);
                            map.put("PageSize", 30);
                            map.put("PageNo", 1);
                            map.put("Sort", 3);
                            map.put("ModelType", "0");
                            map.put("Keyword", keyword);
                            presenter.searchHouses(JsonUtils.toJson(map), 3);
                        }
                        break;
                }
                break;
            // Mirrors the price case with salesSortDown: the first click sends Sort 5 and sets the
            // flag, the next sends Sort 4 and clears it.
            case R.id.sale_indicator:
                if (popupWindow != null) {
                    popupWindow = null;
                }
                priceSortDown = false;
                defaultOption.setTextColor(getResources().getColor(R.color.colorBlack));
                textPrice.setTextColor(getResources().getColor(R.color.colorBlack));
                textSalesVolume.setTextColor(getResources().getColor(R.color.colorTextGreen));
                textClassification.setTextColor(getResources().getColor(R.color.colorBlack));
                ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                ivClassification.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala));
                switch (searchType) {
                    case 1:
                        if (salesSortDown) {//true，点击之前是降序 ，下一步升序
                            ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price));
                            salesSortDown = false;
                            HashMap<String, Object> map = new HashMap<>(16);
                            map.put("PageSize", 30);
                            map.put("PageNo", 1);
                            map.put("Sort", 4);
                            map.put("Code", "0");
                            map.put("Keyword", keyword);
                            presenter.searchProducts(JsonUtils.toJson(map), 1);
                        } else {
                            ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_xia));
                            salesSortDown = true;
                            HashMap<String, Object> map = new HashMap<>(16);
                            map.put("PageSize", 30);
                            map.put("PageNo", 1);
                            map.put("Sort", 5);
                            map.put("Code", "0");
                            map.put("Keyword", keyword);
                            presenter.searchProducts(JsonUtils.toJson(map), 1);
                        }
                        break;
                    case 2:
                        if (salesSortDown) {//true，点击之前是降序 ，下一步升序
                            ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price));
                            salesSortDown = false;
                            HashMap<String, Object> map = new HashMap<>(16);
                            map.put("PageSize", 30);
                            map.put("PageNo", 1);
                            map.put("Sort", 4);
                            map.put("Code", "0");
                            map.put("Keyword", keyword);
                            presenter.searchServices(JsonUtils.toJson(map), 2);
                        } else {
                            ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_xia));
                            salesSortDown = true;
                            HashMap<String, Object> map = new HashMap<>(16);
                            map.put("PageSize", 30);
                            map.put("PageNo", 1);
                            map.put("Sort", 5);
                            map.put("Code", "0");
                            map.put("Keyword", keyword);
                            presenter.searchServices(JsonUtils.toJson(map), 2);
                        }

                        break;
                    case 3:
                        if (salesSortDown) {//true，点击之前是降序 ，下一步升序
                            ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price));
                            salesSortDown = false;
                            HashMap<String, Object> map = new HashMap<>(16);
                            map.put("PageSize", 30);
                            map.put("PageNo", 1);
                            map.put("Sort", 4);
                            map.put("ModelType", "0");
                            map.put("Keyword", keyword);
                            presenter.searchHouses(JsonUtils.toJson(map), 3);
                        } else {
                            ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_xia));
                            salesSortDown = true;
                            HashMap<String, Object> map = new HashMap<>(16);
                            map.put("PageSize", 30);
                            map.put("PageNo", 1);
                            map.put("Sort", 5);
                            map.put("ModelType", "0");
                            map.put("Keyword", keyword);
                            presenter.searchHouses(JsonUtils.toJson(map), 3);
                        }
                        break;
                }
                break;

            // Resets both sort flags and highlights classification; what follows depends on the
            // tab, and on the service tab the indicator is hidden so this case is not reached
            // through it.
            case R.id.all_indicator:
                if (popupWindow != null) {
                    popupWindow = null;
                }
                priceSortDown = false;
                salesSortDown = false;
                defaultOption.setTextColor(getResources().getColor(R.color.colorBlack));
                textPrice.setTextColor(getResources().getColor(R.color.colorBlack));
                textSalesVolume.setTextColor(getResources().getColor(R.color.colorBlack));
                textClassification.setTextColor(getResources().getColor(R.color.colorTextGreen));

                ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                ivClassification.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala_btn));
                // Products load a category list whose response (id 4) builds the popup; houses
                // open the rental or second-hand filter popup at once, with no request.
                if (searchType == 1) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("Code", "0");
                    // Only "Code" is sent; the keyword and paging keys aren't part of this
                    // request.
                    presenter.loadServiceCategories(JsonUtils.toJson(map), 4);
                } else if (searchType == 3) {
                    showHouseFilterPopup();
                }
                break;

            // Both cart controls open the same screen.
            case R.id.shopping_cart_buttom:
            case R.id.cartB:
                if (popupWindow != null) {
                    popupWindow = null;
                }
                ToastUtils.startActivity(getActivity(), ShoppingActivity.class);
                break;

            // Switches to the product tab: resets sorting, shows the classification indicator
            // again and sends the default product search.
            case R.id.title_text1:
                if (popupWindow != null) {
                    popupWindow = null;
                }
                priceSortDown = false;
                salesSortDown = false;
                allIndicator.setVisibility(View.VISIBLE);
                defaultOption.setTextColor(getResources().getColor(R.color.colorTextGreen));
                textPrice.setTextColor(getResources().getColor(R.color.colorBlack));
                textSalesVolume.setTextColor(getResources().getColor(R.color.colorBlack));
                textClassification.setTextColor(getResources().getColor(R.color.colorBlack));

                ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                ivClassification.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala));
                // searchType is updated before any request, so later sort clicks and category
                // reloads follow the new tab.
                searchType = 1;
                titleText1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleText2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleText3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                HashMap<String, Object> map = new HashMap<>(16);
                map.put("PageSize", 30);
                map.put("PageNo", 1);
                map.put("Sort", 1);
                map.put("Code", "0");
                map.put("Keyword", keyword);
                presenter.searchProducts(JsonUtils.toJson(map), 1);
                break;
            // Switches to the service tab; the classification indicator is hidden, matching
            // initData's service branch.
            case R.id.title_text2:
                if (popupWindow != null) {
                    popupWindow = null;
                }
                priceSortDown = false;
                salesSortDown = false;
                searchType = 2;
                defaultOption.setTextColor(getResources().getColor(R.color.colorTextGreen));
                textPrice.setTextColor(getResources().getColor(R.color.colorBlack));
                textSalesVolume.setTextColor(getResources().getColor(R.color.colorBlack));
                textClassification.setTextColor(getResources().getColor(R.color.colorBlack));

                ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                ivClassification.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala));
                allIndicator.setVisibility(View.GONE);
                HashMap<String, Object> map1 = new HashMap<>(16);
                titleText1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleText2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleText3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                map1.put("PageSize", 30);
                map1.put("PageNo", 1);
                map1.put("Sort", 1);
                map1.put("Code", "0");
                map1.put("Keyword", keyword);
                presenter.searchServices(JsonUtils.toJson(map1), 2);

                break;
            // Switches to the house tab; the indicator is shown so the rental or second-hand
            // filter can be opened.
            case R.id.title_text3:
                if (popupWindow != null) {
                    popupWindow = null;
                }
                priceSortDown = false;
                salesSortDown = false;
                defaultOption.setTextColor(getResources().getColor(R.color.colorTextGreen));
                textPrice.setTextColor(getResources().getColor(R.color.colorBlack));
                textSalesVolume.setTextColor(getResources().getColor(R.color.colorBlack));
                textClassification.setTextColor(getResources().getColor(R.color.colorBlack));

                ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                ivClassification.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala));
                searchType = 3;
                allIndicator.setVisibility(View.VISIBLE);
                titleText1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleText2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleText3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                HashMap<String, Object> map2 = new HashMap<>(16);
                map2.put("PageSize", 30);
                map2.put("PageNo", 1);
                map2.put("Sort", 1);
                map2.put("ModelType", "0");
                map2.put("Keyword", keyword);
                presenter.searchHouses(JsonUtils.toJson(map2), 3);
                break;
            // Clears the search box and hides the keyboard before handing the back press to the
            // activity.
            case R.id.return_button:
                if (popupWindow != null) {
                    popupWindow = null;
                }
                edittext.setText("");
                // requireNonNull throws if the fragment is no longer attached to an activity.
                inputMethodManager = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
                Objects.requireNonNull(getActivity()).onBackPressed();
                break;
        }
    }

    /**
     * Builds the house filter popup below hLl: two text options set rentOrSaleType and recolor
     * themselves, and OK sends either the second-hand request (id 6) or the rental request (id 5).
     * It reuses okView, cancelView and popupWindow, so it can't coexist with the category popup.
     */
    private void showHouseFilterPopup() {
        final Window window;
        // Declared final so the dismiss listener can restore this window's alpha.
        window = Objects.requireNonNull(getActivity()).getWindow();
        WindowManager manager = this.getActivity().getWindowManager();
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();

        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);

        //对应Popup_window的布局初始化各个控件
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.house_list_view, null);
        //获取各个控件
        final TextView chuzuView = view.findViewById(R.id.chuzu);
        final TextView ershouView = view.findViewById(R.id.ershou);
        // Tapping an option only records the choice and recolors both labels; nothing is sent
        // until OK.
        chuzuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chuzuView.setTextColor(getResources().getColor(R.color.colorTextGreen));
                ershouView.setTextColor(getResources().getColor(R.color.colorBlack));
                rentOrSaleType = 1; //出租
            }
        });
        ershouView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chuzuView.setTextColor(getResources().getColor(R.color.colorBlack));
                ershouView.setTextColor(getResources().getColor(R.color.colorTextGreen));
                rentOrSaleType = 2; //二手
            }
        });
        cancelView = view.findViewById(R.id.tv_cancel);
        okView = view.findViewById(R.id.tv_ok);

        //设置popupView的大小
        popupWindow = new PopupWindow(view, width, height / 6);
        popupWindow.setBackgroundDrawable(null);
        //设置点击事件，在popupWindow显示时才能点击
        popupWindow.setTouchable(true);
        //设置popupView是否点击外部消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(hLl);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            //主要用来监听Touch事件
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //这里如果返回true的话，touch事件将被拦截
                //拦截后popupwindow的onTouchEvent不被调用，没拦截的touch将给popupWindow后面的activity进行相应的处理
                return false;
            }
        });

        //取消按钮
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //消除弹窗
                popupWindow.dismiss();
                popupWindow = null;
                textClassification.setTextColor(getResources().getColor(R.color.colorTextGreen));
            }
        });
        // Builds the request from rentOrSaleType at the moment OK is tapped, then closes the
        // popup; the dismiss listener also clears popupWindow.
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an explicit second-hand choice goes here; the map sends "RoomType" 0 and
                // the result returns as id 6.
                if (rentOrSaleType == 2) {//二手房
                    new HashMap<>(16);
                    HashMap<String, Object> map = new HashMap<>(16);
                    map.put("PageSize", 30);
                    map.put("PageNo", 1);
                    map.put("Sort", 1);
                    map.put("RoomType", 0);
                    map.put("Keyword", keyword);
                    presenter.loadHouses(JsonUtils.toJson(map), 6);
                } else {
                    HashMap<String, Object> map2 = new HashMap<>(16);//出租房
                    map2.put("PageSize", 30);
                    map2.put("PageNo", 1);
                    map2.put("Sort", 1);
                    map2.put("RentType", 0);
                    map2.put("Keyword", keyword);
                    presenter.loadRentHouses(JsonUtils.toJson(map2), 5);
                }
                //消除弹窗
                popupWindow.dismiss();
                popupWindow = null;
            }
        });

        // Same cleanup as the category popup, using the local window instead of mWindow.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.alpha = 1f;
                    window.setAttributes(lp);
                    popupWindow = null;
                }
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

}
