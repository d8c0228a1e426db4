/*
 * Holds one shared PK state for the live room: the current phase string, the latest start and end
 * data, and a PkLoaclBean of local details. onPkStart, onPkEnd and onAnchorPkStatus update the
 * phase and data, and strings emitted on statusSubject then drive the view callback, replaying the
 * stored phase when the screen switches to the small layout. setCallback and observeScreenState
 * must run before statuses are emitted, since the subscriber calls callback directly; release
 * drops the callback, disposes the subscription and resets the phase.
 */
package app.live.pk2;

import com.peltabex.livelibrary.model.HnPkEndBean;
import com.peltabex.livelibrary.model.HnPkGiftBean;
import com.peltabex.livelibrary.model.PKGameStartBean;
import com.peltabex.livelibrary.model.PkLoaclBean;
import com.peltabex.livelibrary.model.bean.HnLiveRoomInfoBean;

import app.permission.LogUtil;
import app.pk.contract.PkGameView;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

//直播间PK管理者
public class PkManager {
    /**
     * Receives every PK UI update; null after release, and both onGiftReceived and the status
     * subscriber call it without a check.
     */
    public PkGameView callback;
    /**
     * One of five phase strings matched in observeScreenState; the CHANGE variants are set by
     * onAnchorPkStatus from a room snapshot, the others by onPkStart and onPkEnd.
     */
    public String pkState = "MSG_NO_PK";
    /**
     * Replaced wholesale by onPkStart, or created once and filled in place by onSwitchPkBean.
     */
    public PKGameStartBean startBean;
    public HnPkEndBean.DataBean endBean;

    public PkLoaclBean pkLocalBean = new PkLoaclBean();//存放PK时的开始时间和PK的一些信息
    /**
     * Holds the statusSubject subscription so release can dispose it.
     */
    public Disposable subscription;

    /**
     * The holder's static field is created when the holder class is first initialized, so every
     * call returns the same instance.
     */
    public static PkManager getInstance() {
        return PkManagerHolder.getInstance();
    }

    public static class PkManagerHolder {
        public static final PkManager instance = new PkManager();

        public static PkManager getInstance() {
            return instance;
        }
    }

    private PkManager() {
    }

    /**
     * Stays true until a status other than "big" or "updateUI" arrives.
     */
    public boolean bigScreen = true;//默认是大屏
    /**
     * A PublishSubject delivers only items emitted after subscription, so statuses sent before
     * observeScreenState runs are lost.
     */
    public final PublishSubject<String> statusSubject = PublishSubject.create();
    public String logTag = "AudLiveManager---》";

    public PkLoaclBean getPkLocalBean() {
        return pkLocalBean;
    }

    /**
     * distinctUntilChanged drops a status equal to the previous one, so "big" sent twice runs the
     * big-screen path once; "updateUI" is ignored yet still counts as the last value, so "small",
     * "updateUI", "small" runs the small path twice.
     */
    public void observeScreenState() {
        LogUtil.debugWithTag(logTag, "监听开始1---》" + statusSubject.toString());
        subscription = statusSubject.distinctUntilChanged()
                .subscribe(status -> {
                    LogUtil.debugWithTag(logTag, "屏幕状态---》" + status);
                    LogUtil.debugWithTag(logTag, "监听开始2---》" + statusSubject.toString());
                    if (status.equals("updateUI")) {
                        return;
                    }
                    // Any status other than "big" is treated as the small screen.
                    if (status.equals("big")) {
                        bigScreen = true;
                    } else {
                        bigScreen = false;
                    }
                    // Switching to the big screen clears the local PK details and asks the view to
                    // show the result.
                    if (bigScreen) {
                        //大屏
                        pkLocalBean.clear();
                        LogUtil.debugWithTag(logTag, "修改pk状态1---》" + pkState);
                        callback.showPkResult();
                    } else {
                        //小屏
                        char stateCase = 65535;
                        switch (pkState) {
                            case "MSG_NO_PK":
                                stateCase = 0;
                                break;
                            case "MSG_PK_START_BEAN":
                                stateCase = 1;
                                break;
                            case "MSG_PK_END_BEAN":
                                stateCase = 2;
                                break;
                            case "MSG_CHANGE_PK_START_BEAN":
                                stateCase = 3;
                                break;
                            case "MSG_CHANGE_PK_END_BEAN":
                                stateCase = 4;
                                break;
                        }
                        // The boolean passed on distinguishes phases restored from a room snapshot
                        // (true) from live start and end events (false).
                        switch (stateCase) {
                            case 0:
                                callback.dismissPkResult();
                                break;
                            case 1:
                                //游戏开始
                                LogUtil.debugWithTag(logTag, "接受数据开始3---》" + startBean.toString());
                                callback.onGameStart(startBean, false);
                                break;
                            case 2:
                                //游戏结束
                                callback.onPkEndData(endBean, false);
                                break;
                            case 3:
                                //游戏开始
                                LogUtil.debugWithTag(logTag, "接受数据开始4---》" + startBean.toString());
                                callback.onGameStart(startBean, true);
                                break;
                            case 4:
                                //游戏结束
                                callback.onPkEndData(endBean, true);
                                break;
                        }
                    }
                });
    }

