/*
 * Collects a second-hand house sale listing from form fields, pickers and gallery photos, and
 * publishes it through SecondHousePresenter. Each server reply comes back into onResult with a
 * request code: 1 area tree, 2 photo upload, 3 room types, 4 verification status, 5 publish.
 * Picker choices store both the display text and the numeric id or area code that is sent on
 * publish. Each gallery photo is kept as a local path for display, and its uploaded address is
 * added to photoList when the server answers. The release tap checks that every field is filled,
 * the user is verified and at least one upload succeeded, then sends one JSON request; a
 * successful reply closes the screen.
 */
package com.telvolor.sqdby.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.example.liangmutian.mypicker.DataPickerDialog.Builder;
import com.example.liangmutian.mypicker.DataPickerDialog.OnDataSelectedListener;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.db.NoteDao;
import com.telvolor.sqdby.presenter.SecondHousePresenter;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.AreasBean;
import com.telvolor.sqdby.model.Note;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.PickerDataBean;
import com.telvolor.sqdby.model.RoomTypeBean;
import com.telvolor.sqdby.model.VerifiedBean;
import com.telvolor.sqdby.utlis.AddressPickerDialog;
import com.telvolor.sqdby.utlis.BitmapUtil;
import com.telvolor.sqdby.utlis.ImageUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.UriUtils;
import com.telvolor.sqdby.view.adapater.ReleaseHouseImageAdapter;
import com.telvolor.sqdby.view.callback.PickerCallback;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：发布二手房出售信息
 */

public class ReleaseSecondHandHouseActivity extends BaseActivity<SecondHousePresenter, Object> implements ResultListener<Object> {

    //标题
    @BindView(R.id.title_name)
    TextView titleName;

    @BindView(R.id.product_name)
    EditText productName;
    @BindView(R.id.not_certified)
    TextView notCertified;
    @BindView(R.id.rv_shr)
    RecyclerView rvShr;
    @BindView(R.id.contact_number)
    TextView contactNumber;
    //图文详情
    @BindView(R.id.graphic_details)
    TextView graphicDetails;
    @BindView(R.id.area)
    EditText area;
    @BindView(R.id.address)
    EditText address;

    /**
     * Screen width in pixels, read in initData and combined with the add button's geometry to size
     * the photo strip.
     */
    protected int mWidth;
    protected Uri uri;
    protected File photoFile;
    protected String[] propertyTypeItems;
    protected String[] decorationItems;
    protected String[] floorItems;
    protected String[] orientationItems;

    /**
     * Local file paths of picked photos in pick order. Their count drives the six-photo cap and
     * the strip layout, whether or not each upload has answered.
     */
    protected List<String> photoPaths;
    /**
     * Width of one photo item, measured once after the first photo appears and reused on every
     * later layout pass.
     */
    protected int photoItemWidth;
    protected PickerDataBean pickerData;
    protected int addPicLeft = 0;
    protected int addPicWidth = 0;
    /**
     * Strip width allowed before the strip must scroll: screen width minus the add button's left
     * margin on both sides and its own width, e.g. 1080 - 2*30 - 200 = 820.
     */
    protected int availableWidth;
    protected String[] provinceNames;
    /**
     * Maps a province name to its city names, while districtMap maps a city name to its district
     * names. Both are filled from the code 1 reply and handed to the address picker.
     */
    protected Map<String, String[]> cityMap = new HashMap<>();
    protected Map<String, String[]> districtMap = new HashMap<>();
    /**
     * Null until the area reply (code 1) arrives, so opening the address picker before then throws
     * and is caught in the click handler.
     */
    protected AddressPickerDialog addressPicker;
    protected AreasBean areasBean;
    @BindView(R.id.Province_City_District)
    TextView ProvinceCityDistrict;
    @BindView(R.id.Province_City_District_rl)
    RelativeLayout ProvinceCityDistrictRl;
    @BindView(R.id.house_Types_of)
    TextView houseTypesOf;
    @BindView(R.id.current_price)
    EditText currentPrice;
    @BindView(R.id.construction_age)
    TextView constructionAge;
    @BindView(R.id.degree_of_decoration)
    TextView degreeOfDecoration;
    @BindView(R.id.house_type)
    TextView houseType;
    @BindView(R.id.floor)
    TextView floor;
    @BindView(R.id.orientation)
    TextView orientation;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;

