/*
 * Builds its whole view in code in onCreate: a vertical box with a rounded, translucent dark
 * background that holds a ProgressBar and one message line. The message can be given at
 * construction or later through setMessage. Before onCreate it is only stored, and onCreate
 * applies it once messageView exists. The window's own background and dimming are removed so only
 * the box shows.
 */
package com.hn.library.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dark box with a spinner and a message, shown while a request runs.
 */
public class HnLoadingDialog extends Dialog {

    public String message;
    public TextView messageView;

    public HnLoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getContext().getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);

        box.addView(new ProgressBar(getContext()));
        messageView = new TextView(getContext());
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(14);
        messageView.setPadding(0, padding / 2, 0, 0);
        box.addView(messageView);
        // Applies the message passed to the constructor, now that messageView exists. A null or
        // empty message hides the line.
        setMessage(message);
        setContentView(box);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Leaves whatever is behind the dialog undimmed.
            window.setDimAmount(0f);
        }
    }

    public void setMessage(String message) {
        this.message = message;
        // messageView is null until onCreate, so storing the message alone lets onCreate show it
        // later.
        if (messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
        }
    }
}
