/*
 * Checks the paid 1v1 video chat invitation from both sides of its status. The first test goes
 * through the home tab's search to user 10003, opens the home page from the avatar, and follows
 * the video chat entry to the invitation card. It then checks the card's id and star sign, and
 * that inviting opens TRTCMainActivity for that user. The second test starts the card directly
 * with a status of "0" and checks that inviting only shows a toast and starts no screen.
 */
package com.lanlalor.xiubo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.luyu168.lskk.R;
import com.tencent.liteav.trtc.TRTCMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.AppTest;
import start.StartAppRun;

/** Paid 1v1 video chat (J22): a user's home page "video chat" card and its invitation. */
public class HnInviteChatBeforeActivityTest extends AppTest {

    @Test
    public void aFoundUsersCardInvitesToAVideoCall() throws Exception {
        StartAppRun.loginToMain(server, "13812340031");
        click(screen().findViewById(R.id.ib_home));
        // The search entry exists only once the home tab has been laid out.
        StartAppRun.waitFor(() -> screen().findViewById(R.id.rl_rearch) != null);
        click(screen().findViewById(R.id.rl_rearch));
        StartAppRun.waitFor(() -> screen() instanceof HnHomeSearchActivity);
        HnHomeSearchActivity search = (HnHomeSearchActivity) screen();
        search.mSearchEt.setText("10003");
        click(search.findViewById(R.id.search_tv));
        // Searching by the numeric id is expected to match exactly one user.
        StartAppRun.waitFor(() -> search.items.size() == 1);
        // Clicking the row's avatar, not the row itself, is what opens the user's home page.
        click(search.mRecyclerSearch.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fiv_live_logo));
        // The video chat entry appears only after the profile has loaded.
        StartAppRun.waitFor(() -> screen() instanceof HnUserHomeActivity && screen().findViewById(R.id.mTvChatVideo) != null);
        StartAppRun.settle();
        click(screen().findViewById(R.id.mTvChatVideo));
        // The card loads the user's details itself, so the test waits for the name before reading
        // the other fields.
        StartAppRun.waitFor(() -> screen() instanceof HnInviteChatBeforeActivity
                && "糖糖".equals(((HnInviteChatBeforeActivity) screen()).mTvName.getText().toString()));
        HnInviteChatBeforeActivity card = (HnInviteChatBeforeActivity) screen();
        assertEquals("ID:10003", card.mTvId.getText().toString());
        assertEquals("水瓶座", card.mTvStar.getText().toString());

        click(card.findViewById(R.id.mLlInvite));
        StartAppRun.waitFor(() -> screen() instanceof TRTCMainActivity);
        // The call screen receives the peer's id as an extra, and its peer label shows the same
        // name as the card.
        assertEquals("10003", screen().getIntent().getStringExtra("otherUserId"));
        assertEquals("糖糖", ((TRTCMainActivity) screen()).peerName.getText().toString());
    }

    @Test
    public void aBusyUserCannotBeInvited() throws Exception {
        StartAppRun.loginToMain(server, "13812340032");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HnInviteChatBeforeActivity.class)
                .putExtra("userId", "10003").putExtra("avatar", "").putExtra("status", "0");
        HnInviteChatBeforeActivity card = Robolectric.buildActivity(HnInviteChatBeforeActivity.class, intent).setup().get();
        // Clears earlier starts, so the null check below only sees what the invite click started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(card.findViewById(R.id.mLlInvite));
        assertEquals("对方暂时不方便，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
