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
 * Stand-in for the picker library's option picker dialog, written from this app's calls: a dialog
 * at the bottom of the screen that lists the options; tapping one passes its text and index to
 * OnDataSelectedListener.onDataSelected and closes the dialog, and the title line, which cancels
 * (as back does), calls onCancel. It is built with Builder.
 */
public class DataPickerDialog extends Dialog {

    private static final int SELECTED_COLOR = 0xFF2DB14A;

    /**
     * Builds the dialog: setData sets the options, setSelection the row marked at the start,
     * setTitle the text of the line that cancels.
     */
    public static class Builder {

        private final Context context;
        private List<String> options = new ArrayList<>();
        private int selection;
        private String title = "";
        private OnDataSelectedListener callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> options) {
            this.options = options == null ? new ArrayList<String>() : new ArrayList<>(options);
            return this;
        }

        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener callback) {
            this.callback = callback;
            return this;
        }

        public DataPickerDialog create() {
            return new DataPickerDialog(context, options, selection, title, callback);
        }
    }

    /** Receives the picked option, or the cancel. */
    public interface OnDataSelectedListener {

        void onDataSelected(String text, int index);

        void onCancel();
    }

    private DataPickerDialog(Context context, final List<String> options, int selection, String title,
                final OnDataSelectedListener callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final int marked = Math.max(0, Math.min(selection, options.size() - 1));
        int pad = dp(12);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView cancel = new TextView(context);
        cancel.setText(title);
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
                    callback.onDataSelected(options.get(position), position);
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
