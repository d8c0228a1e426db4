/*
 * Lists chat videos, always showing the other party of each video. A row tap opens the video
 * detail screen. An avatar tap hands the row to ChatRoomClickListener, which asks the server for a
 * chat room and opens the private chat through ChatRoomIdHandler. All four context getters return
 * the same adapter context and are what those helpers call.
 */
package com.lanlalor.xiubo.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnChatVideoDetailAcrivity;
import com.lanlalor.xiubo.model.HnFastVideoListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.user.UserManager;
import app.permission.DateUtil;
import app.permission.FrescoUtils;
import com.hn.library.view.FrescoImageView;

import java.util.List;

public class HnMineChatVideoAdapter extends BaseQuickAdapter<HnFastVideoListModel.DBean.ItemsBean, BaseViewHolder> {
    public HnMineChatVideoAdapter(@Nullable List<HnFastVideoListModel.DBean.ItemsBean> data) {
        super(R.layout.adapter_mine_chat_video, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final HnFastVideoListModel.DBean.ItemsBean item) {
        // True when the current user is the inviter; then the invitee's avatar and name are shown,
        // otherwise the inviter's user_* fields. Needs a logged-in user with a non-null id.
        final boolean isUserInviter = UserManager.getInstance().getUser().getUser_id().equals(item.getInviter_id());

        FrescoImageView headView = helper.getView(R.id.mIvImg);
        headView.setController(FrescoUtils.getController(isUserInviter ? item.getInvitee_avatar() : item.getUser_avatar()));
        helper.setText(R.id.mTvName, isUserInviter ? item.getInvitee_nickname() : item.getUser_nickname());
        helper.setText(R.id.mTvTime, DateUtil.formatSecondsDate(item.getUpdate_time()));

        helper.getView(R.id.mRlClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HnChatVideoDetailAcrivity.launch(getClickContext(), (isUserInviter ? item.getInvitee_nickname() : item.getUser_nickname()), item.getId());
            }
        });

        // A new listener is made on each bind and carries this row's item and role to the
        // chat-room request.
        helper.getView(R.id.mIvImg).setOnClickListener(new ChatRoomClickListener(this,isUserInviter,item));
    }

    Context getClickContext(){
        return this.mContext;
    }

    Context getIntentContext(){
        return this.mContext;
    }

    Context getActivityContext(){
        return this.mContext;
    }

    Context getHandlerContext(){
        return this.mContext;
    }
}
