/*
 * A Fresco drawee view that always lays out at a 16:9 shape, forcing its height to nine sixteenths
 * of the width its parent offers, whatever height was requested.
 */
package com.hn.library.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 显示16:9比例的图片
 */
public class FrescoImage16_9View extends SimpleDraweeView {



    public FrescoImage16_9View(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }


    public FrescoImage16_9View(Context context) {
        super(context);
    }

    public FrescoImage16_9View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrescoImage16_9View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FrescoImage16_9View(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size of the width spec is read and its mode is ignored, and both dimensions go
        // on as EXACTLY. For example, width 320 gives a height of 180, and width 100 gives 56.25,
        // which the int cast truncates to 56.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int)(9f/16f*width), MeasureSpec.EXACTLY));
    }


}
