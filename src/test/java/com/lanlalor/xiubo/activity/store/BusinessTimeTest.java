/*
 * Drives the business-time settings screen under Robolectric and checks its rules through toasts,
 * labels and the list screen above it. The first test sets an end time, then tries a later start,
 * and saves a form that only has its end set. The second opens the list screen with one entry
 * already holding two days, and adds a new entry from there. Once the new entry takes every
 * remaining day, the list screen must hide its add button.
 */
package com.lanlalor.xiubo.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanlalor.xiubo.model.bean.StoreBTime;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import start.AppTest;
import start.StartAppRun;

/** The business-time rules a store rests on: times run forward, both ends set, and each week day in one entry only. */
public class BusinessTimeTest extends AppTest {

    @Test
    public void aStartAfterTheEndIsRefusedAndAHalfSetFormIsNotSaved() throws Exception {
        SettingBusinessTimeActiviy times = (SettingBusinessTimeActiviy) StartAppRun.launch(SettingBusinessTimeActiviy.class);
        click(times.rlMorningBTimeEnd);
        // Wheel position 18 shows as 9:00 on the end label. Position 42 shows as 21:00 in
        // StoresTest, so this start comes after the end and is refused.
        StoresTest.pick(18);
        click(times.rlMorningBTimeStart);
        StoresTest.pick(42);
        assertEquals("开始营业时间必须早于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals("9:00", times.tvMorningBTimeEnd.getText().toString());
        // The refused start is not kept: its label stays empty while the end keeps 9:00.
        assertEquals("", times.tvMorningBTimeStart.getText().toString());

        click(times.tvImmersionRight);
        // Only one end is filled in, so saving toasts and the screen must stay open.
        assertEquals("信息未设置完全", ShadowToast.getTextOfLatestToast());
        assertFalse(times.isFinishing());
    }

    @Test
    public void aNewEntryOffersOnlyTheDaysLeftAndTheWeekFullHidesAdd() throws Exception {
        StoreBTime monWed = new StoreBTime();
        monWed.setWeeks("周一,周三");
        monWed.setAm_start_time("9:00");
        monWed.setAm_end_time("21:00");
        ArrayList<StoreBTime> list = new ArrayList<>(List.of(monWed));
        // The existing entries reach the list screen as the parcelable list extra "times"; here
        // one entry already holds Monday and Wednesday.
        StartAppRun.open(new Intent(RuntimeEnvironment.getApplication(), BusnessTimeInfoActivity.class).putParcelableArrayListExtra("times", list));
        BusnessTimeInfoActivity info = (BusnessTimeInfoActivity) screen();
        ActivityController<? extends Activity> infoScreen = StartAppRun.current;
        click(info.tvImmersionRight);
        // The settings screen is started by an intent from the list screen, so the test waits
        // until it is in front before reading it.
        SettingBusinessTimeActiviy times = (SettingBusinessTimeActiviy) StartAppRun.waitFor(() -> screen() instanceof SettingBusinessTimeActiviy);
        List<String> days = StartAppRun.texts(laidOut(times.mRecyclerDay));
        // The two days the existing entry holds are left out, and the five that remain come in
        // week order.
        assertEquals(List.of("周二", "周四", "周五", "周六", "周日"), days);

        // times set but no day chosen
        click(times.rlMorningBTimeStart);
        // Positions 20 and 40 give 10:00 and 20:00, the times the new entry is checked for at the
        // end.
        StoresTest.pick(20);
        click(times.rlMorningBTimeEnd);
        StoresTest.pick(40);
        click(times.tvImmersionRight);
        assertEquals("请选择营业时间", ShadowToast.getTextOfLatestToast());

        // Tapping all five offered rows, together with the existing Monday and Wednesday, covers
        // all seven days.
        for (int i = 0; i < 5; i++) {
            click(times.mRecyclerDay.findViewHolderForAdapterPosition(i).itemView);
        }
        Thread.sleep(1100); // the save button takes one tap a second
        click(times.tvImmersionRight);
        assertTrue(times.isFinishing());
        // The settings screen finished itself, so its controller is torn down and the list screen
        // resumed before its rows are read.
        StoresTest.backTo(infoScreen);
        assertTrue(StartAppRun.texts(laidOut(info.mRecycler)).contains("周二,周四,周五,周六,周日 10:00-20:00"));
        // With no day of the week left, the add button is gone.
        assertEquals(View.GONE, info.tvImmersionRight.getVisibility());
    }
}
