// Stand-in for GSYVideoPlayer LockClickListener: the fullscreen lock was toggled.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
