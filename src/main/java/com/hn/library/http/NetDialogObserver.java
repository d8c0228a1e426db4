/*
 * Adds a loading dialog to NetObserver's result handling. The constructor builds the dialog from
 * the message, using a Context that is held only weakly. onSubscribe configures cancelling from
 * the subclass's configuration() bit mask and shows the dialog, but only while the Context is
 * still alive. onNext, onError and onComplete let the parent handle the result first and then
 * dismiss. Cancelling disposes the subscription and, when the FINISH bit is set, runs
 * finishCallback; show and dismiss do nothing while show is false.
 */
package com.hn.library.http;

import android.content.Context;
import android.content.DialogInterface;

import com.hn.library.view.HnLoadingDialog;

import app.permission.AppInstallUtil;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * <p>Description  :网络加载框封装观察者，在onSubscribe为显示一个加载框，在onNext/onError/onCompleted隐藏加载框</p>
 */
public abstract class NetDialogObserver<T extends BaseResponseModel> extends NetObserver<T> {

    // 点击返回键可取消
    public static final int DEFAULT = 1;
    // 点击返回键可取消
    public static final int CANCEL = 1;
    // 点击返回键取消时调用finishCallback
    public static final int FINISH = 2;
    /**
     * Held weakly, so onSubscribe skips dialog setup and showing once the Context has been
     * collected.
     */
    public final WeakReference<Context> mContext;
    public final HnLoadingDialog loadingDialog;
    public final String message;
    public final boolean show;

    public final Function0<Unit> finishCallback;


    public static final Companion Companion = new Companion(null);

    // 按mask使用message与finishCallback的默认值
    public NetDialogObserver(Context context, boolean show, String message, Function0<Unit> finishCallback, int mask, DefaultConstructorMarker marker) {
        // The mask follows Kotlin default-argument bits: bit 4 substitutes "请稍等..." for message
        // and bit 8 forces finishCallback to null, so mask 12 applies both defaults.
        this(context, show, (mask & 4) != 0 ? "请稍等..." : message, (mask & 8) != 0 ? null : finishCallback);
    }

    public NetDialogObserver(Context context, boolean show) {
        this(context, show, "请稍等...", null);
    }

    public NetDialogObserver(Context context, boolean show, String message, Function0<Unit> finishCallback) {
        super();
        this.show = show;
        this.message = message;
        this.finishCallback = finishCallback;
        this.mContext = new WeakReference<>(context);
        // The dialog is created at construction whether or not show is true; show and dismiss
        // check the flag later.
        this.loadingDialog = AppInstallUtil.createLoadingDialog(this.mContext.get(), this.message, null);
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean getShow() {
        return this.show;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (this.mContext.get() != null) {
            if (show) {
                loadingDialog.setCanceledOnTouchOutside(false);
                // The back key cancels only when configuration() has bit 1 set; a configuration of
                // 2 makes the dialog non-cancelable, so the FINISH branch below cannot be reached
                // that way, while 3 enables both.
                loadingDialog.setCancelable((this.configuration() & CANCEL) == CANCEL);
                loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public final void onCancel(DialogInterface di) {
                        // Disposing first stops the upstream request so no later result is
                        // delivered after the user has cancelled.
                        d.dispose();
                        if ((NetDialogObserver.this.configuration() & FINISH) == FINISH) {
                            Function0<Unit> callback = NetDialogObserver.this.finishCallback;
                            if (callback != null) {
                                callback.invoke();
                            }

                        }
                    }
                });
            }

            // Called outside the show check because show() tests the flag itself.
            this.show();
        }

    }

    public final void show() {
        // The isShowing check avoids showing an already visible dialog again.
        if (this.show && !this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }

    }

    public final void dismiss() {
        if (this.show && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }

    }

    @Override
    public void onNext(T t) {
        // The parent dispatches to onSuccess or onErrorMsg before the dialog closes.
        super.onNext(t);
        this.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.dismiss();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        this.dismiss();
    }

    /**
     * Bit mask read on each subscribe and cancel: CANCEL (1) allows back-key cancelling, FINISH
     * (2) runs finishCallback on cancel.
     */
    public abstract int configuration();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
