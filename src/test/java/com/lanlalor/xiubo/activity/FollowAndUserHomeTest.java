/*
 * Logs in, follows users 10001 and 10002 through direct requests, then walks from the mine tab to
 * the follow list. Both users must appear in the list; the test then opens one user's home page
 * and checks its profile lines and its avatar preview. Waits cover the asynchronous loading of the
 * list and the profile, and settle lets images and layout finish.
 */
package com.lanlalor.xiubo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.fragment.MineJobsTest;
import com.peltabex.livelibrary.widget.dialog.PicPreviewDialog;

import org.junit.Test;

import java.util.List;

import start.AppTest;
import start.StartAppRun;

/** My follow list (J9) and a followed user's home page opened from it (J8). */
public class FollowAndUserHomeTest extends AppTest {

    @Test
    public void followListShowsWhomIFollowAndOpensTheirHome() throws Exception {
        Activity home = StartAppRun.loginToMain(server, "13812340003");
        // The follows are made before the mine tab opens, so the list loads them on its first
        // request.
        MineJobsTest.request("/user/follow/add", "user_id", "10001");
        MineJobsTest.request("/user/follow/add", "user_id", "10002");
        // The main looper is idled, then settled, so that the mine tab is in place before its
        // follow entry is clicked.
        home.findViewById(R.id.ib_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StartAppRun.settle();
        home.findViewById(R.id.mLLCare).performClick();
        StartAppRun.waitFor(() -> screen() instanceof HnMyFollowActivity && ((HnMyFollowActivity) screen()).items.size() == 2);
        HnMyFollowActivity follows = (HnMyFollowActivity) screen();
        StartAppRun.settle();
        List<String> texts = StartAppRun.texts(follows.mRecyclerview);
        assertTrue(texts.toString(), texts.contains("小鹿") && texts.contains("阿杰"));

        // The list order is not fixed, so the row for user 10002 is found by nickname.
        int row = "阿杰".equals(follows.items.get(0).getUser_nickname()) ? 0 : 1;
        follows.mRecyclerview.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The signature line only appears once the profile has loaded, so it serves as the signal
        // that the page is ready.
        StartAppRun.waitFor(() -> screen() instanceof HnUserHomeActivity
                && StartAppRun.texts(screen().getWindow().getDecorView()).contains("个人签名：游戏主播"));
        List<String> page = StartAppRun.texts(screen().getWindow().getDecorView());
        assertTrue(page.toString(), page.contains("阿杰") && page.contains("职业：主播"));
        // The join date must read as 4, 2 and 2 digits separated by dashes.
        assertTrue(page.toString(), page.stream().anyMatch(t -> t.matches("加入时间：\\d{4}-\\d{2}-\\d{2}")));
        // the square avatar opens full screen whole, not cut to the screen's shape
        HnUserHomeActivity user = (HnUserHomeActivity) screen();
        user.findViewById(R.id.mIvImg).performClick();
        // The preview is a dialog fragment; its image view is found through the fragment manager.
        ImageView avatar = user.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PicPreviewDialog)
                .findFirst().get().getView().findViewById(R.id.pic);
        StartAppRun.waitFor(() -> avatar.getDrawable() != null);
        StartAppRun.settle();
        // Equal intrinsic width and height show that the square picture was kept whole, not
        // cropped to the screen's shape.
        assertEquals(avatar.getDrawable().getIntrinsicWidth(), avatar.getDrawable().getIntrinsicHeight());
    }
}
