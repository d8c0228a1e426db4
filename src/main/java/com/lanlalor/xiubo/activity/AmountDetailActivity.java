/*
 * Shows the three amounts that launch passes as intent extras, each behind a label and a ￥ sign.
 * onCreateNew fills the text views; getInitData loads nothing.
 */
package com.lanlalor.xiubo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;

/**
 * The price breakdown of a booking: the base price, the service fee and the total, in yuan.
 */
public class AmountDetailActivity extends BaseActivity {

    /**
     * Takes already formatted strings; a missing extra would print as null after the ￥.
     */
    public static void launch(Activity activity, String total, String base, String serviceFee) {
        activity.startActivity(new Intent(activity, AmountDetailActivity.class)
                .putExtra("total", total).putExtra("base", base).putExtra("service_fee", serviceFee));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_amount_detail;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Sets the title to 金额明细 with a back button.
        setImmersionTitle("金额明细", true);
        ((TextView) findViewById(R.id.tvAmountBase)).setText("基础费用：￥" + getIntent().getStringExtra("base"));
        ((TextView) findViewById(R.id.tvAmountServiceFee)).setText("服务费：￥" + getIntent().getStringExtra("service_fee"));
        ((TextView) findViewById(R.id.tvAmountTotal)).setText("合计：￥" + getIntent().getStringExtra("total"));
    }

    @Override
    public void getInitData() {

    }
}
