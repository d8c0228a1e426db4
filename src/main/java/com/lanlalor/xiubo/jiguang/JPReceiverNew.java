/*
 * Receives JPush SDK callbacks; most only log. Registration starts JPManager's unbind request. An
 * arriving rent order notification is sent on the EventBus as a refresh event. An opened
 * notification is routed by the type in its JSON extras: a live room event, a live room, an order
 * detail screen, a chat or the main screen. A user who is not logged in goes to the splash screen
 * first, and no type is checked for them. Activities start with FLAG_ACTIVITY_NEW_TASK, because
 * the receiver's context is not an activity.
 */
package com.lanlalor.xiubo.jiguang;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.lanlalor.xiubo.HnMainActivity;
import com.lanlalor.xiubo.activity.ChatActivity;
import com.lanlalor.xiubo.activity.HnSplashActivity;
import com.lanlalor.xiubo.activity.NullActivity;
import com.lanlalor.xiubo.activity.rentme.HnMyInvitationDetailAcitvity;
import com.lanlalor.xiubo.activity.rentme.HnRentOrderDetailAcitvity;
import com.google.gson.Gson;
import com.hn.library.user.UserManager;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.HnJPushMessageInfo;
import com.peltabex.livelibrary.model.event.HnLiveEvent;
import com.peltabex.livelibrary.ui.anchor.activity.HnAnchorActivity;
import com.peltabex.livelibrary.ui.audience.activity.HnAudienceActivity;

import net.elrarix.RequestResult;
import app.permission.LogUtil;
import app.util.ContextCheck;
import com.peltabex.livelibrary.utils.LiveLauncher;

import org.greenrobot.eventbus.EventBus;

