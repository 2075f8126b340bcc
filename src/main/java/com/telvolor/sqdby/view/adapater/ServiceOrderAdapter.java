/*
 * Binds service orders to list rows and turns each row's buttons and row tap into the actions
 * allowed for the order's status. convert first fills the order's text and image, then resets
 * three buttons and the row tap, then branches on OrderStatusId to show, relabel and wire them. An
 * action either opens another activity, or asks for confirmation in an AlertDialogBuilder dialog
 * and then calls a ServiceOrderApi method. That call gets a JSON body that JsonUtils builds from a
 * HashMap. The caller hands in the activity and the API object, and every listener uses them.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.presenter.ServiceOrderApi;
import com.telvolor.sqdby.model.ServiceOrderBean;
import com.telvolor.sqdby.utlis.AlertDialogBuilder;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.activity.ConfirmPayMeantActivity;
import com.telvolor.sqdby.view.activity.ProductDetailsActivity;
import com.telvolor.sqdby.view.activity.ServiceOrderDetailsActivity;

import java.util.HashMap;
import java.util.List;

public class ServiceOrderAdapter extends BaseRecyclerAdapter<ServiceOrderBean.DataBean.RecordsBean> {

    /**
     * Used to start activities, to build dialogs and as the context for reading UserID from
     * SpUtils.
     */
    FragmentActivity activity;
    /**
     * Receives cancel, refund, confirm and delete requests; each call passes a different second
     * int (5, 4, 3, 2).
     */
    private final ServiceOrderApi orderApi;

    /**
     * The layout ID goes to BaseRecyclerAdapter; the activity and API are kept for the listeners
     * made in convert.
     */
    public ServiceOrderAdapter(int layoutResId, List<ServiceOrderBean.DataBean.RecordsBean> data, FragmentActivity activity, ServiceOrderApi mOrderApi) {
        super(layoutResId, data);
        this.activity = activity;
        orderApi = mOrderApi;
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceOrderBean.DataBean.RecordsBean record, int position) {
        // Header and product fields come straight from the record; only the price and count texts
        // add symbols or words.
        holder.setText(R.id.tvShop, record.SellerName);
        holder.setText(R.id.order_status, record.OrderStatusName);
        holder.setText(R.id.ModuleName, "— " + record.ModuleName);
        holder.setText(R.id.spc_tv_shop_name_msg, record.ServiceName);
        holder.setText(R.id.product_price, record.ServicePrice);
        holder.setText(R.id.unit, record.SpecificationsName);
        // Example: SeriveCount 3 gives "共3件商品" (3 items in all) and "x3".
        holder.setText(R.id.allBuyCont, "共" + record.SeriveCount + "件商品");
        holder.setText(R.id.num, "x" + record.SeriveCount);
        holder.setImage(R.id.productCater_gory, record.ServiceIimages);
        // The total is OrderAmount, with VisitingFee shown beside it in brackets as the included
        // fee.
        holder.setText(R.id.jr, "¥:" + record.OrderAmount);
        holder.setText(R.id.yf, "(含运费¥" + record.VisitingFee + ")");
        holder.setVisible(R.id.ship, true);
        holder.setVisible(R.id.shutdownorser, true);
        holder.setVisible(R.id.see_details, false);
        holder.setText(R.id.ship, "去付款");
        holder.setText(R.id.shutdownorser, "取消订单");
        holder.setText(R.id.see_details, "查看详情");
        holder.setOnClickListener(R.id.ship, null);
        holder.setOnClickListener(R.id.shutdownorser, null);
        holder.setOnClickListener(R.id.see_details, null);
        // Statuses with no branch below, such as 3, keep this reset state as it is.
        holder.setOnClickListener(R.id.rl, null);
        // Every row starts from ship and shutdownorser shown, see_details hidden, the layout's
        // texts and no listeners, so a reused row keeps nothing of another order. Status 2 wires
        // pay, cancel and the row tap.
        if (record.OrderStatusId == 2) {
            // Status 2: 去付款 opens the checkout, passing the amount, the order serial as
            // ReturnPaySn, and Service "1".
            holder.setOnClickListener(R.id.ship, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳收银台
                    activity.startActivity(new Intent(activity, ConfirmPayMeantActivity.class)
                            .putExtra("allAmount", record.OrderAmount)
                            .putExtra("ReturnPaySn", record.OrderSN)
                            .putExtra("Service", "1"));
                }
            });

            // Cancelling asks for confirmation first. Only the positive button sends OrderId to
            // cancelServiceOrder; the negative button's listener does nothing.
            holder.setOnClickListener(R.id.shutdownorser, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AlertDialogBuilder(activity)
                            .builder()
                            .setMessage("未完成付款，确定取消订单?")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HashMap<String, Object> orderId = new HashMap<>();
                                    orderId.put("OrderId", record.OrderID);
                                    orderApi.cancelServiceOrder(JsonUtils.toJson(orderId), 5);
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .show();


                }
            });

            // The row tap opens order details with the order ID and status; every wired branch
            // sets this same listener.
            holder.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, ServiceOrderDetailsActivity.class)
                            .putExtra("OrderId", record.OrderID)
                            .putExtra("OrderStatusId", record.OrderStatusId)
                    );
                }
            });

        } else if (record.OrderStatusId == 4) {
            // Status 4 hides both action buttons and shows see_details relabeled 申请退款 (request
            // refund).
            holder.setVisible(R.id.ship, false);
            holder.setVisible(R.id.shutdownorser, false);
            holder.setVisible(R.id.see_details, true);
            // setText returns the holder, so the listener is chained onto it.
            holder.setText(R.id.see_details, "申请退款").setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AlertDialogBuilder(activity).builder().setMessage("服务尚未开始,确定申请退款?").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The refund body holds the order ID and serial, RecordType 2 and the
                            // stored UserID (0 if none), and is sent with addReturnRecord.
                            HashMap<String, Object> orderId = new HashMap<>();
                            orderId.put("OrderId", record.OrderID);
                            orderId.put("OrderSN", record.OrderSN);
                            orderId.put("RecordType", 2);
                            orderId.put("UserId", SpUtils.get(activity, "UserID", 0));
                            orderApi.addReturnRecord(JsonUtils.toJson(orderId), 4);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).show();

                }
            });

            holder.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, ServiceOrderDetailsActivity.class)
                            .putExtra("OrderId", record.OrderID)
                            .putExtra("OrderStatusId", record.OrderStatusId)
                    );
                }
            });


        } else if (record.OrderStatusId == 5) {
            // Status 5 repeats the status 4 layout, refund request and row tap exactly.
            holder.setVisible(R.id.ship, false);
            holder.setVisible(R.id.shutdownorser, false);
            holder.setVisible(R.id.see_details, true);
            holder.setText(R.id.see_details, "申请退款").setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AlertDialogBuilder(activity).builder().setMessage("服务尚未开始,确定申请退款?").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HashMap<String, Object> orderId = new HashMap<>();
                            orderId.put("OrderId", record.OrderID);
                            orderId.put("OrderSN", record.OrderSN);
                            orderId.put("RecordType", 2);
                            orderId.put("UserId", SpUtils.get(activity, "UserID", 0));
                            orderApi.addReturnRecord(JsonUtils.toJson(orderId), 4);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).show();

                }
            });

            holder.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, ServiceOrderDetailsActivity.class)
                            .putExtra("OrderId", record.OrderID)
                            .putExtra("OrderStatusId", record.OrderStatusId)
                    );
                }
            });

        } else if (record.OrderStatusId == 6) {
            // Status 6 shows only ship, relabeled 确认完成 (confirm completion).
            holder.setVisible(R.id.ship, true);
            holder.setVisible(R.id.shutdownorser, false);
            holder.setVisible(R.id.see_details, false);
            holder.setText(R.id.ship, "确认完成").setOnClickListener(R.id.ship, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog tells the user to confirm only once the service is done; pressing
                    // 确定 sends OrderId to confirmServiceOrder.
                    new AlertDialogBuilder(activity).builder().setMessage("请在服务完成后再点击确认完成").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HashMap<String, Object> orderId = new HashMap<>();
                            orderId.put("OrderId", record.OrderID);
                            orderApi.confirmServiceOrder(JsonUtils.toJson(orderId), 3);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).show();
                }
            });

            holder.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, ServiceOrderDetailsActivity.class)
                            .putExtra("OrderId", record.OrderID)
                            .putExtra("OrderStatusId", record.OrderStatusId)
                    );
                }
            });


        } else if (record.OrderStatusId == 7) {
            // Status 7 shows only see_details, keeping the 查看详情 text from the reset; it opens the
            // same details screen as the row tap.
            holder.setVisible(R.id.ship, false);
            holder.setVisible(R.id.shutdownorser, false);
            holder.setVisible(R.id.see_details, true);
            holder.setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //服务详情
                    activity.startActivity(new Intent(activity, ServiceOrderDetailsActivity.class)
                            .putExtra("OrderId", record.OrderID)
                            .putExtra("OrderStatusId", record.OrderStatusId));
                }
            });

            holder.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //服务详情
                    activity.startActivity(new Intent(activity, ServiceOrderDetailsActivity.class)
                            .putExtra("OrderId", record.OrderID)
                            .putExtra("OrderStatusId", record.OrderStatusId)
                    );
                }
            });

        } else if (record.OrderStatusId == 8) {
            // Status 8 keeps the reset visibility (ship and shutdownorser shown, see_details
            // hidden) and relabels both buttons: shutdownorser deletes after a confirmation, and
            // ship buys again.
            holder.setText(R.id.shutdownorser, "删除订单").setOnClickListener(R.id.shutdownorser, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AlertDialogBuilder(activity).builder().setMessage("订单删除后将无法恢复相关数据，确认删除订单？").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HashMap<String, Object> orderId = new HashMap<>();
                            orderId.put("OrderId", record.OrderID);
                            // Deleting sends only OrderId, through deleteServiceOrder.
                            orderApi.deleteServiceOrder(JsonUtils.toJson(orderId), 2);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).show();
                }
            });
            holder.setText(R.id.ship, "再次购买").setOnClickListener(R.id.ship, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Buying again opens the product screen with the service ID, TypeCode 2 and
                    // ModuleID as ModuleType.
                    activity.startActivity(new Intent(activity, ProductDetailsActivity.class)
                            .putExtra("ProductID", record.ServiceId)
                            .putExtra("TypeCode", 2)
                            .putExtra("ModuleType", record.ModuleID));
                }
            });

            holder.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, ServiceOrderDetailsActivity.class)
                            .putExtra("OrderId", record.OrderID)
                            .putExtra("OrderStatusId", record.OrderStatusId)
                    );
                }
            });

        } else if (record.OrderStatusId == 9) {
            // Status 9 has the same layout and listeners as status 7.
            holder.setVisible(R.id.ship, false);
            holder.setVisible(R.id.shutdownorser, false);
            holder.setVisible(R.id.see_details, true);
            holder.setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, ServiceOrderDetailsActivity.class)
                            .putExtra("OrderId", record.OrderID)
                            .putExtra("OrderStatusId", record.OrderStatusId)
                    );
                }
            });
            holder.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, ServiceOrderDetailsActivity.class)
                            .putExtra("OrderId", record.OrderID)
                            .putExtra("OrderStatusId", record.OrderStatusId)
                    );

                }
            });
        }
    }
}
