/*
 * Runs the viewer's overlay for one anchor. initData reads the "data" argument and calls joinRoom;
 * the join reply fills the anchor bar and the viewer's flags, posts the room info, posts the live
 * event (after payment, for a paid room) and joins the IM group. Messages from the group listener
 * and from Socket_Message events both go through socketHandler.handleJson, which reports back
 * through onChatAdded and onRoomMessage. liveMicBiz is given this fragment as its RequestCallback,
 * and requestSuccess tells its replies apart by key. onDestroy undoes the setup: it unregisters,
 * quits the group, posts the leave request and clears the gift queue and the socket handler.
 */
package com.peltabex.livelibrary.ui.audience.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hn.library.base.BaseFragment;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.NetException;
import com.hn.library.http.NetMap;
import com.hn.library.http.RequestParams;
import com.hn.library.model.HnLoginBean;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;
import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.R;
import com.peltabex.livelibrary.adapter.HnLiveChatAdapter;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.ApplyConnectMICModel;
import com.peltabex.livelibrary.model.GuardLevelMode;
import com.peltabex.livelibrary.model.GuardModel;
import com.peltabex.livelibrary.model.GuardPowerModel;
import com.peltabex.livelibrary.model.HnLiveListModel;
import com.peltabex.livelibrary.model.HnLiveRoomInfoModel;
import com.peltabex.livelibrary.model.HnPayRoomPriceModel;
import com.peltabex.livelibrary.model.HnStartLiveInfoModel;
import com.peltabex.livelibrary.model.OpenGuardModel;
import com.peltabex.livelibrary.model.bean.HnLiveRoomInfoBean;
import com.peltabex.livelibrary.model.bean.HnReceiveSocketBean;
import com.peltabex.livelibrary.model.event.HnLiveEvent;
import com.peltabex.livelibrary.ui.gift.GiftDialog;
import com.peltabex.livelibrary.widget.dialog.AudGuardDialog;
import com.peltabex.livelibrary.widget.dialog.HnContactMicDialog;
import com.peltabex.livelibrary.widget.dialog.HnContributionDialog;
import com.peltabex.livelibrary.widget.dialog.HnLiveFinishDialog;
import com.peltabex.livelibrary.widget.dialog.HnRechargeDialog;
import com.peltabex.livelibrary.widget.dialog.HnUserDetailDialogNew;
import com.peltabex.livelibrary.widget.gift.LeftGiftControlLayout;

import net.elrarix.RequestCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.LiveRoomLayoutHelper;
import app.im.GroupChatManager;
import app.live.connect.GuardApi;
import app.live.connect.LiveMicBiz;
import app.live.core.control.gift.queue.GiftQueueHelper;
import app.live.core.control.message.LiveSocketHandler;
import app.permission.AppInstallUtil;
import app.permission.FrescoUtils;
import app.permission.SchedulerUtils;
import app.permission.ToastUtil;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

/**
 * The viewer's layer over the stream: the anchor bar (follow, contribution list), the room chat
 * with its input, the gift slots and the gift panel. It enters the room (/live/room/join, tag
 * "join_live_room"), starts the stream in HnAudienceLiveFragment through Update_Room_Info and
 * Update_Room_Live, joins the room's IM group and shows the pushes of both the group and the
 * websocket.
 */
public class HnAudienceTopFragment extends BaseFragment implements View.OnClickListener, LiveSocketHandler.Listener, RequestCallback {
    /**
     * Tag of the join request; the other requests here use their own path as the tag.
     */
    public static final String TAG_JOIN = "join_live_room";

    public HnLiveListModel.LiveListBean liveBean;
    public HnLiveRoomInfoBean roomInfo;
    /**
     * Set only when the argument bean has a uid. It is used by every request and dialog here, and
     * while it is null, onDestroy sends no leave request.
     */
    public String anchorId;
    /**
     * Stays null until a join reply with a chat room arrives, so sendChat refuses to send and
     * onDestroy does not quit any group.
     */
    public String chatRoomId;
    public boolean isFollow;
    /**
     * Set from the join reply and by a prohibit_talk message for this viewer; nothing in this
     * fragment clears it once it is true.
     */
    public boolean isDenySpeak;
    /**
     * Kept as the string "Y" or "N", because it is passed to the user card in that form.
     */
    public String isAdmin = "N";

