/*
 * Pixel spacing for an equal-width grid. Each item's left and right offsets are computed from its
 * column so that every column's two offsets add up to the same amount, which keeps the cells the
 * same width. includeEdge decides whether the outer edges and the top of the first row also get
 * spacing. Items are assumed to take one span each.
 */
package com.hn.library.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int column = pos % spanCount; // item column

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left/right offsets
            // of 30/10, 20/20 and 10/30. Each pair adds up to 40, and integer division truncates
            // any remainder.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (pos < spanCount) { // top edge
                outRect.top = spacing;
            }
            // Every item gets a bottom gap in edge mode, so the last row also ends with spacing.
            outRect.bottom = spacing; // item bottom
        } else {
            // Example with spanCount 3 and spacing 30: the left/right offsets are 0/20, 10/10 and
            // 20/0. Each pair adds up to 20, and the outer edges get nothing.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // Only the first row, positions below spanCount, gets no top gap.
            if (pos >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
