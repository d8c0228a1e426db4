package com.peltabex.livelibrary.ui.anchor.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.model.HnLoginBean;
import com.hn.library.user.UserManager;
import com.peltabex.livelibrary.R;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.manager.LiveRoomNew;
import com.peltabex.livelibrary.model.HnStartLiveInfoModel;
import com.peltabex.livelibrary.model.event.HnLiveEvent;
import com.peltabex.livelibrary.ui.NoScrolllViewPager;
import com.peltabex.livelibrary.ui.anchor.liveroom.bean.RoomInfo;
import com.peltabex.livelibrary.ui.anchor.liveroom.ui.fragment.HnAnchorInfoFragment;
import com.peltabex.livelibrary.ui.anchor.liveroom.ui.fragment.LiveRoomChatFragment;
import com.peltabex.livelibrary.ui.audience.fragment.HnTopEmptyFragment;
import com.peltabex.livelibrary.widget.dialog.HnAnchorStopDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.crypto.PkConfig;
import app.pk.contract.PkLiveControlView;
import app.pk.contract.PkLiveView;
import app.permission.ToastUtil;
import io.reactivex.subjects.PublishSubject;

/**
 * The anchor's live room, opened after the live started with the start answer ("data": push URL,
 * chat room, profile). Under the pages sits the anchor's own stream (LiveRoomChatFragment); the
 * pages are an empty one (a clear screen) and the room's controls (HnAnchorInfoFragment).
 */
public class HnAnchorActivity extends BaseActivity implements PkLiveView, PkLiveControlView {
    /**
     * True while the anchor is live; the main screen opens no second live then.
     */
    public static boolean isLiving;

    /**
     * Emits true when the stream goes back to full screen (a PK or mic link ended).
     */
    public final PublishSubject<Boolean> fullScreenSubject = PublishSubject.create();

    public HnStartLiveInfoModel.DBean data;
    public LiveRoomNew liveRoom;
    public PkConfig pkConfig = new PkConfig();
    public NoScrolllViewPager viewPager;
    public String title;

    @Override
    public int getContentViewId() {
        return R.layout.live_anchor_room_activity;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        data = (HnStartLiveInfoModel.DBean) getIntent().getSerializableExtra("data");
        if (data == null) {
            finish();
            return;
        }
        isLiving = true;
        EventBus.getDefault().register(this);
        HnLoginBean me = UserManager.getInstance().getUser();
        liveRoom = new LiveRoomNew(me.getUser_id(), me.getUser_nickname(), me.getUser_avatar(), pkConfig);
        liveRoom.setlmPlayListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.anchor_video_frame, LiveRoomChatFragment.newInstance(new RoomInfo(data.getChat_room_id(), data.getPush_url()), true))
                .commitAllowingStateLoss();
        viewPager = findViewById(R.id.anchor_pager);
        final Fragment[] pages = {new HnTopEmptyFragment(), HnAnchorInfoFragment.newInstance(data)};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        viewPager.setCurrentItem(1);
    }

    @Override
    public void getInitData() {
    }

    @Override
    public PkConfig getPkConfig() {
        return pkConfig;
    }

    @Override
    public String getRoomId() {
        return data == null ? "" : data.getUser_id();
    }

    @Override
    public LiveRoomNew getLiveRoom() {
        return liveRoom;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public NoScrolllViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Back asks before the live stops, like the close button.
     */
    @Override
    public void onBackPressed() {
        HnAnchorStopDialog.newInstance(0, 1, "1").show(getSupportFragmentManager(), "stop_live");
    }

    @Override
    public void onResumePk() {
    }

    @Override
    public void onPausePk() {
    }

    @Override
    public void onEndPk() {
    }

    @Override
    public void onQuitPk() {
    }

    @Override
    public void onRestore(Bundle outState) {
    }

    /**
     * The mic guest's stream failed: the link ends.
     */
    @Override
    public void showNotice(String key) {
        EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.ANCHOR_CLOSE_LM, key));
    }

    /**
     * A tapped "anchor_start_live" push while live: the anchor stays in this room and is told why.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveEvent(HnLiveEvent event) {
        if (HnLiveConstants.EventBus.Liveing_Click_Notify.equals(event.getType())) {
            ToastUtil.showBottomToast("你正在直播，结束直播后才能进入其他直播间");
        }
    }

    /**
     * A room left any other way than through the stop dialog still stops the live.
     */
    @Override
    protected void onDestroy() {
        if (isLiving && data != null) {
            HnHttpUtils.postRequest("/live/anchor/stop", null, "/live/anchor/stop", new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                @Override
                public void hnSuccess(String response) {
                }

                @Override
                public void hnErr(int code, String msg) {
                }
            });
        }
        isLiving = false;
        EventBus.getDefault().unregister(this);
        if (liveRoom != null) {
            liveRoom.stopLocalPreview();
        }
        super.onDestroy();
    }
}
