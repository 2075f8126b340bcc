package com.telvolor.sqdby.utlis;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvolor.sqdby.model.PickerDataBean;
import com.telvolor.sqdby.view.callback.PickerCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A province / city / county picker shown as a popup at the bottom of the screen. A row of three
 * tabs shows the current choice of each level and a list shows the options of one level. Picking
 * a county, or a level with nothing below it, reports the choice through the PickerCallback.
 */
public class AddressPickerDialog {

    private final Activity activity;
    private final PickerDataBean data;
    private final PopupWindow popup;
    private final TextView[] tabs = new TextView[3];
    private final List<String> items = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private PickerCallback callback;
    private int level = 1;
    private int reachedLevel = 1;

    public AddressPickerDialog(Activity activity, PickerDataBean data) {
        this.activity = activity;
        this.data = data;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(activity);
        title.setText(TextUtils.isEmpty(data.getPickerTitleName()) ? "选择地区" : data.getPickerTitleName());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        LinearLayout tabRow = new LinearLayout(activity);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < tabs.length; i++) {
            final int tabLevel = i + 1;
            tabs[i] = new TextView(activity);
            tabs[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tabs[i].setGravity(Gravity.CENTER_VERTICAL);
            tabs[i].setPadding(dp(16), 0, dp(16), 0);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabLevel <= reachedLevel) {
                        showLevel(tabLevel);
                    }
                }
            });
            tabRow.addView(tabs[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
        }
        root.addView(tabRow);

        ListView listView = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemPicked(items.get(position));
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        int height = data.getHeight() > 0 ? data.getHeight() : CommonUtil.getScreenHeight(activity) / 2;
        popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        showLevel(1);
    }

    public void setPickerCallback(PickerCallback callback) {
        this.callback = callback;
    }

    /**
     * Opens the picker at its first level; the view only supplies the window to show it in.
     */
    public void showAt(View view) {
        showLevel(1);
        popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popup.dismiss();
    }

    private void onItemPicked(String text) {
        if (level == 1) {
            data.setFirstText(text);
        } else if (level == 2) {
            data.setSecondText(text);
        } else {
            data.setThirdText(text);
        }
        data.clearSelectText(level);
        if (level < 3 && !isEmpty(dataOf(level + 1))) {
            reachedLevel = level + 1;
            showLevel(level + 1);
        } else {
            reachedLevel = level;
            showLevel(level);
            if (callback != null) {
                callback.onPickerSelected(data);
            }
        }
    }

    private void showLevel(int newLevel) {
        level = newLevel;
        items.clear();
        String[] options = dataOf(newLevel);
        if (options != null) {
            items.addAll(Arrays.asList(options));
        }
        adapter.notifyDataSetChanged();
        String[] texts = {data.getFirstText(), data.getSecondText(), data.getThirdText()};
        for (int i = 0; i < tabs.length; i++) {
            String text = i + 1 == newLevel && TextUtils.isEmpty(texts[i]) ? "请选择" : texts[i];
            tabs[i].setText(text);
            tabs[i].setVisibility(TextUtils.isEmpty(text) || i + 1 > reachedLevel ? View.GONE : View.VISIBLE);
            tabs[i].setTextColor(i + 1 == newLevel ? Color.parseColor("#99D64B") : Color.parseColor("#333333"));
        }
    }

    /**
     * The options of a level: level 2 is keyed by the chosen province, level 3 by the chosen city.
     */
    private String[] dataOf(int forLevel) {
        if (forLevel == 1) {
            return data.getCurrData(1, null);
        }
        return data.getCurrData(forLevel, forLevel == 2 ? data.getFirstText() : data.getSecondText());
    }

    private static boolean isEmpty(String[] array) {
        return array == null || array.length == 0;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
