package com.telvolor.sqdby.utlis;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical scroll picker: the selected value sits in the middle, its neighbours above and
 * below get smaller and paler. Dragging moves the selection; the listener hears of it when the
 * drag ends.
 */
public class PickerView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final List<String> dataList = new ArrayList<>();
    private int selectedIndex;
    private float moveOffset;
    private float lastY;
    private boolean canScroll = true;
    private boolean canScrollLoop = true;
    private boolean canShowAnim = true;
    private OnSelectListener listener;
    private ValueAnimator snapAnimator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PickerView(Context context) {
        super(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setDataList(List<String> list) {
        dataList.clear();
        dataList.addAll(list);
        selectedIndex = 0;
        moveOffset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        if (index < 0 || index >= dataList.size()) {
            return;
        }
        selectedIndex = index;
        moveOffset = 0;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        this.canScrollLoop = canScrollLoop;
        invalidate();
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    /**
     * A short pulse that marks a value changed from outside.
     */
    public void startAnim() {
        if (!canShowAnim) {
            return;
        }
        ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0.3f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f, 1f))
                .setDuration(200)
                .start();
    }

    private float itemHeight() {
        return getHeight() / (float) VISIBLE_ITEMS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = dataList.size();
        if (size == 0 || getHeight() == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float maxTextSize = itemHeight * 0.6f;
        float centerY = getHeight() / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selectedIndex + i;
            if (canScrollLoop) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + i * itemHeight + moveOffset;
            float ratio = Math.max(0f, 1f - Math.abs(y - centerY) / (getHeight() / 2f));
            paint.setTextSize(maxTextSize * (0.6f + 0.4f * ratio));
            paint.setColor(Color.argb((int) (80 + 175 * ratio), 0x33, 0x33, 0x33));
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(dataList.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (snapAnimator != null && snapAnimator.isRunning()) {
                    snapAnimator.end();
                }
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                moveOffset += event.getY() - lastY;
                lastY = event.getY();
                float itemHeight = itemHeight();
                while (moveOffset > itemHeight / 2 && (canScrollLoop || selectedIndex > 0)) {
                    selectedIndex = canScrollLoop ? (selectedIndex - 1 + dataList.size()) % dataList.size() : selectedIndex - 1;
                    moveOffset -= itemHeight;
                }
                while (moveOffset < -itemHeight / 2 && (canScrollLoop || selectedIndex < dataList.size() - 1)) {
                    selectedIndex = canScrollLoop ? (selectedIndex + 1) % dataList.size() : selectedIndex + 1;
                    moveOffset += itemHeight;
                }
                if (!canScrollLoop) {
                    moveOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, moveOffset));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snapBack();
                break;
            default:
                break;
        }
        return true;
    }

    private void snapBack() {
        snapAnimator = ValueAnimator.ofFloat(moveOffset, 0f).setDuration(canShowAnim ? 150 : 0);
        snapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        snapAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                moveOffset = 0;
                invalidate();
                if (listener != null && selectedIndex < dataList.size()) {
                    listener.onSelected(PickerView.this, dataList.get(selectedIndex));
                }
            }
        });
        snapAnimator.start();
    }

    public interface OnSelectListener {
        void onSelected(View view, String selected);
    }
}
