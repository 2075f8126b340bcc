package com.telvolor.sqdby.utlis;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog built step by step: message, a positive and an optional negative button.
 * Either button runs its listener and closes the dialog.
 */
public class AlertDialogBuilder {

    private final Context context;
    private Dialog dialog;
    private TextView messageView;
    private TextView positiveButton;
    private TextView negativeButton;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);
        root.setMinimumWidth(dp(280));

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setTextColor(Color.parseColor("#333333"));
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(dp(24), dp(24), dp(24), dp(24));
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = createButton("取消", Color.parseColor("#999999"));
        negativeButton.setVisibility(View.GONE);
        positiveButton = createButton("确定", Color.parseColor("#99D64B"));
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new GradientDrawable());
        }
        positiveButton.setOnClickListener(dismissListener(null));
        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    /**
     * An empty text keeps the default "确定".
     */
    public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            positiveButton.setText(text);
        }
        positiveButton.setOnClickListener(dismissListener(listener));
        return this;
    }

    /**
     * Shows the negative button; an empty text keeps the default "取消".
     */
    public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            negativeButton.setText(text);
        }
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(dismissListener(listener));
        return this;
    }

    public void show() {
        dialog.show();
    }

    private View.OnClickListener dismissListener(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        };
    }

    private TextView createButton(String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
