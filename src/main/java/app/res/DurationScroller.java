/*
 * A Scroller whose scrolls last the configured duration, 800 ms unless changed through
 * setDuration, or zero when instant is true. Both startScroll forms ignore any duration the caller
 * passes.
 */
package app.res;

import android.content.Context;
import android.widget.Scroller;

public class DurationScroller extends Scroller {
    public int duration = 800;
    /**
     * When true, each scroll finishes at once.
     */
    public boolean instant;

    public DurationScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, instant ? 0 : this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, instant ? 0 : duration);
    }

    public int getScrollDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
