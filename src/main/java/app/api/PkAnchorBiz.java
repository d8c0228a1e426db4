/*
 * Wraps the PK server endpoints as static methods. Each one builds a RequestParams, adds pk_id
 * only when it is non-empty, and returns an RxJava Observable mapped through NetMap to a response
 * model. Instance methods hold per-session state: the constructor creates a PkLiveController from
 * the listener and activity, startHeartbeat drives its heartbeat on a repeating interval,
 * stopTimers disposes the stored subscriptions, and the notify methods forward to that controller.
 * Two static logging methods post PK events to ApiBase.logUrl when the app config's Aliyun_log
 * flag is "Y", and md5 returns a string's lowercase hex digest.
 */
package app.api;

import android.text.TextUtils;

import com.hn.library.HnBaseApplication;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.CommResponModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.NetMap;
import com.hn.library.http.RequestParams;
import com.peltabex.livelibrary.model.PKAllRequestModel;
import com.peltabex.livelibrary.model.PKWaitTimeModel;
import com.peltabex.livelibrary.model.bean.HnReceiveSocketBean;
import com.peltabex.livelibrary.widget.gift.LeftGiftControlLayout;

import app.constants.ApiBase;
import app.permission.LogUtil;
import app.permission.SchedulerUtils;

import app.live.core.biz.base.BasePkBiz;
import app.live.core.control.message.LiveSocketHandler;
import app.live.core.control.gift.queue.GiftQueueHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

public class PkAnchorBiz extends BasePkBiz {

    /**
     * Kept only so notifyPkState can pass it on to the controller.
     */
    private BaseActivity activity;
    /**
     * Given to the controller at construction and again on each notifyTimer and notifyPkState
     * call.
     */
    private PkTimeListener listener;
    //PK小助手
    private PkLiveController helper;
    /**
     * Log tag for the messages written by stopTimers.
     */
    private String tag = "HnAnchorBiz";
    private Disposable timeTaskDisposable;
    /**
     * Handle of the interval started by startHeartbeat; stopTimers disposes it but leaves the
     * reference in place.
     */
    private Disposable heartbeatDisposable;


    public PkAnchorBiz(PkTimeListener listener, BaseActivity activity) {
        this.listener = listener;
        this.activity = activity;
        // helper is assigned only here, so the null checks in the notify methods always pass for a
        // constructed instance.
        helper = new PkLiveController(listener, activity);

    }

    /**
     * 开始PK
     */
    public static Observable<PKAllRequestModel> startPk(String pk_id) {
        RequestParams params = new RequestParams();
        // pk_id is optional in every endpoint of this class: when it is null or empty, the key is
        // left out of the query entirely.
        if (!TextUtils.isEmpty(pk_id)) {
            params.put("pk_id", pk_id);
        }
        // The path doubles as the request tag; no scheduler is composed here, unlike endPk.
        return HnHttpUtils.getRequest("/pk/pkv2/start", params, "/pk/pkv2/start").map(new NetMap(PKAllRequestModel.class));
    }

