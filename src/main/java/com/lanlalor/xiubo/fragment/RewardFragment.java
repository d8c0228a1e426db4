package com.lanlalor.xiubo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.RewardViedoAdapter;
import com.lanlalor.xiubo.eventbus.RewardNewMsgEvent;
import com.lanlalor.xiubo.model.InteractiveMsgModel;
import com.lanlalor.xiubo.model.bean.InterativeMsg;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseFragment;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;

import app.client.core.module.interaction.MessageClearPresenter;
import app.client.core.module.message.api.MessageListPresenter;
import app.util.PageUtils;
import net.elrarix.RequestCallback;
import com.hn.library.refresh.PtrHandler;
import com.hn.library.refresh.PtrDefaultHandler;
import app.permission.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Paged list of interactive messages for one video type. Pull-to-refresh, the loading layout's
 * refresh and reload all reset to page 1, and load-more moves to the next page.
 */
public class RewardFragment extends BaseFragment implements RequestCallback, HnLoadingLayout.OnReloadListener, BaseQuickAdapter.OnItemClickListener {

    public RecyclerView mRecycler;
    public PtrClassicFrameLayout mRefresh;
    public HnLoadingLayout mLoading;
    /**
     * Pages start at 1. A page-1 response replaces the list, and later pages append to it.
     */
    public int page = 1;
    public MessageListPresenter presenter;
    public RewardViedoAdapter adapter;
    public ArrayList<InterativeMsg> messages = new ArrayList<>();
    public int videoType;

    public static RewardFragment newInstance(int videoType) {
        RewardFragment fragment = new RewardFragment();
        Bundle args = new Bundle();
        args.putInt("video_type", videoType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The view fields are filled by RewardFragment_ViewBinding, so all setup lives in initData.
     */
    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        videoType = getArguments().getInt("video_type");
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new RewardViedoAdapter(messages, mActivity);
        mRecycler.setAdapter(adapter);
        presenter = new MessageListPresenter(mActivity);
        presenter.setCallback(this);
        presenter.loadMessages(page, 4, videoType);
        mLoading.setStatus(HnLoadingLayout.Loading);
        adapter.setOnItemClickListener(this);
        mLoading.setOnReloadListener(this);
        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                page++;
                presenter.loadMessages(page, 4, videoType);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                presenter.loadMessages(page, 4, videoType);
            }
        });
        mLoading.setRefreshHandler(mLoading, new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                presenter.loadMessages(page, 4, videoType);
            }
        });

    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestSuccess(String url, String msg, Object data) {
        mActivity.closeRefresh(mRefresh);
        mLoading.stopLoading();
        // A "/video/msg/clear" success only ends the refresh state. Every other URL is treated as
        // a list response.
        if (!url.equals("/video/msg/clear")) {
            InteractiveMsgModel model = (InteractiveMsgModel) data;
            // The unread count is posted with videoType so subscribers can tell which type it
            // belongs to.
            EventBus.getDefault().post(new RewardNewMsgEvent(videoType, model.getD().getUnread_num()));
            if (page == 1) {
                // Rewards shown are read: this type's are cleared once its first page is in.
                MessageClearPresenter clearPresenter = new MessageClearPresenter(mActivity);
                clearPresenter.setCallback(this);
                clearPresenter.clearMessages(4, videoType);
                messages.clear();
                messages.addAll(model.getD().getItems());
            } else {
                messages.addAll(model.getD().getItems());
            }
            // The empty check runs after merging, so an empty later page does not blank a list
            // that already has items.
            if (messages.size() == 0) {
                mLoading.setStatus(HnLoadingLayout.Empty);
            } else {
                mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
            }
            adapter.notifyDataSetChanged();
            // The refresh mode is set from the current page and pagetotal.
            PageUtils.setRefreshMode(mRefresh, page, model.getD().getPagetotal());
        }
    }

    @Override
    public void requestFail(String url, int code, String msg) {
        mActivity.closeRefresh(mRefresh);
        mLoading.stopLoading();
        // A failed list page is not counted, so the next load-more asks for the same page again.
        boolean isListRequest = !url.equals("/video/msg/clear");
        if (isListRequest && page > 1) {
            page--;
        }
        // Code 2 on the list request switches the loading layout to status 3, and other failures
        // restore the content state. The message is toasted in both cases.
        if (2 == code && isListRequest) {
            mLoading.setStatus(HnLoadingLayout.No_Network);
        } else {
            mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
        }
        ToastUtil.showBottomToast(msg);
    }

    @Override
    public int getContentViewId() {
        return R.layout.common_layout;
    }

    @Override
    public void onReload(View v) {
        // Reload shows the loading status again and restarts from page 1.
        mLoading.setStatus(HnLoadingLayout.Loading);
        page = 1;
        presenter.loadMessages(page, 4, videoType);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
