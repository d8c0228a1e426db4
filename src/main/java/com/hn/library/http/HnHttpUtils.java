/*
 * Static HTTP helpers built on one shared OkHttpClient with token, user-agent and logging
 * interceptors. Callers can pass an HnResponseHandler, which adds a connectivity check and
 * callbacks after SchedulerUtils.ioToMain. Or they can take a cold Observable that emits a Pair of
 * status code and body text and leaves scheduling to them. The request builders add shared
 * parameters to a RequestParams and resolve relative paths against ApiBase.baseUrl or
 * ApiBase.logUrl. Each request carries the caller's tag, which is what cancelRequest matches.
 */
package com.hn.library.http;

import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.hn.library.user.UserManager;

import com.hn.library.HnBaseApplication;
import app.lib.core.HttpClientFactory;
import app.constants.ApiBase;
import app.permission.AppInstallUtil;
import app.permission.NetworkUtil;
import app.permission.SchedulerUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketException;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * http 访问类
 */
public class HnHttpUtils {


    /**
     * Built once in the static initializer and shared by every request and by cancelRequest.
     */
    public static OkHttpClient okHttpClient;

    /**
     * Cancels both queued and running calls whose request tag equals the given one. A null tag
     * cancels nothing.
     */
    public static void cancelRequest(String tag) {
        if (tag == null) {
            return;
        }


        List<Call> calls = okHttpClient.dispatcher().queuedCalls();
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        List<Call> runningCalls = okHttpClient.dispatcher().runningCalls();
        for (Call call : runningCalls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }

    }

    static {

        //创建OkHttpClient对象

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Application interceptors run in the order added, so the logging interceptor sees the
        // request after the token and user-agent interceptors have handled it.
        okHttpClient = HttpClientFactory.createBuilder()
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new UAInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();
    }


