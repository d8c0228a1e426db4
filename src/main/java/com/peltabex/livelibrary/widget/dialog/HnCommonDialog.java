/*
 * Asks for confirmation before one action on a live-room user: blacklisting, kicking out, muting
 * or unmuting, chosen by the type argument. The chosen action is sent through a LiveMicBiz
 * presenter. onCreate reads the arguments and registers for EventBus, and onCreateDialog builds a
 * 260x150dp window, after which initView creates the presenter with this dialog as its callback.
 * Success results show a toast and broadcast Close_Dialog_Show_Mark, which this dialog's own
 * subscriber receives so it can dismiss itself. Failures only show the server message and leave
 * the dialog open, and onDestroy unregisters from EventBus.
 */
package com.peltabex.livelibrary.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hn.library.base.BaseDialogFragment;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.event.HnLiveEvent;

import net.elrarix.RequestCallback;
import app.permission.ToastUtil;

import com.peltabex.livelibrary.R;
import app.live.connect.LiveMicBiz;
import app.permission.DisplayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间用户操作确认弹窗（拉黑、踢出、禁言、取消禁言）
 */
public class HnCommonDialog extends BaseDialogFragment implements View.OnClickListener, RequestCallback {

    /**
     * uid is the target user, and anchorId is sent with every action except blacklisting.
     */
    public String uid, anchorId;
    /**
     * Matched against four fixed strings on confirm; any other value makes the confirm button do
     * nothing.
     */
    public String type;
    public String content;
    public LiveMicBiz presenter;

    public static HnCommonDialog newInstance(String uid, String mAnchorId, String type, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("mAnchorId", mAnchorId);
        bundle.putString("type", type);
        bundle.putString("content", content);

        HnCommonDialog dialog = new HnCommonDialog();
        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * Runs on the main thread for every HnLiveEvent, but only Close_Dialog_Show_Mark closes the
     * dialog. The isAdded check skips dismiss when the fragment is no longer attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeDialogShowMark(HnLiveEvent anchorEvent) {
        if (HnLiveConstants.EventBus.Close_Dialog_Show_Mark.equals(anchorEvent.getType())) {
            if (isAdded()) {
                dismiss();
            }
        }
    }

    /**
     * 初始化View
     */
    public final void initView(View view) {
        TextView tvPrompt = (TextView) view.findViewById(R.id.tvPrompt);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // Created in initView, so the presenter exists only after onCreateDialog has run; its
        // results come back through requestSuccess and requestFail.
        presenter = new LiveMicBiz(mActivity);
        presenter.setListener(this);

        // Empty or missing content keeps the layout's default text.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tvCancel) {

            dismiss();

        } else if (vId == R.id.tvConfirm) {
            // Blacklisting passes "1" as the second argument instead of the anchor id.
            if (type.equals("defriend")) {   //拉黑
                presenter.addBlack(uid, "1");
            } else if (type.equals("kicked_out_room")) {  //踢出直播间
                presenter.kickUser(uid, anchorId);
            } else if (type.equals("bannedpost")) {  //禁言发言
                presenter.prohibitTalk(uid, anchorId);
            } else if (type.equals("unbannedpost")) {  //取消禁言
                presenter.unProhibitTalk(uid, anchorId);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            uid = bundle.getString("uid");
            type = bundle.getString("type");
            anchorId = bundle.getString("mAnchorId");
            content = bundle.getString("content");
        }

        //注册事件
        EventBus.getDefault().register(this);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.live_common_dialog, null);
        Dialog dialog = new Dialog(mActivity, R.style.live_Dialog_Style);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        //获取和mDialog相关的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        int gravity = Gravity.CENTER;
        window.setGravity(gravity);
        lp.width = DisplayUtils.dpToPx(mActivity, 260.0F);
        lp.height = DisplayUtils.dpToPx(mActivity, 150.0F);
        window.setAttributes(lp);

        initView(view);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in onCreate, so a destroyed dialog stops
        // receiving close events.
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
        // Drops the activity reference once the dialog is dismissed.
        mActivity = null;
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestSuccess(String tag, String msg, Object model) {

        // Each tag here only picks the toast. After the chain, every success also posts
        // Close_Dialog_Show_Mark, which closes this dialog and any other registered HnCommonDialog
        // through closeDialogShowMark. ADD_BLACK also posts a defriend event carrying the tag and
        // dismisses directly.
        if ("ADD_BLACK".equals(tag)) {  //拉黑
            ToastUtil.showCenterToast("拉黑成功");
            // 通知拉黑成功
            EventBus.getDefault().post(new HnLiveEvent(0, "defriend", "ADD_BLACK"));
            dismiss();

        } else if (tag.equals("/live/room/kick")) {  //踢出直播间
            ToastUtil.showCenterToast("用户已被踢出直播间");

        } else if (tag.equals("/live/room/prohibitTalk")) {  //禁言
            ToastUtil.showCenterToast("用户已被禁言");

        } else if (tag.equals("/live/room/unProhibitTalk")) {  //取消禁言
            ToastUtil.showCenterToast("用户禁言已取消");
        }

        // 请求成功后都发送关闭弹窗的事件
        EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Close_Dialog_Show_Mark, null));

    }

    @Override
    public void requestFail(String tag, int code, String msg) {
        // The dialog stays open after a failure, so the user can retry or cancel.
        ToastUtil.showBottomToast(msg);
    }
}
