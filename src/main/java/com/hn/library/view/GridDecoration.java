/*
 * Adds dp-based spacing between RecyclerView grid items, assuming each item takes one column and
 * items fill rows from left to right. The first column gets a full left and half right gap, the
 * last column a half left and full right gap, and middle columns half on both sides. Every row
 * except the first gets a top gap unless topHasSpace is set. The dp values are converted to pixels
 * on each call.
 */
package com.hn.library.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridDecoration extends RecyclerView.ItemDecoration {

    public final int dipSpace;
    public final Context mContext;
    public final int count;
    public boolean topHasSpace = false;

    public GridDecoration(Context mContext, int dipSpace, int count) {
        this.dipSpace = dipSpace;
        this.mContext = mContext;
        this.count = count;
    }

    public GridDecoration(Context mContext, int dipSpace, int count, boolean topHasSpace) {
        this.dipSpace = dipSpace;
        this.mContext = mContext;
        this.count = count;
        this.topHasSpace = topHasSpace;
    }

    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 2.75 gives
        // 13.75 + 0.5 = 14.25, which becomes 14 px.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The position is made 1-based. With count 3, positions 1, 2 and 3 give remainders 1, 2
        // and 0, meaning first, middle and last column. With count 1 every remainder is 0, so the
        // last-column branch always applies.
        int position = parent.getChildAdapterPosition(view) + 1;
        if (topHasSpace) {
            outRect.top = dip2px(mContext, dipSpace);
        } else {
            // Only items after the first count positions, which are the first row, get a top gap.
            if (position > count) {
                outRect.top = dip2px(mContext, dipSpace);
            }
        }

        if (position % count == 0) {
            // Dividing by 2f keeps odd dp values exact, so 5 dp gives 2.5 dp before rounding.
            outRect.left = dip2px(mContext, dipSpace / 2f);
            outRect.right = dip2px(mContext, dipSpace);
        } else if (position % count == 1) {
            outRect.left = dip2px(mContext, dipSpace);
            outRect.right = dip2px(mContext, dipSpace / 2f);
        } else {
            outRect.left = dip2px(mContext, dipSpace / 2f);
            outRect.right = dip2px(mContext, dipSpace / 2f);
        }
    }
}
