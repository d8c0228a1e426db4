/*
 * OkHttp interceptor that sets the User-Agent of every outgoing request. The string is built once
 * from the app version name, channel, version code, Android release and device brand plus model,
 * then cached in a static field shared by all instances. Its form is doulelive/name/channel/code
 * (Android release)/brand model.
 */
package com.hn.library.http;

import android.os.Build;

import app.permission.AppInstallUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 设置请求消息头
 * User-Agent: doulelive/版本号/渠道/版本号码 (Android 操作系统版本号)/机器型号
 */
public class UAInterceptor implements Interceptor {
    public static String ua;

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Built on the first intercepted request; later requests reuse the static value.
        if (ua == null) {
            ua = createUa();
        }

        // header() replaces any existing User-Agent rather than adding a second one.
        return chain.proceed(
                chain.request()
                        .newBuilder()
                        .header("User-Agent", ua)
                        .build()
        );
    }

    private String createUa() {
        String app_ver = AppInstallUtil.getVersionName();//当前App版本
        String app_channel = AppInstallUtil.getChannel();//App渠道
        Integer app_code = AppInstallUtil.getVersionCode();//App版本号
        String os_ver = Build.VERSION.RELEASE;//系统版本
        String model = Build.BRAND + " " + Build.MODEL;//厂商+类型
        return "doulelive/" + app_ver + "/" + app_channel + "/" + app_code + " (Android " + os_ver + ")/" + model;
    }
}
