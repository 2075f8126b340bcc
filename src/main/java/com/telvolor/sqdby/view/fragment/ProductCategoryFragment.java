/*
 * Shows a paged, sortable list for one category code and fills it from whichever list response
 * comes back. initView reads the arguments and asks for the first page through loadPage, which
 * picks a request by display mode and code and tags it with a type number. onResult switches on
 * that type, renders the list or the empty view, and stores the type in currentType so
 * loadNextPage knows which page count to check and which request to repeat. Tab clicks set
 * condition, sortType and pageNo before reloading, and the category tab goes through a popup whose
 * confirmed code loadProductsByCode loads. The click handlers, refresh listeners, onResult and the
 * start, pause and stop callbacks all share pageNo, sortType and condition, and the three
 * callbacks reset them to the default tab.
 */
package com.telvolor.sqdby.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.ShowCasePresenter;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.CategoryBean;
import com.telvolor.sqdby.model.PersonalBean;
import com.telvolor.sqdby.model.ProductShowCaseBean;
import com.telvolor.sqdby.model.SecondShowCaseBean;
import com.telvolor.sqdby.model.ServiceShowCaseBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.PersonalServiceAdapter;
import com.telvolor.sqdby.view.adapater.ProductListAdapter;
import com.telvolor.sqdby.view.adapater.SecondShowCaseAdapter;
import com.telvolor.sqdby.view.adapater.SecondShowCaseAdapter2;
import com.telvolor.sqdby.view.adapater.CategoryAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Extends BaseFragment with a ShowCasePresenter and implements ResultListener; every presenter
 * request below passes a type number (1 to 5) that onResult switches on.
 */
@SuppressLint("ValidFragment")
public class ProductCategoryFragment extends BaseFragment<ShowCasePresenter, Object> implements ResultListener<Object> {


