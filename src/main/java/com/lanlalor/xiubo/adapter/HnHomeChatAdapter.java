/*
 * Shows fast-chat anchors in a home list, with avatar, chat-status tag, nickname, intro and level
 * badge. Tapping a row's click area opens the audience live room when the status is "1" and the
 * pre-chat invite screen otherwise. The anonymous click listener reaches the adapter's mContext
 * through static accessors.
 */
package com.lanlalor.xiubo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnInviteChatBeforeActivity;
import com.lanlalor.xiubo.model.HnHomeFastChatModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;
import com.reslibrarytwo.HnSkinTextView;
import com.peltabex.livelibrary.model.HnLiveListModel;
import com.peltabex.livelibrary.ui.audience.activity.HnAudienceActivity;

import app.permission.FrescoUtils;
import app.live.core.util.LevelBadgeBinder;

import java.util.ArrayList;
import java.util.List;

public class HnHomeChatAdapter extends BaseQuickAdapter<HnHomeFastChatModel.DBean.ItemsBean, BaseViewHolder> {

    public HnHomeChatAdapter(List<HnHomeFastChatModel.DBean.ItemsBean> data) {
        super(R.layout.adapter_home_chat, data);

    }

    /**
     * This returns the context the adapter was bound with. getStartContext and getInviteContext
     * return the same object.
     */
    public static Context getIntentContext(HnHomeChatAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getStartContext(HnHomeChatAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getInviteContext(HnHomeChatAdapter adapter) {
        return adapter.mContext;
    }

    public HnHomeChatAdapter() {
        super(R.layout.adapter_home_chat);
    }

    @Override
    public void convert(BaseViewHolder helper, final HnHomeFastChatModel.DBean.ItemsBean item) {
        FrescoImageView image = helper.getView(R.id.mIvImag);
        image.setController(FrescoUtils.getController(item.getUser_avatar()));
        // Status "0" shows the do-not-disturb tag with its own background. Status "1" or "2" shows
        // "在聊". Any other value, including null, shows "在线". Putting the literal first keeps a
        // null status from throwing.
        if ("0".equals(item.getAnchor_chat_status())) {
            helper.setBackgroundRes(R.id.mTvType, R.drawable.icon_bzx);
            helper.setText(R.id.mTvType, "勿扰");
        } else if ("2".equals(item.getAnchor_chat_status()) || "1".equals(item.getAnchor_chat_status())) {
            helper.setBackgroundRes(R.id.mTvType, R.drawable.item_type_bg);
            helper.setText(R.id.mTvType, "在聊");
        } else {
            helper.setBackgroundRes(R.id.mTvType, R.drawable.item_type_bg);
            helper.setText(R.id.mTvType, "在线");
        }
        helper.setText(R.id.mTvName, item.getUser_nickname());
        // When the intro is empty, the row falls back to the resource string he_hava_no_intro.
        helper.setText(R.id.mTvSign, TextUtils.isEmpty(item.getUser_intro()) ? mContext.getString(R.string.he_hava_no_intro) : item.getUser_intro());
        LevelBadgeBinder.bindLevel((HnSkinTextView) helper.getView(R.id.mTvLv), item.getAnchor_level(), true);

        helper.getView(R.id.mLlClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status "1" opens the live room. Status "2" also displays "在聊", but its tap
                // goes to the invite screen, which receives the status.
                if ("1".equals(item.getAnchor_chat_status())) {
                    //进入直播间
                    HnLiveListModel model = new HnLiveListModel();
                    List<HnLiveListModel.LiveListBean> list = new ArrayList<>();
                    // The list has a single entry and position 0, so the audience screen opens on
                    // this anchor. The LiveListBean is built with an empty first argument, the
                    // user id and the avatar.
                    model.setPos(0);
                    HnLiveListModel.LiveListBean bean = new HnLiveListModel.LiveListBean("", item.getUser_id(), item.getUser_avatar());
                    list.add(bean);
                    model.setList(list);

                    Bundle data = new Bundle();
                    data.putParcelable("data", model);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from any Context.
                    // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing audience
                    // activity in the task.
                    getStartContext(HnHomeChatAdapter.this).startActivity(new Intent(getIntentContext(HnHomeChatAdapter.this), HnAudienceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtras(data));
                } else {
                    //进入快聊前界面
                    HnInviteChatBeforeActivity.launch((Activity) getInviteContext(HnHomeChatAdapter.this), item.getUser_id(), item.getUser_avatar(), item.getAnchor_chat_status());

                }
            }
        });

    }
}
