package com.hn.library.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "get code" button: after a tap it counts down 60 seconds and cannot be used again until the
 * count-down ends.
 */
public class HnSendVerifyCodeButton extends AppCompatTextView {

    public static final int SECONDS = 60;

    public boolean isStart;
    public boolean enable = true;
    public CountDownTimer timer;

    public HnSendVerifyCodeButton(Context context) {
        this(context, null);
    }

    public HnSendVerifyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (getText().length() == 0) {
            setText("获取验证码");
        }
        updateColor();
    }

    public boolean getIsStart() {
        return isStart;
    }

    public void startCountDownTimer() {
        if (isStart) {
            return;
        }
        isStart = true;
        setEnabled(false);
        updateColor();
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                isStart = false;
                setText("重新获取");
                setEnabled(enable);
                updateColor();
            }
        };
        timer.start();
    }

    /**
     * Whether the button may be used once no count-down is running (e.g. a phone number is
     * entered).
     */
    public void setEnble(boolean enable) {
        this.enable = enable;
        if (!isStart) {
            setEnabled(enable);
            updateColor();
        }
    }

    /**
     * Shows the button, e.g. once a valid phone number is entered.
     */
    public void setVerifyVisible() {
        setVisibility(VISIBLE);
    }

    private void updateColor() {
        setTextColor(isEnabled() ? Color.parseColor("#FF4D4D") : Color.parseColor("#999999"));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            if (isStart) {
                isStart = false;
                setText("重新获取");
                setEnabled(enable);
                updateColor();
            }
        }
    }
}
