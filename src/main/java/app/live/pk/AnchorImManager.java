/*
 * Routes the anchor room's group-chat pushes to the screen that hosts the live room. The pushes
 * come in as JSON strings through the GroupChatManager listener and are sorted by their "type"
 * field. Room and link-mic events go out as Handler messages with a numeric what code. Room bans
 * and forced exits go to the global EventBus. PK events are parsed into their own beans and passed
 * straight to the registered PkEventView, and then echoed to it through showPkInvite. Call
 * setPkListener before addImListener; a PK push that arrives with no listener set is only logged
 * and dropped.
 */
package app.live.pk;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.im.GroupChatManager;
import app.pk.contract.PkBaseView;
import app.pk.contract.PkEventView;
import app.permission.LogUtil;

import com.google.gson.Gson;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.GiftNoticeBean;
import com.peltabex.livelibrary.model.GuardNoticeBean;
import com.peltabex.livelibrary.model.HnCommPkBean;
import com.peltabex.livelibrary.model.HnOnlineModel;
import com.peltabex.livelibrary.model.HnPKCancelBean;
import com.peltabex.livelibrary.model.HnPKOutBean;
import com.peltabex.livelibrary.model.HnPkEndBean;
import com.peltabex.livelibrary.model.HnPkGiftBean;
import com.peltabex.livelibrary.model.PkFinishModel;
import com.peltabex.livelibrary.model.PkStartSocketBean;
import com.peltabex.livelibrary.model.PullStreamBean;
import com.peltabex.livelibrary.model.bean.FriendBean;
import com.peltabex.livelibrary.model.bean.HnReceiveSocketBean;
import com.peltabex.livelibrary.model.bean.LMBean;
import com.peltabex.livelibrary.model.event.HnLiveEvent;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public final class AnchorImManager {
    /**
     * Log tag for every entry this class writes. The constructor always sets it to the same fixed
     * value, whatever arguments it gets.
     */
    public final String tagName;
    /**
     * Target for every push delivered by message. Its owner switches on Message.what, and the
     * message is handled on that Handler's looper thread rather than on the thread that parsed it.
     */
    public final Handler handler;
    /**
     * One Gson instance, reused to parse every push into its bean class.
     */
    public Gson gson;
    /**
     * Starts as true, so isJoinedGroup reports true until the first join callback says otherwise.
     */
    public boolean joinedGroup = true;

    /**
     * PK callbacks go here. Every PK branch reads it without a guard and throws if it was never
     * set.
     */
    public PkEventView pkListener;

    /**
     * Only the handler is kept; the other two arguments are not stored.
     */
    public AnchorImManager(String liveType, String uid, Handler handler) {
        tagName = "AnchorLiveTimManager";
        this.handler = handler;
        gson = new Gson();
    }

    public final boolean isJoinedGroup() {
        return joinedGroup;
    }

    /**
     * Detaches any listener by setting null on the shared GroupChatManager. An exception from that
     * call is printed and swallowed, so this is safe to call during teardown.
     */
    public final void removeImListener() {
        try {
            GroupChatManager.getInstance().setGroupListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pushes are only parsed after this call. It replaces whatever listener the shared
     * GroupChatManager held before, so only one manager receives pushes at a time.
     */
    public final void addImListener() {
        GroupChatManager.getInstance().setGroupListener(imListener);
    }

    /**
     * Bridges the IM callbacks into this manager: the join result updates joinedGroup, and every
     * received message body goes to parseAndDispatch.
     */
    public final GroupChatManager.GroupEventListener imListener
            = new GroupChatManager.GroupEventListener() {
        @Override
        public void onJoinGroupCallback(int code, String msg) {
            // Throws if the IM layer passes a null msg, before the joined flag is touched.
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            // A result code of 0 marks the join as successful. Any other code, for example -1,
            // sets joinedGroup to false.
            setJoinedGroup(code == 0);
        }

        @Override
        public void onReceiveMsg(int code, String content) {
            Intrinsics.checkParameterIsNotNull(content, "content");
            // The code argument is ignored; only the text body is parsed.
            AnchorImManager.dispatchFromListener(AnchorImManager.this, content);
        }

        @Override
        public void onGroupDelete(String roomId) {
            // After the null check, a group deletion has no effect here.
            Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        }
    };

    /**
     * Static bridge used by the anonymous listener; it simply forwards the body to the given
     * manager.
     */
    public static final void dispatchFromListener(AnchorImManager manager, String json) {
        manager.parseAndDispatch(json);
    }

    public final void setJoinedGroup(boolean joined) {
        joinedGroup = joined;
    }

    /**
     * Releases the shared GroupChatManager; failures are printed and ignored. removeImListener is
     * a separate step and is not called from here.
     */
    public final void leaveGroup() {
        try {
            GroupChatManager.getInstance().release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before any PK push arrives, because parseAndDispatch and sendImMessage read
     * this field with no null guard.
     */
    public final void setPkListener(PkEventView pkListener) {
        Intrinsics.checkParameterIsNotNull(pkListener, "pkListener");
        this.pkListener = pkListener;
    }

    /**
     * Parses an IM push by its "type" field and forwards it to the handler,
     * the event bus or the PK listener.
     */
    public final void parseAndDispatch(String json) {
        // Every raw push is logged before it is checked, including empty ones.
        LogUtil.error(this.tagName, "主播直播间推送数据--->" + json);
        try {
            // An empty or null body returns at once, with no message sent.
            if (TextUtils.isEmpty(json)) {
                return;
            }

            // A body that is not JSON, or that has no "type" string, throws here. The catch at the
            // end logs it and nothing is dispatched.
            String type = (new JSONObject(json)).getString("type");
            // The message is taken from the handler's pool up front. It is only sent by the
            // branches that call sendMessage; the EventBus, PK and unknown-type paths leave it
            // unsent.
            Message message = this.handler.obtainMessage();
            Intrinsics.checkExpressionValueIsNotNull(message, "mHandler.obtainMessage()");

            Object obj;
            // Picks a default payload before the type is matched. "room_users" gets HnOnlineModel,
            // "start_lm" and "end_lm" get LMBean, and every other type gets HnReceiveSocketBean.
            // Later branches may replace message.obj. For example, "send_gift" is sent with what 4
            // and an HnReceiveSocketBean, while "end_lm" is sent with what 1002 and an LMBean.
            if (Intrinsics.areEqual("room_users", type)) {
                obj = this.gson.fromJson(json, HnOnlineModel.class);
                Intrinsics.checkExpressionValueIsNotNull(obj, "mGson.fromJson(data, HnOnlineModel::class.java)");
                message.obj = obj;
            } else if (!Intrinsics.areEqual("end_lm", type) && !Intrinsics.areEqual("start_lm", type)) {
                obj = this.gson.fromJson(json, HnReceiveSocketBean.class);
                Intrinsics.checkExpressionValueIsNotNull(obj, "mGson.fromJson(data, HnR…veSocketBean::class.java)");
                message.obj = obj;
            } else {
                obj = this.gson.fromJson(json, LMBean.class);
                Intrinsics.checkExpressionValueIsNotNull(obj, "mGson.fromJson(data, LMBean::class.java)");
                message.obj = obj;
            }

            // Each branch from here to "live_end" only sets a what code and sends the default
            // payload chosen above.
            if (Intrinsics.areEqual("send_room_chat", type)) {
                message.what = 1;
                this.handler.sendMessage(message);
                return;
            }

            if (Intrinsics.areEqual("send_anchor", type)) {
                message.what = 2;
                this.handler.sendMessage(message);
                return;
            }

            if (Intrinsics.areEqual("join", type)) {
                message.what = 3;
                this.handler.sendMessage(message);
                return;
            }

            if (Intrinsics.areEqual("send_gift", type)) {
                message.what = 4;
                this.handler.sendMessage(message);
                return;
            }

            if (Intrinsics.areEqual("send_barrage", type)) {
                message.what = 5;
                this.handler.sendMessage(message);
                return;
            }

            if (Intrinsics.areEqual("prohibit_talk", type)) {
                message.what = 8;
                this.handler.sendMessage(message);
                return;
            }

            if (Intrinsics.areEqual("kick", type)) {
                message.what = 9;
                this.handler.sendMessage(message);
                return;
            }

            // Matched after the chat branches, but the types are exclusive, so order does not
            // change the result. The HnOnlineModel parsed earlier is sent with what 7.
            if (Intrinsics.areEqual("room_users", type)) {
                message.what = 7;
                this.handler.sendMessage(message);
                return;
            }

            if (Intrinsics.areEqual("send_like", type)) {
                message.what = 10;
                this.handler.sendMessage(message);
                return;
            }

            if (Intrinsics.areEqual("live_end", type)) {
                message.what = 6;
                this.handler.sendMessage(message);
                return;
            }

            // Parses the body a second time into GiftNoticeBean and replaces the default payload
            // before sending with what 1004.
            if (Intrinsics.areEqual("send_broadcast", type)) {
                LogUtil.error("GIFT_NOTICE", json);
                obj = this.gson.fromJson(json, GiftNoticeBean.class);
                Intrinsics.checkExpressionValueIsNotNull(obj, "mGson.fromJson(data, GiftNoticeBean::class.java)");
                GiftNoticeBean giftNoticeBean = (GiftNoticeBean) obj;
                message.what = 1004;
                message.obj = giftNoticeBean;
                this.handler.sendMessage(message);
                return;
            }

            // Does not use the handler. The msg field of the socket bean is posted on the EventBus
            // as a Live_Forbidden event.
            if (Intrinsics.areEqual("kill_live", type)) {
                obj = this.gson.fromJson(json, HnReceiveSocketBean.class);
                Intrinsics.checkExpressionValueIsNotNull(obj, "mGson.fromJson(data, HnR…veSocketBean::class.java)");
                HnReceiveSocketBean socketBean = (HnReceiveSocketBean) obj;
                EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Live_Forbidden, socketBean.getMsg()));
                return;
            }

            if (Intrinsics.areEqual("system", type)) {
                message.what = 13;
                this.handler.sendMessage(message);
                return;
            }

            // Goes to two places. The handler gets what 1000 with a fresh LMBean, and the same
            // bean is also posted on the EventBus as START_LM, so a subscriber and the handler
            // both see it.
            if (Intrinsics.areEqual("start_lm", type)) {
                obj = this.gson.fromJson(json, LMBean.class);
                Intrinsics.checkExpressionValueIsNotNull(obj, "mGson.fromJson(data, LMBean::class.java)");
                LMBean lmBean = (LMBean) obj;
                message.what = 1000;
                message.obj = lmBean;
                this.handler.sendMessage(message);
                EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.START_LM, lmBean));
                return;
            }

            // Keeps the HnReceiveSocketBean default payload, because "accept_lm" is not one of the
            // two types that default to LMBean.
            if (Intrinsics.areEqual("accept_lm", type)) {
                message.what = 1001;
                this.handler.sendMessage(message);
                return;
            }

            // "apply_lm" and "cancel_apply_lm" are parsed into LMBean here, since the default step
            // gave them HnReceiveSocketBean.
            if (Intrinsics.areEqual("apply_lm", type)) {
                obj = this.gson.fromJson(json, LMBean.class);
                Intrinsics.checkExpressionValueIsNotNull(obj, "mGson.fromJson(data, LMBean::class.java)");
                message.obj = obj;
                message.what = 999;
                this.handler.sendMessage(message);
                return;
            }

            if (Intrinsics.areEqual("cancel_apply_lm", type)) {
                obj = this.gson.fromJson(json, LMBean.class);
                Intrinsics.checkExpressionValueIsNotNull(obj, "mGson.fromJson(data, LMBean::class.java)");
                LMBean lmBean = (LMBean) obj;
                message.what = 1003;
                message.obj = lmBean;
                this.handler.sendMessage(message);
                return;
            }

            // Uses the LMBean default payload chosen at the start.
            if (Intrinsics.areEqual("end_lm", type)) {
                message.what = 1002;
                this.handler.sendMessage(message);
                return;
            }

            // Parses the body into GuardNoticeBean and replaces the default payload before sending
            // with what 1007.
            if (Intrinsics.areEqual("send_guard", type)) {
                obj = this.gson.fromJson(json, GuardNoticeBean.class);
                Intrinsics.checkExpressionValueIsNotNull(obj, "mGson.fromJson(data, GuardNoticeBean::class.java)");
                GuardNoticeBean guardNoticeBean = (GuardNoticeBean) obj;
                message.what = 1007;
                message.obj = guardNoticeBean;
                this.handler.sendMessage(message);
                return;
            }

            // Only posts a Leave_Live_Room event with no payload; the body is not parsed further.
            if (Intrinsics.areEqual("user_kill_online", type)) {
                EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Leave_Live_Room, null));
                return;
            }

            // The PK branches below all follow one pattern. Each parses its own bean, calls the
            // matching PkEventView method on the current thread, then passes the bean's pk_id and
            // event_id with the raw type to sendImMessage.
            if (Intrinsics.areEqual("refuse_friend_pk", type)) {
                LogUtil.error(this.tagName, "拒绝PK（推送至 邀请方）" + json);
                obj = this.gson.fromJson(json, HnCommPkBean.class);
                Intrinsics.checkExpressionValueIsNotNull(obj, "mGson.fromJson(data, HnCommPkBean::class.java)");
                HnCommPkBean commPkBean = (HnCommPkBean) obj;
                PkEventView listener = this.pkListener;
                // With no listener set, this throws an UninitializedPropertyAccessException. The
                // outer catch logs it, so the push is dropped and not retried.
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pkListener");
                }

                // The listener is called before the ids are read. A payload whose data object is
                // missing still reaches onCommPk, and then fails at getData with an exception that
                // the catch logs, so no showPkInvite follows.
                listener.onCommPk(commPkBean);
                String pkId = commPkBean.getData().getPk_id();
                String eventId = commPkBean.getData().getEvent_id();
                // The type string, here "refuse_friend_pk", is what showPkInvite receives as its
                // data argument.
                this.sendImMessage(pkId, eventId, type);
                return;
            }

            // The PK start is handed over as a PkStartSocketBean through onPkStart.
            if (Intrinsics.areEqual("match_pk_success", type)) {
                LogUtil.error(this.tagName, "随机PK后或接受PK后，PK成功 进入“PK中”（推送至 接受方）" + json);
                obj = this.gson.fromJson(json, PkStartSocketBean.class);
                Intrinsics.checkExpressionValueIsNotNull(obj, "mGson.fromJson(data, PkS…rtSocketBean::class.java)");
                PkStartSocketBean startBean = (PkStartSocketBean) obj;
                PkEventView listener = this.pkListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pkListener");
                }

                listener.onPkStart(startBean);
                String pkId = startBean.getData().getPk_id();
                String eventId = startBean.getData().getEvent_id();
                this.sendImMessage(pkId, eventId, type);
                return;
            }

            // A mid-match exit is handed over as an HnPKOutBean through onPkOut.
            if (Intrinsics.areEqual("stop_pk", type)) {
                LogUtil.error(this.tagName, "中途退出 （导致PK终止方输，对方胜）PK结果（推送至 双方）" + json);
                obj = this.gson.fromJson(json, HnPKOutBean.class);
                Intrinsics.checkExpressionValueIsNotNull(obj, "mGson.fromJson(data, HnPKOutBean::class.java)");
                HnPKOutBean outBean = (HnPKOutBean) obj;
                PkEventView listener = this.pkListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pkListener");
                }

                listener.onPkOut(outBean);
                String pkId = outBean.getData().getPk_id();
                String eventId = outBean.getData().getEvent_id();
                this.sendImMessage(pkId, eventId, type);
                return;
            }

            // The end-of-timer result is handed over as an HnPkEndBean through onPkEnd.
            if (Intrinsics.areEqual("pk_result", type)) {
                LogUtil.error(this.tagName, "PK结束（PK时间结束后，调用 end 时推送）（推送至 双方）" + json);
                obj = this.gson.fromJson(json, HnPkEndBean.class);
                Intrinsics.checkExpressionValueIsNotNull(obj, "mGson.fromJson(data, HnPkEndBean::class.java)");
                HnPkEndBean endBean = (HnPkEndBean) obj;
                PkEventView listener = this.pkListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pkListener");
                }

                listener.onPkEnd(endBean);
                String pkId = endBean.getData().getPk_id();
                String eventId = endBean.getData().getEvent_id();
                this.sendImMessage(pkId, eventId, type);
                return;
            }

            // Score updates arrive as HnPkGiftBean and may come many times during one PK; each one
            // triggers a separate showPkInvite echo.
            if (Intrinsics.areEqual("pk_info", type)) {
                LogUtil.error(this.tagName, "PK比分数据（PK中送礼后，推送至 双方）" + json);
                obj = this.gson.fromJson(json, HnPkGiftBean.class);
                Intrinsics.checkExpressionValueIsNotNull(obj, "mGson.fromJson(data, HnPkGiftBean::class.java)");
                HnPkGiftBean giftBean = (HnPkGiftBean) obj;
                PkEventView listener = this.pkListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pkListener");
                }

                listener.onPkGift(giftBean);
                String pkId = giftBean.getData().getPk_id();
                String eventId = giftBean.getData().getEvent_id();
                this.sendImMessage(pkId, eventId, type);
                return;
            }

            // The pull-stream signal is handed over as a PullStreamBean through onPullStream.
            if (Intrinsics.areEqual("start_pull_stream", type)) {
                LogUtil.error(this.tagName, "开始拉流（推送至 双方）--》" + json);
                obj = this.gson.fromJson(json, PullStreamBean.class);
                Intrinsics.checkExpressionValueIsNotNull(obj, "mGson.fromJson(data, PullStreamBean::class.java)");
                PullStreamBean pullStreamBean = (PullStreamBean) obj;
                PkEventView listener = this.pkListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pkListener");
                }

                listener.onPullStream(pullStreamBean);
                String pkId = pullStreamBean.getData().getPk_id();
                String eventId = pullStreamBean.getData().getEvent_id();
                this.sendImMessage(pkId, eventId, type);
                return;
            }

            // A withdrawn invitation is handed over as an HnPKCancelBean through onPkCancelled.
            if (Intrinsics.areEqual("cancel_invite_pk", type)) {
                LogUtil.error(this.tagName, "取消邀请PK（推送至 接受方）--》" + json);
                obj = this.gson.fromJson(json, HnPKCancelBean.class);
                Intrinsics.checkExpressionValueIsNotNull(obj, "mGson.fromJson(data, HnPKCancelBean::class.java)");
                HnPKCancelBean cancelBean = (HnPKCancelBean) obj;
                PkEventView listener = this.pkListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pkListener");
                }

                listener.onPkCancelled(cancelBean);
                String pkId = cancelBean.getData().getPk_id();
                String eventId = cancelBean.getData().getEvent_id();
                this.sendImMessage(pkId, eventId, type);
                return;
            }

            // An incoming invitation is parsed into FriendBean, and its data supplies the pk_id
            // and event_id.
            if (Intrinsics.areEqual("invite_friend_pk", type)) {
                LogUtil.error(this.tagName, "邀请PK（推送至 接受方）--》" + json);
                obj = this.gson.fromJson(json, FriendBean.class);
                Intrinsics.checkExpressionValueIsNotNull(obj, "mGson.fromJson(data, FriendBean::class.java)");
                FriendBean friendBean = (FriendBean) obj;
                PkEventView listener = this.pkListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pkListener");
                }

                listener.onFriendInvite(friendBean);
                String pkId = friendBean.getData().getPk_id();
                String eventId = friendBean.getData().getEvent_id();
                this.sendImMessage(pkId, eventId, type);
                return;
            }

            // Completion after the penalty period is handed over as a PkFinishModel through
            // onPkFinish.
            if (Intrinsics.areEqual("pk_finish", type)) {
                LogUtil.error(this.tagName, "PK完成（惩罚时间结束后，调用 finish 时推送）（推送至 双方）--》" + json);
                obj = this.gson.fromJson(json, PkFinishModel.class);
                Intrinsics.checkExpressionValueIsNotNull(obj, "mGson.fromJson(data, PkFinishModel::class.java)");
                PkFinishModel finishModel = (PkFinishModel) obj;
                PkEventView listener = this.pkListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pkListener");
                }

                listener.onPkFinish(finishModel);
                String pkId = finishModel.getData().getPk_id();
                String eventId = finishModel.getData().getEvent_id();
                this.sendImMessage(pkId, eventId, type);
                return;
            }

            // Any type not matched above ends here. The pooled message is never sent and nothing
            // is logged beyond the raw push.
            if (!Intrinsics.areEqual("wait_timeout", type)) {
                return;
            }

            LogUtil.error(this.tagName, "全民PK匹配超时（推送至 发起方 [触发事件：1. 发起方手动调用、2. 30s倒计时结束调用])");
            PkEventView listener = this.pkListener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pkListener");
            }

            // The reset runs before the body is parsed. If HnCommPkBean parsing or getData fails
            // after this, the reset has already happened, but showPkInvite is skipped.
            listener.onReset();
            obj = this.gson.fromJson(json, HnCommPkBean.class);
            Intrinsics.checkExpressionValueIsNotNull(obj, "mGson.fromJson(data, HnCommPkBean::class.java)");
            HnCommPkBean commPkBean = (HnCommPkBean) obj;
            String pkId = commPkBean.getData().getPk_id();
            String eventId = commPkBean.getData().getEvent_id();
            this.sendImMessage(pkId, eventId, type);
        } catch (Exception e) {
            LogUtil.error(this.tagName, "解析数据出现异常：" + e.getMessage());
        }
    }

    /**
     * Forwards a PK push to showPkInvite with the fixed source "im_rec". The pkId and eventId may
     * be null when the push lacks them; only data is checked.
     */
    public final void sendImMessage(String pkId, String eventId, String data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // The field's declared type, PkEventView, can be assigned to PkBaseView, which declares
        // showPkInvite. When called from outside parseAndDispatch, an unset listener throws to the
        // caller instead of being logged.
        PkBaseView listener = this.pkListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pkListener");
        }

        listener.showPkInvite(pkId, "im_rec", eventId, data);
    }
}
