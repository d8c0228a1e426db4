/*
 * Centred 300×106 dp confirmation dialog for deleting the item at a given position: newInstance
 * stores the position in the arguments, and confirm hands it back through
 * OnDeleteListener.onDelete. Both buttons close the dialog, while touches outside it do not.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseDialogFragment;

import app.permission.DisplayUtils;

public class DeleteBTimeDialog  extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Optional; when unset, confirm only closes the dialog.
     */
    public OnDeleteListener listener;

    public interface OnDeleteListener {
        void onDelete(int pos);
    }

    /**
     * The position is not interpreted here and comes back unchanged, so newInstance(3) leads to
     * onDelete(3).
     */
    public static DeleteBTimeDialog newInstance(int pos) {
        DeleteBTimeDialog dialog = new DeleteBTimeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化组件
     */
    public final void initView(View view) {
        view.findViewById(R.id.tvCancel).setOnClickListener(this); // 取消
        view.findViewById(R.id.tvConfirm).setOnClickListener(this); // 确定
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                break;
            case R.id.tvConfirm:
                if (listener != null) {
                    // Read from the arguments at tap time, so the value survives fragment
                    // recreation.
                    listener.onDelete(getArguments().getInt("pos"));
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 引入窗口配置
        View view = View.inflate(mActivity, R.layout.dialog_delete_btime, null);
        // 创建Diloag
        final Dialog dialog = new Dialog(mActivity, R.style.PXDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false); // 点击Dialog外部区域不关闭Dialog
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        // 初始化组件
        initView(view);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = DisplayUtils.dpToPx(mActivity, 300.0F);
        // Both sizes are fixed in dp and converted for the screen density, whatever the layout's
        // content.
        lp.height = DisplayUtils.dpToPx(mActivity, 106.0F);

        window.setAttributes(lp);
        return dialog;
    }
}
