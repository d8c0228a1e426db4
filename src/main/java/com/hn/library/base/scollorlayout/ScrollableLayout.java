/*
 * Vertical LinearLayout whose first child acts as a collapsible header. The layout scrolls itself
 * between minY and maxY instead of letting the content scroll. onMeasure makes the layout maxY
 * taller than its parent. dispatchTouchEvent locks each gesture to an axis and turns vertical
 * drags into clamped scrollBy calls, and it turns fast releases into Scroller flings that
 * computeScroll plays back. Once an upward fling reaches maxY, its remaining distance and time go
 * to ScrollHelper.fling so inner content continues. Every position change passes through scrollTo,
 * which clamps it, records currentY and notifies scrollListener.
 */
package com.hn.library.base.scollorlayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.hn.library.R;
import scroll.helper.ScrollHelper;

public class ScrollableLayout extends LinearLayout {
    /**
     * Upper scroll bound in pixels. It comes from the scrollable_maxScroll attribute, or from the
     * header's measured height when that attribute gives zero or less.
     */
    public int maxY = 0;
    /**
     * Lower scroll bound. It is zero unless changed, meaning the header is fully shown.
     */
    public int minY = 0;
    public float lastY;
    /**
     * True from ACTION_DOWN until one axis passes touchSlop and fixes verticalIntent for the rest
     * of the gesture.
     */
    public boolean directionPending;
    public boolean verticalIntent;
    public int touchSlop;
    public int minFlingVelocity;
    public int maxFlingVelocity;
    public Scroller scroller;
    public ScrollDirection scrollDirection;
    public ScrollHelper helper;
    public float initialX;
    public float initialY;
    public float downRawX;
    public float downRawY;
    public boolean ignoreMove;
    public int sdkVersion;
    public VelocityTracker velocityTracker;
    public int scrollMinY = 10;
    /**
     * Last clamped y passed to scrollTo. isAtMaxY compares against this value, not against
     * getScrollY.
     */
    public int currentY;
    /**
     * Scroller y from the previous computeScroll step, used to turn absolute scroller positions
     * into per-frame deltas on downward flings.
     */
    public int lastScrollY;
    public ViewPager viewPager;


    public View headerView;

    public int headerHeight;
    /**
     * Set on ACTION_DOWN by updateTopState. It is true when the touch landed inside the header's
     * visible area.
     */
    public boolean atTop;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute array is recycled in finally so it is returned even if reading the
        // dimension throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScrollableLayout);

        try {
            maxY = ta.getDimensionPixelSize(R.styleable.ScrollableLayout_scrollable_maxScroll, 0);
        } finally {
            ta.recycle();
        }

        helper = new ScrollHelper();
        scroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        sdkVersion = Build.VERSION.SDK_INT;

