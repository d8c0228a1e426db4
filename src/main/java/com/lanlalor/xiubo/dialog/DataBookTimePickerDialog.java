/*
 * Bottom-sheet picker for a booking start time with three LoopView wheels for day, hour and
 * ten-minute step. onCreateDialog binds the views through ButterKnife and then calls initData.
 * initData applies the starting positions from the arguments, fills the lists and adds a day-wheel
 * listener that swaps the hour list or hides the other two wheels. On confirm, buildDisplayText
 * and buildDateTimeValue turn the selections into a display string and a "yyyy-MM-dd HH:mm:ss"
 * value, which go to OnTimePickedListener together with the three wheel positions.
 */
package com.lanlalor.xiubo.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.widget.loopview.LoopView;
import com.hn.library.base.BaseDialogFragment;

import app.main.core.widget.loop.OnLoopItemSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataBookTimePickerDialog extends BaseDialogFragment implements View.OnClickListener {

    public TextView tvCancel;
    public TextView tvTitle;
    public TextView tvConfirm;
    public LoopView loopFirst;
    public LoopView loopSecond;
    public LoopView loopThird;
    public TextView tvConfirmBottom;
    public LinearLayout llBottom;

    // 循环滚动第一个item
    public List<String> firstItems = new ArrayList<>();
    // 循环滚动第二个item
    public List<String> todayHours = new ArrayList<>();
    // 循环滚动第二个item（非今天）
    public List<String> allHours = new ArrayList<>();
    // 循环滚动第三个item
    public List<String> minutes = new ArrayList<>();
    // 日期列表
    public List<String> dateItems = new ArrayList<>();

    /**
     * Chosen day index, where 0 is the "尽快" (as soon as possible) entry; both builders branch on
     * this field rather than on the wheel's current item.
     */
    public int firstIndex = 1;
    public int secondIndex;
    public int thirdIndex;
    /**
     * Set by loadDateItems and null before it, so reading it any earlier throws
     * NullPointerException on unboxing; the "< 22" checks decide whether a "今天" (today) entry
     * exists.
     */
    public Integer currentHour;

    public OnTimePickedListener listener;

    public interface OnTimePickedListener {
        /**
         * The three indexes correspond to newInstance's three arguments.
         */
        void onTimePicked(String text, String value, int firstIndex, int secondIndex, int thirdIndex);
    }

    public final void initData() {
        // getArguments() must be non-null here, which newInstance ensures.
        firstIndex = getArguments().getInt("positionF");
        secondIndex = getArguments().getInt("positionS");
        thirdIndex = getArguments().getInt("positionT");

        if (firstIndex == 0) {
            loopSecond.setVisibility(View.GONE);
            loopThird.setVisibility(View.GONE);
        }

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvConfirmBottom.setOnClickListener(this);

        // loadDateItems must run first because it sets currentHour, which loadTodayHours and the
        // hour-list choice below rely on.
        loadDateItems();
        loadTodayHours();
        loadAllHours();
        loadMinutes();
        loopFirst.setArrayList(firstItems);
        loopFirst.refresh();
        loopFirst.setCurrentItem(firstIndex);
        // Index 1 means today only when that entry was added before 22:00; otherwise index 1 is
        // tomorrow and gets all 24 hours.
        loopSecond.setArrayList(firstIndex == 1 && currentHour < 22 ? todayHours : allHours);
        loopSecond.refresh();
        loopSecond.setCurrentItem(secondIndex);
        loopThird.setArrayList(minutes);
        loopThird.refresh();
        loopThird.setCurrentItem(thirdIndex);
        tvTitle.setText("开始时间");

        bindLoopListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                break;
            case R.id.tvConfirmBottom:
            case R.id.tvConfirm:
                // The listener must be set before confirm is tapped; unlike the other dialogs
                // there is no null check here. The bottom confirm delivers the same way; cancel and
                // any other click only dismiss.
                listener.onTimePicked(buildDisplayText(), buildDateTimeValue(), loopFirst.getCurrentItem(), loopSecond.getCurrentItem(), loopThird.getCurrentItem());
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * Entry 0 yields "尽快" plus the time four hours ahead, e.g. "尽快(18:25前)" at 14:25. Otherwise it
     * is the date, a space, the hour with "时" turned into ":" and the minute without "分": "17时"
     * and "30分" give "<date> 17:30". The hour list picked must be the one loaded into the second
     * wheel, hence the initData condition again.
     */
    public final String buildDisplayText() {
        StringBuffer timeStr = new StringBuffer();
        if (firstIndex == 0) {
            timeStr.append("尽快");
            timeStr.append("(" + getTimeAfterFourHours() + "前)");
        } else if (firstIndex == 1 && currentHour < 22) {
            timeStr.append(dateItems.get(loopFirst.getCurrentItem()));
            timeStr.append(" ");
            timeStr.append(todayHours.get(loopSecond.getCurrentItem()).replace("时", ":"));
            timeStr.append(minutes.get(loopThird.getCurrentItem()).replace("分", ""));

        } else {
            timeStr.append(dateItems.get(loopFirst.getCurrentItem()));
            timeStr.append(" ");
            timeStr.append(allHours.get(loopSecond.getCurrentItem()).replace("时", ":"));
            timeStr.append(minutes.get(loopThird.getCurrentItem()).replace("分", ""));
        }
        return timeStr.toString();
    }

    /**
     * Entry 0 yields the current time. Otherwise the hour loses "时" and is padded, and "分" becomes
     * ":" before "00" is added: "7时" and "30分" give "<date> 07:30:00".
     */
    public final String buildDateTimeValue() {
        StringBuffer timeStr = new StringBuffer();
        if (firstIndex == 0) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            timeStr.append(formatter.format(new Date()));
        } else if (firstIndex == 1 && currentHour < 22) {
            timeStr.append(dateItems.get(loopFirst.getCurrentItem()));
            timeStr.append(" ");
            timeStr.append(padTwoDigits(todayHours.get(loopSecond.getCurrentItem()).replace("时", "")));
            timeStr.append(":");
            timeStr.append(minutes.get(loopThird.getCurrentItem()).replace("分", ":"));
            timeStr.append("00");
        } else {
            timeStr.append(dateItems.get(loopFirst.getCurrentItem()));
            timeStr.append(" ");
            timeStr.append(padTwoDigits(allHours.get(loopSecond.getCurrentItem()).replace("时", "")));
            timeStr.append(":");
            timeStr.append(minutes.get(loopThird.getCurrentItem()).replace("分", ":"));
            timeStr.append("00");
        }
        return timeStr.toString();
    }

    public final String padTwoDigits(String value) {
        // Integer.valueOf throws NumberFormatException if non-digits remain; "7" gives "07" and
        // "17" stays "17".
        int intVal = Integer.valueOf(value);
        if (intVal < 10) {
            return "0" + intVal;
        }
        return "" + intVal;
    }

    public final String getTimeAfterFourHours() {
        long millis = System.currentTimeMillis();
        // Adds 14,400,000 ms; only HH:mm is shown, so 22:10 gives 02:10 with no day change
        // visible.
        millis = millis + 4 * 60 * 60 * 1000;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(millis));
    }

    /**
     * 加载日期数据
     */
    @SuppressLint("SimpleDateFormat")
    public final void loadDateItems() {
        // One timestamp feeds every entry so the dates and currentHour agree. firstItems (labels)
        // and dateItems (yyyy-MM-dd) stay parallel by index, and entry 0 carries today's date. At
        // 15:00 there are 9 entries, the last five being weekday names from "E" in the default
        // locale; from 22:00 "今天" is skipped, leaving 8.
        long todayTime = System.currentTimeMillis();
        // 格式化日期
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatStr = new SimpleDateFormat("E");
        // 创建此刻时间
        SimpleDateFormat formatHour = new SimpleDateFormat("HH");
        currentHour = Integer.valueOf(formatHour.format(new Date(todayTime)));
        firstItems.add("尽快");
        dateItems.add(format.format(new Date(addDays(0, todayTime))));
        if (currentHour < 22) {
            firstItems.add("今天");
            dateItems.add(format.format(new Date(addDays(0, todayTime))));
        }
        firstItems.add("明天");
        dateItems.add(format.format(new Date(addDays(1, todayTime))));
        firstItems.add("后天");
        dateItems.add(format.format(new Date(addDays(2, todayTime))));
        firstItems.add(formatStr.format(new Date(addDays(3, todayTime))));
        dateItems.add(format.format(new Date(addDays(3, todayTime))));
        firstItems.add(formatStr.format(new Date(addDays(4, todayTime))));
        dateItems.add(format.format(new Date(addDays(4, todayTime))));
        firstItems.add(formatStr.format(new Date(addDays(5, todayTime))));
        dateItems.add(format.format(new Date(addDays(5, todayTime))));
        firstItems.add(formatStr.format(new Date(addDays(6, todayTime))));
        dateItems.add(format.format(new Date(addDays(6, todayTime))));
        firstItems.add(formatStr.format(new Date(addDays(7, todayTime))));
        dateItems.add(format.format(new Date(addDays(7, todayTime))));
    }

    // 初始化全部小时数据
    public final void loadAllHours() {
        for (int i = 0; i < 24; i++) {
            // Labels run from "0时" to "23时" without padding; padTwoDigits restores two digits for
            // the value.
            allHours.add(i + "时");
        }
    }

    // 初始化今日剩余小时数据
    public final void loadTodayHours() {
        // Starts two hours past the current hour: at 15:xx it holds 17 to 23, at 21:xx only "23时".
        // From 22:00 it would be empty, but it is then never used.
        for (int i = currentHour + 2; i < 24; i++) {
            todayHours.add(i + "时");
        }
    }

    /**
     * 初始化分钟数据
     */
    public final void loadMinutes() {
        minutes.add("00分");
        minutes.add("10分");
        minutes.add("20分");
        minutes.add("30分");
        minutes.add("40分");
        minutes.add("50分");
    }

    /**
     * 为LoopView绑定监听
     */
    public final void bindLoopListener() {
        // 为第一个滚动选择框设置滚动监听事件用于控制其他滚动选择框的变化
        loopFirst.setListener(new OnLoopItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // 控制其他的滚动选择器的变化
                if (index == 0) { // 尽快-->禁止后续选择
                    loopSecond.setVisibility(View.GONE);
                    loopThird.setVisibility(View.GONE);
                } else if (index == 1 && currentHour < 22) { // 当选择到今天时
                    loopSecond.setVisibility(View.VISIBLE);
                    loopThird.setVisibility(View.VISIBLE);
                    // 加载今天剩余可用小时
                    loopSecond.setArrayList(todayHours);
                    // 重置第二选择框选中项
                    secondIndex = 0;
                    // Only the hour wheel resets; the minute wheel keeps its position because its
                    // list is the same for every day.
                    loopSecond.setCurrentItem(secondIndex);
                } else { // 其他天,加载24小时数据
                    loopSecond.setVisibility(View.VISIBLE);
                    loopThird.setVisibility(View.VISIBLE);
                    // 加载24小时数据
                    loopSecond.setArrayList(allHours);
                    // 重置第二选择框选中项
                    secondIndex = 0;
                    loopSecond.setCurrentItem(secondIndex);
                }
                // Updated after the wheels change so later builder calls pick the matching hour
                // list.
                firstIndex = index;
            }
        });
    }

    public static DataBookTimePickerDialog newInstance(int firstPosition, int secondPosition, int thirdPosition) {
        DataBookTimePickerDialog dialog = new DataBookTimePickerDialog();
        Bundle args = new Bundle();
        args.putInt("positionF", firstPosition);
        args.putInt("positionS", secondPosition);
        args.putInt("positionT", thirdPosition);
        // Arguments are kept by the fragment across recreation, and initData reads them back.
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(OnTimePickedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.layout_picker_book_time, null);
        // Binding must come before initData, which dereferences the bound views; ButterKnife fills
        // them through DataBookTimePickerDialog_ViewBinding.
        ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(mActivity, R.style.Theme_Light_NoTitle_NoShadow_Dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Zero padding plus MATCH_PARENT width lets the sheet span the screen edge to edge at the
        // bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        window.setGravity(Gravity.BOTTOM);

        dialog.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);
        initData();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    public final long addDays(int day, long now) {
        // Adds fixed 86,400,000 ms days; casting to long before multiplying avoids the int
        // overflow that would begin at 25 days.
        long afterTime = (long) (now + ((long) day * 24 * 60 * 60 * 1000));
        return afterTime;
    }
}
