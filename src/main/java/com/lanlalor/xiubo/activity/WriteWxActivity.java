/*
 * Lets the user enter or change their WeChat id and save it to the server. start passes an
 * existing id as the wx extra, which onCreateNew uses to fill the field and relabel the confirm
 * button. getInitData reads the login phone so the btn button can copy it into the field. A
 * successful save is posted on EventBus as UPDATE_WX before the screen closes.
 */
package com.lanlalor.xiubo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.user.UserManager;
import com.hn.library.view.HnEditText;

import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.ToastUtil;
import app.permission.ValidateUtil;
import app.appointment.biz.NearAppointmentBiz;
import app.permission.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

public class WriteWxActivity extends BaseActivity implements RequestCallback {

    public HnEditText etWx;
    public TextView tvPhoneInfo;
    public Button btnWritePhone;
    public TextView tvConfirm;

    /**
     * Stays null when no user is logged in, and then the fill-in button does nothing.
     */
    public String userPhone;

    public NearAppointmentBiz presenter;

    public static void start(Activity activity, String wx) {
        Intent intent = new Intent(activity, WriteWxActivity.class);
        intent.putExtra("wx", wx);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_wx_count;
    }

    @Override
    public void getInitData() {
        if (UserManager.getInstance().getUser() != null) {
            userPhone = UserManager.getInstance().getUser().getUser_phone();
            tvPhoneInfo.setText(String.format("您的微信号是当前登录的手机号:%s", userPhone));
        }
        presenter = new NearAppointmentBiz(this);
        presenter.setView(this);
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("填写微信号", true);

        // Without the extra, or with an empty one, the field starts empty and the button keeps its
        // layout text.
        String wx = getIntent().getStringExtra("wx");
        if (!TextUtils.isEmpty(wx)) {
            tvConfirm.setText("修改");
            etWx.setText(wx);
        }
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                // Fill in the login phone number as the WeChat id
                if (!TextUtils.isEmpty(userPhone)) {
                    etWx.setText(userPhone);
                }
                break;
            case R.id.tvConfirm:
                // Empty input and input rejected by ValidateUtil.isWxNumber each stop with a
                // toast; only a value that passes both checks reaches saveWx.
                if (!TextUtils.isEmpty(etWx.getText().toString())) {
                    if (ValidateUtil.isWxNumber(etWx.getText().toString())) {
                        presenter.saveWx(etWx.getText().toString());
                    } else {
                        ToastUtil.showBottomToast("请填写真实微信号");
                    }
                } else {
                    ToastUtil.showBottomToast("请填写微信号");
                }
                break;
        }
    }

    @Override
    public void requesting() {
        // Shows a blocking progress view while saveWx runs; both result callbacks dismiss it with
        // done().
        showDoing(getResources().getString(R.string.please_wait_time), null);
    }

    @Override
    public void requestFail(String tag, int code, String msg) {
        done();
        ToastUtil.showBottomToast(msg);
    }

    @Override
    public void requestSuccess(String tag, String msg, Object model) {
        // Does not check tag, since saveWx is the only request this screen sends; subscribers get
        // the server model with code 0 and the UPDATE_WX label.
        done();
        EventBus.getDefault().post(new RequestResult(0, "UPDATE_WX", model));
        ToastUtil.showBottomToast("填写成功");
        finish();
    }
}
