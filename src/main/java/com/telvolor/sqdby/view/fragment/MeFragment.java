/*
 * Shows the signed-in user's profile screen and sends taps on its rows to other screens. The
 * stored user id decides which state is shown, and 0 means no id was stored. With no id, the title
 * block is hidden and the login prompt is shown. Otherwise the presenter is asked for the user's
 * details, and onResult fills in the avatar, nickname and introduction. onResume repeats the id
 * check, so a login or logout made on another screen shows when the user returns here.
 */
package com.telvolor.sqdby.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.UserInfoBean;
import com.telvolor.sqdby.presenter.UserInfoPresenter;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.RoundImageView;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.activity.CertificationCenterActivity;
import com.telvolor.sqdby.view.activity.CommodityOrderActivity;
import com.telvolor.sqdby.view.activity.CustomerServiceActivity;
import com.telvolor.sqdby.view.activity.IPostedActivity;
import com.telvolor.sqdby.view.activity.IsoIdActivity;
import com.telvolor.sqdby.view.activity.LoginActivity;
import com.telvolor.sqdby.view.activity.MyAddressActivity;
import com.telvolor.sqdby.view.activity.PersonalInformationActivity;
import com.telvolor.sqdby.view.activity.PropertyOrderActivity;
import com.telvolor.sqdby.view.activity.RegisterActivity;
import com.telvolor.sqdby.view.activity.ServiceOrderActivity;
import com.telvolor.sqdby.view.activity.SettingActivity;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;
import java.util.Objects;

/**
 * Implements ResultListener so presenter replies can arrive in onResult, keyed by the request code
 * passed with each call; this screen only uses code 1.
 */
public class MeFragment extends BaseFragment<UserInfoPresenter, Object> implements ResultListener<Object> {