        setOrientation(VERTICAL);
    }


    public final void resetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        super.onDetachedFromWindow();
    }

    public final int diff(int a, int b) {
        return a - b;
    }

    /**
     * On API 14 and above this returns the Scroller's current velocity and ignores both arguments.
     * Below that it averages the remaining distance over the remaining time, for example 300 px
     * over 150 ms gives 2.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public final int calcVelocity(int diff, int timePassed) {
        if (scroller == null) {
            return 0;
        }
        if (sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return (int) scroller.getCurrVelocity();
        }
        return diff / timePassed;
    }


    public boolean isAtMaxY() {
        return currentY == maxY;
    }

    /**
     * Runs as part of drawing while the Scroller is active. Each call advances the fling one step.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int dy;
            int currY = scroller.getCurrY();
            // On an upward fling the layout follows the scroller until collapsed. At maxY the
            // leftover distance and time move to the helper, and the scroller is stopped so the
            // two do not both scroll.
            if (scrollDirection == ScrollDirection.UP) {
                if (isAtMaxY()) {
                    //Scroller剩余的滚动距离
                    int diff = diff(scroller.getFinalY(), currY);
                    //Scroller剩余的滚动时间
                    int timePassed = diff(scroller.getDuration(), scroller.timePassed());
                    helper.fling(calcVelocity(diff, timePassed), diff, timePassed);
                    scroller.forceFinished(true);
                    return;
                } else {
                    scrollTo(0, currY);
                }
            } else {
                // On a downward fling the header reopens only while the helper reports its content
                // at the top. It moves by the delta since the last frame and stops once minY is
                // reached.
                if (helper.isAtTop()) {
                    dy = currY - lastScrollY;
                    scrollTo(0, getScrollY() + dy);
                    if (currentY <= minY) {
                        scroller.forceFinished(true);
                        return;
                    }
                }
                // Requests another frame so computeScroll is called again.
                invalidate();
            }
            lastScrollY = currY;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        //将事件分发到ViewPage子view
        float x = e.getX();
        float y = e.getY();
        // Both distances are measured from the ACTION_DOWN point in view coordinates, not from the
        // previous move.
        int dx = (int) Math.abs(x - initialX);
        int dy = (int) Math.abs(y - initialY);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ignoreMove = false;
                downRawX = e.getRawX();
                downRawY = e.getRawY();
                directionPending = true;
                verticalIntent = true;
                initialX = x;
                initialY = y;
                lastY = y;
                // For example, touch y 100 with scrollY 50 and header height 200 gives 150 <= 200,
                // so atTop is true.
                updateTopState((int) y, headerHeight, getScrollY());

                resetVelocityTracker();
                velocityTracker.addMovement(e);

                // 停止惯性滑动与拖动动画冲突
                scroller.forceFinished(true);
                break;

            case MotionEvent.ACTION_MOVE:
                if (!ignoreMove) {
                    // Makes sure a tracker exists even if ACTION_DOWN was never seen.
                    initVelocityTracker();
                    velocityTracker.addMovement(e);
                    // Positive when the finger moves up, which scrolls the layout toward maxY.
                    float moveY = lastY - y;
                    // The first axis to exceed touchSlop wins. For example, with slop 8, dx 20 and
                    // dy 5 give a horizontal gesture, so later vertical motion is not scrolled.
                    if (directionPending) {
                        if (dx > touchSlop && dx > dy) {
                            directionPending = false;
                            verticalIntent = false;
                        } else if (dy > touchSlop && dy > dx) {
                            directionPending = false;
                            verticalIntent = true;
                        }
                    }
                    if (verticalIntent && dy > touchSlop && dy > dx) {
                        // The layout moves while not collapsed. Once collapsed it moves only when
                        // the helper says the inner content is at its top, which lets a downward
                        // pull reopen the header.
                        if (!isAtMaxY() || helper.isAtTop()) {
                            if (viewPager != null) {
                                // Keeps the ViewPager from taking this vertical drag as a page
                                // swipe.
                                viewPager.requestDisallowInterceptTouchEvent(true);
                            }
                            // Adding 0.5 before truncating rounds positive moves to the nearest
                            // pixel. scrollBy clamps the result.
                            scrollBy(0, (int) (moveY + 0.5));
                        }
                    }
                    lastY = y;


                    rawX = e.getRawX();
                    rawY = e.getRawY();
                    deltaX = (int) (rawX - downRawX);
                    deltaY = (int) (rawY - downRawY);
                    if (Math.abs(deltaY) > scrollMinY) {
                        boolean canScroll = Math.abs(deltaY) * 0.1 > Math.abs(deltaX);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (verticalIntent && dy > dx && dy > touchSlop) {
                    // Units of 1000 give pixels per second, capped at maxFlingVelocity.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    // Negated so a positive value means the finger moved up.
                    float velocityY = -velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        scrollDirection = velocityY > 0 ? ScrollDirection.UP : ScrollDirection.DOWN;
                        // No fling starts when moving up while already collapsed, since there is
                        // nothing left for the layout to scroll.
                        if (scrollDirection != ScrollDirection.UP || !isAtMaxY()) {
                            // The fling uses practically unbounded y limits. scrollTo applies the
                            // real clamp on each step.
                            scroller.fling(0, getScrollY(), 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                            // Priming the scroller and lastScrollY makes the first computeScroll
                            // delta start from the current scroll position.
                            scroller.computeScrollOffset();
                            lastScrollY = getScrollY();
                            invalidate();
                        }
                    }

                    if (atTop || !isAtMaxY()) {
                        int act = e.getAction();
                        // Children get ACTION_CANCEL instead of ACTION_UP, so a vertical drag does
                        // not end as a click. The original action is restored afterwards for the
                        // caller.
                        e.setAction(MotionEvent.ACTION_CANCEL);
                        boolean result = super.dispatchTouchEvent(e);
                        e.setAction(act);
                        return result;
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancel that follows a vertical drag started on the header is passed to
                // children as cancel and returns their result.
                if (verticalIntent && atTop && (dx > touchSlop || dy > touchSlop)) {
                    int act = e.getAction();
                    e.setAction(MotionEvent.ACTION_CANCEL);
                    boolean result = super.dispatchTouchEvent(e);
                    e.setAction(act);
                    return result;
                }
        }
        //scrollableLayout的总事件，子view一般不会截断事件
        super.dispatchTouchEvent(e);
        return true;
    }


    public final void updateTopState(int touchY, int headerBottom, int scrollY) {
        // 触摸点位于头部区域内时为true
        atTop = touchY + scrollY <= headerBottom;
    }


    public void setOnScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public ScrollHelper getHelper() {
        return helper;
    }

    public int getMaxY() {
        return maxY;
    }

    @Override
    public void onFinishInflate() {
        // A clickable header returns true from its own touch handling.
        headerView = getChildAt(0);
        if (headerView != null && !headerView.isClickable()) {
            headerView.setClickable(true);
        }

        //每个子view都可能是事件的分发
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            // If several children are ViewPagers, the last one found is used.
            if (child instanceof ViewPager) {
                viewPager = (ViewPager) child;
            }
        }
        super.onFinishInflate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        headerView = getChildAt(0);

        if (headerView != null) {
            // A parent height spec of 0 is UNSPECIFIED with size 0, so the header is measured at
            // the height it asks for.
            measureChildWithMargins(headerView, widthMeasureSpec, 0, 0, 0);
            if (maxY <= 0) {
                maxY = headerView.getMeasuredHeight();
            }
            headerHeight = headerView.getMeasuredHeight();
        }

        // For example, a 1000 px parent with maxY 300 gives an exact 1300 px layout, so after
        // scrolling 300 px the content below the header still fills the viewport.
        int heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }


    @Override
    public void scrollBy(int x, int y) {
        int scrollY = getScrollY();
        int dy = scrollY + y;
        if (dy >= maxY) {
            dy = maxY;
        } else if (dy <= minY) {
            dy = minY;
        }
        super.scrollBy(x, dy - scrollY);
    }


    @Override
    public void scrollTo(int x, int y) {
        if (y >= maxY) {
            y = maxY;
        } else if (y <= minY) {
            y = minY;
        }
        currentY = y;
        if (scrollListener != null) {
            scrollListener.onScroll(currentY, maxY);
        }
        super.scrollTo(x, y);
    }

    public final void initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }


    public enum ScrollDirection {
        UP,
        DOWN
    }

    public float deltaX;
    public float deltaY;
    public float rawX;
    public float rawY;

    public interface ScrollListener {
        void onScroll(int currentY, int maxY);
    }

    public ScrollListener scrollListener;


    public void setScrollMinY(int scrollMinY) {
        this.scrollMinY = scrollMinY;
    }
}
