/*
 * A ScrollView that stretches itself vertically, instead of scrolling, when dragged past the edge
 * it already sits at, then eases back on release. onInterceptTouchEvent watches touches only at an
 * edge and takes over the gesture once a move passes touch slop toward the open side. onTouchEvent
 * then turns the distance from lastY into a scaleY through dampOverscroll, pinned at the top or
 * bottom edge. On up or cancel, animateBack returns the scale to 1. Both handlers share the drag
 * fields, and the pointer helpers keep lastY consistent when the active finger changes.
 */
package com.lanlalor.xiubo.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;

public class RubberScrollView extends ScrollView {

    /**
     * Last stretch scale applied while dragging. dampOverscroll keeps it between 1 and 1.2 for the
     * non-negative deltas it is given.
     */
    public float overscrollScale;
    /**
     * Signed drag distance from lastY. At the top or both edges it is positive for downward drags;
     * at the bottom, for upward drags. On release with both edges reached, its sign picks which
     * edge to spring back from.
     */
    public float dragDelta;
    public float lastY;
    public boolean animating;
    /**
     * Id of the finger being tracked, set on touch-down. After up or cancel it is
     * INVALID_POINTER_ID, so interception ignores moves until the next touch-down.
     */
    public int activePointerId;
    public boolean beingDragged;
    /**
     * Distance a move must exceed before interception starts a stretch. The field initializer runs
     * after the super constructor, so getContext() is already available here.
     */
    public int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    /**
     * The latest spring-back animator, kept so that a new touch-down can end it early.
     */
    private ValueAnimator springBack;

    public RubberScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static entry points called by the animator listeners in animateBack.
     */
    public static void applyTopScale(RubberScrollView scrollView, float scale) {
        scrollView.scaleFromTop(scale);
    }

