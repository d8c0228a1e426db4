/*
 * Two journeys start from the Mine tab's grid. In the first, a user who already has an approved
 * video publishes a second one through the API, opens my videos, and sees the new video marked as
 * under review. That user opens the approved video in the detail pager, cancels and then confirms
 * its deletion, and finds the list fetched again. In the second, a user collects two micro-videos
 * through the API, opens the collection, shares a row, comments on it, likes the comment and
 * uncollects it, then refreshes the list. Both tests keep the list screen's controller, because
 * StartAppRun.current holds a single controller and must be pointed back at that screen by hand.
 */
package com.lanlalor.xiubo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.video.RecyclerItemNormalHolder;
import com.lanlalor.xiubo.activity.video.SimpleDetailActivity;
import com.lanlalor.xiubo.dialog.HnShareDialog;
import com.lanlalor.xiubo.fragment.video.VideoDetailFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppTest;
import start.Calls;
import start.StartAppRun;

/** Jobs J5 and J6 from the Mine tab: my short videos with their review state, my micro-video collection. */
public class MyVideosTest extends AppTest {

    /** Taps the Mine tab of the main screen, then its grid item at this position. */
    static void openFromMine(Activity home, int item) throws Exception {
        click(home.findViewById(R.id.ib_mine));
        StartAppRun.settle();
        RecyclerView grid = home.findViewById(R.id.mRecyclerViewLive);
        // The item is an adapter position, so it depends on the order of the Mine grid; 10 opens
        // my videos and 11 opens the collection.
        click(grid.findViewHolderForAdapterPosition(item).itemView);
    }

