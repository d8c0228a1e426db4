/*
 * Dialog built from a caller-supplied layout that must contain a message view px_alert_msg and a
 * button px_alert_ok. setView has to come before setMsg, because setMsg writes only once the
 * message view has been looked up and otherwise does nothing. Clicking the button dismisses the
 * dialog and then calls the registered listener, if there is one.
 */
package com.hn.library.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hn.library.R;

public class HNAlert extends Dialog implements View.OnClickListener {

    public HNAlert(Context context) {
        super(context);
    }

    public static HNAlert builder(Context context, int themeId) {
        return new HNAlert(context, themeId);
    }

    public HNAlert(Context context, int themeId) {
        super(context, themeId);
    }

    public HNAlert(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    public HNAlert setView(int vid) {
        setContentView(vid);
        return this;
    }

    @Override
    public void setContentView(int layoutResID) {
        // A layout id of 0 is ignored and leaves both view fields null. For any other layout,
        // px_alert_ok must exist, because the click listener is set on it without a null check.
        if (layoutResID != 0) {
            super.setContentView(layoutResID);
            msgTv = findViewById(R.id.px_alert_msg);
            ok = findViewById(R.id.px_alert_ok);
            ok.setOnClickListener(this);
        }
    }

    public TextView msgTv;
    public Button ok;

    public HNAlert setMsg(String msg) {
        if (null != msgTv) msgTv.setText(msg);
        return this;
    }

    public View.OnClickListener listener;

    public HNAlert addOnclickListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public HNAlert isCanceledOnTouchOutside(boolean canceled) {
        setCanceledOnTouchOutside(canceled);
        return this;
    }


    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener runs. Turning off outside-touch cancelling
        // on the dismissed dialog only affects later shows of the same instance.
        dismiss();
        if (null != listener) {
            setCanceledOnTouchOutside(false);
            listener.onClick(v);
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }
}
