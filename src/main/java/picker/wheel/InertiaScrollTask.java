/*
 * Runs one tick of a wheel fling on a Timer thread. Each tick shifts the wheel's scroll offset by
 * a step taken from the current velocity, rebounds at the ends of a wheel that does not loop, and
 * then slows the velocity by 20. Redrawing and the final settle are posted as message codes to the
 * wheel's handler.
 */
package picker.wheel;

import com.hn.library.view.Picker.Widget.WheelView;

import java.util.TimerTask;

public final class InertiaScrollTask extends TimerTask {
    public final WheelView wheelView;
    public final float startVelocity;
    /**
     * Integer.MAX_VALUE marks that the first run has not yet clamped the start velocity to ±2000.
     */
    public float currentVelocity = Integer.MAX_VALUE;

    public InertiaScrollTask(WheelView wheelView, float velocity) {
        super();
        this.wheelView = wheelView;
        this.startVelocity = velocity;
    }

    @Override
    public final void run() {
        if (this.currentVelocity == Integer.MAX_VALUE) {
            if (Math.abs(this.startVelocity) > 2000F) {
                if (this.startVelocity > 0.0F) {
                    this.currentVelocity = 2000F;
                } else {
                    this.currentVelocity = -2000F;
                }
            } else {
                this.currentVelocity = this.startVelocity;
            }
        }
        // At a speed of 20 or below the fling ends, and code 2000 has the handler start a smooth
        // scroll to settle the wheel.
        if (Math.abs(this.currentVelocity) >= 0.0F && Math.abs(this.currentVelocity) <= 20F) {
            this.wheelView.stopScroll();
            this.wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        // Example: a velocity of 2000 moves 20 per tick, and 150 moves 1.
        int step = (int) ((this.currentVelocity * 10F) / 1000F);
        // 缓慢滚动
        this.wheelView.totalScrollY -= step;
        if (!this.wheelView.loop) {
            float itemHeight = this.wheelView.itemHeight;
            float top = (-this.wheelView.initPosition) * itemHeight;
            float bottom = (this.wheelView.getItemsCount() - 1 - this.wheelView.initPosition) * itemHeight;
            // Within a quarter item of an end, that limit becomes the position before this step,
            // so the check below snaps back to it and sets a rebound velocity of 40.
            if (this.wheelView.totalScrollY - itemHeight * 0.25D < top) {
                top = this.wheelView.totalScrollY + step;
            } else if (this.wheelView.totalScrollY + itemHeight * 0.25D > bottom) {
                bottom = this.wheelView.totalScrollY + step;
            }

            if (this.wheelView.totalScrollY <= top) {
                this.currentVelocity = 40F;
                this.wheelView.totalScrollY = (int) top;
            } else if (this.wheelView.totalScrollY >= bottom) {
                this.wheelView.totalScrollY = (int) bottom;
                this.currentVelocity = -40F;
            }
        }

        if (this.currentVelocity < 0.0F)
            this.currentVelocity = currentVelocity + 20F;
        else
            this.currentVelocity = currentVelocity - 20F;
        this.wheelView.handler.sendEmptyMessage(1000);
    }
}
