/*
 * Covers first launch and sign-in: splash, guide, the login-type chooser, then the SMS-code login
 * page. The first test checks that an empty phone field is refused, requests a code and reads it
 * back from the test server, logs in, and checks the phone number of the stored user. It then
 * mimics a restart by clearing the in-memory user and launching the splash again, expecting the
 * main screen. The second test accepts the agreement dialog on the guide, cycles that activity
 * through its lifecycle, and checks that the dialog is not added again.
 */
package com.lanlalor.xiubo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.luyu168.lskk.R;
import com.hn.library.user.UserManager;
import com.lanlalor.xiubo.HnMainActivity;
import com.lanlalor.xiubo.dialog.AgreementDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import start.AppTest;
import start.StartAppRun;

public class LoginTest extends AppTest {

    @Test
    public void newUserLogsInWithSmsCodeAndStaysLoggedIn() throws Exception {
        String phone = "13812345678";
        StartAppRun.launch(HnSplashActivity.class);
        // settle returns the activity in front once pending work is done, and here the splash has
        // forwarded to the guide.
        assertTrue(StartAppRun.settle() instanceof HnGuideActivity);
        click(R.id.tvSkip);
        // The wait also requires loginPresenter to be set, so the chooser has finished setting up
        // before its buttons are tapped.
        StartAppRun.waitFor(() -> screen() instanceof HnLoginTypeSelectActivity
                && ((HnLoginTypeSelectActivity) screen()).loginPresenter != null);
        assertTrue(screen() instanceof HnLoginTypeSelectActivity);

        click(R.id.tv_login_code);
        StartAppRun.waitFor(() -> screen() instanceof HnLoginActivity);
        HnLoginActivity login = (HnLoginActivity) screen();
        // With the phone field still empty, the login tap is refused with a toast.
        click(R.id.mTvLogin);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        login.mEtPhone.setText(phone);
        click(R.id.mTvGetCode);
        // server.smsCode(phone) stays null until the code request reaches the test server, so the
        // wait also proves that the request was sent.
        StartAppRun.waitFor(() -> server.smsCode(phone) != null);
        // the code is on its way: the button counts down and can't ask again meanwhile
        assertTrue(login.mTvGetCode.getIsStart());
        assertTrue(login.mTvGetCode.getText().toString().endsWith("s后重新获取"));
        login.mEdCode.setText(server.smsCode(phone));
        click(R.id.mTvLogin);
        StartAppRun.waitFor(() -> screen() instanceof HnMainActivity);
        assertTrue(screen() instanceof HnMainActivity);
        assertEquals(phone, UserManager.getInstance().getUser().getUser_phone());

        // a restart: the process forgets the user, the saved one comes back from the settings
        UserManager.getInstance().mUser = null;
        StartAppRun.launch(HnSplashActivity.class);
        StartAppRun.waitFor(() -> screen() instanceof HnMainActivity);
        assertTrue(screen() instanceof HnMainActivity);
    }

    @Test
    public void acceptedAgreementIsNotAskedAgainWhenTheGuideComesBack() throws Exception {
        StartAppRun.launch(HnSplashActivity.class);
        HnGuideActivity guide = (HnGuideActivity) StartAppRun.settle();
        // The right-hand button of the agreement dialog accepts it.
        click(guide.agreementDialog.getDialog().findViewById(R.id.mTvRight));
        // the user leaves the app and comes back to the guide
        StartAppRun.current.pause().stop().restart().start().resume();
        StartAppRun.settle();
        // The check uses the guide instance kept from before the lifecycle cycle, so it proves
        // that this same activity did not show the dialog again.
        assertFalse(guide.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AgreementDialog));
    }
}
