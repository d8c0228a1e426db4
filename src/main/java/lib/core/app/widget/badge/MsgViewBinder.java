package lib.core.app.widget.badge;

import android.view.View;

import com.hn.library.tab.widget.MsgView;

/**
 * Shows an unread badge on a MsgView: the number (99+ above 99) when num is positive, else a
 * plain dot.
 */
public class MsgViewBinder {

    public static void show(MsgView view, int num) {
        if (view == null) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        if (num > 0) {
            view.setText(num > 99 ? "99+" : String.valueOf(num));
            int padding = (int) (4 * density);
            view.setPadding(padding, 0, padding, 0);
            view.setMinWidth((int) (16 * density));
            view.setMinHeight((int) (16 * density));
        } else {
            view.setText("");
            view.setPadding(0, 0, 0, 0);
            view.setMinWidth((int) (8 * density));
            view.setMinHeight((int) (8 * density));
        }
        view.setVisibility(View.VISIBLE);
    }
}
