/*
 * A bottom-anchored, full-width action sheet that offers either delete alone or block and report,
 * chosen by the type argument. The tapped action is forwarded to an optional listener and the
 * sheet then closes. newInstance stores type and isBlack in the arguments. onCreateDialog reads
 * both, hides the unused rows, sets the block row's label and routes every row to onClick, which
 * calls the listener and then always dismisses.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseDialogFragment;

public class HnDelBlackReportDialog extends BaseDialogFragment implements View.OnClickListener {

    public OnBlackReportListener listener;
    /**
     * Holds 0 until onCreateDialog copies the argument into it.
     */
    public int type;

    public static HnDelBlackReportDialog newInstance(int type,boolean isBlack) {
        HnDelBlackReportDialog dialog = new HnDelBlackReportDialog();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putBoolean("isBlack", isBlack);
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        // mTvCancel has no case, so it reaches dismiss with no callback.
        switch (view.getId()) {
            case R.id.mTvDelete:
                if (null != listener) {
                    listener.onDelete();
                }
                break;
            case R.id.mTvBlack:
                if (null != listener) {
                    listener.onBlack();
                }
                break;
            case R.id.mTvReport:
                if (null != listener) {
                    listener.onReport();
                }
                break;
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View inflate = View.inflate(mActivity, R.layout.dialog_del_black_report, null);
        // type defaults to 1 when missing. A value of 1 shows only delete; any other value, for
        // example 2, hides delete and shows report and block.
        type = getArguments().getInt("type",1);
        if (1 == type) {
            inflate.findViewById(R.id.mTvReport).setVisibility(View.GONE);
            inflate.findViewById(R.id.mTvBlack).setVisibility(View.GONE);
        } else {
            inflate.findViewById(R.id.mTvDelete).setVisibility(View.GONE);
        }
        inflate.findViewById(R.id.mTvReport).setOnClickListener(this);
        inflate.findViewById(R.id.mTvCancel).setOnClickListener(this);
        TextView tvBlack = inflate.findViewById(R.id.mTvBlack);
        // isBlack changes only the label; the same onBlack callback fires either way, so the
        // listener has to know the current state to choose between blocking and unblocking.
        boolean isBlack = getArguments().getBoolean("isBlack",false);
        if(isBlack){
            tvBlack.setText("取消拉黑");
        }else{
            tvBlack.setText("拉黑");
        }
        tvBlack.setOnClickListener(this);
        inflate.findViewById(R.id.mTvDelete).setOnClickListener(this);
        Dialog builder = new Dialog(mActivity, R.style.PXDialog);
        builder.setContentView(inflate);

        Window dialogWindow = builder.getWindow();
        // The width is set to the full display width in pixels; the height is left to the style
        // and layout.
        dialogWindow.setGravity(Gravity.BOTTOM);
        ViewGroup.LayoutParams con = dialogWindow.getAttributes();
        con.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        return builder;
    }

    public void setListener(OnBlackReportListener listener) {
        this.listener = listener;
    }

    public interface OnBlackReportListener {
        void onBlack();

        void onReport();

        void onDelete();
    }
}
