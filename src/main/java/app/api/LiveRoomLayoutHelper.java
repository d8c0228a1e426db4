/*
 * Moves a chat input bar and neighbouring panels when two measured heights differ by more than a
 * threshold, using short translationY animations and bottom-margin changes.
 * adjustLayoutForKeyboard picks a direction: it slides the input bar up and pulls the left gift
 * layout down with a negative margin, or it restores panel visibility, slides the bar back and
 * clears the margin. slideUp and slideDown share the animating flag, so a slide requested while
 * either one runs is dropped. It also forwards socket messages to a LiveSocketHandler and shows
 * the mute dialog.
 */
package app.api;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lqr.emoji.EmotionLayout;
import com.peltabex.livelibrary.model.bean.HnReceiveSocketBean;
import com.peltabex.livelibrary.widget.dialog.HnUserLiveForbiddenDialog;
import com.peltabex.livelibrary.widget.gift.LeftGiftControlLayout;

import app.permission.DisplayUtils;

import com.android.luyu168.lskk.R;
import app.live.core.biz.base.BaseLiveRoomHelper;
import app.live.core.control.message.LiveSocketHandler;

public class LiveRoomLayoutHelper extends BaseLiveRoomHelper {

    /**
     * 布局正在动画
     */
    private boolean animating = false;


