/*
 * OkHttp interceptor that sends request parameters encrypted and decrypts response text before it
 * goes further. A GET query string is replaced by a single data parameter, and a non-empty body on
 * any other method is re-sent as an encrypted form body. Requests with nothing to encrypt go out
 * unchanged. Each non-null response body is read from a cloned buffer, passed through
 * HttpEncrypt.decryptString and rewrapped as JSON.
 */
package com.hn.library.http;

import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSource;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 加密拦截器：加密请求参数，解密响应内容
 */
public class EncryptInterceptor implements Interceptor {

    public static final String TAG = "EncryptInterceptor";

    /**
     * 此处拦截请求，和响应文件，
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request orignRequest = chain.request();


        String url = orignRequest.url().toString();


        Response response;
        if (orignRequest.method().equalsIgnoreCase("get")) {
            // Only the part before the first question mark is kept. For example, ".../a?x=1&y=2"
            // becomes ".../a?data=" followed by the encrypted "x=1&y=2".
            int urlIndex = url.indexOf("?");

            if (urlIndex > 0) {
                url = url.substring(0, urlIndex);
            }
            String queryStr = orignRequest.url().encodedQuery();

            if (!TextUtils.isEmpty(queryStr)) {
                //提取出来参数，加密参数
                Request request = orignRequest.newBuilder().url(url + "?data=" + HttpEncrypt.encryptString(queryStr)).build();
                response = chain.proceed(request);
            } else {
                response = chain.proceed(orignRequest);
            }
        } else {
            // newBuilder().post replaces the method with POST, so any non-GET request with a body
            // also goes out as POST.
            String bodyString = requestBodyToString(orignRequest.body());
            if (!TextUtils.isEmpty(bodyString)) {
                //以post 形式提交过去
                Request request = orignRequest.newBuilder().post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), HttpEncrypt.encryptString(bodyString))).build();
                response = chain.proceed(request);
            } else {
                //直接发送原请求
                response = chain.proceed(orignRequest);
            }

        }


        // Decryption is applied whatever the status code or original content type, and the new
        // body is always labelled application/json.
        if (response.body() != null) {
            String contentStr = responseBodyToString(response.body());
            response = response.newBuilder().body(ResponseBody.create(MediaType.parse("application/json"), HttpEncrypt.decryptString(contentStr))).build();
        }


        return response;
    }

    /**
     * A null body or a write failure returns null, which TextUtils.isEmpty treats as empty, so the
     * original request is sent. Bytes are decoded with the platform default charset.
     */
    public static String requestBodyToString(RequestBody requestBody) {
        try {
            Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            } else {
                return null;
            }
            return new String(buffer.readByteArray());
        } catch (IOException e) {
            return null;
        }
    }


    /**
     * request(Long.MAX_VALUE) buffers the whole body. Reading from a clone leaves the source
     * buffer itself unconsumed.
     */
    public static String responseBodyToString(ResponseBody response) throws IOException {
        BufferedSource source = response.source();
        source.request(Long.MAX_VALUE);
        return source.buffer().clone().readString(Charset.forName("UTF-8"));

    }
}
