package com.lanlalor.xiubo.widget.convenientBanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import java.util.List;

/**
 * ConvenientBanner whose setters chain on this type, with sized indicator dots and a loop switch.
 */
public class CConvenientBanner<T> extends ConvenientBanner<T> {

    public CConvenientBanner(Context context) {
        super(context);
    }

    public CConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        super.setPages(holderCreator, datas);
        return this;
    }

    /**
     * @param indicatorIds [0] the dot of the current page, [1] the dot of the other pages
     * @param pointWidth   width of a dot in px
     * @param pointHeight  height of a dot in px
     */
    public CConvenientBanner<T> setPageIndicator(int[] indicatorIds, int pointWidth, int pointHeight) {
        super.setPageIndicator(new int[]{indicatorIds[1], indicatorIds[0]});
        for (int i = 0; i < mPointViews.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pointWidth, pointHeight);
            params.leftMargin = pointWidth / 2;
            params.rightMargin = pointWidth / 2;
            mPointViews.get(i).setPadding(0, 0, 0, 0);
            mPointViews.get(i).setLayoutParams(params);
        }
        return this;
    }

    public void setCanLoops(boolean canLoop) {
        setCanLoop(canLoop);
    }
}
