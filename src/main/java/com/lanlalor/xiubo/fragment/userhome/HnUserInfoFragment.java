/*
 * Shows one user's profile details and a horizontal row of rank entries on a scrollable page.
 * initView creates a LiveMicBiz presenter with this fragment as its listener, reads the uid from
 * the arguments and fills the rank row with three empty placeholders. Both initData and loadData
 * request the detail for that uid. The answer comes back through requestSuccess or requestFail. A
 * successful answer is stored in userInfo, posted on EventBus and written into the text views.
 * Both success and failure then ask a hosting HnUserHomeActivity to stop its refresh.
 * setupRankList uses mRecyclerRank, so it relies on the binding having filled that field first.
 */
package com.lanlalor.xiubo.fragment.userhome;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnUserHomeActivity;
import com.lanlalor.xiubo.adapter.UserInfoRankAdapter;
import com.lanlalor.xiubo.base.BaseScollFragment;
import com.peltabex.livelibrary.model.HnUserInfoDetailModel;
import com.peltabex.livelibrary.model.bean.HnUserInfoDetailBean;
import com.peltabex.livelibrary.model.bean.UserInfoRank;

import net.elrarix.RequestCallback;
import app.permission.DateUtil;
import app.permission.ToastUtil;
import app.live.connect.LiveMicBiz;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HnUserInfoFragment extends BaseScollFragment implements RequestCallback {
    public ImageView imgMore;
    public RecyclerView mRecyclerRank;
    public TextView tvSex;
    public TextView tvBirthday;
    public TextView tvConstellation;
    public TextView tvProfession;
    public TextView tvLocation;
    public TextView tvIntroduction;
    public TextView tvJoinTime;
    public ScrollView mScrollView;

    /**
     * Stores the uid under "uid", which is the key initView reads back into userId.
     */
    public static HnUserInfoFragment newInstance(String uid) {
        HnUserInfoFragment userInfoFragment = new HnUserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        userInfoFragment.setArguments(bundle);
        return userInfoFragment;
    }

    /**
     * Handed to UserInfoRankAdapter and afterwards only cleared and refilled, never reassigned,
     * with a notifyDataSetChanged after each refill.
     */
    public List<UserInfoRank> rankList = new ArrayList<>();
    public UserInfoRankAdapter rankAdapter;
    public String userId;
    public LiveMicBiz presenter;
    /**
     * Null until the first successful detail response; updateUserInfoViews does nothing while it
     * is null.
     */
    public HnUserInfoDetailBean userInfo;

    @Override
    public View getScrollView() {
        return mScrollView;
    }

    @Override
    public void initData() {
        // The same uid goes in both arguments, and loadData sends the identical request, so a
        // reload fetches the same profile again.
        presenter.getUserInfoDetail(userId, userId);
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new LiveMicBiz(mActivity);
        presenter.setListener(this);
        userId = getArguments().getString("uid");
        setupRankList();
    }

    @Override
    public int getContentViewId() {
        return R.layout.frag_user_info;
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestFail(String type, int requestCode, String message) {
        // Only a failed detail request shows a toast, but finishLoading runs for every failure
        // type, so the host's refresh always stops.
        if ("user_info_detail".equals(type)) {
            ToastUtil.showBottomToast(message);
        }
        finishLoading();
    }

    @Override
    public void requestSuccess(String type, String msg, Object dataObj) {
        // Returning here also skips finishLoading, so the host is not told to stop refreshing once
        // the activity reference is gone.
        if (mActivity == null) {
            return;
        }
        if ("user_info_detail".equals(type)) {
            HnUserInfoDetailModel model = (HnUserInfoDetailModel) dataObj;
            if (model != null && model.getD() != null) {
                userInfo = model.getD();
                // The bean is posted before the views are checked, so subscribers still receive it
                // when updateUserInfoViews returns early because the fragment is no longer added.
                EventBus.getDefault().post(userInfo);
                updateUserInfoViews();
            }
            // Runs even when the model or its payload is null, so an empty response still ends the
            // refresh.
            finishLoading();
        }
    }

    @Override
    public void loadData() {
        presenter.getUserInfoDetail(userId, userId);
    }

    public final void setupRankList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerRank.setLayoutManager(layoutManager);

        // Three empty entries keep three slots visible before any data arrives;
        // updateUserInfoViews rebuilds the same three when fewer ranks come back.
        rankList.add(new UserInfoRank());
        rankList.add(new UserInfoRank());
        rankList.add(new UserInfoRank());
        rankAdapter = new UserInfoRankAdapter(rankList);
        mRecyclerRank.setAdapter(rankAdapter);
    }

    public void finishLoading() {
        if (mActivity == null) {
            return;
        }
        // Hosts other than HnUserHomeActivity get no callback.
        if (getActivity() instanceof HnUserHomeActivity) {
            ((HnUserHomeActivity) getActivity()).showTopAndStopRefresh();
        }
    }

    public final void updateUserInfoViews() {
        // A response can arrive after the fragment was removed, when the bound views may already
        // have been set to null by unbind.
        if (!isAdded()) {
            return;
        }
        if (userInfo == null || mActivity == null) {
            return;
        }

        tvJoinTime.setText(String.format("加入时间：%s", DateUtil.formatSecondsDate(userInfo.getUser_register_time())));
        // TextUtils.isEmpty is true for both null and "", so either one shows the fixed fallback
        // text instead of a value.
        tvBirthday.setText(TextUtils.isEmpty(userInfo.getUser_birth()) ? "生日：保密" : "生日：" + userInfo.getUser_birth());
        tvLocation.setText(TextUtils.isEmpty(userInfo.getUser_home_town()) ? "所在地：保密" : "所在地：" + userInfo.getUser_home_town());
        tvConstellation.setText(TextUtils.isEmpty(userInfo.getUser_constellation()) ? "星座：保密" : "星座：" + userInfo.getUser_constellation());
        tvProfession.setText(TextUtils.isEmpty(userInfo.getUser_profession()) ? "职业：Ta好像忘记写职业了" : "职业：" + userInfo.getUser_profession());
        // Only the exact string "1" selects the male text; every other value, including "" or "2",
        // shows the female text.
        if(userInfo.getUser_sex().equals("1")) {
            tvSex.setText("性别：男");
        }else {
            tvSex.setText("性别：女");
        }

        // 个性签名
        tvIntroduction.setText(TextUtils.isEmpty(userInfo.getUser_intro()) ? "个人签名：Ta好像忘记写简介了" : "个人签名：" + userInfo.getUser_intro());

        // 榜单
        List<UserInfoRank> rankBeans = userInfo.getRank();
        // With three or more ranks, all of them replace the list, so 5 ranks give 5 items in the
        // row.
        if (rankBeans.size() >= 3) {
            rankList.clear();
            rankList.addAll(rankBeans);
            rankAdapter.notifyDataSetChanged();
        } else {
            rankList.clear();
            rankList.add(new UserInfoRank());
            rankList.add(new UserInfoRank());
            rankList.add(new UserInfoRank());
            // Fewer than three entries: fill the placeholder slots from the last one backwards
            for (int i = rankBeans.size() - 1; i >= 0; i--) {
                // Example: with 2 entries, i=1 goes to slot 1 and i=0 to slot 2, and slot 0 stays
                // an empty placeholder. With 1 entry, it lands in slot 2.
                rankList.set(2 - i, rankBeans.get(i));
            }
            rankAdapter.notifyDataSetChanged();
        }

    }

}
