package com.lanlalor.xiubo.fragment.homeHot;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.fragment.HnHomeChildFragment;
import com.lanlalor.xiubo.fragment.homeLive.HnHomeCateLiveFragment;

/**
 * The live page of the home hot tabs: every live anchor, most watched first. Each answer ends the
 * parent's pull-to-refresh.
 */
public class HnHomeHotLiveFragment extends HnHomeCateLiveFragment {

    public static HnHomeHotLiveFragment newInstance() {
        return new HnHomeHotLiveFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home_hot_live;
    }

    @Override
    public void onListLoaded() {
        if (getParentFragment() instanceof HnHomeChildFragment) {
            ((HnHomeChildFragment) getParentFragment()).stopRefresh();
        }
    }
}
