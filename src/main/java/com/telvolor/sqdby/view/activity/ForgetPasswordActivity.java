/*
 * Resets an account password through three chained AccountPresenter requests. The captcha button
 * stores the typed phone and requests an SMS code (code 1). The submit button checks the typed
 * code against that phone (code 2). A successful check makes onResult send the new, encrypted
 * password for the same phone (code 3), and success there opens LoginActivity. The later steps
 * reuse the phone captured at the last captcha click; if no such click was made, phone is still
 * null.
 */
package com.telvolor.sqdby.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.AccountPresenter;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.RegisterBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.DeviceUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity<AccountPresenter, Object> implements ResultListener<Object> {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ediphone)
    EditText ediphone;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.rg_password)
    EditText rgPassword;
    @BindView(R.id.registered_button)
    Button registeredButton;
    protected HashMap<String, String> paramMap = new HashMap<>();
    protected String phone;
    protected String code;
    /**
     * Read once when the activity object is created, and sent as UUID with the reset.
     */
    protected String uuid = DeviceUtils.getUUID();
    protected String password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpassword;
    }

    @Override
    protected void initParams(Bundle params) {
        titleName.setText("忘记密码");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        presenter = new AccountPresenter();
    }

    @Override
    public void onResult(Object object, int requestCode) {
        if (requestCode == 1) {
            RegisterBean registerBean = (RegisterBean) object;
            String result = registerBean.getResult();
            if (result.equals("1")) {
                ToastUtils.showToast(this, registerBean.getMessage());
            } else if (result.equals("0")) {
                // A Result of "0" adds a hint that the daily SMS limit may have been reached. Any
                // other value shows nothing.
                ToastUtils.showToast(this, registerBean.getMessage() + "或许是短信验证今日已上限");
            }
        }
        if (requestCode == 2) {
            // The code check is answered as a raw body. The reset is sent only on its Result "1".
            ObjeckBean check = new Gson().fromJson((String) object, ObjeckBean.class);
            if (!"1".equals(check.getResult())) {
                ToastUtils.showToast(this, check.getMessage());
                return;
            }
            // The password is read when the reply arrives, not at click time, so any edits made
            // while the check is in flight are what gets sent. It is encrypted by
            // JsonUtils.encrypt, and then the whole map goes through JsonUtils.toJson.
            password = rgPassword.getText().toString().trim();
            String s = JsonUtils.encrypt(password);
            HashMap<String, String> detailCheckMap = new HashMap<>(16);
            detailCheckMap.put("RegisterPhone", phone);
            detailCheckMap.put("Password", s);
            detailCheckMap.put("UUID", uuid);
            Map<String, String> encrypt = JsonUtils.toJson(detailCheckMap);
            presenter.resetPassword(encrypt, 3);
        }
        if (requestCode == 3) {
            ObjeckBean objeckBean = (ObjeckBean) object;
            // Only a Result of "1" leads on to login. Otherwise the server's message is shown and
            // the user stays on this screen to retry.
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.startActivity(this, LoginActivity.class);
                ToastUtils.showToast(this, "修改成功");
            } else {
                ToastUtils.showToast(this, objeckBean.getMessage());
            }
        }
    }

    @OnClick({R.id.return_button, R.id.captcha_button, R.id.registered_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.captcha_button:
                //请求短信验证码
                //手机号码
                phone = ediphone.getText().toString().trim();
                HashMap<String, String> verificationCodeMap = new HashMap<>(16);
                verificationCodeMap.put("Phone", phone);
                verificationCodeMap.put("Type", "forget");
                Map<String, String> verificationCodeEncrypt = JsonUtils.toJson(verificationCodeMap);
                presenter.requestSmsCode(verificationCodeEncrypt, 1);
                break;
            case R.id.registered_button:
                //校验短信验证码
                code = mCode.getText().toString().trim();
                // An empty code is rejected locally and no request is sent. Input made only of
                // whitespace also counts as empty after trim.
                if (!code.equals("")) {
                    submitCode(code);
                } else {
                    ToastUtils.showToast(this, "请输入验证码");
                }
                break;
        }
    }

    /**
     * Sends the check with the phone stored by the last captcha click, not the current text of
     * ediphone. Changing the number after requesting a code therefore has no effect on which phone
     * is checked.
     */
    private void submitCode(String code) {
        HashMap<String, String> map = new HashMap<>(16);
        //手机号码
        map.put("Phone", phone);
        //短信验证码
        map.put("Code", code);
        //验证类型
        map.put("Type", "forget");
        Map<String, String> verificationCodeEncrypt = JsonUtils.toJson(map);
        presenter.checkCodeTimeOut(verificationCodeEncrypt, 2);
    }
}
