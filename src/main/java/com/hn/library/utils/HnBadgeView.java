/*
 * A TextView used as a plain dot badge: setBadgeNumber forces it to 8×8 dp and shows it only for a
 * positive count, without ever displaying the number as text.
 */
package com.hn.library.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import app.permission.DisplayUtils;

public class HnBadgeView extends TextView {

    public HnBadgeView(Context context) {
        this(context, null);
    }

    public HnBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HnBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBadgeNumber(int count) {
        // getLayoutParams must return non-null, so call this only after the view has layout
        // params, as it does once it is inflated into a parent or added to one.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = DisplayUtils.dpToPx(getContext(), 8);
        layoutParams.height = DisplayUtils.dpToPx(getContext(), 8);
        setLayoutParams(layoutParams);

        // Zero or a negative count uses GONE, so the badge also gives up its layout space.
        if (count <= 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

}
