/*
 * Shows a confirmation screen after a rent post succeeds. It sets the layout, a transparent status
 * bar and a titled header, and closes itself when the back text is tapped.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;

import app.permission.ScreenUtil;

/**
 * 租聊发布成功界面
 */
public class HnRentPublishSucActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.act_rent_publish_suc;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.publish_suc, true);

        // tvBack must already have been filled by the view binding when this runs, or this call
        // throws NullPointerException.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public TextView tvBack;
}
