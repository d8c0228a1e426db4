/*
 * Shows a one-to-one chat screen with the peer named by chatId, hosted in a C2CChatPanel whose own
 * title bar is hidden. initView reads chatId from the arguments, wires the input bar's video-call,
 * red-packet and location actions, lifts the bar above the keyboard and subscribes to EventBus.
 * initData then sets up the panel for that chat. A picked location comes back as a ChatAddr event
 * and is sent as a location message. A video call opens TRTCMainActivity with the logged-in user's
 * call credentials.
 */
package com.lanlalor.xiubo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.amap.api.services.core.PoiItem;
import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.RedPacketsSendActivity;
import com.lanlalor.xiubo.activity.amap.HnPublishLocationActivity;
import com.lanlalor.xiubo.model.bean.ChatAddr;
import com.google.gson.Gson;
import com.hn.library.base.BaseFragment;
import com.hn.library.model.HnLoginBean;
import com.hn.library.user.UserManager;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.liteav.trtc.TRTCMainActivity;
import com.tencent.qcloud.uikit.business.chat.c2c.model.AddrBean;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tencent.qcloud.uikit.business.chat.view.ChatBottomInputGroup;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

import net.elrarix.RequestCallback;
import app.permission.SoftInputHelper;
import app.permission.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalChatFragment extends BaseFragment implements RequestCallback {
    public C2CChatPanel chatPanel;
    public String chatId;
    public PageTitleBar titleBar;
    /**
     * Handle from the keyboard listener registration, released in onDestroyView.
     */
    public SoftInputHelper.Unregisterable keyboardListener;

    /**
     * Puts chatId in the arguments bundle so that initView can read it back, even after the system
     * recreates the fragment.
     */
    public static PersonalChatFragment newInstance(String chatId) {
        PersonalChatFragment fragment = new PersonalChatFragment();
        Bundle args = new Bundle();
        args.putString("chatId", chatId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.chat_fragment_personal;
    }

    @Override
    public void initData() {
        // Depends on chatPanel and chatId, which initView has already set.
        chatPanel.initDefault();
        chatPanel.setBaseChatId(chatId);
        titleBar = chatPanel.getTitleBar();
        // The back arrow finishes the whole host activity; it does not pop only this fragment.
        titleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }


    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatId = getArguments().getString("chatId");
        chatPanel = (C2CChatPanel) mRootView.findViewById(R.id.chat_panel);
        chatPanel.mTitleBar.setVisibility(View.GONE);
        chatPanel.mInputGroup.setDealHandler(new ChatBottomInputGroup.ChatDealHandler() {
            @Override
            public void startVideoCommunicate() {
                startVideoCall();
            }

            @Override
            public void sendRedPacket() {
                mActivity.openActivity(RedPacketsSendActivity.class);
            }

            @Override
            public void startAddr() {
                mActivity.startActivity(new Intent(mActivity, HnPublishLocationActivity.class)
                        .putExtra("isChat", true));
            }
        });
        // Lift the input bar above the soft keyboard while it is shown
        keyboardListener = SoftInputHelper.INSTANCE.registerKeyboardListener(mActivity, (isOpen, keyboardHeight) -> {
            // The cast requires the input group to sit in a RelativeLayout. For example, an 800 px
            // keyboard gives a bottom margin of 800, and closing the keyboard resets it to 0.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) chatPanel.mInputGroup.getLayoutParams();
            params.setMargins(0, 0, 0, isOpen ? keyboardHeight : 0);
            chatPanel.mInputGroup.setLayoutParams(params);
        });
        // The matching unregister is in onDestroy, while the keyboard listener is released
        // earlier, in onDestroyView.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        keyboardListener.unregister();
        super.onDestroyView();
    }

    /**
     * Runs on the main thread for each posted ChatAddr and ignores null events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(ChatAddr addr) {
        if (addr != null) {
            PoiItem poiItem = addr.getPoiItem();
            StringBuffer address = new StringBuffer();
            // The parts are joined with no separator, so province, city, district and snippet run
            // together into one address string.
            address.append(poiItem.getProvinceName())
                    .append(poiItem.getCityName())
                    .append(poiItem.getAdName())
                    .append(poiItem.getSnippet());
            // Latitude and longitude are turned into decimal strings. The bean is serialized to
            // JSON with Gson and sent together with the event's path.
            AddrBean mAddrBean = new AddrBean(poiItem.getTitle(), poiItem.getLatLonPoint().getLatitude() + "", poiItem.getLatLonPoint().getLongitude() + "", address.toString());
            chatPanel.mInputGroup.sendAddr(addr.getPath(), new Gson().toJson(mAddrBean));

        }
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestSuccess(String path, String msg, Object data) {

    }

    @Override
    public void requestFail(String path, int status, String info) {
        // Only failures of the reqVC request reach the user. Status 2 shows a fixed network-check
        // toast, and any other status shows the info text returned with the failure.
        if (path.equals("reqVC")) {
            if (2 == status) {
                ToastUtil.showBottomToast("请检查您的网络");
            } else {
                ToastUtil.showBottomToast(info);
            }
        }
    }

    /**
     * Returns without starting a call when no user is logged in.
     */
    public void startVideoCall() {
        if (UserManager.getInstance().getUser() == null) {
            return;
        }
        // The peer's profile supplies the avatar and nickname. It may be null, and the checks
        // below handle that.
        TIMUserProfile userProfile = TIMFriendshipManager.getInstance().queryUserProfile(chatId);
        //发起视频聊天
        HnLoginBean.TRTCBean rav = UserManager.getInstance().getUser().getRav();
        Intent intent = new Intent(getContext(), TRTCMainActivity.class);
        // The room id is the current user's id parsed as an int, so a non-numeric or out-of-range
        // id throws NumberFormatException. The peer is passed separately as otherUserId.
        intent.putExtra("roomId", Integer.valueOf(UserManager.getInstance().getUser().getUser_id()));
        intent.putExtra("otherUserId", chatId);
        // The call credentials are the account, signature and app id from the logged-in user's rav
        // data. The app id is parsed to an int.
        intent.putExtra("userId", rav.getAccount());
        intent.putExtra("userSig", rav.getSign());
        intent.putExtra("sdkAppId", Integer.valueOf(rav.getApp_id()));
        intent.putExtra("CreateRoom", true);
        // A missing profile or blank fields fall back to a blank avatar and a generic label for
        // the peer's name.
        if (userProfile != null && !TextUtils.isEmpty(userProfile.getFaceUrl())) {
            intent.putExtra("avatar", userProfile.getFaceUrl());
        } else {
            intent.putExtra("avatar", "");
        }
        if (userProfile != null && !TextUtils.isEmpty(userProfile.getNickName())) {
            intent.putExtra("userName", userProfile.getNickName());
        } else {
            intent.putExtra("userName", "对方");

        }
        intent.putExtra("sdkAppId", Integer.valueOf(rav.getApp_id()));
        startActivity(intent);
    }
}
