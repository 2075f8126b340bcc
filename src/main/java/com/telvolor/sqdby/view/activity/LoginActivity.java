/*
 * Login screen. The login button reads phone and password, encrypts the password with JsonUtils,
 * and sends phone, encrypted password and device UUID as JSON to the presenter with request code
 * 1. The presenter answers through onResult, which turns the result string into a message or, on
 * "1", stores phone and user ID and opens MainActivity. The other buttons close the screen or open
 * registration or password recovery. The Back key needs two presses within 2 seconds to move the
 * task to the background.
 */
package com.telvolor.sqdby.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.LoginPresenter;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.LoginBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.DeviceUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity<LoginPresenter, Object> implements ResultListener<Object>{


    protected String phoneNumber, passwordText;
    /**
     * The same map is reused on every login tap; each tap overwrites the three keys.
     */
    protected HashMap<String, String> requestParams = new HashMap<>();
    /**
     * The device UUID is taken once when the activity is constructed and sent with every login
     * request.
     */
    protected String uuid = DeviceUtils.getUUID();
    protected String timestamp = "" + System.currentTimeMillis() / 1000;
   @BindView(R.id.account_number)
    EditText accountNumber;
    @BindView(R.id.password)
    EditText password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {

        // Creates the presenter that the login button calls; onResult receives its answers for
        // this activity.
        presenter = new LoginPresenter();
    }

    @Override
    public void onResult(Object constructor, int requestCode) {
        Log.i("callBackSuccess", "请求成功");
        // Only request code 1, the code the login button sends, is handled here.
        if (requestCode == 1) {
            LoginBean data = (LoginBean) constructor;
            // The result codes map to messages as follows: "5" not registered, "1" success, "4"
            // wrong password, "3" locked, "2" disabled. Any other code shows nothing.
            if (data.getResult().equals("5")){
                ToastUtils.showToast(LoginActivity.this, "您尚未注册");
            }else if (data.getResult().equals("1")){
                SpUtils.put(LoginActivity.this, "Phone", data.getData().getRegisterPhone());
                SpUtils.put(LoginActivity.this, "UserID", data.getData().getUserID());
                ToastUtils.startActivity(LoginActivity.this,MainActivity.class);
                // Finishing after starting MainActivity takes the login screen off the back stack.
                finish();
            }else if (data.getResult().equals("4")){
                ToastUtils.showToast(LoginActivity.this, "密码错误");
            }else if (data.getResult().equals("3")){
                ToastUtils.showToast(LoginActivity.this, "用户已锁定");
            }else if (data.getResult().equals("2")){
                ToastUtils.showToast(LoginActivity.this, "用户已停用");
            }
        }
    }

    @OnClick({R.id.close, R.id.registered, R.id.landing, R.id.forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.registered:
                ToastUtils.startActivity(this, RegisterActivity.class);
                break;
            case R.id.landing:
                //登录
                phoneNumber = accountNumber.getText().toString().trim();
                passwordText = password.getText().toString().trim();
                // Only the encrypted password is put into the request; the plain text stays in
                // passwordText.
                String encrypt = JsonUtils.encrypt(passwordText);
                requestParams.put("RegisterPhone", phoneNumber);
                requestParams.put("Password", encrypt);
                requestParams.put("UUID", uuid);
                // Request code 1 is what routes the reply to the success and error branch in
                // onResult.
                presenter.login(JsonUtils.toJson(requestParams), 1);
                break;
            case R.id.forget_password:
                ToastUtils.startActivity(this, ForgetPasswordActivity.class);
                break;
        }
    }


    /**
     * volatile because the Timer thread clears it while the UI thread reads it.
     */
    public volatile boolean exitPending = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the double-press exit logic; no key is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return false;
    }

    private void exit() {
        if (!exitPending) {
            // The first press opens a 2000 ms window. The timer clears the flag and then cancels
            // itself so its thread ends.
            exitPending = true;
            ToastUtils.showToast(this, "再按一次退出程序");
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                    timer.cancel();
                }
            }, 2000);
        } else {
            // A second press inside the window moves the whole task to the back; exitPending is
            // true here, so this happens even when this activity is not the task root.
            moveTaskToBack(exitPending);
        }
    }


}
