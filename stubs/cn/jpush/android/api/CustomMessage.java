// Stand-in for JPush CustomMessage: an in-app (custom) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId = "";
    public String title = "";
    public String message = "";
    public String extra = "";

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message + "', extra='" + extra + "'}";
    }
}