    /**
     * Stays null until onCreateView binds the views; onDestroyView uses it to clear every binding.
     */
    Unbinder unbinder;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.wumen)
    ImageView women;
    @BindView(R.id.men)
    ImageView men;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.no_login)
    LinearLayout noLogin;
    @BindView(R.id.riv_circle)
    RoundImageView rivCircle;
    @BindView(R.id.commodity_order)
    LinearLayout commodityOrder;
    @BindView(R.id.service_order)
    LinearLayout serviceOrder;
    @BindView(R.id.property_order)
    LinearLayout propertyOrder;
    @BindView(R.id.iv_fab)
    ImageView ivFab;
    @BindView(R.id.i_posted)
    RelativeLayout iPosted;
    @BindView(R.id.iv_mac)
    ImageView ivMac;
    @BindView(R.id.i_sold)
    RelativeLayout iSold;
    @BindView(R.id.iv_shouh)
    ImageView ivShouh;
    @BindView(R.id.shipping_address)
    RelativeLayout shippingAddress;
    @BindView(R.id.iv_rzz)
    ImageView ivRzz;
    @BindView(R.id.certification_center)
    RelativeLayout certificationCenter;
    @BindView(R.id.iv_kef)
    ImageView ivKef;
    @BindView(R.id.customer_service_center)
    RelativeLayout customerServiceCenter;
    @BindView(R.id.iv_sz)
    ImageView ivSz;
    @BindView(R.id.setting)
    RelativeLayout setting;
    @BindView(R.id.user_introduction)
    TextView userIntroduction;
    @BindView(R.id.register_bt)
    TextView registerBt;
    /**
     * Cached login id, where 0 means not logged in. It is refreshed in initView and onResume and
     * read by onViewClicked to guard screens, so a login made elsewhere only counts after the next
     * onResume.
     */
    private int userId;


    @Override
    protected void initView() {
        // The stored value is cast straight to int, so it must have been saved as an Integer; 0 is
        // also the default when the key is missing.
        userId = (int) SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0);
        // no stored user id means not logged in: show the login prompt
        if (userId == 0) {
            titleLl.setVisibility(View.GONE);
            noLogin.setVisibility(View.VISIBLE);
        } else {
            // The request body is a one-entry map, and 16 is HashMap's default capacity. For a
            // stored id of 42 the map is {UserID=42} before JsonUtils turns it into the request
            // string.
            HashMap<String, Object> map = new HashMap<>(16);
            map.put("UserID", SpUtils.get(getActivity(), "UserID", 0));
            // Request code 1 is what onResult matches to treat the reply as a UserInfoBean.
            presenter.selectUser(JsonUtils.toJson(map), 1);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initPresenter() {
        presenter = new UserInfoPresenter();
    }

    @Override
    public void onResult(Object data, int requestCode) {
        switch (requestCode) {
            case 1:
                // The cast assumes the presenter delivers a UserInfoBean for request code 1.
                UserInfoBean userInfoBean = (UserInfoBean) data;
                if (userInfoBean.Result.equals("1")) {
                    // Glide is tied to the host activity; requireNonNull throws if the fragment is
                    // no longer attached when the reply arrives.
                    Glide.with(Objects.requireNonNull(getActivity())).load(userInfoBean.Data.HeadPortrait).into(rivCircle);
                    name.setText(userInfoBean.Data.NickName);
                    userIntroduction.setText(userInfoBean.Data.Userqm);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow the base call, because ButterKnife looks up every bound id under the
        // returned root and fails if one is missing.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields and removes the click listeners, so no view references
        // are held past the view's lifetime.
        unbinder.unbind();
    }

    /**
     * One handler serves twelve ids. login_bt has no field but is listed so that it still gets a
     * listener.
     */
    @OnClick({R.id.title_ll, R.id.certification_center, R.id.commodity_order, R.id.customer_service_center, R.id.i_posted, R.id.service_order, R.id.i_sold, R.id.property_order, R.id.setting, R.id.register_bt, R.id.login_bt, R.id.shipping_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens personal information without checking userId; onResume hides this block
            // whenever userId is 0.
            case R.id.title_ll:
                ToastUtils.startActivity(getActivity(), PersonalInformationActivity.class);
                break;
            case R.id.certification_center:
                // Guarded rows open their screen when logged in and the login screen otherwise.
                // The check uses the id cached at the last initView or onResume, not a fresh read.
                if (userId != 0) {
                    ToastUtils.startActivity(getActivity(), CertificationCenterActivity.class);
                } else {
                    ToastUtils.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.commodity_order:
                // Commodity, service and property orders open without any login check.
                ToastUtils.startActivity(getActivity(), CommodityOrderActivity.class);
                break;
            case R.id.customer_service_center:
                if (userId != 0) {
                    ToastUtils.startActivity(getActivity(), CustomerServiceActivity.class);
                } else {
                    ToastUtils.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.i_posted:
                if (userId != 0) {
                    // Starts the screen with a plain Intent instead of ToastUtils, behind the same
                    // login guard.
                    startActivity(new Intent(getActivity(), IPostedActivity.class));
                } else {
                    ToastUtils.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.service_order:
                ToastUtils.startActivity(getActivity(), ServiceOrderActivity.class);
                break;
            case R.id.i_sold:
                if (userId != 0) {
                    startActivity(new Intent(getActivity(), IsoIdActivity.class));
                } else {
                    ToastUtils.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.property_order:
                ToastUtils.startActivity(getActivity(), PropertyOrderActivity.class);
                break;
            case R.id.setting:
                if (userId != 0) {
                    ToastUtils.startActivity(getActivity(), SettingActivity.class);
                } else {
                    ToastUtils.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.shipping_address:
                if (userId != 0) {
                    // The address screen receives the int extra "type" set to 6.
                    startActivity(new Intent(getActivity(), MyAddressActivity.class).putExtra("type", 6));
                } else {
                    ToastUtils.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.register_bt:
                // Register and login open unconditionally.
                ToastUtils.startActivity(getActivity(), RegisterActivity.class);
                break;
            case R.id.login_bt:
                ToastUtils.startActivity(getActivity(), LoginActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        userId = (int) SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0);
        if (userId == 0) {
            titleLl.setVisibility(View.GONE);
            noLogin.setVisibility(View.VISIBLE);
        } else {
            titleLl.setVisibility(View.VISIBLE);
            noLogin.setVisibility(View.GONE);
            HashMap<String, Object> map = new HashMap<>(16);
            map.put("UserID", SpUtils.get(getActivity(), "UserID", 0));
            // Uses the same request code 1 as initView, so the reply lands in the same branch of
            // onResult.
            presenter.selectUser(JsonUtils.toJson(map), 1);
        }
    }
}
