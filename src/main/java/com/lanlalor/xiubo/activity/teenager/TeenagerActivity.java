/*
 * Status screen for teen mode. The caller passes whether the mode is on as the "isOpen" extra, and
 * getInitData uses that flag to select the icon and to pick both the status text and the action
 * button label. Tapping the button opens WriteTeenagerPswAcitivy with the same flag, which sets a
 * password when the mode is off and checks the guardian password to turn it off when it is on. The
 * three view fields are filled by TeenagerActivity_ViewBinding.
 */
package com.lanlalor.xiubo.activity.teenager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.activity.ActivityStack;
import app.permission.ScreenUtil;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;

public class TeenagerActivity extends BaseActivity implements View.OnClickListener {
    public ImageView ivTeenager;
    public TextView tvTeenTitle;
    public TextView tvCommit;

    /**
     * Copy of the "isOpen" extra; it defaults to false when the extra is absent, which shows the
     * closed state and the "open" label.
     */
    public boolean teenOpen;


    public static void start(Activity activity, boolean isOpen) {
        Intent starter = new Intent(activity, TeenagerActivity.class);
        starter.putExtra("isOpen", isOpen);
        activity.startActivity(starter);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_teenagers;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("青少年模式", true);

    }

    @Override
    public void getInitData() {

        teenOpen = getIntent().getBooleanExtra("isOpen", false);
        ivTeenager.setSelected(teenOpen);
        tvTeenTitle.setText(teenOpen ? getResources().getString(R.string.teens_opened) : getResources().getString(R.string.teens_closed));
        tvCommit.setText(teenOpen ? getResources().getString(R.string.teens_close) : getResources().getString(R.string.teens_open));
        tvCommit.setOnClickListener(this);

    }

    /**
     * Only tvCommit registers this listener, so every click here comes from the commit button.
     */
    @Override
    public void onClick(View v) {
        WriteTeenagerPswAcitivy.start(mActivity, teenOpen);
    }

    @Override
    public void onDestroy() {
        // Finishes any TeenagerActivity instances still held by ActivityStack before the base
        // teardown runs.
        ActivityStack.getInstance().finishActivityByClass(TeenagerActivity.class);
        super.onDestroy();
    }

}
