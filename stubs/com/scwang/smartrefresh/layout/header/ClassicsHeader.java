package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the refresh library's pull-down header: a text line above the content that says
 * the refresh state; setEnableLastTime(true) adds the time of the last finished refresh.
 */
public class ClassicsHeader extends TextView {

    private boolean showLastTime;
    private long lastTime;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(0xFF666666);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
    }

    public ClassicsHeader setEnableLastTime(boolean showLastTime) {
        this.showLastTime = showLastTime;
        return this;
    }

    /** Shows a state label; finished records the end of a refresh as the last refresh time. */
    public void showState(String label, boolean finished) {
        if (finished) {
            lastTime = System.currentTimeMillis();
        }
        if (showLastTime && lastTime > 0) {
            String time = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(lastTime));
            label += "\n上次更新 " + time;
        }
        setText(label);
    }
}
