package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the refresh library's load-more footer: a text line below the content that says
 * the load-more state.
 */
public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(0xFF666666);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
    }
}
