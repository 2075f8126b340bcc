/*
 * Connects LoginActivity to its layout by assigning the account and password fields by id and
 * wiring four buttons (close, register, login, forgot password) to the single onViewClicked
 * handler through debouncing listeners. Each button view is kept in a field so unbind can remove
 * its listener. unbind clears the two field references and all four listeners, and it may run only
 * once.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View closeView;

    private View registeredView;

    private View landingView;

    private View forgetPasswordView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Binding fails immediately if either id is missing from the layout or is not an EditText.
        target.accountNumber = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'accountNumber'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        closeView = view;
        // All four buttons share onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.registered, "method 'onViewClicked'");
        registeredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.landing, "method 'onViewClicked'");
        landingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_password, "method 'onViewClicked'");
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, because target is nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accountNumber = null;
        target.password = null;

        // Removing each listener drops its reference to the activity, so a view that outlives it
        // does not keep the activity alive.
        closeView.setOnClickListener(null);
        closeView = null;
        registeredView.setOnClickListener(null);
        registeredView = null;
        landingView.setOnClickListener(null);
        landingView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
    }
}
