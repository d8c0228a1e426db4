/*
 * Edits one text value for a caller waiting on a result. start sends the title, the current text
 * and the request code, and the request code also serves as the mode. onCreateNew reads the mode
 * and adds the save action to the title bar. getInitData picks one of two inputs, hides the other,
 * caps its length and keeps a count label in step. getInitData reads type, so it depends on
 * onCreateNew having set it first.
 */
package com.lanlalor.xiubo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;

import app.permission.ToastUtil;

/**
 * Edits one text: request code NICK edits a nickname on one line, any other code a signature on
 * several lines. "Save" returns the text as the "content" extra with RESULT_OK.
 */
public class HnEditNickInfoActivity extends BaseActivity {

    public static final int NICK = 1;
    public static final int NICK_MAX = 12;
    /**
     * These are caps in UTF-16 units, because LengthFilter counts chars, so a surrogate-pair emoji
     * takes 2 of the 12.
     */
    public static final int SIGN_MAX = 30;

    public EditText mEdSign;
    public EditText mEdSingle;
    public TextView mTvNum;

    /**
     * Holds the request code given to start. It defaults to NICK when the extra is missing, so an
     * intent built without it edits a nickname.
     */
    private int type;

    public static void start(Activity activity, String title, String content, int requestCode) {
        Intent intent = new Intent(activity, HnEditNickInfoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        // The same code goes out twice: as the result code for onActivityResult, and as the "type"
        // extra that picks the input.
        intent.putExtra("type", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_nick_info;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", NICK);
        setImmersionTitle(getIntent().getStringExtra("title"), true);
        setRightListener(getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void getInitData() {
        final EditText input = currentInput();
        // For example, with NICK the input is mEdSingle with a max of 12 and mEdSign is hidden;
        // with any other code the input is mEdSign with a max of 30 and mEdSingle is hidden.
        final int max = type == NICK ? NICK_MAX : SIGN_MAX;
        (type == NICK ? mEdSign : mEdSingle).setVisibility(View.GONE);
        // setFilters replaces any filters from the layout. TextView applies filters in setText
        // too, so a preset 40-char signature is cut to its first 30.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        // The watcher is added before the preset text is set, so that setText also updates the
        // label.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvNum.setText(s.length() + "/" + max);
            }
        });
        String content = getIntent().getStringExtra("content");
        input.setText(null == content ? "" : content);
        // The length is read after filtering, so the cursor lands at the end and never past max.
        input.setSelection(input.getText().length());
        mTvNum.setText(input.getText().length() + "/" + max);
    }

    private EditText currentInput() {
        return type == NICK ? mEdSingle : mEdSign;
    }

    private void save() {
        // Text is trimmed, so a nickname of only spaces counts as empty and is refused. An empty
        // signature is still returned.
        String content = currentInput().getText().toString().trim();
        if (type == NICK && TextUtils.isEmpty(content)) {
            ToastUtil.showBottomToast(getString(R.string.please_input_nick));
            return;
        }
        Intent data = new Intent();
        data.putExtra("content", content);
        setResult(RESULT_OK, data);
        finish();
    }
}
