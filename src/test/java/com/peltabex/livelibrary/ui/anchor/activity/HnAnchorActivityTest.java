/*
 * Exercises the anchor's side of a live room: going live and stopping, guards, PK invites and
 * quits, connect-mic applications, and making a viewer an admin. goLive logs in the certified
 * anchor, picks live from the center sheet, sets a title and starts. It then keeps running started
 * services until the backend reports the anchor's websocket open, because invites, mic
 * applications and joins reach the room only as server pushes. Other users act through Calls
 * against the same server, and each test waits for the dialog, toast or view that the resulting
 * push produces. seed returns changed data only for pkLogHostDownKeepsRoom.
 */
package com.peltabex.livelibrary.ui.anchor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnAnchorStopLiveActivity;
import com.lanlalor.xiubo.activity.HnBeforeLiveSettingActivity;
import com.lanlalor.xiubo.activity.HnMyAdminActivity;
import com.lanlalor.xiubo.activity.auth.AuthReadyAct;
import com.lanlalor.xiubo.dialog.HnMainLiveDialog;
import com.peltabex.livelibrary.ui.anchor.liveroom.pk.PkContriDialogNew;
import com.peltabex.livelibrary.widget.dialog.AnchorGuardDialog;
import com.peltabex.livelibrary.widget.dialog.HnContactMicDialog;
import com.peltabex.livelibrary.widget.dialog.HnUserDetailDialog;
import com.tencent.rtmp.TXLivePlayer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import start.AppTest;
import start.Calls;
import start.StartAppRun;

/** Jobs J13 (go live, stop), J14 (moderation), J15 (PK) and J16 (connect-mic) from the anchor's side. */
public class HnAnchorActivityTest extends AppTest {

    /**
     * JUnit fills this with the running test's name, which seed checks to decide whether the data
     * file changes.
     */
    @Rule
    public TestName test = new TestName();

    /** The PK log is switched on (config aliyun_log Y) for the test of its outage. */
    @Override
    protected File seed() throws Exception {
        // Every other test gets null from seed.
        if (!test.getMethodName().equals("pkLogHostDownKeepsRoom")) {
            return null;
        }
        // The seed data is taken as a JsonObject, the flag is added under config, and seedFile
        // writes the result as the file to use.
        com.google.gson.JsonObject data = seedData();
        data.getAsJsonObject("config").addProperty("aliyun_log", "Y");
        return seedFile(data);
    }

    @Before
    public void notLivingWithPermissions() {
        // isLiving is static, so a test that ends while live would leave it true for the next one.
        // Each test resets it and grants camera and microphone before starting.
        HnAnchorActivity.isLiving = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Runs the services the app started (the websocket), as the system would. */
    @SuppressWarnings("unchecked")
    static void runServices() {
        // The loop drains the started-service queue, where each getNextStartedService pops one
        // intent. A service started while another runs is picked up in the same loop. Each class
        // is loaded by the component's name and built with its intent, then create is called, then
        // startCommand with flags 0 and start id 1.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            try {
                Robolectric.buildService((Class<? extends Service>) Class.forName(intent.getComponent().getClassName()), intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                // A component name without a class on the classpath surfaces as an
                // IllegalStateException around the ClassNotFoundException.
                throw new IllegalStateException(e);
            }
        }
    }

