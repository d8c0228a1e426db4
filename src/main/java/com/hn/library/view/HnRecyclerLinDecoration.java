/*
 * Adds the gap as a top offset on every item except adapter position 0. A space of 10 puts 10 px
 * between rows and nothing above the first row.
 */
package com.hn.library.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space (in pixels) between the rows of a linear list.
 */
public class HnRecyclerLinDecoration extends RecyclerView.ItemDecoration {

    public final int space;

    public HnRecyclerLinDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position yields −1 here and so still gets the gap.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? 0 : space;
    }
}
