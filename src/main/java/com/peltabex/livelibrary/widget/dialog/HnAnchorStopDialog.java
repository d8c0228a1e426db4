/*
 * Shows a centered confirmation dialog before the anchor leaves the live room. The dialog is built
 * from the arguments given to newInstance. onCreate copies those arguments into fields before
 * onCreateDialog inflates the layout, sizes the window and calls initView, which picks the title
 * text from them. Confirming dismisses the dialog and broadcasts a leave-room event on EventBus;
 * the dialog does not end the stream itself.
 */
package com.peltabex.livelibrary.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hn.library.base.BaseDialogFragment;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.event.HnLiveEvent;

import app.permission.DisplayUtils;

import com.peltabex.livelibrary.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 主播停止直播弹窗
 */
public class HnAnchorStopDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Formatted into the title only when type is 0, and stays 0 if no arguments were set.
     */
    public long liveOnline = 0;
    public int type = 0;
    public TextView okView, cancelView, titleView;
    /**
     * Only the value "2" changes the texts, and only when type is non-zero.
     */
    public String liveType;

    /**
     * The values travel in the arguments Bundle, so onCreate reads them again when the fragment is
     * recreated.
     */
    public static HnAnchorStopDialog newInstance(long liveOnline, int type, String liveType) {
        HnAnchorStopDialog dialog = new HnAnchorStopDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("live_online", liveOnline);
        bundle.putInt("type", type);
        bundle.putString("liveType", liveType);
        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * 初始化View
     */
    public final void initView(View view) {
        titleView = (TextView) view.findViewById(R.id.px_dialog_title);
        cancelView = (TextView) view.findViewById(R.id.px_dialog_cancel);
        cancelView.setOnClickListener(this);
        okView = (TextView) view.findViewById(R.id.px_dialog_ok);
        okView.setOnClickListener(this);
        // With type 0, the online value goes into the exit format string, so liveOnline 125 is
        // passed as "125". Any other type shows a fixed question, and liveType "2" also gets its
        // own confirm label.
        if (type == 0) {
            titleView.setText(String.format(getString(R.string.live_anchor_live_exit), liveOnline + ""));
        } else {
            if ("2".equals(liveType)) {
                titleView.setText(getString(R.string.live_sure_exit_men_piao_live));
                okView.setText(getString(R.string.live_leave_room));
            } else {
                titleView.setText(getString(R.string.live_sure_exit_live));
            }
        }

        setBackHide(false);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.px_dialog_cancel) {
            dismiss();
        } else if (vId == R.id.px_dialog_ok) { //停止直播
            dismiss();
            // The dialog is dismissed first, and whoever subscribes to Leave_Live_Room does the
            // actual leaving.
            EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Leave_Live_Room, null));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            liveOnline = bundle.getLong("live_online");
            type = bundle.getInt("type");
            liveType = bundle.getString("liveType");
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.live_dialog_exit_layout, null);
        Dialog dialog = new Dialog(mActivity, R.style.live_Dialog_Style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        int gravity = Gravity.CENTER;
        window.setGravity(gravity);
        //获取和mDialog相关的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is set here, at 270dp converted to pixels for the device density.
        lp.width = DisplayUtils.dpToPx(mActivity, 270.0F);
        window.setAttributes(lp);
        initView(view);

        return dialog;
    }

}
