package start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/** Test helpers: the backend's own requests (as another user would send them), a push tap, clicks by text. */
public class Calls {

    /** POSTs form fields (name, value, ...) with the token and returns the whole envelope. */
    public static JsonObject post(BackendServer server, String token, String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder("access_token=" + (token == null ? "" : token));
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }

    /** Logs a user in by phone and SMS code, as the app does; returns the access token. */
    public static String login(BackendServer server, String phone) throws Exception {
        post(server, null, "/account/verifycode/login", "phone", phone);
        return post(server, null, "/account/login/index", "phone", phone, "code", server.smsCode(phone))
                .getAsJsonObject("d").get("access_token").getAsString();
    }

    /** The user taps a notification the push service delivered with these extras. */
    public static void tapPush(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        JPushInterface.deliverNotification(RuntimeEnvironment.getApplication(), message, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first shown view (or the clickable parent of the text) whose text is this. */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) throw new AssertionError("no clickable \"" + text + "\"");
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
