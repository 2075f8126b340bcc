/*
 * Lists the house listings for the UserID stored in preferences, queried with ModelType 1 and
 * State 1, and falls back to an empty or offline panel. Every load builds the same request map,
 * turns it into JSON with JsonUtils and passes it to the presenter under request code 1. The
 * presenter's answer comes back through onResult, where the code decides how the bean is cast. A
 * code-1 answer replaces the list adapter. A successful code-2 or code-3 answer shows its message
 * and runs the same code-1 reload. The adapter is given the presenter as well.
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
import com.telvolor.sqdby.model.MySecondHandHouseBean;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.presenter.UserPublishPresenter;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.adapater.SecondHandHouseAdapter;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;

public class MyHouseToRentActivity extends BaseActivity<UserPublishPresenter, Object> implements ResultListener<Object> {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.my_release_rv)
    RecyclerView myReleaseRv;
    /**
     * A new instance replaces this on each successful code-1 result; the existing adapter is never
     * updated in place.
     */
    private SecondHandHouseAdapter adapter;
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

        titleName.setText("出租房");
        // Asks for PageSize 10, PageNo 1, Sort 1, the stored UserID with 0 passed as the fallback,
        // ModelType 1 and State 1. Every reload in this class rebuilds these same six entries.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("PageSize", 10);
        maps.put("PageNo", 1);
        maps.put("Sort", 1);
        maps.put("UserID", SpUtils.get(this, "UserID", 0));
        maps.put("ModelType", 1);
        maps.put("State", 1);
        presenter.selectUserHouseList(JsonUtils.toJson(maps), 1);

        // The request above is sent whether or not the device is online; this check only decides
        // what is shown. When offline, the empty panel switches to the no-internet image and its
        // two texts, and the refresh button appears. When online, the button is hidden.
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
     * type is the request code that was given to the presenter, and it decides the cast. Code 1
     * expects MySecondHandHouseBean; codes 2 and 3 expect ObjeckBean. A bean that does not match
     * its code throws ClassCastException.
     */
    @Override
    public void onResult(Object bean, int type) {
        if (type == 1) {
            MySecondHandHouseBean mySecondHandHouseBean = (MySecondHandHouseBean) bean;
            // Only the exact string "1" counts as success. Any other value leaves the list as it
            // is and shows the empty panel.
            if (mySecondHandHouseBean.Result.equals("1")) {
                llMall.setVisibility(View.GONE);
                // A new layout manager and adapter are built every time, so each reload swaps out
                // the whole list.
                myReleaseRv.setLayoutManager(new LinearLayoutManager(this));
                adapter = new SecondHandHouseAdapter(R.layout.my_release_item, mySecondHandHouseBean.Data.Records, this, presenter);
                myReleaseRv.setAdapter(adapter);
            } else {
                llMall.setVisibility(View.VISIBLE);
            }
        }
        if (type == 2) {
            ObjeckBean objeckBean = (ObjeckBean) bean;
            // On success the message is shown and the first page is requested again under code 1.
            // On failure nothing happens.
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(this, objeckBean.getMessage());
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("PageSize", 10);
                maps.put("PageNo", 1);
                maps.put("Sort", 1);
                maps.put("UserID", SpUtils.get(this, "UserID", 0));
                maps.put("ModelType", 1);
                maps.put("State", 1);
                presenter.selectUserHouseList(JsonUtils.toJson(maps), 1);
            }
        }

        if (type == 3) {
            // Handled exactly like code 2.
            ObjeckBean objeckBean = (ObjeckBean) bean;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(this, objeckBean.getMessage());
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("PageSize", 10);
                maps.put("PageNo", 1);
                maps.put("Sort", 1);
                maps.put("UserID", SpUtils.get(this, "UserID", 0));
                maps.put("ModelType", 1);
                maps.put("State", 1);
                presenter.selectUserHouseList(JsonUtils.toJson(maps), 1);
            }

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers after super.onCreate. initParams
        // dereferences these views and the presenter, so both must be set before it runs.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.return_button)
    public void onViewClicked(View view) {
        // Only the return button is routed to this overload, and it closes the activity.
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
        maps.put("ModelType", 1);
        maps.put("State", 1);
        presenter.selectUserHouseList(JsonUtils.toJson(maps), 1);
    }
}
