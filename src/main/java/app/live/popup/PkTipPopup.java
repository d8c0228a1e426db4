/*
 * Small wrap-content tip bubble showing one text view, placed above an anchor view using its
 * measured size. Tapping the text calls onInfoClick, and every click closes the popup. Each
 * dismissal is reported through onDismiss2. setText measures again, so showAbove called after it
 * uses the new size.
 */
package app.live.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.permission.DisplayUtils;
import app.permission.ScreenUtil;
import com.android.luyu168.lskk.R;

public class PkTipPopup extends PopupWindow implements View.OnClickListener {

    public View contentView;
    public TextView tipText;

    public int contentWidth;
    public int contentHeight;

    public PkTipPopup(Context context) {
        super(context);
        initContent(context);
        measureContent();
    }

    public final void initContent(Context context) {
        contentView = View.inflate(context, R.layout.popupwindow_text, null);
        tipText = (TextView) contentView.findViewById(R.id.mTvInfo);
        tipText.setOnClickListener(this);
        setContentView(contentView);
    }

    public void setText(String text) {
        tipText.setText(text);
        measureContent();
    }

    public final void measureContent() {
        // -2 is the WRAP_CONTENT value. Each call also installs a fresh dismiss handler and an
        // empty background drawable, which lets outside touches close the popup.
        setWidth(-2);
        setHeight(-2);
        setFocusable(false);
        setOutsideTouchable(true);
        setOnDismissListener(new DismissHandler());
        setBackgroundDrawable(new BitmapDrawable());
        // Measuring with UNSPECIFIED gives the content's natural size, which is cached for
        // showAbove.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        contentHeight = contentView.getMeasuredHeight();
        contentWidth = contentView.getMeasuredWidth();
    }

    /**
     * The popup is shifted left by half its width plus 14 dp and up by its height plus 5 dp. For
     * example, with the anchor at (300, 800), content of 200x60, and offsets that convert to 14
     * and 5 pixels, it lands at (186, 735).
     */
    public void showAbove(View anchor) {
        // Anchor location on screen
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);

        try {
            // Show above the anchor
            showAtLocation(anchor, Gravity.NO_GRAVITY,
                    anchorLocation[0] - contentWidth / 2 - DisplayUtils.dpToPx(ScreenUtil.getContext(), 14.0F),
                    anchorLocation[1] - contentHeight - DisplayUtils.dpToPx(ScreenUtil.getContext(), 5.0F));
        } catch (Exception e) {
            // ignored
        }

    }

    public Callback listener;

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mTvInfo) {
            if (listener != null) {
                listener.onInfoClick();
            }
        }
        // Dismissal runs on every click, not only clicks on the info text.
        dismiss();
    }

    public interface Callback {
        void onInfoClick();

        void onDismiss2();
    }

    public class DismissHandler implements OnDismissListener {
        @Override
        public void onDismiss() {
            // Every dismissal, including outside touches and clicks, reaches onDismiss2 when a
            // listener is set.
            if (listener != null) {
                listener.onDismiss2();
            }
        }
    }
}
