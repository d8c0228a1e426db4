/*
 * Withdrawal screen stub: it reports 0 as its content layout id and does nothing on creation or
 * initial data loading.
 */
package com.lanlalor.xiubo.activity.account;

import android.os.Bundle;

import com.hn.library.base.BaseActivity;

/*
提现
 */
public class RentMeWithdrawalActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {

    }

    @Override
    public void getInitData() {

    }
}