    Unbinder unbinder;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.iv_Sales_volume)
    ImageView ivSalesVolume;
    /**
     * Its pull-to-refresh reloads page 1, and its load-more calls loadNextPage; onResult ends both
     * animations on each list response.
     */
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.text_price)
    TextView textPrice;
    /**
     * The tab bar; showPopup drops the category popup below it.
     */
    @BindView(R.id.h_ll)
    LinearLayout hLl;
    /**
     * One RecyclerView serves all list types: types 2, 3 and 4 swap in their own layout manager
     * and adapter on a first page.
     */
    @BindView(R.id.prodctrcyclerview)
    RecyclerView productRecycler;
    @BindView(R.id.tv_def)
    TextView tvDef;
    @BindView(R.id.bt_Refresh)
    Button btRefresh;
    /**
     * The empty or error view, always toggled opposite to the list's visibility.
     */
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    @BindView(R.id.text_classification)
    TextView textClassification;
    @BindView(R.id.iv_classification)
    ImageView ivClassification;

    /**
     * The category tab; hidden when displayMode is "2".
     */
    @BindView(R.id.all_indicator)
    LinearLayout allIndicator;
    @BindView(R.id.default_Option)
    TextView defaultOption;
    @BindView(R.id.text_Sales_volume)
    TextView textSalesVolume;
    @BindView(R.id.image_no_mall)
    ImageView imageNoMall;
    @BindView(R.id.tv_mall)
    TextView tvMall;

    protected int position;
    /**
     * Sent as "Code" in every list request; loadPage also takes its first three characters as
     * categoryPrefix.
     */
    protected String categoryCode;
    protected String tag;
    /**
     * Chooses the request route in loadPage: "1", "2" and "3" each have their own branch, and any
     * other value sends nothing. It is dereferenced with equals in several places, so it must not
     * be null.
     */
    private String displayMode;

    /**
     * Arguments are kept in fields and, through newInstance, the factory that passes them, in a
     * Bundle too, which initView reads back when the system has recreated the fragment.
     */
    @SuppressLint("ValidFragment")
    public ProductCategoryFragment(int position, String categoryCode, String tag,
                                   String displayMode) {
        this.position = position;
        this.categoryCode = categoryCode;
        this.tag = tag;
        this.displayMode = displayMode;
    }

    public ProductCategoryFragment() {
    }


    /**
     * 商品页数标识
     */
    protected int pageNo = 1;

    /**
     * 商品状态标识
     */
    private int condition = 1;


    /**
     * 排序标识
     */
    private int sortType = 1;

    /**
     * 价格排序标识
     */
    private boolean priceSorted;
    /**
     * Toggles the sales sort between 4 and 5 on repeated taps; the price, default and category
     * tabs set it back to false.
     */
    private boolean salesSorted;
    /**
     * First three characters of categoryCode, updated only in loadPage and only when the code has
     * at least three characters; otherwise it keeps its earlier value.
     */
    private String categoryPrefix;
    private ProductListAdapter productAdapter;
    /**
     * Each response bean is kept after onResult so that loadNextPage can read Data.Paging.Pages
     * for its type.
     */
    private ServiceShowCaseBean serviceBean;
    private int currentType;
    private SecondShowCaseBean secondBean;
    private ProductShowCaseBean productBean;
    private PersonalBean personalBean;
    /**
     * The adapters for types 2 to 4 are kept so that a later page can be appended to the rows
     * shown instead of replacing them.
     */
    private SecondShowCaseAdapter2 serviceAdapter;
    private SecondShowCaseAdapter secondAdapter;
    private PersonalServiceAdapter personalAdapter;
    /**
     * Non-null while a category popup exists: onResult opens a new popup only when this is null,
     * and the category tab nulls it before each request.
     */
    private PopupWindow popupWindow;
    private TextView cancelView;
    private TextView confirmView;
    /**
     * Holds the user's pick in the popup grid; the confirm button reads its selectedCode.
     */
    private CategoryAdapter categoryAdapter;
    private RecyclerView popupRecycler;
    /**
     * The activity window whose alpha showPopup and the dismiss listener both set to 1, so the
     * screen behind the popup is never dimmed.
     */
    private Window mWindow;
    /**
     * The category last confirmed in the popup, whose later pages the category tab loads.
     */
    private String selectedCode;

    /**
     * The Bundle keys written here are the exact keys initView reads, so a fragment built any
     * other way has no arguments for initView to read.
     */
    public static Fragment newInstance(int position,
                                       String categoryCode,
                                       String tag,
                                       String displayMode) {

        ProductCategoryFragment fragment = new ProductCategoryFragment(position,
                categoryCode, tag, displayMode);
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        arguments.putString("categoryCode", categoryCode);
        arguments.putString("tag", tag);
        arguments.putString("displayMode", displayMode);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The arguments overwrite whatever the constructor set. getArguments is used without a null
     * check, so this relies on the fragment having been created through newInstance.
     */
    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        position = arguments.getInt("position");
        categoryCode = arguments.getString("categoryCode");
        tag = arguments.getString("tag");
        displayMode = arguments.getString("displayMode");

        // The default tab starts highlighted, matching condition 1 and sortType 1.
        defaultOption.setTextColor(getResources().getColor(R.color.colorTextGreen));

        //判断网络连接是否正常
        if (!ToastUtils.isNetworkAvailable(Objects.requireNonNull(getContext()))) {
            // With no network, only the no-internet image, texts and refresh button are shown; the
            // first page is still requested below, and a successful answer hides this view again.
            llMall.setVisibility(View.VISIBLE);
            imageNoMall.setImageDrawable(getResources().getDrawable(R.drawable.common_def_no_internet));
            tvMall.setText("网络请求失败");
            tvDef.setText("请检查您的网络");
            btRefresh.setVisibility(View.VISIBLE);
        } else {
            btRefresh.setVisibility(View.GONE);
        }
        // For display mode "2" the category tab is hidden, so condition 4 is only reached in the
        // other modes.
        if (displayMode.equals("2")) {
            allIndicator.setVisibility(View.GONE);
        }
        //初始首次加载默认获取商品数据
        loadPage(pageNo, sortType);
    }

    /**
     * Installs a linear layout and a ProductListAdapter, which type-1 responses fill; responses of
     * types 2 to 4 replace both on their first page.
     */
    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        productRecycler.setLayoutManager(manager);
        productAdapter = new ProductListAdapter(getActivity(), getContext());
        productRecycler.setAdapter(productAdapter);
        if (srl != null) {
            srl.setRefreshFooter(new ClassicsFooter(Objects.requireNonNull(getActivity())));
        }
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh keeps the current sortType and only restarts from page 1; onResult then
                // treats the response as a first page.
                pageNo = 1;
                loadPage(pageNo, sortType);
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_productcategory;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Installs the same two listeners as initData again, replacing the earlier ones with
        // identical behavior.
        if (srl != null) {
            srl.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    pageNo = 1;
                    loadPage(pageNo, sortType);
                }
            });
            srl.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    loadNextPage();
                }
            });
        }
        // onPause brought paging and sort back to the default tab, so a list already shown is
        // loaded again from its first page, which later pages then follow.
        if (currentType != 0) {
            loadPage(pageNo, sortType);
        }
    }

    /**
     * Resets paging and sort to the default tab and repaints the tab bar to match. priceSorted and
     * salesSorted are left as they were, so the next price or sales tap continues its earlier
     * toggle.
     */
    @Override
    public void onStop() {
        super.onStop();
        pageNo = 1;
        condition = 1;
        sortType = 1;
        defaultOption.setTextColor(getResources().getColor(R.color.colorTextGreen));
        textPrice.setTextColor(getResources().getColor(R.color.colorBlack));
        textSalesVolume.setTextColor(getResources().getColor(R.color.colorBlack));
        textClassification.setTextColor(getResources().getColor(R.color.colorBlack));
        ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
        ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
        ivClassification.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala));
    }

    /**
     * Performs the same reset as onStop, so a fragment that comes back always starts from the
     * default tab's page 1.
     */
    @Override
    public void onStart() {
        super.onStart();
        pageNo = 1;
        condition = 1;
        sortType = 1;
        defaultOption.setTextColor(getResources().getColor(R.color.colorTextGreen));
        textPrice.setTextColor(getResources().getColor(R.color.colorBlack));
        textSalesVolume.setTextColor(getResources().getColor(R.color.colorBlack));
        textClassification.setTextColor(getResources().getColor(R.color.colorBlack));
        ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
        ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
        ivClassification.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala));
    }

    /**
     * Performs the same reset as onStop; the later onResume then reloads with pageNo 1 and
     * sortType 1.
     */
    @Override
    public void onPause() {
        super.onPause();
        pageNo = 1;
        condition = 1;
        sortType = 1;
        defaultOption.setTextColor(getResources().getColor(R.color.colorTextGreen));
        textPrice.setTextColor(getResources().getColor(R.color.colorBlack));
        textSalesVolume.setTextColor(getResources().getColor(R.color.colorBlack));
        textClassification.setTextColor(getResources().getColor(R.color.colorBlack));
        ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
        ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
        ivClassification.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala));
    }

    /**
     * Every request in loadPage, loadProductsByCode and the category tab goes through this
     * presenter.
     */
    @Override
    protected void initPresenter() {
        presenter = new ShowCasePresenter();
    }

    /**
     * Each list branch ends the refresh and load-more animations, then shows the list or the empty
     * view. The pageNo that loadNextPage has already advanced decides whether a response replaces
     * the rows or adds to them.
     */
    @Override
    public void onResult(Object data, int type) {
        // currentType is the type of the list shown, which loadNextPage continues; a category-list
        // response (type 5) leaves it.
        if (type != 5) {
            this.currentType = type;
        }
        // A null anywhere in a bean chain (Result, Data, Records, or Records.size for type 4)
        // throws a NullPointerException. The handler below swallows it, which leaves the current
        // views as they are.
        try {
            // Type 1 comes from either the product list or the QG list request. Its records go
            // with the current pageNo to the ProductListAdapter, and null Records only shows a
            // toast, leaving the list as it is.
            if (type == 1) {
                productBean = (ProductShowCaseBean) data;
                if (productBean.Result.equals("1")) {
                    srl.finishLoadMore();
                    srl.finishRefresh();
                    if (productBean.Data.Records != null) {
                        productRecycler.setVisibility(View.VISIBLE);
                        llMall.setVisibility(View.GONE);
                        productAdapter.setRecords(productBean.Data.Records, pageNo);
                    } else {
                        ToastUtils.showToast(getActivity(), "没有数据了！");
                    }
                } else {
                    srl.finishLoadMore();
                    srl.finishRefresh();
                    productRecycler.setVisibility(View.GONE);
                    llMall.setVisibility(View.VISIBLE);
                }

            }

            if (type == 2) {
                serviceBean = (ServiceShowCaseBean) data;
                // For services, a Result other than "1" or null Records shows the empty view.
                if (serviceBean.Result.equals("1")) {
                    srl.finishLoadMore();
                    srl.finishRefresh();
                    if (serviceBean.Data.Records != null) {
                        productRecycler.setVisibility(View.VISIBLE);
                        llMall.setVisibility(View.GONE);
                        List<ServiceShowCaseBean.DataBean.RecordsBean> ordersBeanList = serviceBean.Data.Records;
                        // Types 2, 3 and 4 build a new layout manager and adapter for page 1, and
                        // add a later page, requested by loadNextPage, to the rows shown.
                        if (pageNo > 1 && serviceAdapter != null) {
                            serviceAdapter.getData().addAll(ordersBeanList);
                            serviceAdapter.notifyDataSetChanged();
                        } else {
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                            productRecycler.setLayoutManager(manager);
                            serviceAdapter = new SecondShowCaseAdapter2(R.layout.productcategory_itme, ordersBeanList, getActivity());
                            productRecycler.setAdapter(serviceAdapter);
                        }
                    } else {
                        srl.finishLoadMore();
                        srl.finishRefresh();
                        productRecycler.setVisibility(View.GONE);
                        llMall.setVisibility(View.VISIBLE);
                    }
                } else {
                    srl.finishLoadMore();
                    srl.finishRefresh();
                    productRecycler.setVisibility(View.GONE);
                    llMall.setVisibility(View.VISIBLE);
                }

            }
            // Type 3 is the second-product list. Unlike type 2, a Result of "1" with null Records
            // here changes neither the list nor the empty view.
            if (type == 3) {
                secondBean = (SecondShowCaseBean) data;
                if (secondBean.Result.equals("1")) {
                    srl.finishLoadMore();
                    srl.finishRefresh();
                    if (secondBean.Data.Records != null) {
                        productRecycler.setVisibility(View.VISIBLE);
                        List<SecondShowCaseBean.DataBean.RecordsBean> ordersBeanList = secondBean.Data.Records;
                        if (pageNo > 1 && secondAdapter != null) {
                            secondAdapter.getData().addAll(ordersBeanList);
                            secondAdapter.notifyDataSetChanged();
                        } else {
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                            productRecycler.setLayoutManager(manager);
                            secondAdapter = new SecondShowCaseAdapter(R.layout.productcategory_itme, ordersBeanList, getActivity());
                            productRecycler.setAdapter(secondAdapter);
                        }
                        llMall.setVisibility(View.GONE);
                    }
                } else {
                    srl.finishLoadMore();
                    srl.finishRefresh();
                    productRecycler.setVisibility(View.GONE);
                    llMall.setVisibility(View.VISIBLE);
                }
            }

            // Type 4 is the personal-service list. It tests for an empty list rather than null: an
            // empty page keeps the views as they are, and null Records is caught below.
            if (type == 4) {
                personalBean = (PersonalBean) data;
                if (personalBean.Result.equals("1")) {
                    srl.finishLoadMore();
                    srl.finishRefresh();
                    if (personalBean.Data.Records.size() > 0) {
                        productRecycler.setVisibility(View.VISIBLE);
                        List<PersonalBean.DataBean.RecordsBean> ordersBeanList = personalBean.Data.Records;
                        if (pageNo > 1 && personalAdapter != null) {
                            personalAdapter.getData().addAll(ordersBeanList);
                            personalAdapter.notifyDataSetChanged();
                        } else {
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                            productRecycler.setLayoutManager(manager);
                            personalAdapter = new PersonalServiceAdapter(R.layout.productcategory_itme, ordersBeanList, getActivity());
                            productRecycler.setAdapter(personalAdapter);
                        }
                        llMall.setVisibility(View.GONE);
                    }
                } else {
                    srl.finishLoadMore();
                    srl.finishRefresh();
                    productRecycler.setVisibility(View.GONE);
                    llMall.setVisibility(View.VISIBLE);
                }
            }
            // Type 5 is the category list that the category tab asks for. showPopup must run
            // before showCategoryList because it creates popupRecycler; a Result other than "1"
            // opens nothing.
            if (type == 5) {
                CategoryBean categoryBean = (CategoryBean) data;
                if (categoryBean.Result.equals("1") && popupWindow == null) {
                    showPopup(hLl);
                    showCategoryList(categoryBean.Data);
                }
            }
        } catch (NullPointerException e) {
            // The exception is neither logged nor shown, so a malformed response simply leaves the
            // screen as it was.
            e.fillInStackTrace();
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each tab sets condition (1 default, 2 price, 3 sales, 4 category), which loadNextPage reads,
     * and resets pageNo to 1 so that the response replaces the list.
     */
    @OnClick({
            R.id.all_indicator,
            R.id.sale_indicator,
            R.id.price_indicator,
            R.id.default_Option,
            R.id.bt_Refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_indicator:
                if (popupWindow != null) {

                    popupWindow.dismiss();

                }
                // The category tab loads no products itself. It asks for the category list under
                // this code with type 5, and nulling popupWindow first lets onResult open a fresh
                // popup on every tap.
                condition = 4;
                pageNo = 1;
                sortType = 1;
                popupWindow = null;
                priceSorted = false;
                salesSorted = false;
                defaultOption.setTextColor(getResources().getColor(R.color.colorBlack));
                textPrice.setTextColor(getResources().getColor(R.color.colorBlack));
                textSalesVolume.setTextColor(getResources().getColor(R.color.colorBlack));
                textClassification.setTextColor(getResources().getColor(R.color.colorTextGreen));
                ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                ivClassification.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala_btn));
                HashMap<String, Object> map = new HashMap<>();
                map.put("Code", categoryCode);
                presenter.requestServiceCategoryList(JsonUtils.toJson(map), 5);

                break;
            case R.id.default_Option:
                if (popupWindow != null) {

                    popupWindow.dismiss();

                }
                // Clearing both toggles means the next price tap starts at sort 3 and the next
                // sales tap at sort 4.
                salesSorted = false;
                priceSorted = false;
                sortType = 1;
                pageNo = 1;
                defaultOption.setTextColor(getResources().getColor(R.color.colorTextGreen));
                textPrice.setTextColor(getResources().getColor(R.color.colorBlack));
                textSalesVolume.setTextColor(getResources().getColor(R.color.colorBlack));
                textClassification.setTextColor(getResources().getColor(R.color.colorBlack));
                ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                ivClassification.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala));
                condition = 1;
                loadPage(pageNo, sortType);

                break;
            // Price alternates between sort 3 (price_btn_xia icon) and sort 2 (price icon). For
            // example, three taps in a row send 3, 2, then 3. Tapping sales in between clears
            // priceSorted, so the next price tap starts at 3 again.
            case R.id.price_indicator:
                if (popupWindow != null) {

                    popupWindow.dismiss();
                }

                salesSorted = false;
                pageNo = 1;
                defaultOption.setTextColor(getResources().getColor(R.color.colorBlack));
                textPrice.setTextColor(getResources().getColor(R.color.colorTextGreen));
                textSalesVolume.setTextColor(getResources().getColor(R.color.colorBlack));
                textClassification.setTextColor(getResources().getColor(R.color.colorBlack));

                ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                ivClassification.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala));
                condition = 2;
                if (!priceSorted) {
                    sortType = 3;
                    ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_xia));
                    priceSorted = true;
                    loadPage(pageNo, sortType);
                } else {
                    sortType = 2;
                    ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price));
                    priceSorted = false;
                    loadPage(pageNo, sortType);
                }

                break;
            case R.id.sale_indicator:

                // Sales alternates between sort 4 and sort 5 in the same way as price; here the
                // popup is dismissed after the request rather than before it.
                condition = 3;
                pageNo = 1;
                priceSorted = false;
                defaultOption.setTextColor(getResources().getColor(R.color.colorBlack));
                textPrice.setTextColor(getResources().getColor(R.color.colorBlack));
                textSalesVolume.setTextColor(getResources().getColor(R.color.colorTextGreen));
                textClassification.setTextColor(getResources().getColor(R.color.colorBlack));
                ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_default));
                ivClassification.setImageDrawable(getResources().getDrawable(R.drawable.bianjixiala));

                if (!salesSorted) {
                    sortType = 4;
                    ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price_btn_xia));
                    salesSorted = true;

                    loadPage(pageNo, sortType);

                } else {
                    sortType = 5;
                    ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.price));
                    salesSorted = false;
                    loadPage(pageNo, sortType);
                }

                if (popupWindow != null) {

                    popupWindow.dismiss();
                }
                break;
            case R.id.bt_Refresh:
                // The refresh button reloads page 1 with sort 1 but keeps the current condition
                // and tab colors; onResult hides the empty view once a list arrives.
                pageNo = 1;
                sortType = 1;
                if (displayMode.equals("2")) {
                    allIndicator.setVisibility(View.GONE);
                }
                loadPage(pageNo, sortType);
                break;
            default:
                break;
        }
    }

    /**
     * 弹框
     *
     * @param anchorView
     */
    private void showPopup(View anchorView) {
        // Builds a popup from product_list_view holding a grid, a cancel button and a confirm
        // button. Its initial size is the full display width by a third of the height: for
        // example, a 1080 by 1920 display gives 1080 by 640.
        mWindow = Objects.requireNonNull(getActivity()).getWindow();
        //获取显示屏的宽高
        WindowManager manager = getActivity().getWindowManager();
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();
        //取消popupWindow的 屏幕背景变暗效果
        WindowManager.LayoutParams params1 = mWindow.getAttributes();
        params1.alpha = 1;
        mWindow.setAttributes(params1);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.product_list_view, null);
        popupRecycler = view.findViewById(R.id.rv);
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_ok);
        // The popup's focusable state is never set; the touch interceptor below is what lets taps
        // reach the grid items.
        popupWindow = new PopupWindow(view, width, height / 3);
        //点击空白区域不会消失背景颜色
        popupWindow.setBackgroundDrawable(null);
        //触摸点击需要设置为true
        popupWindow.setTouchable(true);
        //需要设置为true，点击屏幕其他区域关闭弹出窗
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(hLl);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击弹出窗的焦点，防止点击商品点击事件不能触发（如果设置popupWindow的获取焦点后该处可以不写）
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false consumes nothing, so touches pass on to the popup's own views.
                return false;
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel loads nothing and keeps the category label green, since condition remains
                // 4.
                popupWindow.dismiss();
                textClassification.setTextColor(getResources().getColor(R.color.colorTextGreen));
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm stores the adapter's selection for loadNextPage and loads it with the
                // current pageNo and sortType. After the category tab these are 1 and 1. A null
                // selection is stored and sent as is, and loadNextPage then falls back to
                // categoryCode.
                selectedCode = categoryAdapter.selectedCode;
                loadProductsByCode(selectedCode, pageNo, sortType);
                popupWindow.dismiss();
            }
        });

        //弹窗关闭时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // mWindow is set at the top of showPopup, before this listener exists.
                if (mWindow != null) {
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1;
                    mWindow.setAttributes(params);
                }

            }
        });


    }

    /**
     * Lays the categories out in two columns; popupRecycler must already exist, which is why
     * onResult calls showPopup first.
     */
    private void showCategoryList(List<CategoryBean.DataBean> codeBeanList) {

        popupRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        categoryAdapter = new CategoryAdapter(R.layout.product_list, codeBeanList, getActivity());
        //设置固定大小
        popupRecycler.setHasFixedSize(true);

        popupRecycler.setAdapter(categoryAdapter);
    }


    /**
     * Every route sends Code, a PageSize of 10, PageNo and Sort. In modes "1" and "3", a prefix of
     * "009" sends the second-product list as type 3, with PublishModule 2 and no GPS. Other codes
     * send the product list (mode "1") or the QG list (mode "3") as type 1, with GPS.
     */
    private void loadPage(int pager, int sortType) {

        // For a null, empty or one- or two-character code the prefix is not recomputed, so the
        // "009" test below uses the earlier value.
        if (!TextUtils.isEmpty(categoryCode) && categoryCode.length() >= 3)
            categoryPrefix = categoryCode.substring(0, 3);

        if (displayMode.equals("1")) {
            if (categoryPrefix.equals("009")) {
                Log.i("productCategoryCode", categoryCode);
                HashMap<String, Object> params = new HashMap<>();
                params.put("Code", categoryCode);
                params.put("PageSize", 10);
                params.put("PageNo", pager);
                params.put("Sort", sortType);
                // Only the second-product route sends PublishModule; the other routes send GPSLat
                // and GPSLng instead.
                params.put("PublishModule", 2);
                presenter.requestSecondProductList(JsonUtils.toJson(params), 3);

            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("Code", categoryCode);
                params.put("PageSize", 10);
                params.put("PageNo", pager);
                params.put("Sort", sortType);
                // The coordinates are read from SpUtils under "gpsLat" and "gpsLng", with "" as
                // the default when nothing is stored.
                params.put("GPSLat", SpUtils.get(Objects.requireNonNull(getContext()), "gpsLat", ""));
                params.put("GPSLng", SpUtils.get(getContext(), "gpsLng", ""));
                presenter.requestProductList(JsonUtils.toJson(params), 1);

            }
        } else if (displayMode.equals("2")) {
            // Mode "2" tests whether "020" appears anywhere in the code, not just as a prefix. For
            // example, "100203" matches and goes to the personal-service list as type 4; other
            // codes go to the service list as type 2.
            if (categoryCode.contains("020")) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("Code", categoryCode);
                params.put("PageSize", 10);
                params.put("PageNo", pager);
                params.put("Sort", sortType);
                params.put("GPSLat", SpUtils.get(Objects.requireNonNull(getContext()), "gpsLat", ""));
                params.put("GPSLng", SpUtils.get(getContext(), "gpsLng", ""));
                presenter.requestPersonalServiceList(JsonUtils.toJson(params), 4);

            } else {

                HashMap<String, Object> params = new HashMap<>();
                params.put("Code", categoryCode);
                params.put("PageSize", 10);
                params.put("PageNo", pager);
                params.put("Sort", sortType);
                params.put("GPSLat", SpUtils.get(Objects.requireNonNull(getContext()), "gpsLat", ""));
                params.put("GPSLng", SpUtils.get(getContext(), "gpsLng", ""));

                presenter.requestServiceList(JsonUtils.toJson(params), 2);

            }
        } else if (displayMode.equals("3")) {
            if (categoryPrefix.equals("009")) {
                Log.i("productCategoryCode", categoryCode);
                HashMap<String, Object> params = new HashMap<>();
                params.put("Code", categoryCode);
                params.put("PageSize", 10);
                params.put("PageNo", pager);
                params.put("Sort", sortType);
                params.put("PublishModule", 2);
                presenter.requestSecondProductList(JsonUtils.toJson(params), 3);

            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("Code", categoryCode);
                params.put("PageSize", 10);
                params.put("PageNo", pager);
                params.put("Sort", sortType);
                params.put("GPSLat", SpUtils.get(Objects.requireNonNull(getContext()), "gpsLat", ""));
                params.put("GPSLng", SpUtils.get(getContext(), "gpsLng", ""));
                presenter.requestQGProductList(JsonUtils.toJson(params), 1);

            }

        }

    }

    /**
     * The parameter shadows the field, so this.categoryCode below is the fragment's own code while
     * params carries the picked code. Modes "1" and "2" both end in the product-list request.
     */
    private void loadProductsByCode(String categoryCode, int pager, int sortType) {

        // The branch is chosen from the fragment's own categoryCode, matching "009" anywhere in
        // it, and otherwise from displayMode as in loadPage. The request itself sends the code
        // picked in the popup. The routes answer as type 3 or type 1, like loadPage.
        if (this.categoryCode.contains("009")) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("Code", categoryCode);
            params.put("PageSize", 10);
            params.put("PageNo", pager);
            params.put("Sort", sortType);
            params.put("PublishModule", 2);
            presenter.requestSecondProductList(JsonUtils.toJson(params), 3);

        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("Code", categoryCode);
            params.put("PageSize", 10);
            params.put("PageNo", pager);
            params.put("Sort", sortType);
            params.put("GPSLat", SpUtils.get(Objects.requireNonNull(getContext()), "gpsLat", ""));
            params.put("GPSLng", SpUtils.get(getContext(), "gpsLng", ""));
            if (displayMode.equals("3")) {
                presenter.requestQGProductList(JsonUtils.toJson(params), 1);
            } else {
                presenter.requestProductList(JsonUtils.toJson(params), 1);
            }

        }

    }


    /**
     * 加载下一页，规则如下：
     * <p>
     * 1、通过当前type判断是哪种商品
     * 2、通过当前condition判断是哪个tab下的商品
     * 3、通过判断当前加载的数据页数是否达到具体总页数，避免加载多余空白页
     */
    private void loadNextPage() {
        // Only the category condition takes a different route; conditions 1 to 3 repeat loadPage
        // with the current sortType. pageNo advances before the response arrives, and onResult
        // then appends the rows. If currentType is 0 (no list response yet) or condition is
        // outside 1 to 4, nothing is requested.
        switch (currentType) {

            case 1://实体商品

                switch (condition) {

                    case 1://综合（默认）
                        // Pages is the page count of the last type-1 response. For example, with
                        // Pages 3, requests go out for pages 2, 3 and 4, and at pageNo 4 the
                        // footer switches to no more data.
                        if (pageNo <= productBean.Data.Paging.Pages) {
                            pageNo++;
                            loadPage(pageNo, sortType);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }
                        break;

                    case 2://价格
                        if (pageNo <= productBean.Data.Paging.Pages) {
                            pageNo++;
                            loadPage(pageNo, sortType);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }
                        break;

                    case 3://销量
                        if (pageNo <= productBean.Data.Paging.Pages) {
                            pageNo++;
                            loadPage(pageNo, sortType);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }


                        break;
                    // The category tab always requests with sort 1, whatever sortType currently
                    // holds, in the category confirmed last (the fragment's own before any).
                    case 4://分类

                        if (pageNo <= productBean.Data.Paging.Pages) {
                            pageNo++;
                            loadProductsByCode(selectedCode == null ? categoryCode : selectedCode, pageNo, 1);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }

                        break;


                }

                break;


            // Service lists page the same way, against serviceBean's page count.
            case 2://服务
                switch (condition) {

                    case 1://综合（默认）
                        if (pageNo <= serviceBean.Data.Paging.Pages) {
                            pageNo++;
                            loadPage(pageNo, sortType);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }
                        break;

                    case 2://价格
                        if (pageNo <= serviceBean.Data.Paging.Pages) {
                            pageNo++;
                            loadPage(pageNo, sortType);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }
                        break;

                    case 3://销量
                        if (pageNo <= serviceBean.Data.Paging.Pages) {
                            pageNo++;
                            loadPage(pageNo, sortType);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }
                        break;
                    case 4://分类

                        // Here the category condition pages through loadPage with sort 1, so it
                        // uses the fragment's own code rather than selectedCode.
                        if (pageNo <= serviceBean.Data.Paging.Pages) {
                            pageNo++;
                            loadPage(pageNo, 1);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }

                        break;


                }

                break;


            // Second-product lists page like type 1, including the category branch that follows
            // selectedCode.
            case 3://二手商品列表
                switch (condition) {

                    case 1://综合（默认）
                        if (pageNo <= secondBean.Data.Paging.Pages) {
                            pageNo++;
                            loadPage(pageNo, sortType);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }
                        break;

                    case 2://价格
                        if (pageNo <= secondBean.Data.Paging.Pages) {
                            pageNo++;
                            loadPage(pageNo, sortType);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }
                        break;

                    case 3://销量
                        if (pageNo <= secondBean.Data.Paging.Pages) {
                            pageNo++;
                            loadPage(pageNo, sortType);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }
                        break;
                    case 4://分类

                        if (pageNo <= secondBean.Data.Paging.Pages) {
                            pageNo++;
                            loadProductsByCode(selectedCode == null ? categoryCode : selectedCode, pageNo, 1);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }

                        break;


                }

                break;

            // Personal-service lists page against personalBean's count; like type 2, the category
            // branch uses loadPage with sort 1.
            case 4://个人服务列表

                switch (condition) {

                    case 1://综合（默认）
                        if (pageNo <= personalBean.Data.Paging.Pages) {
                            pageNo++;
                            loadPage(pageNo, sortType);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }
                        break;

                    case 2://价格
                        if (pageNo <= personalBean.Data.Paging.Pages) {
                            pageNo++;
                            loadPage(pageNo, sortType);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }
                        break;

                    case 3://销量
                        if (pageNo <= personalBean.Data.Paging.Pages) {
                            pageNo++;
                            loadPage(pageNo, sortType);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }
                        break;
                    case 4://分类


                        if (pageNo <= personalBean.Data.Paging.Pages) {
                            pageNo++;
                            loadPage(pageNo, 1);
                        } else {
                            srl.finishLoadMoreWithNoMoreData();
                        }

                        break;


                }

                break;


        }
    }


}
