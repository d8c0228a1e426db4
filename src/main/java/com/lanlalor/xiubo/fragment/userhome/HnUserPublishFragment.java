/*
 * Lists one user's posts in pages of PAGE_COUNT with pull-up load-more, and handles like, view,
 * reply, share, delete and report actions on each item. initView registers on EventBus, reads the
 * uid, builds the recycler and refresh layout, then creates a DynamicPresenter with this fragment
 * as its callback. initData and loadData reset to page 1 and call loadDynamics, which posts to the
 * list endpoint and either replaces or extends dynamicList in its handler. Item actions go through
 * the presenter and come back in requestSuccess, keyed by type, with the item's list position as
 * the data. Reply-count changes arrive as RequestResult events. dynamicList is the list the
 * adapter was built with, so every change to it is followed by a notify call.
 */
package com.lanlalor.xiubo.fragment.userhome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnUserHomeActivity;
import com.lanlalor.xiubo.adapter.UserInfoPublishAdapter;
import com.lanlalor.xiubo.base.BaseScollFragment;
import com.lanlalor.xiubo.dialog.HnReportDialog;
import com.lanlalor.xiubo.dialog.HnReportUserDialog;
import com.lanlalor.xiubo.dialog.ReplyDyDialog;
import com.lanlalor.xiubo.dialog.SingleDialog;
import com.lanlalor.xiubo.model.PublishListModel;
import com.lanlalor.xiubo.model.bean.DynamicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.user.UserManager;

