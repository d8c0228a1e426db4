/*
 * Builds one endless rotation in the constructor. startAnim runs it on this image and stopAnim
 * clears it, so a caller must call stopAnim to end the spin.
 */
package com.peltabex.livelibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The spinning loading mark over a live stream.
 */
public class HnLoadingAnimView extends AppCompatImageView {
    public RotateAnimation rotate;

    public HnLoadingAnimView(Context context) {
        this(context, null);
    }

    public HnLoadingAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pivot is half the view's own width and height, so the image spins about its centre.
        // It takes 1000 ms per full turn and repeats until stopAnim.
        rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
    }

    public void startAnim() {
        startAnimation(rotate);
    }

    public void stopAnim() {
        clearAnimation();
    }
}
