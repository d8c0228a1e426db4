/*
 * Tests the anchor ranking screen. One case sends a gift through the backend, opens the ranking
 * from the grid under the ib_mine tab, and checks the texts of the hour list. The other starts a
 * pull-to-refresh and destroys the activity before the answer, recording any uncaught exception on
 * the test thread. In both cases the HourFragment is taken as fragments.get(0) of
 * AnchorListActivity.
 */
package com.peltabex.livelibrary.ui.anchor.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.fragment.HomeLiveTest;
import com.lanlalor.xiubo.fragment.MineJobsTest;
import com.peltabex.livelibrary.ui.anchor.fragment.HourFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import start.AppTest;
import start.StartAppRun;

public class AnchorListTest extends AppTest {

    @Test
    public void rankingFollowsGifts() throws Exception {
        Activity main = StartAppRun.loginToMain(server, "13812340004");
        // a gift of 100 coins to the third anchor, as the room's gift panel sends it
        MineJobsTest.request("/live/gift/send", "anchor_user_id", "10003", "live_gift_id", "2", "live_gift_number", "1", "type", "0");
        HomeLiveTest.click(main, R.id.ib_mine);
        StartAppRun.settle();
        RecyclerView grid = laidOut((RecyclerView) main.findViewById(R.id.mRecyclerViewLive));
        // Every grid item whose texts contain the ranking label is clicked.
        // findViewHolderForAdapterPosition needs the grid laid out, hence laidOut above, or it
        // returns null.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            if (StartAppRun.texts(grid.findViewHolderForAdapterPosition(i).itemView).contains("排行榜")) {
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        StartAppRun.waitFor(() -> StartAppRun.current.get() instanceof AnchorListActivity);
        AnchorListActivity ranks = (AnchorListActivity) StartAppRun.current.get();
        HourFragment hour = (HourFragment) ranks.fragments.get(0);
        // settle follows the item wait so the adapter has bound its rows before their texts are
        // read.
        StartAppRun.waitFor(() -> hour.items.size() > 1);
        StartAppRun.settle();
        // every anchor, the one given to first with the coins received, then by place
        assertEquals("[贡献值, 100, 1, 糖糖, 0, 2, 小鹿, 0, 3, 阿杰]", StartAppRun.texts(laidOut(hour.recyclerView)).toString());
    }

    @Test
    public void leavingWhileTheHourListReloadsKeepsTheAppRunning() throws Exception {
        Activity main = StartAppRun.loginToMain(server, "13812340004");
        StartAppRun.open(new Intent(main, AnchorListActivity.class));
        HourFragment hour = (HourFragment) ((AnchorListActivity) screen()).fragments.get(0);
        StartAppRun.waitFor(() -> hour.items.size() > 1);
        StartAppRun.settle();
        // the user pulls the hour list and leaves the screen before its answer is in
        List<Throwable> crashes = new ArrayList<>();
        // The handler records crashes from late callbacks on this thread instead of letting them
        // end the run, and it is cleared before the assertion.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        hour.refreshLayout.autoRefresh();
        // pause, stop and destroy run in lifecycle order right after autoRefresh, so the reload's
        // answer arrives for an already destroyed screen.
        StartAppRun.current.pause().stop().destroy();
        StartAppRun.settle();
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals("[]", crashes.toString());
    }
}
