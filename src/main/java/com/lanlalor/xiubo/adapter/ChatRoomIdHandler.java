/*
 * Handles the chat-room-id response that ChatRoomClickListener starts. An error becomes a bottom
 * toast. A usable room id opens HnPrivateChatActivity with the other party's id, name and room id.
 * The handler keeps the listener so it can reach the adapter's contexts and the row item.
 */
package com.lanlalor.xiubo.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanlalor.xiubo.activity.HnPrivateChatActivity;
import com.lanlalor.xiubo.model.HnChatRoomIdModel;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.hn.library.http.HnResponseHandler;
import app.permission.ToastUtil;

public class ChatRoomIdHandler extends HnResponseHandler<HnChatRoomIdModel> {
    public final ChatRoomClickListener clickListener;
    public ChatRoomIdHandler(ChatRoomClickListener clickListener,Class clazz) {
        super(clazz);
        this.clickListener=clickListener;
    }
    @Override
    public void hnErr(int errorno, String err_info) {
        ToastUtil.showBottomToast(err_info);
    }

    @Override
    public void hnSuccess(String msg) {
        // Stops silently when the adapter has no context, the response has no data, or the room id
        // is empty, so the chat screen never opens without a room.
        if (clickListener.adapter.getHandlerContext() == null || model.getD() == null || TextUtils.isEmpty(model.getD().getRoom_id()))
            return;
        Bundle bundle = new Bundle();
        bundle.putString(HnLiveConstants.Intent.DATA, clickListener.isUserInviter ? clickListener.item.getInvitee_id() : clickListener.item.getInviter_id());
        // The name matches what the adapter shows: the invitee nickname for an inviter, otherwise
        // user_nickname.
        bundle.putString(HnLiveConstants.Intent.Name, clickListener.isUserInviter ? clickListener.item.getInvitee_nickname() : clickListener.item.getUser_nickname());
        bundle.putString(HnLiveConstants.Intent.ChatRoomId, model.getD().getRoom_id());
        clickListener.adapter.getActivityContext().startActivity(new Intent(clickListener.adapter.getIntentContext(), HnPrivateChatActivity.class).putExtras(bundle));
    }
}
