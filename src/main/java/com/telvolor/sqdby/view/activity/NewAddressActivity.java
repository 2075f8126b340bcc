/*
 * Form screen for adding or editing a delivery address. initParams reads the launch extras and
 * asks the presenter for the stored address when ID is "1" (request 4). It then asks for the
 * province, city and county tree (request 2). Replies arrive in onResult, which picks a branch by
 * request code: 1 is a save, 2 builds the area picker, 3 is a delete and 4 fills the form. The
 * picker callback and the loaded address set the area codes and coordinates that the submit button
 * sends with the typed text, and a later intent in onNewIntent can supply a place title and
 * coordinates.
 */
package com.telvolor.sqdby.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.AddressPresenter;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.AddressDetailsBean;
import com.telvolor.sqdby.model.AreasBean;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.PickerDataBean;
import com.telvolor.sqdby.utlis.AddressPickerDialog;
import com.telvolor.sqdby.utlis.AlertDialogBuilder;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.callback.PickerCallback;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.fragment.LocationFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewAddressActivity extends BaseActivity<AddressPresenter, Object> implements ResultListener<Object> {

    /**
     * Province name maps to its city names, and city name maps to its county names; both are
     * filled from the area reply. Counties are keyed by city name alone, so two cities sharing a
     * name keep the counties of the last one read.
     */
    protected Map<String, String[]> cityNamesMap = new HashMap<>();
    protected Map<String, String[]> countyNamesMap = new HashMap<>();
    /**
     * Set to 2 on every onResult call, just before the area branch compares against it.
     */
    protected int areasRequestCode;
    @BindView(R.id.titleDelete)
    TextView titleDelete;
    /**
     * 详细位置名字
     */
    protected String title;

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.Three_level_linkage)
    RelativeLayout threeLevelLinkage;
    @BindView(R.id.myAddress)
    TextView myAddress;
    @BindView(R.id.ed_house_number)
    EditText edHouseNumber;
    @BindView(R.id.ed_receiver_name)
    EditText edReceiverName;
    @BindView(R.id.consignee_phone)
    EditText consigneePhone;
    @BindView(R.id.areSSQ)
    TextView areSSQ;
    /**
     * Area codes start empty and change only when the picker matches a name or an edited address
     * loads; submit sends whatever they hold.
     */
    String provinceCode = "";
    String cityCode = "";
    String countyCode = "";
    /**
     * Coordinates stay 0.0 until a loaded address or onNewIntent sets them.
     */
    protected double lat;
    protected double lng;
    protected java.lang.String[] provinceNames;
    protected AreasBean areasBean;
    /**
     * Null until the first area reply builds it; tapping the area row earlier lands in the catch
     * in onViewClicked.
     */
    protected com.telvolor.sqdby.utlis.AddressPickerDialog areaPicker;
    protected int userAddressId;
    private PickerDataBean pickerData;
    /**
     * Read only in initParams; a successful save forwards both to the address list.
     */
    private int type;//跳转类型
    private int moduleType;//跳转类型


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newaddress;
    }

    @Override
    protected void initPresenter() {
        presenter = new AddressPresenter();
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        titleName.setText("新增地址");
        Intent intent = getIntent();
        // ID is null when the extra is missing; ID.equals then throws, the catch below swallows
        // it, and the screen stays in add mode.
        String ID = intent.getStringExtra("ID");
        type = intent.getIntExtra("type", 0);
        moduleType = intent.getIntExtra("ModuleType",0);
        // Defaults to 0 when the extra is absent, and is sent unchanged for load, save and delete.
        userAddressId = intent.getIntExtra("UserAddressId", 0);

        try {
            // ID "1" switches to edit mode: edit title, visible delete button, and a request for
            // the stored address routed to branch 4.
            if (ID.equals("1")) {
                titleName.setText("编辑地址");
                titleDelete.setVisibility(View.VISIBLE);
                HashMap<String, Object> map = new HashMap<>();
                map.put("UserAddressId", userAddressId);
                presenter.selectAddressById(JsonUtils.toJson(map), 4);
            } else {
                titleName.setText("新增地址");
            }
        } catch (NullPointerException e) {
            // Only records the stack trace; control carries on to the area request either way.
            e.fillInStackTrace();
        }

        HashMap<String, String> add = new HashMap<>(16);
        // Request code 2 sends the reply to the area branch of onResult; the request carries an
        // empty parameter map.
        presenter.selectAreas(JsonUtils.toJson(add), 2);
        // Filled later by the area branch, which hands it to the picker dialog.
        pickerData = new PickerDataBean();
    }

    @Override
    protected void initData() {


        // Each of the three watchers moves the cursor to the end of the text on every change,
        // including text set by the edit branch of onResult.
        edHouseNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edHouseNumber.setSelection(s.toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edReceiverName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edReceiverName.setSelection(s.toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        consigneePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                consigneePhone.setSelection(s.toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onResult(Object data, int requestCode) {


        // Save result: on Result "1" return to the address list with the caller's extras, type and
        // ModuleType, then close.
        if (requestCode == 1) {
            // The server message is shown whatever the result; only Result "1" leaves the screen.
            ToastUtils.showToast(this, ((ObjeckBean) data).getMessage());
            if ("1".equals(((ObjeckBean) data).getResult())) {
                startActivity(new Intent(this, MyAddressActivity.class).putExtras(getIntent())
                        .putExtra("type",type)
                        .putExtra("ModuleType",moduleType));
                finish();
            }
        }

        /**
         * 三级联动
         */
        areasRequestCode = 2;
        // Walks the nested province, city and county lists into a name array and two name maps.
        // For example, one province P with cities C1 and C2, where C1 has counties K1 and K2,
        // gives provinceNames [P], cityNamesMap {P: [C1, C2]} and countyNamesMap {C1: [K1, K2],
        // C2: [...]}.
        if (requestCode == areasRequestCode) {//三级联动
            areasBean = (AreasBean) data;
            // Index i of provinceNames follows the order of areasBean.Data.
            provinceNames = new String[areasBean.Data.size()];
            List<String> provinceList = new ArrayList<>();
            for (int i = 0; i < areasBean.Data.size(); i++) {
                provinceNames[i] = areasBean.Data.get(i).Name;
                String[] cityNames = new String[areasBean.Data.get(i).Cities.size()];
                for (int j = 0; j < areasBean.Data.get(i).Cities.size(); j++) {
                    cityNames[j] = areasBean.Data.get(i).Cities.get(j).Name;
                    String[] countyNames = new String[areasBean.Data.get(i).Cities.get(j).Counties.size()];
                    for (int k = 0; k < areasBean.Data.get(i).Cities.get(j).Counties.size(); k++) {
                        countyNames[k] = areasBean.Data.get(i).Cities.get(j).Counties.get(k).Name;
                    }
                    countyNamesMap.put(cityNames[j], countyNames);
                }

                cityNamesMap.put(areasBean.Data.get(i).Name, cityNames);
            }

            /**
             * 把数据设置到pickerData
             */

            pickerData.setFirstData(provinceNames);
            // The maps are fields and are not cleared here, so a later area reply adds to or
            // overwrites their keys, while provinceNames is replaced.
            pickerData.setSecondData(cityNamesMap);
            pickerData.setThirdData(countyNamesMap);
            pickerData.setInitSelectText("省", "市", "区");
            /**
             * 创建dialog
             */
            areaPicker = new AddressPickerDialog(this, pickerData);
            /**
             * 设置回调
             */
            areaPicker.setPickerCallback(new PickerCallback() {
                @Override
                public void onPickerSelected(PickerDataBean pickerData) {
                    // The picker yields names only, so the codes are found by a linear name search
                    // through areasBean. A code changes only on a match: if the province matches
                    // but no city does, provinceCode updates while cityCode and countyCode keep
                    // their previous values.
                    String provinceName = pickerData.getFirstText();
                    String cityName = pickerData.getSecondText();
                    String countyName = pickerData.getThirdText();
                    for (AreasBean.DataBean province : areasBean.Data) {
                        if (province.Name.equals(provinceName)) {
                            provinceCode = province.AreaCode;
                            for (AreasBean.DataBean.CitiesBean city : province.Cities) {
                                if (city.Name.equals(cityName)) {
                                    cityCode = city.AreaCode;
                                    for (AreasBean.DataBean.CitiesBean.CountiesBean county : city.Counties) {
                                        if (county.Name.equals(countyName)) {
                                            countyCode = county.AreaCode;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The row shows the picker's own select text, not the names of the matched
                    // records.
                    areSSQ.setText(pickerData.getSelectText());
                    areaPicker.dismiss();
                }
            });
        }

        if (requestCode == 3) {
            ObjeckBean objeckBean = (ObjeckBean) data;
            // On Result "1" the address list opens with type 6; this branch does not finish the
            // activity.
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(this, objeckBean.getMessage());
                startActivity(new Intent(this, MyAddressActivity.class).putExtra("type", 6));
            }
        }

        /**
         * 拿到编辑的对象
         */
        if (requestCode == 4) {


            AddressDetailsBean bean = (AddressDetailsBean) data;
            // Only Result "1" fills the form: labels and fields, and the area codes and coordinates
            // that a save sends back unless the picker or the map changes them.
            if (bean.Result.equals("1")) {
                provinceCode = bean.Data.Province;
                cityCode = bean.Data.City;
                countyCode = bean.Data.County;
                lat = bean.Data.Lat;
                lng = bean.Data.Lng;
                // Names are joined with no separator, so a province A, city B and county C show as
                // ABC.
                areSSQ.setText(bean.Data.ProvinceName + bean.Data.CityName + bean.Data.CountyName);
                myAddress.setText(bean.Data.ShortAddress);
                edHouseNumber.setText(bean.Data.DetailAddress);
                edReceiverName.setText(bean.Data.ReceiverName);
                consigneePhone.setText(bean.Data.MobilePhone);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.return_button, R.id.address_button, R.id.Three_level_linkage, R.id.current_button, R.id.current_rl_button, R.id.titleDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.address_button://提交
                // All five displayed texts must be non-empty; the area codes themselves are not
                // checked and are sent as they stand.
                if (!TextUtils.isEmpty(edReceiverName.getText())
                        && !TextUtils.isEmpty(areSSQ.getText())
                        && !TextUtils.isEmpty(consigneePhone.getText())
                        && !TextUtils.isEmpty(myAddress.getText())
                        && !TextUtils.isEmpty(edHouseNumber.getText())) {
                    HashMap hashMap = new HashMap<String, String>(16);
                    // UserID comes from SpUtils with 0 as its fallback.
                    hashMap.put("UserID", SpUtils.get(this, "UserID", 0));
                    hashMap.put("ReceiverName", edReceiverName.getText().toString().trim());
                    hashMap.put("Province", provinceCode);
                    hashMap.put("City", cityCode);
                    hashMap.put("County", countyCode);
                    hashMap.put("MobilePhone", consigneePhone.getText().toString().trim());
                    hashMap.put("DetailAddress", edHouseNumber.getText().toString().trim());
                    hashMap.put("ShortAddress", myAddress.getText().toString().trim());
                    // Coordinates go out as strings, so 0.0 becomes "0.0".
                    hashMap.put("Lat", "" + lat);
                    hashMap.put("Lng", "" + lng);
                    // The address being edited, or 0 for a new one.
                    hashMap.put("UserAddressId", userAddressId);
                    // Request code 1 routes the reply to the save branch of onResult.
                    presenter.addNewAddress(JsonUtils.toJson(hashMap), 1);
                } else {
                    ToastUtils.showToast(this, "地址信息未填写完整");
                }
                break;
            case R.id.current_button:
                startActivity(new Intent(this, LocationFragment.class));
                break;
            case R.id.current_rl_button:

                Intent intent = new Intent(this, LocationActivity.class);
                // ActivityId 1 is passed to LocationActivity.
                intent.putExtra("ActivityId", 1);
                startActivity(intent);
                break;
            case R.id.Three_level_linkage:
                try {
                    // areaPicker is null until the area reply arrives; the resulting exception is
                    // caught and the user is asked to tap again.
                    areaPicker.showAt(threeLevelLinkage);
                } catch (Exception e) {
                    ToastUtils.showToast(this, "正在载入数据,请再点一次");
                    e.getLocalizedMessage();
                }
                break;
            case R.id.titleDelete:
                // Deletion happens only from the positive button of the confirmation dialog. The
                // negative button does nothing, and the positive one sends the current
                // userAddressId with request code 3.
                new AlertDialogBuilder(this)
                        .builder()
                        .setMessage("确定要删除吗?")
                        .setNegativeButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .setPositiveButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HashMap<String, Object> hashMap = new HashMap<>(16);
                                hashMap.put("UserAddressId", userAddressId);
                                presenter.deleteAddress(JsonUtils.toJson(hashMap), 3);
                            }
                        })
                        .show();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as the extras copied on a successful save,
        // see this intent.
        setIntent(intent);
        String id = intent.getStringExtra("ID");
        // A map pick brings no id, so the address being edited keeps its own.
        userAddressId = intent.getIntExtra("UserAddressId", userAddressId);

        // Unlike initParams, a null id is handled here and leaves the title as it is, while any
        // value other than "1" sets the add title.
        if ("1".equals(id)) {
            titleName.setText("编辑地址");
            titleDelete.setVisibility(View.VISIBLE);
            HashMap<String, Object> map = new HashMap<>();
            map.put("UserAddressId", userAddressId);
            presenter.selectAddressById(JsonUtils.toJson(map), 4);
        } else if (id != null) {
            titleName.setText("新增地址");
        }

        // Title, Lat and Lnt are read on every new intent. When absent, the coordinates fall back
        // to 0.0 and the title to null, which clears myAddress.
        this.title = intent.getStringExtra("Title");
        this.lat = intent.getDoubleExtra("Lat", 0.0);
        this.lng = intent.getDoubleExtra("Lnt", 0.0);
        myAddress.setText(title);

    }
}