    /**
     * get请求
     */
    public static void getRequest(final String url, final RequestParams params, final String tag, final HnResponseHandler httpResponseHandler) {
        // When there is no connection the handler gets code 2 and no request is built.
        if (!NetworkUtil.isConnected()) {
            httpResponseHandler.hnErr(2, "连接失败，请检查网络是否正常");
            return;
        }
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            // execute blocks, so this work relies on the scheduler applied by compose to keep it
            // off the caller's thread.
            Response response = okHttpClient.newCall(createGetRequest(url, params, tag)).execute();
            // string() reads the whole body into memory and closes it. Only one Pair is emitted
            // and onComplete is never signalled.
            String res = response.body().string();
            emitter.onNext(new Pair<>(response.code(), res));
        })
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Pair<Integer, String> pair = (Pair<Integer, String>) o;
                        // Only status 200 counts as success. Any other code gives onFailure with a
                        // message-less exception, and the body text is dropped.
                        if (pair.first == 200) {
                            httpResponseHandler.onSuccess(pair.second, tag);
                        } else {
                            httpResponseHandler.onFailure(new Exception());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors whose message is "Canceled" or "Socket closed", compared ignoring
                        // case, are dropped, so calls stopped through cancelRequest reach no
                        // handler.
                        if (e instanceof IOException) {
                            if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().equalsIgnoreCase("Canceled")) {
                                return;
                            }
                        }
                        if (e instanceof SocketException) {
                            if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().equalsIgnoreCase("Socket closed")) {
                                return;
                            }
                        }
                        httpResponseHandler.onFailure(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cold Observable: nothing is sent until it is subscribed. There is no connectivity check, and
     * the subscriber chooses the threads.
     */
    public static Observable getRequest(final String url, final RequestParams params, final String tag) {

        return Observable.create(emitter -> {
            Response response = okHttpClient.newCall(createGetRequest(url, params, tag)).execute();
            String res = response.body().string();
            emitter.onNext(new Pair<>(response.code(), res));
        });
    }

    /**
     * 带日志的get 请求
     */
    public static Observable getRequestLog(final String url, final RequestParams params, final String tag) {

        // Same as the plain Observable variant, but it uses the log request builder and
        // ApiBase.logUrl.
        return Observable.create(emitter -> {
            Response response = okHttpClient.newCall(createGetRequestLog(url, params, tag)).execute();
            String res = response.body().string();
            emitter.onNext(new Pair<>(response.code(), res));
        });

    }

    /**
     * post请求
     */
    public static void postRequest(final String url, final RequestParams params, final String tag, final HnResponseHandler httpResponseHandler) {
        if (!NetworkUtil.isConnected()) {
            httpResponseHandler.hnErr(2, "连接失败，请检查网络是否正常");
            return;
        }


        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            Response response = okHttpClient.newCall(createPostRequest(url, params, tag)).execute();
            String res = response.body().string();
            emitter.onNext(new Pair<>(response.code(), res));
        })
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Pair<Integer, String> pair = (Pair<Integer, String>) o;
                        if (pair.first == 200) {
                            httpResponseHandler.onSuccess(pair.second, tag);
                        } else {
                            httpResponseHandler.onFailure(new Exception());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the GET handler, every error is forwarded, including
                        // cancellations.
                        httpResponseHandler.onFailure(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public static Observable postRequest(final String url, final RequestParams params, final String tag) {

        return Observable.create(emitter -> {
            Response response = okHttpClient.newCall(createPostRequest(url, params, tag)).execute();
            String res = response.body().string();
            emitter.onNext(new Pair<>(response.code(), res));
        });
    }


    /**
     * 获取到正式的get 请求
     */
    public static Request createGetRequest(String url, RequestParams params, String tag) {
        // A caller's RequestParams is modified in place with the added keys. The token is added
        // only when it is non-empty.
        if (params == null) {
            params = new RequestParams();
        }

        String token = UserManager.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            params.put("access_token", token);
        }
        params.put("app_os", "Android");
        params.put("app_version", AppInstallUtil.getVersionName(HnBaseApplication.getContext()));
        params.put("device_id", AppInstallUtil.getDeviceId(HnBaseApplication.getContext()));

        url = buildGetUrl(params, url);

        return new Request.Builder().get().url(url).tag(tag).build();

    }


    /**
     * 获取到带有日志的get请求
     */
    public static Request createGetRequestLog(String url, RequestParams params, String tag) {
        if (params == null) {
            params = new RequestParams();
        }

        // Adds device and app details, a millisecond timestamp and the current user's id for the
        // log endpoint. None of the token, OS or device id keys used by the normal requests are
        // added.
        params.put("network", NetworkUtil.getNetworkType().toString());
        params.put("model", Build.BRAND + "-" + Build.MODEL);
        params.put("system", "Android");
        params.put("app_version", AppInstallUtil.getVersionName(HnBaseApplication.getContext()));
        params.put("app_id", "YOUR_APP_ID");
        params.put("APIVersion", "0.6.0");
        params.put("time", System.currentTimeMillis());
        params.put("__topic__", UserManager.getInstance().getUser().getUser_id());

        url = buildLogGetUrl(params, url);
        return new Request.Builder().get().url(url).tag(tag).build();

    }


    /**
     * 形成标准的请求数据
     */
    public static String buildGetUrl(RequestParams params, String url) {
        // 非post请求启用
        if (params.size() > 0) {
            if (url.toLowerCase().startsWith("http")) {
                url = url + "?" + RequestParams.httpFormat(params, true);
            } else
                url = ApiBase.baseUrl + url + "?" + RequestParams.httpFormat(params, true);
        } else {
            if (!url.toLowerCase().startsWith("http"))
                url = ApiBase.baseUrl + url;
        }
        return url;
    }


    /**
     * Same rules as buildGetUrl, but relative paths are prefixed with ApiBase.logUrl.
     */
    public static String buildLogGetUrl(RequestParams params, String url) {
        // 非post请求启用
        if (params.size() > 0) {
            // Same rules as buildGetUrl, but relative paths are prefixed with logUrl.
            if (url.toLowerCase().startsWith("http")) {
                url = url + "?" + RequestParams.httpFormat(params, true);
            } else
                url = ApiBase.logUrl + url + "?" + RequestParams.httpFormat(params, true);
        } else {
            if (!url.toLowerCase().startsWith("http"))
                url = ApiBase.logUrl + url;
        }
        return url;
    }


    public static Request createPostRequest(String url, RequestParams params, String tag) {
        if (params == null) {
            params = new RequestParams();
        }

        String token = UserManager.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            params.put("access_token", token);
        }
        params.put("app_os", "Android");
        params.put("app_version", AppInstallUtil.getVersionName(HnBaseApplication.getContext()));
        params.put("device_id", AppInstallUtil.getDeviceId(HnBaseApplication.getContext()));

        if (!url.startsWith("http")) {
            url = ApiBase.baseUrl + url;
        }
        // Parameters go in a form-urlencoded body formatted with httpFormat(params, false), where
        // the GET builders pass true.
        return new Request.Builder().post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), RequestParams.httpFormat(params, false))).url(url).tag(tag).build();
    }

}
