/*
 * Lists one-to-one IM conversations in a SessionAdapter backed by the sessions list, which
 * loadSessions refills in place and then announces to the adapter. Loading runs in initData, on
 * each resume once the adapter exists, on a pull and after ignoreAll. The loading layout starts as
 * Loading. It then shows Empty, the content, or Error if nothing has loaded yet. The pull
 * indicator is closed on both success and failure.
 */
package com.lanlalor.xiubo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseFragment;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrDefaultHandler;
import com.hn.library.refresh.PtrFrameLayout;
import com.lanlalor.xiubo.activity.ChatActivity;
import com.lanlalor.xiubo.adapter.SessionAdapter;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.tencent.qcloud.uikit.business.session.model.SessionProvider;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

import net.elrarix.RequestResult;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The private letters: the IM conversations with their unread counts; a tap opens the chat, pull
 * reloads, and "ignore" marks every conversation read.
 */
public class HnMsgFragment extends BaseFragment {

    public TextView mTvIgnore;
    public TextView mMsgTitleTv;
    public RecyclerView mRecyclerView;
    public PtrClassicFrameLayout mPtr;
    public HnLoadingLayout mHnLoadingLayout;
    public RelativeLayout mRlTitle;
    public SessionAdapter adapter;
    /**
     * The adapter shares this list, so it is cleared and refilled in place and never replaced.
     */
    public List<SessionInfo> sessions = new ArrayList<>();

    public static HnMsgFragment newInstance() {
        return new HnMsgFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_msg;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        // The adapter is made here and not in initView, so the null check in onResume skips
        // loading until initData has run.
        adapter = new SessionAdapter(sessions);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The position indexes sessions directly, the same list the adapter shows.
                String peer = sessions.get(position).getPeer();
                ChatActivity.start(peer, SessionAdapter.nickOf(peer));
            }
        });
        mPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadSessions();
            }
        });
        mHnLoadingLayout.setStatus(HnLoadingLayout.Loading);
        loadSessions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume before initData has no adapter and is skipped; every later resume reloads the
        // list.
        if (adapter != null) {
            loadSessions();
        }
    }

    public void loadSessions() {
        SessionManager.getInstance().loadC2CSession(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The callback may come after the fragment has detached, and then nothing is
                // touched.
                if (mActivity == null) {
                    return;
                }
                mActivity.closeRefresh(mPtr);
                // Cleared and refilled rather than reassigned, so the adapter's reference stays
                // valid.
                sessions.clear();
                sessions.addAll(((SessionProvider) data).getDataSource());
                adapter.notifyDataSetChanged();
                // A successful load with no conversations shows Empty; otherwise the activity sets
                // the success state.
                if (sessions.isEmpty()) {
                    mHnLoadingLayout.setStatus(HnLoadingLayout.Empty);
                } else {
                    mActivity.setLoadViewState(HnLoadingLayout.Success, mHnLoadingLayout);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (mActivity == null) {
                    return;
                }
                mActivity.closeRefresh(mPtr);
                // Conversations that are already shown stay up on failure; only an empty list
                // switches to the error view.
                if (sessions.isEmpty()) {
                    mHnLoadingLayout.setStatus(HnLoadingLayout.Error);
                }
            }
        });
    }

    /** Marks every private conversation read and clears the unread badges. */
    public void ignoreAll() {
        // Only C2C conversations are marked read; other conversation types are left as they are.
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.C2C) {
                conversation.setReadMessage(null, null);
            }
        }
        // Asks the session manager to recount the unread total, with no callback for the result.
        SessionManager.getInstance().getAllUnreadTotal(null);
        // Tells RequestResult subscribers, through the message Update_Unread_Count, that the
        // counts have changed.
        EventBus.getDefault().post(new RequestResult(0, "Update_Unread_Count", null));
        if (adapter != null) {
            loadSessions();
        }
    }

    /**
     * A click entry point with no view argument; it only runs ignoreAll.
     */
    public void onClick() {
        ignoreAll();
    }
}
