/*
 * Drives the mine tab's settings, blacklist, account cancellation, logout and feedback screens for
 * fresh logins. withText and clickText find views by their shown text, walking the decor view and
 * climbing to a clickable parent. block adds blacklist entries through the app's own HTTP call and
 * waits for either outcome. Each test checks the screen that follows, together with the toast, the
 * stored token or the user manager as the case needs.
 */
package com.lanlalor.xiubo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.user.UserConstant;
import com.hn.library.user.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import app.permission.PrefUtil;
import start.AppTest;
import start.StartAppRun;

/** Account security, settings, help and feedback (jobs J40, J41, J42), from the mine tab's settings and grid. */
public class HnSettingActivityTest extends AppTest {

    /** The first view on show whose text is text, under root. */
    static View withText(View root, String text) {
        // An invisible view hides its whole subtree, so the search does not descend into it.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only an exact match of the whole text counts.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Depth first, in child order, so the first match in layout order is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row or button showing text: the view itself or the nearest clickable one around it. */
    static void clickText(String text) throws Exception {
        // The text must be on show; when it is not, withText returns null.
        View view = withText(screen().getWindow().getDecorView(), text);
        // Labels are often plain text views inside a clickable row, so the climb goes up until it
        // reaches one that takes the click.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    static String shown() {
        // Joined with "|" so that assertion messages show every visible text and contains checks
        // can run on one string.
        return String.join("|", StartAppRun.texts(screen().getWindow().getDecorView()));
    }

    /** Logs in a new user and opens the mine tab. */
    void mineTab(String phone) throws Exception {
        StartAppRun.loginToMain(server, phone);
        click(screen().findViewById(R.id.ib_mine));
        // The settings icon shows that the mine tab has finished loading.
        StartAppRun.waitFor(() -> screen().findViewById(R.id.mIvSet) != null);
    }

    void openSettings(String phone) throws Exception {
        mineTab(phone);
        click(screen().findViewById(R.id.mIvSet));
        StartAppRun.waitFor(() -> screen() instanceof HnSettingActivity);
    }

    /** Blocks a user through the app's own request, as the user home's block action does. */
    static void block(String userId) throws Exception {
        // Counts either outcome, so a failed request also ends the wait; a missing row then fails
        // the test later.
        AtomicInteger done = new AtomicInteger();
        RequestParams params = new RequestParams();
        params.put("anchor_user_id", userId);
        // Type "1" is passed as the blacklist call expects for adding a user to the list.
        params.put("type", "1");
        HnHttpUtils.postRequest("/user/profile/addBlack", params, "test", new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnSuccess(String response) {
                done.incrementAndGet();
            }

            @Override
            public void hnErr(int code, String msg) {
                done.incrementAndGet();
            }
        });
        // postRequest returns at once, so the test waits for its callback.
        StartAppRun.waitFor(() -> done.get() == 1);
    }

    @Test
    public void blacklistShowsBlockedUsersAndTakesOneOff() throws Exception {
        openSettings("13812340001");
        block("10001");
        block("10002");
        click(screen().findViewById(R.id.rlBlackList));
        StartAppRun.waitFor(() -> screen() instanceof HnMyBlackListActivity && ((HnMyBlackListActivity) screen()).items.size() == 2);
        assertTrue(shown(), shown().contains("小鹿") && shown().contains("阿杰"));

        HnMyBlackListActivity list = (HnMyBlackListActivity) screen();
        // one short page: nothing more to load, so pulling up loads nothing
        assertEquals(PtrFrameLayout.Mode.REFRESH, list.mRefreshView.getMode());
        // Removing the first row must drop it both from the list's items and from what is shown.
        click(list.mRecyclerview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRemoveBlacklist));
        StartAppRun.waitFor(() -> list.items.size() == 1);
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(), !shown().contains("小鹿") && shown().contains("阿杰"));
    }

    @Test
    public void cancellingTheAccountNeedsTheSmsCode() throws Exception {
        String phone = "13812340002";
        openSettings(phone);
        click(screen().findViewById(R.id.rlCancellation));
        StartAppRun.waitFor(() -> screen() instanceof CancellationActivity);
        CancellationActivity cancel = (CancellationActivity) screen();
        // Going on without a code stops at a toast.
        click(cancel.mTvNext);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(cancel.mBtnSendCode);
        // The code is only valid once the send request has succeeded, which the toast confirms.
        StartAppRun.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The server's record of the last code sent to this phone number.
        cancel.mEtCode.setText(server.smsCode(phone));
        click(cancel.mTvNext);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation dialog's right button carries out the cancellation.
        click(confirm.findViewById(R.id.mTvRight));
        StartAppRun.waitFor(() -> screen() instanceof HnLoginTypeSelectActivity);
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        // The token preference is overwritten, not removed; a removed key would return the null
        // default.
        assertEquals("", PrefUtil.getString(UserConstant.TOKEN, null));
    }

    @Test
    public void loggingOutForgetsTheUserAndToken() throws Exception {
        openSettings("13812340004");
        click(screen().findViewById(R.id.rlLoginOut));
        // Logout also goes through a confirmation dialog, whose right button confirms.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mTvRight));
        StartAppRun.waitFor(() -> screen() instanceof HnLoginTypeSelectActivity);
        assertNull(UserManager.getInstance().getUser());
        assertNull(UserManager.getInstance().getToken());
    }

    @Test
    public void feedbackIsSentOnlyWithAMessage() throws Exception {
        mineTab("13812340003");
        // The feedback entry sits in the mine tab's grid and is found by the text of its string
        // resource.
        clickText(screen().getString(R.string.mine_item_feedback));
        StartAppRun.waitFor(() -> screen() instanceof HnFeedBackActivity);
        HnFeedBackActivity feedback = (HnFeedBackActivity) screen();
        // Committing an empty message stops at a toast and sends nothing.
        click(feedback.tvCommit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        feedback.etData.setText("直播间有时卡顿");
        click(feedback.tvCommit);
        // A successful send closes the screen, which the test waits for before reading the toast.
        StartAppRun.waitFor(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
