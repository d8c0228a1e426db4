/*
 * Collects the title, items, a preferred position or item, and a listener in the Builder, and
 * gives that Builder object itself to the dialog. The dialog reads the title and start position in
 * onCreate, on first show, and reads the items and listener again on each click, so Builder
 * changes made after build still count. The layout is built in code: a bar of cancel, a stretched
 * title and confirm above a 200dp wheel that does not loop, in a full-width window pinned to the
 * bottom. Both buttons dismiss the dialog, and only confirm reports.
 */
package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.view.Picker.Widget.WheelView;

import java.util.ArrayList;
import java.util.List;

import app.library.core.picker.wheel.ArrayWheelAdapter;
import app.permission.DisplayUtils;

/**
 * Bottom dialog with one wheel of options, a title, cancel and confirm. Confirm reports the option
 * in the middle of the wheel and its position.
 */
public class OptionPickerDialog extends Dialog implements View.OnClickListener {

    /**
     * Held by reference, not copied.
     */
    public final Builder builder;
    /**
     * The three views are null until onCreate runs.
     */
    public WheelView wheelView;
    public TextView confirmView, cancelView;

    public OptionPickerDialog(Builder builder) {
        super(builder.context, R.style.PXDialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = DisplayUtils.dpToPx(context, 12F);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = new TextView(context);
        cancelView.setText("取消");
        cancelView.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        // A null title shows as empty text.
        titleView.setText(builder.title == null ? "" : builder.title);
        titleView.setGravity(Gravity.CENTER);
        confirmView = new TextView(context);
        confirmView.setText("确定");
        confirmView.setPadding(pad, pad, pad, pad);
        bar.addView(cancelView);
        // Zero width with weight 1 lets the title fill the space between the buttons, which keeps
        // cancel at the left edge and confirm at the right.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmView);
        root.addView(bar);

        wheelView = new WheelView(context);
        // With looping off, the first and last options are the wheel's ends.
        wheelView.setCanLoop(false);
        wheelView.setAdapter(new ArrayWheelAdapter<String>(builder.items));
        // See getInitialPosition for how a missing item or an out-of-range position is clamped.
        wheelView.setCurrentItem(builder.getInitialPosition());
        root.addView(wheelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(context, 200F)));
        setContentView(root);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        // getWindow can return null, so the gravity and full-width layout are set only when a
        // window exists.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // The empty check keeps get(position) from failing when there are no options. A cancel
        // tap, or a confirm tap with no listener, only dismisses.
        if (v == confirmView && builder.listener != null && !builder.items.isEmpty()) {
            int position = wheelView.getCurrentPosition();
            builder.listener.onOptionSelected(builder.items.get(position), position);
        }
        dismiss();
    }

    public static class Builder {
        public final Context context;
        public String title;
        /**
         * Starts as an empty list, and setItems keeps it non-null.
         */
        public List<String> items = new ArrayList<>();
        /**
         * Used only when selectedItem is null or not in the list.
         */
        public int selectedPosition;
        public String selectedItem;
        public OnOptionSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setItems(List<String> items) {
            // A null list is stored as an empty one so that indexOf and size work later.
            this.items = items == null ? new ArrayList<String>() : items;
            return this;
        }

        public Builder setSelectedPosition(int position) {
            this.selectedPosition = position;
            return this;
        }

        /**
         * Opens on this option when the list holds it, else on the selected position.
         */
        public Builder setSelectedItem(String item) {
            this.selectedItem = item;
            return this;
        }

        public Builder setOnOptionSelectedListener(OnOptionSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Example: items [a, b, c] with selectedItem d gives index -1, so selectedPosition is
         * used. A value of 5 becomes min(5, 2) = 2. With an empty list, min gives -1, and max
         * turns that into 0.
         */
        public int getInitialPosition() {
            int index = selectedItem == null ? -1 : items.indexOf(selectedItem);
            int position = index >= 0 ? index : selectedPosition;
            return Math.max(0, Math.min(position, items.size() - 1));
        }

        public OptionPickerDialog build() {
            return new OptionPickerDialog(this);
        }
    }

    /**
     * item is the text at position in the Builder's current items.
     */
    public interface OnOptionSelectedListener {
        void onOptionSelected(String item, int position);
    }
}
