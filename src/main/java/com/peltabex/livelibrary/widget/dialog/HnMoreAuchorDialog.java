/*
 * Shows a bottom action sheet for one viewer in a live room with these actions: report reasons,
 * block or unblock, add or remove a room admin, the admin list, kick out and mute. newInstance
 * packs the anchor id, the block flag and a serialized user info bean into the arguments; onCreate
 * unpacks them and takes userId from the bean, and initView then picks button labels from the same
 * flags. Report, admin and unblock actions post straight to the server and close the sheet only on
 * success. Kick, mute and block open HnCommonDialog for confirmation and close this sheet at once.
 * Several closing paths post a Close_Dialog_Show_Mark HnLiveEvent on the EventBus.
 */
package com.peltabex.livelibrary.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hn.library.base.BaseDialogFragment;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.bean.HnUserInfoDetailBean;
import com.peltabex.livelibrary.model.event.HnLiveEvent;

import app.permission.ScreenUtil;
import app.permission.ToastUtil;
import com.peltabex.livelibrary.R;
import app.permission.DisplayUtils;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

/**
 * 更多 dialog
 */
public class HnMoreAuchorDialog extends BaseDialogFragment implements View.OnClickListener {
    public TextView defriendView;
    public TextView cancelView;
    public TextView aboutHView;
    public TextView aboutBetView;
    public TextView aboutDrugView;

    /**
     * Anchor id from the "mAnchorId" argument, passed on to HnCommonDialog for kick, mute and
     * block.
     */
    public String anchorId;
    /**
     * True when the user is already blocked; this switches the block button to unblock and makes
     * its tap call addBlack directly.
     */
    public boolean isBlack;

    public TextView setAdminView;// 设置房管
    public TextView adminListView;// 房管列表
    public TextView kickOutView;// 踢出房间
    public TextView bannedPostView;// 禁言
    /**
     * Must be present in the arguments: onCreate reads its user id and initView compares its admin
     * and mute flags with no null checks.
     */
    public HnUserInfoDetailBean userInfo;

    /**
     * Target of every request and confirmation dialog from this sheet, taken from userInfo in
     * onCreate.
     */
    public String userId;// 房管id（用户id）

    public static HnMoreAuchorDialog newInstance(String anchor_id, boolean isBlack, HnUserInfoDetailBean userInfo) {
        Bundle args = new Bundle();
        args.putString("mAnchorId", anchor_id);
        args.putSerializable("userInfo", userInfo);
        args.putBoolean("isBlack", isBlack);
        HnMoreAuchorDialog fragment = new HnMoreAuchorDialog();
        fragment.setArguments(args);
        return fragment;
    }