    public static void applyBottomScale(RubberScrollView scrollView, float scale) {
        scrollView.scaleFromBottom(scale);
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setAnimating(RubberScrollView scrollView, boolean animating) {
        scrollView.animating = animating;
        return scrollView.animating;
    }

    /**
     * canScrollVertically(-1) asks whether the content can move up. When it can't, the view is at
     * its top; content that fits the view is at both edges at once.
     */
    public final boolean isAtTop() {
        return !ViewCompat.canScrollVertically(this, -1);
    }

    public final boolean isAtBottom() {
        return !ViewCompat.canScrollVertically(this, 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = MotionEventCompat.getActionMasked(e);
        // A touch-down during spring-back ends the animator. end() jumps scaleY to 1 and fires
        // onAnimationEnd, which clears animating.
        if (animating) {
            if (action == MotionEvent.ACTION_DOWN) {
                animating = false;
                if (springBack != null) {
                    springBack.end();
                }
            }
        }
        if (!isEnabled()) {
            return super.onInterceptTouchEvent(e);
        }
        // While the spring-back runs, or while content can scroll both ways, touches get plain
        // ScrollView handling.
        if (animating || (!isAtTop() && !isAtBottom())) {
            return super.onInterceptTouchEvent(e);
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = e.getPointerId(0);
                beingDragged = false;
                final float yDown = getPointerY(e);
                if (yDown == -1) {
                    return super.onInterceptTouchEvent(e);
                }
                // lastY is recorded at touch-down, and again by onTouchEvent while away from both
                // edges, so later deltas measure from where the stretch could begin, not from the
                // previous move. onTouchEvent reads this same value.
                lastY = yDown;
                break;
            case MotionEvent.ACTION_MOVE:
                if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                    return super.onInterceptTouchEvent(e);
                }
                float yMov = getPointerY(e);
                if (yMov == -1) {
                    return super.onInterceptTouchEvent(e);
                }
                // At the top, only a downward move past slop starts a stretch; an upward move
                // stays normal scrolling. Example: with touchSlop 24 and lastY 100, yMov 130 gives
                // 30 > 24, so beingDragged becomes true.
                if (isAtTop() && !isAtBottom()) {
                    if (yMov - lastY > touchSlop && !beingDragged) {
                        beingDragged = true;
                    }
                } else if (!isAtTop() && isAtBottom()) {
                    // At the bottom, the mirror case: only an upward move past slop starts a
                    // stretch.
                    if (lastY - yMov > touchSlop && !beingDragged) {
                        beingDragged = true;
                    }
                } else if (isAtTop() && isAtBottom()) {
                    // When the content fits, a move past slop either way starts a stretch.
                    if (Math.abs(yMov - lastY) > touchSlop && !beingDragged) {
                        beingDragged = true;
                    }
                } else {
                    return super.onInterceptTouchEvent(e);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                beingDragged = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(e);
                break;
        }
        // Returning true takes the gesture from the children, so the following moves arrive at
        // onTouchEvent.
        return beingDragged || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float yDelta;
        final int action = MotionEventCompat.getActionMasked(e);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = e.getPointerId(0);
                beingDragged = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger becomes the active pointer; switchPointer shifts lastY so the
                // stretch does not jump.
                switchPointer(e, MotionEventCompat.getActionIndex(e));
                break;
            case MotionEvent.ACTION_MOVE:
                final float yMove = getPointerY(e);
                // The edge is checked again on every move, because scrolling can reach or leave an
                // edge during the same gesture.
                if (isAtTop() && !isAtBottom()) {
                    dragDelta = yMove - lastY;
                    // Moving back past the starting point resets the scale and lets ScrollView
                    // scroll normally.
                    if (dragDelta < 0) {
                        scaleFromTop(1f);
                        return super.onTouchEvent(e);
                    }
                    overscrollScale = dampOverscroll(dragDelta);
                    scaleFromTop(overscrollScale);
                } else if (!isAtTop() && isAtBottom()) {
                    dragDelta = lastY - yMove;
                    if (dragDelta < 0) {
                        scaleFromBottom(1f);
                        return super.onTouchEvent(e);
                    }
                    overscrollScale = dampOverscroll(dragDelta);
                    scaleFromBottom(overscrollScale);
                } else if (isAtTop() && isAtBottom()) {
                    // With both edges reached, the sign of the move decides whether the view
                    // stretches from the top or from the bottom; the negated delta keeps
                    // dampOverscroll's input positive.
                    yDelta = yMove - lastY;
                    dragDelta = yDelta;
                    if (yDelta > 0) {
                        overscrollScale = dampOverscroll(dragDelta);
                        scaleFromTop(overscrollScale);
                    } else {
                        overscrollScale = dampOverscroll(-dragDelta);
                        scaleFromBottom(overscrollScale);
                    }
                } else {
                    lastY = yMove;
                    return super.onTouchEvent(e);
                }
                // Consuming the move keeps ScrollView from scrolling while the view is stretched.
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(e);
                return super.onTouchEvent(e);
            case MotionEvent.ACTION_CANCEL:
            // Starts the spring-back from the matching edge, then falls through to ScrollView's
            // own up handling at the end of the method.
            case MotionEvent.ACTION_UP:
                if (isAtTop() && !isAtBottom()) {
                    animateBack(true);
                } else if (!isAtTop() && isAtBottom()) {
                    animateBack(false);
                } else if (isAtTop() && isAtBottom()) {
                    if (dragDelta > 0) {
                        animateBack(true);
                    } else {
                        animateBack(false);
                    }
                } else {
                    return super.onTouchEvent(e);
                }
        }
        return super.onTouchEvent(e);
    }

    /**
     * If the lifted finger was the active one, tracking moves to index 1 when index 0 lifts and to
     * index 0 otherwise.
     */
    public final void handlePointerUp(MotionEvent e) {
        int pointerIndex = MotionEventCompat.getActionIndex(e);
        if (e.getPointerId(pointerIndex) == activePointerId) {
            switchPointer(e, pointerIndex == 0 ? 1 : 0);
        }
    }

    /**
     * Reads the old finger's y before changing the id, then moves lastY by the gap between the
     * fingers, so the new finger minus lastY equals the old delta. Example: lastY 100 and old y
     * 150 give a delta of 50. A new finger at 300 moves lastY to 250, and the delta stays 50.
     */
    private void switchPointer(MotionEvent e, int newIndex) {
        final float oldY = getPointerY(e);
        activePointerId = e.getPointerId(newIndex);
        if (oldY != -1) {
            lastY += e.getY(newIndex) - oldY;
        }
    }

    /**
     * Returns −1 when the active pointer is not in this event; the callers check for −1 and skip
     * that step.
     */
    public final float getPointerY(MotionEvent e) {
        int pointerIndex = e.findPointerIndex(activePointerId);
        if (pointerIndex < 0) {
            return -1;
        }
        return e.getY(pointerIndex);
    }

    /**
     * Turns a drag distance into a scale that grows more slowly as the drag lengthens. The input
     * is capped at one screen height, so the result never goes above 1.2. Example: on a 2000 px
     * tall screen, a 1000 px drag gives factor 0.5 and (1 − 0.25) / 5 + 1 = 1.15. A zero drag
     * gives exactly 1.
     */
    public final float dampOverscroll(float delta) {
        float factor = Math.min(1f, delta / getResources().getDisplayMetrics().heightPixels);
        return (factor * 2 - (float) Math.pow(factor, 2)) / 5f + 1;
    }

    /**
     * With the pivot at y = 0, the top edge stays still and the view grows downward.
     */
    public final void scaleFromTop(float scale) {
        setPivotY(0);
        setScaleY(scale);
    }

    /**
     * With the pivot at the bottom, the bottom edge stays still and the view grows upward.
     */
    public final void scaleFromBottom(float scale) {
        setPivotY(getHeight());
        setScaleY(scale);
    }

    /**
     * Animates scaleY from its current value back to 1 over 300 ms with ease-out.
     * animating is true meanwhile, so onInterceptTouchEvent leaves moves to ScrollView until the
     * next touch-down.
     */
    public final void animateBack(final boolean top) {
        ValueAnimator animator = ValueAnimator.ofFloat(getScaleY(), 1f);
        springBack = animator;
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator(2f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                if (top) {
                    applyTopScale(RubberScrollView.this, scale);
                } else {
                    applyBottomScale(RubberScrollView.this, scale);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setAnimating(RubberScrollView.this, false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
                setAnimating(RubberScrollView.this, true);
            }
        });
        animator.start();
    }
}
