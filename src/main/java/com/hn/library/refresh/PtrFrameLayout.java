/*
 * Keeps one offset and moves every child by it with setTranslationY, so the header (laid out just
 * above the top), the content and the footer (just below the bottom) slide together.
 * dispatchTouchEvent turns vertical moves into offset changes at half the finger distance.
 * release() then starts a refresh, starts a load or closes, by comparing the offset with the
 * header or footer height, and animateOffsetTo animates the offset to its resting position. The
 * state moves among idle, pulling, release-to-start, refreshing and loading, and each change is
 * reported once to onStateChanged. A handler and a content view must both exist before any touch
 * is handled.
 */
package com.hn.library.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull down to refresh and pull up to load more around one content view. The handler decides
 * whether a pull may start and is told when a refresh or load begins; refreshComplete() closes
 * the header or footer again. The mode says which of the two pulls are allowed.
 */
public class PtrFrameLayout extends FrameLayout {

    public enum Mode {
        NONE, REFRESH, LOAD_MORE, BOTH
    }

    public static final int STATE_IDLE = 0;
    public static final int STATE_PULLING = 1;
    public static final int STATE_RELEASE_TO_START = 2;
    public static final int STATE_REFRESHING = 3;
    public static final int STATE_LOADING = 4;

    public Mode mode = Mode.BOTH;
    public PtrHandler ptrHandler;
    public View headerView;
    public View footerView;
    public View contentView;
    /**
     * While it is STATE_REFRESHING or STATE_LOADING, moves go to the children and no new pull can
     * start.
     */
    public int state = STATE_IDLE;
    /**
     * Current pull: positive shows the header, negative the footer.
     */
    public float offset;
    public boolean disableWhenHorizontalMove;
    public int preventForHorizontalY;
    public boolean keepHeaderWhenRefresh = true;
    public boolean enabledNextPtrAtOnce;
    public boolean pullToRefresh;

    public final int touchSlop;
    public float downX;
    public float downY;
    public float lastY;
    public boolean horizontalMove;
    public boolean pulling;
    /**
     * Only one animation runs at a time, because animateOffsetTo cancels the previous one before
     * it starts another.
     */
    public ValueAnimator animator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Pixels a finger must travel before a drag counts as horizontal; four times this value is
        // also the fallback pull threshold.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        // The old view is removed first so only one header child remains; otherwise the old one
        // would stay and move with the offset.
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooterView(View footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Scans from the last child back and takes the first that is neither header nor footer, so
        // with several other children the last one becomes the content.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                contentView = child;
                break;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if (headerView != null) {
            // Laid out from minus its height to 0, above the top edge, so it stays hidden until
            // the offset moves it down by its height.
            headerView.layout(0, -headerView.getMeasuredHeight(), width, 0);
        }
        if (footerView != null) {
            footerView.layout(0, height, width, height + footerView.getMeasuredHeight());
        }
        // Reapplied after layout so that children added since the last offset change get the
        // current translation too.
        applyOffset();
    }

    public void setPtrHandler(PtrHandler handler) {
        this.ptrHandler = handler;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setRefreshEnabled(boolean enabled) {
        boolean loadMore = canLoadMore();
        // Changes only the refresh half and keeps the load-more half: LOAD_MORE with true gives
        // BOTH, and BOTH with false gives LOAD_MORE.
        mode = enabled ? (loadMore ? Mode.BOTH : Mode.REFRESH) : (loadMore ? Mode.LOAD_MORE : Mode.NONE);
    }

    public void setLoadMoreEnable(boolean enabled) {
        boolean refresh = canRefresh();
        mode = enabled ? (refresh ? Mode.BOTH : Mode.LOAD_MORE) : (refresh ? Mode.REFRESH : Mode.NONE);
    }

    /**
     * True: a refresh starts as soon as the header is pulled out fully, without waiting for the
     * finger to lift.
     */
    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        this.disableWhenHorizontalMove = disable;
    }

    /**
     * Horizontal drags are left to the children only when they start above this y (for a
     * horizontally scrolling banner at the top); 0 means anywhere.
     */
    public void setPreventForHorizontalY(int y) {
        this.preventForHorizontalY = y;
    }

    public void setKeepHeaderWhenRefresh(boolean keep) {
        this.keepHeaderWhenRefresh = keep;
    }

    /**
     * True: a new pull may start while the header or footer is still closing.
     */
    public void setEnabledNextPtrAtOnce(boolean enabled) {
        this.enabledNextPtrAtOnce = enabled;
    }

    public boolean isRefreshing() {
        return state == STATE_REFRESHING || state == STATE_LOADING;
    }

    public boolean canRefresh() {
        return mode == Mode.REFRESH || mode == Mode.BOTH;
    }

    public boolean canLoadMore() {
        return mode == Mode.LOAD_MORE || mode == Mode.BOTH;
    }

    /**
     * Shows the header and starts a refresh as if the user had pulled.
     */
    public void autoRefresh() {
        // Ignored during a refresh or load; otherwise the state becomes refreshing at once, with
        // no pull.
        if (isRefreshing()) {
            return;
        }
        startRefresh();
    }

