package com.common.lib.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Calls a listener on the main thread at a fixed rate (in milliseconds) from start until stop.
 */
public class AnchorPoller<T> {

    public interface Listener {
        void call();
    }

    public Disposable disposable;

    /**
     * A second start replaces the running schedule.
     */
    public void start(final Listener listener, long initialDelay, long period) {
        stop();
        disposable = Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> listener.call());
    }

    public void stop() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }
}
