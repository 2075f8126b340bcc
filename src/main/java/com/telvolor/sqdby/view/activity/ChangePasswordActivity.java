/*
 * Lets the user change the login password, using three fields: the old password and the new one
 * entered twice. On confirm, when the checks pass, both passwords are trimmed and passed through
 * JsonUtils.encrypt. They are then sent with the stored phone number as JSON under request code 1.
 * A successful reply shows the server message, resets the stored UserID to 0 and opens
 * LoginActivity. A failed reply only shows the message.
 */
package com.telvolor.sqdby.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.PasswordApi;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;

public class ChangePasswordActivity extends BaseActivity<PasswordApi, Object> implements ResultListener<Object> {


    @BindView(R.id.title_name)
    TextView   titleName;
    //输入原密码
    @BindView(R.id.enter_password)
    EditText   enterPassword;
    //设置新密码
    @BindView(R.id.setNewPassword)
    EditText   setNewPassword;
    //确认新密码
    @BindView(R.id.theNewPassword)
    EditText   theNewPassword;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_passwrod;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("重置密码");

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        presenter = new PasswordApi();
    }

    @Override
    public void onResult(Object o, int requestCode) {
        if (requestCode == 1) {
            ObjeckBean objeck = (ObjeckBean) o;
            // Result "1" marks success. Writing 0 as UserID in preferences replaces the stored
            // user id before the login screen opens.
            if (objeck.getResult().equals("1")) {
                ToastUtils.showToast(this, objeck.getMessage());
                SpUtils.put(this, "UserID", 0);
                ToastUtils.startActivity(this, LoginActivity.class);
            }else {
                ToastUtils.showToast(this, objeck.getMessage());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.return_button, R.id.ok_changePassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            //确定更改密码
            case R.id.ok_changePassword:
                // Sends nothing, and shows no message, unless the old password is non-empty and
                // both new entries are non-empty and match after trimming.
                if (!TextUtils.isEmpty(enterPassword.getText()) &&
                        !TextUtils.isEmpty(setNewPassword.getText().toString().trim()) &&
                        setNewPassword.getText().toString().trim().equals(theNewPassword.getText().toString().trim())) {

                    String oldPwd = enterPassword.getText().toString().trim();
                    // Only the encrypted forms are put in the request. The old password is checked
                    // for emptiness before trimming, so one made only of spaces passes the check
                    // and is then trimmed to an empty string before encryption.
                    oldPwd = JsonUtils.encrypt(oldPwd);
                    String newPwd = setNewPassword.getText().toString().trim();
                    newPwd = JsonUtils.encrypt(newPwd);
                    HashMap hashMap = new HashMap<>();
                    // The "" + prefix turns whatever SpUtils returns into a String for the
                    // RegisterPhone field.
                    hashMap.put("RegisterPhone", "" + SpUtils.get(this, "Phone", ""));
                    hashMap.put("OldPassword", oldPwd);
                    hashMap.put("NewPassword", newPwd);
                    // The reply arrives in onResult with code 1, where the message is shown
                    // whether or not the change succeeded.
                    presenter.updatePassword(JsonUtils.toJson(hashMap), 1);
                }
                break;
        }
    }

    @OnClick
    public void onViewClicked() {
    }
}
