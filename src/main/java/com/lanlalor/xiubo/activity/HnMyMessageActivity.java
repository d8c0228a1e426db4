/*
 * Hosts HnMsgFragment in the mFrame container under a titled bar. The bar's subtitle, when
 * clicked, calls ignoreAll on that same fragment instance.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.fragment.HnMsgFragment;
import com.hn.library.base.BaseActivity;

public class HnMyMessageActivity extends BaseActivity {
    public HnMsgFragment msgFragment;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        setTitle(R.string.main_msg);
        setShowSubTitle(true);
        mSubtitle.setText(R.string.letter_ignore);
        // Created before the click listener and the transaction, so both refer to one fragment.
        msgFragment = HnMsgFragment.newInstance();
        mSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (msgFragment != null) {
                    msgFragment.ignoreAll();
                }
            }
        });
        // commitAllowingStateLoss lets the replace go through even after state is saved, at the
        // cost of not keeping it in saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.mFrame, msgFragment).commitAllowingStateLoss();
    }

    @Override
    public void getInitData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_message;
    }
}
