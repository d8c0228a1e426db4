/*
 * Drives the messages tab end to end under Robolectric. Each test logs in through StartAppRun and
 * pushes IM messages into TIMManager as if the server had delivered them. It then clicks through
 * screens and polls their public fields before asserting. The seed adds two interactions addressed
 * to user 10004, which the notices test reads back as a count of 2 and two rows. When a screen
 * opened on top of the chat finishes, the test destroys it and puts the saved controller back in
 * StartAppRun.current, so clicks reach the chat again.
 */
package com.lanlalor.xiubo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.android.luyu168.lskk.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hn.library.user.UserManager;
import com.lanlalor.xiubo.activity.ChatActivity;
import com.lanlalor.xiubo.activity.HnSystemMessageActivity;
import com.lanlalor.xiubo.activity.HnVideoMessageActivity;
import com.lanlalor.xiubo.activity.amap.HnPublishLocationActivity;
import com.lanlalor.xiubo.activity.videocommu.VideoCommuHintAcitivty;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.liteav.trtc.TRTCMainActivity;
import com.tencent.qcloud.uikit.business.chat.view.ChatBottomInputGroup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

import start.AppTest;
import start.Calls;
import start.StartAppRun;

/** The messages tab: notices (J23), private chat (J20) and a video call from the chat (J21). */
@Config(qualifiers = "w360dp-h800dp") // a phone tall enough for the notices and two chats
public class SessionFragmentTest extends AppTest {

    /**
     * Keeps everything seedData returns and appends only the interactions array, then returns the
     * file that seedFile writes.
     */
    @Override
    protected File seed() throws Exception {
        // Mia (10004) has a like and a comment on her post from two other users.
        JsonObject data = seedData();
        JsonArray interactions = new JsonArray();
        // One type "1" row with empty content and one type "2" row with text; the notices test
        // expects both rows, so the number of entries here is the "(2)" it asserts.
        interactions.add(interaction("1", "10001", "小鹿", "1", ""));
        interactions.add(interaction("2", "10002", "阿杰", "2", "拍得真好"));
        data.add("interactions", interactions);
        return seedFile(data);
    }

    /**
     * Builds one interaction row with every value stored as a JSON string, ids and timestamp
     * included. The recipient is fixed to 10004, the video to 1 and is_read to "0", so each row is
     * stored unread.
     */
    static JsonObject interaction(String id, String from, String nick, String type, String content) {
        JsonObject o = new JsonObject();
        // A table of pairs keeps the ten fields together; each pair becomes one string property.
        for (String[] kv : new String[][]{{"id", id}, {"to_user_id", "10004"}, {"user_id", from}, {"user_nickname", nick}, {"type", type},
                {"content", content}, {"video_id", "1"}, {"cover", ""}, {"create_time", "1700000500"}, {"is_read", "0"}}) {
            o.addProperty(kv[0], kv[1]);
        }
        return o;
    }

    /**
     * Joins all texts StartAppRun.texts collects under the current screen with "|", so one
     * contains check covers every label; the same string serves as the assertion message when a
     * check fails.
     */
    static String shown() {
        return String.join("|", StartAppRun.texts(screen().getWindow().getDecorView()));
    }