    /**
     * Copies a room snapshot's PK data into startBean; the red side's avatar, nickname and id fill
     * the generic user fields.
     */
    public final void onSwitchPkBean(HnLiveRoomInfoBean.PkBean bean) {
        LogUtil.debugWithTag(logTag, "接受数据-->切换---》" + bean.toString());
        if (startBean == null) {
            startBean = new PKGameStartBean();
        }
        startBean.setBlue(bean.getBlue());
        startBean.setRed(bean.getRed());
        startBean.setNow(bean.getNow());
        startBean.setStart_time(bean.getStart_time());
        startBean.setPk_time(bean.getPk_time());
        startBean.setPk_count_down(bean.getCount_down_time());
        startBean.setUser_avatar(bean.getRed_user_avatar());
        startBean.setUser_nickname(bean.getRed_user_nickname());
        startBean.setUser_id(bean.getRed());
        startBean.setBlue_dot(bean.getBlue_dot());
        startBean.setRed_dot(bean.getRed_dot());
        startBean.setBlue_user(bean.getBlue_user());
        startBean.setRed_user(bean.getRed_user());
        startBean.setPk_log_id(bean.getPk_log_id());
        updatePkLocal(startBean.getBlue(), startBean.getRed(), startBean.getPk_log_id(), startBean.getUser_nickname());
    }

    public void setCallback(PkGameView callback) {
        this.callback = callback;
    }

    /**
     * Stamps the current time, then maps status "0" and "3" to no PK, "1" and "2" to a started PK,
     * and "4" and "5" to an ended PK; any other value leaves pkState and the data unchanged.
     */
    public void onAnchorPkStatus(HnLiveRoomInfoBean bean) {
        updateGetTime(System.currentTimeMillis());
        char stateCase = 65535;
        switch (bean.getAnchor().getAnchor_pk_status()) {
            case "0":
                stateCase = 0;
                break;
            case "3":
                stateCase = 1;
                break;
            case "1":
                stateCase = 2;
                break;
            case "2":
                stateCase = 3;
                break;
            case "4":
                stateCase = 4;
                break;
            case "5":
                stateCase = 5;
                break;
        }

        switch (stateCase) {
            case 0:
            case 1:
                setPkState("MSG_NO_PK");
                LogUtil.debugWithTag(logTag, "修改pk状态2---》" + pkState);
                break;
            case 2:
            case 3:
                setPkState("MSG_CHANGE_PK_START_BEAN");
                LogUtil.debugWithTag(logTag, "修改pk状态3---》" + pkState);
                onSwitchPkBean(bean.getPk());
                break;
            case 4:
            case 5:
                setPkState("MSG_CHANGE_PK_END_BEAN");
                LogUtil.debugWithTag(logTag, "修改pk状态4---》" + pkState);
                applyPkEnd(bean.getPk());
                break;
        }
    }

    /**
     * After this, observeScreenState must be called again, and a new callback set, before status
     * changes are handled.
     */
    public void release() {
        if (callback != null) {
            callback = null;
        }

        if (null != subscription) {
            subscription.dispose();
        }
        pkLocalBean.clear();
        pkState = "MSG_NO_PK";
    }

    public void setPkState(String pkState) {
        this.pkState = pkState;
    }

    /**
     * A live start event replaces startBean with the received object and refreshes the local
     * details from it.
     */
    public void onPkStart(PKGameStartBean gameStart) {
        LogUtil.debugWithTag(logTag, "接受数据开始---》" + gameStart.toString());
        updateGetTime(System.currentTimeMillis());
        setPkState("MSG_PK_START_BEAN");
        startBean = gameStart;
        updatePkLocal(startBean.getBlue(), startBean.getRed(), startBean.getPk_log_id(), startBean.getUser_nickname());
    }

    /**
     * Fills endBean in place, creating it once, and refreshes the local details with the
     * snapshot's red nickname.
     */
    public final void applyPkEnd(HnLiveRoomInfoBean.PkBean bean) {
        if (endBean == null) {
            endBean = new HnPkEndBean.DataBean();
        }
        endBean.setBlue_user(bean.getBlue_user());
        endBean.setRed_user(bean.getRed_user());
        endBean.setPk_log_id(bean.getPk_log_id());
        endBean.setPunish_time(bean.getPunish_time());
        endBean.setWinner(bean.getWinner());
        endBean.setBlue_dot(bean.getBlue_dot());
        endBean.setRed_dot(bean.getRed_dot());
        updatePkLocal(bean.getBlue(), bean.getRed(), bean.getPk_log_id(), bean.getRed_user_nickname());
    }

    /**
     * The get time of -1 marks the PK as ended; unlike the start paths, the local blue, red and id
     * details are left as they were.
     */
    public void onPkEnd(HnPkEndBean.DataBean data) {
        //游戏结束
        updateGetTime(-1);
        setPkState("MSG_PK_END_BEAN");
        LogUtil.debugWithTag(logTag, "修改pk状态6---》" + pkState);
        this.endBean = data;
    }

    /**
     * Gift data goes straight to the view without touching any stored state.
     */
    public void onGiftReceived(HnPkGiftBean.DataBean bean) {

        callback.onGiftData(bean);
    }

    //存储pk的一些本地信息
    public final void updatePkLocal(String blue, String red, String pk_log_id, String redName) {
        pkLocalBean.setBlue(blue);
        pkLocalBean.setRed(red);
        pkLocalBean.setPk_log_id(pk_log_id);
        pkLocalBean.setRedName(redName);
    }

    //记录获取时间，PK结束时为-1
    public final void updateGetTime(long time) {
        pkLocalBean.setGetTime(time);
    }


}
