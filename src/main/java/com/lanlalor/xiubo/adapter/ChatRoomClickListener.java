/*
 * Turns a tap on a chat-video avatar into a request for the private chat room shared with the
 * other party. The response goes to ChatRoomIdHandler, which reads this listener's adapter, role
 * flag and item to open the chat screen.
 */
package com.lanlalor.xiubo.adapter;

import android.view.View;

import com.lanlalor.xiubo.model.HnChatRoomIdModel;
import com.lanlalor.xiubo.model.HnFastVideoListModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.RequestParams;

public class ChatRoomClickListener implements View.OnClickListener{
    public final HnMineChatVideoAdapter adapter;
    public final boolean isUserInviter;
    public final HnFastVideoListModel.DBean.ItemsBean item;
    public ChatRoomClickListener(HnMineChatVideoAdapter adapter, boolean isUserInviter, HnFastVideoListModel.DBean.ItemsBean item) {
        this.adapter=adapter;
        this.isUserInviter=isUserInviter;
        this.item=item;
    }
    @Override
    public void onClick(View view) {
        RequestParams params = new RequestParams();
        // Sends the other party's id: the invitee when the current user is the inviter, otherwise
        // the inviter.
        params.put("user_id", isUserInviter ? item.getInvitee_id() : item.getInviter_id());
        HnHttpUtils.postRequest("/live/anchor/getChatRoomId", params, "/live/anchor/getChatRoomId", new ChatRoomIdHandler(this,HnChatRoomIdModel.class));
    }
}
