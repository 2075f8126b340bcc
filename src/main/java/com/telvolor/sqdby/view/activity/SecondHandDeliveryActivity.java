/*
 * Collects shipping details for one order and submits them. initParams reads OrderId from the
 * Intent and loads the express_delivery string array into categoryList. Tapping categories_rl
 * opens a picker that writes the chosen name into categories and its 1-based index into pos.
 * Release checks that both fields are filled, then sends OrderId, ShipSn, ShippingId and
 * ShippingName through the PersonalProductOrderApi presenter with request code 1. onResult closes
 * the screen when that request returns Result "1", showing the server's message.
 */
package com.telvolor.sqdby.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.PersonalProductOrderApi;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.ArrayList;
import java.util.HashMap;

public class SecondHandDeliveryActivity extends BaseActivity<PersonalProductOrderApi, Object> implements ResultListener<Object> {
    @BindView(R.id.categories)
    TextView categories;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.current_price)
    EditText currentPrice;
    /**
     * Options shown by the picker, copied one by one from strings.
     */
    protected ArrayList<String> categoryList;
    protected String[] strings;
    /**
     * Index of the chosen option plus one; it stays 0 until the picker reports a choice.
     */
    protected int pos;
    private int orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_secondhand_delivery;
    }

    @Override
    protected void initParams(@Nullable Bundle bundle) {
        Intent intent = getIntent();
        // A missing OrderId extra yields 0.
        orderId = intent.getIntExtra("OrderId", 0);
        categoryList = new ArrayList<String>();
        strings = getResources().getStringArray(R.array.express_delivery);
        for (String category :
                strings) {
            categoryList.add(category);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        presenter = new PersonalProductOrderApi();
    }

    @Override
    public void onResult(Object result, int mens) {
        if (mens == 1) {
            // The result is cast to ObjeckBean only for request code 1; on any other Result value
            // the screen stays open and shows no message.
            ObjeckBean bean = (ObjeckBean) result;
            if (bean.getResult().equals("1")) {
                ToastUtils.showToast(this, bean.getMessage());
                finish();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.categories_rl, R.id.release})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.categories_rl:
                // The picker opens only when the array had at least one entry.
                if (categoryList.size() > 0) {
                    showCategoryPicker(categoryList);
                }
                break;
            case R.id.release:
                // Both fields must be non-empty; the text typed into currentPrice is the value
                // sent as ShipSn.
                if (TextUtils.isEmpty(currentPrice.getText()) || TextUtils.isEmpty(categories.getText())) {
                    ToastUtils.showToast(this, "请填写完整");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("OrderId", orderId);
                    map.put("ShipSn", currentPrice.getText().toString().trim());
                    map.put("ShippingId", pos);
                    map.put("ShippingName", categories.getText().toString().trim());
                    // The reply arrives in onResult with the same request code, 1.
                    presenter.deliverProductOrder(JsonUtils.toJson(map), 1);
                }
        }
    }

    private void showCategoryPicker(ArrayList<String> nodes1) {
        new com.example.liangmutian.mypicker.DataPickerDialog.Builder(SecondHandDeliveryActivity.this)
                .setData(nodes1).setSelection(1).setTitle("取消")
                .setOnDataSelectedListener(new com.example.liangmutian.mypicker.DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String name, int position) {
                        // Choosing the third entry, position 2, shows its name and sets pos to 3.
                        categories.setText(name);
                        // shipping ids are 1-based
                        pos = position + 1;
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create().show();
    }
}
