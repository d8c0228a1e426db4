// Stand-in for the Tencent IM UI kit picture picker CheckView: a round check mark that shows the pick number.
package com.tencent.qcloud.uikit.common.component.picture.internal.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CheckView extends View {
    public static final int UNCHECKED = Integer.MIN_VALUE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean countable;
    private boolean checked;
    private int checkedNum = UNCHECKED;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountable(boolean countable) {
        this.countable = countable;
        invalidate();
    }

    /** 0 (or UNCHECKED) shows an empty circle, n > 0 a filled circle with n. */
    public void setCheckedNum(int checkedNum) {
        // There is no countable check here, unlike the picker library's CheckView, which throws
        // IllegalStateException when the view is not countable.
        this.checkedNum = checkedNum;
        invalidate();
    }

    public int getCheckedNum() {
        return checkedNum;
    }

    public void setChecked(boolean checked) {
        // There is no countable check here either, unlike the library, which throws
        // IllegalStateException when the view is countable.
        this.checked = checked;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(getWidth(), getHeight()) / 2f - 2;
        boolean on = countable ? checkedNum > 0 : checked;
        paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(on ? Color.rgb(0xff, 0x4d, 0x6a) : Color.WHITE);
        paint.setStrokeWidth(3);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        if (countable && checkedNum > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            paint.setTextSize(r);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(checkedNum), getWidth() / 2f, getHeight() / 2f + r / 3, paint);
        }
    }
}