    /** A text message from peer, as the IM server hands it to the logged-in user. */
    static void imFrom(String peer, String text) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        // Sent as a one-to-one (C2C) conversation from peer to the logged-in user's id, so the
        // session list shows it under that peer.
        TIMManager.getInstance().deliverMessage(TIMConversationType.C2C, peer, UserManager.getInstance().getUser().getUser_id(), msg);
    }

    /**
     * Taps the bottom messages button, waits for the system-notice label, then returns the
     * SessionFragment found in the activity's fragment manager; it returns null if none is
     * attached.
     */
    SessionFragment messagesTab() throws Exception {
        click(screen().findViewById(R.id.ib_msg));
        StartAppRun.waitFor(() -> screen().findViewById(R.id.tv_system_msg) != null);
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) screen()).getSupportFragmentManager().getFragments()) {
            if (f instanceof SessionFragment) {
                return (SessionFragment) f;
            }
        }
        return null;
    }

    @Test
    public void noticesShowTheUnreadCountAndTheMessages() throws Exception {
        // The logged-in user must be the one the seeded interactions address (10004) for the video
        // count to reach 2.
        StartAppRun.loginToMain(server, "13900000004");
        SessionFragment tab = messagesTab();
        // Waits for the "(2)" suffix first, because the counts fill in after the tab appears; the
        // exact checks then require the string resource, a space and the count in brackets.
        StartAppRun.waitFor(() -> tab.mTvVideo.getText().toString().endsWith("(2)"));
        assertEquals(tab.getString(R.string.session_video_msg) + " (2)", tab.mTvVideo.getText().toString());
        assertEquals(tab.getString(R.string.session_system_msg) + " (2)", tab.mTvSystem.getText().toString());

        click(tab.mTvVideo);
        // Waits for both the screen switch and the two loaded items, since the list fills after
        // the activity starts.
        StartAppRun.waitFor(() -> screen() instanceof HnVideoMessageActivity && ((HnVideoMessageActivity) screen()).items.size() == 2);
        assertTrue(shown(), shown().contains("小鹿") && shown().contains("阿杰") && shown().contains("拍得真好"));

        // the system notices from the stand-in's data, newest first; once read, none is counted
        click(tab.mTvSystem);
        StartAppRun.waitFor(() -> screen() instanceof HnSystemMessageActivity && ((HnSystemMessageActivity) screen()).rows.size() == 2);
        // An index above 0 shows the first notice is present, and comparing it with the second
        // notice's index checks newest-first order.
        assertTrue(shown(), shown().indexOf("新人每日签到可领10钻石") > 0 && shown().indexOf("新人每日签到可领10钻石") < shown().indexOf("欢迎来到直播间，文明互动，理性消费"));
        // Asks the server for the unread counts after the notice screen opened; "0" for
        // system_message shows that opening the list marked the notices read.
        assertEquals("0", Calls.post(server, UserManager.getInstance().getToken(), "/user/chat/unreadNum").getAsJsonObject("d").get("system_message").getAsString());
    }

    @Test
    public void chatsListNewestFirstAndAMessageGoesToThePeer() throws Exception {
        StartAppRun.loginToMain(server, "13812340011");
        String me = UserManager.getInstance().getUser().getUser_id();
        // Peer 10001 writes first and 10002 second, so newest-first order puts 10002 at index 0.
        imFrom("10001", "晚上来听歌吗");
        Thread.sleep(1100); // message times are in seconds
        imFrom("10002", "一起开黑");
        SessionFragment tab = messagesTab();
        // The wait accepts two or more sessions, but it must also see 10002 on top, so an unsorted
        // list is waited out.
        StartAppRun.waitFor(() -> tab.sessions.size() >= 2 && "10002".equals(tab.sessions.get(0).getPeer()));
        assertEquals("10001", tab.sessions.get(1).getPeer());
        assertTrue(shown(), shown().contains("一起开黑") && shown().contains("晚上来听歌吗"));

        // Position 1 is the 10001 session, so the call intent at the end must carry that peer.
        click(tab.mRecyclerView.findViewHolderForAdapterPosition(1).itemView);
        StartAppRun.waitFor(() -> screen() instanceof ChatActivity);
        PersonalChatFragment chat = (PersonalChatFragment) ((ChatActivity) screen()).currentFragment;
        StartAppRun.waitFor(() -> shown().contains("晚上来听歌吗"));
        ChatBottomInputGroup input = chat.chatPanel.mInputGroup;
        // The first tap sends with an empty input; the count of 2 below shows it added no message.
        click(input.mSendButton);
        input.mTextInput.setText("好呀");
        click(input.mSendButton);
        StartAppRun.waitFor(() -> shown().contains("好呀"));

        // the empty send added nothing: the peer's message and the reply
        assertEquals(2, chat.chatPanel.mChatList.getAdapter().getItemCount());

        // a location message: the map's nearby places fill the list, the one picked goes to the peer
        Application app = RuntimeEnvironment.getApplication();
        // Grants location and presets one place in the map preferences, which the location screen
        // reads as its single nearby entry.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // commit writes synchronously, so the values are stored before the location screen opens.
        app.getSharedPreferences("amap_standin", Context.MODE_PRIVATE).edit().putString("latitude", "31.2304")
                .putString("longitude", "121.4737").putString("poi_name", "人民广场").putString("address", "上海市黄浦区").commit();
        // Saved because opening the location screen replaces StartAppRun.current; the chat
        // controller is put back after that screen is destroyed.
        ActivityController<? extends Activity> chatScreen = StartAppRun.current;
        click(input.mMoreButton);
        // Child 2 of the more panel is the location entry, and child 0 is the video call below;
        // both taps depend on that order.
        click(input.mMoreGroup.getChildAt(2));
        StartAppRun.waitFor(() -> screen() instanceof HnPublishLocationActivity);
        HnPublishLocationActivity place = (HnPublishLocationActivity) screen();
        StartAppRun.waitFor(() -> place.mRecycler.getChildCount() == 1);
        click(place.mRecycler.getChildAt(0));
        // The picked place becomes the third message, after the peer's message and the reply.
        StartAppRun.waitFor(() -> chat.chatPanel.mChatList.getAdapter().getItemCount() == 3);
        assertTrue(place.isFinishing());
        // Destroys the finished location screen, then restarts and resumes the chat so it handles
        // the next clicks.
        StartAppRun.current.destroy();
        StartAppRun.current = chatScreen;
        chatScreen.restart().resume();

        // J21: the chat's "video call" starts the call screen with the peer
        click(input.mMoreButton);
        click(input.mMoreGroup.getChildAt(0));
        StartAppRun.waitFor(() -> screen() instanceof TRTCMainActivity);
        Intent call = screen().getIntent();
        assertEquals("10001", call.getStringExtra("otherUserId"));
        // The room id is the caller's own user id as an int; parseInt throws if that id is not
        // numeric.
        assertEquals(Integer.parseInt(me), call.getIntExtra("roomId", 0));
    }

    @Test
    public void anIncomingCallRefusedClosesItsScreen() throws Exception {
        StartAppRun.loginToMain(server, "13812340012");
        TIMMessage call = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // A custom element with desc "reqVC" from user 10003 brings up the incoming-call screen.
        elem.setDesc("reqVC");
        call.addElement(elem);
        TIMManager.getInstance().deliverMessage(TIMConversationType.C2C, "10003", UserManager.getInstance().getUser().getUser_id(), call);
        StartAppRun.waitFor(() -> screen() instanceof VideoCommuHintAcitivty);
        VideoCommuHintAcitivty incoming = (VideoCommuHintAcitivty) screen();
        // The cancel button refuses the call, and the wait that follows needs the screen to be
        // finishing.
        click(R.id.ivCancel);
        StartAppRun.waitFor(incoming::isFinishing);
        assertTrue(incoming.isFinishing());
        StartAppRun.current.destroy();
    }
}
