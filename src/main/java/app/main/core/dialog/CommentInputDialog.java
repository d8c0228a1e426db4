package app.main.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.android.luyu168.lskk.R;

import app.permission.ToastUtil;

/**
 * A comment line at the bottom of the screen: the typed text goes to the listener with whether
 * it answers someone (the hint set last says so), then the line is cleared and closed.
 */
public class CommentInputDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean isReply);
    }

    public OnTextSendListener listener;
    public EditText mEdInput;
    public String hint;
    public boolean isReply;

    public CommentInputDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_comment_input);
        mEdInput = findViewById(R.id.mEdInput);
        findViewById(R.id.mTvSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void setOnTextSendListener(OnTextSendListener listener) {
        this.listener = listener;
    }

    public void setHint(String hint, boolean isReply) {
        this.hint = hint;
        this.isReply = isReply;
        mEdInput.setHint(hint);
    }

    public void send() {
        String msg = mEdInput.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showBottomToast("请输入内容");
            return;
        }
        if (listener != null) {
            listener.onTextSend(msg, isReply);
        }
        mEdInput.setText("");
        dismiss();
    }
}
