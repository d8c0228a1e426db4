/*
 * Checks the "my guard" list. The test opens a guard on anchor 10001 through a direct request,
 * opens the Mine tab, and taps the grid item whose texts include the guard label. It waits until
 * the guard screen holds at least one entry, then checks that the list shows a header followed by
 * the guarded anchor. Tapping the anchor's row must open the user home page.
 */
package com.lanlalor.xiubo.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.fragment.HomeLiveTest;
import com.lanlalor.xiubo.fragment.MineJobsTest;

import org.junit.Test;

import start.AppTest;
import start.StartAppRun;

public class MineGuardTest extends AppTest {

    @Test
    public void myGuardList() throws Exception {
        Activity main = StartAppRun.loginToMain(server, "13812340005");
        // the bronze guard of an anchor, as the room's guard panel opens it
        MineJobsTest.request("/user/guard/openGuardian", "anchor_user_id", "10001", "guard_level_id", "1");
        HomeLiveTest.click(main, R.id.ib_mine);
        StartAppRun.settle();
        RecyclerView grid = laidOut((RecyclerView) main.findViewById(R.id.mRecyclerViewLive));
        // The item is found by its text rather than by a fixed position, and every item whose
        // texts match is tapped.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            if (StartAppRun.texts(grid.findViewHolderForAdapterPosition(i).itemView).contains("我的守护")) {
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        StartAppRun.waitFor(() -> StartAppRun.current.get() instanceof HnMineGuardActivity
                && ((HnMineGuardActivity) StartAppRun.current.get()).guardList.size() > 0);
        HnMineGuardActivity guards = (HnMineGuardActivity) StartAppRun.current.get();
        StartAppRun.settle();
        // the header, then the anchor guarded
        assertEquals("[排行榜, 小鹿]", StartAppRun.texts(laidOut(guards.recyclerview)).toString());
        // the anchor's home page opens
        guards.recyclerview.findViewHolderForAdapterPosition(1).itemView.performClick();
        StartAppRun.waitFor(() -> StartAppRun.current.get() instanceof HnUserHomeActivity);
    }
}
