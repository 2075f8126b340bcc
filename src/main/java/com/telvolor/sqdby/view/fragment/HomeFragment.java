/*
 * Home screen: a sliding tab strip over a ViewPager with three child fragments, a location label
 * taken from stored preferences, and buttons for search and location. initData asks
 * ShopAddressPresenter for the nearest shop under request code 1. handleCommodityResult then
 * either sends updateDefaultAddress with that shop's address and coordinates under code 2, or,
 * when Result is "2" and no address name is shown, opens a LocationDialog that touches outside
 * cannot dismiss.
 */
package com.telvolor.sqdby.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.ShopAddressPresenter;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.CommonodityBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.LocationDialog;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.TabLayoutUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.activity.PositioningActivity;
import com.telvolor.sqdby.view.activity.SearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * 功能：首页
 */
public class HomeFragment extends BaseFragment implements ResultListener<CommonodityBean> {

    @BindView(R.id.textLocation)
    TextView textLocation;
    @BindView(R.id.posiTioning)
    LinearLayout posiTioning;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.homeTablayout)
    SlidingTabLayout homeTablayout;
    @BindView(R.id.home_vp)
    ViewPager homeVp;
    Unbinder unbinder;

    /**
     * 网络请求成功时回调
     */
    @Override
    public void onResult(CommonodityBean object, int requestCode) {
        // Forwards the response unchanged to handleCommodityResult.
        handleCommodityResult(object, requestCode);
    }

    /*
     * 初始化视图
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        //fragment 集
        CommunityMallFragment communityMallFragment = new CommunityMallFragment();
        CommunityServiceFragment communityServiceFragment = new CommunityServiceFragment();
        DomesticBoutiqueFragment domesticBoutiqueFragment = new DomesticBoutiqueFragment();
        //选项卡标题
        String[] titles = {"社区商城", "社区服务", "全国精品"};
        //添加fragment
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(communityMallFragment);
        fragments.add(communityServiceFragment);
        fragments.add(domesticBoutiqueFragment);
        // Titles and fragments are paired by index, so both must keep the same order: mall,
        // service, boutique.
        TabLayoutUtils.setupTabs(homeTablayout, homeVp, getChildFragmentManager(), fragments, titles);
    }

    /**
     * 请求数据
     */
    @Override
    protected void initData() {
        HashMap<String, Object> hashMap = new HashMap<>(16);
        // Each coordinate is sent as the string stored; an empty string is sent when none was
        // saved.
        hashMap.put("GPSLat", SpUtils.get(Objects.requireNonNull(getContext()), "gpsLat", "")+"");
        hashMap.put("GPSLng", SpUtils.get(getContext(), "gpsLng", "")+"");
        // Only page 1 holding a single entry is requested: handleCommodityResult uses the nearest
        // shop alone.
        hashMap.put("PageNo", "1");
        hashMap.put("PageSize", "1");
        ((ShopAddressPresenter) presenter).shopList(JsonUtils.toJson(hashMap), 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initPresenter() {
        // ShopAddressPresenter is stored in the base field; initData, onViewClicked and
        // handleCommodityResult cast it back to this type.
        presenter = new ShopAddressPresenter();
    }

    /**
     * Only code 1 is handled, so any other code, including the 2 used for updateDefaultAddress,
     * does nothing here. With Result "1", the first shop's address id and coordinates become the
     * new default, and coordinates are sent as strings. An empty Data list makes get(0) throw; the
     * catch logs the exception and skips the update.
     */
    public void handleCommodityResult(CommonodityBean commodityBean, int requestCode) {
        if (requestCode == 1) {
            try {
                if ("1".equals(commodityBean.getResult())) {
                    HashMap<String, Object> hashMap = new HashMap<>(16);
                    hashMap.put("UserId", SpUtils.get(getActivity(), "UserID", 0));
                    hashMap.put("UserAddressId", commodityBean.getData().get(0).getUserAddressId());
                    hashMap.put("GPSLat", commodityBean.getData().get(0).getLat()+"");
                    hashMap.put("GPSLng", commodityBean.getData().get(0).getLng()+"");
                    ((ShopAddressPresenter) presenter).updateDefaultAddress(JsonUtils.toJson(hashMap), 2);
                } else if ("2".equals(commodityBean.getResult())) {
                    // The dialog opens only while the label is empty, meaning no addressname was
                    // stored when the view was created.
                    if ("".equals(textLocation.getText().toString())) {
                        LocationDialog locationDialog = new LocationDialog(Objects.requireNonNull(getActivity()));
                        getChildFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        // Touches outside the dialog do not close it, so the user has to act
                        // within the dialog.
                        locationDialog.setCanceledOnTouchOutside(false);
                        locationDialog.show();
                    }
                }
            } catch (Exception e) {
                Log.e("HomeFragment", "handleCommodityResult failed", e);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The label is filled once, when the view is created, from the stored addressname, with ""
        // if none is stored.
        textLocation.setText(SpUtils.get(Objects.requireNonNull(getContext()), "addressname", "").toString());
        return view;
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.common_ic_search, R.id.message, R.id.posiTioning})
    public void onViewClicked(View view) {
        // Each id opens its screen. The bt_Refresh branch resends the same shop request as
        // initData when the network is available, and otherwise shows a network error.
        switch (view.getId()) {
            case R.id.common_ic_search:
                ToastUtils.startActivity(getActivity(), SearchActivity.class);        //搜索界面
                break;
            case R.id.message:

                break;
            case R.id.posiTioning:
                ToastUtils.startActivity(getContext(), PositioningActivity.class);
                break;
            case R.id.bt_Refresh:
                boolean netWork = ToastUtils.isNetworkAvailable(Objects.requireNonNull(getContext()));
                if (netWork) {
                    HashMap<String, Object> hashMap = new HashMap<>(16);
                    hashMap.put("GPSLat", SpUtils.get(Objects.requireNonNull(getContext()), "gpsLat", "")+"");
                    hashMap.put("GPSLng", SpUtils.get(getContext(), "gpsLng", "")+"");
                    hashMap.put("PageNo", "1");
                    hashMap.put("PageSize", "1");
                    ((ShopAddressPresenter) presenter).shopList(JsonUtils.toJson(hashMap), 1);
                } else {
                    ToastUtils.showNetworkError(getActivity());
                }
                break;
        }
    }

    /**
     * Releases the bound views after the base class has destroyed its view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
