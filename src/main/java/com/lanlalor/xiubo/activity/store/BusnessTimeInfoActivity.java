/*
 * Lists a store's business-time rows, passed in through the "times" extra, and lets the user add,
 * edit or delete them. Add and edit open SettingBusinessTimeActiviy, while delete is confirmed in
 * a DeleteBTimeDialog whose result is posted on the EventBus. Changes come back as RequestResult
 * events whose message names the action and whose code holds the row position; the handler edits
 * the list and refreshes the adapter. collectWeeks gathers the day entries of all rows, and the
 * add button is offered only while fewer than seven are collected.
 */
package com.lanlalor.xiubo.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.StoreBTimeAdapter;
import com.lanlalor.xiubo.dialog.DeleteBTimeDialog;
import com.lanlalor.xiubo.model.bean.StoreBTime;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.view.HnSpacesItemDecoration;

import net.elrarix.RequestResult;
import app.permission.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.permission.ScreenUtil;

public class BusnessTimeInfoActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    public RecyclerView mRecycler;

    public ArrayList<StoreBTime> times = new ArrayList<>();

    public StoreBTimeAdapter adapter;


    /**
     * The rows travel as a parcelable list extra and are read back under the same "times" key in
     * onCreateNew.
     */
    public static void start(Activity context, ArrayList<StoreBTime> list) {
        Intent starter = new Intent(context, BusnessTimeInfoActivity.class);
        starter.putParcelableArrayListExtra("times", list);
        context.startActivity(starter);
    }


    @Override
    public void onClick(View v) {
        // A null row with position -1 marks a new entry, and the day entries already in use are
        // passed along with it.
        SettingBusinessTimeActiviy.start(mActivity, null, -1, collectWeeks());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration here pairs with unregister in onDestroy; events are delivered on the main
        // thread as the subscribe annotation requests.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_business_time_info;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("营业时间", true);

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        times = getIntent().getParcelableArrayListExtra("times");

        adapter = new StoreBTimeAdapter(times);

        mRecycler.addItemDecoration(new HnSpacesItemDecoration(DisplayUtils.dpToPx(mActivity, 5), true));
        mRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);


        // Example: rows with weeks "1,2,3" and "4,5" give five entries, so the add button is
        // shown.
        List<String> weeks = collectWeeks();
        if (weeks.size() < 7) {
            setRightListener("添加", this);
        }


    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(RequestResult result) {
        if (result != null) {
            if ("STORE_BTIME_ADD".equals(result.getMessage())) {
                // A new row is appended, and once the day entries reach seven the add button is
                // hidden.
                times.add((StoreBTime)result.getData());

                adapter.notifyDataSetChanged();

                List<String> weeks = collectWeeks();
                if (weeks.size() == 7) {
                    tvImmersionRight.setVisibility(View.GONE);
                }
            } else if ("STORE_BTIME_UPDATE".equals(result.getMessage())) {
                // An update replaces the row at the position carried in code, keeping its place in
                // the list; the add button is then shown or hidden by the new day count.
                times.remove(result.getCode());
                times.add(result.getCode(), (StoreBTime) result.getData());

                adapter.notifyDataSetChanged();

                List<String> weeks = collectWeeks();
                if (weeks.size() < 7) {
                    setRightListener("添加", this);
                } else {
                    tvImmersionRight.setVisibility(View.GONE);
                }
            } else if ("STORE_BTIME_DELETE".equals(result.getMessage())) {
                // After a delete, the add button is offered again without recounting.
                times.remove(result.getCode());

                adapter.notifyDataSetChanged();

                setRightListener("添加", this);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.tvDelete:
                // The dialog is handed the row position and passes it back to onDelete, which only
                // posts the delete event; the list itself changes in onEventBusCallBack.
                final DeleteBTimeDialog dialog = DeleteBTimeDialog.newInstance(position);
                dialog.setListener(new DeleteBTimeDialog.OnDeleteListener() {
                    @Override
                    public void onDelete(int pos) {

                        EventBus.getDefault().post(new RequestResult(pos, "STORE_BTIME_DELETE", null));

                    }
                });
                dialog.show(getSupportFragmentManager(),"");
                break;
            case R.id.tvEditBTime:
                ArrayList<String> weeks = new ArrayList<>();
                // The row's comma-separated weeks are split into a list, the same form
                // collectWeeks produces, and passed to the edit screen with the row and its
                // position.
                weeks.addAll(Arrays.asList(times.get(position).getWeeks().split(",")));
                SettingBusinessTimeActiviy.start(mActivity, times.get(position), position, weeks);

                break;
        }
    }


    /**
     * Splits every row's weeks string on commas and concatenates the pieces without removing
     * duplicates, so the size counts day entries rather than distinct days.
     */
    public final ArrayList<String> collectWeeks() {
        ArrayList<String> datas = new ArrayList<>();

        for (int i = 0; i < times.size(); i++) {
            String[] weeks = times.get(i).getWeeks().split(",");
            for(int j = 0; j < weeks.length; j++) {
                datas.add(weeks[j]);
            }
        }

        return datas;
    }
}
