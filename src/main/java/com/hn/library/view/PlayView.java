/*
 * Consumes the down and stores where it was; on up within the system touch slop of that point,
 * performClick runs and then the listener. Other actions go to View's default handling.
 */
package com.hn.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A touch area over a video: a tap (down and up without moving away) reports onTouchUpClick,
 * which the video pages use to play or pause.
 */
public class PlayView extends View {

    public interface OnTouchUpListener {
        void onTouchUpClick();
    }

    public OnTouchUpListener listener;
    public float downX, downY;

    public PlayView(Context context) {
        super(context);
    }

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnUpClickListener(OnTouchUpListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Returning true for the down is what makes the matching up arrive here.
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Both axes must stay within the slop; if it is 8 px, moving 10 px sideways before
                // lifting is not a tap.
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    performClick();
                    if (listener != null) {
                        listener.onTouchUpClick();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
