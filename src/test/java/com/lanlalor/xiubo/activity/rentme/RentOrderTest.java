/*
 * Sets up rent orders through direct backend calls, then opens them as the app does from a tapped
 * rent_order push, checking what the customer and the talent see and do. book places a wallet-paid
 * booking with an advance and returns its order id; push builds the notice payload, whose msg_type
 * 2 leads to the customer's order detail and 1 to the talent's invitation detail. Each test logs
 * in a fresh user first, so pushes open screens for that user.
 */
package com.lanlalor.xiubo.activity.rentme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.hn.library.user.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import backend.BackendServer;
import start.AppTest;
import start.Calls;
import start.StartAppRun;

/** Rent-me orders, reached through the push receiver's rent_order notices. */
public class RentOrderTest extends AppTest {

    static List<String> shown() {
        return StartAppRun.texts(screen().getWindow().getDecorView());
    }

    /** Books a talent as RentPresenter.payDeposit does, paying from the wallet; returns the order id. */
    static String book(BackendServer server, String token, String talent, String skill, String price) throws Exception {
        // The start lies 24 hours ahead (86400000 ms), so the booking is in the future.
        String start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 86400000L));
        return Calls.post(server, token, "/rent/order/deposit", "to_user_id", talent, "skill", skill, "skill_price", price,
                "start_time", start, "duration", "2", "town", "上海", "area", "徐汇区", "pay_type", "3", "is_advance", "1")
                .getAsJsonObject("d").get("order_id").getAsString();
    }

    static String push(String msgType, String orderId) {
        return "{\"type\":\"rent_order\",\"msg_type\":\"" + msgType + "\",\"data\":{\"order_id\":\"" + orderId + "\"}}";
    }

    @Test
    public void customerTracksHisOrderAndOpensTheTalent() throws Exception {
        StartAppRun.loginToMain(server, "13811110034");
        String token = UserManager.getInstance().getToken();
        // Two bookings charge two advances: 80 × 2 plus 10% is 176, 5% of it 8.8 taken as 9; 50 ×
        // 2 plus 10% is 110, 5.5 taken as 6; 485 coins remain.
        String order = book(server, token, "10003", "2", "80");
        book(server, token, "10001", "1", "50");
        // The talent logs in with its own phone and accepts, so the order is already accepted when
        // the customer opens it.
        Calls.post(server, Calls.login(server, "13900000003"), "/rent/order/accept", "order_id", order);

        Calls.tapPush(push("2", order));
        StartAppRun.waitFor(() -> screen() instanceof HnRentOrderDetailAcitvity);
        StartAppRun.settle();
        HnRentOrderDetailAcitvity detail = (HnRentOrderDetailAcitvity) screen();
        assertTrue(StartAppRun.describe(screen()), shown().contains("糖糖"));
        // 80 an hour for 2 hours with the 10% fee; 5% of it paid ahead
        assertEquals("￥176.00 -￥9 逛街", detail.tvTotalPrice.getText() + " " + detail.tvAdvancePrice.getText() + " " + detail.tvAppointmentContent.getText());

        // accepted, waiting for the rest to be paid: cancelling refunds the advance (500 less 9 and 6 for the two bookings)
        detail.tvCancel.performClick();
        StartAppRun.settle();
        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(com.android.luyu168.lskk.R.id.etRemark)).setText("有事");
        Calls.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        StartAppRun.waitFor(() -> "订单状态：已结束".equals(detail.tvOrderStatus.getText().toString()));
        // 485 plus the refunded advance of 9 gives 494, read straight from the recharge index
        // endpoint rather than the screen.
        assertEquals("订单状态：已结束 494", detail.tvOrderStatus.getText() + " "
                + Calls.post(server, token, "/user/recharge/index").getAsJsonObject("d").getAsJsonObject("user").get("user_coin").getAsString());

        detail.mIvHead.performClick();
        StartAppRun.waitFor(() -> screen() instanceof HnRentMeDetailActivity);
        StartAppRun.settle();
        assertTrue(StartAppRun.describe(screen()), shown().containsAll(java.util.Arrays.asList("糖糖", "1.2km", "已实名认证")));

        // booking again needs real-name verification, which this new user lacks
        screen().findViewById(com.android.luyu168.lskk.R.id.tvRentTA).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(StartAppRun.texts(dialog.getWindow().getDecorView()).toString().contains("约TA需要实名认证"));
    }

    @Test
    public void talentAcceptsAnInvitation() throws Exception {
        StartAppRun.loginToMain(server, "13811110035");
        String me = UserManager.getInstance().getUser().getUser_id();
        // Another user books the logged-in user, who is therefore the talent receiving the
        // invitation.
        String order = book(server, Calls.login(server, "13900000004"), me, "1", "50");

        Calls.tapPush(push("1", order));
        StartAppRun.waitFor(() -> screen() instanceof HnMyInvitationDetailAcitvity);
        StartAppRun.settle();
        HnMyInvitationDetailAcitvity detail = (HnMyInvitationDetailAcitvity) screen();
        assertTrue(StartAppRun.describe(detail), shown().contains("Mia"));
        assertEquals("订单状态：待处理", detail.tvOrderStatus.getText().toString());

        // refusing needs a reason
        detail.tvRefuse.performClick();
        StartAppRun.settle();
        Calls.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Confirming with an empty reason only raises a toast; the dialog is then dismissed by
        // hand before accepting.
        assertEquals("请输入理由", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();

        // The status moves from 待处理 to 进行中 only once the server answers, hence the wait.
        detail.tvConfirm.performClick();
        StartAppRun.waitFor(() -> "订单状态：进行中".equals(detail.tvOrderStatus.getText().toString()));
        assertEquals("订单状态：进行中", detail.tvOrderStatus.getText().toString());
    }
}
