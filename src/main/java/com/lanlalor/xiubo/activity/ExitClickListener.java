/*
 * Shared click listener whose single instance calls ActivityStack.finishAll on any click, closing
 * every tracked activity.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;

import app.activity.ActivityStack;

public final class ExitClickListener implements View.OnClickListener {

    public static final ExitClickListener INSTANCE = new ExitClickListener();

    @Override
    public final void onClick(View view) {
        ActivityStack.getInstance().finishAll();
    }
}
