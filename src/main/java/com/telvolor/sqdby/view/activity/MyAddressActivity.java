/*
 * Lists the user's delivery addresses. On start it asks the presenter for the stored user's
 * address list, and the reply with request type 5 fills a vertical RecyclerView through
 * MyAddressAdapter. The launch extras decide what the adapter gets: type and ModuleType are always
 * passed, while ServiceId and the product count are read only when type is 5. The add button
 * passes everything on to the new-address screen and closes this one.
 */
package com.telvolor.sqdby.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.AddressDefaultPresenter;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.PositioningBean;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.MyAddressAdapter;

import java.util.HashMap;
import java.util.List;

public class MyAddressActivity extends BaseActivity<AddressDefaultPresenter, Object> implements ResultListener<Object> {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.add_buttom)
    RelativeLayout addButtom;
    @BindView(R.id.rvMyAddress)
    RecyclerView rvMyAddress;
    private int serviceId;
    private int productCount;
    private int type;
    private int moduleType;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myaddress;
    }

    @Override
    protected void initParams(@Nullable Bundle saveInstanceState) {
        titleName.setText("我的配送地址");
        addButtom.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // Missing extras default to 0.
        type = intent.getIntExtra("type", 0);
        moduleType = intent.getIntExtra("ModuleType", 0);
        if (type == 5){
            // Read only for type 5; for other types both stay 0, which is also what the adapter
            // receives for them.
            serviceId = intent.getIntExtra("ServiceId", 0);
            productCount = intent.getIntExtra("productCunt", 0);
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new AddressDefaultPresenter();
    }

    @Override
    protected void initData() {
        HashMap<String, Object> map = new HashMap<>(16);
        // UserID falls back to 0 when none is stored; the map is sent as JSON, and 5 is the
        // request type that onResult handles.
        map.put("UserID", SpUtils.get(this, "UserID", 0));
        presenter.addressList(JsonUtils.toJson(map), 5);
    }

    @Override
    public void onResult(Object result, int requestType) {
        if (requestType == 5) {
            List<PositioningBean.UserData> data = ((PositioningBean) result).getData();
            // The layout manager and adapter are created again on each reply of type 5, replacing
            // any earlier list.
            LinearLayoutManager Manager = new LinearLayoutManager(this);
            Manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvMyAddress.setLayoutManager(Manager);
            if (type == 5){
                MyAddressAdapter adapter = new MyAddressAdapter(this, data, type, moduleType, serviceId, productCount, presenter);
                rvMyAddress.setAdapter(adapter);
            }else {
                MyAddressAdapter adapter = new MyAddressAdapter(this, data, type, moduleType, 0, 0, presenter);
                rvMyAddress.setAdapter(adapter);
            }
        }
    }

    @OnClick({R.id.return_button, R.id.add_buttom})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.add_buttom:
                /*跳转到添加地址*/
                intent = new Intent(this,NewAddressActivity.class).putExtras(getIntent())
                        .putExtra("ID", "2")
                        .putExtra("type",type)
                        .putExtra("ModuleType",moduleType);
                startActivity(intent);
                // Finishing here means going back from the new-address screen does not return to
                // this one.
                finish();
                break;
            default:
                break;
        }
    }
}
