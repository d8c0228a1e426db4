/*
 * Shows a centred 270 dp dialog with two buttons and a body text carrying three tappable links,
 * and forwards every tap to the AgreementListener given through setListener. onCreateDialog
 * inflates the layout, builds the Dialog and then calls initView, which wires both buttons to
 * onClick and attaches ClickableSpans to the agree_s string. The dialog never dismisses itself;
 * closing it is left to whoever handles the callbacks.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseDialogFragment;

import app.permission.DisplayUtils;
import com.hn.library.HnBaseApplication;

public class AgreementDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Null until setListener is called; every callback checks it, so taps made before then are
     * ignored.
     */
    public AgreementListener listener;

    /**
     * One callback per button and one per link in the body text.
     */
    public interface AgreementListener {
        void onLeftClick();

        void onRightClick();

        void onPrivacyClick();

        void onUserAgreementClick();

        void onServiceClick();
    }

    public static AgreementDialog newInstance() {
        AgreementDialog dialog = new AgreementDialog();
        return dialog;
    }

    /**
     * The text comes from the application's resources, not from the hosting activity's.
     */
    public final void initView(View view) {
        view.findViewById(R.id.mTvLeft).setOnClickListener(this);
        view.findViewById(R.id.mTvRight).setOnClickListener(this);
        TextView textView = view.findViewById(R.id.mTvTitle);
        Resources resource = HnBaseApplication.getInstance().getResources();
        String privacyText = resource.getString(R.string.agree_s);
        SpannableString sp = new SpannableString(privacyText);
        // Each span overrides updateDrawState without calling super, so link text gets only the
        // fixed colour and no underline.
        ClickableSpan servicerSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onServiceClick();
                }

            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FF669AFD"));
            }
        };
        // The offsets are fixed character positions in agree_s, so editing that string means
        // moving these ranges with it, and a string shorter than 53 characters makes setSpan throw
        // IndexOutOfBoundsException.
        sp.setSpan(servicerSpan, 29, 33, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onUserAgreementClick();
                }
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FF669AFD"));
            }
        };
        sp.setSpan(userAgreementSpan, 36, 40, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onPrivacyClick();
                }
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FF669AFD"));
            }
        };
        sp.setSpan(privacySpan, 43, 53, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans never receive taps, and the white
        // highlight hides the tint drawn while a link is pressed.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.parseColor("#ffffff"));
        textView.setText(sp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvLeft:
                if (listener != null) {
                    listener.onLeftClick();
                }
                break;
            case R.id.mTvRight:
                if (listener != null) {
                    listener.onRightClick();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = View.inflate(mActivity, R.layout.dialog_agreement, null);
        final Dialog dialog = new Dialog(mActivity, R.style.PXDialog);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        initView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 270 dp is converted to pixels for the screen density, and the height keeps whatever the
        // window attributes already hold.
        lp.width = DisplayUtils.dpToPx(mActivity, 270.0F);
        window.setAttributes(lp);

        return dialog;
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }
}
