/*
 * Reserves dividerWith pixels between grid cells in getItemOffsets and paints those gaps in onDraw
 * with one Paint. The span count comes from a GridLayoutManager; any other layout manager counts
 * as one column. Column is taken as position % spanCount. onDraw paints a strip to the right of
 * each cell not in the last column and a strip above each cell below the first row.
 */
package com.hn.library.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines of one colour (width in pixels) between the columns and rows of a grid.
 */
public class HnSpacesItemGriddingDecoration extends RecyclerView.ItemDecoration {

    public final Paint mPaint = new Paint();
    public int dividerWith = 1;

    public HnSpacesItemGriddingDecoration(int color) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Returns this so calls can be chained. It should be set before layout, because the offsets
     * read it.
     */
    public HnSpacesItemGriddingDecoration setDividerWith(int dividerWith) {
        this.dividerWith = dividerWith;
        return this;
    }

    public int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each column gives up the same share of the gaps, so the cells stay equal in width.
        outRect.left = column * dividerWith / spanCount;
        outRect.right = dividerWith - (column + 1) * dividerWith / spanCount;
        // The first row gets no top gap.
        outRect.top = position >= spanCount ? dividerWith : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Views with no adapter position, such as items being removed, are skipped.
            if (position < 0) {
                continue;
            }
            if (position % spanCount != spanCount - 1) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerWith, child.getBottom(), mPaint);
            }
            if (position >= spanCount) {
                c.drawRect(child.getLeft(), child.getTop() - dividerWith, child.getRight(), child.getTop(), mPaint);
            }
        }
    }
}
