/*
 * Lists the user's saved addresses, and on a tap acts according to the type passed in by the
 * opening screen. Types 1 to 5 save the tapped address's short name and coordinates to
 * preferences, send an update to AddressDefaultPresenter, then open a follow-up screen. Type 6
 * opens the address editor instead. onCreateViewHolder and onBindViewHolder delegate to
 * createHolder and bindAddress. Presenter results arrive through onResult, which casts them to
 * ObjeckBean and passes them to onObjectBound; that method is empty here.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.AddressDefaultPresenter;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.PositioningBean;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.activity.ConfirmOrderActivity;
import com.telvolor.sqdby.view.activity.FamilyFosterCareActivity;
import com.telvolor.sqdby.view.activity.MainActivity;
import com.telvolor.sqdby.view.activity.MyAddressActivity;
import com.telvolor.sqdby.view.activity.NewAddressActivity;
import com.telvolor.sqdby.view.activity.SecondOrderActivity;
import com.telvolor.sqdby.view.activity.ServiceConfirmOrderActivity;
import com.telvolor.sqdby.view.callback.ResultCallback;
import com.telvolor.sqdby.view.fragment.HomeFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MyAddressAdapter extends RecyclerView.Adapter implements ResultCallback {
    /**
     * Starts at 0 and becomes 16 only after a type-2 tap; it is used just as the initial HashMap
     * capacity, which affects sizing, not contents.
     */
    private int mapCapacity;
    private HomeFragment homeFragment = new HomeFragment();
    private MyAddressActivity activity;
    /**
     * May be null, in which case the list shows no rows.
     */
    protected List<PositioningBean.UserData> dataList;
    /**
     * Chooses the tap behaviour: 1 to 6 each have a branch, and any other value makes taps do
     * nothing.
     */
    private int type;
    /**
     * Sent as ModuleType for types 2, 4 and 5, and also passed to the confirm-order screen for
     * type 2.
     */
    private int moduleType;
    private final AddressDefaultPresenter addressRequest;
    private int secondType;
    protected int thirdType;
    /**
     * Overwritten on each bind that has a non-empty short address, so it ends up holding the short
     * address of the last such row bound.
     */
    protected String address;
    /**
     * serviceId and productCount are forwarded only by the type-5 branch.
     */
    private int serviceId;
    private int productCount;

    public MyAddressAdapter(MyAddressActivity activity, List<PositioningBean.UserData> dataList,
                            int type,int moduleType,int serviceId,int productCount, AddressDefaultPresenter addressRequest) {
        this.activity = activity;
        this.dataList = dataList;
        this.type = type;
        this.moduleType = moduleType;
        this.addressRequest = addressRequest;
        this.serviceId = serviceId;
        this.productCount = productCount;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because every holder comes from createHolder.
        bindAddress((MyAddressViewHolder)viewHolder, i);
    }

    @Override
    public void onResult(Object result, int requestCode) {
        // A result that is not an ObjeckBean fails here with a ClassCastException.
        onObjectBound((ObjeckBean)result, requestCode);
    }

    /**
     * Empty here, so presenter results have no effect on this adapter.
     */
    public void onObjectBound(ObjeckBean result, int requestCode) {

    }

    @NonNull
    public MyAddressViewHolder createHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.myshippingaddress_itme,viewGroup,false);
        return new MyAddressViewHolder(view);
    }

    public void bindAddress(@NonNull MyAddressViewHolder myAddressViewHolder, int i) {
        myAddressViewHolder.userName.setText(dataList.get(i).getReceiverName());
        myAddressViewHolder.userPhone.setText(dataList.get(i).getMobilePhone());
        myAddressViewHolder.userAddress.setText(dataList.get(i).getDetailAddress());
        // An empty short address leaves the field unchanged; a null one is not equal to "" and is
        // assigned.
        if (!"".equals(dataList.get(i).getShortAddress())){
            address=dataList.get(i).getShortAddress();
        }
        // The listener reads dataList at the position i captured when the row was bound, not at
        // the position the row has when it is tapped.
        myAddressViewHolder.itemView.setOnClickListener(view -> {
            // Type 1 makes the address the user's default, using request code 1, and then opens
            // the main screen.
            if (type == 1) {
                // Types 1 to 5 all store the tapped address under the preference keys addressname,
                // gpsLat and gpsLng.
                SpUtils.put(Objects.requireNonNull(activity), "addressname", dataList.get(i).getShortAddress());
                SpUtils.put(Objects.requireNonNull(activity), "gpsLat", dataList.get(i).getLat());
                SpUtils.put(Objects.requireNonNull(activity), "gpsLng", dataList.get(i).getLng());
                Map<String, Object> map = new HashMap<>(mapCapacity);
                // The user id comes from preferences and falls back to 0 when none is stored.
                map.put("UserId", SpUtils.get(activity, "UserID", 0));
                map.put("UserAddressId", dataList.get(i).getUserAddressId());
                // Coordinates are appended to "" so they are sent as strings.
                map.put("GPSLat",dataList.get(i).getLat()+"" );
                map.put("GPSLng", dataList.get(i).getLng()+"");
                addressRequest.updateDefaultAddress(JsonUtils.toJson(map),1);
                ToastUtils.startActivity(activity, MainActivity.class);
            }
            // Reassigned on every tap, so this check behaves like type == 2.
            secondType=2;
            if (type == secondType){
                SpUtils.put(Objects.requireNonNull(activity), "addressname", dataList.get(i).getShortAddress());
                SpUtils.put(Objects.requireNonNull(activity), "gpsLat", dataList.get(i).getLat());
                SpUtils.put(Objects.requireNonNull(activity), "gpsLng", dataList.get(i).getLng());
                mapCapacity=16;
                Map<String, Object> map = new HashMap<>(mapCapacity);
                map.put("UserId", SpUtils.get(activity, "UserID", 0));
                map.put("UserAddressId", dataList.get(i).getUserAddressId());
                map.put("GPSLat",dataList.get(i).getLat()+"" );
                map.put("GPSLng", dataList.get(i).getLng()+"");
                map.put("ModuleType",moduleType);
                // Types 2, 4 and 5 call the shopping-cart address update with request code 2 and
                // include ModuleType.
                addressRequest.updateShopCartDefaultAddress(JsonUtils.toJson(map),2);
                activity.startActivity(new Intent(activity, ConfirmOrderActivity.class)
                        .putExtra("ModuleType",moduleType));
                // Finishing removes the address list from the back stack, so back from the order
                // screen does not return here; the same holds for types 4 and 5.
                activity.finish();
            }
            // Reassigned on every tap, so this check behaves like type == 3.
            thirdType=3;
            if (type == thirdType){
                SpUtils.put(Objects.requireNonNull(activity), "addressname", dataList.get(i).getShortAddress());
                SpUtils.put(Objects.requireNonNull(activity), "gpsLat", dataList.get(i).getLat());
                SpUtils.put(Objects.requireNonNull(activity), "gpsLng", dataList.get(i).getLng());
                Map<String, Object> map = new HashMap<>(mapCapacity);
                map.put("UserId", SpUtils.get(activity, "UserID", 0));
                map.put("UserAddressId", dataList.get(i).getUserAddressId());
                map.put("GPSLat",dataList.get(i).getLat()+"" );
                map.put("GPSLng", dataList.get(i).getLng()+"");
                addressRequest.updateDefaultAddress(JsonUtils.toJson(map),1);
                // The extra keyed "UserAddressId" carries the detail-address text. Type 3 does not
                // finish this screen, so it stays in the back stack.
                activity.startActivity(new Intent(activity, FamilyFosterCareActivity.class).putExtra("UserAddressId",dataList.get(i).getDetailAddress()).putExtra("type",type));
            }
            if (type == 4){
                SpUtils.put(Objects.requireNonNull(activity), "addressname", dataList.get(i).getShortAddress());
                SpUtils.put(Objects.requireNonNull(activity), "gpsLat", dataList.get(i).getLat());
                SpUtils.put(Objects.requireNonNull(activity), "gpsLng", dataList.get(i).getLng());
                Map<String, Object> map = new HashMap<>();
                map.put("UserId", SpUtils.get(activity, "UserID", 0));
                map.put("UserAddressId", dataList.get(i).getUserAddressId());
                map.put("GPSLat",dataList.get(i).getLat()+"" );
                map.put("GPSLng", dataList.get(i).getLng()+"");
                map.put("ModuleType",moduleType);
                addressRequest.updateShopCartDefaultAddress(JsonUtils.toJson(map),2);
                // Type 4 hands the order screen's own extras back to it.
                activity.startActivity(new Intent(activity, SecondOrderActivity.class).putExtras(activity.getIntent()));
                activity.finish();
            }
            if (type == 5){
                SpUtils.put(Objects.requireNonNull(activity), "addressname", dataList.get(i).getShortAddress());
                SpUtils.put(Objects.requireNonNull(activity), "gpsLat", dataList.get(i).getLat());
                SpUtils.put(Objects.requireNonNull(activity), "gpsLng", dataList.get(i).getLng());
                Map<String, Object> map = new HashMap<>();
                map.put("UserId", SpUtils.get(activity, "UserID", 0));
                map.put("UserAddressId", dataList.get(i).getUserAddressId());
                map.put("GPSLat",dataList.get(i).getLat()+"" );
                map.put("GPSLng", dataList.get(i).getLng()+"");
                map.put("ModuleType",moduleType);
                addressRequest.updateShopCartDefaultAddress(JsonUtils.toJson(map),2);
                // The receiving screen reads these two values under the keys "ServiceId" and
                // "productCunt", so those keys must match there.
                activity.startActivity(new Intent(activity, ServiceConfirmOrderActivity.class).putExtra("ServiceId",serviceId).putExtra("productCunt",productCount));
                activity.finish();
            }
            if(type==6){
                // Type 6 neither saves preferences nor calls the presenter; it opens the editor
                // with ID "1" and the address id.
                activity.startActivity(new Intent(activity,NewAddressActivity.class).putExtra("ID","1").putExtra("UserAddressId",dataList.get(i).getUserAddressId()));
            }

        });
    }

    /**
     * Row holder whose four view fields are filled by ButterKnife through the generated binding.
     */
    class MyAddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.user_phone)
        TextView userPhone;
        @BindView(R.id.user_address)
        TextView userAddress;
        @BindView(R.id.onetop)
        RelativeLayout onetop;

        MyAddressViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor so the fields are set before bindAddress reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
