package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the banner library's Banner, written from this app's calls: setImageLoader,
 * setImages and start show one page per image through the loader, the pages switch by swipe and
 * every few seconds on their own, and an indicator shows the current page (dots, or "n/total"
 * for style 2) at the bottom left, centre or right (gravity 5, 6 or 7).
 */
public class Banner extends FrameLayout {

    private static final int STYLE_NUMBER = 2;
    private static final int GRAVITY_LEFT = 5;
    private static final int GRAVITY_RIGHT = 7;
    private static final long SWITCH_DELAY_MS = 3000;

    private final ViewPager pager;
    private final TextView indicator;
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private int bannerStyle = 1;
    private boolean playing;

    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
                postDelayed(this, SWITCH_DELAY_MS);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int pad = dp(6);
        indicator.setPadding(pad, pad / 2, pad, pad / 2);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.setMargins(pad, pad, pad, pad);
        addView(indicator, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images == null ? new ArrayList<>() : new ArrayList<>(images);
        return this;
    }

    /** Style 2 shows the page as "n/total"; any other style shows a row of dots. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        showIndicator(pager.getCurrentItem());
        return this;
    }

    /** 5 puts the indicator at the bottom left, 6 at the bottom centre, 7 at the bottom right. */
    public Banner setIndicatorGravity(int gravity) {
        int horizontal = gravity == GRAVITY_LEFT ? Gravity.LEFT
                : gravity == GRAVITY_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | horizontal;
        indicator.setLayoutParams(lp);
        return this;
    }

    /** Builds one page per image, loaded through the image loader, and starts switching. */
    public Banner start() {
        final List<ImageView> pages = new ArrayList<>();
        for (Object path : images) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), path, imageView);
            }
            pages.add(imageView);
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
        showIndicator(0);
        stopPlay();
        startPlay();
        return this;
    }

    private void showIndicator(int position) {
        int count = images.size();
        if (count <= 1) {
            indicator.setVisibility(GONE);
            return;
        }
        indicator.setVisibility(VISIBLE);
        if (bannerStyle == STYLE_NUMBER) {
            indicator.setBackgroundColor(0x66000000);
            indicator.setText((position + 1) + "/" + count);
        } else {
            indicator.setBackgroundColor(Color.TRANSPARENT);
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < count; i++) {
                dots.append(i == position ? '●' : '○');
            }
            indicator.setText(dots);
        }
    }

    private void startPlay() {
        if (!playing && images.size() > 1 && getWindowToken() != null) {
            playing = true;
            postDelayed(switchTask, SWITCH_DELAY_MS);
        }
    }

    private void stopPlay() {
        playing = false;
        removeCallbacks(switchTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
