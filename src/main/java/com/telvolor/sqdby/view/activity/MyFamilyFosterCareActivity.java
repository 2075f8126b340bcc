/*
 * Shows the current user's family foster care posts. The same page-one query (10 per page, Sort 1,
 * ServiceState 1, stored UserID) is sent with request type 1 when the screen starts, from the
 * refresh button, and after a successful reply of type 2 or 3. A reply of type 1 either fills the
 * list or shows the empty-state panel. On success, replies of type 2 and 3 show their message as a
 * toast before the list reloads.
 */
package com.telvolor.sqdby.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.UserPublishPresenter;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.MyFamilyFosterCareBean;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.FamilyFosterCareAdapter;

import java.util.HashMap;
import java.util.Objects;

public class MyFamilyFosterCareActivity extends BaseActivity<UserPublishPresenter, Object> implements ResultListener<Object> {
    
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.my_release_rv)
    RecyclerView myReleaseRv;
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_secondhandhouse;
    }

    @Override
    protected void initParams(@Nullable Bundle saveInstanceState) {
        titleName.setText("家庭寄养");
        // Needs presenter to be created already; UserID falls back to 0 if none is stored.
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageSize", 10);
        map.put("PageNo", 1);
        map.put("Sort", 1);
        map.put("UserID", SpUtils.get(MyFamilyFosterCareActivity.this, "UserID",0));
        map.put("ServiceState",1);
        presenter.selectUserServiceList(JsonUtils.toJson(map), 1);
        // The request above is sent either way. With no network the empty-state panel switches to
        // the no-internet image and texts and the refresh button appears; otherwise the button is
        // hidden.
        if (!ToastUtils.isNetworkAvailable(Objects.requireNonNull(this))) {
            llMall.setVisibility(View.VISIBLE);
            tvDef.setVisibility(View.VISIBLE);
            imageNoMall.setImageDrawable(getResources().getDrawable(R.drawable.common_def_no_internet));
            tvMall.setText("网络请求失败");
            tvDef.setText( "请检查您的网络");
            btRefresh.setVisibility(View.VISIBLE);
        } else {
            btRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new UserPublishPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResult(Object result, int requestType) {
        if (requestType ==1){
            MyFamilyFosterCareBean myFamilyFosterCareBean = (MyFamilyFosterCareBean) result;
            // A Result of "1" counts as success: the panel is hidden and a new adapter replaces
            // the list with Data.Records. Any other value shows the panel with whatever image and
            // text it currently holds.
            if (myFamilyFosterCareBean.Result.equals("1")) {
                llMall.setVisibility(View.GONE);
                myReleaseRv.setLayoutManager(new LinearLayoutManager(this));
                FamilyFosterCareAdapter familyFosterCareAdapter = new FamilyFosterCareAdapter(R.layout.my_release_item, myFamilyFosterCareBean.Data.Records,this,presenter);
                myReleaseRv.setAdapter(familyFosterCareAdapter);
            }else {
                llMall.setVisibility(View.VISIBLE);
            }
        }
        if (requestType == 2){
            ObjeckBean objeckBean = (ObjeckBean) result;
            // Only a Result of "1" brings the toast and reload; any other reply leaves the screen
            // unchanged.
            if (objeckBean.getResult().equals("1")){
                ToastUtils.showToast(this, objeckBean.getMessage());
                HashMap<String, Object> map = new HashMap<>();
                map.put("PageSize", 10);
                map.put("PageNo", 1);
                map.put("Sort", 1);
                map.put("UserID", SpUtils.get(MyFamilyFosterCareActivity.this, "UserID",0));
                map.put("ServiceState",1);
                presenter.selectUserServiceList(JsonUtils.toJson(map), 1);
            }
        }
        // Handled the same way as type 2.
        if (requestType == 3){
            ObjeckBean objeckBean = (ObjeckBean) result;
            if (objeckBean.getResult().equals("1")){
                ToastUtils.showToast(this, objeckBean.getMessage());
                HashMap<String, Object> map = new HashMap<>();
                map.put("PageSize", 10);
                map.put("PageNo", 1);
                map.put("Sort", 1);
                map.put("UserID", SpUtils.get(MyFamilyFosterCareActivity.this, "UserID",0));
                map.put("ServiceState",1);
                presenter.selectUserServiceList(JsonUtils.toJson(map), 1);
            }
        }
    }
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate, so it needs the layout set by then to find
        // the required views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Only the return button is sent here, and it closes the screen.
     */
    @OnClick({R.id.return_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
        }
    }
    /**
     * Overload without a View parameter, bound to the refresh button. It sends the page-one query
     * again with request type 1, and onResult then hides or shows the panel.
     */
    @OnClick({R.id.bt_Refresh})
    public void onViewClicked() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageSize", 10);
        map.put("PageNo", 1);
        map.put("Sort", 1);
        map.put("UserID", SpUtils.get(MyFamilyFosterCareActivity.this, "UserID",0));
        map.put("ServiceState",1);
        presenter.selectUserServiceList(JsonUtils.toJson(map), 1);
    }
}
