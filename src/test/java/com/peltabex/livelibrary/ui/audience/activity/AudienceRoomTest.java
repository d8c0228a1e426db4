/*
 * Drives the audience side of a live room end to end under Robolectric, against the backend that
 * AppTest starts for each test. A viewer logs in, starts the message service and joins the first
 * hot room, then chats, moderates, links the mic, sends gifts, buys a guard or loses its socket.
 * enterRoom is the shared entry point: it stores the service controller in the static socket for
 * the @After hook and returns the room's info layer. micApplied, micLinked, guardPanel and guards
 * build on that result. Server events are triggered with Calls.post and awaited with
 * StartAppRun.waitFor, because answers come back over HTTP and the websocket.
 */
package com.peltabex.livelibrary.ui.audience.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.google.gson.JsonObject;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.user.UserManager;
import com.lanlalor.xiubo.activity.HnMyRechargeActivity;
import com.lanlalor.xiubo.fragment.HomeLiveTest;
import com.lanlalor.xiubo.fragment.homeLive.HnHomeLiveHotFragment;
import com.peltabex.livelibrary.service.HnWebSocketService;
import com.peltabex.livelibrary.ui.audience.fragment.HnAudienceLiveFragment;
import com.peltabex.livelibrary.ui.audience.fragment.HnAudienceTopFragment;
import com.peltabex.livelibrary.ui.gift.GiftDialog;
import com.peltabex.livelibrary.widget.dialog.AudGuardDialog;
import com.peltabex.livelibrary.widget.dialog.HnCommonDialog;
import com.peltabex.livelibrary.widget.dialog.HnContactMicDialog;
import com.peltabex.livelibrary.widget.dialog.HnMoreSelectDialog;
import com.peltabex.livelibrary.widget.dialog.HnRechargeDialog;
import com.peltabex.livelibrary.widget.dialog.HnUserDetailDialogNew;
import com.tencent.rtmp.TXLivePusher;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.constants.ApiBase;
import backend.BackendServer;
import start.AppTest;
import start.Calls;
import start.StartAppRun;

/**
 * Extends AppTest, so each test gets a new backend in server and an empty UserManager; these tests
 * add the websocket service on top of that.
 */
public class AudienceRoomTest extends AppTest {

    /**
     * Static so the static enterRoom can set it; stays null until a test starts the message
     * service.
     */
    static ServiceController<HnWebSocketService> socket;

    @After
    public void stopSocket() {
        if (socket != null) {
            // JUnit runs a subclass's @After before AppTest.stopBackend, so the service is torn
            // down while the backend is still running.
            socket.destroy();
        }
    }

