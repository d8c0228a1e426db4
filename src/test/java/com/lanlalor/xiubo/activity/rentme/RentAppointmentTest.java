/*
 * Opens the booking screen directly with a talent of two skills and checks the price it computes
 * from skill price and hours, the checks made before paying, and a wallet payment that lands on
 * the schedule orders. A second test checks that the time picker opens again on the picked hour.
 * book builds the talent and chooses the skill by position; hours drives the duration picker.
 */
package com.lanlalor.xiubo.activity.rentme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.luyu168.lskk.R;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.lanlalor.xiubo.dialog.DataBookTimePickerDialog;
import com.hn.library.user.UserManager;
import com.lanlalor.xiubo.model.bean.RentUserInfo;

import app.widget.OptionPickerDialog;
import net.elrarix.RequestResult;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppTest;
import start.StartAppRun;

/** Booking a talent: the price the screen shows (hours, 10% fee of at least 5, 5% advance of at least 1), the checks before paying, paying the advance from the wallet. */
public class RentAppointmentTest extends AppTest {

    /**
     * Skill 0 is singing at 30 an hour and skill 1 costs 2; the "pos" extra tells the screen which
     * one is booked.
     */
    static HnRentAppointmentActivity book(int skill) throws Exception {
        RentUserInfo talent = new Gson().fromJson("{\"user_id\":\"10003\",\"skills\":[{\"skill_id\":\"1\",\"skill_name\":\"唱歌\",\"skill_price\":\"30\"},"
                + "{\"skill_id\":\"2\",\"skill_name\":\"陪聊\",\"skill_price\":\"2\"}]}", RentUserInfo.class);
        StartAppRun.open(new Intent(RuntimeEnvironment.getApplication(), HnRentAppointmentActivity.class).putExtra("rentUserInfo", talent).putExtra("pos", skill));
        return (HnRentAppointmentActivity) screen();
    }

    static void hours(HnRentAppointmentActivity screen, int hours) {
        click(screen.findViewById(R.id.rlDuration));
        OptionPickerDialog picker = (OptionPickerDialog) ShadowDialog.getLatestDialog();
        // The wheel is zero-based, so item hours - 1 stands for that many hours and item 0 for one
        // hour.
        picker.wheelView.setCurrentItem(hours - 1);
        click(picker.confirmView);
    }

    @Test
    public void priceFollowsHoursWithMinimumFeeAndAdvanceAndBookingNeedsHoursAndPlaceThenPaysFromTheWallet() throws Exception {
        StartAppRun.loginToMain(server, "13812340036");
        HnRentAppointmentActivity screen = book(0);
        click(screen.tvRentTA);
        assertEquals("请选择时长", ShadowToast.getTextOfLatestToast());
        hours(screen, 2);
        // Worked: 30 × 2 = 60, a 10% fee of 6 is above the minimum 5, total 66; 5% of 66 is 3.3,
        // shown as 3.00.
        assertEquals("总价¥66.00", screen.tvTotalPrice.getText().toString());
        assertEquals("预付款¥3.00", screen.tvAdvancePrice.getText().toString());
        click(screen.tvRentTA);
        assertEquals("请选择见面地点", ShadowToast.getTextOfLatestToast());

        // a place picked, paid from the wallet: the advance is charged and the orders open
        EventBus.getDefault().post(new RequestResult(0, "ADDR", new PoiItem("1", null, "人民广场", "人民大道")));
        click(screen.rlWallet);
        click(screen.tvRentTA);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mTvRight));
        StartAppRun.waitFor(() -> screen() instanceof HnMyScheduleOrderActivity);
        // 500 less the advance of 3: at booking only the advance leaves the wallet.
        assertEquals("497", UserManager.getInstance().getUser().getUser_coin());
        // its row: the order's total with the service fee, and the skill by name
        HnMyScheduleOrderActivity orders = (HnMyScheduleOrderActivity) screen();
        StartAppRun.waitFor(() -> orders.mRecycler.getAdapter() != null && orders.mRecycler.getAdapter().getItemCount() == 1);
        String row = StartAppRun.texts(laidOut(orders.mRecycler).getChildAt(0)).toString();
        assertTrue(row, row.contains("金额：¥66.00/2小时(已预付￥3)") && row.contains("项目：唱歌"));

        // a cheap skill: the fee is raised to 5 and the advance to 1
        screen = book(1);
        hours(screen, 1);
        // 2 × 1 = 2; its 10% fee of 0.2 is raised to 5, total 7; 5% of 7 is 0.35, raised to 1.
        assertEquals("总价¥7.00", screen.tvTotalPrice.getText().toString());
        assertEquals("预付款¥1.00", screen.tvAdvancePrice.getText().toString());
    }

    @Test
    public void theTimePickerOpensAgainOnTheHourThatWasPicked() throws Exception {
        StartAppRun.loginToMain(server, "13812340037");
        HnRentAppointmentActivity screen = book(0);
        click(screen.rlAppointmentTime);
        DataBookTimePickerDialog picker = screen.timePickerDialog;
        // the last day of the week, 10 o'clock
        picker.loopFirst.setCurrentItem(picker.firstItems.size() - 1);
        // Setting the item alone fires no selection; onItemSelected lets the day change reach the
        // hour wheel, and idling the main looper runs what it posted before the hour is set.
        picker.loopFirst.wheelView.onItemSelected();
        shadowOf(Looper.getMainLooper()).idle();
        picker.loopSecond.setCurrentItem(10);
        click(picker.tvConfirm);
        String booked = screen.tvAppointmentTime.getText().toString();
        // On that day item 10 of the hour wheel is 10 o'clock, which the ending " 10:00" checks.
        assertTrue(booked, booked.endsWith(" 10:00"));

        // opened again: the hour wheel stands on 10 o'clock, and confirming keeps the time
        click(screen.rlAppointmentTime);
        picker = screen.timePickerDialog;
        assertEquals("10时", picker.loopSecond.wheelView.getCurrentItem());
        click(picker.tvConfirm);
        assertEquals(booked, screen.tvAppointmentTime.getText().toString());
    }
}
