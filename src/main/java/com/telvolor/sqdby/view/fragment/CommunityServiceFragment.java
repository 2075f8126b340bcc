/*
 * Shows a community-services page made of an ad banner, a two-page grid of service shortcuts and a
 * list of service sections. A "no content" panel replaces these when the device is offline or the
 * index reports no stores. initPresenter creates a ServiceIndexApi, and initData sends the saved
 * GPS position to it as JSON. The result comes back through onResult into handleResult, which
 * fills the banner and the list. The networkError flag is shared by initView, onResume,
 * handleResult and the bt_Refresh click, and decides whether that button retries the request or
 * opens PositioningActivity. Grid taps go through openProductPage to one of two product
 * activities.
 */
package com.telvolor.sqdby.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.telvolor.sqdby.presenter.ServiceIndexApi;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.CommunityServiceBean;
import com.telvolor.sqdby.model.ServiceGredViewBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.BannerImageLoader;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.activity.PositioningActivity;
import com.telvolor.sqdby.view.activity.ProductHouseActivity;
import com.telvolor.sqdby.view.activity.ProductListActivity;
import com.telvolor.sqdby.view.adapater.ServiceGridAdapter;
import com.telvolor.sqdby.view.adapater.CommunityServiceAdapter2;
import com.youth.banner.Banner;

import fj.mtsortbutton.lib.SoreButton;
import fj.mtsortbutton.lib.control.ViewControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements ResultListener so the presenter can deliver index results, and ViewControl so
 * SoreButton can call setupGrid for each of its pages.
 */
public class CommunityServiceFragment extends BaseFragment implements ResultListener<CommunityServiceBean>, ViewControl {
    @BindView(R.id.bannerService)
    Banner bannerService;
    @BindView(R.id.soreServiceButton)
    SoreButton soreServiceButton;
    @BindView(R.id.rv_commodityserbice_list)
    RecyclerView rvCommodityserbiceList;
    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * imageNoMall, tvMall, tvDef and btRefresh sit inside llMall, which is shown in place of the
     * banner, grid and list.
     */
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
     * Banner image URLs, appended from AdList in handleResult; the list is created in initView.
     */
    protected ArrayList<String> adUrls;
    protected ArrayList<Integer> mViews;
    /**
     * Sections that have at least one record, cleared and refilled on each result and handed to
     * CommunityServiceAdapter2.
     */
    protected ArrayList<CommunityServiceBean.DataBean.ServiceInBean> serviceBeans=new ArrayList<>();
    /**
     * One Bundle shared by every launch in openProductPage; each putString overwrites the value
     * stored under that key before.
     */
    protected Bundle bundle=new Bundle();
    /**
     * Scratch holder for the item builders; it carries no state between calls.
     */
    private ServiceGredViewBean currentItem;
    /**
     * Decides what bt_Refresh does: true retries the index request, false opens
     * PositioningActivity. It starts false, is set true whenever the offline panel is shown, and
     * is set false by a zero-store result or when onResume reloads once the device is online.
     */
    private boolean networkError;

    @Override
    public void onResult(CommunityServiceBean data, int type) {
        // Every result goes to handleResult, which acts only on type 1.
        handleResult(data, type);
    }