    static void chooseLive() throws Exception {
        click(screen().findViewById(R.id.ib_center));
        // The live and video chooser is a dialog fragment added under the empty tag.
        HnMainLiveDialog sheet = (HnMainLiveDialog) ((FragmentActivity) screen()).getSupportFragmentManager().findFragmentByTag("");
        click(sheet.getView().findViewById(R.id.mTvLive));
        // on mobile data the app asks first; the anchor goes on
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mTvLeft));
    }

    /** The certified anchor 10003 (糖糖) of the data file goes live with a title, and is in the room. */
    static HnAnchorActivity goLive(BackendServer server) throws Exception {
        StartAppRun.loginToMain(server, "13900000003");
        chooseLive();
        StartAppRun.waitFor(() -> screen() instanceof HnBeforeLiveSettingActivity);
        HnBeforeLiveSettingActivity before = (HnBeforeLiveSettingActivity) screen();
        before.tvTitle.setText("周末夜聊");
        click(before.tvStart);
        StartAppRun.waitFor(() -> screen() instanceof HnAnchorActivity);
        // until the anchor's websocket is open: the backend pushes only to open connections
        StartAppRun.waitFor(() -> {
            // Services are run again on each poll, since the websocket service may be started only
            // after the room opens. server.online then reports whether user 10003 holds an open
            // connection.
            runServices();
            return server.online("10003");
        });
        // The connection check is repeated as an assertion so that a wait ending without the
        // connection fails with a readable message.
        assertTrue("the anchor's websocket did not open", server.online("10003"));
        return (HnAnchorActivity) screen();
    }

    /**
     * The generic findViewById casts the view to TextView for the caller, so an id of another view
     * type fails with ClassCastException where the result is used.
     */
    static TextView text(int id) {
        return screen().findViewById(id);
    }

    @Test
    public void anchorAcceptsPkAndWinsWhenOpponentQuits() throws Exception {
        HnAnchorActivity room = goLive(server);
        String rival = Calls.login(server, "13900000001");
        // The rival's invite answers with the PK id under d, kept so the rival can end this PK
        // later.
        String pkId = Calls.post(server, rival, "/pk/pkv2/inviteFriend", "user_id", "10003", "pk_type", "1").getAsJsonObject("d").get("pk_id").getAsString();
        StartAppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StartAppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("小鹿 邀请你PK"));
        assertTrue(StartAppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("小鹿 邀请你PK"));
        // mTvRight on the invite dialog accepts the PK.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mTvRight));
        StartAppRun.waitFor(() -> text(R.id.tv_pk_name).isShown());
        assertEquals("对手：小鹿", text(R.id.tv_pk_name).getText().toString());

        // a second invitation during the PK is refused as busy; the PK runs on and its contribution tabs switch
        Calls.post(server, Calls.login(server, "13900000002"), "/pk/pkv2/inviteFriend", "user_id", "10003", "pk_type", "1");
        // settle lets the push of the refused second invite be handled. The test then checks that
        // the same PK's views still work.
        StartAppRun.settle();
        // Clicking the score opens the contribution dialog fragment tagged pk_contri.
        click(text(R.id.tv_pk_score));
        PkContriDialogNew contri = (PkContriDialogNew) ((FragmentActivity) screen()).getSupportFragmentManager().findFragmentByTag("pk_contri");
        click(contri.getView().findViewById(R.id.tv_other));
        assertEquals(View.VISIBLE, contri.getView().findViewById(R.id.v_other).getVisibility());
        // Switching tab sets both the indicator view and tabType to other.
        assertEquals("other", contri.tabType);
        contri.dismiss();

        // the PK button during a PK asks before giving up; the anchor stays
        click(screen().findViewById(R.id.iv_pk));
        assertTrue(StartAppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("中途退出PK将判定为失败，确定退出？"));
        // In this confirm dialog mTvLeft cancels, so the PK name must stay shown.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mTvLeft));
        assertTrue(text(R.id.tv_pk_name).isShown());

        // The rival gives up by calling fail with the kept PK id. The anchor's PK views then hide
        // and a toast reports the win.
        Calls.post(server, rival, "/pk/pkv2/fail", "pk_id", pkId);
        StartAppRun.waitFor(() -> !text(R.id.tv_pk_name).isShown());
        assertEquals("对方退出了PK，你获胜了", ShadowToast.getTextOfLatestToast());
        // The anchor's room must be the same activity instance after the PK ends.
        assertTrue(room == screen());
    }

    @Test
    public void secondInviteWhileFirstIsOpenIsRefusedAsBusy() throws Exception {
        goLive(server);
        Calls.post(server, Calls.login(server, "13900000001"), "/pk/pkv2/inviteFriend", "user_id", "10003", "pk_type", "1");
        StartAppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StartAppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("小鹿 邀请你PK"));
        // The first invite dialog is kept to compare by identity after the second invite is
        // handled.
        Dialog first = ShadowDialog.getLatestDialog();
        Calls.post(server, Calls.login(server, "13900000002"), "/pk/pkv2/inviteFriend", "user_id", "10003", "pk_type", "1");
        StartAppRun.settle();
        // the open invite stays the one the anchor answers; the second is refused, not shown over it
        assertTrue("a second invite dialog covers the open one", first == ShadowDialog.getLatestDialog() && first.isShowing());
    }

    @Test
    public void pkLogHostDownKeepsRoom() throws Exception {
        // the PK log's host refuses connections; the anchor invites 小鹿, a live anchor she follows
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("LogNetConstantS", "http://127.0.0.1:1/track").commit();
        // The log address is written before goLive, so the room already has the refusing address
        // when the invite is sent.
        HnAnchorActivity room = goLive(server);
        // The anchor follows user 10001, so the PK friend list has a row to invite.
        Calls.post(server, Calls.login(server, "13900000003"), "/user/follow/add", "user_id", "10001");
        List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        click(screen().findViewById(R.id.iv_pk));
        Dialog friends = ShadowDialog.getLatestDialog();
        RecyclerView list = friends.findViewById(R.id.mRecycler);
        // The friend list must load to exactly one row before the invite button is clicked.
        StartAppRun.waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mTvInvite));
        // A fixed three seconds of wall time passes, so the failing log request has time to fail
        // and any crash it causes reaches the handler before it is removed.
        long end = System.currentTimeMillis() + 3000;
        StartAppRun.waitFor(() -> System.currentTimeMillis() > end);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals("[]", crashes.toString());
        // The room must still be on top and not finishing.
        assertTrue(room == screen() && !room.isFinishing());
    }

    /** Mia and then 阿杰 apply for the live anchor's mic; the anchor opens the applicants' sheet. */
    RecyclerView micApplicants(String mia, String jie) throws Exception {
        // Applications are sent in order and the wait targets the second applicant's toast, so
        // reaching it shows the later push was handled.
        Calls.post(server, mia, "/live/lm/applyLm", "user_id", "10003");
        Calls.post(server, jie, "/live/lm/applyLm", "user_id", "10003");
        StartAppRun.waitFor(() -> "阿杰 申请连麦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("阿杰 申请连麦", ShadowToast.getTextOfLatestToast());

        click(screen().findViewById(R.id.iv_mic));
        // The mic sheet is the dialog fragment tagged connect_mic, and its list must reach two
        // rows after its load.
        HnContactMicDialog mic = (HnContactMicDialog) ((FragmentActivity) screen()).getSupportFragmentManager().findFragmentByTag("connect_mic");
        RecyclerView list = mic.getView().findViewById(R.id.recyclerview);
        StartAppRun.waitFor(() -> list.getAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void anchorTakesOneOfTwoMicApplicants() throws Exception {
        goLive(server);
        String mia = Calls.login(server, "13900000004");
        String jie = Calls.login(server, "13900000002");
        RecyclerView list = micApplicants(mia, jie);
        // the sheet is short on the test screen: lay the list out tall enough for every row
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        // Layout uses the same 720 by 2000 size as the measure, so both rows become attached
        // children that row() can find by text.
        list.layout(0, 0, 720, 2000);
        List<String> shown = StartAppRun.texts(list);
        assertTrue(shown.toString(), shown.contains("Mia") && shown.contains("阿杰"));

        // 阿杰 takes his application back before the anchor answers: agreeing is refused
        Calls.post(server, jie, "/live/lm/cancelApplyLm", "user_id", "10003");
        // The cancelled applicant's agree button still shows on the open sheet, and the server's
        // refusal arrives as a toast.
        click(row(list, "阿杰").findViewById(R.id.tvAgree));
        StartAppRun.waitFor(() -> "对方已取消申请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("对方已取消申请", ShadowToast.getTextOfLatestToast());

        // The remaining applicant is still applying, so agreeing succeeds.
        click(row(list, "Mia").findViewById(R.id.tvAgree));
        StartAppRun.waitFor(() -> "Mia 上麦了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Mia 上麦了", ShadowToast.getTextOfLatestToast());

        // the anchor ends the link: Mia's stream stops playing
        TXLivePlayer guest = ((HnAnchorActivity) screen()).liveRoom.micPlayer;
        // The guest's player must be playing after the agree. rlColse and then mTvRight confirm
        // ending the link.
        assertTrue(guest.isPlaying());
        click(screen().findViewById(R.id.rlColse));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mTvRight));
        assertTrue(!guest.isPlaying());
    }

    static View row(RecyclerView list, String nick) {
        // Only attached children are searched, not adapter positions, so a row that is not laid
        // out ends in the AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartAppRun.texts(list.getChildAt(i)).contains(nick)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(nick + " not listed");
    }

    @Test
    public void anchorMakesViewerAdminFromChat() throws Exception {
        FragmentActivity room = goLive(server);
        // Another user joins the room through the backend, and the join push shows up as a row in
        // the chat list.
        Calls.post(server, Calls.login(server, "13900000004"), "/live/room/join", "anchor_user_id", "10003");
        RecyclerView chat = screen().findViewById(R.id.recyclerView);
        StartAppRun.waitFor(() -> StartAppRun.texts(laidOut(chat)).contains("Mia 进入直播间"));
        // Clicking the join row opens the user card fragment tagged user_card.
        click(row(chat, "Mia 进入直播间"));
        HnUserDetailDialog card = (HnUserDetailDialog) room.getSupportFragmentManager().findFragmentByTag("user_card");
        // The card's view is null until the fragment is created, and the name is matched with
        // startsWith because the text may hold more after the nick.
        StartAppRun.waitFor(() -> card.getView() != null && text(card, R.id.tv_name).startsWith("Mia"));
        // the card's 管理: the anchor's sheet sets the room admin, then lists the admins
        click(card.getView().findViewById(R.id.tv_manager));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSetAdmin));
        // The admin is added only once this toast appears, before the card's sheet is opened for
        // the list.
        waitToast("添加房管成功");
        click(card.getView().findViewById(R.id.tv_manager));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvAdminList));
        // Both the admin activity and a loaded items list are awaited before its rows are read.
        StartAppRun.waitFor(() -> screen() instanceof HnMyAdminActivity && ((HnMyAdminActivity) screen()).items.size() > 0);
        assertTrue(StartAppRun.texts(laidOut(((HnMyAdminActivity) screen()).mRecyclerview)).contains("Mia"));
    }

    /**
     * The card's view must already exist, since getView() is used without a null check.
     */
    static String text(HnUserDetailDialog card, int id) {
        return ((TextView) card.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void uncertifiedUserIsSentToRealNameCheck() throws Exception {
        // This account cannot go live, so choosing live must lead to the real-name check screen
        // instead of the settings screen.
        StartAppRun.loginToMain(server, "13812340001");
        chooseLive();
        StartAppRun.waitFor(() -> screen() instanceof AuthReadyAct);
        assertTrue(screen() instanceof AuthReadyAct);
    }

    @Test
    public void anchorGoesLiveAndStops() throws Exception {
        StartAppRun.loginToMain(server, "13900000003");
        chooseLive();
        StartAppRun.waitFor(() -> screen() instanceof HnBeforeLiveSettingActivity);
        HnBeforeLiveSettingActivity before = (HnBeforeLiveSettingActivity) screen();
        // An empty title must be refused with a toast on start, and the settings screen stays.
        before.tvTitle.setText("");
        click(before.tvStart);
        assertEquals("请输入直播标题", ShadowToast.getTextOfLatestToast());
        before.tvTitle.setText("周末夜聊");
        click(before.tvStart);
        StartAppRun.waitFor(() -> screen() instanceof HnAnchorActivity);
        // describe gives a text of the current screen, and it must contain the anchor's nickname.
        String room = StartAppRun.describe(screen());
        assertTrue(room, room.contains("糖糖"));
        // 小鹿 guards the anchor: the anchor's guard list holds her
        Calls.post(server, Calls.login(server, "13900000001"), "/user/guard/openGuardian", "anchor_user_id", "10003", "guard_level_id", "1");
        click(screen().findViewById(R.id.tv_guard));
        // The guard list is the dialog fragment tagged guard, loaded after the other user opens a
        // guard.
        AnchorGuardDialog guards = (AnchorGuardDialog) ((FragmentActivity) screen()).getSupportFragmentManager().findFragmentByTag("guard");
        RecyclerView list = guards.getView().findViewById(R.id.fragment_guard_rec);
        StartAppRun.waitFor(() -> StartAppRun.texts(laidOut(list)).contains("小鹿"));
        assertTrue(StartAppRun.texts(list).toString(), StartAppRun.texts(list).contains("小鹿"));
        guards.dismiss();
        // a live push tapped while live: the anchor stays and is told why
        Calls.tapPush("{\"type\":\"anchor_start_live\",\"data\":{\"anchor_user_id\":\"10001\"}}");
        // A live push tapped during the anchor's own live must not switch rooms, only toast, and
        // the anchor activity stays on top.
        waitToast("你正在直播，结束直播后才能进入其他直播间");
        assertTrue(screen() instanceof HnAnchorActivity);

        // iv_close then px_dialog_ok ends the live, which leads to the stop summary screen.
        click(screen().findViewById(R.id.iv_close));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.px_dialog_ok));
        StartAppRun.waitFor(() -> screen() instanceof HnAnchorStopLiveActivity);
        String summary = StartAppRun.describe(screen());
        assertTrue(summary, summary.contains("直播已结束"));
        // Stopping must clear the static isLiving flag.
        assertTrue(!HnAnchorActivity.isLiving);
    }

    @Test
    public void anchorsQuickAgreesToTwoApplicantsAreBothAnswered() throws Exception {
        goLive(server);
        String mia = Calls.login(server, "13900000004");
        String jie = Calls.login(server, "13900000002");
        RecyclerView list = laidOut(micApplicants(mia, jie));

        // both take their applications back; the anchor agrees to 阿杰 and at once to Mia
        Calls.post(server, jie, "/live/lm/cancelApplyLm", "user_id", "10003");
        Calls.post(server, mia, "/live/lm/cancelApplyLm", "user_id", "10003");
        // This toast comes from the second cancel, so both cancels are handled before the agrees
        // are clicked.
        waitToast("Mia 取消了连麦申请");
        StartAppRun.settle();
        // The toast count is taken after settle, so the wait below counts only toasts caused by
        // the two agrees.
        int toasts = ShadowToast.shownToastCount();
        click(row(list, "阿杰").findViewById(R.id.tvAgree));
        click(row(list, "Mia").findViewById(R.id.tvAgree));
        // each agree is answered (对方已取消申请; the app shows its answers in one toast, one after the other)
        StartAppRun.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        // After the count reaches two, settle lets any late answer show, and the count is checked
        // again so a third toast fails the test.
        StartAppRun.settle();
        assertEquals("对方已取消申请", ShadowToast.getTextOfLatestToast());
        assertEquals("answers to the two agrees", toasts + 2, ShadowToast.shownToastCount());
    }
}
