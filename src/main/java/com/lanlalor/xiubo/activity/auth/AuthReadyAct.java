/*
 * Shows the two verification steps, user first and then anchor, and lets each button open the next
 * page. The status comes from a DBean passed in the intent, or from a POST to
 * /user/certification/check that runs on every resume and on an AUTH_SUCCESS event. Each result
 * replaces authDetail and calls refreshButtons. refreshButtons turns the record into the
 * userAuthState code, restyles both buttons and fail labels, and hands the anchor status to
 * updateAnchorButtons once the user check has passed. onViewClicked reads the same code and record
 * to choose a page.
 */
package com.lanlalor.xiubo.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnAuthDetailModel;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.peltabex.livelibrary.model.event.HnLiveEvent;

import app.util.ContextCheck;
import app.permission.ScreenUtil;
import app.permission.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthReadyAct extends BaseActivity {
    public ImageView imUser;
    public TextView tvUserTop;
    public TextView tvUserBottom;
    public TextView tvUserGo;
    public ImageView imAnchor;
    public TextView tvAnchorTop;
    public TextView tvAnchorBottom;
    public TextView tvAnchorGo;
    public TextView tvUserFail;
    public TextView tvAnchorFail;

    /**
     * Code set by refreshButtons: "0" not submitted or unknown status, "1" under review, "2"
     * passed, "3" rejected. It starts at "0", so a click before the first refresh treats the user
     * check as unfinished.
     */
    private String userAuthState = "0";
    /**
     * Latest status record. onViewClicked reads it only when userAuthState is "2", and
     * refreshButtons sets that only after authDetail has been assigned.
     */
    private HnAuthDetailModel.DBean authDetail;


    @Override
    public int getContentViewId() {
        return R.layout.act_auth_ready;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("实名认证", true);
        // A record from the intent draws the buttons at once. onResume still requests fresh
        // status, and that response replaces the record.
        authDetail = (HnAuthDetailModel.DBean) getIntent().getSerializableExtra("authDetailModel");
        if (null == authDetail) {
            checkAuthStatus();
        } else {
            refreshButtons();
        }
    }


    /**
     * 收到认证成功事件后重新查询认证状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HnLiveEvent liveEvent) {
        String type = liveEvent.getType();
        // Only AUTH_SUCCESS triggers a new check. Delivery is on the main thread, so
        // refreshButtons can touch views directly.
        if ("AUTH_SUCCESS".equals(type)) {
            checkAuthStatus();
        }
    }

    @Override
    public void onResume() {
        // Rechecks on each resume, so returning from AuthStateAct or AuthAnchorApplyAct shows the
        // current server state.
        super.onResume();
        checkAuthStatus();
    }

    /**
     * The user button opens AuthStateAct with the current code unless the check has passed. The
     * anchor button opens the application only for anchor status "N" or "F"; with "C" or "Y" it
     * does nothing. Before the user check passes it shows a toast instead.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_go:
                if (!userAuthState.equals("2")) {
                    AuthStateAct.start(mActivity, userAuthState, ContextCheck.certificationUrl);
                }
                break;
            case R.id.tv_anchor_go:
                if (userAuthState.equals("2")) {
                    if (authDetail.getAnchor_verify_status().equals("N") || authDetail.getAnchor_verify_status().equals("F")) {
                        AuthAnchorApplyAct.launch(mActivity, authDetail.getAnchor_verify_status());
                    }
                } else {
                    ToastUtil.showCenterToast("请先完成用户认证");
                }
                break;
        }
    }

    /**
     * A response without data is ignored. With data, code 0 stores the record and redraws, and any
     * other code shows the server message.
     */
    private void checkAuthStatus() {
        HnHttpUtils.postRequest("/user/certification/check", null, TAG, new HnResponseHandler<HnAuthDetailModel>(HnAuthDetailModel.class) {
            @Override
            public void hnSuccess(String requestString) {
                if (model.getD() != null) {
                    if (model.getC() == 0) {
                        authDetail = model.getD();
                        refreshButtons();
                    } else {
                        ToastUtil.showBottomToast(model.getM());
                    }
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    /**
     * tvUserGo is null after AuthReadyAct_ViewBinding.unbind, so a response that arrives then
     * draws nothing.
     */
    private void refreshButtons() {
        if (tvUserGo == null) {
            return;
        }
        // The status is read only when is_submit is "Y". For example, "Y" with status "N" gives
        // "3", while an unknown status or any other is_submit gives "0".
        if ("Y".equals(authDetail.getIs_submit())) {
            if ("C".equals(authDetail.getUser_certification_status())) {
                // 审核中
                userAuthState = "1";
            } else if ("Y".equals(authDetail.getUser_certification_status())) {
                // 用户认证 通过
                userAuthState = "2";
            } else if ("N".equals(authDetail.getUser_certification_status())) {
                // 用户认证 不通过
                userAuthState = "3";
            } else {
                userAuthState = "0";
            }
        } else {
            // 未提交过申请
            userAuthState = "0";
        }
        // "0" and "1" look alike: the user button is active and the anchor button is greyed.
        if (userAuthState.equals("0") || userAuthState.equals("1")) {
            tvUserGo.setText(getString(R.string.auth_go));
            tvUserGo.setTextColor(getResources().getColor(R.color.white_color));
            tvUserGo.setBackground(getResources().getDrawable(R.drawable.bg_btn_small));

            tvAnchorGo.setText(getString(R.string.not_audit));
            tvAnchorGo.setTextColor(getResources().getColor(R.color.color_999999));
            tvAnchorGo.setBackground(getResources().getDrawable(R.drawable.bg_btn_1_small_click));

            tvUserFail.setVisibility(View.GONE);
            tvAnchorFail.setVisibility(View.GONE);
        } else if (userAuthState.equals("3")) {// 审核失败

            tvUserGo.setText(getString(R.string.auth_go));
            tvUserGo.setTextColor(getResources().getColor(R.color.white_color));
            tvUserGo.setBackground(getResources().getDrawable(R.drawable.bg_btn_small));

            tvAnchorGo.setText(getString(R.string.not_audit));
            tvAnchorGo.setTextColor(getResources().getColor(R.color.color_999999));
            tvAnchorGo.setBackground(getResources().getDrawable(R.drawable.bg_btn_1_small_click));

            tvUserFail.setVisibility(View.VISIBLE);
            tvAnchorFail.setVisibility(View.GONE);
        } else {
            //用户认证已通过
            tvUserGo.setText(getString(R.string.certified));
            tvUserGo.setTextColor(getResources().getColor(R.color.color_999999));
            tvUserGo.setBackground(getResources().getDrawable(R.drawable.bg_btn_1_small_click));
            tvUserFail.setVisibility(View.GONE);
            tvAnchorFail.setVisibility(View.GONE);
            // Only after the user check has passed does the anchor status decide the anchor
            // button.
            updateAnchorButtons(authDetail.getAnchor_verify_status());
        }
    }

    /**
     * "C" and "Y" grey the button, "N" and "F" make it active, and only "F" shows the anchor fail
     * label. Any other value leaves the anchor button unchanged. status must be non-null, because
     * equals is called on it.
     */
    private void updateAnchorButtons(String status) {
        if (status.equals("C")) {
            //主播认证审核中
            tvAnchorGo.setText(getString(R.string.under_review));
            tvAnchorGo.setTextColor(getResources().getColor(R.color.color_999999));
            tvAnchorGo.setBackground(getResources().getDrawable(R.drawable.bg_btn_1_small_click));
            tvUserFail.setVisibility(View.GONE);
            tvAnchorFail.setVisibility(View.GONE);
        } else if (status.equals("Y")) {
            // 主播认证已通过
            tvAnchorGo.setText(getString(R.string.certified));
            tvAnchorGo.setTextColor(getResources().getColor(R.color.color_999999));
            tvAnchorGo.setBackground(getResources().getDrawable(R.drawable.bg_btn_1_small_click));
            tvUserFail.setVisibility(View.GONE);
            tvAnchorFail.setVisibility(View.GONE);
        } else if (status.equals("N")) {
            // 主播认证 未认证
            tvAnchorGo.setText(getString(R.string.auth_go));
            tvAnchorGo.setTextColor(getResources().getColor(R.color.white_color));
            tvAnchorGo.setBackground(getResources().getDrawable(R.drawable.bg_btn_small));
            tvUserFail.setVisibility(View.GONE);
            tvAnchorFail.setVisibility(View.GONE);
        } else if (status.equals("F")) {
            // 主播认证未通过
            tvAnchorGo.setText(getString(R.string.auth_go));
            tvAnchorGo.setTextColor(getResources().getColor(R.color.white_color));
            tvAnchorGo.setBackground(getResources().getDrawable(R.drawable.bg_btn_small));
            tvUserFail.setVisibility(View.GONE);
            tvAnchorFail.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Stores the record under the "authDetailModel" key that onCreateNew reads back.
     */
    public static void start(Context context, HnAuthDetailModel.DBean dBean) {
        context.startActivity(new Intent(context, AuthReadyAct.class)
                .putExtra("authDetailModel", dBean)
        );
    }
}