    public FrescoImageView headImage;
    public TextView nickText;
    public TextView onlineText;
    public TextView careText;
    public TextView dotText;
    public RecyclerView chatList;
    public EditText inputText;
    public LeftGiftControlLayout giftLayout;

    public HnLiveChatAdapter chatAdapter;
    public LiveSocketHandler socketHandler;
    public GiftQueueHelper giftQueue;
    public LiveRoomLayoutHelper roomHelper = new LiveRoomLayoutHelper();
    public LiveMicBiz liveMicBiz;

    public static HnAudienceTopFragment newInstance(HnLiveListModel.LiveListBean data) {
        HnAudienceTopFragment fragment = new HnAudienceTopFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.live_audience_top_fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        headImage = mRootView.findViewById(R.id.fiv_header);
        nickText = mRootView.findViewById(R.id.mTvNick);
        onlineText = mRootView.findViewById(R.id.mTvOnline);
        careText = mRootView.findViewById(R.id.tv_care);
        dotText = mRootView.findViewById(R.id.tv_dot);
        chatList = mRootView.findViewById(R.id.recyclerView);
        inputText = mRootView.findViewById(R.id.mEtContent);
        giftLayout = mRootView.findViewById(R.id.llGift);
        // Each of these ids must exist in the layout, because the result of findViewById is used
        // without a check.
        for (int id : new int[]{R.id.fiv_header, R.id.tv_care, R.id.tv_dot, R.id.iv_close, R.id.mTvSend, R.id.iv_gift, R.id.iv_mic, R.id.tv_guard}) {
            mRootView.findViewById(id).setOnClickListener(this);
        }
        // Created before the chat adapter, which is given this handler.
        socketHandler = new LiveSocketHandler(this);
        giftQueue = new GiftQueueHelper(giftLayout);
        chatAdapter = new HnLiveChatAdapter(socketHandler, new HnLiveChatAdapter.OnUserClickListener() {
            @Override
            public void onUserClick(String userId) {
                showUserCard(userId);
            }
        });
        chatList.setLayoutManager(new LinearLayoutManager(mActivity));
        chatList.setAdapter(chatAdapter);
        liveMicBiz = new LiveMicBiz(mActivity, this);
        // Registered in initView and unregistered in onDestroy, so events posted before initView
        // are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        // With no bean or no uid, nothing joins and anchorId stays null.
        liveBean = args == null ? null : (HnLiveListModel.LiveListBean) args.getParcelable("data");
        if (liveBean == null || TextUtils.isEmpty(liveBean.getUid())) {
            return;
        }
        anchorId = liveBean.getUid();
        joinRoom();
    }

    /**
     * Callers use the result without a null check, so a logged-in user is required.
     */
    public HnLoginBean me() {
        return UserManager.getInstance().getUser();
    }