    /**
     * 结束PK
     */
    public static Observable<CommResponModel> endPk(String pk_id) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(pk_id)) {
            params.put("pk_id", pk_id);
        }
        // SchedulerUtils.ioToMain is composed before map here, while cancelInvite composes it
        // after map.
        return HnHttpUtils.getRequest("/pk/pkv2/end", params, "/pk/pkv2/end")
                .compose(SchedulerUtils.ioToMain())
                .map(new NetMap(CommResponModel.class));
    }

    /**
     * 计算md5
     */
    public static String md5(String str) {
        // Null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, which is UTF-8 on Android, so for
            // non-ASCII text the digest depends on that encoding.
            byte[] result = digest.digest(str.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                // 转换为16进制
                int num = b & 0xFF;
                // Masking with 0xFF maps the signed byte to 0–255 before formatting: byte -1
                // becomes 255 and "ff", and byte 10 becomes "a", which is padded below to "0a".
                String hexString = Integer.toHexString(num);
                if (hexString.length() == 1) {
                    // 补0
                    hexString = "0" + hexString;
                }
                sb.append(hexString);
            }

            // 16 digest bytes at two hex digits each give a 32-character lowercase string.
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Reached only when MD5 is unavailable, after the stack trace has been printed.
        return "";
    }


    /**
     * 发送PK邀请
     */
    public static Observable<PKWaitTimeModel> inviteFriend(String user_id, String pk_type, String pk_id) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(pk_id)) {
            params.put("pk_id", pk_id);
        }
        // user_id and pk_type are put without the emptiness check that guards pk_id.
        params.put("user_id", user_id);
        params.put("pk_type", pk_type);
        return HnHttpUtils.getRequest("/pk/pkv2/inviteFriend", params, "/pk/pkv2/inviteFriend").map(new NetMap(PKWaitTimeModel.class));
    }

    /**
     * 取消PK邀请
     */
    public static Observable<CommResponModel> cancelInvite(String user_id, String pk_id) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(pk_id)) {
            params.put("pk_id", pk_id);
        }
        params.put("user_id", user_id);
        // The scheduler is composed after the NetMap conversion here.
        return HnHttpUtils.getRequest("/pk/pkv2/cancelInvite", params, "/pk/pkv2/cancelInvite").map(new NetMap(CommResponModel.class)).compose(SchedulerUtils.ioToMain());
    }

    /**
     * 等待超时
     */
    public static Observable<CommResponModel> waitTimeout(String pk_id) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(pk_id)) {
            params.put("pk_id", pk_id);
        }
        return HnHttpUtils.getRequest("/pk/pkv2/waitTimeout", params, "/pk/pkv2/waitTimeout").map(new NetMap(CommResponModel.class));
    }

    /**
     * 重设界面
     */
    public void resetPkViews(LeftGiftControlLayout leftGiftControlLayout, GiftQueueHelper giftQueueHelper, LiveSocketHandler liveSocketHandler) {
        // All three arguments must be non-null; they are reset in the order gift layout, gift
        // queue, socket handler.
        leftGiftControlLayout.reset();
        giftQueueHelper.clear();
        liveSocketHandler.reset();
    }

    /**
     * 拒绝PK邀请
     */
    public static Observable<CommResponModel> refusePk(String user_id, String refuse_type, String pk_id) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(pk_id)) {
            params.put("pk_id", pk_id);
        }
        // refuse_type and user_id are sent exactly as given.
        params.put("refuse_type", refuse_type);
        params.put("user_id", user_id);
        return HnHttpUtils.getRequest("/pk/pkv2/refusePk", params, "/pk/pkv2/refusePk").map(new NetMap(CommResponModel.class));
    }

    /**
     * 同意PK邀请
     */
    public static Observable<CommResponModel> acceptPk(String user_id, String pk_id) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(pk_id)) {
            params.put("pk_id", pk_id);
        }
        params.put("user_id", user_id);
        return HnHttpUtils.getRequest("/pk/pkv2/acceptPk", params, "/pk/pkv2/acceptPk").map(new NetMap(CommResponModel.class));
    }

    /**
     * PK失败
     */
    public static Observable<CommResponModel> failPk(int type, String pk_id) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(pk_id)) {
            params.put("pk_id", pk_id);
        }
        // type is put as an int, while most other parameters in this class are strings.
        params.put("type", type);

        return HnHttpUtils.getRequest("/pk/pkv2/fail", params, "/pk/pkv2/fail")
                .compose(SchedulerUtils.ioToMain())
                .map(new NetMap(CommResponModel.class));
    }

    /**
     * PK结束
     */
    public static Observable<CommResponModel> finishPk(int finish_type, String pk_id) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(pk_id)) {
            params.put("pk_id", pk_id);
        }
        params.put("finish_type", finish_type);


        return HnHttpUtils.getRequest("/pk/pkv2/finish", params, "/pk/pkv2/finish")
                .compose(SchedulerUtils.ioToMain())
                .map(new NetMap(CommResponModel.class));
    }


    /**
     * 拉流超时
     */
    public static Observable<CommResponModel> pullStreamFinish(String to_user_id, String pull_timeout_id, String pk_id) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(pk_id)) {
            params.put("pk_id", pk_id);
        }
        /**
         to_user_id 拉流超时用户id
         pull_timeout_id 拉流超时组id
         */
        params.put("to_user_id", to_user_id);
        params.put("pull_timeout_id", pull_timeout_id);


        return HnHttpUtils.getRequest("/pk/pkv2/pullStreamFinish", params, "/pk/pkv2/pullStreamFinish")
                .compose(SchedulerUtils.ioToMain())
                .map(new NetMap(CommResponModel.class));
    }


    /**
     * 获取主播user_dot
     */
    public String getAnchorUserDot(Object messageObj, String anchorId) {
        // The message must be an HnReceiveSocketBean or null; any other type throws
        // ClassCastException.
        HnReceiveSocketBean socketBean = (HnReceiveSocketBean) messageObj;
        // anchorId is returned only when the bean or its data is null; otherwise the anchor's
        // user_dot is returned, even if it is null or empty.
        String user_dot = anchorId;
        if (socketBean != null && socketBean.getData() != null) {
            user_dot = socketBean.getData().getAnchor().getUser_dot();
        }
        return user_dot;
    }


    /**
     * 停止定时器
     */
    public void stopTimers() {

        //关闭时间定时器
        if (timeTaskDisposable != null) {
            // Disposing does not clear the field, so a later call disposes the same handle again,
            // which RxJava treats as a no-op.
            timeTaskDisposable.dispose();
            LogUtil.debugWithTag(tag, "关闭时间定时器");
        }
        //关闭心跳定时器
        if (heartbeatDisposable != null) {
            heartbeatDisposable.dispose();
            LogUtil.debugWithTag(tag, "关闭心跳定时器");
        }
    }

    //每20秒发送一次心跳
    public void startHeartbeat() {
        // An initial delay of 0 and a period of 20,000 ms send the first heartbeat at once, then
        // at 20 s, 40 s and so on. Each call replaces the stored handle, and stopTimers disposes
        // only the latest one, so call stopTimers before starting again.
        heartbeatDisposable = Observable.interval(0, 20 * 1000, TimeUnit.MILLISECONDS)
                .compose(SchedulerUtils.ioToIo())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The tick count is ignored; every tick makes the same call.
                        helper.sendHeartbeat();
                    }
                });
    }

    public void notifyTimer() {
        if (helper != null) {
            // Passes the stored listener, so the controller reports to the callback given to the
            // constructor.
            helper.notifyTimer(listener);
        }
    }

    public void notifyPkMessage(String pkId) {
        if (helper != null) {
            helper.notifyPkMessage(pkId);
        }
    }


    public void notifyPkState(String pkId, boolean showTimeTask, boolean stopTimeTask, String pkText) {
        if (helper != null) {
            // Forwards the arguments together with the stored listener and activity.
            helper.notifyPkState(listener, activity, pkId, showTimeTask, stopTimeTask, pkText);
        }
    }

    /**
     * @param pkId        pk_id，为空时传0
     * @param act_type    事件类型
     * @param act_id      事件id
     * @param performance 事件数据
     * @param roteType    rote_type
     */
    public static void logPkEvent2(String pkId, String act_type, String act_id, String performance, String roteType) {
        // Logging is off unless the app config exists and its Aliyun_log value is exactly "Y"; the
        // comparison is case-sensitive, so "y" turns it off.
        if (HnBaseApplication.getAppConfig() != null && HnBaseApplication.getAppConfig().getAliyun_log().equals("Y")) {
            RequestParams requestParams = new RequestParams();
            requestParams.put("event_type", act_type);
            String sentPkId = pkId;
            // An empty or null pkId is sent as pk_id "0".
            if (TextUtils.isEmpty(pkId)) {
                sentPkId = 0 + "";
            }
            requestParams.put("pk_id", sentPkId);
            requestParams.put("event_data", performance);
            requestParams.put("event_id", act_id);
            // The roteType argument goes out under the rote_type key.
            requestParams.put("rote_type", roteType);
            // The response is ignored and failures are only logged under "pkLog"; the returned
            // Disposable is not kept, so this request cannot be cancelled from here.
            HnHttpUtils.getRequestLog(ApiBase.logUrl, requestParams, "pkLog").compose(SchedulerUtils.ioToMain()).subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtil.debugWithTag("pkLog", String.valueOf(throwable));
                }
            });
        }
    }

    /**
     * @param pkId        pk_id，为空时传0
     * @param act_type    事件类型
     * @param act_id      事件id
     * @param performance 事件数据
     * @param roteType    rote_type
     */
    public static void logPkEvent(String pkId, String act_type, String act_id, String performance, String roteType) {
        // Uses the same gate, parameters and request as logPkEvent2.
        if (HnBaseApplication.getAppConfig() != null && HnBaseApplication.getAppConfig().getAliyun_log().equals("Y")) {
            RequestParams requestParams = new RequestParams();
            requestParams.put("event_type", act_type);
            String sentPkId = pkId;
            if (TextUtils.isEmpty(pkId)) {
                sentPkId = 0 + "";
            }
            requestParams.put("pk_id", sentPkId);
            requestParams.put("event_data", performance);
            requestParams.put("event_id", act_id);
            requestParams.put("rote_type", roteType);
            HnHttpUtils.getRequestLog(ApiBase.logUrl, requestParams, "pkLog").compose(SchedulerUtils.ioToMain()).subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtil.debugWithTag("pkLog", String.valueOf(throwable));
                }
            });
        }
    }

}
