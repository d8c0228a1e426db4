/*
 * The owner fills the slot with setData, then calls startGiftAnimation, which sets status 1 and
 * starts the stay timer. While the status is 1, each setGiftCount adds to the count and restarts
 * the timer. When the timer fires, leave sets status 2 and reports index to the listener.
 * setCurrentShowStatus(0) frees the slot and cancels any pending leave. The timer is posted on
 * this view with postDelayed.
 */
package com.peltabex.livelibrary.widget.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltabex.livelibrary.R;

import app.live.lib.model.gift.GiftInfo;

/**
 * One of the two gift slots of LeftGiftControlLayout: "sender 送出 gift" and "x count". Status 0
 * is free, 1 showing (a matching gift adds to the count and keeps it up), 2 leaving; after
 * STAY_MILLIS without a new count the slot asks its listener to dismiss it.
 */
public class LeftGiftsItemLayout extends LinearLayout {
    public static final long STAY_MILLIS = 3000L;

    public interface GiftAnimationListener {
        void dismiss(int index);
    }

    public TextView giftText;
    public TextView countText;
    public GiftAnimationListener listener;
    /**
     * Assigned only inside getIndex. leave reports whatever value that last call stored.
     */
    public int index;
    public int currentShowStatus;
    public String currentGiftId;
    public String currentSendUserId;
    public int giftCount;
    public final Runnable leave = new Runnable() {
        @Override
        public void run() {
            currentShowStatus = 2;
            if (listener != null) {
                listener.dismiss(index);
            }
        }
    };

    public LeftGiftsItemLayout(Context context) {
        this(context, null);
    }

    public LeftGiftsItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        giftText = new TextView(context);
        countText = new TextView(context);
        giftText.setTextColor(0xffffffff);
        countText.setTextColor(0xffffd200);
        addView(giftText);
        addView(countText);
    }

    public void setGiftAnimationListener(GiftAnimationListener listener) {
        this.listener = listener;
    }

    /**
     * The slot's index: 0 for the gift1 view, 1 for gift2.
     */
    public int getIndex() {
        // Any id other than gift1, including no id at all, gives 1.
        index = getId() == R.id.gift1 ? 0 : 1;
        return index;
    }

    public int getCurrentShowStatus() {
        return currentShowStatus;
    }

    public void setCurrentShowStatus(int status) {
        currentShowStatus = status;
        if (status == 0) {
            // Freeing a slot cancels the pending leave, so a reused slot is not dismissed by an
            // old timer.
            removeCallbacks(leave);
        }
    }

    public String getCurrentGiftId() {
        return currentGiftId;
    }

    public String getCurrentSendUserId() {
        return currentSendUserId;
    }

    public void setData(GiftInfo gift) {
        if (gift == null) {
            return;
        }
        currentGiftId = gift.getGiftId();
        currentSendUserId = gift.getSendUserId();
        giftText.setText(gift.getSendUserName() + " 送出 " + gift.getGiftName());
        // The count is reset before adding, so new data starts at the incoming count. For example,
        // a gift count of 5 shows " x5".
        giftCount = 0;
        setGiftCount(gift.getGiftCount());
    }

    public void setGiftCount(int count) {
        // Counts add up: " x5" followed by setGiftCount(3) shows " x8". Before startGiftAnimation
        // the count still grows, but no timer is started.
        giftCount += count;
        countText.setText(" x" + giftCount);
        if (currentShowStatus == 1) {
            removeCallbacks(leave);
            postDelayed(leave, STAY_MILLIS);
        }
    }

    public void startGiftAnimation() {
        currentShowStatus = 1;
        // Removing the old timer first keeps at most one leave pending.
        removeCallbacks(leave);
        postDelayed(leave, STAY_MILLIS);
    }
}
