/*
 * Edits one store business-hours entry: either a single start/end range or, with the split toggle
 * on, separate morning and afternoon ranges, applied to all seven weekdays or to a picked subset.
 * Times are chosen from StorePresenter slot lists in an OptionPickerDialog, and each pick is
 * checked with isTimeRangeValid against the other end of its range before it is written into the
 * TextViews. Those TextViews and the DayBean select flags are the only record of the user's
 * choices. The throttled save button reads them back into a new StoreBTime, posts it on the
 * default EventBus as an add or an update, and finishes the activity.
 */
package com.lanlalor.xiubo.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.SelectBusinessDayAdapter;
import com.lanlalor.xiubo.model.bean.DayBean;
import com.lanlalor.xiubo.model.bean.StoreBTime;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;

import app.widget.OptionPickerDialog;
import app.permission.ToastUtil;
import app.permission.DisplayUtils;
import net.elrarix.RequestResult;
import shop.store.StorePresenter;

import butterknife.BindView;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import com.jakewharton.rxbinding2.view.RxView;
import app.permission.ScreenUtil;

/**
 * 设置营业时间
 */
public class SettingBusinessTimeActiviy extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.rlMorningBTimeStart)
  RelativeLayout rlMorningBTimeStart;
  @BindView(R.id.rlMorningDivider)
  RelativeLayout rlMorningDivider;
  @BindView(R.id.rlMorningBTimeEnd)
  RelativeLayout rlMorningBTimeEnd;
  @BindView(R.id.rlAfternoonBTimeStart)
  RelativeLayout rlAfternoonBTimeStart;
  @BindView(R.id.rlAfternoonDivider)
  RelativeLayout rlAfternoonDivider;
  @BindView(R.id.rlAfternoonBTimeEnd)
  RelativeLayout rlAfternoonBTimeEnd;
  @BindView(R.id.tvMorningBTimeStart)
  TextView tvMorningBTimeStart;
  @BindView(R.id.tvMorningBTime)
  TextView tvMorningBTime;
  @BindView(R.id.tvMorningBTimeEnd)
  TextView tvMorningBTimeEnd;
  @BindView(R.id.tvAfternoonBTime)
  TextView tvAfternoonBTime;
  @BindView(R.id.tvAfternoonBTimeStart)
  TextView tvAfternoonBTimeStart;
  @BindView(R.id.tvAfternoonBTimeEnd)
  TextView tvAfternoonBTimeEnd;
  @BindView(R.id.tvDayMA)
  TextView tvDayMA;
  @BindView(R.id.tvDaySelect)
  TextView tvDaySelect;
  @BindView(R.id.tvBDayHint)
  TextView tvBDayHint;
  @BindView(R.id.mRecyclerDay)
  RecyclerView mRecyclerDay;

  /**
   * Positions last picked in each picker, stored even when the pick was rejected; the end pickers
   * open one past the stored start position.
   */
  private int amStartIndex;
  private int amEndIndex;
  private int pmStartIndex;
  private int pmEndIndex;

  /**
   * Entry passed in to be edited; when it is non-null, postBusinessTime sends an update instead of
   * an add.
   */
  private StoreBTime storeBTime;
  private ArrayList<String> selectedDays;
  /**
   * Position passed back unchanged in the update event; stays -1 when the intent has no "index"
   * extra, and initDays uses it to decide whether the day grid is forced on.
   */
  private int index = -1;

  private OptionPickerDialog dialog;
  private StorePresenter storePresenter;

  @Override
  public int getContentViewId() {
    return R.layout.act_setting_business_time;
  }

  @Override
  public void getInitData() {
    storePresenter = new StorePresenter(this);
    initDays();
  }

  /**
   * Weekday items backing the grid; item clicks flip their select flags, and getSelectedDays reads
   * them at save time.
   */
  private ArrayList<DayBean> dayBeans;
  private SelectBusinessDayAdapter dayAdapter;

  @Override
  public void onClick(View view) {
    switch (view.getId()) {

      // The selected state of tvDayMA means split morning/afternoon mode. It is flipped only after
      // the views are changed, so each branch tests the state from before the click.
      case R.id.tvDayMA: {
        if (!tvDayMA.isSelected()) {
          tvMorningBTime.setVisibility(View.VISIBLE);
          tvAfternoonBTime.setVisibility(View.VISIBLE);
          rlAfternoonBTimeStart.setVisibility(View.VISIBLE);
          rlAfternoonDivider.setVisibility(View.VISIBLE);
          rlAfternoonBTimeEnd.setVisibility(View.VISIBLE);

          // Turning split mode on clears the morning times, so they must be picked again from the
          // morning slot list instead of the whole-day list.
          tvMorningBTimeStart.setText("");
          tvMorningBTimeEnd.setText("");

        } else {
          // Turning split mode off hides the afternoon rows but keeps their text;
          // submitBusinessTime ignores them while the toggle is off.
          tvMorningBTime.setVisibility(View.GONE);
          tvAfternoonBTime.setVisibility(View.GONE);
          rlAfternoonBTimeStart.setVisibility(View.GONE);
          rlAfternoonDivider.setVisibility(View.GONE);
          rlAfternoonBTimeEnd.setVisibility(View.GONE);
        }
        tvDayMA.setSelected(!tvDayMA.isSelected());
      }
      break;
      case R.id.tvDaySelect: {
        //展示已经选择的日期
        if (!tvDaySelect.isSelected()) {
          tvBDayHint.setVisibility(View.VISIBLE);
          mRecyclerDay.setVisibility(View.VISIBLE);
        } else {
          tvBDayHint.setVisibility(View.GONE);
          mRecyclerDay.setVisibility(View.GONE);
        }
        tvDaySelect.setSelected(!tvDaySelect.isSelected());
      }
      break;
      case R.id.rlMorningBTimeStart: {
        if (tvDayMA.isSelected()) {
          // The title strings are also the keys the picker listener in showOptionPicker matches
          // on, so a title changed here must be changed there too.
          showOptionPicker(storePresenter.getMorningTimeSlots(), "上午开始时间", amStartIndex);
        } else {
          showOptionPicker(storePresenter.getTimeSlots(), "开始时间", amStartIndex);
        }
      }

      break;

      case R.id.rlMorningBTimeEnd:
        if (tvDayMA.isSelected()) {
          // Opens one slot past the start pick: a start picked at position 3 opens this list at
          // position 4.
          showOptionPicker(storePresenter.getMorningTimeSlots(), "上午结束时间", amStartIndex + 1);
        } else {
          showOptionPicker(storePresenter.getTimeSlots(), "结束时间", amStartIndex + 1);
        }
        break;

      case R.id.rlAfternoonBTimeStart:
        showOptionPicker(storePresenter.getAfternoonTimeSlots(), "下午开始时间", 0);

        break;

      case R.id.rlAfternoonBTimeEnd:

        showOptionPicker(storePresenter.getAfternoonTimeSlots(), "下午结束时间", pmStartIndex + 1);

        break;
    }
  }

  @Override
  public void onCreateNew(Bundle savedInstanceState) {
    ScreenUtil.setTransparentStatusBar(this);
    setImmersionTitle("设置营业时间", true);
    // The title-bar right text acts as the save button; clicks reach it only through the RxView
    // subscription below.
    tvImmersionRight.setText("保存");
    tvImmersionRight.setVisibility(View.VISIBLE);


    tvDayMA.setOnClickListener(this);
    tvDaySelect.setOnClickListener(this);
    rlAfternoonBTimeStart.setOnClickListener(this);
    rlAfternoonBTimeEnd.setOnClickListener(this);
    rlMorningBTimeStart.setOnClickListener(this);
    rlMorningBTimeEnd.setOnClickListener(this);
    storeBTime = getIntent().getParcelableExtra("time");
    selectedDays = getIntent().getStringArrayListExtra("days");
    if (storeBTime != null) {
      tvMorningBTimeStart.setText(storeBTime.getAm_start_time());
      tvMorningBTimeEnd.setText(storeBTime.getAm_end_time());

      // A non-empty afternoon start marks a saved split entry. Split mode is then switched on by
      // setting tvDayMA selected directly, which skips onClick and keeps the morning times filled
      // in.
      if (!TextUtils.isEmpty(storeBTime.getPm_start_time())) {
        tvMorningBTime.setVisibility(View.VISIBLE);
        tvAfternoonBTime.setVisibility(View.VISIBLE);
        rlAfternoonBTimeStart.setVisibility(View.VISIBLE);
        rlAfternoonDivider.setVisibility(View.VISIBLE);
        rlAfternoonBTimeEnd.setVisibility(View.VISIBLE);
        tvAfternoonBTimeStart.setText(storeBTime.getPm_start_time());
        tvAfternoonBTimeEnd.setText(storeBTime.getPm_end_time());

        tvMorningBTimeStart.setText(storeBTime.getAm_start_time());
        tvMorningBTimeEnd.setText(storeBTime.getAm_end_time());

        tvDayMA.setSelected(true);


      } else {
        tvMorningBTimeStart.setText(storeBTime.getAm_start_time());
        tvMorningBTimeEnd.setText(storeBTime.getAm_end_time());
      }
    }
    // Read after the intent's time and days, but initDays also reads this field together with
    // selectedDays, so both must be set before it runs.
    index = getIntent().getIntExtra("index", -1);

    // throttleFirst lets through only the first tap in each 1000 ms window, so a quick double tap
    // cannot post the entry twice and finish twice.
    RxView.clicks(tvImmersionRight).throttleFirst(1000L, TimeUnit.MILLISECONDS)
        .subscribe(new Observer<Object>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(Object o) {
            submitBusinessTime();
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });

  }

  private void submitBusinessTime() {


    // Four cases, set by the split toggle and the day-select toggle. Each case requires its time
    // fields to be non-empty; the day-select cases also require at least one ticked day.
    if (tvDayMA.isSelected()) {
      if (!tvDaySelect.isSelected()) {
        if (!TextUtils.isEmpty(tvAfternoonBTimeStart.getText().toString()) && !TextUtils.isEmpty(tvAfternoonBTimeEnd.getText().toString()) && !TextUtils.isEmpty(tvMorningBTimeStart.getText().toString()) && !TextUtils.isEmpty(tvMorningBTimeEnd.getText().toString())) {
          StoreBTime newTime = new StoreBTime();
          newTime.setPm_start_time(tvAfternoonBTimeStart.getText().toString());
          newTime.setPm_end_time(tvAfternoonBTimeEnd.getText().toString());
          newTime.setAm_start_time(tvMorningBTimeStart.getText().toString());
          newTime.setAm_end_time(tvMorningBTimeEnd.getText().toString());
          // Without day selection, the entry covers every weekday as a comma-joined list.
          newTime.setWeeks("周一,周二,周三,周四,周五,周六,周日");
          postBusinessTime(newTime);
          // Finishing right after the post leaves any result handling to the EventBus subscriber.
          finish();
        } else {
          //信息未设置完整
          ToastUtil.showBottomToast("信息未设置完全");
        }

      } else {

        if (!TextUtils.isEmpty(tvAfternoonBTimeStart.getText().toString()) && !TextUtils.isEmpty(tvAfternoonBTimeEnd.getText().toString()) && !TextUtils.isEmpty(tvMorningBTimeStart.getText().toString()) && !TextUtils.isEmpty(tvMorningBTimeEnd.getText().toString())) {
          ArrayList<String> selectDays = getSelectedDays();
          if (selectDays.size() == 0) {
            ToastUtil.showBottomToast("请选择营业时间");
            return;
          }
          StoreBTime newTime = new StoreBTime();
          newTime.setPm_start_time(tvAfternoonBTimeStart.getText().toString());
          newTime.setPm_end_time(tvAfternoonBTimeEnd.getText().toString());
          newTime.setAm_start_time(tvMorningBTimeStart.getText().toString());
          newTime.setAm_end_time(tvMorningBTimeEnd.getText().toString());
          // Joins the days and drops the final comma: ticked 周一 and 周三 give "周一,周三," and then
          // "周一,周三". The size check above ensures the buffer is never empty at deleteCharAt.
          StringBuffer buffer = new StringBuffer();
          for (int i = 0; i < selectDays.size(); i++) {
            buffer.append(selectDays.get(i));
            buffer.append(",");
          }
          buffer.deleteCharAt(buffer.length() - 1);
          newTime.setWeeks(buffer.toString());
          postBusinessTime(newTime);
          finish();
        } else {
          //信息未设置完整
          ToastUtil.showBottomToast("信息未设置完全");
        }
      }

    } else {
      if (!tvDaySelect.isSelected()) {
        if (!TextUtils.isEmpty(tvMorningBTimeStart.getText().toString()) && !TextUtils.isEmpty(tvMorningBTimeEnd.getText().toString())) {
          // The afternoon fields are left unset on the new object, so a single-range entry carries
          // no afternoon times.
          StoreBTime newTime = new StoreBTime();
          newTime.setAm_start_time(tvMorningBTimeStart.getText().toString());
          newTime.setAm_end_time(tvMorningBTimeEnd.getText().toString());
          newTime.setWeeks("周一,周二,周三,周四,周五,周六,周日");
          postBusinessTime(newTime);
          finish();
        } else {
          //信息未设置完整
          ToastUtil.showBottomToast("信息未设置完全");
        }

      } else {
        if (!TextUtils.isEmpty(tvMorningBTimeStart.getText().toString()) && !TextUtils.isEmpty(tvMorningBTimeEnd.getText().toString())) {
          ArrayList<String> selectDays = getSelectedDays();
          if (selectDays.size() == 0) {
            ToastUtil.showBottomToast("请选择营业时间");
            return;
          }
          StoreBTime newTime = new StoreBTime();
          newTime.setPm_start_time(null);
          newTime.setPm_end_time(null);
          newTime.setAm_start_time(tvMorningBTimeStart.getText().toString());
          newTime.setAm_end_time(tvMorningBTimeEnd.getText().toString());
          StringBuffer buffer = new StringBuffer();
          for (int i = 0; i < selectDays.size(); i++) {
            buffer.append(selectDays.get(i));
            buffer.append(",");
          }
          buffer.deleteCharAt(buffer.length() - 1);
          newTime.setWeeks(buffer.toString());
          postBusinessTime(newTime);
          finish();
        } else {
          //信息未设置完整
          ToastUtil.showBottomToast("信息未设置完全");
        }
      }
    }


  }

  /**
   * Returns day names in dayBeans order, not in the order they were tapped; returns an empty list
   * when none are ticked.
   */
  private ArrayList<String> getSelectedDays() {
    ArrayList<String> days = new ArrayList<>();
    for (int i = 0; i < dayBeans.size(); i++) {
      if (dayBeans.get(i).isSelect()) {
        days.add(dayBeans.get(i).getDay());
      }
    }
    return days;
  }

  private void initDays() {
    // && binds tighter than ||, so this holds when index is not -1, or when index is -1 and a
    // non-empty day list was passed. In that case the day toggle is hidden but marked selected, so
    // saving always uses the ticked days.
    if (index == -1 && selectedDays != null && selectedDays.size() > 0 || index != -1) {
      tvDaySelect.setVisibility(View.GONE);
      tvDaySelect.setSelected(true);

      tvBDayHint.setVisibility(View.VISIBLE);
      mRecyclerDay.setVisibility(View.VISIBLE);
      if (index == -1) {
        // With no index, the beans are built by excludeDays from the passed days. With an index,
        // toDayBeans builds them from the same list.
        dayBeans = storePresenter.excludeDays(selectedDays);
      } else {
        dayBeans = storePresenter.toDayBeans(selectedDays);
      }
    } else {
      dayBeans = storePresenter.getWeekDays();
    }
    // Seven columns put the whole week on one row.
    mRecyclerDay.setLayoutManager(new GridLayoutManager(mActivity, 7));
    // Adds the spacing decoration only once, so calling initDays again does not stack gaps.
    if (mRecyclerDay.getItemDecorationCount() == 0) {
      mRecyclerDay.addItemDecoration(new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
          super.getItemOffsets(outRect, view, parent, state);
          // A 5 dp gap goes to the right of every item except the last, so the row does not end in
          // a gap.
          if (parent.getChildAdapterPosition(view) != (dayBeans.size() - 1)) {
            outRect.right = DisplayUtils.dpToPx(mActivity, 5.0F);
          }

        }
      });

    }
    dayAdapter = new SelectBusinessDayAdapter(dayBeans);
    mRecyclerDay.setAdapter(dayAdapter);
    dayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //选择和取消选择
        dayBeans.get(position).setSelect(!dayBeans.get(position).isSelect());
        dayAdapter.notifyItemChanged(position);
      }
    });
  }

  /**
   * Sends no "days" extra, so selectedDays stays null and initDays forces the day grid on only
   * when index is not -1.
   */
  public static void start(Activity activity, StoreBTime storeBTime, int index) {
    Intent intent = new Intent(activity, SettingBusinessTimeActiviy.class);
    intent.putExtra("time", storeBTime);
    intent.putExtra("index", index);
    activity.startActivity(intent);
  }

  /**
   * Also passes the day list that initDays turns into the grid items.
   */
  public static void start(Activity activity, StoreBTime storeBTime, int bTimeIndex, ArrayList<String> days) {
    Intent intent = new Intent(activity, SettingBusinessTimeActiviy.class);
    intent.putExtra("time", storeBTime);
    intent.putExtra("index", bTimeIndex);
    intent.putStringArrayListExtra("days", days);
    activity.startActivity(intent);
  }

  /**
   * Builds and shows a fresh dialog on each call. The listener picks the target field by comparing
   * the title against the exact strings passed in from onClick.
   */
  private void showOptionPicker(List<String> options, String title, int selectedPosition) {
    OptionPickerDialog.Builder builder = new OptionPickerDialog.Builder(this);
    builder.setItems(options);
    builder.setSelectedPosition(selectedPosition);
    builder.setTitle(title);
    builder.setOnOptionSelectedListener(new OptionPickerDialog.OnOptionSelectedListener() {
      @Override
      public void onOptionSelected(String selectedOption, int selectPos) {

        // For each title, the new value is checked against the current text of the other end of
        // the same range. If the check fails, a toast is shown and the field is left unchanged,
        // but the position is still stored.
        if (title.equals("上午开始时间")) {
          boolean result = storePresenter.isTimeRangeValid(selectedOption, tvMorningBTimeEnd.getText().toString());
          if (!result) {//时间不合理
            ToastUtil.showBottomToast("开始营业时间必须早于结束时间");
          } else {
            //直接展示
            tvMorningBTimeStart.setText(selectedOption);
          }
          amStartIndex = selectPos;
        } else if (title.equals("开始时间")) {
          boolean result = storePresenter.isTimeRangeValid(selectedOption, tvMorningBTimeEnd.getText().toString());
          if (!result) {//时间不合理
            ToastUtil.showBottomToast("开始营业时间必须早于结束时间");
          } else {
            //直接展示
            tvMorningBTimeStart.setText(selectedOption);
          }
          amStartIndex = selectPos;

        } else if (title.equals("上午结束时间")) {
          // The morning end is checked against whatever start text is currently shown, which can
          // be empty if no start has been picked yet.
          boolean result = storePresenter.isTimeRangeValid(tvMorningBTimeStart.getText().toString(), selectedOption);
          if (!result) {//时间不合理
            ToastUtil.showBottomToast("开始营业时间必须早于结束时间");
          } else {
            //直接展示
            tvMorningBTimeEnd.setText(selectedOption);
          }
          amEndIndex = selectPos;
        } else if (title.equals("结束时间")) {
          boolean result = storePresenter.isTimeRangeValid(tvMorningBTimeStart.getText().toString(), selectedOption);
          if (!result) {//时间不合理
            ToastUtil.showBottomToast("开始营业时间必须早于结束时间");
          } else {
            //直接展示
            tvMorningBTimeEnd.setText(selectedOption);
          }
          amEndIndex = selectPos;
        } else if (title.equals("下午开始时间")) {
          boolean result = storePresenter.isTimeRangeValid(selectedOption, tvAfternoonBTimeEnd.getText().toString());
          if (!result) {//时间不合理
            ToastUtil.showBottomToast("开始营业时间必须早于结束时间");
          } else {
            //直接展示
            tvAfternoonBTimeStart.setText(selectedOption);
          }
          pmStartIndex = selectPos;
        } else if (title.equals("下午结束时间")) {
          boolean result = storePresenter.isTimeRangeValid(tvAfternoonBTimeStart.getText().toString(), selectedOption);
          if (!result) {//时间不合理
            ToastUtil.showBottomToast("开始营业时间必须早于结束时间");
          } else {
            //直接展示
            tvAfternoonBTimeEnd.setText(selectedOption);
          }
          pmEndIndex = selectPos;
        }
      }
    });
    dialog = builder.build();
    dialog.show();
  }

  /**
   * A non-null edited entry makes this an update that carries the incoming index; otherwise it is
   * an add with 0 as its number.
   */
  private void postBusinessTime(StoreBTime time) {
    if (storeBTime != null) {
      EventBus.getDefault().post(new RequestResult(index, "STORE_BTIME_UPDATE", time));
    } else {
      EventBus.getDefault().post(new RequestResult(0, "STORE_BTIME_ADD", time));
    }
  }

}
