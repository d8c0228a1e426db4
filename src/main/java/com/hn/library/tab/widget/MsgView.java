/*
 * Styles a TextView as a badge, all in the constructor: a filled GradientDrawable background and
 * white 10 sp centred text without font padding. Its size is set by the code that uses it.
 */
package com.hn.library.tab.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A round red badge: a number, or a plain dot when it has no text.
 */
public class MsgView extends TextView {

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FF4D4D"));
        // The 100 dp radius is larger than half of any badge's height, so the ends are fully round
        // and a square badge becomes a circle.
        background.setCornerRadius(100 * context.getResources().getDisplayMetrics().density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
    }
}
