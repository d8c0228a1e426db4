// Stand-in for Umeng Share UMShareAPI (no platform apps or servers): sign-in answers with a local test identity per platform from SharedPreferences "umeng_standin" (keys <platform>_openid, <platform>_access_token, <platform>_name; defaults local_<platform>_...).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {
    public static final String PREFS = "umeng_standin";
    private static final int ACTION_AUTHORIZE = 0;
    private static UMShareAPI instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = identity(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart(platform);
                    listener.onComplete(platform, ACTION_AUTHORIZE, data);
                }
            }
        });
    }

    private Map<String, String> identity(SHARE_MEDIA platform) {
        String key = platform.name().toLowerCase(Locale.US);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String openid = prefs.getString(key + "_openid", "local_" + key + "_openid");
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("uid", openid);
        data.put("access_token", prefs.getString(key + "_access_token", "local_" + key + "_token"));
        data.put("name", prefs.getString(key + "_name", "local_" + key + "_user"));
        data.put("iconurl", "");
        return data;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
