/*
 * Binds community service records into rows that show a spec, a name, a price and a thumbnail, and
 * makes each row open a details screen. The record's ModelType picks both the fields and the
 * target. Types 1 and 2 read the house fields and open HouseDetailsActivity with HouseID. Any
 * other value reads the service fields and opens ProductDetailsActivity with ServiceId and
 * TypeCode 2. The base adapter calls convert for each bound row, and the activity from the
 * constructor starts every screen.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.CommunityServiceBean;
import com.telvolor.sqdby.view.activity.HouseDetailsActivity;
import com.telvolor.sqdby.view.activity.ProductDetailsActivity;

import java.util.List;

public class CommunityServiceAdapter extends BaseRecyclerAdapter<CommunityServiceBean.DataBean.ServiceInBean.ServiceListBean.RecordsBean> {
    /**
     * All rows share this field and each bind overwrites it, so it holds the type of whichever
     * record was bound last, not the type of any one row.
     */
    private int ModelType = 1;
    /**
     * These are written from the record in convert. Only the ModelType 1 branch fills its views
     * through some of them, while the other branches read record directly.
     */
    private String HouseImages;
    private String SpecificationsName;
    private String HouseName;
    private String Price;
    private String ServiceImages;
    private String ServiceName;
    private String Specifications;
    private Object ProductPrice;
    /**
     * Used as the Intent context and as the starter for every row click.
     */
    private FragmentActivity activity ;
    public CommunityServiceAdapter(int layoutId, List<CommunityServiceBean.DataBean.ServiceInBean.ServiceListBean.RecordsBean> datas, FragmentActivity activity) {
        super(layoutId, datas);
        this.activity = activity ;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommunityServiceBean.DataBean.ServiceInBean.ServiceListBean.RecordsBean record, int position) {
        // Any ModelType other than 1 or 2, such as 0 or 3, falls through to the service branch.
        ModelType=record.ModelType;
        if(ModelType==1){
            HouseName = record.HouseName;
            Price=record.Price;
            HouseImages=record.HouseImages;
            Specifications=record.SpecificationsName;
            helper.setText(R.id.unit,Specifications);
            helper.setText(R.id.product_text,HouseName);
            helper.setText(R.id.product_price,Price);
            helper.setImage(R.id.product_thumbnail,HouseImages);
            // The lambda captures this record, so a recycled row gets a listener for its new
            // record on each bind.
            helper.itemView.setOnClickListener(view-> activity.startActivity(new Intent(activity, HouseDetailsActivity.class)
                    .putExtra("ProductID",record.HouseID)));
        }else if(ModelType==2){
            helper.setText(R.id.unit, record.SpecificationsName);
            helper.setText(R.id.product_text, record.HouseName);
            helper.setText(R.id.product_price, record.Price);
            helper.setImage(R.id.product_thumbnail, record.HouseImages);
            helper.itemView.setOnClickListener(view-> activity.startActivity(new Intent(activity, HouseDetailsActivity.class)
                    .putExtra("ProductID",record.HouseID)));
        }else {
            SpecificationsName = record.SpecificationsName;
            ServiceName = record.ServiceName;
            ProductPrice=record.ProductPrice;
            ServiceImages=record.ServiceIimages;
            helper.setText(R.id.unit, record.SpecificationsName);
            helper.setText(R.id.product_text, record.ServiceName);
            // Appending an empty string turns ServicePrice into text whatever its declared type.
            helper.setText(R.id.product_price,record.ServicePrice+"");
            helper.setImage(R.id.product_thumbnail, record.ServiceIimages);
            // The service id goes under the same "ProductID" key, with TypeCode 2 added, while the
            // house branches send no TypeCode.
            helper.itemView.setOnClickListener(view-> activity.startActivity(new Intent(activity, ProductDetailsActivity.class)
                    .putExtra("ProductID",record.ServiceId).putExtra("TypeCode",2)));
        }
    }
}
