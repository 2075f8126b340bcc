/*
 * Lists the second-hand products for the UserID stored in preferences, requested with ProductState
 * 1, with an empty or offline panel as the fallback. Each load turns the same request map into
 * JSON and calls selectUserProductList under request code 1. The reply comes back through
 * onResult, and the code picks the branch. Code 1 installs a fresh product adapter. A successful
 * code 2 or code 3 shows its message and reloads. The adapter is given the presenter as well.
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
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.MySecondHandMarketBean;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.presenter.UserPublishPresenter;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.adapater.SecondHandProductAdapter;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;

public class MySecondHandMarketActivity extends BaseActivity<UserPublishPresenter, Object> implements ResultListener<Object> {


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
    protected void initParams(@Nullable Bundle savedInstanceState) {

        titleName.setText("二手市场");
        // Request entries: PageSize 10, PageNo 1, Sort 1, the stored UserID with 0 passed as the
        // fallback, and ProductState 1. Unlike the house lists there is no ModelType or State.
        // Each reload here sends these same five entries.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("PageSize", 10);
        maps.put("PageNo", 1);
        maps.put("Sort", 1);
        maps.put("UserID", SpUtils.get(this, "UserID", 0));
        maps.put("ProductState", 1);
        presenter.selectUserProductList(JsonUtils.toJson(maps), 1);
        // The request has already gone out at this point. This only switches the empty panel to
        // the no-internet image and texts with the refresh button shown, or hides the button when
        // a network is available.
        if (!ToastUtils.isNetworkAvailable(this)) {
            llMall.setVisibility(View.VISIBLE);
            tvDef.setVisibility(View.VISIBLE);
            imageNoMall.setImageDrawable(getResources().getDrawable(R.drawable.common_def_no_internet));
            tvMall.setText("网络请求失败");
            tvDef.setText("请检查您的网络");
            btRefresh.setVisibility(View.VISIBLE);
        } else {
            btRefresh.setVisibility(View.GONE);

        }


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        presenter = new UserPublishPresenter();
    }

    /**
     * The request code decides the cast. Code 1 expects MySecondHandMarketBean, and codes 2 and 3
     * expect ObjeckBean; a mismatch throws ClassCastException.
     */
    @Override
    public void onResult(Object bean, int type) {
        if (type == 1) {
            MySecondHandMarketBean mySecondHandHouseBean = (MySecondHandMarketBean) bean;
            // Only the exact string "1" is treated as success. Otherwise the current list stays
            // and the empty panel shows.
            if (mySecondHandHouseBean.Result.equals("1")) {
                llMall.setVisibility(View.GONE);
                myReleaseRv.setLayoutManager(new LinearLayoutManager(this));
                // The adapter lives only in this local variable. The RecyclerView holds it until
                // the next successful result replaces it.
                SecondHandProductAdapter  adapters = new SecondHandProductAdapter(R.layout.my_release_item, mySecondHandHouseBean.Data.Records, this, presenter);
                myReleaseRv.setAdapter(adapters);
            } else {
                llMall.setVisibility(View.VISIBLE);
            }
        }

        if (type == 2) {
            ObjeckBean objeckBean = (ObjeckBean) bean;
            // A successful action shows its message and fetches the first page again under code 1.
            // A failure does nothing.
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(this, objeckBean.getMessage());
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("PageSize", 10);
                maps.put("PageNo", 1);
                maps.put("Sort", 1);
                maps.put("UserID", SpUtils.get(this, "UserID", 0));
                maps.put("ProductState", 1);
                presenter.selectUserProductList(JsonUtils.toJson(maps), 1);
            }
        }

        if (type == 3) {
            // Same handling as code 2.
            ObjeckBean objeckBean = (ObjeckBean) bean;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(this, objeckBean.getMessage());
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("PageSize", 10);
                maps.put("PageNo", 1);
                maps.put("Sort", 1);
                maps.put("UserID", SpUtils.get(this, "UserID", 0));
                maps.put("ProductState", 1);
                presenter.selectUserProductList(JsonUtils.toJson(maps), 1);
            }

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views and click handlers after super.onCreate. initParams dereferences these
        // views and the presenter, so both must be set before it runs.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.return_button)
    public void onViewClicked(View view) {
        // Only the return button is routed here, and its case closes the activity.
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
        }
    }


    @OnClick(R.id.bt_Refresh)
    public void onViewClicked() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("PageSize", 10);
        maps.put("PageNo", 1);
        maps.put("Sort", 1);
        maps.put("UserID", SpUtils.get(this, "UserID", 0));
        maps.put("ProductState", 1);
        presenter.selectUserProductList(JsonUtils.toJson(maps), 1);
    }
}