    //上传成功后返回的图片地址
    protected ArrayList<String> photoList = new ArrayList<>();
    /**
     * Filled from photoList on publish, then replaced by only the non-cover addresses when more
     * than one upload exists.
     */
    protected String[] imageArray;
    protected String houseImage;
    /**
     * houseTypeId, decorationId, floorId and orientationId hold the picked index plus one, so the
     * first entry sends 1; they stay 0 until a choice is made. roomTypeId comes from the server's
     * room type list instead.
     */
    protected int houseTypeId;
    protected int roomTypeId;
    protected int decorationId;
    protected int floorId;
    protected int orientationId;
    /**
     * Area codes found by name after an address pick. They stay empty until a pick finds a match,
     * and keep their earlier value when a name matches nothing.
     */
    String provinceCode = "";
    String cityCode = "";
    String districtCode = "";

    private ReleaseHouseImageAdapter photoAdapter;
    private RoomTypeBean roomTypeBean;
    ArrayList<String> propertyTypeList = new ArrayList<>();

    ArrayList<String> buildYearList = new ArrayList<>();
    ArrayList<String> decorationList = new ArrayList<>();
    ArrayList<String> floorList = new ArrayList<>();
    ArrayList<String> orientationList = new ArrayList<>();
    /**
     * Rich editor content received in onNewIntent and sent as HouseDescription; null until the
     * editor returns with flag 1.
     */
    private String houseDescription;
    private int flag = 0;//作为跳转是否携带数据

    @Override
    protected int getLayoutId() {
        return R.layout.activity_releasesecondhandhouse;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("发布二手房出售");
        // Prefills the contact number from stored preferences, falling back to an empty string.
        contactNumber.setText(SpUtils.get(this, "Phone", "").toString());
        //请求省市区数据
        HashMap<String, String> hashMap = new HashMap<>(16);
        // The area tree is requested with an empty JSON object; the reply is handled under code 1.
        presenter.requestAreas(JsonUtils.toJson(hashMap), 1);
        //是否认证
        HashMap<String, Object> hashMap1 = new HashMap<>();
        // Sends the stored user id, or 0 when none is saved, to fetch verification status; the
        // reply is handled under code 4.
        hashMap1.put("UserID", SpUtils.get(this, "UserID", 0));
        presenter.requestIdentityVerified(JsonUtils.toJson(hashMap1), 4);

        pickerData = new PickerDataBean();
        noteHelper = new NoteDao(this);
    }

    @Override
    protected void initData() {
        photoPaths = new ArrayList<>();
        WindowManager wm1 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mWidth = wm1.getDefaultDisplay().getWidth();
        // Posting defers the measurement until after layout. Read any earlier, the add button's
        // width and left would still be 0, and availableWidth would equal the full screen width.
        ivAddPic.post(new Runnable() {

            @Override
            public void run() {
                addPicWidth = ivAddPic.getWidth();
                addPicLeft = ivAddPic.getLeft();
                availableWidth = mWidth - addPicLeft * 2 - addPicWidth;

            }
        });

        propertyTypeItems = getResources().getStringArray(R.array.propertytype);
        for (String propertyTypeItem : propertyTypeItems) {
            propertyTypeList.add(propertyTypeItem);
        }
        // Offers build years 1949 through 2019, because the upper bound is exclusive.
        for (int i = 1949; i < 2020; i++) {
            buildYearList.add(String.valueOf(i));
        }

        decorationItems = getResources().getStringArray(R.array.degreeofdecoration);
        for (String decorationItem : decorationItems) {
            decorationList.add(decorationItem);
        }
        orientationItems = getResources().getStringArray(R.array.orientation);
        for (String orientationItem : orientationItems) {
            orientationList.add(orientationItem);
        }
        floorItems = getResources().getStringArray(R.array.floor);
        for (String floorItem : floorItems) {
            floorList.add(floorItem);
        }

    }

    @Override
    protected void initPresenter() {
        presenter = new SecondHousePresenter();
    }

