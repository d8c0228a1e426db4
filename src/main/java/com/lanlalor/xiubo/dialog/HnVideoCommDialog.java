/*
 * Shows the paged comment list of one video in a bottom sheet and asks /video/app/commentList for
 * 20 items at a time. The page field is shared by the load-more listener, the network callbacks
 * and the event handler. It goes up before a request, back down when a later page fails, and is
 * reset to 1 to replace the list. EventBus registration is made in onStart and removed in
 * onDestroy. Because of that, a sent-comment event reaches the dialog for as long as it exists,
 * even while it is stopped.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.base.BaseDialogFragment;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.view.FrescoImageView;
import com.lanlalor.xiubo.model.HnVideoCommModel;

import net.elrarix.RequestResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import app.permission.DateUtil;
import app.permission.FrescoUtils;
import app.permission.ToastUtil;

/**
 * The comments of a short video, from the bottom of the screen. Tapping a comment asks the
 * listener to answer it, tapping the bottom line to write a new one (model null). A sent comment
 * ("RefreshVideoCommList" with the new count) reloads the list.
 */
public class HnVideoCommDialog extends BaseDialogFragment implements View.OnClickListener {

    public OnCommentClickListener listener;
    public String videoId;
    public String replyNum;
    /**
     * The 1-based page of the latest request: page 1 replaces the adapter data and higher pages
     * append to it.
     */
    public int page = 1;
    public TextView mTvCommNum;
    public BaseQuickAdapter<HnVideoCommModel.DBean.ItemsBean, BaseViewHolder> adapter;

    public interface OnCommentClickListener {
        void onCommentClick(String videoId, HnVideoCommModel.DBean.ItemsBean model);
    }

    /**
     * Passes the id and the starting count as arguments, which onCreateDialog then copies into
     * videoId and replyNum.
     */
    public static HnVideoCommDialog newInstance(String videoId, String replyNum) {
        Bundle args = new Bundle();
        args.putString("videoId", videoId);
        args.putString("replyNum", replyNum);
        HnVideoCommDialog dialog = new HnVideoCommDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        videoId = getArguments().getString("videoId");
        replyNum = getArguments().getString("replyNum");
        View view = View.inflate(mActivity, R.layout.dialog_video_comm, null);
        Dialog dialog = new Dialog(mActivity, R.style.BottomDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // On a 2000-pixel-high display the sheet is 1200 pixels high; the int cast drops any
        // fraction.
        lp.height = (int) (mActivity.getResources().getDisplayMetrics().heightPixels * 0.6F);
        window.setAttributes(lp);

        mTvCommNum = view.findViewById(R.id.mTvCommNum);
        // Shows the count given at creation until a sent comment brings a new one.
        showCount(replyNum);
        view.findViewById(R.id.mIvClose).setOnClickListener(this);
        view.findViewById(R.id.mTvComm).setOnClickListener(this);
        RecyclerView recycler = view.findViewById(R.id.mRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new BaseQuickAdapter<HnVideoCommModel.DBean.ItemsBean, BaseViewHolder>(R.layout.item_comment, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, HnVideoCommModel.DBean.ItemsBean item) {
                ((FrescoImageView) helper.getView(R.id.mIvImage)).setController(FrescoUtils.getController(item.getUser_avatar()));
                helper.setText(R.id.mTvName, item.getUser_nickname());
                // A comment with a reply target reads "回复 name：content"; one without a target
                // shows only its content.
                helper.setText(R.id.mTvContent, TextUtils.isEmpty(item.getReply_user_nickname()) ? item.getContent()
                        : "回复 " + item.getReply_user_nickname() + "：" + item.getContent());
                helper.setText(R.id.mTvDate, DateUtil.formatSecondsDateTime(item.getCreate_time()));
                // With false, setGone hides the answer view and the like-count view on every row.
                helper.setGone(R.id.mTvAnswer, false);
                helper.setGone(R.id.mTvGreatNums, false);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                if (listener != null) {
                    // Hands over the tapped comment, which sets a reply apart from the null that
                    // the bottom line sends.
                    listener.onCommentClick(videoId, adapter.getItem(position));
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so that loadComments asks for the next page; hnErr
                // undoes this if the request fails.
                page++;
                loadComments();
            }
        }, recycler);
        recycler.setAdapter(adapter);
        // The first page is requested as soon as the dialog is built, before it is shown.
        loadComments();
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check skips a second registration when onStart runs again after a stop, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps the dialog subscribed while it is stopped but not yet
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mIvClose:
                dismiss();
                break;
            case R.id.mTvComm:
                if (listener != null) {
                    listener.onCommentClick(videoId, null);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentSent(RequestResult event) {
        // Other RequestResult messages share this event type and are ignored. On a match, the
        // count takes the event's data and the list reloads from page 1.
        if (event != null && "RefreshVideoCommList".equals(event.getMessage())) {
            showCount(String.valueOf(event.getData()));
            page = 1;
            loadComments();
        }
    }

    public final void showCount(String num) {
        // A null or empty count shows as 0, so "" becomes 0条评论.
        mTvCommNum.setText((TextUtils.isEmpty(num) ? "0" : num) + "条评论");
    }

    public final void loadComments() {
        RequestParams params = new RequestParams();
        params.put("video_id", videoId);
        params.put("page", page);
        params.put("pagesize", 20);
        HnHttpUtils.postRequest("/video/app/commentList", params, "/video/app/commentList",
                new HnResponseHandler<HnVideoCommModel>(HnVideoCommModel.class) {
                    @Override
                    public void hnSuccess(String response) {
                        // A reply with no body or no item list leaves both the rows and the
                        // load-more state unchanged.
                        if (adapter == null || model.getD() == null || model.getD().getItems() == null) {
                            return;
                        }
                        if (page == 1) {
                            adapter.setNewData(model.getD().getItems());
                        } else {
                            adapter.addData(model.getD().getItems());
                        }
                        // pagetotal stops the paging. With pagetotal 3, page 3 calls loadMoreEnd
                        // and no more loads are asked for, while page 2 keeps load-more open.
                        if (page >= model.getD().getPagetotal()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void hnErr(int code, String msg) {
                        // Only a failed later page is rolled back. If page 3 fails, page goes back
                        // to 2, so the next load-more tries 3 again. A failed first load only
                        // shows the message.
                        if (adapter != null && page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                        ToastUtil.showBottomToast(msg);
                    }
                });
    }
}
