/*
 * Acts as a pass-through screen: on creation it tries to start HnWebSocketService, prints any
 * exception from that attempt and then finishes itself either way.
 */
package com.peltabex.livelibrary.ui;

import android.content.Intent;
import android.os.Bundle;

import com.hn.library.base.BaseActivity;
import com.peltabex.livelibrary.service.HnWebSocketService;

import com.peltabex.livelibrary.R;

public class HnStartServiceActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_hn_start_service;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        try {
            //启动消息服务
            startService(new Intent(this, HnWebSocketService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try block, so the activity closes even when starting the service
        // throws.
        finish();
    }
}
