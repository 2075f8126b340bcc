/*
 * Renders the user's published house listings: each row gets image, name, price and specification,
 * a fixed second-hand label, and status and button texts chosen from item.State. The delete button
 * opens a confirmation dialog through showHouseActionDialog, which builds a parameter map and
 * hands it to the shared UserPublishPresenter as either a take-down or a delete request. The
 * see-details button opens HouseDetailsActivity with the house id. The adapter changes no list
 * data itself, so a row only changes once the list behind it is updated and rebound.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.MySecondHandHouseBean;
import com.telvolor.sqdby.presenter.UserPublishPresenter;
import com.telvolor.sqdby.utlis.AlertDialogBuilder;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.view.activity.HouseDetailsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecondHandHouseAdapter extends BaseRecyclerAdapter<MySecondHandHouseBean.DataBean.RecordsBean> {

    /**
     * Host activity, used both as the dialog context and to start the details screen.
     */
    FragmentActivity activity;

    /**
     * Receives take-down requests with request code 2 and delete requests with request code 3.
     */
    UserPublishPresenter presenter;

    public SecondHandHouseAdapter(int layoutResId, List<MySecondHandHouseBean.DataBean.RecordsBean> data, FragmentActivity activity, UserPublishPresenter presenter) {
        super(layoutResId, data);
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MySecondHandHouseBean.DataBean.RecordsBean item, int position) {
        helper.setImage(R.id.productCater_gory, item.HouseImages);
        // The type label is the same fixed text for every row, whatever its State.
        helper.setText(R.id.tvShop, "二手房");
        helper.setText(R.id.spc_tv_shop_name_msg, item.HouseName);
        helper.setText(R.id.product_price, item.Price);
        helper.setText(R.id.unit, item.SpecificationsName);

        // State 1 is for sale, 2 sold, 3 taken down, 4 for rent, 5 rented out and 6 taken down.
        // Only states 1 and 4 relabel the delete button as take-down; every other state shows
        // delete.
        helper.setText(R.id.delete, "删除");
        // A State outside 1 to 6 sets no status text here and, below, no listeners, so such a row
        // keeps whatever the holder showed before.
        if (item.State == 1) {
            helper.setText(R.id.status, "出售中");
            helper.setText(R.id.delete, "下架");
        } else if (item.State == 2) {
            helper.setText(R.id.status, "已售出");
        } else if (item.State == 3) {
            helper.setText(R.id.status, "已下架");
        } else if (item.State == 4) {
            helper.setText(R.id.delete, "下架");
            helper.setText(R.id.status, "出租中");
        } else if (item.State == 5) {
            helper.setText(R.id.status, "已租出");
        } else if (item.State == 6) {
            helper.setText(R.id.status, "已下架");
        }

        // States 1 and 4 open the take-down dialog (mode 1) and differ only in message and in
        // Type, 0 for the sale and 1 for the rental. States 2, 3, 5 and 6 open the delete dialog
        // (mode 2), where the Type of 3 they pass is never sent. Every state wires see_details the
        // same way.
        if (item.State == 1) {
            helper.setOnClickListener(R.id.delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHouseActionDialog(1, "服务下架后其他用户将无法购买，您可在我的发布-二手房中查看", item.HouseID, 0);
                }
            });
            helper.setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // HouseID travels under the key "ProductID", the same key the product adapters
                    // use for their ids.
                    activity.startActivity(new Intent(activity, HouseDetailsActivity.class).putExtra("ProductID", item.HouseID));
                }
            });
        } else if (item.State == 2) {
            helper.setOnClickListener(R.id.delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHouseActionDialog(2, "", item.HouseID, 3);
                }
            });
            helper.setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, HouseDetailsActivity.class).putExtra("ProductID", item.HouseID));
                }
            });
        } else if (item.State == 3) {
            helper.setOnClickListener(R.id.delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHouseActionDialog(2, "", item.HouseID, 3);
                }
            });
            helper.setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, HouseDetailsActivity.class).putExtra("ProductID", item.HouseID));
                }
            });
        } else if (item.State == 4) {
            helper.setOnClickListener(R.id.delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHouseActionDialog(1, "服务下架后其他用户将无法购买，您可在我的发布-房屋出租中查看", item.HouseID, 1);
                }
            });
            helper.setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, HouseDetailsActivity.class).putExtra("ProductID", item.HouseID));
                }
            });
        } else if (item.State == 5) {
            helper.setOnClickListener(R.id.delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHouseActionDialog(2, "", item.HouseID, 3);
                }
            });
            helper.setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, HouseDetailsActivity.class).putExtra("ProductID", item.HouseID));
                }
            });
        } else if (item.State == 6) {
            helper.setOnClickListener(R.id.delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHouseActionDialog(2, "", item.HouseID, 3);
                }
            });
            helper.setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, HouseDetailsActivity.class).putExtra("ProductID", item.HouseID));
                }
            });
        }
    }

    /**
     * ModuleType picks the dialog: 1 confirms a take-down with the caller's message s, and 2
     * confirms a delete with a fixed message, ignoring s and Type. Any other value shows nothing.
     * Both branches close over ProductID and Type, so the request sent is for the row whose button
     * was tapped.
     */
    private void showHouseActionDialog(int ModuleType, String s, int ProductID, int Type) {
        if (ModuleType == 1) {
            new AlertDialogBuilder(activity)
                    .builder()
                    .setMessage(s)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // For a rental taken down with HouseID 57, the map is {HouseId=57,
                            // Type=1}; JsonUtils.toJson turns it into the Map the presenter takes,
                            // sent with request code 2.
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("HouseId", ProductID);
                            params.put("Type", Type);
                            Map<String, Object> json = JsonUtils.toJson(params);
                            presenter.soldOutHouseById(json, 2);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                // The cancel listener does no work of its own.
                @Override
                public void onClick(View v) {

                }
            }).show();
        }
        if (ModuleType == 2) {
            new AlertDialogBuilder(activity)
                    .builder()
                    .setMessage("商品删除后将无法 恢复相关数据，确认删除商品？")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, Object> params = new HashMap<>();
                            // Only HouseId is sent for a delete, with request code 3 here versus 2
                            // for a take-down.
                            params.put("HouseId", ProductID);
                            Map<String, Object> json = JsonUtils.toJson(params);
                            presenter.deleteHouseById(json, 3);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        }
    }
}
