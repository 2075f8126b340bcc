package com.example.liangmutian.mypicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the picker library's option picker dialog under the short names this app's
 * callers use: a dialog at the bottom of the screen that lists the options; tapping one passes
 * its text and index to b.e and closes the dialog, and the cancel button (or back) calls
 * b.onCancel. It is built with a_3.
 */
public class a_2 extends Dialog {

    private static final int SELECTED_COLOR = 0xFF2DB14A;

    /** Builds the dialog: i sets the options, N the row marked at the start, T the cancel text. */
    public static class a_3 {

        private final Context context;
        private List<String> options = new ArrayList<>();
        private int selection;
        private String cancelText = "";
        private b callback;

        public a_3(Context context) {
            this.context = context;
        }

        public a_3 i(List<String> options) {
            this.options = options == null ? new ArrayList<String>() : new ArrayList<>(options);
            return this;
        }

        public a_3 N(int selection) {
            this.selection = selection;
            return this;
        }

        public a_3 T(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public a_3 a(b callback) {
            this.callback = callback;
            return this;
        }

        public a_2 fk() {
            return new a_2(context, options, selection, cancelText, callback);
        }
    }

    /** Receives the picked option, or the cancel. */
    public interface b {

        void e(String text, int index);

        void onCancel();
    }

    private a_2(Context context, final List<String> options, int selection, String cancelText,
                final b callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final int marked = Math.max(0, Math.min(selection, options.size() - 1));
        int pad = dp(12);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView cancel = new TextView(context);
        cancel.setText(cancelText);
        cancel.setTextColor(0xFF666666);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, options) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setGravity(Gravity.CENTER);
                row.setTextColor(position == marked ? SELECTED_COLOR : Color.BLACK);
                return row;
            }
        });
        list.setSelection(marked);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    callback.e(options.get(position), position);
                }
                dismiss();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
