/*
 * Hosts one live room: it reads the room's LiveListBean from its arguments and loads two child
 * fragments built from that same bean. The stream player HnAudienceLiveFragment goes into
 * live_framel and the info bar HnAudienceTopFragment goes into info_frame. initData captures the
 * child FragmentManager before calling loadChildFragments, which depends on it.
 */
package com.peltabex.livelibrary.ui.audience.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.hn.library.base.BaseFragment;
import com.peltabex.livelibrary.model.HnLiveListModel;

import com.peltabex.livelibrary.R;

public class HnAudienceRoomFragment extends BaseFragment {

    public static HnAudienceRoomFragment newInstance(HnLiveListModel.LiveListBean labelOneBean) {
        Bundle args = new Bundle();
        args.putParcelable("data", labelOneBean);
        HnAudienceRoomFragment fragment = new HnAudienceRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentManager fragmentManager;
    public HnLiveListModel.LiveListBean liveBean;

    /**
     * 获取布局Id
     *
     * @return 返回布局Id
     */
    @Override
    public int getContentViewId() {
        return R.layout.live_audience_room_layout;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    /**
     * 加载子Fragment
     */
    @Override
    public void initData() {
        //初始化FragmentManager
        fragmentManager = getChildFragmentManager();
        // Without arguments no child fragment is loaded. Any exception from reading the bean or
        // loading the children is dropped, which leaves both containers empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                //获取直播流数据
                liveBean = bundle.getParcelable("data");
                //加载子Fragment
                loadChildFragments();
            } catch (Exception e) {

            }
        }
    }

    /**
     * 加载子Fragment
     */
    public final void loadChildFragments() {
        try {
            // If either mActivity or fragmentManager is null, nothing is added.
            if (null != mActivity && null != fragmentManager) {
                //初始化直播主播Fragment
                HnAudienceLiveFragment labelOneFragment = HnAudienceLiveFragment.newInstance(liveBean);
                //初始化直播信息条Fragment
                HnAudienceTopFragment labelOneTopFragment = HnAudienceTopFragment.newInstance(liveBean);
                //将子Fragment添加放入现实页面
                fragmentManager.beginTransaction().replace(R.id.live_framel, labelOneFragment).commitAllowingStateLoss();
                // Each child gets its own transaction. commitAllowingStateLoss lets the commit go
                // through even after state has been saved, at the cost of the change possibly not
                // being restored.
                fragmentManager.beginTransaction().replace(R.id.info_frame, labelOneTopFragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
