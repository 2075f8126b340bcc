package fj.mtsortbutton.lib;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import fj.mtsortbutton.lib.control.ViewControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sort-button library's SoreButton, written from this app's calls: init
 * inflates one page from each layout given to setViews, hands each page's root and index to the
 * ViewControl, and shows the pages side by side in a pager with a row of dots under it when
 * there is more than one.
 */
public class SoreButton extends LinearLayout {

    private final List<View> pages = new ArrayList<>();
    private final ViewPager pager;
    private final TextView dots;
    private ViewControl viewControl;
    private List<Integer> layouts = new ArrayList<>();

    public SoreButton(Context context) {
        this(context, null);
    }

    public SoreButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pager = new ViewPager(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                    int width = MeasureSpec.getSize(widthMeasureSpec);
                    int height = 0;
                    for (View page : pages) {
                        // AT_MOST, not UNSPECIFIED: a grid measured without a bound is one row high.
                        page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST));
                        height = Math.max(height, page.getMeasuredHeight());
                    }
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        dots = new TextView(context);
        dots.setGravity(Gravity.CENTER);
        dots.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        dots.setTextColor(0xFF2DB14A);
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots(position);
            }
        });
    }

    public void setViewControl(ViewControl viewControl) {
        this.viewControl = viewControl;
    }

    /** The page layouts, one page per entry, in order. */
    public SoreButton setViews(List<Integer> layouts) {
        this.layouts = layouts == null ? new ArrayList<Integer>() : new ArrayList<>(layouts);
        return this;
    }

    /** Inflates the pages, lets the ViewControl fill each one, and shows them. */
    public void init() {
        pages.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int index = 0; index < layouts.size(); index++) {
            View page = inflater.inflate(layouts.get(index), pager, false);
            if (viewControl != null) {
                viewControl.setupGrid(page, index);
            }
            pages.add(page);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showDots(0);
    }

    private void showDots(int position) {
        if (pages.size() <= 1) {
            dots.setVisibility(GONE);
            return;
        }
        dots.setVisibility(VISIBLE);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            text.append(i == position ? '●' : '○');
        }
        dots.setText(text);
    }
}
