/*
 * Opens the viewer's room screen. It builds the viewer's LiveRoomNew from the logged-in user and
 * picks one anchor from the "data" extra, closing at once when no anchor id results. Once an
 * anchor is chosen, it sets the static isWatching flag, registers on EventBus and puts an
 * HnAudienceRoomFragment into room_container. A later Look_Live_Click_Notify event swaps that
 * fragment for one built for the pushed anchor. onDestroy clears the flag and unregisters, undoing
 * that setup.
 */
package com.peltabex.livelibrary.ui.audience.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hn.library.base.BaseActivity;
import com.hn.library.model.HnLoginBean;
import com.hn.library.user.UserManager;
import com.peltabex.livelibrary.R;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.manager.LiveRoomNew;
import com.peltabex.livelibrary.model.HnJPushMessageInfo;
import com.peltabex.livelibrary.model.HnLiveListModel;
import com.peltabex.livelibrary.model.bean.HnLiveRoomInfoBean;
import com.peltabex.livelibrary.model.event.HnLiveEvent;
import com.peltabex.livelibrary.ui.audience.fragment.HnAudienceRoomFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.pk.contract.LiveRoomProvider;

/**
 * The viewer's live room. It is opened with "data": the room list (HnLiveListModel, showing the
 * entry at its pos) or the room a join already returned (HnLiveRoomInfoBean), and shows that
 * anchor's room (HnAudienceRoomFragment: the stream and the viewer's layer).
 */
@Route(path = "/minilive/HnAudienceActivity")
public class HnAudienceActivity extends BaseActivity implements LiveRoomProvider {
    /**
     * True while a room is open; a push to another room then goes to the open room.
     */
    public static boolean isWatching;

    /**
     * Built in onCreateNew and handed out through getLiveRoom to anything that reaches this screen
     * as a LiveRoomProvider; it is null until onCreateNew runs.
     */
    public LiveRoomNew liveRoom;
    public HnLiveListModel.LiveListBean liveBean;

    @Override
    public int getContentViewId() {
        return R.layout.live_view_audience_room_layout;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        HnLoginBean me = UserManager.getInstance().getUser();
        liveRoom = new LiveRoomNew(me.getUser_id(), me.getUser_nickname(), me.getUser_avatar());
        // A launch with no extras gives null data, which matches neither branch and ends in finish
        // below.
        Object data = getIntent().getExtras() == null ? null : getIntent().getExtras().get("data");
        if (data instanceof HnLiveListModel) {
            List<HnLiveListModel.LiveListBean> list = ((HnLiveListModel) data).getList();
            int pos = ((HnLiveListModel) data).getPos();
            // An out-of-range pos, for example pos 3 with a list of three, leaves liveBean null,
            // so the screen closes below.
            if (list != null && pos >= 0 && pos < list.size()) {
                liveBean = list.get(pos);
            }
        } else if (data instanceof HnLiveRoomInfoBean && ((HnLiveRoomInfoBean) data).getAnchor() != null) {
            HnLiveRoomInfoBean info = (HnLiveRoomInfoBean) data;
            // A reply without a live object still opens the room, with an empty play URL.
            liveBean = new HnLiveListModel.LiveListBean(info.getLive() == null ? "" : info.getLive().getPlay_url(),
                    info.getAnchor().getUser_id(), info.getAnchor().getUser_avatar());
        }
        // Returning here skips the isWatching flag, the EventBus registration and the fragment.
        if (liveBean == null || TextUtils.isEmpty(liveBean.getUid())) {
            finish();
            return;
        }
        // Static, so it is one flag shared by every instance of this screen.
        isWatching = true;
        EventBus.getDefault().register(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.room_container, HnAudienceRoomFragment.newInstance(liveBean))
                .commitAllowingStateLoss();
    }

    @Override
    public void getInitData() {
    }

    @Override
    public LiveRoomNew getLiveRoom() {
        return liveRoom;
    }

    /**
     * A tapped "anchor_start_live" push while watching: this screen moves to that anchor's room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveEvent(HnLiveEvent event) {
        // Any other event type is ignored; for this type the event's object must be an
        // HnJPushMessageInfo, because it is cast without a check.
        if (HnLiveConstants.EventBus.Look_Live_Click_Notify.equals(event.getType())) {
            // The new bean carries only the pushed anchor's id; its play URL and avatar are empty
            // strings.
            liveBean = new HnLiveListModel.LiveListBean("", ((HnJPushMessageInfo) event.getObj()).getData().getAnchor_user_id(), "");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.room_container, HnAudienceRoomFragment.newInstance(liveBean))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, in the reverse order of the setup in onCreateNew.
        isWatching = false;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
