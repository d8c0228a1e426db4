package app.main.core.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.luyu168.lskk.R;

/**
 * The "more" menu of a profile page, dropped below its button: share or report. A pick closes
 * the menu.
 */
public class MoreMenuPopup extends PopupWindow {

    public interface OnMenuClickListener {
        void onShare();

        void onReport();
    }

    private OnMenuClickListener listener;

    public MoreMenuPopup(Activity activity) {
        super(View.inflate(activity, R.layout.pop_more_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.tv_menu_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onShare();
                }
            }
        });
        getContentView().findViewById(R.id.tv_menu_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onReport();
                }
            }
        });
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public void showAt(View anchor) {
        showAsDropDown(anchor);
    }
}
