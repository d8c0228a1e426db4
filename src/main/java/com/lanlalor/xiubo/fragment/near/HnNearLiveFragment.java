package com.lanlalor.xiubo.fragment.near;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.fragment.homeLive.HnHomeCateLiveFragment;

/**
 * The live anchors near the user (the server knows the user's uploaded location).
 */
public class HnNearLiveFragment extends HnHomeCateLiveFragment {

    public static HnNearLiveFragment newInstance() {
        return new HnNearLiveFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_near_live;
    }

    @Override
    public String getListUrl() {
        return "/live/live/near";
    }
}
