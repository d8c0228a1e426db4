/*
 * Lists like notifications in pages and marks them cleared on the server. getInitData creates a
 * list presenter and a clear presenter, both reporting to this activity's RequestCallback methods,
 * and starts a page-1 load and a clear request together. requestSuccess and requestFail tell the
 * two apart by the "/video/msg/clear" url. The shared page counter and the cleared flag decide
 * what the list holds and which read flag an item click passes to DyDetailActivity.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.LikeDyAdapter;
import com.lanlalor.xiubo.model.InteractiveMsgModel;
import com.lanlalor.xiubo.model.bean.InterativeMsg;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;

import app.client.core.module.interaction.MessageClearPresenter;
import app.client.core.module.message.api.MessageListPresenter;
import net.elrarix.RequestCallback;
import app.permission.ToastUtil;
import app.permission.ScreenUtil;
import com.hn.library.refresh.PtrHandler;
import com.hn.library.refresh.PtrDefaultHandler;

import java.util.ArrayList;
import app.util.PageUtils;

public class LikeDyActivity extends BaseActivity implements RequestCallback, HnLoadingLayout.OnReloadListener, BaseQuickAdapter.OnItemClickListener {
    public MessageClearPresenter clearPresenter;
    public MessageListPresenter msgPresenter;

    public RecyclerView mRecycler;
    public PtrClassicFrameLayout mRefresh;
    public HnLoadingLayout mLoading;
    /**
     * The 1-based page of the most recent list request. It is raised before a load-more request
     * and lowered again if that request fails.
     */
    public int page = 1;
    public ArrayList<InterativeMsg> messages = new ArrayList<InterativeMsg>();
    public LikeDyAdapter adapter;
    /**
     * Set to true when the clear request succeeds, and set back to false whenever page 1 is
     * reloaded successfully.
     */
    public boolean cleared = false; //该请求是不是清除通知数据

    @Override
    public void getInitData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LikeDyAdapter(messages);
        mRecycler.setAdapter(adapter);
        msgPresenter = new MessageListPresenter(this);
        msgPresenter.setCallback(this);
        clearPresenter = new MessageClearPresenter(this);
        clearPresenter.setCallback(this);
        // The second argument is always 1 in this activity, for every list request.
        msgPresenter.requestMessages(page, 1);
        //清除点赞
        clearPresenter.clearMessages(1);
        mLoading.setStatus(HnLoadingLayout.Loading);

        adapter.setOnItemClickListener(this);
        mLoading.setOnReloadListener(this);

        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Incremented before the request, so a failure must undo it; requestFail does that
                // for any non-clear url while page is above 1.
                page++;
                msgPresenter.requestMessages(page, 1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                msgPresenter.requestMessages(page, 1);
            }
        });
        // The loading layout's own pull-to-refresh also restarts from page 1, the same as the
        // frame's refresh.
        mLoading.setRefreshHandler(mLoading, new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                msgPresenter.requestMessages(page, 1);
            }
        });
    }





    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        mRefresh.setBackgroundColor(getResources().getColor(R.color.white));
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("点赞", true);
    }

    @Override
    public int getContentViewId() {
        return R.layout.common_layout;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        InterativeMsg interativeMsg = messages.get(position);
        // After a successful clear, every item opens as read ("1") regardless of its stored
        // is_read. Once page 1 reloads, cleared is false and each item's own flag is used again.
        if (cleared) {
            DyDetailActivity.start(mActivity, interativeMsg.getVideo_id(), interativeMsg.getId(), 3, "1");

        } else {
            DyDetailActivity.start(mActivity, interativeMsg.getVideo_id(), interativeMsg.getId(), 3, interativeMsg.getIs_read());
        }
    }

    @Override
    public void onReload(View v) {
        mLoading.setStatus(HnLoadingLayout.Loading);
        page = 1;
        msgPresenter.requestMessages(page, 1);
    }


    @Override
    public void requesting() {

    }

    @Override
    public void requestFail(String url, int error, String msg) {
        // A failed clear never touches page. A failed load-more from page 3 falls back to 2, while
        // a failed page-1 load leaves page at 1.
        if (!url.equals("/video/msg/clear") && page > 1) {
            page--;
        }
        closeRefresh(mRefresh);
        mLoading.stopLoading();
        // Error code 2 shows the no-network view; any other error keeps the current list visible
        // in the success state.
        if (2 == error) {
            mLoading.setStatus(HnLoadingLayout.No_Network);
        } else {
            setLoadViewState(HnLoadingLayout.Success, mLoading);
        }
        ToastUtil.showBottomToast(msg);
    }

    @Override
    public void requestSuccess(String url, String msg, Object object) {
        closeRefresh(mRefresh);
        mLoading.stopLoading();
        // A clear reply carries no list data, so it only sets the flag and leaves the list and
        // refresh mode unchanged.
        if (url.equals("/video/msg/clear")) {
            cleared = true;
        } else {
            InteractiveMsgModel msgModel = (InteractiveMsgModel) object;
            // Page 1 replaces the whole list, and later pages append to it, so the adapter's
            // position stays an index into messages.
            if (page == 1) {
                messages.clear();
                messages.addAll(msgModel.getD().getItems());
                cleared = false;
            } else {
                messages.addAll(msgModel.getD().getItems());
            }
            if (messages.size() == 0) {
                mLoading.setStatus(HnLoadingLayout.Empty);
            } else {
                setLoadViewState(HnLoadingLayout.Success, mLoading);
            }
            adapter.notifyDataSetChanged();
            // Passes the current page and the server's total page count so the refresh view can
            // set whether loading more is still possible.
            PageUtils.setRefreshMode(mRefresh, page, msgModel.getD().getPagetotal());

        }

    }
}
