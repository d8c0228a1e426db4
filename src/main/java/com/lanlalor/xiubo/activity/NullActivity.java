/*
 * Forwards a push message into a live room. It reads the message from the launching intent, passes
 * four anchor values from the message data to LiveLauncher.enterLiveRoom, and finishes itself in
 * every case, at once if the extra is absent.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.peltabex.livelibrary.model.HnJPushMessageInfo;
import com.peltabex.livelibrary.utils.LiveLauncher;

public class NullActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_hn_start_service;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        HnJPushMessageInfo pushMessageInfo = (HnJPushMessageInfo) getIntent().getSerializableExtra("HnJPushMessageInfo");
        // Without the serialized message there is no room to open, so nothing is launched.
        if (pushMessageInfo == null) {
            finish();
            return;
        }

        LiveLauncher.enterLiveRoom(this, pushMessageInfo.getData().getAnchor_category_id(), pushMessageInfo.getData().getAnchor_live_pay(), pushMessageInfo.getData().getAnchor_user_id(), pushMessageInfo.getData().getAnchor_game_category_id());
        finish();

    }

    @Override
    public void getInitData() {
    }

}
