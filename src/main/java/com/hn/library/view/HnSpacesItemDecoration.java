package com.hn.library.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space (in pixels) around each item of a list or grid; with a header, the first item (the
 * header) gets none.
 */
public class HnSpacesItemDecoration extends RecyclerView.ItemDecoration {

    public final int space;
    public final boolean hasHeader;

    public HnSpacesItemDecoration(int space, boolean hasHeader) {
        this.space = space;
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasHeader && parent.getChildAdapterPosition(view) == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(space, space, space, space);
    }
}
