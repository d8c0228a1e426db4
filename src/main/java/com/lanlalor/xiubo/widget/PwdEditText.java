/*
 * A four-digit numeric password field that draws its own row of square boxes, with one dot in a
 * box for each digit typed. The constructor sets the input type and caps input at textLength
 * characters with a LengthFilter. It also removes the background and cursor. onDraw never calls
 * the superclass, so the typed text itself is never painted and only the boxes and dots show.
 * Every edit passes through onTextChanged, which hands the full text to the listener and then
 * invalidates, so onDraw recounts the digits from getText on the next frame.
 */
package com.lanlalor.xiubo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A digit password entered into a row of boxes, one dot per digit; the listener gets the text
 * after every change.
 */
public class PwdEditText extends AppCompatEditText {

    public interface OnTextChangeListener {
        void onTextChanged(String code);
    }

    /**
     * Sets both the number of boxes onDraw paints and the limit of the LengthFilter, so changing
     * it keeps the two in step.
     */
    public final int textLength = 4;
    public final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF box = new RectF();
    public OnTextChangeListener onTextChangeListener;

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Keeps the text no longer than the box count, so onDraw never has more digits than boxes
        // to dot.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(textLength)});
        setCursorVisible(false);
        setBackground(null);
        // A 48dp floor keeps the boxes from shrinking to nothing when the parent wraps content.
        setMinHeight((int) (48 * density));
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    public int getTextLength() {
        return textLength;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onTextChangeListener != null) {
            // The listener gets the whole current text, not the changed range; typing a third
            // digit after "12" delivers "123".
            onTextChangeListener.onTextChanged(text.toString());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Gaps are a fifth of a box's share of the width, so the row spans the whole width; with
        // width 400 the gap is 400/20 = 20 and each box is (400 - 60) / 4 = 85 if the height
        // allows it.
        float spacing = getWidth() / (float) (textLength * 5);
        // The side is also capped at the height minus 2. With width 400 and height 100 the side
        // stays 85, the row totals 400, left starts at 0 and top is (100 - 85) / 2 = 7.5.
        float size = Math.min((getWidth() - spacing * (textLength - 1)) / textLength, getHeight() - 2f);
        float total = size * textLength + spacing * (textLength - 1);
        float left = (getWidth() - total) / 2;
        float top = (getHeight() - size) / 2;
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < textLength; i++) {
            box.set(left, top, left + size, top + size);
            canvas.drawRoundRect(box, size / 8, size / 8, boxPaint);
            if (i < length) {
                // The dot radius matches the corner radius, an eighth of the box side.
                canvas.drawCircle(box.centerX(), box.centerY(), size / 8, dotPaint);
            }
            left += size + spacing;
        }
    }
}
