/*
 * Shows saved addresses for PositioningActivity in a RecyclerView, with at most four rows. Once
 * there are four or more addresses, the fourth row becomes a link to the full address list.
 * getItemCount caps the count and getItemViewType picks type 1 for position 3. onCreateViewHolder
 * and onBindViewHolder turn that type into an AddressHolder or a MoreAddressHolder. Tapping an
 * address stores its short name and coordinates in SpUtils, asks AddressApi to make it the default
 * and opens MainActivity; tapping the link opens MyAddressActivity.
 */
package com.telvolor.sqdby.view.adapater;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.model.PositioningBean;
import com.telvolor.sqdby.presenter.AddressApi;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.activity.MainActivity;
import com.telvolor.sqdby.view.activity.MyAddressActivity;
import com.telvolor.sqdby.view.activity.PositioningActivity;
import com.telvolor.sqdby.view.fragment.HomeFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class AddressAdapter extends RecyclerView.Adapter implements ResultListener<Object> {
    /**
     * Read on every count, type and bind call; it may be null, which getItemCount treats as an
     * empty list.
     */
    protected List<PositioningBean.UserData> addresses;
    private final Bundle bundle;
    private HomeFragment homeFragment = new HomeFragment();
    private PositioningActivity activity;

    @Override //实现结果回调接口
    public void onResult(Object item, int position) {
    }

    public AddressAdapter(PositioningActivity activity, List<PositioningBean.UserData> data) {
        this.activity = activity;
        this.addresses = data; //得到模型的引用
        bundle = new Bundle();
    }

    /**
     * Type 1, the link row, is used only when the list has more than one entry and this is
     * position 3. Position 3 exists only when getItemCount is 4, that is, with four or more
     * addresses. Example: with 6 addresses, rows 0 to 2 are addresses and row 3 is the link, so
     * the fourth address itself is not shown.
     */
    @Override
    public int getItemViewType(int position) {
        if (addresses.size() > 1 && position == 3) {
            return 1;
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any type other than 0 gets the link layout; getItemViewType produces only 0 and 1.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.myshippingaddress_itme, parent, false);
            AddressHolder holder = new AddressHolder(inflate);
            return holder;
        } else {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.moreaddresses, parent, false);
            MoreAddressHolder moreHolder = new MoreAddressHolder(inflate);
            return moreHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof AddressHolder) {
            AddressHolder addressHolder = (AddressHolder) holder;
            addressHolder.userName.setText(addresses.get(position).getReceiverName()); //显示结果
            addressHolder.userPhone.setText(addresses.get(position).getMobilePhone()); //显示结果
            addressHolder.userAddress.setText(addresses.get(position).getDetailAddress()); //显示结果

            // The listener reads the position passed to this bind call, so when tapped it uses the
            // list entry at that index.
            addressHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen address is stored locally under addressname, gpsLat and gpsLng
                    // before the server call is made.
                    SpUtils.put(Objects.requireNonNull(activity), "addressname", addresses.get(position).getShortAddress());
                    SpUtils.put(Objects.requireNonNull(activity), "gpsLat", addresses.get(position).getLat());
                    SpUtils.put(Objects.requireNonNull(activity), "gpsLng", addresses.get(position).getLng());
                    AddressApi addressApi = new AddressApi();
                    HashMap<String, Object> map = new HashMap<>(16);
                    // UserID is read from SpUtils, with 0 as the default when nothing is stored.
                    map.put("UserId", SpUtils.get(activity, "UserID", 0));
                    map.put("UserAddressId", addresses.get(position).getUserAddressId());
                    // Coordinates are sent as strings, converted by string concatenation.
                    map.put("GPSLat", addresses.get(position).getLat() + "");
                    map.put("GPSLng", addresses.get(position).getLng() + "");
                    addressApi.updateDefaultAddress(JsonUtils.toJson(map),2);
                    // MainActivity is started as soon as updateDefaultAddress returns; this
                    // listener does not look at the outcome.
                    ToastUtils.startActivity(activity, MainActivity.class);
                }
            });
        } else if (holder instanceof MoreAddressHolder) {
            MoreAddressHolder moreHolder = (MoreAddressHolder) holder;
            moreHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link row opens the full address screen with the extra type set to 1.
                    activity.startActivity(new Intent(activity, MyAddressActivity.class)
                            .putExtra("type", 1));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: null gives 0, 3 addresses give 3, and 9 addresses give 4.
        if (addresses != null && addresses.size() > 4) {
            return 4;
        }
        return addresses == null ? 0 : addresses.size();
    }


    /**
     * Row for one address; its name, phone and detailed address views are looked up once per
     * inflated view.
     */
    class AddressHolder extends RecyclerView.ViewHolder {
        private final TextView userName;
        private final TextView userPhone;
        private final TextView userAddress;

        AddressHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.user_name);
            userPhone = itemView.findViewById(R.id.user_phone);
            userAddress = itemView.findViewById(R.id.user_address);
        }

    }

    /**
     * Holder for the link row; its click is set on the whole item view in onBindViewHolder.
     */
    class MoreAddressHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout moreLayout;

        MoreAddressHolder(View view) {
            super(view);
            moreLayout = view.findViewById(R.id.moreaddressclick);
        }
    }
}
