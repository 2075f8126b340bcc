/*
 * Collects a free-text reason for closing or rejecting a service order and sends it through
 * ServiceOrderAuditApi. The Cause extra picks both the title and the request: 1 sends a close with
 * request code 2, 2 sends an audit with request code 3, and any other value sends a close with
 * request code 1. The request code comes back in onResult, which finishes the screen and shows a
 * toast only when the returned ObjeckBean result is "1".
 */
package com.telvolor.sqdby.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.ServiceOrderAuditApi;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;

public class CloseCause extends BaseActivity<ServiceOrderAuditApi, Object> implements ResultListener<Object> {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Both come from the OrderId and Cause intent extras and are 0 when an extra is absent.
     */
    private int orderId;
    private int cause;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_closecause;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("关闭原因");
        Intent intent = getIntent();
        orderId = intent.getIntExtra("OrderId", 0);
        cause = intent.getIntExtra("Cause", 0);
        // Only cause 2 retitles the screen; every other value keeps the closing title set just
        // above.
        if (cause == 2) {
            titleName.setText("拒绝原因");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        presenter = new ServiceOrderAuditApi();
    }

    @Override
    public void onResult(Object msg, int code) {
        // Codes match the request codes chosen in onViewClicked. Any result other than "1" leaves
        // the screen open and shows nothing.
        if (code == 1) {
            if (((ObjeckBean) msg).getResult().equals("1")) {
                finish();
                ToastUtils.showToast(this, "订单已关闭");
            }
        }
        if (code == 2) {
            if (((ObjeckBean) msg).getResult().equals("1")) {
                finish();
                ToastUtils.showToast(this, "订单已关闭");
            }
        }
        if (code == 3) {
            if (((ObjeckBean) msg).getResult().equals("1")) {
                finish();
                // Unlike the two close paths, the audit path shows the server's own message
                // instead of a fixed text.
                ToastUtils.showToast(this, ((ObjeckBean) msg).getMessage());
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定Activity
        ButterKnife.bind(this);
    }

    @OnClick({R.id.return_button, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.submit:
                // Example: cause 1 sends closeServiceOrder with code 2, cause 2 sends
                // auditServiceOrder with code 3, and a missing extra (cause 0) sends
                // closeServiceOrder with code 1.
                if (cause == 1) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("OrderId", orderId);
                    // The text is trimmed, so input that is only whitespace is sent as an empty
                    // string.
                    map.put("OrderRemarks", etContent.getText().toString().trim());
                    presenter.closeServiceOrder(JsonUtils.toJson(map), 2);
                } else if (cause == 2) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("OrderId", orderId);
                    // IsOrdering is sent as 0 only on the audit path; neither close request
                    // includes it.
                    map.put("IsOrdering", 0);
                    map.put("OrderRemarks", etContent.getText().toString().trim());
                    presenter.auditServiceOrder(JsonUtils.toJson(map), 3);
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("OrderId", orderId);
                    map.put("OrderRemarks", etContent.getText().toString().trim());
                    presenter.closeServiceOrder(JsonUtils.toJson(map), 1);
                }


                break;
        }
    }
}