    @Override
    protected void initView() {
        adUrls = new ArrayList<>();
        // Registers this fragment so that SoreButton calls setupGrid with each page's view and
        // position.
        soreServiceButton.setViewControl(this);
        // Two entries of the same page layout. setupGrid() fills each page's grid by receivePosition and
        // handles only positions 0 and 1.
        mViews = new ArrayList<>();
        mViews.add(R.layout.viewpager_sore);
        mViews.add(R.layout.viewpager_sore);
        soreServiceButton.setViews(mViews).init();
        // requireNonNull throws if the fragment has no context. When offline, this shows the panel
        // and sets networkError, so bt_Refresh retries the request instead of opening the address
        // screen.
        if (!ToastUtils.isNetworkAvailable(Objects.requireNonNull(getContext()))){
            llMall.setVisibility(View.VISIBLE);
            bannerService.setVisibility(View.GONE);
            soreServiceButton.setVisibility(View.GONE);
            rvCommodityserbiceList.setVisibility(View.GONE);
            imageNoMall.setImageDrawable(getResources().getDrawable(R.drawable.common_def_no_internet));
            tvMall.setText("网络请求失败");
            tvDef.setText("请检查您的网络");
            networkError=true;
        }else {
            llMall.setVisibility(View.GONE);
            bannerService.setVisibility(View.VISIBLE);
            soreServiceButton.setVisibility(View.VISIBLE);
            rvCommodityserbiceList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Location is read from SpUtils and defaults to empty strings if none was saved. AdModelId
        // is sent as is, and the trailing 1 is the type that handleResult later checks.
        Map<String,Object> map=new HashMap<>(16);
        map.put("GPSLat", SpUtils.get(Objects.requireNonNull(getContext()),"gpsLat",""));
        map.put("GPSLng",SpUtils.get(getContext(),"gpsLng",""));
        map.put("AdModelId",2);
        ((ServiceIndexApi)presenter).loadServiceIndex(JsonUtils.toJson(map),1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_srevice;
    }

    @Override
    protected void initPresenter() {
        // Stored in BaseFragment's presenter field and cast back to ServiceIndexApi in initData
        // and onViewClicked.
        presenter=new ServiceIndexApi();
    }

    /**
     * Acts only on type 1 with non-null Data. A ResultTotalCount of 0 shows the zero-store panel,
     * and any other count fills the banner and section list. The content views are not made
     * visible here; initView and onResume handle that.
     */
    public void handleResult(CommunityServiceBean bean, int type) {
        // A NullPointerException from any field chain below ends the update at that point and is
        // caught. Views already changed before it keep their new state.
        try {
            if (type==1){
            if (bean.Data!=null){
                int totleNum=bean.Data.ResultTotalCount;
                if (totleNum==0){
                    // Clearing the flag makes bt_Refresh, now relabelled, open PositioningActivity
                    // instead of retrying.
                    networkError=false;
                    imageNoMall.setImageDrawable(getResources().getDrawable(R.drawable.common_def_no_internet));
                    tvMall.setText("当前配送地址附近无实体店");
                    tvDef.setText("请更改配送地址或去看看社区商品国内精品的商品吧");
                    btRefresh.setText("修改配送地址");
                    llMall.setVisibility(View.VISIBLE);
                    bannerService.setVisibility(View.GONE);
                    soreServiceButton.setVisibility(View.GONE);
                    rvCommodityserbiceList.setVisibility(View.GONE);
                }else {
                    // Appends one URL per ad, so 3 ads add 3 URLs to whatever adUrls already
                    // holds.
                    for (int i = 0; i <bean.Data.AdList.size() ; i++) {
                        adUrls.add(bean.Data.AdList.get(i).AdImage);
                    }
                    // The banner is started only when there is at least one URL and the banner
                    // view is still bound.
                    if (adUrls.size()!=0&&bannerService!=null){
                        bannerService.setImageLoader(new BannerImageLoader()).setImages(adUrls).start();
                    }

                    // Cleared first so a repeated result does not list a section twice.
                    serviceBeans.clear();
                    // Each section is added only if it exists and its record list is non-empty.
                    // The order of these checks is the list order: if only Laundry and PetFoster
                    // have records, the list shows those two, Laundry first.
                    if (bean.Data.SisterInLaw!=null&&bean.Data.SisterInLaw.ServiceList.Records!=null&&bean.Data.SisterInLaw.ServiceList.Records.size()>0){
                        serviceBeans.add(bean.Data.SisterInLaw);
                    }
                    if (bean.Data.HouseCleaning!=null&&bean.Data.HouseCleaning.ServiceList.Records!=null&&bean.Data.HouseCleaning.ServiceList.Records.size()>0){
                        serviceBeans.add(bean.Data.HouseCleaning);
                    }
                    if (bean.Data.Laundry!=null&&bean.Data.Laundry.ServiceList.Records!=null&&bean.Data.Laundry.ServiceList.Records.size()>0){
                        serviceBeans.add(bean.Data.Laundry);
                    }
                    if (bean.Data.OnSiteRepair!=null&&bean.Data.OnSiteRepair.ServiceList.Records!=null&&bean.Data.OnSiteRepair.ServiceList.Records.size()>0){
                        serviceBeans.add(bean.Data.OnSiteRepair);
                    }
                    if (bean.Data.OnSiteInstall!=null&&bean.Data.OnSiteInstall.ServiceList.Records!=null&&bean.Data.OnSiteInstall.ServiceList.Records.size()>0){
                        serviceBeans.add(bean.Data.OnSiteInstall);
                    }
                    if (bean.Data.ConvenientStorage!=null&&bean.Data.ConvenientStorage.ServiceList.Records!=null&&bean.Data.ConvenientStorage.ServiceList.Records.size()>0){
                        serviceBeans.add(bean.Data.ConvenientStorage);
                    }
                    // The two housing sections keep their records under Houses rather than
                    // ServiceList.
                    if (bean.Data.RenHouse!=null&&bean.Data.RenHouse.Houses.Records!=null&&bean.Data.RenHouse.Houses.Records.size()>0){
                        serviceBeans.add(bean.Data.RenHouse);
                    }
                    if (bean.Data.SecondHandHouse!=null&&bean.Data.SecondHandHouse.Houses.Records!=null&&bean.Data.SecondHandHouse.Houses.Records.size()>0){
                        serviceBeans.add(bean.Data.SecondHandHouse);
                    }
                    if (bean.Data.PetFoster!=null&&bean.Data.PetFoster.ServiceList.Records!=null&&bean.Data.PetFoster.ServiceList.Records.size()>0){
                        serviceBeans.add(bean.Data.PetFoster);
                    }
                    if (bean.Data.PetBeauty!=null&&bean.Data.PetBeauty.ServiceList.Records!=null&&bean.Data.PetBeauty.ServiceList.Records.size()>0){
                        serviceBeans.add(bean.Data.PetBeauty);
                    }
                    if (bean.Data.PetTreatment!=null&&bean.Data.PetTreatment.ServiceList.Records!=null&&bean.Data.PetTreatment.ServiceList.Records.size()>0){
                        serviceBeans.add(bean.Data.PetTreatment);
                    }
                    if (bean.Data.FamFoster!=null&&bean.Data.FamFoster.ServiceList.Records!=null&&bean.Data.FamFoster.ServiceList.Records.size()>0){
                        serviceBeans.add(bean.Data.FamFoster);
                    }
                    // A fresh layout manager and adapter are set on every result and replace the
                    // previous ones.
                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
                    rvCommodityserbiceList.setLayoutManager(linearLayoutManager);
                    CommunityServiceAdapter2 adapter=new CommunityServiceAdapter2(R.layout.commoditytable_itme,serviceBeans,getActivity());
                    rvCommodityserbiceList.setAdapter(adapter);
                }
            }
        }
        }catch (NullPointerException e){
            e.fillInStackTrace();
        }

    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the bound fields to the view built by BaseFragment and keeps the Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every @BindView field is null, so view code must not run once the view
        // is destroyed.
        unbinder.unbind();
    }

    // Fills the grid of each sort button page and opens the chosen service
    @Override
    public void setupGrid(View view, int receivePosition) {
        // Position 0 gets the housing and home-service grid and position 1 the pet grid. Any other
        // position gets no adapter.
        switch (receivePosition){
            case 0:
                GridView gridViwe1 = (GridView) view.findViewById(R.id.gridViwe);
                gridViwe1.setAdapter(new ServiceGridAdapter(getActivity(), getHouseServiceItems()));
                // Positions follow the order of getHouseServiceItems. For example, tapping
                // position 6 sends code "1" to openProductPage, which opens ProductHouseActivity,
                // while position 3 sends "014" to ProductListActivity.
                gridViwe1.setOnItemClickListener((parent, view1, position, id) -> {
                    switch (position){
                        case 0:
                            openProductPage("保姆月嫂","011");
                            break;
                        case 1:
                            openProductPage("家庭保洁","012");
                            break;
                        case 2:
                            openProductPage("衣物洗护","013");
                            break;
                        case 3:
                            openProductPage("上门维修","014");
                            break;
                        case 4:
                            openProductPage("上门安装","015");
                            break;
                        case 5:
                            openProductPage("美容美发","016");
                            break;
                        case 6:
                            openProductPage("房屋出租","1");
                            break;
                        case 7:
                            openProductPage("二手房","2");
                            break;
                            default:break;
                    }
                });
                break;
            case 1:
                GridView gridViwe2 = (GridView) view.findViewById(R.id.gridViwe);
                gridViwe2.setAdapter(new ServiceGridAdapter(getActivity(), getPetServiceItems()));
                // Positions follow getPetServiceItems. All four codes, "017" to "020", lead to
                // ProductListActivity.
                gridViwe2.setOnItemClickListener((parent, view1, position, id) -> {
                    switch (position){
                        case 0:
                            openProductPage("宠物寄养","017");
                            break;
                        case 1:
                            openProductPage("宠物美容","018");
                            break;
                        case 2:
                            openProductPage("宠物医疗","019");
                            break;
                        case 3:
                            openProductPage("家庭寄养","020");
                            break;
                        default:
                            break;
                    }
                });
                break;
                default:break;
        }

    }

    /**
     * Grid items for page 0, in the order the switch in setupGrid() expects. currentItem is only a
     * temporary here; each entry is a new instance.
     */
    private List<ServiceGredViewBean> getHouseServiceItems() {
        List<ServiceGredViewBean> items = new ArrayList<>();
        currentItem = new ServiceGredViewBean();
        currentItem.setDrawableIcon(R.drawable.bmys_icon);
        currentItem.setName("保姆月嫂");
        items.add(currentItem);

        currentItem = new ServiceGredViewBean();
        currentItem.setDrawableIcon(R.drawable.jtbj_icon);
        currentItem.setName("家庭保洁");
        items.add(currentItem);

        currentItem = new ServiceGredViewBean();
        currentItem.setDrawableIcon(R.drawable.ywxh_icon);
        currentItem.setName("衣物洗护");
        items.add(currentItem);

        currentItem = new ServiceGredViewBean();
        currentItem.setDrawableIcon(R.drawable.smwx_icon);
        currentItem.setName("上门维修");
        items.add(currentItem);

        currentItem = new ServiceGredViewBean();
        currentItem.setDrawableIcon(R.drawable.smaz_icon);
        currentItem.setName("上门安装");
        items.add(currentItem);

        currentItem = new ServiceGredViewBean();
        currentItem.setDrawableIcon(R.drawable.mrmf_icon);
        currentItem.setName("美容美发");
        items.add(currentItem);

        currentItem = new ServiceGredViewBean();
        currentItem.setDrawableIcon(R.drawable.fwcz_icon);
        currentItem.setName("房屋出租");
        items.add(currentItem);

        currentItem = new ServiceGredViewBean();
        currentItem.setDrawableIcon(R.drawable.esf_icon);
        currentItem.setName("二手房");
        items.add(currentItem);

        return items;
    }
    /**
     * Grid items for page 1, in the order the switch in setupGrid() expects.
     */
    private List<ServiceGredViewBean> getPetServiceItems() {
        List<ServiceGredViewBean> items = new ArrayList<>();
        currentItem = new ServiceGredViewBean();
        currentItem.setDrawableIcon(R.drawable.cwjy_icon);
        currentItem.setName("宠物寄养");
        items.add(currentItem);

        currentItem = new ServiceGredViewBean();
        currentItem.setDrawableIcon(R.drawable.cwyp_icon);
        currentItem.setName("宠物美容");
        items.add(currentItem);

        currentItem = new ServiceGredViewBean();
        currentItem.setDrawableIcon(R.drawable.cwyl_icon);
        currentItem.setName("宠物医疗");
        items.add(currentItem);

        currentItem = new ServiceGredViewBean();
        currentItem.setDrawableIcon(R.drawable.jtjy_icon);
        currentItem.setName("家庭寄养");
        items.add(currentItem);

        return items;
    }
    /**
     * Codes "1" and "2" open ProductHouseActivity with the code and name. Every other code opens
     * ProductListActivity and also adds TypeCode "2". A null productCode would throw at equals.
     */
    public void openProductPage(String productName,String productCode){
        if (productCode.equals("1") || productCode.equals("2")){
            bundle.putString("productCode", productCode);
            bundle.putString("productName", productName);
            Intent intent;
            intent = new Intent(getActivity(), ProductHouseActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }else {
            bundle.putString("productCode",productCode);
            bundle.putString("productName",productName);
            bundle.putString("TypeCode", "2");
            Intent intent;
            intent = new Intent(getActivity(), ProductListActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @OnClick(R.id.bt_Refresh)
    public void onViewClicked() {
        // Network state is read once, before the branch, and is used only on the retry path.
        boolean per=ToastUtils.isNetworkAvailable(Objects.requireNonNull(getContext()));
        // When networkError is true, the button sends the same request as initData if online, or
        // shows a toast otherwise. When it is false (set by a zero-store result or a reload), the
        // button opens the address screen.
        if (networkError){
            if (per){
                Map<String,Object> map=new HashMap<>(16);
                map.put("GPSLat", SpUtils.get(Objects.requireNonNull(getContext()),"gpsLat",""));
                map.put("GPSLng",SpUtils.get(getContext(),"gpsLng",""));
                map.put("AdModelId",2);
                ((ServiceIndexApi)presenter).loadServiceIndex(JsonUtils.toJson(map),1);
            }else {
                ToastUtils.showToast(getContext(),"请先检查您的网络连接");
            }
        }else {
            ToastUtils.startActivity(getContext(),PositioningActivity.class);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. When online it shows the content views again and, if the panel
        // was showing (offline or zero-store), reloads the index.
        if (!ToastUtils.isNetworkAvailable(Objects.requireNonNull(getContext()))){
            llMall.setVisibility(View.VISIBLE);
            bannerService.setVisibility(View.GONE);
            soreServiceButton.setVisibility(View.GONE);
            rvCommodityserbiceList.setVisibility(View.GONE);
            imageNoMall.setImageDrawable(getResources().getDrawable(R.drawable.common_def_no_internet));
            tvMall.setText("网络请求失败");
            tvDef.setText("请检查您的网络");
            // Restores the retry label, since a zero-store result may have changed the button
            // text.
            btRefresh.setText("刷新");
            networkError=true;
        }else {
            // Visibility is read before llMall is hidden; otherwise the check below would always
            // be false.
            boolean wasPlaceholder = llMall.getVisibility() == View.VISIBLE;
            llMall.setVisibility(View.GONE);
            bannerService.setVisibility(View.VISIBLE);
            soreServiceButton.setVisibility(View.VISIBLE);
            rvCommodityserbiceList.setVisibility(View.VISIBLE);
            if (wasPlaceholder){
                networkError=false;
                // The reload's result arrives through onResult and handleResult like the first
                // load.
                initData();
            }
        }
    }
}
