package com.telvolor.sqdby.utlis;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar: a row of items, each an icon over a title. Tapping an item shows its
 * fragment in the container; each fragment is created once and then shown or hidden.
 */
public class BottomBar extends LinearLayout {

    private int containerId;
    private int beforeColor = Color.GRAY;
    private int afterColor = Color.BLACK;
    private int firstChecked;

    private final List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> normalIcons = new ArrayList<>();
    private final List<Integer> selectedIcons = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<ImageView> iconViews = new ArrayList<>();
    private final List<TextView> titleViews = new ArrayList<>();

    public BottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar setContainer(int containerId) {
        this.containerId = containerId;
        return this;
    }

    /**
     * Colours such as "#333333": before for unselected titles, after for the selected one.
     */
    public BottomBar setTitleBeforeAndAfterColor(String beforeColor, String afterColor) {
        this.beforeColor = Color.parseColor(beforeColor);
        this.afterColor = Color.parseColor(afterColor);
        return this;
    }

    public BottomBar addItem(Class<? extends Fragment> fragmentClass, String title, int normalIcon, int selectedIcon) {
        fragmentClasses.add(fragmentClass);
        titles.add(title);
        normalIcons.add(normalIcon);
        selectedIcons.add(selectedIcon);
        fragments.add(null);
        return this;
    }

    public BottomBar setFirstChecked(int index) {
        this.firstChecked = index;
        return this;
    }

    /**
     * Creates the item views on the first call, then shows the first-checked item.
     */
    public void build() {
        if (iconViews.isEmpty()) {
            for (int i = 0; i < titles.size(); i++) {
                addView(createItem(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
        select(firstChecked);
    }

    private View createItem(final int index) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        int size = dp(24);
        item.addView(icon, new LayoutParams(size, size));
        TextView title = new TextView(getContext());
        title.setText(titles.get(index));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        item.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index);
            }
        });
        iconViews.add(icon);
        titleViews.add(title);
        return item;
    }

    private void select(int index) {
        if (index < 0 || index >= titles.size()) {
            return;
        }
        for (int i = 0; i < titles.size(); i++) {
            boolean checked = i == index;
            iconViews.get(i).setImageResource(checked ? selectedIcons.get(i) : normalIcons.get(i));
            titleViews.get(i).setTextColor(checked ? afterColor : beforeColor);
        }
        FragmentActivity activity = findActivity();
        if (activity == null || containerId == 0) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment == null) {
                fragment = manager.findFragmentByTag(fragmentClasses.get(i).getName());
                fragments.set(i, fragment);
            }
            if (i == index && fragment == null) {
                try {
                    fragment = fragmentClasses.get(i).newInstance();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                fragments.set(i, fragment);
                transaction.add(containerId, fragment, fragmentClasses.get(i).getName());
            } else if (i == index) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    private FragmentActivity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
