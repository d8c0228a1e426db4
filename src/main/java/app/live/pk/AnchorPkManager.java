/*
 * Sends the anchor's PK requests (cancel, wait timeout, invite, start, stream ready, refuse,
 * finish, accept, end, fail) through PkAnchorBiz and reports each one to a single PkMatchView
 * listener. Each request method first passes checkListener (pullStreamFinish uses a bare null
 * check instead) and builds a fresh requestId. It then reports an "api_req" entry, subscribes, and
 * reports an "api_res" entry with the endpoint and the result code when a response or error
 * arrives. All calls on the single instance share the listener and requestId. After clearListener,
 * responses still in flight are ignored.
 */
package app.live.pk;

import android.text.TextUtils;

import com.hn.library.http.CommResponModel;
import com.hn.library.http.NetObserver;
import com.hn.library.user.UserManager;
import com.peltabex.livelibrary.model.AllPkAnchorItem;
import com.peltabex.livelibrary.model.PKAllRequestModel;
import com.peltabex.livelibrary.model.PKWaitTimeModel;

import com.android.luyu168.lskk.R;
import app.api.PkAnchorBiz;
import app.permission.LogUtil;
import app.permission.SchedulerUtils;
import app.permission.ToastUtil;
import app.pk.contract.PkMatchView;

import java.util.Random;

public class AnchorPkManager {


    /**
     * Receives every request and response report. setListener sets it, clearListener clears it,
     * and each response handler reads it again when the response arrives.
     */
    private PkMatchView listener;

    /**
     * The holder class is initialized on the first getInstance call, so the single instance is
     * created lazily.
     */
    private static class InstanceHolder {
        private static final AnchorPkManager INSTANCE = new AnchorPkManager();

        static AnchorPkManager getInstance() {
            return INSTANCE;
        }
    }

    public static AnchorPkManager getInstance() {
        return AnchorPkManager.InstanceHolder.getInstance();
    }

    public void setListener(PkMatchView listener) {
        this.listener = listener;
    }

    /**
     * 取消邀请对方的PK匹配
     */
    public void cancelInvite(String userId, String pkId) {
        // This check runs before checkListener, so an empty id only shows a toast and nothing is
        // sent.
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showBottomToast("取消匹配,对方Id是空的");
            return;
        }
        if (!checkListener()) {
            return;
        }

        long timeStamp = System.currentTimeMillis();
        // Overwrites the shared requestId; both the api_req report below and the api_res report in
        // the handlers read this field.
        generateRequestId(timeStamp);

