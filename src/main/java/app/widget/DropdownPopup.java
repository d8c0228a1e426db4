/*
 * Builds a popup whose content is a white vertical list with one text row per OPTIONS entry,
 * anchored below a view by show. A tap on a row calls dismiss first and then passes that row's
 * label and type to onSelect. Every dismissal, whether from a row tap, a tap outside or back, also
 * reaches the listener's onDismiss, so a row tap produces both callbacks.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.permission.DisplayUtils;

/**
 * Date range picker of the bill lists, shown below the header's type view. Each option reports its
 * label and the date_type the requests send.
 */
public class DropdownPopup extends PopupWindow {

    /**
     * Each entry is {label, type}: index 0 is the row text and index 1 the value reported as type.
     * The array order is the row order from top to bottom.
     */
    public static final String[][] OPTIONS = {{"今日", "day"}, {"本周", "week"}, {"本月", "month"}};

    public OnSelectListener listener;

    public DropdownPopup(Context context) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // 10dp converted to pixels once; rows get twice that on the sides and once that above and
        // below.
        int pad = DisplayUtils.dpToPx(context, 10F);
        // The loop variable is final so each click listener keeps its own row's pair.
        for (final String[] option : OPTIONS) {
            TextView item = new TextView(context);
            item.setText(option[0]);
            item.setPadding(pad * 2, pad, pad * 2, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is a public field and may still be null, so each callback
                    // checks it.
                    dismiss();
                    if (listener != null) {
                        listener.onSelect(option[0], option[1]);
                    }
                }
            });
            list.addView(item);
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, outside touchable and a non-null background together let taps outside or the
        // back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Also fires for the dismiss that a row tap makes.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public interface OnSelectListener {
        void onSelect(String text, String type);

        void onDismiss();
    }
}
