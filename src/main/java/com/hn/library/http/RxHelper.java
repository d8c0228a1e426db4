/*
 * Supplies a reusable transformer that subscribes the upstream on the IO scheduler and delivers
 * onNext, onError and onComplete on the Android main thread. It is meant for use with
 * compose(RxHelper.io_main()), so requests run off the UI thread while result callbacks can update
 * views.
 */
package com.hn.library.http;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/***
 * the rxjava helper
 */
public class RxHelper {

    /**
     * 线程调度方法的实现，带返回类型的数据。在子线程请求，在主线程显示
     */
    public static <T> ObservableTransformer<T, T> io_main() {

        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