    @Override
    public void onResult(Object object, int what) {
        // Code 1 flattens the nested area tree into name arrays for the three picker columns, e.g.
        // one province with two cities gives provinceNames of length 1 and a two-element cityMap
        // entry.
        if (what == 1) {
            areasBean = (AreasBean) object;
            provinceNames = new String[areasBean.Data.size()];
            ArrayList<String> nianl = new ArrayList<String>();
            for (int j = 0; j < areasBean.Data.size(); j++) {
                provinceNames[j] = areasBean.Data.get(j).Name;
                String[] strings = new String[areasBean.Data.get(j).Cities.size()];
                for (int k = 0; k < areasBean.Data.get(j).Cities.size(); k++) {
                    strings[k] = areasBean.Data.get(j).Cities.get(k).Name;

                    String[] Counties = new String[areasBean.Data.get(j).Cities.get(k).Counties.size()];
                    for (int m = 0; m < areasBean.Data.get(j).Cities.get(k).Counties.size(); m++) {
                        Counties[m] = areasBean.Data.get(j).Cities.get(k).Counties.get(m).Name;
                    }
                    districtMap.put(strings[k], Counties);
                }
                cityMap.put(areasBean.Data.get(j).Name, strings);
            }

            pickerData.setFirstData(provinceNames);
            pickerData.setSecondData(cityMap);
            pickerData.setThirdData(districtMap);
            pickerData.setInitSelectText("请选择", "", "");

            addressPicker = new AddressPickerDialog(this, pickerData);
            // The callback walks the same tree to turn the three chosen names back into area
            // codes: first the province, then a city inside it, then a district inside that city.
            addressPicker.setPickerCallback(new PickerCallback() {
                @Override
                public void onPickerSelected(PickerDataBean data) {
                    String firstText = data.getFirstText();
                    String secondText = data.getSecondText();
                    String thirdText = data.getThirdText();

                    for (AreasBean.DataBean dataBean : areasBean.Data) {
                        if (dataBean.Name.equals(firstText)) {
                            provinceCode = dataBean.AreaCode;
                            for (AreasBean.DataBean.CitiesBean citiesBean : dataBean.Cities) {
                                if (citiesBean.Name.equals(secondText)) {
                                    cityCode = citiesBean.AreaCode;
                                    for (AreasBean.DataBean.CitiesBean.CountiesBean countiesBean : citiesBean.Counties) {
                                        if (countiesBean.Name.equals(thirdText)) {
                                            districtCode = countiesBean.AreaCode;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    ProvinceCityDistrict.setText(data.getSelectText());
                    addressPicker.dismiss();
                }
            });
        }
        // Each successful upload appends its returned address, so photoList follows reply order
        // rather than pick order. A failed upload adds nothing, while its local preview stays.
        if (what == 2) {//图片上传
            ObjeckBean list = (ObjeckBean) object;
            if (list.getResult().equals("1")) {
                photoList.add("" + list.getData());
            }

        }
        if (what == 3) {//标准户型
            ArrayList<String> strings = new ArrayList<>();
            roomTypeBean = (RoomTypeBean) object;
            // The list opens only when the reply succeeds and holds at least one room type. It
            // uses picker code 4 so the chosen index maps back into roomTypeBean.Data.
            if (roomTypeBean.Result.equals("1")) {
                for (int i1 = 0; i1 < roomTypeBean.Data.size(); i1++) {
                    strings.add(roomTypeBean.Data.get(i1).RoomTypeName);
                }
                if (roomTypeBean.Data.size() > 0) {
                    showOptionPicker(strings, 4);
                }
            }
        }
        if (what == 4) {//是否认证
            VerifiedBean verifiedBean = (VerifiedBean) object;
            // Only Data 1 or 0 changes the label; any other value leaves its current text. The
            // release and verified_rl handlers compare against this label.
            if (verifiedBean.Result.equals("1")) {
                int datas = verifiedBean.Data;
                if (datas == 1) {
                    notCertified.setText("已认证");
                } else if (datas == 0) {
                    notCertified.setText("未认证");
                }
            }
        }
        if (what==5){//二手房发布
            ObjeckBean objeckBean = (ObjeckBean) object;
            // On success the uploaded addresses are dropped and the screen closes. On any other
            // result the form stays with its data.
            if (objeckBean.getResult().equals("1")){
                photoList.clear();
                ToastUtils.showToast(this,objeckBean.getMessage());
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.return_button, R.id.iv_add_pic, R.id.graphic_details_rl, R.id.house_Types_of_rl, R.id.construction_age_rl, R.id.degree_of_decoration_rl, R.id.house_type_rl, R.id.floor_rl, R.id.orientation_rl, R.id.Province_City_District_rl, 2131296423, R.id.verified_rl, R.id.release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.Province_City_District_rl://选择省份地址
                try {
                    // Throws while addressPicker is still null because the area reply has not
                    // arrived; the toast asks for another tap instead of crashing.
                    addressPicker.showAt(ProvinceCityDistrictRl);
                } catch (Exception e) {
                    ToastUtils.showToast(this, "正在载入数据,请再点一次");
                    e.getLocalizedMessage();
                }
                break;
            case R.id.house_Types_of_rl://房屋类型
                showOptionPicker(propertyTypeList, 1);
                break;
            case R.id.construction_age_rl://建筑年代
                showOptionPicker(buildYearList, 2);
                break;
            case R.id.degree_of_decoration_rl://装修程度
                showOptionPicker(decorationList, 3);
                break;
            case R.id.house_type_rl://房屋户型
                HashMap<String, String> hashMap = new HashMap<>();
                // Room types are fetched on every tap. The picker opens from the code 3 reply, not
                // here.
                presenter.requestRoomTypes(JsonUtils.toJson(hashMap), 3);
                break;
            case R.id.floor_rl://楼层
                showOptionPicker(floorList, 5);
                break;
            case R.id.orientation_rl://朝向
                showOptionPicker(orientationList, 6);
                break;
            case R.id.graphic_details_rl://图文详情
                // With flag 1 the editor has returned content, so stored notes from queryNotes(0)
                // are passed back for editing, starting the editor once per note returned. With
                // flag 0 it opens empty. flags 4 is passed in both cases.
                if (flag == 1) {
                    noteHelper = null;
                    noteHelper = new NoteDao(this);
                    notes = noteHelper.queryNotes(0);
                    for (int i = 0; i < notes.size(); i++) {
                        note = notes.get(i);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("note", note);
                        startActivity(new Intent(this, RichEditorActivity.class).putExtra("flag", flag).putExtra("flags", 4).putExtra("data", bundle));
                    }
                } else {
                    startActivity(new Intent(this, RichEditorActivity.class).putExtra("flag", flag).putExtra("flags", 4));
                }
                break;
            case R.id.release://发布
                String name = productName.getText().toString().trim();
                String certified = notCertified.getText().toString().trim();
                String price = currentPrice.getText().toString().trim();
                String space = area.getText().toString().trim();
                String address1 = address.getText().toString().trim();
                // Publishing needs every text field and picker label filled, a verified status and
                // at least one successful upload. Local photos whose upload failed or is still
                // pending do not count.
                if (TextUtils.isEmpty(productName.getText()) || TextUtils.isEmpty(graphicDetails.getText()) || TextUtils.isEmpty(address.getText())
                        || TextUtils.isEmpty(area.getText()) || TextUtils.isEmpty(currentPrice.getText()) || TextUtils.isEmpty(houseTypesOf.getText())
                        || TextUtils.isEmpty(constructionAge.getText()) || TextUtils.isEmpty(degreeOfDecoration.getText())
                        || TextUtils.isEmpty(houseType.getText()) || TextUtils.isEmpty(floor.getText()) || TextUtils.isEmpty(orientation.getText()) ||
                        TextUtils.isEmpty(ProvinceCityDistrict.getText())||certified.equals("未认证") || photoList.isEmpty()) {
                    ToastUtils.showToast(this, "请完善发布信息");
                } else {
                    Gson converter = new Gson();
                    imageArray = new String[photoList.size()];
                    for (int i = 0; i < photoList.size(); i++) {
                        imageArray[i] = photoList.get(i);
                    }
                    //第一张作为封面，其余作为详情图片
                    houseImage = imageArray[0];
                    // With several uploads the cover is left out and only the rest
                    // go into Photos, e.g. [a, b, c] sends HouseImages a and Photos [b, c]. With
                    // exactly one upload, a is sent in both fields.
                    if (photoList.size() > 1) {

                        imageArray = null;
                        imageArray = new String[photoList.size() - 1];
                        for (int i = 1; i < photoList.size(); i++) {
                            imageArray[i - 1] = photoList.get(i);
                        }
                    }
                    // Photos is a JSON array string nested as a value inside the outer JSON
                    // request, not a JSON array field.
                    String string = converter.toJson(imageArray);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("HouseName", name);
                    params.put("HouseImages", houseImage);
                    params.put("Price", price);
                    // Build year is sent as its displayed text because its picker sets no id.
                    params.put("BuildYear", constructionAge.getText().toString());
                    params.put("Degree", decorationId);
                    params.put("Housetype", houseTypeId);
                    params.put("RoomType", roomTypeId);
                    params.put("HouseOrientation", orientationId);
                    params.put("Floor", floorId);
                    params.put("HouseAddress", address1);
                    params.put("UserId", SpUtils.get(this, "UserID", 0));
                    params.put("Province", provinceCode);
                    params.put("City", cityCode);
                    params.put("District", districtCode);
                    params.put("HouseDescription", houseDescription);
                    params.put("FloorSpace", space);
                    params.put("Photos", string);
                    // The reply is handled under code 5.
                    presenter.publishSecondHouse(JsonUtils.toJson(params), 5);
                }
                break;
            case R.id.verified_rl:
                ToastUtils.hideKeyboard(this);
                // Status is read from the label set by the code 4 reply, so before that reply
                // arrives the label's initial text decides.
                String string = notCertified.getText().toString().trim();
                if (string.equals("未认证")) {
                    ToastUtils.startActivity(this, VerifiedActivity.class);
                } else {
                    ToastUtils.showToast(this, "已认证");
                }
                break;
            case R.id.iv_add_pic://添加照片
                // Caps picked photos at six; updatePhotoLayout also hides the add button at six.
                if (photoPaths.size() < 6) {//打开相册
                    openImagePicker();
                }
                break;
        }
    }


    private void openImagePicker() {

        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 2 routes the result to the gallery branch of onActivityResult.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String photoPath = null;

        if (resultCode == RESULT_OK) {

            // Code 1 reads the camera file from photoFile on API 24 and later, and from uri's
            // encoded path before that.
            if (requestCode == 1) {//照相

                //根据系统版本取拍照文件路径
                if (Build.VERSION.SDK_INT >= 24) {
                    photoPath = String.valueOf(photoFile);
                } else {

                    photoPath = uri.getEncodedPath();
                }

            } else if (requestCode == 2) {
                // The gallery image is resolved to a file path, decoded by ImageUtils,
                // Base64-encoded and uploaded under code 2. The local path is added below without
                // waiting for that reply.
                photoPath = UriUtils.getPath(this, data.getData());
                Bitmap bm = ImageUtils.getImage(photoPath, ReleaseSecondHandHouseActivity.this);
                String base64 = BitmapUtil.bitmapToBase64(bm);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("File", base64);
                presenter.uploadHousePhoto(JsonUtils.toJson(hashMap), 2);
            }

            if (!TextUtils.isEmpty(photoPath)) {
                photoPaths.add(photoPath);

                // The adapter is created with the first photo and shares the photoPaths list, so
                // later additions need only a change notification.
                if (photoAdapter == null) {
                    photoAdapter = new ReleaseHouseImageAdapter(R.layout.rv_second_hand_release_item, photoPaths, this);
                    rvShr.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    rvShr.setAdapter(photoAdapter);
                } else {
                    photoAdapter.notifyDataSetChanged();
                }
                //根据图片数量设置底层布局
                rvShr.scrollToPosition(photoAdapter.getItemCount() - 1);
                // The post waits until the strip has laid out the new item, so its width can be
                // measured. Dividing that width by the count gives one item's width, e.g. 300
                // pixels with one photo.
                rvShr.post(new Runnable() {
                    @Override
                    public void run() {
                        if (photoItemWidth == 0) {
                            photoItemWidth = rvShr.getWidth() / photoPaths.size();
                        }
                        updatePhotoLayout();
                    }
                });
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 判断触点是否在输入框之外，用于点击空白区域时隐藏软键盘
     */
    public static boolean isShouldHideInput(View v, MotionEvent ev) {
        // Only a focused EditText can trigger hiding; any other view returns false and leaves the
        // keyboard alone.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // True when the touch lies outside the field's window rectangle. A point exactly on an
            // edge counts as outside because the comparisons are strict.
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏软键盘
     *
     * @param token 取其窗口token的View
     */
    public static Boolean hideSoftInput(Context context, View token) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        if (null != imm) {
            // Returns whether the keyboard was actually hidden, which dispatchTouchEvent uses to
            // decide whether to consume the touch.
            return imm.hideSoftInputFromWindow(token.getWindowToken(), 0);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only the start of a touch is checked, so tapping outside the focused field hides the
        // keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v =
                    getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                if (hideSoftInput(this, v)) {
                    // When hiding succeeds the touch is consumed and never reaches the tapped
                    // view, so hiding the keyboard takes a tap of its own.
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void updatePhotoLayout() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvShr.getLayoutParams();
        // Removes the uploaded address at the same position as the deleted preview. The listener
        // is set again on every layout pass.
        photoAdapter.setDeleteListener(new ReleaseHouseImageAdapter.OnImageDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                // A photo whose upload has not answered has no address to remove.
                if (position < photoList.size()) {
                    photoList.remove(position);
                }
            }
        });
        // The add button disappears once six photos are shown.
        ivAddPic.setVisibility(photoPaths.size() == 6 ? View.GONE : View.VISIBLE);
        // When the items need more than availableWidth and fewer than six photos exist, the strip
        // is fixed at availableWidth and scrolls, keeping the add button on screen. E.g. 300-pixel
        // items times three photos gives 900 > 820, so the width becomes 820; otherwise the strip
        // wraps its content.
        if (photoItemWidth * photoPaths.size() > availableWidth && photoPaths.size() < 6) {
            params.width = availableWidth;
        } else {
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        rvShr.setLayoutParams(params);
    }

    private void showOptionPicker(ArrayList<String> dataList, int position) {
        // Opens a single-column picker that starts at the second entry; position selects which
        // field the choice fills.
        Builder picker = new Builder(this).setData(dataList)
                .setSelection(1)
                .setTitle("取消");
        picker.setOnDataSelectedListener(new OnDataSelectedListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onDataSelected(String option, int index) {
                // For codes 1, 3, 5 and 6 the id is the index plus one, e.g. picking the third
                // decoration entry sets decorationId to 3.
                if (position == 1) {//房屋类型
                    houseTypesOf.setText(option);
                    houseTypeId=index+1;
                } else if (position == 2) {//建筑年代

                    constructionAge.setText(option);
                } else if (position == 3) {//装修程度

                    degreeOfDecoration.setText(option);
                    decorationId=index+1;
                } else if (position == 4) {//户型
                    houseType.setText(option);
                    // The room type id is taken only when the chosen text matches the entry at the
                    // same index of the last code 3 reply.
                    if (option.equals(roomTypeBean.Data.get(index).RoomTypeName)) {
                        roomTypeId = roomTypeBean.Data.get(index).RoomTypeId;
                    }
                } else if (position == 5) {//楼层
                    floor.setText(option);
                    floorId=index+1;
                }
                if (position == 6) {//朝向
                    orientation.setText(option);
                    orientationId=index+1;
                }
            }
        });
        picker.create().show();
    }

    /**
     * noteHelper is created in initParams and recreated before each notes query; note and notes
     * hold that query's results.
     */
    private Note note;
    private NoteDao noteHelper;
    private List<Note> notes;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The rich editor returns here with a flag: 1 carries the description and relabels the
        // details row, 0 only resets flag, and any other value changes nothing.
        int ints = intent.getIntExtra("flag", 0);

        if (ints == 1) {
            flag = ints;
            houseDescription = intent.getStringExtra("noteContent");
            Log.i("onNewIntent", houseDescription);
            graphicDetails.setText("去修改");
        } else if (ints == 0) {
            flag = ints;
        }
    }
}
