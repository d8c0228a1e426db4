/*
 * A RecyclerView whose canScrollVertically and canScrollHorizontally overrides return false for
 * every direction, so it reports that it cannot scroll either way; the three constructors only
 * delegate to RecyclerView's own.
 */
package com.peltabex.livelibrary.ui.anchor.liveroom.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class NoScrollRecylerView extends RecyclerView {
  @Override
  public boolean canScrollVertically(int direction) {
    return false;
  }

  @Override
  public boolean canScrollHorizontally(int direction) {
    return false;
  }

  public NoScrollRecylerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public NoScrollRecylerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NoScrollRecylerView(Context context) {
    super(context);
  }
}