    /**
     * Ends the running refresh or load and closes the header or footer.
     */
    public void refreshComplete() {
        // Nothing to close when already idle at rest. Otherwise the state goes idle first, so
        // onStateChanged reports it before the view slides back.
        if (state == STATE_IDLE && offset == 0) {
            return;
        }
        setState(STATE_IDLE);
        animateOffsetTo(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When disabled, or without content or a handler, or in NONE mode at rest, events pass to
        // the children unchanged. In NONE mode with an open offset, touches are still handled so
        // the view can close.
        if (!isEnabled() || contentView == null || ptrHandler == null || mode == Mode.NONE && offset == 0) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                horizontalMove = false;
                pulling = false;
                // A closing animation is cancelled on touch only when enabledNextPtrAtOnce is set;
                // the offset then stays where it stopped, and a new pull continues from there.
                if (animator != null && animator.isRunning() && state == STATE_IDLE && enabledNextPtrAtOnce) {
                    animator.cancel();
                }
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                // dy is measured from the previous move, not from the down point.
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (horizontalMove) {
                    return super.dispatchTouchEvent(ev);
                }
                // Horizontal detection runs only before a pull starts, and only for touches that
                // began above preventForHorizontalY when that value is positive.
                if (!pulling && disableWhenHorizontalMove
                        && (preventForHorizontalY <= 0 || downY < preventForHorizontalY)) {
                    float totalX = Math.abs(ev.getX() - downX);
                    // A drag counts as horizontal once its total x travel exceeds both the touch
                    // slop and its total y travel; the rest of the gesture then goes to the
                    // children.
                    if (totalX > touchSlop && totalX > Math.abs(ev.getY() - downY)) {
                        horizontalMove = true;
                        return super.dispatchTouchEvent(ev);
                    }
                }
                // While refreshing, loading or animating, moves pass to the children and leave the
                // offset alone.
                if (isRefreshing() || animator != null && animator.isRunning()) {
                    return super.dispatchTouchEvent(ev);
                }
                if (!pulling) {
                    // The direction of the first qualifying move picks the side, and the handler
                    // can still refuse it.
                    if (dy > 0 && canRefresh() && ptrHandler.checkCanDoRefresh(this, contentView, headerView)) {
                        pulling = true;
                    } else if (dy < 0 && canLoadMore() && ptrHandler.checkCanDoLoadMore(this, contentView, footerView)) {
                        pulling = true;
                    } else {
                        return super.dispatchTouchEvent(ev);
                    }
                    // Once the pull takes over, the children get one ACTION_CANCEL so they end
                    // their own press or scroll; the copied event is recycled afterwards.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                // The side comes from the current offset, or from dy when at rest. The clamp keeps
                // the offset from crossing 0, so pushing back past the top closes the header
                // instead of opening the footer.
                boolean down = offset > 0 || offset == 0 && dy > 0;
                // The offset moves by half the finger distance: a 40 px move adds 20 px.
                float next = offset + dy / 2;
                next = down ? Math.max(0, next) : Math.min(0, next);
                setOffset(next);
                // Back at 0 the pull ends, so the next move checks the direction and the handler
                // again.
                if (offset == 0) {
                    pulling = false;
                    return true;
                }
                // With a header 120 px high, an offset of 130 gives release-to-start and an offset
                // of 80 gives pulling.
                setState(Math.abs(offset) >= threshold(offset > 0) ? STATE_RELEASE_TO_START : STATE_PULLING);
                // With pullToRefresh the release happens here, before the finger lifts. Clearing
                // pulling keeps ACTION_UP from releasing a second time.
                if (pullToRefresh && state == STATE_RELEASE_TO_START) {
                    pulling = false;
                    release();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    release();
                    return true;
                }
                // An offset left open without a pull, such as after a cancelled animation, is
                // closed here, but only while idle.
                if (state == STATE_IDLE && offset != 0 && (animator == null || !animator.isRunning())) {
                    animateOffsetTo(0);
                }
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    private void release() {
        // Each side needs at least its full header or footer height; short of that, the state goes
        // idle and the offset animates back to 0.
        if (offset > 0 && offset >= threshold(true)) {
            startRefresh();
        } else if (offset < 0 && -offset >= threshold(false)) {
            startLoadMore();
        } else {
            setState(STATE_IDLE);
            animateOffsetTo(0);
        }
    }

    private void startRefresh() {
        setState(STATE_REFRESHING);
        // With keepHeaderWhenRefresh the header stays open at its full height during the refresh;
        // otherwise it closes at once. The handler is called right after the animation starts, not
        // when it ends.
        animateOffsetTo(keepHeaderWhenRefresh && headerView != null ? headerView.getHeight() : 0);
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    private void startLoadMore() {
        setState(STATE_LOADING);
        animateOffsetTo(footerView != null ? -footerView.getHeight() : 0);
        if (ptrHandler != null) {
            ptrHandler.onLoadMoreBegin(this);
        }
    }

    private float threshold(boolean header) {
        View view = header ? headerView : footerView;
        int height = view == null ? 0 : view.getHeight();
        // A missing view, or one not laid out yet (height 0), falls back to four touch slops: a
        // slop of 8 gives 32 px.
        return height > 0 ? height : touchSlop * 4;
    }

    private void animateOffsetTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        // The cancel above runs even when the offset is already at the target, so any running
        // animation is always stopped.
        if (offset == target) {
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        applyOffset();
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child moves, header and footer included; that is how they slide into view.
            getChildAt(i).setTranslationY(offset);
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            // Repeated calls with the same state are dropped. header is offset >= 0, so at rest
            // (0) the change counts as the header's.
            onStateChanged(newState, offset >= 0);
        }
    }

    /**
     * Called when the pull state changes; header tells whether the header (or the footer) is
     * the one pulled out.
     */
    protected void onStateChanged(int state, boolean header) {
    }
}
