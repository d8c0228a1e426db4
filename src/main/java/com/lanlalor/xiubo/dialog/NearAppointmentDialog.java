/*
 * Shows one of five small prompt dialogs, chosen by an integer "type" in the arguments. The static
 * factories fill the arguments Bundle. onCreateDialog binds the views through ButterKnife, reads
 * the type into dialogType and calls init to set texts and visibility, then sizes the window.
 * onClick reads the same dialogType to choose what commit does: call OnActionListener, open the
 * recharge screen, or copy to the clipboard. Every click ends with the dialog dismissed.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnMyRechargeActivity;
import com.hn.library.base.BaseDialogFragment;

import app.permission.ToastUtil;
import app.permission.ClipboardUtils;
import app.permission.DisplayUtils;

public class NearAppointmentDialog extends BaseDialogFragment {

    public TextView tvTitle;

    public RelativeLayout rlTitle;

    public TextView tvCommonTitle;

    public TextView tvCancel;

    public TextView tvCommonContent;

    public ImageView ivGift;

    public TextView tvCommit;

    public Unbinder unbinder;

    public OnActionListener listener;
    /**
     * Stays 0 until onCreateDialog reads it. A value of 0, or any value outside 1–5, matches no
     * case in init or onClick.
     */
    public int dialogType;   //1充值 2解锁 3选择礼物 4微信号码 5撩TA

    /**
     * Type 1 keeps both amounts as strings and formats them unchanged. init shows the owned amount
     * (hasFee) as the heading and the needed amount (needFee) as the body.
     */
    public static NearAppointmentDialog newRechargeInstance(String usageNum,String remainNum){
        NearAppointmentDialog dialog = new NearAppointmentDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type",1);
        bundle.putString("needFee",usageNum);
        bundle.putString("hasFee",remainNum);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Type 2 stores the same keys as type 1, but init swaps them and shows no title bar. With
     * ("30", "10"), the heading shows 30 as needed and the body shows 10 as owned.
     */
    public static NearAppointmentDialog newUnlockInstance(String usageNum,String remainNum){
        NearAppointmentDialog dialog = new NearAppointmentDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type",2);
        bundle.putString("needFee",usageNum);
        bundle.putString("hasFee",remainNum);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Type 4 keeps the account under "wxAccount". On commit, the account is both displayed and
     * copied.
     */
    public static NearAppointmentDialog newWeChatInstance(String weChat){
        NearAppointmentDialog dialog = new NearAppointmentDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type",4);
        bundle.putString("wxAccount",weChat);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Must run after ButterKnife.bind, because it writes to the bound views, and needs arguments
     * set, because it calls getArguments() directly. A missing amount key falls back to "0" and a
     * missing account to an empty string. Only type 1 reveals rlTitle, and only type 5 hides the
     * body and shows ivGift; other types keep the layout's visibility.
     */
    public final void init() {
        switch (dialogType) {
            case 1:
                rlTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("钻石余额不足");
                tvCommonTitle.setText(String.format("钻石：%s", getArguments().getString("hasFee", "0")));
                tvCommonContent.setText(String.format("查看微信需要%s钻石", getArguments().getString("needFee", "0")));
                tvCommit.setText("充值");
                break;
            case 2:
                tvCommonTitle.setText(String.format("查看微信需要%s钻石", getArguments().getString("needFee", "0")));
                tvCommonContent.setText(String.format("钻石：%s", getArguments().getString("hasFee", "0")));
                tvCommit.setText("去支付");
                break;
            case 3:
                tvCommonTitle.setText("选择一份礼物送给TA吧");
                tvCommonContent.setText("小提示：礼物值升到2级可以直接聊天哦～");
                tvCommit.setText("选择礼物");
                break;
            case 4:
                tvCommonTitle.setText("TA的微信号");
                tvCommonContent.setText(getArguments().getString("wxAccount", ""));
                tvCommit.setText("复制");
                break;
            case 5:
                tvCommonTitle.setText("TA已经收到礼物了～");
                tvCommonContent.setVisibility(View.INVISIBLE);
                ivGift.setVisibility(View.VISIBLE);
                tvCommit.setText("撩TA");
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_near_appointment, null);
        unbinder = ButterKnife.bind(this, view);

        final Dialog dialog = new Dialog(mActivity, R.style.PXDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        // getInt returns 0 when "type" is absent, so a dialog built without a type shows the
        // layout's unmodified texts.
        dialogType = getArguments().getInt("type");
        init();

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.dpToPx(mActivity, 270.0F);
        // Type 1 is the only type that shows the extra title bar, so it gets 170 dp of height; all
        // other types get 140 dp.
        if (dialogType == 1) {
            params.height = DisplayUtils.dpToPx(mActivity, 170.0F);
        } else {
            params.height = DisplayUtils.dpToPx(mActivity, 140.0F);
        }
        window.setAttributes(params);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the view fields, so calling init or onClick after this would reach null
        // views.
        unbinder.unbind();
    }

    /**
     * Only tvCommit runs a type-specific action. tvCancel, and tvCommit with an unmatched type,
     * fall through to the final dismiss. A null listener skips the callback for types 2, 3 and 5,
     * but the dialog still closes.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.tvCommit) {
            switch (dialogType) {
                case 1:
                    // Type 1 starts the recharge screen itself instead of going through the
                    // listener.
                    startActivity(new Intent(mActivity, HnMyRechargeActivity.class));
                    dismiss();
                    break;
                case 2:
                    if (listener != null) {
                        listener.onUnlock();
                    }
                    dismiss();
                    break;
                case 3:
                    if (listener != null) {
                        listener.onChooseGift();
                    }
                    dismiss();
                    break;
                case 4:
                    ClipboardUtils.copyToClipboard(mActivity, getArguments().getString("wxAccount", ""));
                    ToastUtil.showBottomToast("复制成功");
                    dismiss();
                    break;
                case 5:
                    if (listener != null) {
                        listener.onFlirt();
                    }
                    dismiss();
                    break;
            }
        }
        dismiss();
    }

    /**
     * These callbacks handle commit for types 2, 3 and 5 respectively. Each one runs before the
     * dialog dismisses.
     */
    public interface OnActionListener {
        void onUnlock();

        void onChooseGift();

        void onFlirt();
    }
}
