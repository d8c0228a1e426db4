/*
 * Draws the anchor's controls over the stream and drives the room chat, the gift slots, the mic
 * link ending and the whole PK flow. Room pushes reach it two ways: IM messages sorted into
 * imHandler, and EventBus Socket_Message events whose text goes to imManager.parseAndDispatch.
 * Both end in the callbacks below (onRoomMessage, onFriendInvite, onPkStart, onPkEnd and others).
 * PK progress lives in pkState and pkMatchState. The match, clock and result handlers share pkId,
 * pkOpponentId and pkEndTime. initView must run before initData, because initData writes into the
 * views it finds; onDestroy undoes the EventBus registration, the group join, the timers and the
 * full-screen subscription.
 */
package com.peltabex.livelibrary.ui.anchor.liveroom.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hn.library.base.BaseFragment;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.model.HnLoginBean;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;
import com.hn.library.view.FrescoImageView;
import com.lanlalor.xiubo.activity.HnAnchorStopLiveActivity;
import com.peltabex.livelibrary.R;
import com.peltabex.livelibrary.adapter.HnLiveChatAdapter;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.AllPkAnchorItem;
import com.peltabex.livelibrary.model.HnCommPkBean;
import com.peltabex.livelibrary.model.HnPKCancelBean;
import com.peltabex.livelibrary.model.HnPKOutBean;
import com.peltabex.livelibrary.model.HnPkEndBean;
import com.peltabex.livelibrary.model.HnPkGiftBean;
import com.peltabex.livelibrary.model.HnStartLiveInfoModel;
import com.peltabex.livelibrary.model.HnStopLiveModel;
import com.peltabex.livelibrary.model.PKAllRequestModel;
import com.peltabex.livelibrary.model.PKEvent;
import com.peltabex.livelibrary.model.PKFirendsModel;
import com.peltabex.livelibrary.model.PKGameStartBean;
import com.peltabex.livelibrary.model.PKWaitTimeModel;
import com.peltabex.livelibrary.model.PkFinishModel;
import com.peltabex.livelibrary.model.PkStartSocketBean;
import com.peltabex.livelibrary.model.PullStreamBean;
import com.peltabex.livelibrary.model.bean.FriendBean;
import com.peltabex.livelibrary.model.bean.HnReceiveSocketBean;
import com.peltabex.livelibrary.model.bean.LMBean;
import com.peltabex.livelibrary.model.event.HnLiveEvent;
import com.peltabex.livelibrary.ui.anchor.activity.HnAnchorActivity;
import com.peltabex.livelibrary.ui.anchor.liveroom.pk.AllPkSearchDialog;
import com.peltabex.livelibrary.ui.anchor.liveroom.pk.PKRandomDialog;
import com.peltabex.livelibrary.ui.anchor.liveroom.pk.PkAllAnchorsDialog;
import com.peltabex.livelibrary.ui.anchor.liveroom.pk.PkContriDialogNew;
import com.peltabex.livelibrary.ui.anchor.liveroom.pk.PkInviteWaitingDialog;
import com.peltabex.livelibrary.widget.dialog.AnchorGuardDialog;
import com.peltabex.livelibrary.widget.dialog.HnAnchorStopDialog;
import com.peltabex.livelibrary.widget.dialog.HnContactMicDialog;
import com.peltabex.livelibrary.widget.dialog.HnUserDetailDialog;
import com.peltabex.livelibrary.widget.gift.LeftGiftControlLayout;

import net.elrarix.RequestCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.api.LiveRoomLayoutHelper;
import app.api.PkAnchorBiz;
import app.api.PkTimeListener;
import app.im.GroupChatManager;
import app.live.anchor.dialog.PkMatchConfirmListener;
import app.live.connect.LiveMicBiz;
import app.live.core.control.gift.queue.GiftQueueHelper;
import app.live.core.control.message.LiveSocketHandler;
import app.live.pk.AnchorImManager;
import app.live.pk.AnchorPkManager;
import app.live.pk.invite.PkHistoryDialog;
import app.live.pk.invite.PkInviteDialog;
import app.live.pk.invite.PkRuleDialog;
import app.live.popup.PkTipPopup;
import app.permission.FrescoUtils;
import app.permission.ToastUtil;
import app.pk.contract.AnchorListView;
import app.pk.contract.AnchorPickListener;
import app.pk.contract.PkEventView;
import app.pk.contract.PkMatchView;
import app.pk.contract.PkStreamView;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The anchor's controls over the stream: the profile bar, the room chat (IM group and websocket
 * pushes) with its input, the gift slots, the PK (invite a friend or any live anchor, a random
 * one, accept or refuse an invite, the scores, the result and the penalty time), the mic links
 * (HnContactMicDialog) and stopping the live.
 */
