/*
 * When run, reports the wheel's current position and item to the listener, which must be non-null
 * by then.
 */
package picker.wheel;

import com.hn.library.view.Picker.Widget.WheelView;

public final class PickedNotifier implements Runnable {

    public final WheelView wheelView;
    public ItemPickListener listener;

    public PickedNotifier(WheelView wheelView, ItemPickListener listener) {
        super();
        this.wheelView = wheelView;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onItemPicked(this.wheelView.getCurrentPosition(), this.wheelView.getCurrentItem());
    }
}
