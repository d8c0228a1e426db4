package app.api;

import android.text.TextUtils;

import com.hn.library.base.BaseActivity;

import app.permission.SchedulerUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * PK小助手: keeps the PK the anchor is in (its id and phase), ticks its clock once a second to the
 * listener while a phase shows a time, and reports a heartbeat of the PK to the PK log.
 */
public class PkLiveController {
    public PkTimeListener listener;
    public BaseActivity activity;
    public String pkId;
    /**
     * The phase the clock belongs to, handed back with each tick (e.g. "pk", "punish").
     */
    public String pkState = "";
    public Disposable timeTask;

    public PkLiveController(PkTimeListener listener, BaseActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Reports that the PK is still running; nothing is sent outside a PK.
     */
    public void sendHeartbeat() {
        if (!TextUtils.isEmpty(pkId)) {
            PkAnchorBiz.logPkEvent(pkId, "heartbeat", pkId, pkState, "anchor");
        }
    }

    /**
     * One tick: the listener gets the current time (seconds), the phase and the PK id.
     */
    public void notifyTimer(PkTimeListener listener) {
        if (listener != null) {
            listener.showTimeTask(System.currentTimeMillis() / 1000, pkState, pkId);
        }
    }

    public void notifyPkMessage(String pkId) {
        this.pkId = pkId;
        PkAnchorBiz.logPkEvent(pkId, "pk_message", pkId, pkState, "anchor");
    }

    /**
     * Moves to the phase pkText of PK pkId; stopTimeTask stops the clock, showTimeTask (re)starts
     * it.
     */
    public void notifyPkState(final PkTimeListener listener, BaseActivity activity, String pkId, boolean showTimeTask, boolean stopTimeTask, String pkText) {
        this.pkId = pkId;
        this.pkState = pkText;
        if (stopTimeTask || showTimeTask) {
            if (timeTask != null) {
                timeTask.dispose();
                timeTask = null;
            }
        }
        if (showTimeTask) {
            timeTask = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .compose(SchedulerUtils.ioToMain())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            notifyTimer(listener);
                        }
                    });
        }
    }
}
