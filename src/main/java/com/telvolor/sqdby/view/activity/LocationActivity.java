/*
 * Lets the user pick a delivery address on a 2D map. A one-shot high-accuracy location fix centers
 * the camera. Each camera move that is not caused by a list tap or a tip selection
 * reverse-geocodes the map center. That address becomes row 0 of the list, and up to 20 POIs found
 * within 1000 m follow it. Typing in the keyword box fetches input tips limited to the located
 * city, and picking a tip recenters the map and reruns the POI search. The flags fromItemClick and
 * suppressSearch carry intent from the handlers into the camera-change callback, which clears both
 * after every finished move.
 */
package com.telvolor.sqdby.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.adapater.PoiResultAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class LocationActivity extends Activity implements AMapLocationListener, LocationSource,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    /**
     * Results of the latest matching POI search; onPoiSearched only overwrites it when the result
     * belongs to poiQuery.
     */
    protected List<PoiItem> pois;
    /**
     * The most recent query; onPoiSearched compares each result's query against it, so results
     * from an earlier search are dropped.
     */
    protected PoiSearch.Query poiQuery;
    protected PoiSearch poiSearch;
    /**
     * Reset to 0 by every searchPois call, so only the first page of 20 results is ever requested
     * here.
     */
    protected int pageNum = 0;
    /**
     * Set by activate and nulled by deactivate; onLocationChanged ignores fixes while it is null.
     */
    protected LocationSource.OnLocationChangedListener locationListener;
    protected AMap aMap;
    protected AMapLocationClient locationClient;
    protected AMapLocationClientOption locationOption;
    @BindView(R.id.keyWord)
    AutoCompleteTextView keyWord;
    @BindView(R.id.location)
    MapView location;
    @BindView(R.id.listView)
    ListView locationRv;
    @BindView(R.id.title_name)
    TextView titleName;
    /**
     * Backing list handed to the adapter: regeoPoiItem first, then the POIs. It is allocated at
     * the end of onCreate and is only filled from search callbacks and tip selection.
     */
    private List<PoiItem> poiItems;
    /**
     * Current map center, used as the reverse-geocode point and as the center of the POI search
     * circle. It is set by a finished camera move, a location fix or a selected tip, and is null
     * until the first of these.
     */
    private LatLonPoint centerPoint;
    private GeocodeSearch geocodeSearch;
    /**
     * Last successful tip list; its order matches the dropdown's string adapter, so dropdown row i
     * maps to tips.get(i).
     */
    private List<Tip> tips;
    private Marker screenMarker;
    private PoiResultAdapter poiAdapter;
    /**
     * Row 0 of the list: either the reverse-geocoded address ("regeo") or the selected tip
     * ("tip").
     */
    private PoiItem regeoPoiItem;
    private Intent intent;
    /**
     * Read from the "ActivityId" extra with default 0; only the value 1 routes a row tap to
     * NewAddressActivity.
     */
    private int activityId;
    /**
     * The dropdown is opened automatically only for the first successful tips response; later
     * responses just replace its contents.
     */
    private boolean firstLoad = true;
    private ProgressDialog progressDialog = null;
    private String searchKeyword = "";
    /**
     * Fixed POI category filter passed into every PoiSearch.Query built by searchPois.
     */
    private String poiType = "住宅";
    /**
     * Set by onTipSelected so the camera move that follows does not reverse-geocode and replace
     * the tip row with a generic address.
     */
    private boolean suppressSearch;
    /**
     * Set by a list tap so the camera move that follows does not reload the list and lose the row
     * just highlighted.
     */
    private boolean fromItemClick;
    private String selectedTipName;
    /**
     * City of the last successful fix; it stays null until then and limits input tips to that
     * city.
     */
    private String city;

    AdapterView.OnItemClickListener poiItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Tapping the row that is already highlighted does nothing, so the same address is not
            // submitted twice.
            if (i == poiAdapter.getSelectedPosition()) {
                return;
            }
            PoiItem item = (PoiItem) poiAdapter.getItem(i);
            LatLng latLng = new LatLng(item.getLatLonPoint().getLatitude(),
                    item.getLatLonPoint().getLongitude());

            // This must be set before moveCamera; otherwise onCameraChangeFinish would
            // reverse-geocode the new center and rebuild the list, wiping the selection.
            fromItemClick = true;
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            poiAdapter.setSelectedPosition(i);
            poiAdapter.notifyDataSetChanged();
            // With ActivityId 1 the chosen row is forwarded as the extras "Title", "Lat", "Lnt"
            // and "ID" set to "2".
            if (activityId == 1) {
                startActivity(new Intent(LocationActivity.this,
                                NewAddressActivity.class)
                                .putExtra("Title", item.getTitle())
                                .putExtra("Lat",item.getLatLonPoint().getLatitude())
                                .putExtra("Lnt", item.getLatLonPoint().getLongitude())
                                .putExtra("ID", "2"));
            } else {
                // Otherwise the choice is stored as strings, with coordinates turned into text by
                // concatenation, for example 31.23 becomes "31.23", and MainActivity is started.
                SpUtils.put(LocationActivity.this, "addressname", item.getTitle());
                SpUtils.put(LocationActivity.this, "gpsLat", item.getLatLonPoint().getLatitude() + "");
                SpUtils.put(LocationActivity.this, "gpsLng", item.getLatLonPoint().getLongitude() + "");
                ToastUtils.startActivity(LocationActivity.this, MainActivity.class);
            }
        }
    };

    Inputtips.InputtipsListener tipsListener = new Inputtips.InputtipsListener() {
        @Override
        public void onGetInputtips(List<Tip> list, int rCode) {
            // Only code 1000 is treated as success; any other code just shows a toast with that
            // number.
            if (rCode == 1000) {// 正确返回
                tips = list;
                // Names are collected in the same order as tips, which the dropdown item click
                // relies on to map a row back to its Tip.
                List<String> listString = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    listString.add(list.get(i).getName());
                }
                // A fresh adapter is set on each response, so the dropdown always shows only the
                // latest suggestions.
                ArrayAdapter<String> aAdapter = new ArrayAdapter<>(
                        getApplicationContext(), R.layout.route_inputs, listString);
                keyWord.setAdapter(aAdapter);
                aAdapter.notifyDataSetChanged();
                if (firstLoad) {
                    firstLoad = false;
                    keyWord.showDropDown();
                }
            } else {
                Toast.makeText(LocationActivity.this, "erroCode " + rCode, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        // Binding must come first because location, keyWord and the other view fields are null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        // The MapView must receive onCreate before init() calls getMap on it.
        location.onCreate(savedInstanceState);
        titleName.setText("选择配送地址");
        intent = getIntent();
        // Default 0 when the extra is absent, which selects the preferences-and-MainActivity path
        // on a row tap.
        activityId = intent.getIntExtra("ActivityId", 0);
        init();
        setupViews();
        // Allocated after setupViews; no search can reach showPois before this, because
        // centerPoint is still null when setupViews calls requestAddress.
        poiItems = new ArrayList<>();
    }


    private void setupViews() {
        poiAdapter = new PoiResultAdapter(this);
        locationRv.setAdapter(poiAdapter);
        locationRv.setOnItemClickListener(poiItemClickListener);
        keyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Whitespace-only or empty text sends no request; this includes the setText("")
                // done by requestAddress.
                String newText = charSequence.toString().trim();
                if (newText.length() > 0) {
                    // city is null until the first location fix, so tips requested before then
                    // carry no city.
                    InputtipsQuery inputquery = new InputtipsQuery(newText, city);
                    Inputtips inputTips = new Inputtips(LocationActivity.this, inputquery);
                    inputquery.setCityLimit(true);
                    inputTips.setInputtipsListener(tipsListener);
                    inputTips.requestInputtipsAsyn();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        keyWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i("MY", "setOnItemClickListener");
                // Bounds check so a dropdown row without a matching entry in tips is ignored.
                if (tips != null && tips.size() > i) {
                    onTipSelected(tips.get(i));
                }
            }
        });
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Created before requestAddress on the next line, which shows it; showDialog would fail if
        // the order were swapped.
        progressDialog = new ProgressDialog(this);
        // centerPoint is still null here, so this only shows the dialog and clears the keyword
        // box. The first geocode waits for a finished camera move.
        requestAddress();
        toggleKeyboard(keyWord);
    }


    private void init() {
        // The map is fetched and configured only once, even if init is called again.
        if (aMap == null) {
            aMap = location.getMap();
            setupMap();
        }
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The center is recorded after every finished move, even when the search below is
                // skipped, so tip and row-tap positions are kept too.
                centerPoint = new LatLonPoint(cameraPosition.target.latitude,
                        cameraPosition.target.longitude);
                // A user drag or a location fix triggers reverse geocoding. Moves started by a row
                // tap or a tip selection do not.
                if (!fromItemClick && !suppressSearch) {
                    requestAddress();
                    adjustMarkerPosition();
                }
                Log.i("onPoiSearched: ", cameraPosition.target.latitude + "---" + cameraPosition.target.longitude);
                // Both flags are cleared after every finished move, so each one affects exactly
                // one move.
                suppressSearch = false;
                fromItemClick = false;
            }
        });
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // The center marker is added only once the map has loaded, because it needs a
                // working projection to place the marker by screen pixels.
                addCenterMarker(null);
            }
        });
    }


    private void setupMap() {
        // Start at zoom 15; location fixes, row taps and tips later move the camera to zoom 16.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Registering this activity as the location source makes the map call activate when the
        // location layer is enabled and deactivate later.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        location.onResume();
        // activityId is read again from the launch intent, so it always matches the "ActivityId"
        // extra.
        activityId = intent.getIntExtra("ActivityId", 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        location.onPause();
        // Stops and destroys the location client; the next activate builds a new one because
        // deactivate leaves locationClient null.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        location.onSaveInstanceState(outState);
        activityId = intent.getIntExtra("ActivityId", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        location.onDestroy();
        // The client is usually null here already, since onPause ran deactivate.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @OnClick(R.id.return_button)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (locationListener != null && amapLocation != null) {
            // Error code 0 means a usable fix; anything else is only logged.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                city = amapLocation.getCity();
                locationListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                centerPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                // Cleared so the camera move below is treated as a normal move and
                // reverse-geocodes the new center.
                suppressSearch = false;
                // Setting non-empty text fires onTextChanged, so the POI name also starts an
                // input-tips request for the located city.
                keyWord.setText(amapLocation.getPoiName());
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
        // A client is built and started only when none exists; with setOnceLocation(true) each new
        // client delivers a single fix.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setOnceLocation(true);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }


    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Nulling the client lets the next activate create and start a fresh one.
        locationClient = null;
    }

    public void requestAddress() {
        showDialog();
        Log.i("geoAddress: ", "111");
        // Clearing the box also fires onTextChanged, but empty text sends no tips request.
        keyWord.setText("");
        if (centerPoint != null) {
            // The address is looked up for the map center within a 200 m radius, using AMap
            // coordinates.
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(centerPoint, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(regeocodeQuery);
        }
    }

    private void searchPois() {
        // Every search restarts from the first page and replaces poiQuery before the null check,
        // so a late result from an older query no longer matches.
        pageNum = 0;
        // The keyword is an empty string, so only the category filter and the search circle below
        // restrict the results.
        poiQuery = new PoiSearch.Query(searchKeyword, poiType, "");
        poiQuery.setCityLimit(true);
        poiQuery.setPageSize(20);
        poiQuery.setPageNum(pageNum);


        if (centerPoint != null) {
            Log.i("onReGeoCodeSearched", centerPoint.getLatitude() + "----" + centerPoint);
            poiSearch = new PoiSearch(this, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            // The search is limited to a 1000 m circle around centerPoint, so moving the center
            // changes the results.
            poiSearch.setBound(new PoiSearch.SearchBound(centerPoint,
                    1000, true));// 以centerPoint为圆心，搜索其周围1000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }


    /**
     * [逆地理编码回调]
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // The dialog shown by requestAddress is dismissed whether the lookup succeeded or failed.
        dismissProgressDialog();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // Province, city, district and township are joined with no separators. The joined
                // text is used as both the title and the snippet of row 0.
                String addressName = result.getRegeocodeAddress().getProvince() +
                        result.getRegeocodeAddress().getCity() +
                        result.getRegeocodeAddress().getDistrict() +
                        result.getRegeocodeAddress().getTownship();
                regeoPoiItem = new PoiItem("regeo", centerPoint, addressName, addressName);
                // The POI search only runs after a successful reverse geocode, so row 0 is always
                // set before the list is built.
                searchPois();// 发送poi搜索
            }
        } else {
            Toast.makeText(this, "error code is " + rCode, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                // A result whose query differs from the current poiQuery comes from an earlier
                // search and is ignored.
                if (result.getQuery().equals(poiQuery)) {
                    pois = result.getPois();
                    for (int i = 0; i < pois.size(); i++) {
                    }
                    // An empty result shows "no results" and leaves the list as it was.
                    if (pois != null && pois.size() > 0) {
                        showPois(pois);
                    } else {
                        Toast.makeText(this, "无搜索结果", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(this, "无搜索结果", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Row 0 is always regeoPoiItem and the POIs follow it, so 20 results give 21 rows. No row is
     * selected until one is tapped.
     */
    private void showPois(List<PoiItem> poiItemAoDMs) {
        poiItems.clear();
        poiAdapter.setSelectedPosition(-1);
        poiItems.add(regeoPoiItem);
        poiItems.addAll(poiItemAoDMs);
        poiAdapter.setData(poiItems);
        poiAdapter.notifyDataSetChanged();

        Log.i("onReGeoCodeSearched", "bbb");
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    public void showDialog() {
        // The same dialog instance is reconfigured and reused on every call; the user can cancel
        // it.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("正在加载...");
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    //添加覆盖物
    private void addCenterMarker(LatLng latlng) {
        // The current camera target is turned into screen pixels, and the marker is pinned to that
        // spot so it stays at the visual center while the map pans under it.
        LatLng latlngTemp = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latlngTemp);
        screenMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.point4)));
        //设置Marker在屏幕上,不跟随地图移动
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // z-index 1 draws the center marker above markers left at the default.
        screenMarker.setZIndex(1);
    }

    public void adjustMarkerPosition() {
        if (screenMarker != null) {
            LatLng lng = screenMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(lng);
            point.y -= dpToPx(this, 125);
        } else {
            Log.e("ama", "screenMarker is null");
        }
    }

    private static int dpToPx(Context context, float dpValue) {
        // The rounding adds 0.5 before truncating. For example, 125 dp at density 2.625 gives
        // 328.125 + 0.5 = 328.625, which becomes 328 px.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void onTipSelected(Tip tip) {

        // Tips without coordinates cannot center the map, so selecting them does nothing.
        if (tip.getPoint() == null) {
            return;
        }
        poiItems.clear();
        // Set before moveCamera so the resulting camera-finish skips reverse geocoding and keeps
        // the tip as row 0.
        suppressSearch = true;
        selectedTipName = tip.getName();
        centerPoint = tip.getPoint();
        // Row 0 becomes the tip itself, with its name as title, its address as snippet and its
        // district as the city name.
        regeoPoiItem = new PoiItem("tip", centerPoint, selectedTipName, tip.getAddress());
        regeoPoiItem.setCityName(tip.getDistrict());
        regeoPoiItem.setAdName("");
        poiAdapter.setSelectedPosition(-1);

        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerPoint.getLatitude(),
                centerPoint.getLongitude()), 16));
        toggleKeyboard(keyWord);
        // The POI search is started here directly, because the camera move above will not trigger
        // one.
        searchPois();
    }

    private void toggleKeyboard(View parent) {
        InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        // The keyboard is forced up and then immediately hidden through the view's window token,
        // so the net effect is that it is dismissed.
        imm.showSoftInput(parent, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(parent.getWindowToken(), 0);
    }
}
