/*
 * Shows a shopping cart as a list of shops, each with a nested list of goods, and lets the user
 * tick goods either for checkout or for deletion. Every presenter request carries a numeric code,
 * and each reply comes back through onResult: 1 loads the cart, 3 (selection change) and 5
 * (quantity change) each lead to 2, which fetches the payable total, and 4 deletes the ticked
 * items and then reloads with 1. The fragment, ShopAdapter and GoodsAdapter all read and write the
 * same loaded cart object and the isSelectAll mode flag, so a flag set in one place is what the
 * other rows show after notifyDataSetChanged. An EventBus event switches between settlement and
 * edit mode, and the registration made in onCreateView is undone in onDestroyView.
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
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.activity.ConfirmOrderActivity;
import com.telvolor.sqdby.view.activity.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own presenter callback: each CartApi request passes a request code, and onResult
 * branches on that code to update the views or to send the next request.
 */
@SuppressLint("ValidFragment")
public class CommunityMallShoppingCartFragment extends BaseFragment<CartApi, Object> implements ResultListener<Object> {
    @BindView(R.id.ShoppingCartRv)
    RecyclerView ShoppingCartRv;

    /**
     * The cart-wide select-all box is worked out again from the per-shop isShopAll flags whenever
     * a shop or goods box is clicked. It is forced unchecked on resume and on every mode switch.
     */
    @BindView(R.id.spc_cb_all)
    CheckBox spcCbAll;
    /**
     * In settlement mode this is the checkout button and in edit mode the delete button;
     * onEventBus swaps its text.
     */
    @BindView(R.id.settlement)
    TextView settlement;
    @BindView(R.id.all_Amount)
    TextView allAmount;
    /**
     * Hidden in edit mode and shown again in settlement mode.
     */
    @BindView(R.id.l1)
    LinearLayout l1;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    //true 为结算模式，false 为编辑模式
    protected boolean isSelectAll = true;
    /**
     * Created anew on every successful cart load.
     */
    private ShopAdapter shopAdapter;
    /**
     * Reassigned by every ShopAdapter bind, so it points at the goods adapter of the shop row
     * bound last, not at any fixed shop.
     */
    private GoodsAdapter goodsAdapter;
    /**
     * Holds the last code 1 reply. Both adapters hold lists taken from its Data.Shops, so the
     * isShopAll and IsCreateOrder flags written through this field are what the rows show.
     */
    private ShoppingCartBean shoppingCartBean;
    /**
     * rlGlobal is the view shown for a loaded cart. onCreateView swaps it with llLogin depending
     * on whether a UserID is stored, and a code 1 reply with Result "2" swaps it with llGlobal.
     */
    @BindView(R.id.llGlobal)
    LinearLayout llGlobal;
    @BindView(R.id.rlGlobal)
    RelativeLayout rlGlobal;
    @BindView(R.id.llLogin)
    LinearLayout llLogin;
    @BindView(R.id.loginButton)
    Button loginButton;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    /**
     * amountCode and reloadCode are set to 2 and 5 inside onResult just before they are compared,
     * so their values matter only there.
     */
    protected int amountCode;
    private int reloadCode;
    //购物车模块类型
    protected int ModuleType = 1;
    //selectedScIds选择购物车id
    protected String selectedScIds="";
    //编辑模式下选中待删除的购物车id
    protected String selectedIds="";
    /**
     * Asks for the cart with code 1. It sends the stored UserID and GPS coordinates as JSON, with
     * 0 and empty strings given as the fallback values, and onResult handles the reply.
     */
    @SuppressLint("ValidFragment")
    @Override
    protected void initView() {
        HashMap<String, Object> map = new HashMap<>(16);
        // requireNonNull throws a NullPointerException if the fragment is not attached to an
        // activity.
        map.put("UserID", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
        map.put("ModuleType", 1);
        map.put("GPSLat", SpUtils.get(getActivity(), "gpsLat", ""));
        map.put("GPSLng", SpUtils.get(getActivity(), "gpsLng", ""));
        presenter.loadCarts(JsonUtils.toJson(map), 1);
    }

    @Override
    protected void initData() {
    }

    /**
     * Switching between settlement and edit mode clears every shop and item flag, unchecks
     * select-all and resets the amount, so no selection carries across modes. Cart flags and
     * adapters are only touched once they exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusBean bean) {
        isSelectAll = bean.isSelectAll;
        // Clearing selectedIds on every switch means a delete sends only the ids ticked after
        // entering edit mode. selectedScIds is not touched here.
        selectedIds="";
        if (!isSelectAll) {
            settlement.setText("删除");
            l1.setVisibility(View.GONE);
            // The edit branch also requires a non-empty shop list and the settlement branch does
            // not. With no shops both loops do nothing, so the result is the same.
            if(shoppingCartBean != null && shoppingCartBean.Data != null && shoppingCartBean.Data.Shops != null && shoppingCartBean.Data.Shops.size()!=0) {
                for (int i = 0; i < shoppingCartBean.Data.Shops.size(); i++) {
                    shoppingCartBean.Data.Shops.get(i).isShopAll = false;
                    for (int j = 0; j < shoppingCartBean.Data.Shops.get(i).ShoppingCarts.size(); j++) {
                        shoppingCartBean.Data.Shops.get(i).ShoppingCarts.get(j).IsCreateOrder = false;
                    }
                }
            }
            spcCbAll.setChecked(false);
            // Shows the zero-amount string resource directly instead of asking the server for a
            // total.
            allAmount.setText(R.string.zero_amount);
            if (shopAdapter != null) shopAdapter.notifyDataSetChanged();
            if (goodsAdapter != null) goodsAdapter.notifyDataSetChanged();
        } else {
            settlement.setText("结算");
            l1.setVisibility(View.VISIBLE);
            spcCbAll.setChecked(false);
            allAmount.setText(R.string.zero_amount);
            if(shoppingCartBean != null && shoppingCartBean.Data != null && shoppingCartBean.Data.Shops!= null) {
                for (int i = 0; i < shoppingCartBean.Data.Shops.size(); i++) {
                    shoppingCartBean.Data.Shops.get(i).isShopAll = false;
                    for (int j = 0; j < shoppingCartBean.Data.Shops.get(i).ShoppingCarts.size(); j++) {
                        shoppingCartBean.Data.Shops.get(i).ShoppingCarts.get(j).IsCreateOrder = false;
                    }
                }
            }
            if (shopAdapter != null) shopAdapter.notifyDataSetChanged();
            if (goodsAdapter != null) goodsAdapter.notifyDataSetChanged();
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

    /**
     * Branches on requestCode. Each branch casts result to the bean that request returns, so a
     * reply must arrive with the code its request was sent with.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onResult(Object result, int requestCode) {
        //购物车列表
        if (requestCode == 1) {
            try {
                // A NullPointerException anywhere in this branch, for example from a missing
                // Result or Data, is caught below and leaves the views that have not been set yet
                // as they were.
                shoppingCartBean = (ShoppingCartBean) result;
                // On Result "1" this shows rlGlobal and the bottom bar, hides llGlobal and
                // attaches a fresh ShopAdapter over Data.Shops.
                if (shoppingCartBean.Result.equals("1")) {
                    llGlobal.setVisibility(View.GONE);
                    rlGlobal.setVisibility(View.VISIBLE);
                    bottomRl.setVisibility(View.VISIBLE);
                    ShoppingCartRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                    shopAdapter = new ShopAdapter(R.layout.shoppingcartlist, shoppingCartBean.Data.Shops, getActivity());
                    ShoppingCartRv.setAdapter(shopAdapter);
                    //全选
                    for (int i = 0; i < shoppingCartBean.Data.Shops.size(); i++) {
                        // Sets every shop and item flag to the select-all state. After a load
                        // started from onResume that box is unchecked, so everything starts
                        // unticked. The adapter reads these flags when it binds its rows.
                        shoppingCartBean.Data.Shops.get(i).isShopAll = spcCbAll.isChecked();
                        for (int j = 0; j < shoppingCartBean.Data.Shops.get(i).ShoppingCarts.size(); j++) {
                            shoppingCartBean.Data.Shops.get(i).ShoppingCarts.get(j).IsCreateOrder = spcCbAll.isChecked();

                        }
                    }

                } else if (shoppingCartBean.Result.equals("2")) {
                    // On Result "2" the views change only when a UserID is stored. With UserID 0
                    // the login layout chosen in onCreateView stays as it is.
                    int UserId = (int) SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0);
                    if (UserId != 0) {
                        llGlobal.setVisibility(View.VISIBLE);
                        rlGlobal.setVisibility(View.GONE);
                        bottomRl.setVisibility(View.GONE);

                    }

                }
            }catch (NullPointerException ne){
                // fillInStackTrace only records the stack. The exception is neither thrown again
                // nor logged.
                ne.fillInStackTrace();
            }

        }//应付总金额
        // The code branches are separate ifs, but requestCode has only one value, so at most one
        // of them runs for each reply.
        amountCode = 2;
        if (requestCode ==  amountCode) {
            // Code 2 returns the payable total, and Data.ProductCount is shown as the amount.
            // selectedScIds is emptied afterwards whatever Result was.
            AllAmountBean bean = (AllAmountBean) result;
            if (bean.Result.equals("1")) {
                allAmount.setText(bean.Data.ProductCount);
            }
            selectedScIds="";
        }
        //修改选中的is

        if (requestCode == 3) {
            //应付总金额
            HashMap<String, Object> map = new HashMap<>(16);
            // A selection change (code 3) only sets off a fresh total, and its own reply body is
            // not read. The total request sends ModuleType, not the literal 1 used for cart loads,
            // and its reply comes back as code 2.
            map.put("UserID", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
            map.put("ModuleType", ModuleType);
            presenter.loadTotalCount(JsonUtils.toJson(map), 2);
        }
        //批量删除
        if (requestCode == 4) {
            // Code 4 is the batch delete. On Result "1" it shows the server message, empties
            // selectedIds and reloads the cart with code 1 using the same parameters as initView.
            // On Result "2" it only shows the message.
            ObjeckBean objeckBean= (ObjeckBean) result;
            if(objeckBean.getResult().equals("1")){
                ToastUtils.showToast(getActivity(),objeckBean.getMessage());
                selectedIds="";
                HashMap<String, Object> map = new HashMap<>(16);
                map.put("UserID", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
                map.put("ModuleType", 1);
                map.put("GPSLat", SpUtils.get(getActivity(), "gpsLat", ""));
                map.put("GPSLng", SpUtils.get(getActivity(), "gpsLng", ""));
                presenter.loadCarts(JsonUtils.toJson(map), 1);

            }else if (objeckBean.getResult().equals("2")){
                ToastUtils.showToast(getActivity(),objeckBean.getMessage());
            }
        }
       //商品数量加减改变要重新获取应付数量
        reloadCode = 5;
        // Code 5 follows a quantity change in GoodsAdapter and, like code 3, only asks for the
        // total again with code 2.
        if (requestCode == reloadCode) {
            //应付总金额
            HashMap<String, Object> map = new HashMap<>(16);
            map.put("UserID", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
            map.put("ModuleType", ModuleType);
            presenter.loadTotalCount(JsonUtils.toJson(map), 2);

        }

    }

    /**
     * Registers for mode-switch events and binds the views, then picks the starting layout: with
     * no stored UserID (0), the login prompt replaces rlGlobal.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //注册事件
        EventBus.getDefault().register(this);
        // Binding has to come before the visibility calls below, which use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        int UserId = (int) SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0);
        if (UserId == 0) {
            rlGlobal.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
        } else {
            rlGlobal.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Undoes both steps of onCreateView: the views are unbound and the fragment stops receiving
     * EventBus mode events.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        //反注册事件
        EventBus.getDefault().unregister(this);
    }


    /**
     * Handles the login button, the select-all box and the settlement/delete button. What the last
     * two do depends on isSelectAll.
     */
    @OnClick({R.id.loginButton, R.id.settlement, R.id.spc_cb_all})


    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.loginButton:
                // Starts the login screen, then pops the current screen with onBackPressed.
                ToastUtils.startActivity(getActivity(), LoginActivity.class);
                Objects.requireNonNull(getActivity()).onBackPressed();
                break;
            case R.id.spc_cb_all:
                // Settlement mode. Only items that can be delivered, are on shelf (ProductState
                // not 0) and are in stock take the select-all state. Any other item is forced
                // unticked and clears its shop's flag, which matches the disabled boxes
                // GoodsAdapter draws for such items.
                if (isSelectAll) {
                    if (shoppingCartBean.Data != null) {
                        for (int i = 0; i < shoppingCartBean.Data.Shops.size(); i++) {
                            shoppingCartBean.Data.Shops.get(i).isShopAll = spcCbAll.isChecked();
                            for (int j = 0; j < shoppingCartBean.Data.Shops.get(i).ShoppingCarts.size(); j++) {

                                    // selectedScIds grows by every qualifying SCID, and each
                                    // qualifying item sends a code 3 request with the list so far.
                                    // With items 7, 8 (sold out) and 9, the requests carry "7,"
                                    // and then "7,9,".
                                        //判断商品可配送、已上架且库存不为零
                                        if(shoppingCartBean.Data.Shops.get(i).ShoppingCarts.get(j).IsDelivery
                                                && shoppingCartBean.Data.Shops.get(i).ShoppingCarts.get(j).ProductState!=0
                                                && shoppingCartBean.Data.Shops.get(i).ShoppingCarts.get(j).ProductStock>0){
                                            selectedScIds =selectedScIds+ shoppingCartBean.Data.Shops.get(i).ShoppingCarts.get(j).SCID + ",";
                                            shoppingCartBean.Data.Shops.get(i).ShoppingCarts.get(j).IsCreateOrder = spcCbAll.isChecked();
                                            //修改选中状态请求
                                            HashMap<String, Object> map = new HashMap<>(16);
                                            map.put("IsCreateOrder", spcCbAll.isChecked());
                                            map.put("SCID", selectedScIds);
                                            presenter.updateIsCreateOrder(JsonUtils.toJson(map), 3);

                                        }else {
                                            shoppingCartBean.Data.Shops.get(i).isShopAll = false;
                                            shoppingCartBean.Data.Shops.get(i).ShoppingCarts.get(j).IsCreateOrder =false;
                                        }

                                }

                        }
                        // Binding the shop rows again also rebuilds their goods adapters, so the
                        // item boxes pick up the new flags.
                        shopAdapter.notifyDataSetChanged();
                    }
                }else {
                    // Edit mode. Every item takes the select-all state, whether it is available or
                    // not. Ticking appends every SCID to selectedIds, and unticking empties it, so
                    // the next delete sends an empty Ids string.
                    spcCbAll.setEnabled(true);
                    if (shoppingCartBean.Data != null) {
                        for (int i = 0; i < shoppingCartBean.Data.Shops.size(); i++) {
                            shoppingCartBean.Data.Shops.get(i).isShopAll = spcCbAll.isChecked();
                            for (int j = 0; j < shoppingCartBean.Data.Shops.get(i).ShoppingCarts.size(); j++) {
                                    if(spcCbAll.isChecked()){
                                        selectedIds= selectedIds+shoppingCartBean.Data.Shops.get(i).ShoppingCarts.get(j).SCID+ ",";

                                    }else {
                                        selectedIds = "";
                                        shopAdapter.notifyDataSetChanged();
                                    }
                                    shoppingCartBean.Data.Shops.get(i).ShoppingCarts.get(j).IsCreateOrder = spcCbAll.isChecked();

                            }

                        }
                        shopAdapter.notifyDataSetChanged();

                    }

                }
                break;
            //结算
            case R.id.settlement:

                // Checkout opens ConfirmOrderActivity only when at least one loaded item has
                // IsCreateOrder true; otherwise the click does nothing. Only ModuleType is passed
                // along to that screen.
                if (isSelectAll) {
                    if (shoppingCartBean.Data != null) {
                        // The list only ever receives true values, so contains(true) works as a
                        // non-empty check.
                        List<Boolean> list = new ArrayList<>();
                        for (int i = 0; i < shoppingCartBean.Data.Shops.size(); i++) {
                            for (int j = 0; j < shoppingCartBean.Data.Shops.get(i).ShoppingCarts.size(); j++) {
                                if (shoppingCartBean.Data.Shops.get(i).ShoppingCarts.get(j).IsCreateOrder) {
                                    list.add(shoppingCartBean.Data.Shops.get(i).ShoppingCarts.get(j).IsCreateOrder);
                                }

                            }
                        }
                        if (list.contains(true)) {
                            startActivity(new Intent(getActivity(), ConfirmOrderActivity.class)
                                    .putExtra("ModuleType",ModuleType));
                        }

                    }

                } else {
                    // Edit mode. This deletes the items whose SCIDs are in selectedIds, a
                    // comma-separated string with a trailing comma such as "7,9,", and the reply
                    // arrives as code 4.
                    HashMap<String, Object> map = new HashMap<>(16);
                    map.put("UserID", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
                    map.put("Ids",selectedIds );
                    presenter.deleteCartItems(JsonUtils.toJson(map), 4);

                }
                break;
        }

    }

