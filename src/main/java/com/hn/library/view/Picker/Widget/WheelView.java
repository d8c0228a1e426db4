/*
 * Draws a vertical picker wheel and turns touches into a pixel offset. Drags add straight to
 * totalScrollY. A short tap or a released drag calls smoothScroll, which schedules a task to close
 * the gap to the nearest row boundary, and fling hands off to an inertia task. getCurrentPosition
 * and onDraw both work out the middle row as initPosition plus totalScrollY divided by itemHeight,
 * wrapped modulo the count when looping and clamped otherwise. The timer is cancelled and dropped
 * on detach and made again on attach; smoothScroll does nothing while it is gone.
 */
package com.hn.library.view.Picker.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

import picker.wheel.InertiaScrollTask;
import picker.wheel.ItemPickListener;
import picker.wheel.PickedNotifier;
import picker.wheel.PickerItem;
import picker.wheel.SmoothScrollTask;
import picker.wheel.WheelAdapter;
import picker.wheel.WheelGestureListener;
import picker.wheel.WheelHandler;
import picker.wheel.WheelStyle;

/**
 * A picker wheel: the adapter's items in a column, the middle one selected. It is dragged or
 * flung, then settles on the nearest item and tells the pick listener. Scrolling is counted in
 * totalScrollY pixels from the item at initPosition; the scroll tasks run on a timer and post
 * their redraws to the handler.
 */
public class WheelView extends View {

    /**
     * Kinds of scroll end handed to smoothScroll: onTouchEvent passes CLICK for a short tap and
     * DAGGLE for a released drag.
     */
    public enum Action {
        CLICK, FLING, DAGGLE
    }

    /**
     * Rows the measured height holds. onDraw paints VISIBLE_ITEMS / 2 + 1 = 3 rows either side of
     * the middle, one more than fits, so rows only partly scrolled into view at the edges are
     * drawn too.
     */
    public static final int VISIBLE_ITEMS = 5;

    public final Handler handler = new WheelHandler(this);
    public final GestureDetector gestureDetector;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect textBounds = new Rect();
    /**
     * A daemon timer (the true argument), so it never keeps the process alive;
     * onDetachedFromWindow cancels it and sets it to null, and onAttachedToWindow makes a new one.
     */
    public Timer timer = new Timer(true);

