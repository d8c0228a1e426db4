/*
 * Runs the screen for entering a red packet amount and message. The amount field accepts decimals
 * through AmountInputFilter. As the text changes, the activity mirrors it into tvMoney and enables
 * the send button only while the field is non-empty.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import app.permission.ScreenUtil;
import com.hn.library.base.BaseActivity;

//发红包
public class RedPacketsSendActivity extends BaseActivity implements TextWatcher {
    public EditText etMoney;
    public EditText etMsg;
    public TextView tvHint;
    public TextView tvMoney;
    public RelativeLayout rlShowMoney;
    public TextView tvSend;

    @Override
    public void getInitData() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_red_packets_send;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("发红包", true);

        // The filter runs before each edit is applied. The input type brings up a numeric keypad
        // that allows a decimal point.
        etMoney.setFilters(new InputFilter[]{new AmountInputFilter()});
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etMoney.addTextChangedListener(this);
        // Starts disabled because the field begins empty. From here on, onTextChanged controls the
        // button.
        tvSend.setEnabled(false);
    }

    // Limits the amount to a single decimal point and two decimal places
    public class AmountInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // A "." typed at the very start of a field without a point is rewritten as "0." followed by the
            // existing text, with the cursor placed after the point.
            if (source.toString().equals(".") && dstart == 0 && dend == 0 && !dest.toString().contains(".")) {
                etMoney.setText("0" + source + dest);
                etMoney.setSelection(2);
            }

            // A second point is dropped by returning an empty replacement.
            if (source.toString().equals(".") && dest.toString().contains(".")) {
                return "";
            }

            // Once two digits follow the point, inserts within the last two positions are refused.
            // Take dest "12.34": the length is 5 and the point is at 2, so 5 - 2 = 3 > 2. Typing
            // at dstart 5 or 3 gives 0 or 2, below 3, so the edit is rejected. Typing at dstart 2
            // or 0 gives 3 or 5, so the edit is kept and the integer part can still grow.
            if (dest.toString().indexOf(".") != -1 && dest.length() - dest.toString().indexOf(".") > 2) {
                if (dest.length() - dstart < 3) {
                    return "";
                }
            }
            // Null accepts the edit unchanged.
            return null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The raw text is shown as typed, so "5." appears as "5.". Only an empty field shows the
        // "0.00" placeholder.
        if (!TextUtils.isEmpty(s)) {
            tvSend.setEnabled(true);
            tvMoney.setText(s);
        } else {
            tvMoney.setText("0.00");
            tvSend.setEnabled(false);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