public class HnAnchorInfoFragment extends BaseFragment implements View.OnClickListener, LiveSocketHandler.Listener,
        PkEventView, PkMatchView, PkStreamView, PkTimeListener, RequestCallback {
    /**
     * PK states: none, an invite of ours is open, in a PK, in the penalty time, accepted and
     * waiting for the start (state 6 holds back other PK requests).
     */
    public static final int PK_NONE = 0;
    public static final int PK_INVITING = 1;
    /**
     * PK_PLAYING and PK_PUNISH are the two states in which the score tap opens the contribution
     * list and a full-screen signal leaves the PK bar visible.
     */
    public static final int PK_PLAYING = 2;
    public static final int PK_PUNISH = 3;
    public static final int PK_PREPARE = 6;

    /**
     * Read from the arguments in initData. When it is null, initData returns before pkAnchorBiz
     * and imManager exist, and onLiveEvent and onDestroy check for those nulls.
     */
    public HnStartLiveInfoModel.DBean data;
    public String chatRoomId;
    /**
     * The cast in initData needs this fragment to sit inside HnAnchorActivity; any other host
     * throws ClassCastException there.
     */
    public HnAnchorActivity host;

    public FrescoImageView headImage;
    public TextView nickText;
    public TextView onlineText;
    public TextView dotText;
    public View pkBar;
    public TextView pkNameText;
    public TextView pkScoreText;
    public TextView pkTimeText;
    public TextView pkResultText;
    public RecyclerView chatList;
    public EditText inputText;
    public LeftGiftControlLayout giftLayout;

    public HnLiveChatAdapter chatAdapter;
    public LiveSocketHandler socketHandler;
    public GiftQueueHelper giftQueue;
    public LiveRoomLayoutHelper roomHelper = new LiveRoomLayoutHelper();
    public AnchorImManager imManager;
    public LiveMicBiz liveMicBiz;
    public PkAnchorBiz pkAnchorBiz;
    public final Gson gson = new Gson();
    public Disposable fullScreenDisposable;
    /**
     * Starts at 0 and only rises, by one for each "join" push in onRoomMessage. Nothing here
     * lowers it. The close button passes it to the stop dialog.
     */
    public int onlineCount;

    /**
     * Callers move it through setPkState. resetMatch leaves it alone, so each reset path sets
     * PK_NONE itself.
     */
    public int pkState = PK_NONE;
    /**
     * 2 while an invite of ours waits for the other anchor's answer.
     */
    public int pkMatchState;
    /**
     * Holds the last wait length given to setPkRound; nothing here reads it back.
     */
    public int pkRound;
    /**
     * Set by invite and read by onMatchFound to pick the random-match dialog over the waiting
     * dialog; resetMatch clears it.
     */
    public boolean randomMatch;
    public String pkId;
    public String pkLogId;
    /**
     * The anchor last invited. handlePkMatchConfirm cancels by this user id. resetMatch does not
     * clear it, so it keeps the last target.
     */
    public AllPkAnchorItem.DBean.ItemsBean pkTarget;
    public String pkOpponentId;
    /**
     * Epoch seconds at which the current PK or penalty time ends. startPkGame sets it, and onPkEnd
     * sets it again for the penalty. For example, a countdown of 300 started at 1000 gives 1300,
     * and a tick at 1240 shows 60 seconds left.
     */
    public long pkEndTime;
    /**
     * Epoch seconds at which our open invite times out; set in setPkRound and compared in the
     * "wait" branch of showTimeTask.
     */
    public long waitEndTime;
    /**
     * resetMatch dismisses and nulls these three dialogs, so a non-null value means a dialog from
     * the current match.
     */
    public PkInviteWaitingDialog waitingDialog;
    public PKRandomDialog randomDialog;
    public CommonDialog inviteDialog;
    /**
     * The viewer on the mic, or null.
     */
    public String lmUserId;

    /**
     * The bean travels as a Serializable argument, so a fragment rebuilt by the system still finds
     * it in initData.
     */
    public static HnAnchorInfoFragment newInstance(HnStartLiveInfoModel.DBean data) {
        HnAnchorInfoFragment fragment = new HnAnchorInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.live_anchor_info_fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        headImage = mRootView.findViewById(R.id.fiv_header);
        nickText = mRootView.findViewById(R.id.mTvNick);
        onlineText = mRootView.findViewById(R.id.mTvOnline);
        dotText = mRootView.findViewById(R.id.tv_dot);
        pkBar = mRootView.findViewById(R.id.rlPkBar);
        pkNameText = mRootView.findViewById(R.id.tv_pk_name);
        pkScoreText = mRootView.findViewById(R.id.tv_pk_score);
        pkTimeText = mRootView.findViewById(R.id.tv_pk_time);
        pkResultText = mRootView.findViewById(R.id.tv_pk_result);
        chatList = mRootView.findViewById(R.id.recyclerView);
        inputText = mRootView.findViewById(R.id.mEtContent);
        giftLayout = mRootView.findViewById(R.id.llGift);
        // Every view in this list routes to onClick, which tells them apart by id.
        for (int id : new int[]{R.id.iv_close, R.id.mTvSend, R.id.iv_pk, R.id.iv_mic, R.id.iv_camera, R.id.tv_pk_score, R.id.tv_guard}) {
            mRootView.findViewById(id).setOnClickListener(this);
        }
        // Returning true consumes the long press, so the PK button's normal click does not fire as
        // well.
        mRootView.findViewById(R.id.iv_pk).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPkTip(v);
                return true;
            }
        });
        // socketHandler reports chat and room pushes back through the Listener methods onChatAdded
        // and onRoomMessage. It has to exist before the chat adapter, which is built over it.
        socketHandler = new LiveSocketHandler(this);
        giftQueue = new GiftQueueHelper(giftLayout);
        // A tap on a name in the chat opens that viewer's card with the anchor's own id in both
        // anchor slots.
        chatAdapter = new HnLiveChatAdapter(socketHandler, new HnLiveChatAdapter.OnUserClickListener() {
            @Override
            public void onUserClick(String userId) {
                // the viewer's card; its 管理 holds the anchor's moderation (HnMoreAuchorDialog)
                HnUserDetailDialog.companion.newInstance(2, userId, me().getUser_id(), me().getUser_id(), "N", false, true)
                        .show(mActivity.getSupportFragmentManager(), "user_card");
            }
        });
        chatList.setLayoutManager(new LinearLayoutManager(mActivity));
        chatList.setAdapter(chatAdapter);
        liveMicBiz = new LiveMicBiz(mActivity, this);
        // Registered here and unregistered in onDestroy; onLiveEvent ignores events until initData
        // has made imManager.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // With no arguments or no bean, data stays null and initData stops before any IM or PK
        // setup.
        data = getArguments() == null ? null : (HnStartLiveInfoModel.DBean) getArguments().getSerializable("data");
        host = (HnAnchorActivity) mActivity;
        if (data == null) {
            return;
        }
        headImage.setController(FrescoUtils.getController(data.getUser_avatar()));
        nickText.setText(data.getUser_nickname());
        dotText.setText(data.getUser_dot());
        updateOnline();
        // From here on pkAnchorBiz, AnchorPkManager and imManager call back into this fragment, so
        // PK callbacks can only arrive after initData.
        pkAnchorBiz = new PkAnchorBiz(this, mActivity);
        AnchorPkManager.getInstance().setListener(this);
        imManager = new AnchorImManager("1", data.getUser_id(), imHandler);
        imManager.setPkListener(this);
        chatRoomId = data.getChat_room_id();
        // With no chat room there is no IM listener and no group join; onDestroy checks the same
        // condition before quitting the group.
        if (!TextUtils.isEmpty(chatRoomId)) {
            imManager.addImListener();
            GroupChatManager.getInstance().joinGroup(chatRoomId);
        }
        // A return to full screen hides the PK bar only when no PK or penalty is running, so a PK
        // in progress keeps its bar.
        fullScreenDisposable = host.fullScreenSubject.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean full) throws Exception {
                if (full && pkState != PK_PLAYING && pkState != PK_PUNISH) {
                    pkBar.setVisibility(View.GONE);
                }
            }
        });
    }

    public HnLoginBean me() {
        return UserManager.getInstance().getUser();
    }

    /**
     * For example, onlineCount 3 shows "3人".
     */
    public void updateOnline() {
        onlineText.setText(onlineCount + "人");
    }

    /**
     * The room pushes as AnchorImManager sorts them (message.what).
     */
    public final Handler imHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the fragment has lost its activity are dropped instead of
            // touching views.
            if (mActivity == null) {
                return;
            }
            switch (msg.what) {
                case 1000:
                    // Only code 1000 records a mic guest. Code 1002 is the only path here that
                    // clears one without ending the link through liveMicBiz.
                    lmUserId = ((LMBean) msg.obj).getData().getUser_id();
                    ToastUtil.showBottomToast(((LMBean) msg.obj).getData().getUser_nickname() + " 上麦了");
                    break;
                case 999:
                    ToastUtil.showBottomToast(((LMBean) msg.obj).getData().getUser_nickname() + " 申请连麦");
                    break;
                case 1003:
                    ToastUtil.showBottomToast(((LMBean) msg.obj).getData().getUser_nickname() + " 取消了连麦申请");
                    break;
                case 1002:
                    // The post happens only while a guest is recorded, so a repeated 1002 does
                    // nothing. lmUserId is cleared before the post, so this fragment's own
                    // ANCHOR_CLOSE_LM handler finds null and does not call endAnchorConnect again.
                    if (lmUserId != null) {
                        lmUserId = null;
                        EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.ANCHOR_CLOSE_LM, ""));
                    }
                    break;
                default:
                    // Other codes count only when they carry a HnReceiveSocketBean; any other
                    // payload is dropped.
                    if (msg.obj instanceof HnReceiveSocketBean) {
                        roomHelper.handleSocketBean(socketHandler, msg.obj);
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            HnAnchorStopDialog.newInstance(onlineCount, 0, "1").show(mActivity.getSupportFragmentManager(), "stop_live");
        } else if (id == R.id.mTvSend) {
            sendChat();
        } else if (id == R.id.iv_camera) {
            EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Switch_Camera, null));
        } else if (id == R.id.iv_mic) {
            // Uses data without a null check, so this button relies on initData having found the
            // bean.
            HnContactMicDialog.newInstance("2", data.getUser_id()).show(mActivity.getSupportFragmentManager(), "connect_mic");
        } else if (id == R.id.iv_pk) {
            openPk();
        } else if (id == R.id.tv_pk_score) {
            // The contribution list needs pkLogId and pkOpponentId, which startPkGame fills, so
            // the tap does nothing outside a PK or penalty.
            if (pkState == PK_PLAYING || pkState == PK_PUNISH) {
                PkContriDialogNew.Companion.newInstance(data.getUser_id(), pkOpponentId, pkLogId, "my").show(mActivity.getSupportFragmentManager(), "pk_contri");
            }
        } else if (id == R.id.tv_guard) {
            AnchorGuardDialog.Companion.newInstance(data).show(mActivity.getSupportFragmentManager(), "guard");
        }
    }

    /**
     * Sends the typed text to the room's IM group as "send_room_chat" and shows it at once.
     */
    public void sendChat() {
        // The text is trimmed, so input of only spaces counts as empty and sends nothing.
        String content = inputText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showBottomToast("请输入聊天内容");
            return;
        }
        roomHelper.sendRoomChat(chatRoomId, content, socketHandler);
        // The box is cleared only after a send, so an empty-input toast keeps what was typed.
        inputText.setText("");
    }

    @Override
    public void onChatAdded(HnReceiveSocketBean bean) {
        // The whole list is refreshed, then scrolled to the last item so the newest line stays in
        // view.
        chatAdapter.notifyDataSetChanged();
        chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    @Override
    public void onRoomMessage(String type, HnReceiveSocketBean bean) {
        HnReceiveSocketBean.DataBean d = bean.getData();
        // A gift goes to the animation queue. When the push carries the anchor's data, the dot
        // total on the profile bar is replaced by its value.
        if ("send_gift".equals(type)) {
            giftQueue.addGift(bean);
            if (d != null && d.getAnchor() != null) {
                dotText.setText(d.getAnchor().getUser_dot());
            }
        } else if ("join".equals(type)) {
            onlineCount++;
            updateOnline();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveEvent(HnLiveEvent event) {
        // A null imManager means initData returned early, so the room has no chat set up and every
        // event is ignored.
        if (event == null || mActivity == null || imManager == null) {
            return;
        }
        if (HnLiveConstants.EventBus.Socket_Message.equals(event.getType())) {
            // The raw socket text is parsed by imManager, which calls back into the PK and room
            // methods of this fragment.
            imManager.parseAndDispatch((String) event.getObj());
        } else if (HnLiveConstants.EventBus.Leave_Live_Room.equals(event.getType())) {
            stopLive();
        } else if (HnLiveConstants.EventBus.Live_Forbidden.equals(event.getType())) {
            // The forbidden dialog shows first, then the live is stopped just as on a normal
            // leave.
            roomHelper.showForbiddenDialog(mActivity, String.valueOf(event.getObj()));
            stopLive();
        } else if (HnLiveConstants.EventBus.ANCHOR_CLOSE_LM.equals(event.getType())) {
            // Reached from the host's showNotice and from imHandler. Clearing lmUserId after the
            // call ends each link only once.
            if (lmUserId != null) {
                liveMicBiz.endAnchorConnect(lmUserId);
                lmUserId = null;
            }
        }
    }

    /**
     * Stops the live (/live/anchor/stop) and shows the summary.
     */
    public void stopLive() {
        // Sent with no parameters; the server stops this anchor's live.
        HnHttpUtils.postRequest("/live/anchor/stop", null, "/live/anchor/stop", new HnResponseHandler<HnStopLiveModel>(HnStopLiveModel.class) {
            @Override
            public void hnSuccess(String response) {
                // isLiving is cleared before the activity check, so HnAnchorActivity.onDestroy
                // skips its own stop request even when this fragment is already detached.
                HnAnchorActivity.isLiving = false;
                if (mActivity == null) {
                    return;
                }
                Intent intent = new Intent(mActivity, HnAnchorStopLiveActivity.class);
                // The parsed stop summary goes to the summary screen, and the live room closes
                // behind it.
                intent.putExtra("data", model.getD());
                startActivity(intent);
                mActivity.finish();
            }

            @Override
            public void hnErr(int code, String msg) {
                // On failure the anchor stays live and in the room; only the message shows.
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    @Override
    public void requesting() {
    }

    @Override
    public void requestSuccess(String key, String body, Object model) {
    }

    @Override
    public void requestFail(String key, int code, String msg) {
        // Only failures of these requests reach the screen; start and success are ignored.
        ToastUtil.showBottomToast(msg);
    }

    // ---------------------------------------------------------------- PK

    /**
     * The PK button: during an open invite it offers to cancel it, during a PK to give it up,
     * otherwise it opens the friend list.
     */
    public void openPk() {
        // The checks run in order: an open invite of ours first, then a running PK, then any other
        // busy state (inviting, penalty, prepare), which only gets a toast.
        if (pkMatchState == 2) {
            new CommonDialog.Builder(mActivity).setContent("正在等待对方接受PK，是否取消邀请？").setRightText("取消邀请")
                    .setClickListen(new PkMatchConfirmListener(this)).build().show();
        } else if (pkState == PK_PLAYING) {
            new CommonDialog.Builder(mActivity).setContent("中途退出PK将判定为失败，确定退出？").setRightText("退出")
                    .setClickListen(new CommonDialog.TwoSelDialog() {
                        @Override
                        public void leftClick() {
                        }

                        @Override
                        public void rightClick() {
                            // Giving up is only sent to the manager; the state changes later
                            // through the PK callbacks such as onPkOut.
                            AnchorPkManager.getInstance().failPk(1, pkId);
                        }
                    }).build().show();
        } else if (pkState != PK_NONE) {
            ToastUtil.showBottomToast("PK进行中");
        } else {
            showFriendPanel();
        }
    }

    public void showFriendPanel() {
        PkInviteDialog dialog = PkInviteDialog.show(mActivity);
        dialog.setListener(new PkInviteDialog.Listener() {
            @Override
            public void onInvite(PKFirendsModel.DBean.ItemsBean item) {
                // The friend item becomes an anchor item by a Gson round trip. Fields with
                // matching JSON names carry over, and the rest keep their defaults.
                invite(gson.fromJson(gson.toJson(item), AllPkAnchorItem.DBean.ItemsBean.class), false);
            }

            @Override
            public void onSendPk() {
                // onSendPk opens the list of all live anchors.
                showAllAnchors();
            }

            @Override
            public void onBack() {
                // This listener's onBack opens the rule dialog, whose own back reopens the friend
                // panel, so the two can alternate without limit.
                PkRuleDialog rule = new PkRuleDialog(mActivity);
                rule.setCallback(new PkRuleDialog.RuleListener() {
                    @Override
                    public void onBack() {
                        showFriendPanel();
                    }
                });
                rule.show();
            }
        });
        dialog.show();
    }

    public void showAllAnchors() {
        // In this listener onRefreshDone starts a random match, onLoadMoreDone opens the search
        // dialog, and onItemSelected invites the chosen anchor.
        new PkAllAnchorsDialog().setListener(new AnchorListView() {
            @Override
            public void onRefreshDone() {
                randomPk();
            }

            @Override
            public void onLoadMoreDone() {
                new AllPkSearchDialog().setSearchListener(new AnchorPickListener() {
                    @Override
                    public void onSelect(AllPkAnchorItem.DBean.ItemsBean item) {
                        invite(item, false);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the search reopens the anchor list instead of closing the PK
                        // flow.
                        showAllAnchors();
                    }
                }).show(mActivity.getSupportFragmentManager(), "pk_search");
            }

            @Override
            public void onItemSelected(AllPkAnchorItem.DBean.ItemsBean item) {
                invite(item, false);
            }
        }).show(mActivity.getSupportFragmentManager(), "pk_all");
    }

    /**
     * Long press on the PK button: a tip leading to the PK record.
     */
    public void showPkTip(View anchor) {
        PkTipPopup popup = new PkTipPopup(mActivity);
        popup.setText("查看PK记录");
        popup.setListener(new PkTipPopup.Callback() {
            @Override
            public void onInfoClick() {
                // The record's back leads to the friend panel, not back to the tip.
                PkHistoryDialog history = new PkHistoryDialog(mActivity);
                history.setCallback(new PkHistoryDialog.BackListener() {
                    @Override
                    public void onBack() {
                        showFriendPanel();
                    }
                });
                history.show();
            }

            @Override
            public void onDismiss2() {
            }
        });
        popup.showAbove(anchor);
    }

    /**
     * A random live anchor who is not in a PK.
     */
    public void randomPk() {
        // Only the first page of up to 50 anchors is fetched, so a free anchor beyond it is never
        // drawn.
        com.hn.library.http.RequestParams params = new com.hn.library.http.RequestParams();
        params.put("page", 1);
        params.put("pagesize", 50);
        HnHttpUtils.postRequest("/pk/pkv2/anchorList", params, "/pk/pkv2/anchorList", new HnResponseHandler<AllPkAnchorItem>(AllPkAnchorItem.class) {
            @Override
            public void hnSuccess(String response) {
                List<AllPkAnchorItem.DBean.ItemsBean> free = new ArrayList<>();
                if (model.getD() != null && model.getD().getItems() != null) {
                    for (AllPkAnchorItem.DBean.ItemsBean item : model.getD().getItems()) {
                        // Only status "0" counts as free. For example, 50 items with 3 free give
                        // nextInt(3), which picks one of indexes 0 to 2.
                        if ("0".equals(item.getAnchor_pk_status())) {
                            free.add(item);
                        }
                    }
                }
                // With no free anchor, or an empty or missing list, only a toast shows and no
                // invite is sent.
                if (free.isEmpty()) {
                    ToastUtil.showBottomToast("暂无可以PK的主播");
                    return;
                }
                invite(free.get(new Random().nextInt(free.size())), true);
            }

            @Override
            public void hnErr(int code, String msg) {
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    /**
     * A null item is ignored.
     */
    public void invite(AllPkAnchorItem.DBean.ItemsBean item, boolean random) {
        if (item == null) {
            return;
        }
        // Target and mode are stored before the request so that onMatchFound and
        // handlePkMatchConfirm can read them. The manager gets "2" for a random match and "1"
        // otherwise.
        pkTarget = item;
        randomMatch = random;
        AnchorPkManager.getInstance().inviteFriend(item, random ? "2" : "1", null);
    }

    /**
     * Confirmed from the PK match dialog: our open invite is withdrawn.
     */
    public void handlePkMatchConfirm() {
        // Withdraws by the stored target and the pkId from onMatchFound; with no target nothing is
        // sent.
        if (pkTarget != null) {
            AnchorPkManager.getInstance().cancelInvite(pkTarget.getUser_id(), pkId);
        }
    }

    @Override
    public void onMatchFound(AllPkAnchorItem.DBean.ItemsBean select, PKWaitTimeModel model) {
        // pkMatchState 2 makes openPk offer to cancel and makes onFriendInvite refuse other
        // invites until resetMatch clears it.
        pkId = model.getD().getPk_id();
        pkOpponentId = select.getUser_id();
        pkMatchState = 2;
        setPkState(PK_INVITING);
        // The mode stored by invite picks the dialog. Cancelling from either dialog goes through
        // handlePkMatchConfirm.
        if (randomMatch) {
            randomDialog = PKRandomDialog.companion.newInstance(select.getUser_nickname(), select.getAnchor_live_onlines(),
                    select.getAnchor_local(), select.getUser_sex(), select.getUser_avatar());
            randomDialog.setListener(new PKRandomDialog.CancelListener() {
                @Override
                public void onCancel() {
                    handlePkMatchConfirm();
                }
            });
            randomDialog.show(mActivity.getSupportFragmentManager(), "pk_random");
        } else {
            waitingDialog = PkInviteWaitingDialog.Companion.newInstance(select.getUser_nickname(), select.getAnchor_live_onlines(),
                    select.getAnchor_local(), select.getUser_sex(), select.getUser_avatar());
            waitingDialog.setInviteListener(new PkInviteWaitingDialog.InviteListener() {
                @Override
                public void onCancelInvite() {
                    handlePkMatchConfirm();
                }
            });
            waitingDialog.show(mActivity.getSupportFragmentManager(), "pk_waiting");
        }
    }

    @Override
    public void onMatchListLoaded(PKAllRequestModel model) {
        // The list answer can start the PK directly; with no D payload nothing happens.
        if (model.getD() != null) {
            startPkGame(model.getD());
        }
    }

    /**
     * The invite's wait time: the clock counts it down and the invite times out at zero.
     */
    @Override
    public void setPkRound(int round) {
        pkRound = round;
        // The wait clock starts only while our invite is open. For example, round 30 at second
        // 1000 gives waitEndTime 1030, and a tick at 1030 times the invite out.
        if (pkMatchState == 2) {
            waitEndTime = System.currentTimeMillis() / 1000 + round;
            pkAnchorBiz.notifyPkState(pkId, true, false, "wait");
        }
    }

    @Override
    public void showTimeTask(long time, String type, String pk_id) {
        if (mActivity == null) {
            return;
        }
        if ("wait".equals(type)) {
            // Clamped at zero, so a late tick still reads 0 and triggers the timeout instead of a
            // negative count.
            long left = Math.max(0, waitEndTime - time);
            // The dialog is updated only while its view exists; a random match uses the other
            // dialog and gets no count here.
            if (waitingDialog != null && waitingDialog.getView() != null) {
                waitingDialog.setInviteTime((int) left);
            }
            // At zero the clock is stopped before the manager is told, so the timeout is reported
            // only once from this clock.
            if (left == 0) {
                pkAnchorBiz.notifyPkState(pk_id, false, true, type);
                AnchorPkManager.getInstance().waitTimeout(pk_id);
            }
            return;
        }
        // PK and penalty share pkEndTime and differ only by type. For example, 125 seconds left
        // shows as "02:05" with the PK or penalty prefix.
        long left = Math.max(0, pkEndTime - time);
        pkTimeText.setText(("punish".equals(type) ? "惩罚 " : "PK ") + String.format("%02d:%02d", left / 60, left % 60));
        if (left == 0) {
            pkAnchorBiz.notifyPkState(pk_id, false, true, type);
            // The end of PK time asks the manager to end the PK, and the end of the penalty
            // finishes it; any other type only stops the clock.
            if ("pk".equals(type)) {
                AnchorPkManager.getInstance().endPk(pk_id);
            } else if ("punish".equals(type)) {
                AnchorPkManager.getInstance().finishPk(1, pk_id);
            }
        }
    }

    /**
     * Back to no PK: the invite dialogs close and the clock stops.
     */
    public void resetMatch() {
        // Clears only the match state and dialogs; pkState is left to the caller.
        pkMatchState = 0;
        randomMatch = false;
        if (pkAnchorBiz != null) {
            pkAnchorBiz.notifyPkState(pkId, false, true, "");
        }
        // The two DialogFragments are dismissed only while added, allowing state loss so a dismiss
        // after the activity saved its state does not throw.
        if (waitingDialog != null && waitingDialog.isAdded()) {
            waitingDialog.dismissAllowingStateLoss();
        }
        if (randomDialog != null && randomDialog.isAdded()) {
            randomDialog.dismissAllowingStateLoss();
        }
        if (inviteDialog != null && inviteDialog.isShowing()) {
            inviteDialog.dismiss();
        }
        waitingDialog = null;
        randomDialog = null;
        inviteDialog = null;
    }

    @Override
    public void showWaiting() {
        // Both the show and hide requests from the PK logic lead to the same reset.
        resetMatch();
    }

    @Override
    public void hideWaiting() {
        resetMatch();
    }

    @Override
    public void setPkState(int state) {
        pkState = state;
    }

    @Override
    public int getPkState() {
        return pkState;
    }

    /**
     * Every PK request, reply and push goes to the PK log.
     */
    @Override
    public void showPkInvite(String pkId, String type, String eventId, String data) {
        // Static logging, tagged as the anchor side.
        PkAnchorBiz.logPkEvent(pkId, type, eventId, data, "anchor");
    }

    @Override
    public void onReset() {
        // An invite that ran out of time returns to no PK.
        resetMatch();
        setPkState(PK_NONE);
        ToastUtil.showBottomToast("PK邀请已超时");
    }

    @Override
    public void onCommPk(HnCommPkBean model) {
        // A refusal by the other anchor returns to no PK.
        resetMatch();
        setPkState(PK_NONE);
        ToastUtil.showBottomToast("对方拒绝了你的PK邀请");
    }

    @Override
    public void onPkCancelled(HnPKCancelBean model) {
        // A cancel by the other anchor returns to no PK.
        resetMatch();
        setPkState(PK_NONE);
        ToastUtil.showBottomToast("对方取消了PK邀请");
    }

    /**
     * Another anchor invites us: accept or refuse. Busy anchors refuse at once.
     */
    @Override
    public void onFriendInvite(final FriendBean model) {
        final FriendBean.DataBean invite = model.getData();
        // A busy anchor refuses with "2": that covers any PK state, our own open invite, or an
        // invite dialog already showing. A refusal by hand sends "1".
        if (pkState != PK_NONE || pkMatchState == 2 || (inviteDialog != null && inviteDialog.isShowing())) {
            AnchorPkManager.getInstance().refusePk(invite.getPk_id(), invite.getUser_id(), "2");
            return;
        }
        // Stored before the anchor answers. A refusal does not clear them, and the next invite or
        // match overwrites them.
        pkId = invite.getPk_id();
        pkOpponentId = invite.getUser_id();
        inviteDialog = new CommonDialog.Builder(mActivity).setContent(invite.getUser_nickname() + " 邀请你PK")
                .setLeftText("拒绝").setRightText("接受")
                .setClickListen(new CommonDialog.TwoSelDialog() {
                    @Override
                    public void leftClick() {
                        AnchorPkManager.getInstance().refusePk(invite.getPk_id(), invite.getUser_id(), "1");
                    }

                    @Override
                    public void rightClick() {
                        AnchorPkManager.getInstance().acceptPk(invite.getPk_id(), invite.getUser_id());
                        // PK_PREPARE makes further invites get refused and makes the PK button
                        // only toast until onPkStart arrives.
                        setPkState(PK_PREPARE);
                    }
                }).build();
        inviteDialog.show();
    }

    @Override
    public void onPkStart(PkStartSocketBean model) {
        startPkGame(model.getData());
    }

    /**
     * The PK begins: the screen splits, the opponent's bar shows and the PK clock runs.
     */
    public void startPkGame(PKGameStartBean start) {
        // resetMatch comes before the new PK clock starts, because resetMatch itself stops the
        // clock.
        resetMatch();
        setPkState(PK_PLAYING);
        pkId = start.getPk_id();
        pkLogId = start.getPk_log_id();
        pkOpponentId = start.getUser_id();
        pkBar.setVisibility(View.VISIBLE);
        pkNameText.setText("对手：" + start.getUser_nickname());
        pkScoreText.setText("0 : 0");
        pkResultText.setText("");
        long countDown;
        try {
            // A missing or non-numeric countdown becomes 0, so the first tick reads zero and ends
            // the PK.
            countDown = Long.parseLong(start.getPk_count_down());
        } catch (Exception e) {
            countDown = 0;
        }
        // For example, a countdown of 180 at second 1000 gives pkEndTime 1180.
        pkEndTime = System.currentTimeMillis() / 1000 + countDown;
        EventBus.getDefault().post(new PKEvent(PKEvent.TYPE_ANCHOR_PK_START, start));
        pkAnchorBiz.notifyPkMessage(pkId);
        pkAnchorBiz.notifyPkState(pkId, true, false, "pk");
        pkAnchorBiz.startHeartbeat();
    }

    @Override
    public void onPullStream(PullStreamBean model) {
        // The host's live room reports the opponent's stream to this fragment before the pull is
        // requested through the event.
        host.getLiveRoom().setpkPlayListener(this);
        EventBus.getDefault().post(new PKEvent(PKEvent.START_PULL_STREAM, model));
    }

    @Override
    public void onPkGift(HnPkGiftBean model) {
        HnPkGiftBean.DataBean d = model.getData();
        if (d == null) {
            return;
        }
        // The anchor's own score always comes first. For example, with red equal to our id,
        // red_dot 120 and blue_dot 80 show "120 : 80", while on the blue side they show "80 :
        // 120". The casts drop any fraction.
        boolean red = me().getUser_id().equals(d.getRed());
        pkScoreText.setText((int) (red ? d.getRed_dot() : d.getBlue_dot()) + " : " + (int) (red ? d.getBlue_dot() : d.getRed_dot()));
    }

    /**
     * The PK time is over: the result shows and the penalty time runs.
     */
    @Override
    public void onPkEnd(HnPkEndBean model) {
        HnPkEndBean.DataBean d = model.getData();
        // The state is set before the penalty clock starts, so later ticks of the "punish" type
        // belong to this penalty.
        setPkState(PK_PUNISH);
        showResult(d.getWinner());
        long punish;
        try {
            punish = Long.parseLong(d.getPunish_time());
        } catch (Exception e) {
            punish = 0;
        }
        pkEndTime = System.currentTimeMillis() / 1000 + punish;
        pkAnchorBiz.notifyPkState(pkId, true, false, "punish");
    }

    /**
     * One side quit: the quitter loses and the PK ends.
     */
    @Override
    public void onPkOut(HnPKOutBean model) {
        String loser = model.getData().getLoser();
        // Our id equal to the loser's means we quit; any other loser means the opponent quit.
        ToastUtil.showBottomToast(me().getUser_id().equals(loser) ? "你退出了PK，本场判负" : "对方退出了PK，你获胜了");
        endPkGame();
    }

    @Override
    public void onPkFinish(PkFinishModel model) {
        endPkGame();
    }

    public void showResult(String winner) {
        // An empty winner or "0" is a draw, our id is a win, and any other id is a loss.
        pkResultText.setText(TextUtils.isEmpty(winner) || "0".equals(winner) ? "平局" : me().getUser_id().equals(winner) ? "胜利" : "失败");
    }

    /**
     * Back to a single stream.
     */
    public void endPkGame() {
        // The clock and timers stop before the state returns to PK_NONE.
        pkAnchorBiz.notifyPkState(pkId, false, true, "");
        pkAnchorBiz.stopTimers();
        setPkState(PK_NONE);
        pkBar.setVisibility(View.GONE);
        // The stop event carries pkId, so the ids are cleared only after it is posted.
        EventBus.getDefault().post(new PKEvent(PKEvent.TYPE_REQUEST_STOP, pkId));
        pkId = null;
        pkLogId = null;
    }

    @Override
    public void showStream(PullStreamBean stream) {
        PullStreamBean.DataBean d = stream.getData();
        // Tells the manager the opponent's stream is up, using the ids from the pull push.
        AnchorPkManager.getInstance().pullStreamFinish(d.getAnchor_user_id(), d.getPull_timeout_id(), d.getPk_id());
    }

    @Override
    public void onStreamError(String key) {
        ToastUtil.showBottomToast("对方画面连接中断");
    }

    @Override
    public void onStreamRestore(Bundle outState) {
    }

    @Override
    public void showStreamTip(String message) {
    }

    @Override
    public void onDestroy() {
        // EventBus and the PK manager are released first so no callback arrives during the
        // teardown that follows.
        EventBus.getDefault().unregister(this);
        AnchorPkManager.getInstance().clearListener();
        if (pkAnchorBiz != null) {
            pkAnchorBiz.notifyPkState(pkId, false, true, "");
            pkAnchorBiz.stopTimers();
        }
        if (fullScreenDisposable != null) {
            fullScreenDisposable.dispose();
        }
        // The group is left only when initData joined one, which is the same condition used there.
        if (imManager != null && !TextUtils.isEmpty(chatRoomId)) {
            GroupChatManager.getInstance().quitGroup(chatRoomId);
            imManager.leaveGroup();
        }
        // Pending IM messages are dropped so none runs against the destroyed views.
        imHandler.removeCallbacksAndMessages(null);
        if (giftQueue != null) {
            giftQueue.clear();
        }
        super.onDestroy();
    }
}
