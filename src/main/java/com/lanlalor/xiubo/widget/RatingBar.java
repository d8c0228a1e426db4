/*
 * A five-star rating view that measures to a fixed row of stars sized from the screen density. The
 * field star holds the score that onTouchEvent writes and onDraw reads. setStar rounds that score
 * to the nearest half and clamps it to 0..5. Touches map the finger's x to a half-step score, but
 * only when a listener is set or the view is clickable. Each star is drawn twice: first a full
 * base fill, then the rated colour clipped to the part of that star the score covers.
 */
package com.lanlalor.xiubo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a score from 0 to 5 in half steps; touching the stars sets the score and
 * tells the listener.
 */
public class RatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChanged(float score);
    }

    public static final int STAR_COUNT = 5;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path starPath = new Path();
    public final float starSize;
    public final float starSpacing;
    /**
     * Score from 0 to 5 in steps of 0.5 when written through setStar.
     */
    public float star;
    public OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 20 * density;
        starSpacing = 6 * density;
    }

    public void setStar(float star) {
        // Doubling, rounding and halving snaps to halves: 3.3 becomes 6.6, then 7, then 3.5, while
        // 3.2 gives 3.0. A value such as 7.2 snaps to 7.0 and the clamp then brings it to 5.
        float rounded = Math.round(star * 2) / 2f;
        this.star = Math.max(0, Math.min(STAR_COUNT, rounded));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With density 2 a star is 40px and a gap 12px, so the row wants 5*40 + 4*12 = 248px plus
        // padding. resolveSize then fits that to the parent's spec.
        int width = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener and not clickable, the bar gives touches to View's default handling and
        // acts as a display only.
        if (onRatingChangeListener == null && !isClickable()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Each star plus its gap spans one slot, and ceil rounds up to the next half slot.
            // With slots of 52px, x = 60 gives 60/52*2 = 2.31, which rounds up to 3 and so a score
            // of 1.5. An x past the last star snaps to more than 5, and setStar clamps it.
            float value = (float) Math.ceil(x / (starSize + starSpacing) * 2) / 2f;
            float old = star;
            // A touch never sets less than half a star, even in the left padding where x is
            // negative.
            setStar(Math.max(0.5f, value));
            // The listener hears each change during a drag, and always hears ACTION_UP, so the
            // final score is reported even when the last move did not change it.
            if (onRatingChangeListener != null && (old != star || action == MotionEvent.ACTION_UP)) {
                onRatingChangeListener.onRatingChanged(star);
            }
            // Returning true for ACTION_DOWN is what makes the view receive the MOVE and UP events
            // of the gesture.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpacing);
            buildStar(left, getPaddingTop());
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(starPath, paint);
            // The fraction of star i that is filled: with a score of 3.5, star 3 gets 0.5 (its
            // left half) and star 4 gets a negative value clamped to 0, so it is skipped.
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                // save and restore keep this star's clip from limiting the stars drawn after it.
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + starSize * fill, getPaddingTop() + starSize);
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    /**
     * Rebuilds the shared starPath for one star's square: ten points alternate between the outer
     * radius and an inner radius at 40% of it, 36 degrees apart. They start at -90 degrees, so the
     * first point is the top tip.
     */
    private void buildStar(float left, float top) {
        starPath.reset();
        float cx = left + starSize / 2;
        float cy = top + starSize / 2;
        float outer = starSize / 2;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