    /**
     * 上滑布局
     */
    private void slideUp(View view, Context context) {
        // The offset is read from the view's current height: a 120 px view with dpToPx returning
        // 40 ends at translationY -160, and a view not yet laid out (height 0) moves only by the
        // dpToPx amount.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, -(view.getHeight() + DisplayUtils.dpToPx(context, 20.0F)));
        // 10 ms makes the move nearly instant, but the listener still runs, so animating is
        // cleared when it ends.
        animator.setDuration(10);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }
        });

        // The listener is attached before this check, but a discarded animator never starts, so
        // its callbacks never touch the flag.
        if (!animating) {
            animator.start();
        }

    }

    /**
     * 下落布局
     */
    private void slideDown(View view, Context context) {
        // Reverse of slideUp: starts at the same raised offset, recomputed from the current
        // height, and ends at 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -(view.getHeight() + DisplayUtils.dpToPx(context, 20.0F)), 0);
        animator.setDuration(10);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
            }

            @Override

            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }
        });

        if (!animating) {
            animator.start();
        }

    }


    /**
     * 处理键盘布局
     * @param screenHeight              屏幕高度
     * @param keyboardHeight            键盘高度
     * @param bottomTalkInputView       输入栏布局
     * @param emotionLayout             表情布局
     * @param leftGiftControlLayout     左侧礼物布局
     * @param liveToolMoreLayout        底部更多布局
     * @param bottomButtonsLayout       底部按钮布局
     * @param view                      上下文
     * @param threshold                 高度判定标准
     * @param bottomTalkSwitch          表情切换 按钮 切换图标之用
     */
    public void adjustLayoutForKeyboard(
            int screenHeight, int keyboardHeight, RelativeLayout bottomTalkInputView, EmotionLayout emotionLayout,
            LeftGiftControlLayout leftGiftControlLayout, RelativeLayout liveToolMoreLayout,
            ConstraintLayout bottomButtonsLayout, Context view, int threshold,
            ImageView bottomTalkSwitch) {

        int heightDifference = keyboardHeight - screenHeight;

        // A zero for either height skips both branches. With threshold 200: keyboardHeight 1300
        // and screenHeight 1000 give 300 > 200 and take this branch; 700 and 1000 fail here but
        // give 300 in the next test; 1100 and 1000 match neither, so nothing moves.
        if (keyboardHeight != 0 && screenHeight != 0 && heightDifference > threshold) {
            slideUp(bottomTalkInputView, view);
            if (bottomTalkSwitch != null) {
                bottomTalkSwitch.setImageResource(R.drawable.smile_new);
            }
            if (leftGiftControlLayout != null) {
                // Applies a negative bottom margin of dpToPx(view, -60) and zeroes the other three
                // margins; the other branch sets all four back to 0.
                setViewMargins(leftGiftControlLayout, 0, 0, 0, DisplayUtils.dpToPx(view, -60));

            }

        } else if (keyboardHeight != 0 && screenHeight != 0 && (screenHeight - keyboardHeight) > threshold) {
            // Panels are reshuffled only while the emotion layout is GONE: a visible more panel is
            // hidden and hidden bottom buttons are shown, each only when non-null.
            if (emotionLayout != null && emotionLayout.getVisibility() == View.GONE) {
                if (liveToolMoreLayout != null && liveToolMoreLayout.getVisibility() == View.VISIBLE) {
                    liveToolMoreLayout.setVisibility(View.GONE);
                }
                if (bottomButtonsLayout != null && bottomButtonsLayout.getVisibility() == View.GONE) {
                    bottomButtonsLayout.setVisibility(View.VISIBLE);
                }
            }

            // The slide-down and margin reset run even when the emotion layout is visible or null,
            // unlike the visibility changes above.
            slideDown(bottomTalkInputView, view);
            if (leftGiftControlLayout != null) {
                setViewMargins(leftGiftControlLayout, 0, 0, 0, 0);
            }

        }


    }


    /**
     * 隐藏表情页面
     */
    public void hideEmotionPanel(View focusView, EmotionLayout emotionLayout, RelativeLayout liveToolMoreLayout, ConstraintLayout bottomButtonsLayout, RelativeLayout bottomTalkbackground, Context context) {
        //过滤特殊类型
        if (focusView instanceof EditText || focusView instanceof ImageView) {
            // A focusView that is an EditText or any ImageView subclass leaves every panel
            // unchanged.
            return;
        }
        // Nothing happens unless the more panel is visible; liveToolMoreLayout,
        // bottomButtonsLayout and emotionLayout are used without null checks, so they must be
        // non-null.
        if (liveToolMoreLayout.getVisibility() == View.VISIBLE) {
            bottomButtonsLayout.setVisibility(View.VISIBLE);
            liveToolMoreLayout.setVisibility(View.GONE);
            emotionLayout.setVisibility(View.GONE);

            hideView(liveToolMoreLayout, context);
            // Slides the background back to rest, unless the shared animating flag says another
            // slide is still running.
            slideDown(bottomTalkbackground, context);
        }
    }

    /**
     * 布局移动处理
     */
    public void setViewMargins(View view, int left, int top, int right, int bottom) {
        // 获取当前View的布局参数
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // 检查布局参数是否为ViewGroup.MarginLayoutParams的子类
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // 转换布局参数为ViewGroup.MarginLayoutParams
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // 设置外边距
            marginLayoutParams.setMargins(left, top, right, bottom);
            // 重新布局
            view.requestLayout();
        }
    }


    /**
     * 接收消息处理
     */
    public void handleSocketBean(LiveSocketHandler liveSocketHandler, Object o) {
        // A non-null object of another type throws ClassCastException here; null passes the cast
        // and is skipped by the check below.
        HnReceiveSocketBean hnReceiveSocketBean = (HnReceiveSocketBean) o;
        if (hnReceiveSocketBean != null) {
            liveSocketHandler.handleMessage(hnReceiveSocketBean);
        }
    }

    /**
     * 用户已被禁言
     */
    public void showForbiddenDialog(AppCompatActivity appCompatActivity, String msg) {
        // With a null activity nothing is shown; otherwise the dialog goes through the support
        // fragment manager under a fixed tag.
        if (appCompatActivity == null) {
            return;
        }
        HnUserLiveForbiddenDialog.newInstance(msg).show(appCompatActivity.getSupportFragmentManager(), "HnUserLiveForbiddenDialog");
    }

}
