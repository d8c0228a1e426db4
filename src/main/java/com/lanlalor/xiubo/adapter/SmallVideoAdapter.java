/*
 * Binds short-video items to cards with cover, uploader avatar, view count, title and nickname,
 * and opens the detail screen on tap. A tap rebuilds a list of id-and-cover entries from the
 * adapter's whole current data, finds the tapped item's index in it, and passes both in a Bundle
 * to HnVideoDetailActivity through the stored Activity. The detail screen thus receives every
 * loaded video, with "pos" marking the one to start from.
 */
package com.lanlalor.xiubo.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnVideoDetailActivity;
import com.lanlalor.xiubo.model.HnVideoModel;
import com.lanlalor.xiubo.model.HnVideoRoomSwitchModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SmallVideoAdapter
        extends BaseQuickAdapter<HnVideoModel.DBean.ItemsBean, BaseViewHolder> {
    /**
     * Used only as the launch context for the detail screen.
     */
    public Activity activity;

    public SmallVideoAdapter(List<HnVideoModel.DBean.ItemsBean> data, Activity mAct) {
        super(R.layout.item_s_main_video, data);
        activity = mAct;
    }

    @Override
    public void convert(BaseViewHolder helper, HnVideoModel.DBean.ItemsBean mBean) {
        FrescoImageView draweeView = helper.getView(R.id.mIvLogo);
        FrescoImageView draweeView_head = helper.getView(R.id.mIvHead);

        draweeView_head.setController(FrescoUtils.getController(mBean.getUser_avatar()));
        draweeView.setController(FrescoUtils.getController(mBean.getCover()));

        helper.setText(R.id.mTvSee, mBean.getWatch_num());
        // A null or empty title is replaced by a fixed placeholder, so recycled cards never keep
        // an old title.
        if (TextUtils.isEmpty(mBean.getTitle())) {
            helper.setText(R.id.mTvTitle, "没有标题哦~");
        } else {
            helper.setText(R.id.mTvTitle, mBean.getTitle());
        }

        helper.setText(R.id.mTvName, mBean.getUser_nickname());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is built at click time, so it reflects mData as it is then, including
                // items added after this row was bound.
                List<HnVideoRoomSwitchModel.DBean> videoIds = new ArrayList<>();
                HnVideoRoomSwitchModel.DBean idData;
                for (int j = 0; j < mData.size(); j++) {
                    idData = new HnVideoRoomSwitchModel.DBean();
                    idData.setId(mData.get(j).getId());
                    idData.setCover(mData.get(j).getCover());
                    videoIds.add(idData);
                }
                // An empty list launches nothing.
                if (videoIds.size() > 0) {
                    Bundle bu = new Bundle();
                    // If several entries share the tapped id, the last match wins; if none
                    // matches, "pos" is left unset. The tapped item's id must be non-null for
                    // equals.
                    for (int i = 0; i < videoIds.size(); i++) {
                        if (mBean.getId().equals(videoIds.get(i).getId())) {
                            bu.putInt("pos", i);
                        }
                    }
                    // ArrayList is Serializable, so the cast succeeds; writing the bundle out also
                    // needs its entries to be serializable.
                    bu.putSerializable("data", (Serializable) videoIds);
                    HnVideoDetailActivity.launch(activity, bu);
                }
            }
        });

    }
}
