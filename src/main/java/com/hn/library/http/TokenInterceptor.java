package com.hn.library.http;

import android.text.TextUtils;

import com.hn.library.user.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    public String whites[]={
            //这里是不需要做token拦截的接口
            "/account/login/index",
            "/account/qqoauth/index",
            "/account/wxoauth/index",
            "/account/wboauth/index"
    };

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        String token = UserManager.getInstance().getToken();

        String url=request.url().toString();

        for(int i=0;i<whites.length;i++)
        {
            if(url.startsWith(whites[i]))
            {
                return chain.proceed(chain.request());
            }
        }


        if(!TextUtils.isEmpty(token)){

            return chain.proceed(request.newBuilder().addHeader("access_token", token).build());

        }else{

            return chain.proceed(chain.request());
        }

    }
}
