package com.hn.library;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.hn.library.model.HnConfigModel;
import com.hn.library.model.HnLoginBean;
import com.hn.library.user.UserManager;

import app.permission.LogUtil;
import app.permission.PrefUtil;
import theme.ThemeStorage;

/**
 * The application object. It keeps the static handles the code reaches for (context, main-thread
 * handler, the server configuration, the session) and sets up preferences, logging, the user
 * state, Fresco and ARouter when the process starts.
 */
public class HnBaseApplication extends Application {

    public static HnBaseApplication instance;
    public static Handler handler;

    /**
     * The configuration last fetched from the server; null until ConfigManager has one.
     */
    public static HnConfigModel.DBean config;

    /**
     * Activities between onStart and onStop; toasts are shown only while one is visible.
     */
    public static int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        PrefUtil.init(this);
        ThemeStorage.initPreferences(this);
        LogUtil.initDebug(LogUtil.tag);
        UserManager.getInstance();
        Fresco.initialize(this);
        ARouter.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static HnBaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Application getApplication() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * Runs the task on the main thread.
     */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static HnConfigModel.DBean getConfig() {
        return config;
    }

    public static void setmConfig(HnConfigModel.DBean dBean) {
        config = dBean;
    }

    public static HnConfigModel.DBean getAppConfig() {
        return config;
    }

    /**
     * The logged-in user, or null when nobody is logged in.
     */
    public static HnLoginBean getSession() {
        return UserManager.getInstance().getUser();
    }

    public static HnLoginBean getUserBean() {
        return UserManager.getInstance().getUser();
    }

    public static boolean canShowToast() {
        return startedActivities > 0;
    }

    /**
     * Key of the request signature (_sign): the session token of the logged-in user.
     */
    public String get_k() {
        return UserManager.getInstance().getToken();
    }
}
