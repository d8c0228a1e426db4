/*
 * Shows a centered result dialog after a store submission. A success flag of 0 shows the failure
 * icon and text and hides the hint; any other value shows the pending-review message with the hint
 * visible. onCreateDialog reads the flag from the arguments before calling initView, which depends
 * on it. It then sizes the window to 300dp wide and 160dp or 185dp high, the shorter height
 * matching the failure layout without its hint. The confirm button finishes the hosting activity
 * as well as closing the dialog.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.base.BaseDialogFragment;

import app.permission.DisplayUtils;

public class PublishDiscStoreDialog extends BaseDialogFragment implements View.OnClickListener{

    public int success;

    public static PublishDiscStoreDialog newInstance(int success) {
        PublishDiscStoreDialog fragment = new PublishDiscStoreDialog();

        Bundle args = new Bundle();

        args.putInt("succ", success);

        fragment.setArguments(args);
        return fragment;
    }

    public final void initView(View view) {

        view.findViewById(R.id.tvConfirm).setOnClickListener(this);

        TextView   tvResult = view.findViewById(R.id.tvResult);
        ImageView ivResult = view.findViewById(R.id.ivResult);


        // Only 0 means failure. For example, a flag of 1 or -1 both take the success branch.
        if (success == 0) {
            ivResult.setImageResource(R.mipmap.merchant_pop_icon_failure_nor);
            tvResult.setText("提交失败");

            view.findViewById(R.id.tvResultHint).setVisibility(View.GONE);
        }else {
            ivResult.setImageResource(R.mipmap.merchant_pop_icon_seccess_nor);
            tvResult.setText("信息已提交，请等待审核");

            view.findViewById(R.id.tvResultHint).setVisibility(View.VISIBLE);
        }


    }


    @Override
    public void onClick(View v) {
        // Finishing the host activity means confirming either result also leaves the page that
        // opened this dialog.
        mActivity.finish();
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_publish_discstore_result, null);
        final Dialog dialog = new Dialog(mActivity, R.style.PXDialog);

        // A missing "succ" argument gives 0, so the dialog falls back to the failure state.
        success = getArguments().getInt("succ", 0);

        dialog.setContentView(view);
        // A tap outside the dialog cannot close it and skip the finish call in onClick.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        initView(view);

        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = DisplayUtils.dpToPx(mActivity, 300.0F);

        if (success == 0) {
            attr.height = DisplayUtils.dpToPx(mActivity, 160.0F);
        }else {
            attr.height = DisplayUtils.dpToPx(mActivity, 185.0F);
        }

        window.setAttributes(attr);
        return dialog;
    }

}
