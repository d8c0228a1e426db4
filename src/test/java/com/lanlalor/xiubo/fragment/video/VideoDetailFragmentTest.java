/*
 * Drives the short-video feed through the UI against the backend that AppTest provides. The test
 * logs in, opens the feed tab, swipes between pages, likes and comments, opens the comment sheet,
 * then goes back to the paid video until the recharge screen opens. seed raises the paid entry's
 * price to 900, so page 0's pay overlay ends in the balance dialog. Pager pages are created and
 * filled asynchronously, so the test finds them through page() and polls with waitFor. Each wait
 * must see loaded data before the next click reads views.
 */
package com.lanlalor.xiubo.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnMyRechargeActivity;
import com.lanlalor.xiubo.dialog.HnVideoCommDialog;
import com.lanlalor.xiubo.fragment.HomeVideoFragmentNew;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import start.AppTest;
import start.StartAppRun;

/** Job J3: the short-video feed (swipe, pay to unlock, like, comment). */
public class VideoDetailFragmentTest extends AppTest {

    /**
     * The data file is read as UTF-8 text and a literal title, duration and price fragment is
     * replaced. If the file's spacing or field order differs, replace changes nothing and the
     * price stays at 20.
     */
    @Override
    protected File seed() throws Exception {
        // the paid video of the data file costs more than a new user's coins
        String data = new String(Files.readAllBytes(new File("stubs/backend/data.json").toPath()), StandardCharsets.UTF_8)
                .replace("\"title\": \"付费花絮\", \"duration\": \"20\", \"price\": \"20\"", "\"title\": \"付费花絮\", \"duration\": \"20\", \"price\": \"900\"");
        return seedFile(data);
    }

    /**
     * Only the activity's top-level fragment list is scanned, matching on the position field. The
     * result is null while that pager page is not created or has been removed, which is why
     * callers check for null inside waitFor.
     */
    static VideoDetailFragment page(int position) {
        for (Fragment f : ((FragmentActivity) screen()).getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoDetailFragment && ((VideoDetailFragment) f).position == position) {
                return (VideoDetailFragment) f;
            }
        }
        return null;
    }

    @Test
    public void newUserWatchesFeedLikesCommentsAndMeetsPaidVideo() throws Exception {
        StartAppRun.loginToMain(server, "13812340002");
        click(screen().findViewById(R.id.ib_small_video));
        HomeVideoFragmentNew feed = (HomeVideoFragmentNew) ((FragmentActivity) screen()).getSupportFragmentManager()
                .findFragmentByTag(HomeVideoFragmentNew.class.getName() + "-0");
        // Page 0 must exist and have its videoDetail set, meaning its detail answer has come back.
        // Only then is the feed's videoList expected to hold its three entries.
        StartAppRun.waitFor(() -> page(0) != null && page(0).videoDetail != null);
        assertEquals(3, feed.videoList.size());

        // swipe to the next video: like it and comment twice (the first time with nothing typed)
        feed.mViewPager.setCurrentItem(1);
        StartAppRun.waitFor(() -> page(1) != null && page(1).videoDetail != null);
        VideoDetailFragment video = page(1);
        assertEquals("五杀集锦", video.tvTitle.getText().toString());
        click(video.getView().findViewById(R.id.mIvZan));
        // The like request answers asynchronously, so the counter text is polled until it reads 41
        // rather than read once right after the click.
        StartAppRun.waitFor(() -> "41".equals(video.mTvZan.getText().toString()));
        assertEquals("41", video.mTvZan.getText().toString());
        click(video.mTvComm);
        // With nothing typed, sending must be refused on the spot with the latest toast asking for
        // content.
        click(video.inputDialog.findViewById(R.id.mTvSend));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Each pass reopens the input dialog, types and sends, then waits for the comment button's
        // texts to show the running count. That count is 1 after the first text and 2 after the
        // second, so the second send starts only once the first is counted.
        for (String text : new String[]{"太强了", "再来一局"}) {
            click(video.mTvComm);
            video.inputDialog.mEdInput.setText(text);
            click(video.inputDialog.findViewById(R.id.mTvSend));
            StartAppRun.waitFor(() -> StartAppRun.texts(video.mTvComm).contains(text.equals("太强了") ? "1" : "2"));
        }
        click(video.getView().findViewById(R.id.mIvComm));
        // The comment sheet is found by type among the activity's fragments. get() throws
        // NoSuchElementException if no such dialog fragment was added.
        HnVideoCommDialog comments = (HnVideoCommDialog) ((FragmentActivity) screen()).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof HnVideoCommDialog).findFirst().get();
        View sheet = comments.getDialog().getWindow().getDecorView();
        RecyclerView list = sheet.findViewById(R.id.mRecycler);
        // The list holds two rows only after its load returns with both comments just posted.
        StartAppRun.waitFor(() -> list.getChildCount() == 2);
        String shown = StartAppRun.texts(sheet).toString();
        assertTrue(shown, shown.contains("太强了") && shown.contains("再来一局") && shown.contains("2条评论"));
        comments.dismiss();

        // back to the newest video: it is paid and costs more than the user has, so the app offers a recharge
        feed.mViewPager.setCurrentItem(0);
        // Idling the main looper runs the page switch. Page 0's data was already loaded by the
        // first wait, so no further wait is needed before reading its views.
        shadowOf(Looper.getMainLooper()).idle();
        VideoDetailFragment paid = page(0);
        assertEquals("付费花絮", paid.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, paid.mRlPayDialog.getVisibility());
        // The count of dialogs shown so far is kept, so the wait below notices the new balance
        // dialog rather than matching an earlier one.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(paid.getView().findViewById(R.id.mTvGoTo));
        StartAppRun.waitFor(() -> ShadowDialog.getShownDialogs().size() > dialogs);
        assertTrue(StartAppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("余额不足"));
        // mTvRight on the balance dialog is the choice that leads to the recharge activity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mTvRight));
        StartAppRun.waitFor(() -> screen() instanceof HnMyRechargeActivity);
        assertTrue(screen() instanceof HnMyRechargeActivity);
    }
}
