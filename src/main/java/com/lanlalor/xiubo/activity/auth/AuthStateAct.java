/*
 * Shows the user verification result and leads to the application form. When launched with a state
 * code, onCreateNew maps it to an image, hint and button action without any request. Without a
 * code it shows the loading layout and asks /user/certification/notifyResult, which also runs on
 * reload. The button either closes the page or goes through checkBindPhone. checkBindPhone opens
 * AuthApplyAct when a phone is bound and otherwise offers the bind-phone page.
 */
package com.lanlalor.xiubo.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.bindPhone.HnFirstBindPhoneActivity;
import com.lanlalor.xiubo.model.AuthStateNotityModel;
import com.lanlalor.xiubo.model.CheckPhoneModel;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.view.CommonDialog;

import app.permission.ScreenUtil;
import net.elrarix.RequestResult;

import org.greenrobot.eventbus.EventBus;

public class AuthStateAct extends BaseActivity implements HnLoadingLayout.OnReloadListener {

    public HnLoadingLayout mHnLoadingLayout;
    public ImageView mIvTag;
    public TextView mTvHint, mTvBtn;
    /**
     * Used only to pick the title. start does not put this extra, so launches through it show the
     * user title.
     */
    private boolean isAnchor;

    @Override
    public int getContentViewId() {
        return R.layout.act_auth_state;
    }

    @Override
    public void getInitData() {

    }


    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        String state = getIntent().getStringExtra("state");
        isAnchor = getIntent().getBooleanExtra("isAnchor", false);
        if (isAnchor) {
            setImmersionTitle("主播认证", true);
        } else {
            setImmersionTitle("用户认证", true);
        }

        mHnLoadingLayout.setOnReloadListener(this);

        // An empty or missing state means the result must be fetched, and the loading state stays
        // until notifyCertResult answers.
        if (TextUtils.isEmpty(state)) {
            mHnLoadingLayout.setStatus(HnLoadingLayout.Loading);

            notifyCertResult();
            return;
        }
        // Remaps AuthReadyAct's code to a variant: for example, "3" (rejected) becomes 0 and "2"
        // (passed) becomes 1. An unknown code stays -1, and the switch below then sets no image,
        // text or listener.
        int ints = -1;
        switch (state) {
            case "0":
                ints = 3;
                break;
            case "1":
                ints = 2;
                break;
            case "2":
                ints = 1;
                break;
            case "3":
                ints = 0;
                break;
            default:
                break;
        }
        switch (ints) {
            case 0:// 用户认证审核失败
                mIvTag.setImageResource(R.drawable.bg_auth_3);
                mTvHint.setText(getResources().getText(R.string.auth_3));
                mTvBtn.setText(getResources().getText(R.string.auth_btn_3));
                mTvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBindPhone();
                    }
                });
                break;
            case 1:// 用户认证审核通过
                mIvTag.setImageResource(R.drawable.bg_auth_2);
                mTvHint.setText(getResources().getText(R.string.auth_2));
                mTvBtn.setText(getResources().getText(R.string.auth_btn_2));
                mTvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
            case 2:// 用户认证审核中
            // Under review and never submitted share one variant, whose button also leads to the
            // application flow.
            case 3:// 未提交过申请
                mIvTag.setImageResource(R.drawable.bg_auth_1);
                mTvHint.setText(getResources().getText(R.string.auth_1));
                mTvBtn.setText(getResources().getText(R.string.auth_btn_1));
                mTvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBindPhone();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onReload(View view) {
        notifyCertResult();
    }


    /**
     * On success it clears the loading state. For status 1 it shows the passed variant and posts
     * an AUTH_SUCCESS result on the default EventBus. The page finishes in every success case.
     */
    private void notifyCertResult() {
        HnHttpUtils.postRequest("/user/certification/notifyResult", null, TAG, new HnResponseHandler<AuthStateNotityModel>(AuthStateNotityModel.class) {
            @Override
            public void hnSuccess(String requestString) {
                mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
                if (model.getD().getStatus() == 1) {
                    mIvTag.setImageResource(R.drawable.bg_auth_2);
                    mTvHint.setText(getResources().getText(R.string.auth_2));
                    mTvBtn.setText(getResources().getText(R.string.auth_btn_2));
                    mTvBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    EventBus.getDefault().post(new RequestResult(0, "AUTH_SUCCESS", null));
                }
                finish();
            }

            @Override
            public void hnErr(int code, String msg) {
                // Code 10004 shows the rejected variant. Any other code switches the layout to
                // no-network. Both paths then finish the page.
                if (code == 10004) {
                    mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
                    mIvTag.setImageResource(R.drawable.bg_auth_3);
                    mTvHint.setText(getResources().getText(R.string.auth_3));
                    mTvBtn.setText(getResources().getText(R.string.auth_btn_3));
                    mTvBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkBindPhone();
                        }
                    });
                } else {
                    mHnLoadingLayout.setStatus(HnLoadingLayout.No_Network);
                }
                finish();
            }
        });
    }


    /**
     * An empty action means the phone number is passed straight to the form. Otherwise a dialog
     * offers HnFirstBindPhoneActivity on its right button, and its left button does nothing here.
     * Request errors are ignored.
     */
    private void checkBindPhone() {
        HnHttpUtils.postRequest("/user/bind/checkBindPhone", null, TAG, new HnResponseHandler<CheckPhoneModel>(CheckPhoneModel.class) {
            @Override
            public void hnSuccess(String requestString) {
                if (TextUtils.isEmpty(model.getD().getAction())) {
                    openApplyPage(model.getD().getPhone());
                } else {
                    new CommonDialog.Builder(AuthStateAct.this).setContent("您还未绑定手机号，是否去绑定？").setClickListen(new CommonDialog.TwoSelDialog() {
                        @Override
                        public void rightClick() {
                            openActivity(HnFirstBindPhoneActivity.class);
                        }

                        @Override
                        public void leftClick() {

                        }
                    }).build().show();
                }
            }

            @Override
            public void hnErr(int code, String msg) {

            }
        });
    }

    /**
     * Finishing here keeps this result page off the back stack behind the form.
     */
    private void openApplyPage(String phone) {
        startActivity(new Intent(this, AuthApplyAct.class).putExtra("phone", phone));
        finish();
    }


    /**
     * state is AuthReadyAct's userAuthState code. A null or empty state makes the page fetch the
     * result itself.
     */
    public static void start(Context context, String state, String url) {
        context.startActivity(new Intent(context, AuthStateAct.class)
                .putExtra("state", state)
                .putExtra("url", url)
        );
    }
}
