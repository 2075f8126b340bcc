/*
 * Runs the form for publishing a house-for-rent listing and sends it to the server through
 * HousePublishPresenter. Every server reply comes back through onResult with a mode number that
 * picks the branch: 1 areas, 2 photo upload, 3 room types, 4 publish, 5 verification status.
 * Gallery photos are compressed, Base64-encoded and uploaded one at a time. Their local paths go
 * to a horizontal RecyclerView and the returned URLs go to uploadedUrls. The description text
 * arrives in onNewIntent, and the release tap checks the form and sends one JSON map built from
 * the fields kept here.
 */
package com.telvolor.sqdby.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.db.NoteDao;
import com.telvolor.sqdby.presenter.HousePublishPresenter;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.AreasBean;
import com.telvolor.sqdby.model.Note;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.PickerDataBean;
import com.telvolor.sqdby.model.RoomTypeBean;
import com.telvolor.sqdby.model.VerifiedBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.BitmapUtil;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.AddressPickerDialog;
import com.telvolor.sqdby.utlis.ImageUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.UriUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.callback.PickerCallback;
import com.telvolor.sqdby.view.adapater.ReleaseRealtorImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 发布房屋出租功能
 */

public class ReleaseRealtorActivity extends BaseActivity<HousePublishPresenter, Object>
        implements ResultListener<Object> {
    @BindView(R.id.title_name)
    TextView           titleName;
    @BindView(R.id.Province_City_District)
    TextView           ProvinceCityDistrict;
    @BindView(R.id.Province_City_District_rl)
    RelativeLayout     ProvinceCityDistrictRl;
    /**
     * Its text doubles as the verification state: the release guard and the verified_rl handler
     * compare it with "未认证", and onResult mode 5 sets it.
     */
    @BindView(R.id.not_certified)
    TextView           notCertified;
    @BindView(R.id.product_name)
    EditText           productName;
    @BindView(R.id.iv_add_pic)
    ImageView          ivAddPic;
    @BindView(R.id.rv_shr)
    RecyclerView       rvShr;
    @BindView(R.id.contact_number)
    TextView           contactNumber;
    /**
     * Its text becoming "去修改" in onNewIntent is what tells the release guard that a description
     * has arrived.
     */
    @BindView(R.id.graphic_details)
    TextView           graphicDetails;
    @BindView(R.id.graphic_details_rl)
    RelativeLayout     graphicDetailsRl;
    @BindView(R.id.monthly_rent)
    EditText           monthlyRent;
    @BindView(R.id.house_type)
    TextView           houseType;
    @BindView(R.id.floor)
    TextView           floor;
    @BindView(R.id.orientation)
    TextView           orientation;
    @BindView(R.id.rental_method)
    TextView           rentalMethod;
    @BindView(R.id.pay_method)
    TextView           payMethod;
    @BindView(R.id.area)
    EditText           area;
    @BindView(R.id.address)
    EditText           address;
    @BindView(R.id.bed)
    ImageView          bed;
    @BindView(R.id.wardrobe)
    ImageView          wardrobe;
    @BindView(R.id.wifi)
    ImageView          wifi;
    @BindView(R.id.tv)
    ImageView          tv;
    @BindView(R.id.air_conditioning)
    ImageView          airConditioning;
    @BindView(R.id.cooking)
    ImageView          cooking;
    @BindView(R.id.refrigerator)
    ImageView          refrigerator;
    @BindView(R.id.washing_machine)
    ImageView          washingMachine;
    @BindView(R.id.water_heater)
    ImageView          waterHeater;
    @BindView(R.id.heating)
    ImageView          heating;
    @BindView(R.id.tv_area)
    TextView           tvArea;
    /**
     * Local paths of picked photos, in the order they were picked; the adapter is built on this
     * same list, and the add handler caps it at 6.
     */
    protected List<String>            picPaths;
    /**
     * Width the photo list may take beside the "+" button, worked out in initData once the button
     * has been laid out.
     */
    protected int                     availableWidth;
    /**
     * Width of one photo item, measured once when the first photo is added; 0 until then.
     */
    protected int                     picItemWidth;
    protected int                     picLeft = 0;
    protected int                     picWidth = 0;
    protected ReleaseRealtorImageAdapter picAdapter;
    protected Uri                     uri;
    protected File                    cameraFile;
    protected int                     mWidth;
    // 图片服务器原始地址
    protected ArrayList<String> uploadedUrls = new ArrayList<>();
    // 照片分组后的地址
    protected String [] photos;
    /**
     * First uploaded URL, sent as HouseImages.
     */
    protected String  houseImage;
    // 配套设施编号
    protected ArrayList<String> configureCodes=new ArrayList<>();
    protected String [] configures;
    /**
     * Area codes matched from the names chosen in the address picker; they stay "" until a choice
     * matches.
     */
    String provinceCode = "";
    String cityCode = "";
    String districtCode = "";
    /**
     * Province names in server order, the first column of the address picker.
     */
    protected String[]         provinceNames;
    /**
     * City names keyed by province name, and county names keyed by city name only, so a later city
     * with the same name replaces the earlier entry.
     */
    protected Map<String,String[]> cityMap = new HashMap<>();
    protected Map<String,String[]> countyMap = new HashMap<>();
    /**
     * Null until the first onResult call builds it, which the Province_City_District_rl handler
     * catches.
     */
    protected AddressPickerDialog cityPicker;
    protected AreasBean           areas;
    protected  RoomTypeBean roomTypes;
    private PickerDataBean pickerData;
    /**
     * String-array resources copied into the matching ArrayLists below, which is the type
     * showOptionPicker takes.
     */
    protected String [] orientationOptions;
    protected String [] floorOptions;
    protected String [] rentalMethodOptions;
    protected String [] payMethodOptions;
    ArrayList<String> orientationItems = new ArrayList<>();
    ArrayList<String> floorItems = new ArrayList<>();
    ArrayList<String> rentalMethodItems = new ArrayList<>();
    ArrayList<String> payMethodItems = new ArrayList<>();
    /**
     * roomTypeId is a server id; the other four are the picker rank plus one, and all stay 0 until
     * a choice is made.
     */
    protected int roomTypeId;
    protected int orientationType;
    protected int floorType;
    protected int rentType;
    protected int moneyType;
    /**
     * 0 means not selected; when selected each holds a fixed code, bed 1 through heating 10, and
     * the release tap sends only the non-zero ones.
     */
    protected int bedCode = 0;
    protected int wardrobeCode = 0;
    protected int wifiCode=0;
    protected int tvCode=0;
    protected int airConditionerCode=0;
    protected int cookingCode=0;
    protected int washingMachineCode=0;
    protected int refrigeratorCode=0;
    protected int waterHeaterCode=0;
    protected int heatingCode=0;
    /**
     * Toggle state behind the facility codes; each tap flips one flag.
     */
    protected boolean bedSelected = false;
    protected boolean wardrobeSelected = false;
    protected boolean wifiSelected = false;
    protected boolean tvSelected = false;
    protected boolean airConditionerSelected = false;
    protected boolean cookingSelected = false;
    protected boolean refrigeratorSelected = false;
    private boolean washingMachineSelected = false;
    private boolean waterHeaterSelected = false;
    private boolean heatingSelected = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realtor;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("发布房屋出租");
        // The empty-string concatenation turns whatever SpUtils returns into text, and "" shows
        // when no phone is stored.
        contactNumber.setText(""+SpUtils.get(ReleaseRealtorActivity.this,"Phone",""));
        // An empty map, so the area request body is an empty JSON object; mode 1 routes the reply
        // to the area-tree branch of onResult.
        HashMap<String, String> map = new HashMap<>(16);
                presenter.requestAreas(JsonUtils.toJson(map),1);
        // 检测是否已认证
        HashMap<String, Object> hashMap = new HashMap<>();
        // The stored user id, 0 when none is saved, asked for with mode 5 so the reply sets the
        // 已认证/未认证 label.
        hashMap.put("UserID",SpUtils.get(ReleaseRealtorActivity.this,"UserID",0));
        presenter.requestIdentityVerified(JsonUtils.toJson(hashMap),5);
        // Created here and filled by onResult each time it builds the address picker.
        pickerData = new PickerDataBean();
        orientationOptions= getResources().getStringArray(R.array.orientation) ;
        // The four copy loops keep resource order, so picker rank i is element i of the resource
        // array.
        for (String s : orientationOptions) {
            orientationItems.add(s);
        }
        floorOptions = getResources().getStringArray(R.array.floor);
        for (String s: floorOptions) {
            floorItems.add(s);
        }
        rentalMethodOptions = getResources().getStringArray(R.array.rental_method);
        for (String s : rentalMethodOptions) {
            rentalMethodItems.add(s);
        }
        payMethodOptions = getResources().getStringArray(R.array.pay_method);
        for (String s: payMethodOptions) {
            payMethodItems.add(s);
        }
    }

    @Override
    protected void initData() {
        // Created here because onActivityResult, updatePhotoList and the release guard all read
        // it.
        picPaths = new ArrayList<>();
        //获取屏幕宽度
        WindowManager wm = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
        // Full screen width in pixels, the base for availableWidth.
        mWidth = wm.getDefaultDisplay().getWidth();
        // 适应屏幕分辨率，计算出图片可用显示宽度
        ivAddPic.post(new Runnable() {

            @Override
            public void run() {

                picWidth = ivAddPic.getWidth() ;
                picLeft = ivAddPic.getLeft();
                // Leaves equal margins on both sides and room for the button: screen 1080, left
                // 30, button 150 gives 1080 - 60 - 150 = 870.
                availableWidth = mWidth - picLeft * 2 - picWidth;
            }
        });
    }

    @Override
    protected void initPresenter() {
        presenter = new HousePublishPresenter();
    }

    @Override
    public void onResult(Object o, int mode) {
        if (mode ==1){
            areas = (AreasBean) o;
            // Flattens the area tree into the three picker lookups, for example province A with
            // cities B and C gives provinceNames [A], cityMap {A: [B, C]}, and countyMap entries
            // for B and C holding their county names.
            provinceNames = new String[areas.Data.size()];
             ArrayList<String> citiesNames = new ArrayList<>();
            for (int i = 0; i < areas.Data.size() ; i++) {
                provinceNames[i] = areas.Data.get(i).Name;
                String [] cityName = new String[areas.Data.get(i).Cities.size()];
                for (int j = 0; j < areas.Data.get(i).Cities.size(); j++) {
                    cityName[j] = areas.Data.get(i).Cities.get(j).Name;
                    String [] countyName = new String[areas.Data.get(i).Cities.get(j).Counties.size()];
                    for (int k = 0; k < areas.Data.get(i).Cities.get(j).Counties.size(); k++) {
                        countyName[k] = areas.Data.get(i).Cities.get(j).Counties.get(k).Name;
                    }
                    countyMap.put(cityName[j],countyName);
                }
                cityMap.put(areas.Data.get(i).Name,cityName);
            }
        }
        // This picker setup sits outside the mode checks, so it runs on every reply and, for modes
        // other than 1, reuses the arrays from the last area reply.
        pickerData.setFirstData(provinceNames);
        pickerData.setSecondData(cityMap);
        pickerData.setThirdData(countyMap);
        pickerData.setInitSelectText("请选择","","");
        cityPicker = new AddressPickerDialog(this,pickerData);
        cityPicker.setPickerCallback(new PickerCallback() {
            @Override
            public void onPickerSelected(PickerDataBean bean) {
                // Turns the chosen names back into codes by scanning the area tree level by level;
                // a name with no match leaves that code at its earlier value.
                String firstText = bean.getFirstText();
                String secondText = bean.getSecondText();
                String thirdText = bean.getThirdText();
                for (AreasBean.DataBean db : areas.Data) {
                    if (db.Name.equals(firstText)) {
                        provinceCode = db.AreaCode;
                        for (AreasBean.DataBean.CitiesBean cb : db.Cities) {
                            if (cb.Name.equals(secondText)) {
                                cityCode = cb.AreaCode;
                                for (AreasBean.DataBean.CitiesBean.CountiesBean counties : cb.Counties) {
                                    if (counties.Name.equals(thirdText)) {
                                        districtCode = counties.AreaCode;
                                    }
                                }
                            }
                        }
                    }
                }
                ProvinceCityDistrict.setText(bean.getSelectText());
                cityPicker.dismiss();
            }
        });
        if (mode == 2) {
            ObjeckBean objeckBean = (ObjeckBean) o;
            // Only a reply with Result "1" adds a URL, so a failed upload leaves its photo in
            // picPaths with no matching URL.
            if (objeckBean.getResult().equals("1")) {
                uploadedUrls.add(""+objeckBean.getData());
            }
        }
        //加载房型数据
        if (mode == 3) {
            // The picker items are built from roomTypes.Data in order, which lets the type 1
            // branch of showOptionPicker look up the id by rank.
            ArrayList<String> items = new ArrayList<>();
            roomTypes = (RoomTypeBean) o;
            if (roomTypes.Result.equals("1")) {
                for (int i = 0; i < roomTypes.Data.size(); i++) {
                    items.add(roomTypes.Data.get(i).RoomTypeName);
                }
                // With no room types the picker is not shown and the house type text stays as it
                // was.
                if (roomTypes.Data.size() > 0) {
                    showOptionPicker(items,1);
                }
            }
        }
        //发布信息
        if (mode == 4) {
            ObjeckBean objeckBean = (ObjeckBean) o;
            if (objeckBean.getResult().equals("1")) {
                // Cleared before finish so no URLs outlive a listing that was accepted; on a
                // failed publish they are kept for another tap.
                uploadedUrls.clear();
                ToastUtils.showToast(ReleaseRealtorActivity.this,objeckBean.getMessage());
                finish();
            }
        }
        //认证状态
        if (mode == 5) {
            VerifiedBean verifiedBean = (VerifiedBean) o;
            if (verifiedBean.Result.equals("1")) {
                // Only 1 and 0 change the label; any other value leaves its current text.
                int Data = verifiedBean.Data;
                if (Data == 1) {
                    notCertified.setText("已认证");
                }else if (Data == 0) {
                    notCertified.setText("未认证");
                }
            }
        }
    }

        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * One handler serves every clickable row, and the view id picks the case.
     */
    @OnClick({R.id.Province_City_District_rl, R.id.bed_ll, R.id.wardrobe_ll, R.id.wifi_ll, R.id.tv_ll,
            R.id.air_conditioning_ll, R.id.cooking_ll, R.id.refrigerator_ll, R.id.washing_machine_ll,
            R.id.Water_heater_ll, R.id.heating_ll, R.id.return_button, R.id.release, R.id.verified_rl,
            R.id.graphic_details_rl, R.id.house_type_rl, R.id.iv_add_pic, R.id.floor_rl,R.id.orientation_rl,
            R.id.rental_method_rl, R.id.pay_method_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button://返回
                finish();
                break;
            case R.id.release://发布
                // 获取EditText的内容
                String name = productName.getText().toString().trim();
                String authentication = notCertified.getText().toString().trim();
                String monthRent = monthlyRent.getText().toString().trim();
                String squareMeters = area.getText().toString().trim();
                String houseAddress = address.getText().toString().trim();
                // Every field must be filled, the description must have arrived, and there must be
                // at least one local photo and one uploaded URL; only the exact text "未认证" blocks
                // on verification, so any other label text passes.
                if (!TextUtils.isEmpty(productName.getText()) && graphicDetails.getText().toString().equals("去修改")
                        &&!TextUtils.isEmpty(monthlyRent.getText()) && !TextUtils.isEmpty(area.getText())
                        && !TextUtils.isEmpty(address.getText()) && picPaths.size() > 0 && uploadedUrls.size() > 0
                        && !TextUtils.isEmpty(houseType.getText())
                        && !TextUtils.isEmpty(floor.getText()) && !TextUtils.isEmpty(orientation.getText())
                        && !TextUtils.isEmpty(rentalMethod.getText()) && !TextUtils.isEmpty(payMethod.getText())
                        && !TextUtils.isEmpty(ProvinceCityDistrict.getText()) && !authentication.equals("未认证")) {
                    Gson gson = new Gson();
                    photos = new String[uploadedUrls.size()];
                    for (int i = 0; i < uploadedUrls.size(); i++) {
                        photos[i] = uploadedUrls.get(i);
                    }
                    // 房屋主图
                    houseImage = photos[0];
                    // 其余图片
                    if (uploadedUrls.size() > 1) {
                        // Photos is rebuilt from the URLs after the main image; uploadedUrls keeps
                        // them all, so a retry sends the same main image.
                        photos = null;
                        // With URLs [u0, u1, u2], houseImage is u0 and photos becomes [u1, u2];
                        // with a single URL photos stays [u0], so the main image is also sent in
                        // Photos.
                        photos = new String[uploadedUrls.size() - 1];
                        for (int i = 1; i < uploadedUrls.size(); i++) {
                            photos[i - 1] = uploadedUrls.get(i);
                        }
                    }
                    // Gson turns the array into JSON array text, which is then put into the map as
                    // a string value and encoded again by JsonUtils.
                    String PhotoArray = gson.toJson(photos);
                    // 收集配套信息
                    // Collected afresh on each tap, so a retry sends only the facilities selected now.
                    configureCodes.clear();
                    // Codes are added in this fixed order, so bed and wifi selected gives ["1",
                    // "3"], and nothing selected gives an empty array.
                    if (bedCode!=0) {
                        configureCodes.add(String.valueOf(bedCode));
                    }
                    if (wardrobeCode!=0) {
                        configureCodes.add(String.valueOf(wardrobeCode));
                    }
                    if (wifiCode!=0) {
                        configureCodes.add(String.valueOf(wifiCode));
                    }
                    if (tvCode!=0) {
                        configureCodes.add(String.valueOf(tvCode));
                    }
                    if (airConditionerCode!=0) {
                        configureCodes.add(String.valueOf(airConditionerCode));
                    }
                    if (cookingCode!=0) {
                        configureCodes.add(String.valueOf(cookingCode));
                    }
                    if (refrigeratorCode!=0) {
                        configureCodes.add(String.valueOf(refrigeratorCode));
                    }
                    if (washingMachineCode!=0) {
                        configureCodes.add(String.valueOf(washingMachineCode));
                    }
                    if (waterHeaterCode!=0) {
                        configureCodes.add(String.valueOf(waterHeaterCode));
                    }
                    if (heatingCode!=0) {
                        configureCodes.add(String.valueOf(heatingCode));
                    }
                    configures = new String[configureCodes.size()];
                    for (int i = 0; i < configureCodes.size(); i++) {
                        configures[i] = configureCodes.get(i);
                    }
                    String Configure = gson.toJson(configures);
                    // The numeric choices are sent as ints, and they are 0 only for a picker never
                    // used, which the guard's text checks rule out; houseDescription comes from
                    // onNewIntent.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("HouseName",name);
                    map.put("HouseImages",houseImage);
                    map.put("Price",monthRent);
                    map.put("RentType",rentType);
                    map.put("Moneytype",moneyType);
                    map.put("RoomType",roomTypeId);
                    map.put("HouseOrientation",orientationType);
                    map.put("Floor",floorType);
                    map.put("HouseAddress",houseAddress);
                    map.put("UserId", SpUtils.get(ReleaseRealtorActivity.this,"UserID",0));
                    map.put("Province",provinceCode);
                    map.put("City",cityCode);
                    map.put("District",districtCode);
                    map.put("HouseDescription",houseDescription);
                    map.put("FloorSpace",squareMeters);
                    map.put("Photos",PhotoArray);
                    map.put("Configures",Configure);
                    // Mode 4 routes the reply to the branch that clears the URLs and closes the
                    // screen on success.
                    presenter.publishRentHouse(JsonUtils.toJson(map),4);
                    }else{
                    ToastUtils.showToast(this,"请完善发布信息");
                }
                break;
            case R.id.verified_rl://去认证或已认证
                ToastUtils.hideKeyboard(ReleaseRealtorActivity.this);
                String verified = notCertified.getText().toString().trim();
                // Opens VerifiedActivity only while the label reads "未认证"; otherwise a toast is
                // shown.
                if (verified.equals("未认证")) {
                    ToastUtils.startActivity(ReleaseRealtorActivity.this,VerifiedActivity.class);
                }else {
                    ToastUtils.showToast(ReleaseRealtorActivity.this,"已认证");
                }
                break;
            case R.id.graphic_details_rl:// 图文介绍,并判断是否是从下一个界面编辑返回过来的
                // noteFlag is 1 only after onNewIntent got flag 1; the notes are then reloaded
                // from NoteDao and passed to the editor for editing.
                if (noteFlag == 1) {
                    noteDbHelper=null;
                    //初始化便签数据库
                    noteDbHelper = new NoteDao(this);
                    // 加载数据库中的笔记
                    noteList=noteDbHelper.queryNotes(0);
                    // The loop leaves note as the last element of the list; with an empty list
                    // note keeps its previous value, null at first.
                    for (int i = 0; i < noteList.size(); i++) {
                        note = noteList.get(i);
                    }
                    Log.i("note",""+noteList.size());
                    // 传递参数
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("note",note);
                    startActivity(new Intent(ReleaseRealtorActivity.this,RichEditorActivity.class)
                            .putExtra("flag",noteFlag).putExtra("flags",3).putExtra("data",bundle));
                }else {
                    startActivity(new Intent(ReleaseRealtorActivity.this,RichEditorActivity.class)
                            .putExtra("flag",noteFlag).putExtra("flags",3));
                }
                break;
            case R.id.house_type_rl://房屋类型
                HashMap<String, String> mapUser = new HashMap<>();
                // Room types are fetched again on each tap, and the picker opens only when the
                // mode 3 reply arrives in onResult.
                presenter.requestRoomTypes(JsonUtils.toJson(mapUser),3);
                break;
            case R.id.floor_rl://楼层
                // Picker type numbers 2 to 5 map to floor, orientation, rental method and pay
                // method in the type checks of showOptionPicker.
                showOptionPicker(floorItems,2);
                break;
            case R.id.orientation_rl://房屋朝向
                showOptionPicker(orientationItems,3);
                break;
            case R.id.rental_method_rl://出租方式
                showOptionPicker(rentalMethodItems,4);
                break;
            case R.id.pay_method_rl://付款方式
                showOptionPicker(payMethodItems,5);
                break;
            case R.id.Province_City_District_rl://省市区
                // Before the area reply has built cityPicker this call throws, and the catch asks
                // the user to tap again.
                try {
                    cityPicker.showAt(ProvinceCityDistrictRl);
                } catch (Exception e) {
                    ToastUtils.showToast(ReleaseRealtorActivity.this,"正在载入数据,请再点一次");
                    e.getLocalizedMessage();
                }
                break;
            case R.id.bed_ll://床
                // Each facility case follows the same pattern: flip the flag, set the code or 0,
                // and swap the icon between its selected and _no drawables.
                bedSelected = !bedSelected;
                if (bedSelected) {
                    bedCode = 1;
                    bed.setImageDrawable(getResources().getDrawable(R.drawable.chuang));
                }else{
                    bedCode = 0;
                    bed.setImageDrawable(getResources().getDrawable(R.drawable.chuang_no));
                }
                break;
            case R.id.wardrobe_ll://衣柜
                wardrobeSelected = !wardrobeSelected;
                if (wardrobeSelected) {
                    wardrobeCode = 2;
                    wardrobe.setImageDrawable(getResources().getDrawable(R.drawable.yigui));
                }else{
                    wardrobeCode = 0;
                    wardrobe.setImageDrawable(getResources().getDrawable(R.drawable.yigui_no));
                }
                break;
            case R.id.wifi_ll://无线网络
                wifiSelected = !wifiSelected;
                if (wifiSelected) {
                    wifiCode = 3;
                    wifi.setImageDrawable(getResources().getDrawable(R.drawable.wuxian));
                }else{
                    wifiCode = 0;
                    wifi.setImageDrawable(getResources().getDrawable(R.drawable.wuxian_no));
                }
                break;
            case R.id.tv_ll://电视
                tvSelected = !tvSelected;
                if (tvSelected) {
                    tvCode = 4;
                    tv.setImageDrawable(getResources().getDrawable(R.drawable.dianshi));
                }else{
                    tvCode = 0;
                    tv.setImageDrawable(getResources().getDrawable(R.drawable.dianshi_no));
                }
                break;
            case R.id.air_conditioning_ll://空调
                airConditionerSelected = !airConditionerSelected;
                if (airConditionerSelected) {
                    airConditionerCode = 5;
                    airConditioning.setImageDrawable(getResources().getDrawable(R.drawable.kongtiao));
                }else{
                    airConditionerCode = 0;
                    airConditioning.setImageDrawable(getResources().getDrawable(R.drawable.kongtiao_no));
                }
                break;
            case R.id.cooking_ll://做饭
                cookingSelected = !cookingSelected;
                if (cookingSelected) {
                    cookingCode = 6;
                    cooking.setImageDrawable(getResources().getDrawable(R.drawable.zuofan));
                }else{
                    cookingCode = 0;
                    cooking.setImageDrawable(getResources().getDrawable(R.drawable.zuofan_no));
                }
                break;
            case R.id.refrigerator_ll://冰箱
                refrigeratorSelected = !refrigeratorSelected;
                if (refrigeratorSelected) {
                    refrigeratorCode = 7;
                    refrigerator.setImageDrawable(getResources().getDrawable(R.drawable.bingxiang));
                }else{
                    refrigeratorCode = 0;
                    refrigerator.setImageDrawable(getResources().getDrawable(R.drawable.bingxiang_no));
                }
                break;
            case R.id.washing_machine_ll://洗衣机
                washingMachineSelected = !washingMachineSelected;
                if (washingMachineSelected) {
                    washingMachineCode = 8;
                    washingMachine.setImageDrawable(getResources().getDrawable(R.drawable.xiyiji));
                }else{
                    washingMachineCode = 0;
                    washingMachine.setImageDrawable(getResources().getDrawable(R.drawable.xiyiji_no));
                }
                break;
            case R.id.Water_heater_ll://热水器
                waterHeaterSelected = !waterHeaterSelected;
                if (waterHeaterSelected) {
                    waterHeaterCode = 9;
                    waterHeater.setImageDrawable(getResources().getDrawable(R.drawable.rehsuiqi));
                }else{
                    waterHeaterCode = 0;
                    waterHeater.setImageDrawable(getResources().getDrawable(R.drawable.reshuiqi_no));
                }
                break;
            case R.id.heating_ll://暖气
                heatingSelected = !heatingSelected;
                if (heatingSelected) {
                    heatingCode = 10;
                    heating.setImageDrawable(getResources().getDrawable(R.drawable.nuabqi));
                }else{
                    heatingCode = 0;
                    heating.setImageDrawable(getResources().getDrawable(R.drawable.nuanqi_no));
                }
                break;
            case R.id.iv_add_pic://添加图片
                // The cap of 6 matches updatePhotoList, which hides the "+" button at 6 photos.
                if (picPaths.size() < 6) {
                    pickPhoto();
                }
                break;
            default:
                break;
        }
    }

    // 选择图片
    private void pickPhoto() {
        // Request code 2 ties the gallery result to the upload branch of onActivityResult.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
        }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns another result code and changes nothing.
        if (resultCode == RESULT_OK) {
            String picturePath = null;
            // Request code 1 reads the photo from cameraFile on Android N and later, and from uri
            // on earlier versions.
            if (requestCode == 1) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
                    picturePath = String.valueOf(cameraFile);
                } else {//否则放回的是uri,都需要从uri中获取图片路径
                    picturePath = uri.getEncodedPath();
                }
            }else if (requestCode == 2) {
                // The path is resolved from the returned Uri, a compressed copy is made, and that
                // copy is sent as Base64 with mode 2; the URL arrives later in onResult, so
                // picPaths grows here before uploadedUrls does.
                String path = UriUtils.getPath(this,data.getData());
                String file = ImageUtils.compressImage(path,this);
                String base = BitmapUtil.compressFileToBase64(file);
                HashMap<String, String> map = new HashMap<>();
                map.put("File",base);
                presenter.uploadHousePhoto(JsonUtils.toJson(map),2);
                // 拿到文件的绝对路径
                picturePath = path;

            }
            // An empty path adds nothing, so the list and its layout stay as they were.
            if (!TextUtils.isEmpty(picturePath)) {
                picPaths.add(picturePath);
                // Created on the first photo with picPaths itself as its data, so later additions
                // only need notifyDataSetChanged.
                if (picAdapter == null) {
                    picAdapter = new ReleaseRealtorImageAdapter(R.layout.rv_second_hand_release_item, picPaths,
                            ReleaseRealtorActivity.this);
                    //横向使用
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(ReleaseRealtorActivity.this,
                            LinearLayoutManager.HORIZONTAL, false);
                    rvShr.setLayoutManager(mLayoutManager);
                    rvShr.setAdapter(picAdapter);
                } else {
                    picAdapter.notifyDataSetChanged();
                }
                // 滚动到最后一张图片
                rvShr.scrollToPosition(picAdapter.getItemCount() - 1);
                // Posted so the list has its new width before measuring.
                rvShr.post(new Runnable() {

                    @Override
                    public void run() {

                        //根据个数计算每个图片的宽度
                        if (picItemWidth == 0) {
                            // Measured once with one photo in the list, so a list 200 px wide
                            // gives 200 per item for all later photos.
                            picItemWidth = rvShr.getWidth() / picPaths.size();
                        }
                        updatePhotoList();
                    }
                });
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 动态设置图片列表的宽度
     */
    public void updatePhotoList() {
        // 获取当前布局参数
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvShr
                .getLayoutParams();
        // Set again on each update, replacing the earlier listener.
        picAdapter.setDeleteListener(new ReleaseRealtorImageAdapter.OnImageDeleteListener() {
            @Override
            public void onItemDelete(int pos) {
                // The same position is removed from uploadedUrls as from the adapter's list, so
                // this relies on both lists holding photos in the same order. A photo whose upload
                // has not answered has no URL to remove.
                if (pos < uploadedUrls.size()) {
                    uploadedUrls.remove(pos);
                }
            }
        });
        // 如果图片数已达上限，隐藏“+”按钮
        ivAddPic.setVisibility(picPaths.size() == 6 ? View.GONE
                : View.VISIBLE);
        // 调整列表宽度
        if (picItemWidth * picPaths.size() > availableWidth
                && picPaths.size() < 6) {
            layoutParams.width = availableWidth;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // 更新列表的布局
        rvShr.setLayoutParams(layoutParams);
    }
    // 自定义文本选择器
    private void showOptionPicker(final ArrayList<String> items, final int type) {

        // Opens a one-column picker from a library with index 1 preselected; onDataSelected gets
        // the chosen text and its zero-based rank, and type says which field to fill.
        new com.example.liangmutian.mypicker.DataPickerDialog.Builder(this)
                .setData(items)
                .setSelection(1)
                .setTitle("取消")
                .setOnDataSelectedListener(new com.example.liangmutian.mypicker.DataPickerDialog.OnDataSelectedListener() {

                    @Override
                    public void onDataSelected(String result, int rank) {
                        if (type == 1) {
                            houseType.setText(result);
                            // The id is set only when the chosen text matches the room type at the
                            // same rank, which holds because the items were built from
                            // roomTypes.Data in order.
                            if (result.equals(roomTypes.Data.get(rank).RoomTypeName)) {
                                roomTypeId = roomTypes.Data.get(rank).RoomTypeId;
                            }
                        }else if(type == 2){
                            floor.setText(result);
                            // Rank is zero-based, so the first floor option is sent as 1.
                            floorType = rank+1;
                        }
                        if (type == 3) {
                            orientation.setText(result);
                            orientationType = rank+1;
                        }
                        if (type == 4) {
                            rentalMethod.setText(result);
                            rentType = rank+1;
                        }
                        if (type == 5) {
                            payMethod.setText(result);
                            moneyType = rank+1;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create().show();
    }
    // 取出新的Intent中的图文内容
    private int noteFlag = 0;
    private Note note;
    private String houseDescription;
    private NoteDao                 noteDbHelper;
    private List<Note> noteList;
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Calling setIntent first makes getIntent return the new intent instead of the one that
        // started the activity.
        setIntent(intent);
        Intent getIntent = getIntent();
        int flag = getIntent.getIntExtra("flag",0);
        // Flag 1 stores the description and sets the "去修改" text the release guard needs; any flag
        // other than 0 or 1 leaves noteFlag unchanged.
        if (flag ==1) {
            noteFlag = flag;
            houseDescription =getIntent.getStringExtra("noteContent");
            Log.i("onNewIntent",houseDescription);
            graphicDetails.setText("去修改");
        }else if (flag == 0) {
            noteFlag = flag;
        }
        // The verification label is requested again on each new intent, so it can change from 未认证
        // without recreating the screen.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("UserID",SpUtils.get(ReleaseRealtorActivity.this,"UserID",0));
        presenter.requestIdentityVerified(JsonUtils.toJson(hashMap),5);
    }
}
