package com.peltabex.livelibrary.widget.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hn.library.base.BaseActivity;
import com.hn.library.base.BaseDialogFragmentV4;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.peltabex.livelibrary.adapter.HnConnectMicListAdapter;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.config.HnLiveUrl;
import com.peltabex.livelibrary.model.ConnectListModel;
import com.peltabex.livelibrary.model.bean.ConnectListItem;
import com.peltabex.livelibrary.model.event.HnLiveEvent;

import com.hn.library.HnBaseApplication;
import net.elrarix.RequestCallback;
import com.hn.library.refresh.PtrHandler;
import app.permission.DisplayUtils;
import app.permission.ToastUtil;

import com.peltabex.livelibrary.R;
import app.download.listener.DownloadStateListener;
import app.live.connect.LiveMicBiz;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * Bottom sheet listing connect-mic requests. Type "1" sets isAudience to false; any other
 * non-empty type sets it to true.
 */
public class HnContactMicDialog extends BaseDialogFragmentV4 implements RequestCallback, DownloadStateListener {

    public BaseActivity activity;
    public ImageView micIcon;
    public TextView contactMicButton;
    public PtrClassicFrameLayout refreshLayout;
    public RecyclerView recyclerView;
    public ArrayList<ConnectListItem> connectList = new ArrayList<>();
    public HnConnectMicListAdapter adapter;
    public ConnectListModel model;
    public ConnectCallback callback;
    public int page = 1;
    public LiveMicBiz presenter;
    public String type, uid, pendingId;
    public boolean isAudience;
    public TextView noApplyView;

