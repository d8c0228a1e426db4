/*
 * Checks what opening a push notification does, by building a NotificationMessage with a JSON
 * extras string and delivering it as opened. Each case then reads which activity is on top. The
 * chat case first places a message in the IM SDK so the opened chat has content. The live case
 * taps two live pushes in a row and expects one audience activity to switch rooms. The last case
 * taps with nobody logged in and expects only the splash activity. roomNick reads the joined
 * room's top fragment to tell which room is showing.
 */
package com.lanlalor.xiubo.jiguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.luyu168.lskk.R;
import com.hn.library.user.UserManager;
import com.lanlalor.xiubo.activity.ChatActivity;
import com.lanlalor.xiubo.activity.HnSplashActivity;
import com.peltabex.livelibrary.ui.audience.activity.HnAudienceActivity;
import com.peltabex.livelibrary.ui.audience.fragment.HnAudienceTopFragment;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import start.AppTest;
import start.StartAppRun;

/** Opening a push notification (J44): the push service stand-in hands the tap to JPReceiverNew. */
public class JPReceiverNewTest extends AppTest {

    /**
     * The message id and title are fixed, and the third argument true marks the notification as
     * opened, not only arrived. Idling the main looper runs the work the receiver posted before
     * the caller checks the screen.
     */
    static void tap(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = "m1";
        message.notificationTitle = "新消息";
        message.notificationExtras = extras;
        JPushInterface.deliverNotification(RuntimeEnvironment.getApplication(), message, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChatPushOpensTheChatWithItsSender() throws Exception {
        StartAppRun.loginToMain(server, "13812340021");
        String me = UserManager.getInstance().getUser().getUser_id();
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText("在吗");
        msg.addElement(elem);
        // A C2C text from user 10001 to the logged-in user is handed to the IM SDK before the tap,
        // so the chat the push opens has a message for the wait below to find.
        TIMManager.getInstance().deliverMessage(TIMConversationType.C2C, "10001", me, msg);

        // to_user_id is the logged-in user's own id, so the push is addressed to this session.
        tap("{\"type\":\"msgPush\",\"data\":{\"from_user_id\":\"10001\",\"to_user_id\":\"" + me + "\"}}");
        // Both the activity type and the shown text are awaited, because the chat activity can be
        // on top before its history is drawn.
        StartAppRun.waitFor(() -> StartAppRun.current.get() instanceof ChatActivity
                && StartAppRun.texts(StartAppRun.current.get().getWindow().getDecorView()).contains("在吗"));
        assertTrue(StartAppRun.current.get() instanceof ChatActivity);
        // chatId must equal the push's from_user_id.
        assertEquals("10001", ((ChatActivity) StartAppRun.current.get()).chatId);
    }

    /** The nickname the open room's top shows, or null while no room has joined. */
    static String roomNick() {
        // Each step yields null when a piece is not there yet: another activity on top, no
        // fragment in room_container, no child in info_frame, or no view created. This lets
        // callers poll until a nick appears.
        if (!(StartAppRun.current.get() instanceof HnAudienceActivity)) return null;
        Fragment holder = ((FragmentActivity) StartAppRun.current.get()).getSupportFragmentManager().findFragmentById(R.id.room_container);
        Fragment top = holder == null ? null : holder.getChildFragmentManager().findFragmentById(R.id.info_frame);
        return top == null || top.getView() == null ? null : ((HnAudienceTopFragment) top).nickText.getText().toString();
    }

    @Test
    public void aLivePushWhileWatchingMovesToThatRoom() throws Exception {
        StartAppRun.loginToMain(server, "13812340022");
        tap("{\"type\":\"anchor_start_live\",\"data\":{\"anchor_user_id\":\"10001\"}}");
        StartAppRun.waitFor(() -> "小鹿".equals(roomNick()));
        // The activity of the first room is kept to compare by identity after the second push.
        Activity room = StartAppRun.current.get();
        tap("{\"type\":\"anchor_start_live\",\"data\":{\"anchor_user_id\":\"10002\"}}");
        StartAppRun.waitFor(() -> "阿杰".equals(roomNick()));
        assertEquals("阿杰", roomNick());
        // The check uses identity, not equals: the second live push must reuse the open audience
        // activity instead of starting another.
        assertTrue(room == StartAppRun.current.get());
    }

    @Test
    public void aTapWithNoUserLoggedInOnlyOpensTheLauncher() {
        // No login runs in this test, so UserManager holds no user when the push is tapped.
        Application app = RuntimeEnvironment.getApplication();
        tap("{\"type\":\"msgPush\",\"data\":{\"from_user_id\":\"10001\",\"to_user_id\":\"20004\"}}");
        Intent started = shadowOf(app).getNextStartedActivity();
        // getNextStartedActivity pops one intent from the started list, so the null on the second
        // call shows that the launcher was the only start.
        assertEquals(HnSplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
