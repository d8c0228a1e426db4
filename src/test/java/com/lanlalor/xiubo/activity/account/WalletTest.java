/*
 * Drives the wallet screens against the test backend: the coin balance, a recharge whose payments
 * never go through, the earnings page built from seeded gift records, and a withdrawal that passes
 * an amount check and an SMS code. Each screen test logs in first and walks from the main screen's
 * mine tab through the balance entry, so each step waits on or settles the screen the previous
 * click opened. The last test calls the withdrawal input check directly, with no screens.
 */
package com.lanlalor.xiubo.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnMyRechargeActivity;
import com.lanlalor.xiubo.activity.withdraw.HnWithDrawDetailActivity;
import com.lanlalor.xiubo.activity.withdraw.HnWithDrawVerificationActivity;
import com.lanlalor.xiubo.activity.withdraw.HnWithDrawWriteActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import backend.BackendServer;
import start.AppTest;
import start.StartAppRun;

public class WalletTest extends AppTest {

    /** From the main screen: the mine tab, then its balance, to my account. */
    static HnMyAccountActivity openAccount() throws Exception {
        click(screen().findViewById(R.id.ib_mine));
        StartAppRun.settle();
        click(screen().findViewById(R.id.mLBalance));
        // The balance loads after the screen opens, so the wait holds out for the seeded 500 coins
        // rather than returning on the first frame.
        return (HnMyAccountActivity) StartAppRun.waitFor(() -> screen() instanceof HnMyAccountActivity
                && "500".equals(((HnMyAccountActivity) screen()).mTvCion.getText().toString()));
    }