    @Test
    public void listsMyVideosWithReviewStateOpensOneAndDeletesItAfterAChangeOfMind() throws Exception {
        // 小鹿 has one approved video in the data file and publishes a second, still under review
        Activity home = StartAppRun.loginToMain(server, "13900000001");
        // Calls.login gets a token for the same phone, so the test can publish directly through
        // the API.
        String token = Calls.login(server, "13900000001");
        Calls.post(server, token, "/video/app/publish", "title", "新歌试唱", "play_url", "http://127.0.0.1/v.mp4", "category_id", "1", "duration", "12");
        openFromMine(home, 10);
        StartAppRun.waitFor(() -> screen() instanceof VideoMySmallActivity && ((VideoMySmallActivity) screen()).items.size() == 2);
        // The list screen's controller is kept before the detail screen replaces
        // StartAppRun.current.
        ActivityController<? extends Activity> mineScreen = StartAppRun.current;
        VideoMySmallActivity mine = (VideoMySmallActivity) screen();
        RecyclerView grid = mine.mRecycler;
        // Position 0 holds the new video, still under review, and position 1 holds the approved
        // one.
        View review = grid.findViewHolderForAdapterPosition(0).itemView;
        // The verify badge is set asynchronously, hence the wait before asserting it.
        StartAppRun.waitFor(() -> ((ImageView) review.findViewById(R.id.iv_verify)).getDrawable() != null);
        assertTrue(((ImageView) review.findViewById(R.id.iv_verify)).getDrawable() != null);
        assertEquals(View.GONE, review.findViewById(R.id.mTvSee).getVisibility());
        View approved = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("120次播放", ((TextView) approved.findViewById(R.id.mTvSee)).getText().toString());
        assertEquals(null, ((ImageView) approved.findViewById(R.id.iv_verify)).getDrawable());

        click(grid.findViewHolderForAdapterPosition(1).itemView);
        // page(1) is null until the pager has created its second page, and the wait also holds
        // until that page has its videoDetail.
        StartAppRun.waitFor(() -> screen() instanceof HnVideoDetailActivity && page(1) != null && page(1).videoDetail != null);
        HnVideoDetailActivity detail = (HnVideoDetailActivity) screen();
        VideoDetailFragment video = page(1);
        // The pager opens at the tapped position, 1.
        assertEquals(1, detail.mViewPager.getCurrentItem());
        assertEquals("今晚的歌", video.tvTitle.getText().toString());
        assertEquals(View.GONE, video.ivSendGift.getVisibility());

        // the delete button asks first; the user changes their mind, then deletes it
        click(video.mIClose);
        // mTvLeft backs out and leaves both videos, while mTvRight below confirms, and the list
        // drops to one once the server answers.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mTvLeft));
        assertEquals(2, detail.videoList.size());
        click(video.mIClose);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mTvRight));
        StartAppRun.waitFor(() -> detail.videoList.size() == 1);
        assertEquals(1, detail.videoList.size());

        // back on my videos the list is asked again: only the one under review is left
        click(page(0).getView().findViewById(R.id.mIvBack));
        // The detail screen is destroyed by hand, and the kept list controller is restarted and
        // resumed, which makes the list load again.
        StartAppRun.current.pause().stop().destroy();
        StartAppRun.current = mineScreen;
        mineScreen.restart().resume();
        StartAppRun.waitFor(() -> mine.items.size() == 1);
        assertEquals("新歌试唱", mine.items.get(0).getTitle());
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void watchesACollectedMicroVideoCommentsSharesAndUncollectsIt() throws Exception {
        // the new user collects two micro-videos
        Activity home = StartAppRun.loginToMain(server, "13812345601");
        String token = Calls.login(server, "13812345601");
        Calls.post(server, token, "/microvideo/video/collect", "id", "1");
        Calls.post(server, token, "/microvideo/video/collect", "id", "2");
        openFromMine(home, 11);
        StartAppRun.waitFor(() -> screen() instanceof VideoCollectionAct && ((VideoCollectionAct) screen()).items.size() == 2);
        ActivityController<? extends Activity> listScreen = StartAppRun.current;
        VideoCollectionAct list = (VideoCollectionAct) screen();
        // Position 1 holds the collected video titled 今晚的歌, the one with id 1 that the share URL
        // names below.
        RecyclerItemNormalHolder row = (RecyclerItemNormalHolder) laidOut(list.mRecycler).findViewHolderForAdapterPosition(1);
        assertEquals("今晚的歌", row.mTvTitle.getText().toString());
        assertEquals("0:15", row.mTvTime.getText().toString());
        // A checked mBoxCare marks the row as collected.
        assertTrue(row.mBoxCare.isChecked());

        // share the row: the share sheet carries the video's page
        click(row.mIvShare);
        // The share sheet is found by its fragment tag, and its url ends with this video's id.
        HnShareDialog share = (HnShareDialog) list.getSupportFragmentManager().findFragmentByTag("HnShareDialog");
        assertTrue(share.url.endsWith("/video/share?id=1"));
        share.dismiss();

        // open it: an empty comment is refused, a typed one shows in the list
        click(row.mRlConversation);
        StartAppRun.waitFor(() -> screen() instanceof SimpleDetailActivity);
        SimpleDetailActivity detail = (SimpleDetailActivity) screen();
        assertEquals("今晚的歌", ((TextView) detail.mViewHead.findViewById(R.id.mTvTitle)).getText().toString());
        // edit_top_view opens the input dialog, and sending with the field empty is refused with a
        // toast.
        click(detail.edit_top_view);
        click(detail.mInputTextMsgDialog.findViewById(R.id.mTvSend));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        detail.mInputTextMsgDialog.mEdInput.setText("好听");
        click(detail.mInputTextMsgDialog.findViewById(R.id.mTvSend));
        StartAppRun.waitFor(() -> detail.mData.size() == 1);
        // The header's counter reads 全部评论1 once the one comment has been added.
        assertEquals("全部评论1", detail.mTvCommNum.getText().toString());
        // Position 0 is the header, so the comment sits at position 1 and is scrolled into view to
        // be bound.
        detail.mRecycler.scrollToPosition(1);
        StartAppRun.waitFor(() -> StartAppRun.texts(detail.mRecycler).contains("好听"));
        assertTrue(StartAppRun.texts(detail.mRecycler).contains("好听"));
        // like it: bound again (scrolled away and back), the row keeps the count and the like
        CheckBox like = laidOut(detail.mRecycler).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mTvGreatNums);
        click(like);
        // The test waits until the box is enabled again, which marks the end of the like request.
        StartAppRun.waitFor(like::isEnabled);
        // notifyItemChanged forces a fresh bind, so the count and the checked state must come from
        // the data and not from the old view.
        detail.mAdapter.notifyItemChanged(1);
        CheckBox again = laidOut(detail.mRecycler).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mTvGreatNums);
        assertEquals("1 true", again.getText() + " " + again.isChecked());

        // uncollect it; back on the list a pull-down shows the one still collected
        detail.mRecycler.scrollToPosition(0);
        CheckBox care = detail.mViewHead.findViewById(R.id.mBoxCare);
        click(care);
        StartAppRun.waitFor(care::isEnabled);
        // After uncollecting, the detail's bean reports is_collect as "0".
        assertEquals("0", detail.bean.getIs_collect());
        StartAppRun.current.pause().stop().destroy();
        StartAppRun.current = listScreen;
        listScreen.restart().resume();
        // autoRefresh runs the pull-down, and the list drops from two items to the one still
        // collected.
        list.mRefresh.autoRefresh();
        StartAppRun.waitFor(() -> list.items.size() == 1);
        assertEquals("五杀集锦", list.items.get(0).getTitle());
    }

    /**
     * Returns the VideoDetailFragment of the current screen whose position field equals the
     * argument, or null if none exists yet; the waits above rely on that null.
     */
    static VideoDetailFragment page(int position) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) screen()).getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoDetailFragment && ((VideoDetailFragment) f).position == position) {
                return (VideoDetailFragment) f;
            }
        }
        return null;
    }
}
