// Stand-in for JPush NotificationMessage: a notification the push service delivered.
package cn.jpush.android.api;

/**
 * Only five fields; the JPush SDK class carries many more.
 */
public class NotificationMessage {
    public String msgId = "";
    public int notificationId;
    public String notificationTitle = "";
    public String notificationContent = "";
    public String notificationExtras = "";

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId
                + ", notificationTitle='" + notificationTitle + "', notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
