/*
 * Brings two sources into one screen: the unread-count request of MainPresenter for the notice
 * rows, and the IM session list for the chats. refresh asks for both and runs after initData, on
 * each resume, when the fragment is shown again and on every new IM message. The fragment adds
 * itself as a TIMMessageListener in initData and removes itself in onDestroyView. Unread counts
 * arrive in requestSuccess, which rewrites the system and video labels and posts TYPE_UNREAD_SYS
 * with whether the total is above zero.
 */
package com.lanlalor.xiubo.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseFragment;
import com.lanlalor.xiubo.activity.ChatActivity;
import com.lanlalor.xiubo.activity.CommentDyActivity;
import com.lanlalor.xiubo.activity.HnSystemMessageActivity;
import com.lanlalor.xiubo.activity.HnVideoMessageActivity;
import com.lanlalor.xiubo.activity.LikeDyActivity;
import com.lanlalor.xiubo.activity.RewardVideoActivity;
import com.lanlalor.xiubo.adapter.SessionAdapter;
import com.lanlalor.xiubo.model.bean.SysteamUnreadMsg;
import com.lanlalor.xiubo.model.bean.SysteamUnreadMsgModel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.tencent.qcloud.uikit.business.session.model.SessionProvider;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.main.core.presenter.MainPresenter;

/**
 * The messages tab: rows into the notices (system, video messages, likes, comments, rewards) with
 * their unread counts, and the private chats from IM, newest first with their unread counts; a
 * chat opens ChatActivity. The list follows new IM messages and reloads when the tab comes back.
 */
public class SessionFragment extends BaseFragment implements View.OnClickListener, RequestCallback, TIMMessageListener {

    public TextView mTvSystem;
    public TextView mTvVideo;
    public TextView mTvEmpty;
    public RecyclerView mRecyclerView;
    public SessionAdapter adapter;
    /**
     * The adapter holds this same list, which is cleared and refilled in place on each load.
     */
    public List<SessionInfo> sessions = new ArrayList<>();
    /**
     * Created in initData with this fragment set as its callback.
     */
    public MainPresenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_session;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up in mRootView, so initView needs the inflated root.
        mTvSystem = mRootView.findViewById(R.id.tv_system_msg);
        mTvVideo = mRootView.findViewById(R.id.tv_video_msg);
        mTvEmpty = mRootView.findViewById(R.id.tv_empty);
        mRecyclerView = mRootView.findViewById(R.id.recyclerview);
        mTvSystem.setOnClickListener(this);
        mTvVideo.setOnClickListener(this);
        mRootView.findViewById(R.id.tv_like_msg).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_comment_msg).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_reward_msg).setOnClickListener(this);
    }

    @Override
    public void initData() {
        adapter = new SessionAdapter(sessions);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                String peer = sessions.get(position).getPeer();
                ChatActivity.start(peer, SessionAdapter.nickOf(peer));
            }
        });
        presenter = new MainPresenter(mActivity);
        presenter.setRequestCallback(this);
        // From here on, each new IM message calls refresh through onNewMessages until
        // onDestroyView removes the listener.
        TIMManager.getInstance().addMessageListener(this);
        refresh();
    }

    public void refresh() {
        // Does nothing once the fragment has no activity, such as for a message that arrives after
        // detach.
        if (mActivity == null) {
            return;
        }
        // The notice counts and the chat list are asked for separately, and either reply may
        // arrive first.
        presenter.requestUnreadNum();
        SessionManager.getInstance().loadC2CSession(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Sorts the provider's own list in place and then copies it into sessions.
                List<SessionInfo> list = ((SessionProvider) data).getDataSource();
                Collections.sort(list, new Comparator<SessionInfo>() {
                    @Override
                    public int compare(SessionInfo a, SessionInfo b) {
                        // Sorts newest first by comparing b before a, so a session at time 200
                        // comes above one at time 100.
                        return Long.compare(b.getLastMessageTime(), a.getLastMessageTime());
                    }
                });
                sessions.clear();
                sessions.addAll(list);
                adapter.notifyDataSetChanged();
                // Only the chat empty text toggles, shown when there are no chats.
                mTvEmpty.setVisibility(sessions.isEmpty() ? View.VISIBLE : View.GONE);
            }

            // A failed load keeps the previous list and empty state.
            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        // Asks for a recount of the unread total, with no callback for the result.
        SessionManager.getInstance().getAllUnreadTotal(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until initData has made the adapter.
        if (adapter != null) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads whenever the fragment is shown again after being hidden.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        refresh();
        // Returning false lets the same messages go on to other IM listeners.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Matches the add in initData, so the fragment stops getting messages once its views are
        // gone.
        TIMManager.getInstance().removeMessageListener(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_system_msg) {
            mActivity.openActivity(HnSystemMessageActivity.class);
        } else if (id == R.id.tv_video_msg) {
            mActivity.openActivity(HnVideoMessageActivity.class);
        } else if (id == R.id.tv_like_msg) {
            mActivity.openActivity(LikeDyActivity.class);
        } else if (id == R.id.tv_comment_msg) {
            mActivity.openActivity(CommentDyActivity.class);
        } else if (id == R.id.tv_reward_msg) {
            mActivity.openActivity(RewardVideoActivity.class);
        }
    }

    @Override
    public void requesting() {
    }

    @Override
    public void requestSuccess(String url, String msg, Object obj) {
        // Only the UNREAD_NUM request is handled; other results and late callbacks are ignored.
        if (mActivity == null || !MainPresenter.UNREAD_NUM.equals(url)) {
            return;
        }
        SysteamUnreadMsg unread = ((SysteamUnreadMsgModel) obj).getD();
        if (unread == null) {
            return;
        }
        // A system_message of "3" gives the label followed by " (3)".
        mTvSystem.setText(label(R.string.session_system_msg, unread.getSystem_message()));
        mTvVideo.setText(label(R.string.session_video_msg, unread.getVideo_message()));
        // The main screen's badge follows the notices as well as the chats.
        EventBus.getDefault().post(new RequestResult(0, "TYPE_UNREAD_SYS", count(unread.getTotal()) > 0));
    }

    /**
     * A failure leaves the labels as they were.
     */
    @Override
    public void requestFail(String url, int code, String msg) {
    }

    /**
     * Appends the count in brackets only when it is positive; a count of zero, an empty one, a
     * negative one or one that cannot be parsed leaves the bare label.
     */
    public String label(int textId, String num) {
        int n = count(num);
        return n > 0 ? getString(textId) + " (" + n + ")" : getString(textId);
    }

    /**
     * Parses counts leniently: null or "" give 0, "12" gives 12, and "abc" or "3.5" give 0 instead
     * of throwing.
     */
    public static int count(String num) {
        try {
            return TextUtils.isEmpty(num) ? 0 : Integer.parseInt(num);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
