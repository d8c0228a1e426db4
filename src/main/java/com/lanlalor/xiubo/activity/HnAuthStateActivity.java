/*
 * Asks the server for the user's certification state when data is first loaded, and maps the
 * answer to a title, a detail line and two state icons. The loading layout shows progress, then
 * success or error; on error the server's message goes into the detail line. Only the rejected
 * state shows the re-apply button, which opens the application form and closes this screen.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.loadstate.HnLoadingLayout;
import com.lanlalor.xiubo.model.HnAuthDetailModel;

/**
 * The older real-name state page: shows the state of the user's certification (under review,
 * passed, rejected); a rejected user can apply again.
 */
public class HnAuthStateActivity extends BaseActivity {
    public ImageView mIvState;
    public ImageView mIvState2;
    public ImageView mIvBack;
    public TextView mTvDetail;
    public TextView mTvState;
    public TextView mTvReauth;
    public HnLoadingLayout mLoading;

    @Override
    public int getContentViewId() {
        return R.layout.activity_auth_state;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
    }

    @Override
    public void getInitData() {
        mLoading.setStatus(HnLoadingLayout.Loading);
        HnHttpUtils.postRequest("/user/certification/check", null, TAG, new HnResponseHandler<HnAuthDetailModel>(HnAuthDetailModel.class) {
            @Override
            public void hnSuccess(String response) {
                // Stops here when the screen is closing, so no views are touched after the user
                // has left.
                if (isFinishing()) return;
                mLoading.setStatus(HnLoadingLayout.Success);
                // A missing d field is passed as an empty string, which falls to the uncertified
                // branch.
                showState(model.getD() == null ? "" : model.getD().getUser_certification_status());
            }

            @Override
            public void hnErr(int code, String msg) {
                if (isFinishing()) return;
                mLoading.setStatus(HnLoadingLayout.Error);
                mTvDetail.setText(msg);
            }
        });
    }

    /**
     * C means under review, Y passed and N rejected; any other value, including null, counts as
     * uncertified. Both icons are selected only for Y.
     */
    private void showState(String status) {
        mTvReauth.setVisibility("N".equals(status) ? View.VISIBLE : View.GONE);
        mIvState.setSelected("Y".equals(status));
        mIvState2.setSelected("Y".equals(status));
        if ("C".equals(status)) {
            mTvState.setText("审核中");
            mTvDetail.setText("您的认证资料已提交，请耐心等待审核");
        } else if ("Y".equals(status)) {
            mTvState.setText("认证成功");
            mTvDetail.setText("您已通过实名认证");
        } else if ("N".equals(status)) {
            mTvState.setText("认证失败");
            mTvDetail.setText("您的认证未通过，请重新认证");
        } else {
            mTvState.setText("未认证");
            mTvDetail.setText("");
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                finish();
                break;
            case R.id.tv_reauth:
                openActivity(HnAuthenticationActivity.class);
                // Finishes so that going back from the form does not return to this state page.
                finish();
                break;
        }
    }
}
