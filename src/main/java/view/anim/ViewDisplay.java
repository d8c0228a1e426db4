package view.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewDisplay {

    /**
     * Sets the visibility, optionally after fading the view out.
     */
    public static final void display(View view, int toVisibility, boolean animated) {
        // The visibility changes only when the 300 ms fade ends. The view's alpha is restored to 1
        // after the fade.
        if (animated) {
            view.animate()
                    .alpha(0.0f)
                    .setDuration(300L)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            view.setVisibility(toVisibility);
                            view.setAlpha(1.0f);
                        }
                    });
        } else {
            view.setVisibility(toVisibility);
        }
    }
}
