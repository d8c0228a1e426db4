// Stand-in for SVGAPlayer SVGAImageView: an ImageView that holds an SVGADrawable and an animating flag (no frames are rendered).
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback callback;
    private boolean animating;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    /**
     * This only sets a flag, so no frames run and onStep and onFinished are never called, while
     * SVGAPlayer plays the frames and reports each step.
     */
    public void startAnimation() {
        animating = getDrawable() instanceof SVGADrawable;
    }

    public void pauseAnimation() {
        animating = false;
        if (callback != null) {
            callback.onPause();
        }
    }

    public void stopAnimation(boolean clear) {
        animating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }
}
