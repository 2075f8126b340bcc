package com.telvolor.sqdby.utlis;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolor.sqdby.view.activity.PositioningActivity;

/**
 * Tells the user that no store serves the current location and offers to pick another one.
 */
public class LocationDialog extends Dialog {

    public LocationDialog(final FragmentActivity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                activity.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(activity);
        message.setText("当前位置附近暂无服务门店，请重新选择位置");
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setTextColor(Color.parseColor("#333333"));
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        Button button = new Button(activity);
        button.setText("重新定位");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, PositioningActivity.class));
                dismiss();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = padding;
        root.addView(button, params);

        setContentView(root);
    }
}
