// Stand-in for JPush JPushInterface (no push server): the registration id comes from SharedPreferences "jpush_standin" key "registration_id"; deliverNotification hands a notification to the app's receiver as the push service would.
package cn.jpush.android.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class JPushInterface {
    public static final String PREFS = "jpush_standin";
    /** The action the app's JPushMessageReceiver is registered for in the manifest. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean stopped;
    private static boolean debugMode;
    private static final List<String> openedMessages = new ArrayList<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Registers: the app's receiver gets onRegister with the id of the setting, when one is set. */
    public static void init(Context context) {
        String id = getRegistrationID(context);
        if (id != null && !stopped) {
            broadcast(context, new Intent(ACTION_REGISTRATION_ID).putExtra(EXTRA_REGISTRATION_ID, id));
        }
    }

    /** The id of the setting, or null when none is set. */
    public static String getRegistrationID(Context context) {
        String id = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("registration_id", null);
        return id == null || id.isEmpty() ? null : id;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void reportNotificationOpened(Context context, String msgId) {
        openedMessages.add(msgId);
    }

    /**
     * Not in the SDK: what the push service does when a notification arrives (opened false) or
     * the user taps it (opened true). Nothing is delivered while push is stopped.
     */
    public static void deliverNotification(Context context, NotificationMessage message, boolean opened) {
        if (stopped) {
            return;
        }
        Intent intent = new Intent(opened ? ACTION_NOTIFICATION_OPENED : ACTION_NOTIFICATION_RECEIVED)
                .putExtra(EXTRA_MSG_ID, message.msgId)
                .putExtra(EXTRA_NOTIFICATION_ID, message.notificationId)
                .putExtra(EXTRA_NOTIFICATION_TITLE, message.notificationTitle)
                .putExtra(EXTRA_ALERT, message.notificationContent)
                .putExtra(EXTRA_EXTRA, message.notificationExtras);
        broadcast(context, intent);
    }

    /** Sends intent to each receiver of the app that the manifest registers for ACTION_RECEIVE_MESSAGE. */
    private static void broadcast(Context context, Intent intent) {
        Intent query = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(query, 0);
        for (ResolveInfo info : receivers) {
            Intent explicit = new Intent(intent);
            explicit.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            context.sendBroadcast(explicit);
        }
    }
}
