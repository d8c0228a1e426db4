/*
 * Builds a vertical, centred pair of views in code: an ImageView that takes all the height left
 * over and a wrap-content TextView below it. The icon and label are read once from android:src and
 * android:text in the layout attributes. After that, changeState replaces both with a drawable
 * resource and a colour.
 */
package com.hn.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tab button: an icon above a label that keeps its whole height (android:src and android:text in the layout); changeState
 * swaps the icon and the label colour.
 */
public class ImageTextButton extends LinearLayout {

    public final ImageView imageView;
    public final TextView textView;

    public ImageTextButton(Context context) {
        this(context, null);
    }

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setTextSize(11);
        textView.setGravity(Gravity.CENTER);
        // A height of 0 with weight 1 gives the icon only the space left after the label is
        // measured, so the label is never squeezed.
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Indices 0 and 1 below follow the order of this attribute array.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        imageView.setImageDrawable(a.getDrawable(0));
        textView.setText(a.getText(1));
        // The TypedArray is returned to the system here and must not be read afterwards.
        a.recycle();
        // Makes the button take touches and show a pressed state even before a click listener is
        // set.
        setClickable(true);
    }

    public void changeState(int imageRes, int textColor) {
        imageView.setImageResource(imageRes);
        textView.setTextColor(textColor);
    }
}
