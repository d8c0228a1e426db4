package com.lanlalor.xiubo.adapter;

import android.text.TextUtils;
import android.view.View;

import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.view.FrescoImageView;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;

import java.util.List;

import app.permission.DateUtil;
import app.permission.FrescoUtils;

/**
 * The conversations of the messages tab: the peer's IM nick and face (the peer id while the
 * profile is unknown), the last message, its time and the unread count.
 */
public class SessionAdapter extends BaseQuickAdapter<SessionInfo, BaseViewHolder> {

    public SessionAdapter(List<SessionInfo> data) {
        super(R.layout.item_session, data);
    }

    public static String nickOf(String peer) {
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(peer);
        return profile != null && !TextUtils.isEmpty(profile.getNickName()) ? profile.getNickName() : peer;
    }

    @Override
    public void convert(BaseViewHolder holder, SessionInfo item) {
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(item.getPeer());
        FrescoImageView avatar = holder.getView(R.id.iv_avatar);
        if (profile != null && !TextUtils.isEmpty(profile.getFaceUrl())) {
            avatar.setController(FrescoUtils.getController(profile.getFaceUrl()));
        }
        holder.setText(R.id.tv_name, nickOf(item.getPeer()));
        holder.setText(R.id.tv_content, item.getLastMessage() == null ? "" : item.getLastMessage());
        holder.setText(R.id.tv_time, item.getLastMessageTime() > 0
                ? DateUtil.formatSecondsWithPattern(String.valueOf(item.getLastMessageTime()), "MM-dd HH:mm") : "");
        holder.setText(R.id.tv_unread, item.getUnRead() > 99 ? "99+" : String.valueOf(item.getUnRead()));
        holder.getView(R.id.tv_unread).setVisibility(item.getUnRead() > 0 ? View.VISIBLE : View.GONE);
    }
}