    public void joinRoom() {
        RequestParams params = new RequestParams();
        params.put("anchor_user_id", anchorId);
        HnHttpUtils.postRequest("/live/room/join", params, TAG_JOIN, new HnResponseHandler<HnLiveRoomInfoModel>(HnLiveRoomInfoModel.class) {
            @Override
            public void hnSuccess(String response) {
                // The reply is dropped when mActivity is null or when the reply has no d.
                if (mActivity != null && model.getD() != null) {
                    onRoomJoined(model.getD());
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                // A failed join shows the server's message and closes the whole screen, not only
                // this layer.
                ToastUtil.showBottomToast(msg);
                if (mActivity != null) {
                    mActivity.finish();
                }
            }
        });
    }

    public void onRoomJoined(HnLiveRoomInfoBean info) {
        roomInfo = info;
        // Either part may be null; only the parts present update the bar and the flags.
        HnLiveRoomInfoBean.AnchorBean anchor = info.getAnchor();
        HnLiveRoomInfoBean.UserBean user = info.getUser();
        if (anchor != null) {
            headImage.setController(FrescoUtils.getController(anchor.getUser_avatar()));
            nickText.setText(anchor.getUser_nickname());
            onlineText.setText(anchor.getAnchor_live_onlines());
            dotText.setText(anchor.getUser_dot());
        }
        if (user != null) {
            // Only "Y" sets a flag; any other value, including null, leaves it false.
            isFollow = "Y".equals(user.getIs_follow());
            isDenySpeak = "Y".equals(user.getIs_deny_speak());
            isAdmin = "Y".equals(user.getIs_anchor_admin()) ? "Y" : "N";
        }
        // Runs even without user data, so the button shows the current isFollow, which is false by
        // default.
        updateCare();
        // The bean uses anchorId rather than the anchor's own id, and carries the anchor_type of
        // the argument bean through unchanged.
        HnLiveListModel.LiveListBean vo = new HnLiveListModel.LiveListBean(info.getLive() == null ? "" : info.getLive().getPlay_url(),
                anchorId, anchor == null ? "" : anchor.getUser_avatar(), liveBean.getAnchor_type());
        // Update_Room_Info is always posted first. Update_Room_Live follows at once unless user
        // is_pay is "N", so a null user or any other value plays straight away, while "N" waits
        // for payment in askToPay.
        EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Update_Room_Info, vo));
        if (user != null && "N".equals(user.getIs_pay())) {
            askToPay(vo);
        } else {
            EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Update_Room_Live, vo));
        }
        chatRoomId = info.getLive() == null ? null : info.getLive().getChat_room_id();
        // The listener is set before the join, so messages that arrive right after joining reach
        // the group listener.
        if (!TextUtils.isEmpty(chatRoomId)) {
            GroupChatManager.getInstance().setGroupListener(groupListener);
            GroupChatManager.getInstance().joinGroup(chatRoomId);
        }
    }

    /**
     * A paid room plays only after its price is paid (/live/room/pay); too few coins offers the
     * recharge panel, and declining leaves the room.
     */
    public void askToPay(final HnLiveListModel.LiveListBean vo) {
        // The left button closes the screen; the right button posts the payment, and the stream
        // starts only if that succeeds.
        new CommonDialog.Builder(mActivity)
                .setContent("付费直播，观看需要" + roomInfo.getLive().getAnchor_live_pay() + "钻石")
                .setRightText("付费观看")
                .setClickListen(new CommonDialog.TwoSelDialog() {
                    @Override
                    public void leftClick() {
                        mActivity.finish();
                    }

                    @Override
                    public void rightClick() {
                        RequestParams params = new RequestParams();
                        params.put("anchor_user_id", anchorId);
                        HnHttpUtils.postRequest("/live/room/pay", params, "/live/room/pay", new HnResponseHandler<HnPayRoomPriceModel>(HnPayRoomPriceModel.class) {
                            @Override
                            public void hnSuccess(String response) {
                                if (model.getD() != null) {
                                    // The stored coin balance is replaced with the one in the
                                    // reply before the stream starts.
                                    UserManager.getInstance().setCoin(model.getD().getUser_coin());
                                }
                                // Posted even when the reply has no d, so any success starts the
                                // stream.
                                EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Update_Room_Live, vo));
                            }

                            @Override
                            public void hnErr(int code, String msg) {
                                ToastUtil.showBottomToast(msg);
                                // Only this code opens the recharge panel; any other error just
                                // shows a toast and the stream stays unstarted.
                                if (code == 10024 && mActivity != null) {
                                    new HnRechargeDialog().show(mActivity.getSupportFragmentManager(), "recharge");
                                }
                            }
                        });
                    }
                }).build().show();
    }

    /**
     * Group messages go into the same socketHandler as websocket messages, so both sources produce
     * the same callbacks. The join result and the group deletion are ignored.
     */
    public final GroupChatManager.GroupEventListener groupListener = new GroupChatManager.GroupEventListener() {
        @Override
        public void onJoinGroupCallback(int code, String msg) {
        }

        @Override
        public void onReceiveMsg(int sender, String text) {
            socketHandler.handleJson(text);
        }

        @Override
        public void onGroupDelete(String groupId) {
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Gift, follow and guard do nothing until roomInfo is set by the join reply; contribution,
        // the user card and mic connection work before it.
        if (id == R.id.iv_close) {
            mActivity.finish();
        } else if (id == R.id.mTvSend) {
            sendChat();
        } else if (id == R.id.iv_gift) {
            if (roomInfo != null) {
                // The gift panel gets the coin balance as it stands when the panel opens.
                GiftDialog.newInstance(me().getUser_coin(), anchorId, "0").show(mActivity.getSupportFragmentManager(), "gift");
            }
        } else if (id == R.id.tv_care) {
            if (roomInfo != null) {
                // isFollow is not changed here; it flips in requestSuccess when a "follow" reply
                // comes back.
                liveMicBiz.followUser(isFollow, anchorId, anchorId);
            }
        } else if (id == R.id.tv_dot) {
            HnContributionDialog.newInstance(anchorId).show(mActivity.getSupportFragmentManager(), "contribution");
        } else if (id == R.id.fiv_header) {
            showUserCard(anchorId);
        } else if (id == R.id.iv_mic) {
            // The mic application is sent only when the dialog calls onConnect; a
            // "/live/lm/applyLm" reply is then stored on the live fragment by requestSuccess.
            HnContactMicDialog dialog = HnContactMicDialog.newInstance("1", anchorId);
            dialog.setCallback(new HnContactMicDialog.ConnectCallback() {
                @Override
                public void onConnect() {
                    liveMicBiz.applyConnectMic(anchorId);
                }
            });
            dialog.show(mActivity.getSupportFragmentManager(), "connect_mic");
        } else if (id == R.id.tv_guard) {
            if (roomInfo != null) {
                showGuard();
            }
        }
    }

    /**
     * The guard panel for the room's anchor, with the viewer's guard (/user/guard/info), the levels
     * and the privileges; the level picked is bought through LiveMicBiz.openGuard ("Guard").
     */
    public void showGuard() {
        RequestParams params = new RequestParams();
        params.put("anchor_user_id", anchorId);
        // A Gson round trip turns the AnchorBean into JSON and reads it back as a DBean: fields
        // whose JSON names match carry over, and the rest keep their defaults.
        final HnStartLiveInfoModel.DBean anchor = AppInstallUtil.gson.fromJson(AppInstallUtil.gson.toJson(roomInfo.getAnchor()), HnStartLiveInfoModel.DBean.class);
        // zip waits for all three requests; the dialog is built only when all of them succeed, and
        // the first error goes to the error consumer.
        Observable.zip(HnHttpUtils.postRequest("/user/guard/info", params, "/user/guard/info").map(new NetMap<GuardModel>(GuardModel.class)),
                GuardApi.getGuardLevel(), GuardApi.getGuardPower(), new Function3<GuardModel, GuardLevelMode, GuardPowerModel, AudGuardDialog>() {
                    @Override
                    public AudGuardDialog apply(GuardModel guard, GuardLevelMode levels, GuardPowerModel powers) {
                        return AudGuardDialog.Factory.newInstance(anchor, guard, powers, levels);
                    }
                }).compose(SchedulerUtils.<AudGuardDialog>ioToMain()).subscribe(new Consumer<AudGuardDialog>() {
            @Override
            public void accept(AudGuardDialog dialog) {
                // The reply may arrive after this fragment has been removed; in that case the
                // dialog is not shown.
                if (!isAdded()) {
                    return;
                }
                dialog.setListener(new AudGuardDialog.GuardLevelListener() {
                    @Override
                    public void onLevelSelected(GuardLevelMode.DBean level) {
                        // The level's type is sent to openGuard; its reply comes back under the
                        // key "Guard" in requestSuccess.
                        liveMicBiz.openGuard(anchorId, level.getType());
                    }
                }).show(mActivity.getSupportFragmentManager(), "guard");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                // Errors that are not NetException are dropped without any message.
                if (e instanceof NetException) {
                    ToastUtil.showBottomToast(e.getMessage());
                }
            }
        });
    }

    /**
     * Sends the typed text to the room's IM group as "send_room_chat" and shows it at once; an
     * empty text or a muted viewer only gets a toast.
     */
    public void sendChat() {
        // Trimmed, so text made only of spaces counts as empty.
        String content = inputText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showBottomToast("请输入聊天内容");
            return;
        }
        if (isDenySpeak) {
            ToastUtil.showBottomToast("你已被禁言");
            return;
        }
        // chatRoomId is empty until the join reply brings a chat room.
        if (TextUtils.isEmpty(chatRoomId)) {
            ToastUtil.showBottomToast("正在进入直播间");
            return;
        }
        roomHelper.sendRoomChat(chatRoomId, content, socketHandler);
        // The input is cleared only after a send, so refused text stays in the box.
        inputText.setText("");
    }

    public void showUserCard(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Bundle args = new Bundle();
        // The card gets the viewer's id, the admin flag and this room's anchor id along with the
        // user it shows.
        args.putString(HnUserDetailDialogNew.USER_ID, userId);
        args.putString(HnUserDetailDialogNew.MYUID, me().getUser_id());
        args.putInt(HnUserDetailDialogNew.FROM, 2);
        args.putString("mAnchorId", anchorId);
        args.putString("isAdmin", isAdmin);
        args.putBoolean("isLookAnchor", true);
        args.putBoolean("isAnchor", false);
        HnUserDetailDialogNew dialog = new HnUserDetailDialogNew();
        dialog.setArguments(args);
        dialog.show(mActivity.getSupportFragmentManager(), "user_card");
    }

    public void updateCare() {
        // Both the label and the selected state follow isFollow.
        careText.setText(isFollow ? "已关注" : "关注");
        careText.setSelected(isFollow);
    }

    @Override
    public void onChatAdded(HnReceiveSocketBean bean) {
        // The whole list is refreshed, then scrolled to its last item.
        chatAdapter.notifyDataSetChanged();
        chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    @Override
    public void onRoomMessage(String type, HnReceiveSocketBean bean) {
        HnReceiveSocketBean.DataBean data = bean.getData();
        String me = me().getUser_id();
        // A send_gift from any sender is queued for the gift slots, and the anchor's dot total is
        // updated from the message.
        if ("send_gift".equals(type)) {
            giftQueue.addGift(bean);
            if (data != null && data.getAnchor() != null) {
                dotText.setText(data.getAnchor().getUser_dot());
            }
        } else if ("kick".equals(type) && data != null && me.equals(data.getUser_id())) {
            ToastUtil.showBottomToast("你已被踢出直播间");
            mActivity.finish();
        } else if ("prohibit_talk".equals(type) && data != null && me.equals(data.getUser_id())) {
            isDenySpeak = true;
            ToastUtil.showBottomToast("你已被禁言");
        } else if ("start_lm".equals(type) && data != null && me.equals(data.getUser_id())) {
            EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.START_LM, bean));
        } else if ("refuse_lm".equals(type) && data != null && me.equals(data.getUser_id())) {
            // the anchor said no: the application is over, as after a cancel, and the viewer reads the server's words
            com.peltabex.livelibrary.config.HnLiveUrl.LM_STATUS = "APPLYLM_NULL";
            // The server's message text is shown as it comes.
            ToastUtil.showBottomToast(bean.getMsg());
        } else if ("end_lm".equals(type) && data != null) {
            // Posted with pos 0, while onLiveEvent below calls endUserConnect only for pos 1, so
            // this post does not end the connection from this fragment.
            EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.USER_CLOSE_LM, data.getUser_id()));
        } else if ("live_end".equals(type) && isAdded()) {
            // Only shown while the fragment is added, because the dialog needs the activity's
            // fragment manager.
            HnLiveFinishDialog.newInstance().show(mActivity.getSupportFragmentManager(), "live_end");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveEvent(HnLiveEvent event) {
        if (event == null || mActivity == null) {
            return;
        }
        if (HnLiveConstants.EventBus.Socket_Message.equals(event.getType())) {
            // Websocket text goes through the same handler as group messages.
            socketHandler.handleJson((String) event.getObj());
        } else if (HnLiveConstants.EventBus.TOTA.equals(event.getType())) {
            // The event's object becomes the input text, and the cursor moves to its end.
            inputText.setText(String.valueOf(event.getObj()));
            inputText.setSelection(inputText.getText().length());
        } else if (HnLiveConstants.EventBus.Follow.equals(event.getType()) && anchorId != null && anchorId.equals(event.getObj())) {
            // Only events for this anchor count; pos 0 means followed, and any other pos means not
            // followed.
            isFollow = event.getPos() == 0;
            updateCare();
        } else if (HnLiveConstants.EventBus.Live_Forbidden.equals(event.getType())) {
            roomHelper.showForbiddenDialog(mActivity, String.valueOf(event.getObj()));
        } else if (HnLiveConstants.EventBus.Leave_Live_Room.equals(event.getType())) {
            mActivity.finish();
        } else if (HnLiveConstants.EventBus.USER_CLOSE_LM.equals(event.getType()) && event.getPos() == 1) {
            // Only pos 1 ends the viewer's connection, which keeps the pos 0 post in onRoomMessage
            // from starting it.
            liveMicBiz.endUserConnect(anchorId);
        }
    }

    @Override
    public void requesting() {
    }

    @Override
    public void requestSuccess(String key, String body, Object model) {
        if ("follow".equals(key) && mActivity != null) {
            // The flag is flipped rather than read from the reply, so each reply is taken to match
            // one click.
            isFollow = !isFollow;
            updateCare();
            ToastUtil.showBottomToast(isFollow ? "关注成功" : "已取消关注");
        } else if ("/live/lm/applyLm".equals(key) && isAdded()) {
            // The viewer's push URL; HnAudienceLiveFragment pushes to it when its START_LM comes.
            Fragment live = getParentFragmentManager().findFragmentById(R.id.live_framel);
            // The fragment in live_framel is looked up in the parent's fragment manager; if it is
            // not an HnAudienceLiveFragment, the reply is dropped.
            if (live instanceof HnAudienceLiveFragment) {
                ((HnAudienceLiveFragment) live).applyModel = (ApplyConnectMICModel) model;
            }
        } else if ("Guard".equals(key)) {
            // The coin balance from the guard reply replaces the stored one.
            UserManager.getInstance().setCoin(((OpenGuardModel) model).getD().getUser_coin());
            ToastUtil.showBottomToast("开通守护成功");
        }
    }

    @Override
    public void requestFail(String key, int code, String msg) {
        // Any failed request from liveMicBiz only shows the server's message; no flag or view
        // changes.
        ToastUtil.showBottomToast(msg);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The group is quit and released only if a chat room id was received.
        if (!TextUtils.isEmpty(chatRoomId)) {
            GroupChatManager.getInstance().quitGroup(chatRoomId);
            GroupChatManager.getInstance().release();
        }
        if (anchorId != null) {
            RequestParams params = new RequestParams();
            params.put("anchor_user_id", anchorId);
            // The leave request is posted with empty handlers, so its result is ignored.
            HnHttpUtils.postRequest("/live/room/leave", params, "/live/room/leave", new HnResponseHandler<com.hn.library.http.BaseResponseModel>(com.hn.library.http.BaseResponseModel.class) {
                @Override
                public void hnSuccess(String response) {
                }

                @Override
                public void hnErr(int code, String msg) {
                }
            });
        }
        // giftQueue and socketHandler are created in initView, so these calls need initView to
        // have run.
        giftQueue.clear();
        socketHandler.reset();
        super.onDestroy();
    }
}
