/*
 * Shows the user's achievement page: a five-slot row of worn badges and a three-column wall of
 * earned achievements, both filled from one getMyAchievementInfo request made through
 * AchievementBiz, with this activity as its RequestCallback. Tapping a badge slot opens
 * WearAchievementDialog, which calls back onAchievementSelected. That method builds the full slot
 * list as a comma-separated id string, sends wearBadge, and keeps the choice in pendingAchievement
 * and pendingIndex until requestSuccess applies it to badgeItems. badgeItems is also replaced as a
 * whole when a REFRESH_BADGE RequestResult arrives over EventBus, which the activity listens to
 * between onCreate and onDestroy.
 */
package com.lanlalor.xiubo.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnAchievemenWallAdapter;
import com.lanlalor.xiubo.adapter.SmallWearCJAdapter;
import com.lanlalor.xiubo.dialog.WearAchievementDialog;
import com.lanlalor.xiubo.model.AchievementIndexModel;
import com.lanlalor.xiubo.model.bean.AchievementBean;
import com.lanlalor.xiubo.model.bean.ResItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.model.HnLoginBean;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.NoScrollRecyclerView;

import app.achievement.AchievementBiz;
import app.permission.ScreenUtil;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.FrescoUtils;
import app.permission.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HnMineAchievementActivity extends BaseActivity implements View.OnClickListener, RequestCallback, WearAchievementDialog.OnAchievementSelectedListener {

    /**
     * These views are assigned by HnMineAchievementActivity_ViewBinding, so they stay null until
     * binding has run.
     */
    public FrescoImageView fivHead;
    public TextView tvNick;
    public TextView tvWear;
    public TextView tvDesignation;
    public TextView tvExperience;
    public TextView tvLevel;
    public NoScrollRecyclerView rcvWear;
    public NoScrollRecyclerView rcvAchievement;

    /**
     * wallAdapter shows myAchieves and wearAdapter shows badgeItems. The code only changes those
     * lists in place and then notifies the adapter; it never reassigns the fields.
     */
    public HnAchievemenWallAdapter wallAdapter;
    public SmallWearCJAdapter wearAdapter;
    /**
     * 佩戴中的成就
     */
    public ArrayList<ResItem> badgeItems = new ArrayList<>();
    /**
     * 已选中的成就
     */
    public ArrayList<ResItem> selectedItems = new ArrayList<>();
    /**
     * The achievement and 0-based slot chosen in the dialog, held while wearBadge is in flight.
     * Only the wearBadge branch of requestSuccess reads them.
     */
    private AchievementBean pendingAchievement;
    private int pendingIndex;
    /**
     * 我的成就列表
     */
    public ArrayList<AchievementBean> myAchieves = new ArrayList<>();

    /**
     * Set from the getMyAchievementInfo response and null until that response arrives.
     */
    public AchievementIndexModel.DBean achievementInfo;
    public AchievementBiz presenter;

    @Override
    public int getContentViewId() {
        return R.layout.act_mine_achievement;
    }

    @Override
    public void onCreateNew(@Nullable Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        //设置沉浸式标题
        setImmersionTitle("我的成就", true);
        //设置标题背景图
        setTittleBg(getDrawable(R.drawable.sp_user_top_bg));
    }

    @Override
    public void getInitData() {
        // The listener is set before the first request so that its requesting, success and fail
        // callbacks reach this activity.
        presenter = new AchievementBiz();
        presenter.setListener(this);
        presenter.getMyAchievementInfo();

        HnLoginBean userInfo = (HnLoginBean) getIntent().getSerializableExtra("mUserInfo");

        // A three-column wall with vertical scrolling turned off, so the grid does not scroll on
        // its own inside the page.
        rcvAchievement.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Five columns, one for each badge slot.
        rcvWear.setLayoutManager(new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Only the default is called, which sets zero offsets, so the cells get no extra spacing.
        rcvAchievement.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

            }
        });

        // Five empty placeholder slots. The server's badge_list and the wearBadge result write
        // into these objects by position, and onAchievementSelected and requestSuccess index them
        // by slot.
        badgeItems.add(new ResItem(R.mipmap.achievement_icon_no_nor));
        badgeItems.add(new ResItem(R.mipmap.achievement_icon_no_nor));
        badgeItems.add(new ResItem(R.mipmap.achievement_icon_no_nor));
        badgeItems.add(new ResItem(R.mipmap.achievement_icon_no_nor));
        badgeItems.add(new ResItem(R.mipmap.achievement_icon_no_nor));

        wallAdapter = new HnAchievemenWallAdapter(myAchieves);
        wearAdapter = new SmallWearCJAdapter(badgeItems);

        rcvAchievement.setAdapter(wallAdapter);
        rcvWear.setAdapter(wearAdapter);

        wearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog gets the tapped slot position. The index that comes back in
                // onAchievementSelected is used as the same 0-based slot.
                WearAchievementDialog dialog = WearAchievementDialog.newInstance(position);
                dialog.show(getSupportFragmentManager(), "佩戴成就");
                dialog.setListener(HnMineAchievementActivity.this);
            }
        });

        wallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Wall items exist only after getMyAchievementInfo has filled myAchieves, so
                // achievementInfo is already set when this runs.
                HnGrowthTrajectoryActivity.start(mActivity, achievementInfo.getAchievement_name(), myAchieves.get(position).getId() + "");
            }
        });

        tvWear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvWear:
                HnWearAchievementActivity.start(HnMineAchievementActivity.this, badgeItems);
                break;
        }
    }

    @Override
    public void requesting() {
        showDoing(getResources().getString(R.string.please_wait_time), null);
    }

    @Override
    public void requestSuccess(String method, String message, Object o) {
        // When the activity is finishing, the response is dropped so that no view or dialog is
        // touched.
        if (isFinishing()) {
            return;
        }
        done();

        if (method.equals("getMyAchievementInfo")) {
            achievementInfo = ((AchievementIndexModel) o).getD();

            tvLevel.setText(String.format("lv:%s", achievementInfo.getAchieve_level()));
            tvNick.setText(achievementInfo.getUser_nickname());
            fivHead.setController(FrescoUtils.getController(achievementInfo.getUser_avatar()));

            // An empty or null name shows the fallback text for having no title.
            if (!TextUtils.isEmpty(achievementInfo.getAchievement_name())) {
                tvDesignation.setText(String.format("成就称号：%s", achievementInfo.getAchievement_name()));
            } else {
                tvDesignation.setText("成就称号：暂无称号");
            }

            // Shows experience as have/total, for example "120/500".
            tvExperience.setText(String.format("%s/%s", achievementInfo.getHave_exp(), achievementInfo.getTotal_exp()));

            ArrayList<AchievementBean> badgeList = achievementInfo.getBadge_list();
            // Each badge's index is 1-based and must fall in 1 to 5. For example, a badge with
            // index 3 writes its id and logo into badgeItems.get(2), the third slot.
            if (badgeList.size() > 0) {
                for (int i = 0; i < badgeList.size(); i++) {
                    badgeItems.get(badgeList.get(i).getIndex() - 1).setId(badgeList.get(i).getId());
                    badgeItems.get(badgeList.get(i).getIndex() - 1).setPicUrl(badgeList.get(i).getLogo());
                }
                wearAdapter.notifyDataSetChanged();
            }

            // New items are appended, not replaced. The list is only filled from this one
            // response, which is requested once from getInitData.
            myAchieves.addAll(achievementInfo.getMy_achieves());
            wallAdapter.notifyDataSetChanged();

        } else if (method.equals("wearBadge")) {
            // On success the choice made in onAchievementSelected is applied and becomes the shown slots.
            for (int i = 0; i < selectedItems.size(); i++) {
                // Any other slot holding the same achievement is emptied, matching the 0 that
                // onAchievementSelected sent for it, so each achievement is worn in one slot at
                // most.
                if (selectedItems.get(i).getId() == pendingAchievement.getId()) {
                    selectedItems.get(i).setId(0);
                    selectedItems.get(i).setPicUrl("");
                }
            }
            selectedItems.get(pendingIndex).setId(pendingAchievement.getId());
            selectedItems.get(pendingIndex).setPicUrl(pendingAchievement.getLogo());
            // selectedItems holds the same ResItem objects as badgeItems, so this refill keeps the
            // same objects in the same order.
            badgeItems.clear();
            badgeItems.addAll(selectedItems);
            wearAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestFail(String method, int code, String error) {
        if (isFinishing()) {
            return;
        }
        // done() closes the waiting dialog that requesting opened before the error toast is shown.
        done();
        ToastUtil.showBottomToast(error);
    }

    /**
     * Runs on the main thread. The slots are replaced only for the REFRESH_BADGE message and only
     * when data is non-null. The unchecked cast requires that data to be an ArrayList of ResItem.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(RequestResult requestResult) {
        if (requestResult == null) {
            return;
        }
        if ("REFRESH_BADGE".equals(requestResult.getMessage())) {
            if (requestResult.getData() != null) {
                badgeItems.clear();
                badgeItems.addAll((ArrayList<ResItem>) requestResult.getData());
                wearAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers here and unregisters in onDestroy before super, so events reach this activity
        // only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public void onAchievementSelected(AchievementBean achievement, int index) {

        // Builds one id per slot, separated by commas. Example: with slots [3, 0, 7, 0, 0] and
        // achievement 7 chosen for index 1, the result is "3,7,0,0,0": slot 1 gets 7, and slot 2,
        // which held 7, is sent as 0.
        StringBuffer badges = new StringBuffer();
        selectedItems.clear();
        // addAll copies references, so the ResItem objects are only changed once wearBadge succeeds.
        selectedItems.addAll(badgeItems);
        pendingAchievement = achievement;
        pendingIndex = index;

        for (int i = 0; i < selectedItems.size(); i++) {
            if (i == index) {
                badges.append(achievement.getId());
            } else if (selectedItems.get(i).getId() == achievement.getId()) {
                badges.append(0);
            } else {
                badges.append(selectedItems.get(i).getId());
            }
            badges.append(",");
        }

        // Removes the trailing comma. This needs selectedItems to be non-empty, otherwise
        // deleteCharAt(-1) throws.
        badges.deleteCharAt(badges.length() - 1);
        presenter.wearBadge(badges.toString());

    }
}
