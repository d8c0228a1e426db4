/*
 * Lists InterativeMsg entries. Each row shows an unread marker when is_read is "0", plus the
 * sender's avatar, nickname, message text, time and a picture. When the message has a play URL,
 * the picture shows the video cover with a play icon and opens HnVideoDetailActivity on tap.
 * Otherwise it shows an image from the follow content, with no play icon and no tap action.
 */
package com.lanlalor.xiubo.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnVideoDetailActivity;
import com.lanlalor.xiubo.model.HnVideoRoomSwitchModel;
import com.lanlalor.xiubo.model.bean.InterativeMsg;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.base.BaseActivity;
import com.hn.library.tab.widget.MsgView;
import com.hn.library.view.FrescoImageView;

import app.permission.DateUtil;
import app.permission.FrescoUtils;
import lib.core.app.widget.badge.MsgViewBinder;

import java.util.ArrayList;

public class RewardViedoAdapter extends BaseQuickAdapter<InterativeMsg, BaseViewHolder> {

    /**
     * Overwritten on each convert, so they hold the views of the last bound row only.
     */
    public FrescoImageView avatar;
    public FrescoImageView pic;
    public ImageView playIcon;
    public final BaseActivity activity;

    public RewardViedoAdapter(ArrayList<InterativeMsg> datas, BaseActivity activity) {
        super(R.layout.item_reward_video, datas);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, final InterativeMsg msg) {
        // Any is_read value other than "0" hides the marker, and getIs_read() must not be null.
        if (msg.getIs_read().equals("0")) {
            helper.getView(R.id.rtv_msg_tip).setVisibility(View.VISIBLE);
            MsgViewBinder.show((MsgView) helper.getView(R.id.rtv_msg_tip), 0);
        } else {
            helper.getView(R.id.rtv_msg_tip).setVisibility(View.GONE);
        }
        avatar = helper.getView(R.id.ivAvatar);
        pic = helper.getView(R.id.ivPic);
        playIcon = helper.getView(R.id.ivPlay);

        avatar.setController(FrescoUtils.getController(msg.getUser_avatar()));
        if (!TextUtils.isEmpty(msg.getPlay_url())) {
            pic.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.VISIBLE);
            pic.setController(FrescoUtils.getController(msg.getCover()));
            pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives a one-item list built from this message's cover
                    // and video id, and pos 0 points at that single entry.
                    ArrayList<HnVideoRoomSwitchModel.DBean> list = new ArrayList<>();
                    HnVideoRoomSwitchModel.DBean videoBean = new HnVideoRoomSwitchModel.DBean();
                    videoBean.setCover(msg.getCover());
                    videoBean.setId(msg.getVideo_id());
                    list.add(videoBean);
                    Bundle bundle = new Bundle();
                    bundle.putInt("pos", 0);
                    bundle.putSerializable("data", list);
                    HnVideoDetailActivity.launch(activity, bundle);
                }
            });
        } else {
            // Clearing the click listener stops a recycled row from opening the video of an
            // earlier message.
            playIcon.setVisibility(View.GONE);
            pic.setOnClickListener(null);
            // In this branch the image URL comes from the follow content instead of the cover.
            pic.setController(FrescoUtils.getController(msg.getFollow_content()));
        }
        helper.setText(R.id.tvNickName, msg.getUser_nickname());
        helper.setText(R.id.tvGiftInfo, msg.getContent());
        helper.setText(R.id.tvTime, DateUtil.formatSecondsWithPattern(msg.getCreate_time(), "yyyy-MM-dd HH:mm"));
    }
}
