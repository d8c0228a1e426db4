/*
 * Dialog for giving a car to another user in one of two modes chosen by the "type" argument:
 * typing a recipient ID by hand, or confirming a recipient passed in as a UserCarModel.User.
 * onCreateDialog binds the views with ButterKnife and only then calls init, which reads the
 * arguments and shows the views for that mode. The right button reports the choice to
 * SendCarListener and closes the dialog. onDestroyView releases the binding.
 */
package com.lanlalor.xiubo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.UserCarModel;
import com.hn.library.base.BaseDialogFragment;
import com.hn.library.view.FrescoImageView;

import app.permission.DisplayUtils;
import app.permission.FrescoUtils;
import app.permission.ToastUtil;

/**
 * 赠送座驾弹窗
 * 若是直接赠送给用户，则需要将用户ID赋值到对应位置，展示出头像，昵称等信息
 * 若是根据ID赠送给用户，需要输入接受赠送用户的ID
 */
public class SendCarDialog extends BaseDialogFragment implements View.OnClickListener {
    public Unbinder unbinder;
    public int type;
    public String userId;
    /**
     * Mode values stored under "type"; init tests the literal 1, which matches TYPE_SEND_BY_ID.
     */
    public static int TYPE_SEND_BY_ID = 1;
    public static int TYPE_SEND_TO_USER = 2;
    public SendCarListener listener;
    public View vD, vH;
    public FrescoImageView fivLogo;
    public EditText etSendId;
    public TextView tvNickName, tvId, tvHint, tvHead, mTvLeft, mTvRight;
    public RelativeLayout rlHead, rlTop;

    /**
     * Use this factory for TYPE_SEND_TO_USER, because init reads the "user" argument in that mode
     * and the plain newInstance stores none.
     */
    public static SendCarDialog newInstanceWithUser(int type, UserCarModel.User user) {
        SendCarDialog sendCarDialog = new SendCarDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("user", user);
        sendCarDialog.setArguments(bundle);
        return sendCarDialog;
    }

    public static SendCarDialog newInstance(int type) {
        SendCarDialog sendCarDialog = new SendCarDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        sendCarDialog.setArguments(bundle);
        return sendCarDialog;
    }

    /**
     * Needs the bound views, so it must run after ButterKnife.bind. Any type other than 1 takes
     * the user branch; for example, type 2 shows the avatar, nickname and ID and labels the button
     * for giving.
     */
    public final void init() {
        type = getArguments().getInt("type");
        if (type == 1) {
            tvHint.setVisibility(View.VISIBLE);
            etSendId.setVisibility(View.VISIBLE);
            rlHead.setVisibility(View.GONE);
            tvNickName.setVisibility(View.GONE);
            tvId.setVisibility(View.GONE);
            mTvRight.setText("提交");
        } else {
            UserCarModel.User user = (UserCarModel.User) getArguments().getSerializable("user");
            // Kept for the click handler, which passes it to onUserSelected.
            userId = user.getUser_id();
            fivLogo.setController(FrescoUtils.getController(user.getUser_avatar()));
            tvNickName.setText(String.format("用户昵称：%s",user.getUser_nickname()));
            tvId.setText(String.format("用户ID：%s",user.getUser_vid()));
            rlHead.setVisibility(View.VISIBLE);
            tvNickName.setVisibility(View.VISIBLE);
            tvId.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.GONE);
            etSendId.setVisibility(View.GONE);
            mTvRight.setText("赠送");
        }
        mTvRight.setOnClickListener(this);
        mTvLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvLeft:
                this.dismiss();
                break;
            case R.id.mTvRight:
                // Without a listener, or with a type other than the two constants, the right
                // button does nothing and the dialog stays open.
                if (listener != null && type == TYPE_SEND_BY_ID) {
                    String sendId = etSendId.getText().toString().trim();
                    // A blank or whitespace-only ID, such as "  ", trims to empty, so a toast asks
                    // for the ID and the dialog stays open for another try.
                    if (TextUtils.isEmpty(sendId)) {
                        ToastUtil.showBottomToast("请输入被赠送人的ID");
                        return;
                    }
                    listener.onSendIdEntered(sendId);
                    this.dismiss();
                } else if (listener != null && type == TYPE_SEND_TO_USER) {
                    listener.onUserSelected(userId);
                    this.dismiss();
                }
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = View.inflate(mActivity, R.layout.send_car_dialog, null);
        unbinder = ButterKnife.bind(this, v);
        Dialog dialog = new Dialog(mActivity, R.style.PXDialog);
        dialog.setContentView(v);
        Window w = dialog.getWindow();
        w.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = DisplayUtils.dpToPx(mActivity, 270.0F);
        w.setAttributes(lp);
        init();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateDialog; unbinding a second time throws.
        unbinder.unbind();
    }

    public void setListener(SendCarListener listener) {
        this.listener = listener;
    }

    public interface SendCarListener {
        void onUserSelected(String userId);

        void onSendIdEntered(String id);
    }
}
