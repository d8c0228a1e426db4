package app.ui.common.dialog;

import android.content.Context;

import app.main.core.dialog.CommentInputDialog;

/**
 * The comment line of the micro-video page; showWithHint opens it with a hint ("@nickname" when
 * answering a comment).
 */
public class InputTextMsgDialog extends CommentInputDialog {

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
    }

    public void showWithHint(String hint, boolean isReply) {
        setHint(hint, isReply);
        show();
    }
}
