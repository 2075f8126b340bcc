package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for the refresh library's SmartRefreshLayout, written from this app's calls: a
 * vertical container around its content. Dragging down from the top of the content and letting
 * go past a short distance shows the header and calls the refresh listener; dragging up from the
 * end of the content does the same with the footer and the load-more listener. finishRefresh ends
 * a refresh, finishLoadMore ends a load-more, and finishLoadMoreWithNoMoreData ends a load-more
 * with the footer saying there is no more data, which stops load-more until the next refresh.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private ClassicsHeader header;
    private ClassicsFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop;
    private final int triggerDistance;
    private float downX;
    private float downY;
    private int state = IDLE;
    private boolean noMoreData;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        header = new ClassicsHeader(context);
        footer = new ClassicsFooter(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int k = 0; k < getChildCount(); k++) {
            LayoutParams lp = (LayoutParams) getChildAt(k).getLayoutParams();
            if (lp.height == LayoutParams.MATCH_PARENT) {
                lp.height = 0;
                lp.weight = 1;
            }
        }
        setRefreshHeader(header);
        setRefreshFooter(footer);
    }

    /** Puts the header above the content. */
    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        if (this.header.getParent() == this) {
            removeView(this.header);
        }
        this.header = header;
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    /** Puts the footer below the content. */
    public SmartRefreshLayout setRefreshFooter(ClassicsFooter footer) {
        if (this.footer.getParent() == this) {
            removeView(this.footer);
        }
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        return this;
    }

    /** Ends a refresh. */
    public SmartRefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            header.showState("刷新完成", true);
            header.setVisibility(GONE);
        }
        return this;
    }

    /** Ends a load-more. */
    public SmartRefreshLayout finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            footer.setVisibility(GONE);
        }
        return this;
    }

    /** Ends a load-more and shows that there is no more data; load-more stays off until a refresh. */
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        if (state == LOADING) {
            state = IDLE;
        }
        noMoreData = true;
        footer.setText("没有更多数据了");
        footer.setVisibility(VISIBLE);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startDrag(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == PULLING_DOWN || state == PULLING_UP || startDrag(ev)) {
                    showPull(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (state == PULLING_DOWN || state == PULLING_UP) {
                    release(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (state == PULLING_DOWN || state == PULLING_UP) {
                    release(0);
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts a pull when the move is vertical and the content under it cannot scroll that way. */
    private boolean startDrag(MotionEvent ev) {
        if (state != IDLE) {
            return false;
        }
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX)) {
            return false;
        }
        if (dy > 0 && refreshListener != null && !canScroll(this, downX, downY, -1)) {
            state = PULLING_DOWN;
        } else if (dy < 0 && loadMoreListener != null && !noMoreData && !canScroll(this, downX, downY, 1)) {
            state = PULLING_UP;
        } else {
            return false;
        }
        showPull(dy);
        return true;
    }

    private void showPull(float dy) {
        boolean far = Math.abs(dy) >= triggerDistance;
        if (state == PULLING_DOWN) {
            header.showState(far ? "释放立即刷新" : "下拉刷新", false);
            header.setVisibility(VISIBLE);
        } else if (state == PULLING_UP) {
            footer.setText(far ? "释放立即加载" : "上拉加载更多");
            footer.setVisibility(VISIBLE);
        }
    }

    private void release(float dy) {
        boolean far = Math.abs(dy) >= triggerDistance;
        if (state == PULLING_DOWN) {
            if (far && dy > 0) {
                state = REFRESHING;
                noMoreData = false;
                footer.setVisibility(GONE);
                header.showState("正在刷新...", false);
                refreshListener.onRefresh(this);
            } else {
                state = IDLE;
                header.setVisibility(GONE);
            }
        } else if (state == PULLING_UP) {
            if (far && dy < 0) {
                state = LOADING;
                footer.setText("正在加载...");
                loadMoreListener.onLoadMore(this);
            } else {
                state = IDLE;
                footer.setVisibility(GONE);
            }
        }
    }

    /**
     * Whether v (other than this layout) or a view under the point (x, y from v's top left) can
     * scroll that way.
     */
    private boolean canScroll(View v, float x, float y, int direction) {
        if (v != this && v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            Rect hit = new Rect();
            for (int k = group.getChildCount() - 1; k >= 0; k--) {
                View child = group.getChildAt(k);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                float cx = x + group.getScrollX();
                float cy = y + group.getScrollY();
                child.getHitRect(hit);
                if (hit.contains((int) cx, (int) cy)
                        && canScroll(child, cx - child.getLeft(), cy - child.getTop(), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
