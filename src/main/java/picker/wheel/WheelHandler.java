/*
 * Runs scroll-task requests on the thread that created the handler. Code 1000 redraws the wheel,
 * 2000 starts a fling smooth scroll and 3000 reports the selected item. Other codes are ignored.
 */
package picker.wheel;

import android.os.Handler;
import android.os.Message;

import com.hn.library.view.Picker.Widget.WheelView;

public final class WheelHandler extends Handler {
    public final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        super();
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1000:
                this.wheelView.invalidate();
                break;
            case 2000:
                this.wheelView.smoothScroll(WheelView.Action.FLING);
                break;
            case 3000:
                this.wheelView.onItemSelected();
            default:
                break;
        }
    }
}
