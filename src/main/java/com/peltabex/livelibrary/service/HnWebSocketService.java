/*
 * Runs one OkHttp websocket at a time: onStartCommand opens it when none exists, the listener
 * moves frames to the main thread for dispatch, and a close or failure schedules a new connect.
 * The stopped flag, set only in onDestroy, and the handler's pending callbacks decide whether a
 * reconnect still happens.
 */
package com.peltabex.livelibrary.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.hn.library.user.UserConstant;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.event.HnLiveEvent;
import com.peltabex.livelibrary.model.event.HnPrivateMsgEvent;

import net.elrarix.RequestResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import app.permission.LogUtil;
import app.permission.PrefUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Keeps the websocket to the backend (the login's ws_url) open and hands each {type, msg, data}
 * frame to EventBus on the main thread: "send_chat" as HnPrivateMsgEvent, everything else as
 * HnLiveEvent Socket_Message with the frame's text, for the live rooms. Stops on the
 * "stop_websocket_service" RequestResult; reconnects after a failure while running.
 */
public class HnWebSocketService extends Service {
    public static final String TAG = "HnWebSocketService";

    public OkHttpClient client;
    public WebSocket webSocket;
    public boolean stopped;
    /**
     * Bound to the main looper, so frame dispatch and delayed reconnects both run on the main
     * thread, one at a time.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With a 30 s ping, OkHttp fails the socket when a pong does not come back, which reaches
        // onFailure and so a reconnect.
        client = new OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build();
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start requests reuse the open socket; START_STICKY may restart the service with
        // a null intent, which does no harm here because the intent is not read.
        if (webSocket == null) {
            connect();
        }
        return START_STICKY;
    }

    public void connect() {
        String url = PrefUtil.getString(UserConstant.Webscket_Url, "");
        // Returns without scheduling a retry; webSocket stays null, so the next start request
        // tries again.
        if (TextUtils.isEmpty(url) || stopped) {
            return;
        }
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, final String text) {
                // OkHttp calls the listener on its own thread; posting moves dispatch to the main
                // thread in arrival order.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(text);
                    }
                });
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                // Answering the server's close completes the handshake, after which onClosed fires
                // and schedules the reconnect.
                socket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                LogUtil.debugWithTag(TAG, "websocket closed: " + code);
                reconnectLater();
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                LogUtil.debugWithTag(TAG, "websocket failure: " + t);
                reconnectLater();
            }
        });
    }

    /** Connects again 5 s after the socket has ended, closed by the server or failed. */
    public void reconnectLater() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cleared first so that if connect returns early, onStartCommand sees no socket
                // and can connect later.
                webSocket = null;
                connect();
            }
        }, 5000);
    }

    public void dispatch(String text) {
        try {
            JSONObject json = new JSONObject(text);
            // optString gives "" for a missing type, so such frames are dropped; e.g.
            // {"type":"send_chat","msg":"hi"} posts HnPrivateMsgEvent with msg "hi", while any
            // other non-empty type posts the whole text.
            String type = json.optString("type");
            if ("send_chat".equals(type)) {
                EventBus.getDefault().post(new HnPrivateMsgEvent(type, json.optString("msg")));
            } else if (!TextUtils.isEmpty(type)) {
                EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Socket_Message, text));
            }
        } catch (Exception e) {
            LogUtil.debugWithTag(TAG, "bad frame: " + text);
        }
    }

    @Subscribe
    public void onRequestResult(RequestResult result) {
        if (result != null && "stop_websocket_service".equals(result.getMessage())) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        // Set before closing: the close below leads to onClosed and a delayed reconnect, and this
        // flag makes that connect return at once.
        stopped = true;
        // Drops any reconnect still waiting out its 5 s delay.
        handler.removeCallbacksAndMessages(null);
        if (webSocket != null) {
            webSocket.close(1000, "stop");
            webSocket = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