    // 添加房管
    public void addAdmin(String user_id) {
        // Posts the user id to the room admin add endpoint; on code 0 it toasts, posts the close
        // event and dismisses, otherwise it shows the server message and the sheet stays open.
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        HnHttpUtils.postRequest("/live/roomadmin/add", params, "/live/roomadmin/add",
                new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {

                    @Override
                    public void hnErr(int code, String errMsg) {
                        ToastUtil.showCenterToast(errMsg);
                    }

                    @Override
                    public void hnSuccess(String responseBody) {
                        // model is the response the handler parsed as BaseResponseModel; a getC of
                        // 0 counts as success, and getM carries the server's message.
                        if (model.getC() == 0) {
                            ToastUtil.showCenterToast("添加房管成功");
                            EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Close_Dialog_Show_Mark, true));
                            HnMoreAuchorDialog.this.dismiss();
                        } else {
                            ToastUtil.showCenterToast(model.getM());
                        }
                    }
                });
    }

    //加入黑名单
    public void addBlack(String user_id) {
        // Sends the target under the "anchor_user_id" key with type "2"; onClick reaches this only
        // when isBlack is true, and on success it posts a "defriend" event carrying "CANCEL_BLACK"
        // instead of the close event.
        RequestParams params = new RequestParams();
        params.put("anchor_user_id", user_id);
        params.put("type", "2");
        HnHttpUtils.postRequest("/user/profile/addBlack", params, "USER_PROFILR_ADD_BLACK",
                new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                    @Override
                    public void hnErr(int code, String errMsg) {
                        ToastUtil.showBottomToast(errMsg);
                    }

                    @Override
                    public void hnSuccess(String responseBody) {
                        // mActivity is cleared in onDismiss, so a response that arrives after the
                        // sheet closed is dropped without a toast or an event.
                        if (mActivity == null) {
                            return;
                        }
                        if (model.getC() == 0) {

                            EventBus.getDefault().post(new HnLiveEvent(0,"defriend", "CANCEL_BLACK"));

                            HnMoreAuchorDialog.this.dismiss();

                        } else {
                            ToastUtil.showBottomToast(model.getM());
                        }
                    }
                }
        );
    }

    /**
     * 删除房管
     */
    public void removeAdmin(String user_id) {
        // Works like addAdmin but against the delete endpoint, with the same success and failure
        // handling.
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        HnHttpUtils.postRequest("/live/roomadmin/delete", params, "/live/roomadmin/delete",
                new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {

                    @Override
                    public void hnErr(int code, String errMsg) {
                        ToastUtil.showCenterToast(errMsg);
                    }

                    @Override
                    public void hnSuccess(String responseBody) {
                        if (model.getC() == 0) {
                            ToastUtil.showCenterToast("取消房管成功");
                            EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Close_Dialog_Show_Mark, true));
                            HnMoreAuchorDialog.this.dismiss();
                        } else {
                            ToastUtil.showCenterToast(model.getM());
                        }
                    }
                });
    }

    //举报
    public final void reportUser(String content) {
        // Reports userId with the tapped reason's label text as content, so the text sent is
        // whatever the label currently displays.
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("content", content);
        HnHttpUtils.postRequest("/live/report/user", params, "/live/report/user",
                new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                    @Override
                    public void hnErr(int code, String errMsg) {
                        ToastUtil.showBottomToast(errMsg);
                    }

                    @Override
                    public void hnSuccess(String responseBody) {
                        if (mActivity == null) {
                            return;
                        }
                        if (model.getC() == 0) {
                            ToastUtil.showBottomToast(ScreenUtil.getString(R.string.live_report_success));
                            EventBus.getDefault().post(new HnLiveEvent(0,HnLiveConstants.EventBus.Close_Dialog_Show_Mark, true));
                            HnMoreAuchorDialog.this.dismiss();
                        } else {
                            ToastUtil.showBottomToast(model.getM());
                        }
                    }
                }
        );
    }

    /**
     * Labels are set here from isBlack and userInfo, so onCreate must run first; onCreateDialog
     * calls this after onCreate.
     */
    public final void initView(View view) {
        setAdminView = view.findViewById(R.id.tvSetAdmin);
        adminListView = view.findViewById(R.id.tvAdminList);
        defriendView = view.findViewById(R.id.tvDefriend);
        kickOutView = view.findViewById(R.id.tvKickedOutRoom);
        bannedPostView = view.findViewById(R.id.tvBannedPost);
        LinearLayout llReport = view.findViewById(R.id.llReport);
        aboutHView = view.findViewById(R.id.tvAboutH);
        aboutBetView = view.findViewById(R.id.tvAboutBet);
        aboutDrugView = view.findViewById(R.id.tvAboutDrug);
        cancelView = view.findViewById(R.id.tvCancel);
        LinearLayout llView = view.findViewById(R.id.ll);
        defriendView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        aboutBetView.setOnClickListener(this);
        aboutHView.setOnClickListener(this);
        aboutDrugView.setOnClickListener(this);

        setAdminView.setOnClickListener(this);
        adminListView.setOnClickListener(this);
        kickOutView.setOnClickListener(this);
        bannedPostView.setOnClickListener(this);

        // When the user is not blocked, the layout's default text stays.
        if (isBlack) {
            defriendView.setText("取消拉黑");
        }

        // Any value other than "N" counts as already admin; for example, "Y" shows the remove
        // option.
        if (userInfo.getIs_anchor_admin().equals("N")) {
            setAdminView.setText("设置房管");
        } else {
            setAdminView.setText("取消房管");
        }
        // Only "Y" counts as muted; any other value shows the mute option.
        if (userInfo.getIs_deny_speak().equals("Y")) {
            bannedPostView.setText("取消禁言");
        } else {
            bannedPostView.setText("禁言");
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCancel) {
            EventBus.getDefault().post(new HnLiveEvent(0,HnLiveConstants.EventBus.Close_Dialog_Show_Mark, true));
            dismiss();
        } else if (v.getId() == R.id.tvAboutH) {
            reportUser(aboutHView.getText().toString());
        } else if (v.getId() == R.id.tvAboutBet) {
            reportUser(aboutBetView.getText().toString());
        } else if (v.getId() == R.id.tvAboutDrug) {
            reportUser(aboutDrugView.getText().toString());
        } else if (v.getId() == R.id.tvDefriend) {
            // Unblocking goes straight to the server, while blocking first asks for confirmation
            // in HnCommonDialog with the "defriend" type, and this sheet closes right away.
            if (isBlack) {
                addBlack(userId);
            } else {
                HnCommonDialog.newInstance(userId, anchorId, "defriend", getString(R.string.live_defriend_str)).show(getFragmentManager(), "");
                dismiss();
            }
        } else if (v.getId() == R.id.tvSetAdmin) {
            // Uses the same test as the label in initView, so the action matches the text shown.
            if (userInfo.getIs_anchor_admin().equals("N")) {
                addAdmin(userId);
            } else {
                removeAdmin(userId);
            }
        } else if (v.getId() == R.id.tvAdminList) {
            // Opens the admin list screen by its ARouter path, then closes this sheet.
            ARouter.getInstance().build("/app/HnMyAdminActivity").navigation();
            EventBus.getDefault().post(new HnLiveEvent(0,HnLiveConstants.EventBus.Close_Dialog_Show_Mark, true));
            dismiss();
        } else if (v.getId() == R.id.tvKickedOutRoom) {
            // Kick and mute are confirmed in HnCommonDialog, which receives the user, the anchor,
            // a type string such as "kicked_out_room" and the prompt text.
            HnCommonDialog.newInstance(userId, anchorId, "kicked_out_room", getString(R.string.live_kicked_out_room_str)).show(getFragmentManager(), "");
            dismiss();
        } else if (v.getId() == R.id.tvBannedPost) {
            // Chooses unmute or mute with the same "Y" test initView used for the label.
            if (userInfo.getIs_deny_speak().equals("Y")) {
                HnCommonDialog.newInstance(userId, anchorId, "unbannedpost", getString(R.string.cancel_live_bannedpost_str)).show(getFragmentManager(), "");
                dismiss();
            } else {
                HnCommonDialog.newInstance(userId, anchorId, "bannedpost", getString(R.string.live_bannedpost_str)).show(getFragmentManager(), "");
                dismiss();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments every field keeps its default and userInfo stays null, so the sheet
        // must be created through newInstance.
        if (bundle != null) {
            anchorId = bundle.getString("mAnchorId");
            isBlack = bundle.getBoolean("isBlack");
            userInfo = (HnUserInfoDetailBean) bundle.getSerializable("userInfo");
            userId = userInfo.getUser_id();
            userInfo.getIs_anchor_admin();

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.live_more_auchor_dialog, null);
        Dialog dialog = new Dialog(mActivity, R.style.live_Dialog_Style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Full display width minus 15dp; for example, a 1080px display where 15dp converts to 45px
        // gives 1035px.
        lp.width = mActivity.getWindowManager().getDefaultDisplay().getWidth() - DisplayUtils.dpToPx(mActivity, 15);
        window.setAttributes(lp);

        initView(view);
        return dialog;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the inherited activity reference lets the addBlack and reportUser handlers
        // detect that the sheet has closed.
        mActivity = null;

    }
}
