/*
 * Drives the live room's view animations: three view tweens loaded from XML resources report their
 * end through a LiveAnimListener, and two property-animator sets shrink a view toward a screen
 * side once layout has placed it. setListener must run before startEnterAnim, startExitAnim or
 * cancelAll, because it is what loads the enter and exit tweens; the right-to-left tween is loaded
 * lazily on its first start. Each corner AnimatorSet is created on first use and kept in a field
 * so cancelSlideSets can stop it.
 */
package app.live.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.hn.library.HnBaseApplication;
import app.permission.DisplayUtils;
import app.permission.LogUtil;
import app.permission.SchedulerUtils;
import com.android.luyu168.lskk.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

//直播间动画管理者
public final class LiveAnimManager {
    /**
     * Built only by setListener and null until then; cancelAll dereferences both directly, so it
     * requires setListener to have run first.
     */
    public Animation highLevelEnterAnim, highLevelExitAnim;
    /**
     * Loaded lazily by startRightToLeftAnim, so it may still be null when cancelAll runs, which
     * that method checks for.
     */
    public Animation rightToLeftAnim;

    /**
     * Every tween's onAnimationEnd calls this without a null check, so it must be set before any
     * tween finishes.
     */
    public LiveAnimListener listener;

    /**
     * Each method is fired from onAnimationEnd of its matching tween: enter, exit or
     * right-to-left.
     */
    public interface LiveAnimListener {
        void onExitAnimEnd();

        void onRightToLeftAnimEnd();

        void onEnterAnimEnd();
    }

