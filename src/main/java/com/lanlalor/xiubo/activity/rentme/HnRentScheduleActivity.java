/*
 * Edits which parts of the day (morning, afternoon, evening) a user is available, using the
 * selected state of three text views as the only record of the choice. The incoming schedule
 * string preselects the views and taps toggle them. The save action joins the selected labels into
 * a comma-separated string and sends it through RentPresenter.saveSchedule. On success the result
 * is posted on EventBus under RENT_SCHEDULE and the screen closes.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;

import app.permission.ScreenUtil;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.ToastUtil;
import app.rent.presenter.RentPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 可档期
 */
public class HnRentScheduleActivity extends BaseActivity implements RequestCallback {
    @Override
    public int getContentViewId() {
        return R.layout.act_rent_schedule;
    }

    @Override
    public void getInitData() {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle(R.string.edit_schedule, true);
        tvImmersionRight.setText(R.string.save);
        tvImmersionRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels are appended in a fixed order, each with a trailing comma. With morning
                // and evening selected the buffer holds "上午,晚上,", and the last comma is removed
                // before saving to give "上午,晚上".
                StringBuffer sb = new StringBuffer();
                if (tvMorning.isSelected()) {
                    sb.append("上午,");
                }
                if (tvAfternoon.isSelected()) {
                    sb.append("下午,");
                }
                if (tvEvening.isSelected()) {
                    sb.append("晚上,");
                }

                // With nothing selected the buffer is empty, so the user is asked to choose and no
                // request is sent.
                if (TextUtils.isEmpty(sb.toString())) {
                    ToastUtil.showBottomToast("请选择档期");
                } else {
                    sb.deleteCharAt(sb.length() - 1);
                    getPresenter(HnRentScheduleActivity.this).saveSchedule(sb.toString());
                }
            }
        });
        // The presenter is set after the listener is attached but within the same call, so by the
        // time a save tap runs the presenter exists.
        presenter = new RentPresenter(this);
        presenter.setView(this);

        String schedule = getIntent().getStringExtra("schedule");
        if (!TextUtils.isEmpty(schedule)) {
            // Tokens are matched exactly, so a token with extra spaces or an unknown label selects
            // nothing. An empty or missing extra leaves all three views unselected.
            String[] split = schedule.split(",");
            for (String s : split) {
                if (s.equals("上午")) {
                    tvMorning.setSelected(true);
                } else if (s.equals("下午")) {
                    tvAfternoon.setSelected(true);
                } else if (s.equals("晚上")) {
                    tvEvening.setSelected(true);
                }
            }
        }
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {

    }

    public RentPresenter presenter;

    /**
     * Lets the anonymous save listener reach the presenter through the activity it is given.
     */
    public static RentPresenter getPresenter(HnRentScheduleActivity activity) {
        return activity.presenter;
    }

    public static void start(Activity act, String schedule) {
        Intent intent = new Intent(act, HnRentScheduleActivity.class);
        intent.putExtra("schedule", schedule);
        act.startActivity(intent);
    }

    /**
     * Called from the view binding's click listeners. Each tap flips one view's selected state,
     * and any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMorning:
                tvMorning.setSelected(!tvMorning.isSelected());
                break;
            case R.id.tvAfternoon:
                tvAfternoon.setSelected(!tvAfternoon.isSelected());
                break;
            case R.id.tvEvening:
                tvEvening.setSelected(!tvEvening.isSelected());
                break;
        }
    }

    @Override
    public void requesting() {
        // Shows a please-wait dialog that done() dismisses in either result callback.
        showDoing(getResources().getString(R.string.please_wait_time), null);
    }

    @Override
    public void requestSuccess(String tag, String msg, Object results) {
        if (isFinishing()) {
            return;
        }
        done();
        // Subscribers to RequestResult receive the presenter's results tagged RENT_SCHEDULE, with
        // code 0 for this success.
        EventBus.getDefault().post(new RequestResult(0, "RENT_SCHEDULE", results));
        finish();
    }

    @Override
    public void requestFail(String tag, int result_code, String msg) {
        if (isFinishing()) {
            return;
        }
        done();
        ToastUtil.showBottomToast(msg);
    }

    public TextView tvMorning;
    public TextView tvAfternoon;
    public TextView tvEvening;
}
