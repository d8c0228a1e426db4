/*
 * Shows a bottom sheet that pages through the replies to one post, lets the user like a reply, and
 * sends either a top-level reply or a reply to a tapped item. ReplyPresenter makes the requests
 * and reports back through requestSuccess and requestFail, which tell results apart by tag. On
 * page 1, list results replace the current list; later pages are appended. A sent reply reloads
 * page 1, and a like flips the stored item in place. A keyboard listener keeps replyEnabled and
 * replyToId in step with the soft keyboard, and their values decide what a tap on an item does. On
 * cancel, the reply total is posted on EventBus along with the position the dialog was opened
 * with.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.ReplyDyAdapter;
import com.lanlalor.xiubo.model.ReplyListModel;
import com.lanlalor.xiubo.model.bean.Reply;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;

import android.text.TextUtils;
import app.main.module.feature.social.reply.ReplyPresenter;
import app.util.PageUtils;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.SoftInputHelper;
import app.permission.ToastUtil;
import com.hn.library.refresh.PtrHandler;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class ReplyDyDialog extends AppCompatDialogFragment implements
        HnLoadingLayout.OnReloadListener, RequestCallback, ReplyDyAdapter.OnReplyClickListener, ReplyDyAdapter.OnItemClickListener2 {

    public TextView tvCancel;
    public TextView tvReplyNum;
    public RecyclerView mRecycler;
    public PtrClassicFrameLayout mRefresh;
    public HnLoadingLayout mLoading;
    public EditText etReply;
    public TextView tvSend;

    public Unbinder   unbinder;
    public BaseActivity activity;
    public Dialog     dialog;

    public ReplyPresenter                presenter;
    public ReplyDyAdapter           adapter;
    public ArrayList<Reply>         replies          = new ArrayList<>();
    public int                      page             = 1;
    public ReplyListModel           replyListModel;
    public SoftInputHelper.Unregisterable keyboardListener;
    public int     replyPosition;// 被评论的item
    public String  userId; // 用户id
    public String  dyId;   // 评论动态的id
    public String  replyToId;// 回复某人id
    public boolean replyEnabled = true; // 是否可以回复 默认为true 若隐藏键盘（不可以回复）  再回复（rg)键盘必须是弹起来 当回复某人的时候键盘一定是弹起来的 所以 此时设为false后 点击任意东西都会直接隐藏键盘 等待键盘弹起此处才可以走到回复逻辑
    /**
     * The position given by the opener. It is used only to be sent back with the total on cancel,
     * and the local pos in requestSuccess shadows it.
     */
    public int pos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (BaseActivity) getActivity();
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);

        // Unregistered in onDestroy. Whenever the keyboard hides, replyToId is cleared, so the
        // next send after that goes out as a top-level reply rather than to the last tapped item.
        keyboardListener = SoftInputHelper.INSTANCE.registerKeyboardListener(activity, (isShow, keyboardHeight) -> {
            replyEnabled = !isShow;
            if (replyEnabled) {
                replyToId = "";
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(activity, R.layout.dialog_reply_dy, null);
        // init uses the view fields such as mRecycler, mLoading and mRefresh, so it must run after
        // this bind call.
        unbinder = ButterKnife.bind(this, view);

        dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        init();

        return view;
    }


    public final void init() {
        userId = getArguments().getString("userId");
        dyId = getArguments().getString("id");
        pos = getArguments().getInt("pos");
        presenter = new ReplyPresenter(activity);

        mRecycler.setLayoutManager(new LinearLayoutManager(activity));
        ViewGroup.LayoutParams layoutParams = mRecycler.getLayoutParams();
        layoutParams.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        mRecycler.setLayoutParams(layoutParams);

        adapter = new ReplyDyAdapter(replies, activity, userId);
        mLoading.setEmptyText("目前暂无相关评论哦～！");
        mLoading.setEmptyImage(R.mipmap.icon_no_msg);
        mLoading.setOnReloadListener(this);
        presenter.setCallback(this);
        adapter.setReplyClickListener(this);
        adapter.setItemClickListener(this);
        mRecycler.setAdapter(adapter);


        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load more asks for the next page. If that request fails, requestFail steps the
                // page back, e.g. from 2 to 1, so the next attempt asks for page 2 again.
                page++;
                presenter.getReplyList(dyId, page);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                presenter.getReplyList(dyId, page);
            }
        });
        // Page 1 is requested at once, and the loading state stays until requestSuccess or
        // requestFail replaces it.
        presenter.getReplyList(dyId, page);
        mLoading.setStatus(HnLoadingLayout.Loading);
    }

    @Override
    public void onStart() {
        //设置宽度为屏宽、靠近屏幕底部。
        Window win = dialog.getWindow();

        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attr = win.getAttributes();
        attr.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // Width is the full display width and height is half the display height, with the window
        // anchored at the bottom.
        attr.height = activity.getWindowManager().getDefaultDisplay().getHeight() / 2;

        super.onStart();
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestSuccess(String tag, String msg, Object data) {
        // Success is set first so the loading state clears for every tag; the list branch below
        // can still switch it to Empty.
        activity.closeRefresh(mRefresh);
        activity.setLoadViewState(HnLoadingLayout.Success, mLoading);
        if (tag.equals("getReplyList")) {
            replyListModel = (ReplyListModel) data;
            // 第一页 清空集合 重新添加  第二页向后拼接
            if (page == 1) {
                replies.clear();
                replies.addAll(replyListModel.getD().getItems());
            } else {
                replies.addAll(replyListModel.getD().getItems());
            }
            // Empty is shown only when the whole collected list is empty, e.g. when page 1 returns
            // no items. An empty later page keeps the earlier items on screen.
            if (replies.size() == 0) {
                mLoading.setStatus(HnLoadingLayout.Empty);
            } else {
                activity.setLoadViewState(HnLoadingLayout.Success, mLoading);
            }
            tvReplyNum.setText(String.format("全部评论(%s)", replyListModel.getD().getTotal()));
            adapter.notifyDataSetChanged();
            PageUtils.setRefreshMode(mRefresh, page, replyListModel.getD().getPagetotal());
        } else if (tag.equals("addReply")) {
            //添加评论成功 刷新第一页
            mLoading.setStatus(HnLoadingLayout.Loading);
            // The list is reloaded from page 1 so the new reply shows up and the total in
            // tvReplyNum is updated.
            page = 1;
            presenter.getReplyList(dyId, page);
        } else if (tag.equals("likeReply")) {
            // For likes, data is the list position passed to likeReply in onReplyClick. It indexes
            // replies directly, so the list must not have been reloaded in between.
            int pos = (int) data;
            // like_num and is_liked are strings parsed as integers. For example, like_num "5" with
            // is_liked "0" becomes "6" and "1", and a second successful like on that item goes
            // back to "5" and "0".
            int likeNum = Integer.parseInt(replies.get(pos).getLike_num());
            //修改当前item的点赞、数量
            if (Integer.parseInt(replies.get(pos).getIs_liked()) == 0) {
                replies.get(pos).setIs_liked("1");
                likeNum += 1;
            } else {
                replies.get(pos).setIs_liked("0");
                likeNum -= 1;
            }
            replies.get(pos).setLike_num(likeNum + "");
            // The "like" payload lets the adapter redraw only the like part of that row.
            adapter.notifyItemChanged(pos, "like");
        }
    }

    @Override
    public void requestFail(String tag, int code, String msg) {
        // Only list requests roll the page counter back, and only when it is above 1, so page
        // never drops below 1.
        if ("getReplyList".equals(tag) && page > 1) {
            page--;
        }
        activity.closeRefresh(mRefresh);
        activity.setLoadViewState(HnLoadingLayout.Success, mLoading);
        // Code 2 shows the no-network state; onReload, set as this layout's reload listener, then
        // starts again from page 1. Other codes leave the Success state set above.
        if (2 == code) {
            mLoading.setStatus(HnLoadingLayout.No_Network);
        }
    }

    @Override
    public void onReload(View v) {
        page = 1;
        presenter.getReplyList(dyId, page);
    }

    /**
     * The keys "userId", "id" and "pos" must match the reads in init.
     */
    public static ReplyDyDialog newInstance(String userId, String dyId, int pos) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("id", dyId);
        args.putInt("pos", pos);
        ReplyDyDialog fragment = new ReplyDyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        keyboardListener.unregister();
        super.onDestroy();
    }

    @Override
    public void onReplyClick(View view, int position) {
        // The position is passed along as request data so requestSuccess can find the item again.
        // The like state changes locally only after the request succeeds.
        presenter.likeReply(replies.get(position).getId(), position);
    }

    @Override
    public void onItemClick(View v, int position) {
        // replyEnabled is true only while the keyboard is hidden. In that case a tap selects the
        // reply target and opens the keyboard; while the keyboard is up, a tap only closes it, and
        // the listener then clears replyToId.
        if (replyEnabled) {
            // 评论某人时 保存被评论的id和被评论的position
            replyToId = replies.get(position).getId();
            replyPosition = position;
            // 显示键盘 重新点击先弹起键盘 回复定位光标
            SoftInputHelper.INSTANCE.showKeyboard(etReply, 0);
        } else {
            // 在键盘没有隐藏的情况下点击 先隐藏键盘
            SoftInputHelper.INSTANCE.hideKeyboard(etReply);
        }
        // 无论回复键盘是否弹起 都修改hint 这样就可以实现评论人,然后弹起键盘，评论第二个人不需要点击。
        etReply.setHint(String.format("回复%s:", replies.get(position).getUser_nickname()));
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSend:
                String content = etReply.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showBottomToast("请输入评论内容");
                }else {
                    // replyToId is set only when the item was tapped with the keyboard hidden.
                    // replyPosition then indexes the current replies list, and both the user id
                    // and the reply id are read from that item.
                    if (!TextUtils.isEmpty(replyToId)) {
                        presenter.addReply(dyId, content, replies.get(replyPosition).getUser_id(), replies.get(replyPosition).getId());
                        etReply.setText("");
                    } else {
                        presenter.addReply(dyId, content, "", "");
                        etReply.setText("");
                    }
                    etReply.setHint(R.string.reply_common_hint);
                    // Hiding the keyboard fires the listener from onCreate, which clears
                    // replyToId, so the next send is a top-level reply unless an item is tapped
                    // again.
                    SoftInputHelper.INSTANCE.hideKeyboard(tvSend);
                }
                break;
            case R.id.tvCancel:
                //隐藏键盘
                SoftInputHelper.INSTANCE.hideKeyboard(tvCancel);
                // 列表尚未加载成功时没有评论总数可通知
                if (replyListModel != null) {
                    // The event carries the pos from newInstance and the total from the last
                    // successful list load.
                    EventBus.getDefault().post(new RequestResult(pos, "REFRESH_REPLY_NUM", replyListModel.getD().getTotal()));
                }
                dismiss();
                break;
        }
    }
}
