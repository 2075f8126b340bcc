/*
 * Shows the product categories under one parent code as swipeable tabs. The launching intent
 * supplies the parent code, the title text and a type code. initData posts the code to
 * ProductCategoryPresenter under request code 1, and onResult hands the returned category list to
 * TabLayoutUtils, which fills the SlidingTabLayout and ViewPager and also receives the type code.
 * Header buttons open the search or cart screens, and down-touches are relayed to registered
 * TouchListeners.
 */
package com.telvolor.sqdby.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.CategoriesTabBean;
import com.telvolor.sqdby.presenter.ProductCategoryPresenter;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.TabLayoutUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品分类列表
 */

public class ProductListActivity extends BaseActivity<ProductCategoryPresenter, Object> implements ResultListener<Object> {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.searchButton)
    ImageButton searchButton;
    @BindView(R.id.categorically)
    SlidingTabLayout categorically;
    @BindView(R.id.prodct_vp)
    ViewPager productVp;
    @BindView(R.id.shopping_cart_button)
    RelativeLayout shoppingCartButton;
    @BindView(R.id.search_for_button)
    RelativeLayout searchForButton;
    /**
     * Read once from the intent in initParams. productCode is the only value sent to the server;
     * typeCode is only forwarded to the tab setup.
     */
    protected String productCode;
    protected String productName;
    protected String typeCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_productlist;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        searchForButton.setVisibility(View.VISIBLE);
        shoppingCartButton.setVisibility(View.VISIBLE);

        productCode = getIntent().getStringExtra("productCode");
        productName = getIntent().getStringExtra("productName");
        titleName.setText(productName);
        typeCode = getIntent().getStringExtra("TypeCode");
    }

    @Override
    protected void initData() {

        // The request body is a JSON object with a single Code key. The 1 passed to the presenter
        // is the request code that onResult switches on.
        HashMap<String, Object> parameters = new HashMap<>(16);
        parameters.put("Code", productCode);
        presenter.requestProductCategoryList(JsonUtils.toJson(parameters), 1);


    }

    @Override
    protected void initPresenter() {
        presenter = new ProductCategoryPresenter();
    }

    @Override
    public void onResult(Object data, int requestCode) {

        // Only request code 1 is handled; results for any other code are ignored.
        switch (requestCode) {
            case 1:
                // The cast assumes request 1 always delivers a CategoriesTabBean; any other type
                // throws ClassCastException here.
                CategoriesTabBean productCategoryBean = (CategoriesTabBean) data;
                List<CategoriesTabBean.DataBean> categoryData = productCategoryBean.getData();

                // A null list skips the tab setup entirely, leaving the tabs and pager unfilled.
                if (categoryData != null) {
                    TabLayoutUtils.setupCategoryTabs(categorically, productVp, getSupportFragmentManager(), categoryData, typeCode);
                }


                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Search and cart each have two clickable views, a header button and a layout, and both views
     * of a pair open the same screen.
     */
    @OnClick({R.id.return_button, R.id.search_for_button, R.id.searchButton, R.id.shopping_cart_button, R.id.cartButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.search_for_button:
                ToastUtils.startActivity(this, SearchActivity.class);
                break;
            case R.id.searchButton:
                ToastUtils.startActivity(this, SearchActivity.class);
                break;
            case R.id.shopping_cart_button:
                ToastUtils.startActivity(this, ShoppingActivity.class);
                break;
            case R.id.cartButton:
                ToastUtils.startActivity(this, ShoppingActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // ProductListActivity_ViewBinding, which requires every listed id to exist in the layout.
        ButterKnife.bind(this);
    }

    /**
     * Listeners that see the start of every touch on this screen, whichever child view receives
     * it.
     */
    private ArrayList<TouchListener> touchListeners = new ArrayList<>();

    public interface TouchListener {
        boolean onTouchEvent(MotionEvent event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is forwarded. Listener return values are ignored and the event always
        // continues to the normal dispatch, so listeners observe touches but cannot consume them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            for (TouchListener listener : touchListeners) {
                listener.onTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
