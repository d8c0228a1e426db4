/*
 * Shows one achievement's detail. start passes a title and an achievement id through the Intent.
 * getInitData reads them back, sets the title and asks AchievementBiz for the detail, with this
 * activity as the callback listener. While the request runs, a wait dialog is shown. done() closes
 * it on success and on failure. Success fills the logo, name, completion condition and progress
 * and may hide the lock. The loading layout's reload listener repeats the same request with the
 * stored id.
 */
package com.lanlalor.xiubo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.AchievementDetailModel;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.view.FrescoImageView;

import app.achievement.AchievementBiz;
import app.permission.FrescoUtils;
import app.permission.ToastUtil;
import net.elrarix.RequestCallback;
import app.permission.ScreenUtil;

/**
 * 成就-成长轨迹
 */
public class HnGrowthTrajectoryActivity extends BaseActivity implements RequestCallback, HnLoadingLayout.OnReloadListener {
    public AchievementBiz presenter;
    public String achievementId;
    public TextView tvTopLv, tvLv, tvExperience, tvAchievementTopName, tvAchievementName, tvSendGift, tvProgress;
    public View vLock;
    public ImageView ivLock;
    public FrescoImageView ivAchievementLogo;
    public FrescoImageView ivLogo;
    public HnLoadingLayout mHnLoadingLayout;

    /**
     * The extras are stored under "achievement_name" and "id", the keys getInitData reads.
     */
    public static void start(Activity activity, String title, String data) {
        Intent intent = new Intent(activity, HnGrowthTrajectoryActivity.class);
        intent.putExtra("achievement_name", title);
        intent.putExtra("id", data);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_growth_trajectory;
    }

    @Override
    public void getInitData() {
        String tile = getIntent().getStringExtra("achievement_name");
        achievementId = getIntent().getStringExtra("id");
        // A missing or empty title falls back to fixed placeholder text.
        if (!TextUtils.isEmpty(tile)) {
            setImmersionTitle(tile, true);
        } else {
            setImmersionTitle("暂无称号", true);
        }
        // The listener is set before the request, so its callbacks reach this activity.
        presenter = new AchievementBiz();
        presenter.setListener(this);
        presenter.getAchievementDetail(achievementId);

        mHnLoadingLayout.setOnReloadListener(this);
    }


    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
    }

    @Override
    public void onReload(View view) {
        // Retries with the id read in getInitData. It does not reread the Intent.
        presenter.getAchievementDetail(achievementId);
    }

    @Override
    public void requesting() {
        // The wait dialog stays open until done() runs in requestSuccess or requestFail.
        showDoing(getResources().getString(R.string.please_wait_time), null);
    }

    @Override
    public void requestSuccess(String url, String msg, Object object) {
        done();
        // Each success sets status Success, which replaces the status No_Network that a failed request may have
        // left.
        mHnLoadingLayout.setStatus(HnLoadingLayout.Success);
        // The object is cast to AchievementDetailModel. achievement_d holds the achievement's
        // definition and user_achievement_d holds the user's own count.
        AchievementDetailModel model = (AchievementDetailModel) object;
        AchievementDetailModel.DBean.AchievementDBean achievement_d = model.getD().getAchievement();
        AchievementDetailModel.DBean.UserAchievementDBean user_achievement_d = model.getD().getUser_achievement();
        //初始化数据
        ivAchievementLogo.setController(FrescoUtils.getController(achievement_d.getLogo()));
        tvAchievementTopName.setText(achievement_d.getName());

        //状态为1时隐藏锁
        if (achievement_d.getStatus().equals("1")) {
            vLock.setVisibility(View.INVISIBLE);
            ivLock.setVisibility(View.INVISIBLE);
        }
        tvAchievementName.setText(achievement_d.getName());
        ivLogo.setController(FrescoUtils.getController(achievement_d.getLogo()));
        //完成条件
        tvSendGift.setText(achievement_d.getRemark());
        // The user's count comes first and the required count second. For example, user num "3"
        // and achievement num "10" give "进度:3/10".
        tvProgress.setText(String.format("进度:%s/%s", user_achievement_d.getNum(), achievement_d.getNum()));

    }

    @Override
    public void requestFail(String url, int errorCode, String msg) {
        done();
        // Only errorCode 2 switches the layout to status No_Network. Every failure still shows the message
        // as a toast.
        if (2 == errorCode) {
            mHnLoadingLayout.setStatus(HnLoadingLayout.No_Network);
        }
        // The message is shown at the bottom for every error code.
        ToastUtil.showBottomToast(msg);
    }
}
