/*
 * Base RxJava Observer that splits results by code: a null item is ignored, code 0 goes to
 * onSuccess, and any other code shows its message as a toast and goes to onErrorMsg. onError shows
 * a toast only for NetException. It stays silent for a null error, a null message, an IOException
 * "Canceled" and a SocketException "Socket closed". Subclasses override the empty hooks.
 */
package com.hn.library.http;

import android.text.TextUtils;

import com.hn.library.HnBaseApplication;
import app.permission.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketException;

public class NetObserver<T extends BaseResponseModel> implements Observer<T> {


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        if(t==null)
            return ;
        // Codes 201 and 403 never arrive here because NetMap throws for them, but 10001 does.
        if(t.getC()!=0){
            if (!TextUtils.isEmpty(t.getM())) {
                ToastUtil.showBottomToast(t.getM());
            }
            onErrorMsg(t.getC(),t.getM());
        }else{
            onSuccess(t);
        }

    }

    public void onErrorMsg(int code,String msg){

    }

    public void onSuccess(T t){

    }

    @Override
    public void onError(Throwable e) {
        if(e==null)
            return;
        if(e.getMessage()==null)
            return;
        // Both message checks ignore case.
        if(e instanceof IOException&&e.getMessage().equalsIgnoreCase("Canceled"))
                return;
        if(e instanceof SocketException&&e.getMessage().equalsIgnoreCase("Socket closed"))
            return;
        if (e instanceof NetException){
            // Only NetException messages, such as those thrown by NetMap, reach the user; other
            // errors pass silently.
            HnBaseApplication.getInstance().post(() -> ToastUtil.showBottomToast(e.getMessage()));
        }

    }

    @Override
    public void onComplete() {

    }
}
