/*
 * Checks turning teen mode on and off for new users. openPasswordBox logs in, waits for the teen
 * dialog on the main screen and taps its enter button to reach the first password box; StoresTest
 * reuses it. type sleeps past the box's guard, sets the text and runs the looper. One test enters
 * 1234, recovers from a mismatched second entry, and later turns the mode off with 1234 after a
 * wrong password. The other taps next on an empty first box.
 */
package com.lanlalor.xiubo.activity.teenager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.android.luyu168.lskk.R;
import com.hn.library.user.UserManager;
import com.lanlalor.xiubo.HnMainActivity;
import com.lanlalor.xiubo.dialog.TeenagerDialog;
import com.lanlalor.xiubo.widget.PwdEditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import start.AppTest;
import start.StartAppRun;

public class TeenModeTest extends AppTest {

    /** Types a 4-digit password into the screen's box, after the box's 1 s guard against repeats. */
    static void type(PwdEditText box, String psw) throws Exception {
        Thread.sleep(1100);
        box.setText(psw);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new user logs in and takes teen mode from the main screen's dialog: the first password box. */
    public static WriteTeenagerPswAcitivy openPasswordBox(BackendServer server, String phone) throws Exception {
        FragmentActivity main = (FragmentActivity) StartAppRun.loginToMain(server, phone);
        // The teen dialog is added to the main screen with an empty tag. The wait holds until that
        // fragment is a TeenagerDialog.
        StartAppRun.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("") instanceof TeenagerDialog);
        TeenagerDialog dialog = (TeenagerDialog) main.getSupportFragmentManager().findFragmentByTag("");
        dialog.getDialog().findViewById(R.id.tvEnterTeen).performClick();
        StartAppRun.waitFor(() -> screen() instanceof WriteTeenagerPswAcitivy);
        return (WriteTeenagerPswAcitivy) screen();
    }

    @Test
    public void teenModeTurnsOnWithTwoMatchingPasswordsAndOffWithTheSameOne() throws Exception {
        WriteTeenagerPswAcitivy first = openPasswordBox(server, "13811110033");
        type(first.etPsw, "1234");
        StartAppRun.waitFor(() -> screen() instanceof WriteTeenagerPswAgainAcitivy);
        WriteTeenagerPswAgainAcitivy again = (WriteTeenagerPswAgainAcitivy) screen();

        type(again.etPsw, "1235");
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        // A mismatch leaves the second box in front instead of going back to the first.
        assertTrue(screen() == again);

        type(again.etPsw, "1234");
        StartAppRun.waitFor(() -> screen() instanceof TeenagerMainActivity);
        assertTrue(StartAppRun.describe(screen()), screen() instanceof TeenagerMainActivity);

        // off again: the settings button, the guardian password (a wrong one first)
        screen().findViewById(R.id.mIvSet).performClick();
        StartAppRun.waitFor(() -> screen() instanceof TeenagerActivity);
        screen().findViewById(R.id.tvCommit).performClick();
        StartAppRun.waitFor(() -> screen() instanceof WriteTeenagerPswAcitivy);
        WriteTeenagerPswAcitivy close = (WriteTeenagerPswAcitivy) screen();
        type(close.etPsw, "4321");
        // The wrong-password toast comes only after the check, so the test waits for it.
        StartAppRun.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        // The box is cleared first, so the new four digits do not follow the wrong ones.
        close.etPsw.setText("");
        type(close.etPsw, "1234");
        StartAppRun.waitFor(() -> screen() instanceof HnMainActivity);
        assertTrue(screen() instanceof HnMainActivity);
        // Once the mode is off, the cached user's teen state reads "N".
        assertEquals("N", UserManager.getInstance().getTeenState());
    }

    @Test
    public void nextBeforeTypingAPasswordStaysOnTheFirstBox() throws Exception {
        WriteTeenagerPswAcitivy first = openPasswordBox(server, "13811110034");
        first.findViewById(R.id.tvNext).performClick();
        // settle runs whatever the tap posted before checking that the first box is still in
        // front.
        StartAppRun.settle();
        assertTrue(StartAppRun.describe(screen()), screen() == first);
    }
}