public class JPReceiverNew extends JPushMessageReceiver {
    public static final String TAG = "PushMessageReceiver";
    /**
     * Created lazily on the first notification and then reused by later callbacks on this receiver
     * instance.
     */
    public Gson mGson;

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        LogUtil.logAll(TAG, "[onTagOperatorResult] " + jPushMessage.toString());
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        LogUtil.logAll(TAG, "[onAliasOperatorResult] " + jPushMessage.toString() + "当前别名：" + jPushMessage.getAlias());
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
        LogUtil.logAll(TAG, "[onMobileNumberOperatorResult] :" + jPushMessage.toString());

    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        LogUtil.logAll(TAG, "[onCheckTagOperatorResult] " + jPushMessage.toString());

    }

    @Override
    public void onConnected(Context context, boolean b) {
        LogUtil.logAll(TAG, "[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtil.logAll(TAG, "[onCommandResult] " + cmdMessage.toString());

    }

    /**
     * Custom (non-notification) messages are received but ignored.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
    }

    @Override
    public void onRegister(Context context, String s) {
        LogUtil.logAll(TAG, "[onRegister] " + s);
        // A new registration id is the point at which the server-side unbind can first be sent;
        // before it, getRegistrationID may be null.
        JPManager.setAlias();
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtil.logAll(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The extra tells which notification button was pressed; the three known values are only
        // logged, so no button starts any action yet.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            LogUtil.logAll(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");

            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            LogUtil.logAll(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LogUtil.logAll(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LogUtil.logAll(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            LogUtil.logAll(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtil.logAll(TAG, "[onNotifyMessageArrived] " + notificationMessage);
        String notificationExtras = notificationMessage.notificationExtras;
        if (mGson == null) {
            mGson = new Gson();
        }
        // The notification extras are JSON; a null result means there was nothing to parse, and
        // the type check below then skips it.
        HnJPushMessageInfo mPushMessageInfo = mGson.fromJson(notificationExtras, HnJPushMessageInfo.class);
        // msg_type "1" posts I_ORDER_REFRESH and "2" posts S_ORDER_REFRESH, both with code 0 and
        // the parsed info; any other msg_type posts nothing.
        if (mPushMessageInfo != null && "rent_order".equals(mPushMessageInfo.getType())) {
            if (mPushMessageInfo.getMsg_type().equals("1")) {
                //我接到的订单邀请
                EventBus.getDefault().post(new RequestResult(0, "I_ORDER_REFRESH",mPushMessageInfo));
            } else if (mPushMessageInfo.getMsg_type().equals("2")) {
                EventBus.getDefault().post(new RequestResult(0, "S_ORDER_REFRESH",mPushMessageInfo));
                //用户的订单显示
            }


        }
    }


    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.d(TAG, "onNotifyMessageOpened: "+notificationMessage.toString());
        // Logged-out case: a missing user or an empty user_id opens the splash screen, and the
        // notification's content is dropped.
        if (UserManager.getInstance().getUser()==null||TextUtils.isEmpty(UserManager.getInstance().getUser().getUser_id())){
            Intent intent = new Intent(context, HnSplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        if (mGson == null) {
            mGson = new Gson();
        }
        String notificationExtras = notificationMessage.notificationExtras;

        HnJPushMessageInfo mPushMessageInfo = mGson.fromJson(notificationExtras, HnJPushMessageInfo.class);
        if (mPushMessageInfo == null) {
            return;
        }
        if ("anchor_start_live".equals(mPushMessageInfo.getType())) {
            // The open is reported to JPush before the data check, so a live notification without
            // data still counts as opened.
            JPushInterface.reportNotificationOpened(context, notificationMessage.msgId);
            if(mPushMessageInfo.getData()==null){
                return ;
            }
            // If a live screen is already in front, an event is posted so that screen decides what
            // to do, rather than a new room being stacked on top.
            if (HnAnchorActivity.isLiving) {
                EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Liveing_Click_Notify,mPushMessageInfo));
            } else if (HnAudienceActivity.isWatching) {
                EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Look_Live_Click_Notify,mPushMessageInfo));
            } else {
                // When the app is not alive, NullActivity gets the whole message as the extra
                // "HnJPushMessageInfo", so the room can be opened once the app is up.
                if (!ContextCheck.isAppAlive(context)) {
                    Intent intent = new Intent(context, NullActivity.class);
                    intent.putExtra("HnJPushMessageInfo",mPushMessageInfo);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    // Otherwise the room opens right away from the anchor's category, pay setting,
                    // user id and game category in the data.
                    LiveLauncher.enterLiveRoom(context, mPushMessageInfo.getData().getAnchor_category_id(), mPushMessageInfo.getData().getAnchor_live_pay(), mPushMessageInfo.getData().getAnchor_user_id(),mPushMessageInfo.getData().getAnchor_game_category_id());
                }
            }

            return;
        } else if ("rent_order".equals(mPushMessageInfo.getType()) && mPushMessageInfo.getData() != null) {
            if (mPushMessageInfo.getMsg_type().equals("1")) {
                //我接到的订单邀请
                Intent intent = new Intent(context, HnMyInvitationDetailAcitvity.class);
                intent.putExtra("order_id", mPushMessageInfo.getData().getOrder_id());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (mPushMessageInfo.getMsg_type().equals("2")) {
                Intent intent = new Intent(context, HnRentOrderDetailAcitvity.class);
                intent.putExtra("order_id", mPushMessageInfo.getData().getOrder_id());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                //用户的订单显示
            }
        }else if ("msgPush".equals(mPushMessageInfo.getType())) {
            // A missing to_user_id falls back to the main screen, although the chat below is keyed
            // by from_user_id, which is never checked for null.
            if (mPushMessageInfo.getData()==null||mPushMessageInfo.getData().getTo_user_id()==null){
                Intent intent = new Intent(context, HnMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else {
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("chatId", mPushMessageInfo.getData().getFrom_user_id());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }



        }

    }


    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        LogUtil.logAll(TAG, "[onNotifyMessageDismiss] " + notificationMessage);

    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean b, int i) {
        super.onNotificationSettingsCheck(context, b, i);
        LogUtil.logAll(TAG, "[onNotificationSettingsCheck] isOn:" + b + ",source:" + i);

    }
}