    /**
     * setFillAfter(true) keeps the view at the tween's final position after it ends instead of
     * snapping back to its layout position.
     */
    public final void initEnterAnim() {
        highLevelEnterAnim = AnimationUtils.loadAnimation(HnBaseApplication.getContext(), R.anim.enter_to_left);
        highLevelEnterAnim.setFillAfter(true);
        highLevelEnterAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                listener.onEnterAnimEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Built the same way as the enter tween; fill-after holds the final frame, and its end is
     * reported through onExitAnimEnd.
     */
    public final void initExitAnim() {
        highLevelExitAnim = AnimationUtils.loadAnimation(HnBaseApplication.getContext(), R.anim.hide_to_left);
        highLevelExitAnim.setFillAfter(true);
        highLevelExitAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                listener.onExitAnimEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Unlike the other two tweens, this one checks the load result for null before attaching its
     * end listener.
     */
    public final void initRightToLeftAnim() {
        rightToLeftAnim = AnimationUtils.loadAnimation(HnBaseApplication.getContext(), R.anim.right_to_left);
        if (null != rightToLeftAnim) {
            rightToLeftAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onRightToLeftAnimEnd();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }


    /**
     * Also acts as the initializer: each call reloads the enter and exit tweens, replacing any
     * earlier instances.
     */
    public final void setListener(LiveAnimListener listener) {
        this.listener = listener;
        initEnterAnim();
        initExitAnim();
    }

    /**
     * Created on the first call of animateExitWhenLaidOut and animateEnterWhenLaidOut
     * respectively, then kept so cancelSlideSets can stop a delayed or running set.
     */
    public AnimatorSet leftSlideSet;
    public AnimatorSet rightSlideSet;

    /**
     * Global layout callbacks can arrive many times; a top of 0 is treated as not yet positioned,
     * so the listener stays registered until a non-zero top appears, then removes itself so the
     * animation is set up only once.
     */
    public final void animateEnterWhenLaidOut(View target) {
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (target.getTop() == 0) {
                    return;
                }
                target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Observable.just(target).compose(SchedulerUtils.mainToMain()).debounce(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<View>() {
                    @Override
                    public final void accept(View view) {
                        // Horizontal distance is the gap to the right screen edge plus a quarter
                        // width minus 10dp; scaling to 0.5 about the default centre pivot pulls
                        // the right edge in by width/4, which this offsets. Example: screen 1080,
                        // right 900, width 400, 10dp = 30px gives 180 + 100 - 30 = 250, putting
                        // the scaled right edge at 800 + 250 = 1050, 30px from the edge.
                        float end = (float) (DisplayUtils.getScreenWidth(HnBaseApplication.getContext()) - target.getRight()
                                + target.getWidth() / 4) - DisplayUtils.dpToPx(HnBaseApplication.getContext(), 10.0F);
                        // Example: top 600, height 200 and 7dp = 21px give 600 + 50 - 21 = 629
                        // pixels of downward translation.
                        float endBottom = (float) (target.getTop() + target.getHeight() / 4) - DisplayUtils.dpToPx(HnBaseApplication.getContext(), 7.0F);


                        LogUtil.debugWithTag("view属性值X--》", target.getLeft() + "控件宽度-->" + target.getWidth());
                        LogUtil.debugWithTag("view属性值Y--》", target.getTop() + "控件高度-->" + target.getHeight());
                        // All four animators start from the view's untranslated, full-size state
                        // and run together in one set.
                        ObjectAnimator translateXAnim = ObjectAnimator.ofFloat(target, "translationX", 0, end);//水平移动
                        ObjectAnimator translateYAnim = ObjectAnimator.ofFloat(target, "translationY", 0, endBottom);//垂直移动

                        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 0.5f);//缩放x
                        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 0.5f);//缩放y
                        if (rightSlideSet == null) {
                            rightSlideSet = new AnimatorSet();
                        }
                        if (rightSlideSet != null) {
                            rightSlideSet.playTogether(translateXAnim, translateYAnim, scaleXAnim, scaleYAnim);
                        }
                        if (rightSlideSet != null) {
                            rightSlideSet.setDuration(500);
                        }
                        if (rightSlideSet != null) {
                            // The set waits 2000 ms after start() before its 500 ms accelerating
                            // run begins.
                            rightSlideSet.setStartDelay(2000);
                        }
                        if (rightSlideSet != null) {
                            rightSlideSet.setInterpolator(new AccelerateInterpolator());
                        }
                        if (rightSlideSet != null) {
                            rightSlideSet.start();
                        }
                    }
                });

            }
        });
    }


    /**
     * Only the property-animator sets are stopped here; the view tweens are stopped by cancelAll.
     */
    public final void cancelSlideSets() {
        if (leftSlideSet != null) {
            leftSlideSet.cancel();
        }
        if (rightSlideSet != null) {
            rightSlideSet.cancel();
        }
    }

    public final void startEnterAnim(View view) {
        view.startAnimation(highLevelEnterAnim);
    }

    public final void startExitAnim(View view) {
        view.startAnimation(highLevelExitAnim);
    }

    /**
     * Loads the tween on first use, so the listener must already be set when it ends.
     */
    public final void startRightToLeftAnim(View view) {
        if (null == rightToLeftAnim) {
            initRightToLeftAnim();
        }
        view.startAnimation(rightToLeftAnim);
    }

    /**
     * The enter and exit tweens are cancelled unconditionally, so setListener must have run first.
     */
    public final void cancelAll() {
        highLevelEnterAnim.cancel();
        highLevelExitAnim.cancel();
        if (null != rightToLeftAnim) {
            rightToLeftAnim.cancel();
        }
    }

    /**
     * Mirror of animateEnterWhenLaidOut that moves the view toward the left edge by negating the
     * horizontal distance.
     */
    public final void animateExitWhenLaidOut(View target) {
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (target.getTop() == 0) {
                    return;
                }
                target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Observable.just(target).compose(SchedulerUtils.mainToMain()).debounce(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<View>() {
                    @Override
                    public final void accept(View view) {
                        // Example: left 100, width 400, 10dp = 30px gives 100 + 100 - 30 = 170,
                        // negated to -170; the scaled left edge at 200 then lands at 30px, 10dp
                        // from the edge.
                        float end = (float) (target.getLeft() + target.getWidth() / 4) - DisplayUtils.dpToPx(HnBaseApplication.getContext(), 10.0F);
                        float endBottom = (float) (target.getTop() + target.getHeight() / 4) - DisplayUtils.dpToPx(HnBaseApplication.getContext(), 7.0F);

                        LogUtil.debugWithTag("view属性值X--》", target.getLeft() + "控件宽度-->" + target.getWidth());
                        LogUtil.debugWithTag("view属性值Y--》", target.getTop() + "控件高度-->" + target.getHeight());
                        ObjectAnimator translateXAnim = ObjectAnimator.ofFloat(target, "translationX", 0, -end);//水平移动
                        ObjectAnimator translateYAnim = ObjectAnimator.ofFloat(target, "translationY", 0, endBottom);//垂直移动

                        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 0.5f);//缩放x
                        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 0.5f);//缩放y
                        if (leftSlideSet == null) {
                            leftSlideSet = new AnimatorSet();
                        }
                        if (leftSlideSet != null) {
                            leftSlideSet.playTogether(translateXAnim, translateYAnim, scaleXAnim, scaleYAnim);
                        }
                        if (leftSlideSet != null) {
                            leftSlideSet.setDuration(500);
                        }
                        if (leftSlideSet != null) {
                            leftSlideSet.setStartDelay(2000);
                        }
                        if (leftSlideSet != null) {
                            leftSlideSet.setInterpolator(new AccelerateInterpolator());
                        }
                        if (leftSlideSet != null) {
                            leftSlideSet.start();
                        }
                    }
                });

            }
        });
    }
}
