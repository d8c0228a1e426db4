/*
 * Handles taps on a video grid row. With autoPlay on, it sends a watch request and registers an
 * HnVideoWatchCallback that bumps the count on this row. Otherwise it copies the id and cover of
 * each adapter item into a swipe list, finds the tapped item's index and launches the detail
 * activity. The adapter, item and holder are kept in public fields so the callback can reach them.
 */
package com.lanlalor.xiubo.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lanlalor.xiubo.activity.HnVideoDetailActivity;
import com.lanlalor.xiubo.model.HnVideoModel;
import com.lanlalor.xiubo.model.HnVideoRoomSwitchModel;
import com.chad.library.adapter.base.BaseViewHolder;

import app.util.ApiRequestHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HnVideoItemClickListener implements View.OnClickListener {

    public final HnHomeVideoAdapter adapter;
    public final HnVideoModel.DBean.ItemsBean bean;
    public final BaseViewHolder holder;

    public HnVideoItemClickListener(HnHomeVideoAdapter adapter, HnVideoModel.DBean.ItemsBean item, BaseViewHolder helper) {
        this.adapter = adapter;
        this.bean = item;
        this.holder = helper;
    }

    @Override
    public void onClick(View v) {
        if (HnHomeVideoAdapter.isAutoPlay(adapter)) {
            String isVip;
            // Items that need payment are sent as "2" and all others as "1".
            if (bean.isNeedPay()) {
                isVip = "2";
            } else {
                isVip = "1";
            }
            ApiRequestHelper.requestWatch(HnHomeVideoAdapter.getVideoContext(adapter), bean.getCategory_id(), bean.getId(), isVip);
            // The callback is set through ApiRequestHelper's static setter right after the request
            // call. The callback clears the helper when the request succeeds or fails.
            ApiRequestHelper.setCallback(new HnVideoWatchCallback(this));
        } else {
            List<HnVideoRoomSwitchModel.DBean> roomList = new ArrayList<>();
            // The three accessors return the same list, so each index reads the id and cover from
            // one item.
            for (int i = 0; i < HnHomeVideoAdapter.getItemList(adapter).size(); i++) { //保存播放横向滑动的数据
                HnVideoRoomSwitchModel.DBean dBean = new HnVideoRoomSwitchModel.DBean();
                dBean.setId(((HnVideoModel.DBean.ItemsBean) (HnHomeVideoAdapter.getItemIdList(adapter).get(i))).getId());
                dBean.setCover(((HnVideoModel.DBean.ItemsBean) (HnHomeVideoAdapter.getItemCoverList(adapter).get(i))).getCover());
                roomList.add(dBean);
            }
            // With no items, nothing is launched.
            if (roomList.size() > 0) {
                Bundle bundle = new Bundle();
                for (int i = 0; i < roomList.size(); i++) {
                    // The tapped item's index becomes "pos". For example, the third of five items
                    // gives 2. If ids repeat, the last match wins, and if none match, no "pos" is
                    // put.
                    if (bean.getId().equals(roomList.get(i).getId())) {
                        bundle.putInt("pos", i);
                    }
                }
                // ArrayList is Serializable, so the cast succeeds, but writing the bundle also
                // needs each DBean to be serializable.
                bundle.putSerializable("data", (Serializable) roomList);
                HnVideoDetailActivity.launch((Activity) HnHomeVideoAdapter.getPlayContext(adapter), bundle);
            }
        }
    }
}
