/*
 * Shows a dialog at the bottom of the screen, as wide as the screen, with year, month and day
 * wheels that never offer a date past today. Years run from the current year down to 1951, months
 * in the current year stop at the current month, and days stop at the month's length or at today's
 * day. The fields maxMonth and maxDay are set as side effects of getYearIndex, getMonthIndex,
 * setDate and updateDays, and initMonths and initDays read them, so a wheel is refilled only after
 * those helpers run. To choose the starting date, call setDate before the dialog is first shown.
 */
package app.picker.date;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hn.library.view.Picker.Widget.WheelView;

import com.android.luyu168.lskk.R;

import picker.wheel.ItemPickListener;
import app.library.core.picker.wheel.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class DatePickerDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public WheelView yearWheel, monthWheel, dayWheel;
    public TextView confirmView, cancelView;

    public ArrayList<String> years = new ArrayList<>();
    public ArrayList<String> months = new ArrayList<>();
    public ArrayList<String> days = new ArrayList<>();
    public String selectedYear, selectedMonth, selectedDay;
    /**
     * Starting year; setDate overwrites it, or onCreate does when no date was set.
     */
    public int currentYear = getThisYear();
    public int currentMonth = 1;
    public int currentDay = 1;
    /**
     * Number of months offered for currentYear: 12, or the current month when currentYear is this
     * year.
     */
    public int maxMonth;
    /**
     * Number of days offered for the chosen month, as computed by updateDays.
     */
    public int maxDay;

    //定义回调事件，用于dialog的点击事件
    public OnDateSetListener listener;

    /**
     * Set by setDate; onCreate falls back to today only while this is false.
     */
    public boolean dateSet = false;

    public DatePickerDialog(Activity activity) {
        super(activity, R.style.PXDialog);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_picker);
        yearWheel = (WheelView) findViewById(R.id.wv_birth_year);
        monthWheel = (WheelView) findViewById(R.id.wv_birth_month);
        dayWheel = (WheelView) findViewById(R.id.wv_birth_day);
        confirmView = (TextView) findViewById(R.id.tvConfirm);
        cancelView = (TextView) findViewById(R.id.tvCancel);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        //如果没有设置则按当前时间设置
        if (!dateSet) {
            // With no date set, the wheels open on the current year, January and day 1. setDate
            // fills maxMonth for this year, the month and day are then reset to 1, and
            // getMonthIndex(1) below recomputes maxDay for January.
            setDate(getThisYear(), getThisMonth(), getThisDay());
            currentDay = 1;
            currentMonth = 1;
        }

        initYears();
        yearWheel.setAdapter(new ArrayWheelAdapter<String>(years));
        // getYearIndex also sets maxMonth, which initMonths reads next, so this call must stay
        // before initMonths.
        yearWheel.setCurrentItem(getYearIndex(currentYear));

        initMonths(maxMonth);
        monthWheel.setAdapter(new ArrayWheelAdapter<String>(months));
        // Returns currentMonth − 1 and, through updateDays, sets maxDay before initDays reads it;
        // for example, month 5 gives index 4.
        monthWheel.setCurrentItem(getMonthIndex(currentMonth));

        initDays(maxDay);
        dayWheel.setAdapter(new ArrayWheelAdapter<String>(days));
        // Day n sits at index n − 1 because the list starts at 1.
        dayWheel.setCurrentItem(currentDay - 1);

        yearWheel.setOnItemPickListener(new ItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                selectedYear = item;
                currentYear = Integer.parseInt(selectedYear);
                // Called to set maxMonth for the picked year before the month list is rebuilt.
                getYearIndex(currentYear);
                initMonths(maxMonth);
                monthWheel.setAdapter(new ArrayWheelAdapter<String>(months));
                monthWheel.setCurrentItem(0);
                // Updates maxDay for month 1 of the picked year before the day list is rebuilt.
                getMonthIndex(1);
                initDays(maxDay);
                dayWheel.setAdapter(new ArrayWheelAdapter<String>(days));
                dayWheel.setCurrentItem(0);

            }
        });
        monthWheel.setOnItemPickListener(new ItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                selectedMonth = item;
                int month = Integer.parseInt(selectedMonth);
                // Computes maxDay for this month using currentYear, the year last picked or set;
                // the day list is then refilled and the wheel moved to the first day.
                getMonthIndex(month);
                initDays(maxDay);
                dayWheel.setCurrentItem(0);

            }
        });
        dayWheel.setOnItemPickListener(new ItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                selectedDay = item;
            }
        });

        //Dialog的Window对象
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        //获取Window的LayoutParams
        WindowManager.LayoutParams params = window.getAttributes();
        //设置对话框的宽度为屏幕的宽度
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        //设置属性
        window.setAttributes(params);
        //设置点击空白处返回
        setCanceledOnTouchOutside(true);
    }

    /**
     * 初始化年份
     */
    public void initYears() {
        int thisYear = getThisYear();
        // Descending order puts the current year at index 0, which getYearIndex mirrors; 1950
        // itself is excluded.
        for (int i = thisYear; i > 1950; i--) {
            years.add(i + "");
        }
    }

    /**
     * 获取所选年份的index，并更新最大月份
     */
    public int getYearIndex(int year) {
        // Counts steps down from the current year, so a year three below it gives 3. A year
        // outside the range returns the list length, one past the last entry.
        int yearIndex = 0;
        if (year != getThisYear()) {
            maxMonth = 12;
        } else {
            maxMonth = getThisMonth();
        }
        for (int i = getThisYear(); i > 1950; i--) {
            if (i == year) {
                return yearIndex;
            } else {
                yearIndex++;
            }
        }
        return yearIndex;
    }

    /**
     * 初始化月份
     */
    public void initMonths(int month) {
        // Refills the shared months list in place with "1" up to the given count.
        months.clear();
        for (int i = 1; i <= month; i++) {
            months.add(i + "");
        }
    }

    /**
     * 获取所选月份的index
     */
    public int getMonthIndex(int month) {
        updateDays(currentYear, month);
        int monthIndex = 0;
        // The loop stops below maxMonth, but when month equals maxMonth it ends with monthIndex =
        // maxMonth − 1, so every month from 1 to maxMonth maps to month − 1.
        for (int i = 1; i < maxMonth; i++) {
            if (month == i) {
                return monthIndex;
            } else {
                monthIndex++;
            }
        }
        return monthIndex;
    }

    /**
     * 刷新日期
     */
    public void initDays(int day) {
        // Refills the shared days list with "1" up to the given count; a count of zero or less
        // leaves it empty.
        days.clear();
        for (int i = 1; i <= day; i++) {
            days.add(i + "");
        }
    }

    //设置点击事件
    public void setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any click other than confirm only dismisses. Confirm reports the shown year, month and
        // day texts (getCurrentItem is the text at the wheel's position).
        if (v == confirmView){
            if (listener != null)
                listener.onDateSet(String.valueOf(yearWheel.getCurrentItem()),
                        String.valueOf(monthWheel.getCurrentItem()),
                        String.valueOf(dayWheel.getCurrentItem()));
        }
        dismiss();
    }

    /**
     * 设置日期
     */
    public void setDate(int year, int month, int day) {
        //将每一项的数值改为Str格式
        String yearStr = year + "";
        String monthStr = month + "";
        String dayStr = day + "";

        // Only stores the values and derives maxMonth and maxDay; nothing is validated, and the
        // wheels pick these values up in onCreate.
        dateSet = true;
        currentYear = year;
        currentMonth = month;
        currentDay = day;
        if (year == getThisYear()) {
            maxMonth = getThisMonth();
        } else {
            maxMonth = 12;
        }
        updateDays(year, month);
    }

    public int getThisYear(){
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR);
    }
    public int getThisMonth(){
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to match the 1-to-12 months used here.
        return c.get(Calendar.MONTH) + 1;
    }
    public int getThisDay(){
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.DAY_OF_MONTH);
    }

    public void updateDays(int year, int month) {
        // Gregorian leap-year rule: divisible by 4 and not by 100, or divisible by 400. For
        // example, 1900 gives February 28 days and 2000 gives 29.
        boolean b = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        for (int i = 1; i <= 12; i++) {
            // A month outside 1 to 12 matches no case and leaves maxDay unchanged.
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    maxDay = 31;
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    maxDay = 30;
                    break;
                case 2:
                    maxDay = b ? 29 : 28;
                    break;
            }
        }
        // In the current month the day list stops at today, so future days cannot be picked.
        if (year == getThisYear() && month == getThisMonth()) {
            maxDay = getThisDay();
        }
    }

    public interface OnDateSetListener {
        public void onDateSet(String year, String month, String day);
    }
}
