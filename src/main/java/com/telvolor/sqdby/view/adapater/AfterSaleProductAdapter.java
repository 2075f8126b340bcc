/*
 * Fills each row of an after-sale product list with the product's thumbnail, name and purchased
 * quantity. The base adapter creates the holder and calls convert once for each visible position.
 */
package com.telvolor.sqdby.view.adapater;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.AfterSaleDetailsBean;
import com.telvolor.sqdby.view.activity.AfterSalesDetails;

import java.util.List;

public class AfterSaleProductAdapter extends BaseRecyclerAdapter <AfterSaleDetailsBean.DataBean.ProductsBean>{

    public AfterSaleProductAdapter(int LayoutId, List<AfterSaleDetailsBean.DataBean.ProductsBean> list, AfterSalesDetails afterSalesDetails) {
        super(LayoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, AfterSaleDetailsBean.DataBean.ProductsBean item, int position) {
            holder.setImage(R.id.productCater_gory,item.ThumbnailsUrl);
            holder.setText(R.id.spc_tv_shop_name_msg,item.ProductName);
            // Quantity is shown with an "x" prefix, so a BuyCount of 3 displays as "x3".
            holder. setText(R.id.num,"x"+item.BuyCount);
    }
}
