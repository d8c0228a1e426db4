/*
 * Shows the system messages in a two-line list. Each server item becomes a map whose "content" and
 * "time" keys a SimpleAdapter binds to text1 and text2. getInitData runs both at start and as the
 * pull-to-refresh handler. It always asks for page 1 and replaces the whole list, so there is no
 * paging. Responses that arrive while the activity is finishing are dropped.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrDefaultHandler;
import com.hn.library.refresh.PtrFrameLayout;
import com.lanlalor.xiubo.model.HnSysMsgModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.permission.DateUtil;
import app.permission.ToastUtil;

/**
 * The system messages, newest as the server sends them: the text and its time. Pull to reload.
 */
public class HnSystemMessageActivity extends BaseActivity {

    public ListView mListview;
    public PtrClassicFrameLayout ptrRefresh;
    public HnLoadingLayout mHnLoadingLayout;
    /**
     * rows is the adapter's own backing list; it is cleared and refilled in place, so
     * notifyDataSetChanged is enough to redraw.
     */
    public List<Map<String, String>> rows = new ArrayList<>();
    public SimpleAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_system_message;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setImmersionTitle(R.string.session_system_msg, true);
        adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"content", "time"}, new int[]{android.R.id.text1, android.R.id.text2});
        mListview.setAdapter(adapter);
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getInitData();
            }
        });
    }

    @Override
    public void getInitData() {
        // The loading status is set on every call, pull-to-refresh included.
        mHnLoadingLayout.setStatus(HnLoadingLayout.Loading);
        // The list asks for its page; the main screen's check for a new notice asks for none.
        RequestParams params = new RequestParams();
        params.put("page", 1);
        HnHttpUtils.postRequest("/user/chat/systemMsg", params, TAG, new HnResponseHandler<HnSysMsgModel>(HnSysMsgModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (isFinishing()) {
                    return;
                }
                closeRefresh(ptrRefresh);
                rows.clear();
                // A missing d or a missing dialog list leaves rows empty, which then shows the
                // Empty state.
                if (model.getD() != null && model.getD().getSystem_dialog() != null) {
                    for (HnSysMsgModel.DBean.SystemDialogBean bean : model.getD().getSystem_dialog()) {
                        Map<String, String> row = new HashMap<>();
                        row.put("content", bean.getContent());
                        // The bean's time is in seconds and is shown as year-month-day
                        // hour:minute.
                        row.put("time", DateUtil.formatSecondsWithPattern(bean.getTime(), "yyyy-MM-dd HH:mm"));
                        rows.add(row);
                    }
                }
                adapter.notifyDataSetChanged();
                if (rows.isEmpty()) {
                    mHnLoadingLayout.setStatus(HnLoadingLayout.Empty);
                } else {
                    setLoadViewState(HnLoadingLayout.Success, mHnLoadingLayout);
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                if (isFinishing()) {
                    return;
                }
                closeRefresh(ptrRefresh);
                // Error code 2 shows the no-network state. Any other error shows Success when
                // earlier rows are still listed, and Empty otherwise. rows is not cleared on
                // error, so the previous list stays visible, and the server message is toasted in
                // every case.
                mHnLoadingLayout.setStatus(2 == code ? HnLoadingLayout.No_Network : (rows.isEmpty() ? HnLoadingLayout.Empty : HnLoadingLayout.Success));
                ToastUtil.showBottomToast(msg);
            }
        });
    }
}
