package com.lanlalor.xiubo.jiguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.hn.library.user.UserManager;
import com.lanlalor.xiubo.activity.ChatActivity;
import com.lanlalor.xiubo.activity.HnSplashActivity;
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
        TIMManager.getInstance().deliverMessage(TIMConversationType.C2C, "10001", me, msg);

        tap("{\"type\":\"msgPush\",\"data\":{\"from_user_id\":\"10001\",\"to_user_id\":\"" + me + "\"}}");
        StartAppRun.waitFor(() -> StartAppRun.current.get() instanceof ChatActivity
                && StartAppRun.texts(StartAppRun.current.get().getWindow().getDecorView()).contains("在吗"));
        assertTrue(StartAppRun.current.get() instanceof ChatActivity);
        assertEquals("10001", ((ChatActivity) StartAppRun.current.get()).chatId);
    }

    @Test
    public void aTapWithNoUserLoggedInOnlyOpensTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        tap("{\"type\":\"msgPush\",\"data\":{\"from_user_id\":\"10001\",\"to_user_id\":\"20004\"}}");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HnSplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
