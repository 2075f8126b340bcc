/*
 * Registration screen run as a three-step exchange with AccountPresenter, where each step is
 * tagged by a request code that onResult dispatches on. Tapping captcha_button records the phone
 * number and asks for an SMS code (1). Tapping registered_button sends that phone with the typed
 * code for checking (2). When the check passes, onResult sends the encrypted password and device
 * UUID to register (3), and success opens LoginActivity. All three steps use the phone captured at
 * step 1, so the code has to be requested before registering.
 */
package com.telvolor.sqdby.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.RegisterBean;
import com.telvolor.sqdby.model.SuccessBean;
import com.telvolor.sqdby.presenter.AccountPresenter;
import com.telvolor.sqdby.utlis.DeviceUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity<AccountPresenter,Object> implements ResultListener<Object> {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ediphone)
    EditText ediphone;
    @BindView(R.id.rg_password)
    EditText rgPassword;
    @BindView(R.id.code)
    EditText mCode;
    /**
     * Reused for every SMS request; put replaces Phone and Type each time, so repeated taps send
     * only the latest number.
     */
    protected HashMap<String, String> params = new HashMap<>();
    protected String password;
    /**
     * Computed once when the activity object is created and sent as the UUID of the registration
     * request.
     */
    protected String uuid = DeviceUtils.getUUID();
    /**
     * Seconds as a string, taken by integer division of milliseconds, so 12345678 ms gives
     * "12345".
     */
    protected String timestamp = System.currentTimeMillis() / 1000 + "";
    private String phone;
    protected String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        titleName.setText(R.string.register);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        presenter = new AccountPresenter();

    }
    @Override
    public void onResult(Object result, int requestCode) {

        // Step 1 reply: a Result of "1" shows the server message, "0" shows it with a fixed hint
        // appended, and other values are ignored.
        if (requestCode == 1) {
            RegisterBean registerBean = (RegisterBean) result;
            String r = registerBean.getResult();
            if (r.equals("1")) {
                ToastUtils.showToast(this, registerBean.getMessage());
            } else if (r.equals("0")) {
                ToastUtils.showToast(this, registerBean.getMessage()+"或许是短信验证今日已上限");
            }
        }
            // Registration is sent only when the request-2 reply, the raw body of the code check,
            // has Result "1"; otherwise its message is shown. phone is the value
            // captured when the SMS code was requested, not the field's current text.
            if (requestCode == 2) {
                ObjeckBean check = new Gson().fromJson((String) result, ObjeckBean.class);
                if (!"1".equals(check.getResult())) {
                    ToastUtils.showToast(this, check.getMessage());
                    return;
                }
                // The password is read only at this point, after the code check has passed, and is
                // encrypted by JsonUtils.encrypt before it goes into the request.
                password = rgPassword.getText().toString().trim();
                String P = JsonUtils.encrypt(password);

                HashMap<String, String> params1 = new HashMap<>();
                params1.put("RegisterPhone",phone);
                params1.put("Password",P);
                params1.put("UUID",uuid);

                // Prints each request entry, writing *** in place of the Password value.
                for (Map.Entry<String, String> entry : params1.entrySet()) {
                    System.out.println("Key" + entry.getKey() + "Value" + ("Password".equals(entry.getKey()) ? "***" : entry.getValue()));
                }

                presenter.register(JsonUtils.toJson(params1), 3);
            }
            // Step 3 reply: a Result of "1" opens LoginActivity and shows the message, while "2"
            // only shows the message.
            if (requestCode == 3) {
                SuccessBean successBean = (SuccessBean) result;

                if (successBean.getResult().equals("1")) {
                    ToastUtils.startActivity(this, LoginActivity.class);
                    ToastUtils.showToast(this, successBean.getMessage());
                } else if (successBean.getResult().equals("2")) {
                    ToastUtils.showToast(this, successBean.getMessage());
                }

            }
        }
    /**
     * register_button opens the agreement page through this no-argument handler, separate from the
     * id switch below.
     */
    @OnClick(R.id.register_button)
    public void onViewClicked() {
        Intent intent = new Intent(this, AgreementPageVebView.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
    @OnClick({R.id.return_button, R.id.captcha_button, R.id.registered_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.return_button:
                finish();
                break;
            case R.id.registered_button:
                // The code is trimmed before checking, and the check result comes back to onResult
                // under code 2.
                code = mCode.getText().toString().trim();
                verifyCode(code);
                break;
            case R.id.captcha_button:
                // This trimmed number is the one stored in phone and reused by verifyCode and by
                // the registration request.
                phone = ediphone.getText().toString().trim();
                params.put("Phone",phone);
                params.put("Type","register");
                presenter.requestSmsCode(JsonUtils.toJson(params),1);
                break;
            default:
                break;
        }
    }
    /**
     * Builds the step 2 body from the stored phone, the given code and Type register, which
     * matches the Type sent with the SMS request.
     */
    private void verifyCode(String code){
        HashMap<String, String> params2 = new HashMap<>(16);
         params2.put("Phone",phone);
         params2.put("Code",code);
         params2.put("Type","register");
         presenter.checkCodeTimeOut(JsonUtils.toJson(params2),2);
    }
}
