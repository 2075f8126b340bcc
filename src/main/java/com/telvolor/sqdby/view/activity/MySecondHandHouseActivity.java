/*
 * Lists the house listings for the stored UserID, queried with ModelType 2 and State 1, showing an
 * empty or offline panel when there is nothing to list. Startup, the refresh button and every
 * successful follow-up action all send the same request map as JSON to the presenter under request
 * code 1. The presenter's reply comes back through onResult, where the request code picks the cast
 * and the branch. Code 1 replaces the list adapter. Codes 2 and 3 show their message on success
 * and then reload. The adapter is given the presenter as well.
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

public class MySecondHandHouseActivity extends BaseActivity<UserPublishPresenter, Object> implements ResultListener<Object> {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.my_release_rv)
    RecyclerView myReleaseRv;
    /**
     * Reassigned each time a successful code-1 result arrives.
     */
    private SecondHandHouseAdapter adapter;
    @BindView(R.id.image_no_mall)
    ImageView imageNoMall;
    @BindView(R.id.tv_mall)
    TextView tvMall;
    @BindView(R.id.tv_def)
    TextView tvDef;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;

    @BindView(R.id.bt_Refresh)
    Button btRefresh;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_secondhandhouse;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {

        titleName.setText("二手房");
        // First request: PageSize 10, PageNo 1, Sort 1, the stored UserID with 0 passed as the
        // fallback, ModelType 2 and State 1. Every reload below repeats these entries.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("PageSize", 10);
        maps.put("PageNo", 1);
        maps.put("Sort", 1);
        maps.put("UserID", SpUtils.get(this, "UserID", 0));
        maps.put("ModelType", 2);
        maps.put("State", 1);
        presenter.selectUserHouseList(JsonUtils.toJson(maps), 1);
        // This does not stop the request sent above. It only switches the empty panel to the
        // no-internet image and texts and shows the refresh button, or hides the button when a
        // network is available.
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
     * The request code decides the cast. Code 1 must carry MySecondHandHouseBean, and codes 2 and
     * 3 must carry ObjeckBean; any other pairing throws ClassCastException.
     */
    @Override
    public void onResult(Object bean, int type) {
        if (type == 1) {
            MySecondHandHouseBean mySecondHandHouseBean = (MySecondHandHouseBean) bean;
            // Success is exactly the string "1". Anything else keeps the current list and shows
            // the empty panel.
            if (mySecondHandHouseBean.Result.equals("1")) {
                llMall.setVisibility(View.GONE);
                // The layout manager and adapter are rebuilt on each success, replacing the
                // previous list as a whole.
                myReleaseRv.setLayoutManager(new LinearLayoutManager(this));
                adapter = new SecondHandHouseAdapter(R.layout.my_release_item, mySecondHandHouseBean.Data.Records, this, presenter);
                myReleaseRv.setAdapter(adapter);
            } else {
                llMall.setVisibility(View.VISIBLE);
            }
        }

        if (type == 2) {
            ObjeckBean objeckBean = (ObjeckBean) bean;
            // After a successful action the first page is fetched again under code 1, so the list
            // shows the change. A failed action is ignored.
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(this, objeckBean.getMessage());
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("PageSize", 10);
                maps.put("PageNo", 1);
                maps.put("Sort", 1);
                maps.put("UserID", SpUtils.get(this, "UserID", 0));
                maps.put("ModelType", 2);
                maps.put("State", 1);
                presenter.selectUserHouseList(JsonUtils.toJson(maps), 1);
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
                maps.put("ModelType", 2);
                maps.put("State", 1);
                presenter.selectUserHouseList(JsonUtils.toJson(maps), 1);
            }

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields and click handlers after super.onCreate. The views and the
        // presenter have to exist before initParams dereferences them.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.return_button)
    public void onViewClicked(View view) {
        // Only the return button reaches this overload; its branch finishes the activity.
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
        maps.put("ModelType", 2);
        maps.put("State", 1);
        presenter.selectUserHouseList(JsonUtils.toJson(maps), 1);
    }
}
