/*
 * Walks a newly registered user from the mine tab's apply entry through the real-name form,
 * checking that user verification must come before anchor verification and that the form checks
 * its fields. It ends by asking the backend directly, which shows the submission left the
 * certification status at C.
 */
package com.lanlalor.xiubo.activity.auth;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.android.luyu168.lskk.R;
import com.hn.library.user.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import start.AppTest;
import start.Calls;
import start.StartAppRun;

public class VerificationTest extends AppTest {

    @Test
    public void newUserAppliesForRealNameFromTheMineTab() throws Exception {
        String phone = "13811110032";
        Activity main = StartAppRun.loginToMain(server, phone);
        main.findViewById(R.id.ib_mine).performClick();
        StartAppRun.settle();
        // The entry is found and clicked by its visible text rather than by id.
        Calls.clickText(main.getWindow().getDecorView(), "申请认证");
        StartAppRun.waitFor(() -> screen() instanceof AuthReadyAct);
        StartAppRun.settle();

        // anchor verification comes only after the user one
        click(R.id.tv_anchor_go);
        assertEquals("请先完成用户认证", ShadowToast.getTextOfLatestToast());

        click(R.id.tv_user_go);
        StartAppRun.waitFor(() -> screen() instanceof AuthStateAct);
        click(R.id.mTvBtn);
        StartAppRun.waitFor(() -> screen() instanceof AuthApplyAct);
        AuthApplyAct apply = (AuthApplyAct) screen();
        assertEquals(phone, apply.mEdPhone.getText().toString());

        click(R.id.mTvBtn);
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());

        apply.mEdName.setText("张三");
        apply.mEdID.setText("11010519491231002X");
        // The login code is kept so the wait below can tell when a fresh code has been sent to the
        // same phone.
        String loginCode = server.smsCode(phone);
        click(R.id.mTvGetCode);
        StartAppRun.waitFor(() -> !loginCode.equals(server.smsCode(phone)));
        apply.mEdCode.setText(server.smsCode(phone));
        apply.mBoxAnno.setChecked(true);
        click(R.id.mTvBtn);
        // accepted by the server; the face check needs the Alipay app, which this device lacks
        StartAppRun.waitFor(() -> "您的手机未安装支付宝".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您的手机未安装支付宝", ShadowToast.getTextOfLatestToast());
        // The status is read through a direct call carrying the user's token, apart from what the
        // screen shows.
        assertEquals("C", Calls.post(server, UserManager.getInstance().getToken(), "/user/certification/check")
                .getAsJsonObject("d").get("user_certification_status").getAsString());
    }
}