        listener.showPkInvite(null, "api_req", requestId, "/pk/pkv2/cancelInvite");
        // The handlers run later, after the listener may have been cleared, so both callbacks
        // check it for null.
        PkAnchorBiz.cancelInvite(userId, pkId).subscribe(new NetObserver<CommResponModel>() {
            @Override
            public void onSuccess(CommResponModel commResponModel) {
                super.onSuccess(commResponModel);
                if (listener == null) return;
                //将PK状态设置为正常状态
                listener.setPkState(0);
                listener.showWaiting();
                // The api_res report needs the pk id from getD(), so a response without data still
                // resets the state but reports nothing.
                if(commResponModel.getD()!=null){
                    listener.showPkInvite(commResponModel.getD().getPk_id(), "api_res", requestId, "/pk/pkv2/cancelInvite--->" + commResponModel.getC());
                }
            }

            @Override
            public void onErrorMsg(int code, String msg) {
                super.onErrorMsg(code, msg);
                if (listener != null) listener.showPkInvite(null, "api_res", requestId,"/pk/pkv2/cancelInvite--->" + code);
            }
        });
    }

    /**
     * 发起pk请求等待超时。
     */
    public void waitTimeout(String pkId) {
        if (!checkListener()) {
            return;
        }
        long timeStamp = System.currentTimeMillis();
        generateRequestId(timeStamp);

        // The log tag differs from the class name; searching logs for this manager's calls needs
        // that tag.
        LogUtil.debugWithTag("AnchorLiveHttpPkManager", "调用接口---》/pk/pkv2/waitTimeout");
        listener.showPkInvite(null, "api_req", requestId, "/pk/pkv2/waitTimeout");
        PkAnchorBiz.waitTimeout(pkId)
            .compose(SchedulerUtils.ioToMain())
            .subscribe(new NetObserver<CommResponModel>() {
                @Override
                public void onSuccess(CommResponModel commResponModel) {
                    super.onSuccess(commResponModel);
                    if(listener!=null && commResponModel.getD()!=null){
                        listener.showPkInvite(commResponModel.getD().getPk_id(), "api_res", requestId, "/pk/pkv2/waitTimeout--->" + commResponModel.getC());
                    }
                }

                @Override
                public void onErrorMsg(int code, String msg) {
                    super.onErrorMsg(code, msg);
                    if (listener != null) listener.showPkInvite(null, "api_res", requestId, "/pk/pkv2/waitTimeout--->" + code);
                }
            });
    }


    /**
     * 检查监听器
     */
    private boolean checkListener() {
        // Used by most request methods as a guard: with no listener there is nothing to report to,
        // so the request is dropped with a toast.
        if (listener == null) {
            ToastUtil.showBottomToast("没有加载监听器");
            return false;
        }
        // PK状态为6时提示并拦截请求
        if (listener.getPkState() == 6) {
            ToastUtil.showBottomToastRes(R.string.state_pk_prepare);
            return false;
        }
        return true;
    }

    /**
     * 发送请求，邀请好友PK
     */
    public void inviteFriend(AllPkAnchorItem.DBean.ItemsBean anchorInfo, String fromType, String songId) {
        // Only the user id is checked; anchorInfo itself is dereferenced directly.
        if (TextUtils.isEmpty(anchorInfo.getUser_id())) {
            ToastUtil.showBottomToast("全民指定匹配，对方Id是空的");
            return;
        }
        if (!checkListener()) {
            return;
        }

        long timeStamp = System.currentTimeMillis();
        generateRequestId(timeStamp);

        LogUtil.debugWithTag("AnchorLiveHttpPkManager", "调用接口---》/pk/pkv2/inviteFriend");
        listener.showPkInvite(null, "api_req", requestId, "/pk/pkv2/inviteFriend");
        PkAnchorBiz.inviteFriend(anchorInfo.getUser_id(), fromType, songId)
            .compose(SchedulerUtils.ioToMain())
            .subscribe(new NetObserver<PKWaitTimeModel>() {
                @Override
                public void onSuccess(PKWaitTimeModel pkWaitTimeModel) {
                    super.onSuccess(pkWaitTimeModel);
                    if (listener == null) return;
                    // When invite_result is 1, the listener receives the anchor and the response,
                    // and the PK round is set from pk_wait_time; any other result only produces
                    // the api_res report.
                    if(pkWaitTimeModel.getD().getInvite_result() == 1){
                        listener.onMatchFound(anchorInfo, pkWaitTimeModel);
                        listener.setPkRound(pkWaitTimeModel.getD().getPk_wait_time());
                    }
                    listener.showPkInvite(pkWaitTimeModel.getD().getPk_id(), "api_res", requestId, "/pk/pkv2/inviteFriend--->" + pkWaitTimeModel.getC());
                }

                @Override
                public void onErrorMsg(int code, String msg) {
                    super.onErrorMsg(code, msg);
                    if (listener != null) listener.showPkInvite(null, "api_res",requestId, "/pk/pkv2/inviteFriend--->" + code);
                }
            });
    }

    /**
     * 开始pk
     *
     * @param pkId 匹配的pkId
     */
    public void startPk(String pkId) {
        if (!checkListener()) {
            return;
        }
        long timeStamp = System.currentTimeMillis();
        generateRequestId(timeStamp);

        LogUtil.debugWithTag("AnchorLiveHttpPkManager", "调用接口---》/pk/pkv2/start");
        listener.showPkInvite(null, "api_req", requestId,"/pk/pkv2/start");
        PkAnchorBiz.startPk(pkId).compose(SchedulerUtils.ioToMain()).subscribe(new NetObserver<PKAllRequestModel>() {

            @Override
            public void onSuccess(PKAllRequestModel commResponModel) {
                // On success the whole response goes to onMatchListLoaded, and pk_wait_time
                // becomes the round setting.
                if (listener == null) return;
                listener.onMatchListLoaded(commResponModel);
                listener.setPkRound(commResponModel.getD().getPk_wait_time());
                listener.showPkInvite(commResponModel.getD().getPk_id(), "api_res", requestId, "/pk/pkv2/start--->" + commResponModel.getC());
            }

            @Override
            public void onErrorMsg(int code, String msg) {
                super.onErrorMsg(code, msg);
                if (listener != null) listener.showPkInvite(null, "api_res", requestId, "/pk/pkv2/start--->" + code);
            }
        });
    }

    /**
     * 拉流成功的回调
     */
    public void pullStreamFinish(String toUserId, String pullTimeoutId, String pkId) {
        // A plain null check is used here instead of checkListener, so this call is still sent
        // while the PK state is 6.
        if (TextUtils.isEmpty(toUserId)) {
            ToastUtil.showBottomToast("取消匹配,对方Id是空的");
            return;
        }
        if (listener == null) {
            ToastUtil.showBottomToast("没有加载监听器");
            return;
        }

        long timeStamp = System.currentTimeMillis();
        generateRequestId(timeStamp);

        LogUtil.debugWithTag("AnchorLiveHttpPkManager", "调用接口---》 /pk/pkv2/pullStreamFinish");
        listener.showPkInvite(null, "api_req",requestId, "/pk/pkv2/pullStreamFinish");
        PkAnchorBiz.pullStreamFinish(toUserId, pullTimeoutId, pkId)
            .compose(SchedulerUtils.ioToMain())
            .subscribe(new NetObserver<CommResponModel>() {
                @Override
                public void onSuccess(CommResponModel commResponModel) {
                    super.onSuccess(commResponModel);
                    if(listener!=null && commResponModel.getD()!=null){
                        listener.showPkInvite(commResponModel.getD().getPk_id(),"api_res", requestId, "/pk/pkv2/pullStreamFinish--->"+commResponModel.getC());
                    }
                }

                @Override
                public void onErrorMsg(int code, String msg) {
                    super.onErrorMsg(code, msg);
                    if (listener != null) listener.showPkInvite(null,"api_res",requestId, "/pk/pkv2/pullStreamFinish--->"+code);
                }
            });
    }



    /**
     * 邀请主播，被邀请主播选择拒绝
     */
    public void refusePk(String pkId, String userId, String refuseType) {
        if (!checkListener()) {
            return;
        }

        long timeStamp = System.currentTimeMillis();
        generateRequestId(timeStamp);

        LogUtil.debugWithTag("AnchorLiveHttpPkManager", "调用接口---》 /pk/pkv2/refusePk");
        listener.showPkInvite(null, "api_req", requestId, "/pk/pkv2/refusePk");
        // Arguments reach PkAnchorBiz.refusePk in the order userId, refuseType, pkId.
        PkAnchorBiz.refusePk(userId, refuseType, pkId).compose(SchedulerUtils.ioToMain()).subscribe(new NetObserver<CommResponModel>() {
            @Override
            public void onSuccess(CommResponModel commResponModel) {
                super.onSuccess(commResponModel);
                if (listener == null) return;
                // a busy refusal ("2") leaves the running PK or our own invite as it is
                if (!"2".equals(refuseType)) {
                    listener.setPkState(0);
                    listener.hideWaiting();
                }
                if(commResponModel.getD()!=null){
                    listener.showPkInvite(commResponModel.getD().getPk_id(), "api_res", requestId,"/pk/pkv2/refusePk--->"+commResponModel.getC());
                }
            }

            @Override
            public void onErrorMsg(int code, String msg) {
                super.onErrorMsg(code, msg);
                if (listener != null) listener.showPkInvite(null, "api_res",requestId,"/pk/pkv2/refusePk--->"+code);
            }
        });
    }


    /**
     * 结束后调用
     */
    public void finishPk(int pkStatus, String pkId) {
        if (!checkListener()) {
            return;
        }

        long timeStamp = System.currentTimeMillis();
        generateRequestId(timeStamp);

        LogUtil.debugWithTag("AnchorLiveHttpPkManager", "调用接口---》/pk/pkv2/finish");
        listener.showPkInvite(null, "api_req",requestId,"/pk/pkv2/finish");
        // Only onNext is overridden. A response with data is reported, and an error produces no
        // api_res report, because no onErrorMsg override here touches the listener.
        PkAnchorBiz.finishPk(pkStatus, pkId).compose(SchedulerUtils.ioToMain()).subscribe(new NetObserver<CommResponModel>() {
            @Override
            public void onNext(CommResponModel commResponModel) {
                if(listener!=null && commResponModel!=null && commResponModel.getD()!=null){
                    listener.showPkInvite(commResponModel.getD().getPk_id(), "api_res", requestId, "/pk/pkv2/finish--->" + commResponModel.getC());
                }
            }
        });
    }

    /**
     * Arguments reach PkAnchorBiz.acceptPk in the order userId, pkId, the reverse of this method's
     * parameters.
     */
    public void acceptPk(String pkId, String userId) {


        if (!checkListener()) {
            return;
        }

        long timeStamp = System.currentTimeMillis();
        generateRequestId(timeStamp);

        LogUtil.debugWithTag("AnchorLiveHttpPkManager", "调用接口---》 /pk/pkv2/acceptPk");
        listener.showPkInvite(null, "api_req", requestId, "/pk/pkv2/acceptPk");
        PkAnchorBiz.acceptPk(userId, pkId).compose(SchedulerUtils.ioToMain()).subscribe(new NetObserver<CommResponModel>() {
            @Override
            public void onSuccess(CommResponModel commResponModel) {
                super.onSuccess(commResponModel);
                if(listener!=null && commResponModel.getD()!=null){
                    listener.showPkInvite(commResponModel.getD().getPk_id(),"api_res", requestId, "/pk/pkv2/acceptPk--->" + commResponModel.getC());
                }
            }

            @Override
            public void onErrorMsg(int code, String msg) {
                super.onErrorMsg(code, msg);
                if (listener != null) listener.showPkInvite(null, "api_res", requestId,"/pk/pkv2/acceptPk--->" + code);
            }
        });
    }

    /**
     * After this call, checkListener rejects new requests, and handlers of requests already sent
     * skip their reports.
     */
    public void clearListener() {
        listener = null;
    }

    public void endPk(String pkId) {
        if (!checkListener()) {
            return;
        }

        long timeStamp = System.currentTimeMillis();
        generateRequestId(timeStamp);

        LogUtil.debugWithTag("AnchorLiveHttpPkManager", "调用接口---》/pk/pkv2/end");
        listener.showPkInvite(null, "api_req", requestId, "/pk/pkv2/end");
        // As in finishPk, only onNext is handled; the api_res report passes null instead of the
        // response's pk id.
        PkAnchorBiz.endPk(pkId).compose(SchedulerUtils.ioToMain()).subscribe(new NetObserver<CommResponModel>() {
            @Override
            public void onNext(CommResponModel commResponModel) {
                if(listener!=null && commResponModel!=null && commResponModel.getD()!=null){
                    listener.showPkInvite(null, "api_res", requestId, "/pk/pkv2/end--->" + commResponModel.getC());
                }
            }
        });
    }

    /**
     * The code argument is sent to the server. Inside onErrorMsg, the name code refers to the
     * server's error code, and that is the value the error report logs.
     */
    public void failPk(int code, String pkId) {
        if (!checkListener()) {
            return;
        }

        LogUtil.debugWithTag("AnchorLiveHttpPkManager", "调用接口---》 /pk/pkv2/fail");
        long timeStamp = System.currentTimeMillis();
        generateRequestId(timeStamp);
        listener.showPkInvite(null, "api_req", requestId, "/pk/pkv2/fail");
        PkAnchorBiz.failPk(code, pkId).compose(SchedulerUtils.ioToMain()).subscribe(new NetObserver<CommResponModel>() {
            @Override
            public void onSuccess(CommResponModel commResponModel) {
                super.onSuccess(commResponModel);
                if(listener!=null && commResponModel.getD()!=null){
                    listener.showPkInvite(commResponModel.getD().getPk_id(), "api_res",requestId, "/pk/pkv2/fail--->" + commResponModel.getC());
                }
            }

            @Override
            public void onErrorMsg(int code, String msg) {
                super.onErrorMsg(code, msg);
                if (listener != null) listener.showPkInvite(null, "api_res", requestId, "/pk/pkv2/fail--->" + code);
            }
        });
    }

    /**
     * Concatenates the user id, the timestamp and a random 0–99 and passes the result to
     * PkAnchorBiz.md5. For example, user 1001 at timestamp 1234 with random 7 gives "100112347".
     * The random part makes two calls in the same millisecond likely to differ.
     */
    private void generateRequestId(long timeStamp) {
        requestId = PkAnchorBiz.md5(UserManager.getInstance().getUser().getUser_id() + timeStamp  + new Random().nextInt(100));
    }

    /**
     * Every request method regenerates this before its first report, so the empty starting value
     * is never reported.
     */
    private String requestId = "";
}