    @Test
    public void rechargeListsCombosAndAnUnpaidOrderLeavesTheBalance() throws Exception {
        StartAppRun.loginToMain(server, "13812340001");
        HnMyAccountActivity account = openAccount();
        assertEquals("500", account.mTvCion.getText().toString());
        click(account.findViewById(R.id.mTvRecharge));
        // Waiting for two combos means the list has been filled from the server before rows are
        // counted; laidOut then makes both rows real views so getChildAt(1) exists.
        HnMyRechargeActivity recharge = (HnMyRechargeActivity) StartAppRun.waitFor(() -> screen() instanceof HnMyRechargeActivity
                && ((HnMyRechargeActivity) screen()).adapter.getData().size() == 2);
        RecyclerView combos = laidOut(recharge.mRecyclerView);
        assertEquals(2, combos.getChildCount());

        // WeChat is not on this phone: the app says so and places no payment
        click(combos.getChildAt(1).findViewById(R.id.mRlClick));
        // Clicking a combo row brings up a payment dialog, so each payment attempt clicks the row
        // again to get a dialog to choose from.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rlWXPay));
        StartAppRun.waitFor(() -> "您的手机未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您的手机未安装微信", ShadowToast.getTextOfLatestToast());

        // Alipay's stand-in answers unpaid: the unpaid message, and the coins stay
        click(combos.getChildAt(1).findViewById(R.id.mRlClick));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rlAlipay));
        String unpaid = recharge.getString(R.string.refill_on_cancel);
        StartAppRun.waitFor(() -> unpaid.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(unpaid, ShadowToast.getTextOfLatestToast());
        // The recharge screen still reads the starting 500, so the payment that did not complete
        // added no coins.
        assertEquals("500", recharge.tvMoeny.getText().toString());
    }

    /** The seed data with gifts that two users gave user 10001 (phone 13900000001) in her live room. */
    static File withGifts() throws Exception {
        JsonObject data = seedData();
        JsonArray log = new JsonArray();
        // The car entry is older than the rose entry, which lets the test check newest-first order
        // by position in the list.
        log.add(JsonParser.parseString("{from:'10002',to:'10001',live_gift_id:'2',live_gift_name:'跑车',live_gift_number:'1',consume:'100',time:'1700000500',module:'live'}"));
        log.add(JsonParser.parseString("{from:'10003',to:'10001',live_gift_id:'1',live_gift_name:'玫瑰',live_gift_number:'9',consume:'9',time:'1700000600',module:'live'}"));
        data.add("gift_log", log);
        return seedFile(data);
    }

    @Test
    public void earningsShowTheDotsAndTheGiftsReceived() throws Exception {
        // The seed is read when the backend starts, so the default server is replaced by one on a
        // free port (0) seeded with gifts, and the app is pointed at it, all before logging in.
        server.stop();
        server = BackendServer.start(0, withGifts());
        StartAppRun.useBackend(server);
        StartAppRun.loginToMain(server, "13900000001");
        click(screen().findViewById(R.id.ib_mine));
        StartAppRun.settle();
        click(screen().findViewById(R.id.mLBalance));
        StartAppRun.settle();
        click(screen().findViewById(R.id.mTvEarnings));
        HnUserBillEarningActivity earning = (HnUserBillEarningActivity) StartAppRun.settle();
        // 820 dots against 82.00 in money shows a ten-to-one rate between the two.
        assertEquals("820", earning.mTvCion.getText().toString());
        assertEquals("82.00", earning.mTvBalance.getText().toString());
        // the first tab, gifts received: one row each, newest first
        List<String> received = StartAppRun.texts(((Fragment) earning.mVpBill.getAdapter().instantiateItem(earning.mVpBill, 0)).getView());
        int rose = received.indexOf("收到糖糖的玫瑰X9"), car = received.indexOf("收到阿杰的跑车X1");
        assertTrue(received.toString(), rose >= 0 && car > rose);
        // Each row's amount text comes just before its description, so the entry before each
        // description is its amount in star tickets.
        assertEquals("9星票", received.get(rose - 1));
        assertEquals("100星票", received.get(car - 1));
    }

    @Test
    public void withdrawChecksTheAmountThenAppliesWithTheSmsCode() throws Exception {
        StartAppRun.loginToMain(server, "13900000001");
        click(screen().findViewById(R.id.ib_mine));
        StartAppRun.settle();
        click(screen().findViewById(R.id.mLBalance));
        StartAppRun.settle();
        click(screen().findViewById(R.id.mTvWithdraw));
        HnWithDrawWriteActivity write = (HnWithDrawWriteActivity) StartAppRun.settle();
        assertEquals("可提现金额：82.00元", write.mTvMoney.getText().toString());
        write.mEtZfb.setText("xiaolu@example.com");
        write.mEtMoney.setText("100");
        click(write.findViewById(R.id.mTvNext));
        // 100 is above the 82.00 available, so the check fails and the screen stays put.
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
        click(write.mTvAllDraw);
        // Withdraw-all fills in the whole-number part, 82, matching the rule that amounts must be
        // integers.
        assertEquals("82", write.mEtMoney.getText().toString());
        click(write.findViewById(R.id.mTvNext));
        HnWithDrawVerificationActivity verify = (HnWithDrawVerificationActivity) StartAppRun.waitFor(() -> screen() instanceof HnWithDrawVerificationActivity);
        // The verification screen shows the account's phone with its middle four digits masked.
        assertEquals("139****0001", verify.mTvPhone.getText().toString());
        click(verify.mBtnSendCode);
        StartAppRun.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // Whatever code the backend holds, this picks different digits, so the first submission is
        // wrong: 111111 when the server's code is 000000, otherwise 000000.
        verify.mEtCode.setText("000000".equals(server.smsCode("13900000001")) ? "111111" : "000000");
        click(verify.mTvSubmit);
        StartAppRun.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        verify.mEtCode.setText(server.smsCode("13900000001"));
        click(verify.mTvSubmit);
        HnWithDrawDetailActivity detail = (HnWithDrawDetailActivity) StartAppRun.waitFor(() -> screen() instanceof HnWithDrawDetailActivity);
        // The detail list echoes the application: the integer amount first, then the Alipay
        // account.
        assertEquals("提现金额：82元", detail.mListView.getAdapter().getItem(0));
        assertEquals("支付宝账号：xiaolu@example.com", detail.mListView.getAdapter().getItem(1));
    }

    @Test
    public void withdrawAmountRules() {
        BigDecimal available = new BigDecimal("82.00");
        // checkInput reports the account before the amount, a missing and a zero amount alike,
        // then a fraction, then an amount above what is available; null means the input passes, so
        // 82 against 82.00 passes and 83 does not.
        assertEquals("请输入支付宝账号", HnWithDrawWriteActivity.checkInput("", "10", available));
        assertEquals("请输入提现金额", HnWithDrawWriteActivity.checkInput("a@b.cn", "", available));
        assertEquals("提现金额须为整数", HnWithDrawWriteActivity.checkInput("a@b.cn", "10.5", available));
        assertEquals("请输入提现金额", HnWithDrawWriteActivity.checkInput("a@b.cn", "0", available));
        assertEquals("可提现余额不足", HnWithDrawWriteActivity.checkInput("a@b.cn", "83", available));
        assertNull(HnWithDrawWriteActivity.checkInput("a@b.cn", "82", available));
    }
}
