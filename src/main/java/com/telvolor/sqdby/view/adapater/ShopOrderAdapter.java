/*
 * Builds one block per shop on the order settlement screen: shop name, a delivery label, and a
 * nested list of that shop's cart lines through SettlementCartAdapter. Tapping the delivery row
 * opens a picker whose options come from a string array chosen by moduleType, and the choice is
 * sent to CartApi with request code 1. Tapping the remark row opens a text dialog whose input is
 * sent with request code 2. The adapter attaches itself to CartApi as its result listener.
 * onResult turns only a saved delivery mode into a DeliveryMode event on the default EventBus.
 */
package com.telvolor.sqdby.view.adapater;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.AllProductSettlementBean;
import com.telvolor.sqdby.presenter.CartApi;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopOrderAdapter extends BaseRecyclerAdapter<AllProductSettlementBean.DataBean.ShopsBean> implements ResultListener<Object> {
    /**
     * recyclerView, remarkText and deliveryInformation are overwritten on every bind, so they hold
     * the views of the last bound row, not of any particular shop.
     */
    private RecyclerView recyclerView;
    private TextView remarkText;
    private TextView deliveryInformation;
    protected String[] modeNames;
    protected String[] timeNames;
    // 选中的配送方式编号
    public int pos;
    private Dialog dialog;
    /**
     * Option lists are filled from resources on the first bind and reused after that, so each is
     * loaded once per adapter.
     */
    private List<String> modeList = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();
    /**
     * 1 selects the list array and the mode-based label, and 2 selects list2 with a fixed express
     * label; other values load no list and open no picker.
     */
    private int moduleType;

    public ShopOrderAdapter(int layoutResId, List<AllProductSettlementBean.DataBean.ShopsBean> data, int moduleType) {
        super(layoutResId, data);
        this.moduleType = moduleType;
        presenter = new CartApi();
        // Attaching the adapter as the view is what routes CartApi results to onResult.
        presenter.attachView(this);
    }

    private final CartApi presenter;

    @Override
    protected void convert(BaseViewHolder helper, AllProductSettlementBean.DataBean.ShopsBean item, int position) {

        // The isEmpty check keeps repeated binds from appending the same strings again.
        if (moduleType == 1 && modeList.isEmpty()) {
            modeNames = mContext.getResources().getStringArray(R.array.list);
            for (String str : modeNames) {
                modeList.add(str);
            }
        } else if (moduleType == 2 && timeList.isEmpty()) {
            timeNames = mContext.getResources().getStringArray(R.array.list2);
            for (String str : timeNames) {
                timeList.add(str);
            }
        }

        recyclerView = helper.findView(R.id.rvCommodity);

        remarkText = helper.findView(R.id.Expression);

        helper.setText(R.id.tvShop, item.ShopName);

        deliveryInformation = helper.findView(R.id.deliveryInformation);
        if (moduleType==1){
            // The label comes from the first cart line only, so ShoppingCarts must not be empty; a
            // DeliveryMode other than 1 or 3 leaves the label as the recycled holder had it.
            if (item.ShoppingCarts.get(0).DeliveryMode==1){
                deliveryInformation.setText("门店自取");
            }else if (item.ShoppingCarts.get(0).DeliveryMode==3){
                deliveryInformation.setText("平台配送");
            }
        }else {
            deliveryInformation.setText("快递配送");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new layout manager and child adapter are made on every bind, so the nested list always
        // shows this shop's ShoppingCarts.
        SettlementCartAdapter commodityAdapter = new SettlementCartAdapter(R.layout.ordercommodity_item, item.ShoppingCarts);
        //创建适配器
        recyclerView.setAdapter(commodityAdapter);

        // 配送方式
        helper.setOnClickListener(R.id.Delivery_Information, view -> {
            // The label is fetched again from the tapped row, because by now the field may point
            // to a row bound later.
            deliveryInformation = helper.findView(R.id.deliveryInformation);
            if (moduleType == 1) {
                showDeliveryPicker(modeList, item);
            } else if (moduleType == 2) {
                showDeliveryPicker(timeList, item);
            }
        });
        // 备注
        helper.setOnClickListener(R.id.Delivery_Informatio, view -> {
            showRemarkDialog(item, helper.findView(R.id.Expression));
        });
    }

    private void showDeliveryPicker(List<String> modeList, AllProductSettlementBean.DataBean.ShopsBean item) {
        // Copying the field into a final local pins the picker to this row's label even if later
        // binds replace the field before a choice is made.
        final TextView label = deliveryInformation;
        dialog = new com.example.liangmutian.mypicker.DataPickerDialog.Builder(mContext).setData(modeList).setSelection(1).setTitle("取消")
                .setOnDataSelectedListener(new com.example.liangmutian.mypicker.DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String selectedVaule, int posi) {
                        label.setText(selectedVaule);
                        // 1门店自取 3平台配送
                        if (posi == 0) {
                            pos = posi + 1;
                        } else if (posi == 1) {
                            pos = posi + 2;
                        }

                        HashMap<String, Object> params = new HashMap<>(16);
                        params.put("DeliveryMode", pos);
                        // The user id is read through SpUtils under the key UserID, with 0 as the
                        // default.
                        params.put("UserId", SpUtils.get(mContext, "UserID", 0));
                        params.put("ShopUserId", item.ShopUserId);
                        params.put("ModuleType", moduleType);
                        Map<String, Object> json = JsonUtils.toJson(params);
                        presenter.updateDeliveryMode(json, 1);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create();
        dialog.show();
    }

    /**
     * Request code 2, from saving a remark, posts nothing.
     */
    @Override
    public void onResult(Object entity, int requestCode) {
        // Once the delivery mode is saved, a plain String event on the default bus makes the
        // order screen reload its totals.
        if (requestCode == 1) {
            EventBus.getDefault().post("DeliveryMode");
        }
    }

    private void showRemarkDialog(AllProductSettlementBean.DataBean.ShopsBean item, TextView remarkText) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        View viewWeight = LayoutInflater.from(mContext).inflate(R.layout.order_dialog, null);
        dialog.setView(viewWeight);
        dialog.show();
        // The content view is set on the window after show, and the buttons and text field are
        // looked up only after that, so they come from the layout actually displayed.
        dialog.getWindow().setContentView(R.layout.order_dialog);

        Button trueButton = (Button) dialog.findViewById(R.id.endButton);
        Button falseButton = (Button) dialog.findViewById(R.id.leftButton);

        EditText et_w = dialog.findViewById(R.id.et_w);

        // 设置确定监听事件
        trueButton.setOnClickListener(view -> {
            String remark = et_w.getText().toString();
            // Blank or whitespace-only input puts an error on the field and keeps the dialog open;
            // otherwise the row label is updated before the request is sent, and the dialog
            // closes.
            if (isBlank(remark)) {
                et_w.setError("输入内如不能为空");
            } else {
                remarkText.setText(remark);

                HashMap<String, Object> params = new HashMap<>(16);
                params.put("OrderRemarks", remark);
                params.put("UserId", SpUtils.get(mContext, "UserID", 0));
                params.put("ShopUserId", item.ShopUserId);
                params.put("ModuleType", moduleType);
                Map<String, Object> json = JsonUtils.toJson(params);
                presenter.updateOrderRemarks(json, 2);
                dialog.dismiss();
            }
        });

        // 设置取消监听事件
        falseButton.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * 判断字符串是否为空
     *
     * @param str 字符串
     * @return true为空，false为不空
     */
    private static boolean isBlank(String str) {
        // The trim check also covers the empty-string check; for example " \t " trims to "" and
        // counts as blank.
        return (str == null || "".equals(str) || "".equals(str.trim()));
    }
}
