/*
 * Static helpers for short animations. The two-argument overloads supply default durations of 200
 * ms for the slide and 700 ms for the colour fade. startValue and startArgb start at once and
 * return the animator so callers can cancel it. applyLayoutAnimation only installs a controller,
 * which runs the next time the ViewGroup lays out its children.
 */
package com.hn.library.view;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimUtil {
    

    public static void applyLayoutAnimation(ViewGroup viewGroup) {
        applyLayoutAnimation(viewGroup, 200);
    }

    public static ValueAnimator startArgb(View targetView, int start, int end) {
        return startArgb(targetView, start, end, 700);
    }

    public static ValueAnimator startValue(int start, int end, long time, ValueAnimator.AnimatorUpdateListener listener) {
        // ofInt with only values resolves to the inherited ValueAnimator.ofInt, so the animator
        // has no target object. Values reach the caller only through the listener.
        ValueAnimator animator = ObjectAnimator.ofInt(start, end);
        animator.setDuration(time).addUpdateListener(listener);
        animator.start();
        return animator;
    }

    public static void applyLayoutAnimation(ViewGroup viewGroup, long duration) {
        // The x offset runs from minus one parent width to zero, so each child slides in from the
        // left edge; the y offset stays at zero.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f
        );
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        translateAnimation.setDuration(duration);
        // The controller's default delay is half the duration, so children start staggered. With
        // 200 ms, child n starts n × 100 ms after the first.
        LayoutAnimationController lac = new LayoutAnimationController(translateAnimation);
        viewGroup.setLayoutAnimation(lac);
    }


    public static ValueAnimator startArgb(View targetView, int start, int end, long duration) {
        // ArgbEvaluator blends the alpha, red, green and blue channels separately, so the colours
        // pass through in-between shades rather than arbitrary integers.
        ValueAnimator animColor = ValueAnimator.ofObject(new ArgbEvaluator(), start, end);
        animColor.setInterpolator(new LinearInterpolator());
        animColor.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The animated value is a boxed Integer. setBackgroundColor replaces any existing
                // background drawable with a solid colour.
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                targetView.setBackgroundColor(animatedValue);
            }
        });
        animColor.setDuration(duration);
        animColor.start();
        return animColor;
    }


}
