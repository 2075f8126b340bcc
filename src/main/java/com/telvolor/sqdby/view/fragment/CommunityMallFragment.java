/*
 * Shows the community mall home page. It has a banner of ads, a two-page grid of category
 * shortcuts and a vertical list of product sections. When the device is offline, or no store is
 * near the saved location, it shows a placeholder panel with a message and one button instead. The
 * presenter created in initPresenter is asked for the mall index using the stored GPS coordinates,
 * and its answer comes back through onResult into showMallData, which picks between the content
 * views and the placeholder. The isSw flag is set wherever placeholder text is chosen and decides
 * whether the placeholder button retries the request or opens the location screen. initView and
 * onResume both check connectivity and toggle the same four views, so the page can switch state
 * each time it is shown.
 */
package com.telvolor.sqdby.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.MallIndexApi;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.CommunityMallSeBean;
import com.telvolor.sqdby.model.SimuLationBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.BannerImageLoader;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.activity.PositioningActivity;
import com.telvolor.sqdby.view.activity.ProductListActivity;
import com.telvolor.sqdby.view.adapater.CommunityMallAdapter;
import com.telvolor.sqdby.view.adapater.SimulationAdapter;
import com.youth.banner.Banner;

import fj.mtsortbutton.lib.SoreButton;
import fj.mtsortbutton.lib.control.ViewControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class CommunityMallFragment extends BaseFragment implements ResultListener<CommunityMallSeBean>, ViewControl {

    /**
     * Ad images for the banner, rebuilt from AdList on each successful load; the list is created
     * in initView and only cleared and refilled afterwards.
     */
    protected ArrayList<String> bannerImages;

    /**
     * Layout ids of the pager pages; with two entries, setupGrid has cases for index 0 and 1.
     */
    protected ArrayList<Integer> mViews;
    @BindView(R.id.rv_commodity_list)
    RecyclerView rvCommodityList;
    /**
     * Payload of the last response whose Result was "1"; replaced on every such load.
     */
    protected CommunityMallSeBean.DataMall mallData;
    @BindView(R.id.soreButton)
    SoreButton soreButton;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.image_no_mall)
    ImageView imageNoMall;
    @BindView(R.id.tv_mall)
    TextView tvMall;
    @BindView(R.id.tv_def)
    TextView tvDef;
    @BindView(R.id.bt_Refresh)
    Button btRefresh;

    /**
     * Sections that have at least one product record, in the fixed order showMallData checks them;
     * this is the list handed to the adapter.
     */
    private ArrayList<CommunityMallSeBean.DataMall.HomeInBean> productSections;

    protected Bundle bundle = new Bundle();
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    /**
     * Host activity cached in initView and used as the toast context in openProductList.
     */
    private FragmentActivity activity;
    //记录按钮状态
    private boolean isSw;

    /**
     * Handle returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    /**
     * Forwards every presenter result with its sign to showMallData, which acts only on sign 1.
     */
    @Override
    public void onResult(CommunityMallSeBean data, int sign) {
        showMallData(data, sign);
    }

    /**
     * Builds the two-page category pager and sets the first visibility state from current
     * connectivity.
     */
    @Override
    protected void initView() {
        activity = getActivity();
        bannerImages = new ArrayList<>();

        // The fragment is registered before init so the pager can hand each page layout to
        // setupGrid.
        soreButton.setViewControl(this);
        mViews = new ArrayList<>();
        mViews.add(R.layout.viewpager_sore);
        mViews.add(R.layout.viewpager_sore);
        // Both pages use the same layout; setupGrid gives them different category lists by index.
        soreButton.setViews(mViews).init();
        // With nested scrolling off the list does not take nested scroll gestures itself and moves
        // with its parent.
        rvCommodityList.setNestedScrollingEnabled(false);


        // Offline at start: show the no-network placeholder and set isSw so the button retries the
        // load instead of opening the location screen.
        if (!ToastUtils.isNetworkAvailable(Objects.requireNonNull(getContext()))) {
            //没有网络
            llMall.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            soreButton.setVisibility(View.GONE);
            rvCommodityList.setVisibility(View.GONE);


            imageNoMall.setImageDrawable(getResources().getDrawable(R.drawable.common_def_no_internet));
            tvMall.setText("网络请求失败");
            tvDef.setText("请检查您的网络");
            isSw = true;
        } else {
            llMall.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            soreButton.setVisibility(View.VISIBLE);
            rvCommodityList.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Requests the mall index with the coordinates saved under gpsLat and gpsLng, each defaulting
     * to an empty string, and ad model "1". The map is sent as a JSON string with sign 1, the only
     * sign showMallData handles. onViewClicked builds the same request, so the two must be changed
     * together.
     */
    @Override
    protected void initData() {
        // 16 is HashMap's default capacity, so the three entries fit without resizing.
        HashMap<String, String> hashMap = new HashMap<>(16);
        // The cast is needed because SpUtils.get is not typed as String; requireNonNull throws if
        // the fragment has no activity.
        hashMap.put("GPSLat", (String) SpUtils.get(Objects.requireNonNull(getActivity()), "gpsLat", ""));
        hashMap.put("GPSLng", (String) SpUtils.get(Objects.requireNonNull(getActivity()), "gpsLng", ""));
        hashMap.put("AdModelId", "1");
        ((MallIndexApi) presenter).loadMallIndex(JsonUtils.toJson(hashMap), 1);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_mall;
    }

    @Override
    protected void initPresenter() {
        presenter = new MallIndexApi();
    }





    /**
     * Applies one mall response. With sign 1 and Result "1" it first shows the content views. It
     * then either switches to the no-store placeholder when ResultTotalCount is 0 or reloads the
     * banner, and in both cases rebuilds the product sections and a fresh adapter. Any other sign
     * or Result leaves the views untouched. A NullPointerException anywhere inside, including a
     * null data, is caught and leaves the views as far as they were updated.
     */
    public void showMallData(CommunityMallSeBean data, int sign) {

        try {

            if (sign == 1) {
                // Result is compared as a string, so the response must carry exactly "1"; a null
                // Result throws into the catch below.
                if (data.Result.equals("1")) {

                    llMall.setVisibility(View.GONE);
                    banner.setVisibility(View.VISIBLE);
                    soreButton.setVisibility(View.VISIBLE);
                    rvCommodityList.setVisibility(View.VISIBLE);

                    mallData = data.Data;
                    if (mallData != null) {
                        // No stores nearby: the placeholder text and button label are set before
                        // it is shown, and isSw is cleared so the button opens the location
                        // screen; the banner is not rebuilt in this case.
                        if (data.Data.ResultTotalCount == 0) {
                            isSw = false;
                            imageNoMall.setImageDrawable(getResources().getDrawable(R.drawable.common_def_no_internet));
                            tvMall.setText("当前配送地址附近无实体店");
                            tvDef.setText("请更改配送地址或去看看服务和国内精品的商品吧");
                            btRefresh.setText("修改配送地址");

                            llMall.setVisibility(View.VISIBLE);
                            banner.setVisibility(View.GONE);
                            soreButton.setVisibility(View.GONE);
                            rvCommodityList.setVisibility(View.GONE);
                        } else {
                            // Clearing first stops repeated loads from appending to the previous
                            // images; with three ads the list ends with exactly three images in
                            // AdList order.
                            bannerImages.clear();
                            for (int a = 0; a < mallData.AdList.size(); a++) {
                                bannerImages.add(mallData.AdList.get(a).getAdImage());
                            }
                            if (bannerImages != null && banner != null) {
                                banner.setImageLoader(new BannerImageLoader()).setImages(bannerImages).start();
                            }
                        }
                        // A new list is built on every load. A section enters only if its
                        // productList and Records are present and Records is non-empty; the checks
                        // below all follow this pattern in this order. Example: FruitsVegetables
                        // with 0 records and Merchandise with 3 gives a list that starts with
                        // Merchandise.
                        productSections = new ArrayList<>();
                        if (data.Data.FruitsVegetables != null) {

                            if (data.Data.FruitsVegetables.productList != null && data.Data.FruitsVegetables.productList.Records != null && data.Data.FruitsVegetables.productList.Records.size() > 0) {

                                productSections.add(data.Data.FruitsVegetables);
                            }
                        }


                        if (data.Data.Merchandise != null) {
                            if (data.Data.Merchandise.productList != null && data.Data.Merchandise.productList.Records != null && data.Data.Merchandise.productList.Records.size() > 0) {
                                productSections.add(data.Data.Merchandise);

                            }
                        }

                        if (data.Data.PetTrade != null) {
                            if (data.Data.PetTrade.productList != null && data.Data.PetTrade.productList.Records != null && data.Data.PetTrade.productList.Records.size() > 0) {

                                productSections.add(data.Data.PetTrade);
                            }
                        }

                        if (data.Data.PetProducts != null) {
                            if (data.Data.PetProducts.productList != null && data.Data.PetProducts.productList.Records != null && data.Data.PetProducts.productList.Records.size() > 0) {

                                productSections.add(data.Data.PetProducts);
                            }
                        }

                        if (data.Data.EduTools != null) {
                            if (data.Data.EduTools.productList != null && data.Data.EduTools.productList.Records != null && data.Data.EduTools.productList.Records.size() > 0) {

                                productSections.add(data.Data.EduTools);
                            }
                        }

                        if (data.Data.ComBook != null) {
                            if (data.Data.ComBook.productList != null && data.Data.ComBook.productList.Records != null && data.Data.ComBook.productList.Records.size() > 0) {

                                productSections.add(data.Data.ComBook);
                            }
                        }


                        if (data.Data.ComPharmacy != null) {
                            if (data.Data.ComPharmacy.productList != null && data.Data.ComPharmacy.productList.Records != null && data.Data.ComPharmacy.productList.Records.size() > 0) {

                                productSections.add(data.Data.ComPharmacy);
                            }
                        }


                        if (data.Data.RenEduTools != null) {
                            if (data.Data.RenEduTools.productList != null && data.Data.RenEduTools.productList.Records != null && data.Data.RenEduTools.productList.Records.size() > 0) {

                                productSections.add(data.Data.RenEduTools);
                            }
                        }


                        if (data.Data.RenBook != null) {
                            if (data.Data.RenBook.productList != null && data.Data.RenBook.productList.Records != null && data.Data.RenBook.productList.Records.size() > 0) {

                                productSections.add(data.Data.RenBook);
                            }
                        }


                        if (data.Data.MedInstruments != null) {
                            if (data.Data.MedInstruments.productList != null && data.Data.MedInstruments.productList.Records != null && data.Data.MedInstruments.productList.Records.size() > 0) {

                                productSections.add(data.Data.MedInstruments);
                            }
                        }


                        // A new layout manager and adapter are set on each load, replacing the
                        // previous ones rather than updating them.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        rvCommodityList.setLayoutManager(layoutManager);
                        CommunityMallAdapter communityMallAdapter = new CommunityMallAdapter(R.layout.commoditytable_itme, productSections, getActivity());

                        rvCommodityList.setAdapter(communityMallAdapter);

                    }


                }
            }

        } catch (NullPointerException e) {

            e.fillInStackTrace();
        }
    }

    /**
     * Scratch reference reused by both category builders; after a build it holds only the last
     * item created.
     */
    private SimuLationBean currentItem;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding after super nulls the bound view fields and removes the refresh listener; the
     * binding throws if it is unbound twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Fills one pager page with a category grid. Page 0 gets the eight entries of buildCategories,
     * page 1 gets the two of buildSecondaryCategories, and other indexes are left alone. Each
     * click position maps to the name and code at the same place in that builder's list, so
     * builder order and case order must stay in step.
     */
    @Override
    public void setupGrid(View contentView, int index) {
        switch (index) {
            case 0:
                GridView grid = (GridView) contentView.findViewById(R.id.gridViwe);
                SimulationAdapter gridViewAdapter = new SimulationAdapter(getActivity(), buildCategories());
                grid.setAdapter(gridViewAdapter);
                // Example: tapping the third cell calls openProductList with code 003; positions
                // past 7 fall to default and do nothing.
                grid.setOnItemClickListener((adapterView, view, i, l) -> {
                    switch (i) {
                        case 0:
                            openProductList("生鲜果蔬", "001");

                            break;
                        case 1:
                            openProductList("食品百货", "002");

                            break;
                        case 2:
                            openProductList("宠物交易", "003");

                            break;
                        case 3:
                            openProductList("宠物用品", "004");

                            break;
                        case 4:
                            openProductList("教育工具", "005");
                            break;
                        case 5:
                            openProductList("图书音像", "006");
                            break;
                        case 6:
                            openProductList("社区药房", "007");
                            break;
                        case 7:
                            openProductList("共享工具", "024");
                            break;
                        default:
                            break;
                    }
                });

                break;
            case 1:
                grid = (GridView) contentView.findViewById(R.id.gridViwe);
                gridViewAdapter = new SimulationAdapter(getActivity(), buildSecondaryCategories());
                grid.setAdapter(gridViewAdapter);
                // Page 1 codes are not sequential: position 0 sends 010 and position 1 sends 008.
                grid.setOnItemClickListener((adapterView, view, i, l) -> {
                    switch (i) {
                        case 0:
                            openProductList("共享图书", "010");
                            break;
                        case 1:
                            openProductList("医疗器械", "008");

                            break;
                        default:
                            break;


                    }
                });

                break;
            default:
                break;
        }

    }

    /**
     * Builds the eight page-0 entries in the order the click handler expects; currentItem is
     * reassigned for each entry, so every added item is a separate object.
     */
    private List<SimuLationBean> buildCategories() {
        List<SimuLationBean> categoryItemList = new ArrayList<>();
        currentItem = new SimuLationBean();
        currentItem.setDrawableIcon(R.drawable.sxgs_icon);
        currentItem.setName("生鲜果蔬");
        categoryItemList.add(currentItem);

        currentItem = new SimuLationBean();
        currentItem.setDrawableIcon(R.drawable.rybh_icon);
        currentItem.setName("食品百货");
        categoryItemList.add(currentItem);

        currentItem = new SimuLationBean();
        currentItem.setDrawableIcon(R.drawable.cwjy_icon);
        currentItem.setName("宠物交易");
        categoryItemList.add(currentItem);


        currentItem = new SimuLationBean();
        currentItem.setDrawableIcon(R.drawable.cwyp_icon);
        currentItem.setName("宠物用品");
        categoryItemList.add(currentItem);

        currentItem = new SimuLationBean();
        currentItem.setDrawableIcon(R.drawable.jygj_icon);
        currentItem.setName("教育工具");
        categoryItemList.add(currentItem);

        currentItem = new SimuLationBean();
        currentItem.setDrawableIcon(R.drawable.tsyx_icon);
        currentItem.setName("图书音像");
        categoryItemList.add(currentItem);

        currentItem = new SimuLationBean();
        currentItem.setDrawableIcon(R.drawable.essc_icon);
        currentItem.setName("社区药房");
        categoryItemList.add(currentItem);

        currentItem = new SimuLationBean();
        currentItem.setDrawableIcon(R.drawable.gxgj_icon);
        currentItem.setName("共享工具");
        categoryItemList.add(currentItem);
        return categoryItemList;
    }

    /**
     * Builds the two page-1 entries, in the order matched by cases 0 and 1 of the page-1 click
     * handler.
     */
    private List<SimuLationBean> buildSecondaryCategories() {
        List<SimuLationBean> categoryItemList = new ArrayList<>();
        currentItem = new SimuLationBean();
        currentItem.setDrawableIcon(R.drawable.gxts_icon);
        currentItem.setName("共享图书");
        categoryItemList.add(currentItem);

        currentItem = new SimuLationBean();
        currentItem.setDrawableIcon(R.drawable.ylqx_icon);
        currentItem.setName("医疗器械");
        categoryItemList.add(currentItem);

        return categoryItemList;
    }

    /**
     * Codes 010, 024 and 007 only show a toast on the cached activity. Any other code starts
     * ProductListActivity with the code, the display name and TypeCode "1" as extras. value must
     * not be null, since equals is called on it.
     */
    public void openProductList(String catelogName, String value) {
        if (value.equals("010") || value.equals("024") || value.equals("007")) {
            ToastUtils.showToast(activity, "正在开发中");
        } else {

            Intent intent = new Intent(getActivity(), ProductListActivity.class);
            intent.putExtra("productCode", value);
            intent.putExtra("productName", catelogName);
            intent.putExtra("TypeCode", "1");
            startActivity(intent);
        }

    }

    /**
     * The placeholder button has two roles chosen by isSw. After the no-network placeholder it
     * resends the initData request if connectivity is back and otherwise shows a toast. After the
     * no-store placeholder it opens PositioningActivity. Connectivity is read before the branch
     * even though only the retry path uses it.
     */
    @OnClick(R.id.bt_Refresh)
    public void onViewClicked(View view) {
        boolean n = ToastUtils.isNetworkAvailable(Objects.requireNonNull(getContext()));
        if (isSw) {
            if (n) {
                HashMap<String, String> hashMap = new HashMap<>(16);
                hashMap.put("GPSLat", (String) SpUtils.get(Objects.requireNonNull(getActivity()), "gpsLat", ""));
                hashMap.put("GPSLng", (String) SpUtils.get(Objects.requireNonNull(getActivity()), "gpsLng", ""));
                hashMap.put("AdModelId", "1");
                ((MallIndexApi) presenter).loadMallIndex(JsonUtils.toJson(hashMap), 1);

            } else {
                ToastUtils.showToast(getContext(), "请先检查您的网络连接");
            }
        } else {
            ToastUtils.startActivity(getContext(), PositioningActivity.class);
        }

    }

    /**
     * 回到页面时根据网络状态切换显示内容
     */
    @Override
    public void onResume() {
        super.onResume();


        // Connectivity is checked again on every return to the page. Coming back online shows the
        // content views again and, if the placeholder was showing, reloads the data.
        if (!ToastUtils.isNetworkAvailable(Objects.requireNonNull(getContext()))) {
            //没有网络
            llMall.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            soreButton.setVisibility(View.GONE);
            rvCommodityList.setVisibility(View.GONE);


            imageNoMall.setImageDrawable(getResources().getDrawable(R.drawable.common_def_no_internet));
            tvMall.setText("网络请求失败");
            tvDef.setText("请检查您的网络");
            // The label is reset here because showMallData may have switched it to the
            // address-change text for the no-store case.
            btRefresh.setText("刷新");
            isSw = true;
        } else {
            // Read before the placeholder is hidden on the next line; the reload happens only if
            // it was showing, so content already on screen is not requested again. This also
            // reloads after the no-store placeholder.
            boolean wasPlaceholder = llMall.getVisibility() == View.VISIBLE;
            llMall.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            soreButton.setVisibility(View.VISIBLE);
            rvCommodityList.setVisibility(View.VISIBLE);
            if (wasPlaceholder) {
                initData();
            }

        }
    }


}
