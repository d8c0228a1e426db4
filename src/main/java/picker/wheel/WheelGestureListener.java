/*
 * Handles only fling gestures: it passes the vertical velocity to the wheel and consumes the
 * event. Other gestures keep the SimpleOnGestureListener defaults.
 */
package picker.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.hn.library.view.Picker.Widget.WheelView;

public final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public WheelGestureListener(WheelView wheelView) {
        super();
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.wheelView.fling(velocityY);
        return true;
    }

}
