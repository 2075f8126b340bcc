package com.telvolor.sqdby.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvolor.sqdby.R;

//注册协议显示页面
public class AgreementPageVebView extends Activity {
    @BindView(R.id.webViewOk)
    WebView        webViewOk;

    /**
     * A plain Activity, so it sets its own layout before bind; the page shown is the
     * agreement_url setting.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_webview);
        ButterKnife.bind(this);

        webViewOk.loadUrl(getString(R.string.agreement_url));

    }
}
