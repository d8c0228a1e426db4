/*
 * Drives the labor-union flow of a newly logged-in user through Robolectric and the test server
 * that AppTest provides. The Mine tab is handed the server's union-status answer, and the test
 * then waits for the union list screen to load its two unions. On that screen it checks that a
 * user who is not an anchor is refused when creating a union, filters the list by a keyword, and
 * applies to the one union that matches. Tapping that union then opens its details page. Each step
 * waits on the screen or on adapter state before it asserts, because server answers arrive
 * asynchronously.
 */
package com.lanlalor.xiubo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.luyu168.lskk.R;
import com.google.gson.Gson;
import com.hn.library.user.UserManager;
import com.lanlalor.xiubo.fragment.HnHomeMineFrag;
import com.lanlalor.xiubo.model.bean.HnCheckUnionStatusBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import start.AppTest;
import start.Calls;
import start.StartAppRun;

public class LaborUnionTest extends AppTest {

    @Test
    public void newUserFindsAUnionAndAppliesToJoin() throws Exception {
        FragmentActivity main = (FragmentActivity) StartAppRun.loginToMain(server, "13811110031");
        main.findViewById(R.id.ib_mine).performClick();
        StartAppRun.settle();
        // The Mine fragment is looked up among the activity's fragments after the tab tap; if none
        // matches, mine stays null and the requestSuccess call below throws.
        HnHomeMineFrag mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HnHomeMineFrag) mine = (HnHomeMineFrag) f;
        }
        // the mine tab's answer tagged check_union_status, with the server's status of this user
        HnCheckUnionStatusBean status = new Gson().fromJson(Calls.post(server, UserManager.getInstance().getToken(),
                "/group/index/checkStatus").get("d"), HnCheckUnionStatusBean.class);
        // Calling the fragment's callback by hand with this tag leads on to the union list screen,
        // which the wait below expects to hold two unions.
        mine.requestSuccess("check_union_status", "", status);
        StartAppRun.waitFor(() -> screen() instanceof HnLaborUnionActivity
                && ((HnLaborUnionActivity) screen()).adapter.getData().size() == 2);
        HnLaborUnionActivity list = (HnLaborUnionActivity) screen();
        assertEquals(2, list.adapter.getData().size());

        // only anchors create a union
        list.tvImmersionRight.performClick();
        assertEquals("您还不是主播!", ShadowToast.getTextOfLatestToast());

        // Typing the keyword narrows the adapter from two unions to one, and the wait holds until
        // that filtered answer has arrived.
        list.mSearchEt.setText("星光");
        StartAppRun.waitFor(() -> list.adapter.getData().size() == 1);
        assertEquals("星光公会", list.adapter.getData().get(0).getGroup_name());
        // The looper is drained and the list is measured and laid out at 1080x1920 so that its
        // rows exist as views for Calls.clickText to find by their text.
        shadowOf(Looper.getMainLooper()).idle();
        list.mRecyclerView.measure(0, 0);
        list.mRecyclerView.layout(0, 0, 1080, 1920);
        Calls.clickText(list.mRecyclerView, "申请");
        StartAppRun.waitFor(() -> "申请成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("申请成功，请等待审核", ShadowToast.getTextOfLatestToast());

        // Tapping the union's name, rather than its apply button, opens the details screen.
        Calls.clickText(list.mRecyclerView, "星光公会");
        StartAppRun.waitFor(() -> screen() instanceof HnUnionDetailsActivity);
        StartAppRun.settle();
        assertTrue(StartAppRun.describe(screen()), StartAppRun.texts(screen().getWindow().getDecorView()).contains("星光公会"));
    }
}
