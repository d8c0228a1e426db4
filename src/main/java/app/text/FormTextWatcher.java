/*
 * Enables a submit view only when every watched text field holds non-blank text. The same watcher
 * can be attached to all fields, because each afterTextChanged rescans them all rather than
 * tracking which field changed. When a verification-code button is given, it is enabled whenever
 * the first field is non-blank.
 */
package app.text;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hn.library.view.HnSendVerifyCodeButton;

import java.util.ArrayList;

/**
 * description: 表单监听
 */
public class FormTextWatcher implements TextWatcher {

    public TextView[] fields;      // 输入列表
    public TextView submitView;     // 提交控件
    public int filledCount; // 填充个数
    public HnSendVerifyCodeButton sendCodeButton; // 验证码控件

    /**
     * Delegates with no code button, so only the submit view is toggled.
     */
    public FormTextWatcher(View submit, TextView... et) {
        this(submit,null,et);
    }

    public FormTextWatcher(View submit, HnSendVerifyCodeButton sendCodeButton,TextView... et) {
        fields = et;
        // The submit view must be a TextView or this cast throws.
        submitView = (TextView)submit;
        this.sendCodeButton = sendCodeButton;
    }

    public FormTextWatcher(View submit, ArrayList<EditText> editTexts) {
        // Copies the list's references into an array, so later list changes are not seen.
        this.fields = new TextView[editTexts.size()];
        for(int i =0;i<editTexts.size();i++){
            fields[i] = editTexts.get(i);
        }
        submitView = (TextView)submit;
        sendCodeButton = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int after, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence ss, int after, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reset before the recount, so the value always reflects the current scan.
        filledCount = 0;
        if (fields.length == 0) {
            // With no fields, the submit view is left in whatever state it already had.
            return;
        }


        for (TextView text:fields
             ) {
            // A null entry is never counted as filled, so it keeps the submit view disabled.
            if(text == null){
                continue;
            }
            String content = text.getText().toString().trim();
            // Trimmed first, so whitespace-only input counts as empty.
            if (!TextUtils.isEmpty(content)) {
                filledCount ++;
            }
        }


        if (submitView != null) {
            // E.g. three fields with two filled gives 2 != 3, so submit stays disabled.
            submitView.setEnabled(filledCount == fields.length);
        }

        if(sendCodeButton != null && fields.length > 0){
            sendCodeButton.setEnble(!TextUtils.isEmpty(fields[0].getText().toString().trim()));
        }

    }
}
