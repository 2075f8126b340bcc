/*
 * Binds one shop's cart lines on the settlement screen, each showing quantity, name, price,
 * specification and image, with no click handling; ShopOrderAdapter builds one for each shop row.
 */
package com.telvolor.sqdby.view.adapater;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.AllProductSettlementBean;

import java.util.List;

public class SettlementCartAdapter extends BaseRecyclerAdapter<AllProductSettlementBean.DataBean.ShopsBean.ShoppingCartsBean> {

    public SettlementCartAdapter(int layoutResId, List<AllProductSettlementBean.DataBean.ShopsBean.ShoppingCartsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllProductSettlementBean.DataBean.ShopsBean.ShoppingCartsBean item, int position) {
        // Quantity gets an x prefix, so a quantity of 3 shows as x3.
        helper.setText(R.id.num, "x" + item.Quantity);
        helper.setText(R.id.spc_tv_shop_name_msg, item.ProductName);
        helper.setText(R.id.product_price, item.ProductPrice);
        helper.setText(R.id.unit, item.SpecificationsName);
        helper.setImage(R.id.productCater_gory, item.ProductIimages);
    }
}
