/*
 * Screen for adding a store product: it only shows the activity_create_good layout under a
 * transparent status bar and the "商品新增" immersive title, and it loads no data. Other screens open
 * it through the static start helper, which needs just a Context.
 */
package com.lanlalor.xiubo.activity.store.good;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.permission.ScreenUtil;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;

/**
 * 商品新增
 */
public class CreateGoodActivity extends BaseActivity {
    /**
     * describe 开启页面方法
     **/
    public static void start(Context context) {
        Intent starter = new Intent(context, CreateGoodActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("商品新增", true);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_create_good;
    }

    @Override
    public void getInitData() {

    }
}