import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import com.hn.library.refresh.PtrHandler;
import app.permission.LogUtil;
import app.permission.Position;
import app.permission.ToastUtil;
import app.main.base.feature.module.api.DynamicPresenter;
import app.util.PageUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HnUserPublishFragment extends BaseScollFragment implements BaseQuickAdapter.OnItemChildClickListener, RequestCallback {
    public RecyclerView mRecycler;
    public PtrClassicFrameLayout mRefresh;
    public HnLoadingLayout mLoading;

    public static HnUserPublishFragment newInstance(String uid) {
        HnUserPublishFragment publishFragment = new HnUserPublishFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        publishFragment.setArguments(bundle);
        return publishFragment;
    }

    /**
     * Sent as pagesize and also passed to PageUtils.updateLoadMore together with the list size.
     */
    private static final int PAGE_COUNT = 20;
    public UserInfoPublishAdapter adapter;
    public ArrayList<DynamicBean> dynamicList = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    /**
     * 1-based number of the page most recently requested; it rises before a load-more request and
     * is rolled back when that request fails.
     */
    public int pageIndex = 1;

    public String userId;
    public DynamicPresenter presenter;

    @Override
    public View getScrollView() {
        return mRecycler;
    }

    @Override
    public int getContentViewId() {
        return R.layout.frag_dy_layout;
    }

    @Override
    public void requesting() {

    }

    @Override
    public void initData() {
        pageIndex = 1;
        loadDynamics(Position.TOP, pageIndex);
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        userId = getArguments().getString("uid");
        setupRecycler();
        setupRefresh();
        presenter = new DynamicPresenter(mActivity);
        // The presenter is created after setupRecycler, but the adapter listener reads the field
        // only when an item is clicked.
        presenter.setCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(RequestResult event) {
        if (event == null) {
            return;
        }
        // The event code is used as the list position and the data as the new count: code 3 with
        // data 5 sets item 3's reply_num to "5" and redraws only that row.
        if ("REFRESH_REPLY_NUM".equals(event.getMessage())) {
            int replyNum = (Integer) event.getData();
            dynamicList.get(event.getCode()).setReply_num(replyNum + "");
            adapter.notifyItemChanged(event.getCode(), "refresh");

        }
    }

    @Override
    public void requestFail(String type, int requestCode, String message) {
        if (mActivity == null) {
            return;
        }
        // done runs before the type check, so the progress shown by showDoing is cleared for every
        // failure.
        mActivity.done();
        // Failed view-count updates stay silent; every other failure shows its message.
        if (!type.equals("addViewCount")) {
            ToastUtil.showBottomToast(message);
        }
    }

    @Override
    public void requestSuccess(String type, String msg, Object dataObj) {
        if (mActivity == null) {
            return;
        }
        mActivity.done();
        if (type.equals("addViewCount")) {
            // dataObj is the position that was passed to the presenter call; watch_num is kept as
            // a string, so "41" is parsed, incremented and written back as "42".
            int pos = (int) dataObj;
            int watchNum = Integer.parseInt(dynamicList.get(pos).getWatch_num());
            watchNum = watchNum + 1;
            dynamicList.get(pos).setWatch_num(watchNum + "");
            adapter.notifyItemChanged(pos, "refresh");
        } else if (type.equals("likeDynamic")) {
            LogUtil.debug("likeDynamic");
            int pos = (int) dataObj;
            int likeNum = Integer.parseInt(dynamicList.get(pos).getLike_num());
            LogUtil.debugWithTag("likeDynamic", "likeNum=" + likeNum);
            // is_liked toggles the like: 0 with "10" likes gives 1 and "11", and any other value
            // gives 0 and one like fewer.
            if (dynamicList.get(pos).getIs_liked() == 0) {
                likeNum = likeNum + 1;
                dynamicList.get(pos).setIs_liked(1);
            } else {
                likeNum = likeNum - 1;
                dynamicList.get(pos).setIs_liked(0);
            }
            LogUtil.debugWithTag("likeDynamic", "mData.get(pos).getIs_liked()=" + dynamicList.get(pos).getIs_liked());
            dynamicList.get(pos).setLike_num(likeNum + "");
            adapter.notifyItemChanged(pos, "refresh");
        } else if (type.equals("deleteDynamic")) {
            int pos = (int) dataObj;
            // The cast makes this List.remove(int), which removes by index; a full refresh follows
            // because every later position shifts down by one.
            dynamicList.remove(pos);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData() {
        pageIndex = 1;
        loadDynamics(Position.TOP, pageIndex);
    }

    public final void setupRecycler() {
        layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setFocusableInTouchMode(false);
        // Shown by updateLoadingState when the list is empty.
        mLoading.setEmptyImage(R.drawable.icon_empty).setEmptyText("没有动态信息");
        adapter = new UserInfoPublishAdapter(dynamicList, new UserInfoPublishAdapter.OnDynamicActionListener() {
            @Override
            public void onReplyClick(String dynamicId, int position) {
                // The position goes to the dialog along with the post id.
                ReplyDyDialog.newInstance(userId, dynamicId, position).show(getChildFragmentManager(), "");
            }

            @Override
            public void onMediaClick(String dynamicId, int position) {
                presenter.addViewCount(dynamicId, position);
            }

            @Override
            public void onMoreClick(String dynamicId, int position) {
                // When viewing your own page the menu offers delete; on anyone else's page it
                // opens the report flow instead.
                if (userId.equals(UserManager.getInstance().getUser().getUser_id())) {
                    SingleDialog dialog = SingleDialog.newInstance("删除");
                    dialog.setListener(new SingleDialog.OnItemClickListener2() {
                        @Override
                        public void onClick() {
                            mActivity.showDoing("正在删除动态...", null);
                            // showDoing is paired with the done call in requestSuccess or
                            // requestFail.
                            presenter.deleteDynamic(dynamicId, position);
                        }
                    });
                    dialog.show(mActivity.getSupportFragmentManager(), "delete");
                } else {
                    HnReportDialog dialog = HnReportDialog.newInstance();
                    dialog.show(mActivity.getSupportFragmentManager(), "");
                    dialog.setListener(new HnReportDialog.OnReportListener() {
                        @Override
                        public void onReport() {
                            HnReportUserDialog.newInstance()
                                    .setListener(new HnReportUserDialog.OnReportUserListener() {
                                        @Override
                                        public void onReportSubmit(String reason) {
                                            if (presenter != null) {
                                                mActivity.showDoing("举报中", null);
                                                // Reports the page's user, not the single post, with
                                                // the reason entered in the dialog.
                                                presenter.reportUser(userId, reason);
                                            }
                                        }
                                    })
                                    .show(mActivity.getSupportFragmentManager(), "report");
                        }
                    });
                }
            }

            @Override
            public void onShareClick(String dynamicId, int position) {
                // Share is not handled here; the DynamicBean at that position is posted on
                // EventBus for whoever subscribes to it.
                EventBus.getDefault().post(dynamicList.get(position));
            }

            @Override
            public void onLikeClick(String dynamicId, int position) {
                presenter.likeDynamic(dynamicId, position);
            }
        });
        mRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    public void finishLoading() {

        if (getActivity() instanceof HnUserHomeActivity) {
            ((HnUserHomeActivity) getActivity()).showTopAndStopRefresh();
        }
    }

    public void stopRefresh() {
        if (mRefresh != null) {
            mRefresh.refreshComplete();
        }
    }

    public final void setupRefresh() {
        // Only pull-up load-more is wired; onRefreshBegin is empty, so page 1 is reloaded only
        // through initData or loadData.
        mRefresh.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The field is advanced before the request, and hnSuccess compares it against the
                // requested page.
                pageIndex += 1;
                loadDynamics(Position.BOTH, pageIndex);
            }
        });

    }

    public void updateLoadingState() {
        // When the list is empty, the view shows the empty state, and setNewData hands the same
        // list back to the adapter so it redraws with no rows.
        if (dynamicList == null || dynamicList.size() < 1) {
            mActivity.setLoadViewState(HnLoadingLayout.Empty, mLoading);
            if (adapter != null && mLoading != null) {
                adapter.setNewData(dynamicList);
            }
        } else {
            mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
        }
    }

    /**
     * The pageIndex parameter shadows the field: the parameter is the page this request asked for,
     * while the field is the page most recently requested.
     */
    public void loadDynamics(final Position position, final int pageIndex) {
        RequestParams params = new RequestParams();
        // Your own posts use type 1 with no user_id; another user's posts use type 2 plus that
        // user's id.
        if (userId.equals(UserManager.getInstance().getUser().getUser_id())) {
            params.put("type", 1);
        } else {
            params.put("type", 2);
            params.put("user_id", userId);
        }
        params.put("page", pageIndex);
        params.put("pagesize", PAGE_COUNT);
        HnHttpUtils.postRequest("/video/dynamic/list", params, "/video/dynamic/list", new HnResponseHandler<PublishListModel>(PublishListModel.class) {
            @Override
            public void hnErr(int failCode, String msg) {
                // Rollback example: a load-more for page 3 fails, the field goes back to 2, and
                // the next pull asks for page 3 again. A failed page 1 stays at 1.
                if (HnUserPublishFragment.this.pageIndex > 1) {
                    HnUserPublishFragment.this.pageIndex -= 1;
                }
                if (mActivity == null) {
                    return;
                }
                stopRefresh();
                finishLoading();
                updateLoadingState();
                ToastUtil.showBottomToast(msg);
            }

            @Override
            public void hnSuccess(String hnData) {
                if (mActivity == null) {
                    return;
                }
                stopRefresh();
                finishLoading();
                // this.model is the PublishListModel that the handler parsed from the response.
                PublishListModel model = this.model;
                // A response whose page no longer matches the field belongs to an older load and
                // is dropped.
                if (pageIndex != HnUserPublishFragment.this.pageIndex) {
                    return;
                }
                // Page 1 replaces the whole list, so a reload drops old rows; later pages append
                // to the end.
                if (HnUserPublishFragment.this.pageIndex == 1) {
                    dynamicList.clear();
                    dynamicList.addAll(model.getD().getItems());
                } else {
                    dynamicList.addAll(model.getD().getItems());
                }
                updateLoadingState();
                if (HnUserPublishFragment.this.pageIndex == 1) {
                    // Only a first-page load jumps back to the top.
                    mRecycler.scrollToPosition(0);
                }
                // The requested page, the page size and the current list size are handed to
                // PageUtils.updateLoadMore together with mRefresh.
                PageUtils.updateLoadMore(mRefresh, pageIndex, PAGE_COUNT, dynamicList.size());
            }
        });
    }
}
