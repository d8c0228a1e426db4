/*
 * Opens two screens directly with explicit intents: the video show page and the replay player. On
 * the show page, the first fragment starts with its empty state. Two videos are then published
 * through the API, one of them priced, and a pull-to-refresh fills the grid with the later one
 * first; the cells of videos under review hide their bottom bar. The replay player gets a video
 * url and a cover image as extras. It hides the cover, toggles pause and the selected state of its
 * play button on each tap, and finishes when closed.
 */
package com.lanlalor.xiubo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.hn.library.user.UserManager;
import com.lanlalor.xiubo.fragment.video.HnPrivateVideoFragment;

import org.junit.Test;

import start.AppTest;
import start.Calls;
import start.StartAppRun;

/** Legacy shows: my video show and a live replay. */
public class PlayBackTest extends AppTest {

    @Test
    public void myVideoShowListsWhatIPublishedAndAReplayPlaysOverItsCover() throws Exception {
        Activity main = StartAppRun.loginToMain(server, "13812345043");
        // no entry in the current UI: the video show page; nothing published yet shows the empty state
        StartAppRun.open(new Intent(main, HnVideoShowActivity.class));
        HnVideoShowActivity show = (HnVideoShowActivity) screen();
        HnPrivateVideoFragment grid = (HnPrivateVideoFragment) show.fragments.get(0);
        // emptyLayout is null until the fragment's view exists, so the wait checks for null before
        // checking visibility.
        StartAppRun.waitFor(() -> grid.emptyLayout != null && grid.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, grid.emptyLayout.getVisibility());

        String token = UserManager.getInstance().getToken();
        Calls.post(server, token, "/video/app/publish", "title", "晨跑", "play_url", server.baseUrl() + "/media/run.mp4", "category_id", "1");
        // This second video carries a price of 20, unlike the first.
        Calls.post(server, token, "/video/app/publish", "title", "付费花絮", "play_url", server.baseUrl() + "/media/paid.mp4", "category_id", "1", "price", "20");
        show.mRefresh.autoRefresh();
        StartAppRun.waitFor(() -> grid.videos.size() == 2);
        // The video published last comes first in the list.
        assertEquals("付费花絮", grid.videos.get(0).getTitle());
        assertEquals(View.GONE, grid.emptyLayout.getVisibility());
        RecyclerView list = grid.mRecyclerView;
        // An exact 1080x4000 measure, followed by layout, gives the header and both cells bound
        // views, so findViewHolderForAdapterPosition returns them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // still under review: the cells hide the play count (position 0 is the header)
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mLLBottom).getVisibility());

        // no entry in the current UI: a replay with its cover, as the replay list would open it
        Intent replay = new Intent(show, HnPlayBackVideoActivity.class)
                .putExtra("url", server.baseUrl() + "/media/replay1.mp4").putExtra("img", server.baseUrl() + "/img/replay1.png");
        StartAppRun.open(replay);
        HnPlayBackVideoActivity player = (HnPlayBackVideoActivity) screen();
        StartAppRun.waitFor(() -> player.mIvImg.getVisibility() == View.GONE);
        assertEquals(View.GONE, player.mIvImg.getVisibility());
        click(player.mIvPlay);
        // The first tap pauses and marks the button selected; the second tap clears paused.
        assertTrue(player.paused && player.mIvPlay.isSelected());
        click(player.mIvPlay);
        assertFalse(player.paused);
        click(player.findViewById(R.id.mIvClose));
        assertTrue(player.isFinishing());
    }
}
