/*
 * Activity screen that shows a 2D AMap map, takes one high-accuracy location fix and lists points
 * of interest found near it. initParams styles the location dot, registers this class as the map's
 * location source and starts the AMapLocationClient. The fix arrives in onLocationChanged, which
 * stores the coordinates, city code and AOI name and then calls searchPois. The asynchronous
 * search answers in onPoiSearched, which fills a LocationAdapter list and saves coordinates into
 * SpUtils. The lifecycle overrides forward each stage to the MapView, and the client is stopped in
 * onDestroy.
 */
package com.telvolor.sqdby.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.SearchListApi;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.LocationBean;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.adapater.LocationAdapter;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("Registered")
public class LocationFragment extends BaseActivity<SearchListApi, Object> implements AMapLocationListener, AMap.OnCameraChangeListener, LocationSource, PoiSearch.OnPoiSearchListener, ResultListener<Object> {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.keyWord)
    SearchView keyWord;
    @BindView(R.id.listView)
    RecyclerView locationRv;
    @BindView(R.id.location)
    MapView location;
    protected AMap aMap;
    protected AMapLocationClient locationClient;
    protected AMapLocationClientOption locationOption;
    protected List<SuggestionCity> suggestionCities;
    protected ArrayList<LocationBean> locationBeans;
    protected List<String> suggestionKeywords;
    protected List<PoiItem> poiItems;
    /**
     * Starts true and is cleared after the first successful fix, so the camera move and the
     * address toast happen once per screen instance even if more fixes arrive.
     */
    protected boolean pendingLocate = true;
    protected PoiSearch poiSearch;
    protected PoiSearch.Query poiQuery;
    protected String title, text;
    protected StringBuffer addressBuffer;
    protected OnLocationChangedListener locationChangedListener;
    protected String cityCode;
    protected int pageNum;
    /**
     * Hold the last successful fix and serve as the centre of the search bound in searchPois, so
     * they must be set before that call.
     */
    protected double latitude, longitude;
    protected String aoiName;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("选择配送地址");
        keyWord.setQueryHint("请输入内容");
        // The MapView must receive onCreate with the saved state before getMap is called. The
        // matching onResume, onPause, onSaveInstanceState and onDestroy forwards are below.
        location.onCreate(savedInstanceState);
        // 初始化高德地图操作功能
        if (aMap == null) {
            aMap = location.getMap();
            aMap.setMapLanguage("zh_cn");
            //设置蓝点样式
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.point4));
            //设置自定义的箭头的图标
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置透明的圆形边框
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置座位的圆形蓝点的背景颜色
            myLocationStyle.strokeWidth(2);// 设置圆形的边框粗细
            aMap.setMyLocationStyle(myLocationStyle);
            //获取定位信息
            aMap.setLocationSource(this);// 设置定位监听
            aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
            aMap.getUiSettings().setZoomControlsEnabled(true);
            // Enabling the location layer makes the map call activate with its listener, which
            // this class stores for use in onLocationChanged.
            aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
            // 初始化定位
            locationClient = new AMapLocationClient(this);
            locationClient.setLocationListener(this);
            // 初始化定位参数
            locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为高精度模式
            locationOption.setNeedAddress(true);// 返回地址信息
            locationOption.setOnceLocation(true); // 单次定位
            locationOption.setWifiScan(true); // 强制刷新WIFI
            locationOption.setMockEnable(false); // 不允许模拟位置
            locationOption.setInterval(2000); // 设置定位间隔,单位毫秒
            locationClient.setLocationOption(locationOption);// 给定位客户端对象设置定位参数
            locationClient.startLocation();// 启动定位
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        presenter = new SearchListApi();
    }

    @Override
    public void onResult(Object o, int i) {

    }

    @OnClick({R.id.return_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                // The return button acts the same as the system back key.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (location != null) {
            location.onDestroy();
        }
        // The client exists only if initParams took its aMap == null branch, hence the null check.
        // The client is stopped before it is destroyed.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (location != null) {
            location.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (location != null) {
            location.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (location != null) {
            location.onSaveInstanceState(outState);
        }
    }

    /**
     * The map hands over the listener that draws the location dot. It is null after deactivate,
     * so the pendingLocate branch checks it before calling it.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        locationChangedListener = null;
    }

    // 获取SDK回调的定位数据
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Log.i("onLocationChanged: ", "1");
        if (aMapLocation != null) {
            // Only error code 0 continues. Any other code is logged with its info, and no search
            // or camera move happens.
            if (aMapLocation.getErrorCode() == 0) {
                // 获取定位类型
                aMapLocation.getLocationType();
                latitude = aMapLocation.getLatitude();//获取纬度
                // 经度
                longitude = aMapLocation.getLongitude();//获取经度
                // 获取精度信息
                aMapLocation.getAccuracy();
                // 获取定位时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd\u00a0HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);
                // 获取定位地址描述信息
                aMapLocation.getAddress();
                // 获取国
                aMapLocation.getCountry();
                // 获取省份
                aMapLocation.getProvince();
                // 获取城市
                aMapLocation.getCity();

                aMapLocation.getDistrict();
                // 获取街道信息
                aMapLocation.getStreet();
                // 获取街道门牌号信息
                aMapLocation.getStreetNum();
                // 获取城市编码
                cityCode = aMapLocation.getCityCode();
                // 获取地区编码
                aMapLocation.getAdCode();
                // 获取兴趣点名称
                aoiName = aMapLocation.getAoiName();
                // A search is started on every successful fix, while the pendingLocate block below
                // runs only once.
                searchPois(aoiName);
                if (pendingLocate) {
                    // Zoom and centre are applied as two separate camera updates. For example, a
                    // fix at 30.5, 114.3 leaves the map at level 16 centred on that point.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(16));// 设置 显示地图的级别 值越大地图越清晰
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    if (locationChangedListener != null) {
                        locationChangedListener.onLocationChanged(aMapLocation);// 将地图移动到定位点
                    }
                    // The address is a plain concatenation of country, province, city, district,
                    // street and number with no separators, shown in a long toast. A null part
                    // appears as the text null.
                    addressBuffer = new StringBuffer();
                    addressBuffer.append(aMapLocation.getCountry()).append(aMapLocation.getProvince());
                    addressBuffer.append(aMapLocation.getCity());
                    addressBuffer.append(aMapLocation.getDistrict()).append(aMapLocation.getStreet())
                            .append(aMapLocation.getStreetNum());
                    Toast.makeText(this, addressBuffer.toString(), Toast.LENGTH_LONG).show();
                    pendingLocate = false;
                }
            } else {
                Log.e("AmapError", "location\u00a0Error,ErrCode:"
                        + aMapLocation.getErrorCode() + ",errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {//这个是POI(附近位置)
        Log.i("onPoiSearched: ", "0");
        // Only result code 1000 is processed. Any other code, a null result or a result for an
        // older query leaves the list unchanged.
        if (rCode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                // Comparing with the current poiQuery discards answers to an earlier search once a
                // newer fix has replaced the query.
                if (poiResult.getQuery().equals(poiQuery)) {  // 是否是同一条
                    Log.i("onLocationChanged", poiResult.toString());
                    // A new list is built for each accepted result, so earlier entries are
                    // replaced rather than appended to.
                    locationBeans = new ArrayList<>();
                    poiItems = poiResult.getPois(); // 取得poiitem数据
                    Log.i("onLocationChanged", poiItems.toString());
                    suggestionCities = poiResult.getSearchSuggestionCitys();
                    suggestionKeywords = poiResult.getSearchSuggestionKeywords();
                    for (PoiItem item : poiItems) {
                        LatLonPoint latLonPoint = item.getLatLonPoint();
                        double lng = latLonPoint.getLongitude();
                        double lat = latLonPoint.getLatitude();
                        String lats = String.valueOf(lat);
                        String lngs = String.valueOf(lng);
                        // These keys are overwritten on every pass, so after the loop gpsLat and
                        // gpsLng hold the last POI's coordinates as strings. For example, with
                        // three POIs the third one's values remain.
                        SpUtils.put(this, "gpsLat", lats);
                        SpUtils.put(this, "gpsLng", lngs);
                         title = item.getTitle();
                         text = item.getSnippet();
                        locationBeans.add(new LocationBean(title, text, aoiName, lat, lng));
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                        locationRv.setLayoutManager(linearLayoutManager);
                        // Each adapter is given the whole growing list, so the one set on the last
                        // pass shows every item. If the result has no POIs the loop never runs,
                        // and the RecyclerView keeps what it showed before.
                        LocationAdapter locationAdapter = new LocationAdapter(R.layout.locationlist_itme, locationBeans, this);
                        locationRv.setAdapter(locationAdapter);
                    }
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /**
     * 拖动地图监听
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    /**
     * 开始进行poi搜索
     */
    private void searchPois(String locationString) {
        Log.i("doSearchQuery: ", "3");
        // The AOI name is the keyword, with no type filter, limited to the city of the last fix.
        // Outside any AOI there is no keyword, and the search needs one or a type: homes then.
        poiQuery =
                new PoiSearch.Query(locationString, TextUtils.isEmpty(locationString) ? "住宅" : "", cityCode);
        //设置每页最多返回多少条poiitem
        poiQuery.setPageSize(10);
        poiQuery.setPageNum(pageNum);
        // A new PoiSearch is created on each call with this class as its listener, so results
        // arrive in onPoiSearched.
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        // The search is confined to a circle around the last fix stored in latitude and longitude.
        // With no fix yet, both are 0.0.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000, true));
        //10000为以当前位置为中心的搜索半径,true 是否按照离中心点距离排序
        poiSearch.searchPOIAsyn();
    }
}
