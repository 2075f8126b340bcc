package com.telvolor.sqdby.view.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.AddressDefaultPresenter;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.LocationBean;
import com.telvolor.sqdby.model.PositioningBean;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.LocationAddressAdapter;
import com.telvolor.sqdby.view.adapater.AddressAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Delivery-address picker. It shows the user's saved shipping addresses (presenter request type 1)
 * and residential POIs within 10 km of the device's one-shot location fix.
 */
public class PositioningActivity extends BaseActivity implements AMapLocationListener, PoiSearch.OnPoiSearchListener, ResultListener<PositioningBean> {
    protected List<String> searchKeywords;
    protected ArrayList<LocationBean> locationList;
    protected List<PositioningBean.UserData> shippingAddressList;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rvShippingAddress)
    RecyclerView rvShippingAddress;
    @BindView(R.id.rvNearbyAddress)
    RecyclerView rvNearbyAddress;
    @BindView(R.id.no_login)
    LinearLayout noLogin;
    @BindView(R.id.no_address)
    LinearLayout noAddress;
    @BindView(R.id.currentAddress)
    TextView currentAddress;
    AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    protected String poiType = "小区";
    protected int pageNum = 0;
    protected PoiSearch poiSearch;
    protected PoiSearch.Query query;
    protected LatLonPoint centerPoint;
    protected double longitude, latitude;
    private String aoiName;
    protected List<SuggestionCity> suggestionCities;
    protected LocationManager locationManager;

    @Override
    public void onResult(PositioningBean data, int type) {
        handleAddressResult(data, type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_positioning;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        // The stored UserID defaults to 0 when absent. The request goes out even then, and its
        // answer comes back through onResult with type 1.
        HashMap<String, Object> params = new HashMap<>(16);
        params.put("UserId", SpUtils.get(PositioningActivity.this, "UserID", 0));
        ((AddressDefaultPresenter) presenter).addressList(JsonUtils.toJson(params), 1);
        // A UserID of 0 means no one is logged in, so the login prompt replaces the shipping list.
        if (((int) SpUtils.get(PositioningActivity.this, "UserID", 0)) == 0) {
            noLogin.setVisibility(View.VISIBLE);
            rvShippingAddress.setVisibility(View.GONE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        titleName.setText("选择配送地址");
        String savedAddress = (String) SpUtils.get(this, "addressname", "");
        currentAddress.setText(savedAddress);
        // On first entry centerPoint is still null, so this call only resets the query. The actual
        // nearby search runs from onLocationChanged once a fix arrives.
        searchNearbyPois(poiType);
        startLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The client is created only in startLocation. Because it runs in once-location mode, each
        // resume asks for exactly one new fix.
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            // Releases the location client. After this it must not be started again.
            locationClient.onDestroy();
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new AddressDefaultPresenter();
    }

    /**
     * Only type 1 (the shipping-address list) is handled. Result "1" fills the list and "2" means
     * there are no addresses. Any other result leaves the views as they are.
     */
    public void handleAddressResult(PositioningBean address, int type) {
        if (type == 1) {
            //已获取配送地址
            if ("1".equals(address.getResult())) {
                shippingAddressList = address.getData();
                noAddress.setVisibility(View.GONE);
                rvShippingAddress.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(OrientationHelper.VERTICAL);
                rvShippingAddress.setLayoutManager(layoutManager);
                AddressAdapter addressAdapter = new AddressAdapter(this, shippingAddressList);
                rvShippingAddress.setAdapter(addressAdapter);
            }
            if ("2".equals(address.getResult())) {
                //没有获取配送地址
                if (((int) SpUtils.get(PositioningActivity.this, "UserID", 0)) == 0) {
                    noAddress.setVisibility(View.GONE);
                } else {
                    noAddress.setVisibility(View.VISIBLE);
                    rvShippingAddress.setVisibility(View.GONE);
                }
            }

        }
    }

    @OnClick({R.id.return_button,R.id.newAddAddress,R.id.reLocate,R.id.login_bt})
    public void onViewClicked(View view) {
        Intent i ;
        switch (view.getId()) {
            case R.id.return_button://返回
                finish();
                break;
            case R.id.newAddAddress://添加配送地址
                // Adding an address needs a logged-in user. Without one, the login screen opens
                // instead.
                if (((int) SpUtils.get(PositioningActivity.this, "UserID", 0)) == 0) {
                    ToastUtils.startActivity(PositioningActivity.this, LoginActivity.class);
                } else {
                    i=new Intent(PositioningActivity.this,NewAddressActivity.class).putExtra("ID","2").putExtra("type",1);
                    startActivity(i);
                }
                break;
            case R.id.reLocate://重新定位
                // startLocation does nothing once the client exists, so this search reuses the
                // centre point from the last successful fix.
                searchNearbyPois(poiType);
                startLocation();
                sendSettingsBroadcast();
                isGpsEnabled();
                break;
            case R.id.login_bt://登录
                ToastUtils.startActivity(PositioningActivity.this, LoginActivity.class);
                break;
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    private void startLocation() {
        // The client and its option are built once. Later fixes come from startLocation calls in
        // onResume.
        if (null == locationClient) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //单次定位，高精度定位模式
            locationOption.setOnceLocation(true);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
        }

    }

    public void sendSettingsBroadcast() {
        Intent gpsIntent = new Intent();
        gpsIntent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
        gpsIntent.addCategory("android.intent.category.ALTERNATIVE");
        gpsIntent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(this, 0, gpsIntent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the location service is available and its GPS provider is enabled.
     */
    private boolean isGpsEnabled() {
        boolean isOpenGps;
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            isOpenGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (isOpenGps) {
                return isOpenGps;
            }
        }
        return false;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Without GPS the received fix is discarded, so centerPoint and aoiName keep their
        // previous values.
        if (!isGpsEnabled()) {
            ToastUtils.showToast(PositioningActivity.this, "未开启GPS");
            sendSettingsBroadcast();
        } else {
            if (amapLocation != null) {
                // Error code 0 is success. Only then are the coordinates and AOI name stored.
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();//获取当前定位结果来源
                    latitude = amapLocation.getLatitude();
                    longitude = amapLocation.getLongitude();
                    centerPoint = new LatLonPoint(latitude, longitude);
                    amapLocation.getAccuracy();//获取精度信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);
                    amapLocation.getAddress();//地址
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();//省信息
                    amapLocation.getCity();//城市信息
                    amapLocation.getDistrict();//城区信息
                    amapLocation.getStreet();//街道信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    // aoiName is copied into every LocationBean built from the next search result.
                    aoiName = amapLocation.getAoiName();//获取当前定位点的AOI信息
                    amapLocation.getCityCode();//城市编码
                    amapLocation.getAdCode();//地区编码
                    amapLocation.getAoiName();//获取当前定位点的AOI信息
                    amapLocation.getBuildingId();//获取当前室内定位的建筑物Id
                    amapLocation.getFloor();//获取当前室内定位的楼层
                    amapLocation.getGpsAccuracyStatus();//获取GPS的当前状态
                    //关闭定位
                    if (null != locationClient) {
                        locationClient.stopLocation();
                    }
                    // Runs after centerPoint is set, so the search is bounded around this fix.
                    searchNearbyPois(amapLocation.getAoiName());
                } else {
                    //定位失败，记录错误码和错误信息
                    Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                }
            }
        }
    }

    private void searchNearbyPois(String keyWord) {
        // Every new search starts again from the first page.
        pageNum = 0;
        //关键字固定使用poiType，搜索类型为住宅，cityCode传空字符串
        query = new PoiSearch.Query(poiType, "住宅", "");
        query.setCityLimit(true);
        query.setPageSize(20);// 设置每页最多返回多少条poiItem
        query.setPageNum(pageNum);//设置查询页码
        // Without a fix no search is issued, and the nearby list keeps whatever it showed before.
        if (centerPoint != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // The true flag orders results by distance from the centre, so the closest POIs come
            // first.
            poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, 10000, true));
            //设置搜索区域为以定位点为圆心，其周围10000米范围
            poiSearch.searchPOIAsyn();//调用POI异步搜索方法
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                // query is replaced on every search, so a result from an older, slower request
                // fails this check and is dropped.
                if (result.getQuery().equals(query)) {
                    Log.i("onLocationChanged", result.toString());
                    // A new list per result, so entries from earlier searches never mix in.
                    locationList = new ArrayList<>();
                    List<PoiItem> poiItems = result.getPois();
                    Log.i("onLocationChanged111", poiItems.toString());
                    //当搜索不到poiItem数据时，会返回含有搜索关键字的城市信息
                    suggestionCities = result.getSearchSuggestionCitys();
                    // 返回关键字信息
                    searchKeywords = result.getSearchSuggestionKeywords();

                    for (PoiItem poiItem : poiItems) {
                        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                        double mLongitude = latLonPoint.getLongitude();
                        double mLatitude = latLonPoint.getLatitude();
                        String title = poiItem.getTitle();
                        String address = poiItem.getSnippet();
                        // Title and snippet come from the POI, and the AOI name comes from the
                        // device's own fix.
                        locationList.add(new LocationBean(title, address, aoiName, mLatitude, mLongitude));
                    }
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    rvNearbyAddress.setLayoutManager(layoutManager);
                    LocationAddressAdapter addressAdapter = new LocationAddressAdapter(this, locationList, (ArrayList<PoiItem>) poiItems);
                    rvNearbyAddress.setAdapter(addressAdapter);
                }
            } else {
                // Reached when the result or its query is null.
                Toast.makeText(PositioningActivity.this, "无搜索结果", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Only these three failure codes produce a toast. Any other failing code is silent.
            if (rcode == 1802) {
                ToastUtils.showToast(PositioningActivity.this, "请先检查网络状况是否良好");
            }
            if (rcode == 1804) {
                ToastUtils.showToast(PositioningActivity.this, "请检查网络连接是否畅通");
            }
            if (rcode == 1806) {
                ToastUtils.showToast(PositioningActivity.this, "请检查网络状况以及网络的稳定性");
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler declared in this class.
        ButterKnife.bind(this);
    }
}
