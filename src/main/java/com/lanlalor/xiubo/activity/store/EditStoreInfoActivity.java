/*
 * Edits one store field in a single text box and hands the result back to the caller. The "type"
 * extra picks the title, input type and maximum length, and adds a two-decimal filter in the price
 * mode. A text watcher keeps the length counter in step and removes characters past the maximum.
 * The save button returns the trimmed text, or for a non-empty price the value rounded to two
 * places, together with type and phonePos.
 */
package com.lanlalor.xiubo.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;

import app.permission.ScreenUtil;

import java.math.BigDecimal;

/**
 * 修改店铺信息
 */
public class EditStoreInfoActivity extends BaseActivity {

    public EditText mEdSingle;
    public TextView mTvNum;
    public TextView tvUnitPriceHint;


    /**
     * Set in onCreateNew from type; it stays 0 for any type other than 1, 2 or 3.
     */
    public int maxLength = 0;

    //1：店铺名称 2：人均消费  3：联系电话
    public int type;

    /**
     * Not used on this screen except to be returned unchanged with the result.
     */
    public int phonePos;

    public TextWatcher textWatcher = new TextWatcher() {

        public CharSequence lastText;
        public int selectionStart;
        public int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            lastText = s;

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The cursor position is read before any trimming so that the over-long character can
            // be located.
            selectionStart = mEdSingle.getSelectionStart();
            selectionEnd = mEdSingle.getSelectionEnd();

            if (lastText.length() <= maxLength) {
                mTvNum.setText(lastText.length() + "/" + maxLength);
            }

            if (lastText.length() > maxLength) {
                // Removes the character just before the cursor, normally the one just typed.
                // Example: with a limit of 11, a twelfth digit typed at the end leaves the cursor
                // at 12, so range 11 to 12 is deleted and the cursor goes back to 11. Resetting
                // the text fires this watcher again, which then only updates the counter.
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart - 1;
                mEdSingle.setText(s);
                mEdSingle.setSelection(tempSelection);
            }
        }
    };


    @Override
    public int getContentViewId() {
        return R.layout.act_edit_store_info;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        // A missing type defaults to 1, the store-name mode.
        type = getIntent().getIntExtra("type",1);
        phonePos = getIntent().getIntExtra("phonePos",0);

        ScreenUtil.setTransparentStatusBar(this);
        if (1 == type) {
            setImmersionTitle("店铺名称",true);
            maxLength = 50;
        } else if (2 == type) {
            setImmersionTitle("人均消费",true);
            tvUnitPriceHint.setVisibility(View.VISIBLE);
            mEdSingle.setFilters(new InputFilter[]{new DecimalInputFilter()});
            mEdSingle.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            maxLength = 9;
        } else if (3 == type) {
            setImmersionTitle("联系电话",true);
            mEdSingle.setInputType(InputType.TYPE_CLASS_PHONE);
            maxLength = 11;
        }

        mEdSingle.setHint(getIntent().getStringExtra("hint"));
        mEdSingle.setText(getIntent().getStringExtra("content"));
        // The cursor is placed after the prefilled text, so the caller must supply the content
        // extra; a missing one fails here.
        mEdSingle.setSelection(getIntent().getStringExtra("content").length());
        mTvNum.setText(String.format("%d/%d",mEdSingle.getText().length(),maxLength));

        mEdSingle.addTextChangedListener(textWatcher);

        tvImmersionRight.setText(R.string.save);

        tvImmersionRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EditStoreInfoActivity.this.type == 2 && mEdSingle.getText().toString().trim().length() > 0) {
                    BigDecimal unitPrice = new BigDecimal(mEdSingle.getText().toString().trim());
                    // Half-up rounding to two places turns "12.345" into "12.35" and "5" into
                    // "5.00".
                    unitPrice = unitPrice.setScale(2,BigDecimal.ROUND_HALF_UP);
                    // type and phonePos are echoed back so the caller
                    // knows which field changed.
                    setResult(RESULT_OK, new Intent().putExtra("content",unitPrice.toString())
                            .putExtra("type",type).putExtra("phonePos",phonePos));
                    finish();
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("content", mEdSingle.getText().toString().trim())
                            .putExtra("type", type).putExtra("phonePos", phonePos));
                    finish();
                }
            }
        });
    }




    /**
     * 小数点后保留2位
     */
    public class DecimalInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // 开头为小数点
            if (source.toString().equals(".") && dstart == 0 && dend == 0) {
                // A dot typed into an empty position at the start is handled by rewriting the
                // field with a leading zero and putting the cursor after "0.".
                mEdSingle.setText("0" + source + dest);
                mEdSingle.setSelection(2);
            }

            // 已经存在小数点的情况下，不能继续输入这个字符
            if (source.toString().equals(".") && dest.toString().contains(".")) {
                return "";
            }

            // Rejects a new character when two decimals already exist and the insertion point lies
            // in the decimal part. Example: for "3.14", typing at the end (dstart 4) is refused,
            // while typing before the 3 (dstart 0) is allowed.
            if (dest.toString().indexOf(".") != -1
                    && dest.length() - dest.toString().indexOf(".") > 2
                    && dest.length() - dstart < 3) {
                return "";
            }

            // Returning null accepts the input unchanged, as the InputFilter contract defines.
            return null;
        }

    }


}