    /**
     * A new user (made a room admin by the anchor, phone 13900000001, when asked) opens the first
     * room of the home tab's hot list; returns the room's info layer once joined.
     */
    static HnAudienceTopFragment enterRoom(BackendServer server, String phone, boolean admin) throws Exception {
        // Logs in with the given phone and lands on the main screen; the user id read from
        // UserManager below belongs to this login.
        Activity main = StartAppRun.loginToMain(server, phone);
        if (admin) {
            // The grant is posted with the anchor's own session before the viewer enters, so the
            // room already treats the viewer as admin.
            Calls.post(server, Calls.login(server, "13900000001"), "/live/roomadmin/add", "user_id", UserManager.getInstance().getUser().getUser_id());
        }
        // the system starts the message service the main screen asks for
        socket = Robolectric.buildService(HnWebSocketService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        // Waits until the backend has registered this user's socket, so pushes sent after joining
        // reach the app.
        StartAppRun.waitFor(() -> server.online(UserManager.getInstance().getUser().getUser_id()));
        HnHomeLiveHotFragment hot = HomeLiveTest.openHome(main);
        HomeLiveTest.tapItem(hot.mRecyclerView, 1);
        // A one-element array lets the lambda below hand out the fragment it finds, since captured
        // locals must be effectively final.
        HnAudienceTopFragment[] top = new HnAudienceTopFragment[1];
        StartAppRun.waitFor(() -> {
            if (!(StartAppRun.current.get() instanceof HnAudienceActivity)) return false;
            FragmentActivity room = (FragmentActivity) StartAppRun.current.get();
            // The info layer sits in the room container fragment's child manager; either lookup
            // may still be null while the room is being built.
            androidx.fragment.app.Fragment holder = room.getSupportFragmentManager().findFragmentById(R.id.room_container);
            top[0] = holder == null ? null : (HnAudienceTopFragment) holder.getChildFragmentManager().findFragmentById(R.id.info_frame);
            // A set chatRoomId marks the join as finished; the fragment alone is not enough,
            // because callers read chat and counts at once.
            return top[0] != null && top[0].chatRoomId != null;
        });
        // Lets main-thread work queued by the join run before the caller asserts.
        StartAppRun.settle();
        return top[0];
    }

    /** The dialog of this kind now open over the room. */
    static <T extends DialogFragment> T open(FragmentActivity room, Class<T> kind) {
        // Scans only the activity's top-level fragments, and the first added match wins; a dialog
        // shown from a child manager is not found.
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.isAdded()) return kind.cast(f);
        }
        // null means no such dialog is added now, which the wait conditions in the tests poll on.
        return null;
    }

    static android.view.View shown(DialogFragment dialog) {
        // Precondition: the dialog is showing, else getDialog() is null; the decor view covers the
        // whole window for searches by text or id.
        return dialog.getDialog().getWindow().getDecorView();
    }

    @Test
    public void chatInRoom() throws Exception {
        // A plain viewer; nickText holds the anchor's nickname, which also appears on the user
        // card with ID 10001.
        HnAudienceTopFragment top = enterRoom(server, "13812340002", false);
        Activity room = StartAppRun.current.get();
        assertEquals("小鹿", top.nickText.getText().toString());
        // With an empty input, sending only raises a toast and adds no line, as the count of three
        // lines below confirms.
        HomeLiveTest.click(room, R.id.mTvSend);
        assertEquals("请输入聊天内容", ShadowToast.getTextOfLatestToast());

        top.inputText.setText("晚上好");
        HomeLiveTest.click(room, R.id.mTvSend);
        JsonObject other = new JsonObject();
        other.addProperty("user_id", "10002");
        other.addProperty("user_nickname", "阿杰");
        JsonObject data = new JsonObject();
        data.add("user", other);
        data.addProperty("content", "来啦");
        // Pushes send_room_chat to this user's socket as if another viewer had written it; the
        // nickname and content in data form the line "阿杰：来啦".
        server.push(UserManager.getInstance().getUser().getUser_id(), "send_room_chat", "来啦", data);
        StartAppRun.settle();
        // the room's own join notice (websocket), my line (IM group) and another viewer's (websocket)
        List<String> chat = StartAppRun.texts(laidOut(top.chatList));
        // chat.toString() as the message prints the whole list on failure; index 0 is the join
        // notice, so my line must be at 1 and the pushed one at 2.
        assertTrue(chat.toString(), chat.size() == 3 && chat.get(1).endsWith("：晚上好") && chat.get(2).equals("阿杰：来啦"));
        // A successful send clears the input.
        assertEquals("", top.inputText.getText().toString());

        // the anchor mutes me, then kicks me out: the room's own answers to its pushes
        String anchor = Calls.login(server, "13900000001"), me = UserManager.getInstance().getUser().getUser_id();
        // anchor_user_id 10001 is the room entered here.
        Calls.post(server, anchor, "/live/room/prohibitTalk", "user_id", me, "anchor_user_id", "10001");
        // The mute notice adds a fourth chat line; the toast is checked only after that line is
        // there.
        StartAppRun.waitFor(() -> top.chatAdapter.getItemCount() == 4);
        assertEquals("你已被禁言", ShadowToast.getTextOfLatestToast());
        top.inputText.setText("还在吗");
        HomeLiveTest.click(room, R.id.mTvSend);
        // While muted the send is refused: there is still no fifth line and the text stays in the
        // input.
        assertEquals(4, top.chatAdapter.getItemCount());
        assertEquals("还在吗", top.inputText.getText().toString());
        Calls.post(server, anchor, "/live/room/kick", "user_id", me, "anchor_user_id", "10001");
        // The kick finishes the room activity, and the toast gives the reason.
        StartAppRun.waitFor(room::isFinishing);
        assertEquals("你已被踢出直播间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adminMutesAndKicksAViewer() throws Exception {
        // true makes this viewer a room admin, which changes the sheet checked below.
        HnAudienceTopFragment top = enterRoom(server, "13812340007", true);
        FragmentActivity room = (FragmentActivity) StartAppRun.current.get();
        // another viewer comes in; the admin opens the viewer's card from the join line
        Calls.post(server, Calls.login(server, "13812340008"), "/live/room/join", "anchor_user_id", "10001");
        StartAppRun.waitFor(() -> top.chatAdapter.getItemCount() == 2);
        // The viewer's display name is the join line less its " 进入直播间" suffix; it is used to build
        // the expected notices.
        String viewer = StartAppRun.texts(laidOut(top.chatList)).get(1).replace(" 进入直播间", "");
        // Each step holds the sheet entry to pick, the toast the admin gets and the chat line
        // everyone sees.
        String[][] steps = {{"禁言", "用户已被禁言", viewer + " 被禁言"}, {"踢出房间", "用户已被踢出直播间", viewer + " 被踢出了直播间"}};
        for (String[] step : steps) {
            // Tapping the viewer's join line opens that viewer's card.
            laidOut(top.chatList).findViewHolderForAdapterPosition(1).itemView.performClick();
            // userInfo being set means the card has loaded the viewer's data before its more
            // button is used.
            StartAppRun.waitFor(() -> open(room, HnUserDetailDialogNew.class) != null && open(room, HnUserDetailDialogNew.class).userInfo != null);
            HomeLiveTest.click(shown(open(room, HnUserDetailDialogNew.class)), R.id.vMore);
            // an admin's sheet: moderation in place of the report reasons; the mute entry follows the viewer's state
            List<String> sheet = StartAppRun.texts(shown(open(room, HnMoreSelectDialog.class)));
            // step == steps[0] compares references, so it is true only on the first pass; on the
            // second the viewer is already muted and the entry reads 取消禁言.
            assertEquals(step == steps[0] ? "[拉黑, 取消, 禁言, 踢出房间]" : "[拉黑, 取消, 取消禁言, 踢出房间]", sheet.toString());
            Calls.clickText(shown(open(room, HnMoreSelectDialog.class)), step[0]);
            // Confirms in the common dialog that the chosen entry opens.
            HomeLiveTest.click(shown(open(room, HnCommonDialog.class)), R.id.tvConfirm);
            // the server's answer to the admin, and the room's notice (websocket) to everyone in it
            StartAppRun.waitFor(() -> step[1].equals(ShadowToast.getTextOfLatestToast()) && StartAppRun.texts(laidOut(top.chatList)).contains(step[2]));
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
            assertTrue(StartAppRun.texts(laidOut(top.chatList)).contains(step[2]));
            StartAppRun.settle();
            // The card is closed after the action, so the next pass opens a new one.
            assertEquals(null, open(room, HnUserDetailDialogNew.class));
        }
    }

    @Test
    public void refusedMicApplicantIsToldAndAcceptedOneEndsTheMic() throws Exception {
        // micApplied returns with the application pending, which leaves applyModel non-null.
        HnAudienceLiveFragment live = micApplied(enterRoom(server, "13812340009", false));
        FragmentActivity room = (FragmentActivity) StartAppRun.current.get();
        // the anchor says no to the application: the viewer reads why
        String anchor = Calls.login(server, "13900000001"), me = UserManager.getInstance().getUser().getUser_id();
        // The refusal reaches the applicant by push; waitToast fails if the reason never shows.
        Calls.post(server, anchor, "/live/lm/refuseLm", "user_id", me);
        waitToast("主播拒绝了连麦");

        // asked again, the anchor agrees; the viewer ends the mic from its 取消连麦 row
        Object refused = live.applyModel;
        HomeLiveTest.click(room, R.id.iv_mic);
        HnContactMicDialog again = open(room, HnContactMicDialog.class);
        StartAppRun.waitFor(() -> again.getView().findViewById(R.id.tvContactMic).getVisibility() == View.VISIBLE);
        HomeLiveTest.click(again.getView(), R.id.tvContactMic);
        StartAppRun.waitFor(() -> live.applyModel != refused);
        Calls.post(server, anchor, "/live/lm/acceptLm", "user_id", me);
        // After acceptance the viewer's pusher starts streaming, and the mic layout is shown.
        StartAppRun.waitFor(() -> live.pusher != null && live.pusher.isPushing());
        assertEquals(View.VISIBLE, live.micLayout.getVisibility());
        // an error nothing handles on the main thread would end the app: note it
        List<Throwable> crashes = new ArrayList<>();
        // Under Robolectric the main looper runs on the test thread, so errors posted to it are
        // gathered here instead of ending the run.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // closeLayout asks to end the mic; mTvRight in the dialog that opens confirms it.
        click(live.closeLayout);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mTvRight));
        // the room goes on 5 s, past the single view's return 2 s after the mic's end
        runMainLooperFor(5500);
        // Restores the default handler before asserting.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals("[]", crashes.toString());
        // A null pusher and a hidden micLayout show that the mic ended, while the room itself
        // stays open.
        assertEquals(null, live.pusher);
        assertEquals(View.GONE, live.micLayout.getVisibility());
        assertTrue(!room.isFinishing() && !room.isDestroyed());
    }

    /** Lets the main looper run its messages and timers for the given milliseconds of real time. */
    static void runMainLooperFor(long millis) throws Exception {
        // The deadline is in wall-clock time, not the looper's virtual clock.
        long end = System.currentTimeMillis() + millis;
        StartAppRun.waitFor(() -> {
            // Each poll advances the paused main looper 20 ms of virtual time, so delayed messages
            // fire; a 2000 ms delay runs after 100 polls.
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            return System.currentTimeMillis() > end;
        });
    }

    /** The viewer of the room asks for the mic; returns the room's video layer once the application is in. */
    static HnAudienceLiveFragment micApplied(HnAudienceTopFragment top) throws Exception {
        FragmentActivity room = (FragmentActivity) StartAppRun.current.get();
        // Opens the mic dialog, waits until its apply row is visible, then taps it.
        HomeLiveTest.click(room, R.id.iv_mic);
        HnContactMicDialog mic = open(room, HnContactMicDialog.class);
        StartAppRun.waitFor(() -> mic.getView().findViewById(R.id.tvContactMic).getVisibility() == View.VISIBLE);
        HomeLiveTest.click(mic.getView(), R.id.tvContactMic);
        // The video layer is a sibling of the info layer in the same manager, under live_framel.
        HnAudienceLiveFragment live = (HnAudienceLiveFragment) top.getParentFragmentManager().findFragmentById(R.id.live_framel);
        // applyModel being set marks the application as sent.
        StartAppRun.waitFor(() -> live.applyModel != null);
        return live;
    }

    /** The viewer of the room asks for the mic and the anchor agrees; returns the room's video layer once it pushes. */
    static HnAudienceLiveFragment micLinked(BackendServer server, HnAudienceTopFragment top) throws Exception {
        HnAudienceLiveFragment live = micApplied(top);
        // Accepts as the anchor, with a fresh anchor login on each call.
        Calls.post(server, Calls.login(server, "13900000001"), "/live/lm/acceptLm", "user_id", UserManager.getInstance().getUser().getUser_id());
        StartAppRun.waitFor(() -> live.pusher != null && live.pusher.isPushing());
        return live;
    }

    @Test
    public void leavingTheRoomOnTheMicEndsTheViewersStream() throws Exception {
        // Takes the pusher reference first, so it can still be checked after the room is
        // destroyed.
        TXLivePusher pusher = micLinked(server, enterRoom(server, "13812340010", false)).pusher;
        HomeLiveTest.click(StartAppRun.current.get(), R.id.iv_close);
        // Runs pause, stop and destroy on the current activity's controller, so the room's
        // teardown code runs before the check.
        StartAppRun.current.pause().stop().destroy();
        assertFalse(pusher.isPushing());
    }

    @Test
    public void leavingTheRoomJustAfterTheMicEndsDoesNotCrash() throws Exception {
        HnAudienceLiveFragment live = micLinked(server, enterRoom(server, "13812340011", false));
        List<Throwable> crashes = new ArrayList<>();
        // Ends the mic, then leaves and destroys the room at once, so the delayed return to the
        // single view comes after destruction.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        click(live.closeLayout);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mTvRight));
        HomeLiveTest.click(StartAppRun.current.get(), R.id.iv_close);
        StartAppRun.current.pause().stop().destroy();
        // past the 2 s after the mic's end at which the room would go back to the single view
        runMainLooperFor(3000);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        // An empty list means nothing was thrown on the main thread during those 3 s.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void userCardFollowsAndReports() throws Exception {
        HnAudienceTopFragment top = enterRoom(server, "13812340006", false);
        FragmentActivity room = (FragmentActivity) StartAppRun.current.get();
        // The avatar on the top bar opens the anchor's card under the tag user_card.
        HomeLiveTest.click(top.getView(), R.id.fiv_header);
        StartAppRun.settle();
        androidx.fragment.app.DialogFragment card = (androidx.fragment.app.DialogFragment) room.getSupportFragmentManager().findFragmentByTag("user_card");
        android.view.View cardView = card.getDialog().getWindow().getDecorView();
        // containsAll checks only that the texts are present, not their order.
        assertTrue(StartAppRun.texts(cardView).containsAll(java.util.Arrays.asList("小鹿", "ID：10001", "关注")));
        HomeLiveTest.click(cardView, R.id.tv_care);
        // The follow state is awaited on the top bar's care text, which changes together with the
        // card.
        StartAppRun.waitFor(() -> "已关注".contentEquals(top.careText.getText()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", top.careText.getText().toString());
        // The card's button now offers to unfollow.
        assertTrue(StartAppRun.texts(cardView).contains("取消关注"));

        HomeLiveTest.click(cardView, R.id.vMore);
        StartAppRun.settle();
        // the report sheet (no moderation for a viewer who is no admin): the chosen reason goes to the server
        assertEquals("[关于, 关于赌博, 关于毒品, 拉黑, 取消]", StartAppRun.texts(shown(open(room, HnMoreSelectDialog.class))).toString());
        HomeLiveTest.click(shown(open(room, HnMoreSelectDialog.class)), R.id.tvAboutBet);
        StartAppRun.settle();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftInRoom() throws Exception {
        HnAudienceTopFragment top = enterRoom(server, "13812340003", false);
        FragmentActivity room = (FragmentActivity) StartAppRun.current.get();
        HomeLiveTest.click(room, R.id.iv_gift);
        GiftDialog gifts = (GiftDialog) room.getSupportFragmentManager().findFragmentByTag("gift");
        // Waits for the gift list to load from the server before sending with nothing chosen.
        StartAppRun.waitFor(() -> gifts.items.size() > 2);
        HomeLiveTest.click(gifts.getView(), R.id.tvSend);
        assertEquals("请选择礼物", ShadowToast.getTextOfLatestToast());
        // Texts come in layout order, price then name per row: three gifts, with the rose at
        // position 0 and the castle at 2.
        assertEquals("[1钻, 玫瑰, 100钻, 跑车, 1000钻, 城堡]", StartAppRun.texts(laidOut(gifts.giftList)).toString());

        // the castle costs 1000, a new user has 500: the recharge panel is offered
        laidOut(gifts.giftList).findViewHolderForAdapterPosition(2).itemView.performClick();
        // Sending the 1000-coin castle with 500 coins opens the recharge dialog instead.
        HomeLiveTest.click(gifts.getView(), R.id.tvSend);
        // comboList being set means the recharge options have loaded, so the texts read below are
        // complete.
        StartAppRun.waitFor(() -> open(room, HnRechargeDialog.class) != null && open(room, HnRechargeDialog.class).comboList != null);
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        // Kept open, so its pay button can be tested at the end.
        HnRechargeDialog recharge = open(room, HnRechargeDialog.class);
        assertEquals("[立即支付: 6元, 金币, 关闭, 60钻石, ￥6, 300钻石, (送10钻石), ￥30]", StartAppRun.texts(recharge.getView()).toString());

        // Position 0 is the rose, at 1 coin.
        laidOut(gifts.giftList).findViewHolderForAdapterPosition(0).itemView.performClick();
        HomeLiveTest.click(gifts.getView(), R.id.tvSend);
        // Waiting on the anchor's takings covers the server round trip of the gift.
        StartAppRun.waitFor(() -> "821".contentEquals(top.dotText.getText()));
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
        // 500 less the rose's 1 coin gives 499, both on the panel and in the stored user.
        assertEquals("余额：499", gifts.coinText.getText().toString());
        assertEquals("499", UserManager.getInstance().getUser().getUser_coin());
        // the anchor's takings and the gift banner of the room
        assertEquals("821", top.dotText.getText().toString());
        assertTrue(StartAppRun.texts(top.giftLayout).get(0).endsWith("送出 玫瑰"));

        // paying goes on in the recharge screen (its unpaid answer: WalletTest)
        HomeLiveTest.click(recharge.getView(), R.id.tvRecharge);
        // Paying opens the recharge activity; this test goes no further.
        StartAppRun.waitFor(() -> StartAppRun.current.get() instanceof HnMyRechargeActivity);
    }

    /** A tap as the finger gives it (the guard levels take touches, not clicks). */
    static void tap(RecyclerView list, int position) {
        // laidOut gives the row a view with real bounds.
        View row = laidOut(list).findViewHolderForAdapterPosition(position).itemView;
        // The row's center in the list's coordinates, because the events are sent to the list.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart and sharing the downTime t, make a tap the
        // list reads as a touch.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the room's guard panel from the top bar; returns it once it holds the given view. */
    static View guardPanel(HnAudienceTopFragment top, int viewId) throws Exception {
        FragmentActivity room = (FragmentActivity) StartAppRun.current.get();
        // tv_guard on the top bar opens the guard dialog.
        HomeLiveTest.click(top.getView(), R.id.tv_guard);
        // viewId names the page the panel must show before it is returned, such as the price list
        // or the refresh layout of the guard list.
        StartAppRun.waitFor(() -> open(room, AudGuardDialog.class) != null && shown(open(room, AudGuardDialog.class)).findViewById(viewId) != null);
        return shown(open(room, AudGuardDialog.class));
    }

    @Test
    public void guardBoughtInRoom() throws Exception {
        HnAudienceTopFragment top = enterRoom(server, "13812340004", false);
        FragmentActivity room = (FragmentActivity) StartAppRun.current.get();
        View panel = guardPanel(top, R.id.recy_guard_meony);
        RecyclerView levels = panel.findViewById(R.id.recy_guard_meony);
        // Two levels, each as name then price: bronze at 300, gold at 3000.
        assertEquals("[青铜守护, 300, 黄金守护, 3000]", StartAppRun.texts(laidOut(levels)).toString());
        // a new user's 500 coins do not reach the gold guard
        tap(levels, 1);
        HomeLiveTest.click(panel, R.id.tv_aud_go_open_guard);
        assertEquals("当前余额不足，无法开通黄金守护,请先充值", ShadowToast.getTextOfLatestToast());
        tap(levels, 0);
        HomeLiveTest.click(panel, R.id.tv_aud_go_open_guard);
        waitToast("开通守护成功");
        // 500 less the bronze price of 300 leaves 200.
        assertEquals("200", UserManager.getInstance().getUser().getUser_coin());

        // the room's guards (the anchor's list) hold the buyer
        HomeLiveTest.click(top.getView(), R.id.tv_guard);
        // Guard list rows show nicknames, so the check uses the nickname.
        String me = UserManager.getInstance().getUser().getUser_nickname();
        // The list loads from the server, so it is polled until the buyer appears.
        StartAppRun.waitFor(() -> guards(room).contains(me));
        assertTrue(guards(room).toString(), guards(room).contains(me));
    }

    @Test
    public void guardListRefreshEndsWhenTheNetworkFails() throws Exception {
        HnAudienceTopFragment top = enterRoom(server, "13812340004", false);
        FragmentActivity room = (FragmentActivity) StartAppRun.current.get();
        // Opens the panel on the page that holds the pull-to-refresh layout.
        guardPanel(top, R.id.fragment_guard_ptr);
        StartAppRun.settle();
        PtrFrameLayout ptr = shown(open(room, AudGuardDialog.class)).findViewById(R.id.fragment_guard_ptr);
        // the server can no longer be reached when the user pulls the guard list
        ApiBase.baseUrl = "http://127.0.0.1:1";
        // autoRefresh starts a refresh as if pulled, and its request now fails.
        ptr.autoRefresh();
        // The refresh must end even though the request fails; otherwise waitFor never succeeds.
        StartAppRun.waitFor(() -> !ptr.isRefreshing());
        assertEquals(false, ptr.isRefreshing());
    }

    /** The guard list page of the open guard panel. */
    static List<String> guards(FragmentActivity room) {
        AudGuardDialog panel = open(room, AudGuardDialog.class);
        // Yields an empty list when the panel or its dialog is missing, so polling does not throw
        // while the panel is closed or still opening.
        RecyclerView list = panel == null || panel.getDialog() == null ? null : shown(panel).findViewById(R.id.fragment_guard_rec);
        return list == null ? java.util.Collections.<String>emptyList() : StartAppRun.texts(laidOut(list));
    }

    @Test
    public void appConnectsAgainWhenTheServerClosesTheSocket() throws Exception {
        // This test needs only the socket, not a room.
        StartAppRun.loginToMain(server, "13812340002");
        socket = Robolectric.buildService(HnWebSocketService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        String me = UserManager.getInstance().getUser().getUser_id();
        StartAppRun.waitFor(() -> server.online(me));
        // Reads the server's private ws hub and its clients map by reflection; Field.get returns
        // the map itself, so later reads see connections opening and closing.
        Field hub = BackendServer.class.getDeclaredField("ws");
        hub.setAccessible(true);
        Field clients = hub.getType().getDeclaredField("clients");
        clients.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<Socket, String> open = (Map<Socket, String>) clients.get(hub.get(server));
        // Takes the first socket in the map, the one connection this test has opened.
        Socket old = open.keySet().iterator().next();
        // the server ends the connection with a normal close frame (code 1000)
        synchronized (old) {
            old.getOutputStream().write(new byte[]{(byte) 0x88, 2, 0x03, (byte) 0xE8});
        }
        StartAppRun.waitFor(() -> {
            // Advances the main looper a second per poll, so any delayed reconnect posted to it
            // can run.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            // Success needs both: this user is connected again and the closed socket has left the
            // map.
            return open.containsValue(me) && !open.containsKey(old);
        });
        assertTrue("no new connection", open.containsValue(me) && !open.containsKey(old));
    }
}
