/*
 * Shows a horizontal row of page dots for an emoji panel. buildIndicators creates one centred
 * ImageView per page, each inside its own square cell, and setIndicatorCount hides the surplus
 * cells. animateSwitch moves the selected look from one dot to another by shrinking the old dot
 * and then growing the new one. buildIndicators must run before the other two methods, because
 * both read the indicatorViews list it fills. The shrink and grow AnimatorSets are kept in fields
 * so that a later switch can cancel one that is still running.
 */
package com.peltabex.livelibrary.widget.emoji;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.peltabex.livelibrary.R;
import app.permission.DisplayUtils;

import java.util.ArrayList;

/**
 * 表情指示点签.
 */
public class EmojiIndicatorView extends LinearLayout {

    /**
     * Holds each dot's ImageView in build order, so index i is the i-th dot; each image's parent
     * is the cell that setIndicatorCount hides along with it.
     */
    public ArrayList<ImageView> indicatorViews;
    public Context context;
    public int pointSizeDp = 18;
    /**
     * Cell side in pixels, worked out once in the constructor from pointSizeDp; every dot's cell
     * is a square of this size.
     */
    public int pointSizePx;
    public Bitmap normalBitmap;
    public Bitmap selectedBitmap;
    /**
     * Kept so that a later animateSwitch can cancel this set while it is still running, before it
     * builds a new one.
     */
    public AnimatorSet growAnimatorSet;
    public AnimatorSet shrinkAnimatorSet;

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        pointSizePx = DisplayUtils.dpToPx(this.context, pointSizeDp);
        selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.indicator_point_select);
        normalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.indicator_point_nomal);
    }

    /**
     * 根据数量指定多个点签.
     *
     * @param count 表示点签的个数
     */
    public void setIndicatorCount(int count) {

        // Returns if nothing is built yet or if more dots are asked for than exist; this method
        // only shows or hides existing cells and never adds any.
        if (indicatorViews == null || count > indicatorViews.size()) {

            //如果没有生成指示点签则不处理 ，或者指定的点签数量超出已有的数量(表明出现错误)
            return;
        }

        for (int i = 0; i < indicatorViews.size(); i++) {
            // With 5 built and count 3, dots 0 to 2 and their cells become VISIBLE and dots 3 and
            // 4 become GONE, so the hidden cells take no room in the row.
            if (i >= count) {

                //表示已经没有要显示的表情
                indicatorViews.get(i).setVisibility(GONE);
                ((View) (indicatorViews.get(i).getParent())).setVisibility(GONE);
            } else {
                indicatorViews.get(i).setVisibility(VISIBLE);
                ((View) (indicatorViews.get(i).getParent())).setVisibility(VISIBLE);
            }
        }
    }

    public void buildIndicators(int count) {
        // A fresh list plus removeAllViews replaces any earlier set of dots, so calling this again
        // with a new count rebuilds the whole row.
        indicatorViews = new ArrayList<>();
        removeAllViews();

        for (int i = 0; i < count; i++) {

            RelativeLayout segLayout = new RelativeLayout(context);
            // The cell is a pointSizePx square in the horizontal row; the image inside keeps its
            // bitmap size and is centred by CENTER_IN_PARENT.
            LayoutParams layoutParams = new LayoutParams(pointSizePx, pointSizePx);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            ImageView image = new ImageView(context);

            // Only the first dot starts with the selected bitmap.
            if (i == 0) {
                image.setImageBitmap(selectedBitmap);
                segLayout.addView(image, params);
            } else {
                image.setImageBitmap(normalBitmap);
                segLayout.addView(image, params);
            }

            addView(segLayout, layoutParams);
            indicatorViews.add(image);
        }
    }

    //添加一个动画 把普通的样式变为选中状态的样式
    public void animateSwitch(final int formIndex, final int toIndex) {

        final int fromIndex;
        final int toIndex2;
        boolean notDoAnimate = false;
        // A negative index, or no change of index, maps both indices to 0, so the first dot
        // shrinks, regrows and ends with the selected bitmap.
        if (formIndex < 0 || toIndex < 0 || toIndex == formIndex) {

            //其中一个是负值，没有发生切换，或者是当前位置数据，也不做动画处理
            fromIndex = 0;
            toIndex2 = 0;
        } else {
            fromIndex = formIndex;
            toIndex2 = toIndex;
        }

        if (fromIndex < 0) {
            notDoAnimate = true;
        }

        // Indices are not checked against the built count here, so callers must pass values below
        // indicatorViews.size().
        final ImageView toView = indicatorViews.get(toIndex2);
        final ImageView fromView = indicatorViews.get(fromIndex);

        ObjectAnimator oa = ObjectAnimator.ofFloat(fromView, "scaleX", 1f, 0.25f);
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(fromView, "scaleY", 1f, 0.25f);

        // Cancels a shrink that is still running, so two switches do not scale the same dots at
        // once.
        if (shrinkAnimatorSet != null && shrinkAnimatorSet.isRunning()) {
            shrinkAnimatorSet.cancel();
            shrinkAnimatorSet = null;
        }

        shrinkAnimatorSet = new AnimatorSet();
        shrinkAnimatorSet.play(oa).with(oa1);
        shrinkAnimatorSet.setDuration(100);

        ObjectAnimator oa2 = ObjectAnimator.ofFloat(toView, "scaleX", 0.25f, 1f);
        ObjectAnimator oa3 = ObjectAnimator.ofFloat(toView, "scaleY", 0.25f, 1f);

        if (growAnimatorSet != null && growAnimatorSet.isRunning()) {
            growAnimatorSet.cancel();
            growAnimatorSet = null;
        }

        growAnimatorSet = new AnimatorSet();
        growAnimatorSet.play(oa2).with(oa3);
        growAnimatorSet.setDuration(100);

        if (notDoAnimate) {
            growAnimatorSet.start();
            return;
        }

        // The listener is attached to the scaleX animator only; both shrink animators run for the
        // same 100 ms, so its end marks the end of the shrink.
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The bitmaps are swapped only after the shrink ends. fromView is then restored to
                // full scale, and toView gets the selected bitmap before growing from 0.25 to 1.
                fromView.setImageBitmap(normalBitmap);

                ObjectAnimator oa5 = ObjectAnimator.ofFloat(fromView, "scaleX", 1f);
                ObjectAnimator oa6 = ObjectAnimator.ofFloat(fromView, "scaleY", 1f);

                AnimatorSet set = new AnimatorSet();
                set.play(oa5).with(oa6);
                set.start();

                toView.setImageBitmap(selectedBitmap);
                growAnimatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        shrinkAnimatorSet.start();
    }
}
