package com.lanlalor.xiubo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnHomeSearchActivity;
import com.lanlalor.xiubo.activity.HnUserHomeActivity;
import com.lanlalor.xiubo.activity.HnWebActivity;
import com.lanlalor.xiubo.activity.auth.AuthReadyAct;
import com.lanlalor.xiubo.fragment.homeLive.HnHomeLiveHotFragment;
import com.peltabex.livelibrary.ui.audience.activity.HnAudienceActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import start.AppTest;
import start.StartAppRun;

public class HomeLiveTest extends AppTest {

    /** The hot page of the home tab, once its list has come in. */
    public static HnHomeLiveHotFragment openHome(Activity main) throws Exception {
        main.findViewById(R.id.ib_home).performClick();
        HnHomeLiveFragment[] home = new HnHomeLiveFragment[1];
        StartAppRun.waitFor(() -> {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f instanceof HnHomeLiveFragment && f.isVisible()) home[0] = (HnHomeLiveFragment) f;
            }
            return home[0] != null && home[0].fragments != null && !home[0].fragments.isEmpty()
                    && ((HnHomeLiveHotFragment) home[0].fragments.get(0)).list.size() > 1;
        });
        StartAppRun.settle();
        return (HnHomeLiveHotFragment) home[0].fragments.get(0);
    }

    /** Taps the cover of the list's row at the adapter position (a header counts as a row). */
    public static void tapItem(RecyclerView recycler, int position) {
        laidOut(recycler).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fiv_live_logo).performClick();
    }

    /** A tap, and the main looper run after it (butterknife lets the next tap through then). */
    public static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the banner to the page of the carousel entry at index and taps it. */
    public static void tapBanner(HnHomeLiveHotFragment hot, int index) {
        ViewPager pager = hot.convenientBanner.getViewPager();
        pager.setCurrentItem(pager.getCurrentItem() - hot.convenientBanner.getCurrentItem() + index, false);
        laidOut(hot.mRecyclerView);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
    }

    /** Back from the screen in front to the main screen. */
    public static void back(ActivityController<? extends Activity> main) {
        StartAppRun.current.pause().stop().destroy();
        main.restart().resume();
        StartAppRun.current = main;
    }

    public static boolean shows(String text) {
        return StartAppRun.texts(StartAppRun.current.get().getWindow().getDecorView()).contains(text);
    }

    @Test
    public void bannersRecommendTabAndUserSearch() throws Exception {
        Activity main = StartAppRun.loginToMain(server, "13812340002");
        ActivityController<? extends Activity> mainScreen = StartAppRun.current;
        HnHomeLiveHotFragment hot = openHome(main);
        // a banner with a web link opens the page in the app; one marked "1" opens real-name auth
        tapBanner(hot, 2);
        StartAppRun.waitFor(() -> StartAppRun.current.get() instanceof HnWebActivity);
        assertTrue(shadowOf(((HnWebActivity) StartAppRun.current.get()).mWebView).getLastLoadedUrl().contains("/user/level/anchor"));
        back(mainScreen);
        tapBanner(hot, 0);
        StartAppRun.waitFor(() -> StartAppRun.current.get() instanceof AuthReadyAct);
        assertTrue(StartAppRun.current.get() instanceof AuthReadyAct);
        back(mainScreen);

        // the recommend tab lists every anchor, live or not; one not live opens her home page
        click(hot.bannerHeaderView, R.id.cvRecommend);
        StartAppRun.waitFor(() -> hot.list.size() == 3);
        List<String> shown = StartAppRun.texts(laidOut(hot.mRecyclerView));
        assertEquals("[128观看, 小鹿, 64观看, 阿杰, 糖糖]", shown.subList(shown.size() - 5, shown.size()).toString());
        tapItem(hot.mRecyclerView, 3);
        StartAppRun.waitFor(() -> StartAppRun.current.get() instanceof HnUserHomeActivity && shows("个人签名：喜欢旅行"));
        assertTrue(shows("糖糖"));
        back(mainScreen);

        // search finds a user who is no anchor by her id
        click(main, R.id.mIvLeft);
        StartAppRun.waitFor(() -> StartAppRun.current.get() instanceof HnHomeSearchActivity);
        HnHomeSearchActivity search = (HnHomeSearchActivity) StartAppRun.current.get();
        search.mSearchEt.setText("10004");
        click(search, R.id.search_tv);
        StartAppRun.waitFor(() -> search.items.size() > 0);
        assertEquals("[Mia]", StartAppRun.texts(laidOut(search.mRecyclerSearch)).toString());
    }

    @Test
    public void topRowShowsMostWatchedWhenOnlyFirstRecommendRowIsFilled() throws Exception {
        // two live anchors fill the first recommend row only; the top row still shows them
        HnHomeLiveHotFragment hot = openHome(StartAppRun.loginToMain(server, "13812340001"));
        assertEquals("小鹿", hot.titleFirst.getText().toString());
    }

    @Test
    public void hotListSearchAndRoom() throws Exception {
        Activity main = StartAppRun.loginToMain(server, "13812340001");
        HnHomeLiveHotFragment hot = openHome(main);
        // the live anchors, most watched first, with their viewer counts
        List<String> shown = StartAppRun.texts(laidOut(hot.mRecyclerView));
        assertEquals("[128观看, 小鹿, 64观看, 阿杰]", shown.subList(shown.size() - 4, shown.size()).toString());

        click(main, R.id.mIvLeft);
        StartAppRun.waitFor(() -> StartAppRun.current.get() instanceof HnHomeSearchActivity);
        HnHomeSearchActivity search = (HnHomeSearchActivity) StartAppRun.current.get();
        click(search, R.id.search_tv);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search.mSearchEt.setText("阿杰");
        click(search, R.id.search_tv);
        StartAppRun.waitFor(() -> search.items.size() > 0);
        assertEquals("[64观看, 阿杰]", StartAppRun.texts(laidOut(search.mRecyclerSearch)).toString());
        // a live result opens the anchor's room
        tapItem(search.mRecyclerSearch, 0);
        StartAppRun.waitFor(() -> StartAppRun.current.get() instanceof HnAudienceActivity
                && StartAppRun.texts(StartAppRun.current.get().getWindow().getDecorView()).contains("阿杰"));
        assertTrue(StartAppRun.texts(StartAppRun.current.get().getWindow().getDecorView()).contains("阿杰"));
    }
}
