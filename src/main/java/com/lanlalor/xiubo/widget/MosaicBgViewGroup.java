/*
 * Horizontal scroll container that works out how many copies of a background drawable are needed
 * to tile across its middle view. getMiddleCount measures middleView and a throwaway view carrying
 * backgroundResId, each at its natural width, and divides one by the other. middleView and
 * backgroundResId are public fields that must be set before counting.
 */
package com.lanlalor.xiubo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.permission.DisplayUtils;

public class MosaicBgViewGroup extends HorizontalScrollView {

    public int tailViewEffectiveSpace = DisplayUtils.dpToPx(getContext(), 25);
    public View middleView;

    public MosaicBgViewGroup(Context context) {
        super(context);
        // Every constructor replaces the 25dp field initializer, so the tail threshold starts at
        // half a dp unless setTailViewEffectiveSpace is called.
        tailViewEffectiveSpace = DisplayUtils.dpToPx(getContext(), .5f);
    }

    public MosaicBgViewGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        tailViewEffectiveSpace = DisplayUtils.dpToPx(getContext(), .5f);
    }

    public MosaicBgViewGroup(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        tailViewEffectiveSpace = DisplayUtils.dpToPx(getContext(), .5f);
    }

    /**
     * 设置尾部有效空间
     *
     * @param tailViewEffectiveSpace 右边减掉此值后可显示完全的背景图
     */
    public void setTailViewEffectiveSpace(int tailViewEffectiveSpace) {
        this.tailViewEffectiveSpace = tailViewEffectiveSpace;
    }

    public int backgroundResId;



    public void setMiddleViewMarginLeft(int marginLeft) {
    }

    public final int measureWidth(View v) {
        // Unspecified specs let the view report its natural size; a plain View then reports its
        // background's minimum width.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthMeasureSpec, heightMeasureSpec);
        return v.getMeasuredWidth();
    }

    private int getMiddleWidth() {
        // The drawable's width is used as a divisor, so backgroundResId must name a drawable with
        // a positive intrinsic width.
        View v = new View(getContext());
        v.setBackgroundResource(backgroundResId);
        return measureWidth(v);
    }

    private int getMiddleCount() {
        // Example with middle 250px, tile 100px, threshold 1px: 250/100 = 2, plus 1 gives 3, and
        // the remainder 50 reaches the threshold, giving 4.
        return measureWidth(middleView) / getMiddleWidth() + 1 + (measureWidth(middleView) % getMiddleWidth() >= tailViewEffectiveSpace ? 1 : 0);
    }
}
