/*
 * Shows the nationwide boutique tab: an ad banner, a one-page icon grid that opens product lists
 * by category, and a vertical list of product groups built from a server response. initView
 * registers this fragment as the SoreButton page callback before building the pager, then shows
 * either the content views or the llMall message panel depending on network state. initData sends
 * the stored GPS coordinates through BoutiqueApi under request code 1, and the answer reaches
 * showBoutiques via onResult. The networkFailed flag decides whether the panel's bt_Refresh button
 * retries the request or opens PositioningActivity. onResume repeats the network check and reloads
 * whenever the panel was left visible.
 */
package com.telvolor.sqdby.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.telvolor.sqdby.presenter.BoutiqueApi;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.DBSimuLationBean;
import com.telvolor.sqdby.model.DomesticBoutiqueBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.BannerImageLoader;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.activity.PositioningActivity;
import com.telvolor.sqdby.view.activity.ProductListActivity;
import com.telvolor.sqdby.view.adapater.DomesticBoutiqueAdapter;
import com.telvolor.sqdby.view.adapater.SimulationItemAdapter;
import com.youth.banner.Banner;

import fj.mtsortbutton.lib.SoreButton;
import fj.mtsortbutton.lib.control.ViewControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 全国精品
 */
public class DomesticBoutiqueFragment extends BaseFragment implements ResultListener<DomesticBoutiqueBean>, ViewControl {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.soreButtonBoutique)
    SoreButton soreButtonBoutique;
    @BindView(R.id.rv_commodityBoutique_list)
    RecyclerView rvCommodityBoutiqueList;
    @BindView(R.id.image_no_mall)
    ImageView imageNoMall;
    @BindView(R.id.tv_mall)
    TextView tvMall;
    @BindView(R.id.tv_def)
    TextView tvDef;
    @BindView(R.id.bt_Refresh)
    Button btRefresh;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    /**
     * True while the panel shows the network-failure text; showBoutiques clears it on a
     * zero-result response and onResume clears it before a reload. onViewClicked reads it to
     * choose between retrying and opening the address picker.
     */
    private boolean networkFailed;
    /**
     * Reused by every openProductList call; each call overwrites the same three keys, so nothing
     * from an earlier click survives.
     */
    protected Bundle bundle = new Bundle();
    /**
     * Each successful non-empty response appends its ad images here without clearing first; only
     * onDestroyView empties it.
     */
    protected ArrayList<Object> bannerImages;
    /**
     * Rebuilt from scratch on each non-empty response and handed to a new adapter.
     */
    protected ArrayList<DomesticBoutiqueBean.DataBean.BoutiqueBean> productGroups;
    protected DomesticBoutiqueAdapter boutiqueAdapter;
    /**
     * Page layout ids given to SoreButton; the list's index is the page index that setupGrid
     * receives.
     */
    protected ArrayList<Integer> adIds;
    Unbinder unbinder;

    /**
     * 网络请求成功时回调
     */
    @Override
    public void onResult(DomesticBoutiqueBean object, int requestCode) {
        // Forwards the response and its request code unchanged; all filtering happens in
        // showBoutiques.
        showBoutiques(object, requestCode);
    }

    @Override
    protected void initView() {
        bannerImages = new ArrayList<>();
        // This fragment is registered as the ViewControl callback before the pages are requested below, so
        // setupGrid(View, int) can fill them.
        soreButtonBoutique.setViewControl(this);
        adIds = new ArrayList<>();
        // Only one page layout is supplied, which matches setupGrid(), since setupGrid() fills only page index 0.
        adIds.add(R.layout.viewpager_sore);
        soreButtonBoutique.setViews(adIds).init();
        // With no connection the content views are hidden and the panel shows the no-internet
        // image and text; setting networkFailed makes the panel's button retry instead of opening
        // the address picker.
        if (!ToastUtils.isNetworkAvailable(Objects.requireNonNull(getContext()))) {
            llMall.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            soreButtonBoutique.setVisibility(View.GONE);
            rvCommodityBoutiqueList.setVisibility(View.GONE);
            imageNoMall.setImageDrawable(getResources().getDrawable(R.drawable.common_def_no_internet));
            tvMall.setText("网络请求失败");
            tvDef.setText("请检查您的网络");
            networkFailed = true;
        } else {
            llMall.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            soreButtonBoutique.setVisibility(View.VISIBLE);
            rvCommodityBoutiqueList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the request body: each coordinate is whatever SpUtils holds for its key, with "" as
     * the default, and AdModelId is fixed at 3. Request code 1 is the only code showBoutiques acts
     * on.
     */
    @Override
    protected void initData() {
        HashMap<String, Object> hashMap = new HashMap<>(16);
        hashMap.put("GPSLat", SpUtils.get(Objects.requireNonNull(getContext()), "gpsLat", ""));
        hashMap.put("GPSLng", SpUtils.get(getContext(), "gpsLng", ""));
        hashMap.put("AdModelId", 3);
        ((BoutiqueApi) presenter).loadBoutiqueProducts(JsonUtils.toJson(hashMap), 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_domestic_boutique;
    }

    /**
     * The base field is assigned a BoutiqueApi, which is why initData and onViewClicked can cast
     * presenter back to it.
     */
    @Override
    protected void initPresenter() {
        presenter = new BoutiqueApi();
    }

    /**
     * Acts only on request code 1 with Result "1"; any other code or result leaves the screen as
     * it is. A ResultTotalCount of 0 switches to the no-shop panel with networkFailed false, so
     * its button opens PositioningActivity. Otherwise the banner and the group list are filled. A
     * NullPointerException, for example from a null bean, Data or AdList, stops the update at that
     * point and is caught, so any views already changed keep their new state.
     */
    public void showBoutiques(DomesticBoutiqueBean boutiqueBean, int requestCode) {
        try {
            if ((requestCode == 1) && (boutiqueBean.Result.equals("1"))) {
                int resultTotalCount = boutiqueBean.Data.ResultTotalCount;
                if (resultTotalCount == 0) {
                    networkFailed = false;
                    imageNoMall.setImageDrawable(getResources().getDrawable(R.drawable.common_def_no_internet));
                    tvMall.setText("当前配送地址附近无实体店");
                    tvDef.setText("请更改配送地址或去看看服务和国内精品的商品吧");
                    btRefresh.setText("修改配送地址");
                    llMall.setVisibility(View.VISIBLE);
                    banner.setVisibility(View.GONE);
                    soreButtonBoutique.setVisibility(View.GONE);
                    rvCommodityBoutiqueList.setVisibility(View.GONE);
                } else {
                    //设置广告轮播
                    for (int i = 0; i < boutiqueBean.Data.AdList.size(); i++) {
                        bannerImages.add(boutiqueBean.Data.AdList.get(i).AdImage);
                    }
                    // The banner gets the whole accumulated list, so ads appended by an earlier
                    // response are shown again along with the new ones.
                    if ((bannerImages != null) && (banner != null))
                        banner.setImageLoader(new BannerImageLoader()).setImages(bannerImages).start();

                    // Groups are added in a fixed order: pet trade, pet supplies, second-hand,
                    // medical, education, books. A group is kept only when it, its productList and
                    // its Records are non-null and it has at least one record, so an empty or
                    // incomplete group gets no section.
                    productGroups = new ArrayList<>();
                    //宠物交易
                    if ((boutiqueBean.Data.PetTrade != null) && (boutiqueBean.Data.PetTrade.productList != null) && (boutiqueBean.Data.PetTrade.productList.Records != null) && (boutiqueBean.Data.PetTrade.productList.Records.size() > 0)) {
                        productGroups.add(boutiqueBean.Data.PetTrade);
                    }
                    //宠物用品
                    if ((boutiqueBean.Data.PetProducts != null) && (boutiqueBean.Data.PetProducts.productList != null) && (boutiqueBean.Data.PetProducts.productList.Records != null) && (boutiqueBean.Data.PetProducts.productList.Records.size() > 0)) {
                        productGroups.add(boutiqueBean.Data.PetProducts);
                    }
                    //二手市场
                    if ((boutiqueBean.Data.SecondHandGoods != null) && (boutiqueBean.Data.SecondHandGoods.productList != null) && (boutiqueBean.Data.SecondHandGoods.productList.Records != null) && (boutiqueBean.Data.SecondHandGoods.productList.Records.size() > 0)) {
                        productGroups.add(boutiqueBean.Data.SecondHandGoods);
                    }
                    //医疗器械
                    if ((boutiqueBean.Data.MedInstruments != null) && (boutiqueBean.Data.MedInstruments.productList != null) && (boutiqueBean.Data.MedInstruments.productList.Records != null) && (boutiqueBean.Data.MedInstruments.productList.Records.size() > 0)) {
                        productGroups.add(boutiqueBean.Data.MedInstruments);
                    }
                    //教育工具
                    if ((boutiqueBean.Data.EduTools != null) && (boutiqueBean.Data.EduTools.productList != null) && (boutiqueBean.Data.EduTools.productList.Records != null) && (boutiqueBean.Data.EduTools.productList.Records.size() > 0)) {
                        productGroups.add(boutiqueBean.Data.EduTools);
                    }
                    //图书音像
                    if ((boutiqueBean.Data.ComBook != null) && (boutiqueBean.Data.ComBook.productList != null) && (boutiqueBean.Data.ComBook.productList.Records != null) && (boutiqueBean.Data.ComBook.productList.Records.size() > 0)) {
                        productGroups.add(boutiqueBean.Data.ComBook);
                    }
                    // A new layout manager and adapter are set on every successful load, replacing
                    // whatever list was shown before.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    rvCommodityBoutiqueList.setLayoutManager(linearLayoutManager);
                    // The adapter receives productGroups directly. For example, if only
                    // PetProducts and ComBook have records, the list shows two sections, pet
                    // supplies first.
                    boutiqueAdapter = new DomesticBoutiqueAdapter(R.layout.commoditytable_itme, productGroups, getActivity());
                    rvCommodityBoutiqueList.setAdapter(boutiqueAdapter);
                }
            }
        } catch (NullPointerException exception) {
            exception.fillInStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Clears the collected ad images and drops the bound view references. bannerImages is created
     * in initView, so this relies on initView having run.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bannerImages.clear();
        unbinder.unbind();
    }

    /**
     * Holds only the last entry built by createIconItems; each entry is a fresh object, so the
     * list items stay distinct.
     */
    protected DBSimuLationBean simuLationBean;

    /**
     * ViewControl callback registered in initView, receiving a page's root view and its index;
     * only index 0 has a grid to fill. Grid positions 0 to 5 follow createIconItems' order and
     * each opens its category with a fixed product code; any other position does nothing.
     */
    @Override
    public void setupGrid(View viewById, int viewPager) {
        if (viewPager == 0) {
            GridView gridView = viewById.findViewById(R.id.gridViwe);
            gridView.setAdapter(new SimulationItemAdapter(getActivity(), createIconItems()));
            gridView.setOnItemClickListener((adapterView, view, i, l) -> {
                switch (i) {
                    case 0:
                        openProductList("宠物交易", "003");
                        break;
                    case 1:
                        openProductList("宠物用品", "004");
                        break;
                    case 2:
                        openProductList("二手市场", "009");
                        break;
                    case 3:
                        openProductList("医疗器械", "008");
                        break;
                    case 4:
                        openProductList("教育工具", "005");
                        break;
                    case 5:
                        openProductList("图书音像", "006");
                        break;
                }
            });
        }
    }

    /**
     * The order of the entries here defines the grid positions that the click switch in setupGrid() relies
     * on.
     */
    private List<DBSimuLationBean> createIconItems() {
        List<DBSimuLationBean> list = new ArrayList<>();
        simuLationBean = new DBSimuLationBean();
        simuLationBean.setDrawableIcon(R.drawable.cwjy_icon);
        simuLationBean.setName("宠物交易");
        list.add(simuLationBean);

        simuLationBean = new DBSimuLationBean();
        simuLationBean.setDrawableIcon(R.drawable.cwyp_icon);
        simuLationBean.setName("宠物用品");
        list.add(simuLationBean);

        simuLationBean = new DBSimuLationBean();
        simuLationBean.setDrawableIcon(R.drawable.essc_icon);
        simuLationBean.setName("二手市场");
        list.add(simuLationBean);

        simuLationBean = new DBSimuLationBean();
        simuLationBean.setDrawableIcon(R.drawable.ylqx_icon);
        simuLationBean.setName("医疗器械");
        list.add(simuLationBean);

        simuLationBean = new DBSimuLationBean();
        simuLationBean.setDrawableIcon(R.drawable.jygj_icon);
        simuLationBean.setName("教育工具");
        list.add(simuLationBean);

        simuLationBean = new DBSimuLationBean();
        simuLationBean.setDrawableIcon(R.drawable.tsyx_icon);
        simuLationBean.setName("图书音像");
        list.add(simuLationBean);
        return list;
    }

    /**
     * Starts ProductListActivity with the category name and code. TypeCode is always "3" from this
     * fragment.
     */
    public void openProductList(String productName, String productCode) {
        bundle.putString("productCode", productCode);
        bundle.putString("productName", productName);
        bundle.putString("TypeCode", "3");
        Intent intent = new Intent(getActivity(), ProductListActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * If networkFailed is set, the button resends the same request as initData when the network is
     * back, and otherwise shows a toast. If it is not set, the panel is the zero-result one, and
     * the button opens PositioningActivity so the user can change the delivery address.
     */
    @OnClick(R.id.bt_Refresh)
    public void onViewClicked() {
        boolean netWork = ToastUtils.isNetworkAvailable(Objects.requireNonNull(getContext()));
        if (networkFailed) {
            if (netWork) {
                HashMap<String, Object> hashMap = new HashMap<>(16);
                hashMap.put("GPSLat", SpUtils.get(Objects.requireNonNull(getContext()), "gpsLat", ""));
                hashMap.put("GPSLng", SpUtils.get(getContext(), "gpsLng", ""));
                hashMap.put("AdModelId", 3);
                ((BoutiqueApi) presenter).loadBoutiqueProducts(JsonUtils.toJson(hashMap), 1);
            } else {
                ToastUtils.showToast(getContext(), "请先检查您的网络连接");
            }
        } else {
            ToastUtils.startActivity(getContext(), PositioningActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This repeats the check from initView on every resume, so a connection change while away
        // shows or hides the no-network panel. If the panel was showing, after a network failure
        // or a zero result, it requests the data again.
        if (!ToastUtils.isNetworkAvailable(Objects.requireNonNull(getContext()))) {
            llMall.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            soreButtonBoutique.setVisibility(View.GONE);
            rvCommodityBoutiqueList.setVisibility(View.GONE);
            imageNoMall.setImageDrawable(getResources().getDrawable(R.drawable.common_def_no_internet));
            tvMall.setText("网络请求失败");
            tvDef.setText("请检查您的网络");
            btRefresh.setText("刷新");
            networkFailed = true;
        } else if (llMall.getVisibility() == View.VISIBLE) {
            networkFailed = false;
            initData();
            llMall.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            soreButtonBoutique.setVisibility(View.VISIBLE);
            rvCommodityBoutiqueList.setVisibility(View.VISIBLE);
        }
    }
}
