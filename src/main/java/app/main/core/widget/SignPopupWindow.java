package app.main.core.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.luyu168.lskk.R;

/**
 * The daily sign-in reminder shown above a view: a tap on the tips signs in, the close mark
 * cancels. Either way the popup goes away.
 */
public class SignPopupWindow extends PopupWindow {

    public interface OnSignClickListener {
        void onSignClick();

        void onCancel();
    }

    private OnSignClickListener listener;

    public SignPopupWindow(Activity activity, String tips) {
        super(View.inflate(activity, R.layout.pop_sign, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View root = getContentView();
        ((TextView) root.findViewById(R.id.tv_sign_tips)).setText(tips);
        root.findViewById(R.id.tv_sign_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != listener) {
                    listener.onSignClick();
                }
            }
        });
        root.findViewById(R.id.tv_sign_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != listener) {
                    listener.onCancel();
                }
            }
        });
        setOutsideTouchable(false);
    }

    public void setOnSignClickListener(OnSignClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the popup just above the anchor view.
     */
    public void showAtView(View anchor) {
        if (null == anchor || null == anchor.getWindowToken() || isShowing()) {
            return;
        }
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAsDropDown(anchor, 0, -anchor.getHeight() - content.getMeasuredHeight());
    }
}
