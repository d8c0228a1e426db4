/*
 * Runs one tick of settling the wheel by a distance. Each tick moves a tenth of what remains, and
 * at least one unit, until one or less remains. Stopping, or reaching an end of a non-looping
 * wheel, posts code 3000, which selects the item. Otherwise the tick posts code 1000, which
 * redraws the wheel.
 */
package picker.wheel;

import com.hn.library.view.Picker.Widget.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {

    public final WheelView wheelView;
    public int distance;
    /**
     * Integer.MAX_VALUE marks the first run, which copies distance in as the remaining amount.
     */
    public int realDistance = Integer.MAX_VALUE;
    public int offset = 0;

    public SmoothScrollTask(WheelView wheelView, int distance) {
        super();
        this.wheelView = wheelView;
        this.distance = distance;
    }

    @Override
    public final void run() {
        if (this.realDistance == Integer.MAX_VALUE)
            this.realDistance = this.distance;
        // 按比例平滑滚动
        this.offset = (int) (this.realDistance * 0.1F);
        // Example: a distance of 50 gives offsets 5, 4, 4, 3, 3, 3, 2 and so on, ending in ones. A
        // remainder of -5 truncates to 0 and is forced to -1.
        if (this.offset == 0) {
            if (this.realDistance < 0)
                this.offset = -1;
            else
                this.offset = 1;
        }
        if (Math.abs(this.realDistance) <= 1) {
            this.wheelView.stopScroll();
            this.wheelView.handler.sendEmptyMessage(3000);
        } else {
            this.wheelView.totalScrollY += this.offset;
            if (!this.wheelView.loop) {
                float itemHeight = this.wheelView.itemHeight;
                float top = (-this.wheelView.initPosition) * itemHeight;
                float bottom =
                        (this.wheelView.getItemsCount() - 1 - this.wheelView.initPosition) * itemHeight;
                if (this.wheelView.totalScrollY <= top || this.wheelView.totalScrollY >= bottom) {
                    // The step that reached an end is undone, so the wheel stays inside its
                    // limits.
                    this.wheelView.totalScrollY -= this.offset;
                    this.wheelView.stopScroll();
                    this.wheelView.handler.sendEmptyMessage(3000);
                    return;
                }
            }
            this.wheelView.handler.sendEmptyMessage(1000);
            this.realDistance -= this.offset;
        }
    }
}
