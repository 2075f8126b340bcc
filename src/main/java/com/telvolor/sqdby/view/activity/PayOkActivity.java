/*
 * Screen shown after payment, with two buttons handled in onViewClicked. back_to_home passes
 * MainActivity to ToastUtils.startActivity. look_order opens MainActivity with FragmentId 4 and
 * then finishes this screen. The presenter is a PlaceholderPresenter, and initParams, initData and
 * onResult do nothing.
 */
package com.telvolor.sqdby.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.PlaceholderPresenter;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

public class PayOkActivity extends BaseActivity<PlaceholderPresenter, Object> implements ResultListener<Object> {


    @BindView(R.id.flay)
    FrameLayout flay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payok;
    }

    @Override
    protected void initPresenter() {
        presenter = new PlaceholderPresenter();
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResult(Object data, int requestCode) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_to_home, R.id.look_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_home:
                // Unlike look_order, this branch does not finish the activity.
                ToastUtils.startActivity(this, MainActivity.class);
                break;
            case R.id.look_order:
                // FragmentId 4 is an extra for MainActivity; finish follows so this screen leaves
                // the back stack.
                startActivity(new Intent(this, MainActivity.class).putExtra("FragmentId",4));
                finish();
                break;
        }
    }
}
