/*
 * Lists family foster-care service orders and gives each row action buttons that depend on
 * OrderStatusId. Every bind first resets the two action buttons to visible with default labels and
 * clears all click listeners. The status branch then relabels, hides or wires them. Accept and
 * start-service taps send JSON requests through the adapter's own ServerOrderPresenter, which
 * reports back through onResult with the request code that was given; other taps open the detail
 * or close-reason screens. Only a start-service reply (code 1) produces visible feedback.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.FamilyFosterOrderBean;
import com.telvolor.sqdby.presenter.ServerOrderPresenter;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.activity.CloseCause;
import com.telvolor.sqdby.view.activity.FamilyFosterCareOrderDetailsActivity;

import java.util.HashMap;
import java.util.List;

public class FamilyFosterOrderAdapter extends BaseRecyclerAdapter<FamilyFosterOrderBean.DataBean.RecordsBean> implements ResultListener<Object> {
    /**
     * Created and attached in the constructor, so it lives as long as the adapter and delivers its
     * replies to onResult.
     */
    private final ServerOrderPresenter orderApi;
    private FragmentActivity activity;

    /**
     * Receives presenter replies; summoningCode is the number sent with the request, 1 for
     * starting service and 2 for accepting an order.
     */
    @Override
    public void onResult(Object data, int summoningCode) {
        showServiceStarted(data, summoningCode);
    }

    public FamilyFosterOrderAdapter(int layoutResId, List<FamilyFosterOrderBean.DataBean.RecordsBean> data, FragmentActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
        // Each adapter owns its own presenter. Accept and start-service requests from row buttons
        // go through it, and their replies come back to this adapter.
        orderApi = new ServerOrderPresenter();
        orderApi.attachView(this);
    }

    /**
     * Rows are recycled, so every view this method may change is reset at the top; without that
     * reset, a row reused for a different status would keep a hidden button or a stale listener.
     * Statuses other than 2, 4, 5, 6, 7 and 8 keep the reset state: both buttons show their
     * default labels and nothing happens on tap.
     */
    @Override
    protected void convert(BaseViewHolder helper, FamilyFosterOrderBean.DataBean.RecordsBean item, int position) {
        helper.setText(R.id.tvShop, item.SellerName);
        helper.setText(R.id.order_status, item.OrderStatusName);
        helper.setText(R.id.spc_tv_shop_name_msg, item.ServiceName);
        helper.setText(R.id.product_price, item.ServicePrice);
        helper.setText(R.id.unit, item.SpecificationsName);
        // The service count appears twice: in the total line, where a count of 3 gives "共3件商品",
        // and beside the item as "x3".
        helper.setText(R.id.allBuyCont, "共" + item.SeriveCount + "件商品");
        helper.setText(R.id.num, "x" + item.SeriveCount);
        helper.setImage(R.id.productCater_gory, item.ServiceIimages);
        // The amount and the visiting fee go on separate lines; OrderAmount 50 and VisitingFee 5
        // show "¥:50" and "(含运费¥5)".
        helper.setText(R.id.jr, "¥:" + item.OrderAmount);
        helper.setText(R.id.yf, "(含运费¥" + item.VisitingFee + ")");
        // Default layout: both action buttons shown and the separate details button hidden.
        helper.setVisible(R.id.ship, true);
        helper.setVisible(R.id.shutdownorser, true);
        helper.setVisible(R.id.see_details, false);
        helper.setText(R.id.ship, "查看详情");
        helper.setText(R.id.shutdownorser, "关闭订单");
        // Clearing all four listeners matters because each later branch sets only the ones its
        // status uses.
        helper.setOnClickListener(R.id.ship, null);
        helper.setOnClickListener(R.id.shutdownorser, null);
        helper.setOnClickListener(R.id.see_details, null);
        helper.setOnClickListener(R.id.rl, null);
        // Status 2: the first button opens the detail screen, the second opens CloseCause with
        // Cause 1, and a tap on the whole row also opens the details.
        if (item.OrderStatusId == 2) {
            helper.setOnClickListener(R.id.ship, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen receives both OrderId and OrderStatusId, so it knows the
                    // status the order had when it was tapped.
                    activity.startActivity(new Intent(activity, FamilyFosterCareOrderDetailsActivity.class).putExtra("OrderId", item.OrderID).putExtra("OrderStatusId", item.OrderStatusId));
                }
            });
            helper.setOnClickListener(R.id.shutdownorser, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, CloseCause.class).putExtra("OrderId", item.OrderID).putExtra("Cause", 1));
                }
            });
            helper.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, FamilyFosterCareOrderDetailsActivity.class).putExtra("OrderId", item.OrderID).putExtra("OrderStatusId", item.OrderStatusId));
                }
            });

        } else if (item.OrderStatusId == 4) {
            // Status 4: accepting sends OrderId, IsOrdering 1 and an empty OrderRemarks as JSON
            // with request code 2, and the reply reaches onResult but shows nothing. Rejecting
            // opens CloseCause with Cause 2 and makes no server call, so the two close paths
            // differ only by that extra.
            helper.setText(R.id.ship, "同意接单").setOnClickListener(R.id.ship, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, Object> requestMap = new HashMap<>();
                    requestMap.put("OrderId", item.OrderID);
                    requestMap.put("IsOrdering", 1);
                    requestMap.put("OrderRemarks", "");
                    orderApi.auditServerOrderById(JsonUtils.toJson(requestMap), 2);

                }
            });
            helper.setText(R.id.shutdownorser, "拒绝接单").setOnClickListener(R.id.shutdownorser, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, CloseCause.class).putExtra("OrderId", item.OrderID).putExtra("Cause", 2));
                }
            });
            helper.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, FamilyFosterCareOrderDetailsActivity.class).putExtra("OrderId", item.OrderID).putExtra("OrderStatusId", item.OrderStatusId));
                }
            });

        } else if (item.OrderStatusId == 5) {
            // Status 5: the first button sends only OrderId with request code 1, and its reply
            // shows the start-service toast; the second button is relabelled to open the details.
            helper.setText(R.id.ship, "开始服务").setOnClickListener(R.id.ship, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, Object> requestMap = new HashMap<>();
                    requestMap.put("OrderId", item.OrderID);
                    orderApi.startServerOrderById(JsonUtils.toJson(requestMap), 1);
                }
            });
            helper.setText(R.id.shutdownorser, "查看详情").setOnClickListener(R.id.shutdownorser, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, FamilyFosterCareOrderDetailsActivity.class).putExtra("OrderId", item.OrderID).putExtra("OrderStatusId", item.OrderStatusId));
                }
            });
            helper.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, FamilyFosterCareOrderDetailsActivity.class).putExtra("OrderId", item.OrderID).putExtra("OrderStatusId", item.OrderStatusId));
                }
            });
        } else if (item.OrderStatusId == 6) {
            // Statuses 6, 7 and 8 bind the same way: both action buttons are hidden, and only the
            // details button and a row tap open the detail screen, passing the current status
            // along.
            helper.setVisible(R.id.ship, false);
            helper.setVisible(R.id.shutdownorser, false);
            helper.setVisible(R.id.see_details, true);
            helper.setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, FamilyFosterCareOrderDetailsActivity.class).putExtra("OrderId", item.OrderID).putExtra("OrderStatusId", item.OrderStatusId));
                }
            });
            helper.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, FamilyFosterCareOrderDetailsActivity.class).putExtra("OrderId", item.OrderID).putExtra("OrderStatusId", item.OrderStatusId));
                }
            });

        } else if (item.OrderStatusId == 7) {
            // Same handling as status 6.
            helper.setVisible(R.id.ship, false);
            helper.setVisible(R.id.shutdownorser, false);
            helper.setVisible(R.id.see_details, true);
            helper.setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, FamilyFosterCareOrderDetailsActivity.class).putExtra("OrderId", item.OrderID).putExtra("OrderStatusId", item.OrderStatusId));
                }
            });
            helper.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, FamilyFosterCareOrderDetailsActivity.class).putExtra("OrderId", item.OrderID).putExtra("OrderStatusId", item.OrderStatusId));
                }
            });

        } else if (item.OrderStatusId == 8) {
            // Same handling as statuses 6 and 7.
            helper.setVisible(R.id.ship, false);
            helper.setVisible(R.id.shutdownorser, false);
            helper.setVisible(R.id.see_details, true);
            helper.setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, FamilyFosterCareOrderDetailsActivity.class).putExtra("OrderId", item.OrderID).putExtra("OrderStatusId", item.OrderStatusId));
                }
            });
            helper.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, FamilyFosterCareOrderDetailsActivity.class).putExtra("OrderId", item.OrderID).putExtra("OrderStatusId", item.OrderStatusId));
                }
            });

        }

    }

    /**
     * 开始服务返回
     */
    public void showServiceStarted(Object data, int summoningCode) {
        // Only code 1 is acted on; a code 2 reply from accepting an order, or any other code,
        // leaves the screen unchanged.
        if (summoningCode == 1) {
            ToastUtils.showToast(activity,"开始服务");
        }
    }
}
