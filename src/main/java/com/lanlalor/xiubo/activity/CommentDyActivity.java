/*
 * Shows a paged list of interaction messages of kind 2, with pull-to-refresh and load-more. On
 * init it asks DynamicPresenter for page 1 and, at the same time, asks MessageClearPresenter to
 * clear kind-2 messages. Both report to this one RequestCallback, and the tag "/video/msg/clear"
 * tells the clear result apart from list pages. The page counter is shared by refresh, load-more,
 * reload and the failure path. Tapping an item opens DyDetailActivity with a read flag that
 * depends on whether the clear has succeeded.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.CommentDyAdapter;
import com.lanlalor.xiubo.model.InteractiveMsgModel;
import com.lanlalor.xiubo.model.bean.InterativeMsg;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;

import app.main.base.feature.module.api.DynamicPresenter;
import app.client.core.module.interaction.MessageClearPresenter;
import app.permission.ScreenUtil;
import net.elrarix.RequestCallback;
import com.hn.library.refresh.PtrHandler;
import com.hn.library.refresh.PtrDefaultHandler;
import app.permission.ToastUtil;

import java.util.ArrayList;
import app.util.PageUtils;

//评论我的
public class CommentDyActivity extends BaseActivity implements RequestCallback, HnLoadingLayout.OnReloadListener, BaseQuickAdapter.OnItemClickListener {

    public RecyclerView mRecycler;
    public PtrClassicFrameLayout mRefresh;
    public HnLoadingLayout mLoading;

    public DynamicPresenter presenter;
    public MessageClearPresenter interactPresenter;
    public CommentDyAdapter adapter;

    /**
     * 1-based page number. Refresh and reload reset it to 1, load-more raises it, and a failed
     * list request lowers it again.
     */
    public int page = 1;

    /**
     * This is the adapter's backing list, so the item clicks index it directly and
     * notifyDataSetChanged shows its changes.
     */
    public ArrayList<InterativeMsg> msgList = new ArrayList<>();

    /**
     * Set true when the clear request succeeds and set false by each page-1 list result.
     */
    public boolean isCleared = false;

    @Override
    public int getContentViewId() {
        return R.layout.common_layout;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        mRefresh.setBackgroundColor(getResources().getColor(R.color.white));
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("\u8bc4\u8bba", true);
    }

    @Override
    public void getInitData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentDyAdapter(msgList);
        mRecycler.setAdapter(adapter);

        presenter = new DynamicPresenter(this);
        presenter.setCallback(this);
        interactPresenter = new MessageClearPresenter(this);
        interactPresenter.setCallback(this);

        // The two requests are not ordered. A page-1 list result that arrives after the clear
        // succeeded sets isCleared back to false.
        presenter.getMessageList(page, 2);
        interactPresenter.clearMessages(2);
        mLoading.setStatus(HnLoadingLayout.Loading);
        mLoading.setOnReloadListener(this);
        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                presenter.getMessageList(page, 2);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page is raised before the request, so a failure can step it back.
                page++;
                presenter.getMessageList(page, 2);
            }
        });
        // A second refresh handler on the loading layout itself reloads page 1 when pulled from
        // the empty or error view.
        mLoading.setRefreshHandler(mLoading, new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                presenter.getMessageList(page, 2);
            }
        });
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestSuccess(String tag, String msg, Object objResp) {
        closeRefresh(mRefresh);
        mLoading.stopLoading();
        if (tag.equals("/video/msg/clear")) {
            isCleared = true;
        } else {
            InteractiveMsgModel model = (InteractiveMsgModel) objResp;
            // Page 1 replaces the list and later pages append. Example: page 2 with 10 items on 20
            // shown gives 30.
            if (page == 1) {
                msgList.clear();
                msgList.addAll(model.getD().getItems());
                isCleared = false;
            } else {
                msgList.addAll(model.getD().getItems());
            }
            // An empty result shows status Empty; otherwise the content state Success is shown.
            if (msgList.size() == 0) {
                mLoading.setStatus(HnLoadingLayout.Empty);
            } else {
                setLoadViewState(HnLoadingLayout.Success, mLoading);
            }
            adapter.notifyDataSetChanged();
            // Passes the current page and the server's page total to PageUtils to set the refresh
            // layout's mode.
            PageUtils.setRefreshMode(mRefresh, page, model.getD().getPagetotal());
        }
    }

    @Override
    public void requestFail(String tag, int code, String msg) {
        closeRefresh(mRefresh);
        mLoading.stopLoading();
        // A failed list page is not counted, so the next load-more asks for the same page again.
        boolean isListRequest = !tag.equals("/video/msg/clear");
        if (isListRequest && page > 1) {
            // Example: a load-more of page 3 fails, page goes back to 2, and the next load-more
            // asks for 3 again.
            page--;
        }
        // Error code 2 on the list request switches to status No_Network. Any other failure keeps the
        // content visible and only shows a toast.
        if (2 == code && isListRequest) {
            mLoading.setStatus(HnLoadingLayout.No_Network);
        } else {
            setLoadViewState(HnLoadingLayout.Success, mLoading);
        }
        ToastUtil.showBottomToast(msg);
    }

    @Override
    public void onReload(View v) {
        // Retries only the page-1 list request; the clear request is not sent again.
        mLoading.setStatus(HnLoadingLayout.Loading);
        page = 1;
        presenter.getMessageList(page, 2);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        InterativeMsg item = msgList.get(position);
        // Once cleared, every item opens with flag "1"; otherwise the item's own is_read is
        // passed, and DyDetailActivity treats only "0" as unread.
        if (isCleared) {
            DyDetailActivity.start(mActivity, item.getVideo_id(), item.getId(), 3, "1");
        } else {
            DyDetailActivity.start(mActivity, item.getVideo_id(), item.getId(), 3, item.getIs_read());
        }
    }
}
