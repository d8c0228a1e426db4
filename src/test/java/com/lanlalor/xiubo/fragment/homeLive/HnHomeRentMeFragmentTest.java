package com.lanlalor.xiubo.fragment.homeLive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;

import start.AppTest;
import start.StartAppRun;

/** The rent-me home tab, as the old home page hosted it (no entry in the current UI). */
public class HnHomeRentMeFragmentTest extends AppTest {

    @Test
    public void aListAskedForBeforeATabSwitchStaysOutOfTheNewTab() throws Exception {
        Activity main = StartAppRun.loginToMain(server, "13812340022");
        HnHomeRentMeFragment rent = new HnHomeRentMeFragment();
        // the nearby list is asked for as the tab opens; the recommended tab, tapped offline, fails its own list
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, rent).commitNow();
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager net = shadowOf(manager);
        net.setActiveNetworkInfo(null);
        rent.recommendCard.performClick();
        net.setActiveNetworkInfo(online);
        StartAppRun.settle();
        assertEquals(View.GONE, rent.nearView.getVisibility());
        assertEquals(View.VISIBLE, rent.recommendView.getVisibility());
        assertEquals(0, rent.recommendItems.size());
    }
}