    /**
     * Adds nothing to the base behaviour. Showing the fragment again does not reload the cart from
     * here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    //购物车店铺列表适配器
     public class ShopAdapter extends BaseRecyclerAdapter<ShoppingCartBean.DataBean.ShopsBean> {
       /**
        * SCIDs of the clicked shop. The list is emptied and refilled on every shop click.
        */
       String shopScIds="";
        /**
         * This is the same list object as shoppingCartBean.Data.Shops, so flags written through
         * shops are seen by the fragment's own loops.
         */
        private List<ShoppingCartBean.DataBean.ShopsBean> shops;
        /**
         * Used for the goods lists' layout managers and handed to each GoodsAdapter.
         */
        FragmentActivity hostActivity;
        /**
         * Overwritten on every bind, so it refers to the goods list of the shop row bound last.
         */
        protected RecyclerView goodsRv;

        ShopAdapter(int layoutResId, List<ShoppingCartBean.DataBean.ShopsBean> list, FragmentActivity activity) {
            super(layoutResId, list);
            this.hostActivity = activity;
            this.shops = list;
        }

        /**
         * Binds one shop row: its name, its check box, whose behaviour depends on the mode, and a
         * new GoodsAdapter over that shop's items. Every notifyDataSetChanged rebuilds these rows,
         * and that is how flag changes reach the goods boxes.
         */
        @Override
        protected void convert(BaseViewHolder holder, ShoppingCartBean.DataBean.ShopsBean item, int position) {
            holder.setText(R.id.tvShop, item.ShopName).setOnClickListener(R.id.tvShop, view -> {

            });
            holder.itemView.setOnClickListener(view -> {


            });
            CheckBox spc_cb_shops = (CheckBox) holder.findView(R.id.spc_cb_shops);
            // Settlement mode. The shop box is first enabled, then disabled as soon as any item
            // cannot be delivered, is sold out or is off shelf. Nothing in this loop enables it
            // again, so one such item is enough. For example, items (available, sold out,
            // available) leave the box disabled and set the sold-out item's IsCreateOrder to
            // false.
            if (isSelectAll) {
                spc_cb_shops.setEnabled(true);
                for(int i = 0;i < item.ShoppingCarts.size(); i++){
                    if(item.ShoppingCarts.get(i).IsDelivery){
                        if(item.ShoppingCarts.get(i).ProductStock>0 &&item.ShoppingCarts.get(i).ProductState!=0){
                            spc_cb_shops.setChecked(item.isShopAll);
                            // The listener is set again for each available item. Every copy does
                            // the same thing, so only the last one set matters.
                            spc_cb_shops.setOnClickListener(view ->{
                                // For a shop holding items 7 and 9, the request below carries
                                // "7,9,".
                                shopScIds = "";
                                shops.get(position).isShopAll = spc_cb_shops.isChecked();
                                for (int j = 0; j < item.ShoppingCarts.size(); j++) {
                                    item.ShoppingCarts.get(j).IsCreateOrder = spc_cb_shops.isChecked();
                                    shopScIds=shopScIds +item.ShoppingCarts.get(j).SCID +",";
                                }
                                //点击店铺时触发整个店铺修改is请求
                                HashMap<String, Object> map = new HashMap<>(16);
                                map.put("IsCreateOrder", spc_cb_shops.isChecked());
                                map.put("SCID", shopScIds);
                                // Sends one code 3 update covering the whole shop; its reply then
                                // sets off a fresh total.
                                presenter.updateIsCreateOrder(JsonUtils.toJson(map), 3);
                                List<Boolean> list = new ArrayList<>();
                                // spcCbAll is set inside the loop from the flags seen so far, so
                                // after the last shop it is checked only when no shop flag is
                                // false. For example, shop flags (true, false) leave it unchecked.
                                for(int j=0;j<shops.size();j++) {
                                    list.add(shops.get(j).isShopAll);
                                    if (list.contains(false)) {
                                        spcCbAll.setChecked(false);
                                    } else {
                                        spcCbAll.setChecked(true);
                                    }
                                    notifyDataSetChanged();
                                }
                            });
                        }else {
                            spc_cb_shops.setChecked(item.isShopAll);
                            spc_cb_shops.setEnabled(false);
                            item.ShoppingCarts.get(i).IsCreateOrder =false;
                        }
                    }else {
                        spc_cb_shops.setChecked(item.isShopAll);
                        spc_cb_shops.setEnabled(false);
                        item.ShoppingCarts.get(i).IsCreateOrder =false;
                    }

                }

            }else{

              // Edit mode. Every shop box is enabled. Binding a ticked shop appends all its items'
              // SCIDs to selectedIds, so the id list also grows during rebinding, not only on
              // clicks.
              spc_cb_shops.setChecked(item.isShopAll);
              spc_cb_shops.setEnabled(true);
                if(spc_cb_shops.isChecked()) {
                    for (int j = 0; j < item.ShoppingCarts.size(); j++) {
                        selectedIds=selectedIds+item.ShoppingCarts.get(j).SCID+ ",";
                    }

                }
                // Sets the shop flag and all its items' flags to the box state, then works out
                // spcCbAll from all shop flags the same way as in settlement mode.
                spc_cb_shops.setOnClickListener(view ->{
                    shops.get(position).isShopAll = spc_cb_shops.isChecked();
                        for (int j = 0; j < item.ShoppingCarts.size(); j++) {
                            item.ShoppingCarts.get(j).IsCreateOrder = spc_cb_shops.isChecked();
                            if(spc_cb_shops.isChecked()){
                                selectedIds= item.ShoppingCarts.get(j).SCID+ ",";

                            }else {
                                selectedIds= "";
                                notifyDataSetChanged();
                            }

                        }

                    List<Boolean> list = new ArrayList<>();
                    for(int j=0;j<shops.size();j++) {
                        list.add(shops.get(j).isShopAll);
                        if (list.contains(false)) {
                            spcCbAll.setChecked(false);
                        } else {
                            spcCbAll.setChecked(true);
                        }
                        notifyDataSetChanged();
                    }
                });


            }

            // A new layout manager and GoodsAdapter are created on every bind. The shop's position
            // lets the goods adapter find its shop in shoppingCartBean.
            goodsRv = (RecyclerView) holder.findView(R.id.rvGoods);
            goodsRv.setLayoutManager(new LinearLayoutManager(hostActivity));

            goodsAdapter = new GoodsAdapter(R.layout.shoppingcertproductlist, shops.get(position).ShoppingCarts,
                    hostActivity, position);
            goodsRv.setAdapter(goodsAdapter);
        }


    }

    //购物车适配器
    protected class GoodsAdapter extends BaseRecyclerAdapter<ShoppingCartBean.DataBean.ShopsBean.ShoppingCartsBean> {
       /**
        * These three views are reassigned on each bind and used straight away, so they always
        * belong to the row being bound.
        */
       private ImageView  rangeIcon;//商品超出配送范围标识
       private ImageView  soldOutIcon;//商品售罄标识
       private ImageView  offShelfIcon;//商品下架标识
        /**
         * Index of this adapter's shop in shoppingCartBean.Data.Shops. It is used to work out that
         * shop's isShopAll again.
         */
        private int shopPosition;
        protected FragmentActivity hostActivity;

        GoodsAdapter(int goodsResId, List<ShoppingCartBean.DataBean.ShopsBean.ShoppingCartsBean> list, FragmentActivity activity, int position) {
            super(goodsResId, list);
            this.hostActivity = activity;
            this.shopPosition = position;
        }

        /**
         * Binds one item: product details, the quantity buttons, and a check box whose behaviour
         * depends on the mode and on availability.
         */
        @Override
        protected void convert(BaseViewHolder holder, ShoppingCartBean.DataBean.ShopsBean.ShoppingCartsBean item, int position) {
            holder.setImage(R.id.productCater_gory, item.ProductIimages);
            holder.setText(R.id.spc_tv_shop_name_msg, item.ProductName);
            holder.setText(R.id.product_price, item.ProductPrice);
            holder.setText(R.id.unit, item.SpecificationsName);
            holder.setText(R.id.number, "" + item.Quantity);
            rangeIcon = (ImageView) holder.findView(R.id.fanwei);
            soldOutIcon= (ImageView) holder.findView(R.id.wuhuo);
            offShelfIcon= (ImageView) holder.findView(R.id.xiajia);
                      //减少商品数量
                      holder.setOnClickListener(R.id.less, view -> {
                          // Decreasing stops at 1. From 3, a click sends Quantity 2 with code 5.
                          // At 1 the quantity stays 1 and only a toast appears. The local value
                          // changes before the server call, and the reply only refreshes the
                          // total.
                          if (item.Quantity >1) {
                              item.Quantity = --item.Quantity;
                              holder.setText(R.id.number, "" + item.Quantity);
                              HashMap<String, Object> map = new HashMap<>(16);
                              map.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
                              map.put("SCID", item.SCID);
                              map.put("ProductId", item.ProductId);
                              map.put("Quantity", item.Quantity);
                              presenter.updateCart(JsonUtils.toJson(map), 5);
                          }else {
                              item.Quantity=1;
                              holder.setText(R.id.number, "" + item.Quantity);
                              ToastUtils.showToast(getActivity(), "已经没有商品了你还点，你是要跟减号拼命吗？");
                          }

                          });
                      //增添加当前商品数量
                      holder.setOnClickListener(R.id.add, view -> {
                          // Increasing is capped by ProductStock. With stock 5, a quantity of 4
                          // goes to 5, while at 5 only a toast appears.
                          if(item.Quantity < item.ProductStock) {
                              item.Quantity = ++item.Quantity;
                              holder.setText(R.id.number, "" + item.Quantity);
                              HashMap<String, Object> map = new HashMap<>(16);
                              map.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
                              map.put("SCID", item.SCID);
                              map.put("ProductId", item.ProductId);
                              map.put("Quantity", item.Quantity);
                              presenter.updateCart(JsonUtils.toJson(map), 5);
                          }else {
                              ToastUtils.showToast(getContext(),"库存已经没了，你再点我们只能卖给你仓库了");
                          }

                          });

                      holder.itemView.setOnClickListener(view -> {
                      });
                      CheckBox spc_cb_goods = (CheckBox) holder.findView(R.id.spc_cb_goods);
                      //结算模式

                      if (isSelectAll) {
                          // Settlement mode. Availability is checked in a fixed order: not
                          // deliverable, then sold out, then off shelf. Only the first match shows
                          // its icon and disables the box, so an item that is both out of range
                          // and sold out shows only rangeIcon.
                          if (!item.IsDelivery) {
                              rangeIcon.setVisibility(View.VISIBLE);
                              soldOutIcon.setVisibility(View.GONE);
                              offShelfIcon.setVisibility(View.GONE);
                              spc_cb_goods.setEnabled(false);
                              spc_cb_goods.setChecked(false);

                          }else {
                              if(item.ProductStock<=0){
                                  rangeIcon.setVisibility(View.GONE);
                                  soldOutIcon.setVisibility(View.VISIBLE);
                                  offShelfIcon.setVisibility(View.GONE);
                                  spc_cb_goods.setEnabled(false);
                                  spc_cb_goods.setChecked(false);

                              }else {
                                  if(item.ProductState==0){
                                      rangeIcon.setVisibility(View.GONE);
                                      soldOutIcon.setVisibility(View.GONE);
                                      offShelfIcon.setVisibility(View.VISIBLE);
                                      spc_cb_goods.setEnabled(false);
                                      spc_cb_goods.setChecked(false);

                                  }else {
                                      // For an available item the box mirrors IsCreateOrder, and a
                                      // click passes the change up to the shop flag and the
                                      // select-all box.
                                      spc_cb_goods.setChecked(item.IsCreateOrder);
                                      spc_cb_goods.setOnClickListener(view -> {
                                          item.IsCreateOrder = spc_cb_goods.isChecked();
                                          // The shop counts as fully selected when none of its
                                          // items is false. Items (true, true) make isShopAll
                                          // true, while (true, false) make it false.
                                          List<Boolean> list = new ArrayList<>();
                                          for (int i = 0; i < shoppingCartBean.Data.Shops.get(shopPosition).ShoppingCarts.size(); i++) {
                                              list.add(shoppingCartBean.Data.Shops.get(shopPosition).ShoppingCarts.get(i).IsCreateOrder);
                                          }
                                          if (list.contains(false)) {
                                              shoppingCartBean.Data.Shops.get(shopPosition).isShopAll = false;
                                          } else {
                                              shoppingCartBean.Data.Shops.get(shopPosition).isShopAll = true;

                                          }

                                          // The select-all box follows the same rule across the
                                          // shop flags.
                                          List<Boolean> list2 = new ArrayList<>();
                                          for(int j=0;j<shoppingCartBean.Data.Shops.size();j++) {
                                              list2.add(shoppingCartBean.Data.Shops.get(j).isShopAll);
                                          }
                                          if (list2.contains(false)) {
                                              spcCbAll.setChecked(false);
                                          } else {
                                              spcCbAll.setChecked(true);

                                          }
                                          //点击单个商品时触发修改is请求
                                          HashMap<String, Object> map = new HashMap<>(16);
                                          map.put("IsCreateOrder", spc_cb_goods.isChecked());
                                          // A single item is sent as its SCID with a trailing
                                          // comma, such as "7,", the same format the shop and
                                          // select-all requests use.
                                          map.put("SCID", item.SCID+",");
                                          presenter.updateIsCreateOrder(JsonUtils.toJson(map), 3);
                                          // Both adapters are refreshed. Rebinding the shops
                                          // recreates the goods adapters, so the shop box and the
                                          // goods boxes show the new flags.
                                          shopAdapter.notifyDataSetChanged();
                                          notifyDataSetChanged();
                                      });
                                  }

                              }

                          }

                      } else {
                          // Edit mode. Every item box can be used, whether the item is available
                          // or not. Binding a ticked item appends its SCID to selectedIds.
                          spc_cb_goods.setChecked(item.IsCreateOrder);

                              if(spc_cb_goods.isChecked()){
                                  selectedIds=selectedIds+item.SCID+ ",";
                              }
                              spc_cb_goods.setOnClickListener(view -> {
                                  item.IsCreateOrder =  spc_cb_goods.isChecked();
                                  // A tick appends this SCID. An untick empties selectedIds, and
                                  // the rebind that follows appends again the SCIDs of every item
                                  // and shop still ticked.
                                  if(spc_cb_goods.isChecked()){
                                      selectedIds=selectedIds+item.SCID+ ",";
                                      Log.i("removeRepeatChar",selectedIds+"");
                                  }else {
                                      selectedIds= "";
                                      notifyDataSetChanged();
                                  }
                                  List<Boolean> list = new ArrayList<>();
                                  // With no items the list stays empty, contains(false) is false,
                                  // and the shop is marked fully selected.
                                  if(shoppingCartBean.Data.Shops.get(shopPosition).ShoppingCarts.size()!=0){
                                      for (int i = 0; i < shoppingCartBean.Data.Shops.get(shopPosition).ShoppingCarts.size(); i++) {
                                          list.add(shoppingCartBean.Data.Shops.get(shopPosition).ShoppingCarts.get(i).IsCreateOrder);
                                      }
                                  }
                                  if (list.contains(false)) {
                                      shoppingCartBean.Data.Shops.get(shopPosition).isShopAll = false;
                                  } else {
                                      shoppingCartBean.Data.Shops.get(shopPosition).isShopAll = true;
                                  }
                                  List<Boolean> list2 = new ArrayList<>();
                                  for (int i = 0; i < shoppingCartBean.Data.Shops.size(); i++) {
                                      list2.add(shoppingCartBean.Data.Shops.get(i).isShopAll);
                                  }

                                  if (list2.contains(false)) {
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


    /**
     * On every resume the select-all box is unchecked and the cart is reloaded with code 1. The
     * code 1 handler then sets every shop and item flag to that unchecked state.
     */
    @Override
    public void onResume() {
        super.onResume();
        spcCbAll.setChecked(false);
        HashMap<String, Object> map = new HashMap<>(16);
        map.put("UserID", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
        map.put("ModuleType", 1);
        map.put("GPSLat", SpUtils.get(getActivity(), "gpsLat", ""));
        map.put("GPSLng", SpUtils.get(getActivity(), "gpsLng", ""));
        presenter.loadCarts(JsonUtils.toJson(map), 1);
    }
}
