/*
 * Shows a just-submitted withdrawal as four text rows. Cash and account come from the intent
 * extras, and the state and current time are filled in here. Leaving the screen also closes the
 * withdraw form through the activity stack.
 */
package com.lanlalor.xiubo.activity.withdraw;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.activity.ActivityStack;
import app.permission.DateUtil;

/**
 * The withdrawal just applied for: amount, account and state; back returns past the withdraw form.
 */
public class HnWithDrawDetailActivity extends BaseActivity {

    public TextView mTvBack;
    public ListView mListView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_with_draw_detail;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setImmersionTitle("提现详情", false);
        // Rows are plain strings for android.R.layout.simple_list_item_1. A missing extra appears
        // as the text "null" through string concatenation.
        List<String> rows = new ArrayList<>();
        rows.add("提现金额：" + getIntent().getStringExtra("cash") + "元");
        rows.add("支付宝账号：" + getIntent().getStringExtra("account"));
        rows.add("状态：提现中");
        rows.add("申请时间：" + DateUtil.formatNowDateTime());
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void getInitData() {

    }

    public void onClick() {
        // The form is closed through the activity stack before this screen finishes itself.
        ActivityStack.getInstance().finishActivityByClass(HnWithDrawWriteActivity.class);
        finish();
    }
}
