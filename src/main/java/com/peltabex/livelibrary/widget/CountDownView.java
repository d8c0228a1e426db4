/*
 * Lays out four digit TextViews in a row, with an extra colon TextView placed before the third
 * one, so the row reads d0 d1 : d2 d3. setTime writes each of the four strings as given, one per
 * digit slot.
 */
package com.peltabex.livelibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "mm:ss" clock of four single digits, set one digit at a time.
 */
public class CountDownView extends LinearLayout {
    /**
     * Indexes 0–1 are the minute digits and 2–3 the second digits. The colon view is not in this
     * array.
     */
    public TextView[] digits = new TextView[4];

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < digits.length; i++) {
            // The colon is added just before digit 2, which puts it between minutes and seconds.
            if (i == 2) {
                TextView colon = new TextView(context);
                colon.setText(":");
                addView(colon);
            }
            digits[i] = new TextView(context);
            // Each digit starts at "0", so the clock reads 00:00 until setTime is called.
            digits[i].setText("0");
            addView(digits[i]);
        }
    }

    public void setTime(String minuteTens, String minuteUnits, String secondTens, String secondUnits) {
        digits[0].setText(minuteTens);
        digits[1].setText(minuteUnits);
        digits[2].setText(secondTens);
        digits[3].setText(secondUnits);
    }
}