    public WheelAdapter adapter;
    public ItemPickListener onItemPickListener;
    /**
     * The running scroll task, if any; fling and smoothScroll both call stopScroll before starting
     * one, so two tasks never move totalScrollY at once.
     */
    public TimerTask scrollTask;
    /**
     * Grows as later items move up into the middle, since a finger moving up gives a positive
     * step; it is reset to 0 whenever initPosition changes.
     */
    public int totalScrollY;
    public int initPosition;
    public boolean loop = true;
    /**
     * Row height, 2.2 times the text size in pixels; the constructor sets it through
     * setTextSize(16) before any division by it.
     */
    public float itemHeight;
    public float textSize;
    public int selectedTextColor = 0xFF333333;
    public int unSelectedTextColor = 0xFFAAAAAA;
    public WheelStyle.LayoutMode dividerType = WheelStyle.LayoutMode.FILL;
    /**
     * Raw screen Y of the previous touch event, so each move adds only its own step to
     * totalScrollY.
     */
    public float lastY;
    /**
     * Time of the last down, compared on release to tell a tap (under 120 ms) from a drag.
     */
    public long downTime;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The divider stroke is one dp, which is density pixels.
        float density = context.getResources().getDisplayMetrics().density;
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        // Long press is off so that a finger held still before moving is still reported to the
        // gesture listener as a scroll or fling.
        gestureDetector.setIsLongpressEnabled(false);
        dividerPaint.setColor(Color.parseColor("#DDDDDD"));
        dividerPaint.setStrokeWidth(density);
        setTextSize(16);
    }

    public void setAdapter(WheelAdapter adapter) {
        // Stopped first so a running task does not keep moving over the new items; initPosition is
        // then clamped into the new count, and with 0 items min(init, -1) then max(0, -1) makes it
        // 0.
        stopScroll();
        this.adapter = adapter;
        totalScrollY = 0;
        initPosition = Math.max(0, Math.min(initPosition, getItemsCount() - 1));
        invalidate();
    }

    public void setCurrentItem(int position) {
        stopScroll();
        // Clamped to 0..count-1: 7 with 5 items gives 4, and any value gives 0 while there are no
        // items.
        initPosition = Math.max(0, Math.min(position, Math.max(0, getItemsCount() - 1)));
        totalScrollY = 0;
        invalidate();
    }

    public void setOnItemPickListener(ItemPickListener listener) {
        this.onItemPickListener = listener;
    }

    public void setCanLoop(boolean loop) {
        this.loop = loop;
        invalidate();
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float size) {
        // Converts sp to pixels: at scaledDensity 3, 16 sp is 48 px and each row 48 * 2.2 = 105.6
        // px.
        textSize = size * getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(textSize);
        itemHeight = textSize * 2.2f;
        // A layout pass is needed because onMeasure works out the height from itemHeight.
        requestLayout();
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setUnSelectedTextColor(int color) {
        unSelectedTextColor = color;
        invalidate();
    }

    /**
     * FILL draws the selection lines across the whole width, WRAP only under the text.
     */
    public void setDividerType(WheelStyle.LayoutMode type) {
        dividerType = type;
        invalidate();
    }

    public int getItemsCount() {
        // Gives 0 with no adapter, which getCurrentPosition, getItemText and onDraw treat as an
        // empty wheel.
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Position of the item in the middle of the wheel.
     */
    public int getCurrentPosition() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest row: with itemHeight 100 and initPosition 2, totalScrollY 260
        // rounds 2.6 up to 3 for position 5, and -260 gives -3 for position -1.
        int position = initPosition + Math.round(totalScrollY / itemHeight);
        if (loop) {
            // The double modulo keeps negatives in range: -1 with 5 items gives ((-1 % 5) + 5) % 5
            // = 4, the last item.
            return ((position % count) + count) % count;
        }
        // Without looping it clamps instead, so -1 becomes 0 and 6 of 5 becomes 4.
        return Math.max(0, Math.min(count - 1, position));
    }

    /**
     * Text of the item in the middle of the wheel.
     */
    public String getCurrentItem() {
        return getItemText(getCurrentPosition());
    }

    private String getItemText(int position) {
        // Out-of-range positions and null items give an empty string; a PickerItem supplies its
        // own picker text and anything else its toString.
        if (position < 0 || position >= getItemsCount()) {
            return "";
        }
        Object item = adapter.getItem(position);
        if (item instanceof PickerItem) {
            return ((PickerItem) item).getPickerViewText();
        }
        return item == null ? "" : item.toString();
    }

    public void stopScroll() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
    }

    public void fling(float velocityY) {
        stopScroll();
        scrollTask = new InertiaScrollTask(this, velocityY);
        // Starts at once and repeats every 5 ms, from whatever offset the wheel has now.
        timer.schedule(scrollTask, 0, 5);
    }

    /**
     * Moves to the nearest item, by the part of an item the wheel stands off it.
     */
    public void smoothScroll(Action action) {
        stopScroll();
        if (timer == null) {
            return;
        }
        // Offset into the current row, made non-negative: with itemHeight 100, totalScrollY -30
        // gives ((-30 % 100) + 100) % 100 = 70.
        int offset = (int) ((totalScrollY % itemHeight + itemHeight) % itemHeight);
        // Past half a row it moves forward to the next boundary, otherwise back: offset 70 gives
        // +30, offset 30 gives -30, and exactly 50 goes back by 50.
        int distance = offset > itemHeight / 2 ? (int) (itemHeight - offset) : -offset;
        scrollTask = new SmoothScrollTask(this, distance);
        timer.schedule(scrollTask, 0, 10);
    }

    public void onItemSelected() {
        if (onItemPickListener != null) {
            // post runs the notifier on the UI thread, whichever thread calls this.
            post(new PickedNotifier(this, onItemPickListener));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows plus padding, e.g. 105.6 px rows give 528 px; resolveSize lets a smaller
        // parent limit shrink it, and the width takes the spec's size unless that is unspecified.
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed every event first. A true result means the gesture listener handled it, and on
        // release that skips the settling below, leaving the motion to the listener.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScroll();
                lastY = event.getRawY();
                downTime = System.currentTimeMillis();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                // Only whole pixels are added; the fractional part of each step is dropped.
                totalScrollY += (int) dy;
                if (!loop) {
                    // Without looping the bounds keep the first or last item in the middle:
                    // initPosition 2 of 5 with 100 px rows gives -200 to 200.
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = (int) Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            // Every other action lands here, including up, cancel and extra pointers, and each
            // settles the wheel the same way.
            default:
                if (!flung) {
                    if (System.currentTimeMillis() - downTime < 120) {
                        // The tapped row is brought to the middle: with height 500 and 100 px
                        // rows, a tap at y 430 is (430 - 250) / 100 = 1.8, rounded to 2 rows down.
                        int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                        totalScrollY += (int) (rows * itemHeight);
                        if (!loop) {
                            float top = -initPosition * itemHeight;
                            float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                            totalScrollY = (int) Math.max(top, Math.min(bottom, totalScrollY));
                        }
                        smoothScroll(Action.CLICK);
                    } else {
                        smoothScroll(Action.DAGGLE);
                    }
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        float half = itemHeight / 2;
        // FILL lines mark the selection band even when there are no items.
        if (dividerType == WheelStyle.LayoutMode.FILL) {
            canvas.drawLine(0, centerY - half, getWidth(), centerY - half, dividerPaint);
            canvas.drawLine(0, centerY + half, getWidth(), centerY + half, dividerPaint);
        }
        if (count == 0) {
            return;
        }
        // floor keeps the split right for negative scroll: -30 with 100 px rows gives change -1
        // and offset 70, so the item at initPosition is drawn 30 px below centre.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        int range = VISIBLE_ITEMS / 2 + 1;
        for (int i = -range; i <= range; i++) {
            int position = initPosition + change + i;
            if (loop) {
                position = ((position % count) + count) % count;
            } else if (position < 0 || position >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            // Only a row whose centre lies within half a row of the middle is selected, so at most
            // one row is at a time, and none at exactly half.
            boolean selected = Math.abs(y - centerY) < half;
            String text = getItemText(position);
            textPaint.setColor(selected ? selectedTextColor : unSelectedTextColor);
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            float x = (getWidth() - textPaint.measureText(text)) / 2;
            // The baseline is lowered by half the text's bound height so the glyphs sit centred on
            // y.
            canvas.drawText(text, x, y + textBounds.height() / 2f, textPaint);
            if (selected && dividerType == WheelStyle.LayoutMode.WRAP) {
                float textWidth = textPaint.measureText(text);
                canvas.drawLine(x, centerY - half, x + textWidth, centerY - half, dividerPaint);
                canvas.drawLine(x, centerY + half, x + textWidth, centerY + half, dividerPaint);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Makes a new timer after a detach nulled the old one.
        if (timer == null) {
            timer = new Timer(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the task before cancelling its timer; with timer null, smoothScroll returns early
        // until the view is attached again.
        stopScroll();
        timer.cancel();
        timer = null;
    }
}