    public static HnContactMicDialog newInstance(String type, String mUid) {
        HnContactMicDialog dialog = new HnContactMicDialog();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("mUid", mUid);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * 初始化View
     */
    public final void initView(View view) {
        // With no type the dialog closes before anything is bound, and presenter and adapter stay
        // null.
        if (TextUtils.isEmpty(type)) {
            dismiss();
            return;
        }

        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.ptr_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        micIcon = (ImageView) view.findViewById(R.id.ivMic);
        contactMicButton = (TextView) view.findViewById(R.id.tvContactMic);
        noApplyView = (TextView) view.findViewById(R.id.tvNoApply);
        view.findViewById(R.id.tvContactMic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label doubles as state: requestSuccess sets "取消连麦" when lm_status is
                // "0". Changing that text there means changing it here too.
                if (contactMicButton.getText().equals("取消连麦")) {
                    presenter.cancelApplyConnectMic(uid);
                } else {
                    EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.ALLOW_LM_REQUEST, null));
                }
                // Closes right after sending the request, without waiting for its result.
                if (isAdded()) {
                    dismiss();
                }
            }
        });
        if (type.equals("1")) {
            isAudience = false;
        } else {
            isAudience = true;
        }
        // Start with the list shown and the mic icon and button hidden until the first list
        // response decides.
        refreshLayout.setVisibility(View.VISIBLE);
        micIcon.setVisibility(View.GONE);
        contactMicButton.setVisibility(View.GONE);

        presenter = new LiveMicBiz(activity);
        // Loads page 1 on open; page starts at 1.
        presenter.getConnectList(page, uid);
        presenter.setListener(this);
        adapter = new HnConnectMicListAdapter(connectList, isAudience);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setDealListener(this);

        // Both pull and load-more start enabled; updateLoadMode narrows this after each list
        // response.
        refreshLayout.setMode(PtrFrameLayout.Mode.BOTH);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page counter advances before the request is sent.
                page++;
                presenter.getConnectList(page, uid);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a BaseActivity or this cast throws.
        activity = (BaseActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            uid = bundle.getString("mUid");
        }

        //注册事件
        EventBus.getDefault().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is styled here: full width, 260dp high and bottom-aligned, with a transparent
        // background and bottom animation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Zero horizontal padding removes the decor view's inset so the sheet spans edge to edge.
        getDialog().getWindow().getDecorView().setPadding(DisplayUtils.dpToPx(HnBaseApplication.getInstance(), 0.0F), 0, DisplayUtils.dpToPx(HnBaseApplication.getInstance(), 0.0F), 0);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = DisplayUtils.dpToPx(activity, 260.0F);
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.AnimBottom;
        getDialog().getWindow().setAttributes(lp);

        View view = View.inflate(activity, R.layout.contact_microphone_dialog, null);

        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解注册事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared on dismiss; requestSuccess and requestFail check for null before using it.
        activity = null;
    }

    @Subscribe
    public void onLMCallback(HnLiveEvent liveEvent) {
        if (liveEvent == null) return;
        if (HnLiveConstants.EventBus.ALLOW_LM_RESPOMSE.equals(liveEvent.getType())) {
            // The event must carry a non-null Boolean, or this unboxing throws.
            boolean b = (boolean) liveEvent.getObj();
            if (b) {
                // A true response needs setCallback to have been called beforehand.
                callback.onConnect();
            } else {
                ToastUtil.showBottomToast("连麦太过频繁，稍后再试");
            }

            if (isAdded()) {
                dismiss();
            }
        }
    }

    public final void onRefresh() {
        // Refresh restarts at page 1 and empties the list before asking again.
        page = 1;
        connectList.clear();
        presenter.getConnectList(page, uid);
    }

    public void refreshComplete() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestSuccess(String tag, String msg, Object model) {
        // Responses arriving after the fragment is detached are dropped, since the views may be
        // gone.
        if (!isAdded()) return;
        if (tag.equals("/live/lm/lmList")) {
            if (activity != null) {
                activity.closeRefresh(refreshLayout);
            }
            this.model = (ConnectListModel) model;
            ArrayList<ConnectListItem> list = this.model.getD().getItems();
            // Each list response replaces the contents rather than appending, including load-more
            // pages.
            connectList.clear();
            if (list != null && list.size() > 0) {
                micIcon.setVisibility(View.GONE);
                noApplyView.setVisibility(View.GONE);
                connectList.addAll(list);
            } else {
                micIcon.setVisibility(View.VISIBLE);
                if (isAudience) {
                    noApplyView.setVisibility(View.VISIBLE);
                    // Only the audience side announces an empty list. pendingId is the last id
                    // accepted via onUnzipped, or null if none.
                    HnLiveEvent event = new HnLiveEvent(0, HnLiveConstants.EventBus.NOPERSON, pendingId);
                    EventBus.getDefault().post(event);
                }
            }
            adapter.notifyDataSetChanged();

            // 连麦状态为2时显示按钮
            if (!isAudience && this.model.getD().getLm_status().equals("2")) {
                contactMicButton.setVisibility(View.VISIBLE);
            }
            // 连麦状态为0时显示取消连麦按钮
            if (!isAudience && this.model.getD().getLm_status().equals("0")) {
                contactMicButton.setVisibility(View.VISIBLE);
                contactMicButton.setText("取消连麦");
            }
            // Example: page 2 of 3 keeps load-more on; page 3 of 3 leaves refresh only.
            updateLoadMode(refreshLayout, page, this.model.getD().getPagetotal());
        } else if (tag.equals("/live/lm/acceptLm")) {
            dismiss();
        } else if (tag.equals("/live/lm/refuseLm")) {
            refreshLayout.autoRefresh();
        } else if (tag.equals("/live/lm/cancelApplyLm")) {
            //取消连麦成功 处理逻辑
            HnLiveUrl.LM_STATUS = "APPLYLM_NULL";
            ToastUtil.showCenterToast("连麦取消成功");
            dismiss();
        }
    }

    @Override
    public void requestFail(String tag, int code, String msg) {
        if ("/live/lm/lmList".equals(tag) && page > 1) {
            page--;
        }
        ToastUtil.showBottomToast(msg);
        if (activity != null) {
            activity.closeRefresh(refreshLayout);
        }
        if (adapter == null) return;
    }

    @Override
    public void onUnzipped(String fileId) {
        // The adapter reports through this listener: onUnzipped accepts the request with that id,
        // and onUnzipFailed refuses it.
        pendingId = fileId;
        presenter.acceptConnectMic(fileId);
    }

    @Override
    public void onUnzipFailed(String fileId) {
        presenter.refuseConnectMic(fileId);
    }

    public void setCallback(ConnectCallback callback) {
        this.callback = callback;
    }

    public void updateLoadMode(PtrClassicFrameLayout refresh, int page, int totalPage) {
        if (refresh == null) return;
        // Any exception from setMode is ignored and the previous mode stays.
        try {
            if (page < totalPage) {
                refresh.setMode(PtrFrameLayout.Mode.BOTH);
            } else {
                refresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        } catch (Exception e) {
        }
    }

    public interface ConnectCallback {
        void onConnect();
    }
}
