/*
 * Queues incoming gifts and shows them in two item layouts found among the child views by the ids
 * gift1 and gift2. onGiftReceived either adds to the count of a slot already showing the same gift
 * from the same sender, or passes the gift to enqueueGift. enqueueGift merges it into a queued
 * entry with the same gift and sender, and playNextGift moves the queue head into a free slot.
 * When an exit animation ends, any slot at status 2 is freed and the next gift is played. Queue
 * access is synchronized on this view.
 */
package com.peltabex.livelibrary.widget.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.peltabex.livelibrary.R;
import app.live.lib.model.gift.GiftInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public class LeftGiftControlLayout extends LinearLayout implements LeftGiftsItemLayout.GiftAnimationListener {
    public Animation firstEnterAnimation;
    public Animation secondEnterAnimation;
    public Animation firstExitAnimation;
    public Animation secondExitAnimation;

    public LeftGiftsItemLayout firstGiftLayout;
    public LeftGiftsItemLayout secondGiftLayout;

    /**
     * Pending gifts in arrival order; the copy-on-write list lets the for-each loop in enqueueGift
     * iterate without failing if the list changes during the loop.
     */
    public CopyOnWriteArrayList<GiftInfo> giftQueue;


    public LeftGiftControlLayout(Context context) {
        super(context);
        initAnimations(context);
    }

    public LeftGiftControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations(context);
    }
    //动画效果
    public final void initAnimations(Context context) {
        giftQueue = new CopyOnWriteArrayList<GiftInfo>();
        // Both slots load the same anim resources as separate instances; setFillAfter keeps each
        // view in its final animated state.
        secondEnterAnimation = AnimationUtils.loadAnimation(context, R.anim.live_drop_from_left);
        secondEnterAnimation.setFillAfter(true);
        firstEnterAnimation = AnimationUtils.loadAnimation(context, R.anim.live_drop_from_left);
        firstEnterAnimation.setFillAfter(true);

        firstExitAnimation = AnimationUtils.loadAnimation(context, R.anim.live_hide_to_top);
        firstExitAnimation.setFillAfter(true);
        secondExitAnimation = AnimationUtils.loadAnimation(context, R.anim.live_hide_to_top);
        secondExitAnimation.setFillAfter(true);

        // Only the exit animations get this listener, so a slot is freed and the next gift is
        // pulled only when an exit finishes.
        firstExitAnimation.setAnimationListener(new AnimationEndListener());
        secondExitAnimation.setAnimationListener(new AnimationEndListener());
    }
    //礼物接收
    public synchronized void onGiftReceived(GiftInfo giftReceived) {
        if (giftQueue != null) {
            // A slot at status 1 that is already showing this gift id from this sender just gets
            // the new count. The second slot is checked first, and the gift is queued only if
            // neither slot matches.
            if (secondGiftLayout != null && secondGiftLayout.getCurrentShowStatus() == 1
                    && secondGiftLayout.getCurrentGiftId().equals(giftReceived.getGiftId()) && secondGiftLayout.getCurrentSendUserId().equals(giftReceived.getSendUserId())) {
                secondGiftLayout.setGiftCount(giftReceived.getGiftCount());
            } else if (firstGiftLayout != null && firstGiftLayout.getCurrentShowStatus() == 1 && firstGiftLayout.getCurrentGiftId().equals(giftReceived.getGiftId())
                    && firstGiftLayout.getCurrentSendUserId().equals(giftReceived.getSendUserId())) {
                firstGiftLayout.setGiftCount(giftReceived.getGiftCount());
            } else {
                enqueueGift(giftReceived);
            }
        }
    }
    //礼物队列是否为空
    public synchronized boolean isQueueEmpty() {
        if (giftQueue == null || giftQueue.size() == 0) {
            return true;
        }
        return false;
    }

    public final synchronized void enqueueGift(GiftInfo giftReceived) {
        if (giftQueue == null) return;
        // When the queue is empty, the gift is added and played at once if a slot is free.
        if (giftQueue.size() == 0) {
            giftQueue.add(giftReceived);
            playNextGift();
        } else {
            boolean isSameGiftCome = false;
            int index = -1;
            // If several queued entries match, index ends on the last one.
            for (GiftInfo gift : giftQueue) { //检查刚送过来的是否与现有的礼物重复了
                if (gift.getGiftId().equals(giftReceived.getGiftId()) && gift.getSendUserId().equals(giftReceived.getSendUserId())) {
                    //礼物重复
                    isSameGiftCome = true;
                    index = giftQueue.indexOf(gift);
                }
            }

            if (isSameGiftCome) {
                //如果礼物重复
                giftQueue.get(index).setGiftCount(giftQueue.get(index).getGiftCount() + giftReceived.getGiftCount());   //更新到礼物队列中
            } else {
                giftQueue.add(giftReceived);    //新的礼物，加入到队列
            }
            playNextGift();
        }
    }

    /**
     * Removes and returns the head of the queue, or returns null when the queue is empty.
     */
    private synchronized GiftInfo getGift() {
        GiftInfo giftReceived = null;
        if (giftQueue.size() != 0) {   //取礼物出来
            giftReceived = giftQueue.get(0);
            giftQueue.remove(0);
        }
        return giftReceived;
    }

    public synchronized void playNextGift() {
        if (isQueueEmpty()) {
            return;
        }

        // The second slot is filled before the first. If neither is free, the gift stays queued
        // until an exit animation ends. Before onLayout finds both slots, the gift stays queued.
        if (firstGiftLayout == null || secondGiftLayout == null) {
            return;
        }
        // Status 0 marks a free slot. This point is reached only after isQueueEmpty returned
        // false, so getGift hands setData a real gift.
        if (secondGiftLayout.getCurrentShowStatus() == 0) {  //如果第二个为空闲状态
            secondGiftLayout.setData(getGift());
            secondGiftLayout.setVisibility(View.VISIBLE);
            secondGiftLayout.startAnimation(secondEnterAnimation);
            secondGiftLayout.startGiftAnimation(); //从礼物队列里取出礼物数据后，赋值，然后显示动画
        } else if (firstGiftLayout.getCurrentShowStatus() == 0) { //如果第一个为空闲状态
            firstGiftLayout.setData(getGift());
            firstGiftLayout.setVisibility(View.VISIBLE);
            firstGiftLayout.startAnimation(firstEnterAnimation);
            firstGiftLayout.startGiftAnimation();
        }
    }

    //礼物退出动画监听
    public class AnimationEndListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Both slots are checked because either exit animation may end here; a slot at status
            // 2 is hidden and set back to 0 so playNextGift can reuse it.
            if (secondGiftLayout.getCurrentShowStatus() == 2) {
                secondGiftLayout.setVisibility(View.INVISIBLE);
                secondGiftLayout.setCurrentShowStatus(0);
            }
            if (firstGiftLayout.getCurrentShowStatus() == 2) {
                firstGiftLayout.setVisibility(View.INVISIBLE);
                firstGiftLayout.setCurrentShowStatus(0);
            }
            playNextGift();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    //礼物退出视图
    @Override
    public void dismiss(int index) {
        // Index 0 selects the first slot and 1 the second; any other value does nothing. The end
        // of the exit animation is handled by AnimationEndListener.
        if (index == 0) {
            firstGiftLayout.startAnimation(firstExitAnimation);
        } else if (index == 1) {
            secondGiftLayout.startAnimation(secondExitAnimation);
        }
    }

    /**
     * Stops both slots' animations, hides them, marks them free and drops every queued gift.
     */
    public synchronized void reset() {
        if (firstGiftLayout != null) {
            firstGiftLayout.clearAnimation();
            firstGiftLayout.setVisibility(View.INVISIBLE);
            firstGiftLayout.setCurrentShowStatus(0);
        }
        if (secondGiftLayout != null) {
            secondGiftLayout.clearAnimation();
            secondGiftLayout.setVisibility(INVISIBLE);
            secondGiftLayout.setCurrentShowStatus(0);
        }
        if (giftQueue != null) {
            giftQueue.clear();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Slots are looked up only when the layout bounds change; that pass also starts any gifts
        // that were queued before the slots were found.
        if (changed) {
            getGiftsLayout();
            playNextGift();
        }
        super.onLayout(changed, l, t, r, b);
    }

    //找到布局中的第一个和第二个礼物layout
    private void getGiftsLayout() {
        // With no children nothing is looked up, so the slot fields stay null and playNextGift
        // keeps gifts queued.
        if (getChildCount() != 0) {
            firstGiftLayout = (LeftGiftsItemLayout) findViewById(R.id.gift1);
            secondGiftLayout = (LeftGiftsItemLayout) findViewById(R.id.gift2);

            // Registers this view as each slot's GiftAnimationListener, whose dismiss starts the
            // matching exit animation.
            secondGiftLayout.setGiftAnimationListener(this);
            firstGiftLayout.setGiftAnimationListener(this);

            if (firstGiftLayout != null) {
                firstGiftLayout.getIndex();
            }

            if (secondGiftLayout != null) {
                secondGiftLayout.getIndex();
            }
        }
    }
}
