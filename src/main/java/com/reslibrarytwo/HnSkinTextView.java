/*
 * The three public setters map to indexes 0 (left), 1 (top) and 2 (right) of getCompoundDrawables.
 * The bottom drawable, index 3, has no setter. Each setter goes through setDrawable, which
 * replaces one entry and applies all four again.
 */
package com.reslibrarytwo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * A TextView whose compound drawable on one side can be swapped by resource id; the other sides
 * keep theirs.
 */
public class HnSkinTextView extends AppCompatTextView {

    public HnSkinTextView(Context context) {
        super(context);
    }

    public HnSkinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnSkinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLeftDrawable(int resId) {
        setDrawable(0, resId);
    }

    public void setTopDrawable(int resId) {
        setDrawable(1, resId);
    }

    public void setRightDrawable(int resId) {
        setDrawable(2, resId);
    }

    private void setDrawable(int side, int resId) {
        Drawable[] drawables = getCompoundDrawables();
        // A resId of 0 removes that side's drawable. For example, setTopDrawable(0) clears only
        // the top. The drawables are set again with their intrinsic bounds.
        drawables[side] = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
