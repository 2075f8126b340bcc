/*
 * Screen that offers four release actions and sends the user to login first when no user id is
 * stored. The base class inflates the layout, views are bound in onCreateView and released in
 * onDestroyView, and a click on any of the four ids reaches onViewClicked. There the stored UserID
 * is read afresh. A nonzero value leads to the matching release screen and 0 leads to
 * LoginActivity, each passed to ToastUtils.startActivity.
 */
package com.telvolor.sqdby.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.EmptyPresenter;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.activity.FamilyFosterCareActivity;
import com.telvolor.sqdby.view.activity.LoginActivity;
import com.telvolor.sqdby.view.activity.ReleaseRealtorActivity;
import com.telvolor.sqdby.view.activity.ReleaseSecondHandHouseActivity;
import com.telvolor.sqdby.view.activity.SecondHandRelease;

import java.util.Objects;

public class IssueFragment extends BaseFragment<EmptyPresenter, Object> implements ResultListener<Object> {
    private int userId;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_issue;
    }

    @Override
    protected void initView() {
        // userId is read here and again on each click, so a login made later is seen there. 0
        // is both the default when nothing is stored and the value treated as logged out.
        // requireNonNull throws if the fragment is not attached.
        userId = (int) SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0);
    }

    @Override
    protected void initPresenter() {
        presenter = new EmptyPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResult(Object t, int p) {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super.onCreateView so the inflated view exists. The returned Unbinder
        // is kept so that onDestroyView can release the same bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding removes the click listeners once the view is gone. Calling it twice throws
        // IllegalStateException, so it must run once per onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.family_foster_care, R.id.house_to_rent, R.id.second_hand_house_for_sale, R.id.second_hand_market})
    public void onViewClicked(View view) {
        // The cast assumes UserID was stored as an int; a value of another type would throw
        // ClassCastException here.
        userId = (int) SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0);
        // Each case repeats the same login check. For example, with UserID 0 stored a tap on
        // house_to_rent goes to LoginActivity, and with 42 stored it goes to
        // ReleaseRealtorActivity. An id not in the list matches no case and does nothing.
        switch (view.getId()) {
            case R.id.second_hand_market:
                if (userId != 0) {
                    ToastUtils.startActivity(getActivity(), SecondHandRelease.class);
                } else {
                    ToastUtils.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.second_hand_house_for_sale:
                if (userId != 0) {
                    ToastUtils.startActivity(getActivity(), ReleaseSecondHandHouseActivity.class);
                } else {
                    ToastUtils.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.house_to_rent:
                if (userId != 0) {
                    ToastUtils.startActivity(getActivity(), ReleaseRealtorActivity.class);
                } else {
                    ToastUtils.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.family_foster_care:
                if (userId != 0) {
                    ToastUtils.startActivity(getActivity(), FamilyFosterCareActivity.class);
                } else {
                    ToastUtils.startActivity(getActivity(), LoginActivity.class);
                }
                break;
        }
    }
}
