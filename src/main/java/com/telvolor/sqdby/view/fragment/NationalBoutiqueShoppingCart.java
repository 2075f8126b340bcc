/*
 * Shows the shopping cart for module type 2. It loads the cart through the CartApi presenter and
 * renders each shop as a row in an outer RecyclerView, with a nested list of that shop's products.
 * The user can tick items for checkout or, after an EventBus switch, for deletion. The shared
 * cartBean model carries isShopAll per shop and IsCreateOrder per item, and both adapters, the
 * bottom select-all box and the click handlers read and write those flags. Presenter replies come
 * back through onResult keyed by request code: 1 is the cart, 2 the total, 3 a selection update
 * (reloads the total), 4 a delete (reloads the cart) and 5 a quantity change (reloads the total).
 */
package com.telvolor.sqdby.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.CartApi;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.AllAmountBean;
import com.telvolor.sqdby.model.EventBusBean;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.ShoppingCartBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultCallback;
import com.telvolor.sqdby.view.activity.ConfirmOrderActivity;
import com.telvolor.sqdby.view.activity.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NationalBoutiqueShoppingCart extends BaseFragment<CartApi, Object>implements ResultCallback<Object> {
    /**
     * Only ever holds 2, assigned inside the total-response check in onResult.
     */
    protected int amountRequestCode;
    /**
     * True means checkout mode and false means delete mode. It is set by onEventBus and read by
     * both adapters on every bind, so a mode switch needs a rebind to take effect.
     */
    protected boolean isSelectAll = true;
    /**
     * Sent as ModuleType in cart, total and checkout requests; onResume sends the literal 2
     * instead.
     */
    protected int ModuleType = 2;
    /**
     * Comma-terminated SCIDs of eligible items, built by the select-all click. It is cleared
     * whenever a total response (code 2) arrives.
     */
    protected String selectedScIds = "";
    /**
     * Comma-terminated SCIDs picked for deletion, sent as Ids in the delete request. It is cleared
     * on every mode switch and after a successful delete.
     */
    protected String selectedIds = "";
    /**
     * Obtained from ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.ShoppingCartRv)
    RecyclerView ShoppingCartRv;
    @BindView(R.id.spc_cb_all)
    CheckBox spcCbAll;
    @BindView(R.id.all_Amount)
    TextView allAmount;
    @BindView(R.id.settlement)
    TextView settlement;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.l1)
    LinearLayout l1;
    /**
     * Shown instead of the cart when a logged-in user's cart reply has Result "2".
     */
    @BindView(R.id.llGlobal)
    LinearLayout llGlobal;
    @BindView(R.id.loginButton)
    Button loginButton;
    @BindView(R.id.rlGlobal)
    RelativeLayout rlGlobal;
    /**
     * Shown instead of rlGlobal when no UserID (0) is stored.
     */
    @BindView(R.id.llLogin)
    LinearLayout llLogin;

    /**
     * Only ever holds 5, assigned inside the quantity-refresh check in onResult.
     */
    private int refreshRequestCode;
    /**
     * Holds the last cart reply with code 1. It stays null until the first reply arrives, yet
     * onEventBus and the click handlers dereference it directly.
     */
    private ShoppingCartBean cartBean;
    private ShopAdapter shopAdapter;
    /**
     * Reassigned every time a shop row binds, so it points at the product adapter of the most
     * recently bound shop.
     */
    private ProductAdapter productAdapter;


    @SuppressLint("ValidFragment")
    @Override
    protected void initView() {
        // Builds the same cart request as onResume and the post-delete reload: UserID (0 if none
        // stored), ModuleType and the stored GPS coordinates (empty string if absent), sent with
        // request code 1.
        Map<String, Object> map = new HashMap<>(16);
        map.put("UserID", SpUtils.get(Objects.requireNonNull(getActivity()),"UserID", 0));
        map.put("ModuleType", ModuleType);
        map.put("GPSLat", SpUtils.get(getActivity(),"gpsLat", ""));
        map.put("GPSLng", SpUtils.get(getActivity(),"gpsLng", ""));
        presenter.loadCarts(JsonUtils.toJson(map), 1);
    }

    @Override
    protected void initData() {

    }

    /**
     * Both modes clear every shop and item flag locally and reset the total to zero, so checked
     * items never carry over from one mode to the other. Delete mode also hides l1. Needs cartBean
     * and the shop adapter to exist already.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusBean bean) {
        isSelectAll = bean.isSelectAll;
        // Clears the delete list so SCIDs picked in one mode are never sent after switching.
        selectedIds = "";
        Log.i("isSelectAll:", isSelectAll + "");
        if (!isSelectAll) {
            settlement.setText("删除");
            l1.setVisibility(View.GONE);
            if (cartBean.Data.Shops.size() != 0) {
                for (int i = 0; i < cartBean.Data.Shops.size(); i++) {
                    cartBean.Data.Shops.get(i).isShopAll = false;
                    for (int j = 0; j < cartBean.Data.Shops.get(i).ShoppingCarts.size(); j++) {
                        cartBean.Data.Shops.get(i).ShoppingCarts.get(j).IsCreateOrder = false;
                    }
                }
            }
            spcCbAll.setChecked(false);
            allAmount.setText(R.string.zero_amount);
            shopAdapter.notifyDataSetChanged();
            // Stays null until at least one shop row has been bound.
            if (productAdapter != null) {
                productAdapter.notifyDataSetChanged();
            }
        } else {
            settlement.setText("结算");
            l1.setVisibility(View.VISIBLE);
            spcCbAll.setChecked(false);
            allAmount.setText(R.string.zero_amount);
            if (cartBean.Data.Shops.size() != 0) {
                for (int i = 0; i < cartBean.Data.Shops.size(); i++) {
                    cartBean.Data.Shops.get(i).isShopAll = false;
                    for (int j = 0; j < cartBean.Data.Shops.get(i).ShoppingCarts.size(); j++) {
                        cartBean.Data.Shops.get(i).ShoppingCarts.get(j).IsCreateOrder = false;
                    }
                }
            }
            shopAdapter.notifyDataSetChanged();
            if (productAdapter != null) {
                productAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_communitymallshoppingcart;
    }

    @Override
    protected void initPresenter() {
        presenter = new CartApi();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResult(Object o, int requestCode) {

        // Code 1 is the cart reply. The cast assumes the presenter delivers a ShoppingCartBean for
        // this code.
        if (requestCode == 1) {
            try {
                cartBean = (ShoppingCartBean) o;
                if (cartBean.Result.equals("1")) {
                    llGlobal.setVisibility(View.GONE);
                    rlGlobal.setVisibility(View.VISIBLE);
                    bottomRl.setVisibility(View.VISIBLE);
                    // A new adapter is built over cartBean.Data.Shops on every reply, so the
                    // ShopAdapter's list is the same list this method then updates.
                    ShoppingCartRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                    shopAdapter = new ShopAdapter(R.layout.shoppingcartlist, cartBean.Data.Shops, getActivity());
                    ShoppingCartRv.setAdapter(shopAdapter);
                    // Copies the select-all box into every flag. onResume unchecks that box before
                    // requesting, so after a resume-triggered load every shop and item starts
                    // unselected.
                    for (int i = 0; i < cartBean.Data.Shops.size(); i++) {
                        cartBean.Data.Shops.get(i).isShopAll = spcCbAll.isChecked();
                        for (int j = 0; j < cartBean.Data.Shops.get(i).ShoppingCarts.size(); j++) {
                            cartBean.Data.Shops.get(i).ShoppingCarts.get(j).IsCreateOrder = spcCbAll.isChecked();
                        }
                    }
                } else if (cartBean.Result.equals("2")) {
                    // The cast requires the stored UserID to be an Integer. With user 0 the layout
                    // chosen in onCreateView (the login prompt) stays as it is.
                    int userId2 = (int) SpUtils.get(Objects.requireNonNull(getActivity()),"UserID", 0);
                    if (userId2 != 0) {
                        llGlobal.setVisibility(View.VISIBLE);
                        rlGlobal.setVisibility(View.GONE);
                        bottomRl.setVisibility(View.GONE);
                    }
                }
            }catch (NullPointerException e){
                e.fillInStackTrace();
            }
        }

        // The assignment runs before the comparison, so this is simply a check for code 2, the
        // total reply. On Result "1" the label shows Data.ProductCount. Clearing selectedScIds
        // afterwards lets the next select-all build its SCID string from scratch.
        if (requestCode == (amountRequestCode = 2)) {
            AllAmountBean amountBean = (AllAmountBean) o;
            if (amountBean.Result.equals("1")) {
                allAmount.setText(amountBean.Data.ProductCount);
            }
            selectedScIds = "";
        }

        // Code 3 confirms an IsCreateOrder update. The reply is not inspected; only the total is
        // re-requested, with code 2.
        if (requestCode == 3) {
            //重新获取合计
            Map<String, Object> bean = new HashMap<>(16);
            bean.put("UserID", SpUtils.get(Objects.requireNonNull(getActivity()),"UserID", 0));
            bean.put("ModuleType", ModuleType);
            presenter.loadTotalCount(JsonUtils.toJson(bean), 2);
        }

        // Code 4 is the delete reply. On "1" the cart is reloaded with code 1, which rebuilds the
        // adapters from fresh data. On "2" only the server message is shown.
        if (requestCode == 4) {
            ObjeckBean bean = (ObjeckBean) o;
            if (bean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), bean.getMessage());
                //删除成功
                selectedIds = "";
                Map<String, Object> params = new HashMap<>(16);
                params.put("UserID", SpUtils.get(Objects.requireNonNull(getActivity()),"UserID", 0));
                params.put("ModuleType", ModuleType);
                params.put("GPSLat", SpUtils.get(getActivity(),"gpsLat", ""));
                params.put("GPSLng", SpUtils.get(getActivity(),"gpsLng", ""));
                presenter.loadCarts(JsonUtils.toJson(params), 1);
            } else if (bean.getResult().equals("2")) {
                ToastUtils.showToast(getActivity(), bean.getMessage());
            }
        }

        // As with 194, the assignment makes this a plain check for 5. A quantity change
        // re-requests the total exactly as code 3 does.
        if (requestCode == (refreshRequestCode = 5)) {
            //数量修改后重新获取合计
            Map<String, Object> map = new HashMap<>(16);
            map.put("UserID", SpUtils.get(Objects.requireNonNull(getActivity()),"UserID", 0));
            map.put("ModuleType", ModuleType);
            presenter.loadTotalCount(JsonUtils.toJson(map), 2);
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers for EventBus events before binding views; onDestroyView undoes both in
        // reverse. A stored UserID of 0 shows the login prompt instead of the cart.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        int userId = (int) SpUtils.get(Objects.requireNonNull(getActivity()),"UserID", 0);
        if (userId == 0) {
            rlGlobal.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
        } else {
            rlGlobal.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.settlement, R.id.spc_cb_all, R.id.loginButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // In checkout mode the list only ever receives true values, so contains(true) means at
            // least one item is flagged. For example, two shops with three items and nothing
            // ticked send no request and open nothing.
            case R.id.settlement:
                //进入订单详情
                if (isSelectAll) {
                    if (cartBean.Data != null) {
                        List<Boolean> list = new ArrayList<>();
                        for (int i = 0; i < cartBean.Data.Shops.size(); i++) {
                            for (int j = 0; j < cartBean.Data.Shops.get(i).ShoppingCarts.size(); j++) {
                                if (cartBean.Data.Shops.get(i).ShoppingCarts.get(j).IsCreateOrder) {
                                    list.add(cartBean.Data.Shops.get(i).ShoppingCarts.get(j).IsCreateOrder);
                                }
                            }
                        }
                        if (list.contains(true)) {
                            startActivity(new Intent(getActivity(), ConfirmOrderActivity.class)
                                    .putExtra("ModuleType", ModuleType));
                        }
                    }
                } else {
                    //朕的删除功能
                    Log.i("removeRepeatChar", selectedIds);
                    // Delete mode sends whatever selectedIds holds, even an empty string, with
                    // request code 4.
                    Map<String, Object> map = new HashMap<>(16);
                    map.put("UserID", SpUtils.get(Objects.requireNonNull(getActivity()),"UserID", 0));
                    map.put("Ids", selectedIds);
                    presenter.deleteCartItems(JsonUtils.toJson(map), 4);
                }
                break;
            case R.id.spc_cb_all:
                // In checkout mode only items with ProductState != 0 and ProductStock > 0 take the
                // select-all state. Any other item clears its own flag and its shop's isShopAll.
                // One update request is sent for each eligible item, with the eligible SCIDs so far.
                if (isSelectAll) {
                    if (cartBean.Data != null) {
                        //设置店铺全选
                        for (int i = 0; i < cartBean.Data.Shops.size(); i++) {
                            cartBean.Data.Shops.get(i).isShopAll = spcCbAll.isChecked();
                            for (int j = 0; j < cartBean.Data.Shops.get(i).ShoppingCarts.size(); j++) {
                                if (cartBean.Data.Shops.get(i).ShoppingCarts.get(j).ProductState != 0 &&
                                        cartBean.Data.Shops.get(i).ShoppingCarts.get(j).ProductStock > 0) {
                                    // selectedScIds grows across the loop, so each request carries
                                    // every eligible SCID seen so far. With eligible items A and
                                    // B, the first request sends "A," and the second sends "A,B,".
                                    // Each request answers with code 3 and triggers a total
                                    // reload.
                                    selectedScIds += cartBean.Data.Shops.get(i).ShoppingCarts.get(j).SCID + ",";
                                    cartBean.Data.Shops.get(i).ShoppingCarts.get(j).IsCreateOrder = spcCbAll.isChecked();
                                    Map<String, Object> bean = new HashMap<>(16);
                                    bean.put("IsCreateOrder", spcCbAll.isChecked());
                                    bean.put("SCID", selectedScIds);
                                    presenter.updateIsCreateOrder(JsonUtils.toJson(bean), 3);
                                } else {
                                    cartBean.Data.Shops.get(i).isShopAll = false;
                                    cartBean.Data.Shops.get(i).ShoppingCarts.get(j).IsCreateOrder = false;
                                }
                            }
                        }
                        shopAdapter.notifyDataSetChanged();
                    }
                } else {
                    // In delete mode every item takes the box's state regardless of stock or shelf
                    // state. Checking appends each SCID to whatever selectedIds already holds, and
                    // unchecking empties it.
                    spcCbAll.setEnabled(true);
                    if (cartBean.Data != null) {
                        //设置店铺全选
                        for (int i = 0; i < cartBean.Data.Shops.size(); i++) {
                            cartBean.Data.Shops.get(i).isShopAll = spcCbAll.isChecked();
                            for (int j = 0; j < cartBean.Data.Shops.get(i).ShoppingCarts.size(); j++) {
                                //商品全选
                                if (spcCbAll.isChecked()) {
                                    selectedIds += cartBean.Data.Shops.get(i).ShoppingCarts.get(j).SCID + ",";
                                } else {
                                    selectedIds = "";
                                    shopAdapter.notifyDataSetChanged();
                                }
                                cartBean.Data.Shops.get(i).ShoppingCarts.get(j).IsCreateOrder = spcCbAll.isChecked();
                            }
                        }
                        shopAdapter.notifyDataSetChanged();
                    }

                }
                break;
            case R.id.loginButton:
                //跳转到登陆页
                ToastUtils.startActivity(getActivity(), LoginActivity.class);
                Objects.requireNonNull(getActivity()).onBackPressed();
                break;
            default:
                break;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Unchecking here matters: the code-1 reply copies this box into every flag, so the reload
        // starts with nothing selected.
        spcCbAll.setChecked(false);
        //请求购物车数据
        Map<String, Object> map = new HashMap<>(16);
        map.put("UserID", SpUtils.get(Objects.requireNonNull(getActivity()),"UserID", 0));
        // Uses the literal 2, which matches the ModuleType field's initial value.
        map.put("ModuleType", 2);
        map.put("GPSLat", SpUtils.get(getActivity(),"gpsLat", ""));
        map.put("GPSLng", SpUtils.get(getActivity(),"gpsLng", ""));
        presenter.loadCarts(JsonUtils.toJson(map), 1);
    }


    /**
     * Binds one shop row: its name, its shop checkbox and a nested product list. Shop checkbox
     * clicks write both cartBean flags (through the shared shops list) and the fragment's
     * select-all box.
     */
    public class ShopAdapter extends BaseRecyclerAdapter<ShoppingCartBean.DataBean.ShopsBean> {
        /**
         * Shadows the fragment field of the same name and is rebuilt on each shop-checkbox click.
         */
        String selectedScIds = "";
        protected RecyclerView goodsRecycler;
        FragmentActivity activity;
        /**
         * The same list object as cartBean.Data.Shops, so writes through it reach the fragment's
         * model.
         */
        private List<ShoppingCartBean.DataBean.ShopsBean> shops;

        ShopAdapter(int res, List<ShoppingCartBean.DataBean.ShopsBean> data, FragmentActivity activity) {
            super(res, data);
            this.activity = activity;
            shops = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, final ShoppingCartBean.DataBean.ShopsBean item, final int po) {
            helper.setText(R.id.tvShop, item.ShopName).setOnClickListener(R.id.tvShop, view -> {

            });

            helper.itemView.setOnClickListener(view -> {

            });

            CheckBox checkBox = (CheckBox) helper.findView(R.id.spc_cb_shops);
            // In checkout mode the shop checkbox is set per item. Each eligible item (stock above
            // 0, state not 0) re-attaches the same listener. Each ineligible item disables the box
            // and clears its own flag, and nothing in this branch re-enables the box. For example,
            // a shop with one eligible and one out-of-stock item gets a listener and then a
            // disabled box.
            if (isSelectAll) {
                for (int i = 0; i < item.ShoppingCarts.size(); i++) {
                    if (item.ShoppingCarts.get(i).ProductStock > 0 && item.ShoppingCarts.get(i).ProductState != 0) {
                        checkBox.setChecked(item.isShopAll);
                        checkBox.setOnClickListener((View view) -> {
                            // A shop click sets the flag of every item in the shop, ineligible
                            // ones included. It sends all of the shop's SCIDs in one update with
                            // code 3.
                            shops.get(po).isShopAll = checkBox.isChecked();
                            selectedScIds = "";
                            for (int j = 0; j < item.ShoppingCarts.size(); j++) {
                                item.ShoppingCarts.get(j).IsCreateOrder = checkBox.isChecked();
                                selectedScIds += item.ShoppingCarts.get(j).SCID + ",";
                            }
                            Map<String, Object> map = new HashMap<>(16);
                            map.put("IsCreateOrder", checkBox.isChecked());
                            map.put("SCID", selectedScIds);
                            presenter.updateIsCreateOrder(JsonUtils.toJson(map), 3);
                            // booleans grows one shop per pass, so the select-all box is rewritten
                            // each pass. After the last pass it is checked only when every shop's
                            // isShopAll is true.
                            List<Boolean> booleans = new ArrayList<>();
                            for (int j = 0; j < shops.size(); j++) {
                                booleans.add(shops.get(j).isShopAll);
                                if (booleans.contains(false)) {
                                    spcCbAll.setChecked(false);
                                } else {
                                    spcCbAll.setChecked(true);
                                }
                                notifyDataSetChanged();
                            }
                        });
                    } else {
                        checkBox.setChecked(item.isShopAll);
                        checkBox.setEnabled(false);
                        item.ShoppingCarts.get(i).IsCreateOrder = false;
                    }
                }
            } else {
                // In delete mode the shop box is always enabled. A shop that is already checked
                // appends all its SCIDs to selectedIds on every bind, so repeated rebinds append
                // them again.
                checkBox.setChecked(item.isShopAll);
                checkBox.setEnabled(true);
                if (checkBox.isChecked()) {
                    for (int j = 0; j < item.ShoppingCarts.size(); j++) {
                        selectedIds += item.ShoppingCarts.get(j).SCID + ",";
                    }
                }
                //朕的删除功能
                checkBox.setOnClickListener((View view) -> {
                    shops.get(po).isShopAll = checkBox.isChecked();
                    for (int j = 0; j < item.ShoppingCarts.size(); j++) {
                        item.ShoppingCarts.get(j).IsCreateOrder = checkBox.isChecked();
                        if (checkBox.isChecked()) {
                            // This assigns rather than appends, so after the loop selectedIds
                            // holds only the shop's last SCID. For example, items 7 and 9 leave
                            // "9,". The rebind at 452 then runs 426, which appends the SCIDs of
                            // every checked shop.
                            selectedIds = item.ShoppingCarts.get(j).SCID + ",";
                        } else {
                            selectedIds = "";
                            notifyDataSetChanged();
                        }
                    }

                    List<Boolean> booleans = new ArrayList<>();
                    for (int j = 0; j < shops.size(); j++) {
                        booleans.add(shops.get(j).isShopAll);
                        if (booleans.contains(false)) {
                            spcCbAll.setChecked(false);
                        } else {
                            spcCbAll.setChecked(true);
                        }
                        notifyDataSetChanged();
                    }
                });
            }

            // Each bind creates a new layout manager and ProductAdapter over this shop's
            // ShoppingCarts, with po passed as the shop index so item clicks can update the right
            // shop.
            goodsRecycler = (RecyclerView) helper.findView(R.id.rvGoods);
            goodsRecycler.setLayoutManager(new LinearLayoutManager(activity));
            productAdapter = new ProductAdapter(R.layout.shoppingcertproductlist, shops.get(po).ShoppingCarts, activity, po);
            goodsRecycler.setAdapter(productAdapter);
        }
    }

    /**
     * Binds one product row: image, name, price, spec, quantity, the minus and plus buttons, the
     * out-of-stock and off-shelf icons, and the item checkbox. shopIndex locates the owning shop
     * in cartBean so item clicks can recompute that shop's isShopAll.
     */
    protected class ProductAdapter extends BaseRecyclerAdapter<ShoppingCartBean.DataBean.ShopsBean.ShoppingCartsBean> {
        /**
         * These icon fields are overwritten on every bind and hold the row bound last.
         */
        private ImageView rangeIcon;
        private ImageView outOfStockIcon;
        private ImageView offShelfIcon;
        protected FragmentActivity activity;
        private int shopIndex;

        ProductAdapter(int res, List<ShoppingCartBean.DataBean.ShopsBean.ShoppingCartsBean> data, FragmentActivity activity, int position) {
            super(res, data);
            this.activity = activity;
            this.shopIndex = position;
        }

        @Override
        protected void convert(BaseViewHolder holder, final ShoppingCartBean.DataBean.ShopsBean.ShoppingCartsBean shoppingCartsBean, int itemPosition) {
            holder.setImage(R.id.productCater_gory, shoppingCartsBean.ProductIimages);
            holder.setText(R.id.spc_tv_shop_name_msg, shoppingCartsBean.ProductName);
            holder.setText(R.id.product_price, shoppingCartsBean.ProductPrice);
            holder.setText(R.id.unit, shoppingCartsBean.SpecificationsName);
            holder.setText(R.id.number, shoppingCartsBean.Quantity + "");
            rangeIcon = (ImageView) holder.findView(R.id.fanwei);
            outOfStockIcon = (ImageView) holder.findView(R.id.wuhuo);
            offShelfIcon = (ImageView) holder.findView(R.id.xiajia);
            //为购买件数添加自定义事件
            holder.setOnClickListener(R.id.less, view -> {
                // The quantity never goes below 1. For example, 3 becomes 2 and is sent through
                // updateCart with code 5, which reloads the total. At 1 the value is reset to 1
                // and only a toast appears.
                if (shoppingCartsBean.Quantity > 1) {
                    shoppingCartsBean.Quantity = --shoppingCartsBean.Quantity;
                    holder.setText(R.id.number, shoppingCartsBean.Quantity + "");

                    Map<String, Object> map = new HashMap<>(16);
                    map.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()),"UserID", 0));
                    map.put("SCID", shoppingCartsBean.SCID);
                    map.put("ProductId", shoppingCartsBean.ProductId);
                    map.put("Quantity", shoppingCartsBean.Quantity);
                    presenter.updateCart(JsonUtils.toJson(map), 5);

                } else {
                    shoppingCartsBean.Quantity = 1;
                    holder.setText(R.id.number, shoppingCartsBean.Quantity + "");
                    ToastUtils.showToast(getActivity(), "已经没有商品了你还点，你是要跟减号拼命吗？");
                }
            });
            holder.setOnClickListener(R.id.add, view -> {
                // The quantity is capped at ProductStock. With stock 5, quantity 4 becomes 5 and
                // is sent. At 5 only a toast appears and no request goes out.
                if (shoppingCartsBean.Quantity < shoppingCartsBean.ProductStock) {
                    shoppingCartsBean.Quantity = ++shoppingCartsBean.Quantity;
                    holder.setText(R.id.number, shoppingCartsBean.Quantity + "");

                    Map<String, Object> map = new HashMap<>(16);
                    map.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()),"UserID", 0));
                    map.put("SCID", shoppingCartsBean.SCID);
                    map.put("ProductId", shoppingCartsBean.ProductId);
                    map.put("Quantity", shoppingCartsBean.Quantity);
                    presenter.updateCart(JsonUtils.toJson(map), 5);
                } else {
                    ToastUtils.showToast(getContext(), "库存已经没了，你再点我们只能卖给你仓库了");
                }
            });


            CheckBox checkBox = (CheckBox) holder.findView(R.id.spc_cb_goods);
            // In checkout mode the stock check comes first, so an item that is both out of stock
            // and off shelf shows only the out-of-stock icon. Both cases disable and uncheck the
            // box.
            if (isSelectAll) {
                if (shoppingCartsBean.ProductStock <= 0) {
                    rangeIcon.setVisibility(View.GONE);
                    outOfStockIcon.setVisibility(View.VISIBLE);
                    offShelfIcon.setVisibility(View.GONE);
                    checkBox.setEnabled(false);
                    checkBox.setChecked(false);
                } else if (shoppingCartsBean.ProductState == 0) {
                    rangeIcon.setVisibility(View.GONE);
                    outOfStockIcon.setVisibility(View.GONE);
                    offShelfIcon.setVisibility(View.VISIBLE);
                    checkBox.setEnabled(false);
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(shoppingCartsBean.IsCreateOrder);
                    // An item click recomputes its shop's isShopAll from all of the shop's items.
                    // Ineligible items keep IsCreateOrder false, so a shop containing one can
                    // never become all-selected this way. Select-all is then recomputed from every
                    // shop, only this item's SCID is sent with code 3, and both adapters rebind.
                    checkBox.setOnClickListener(v -> {
                        shoppingCartsBean.IsCreateOrder = checkBox.isChecked();
                        List<Boolean> booleans = new ArrayList<>();
                        for (int j = 0; j < cartBean.Data.Shops.get(shopIndex).ShoppingCarts.size(); j++) {
                            booleans.add(cartBean.Data.Shops.get(shopIndex).ShoppingCarts.get(j).IsCreateOrder);
                        }
                        if (booleans.contains(false)) {
                            cartBean.Data.Shops.get(shopIndex).isShopAll = false;
                        } else {
                            cartBean.Data.Shops.get(shopIndex).isShopAll = true;
                        }
                        List<Boolean> booleans2 = new ArrayList<>();
                        for (int j = 0; j < cartBean.Data.Shops.size(); j++) {
                            booleans2.add(cartBean.Data.Shops.get(j).isShopAll);
                        }
                        if (booleans2.contains(false)) {
                            spcCbAll.setChecked(false);
                        } else {
                            spcCbAll.setChecked(true);
                        }

                        Map<String, Object> map = new HashMap<>(16);
                        map.put("IsCreateOrder", checkBox.isChecked());
                        map.put("SCID", shoppingCartsBean.SCID + ",");
                        presenter.updateIsCreateOrder(JsonUtils.toJson(map), 3);
                        shopAdapter.notifyDataSetChanged();
                        notifyDataSetChanged();
                    });
                }
            } else {
                // In delete mode any item can be ticked regardless of stock or state. Each bind of
                // a checked item appends its SCID again.
                checkBox.setChecked(shoppingCartsBean.IsCreateOrder);
                if (checkBox.isChecked()) {
                    selectedIds += shoppingCartsBean.SCID + ",";
                }
                checkBox.setOnClickListener(view -> {
                    shoppingCartsBean.IsCreateOrder = checkBox.isChecked();
                    if (checkBox.isChecked()) {
                        selectedIds += shoppingCartsBean.SCID + ",";
                    } else {
                        // Unchecking any item empties the whole list, and the rebind re-adds the
                        // SCIDs of items still checked through 571. For example, A and B checked
                        // gives "A,B,"; unchecking B gives "" and then "A,".
                        selectedIds = "";
                        notifyDataSetChanged();
                    }

                    List<Boolean> booleans = new ArrayList<>();
                    // For a shop with no items, booleans stays empty and contains(false) is false,
                    // so that shop is marked all-selected.
                    if (cartBean.Data.Shops.get(shopIndex).ShoppingCarts.size() != 0) {
                        for (int j = 0; j < cartBean.Data.Shops.get(shopIndex).ShoppingCarts.size(); j++) {
                            booleans.add(cartBean.Data.Shops.get(shopIndex).ShoppingCarts.get(j).IsCreateOrder);
                        }
                    }
                    if (booleans.contains(false)) {
                        cartBean.Data.Shops.get(shopIndex).isShopAll = false;
                    } else {
                        cartBean.Data.Shops.get(shopIndex).isShopAll = true;
                    }
                    List<Boolean> booleans2 = new ArrayList<>();
                    for (int j = 0; j < cartBean.Data.Shops.size(); j++) {
                        booleans2.add(cartBean.Data.Shops.get(j).isShopAll);
                    }

                    if (booleans2.contains(false)) {
                        spcCbAll.setChecked(false);
                    } else {
                        spcCbAll.setChecked(true);
                    }
                    shopAdapter.notifyDataSetChanged();
                    notifyDataSetChanged();
                });
            }
        }
    }


}
