/*
 * Shows a bottom sheet of actions a viewer in a live room can take on one user, and carries out
 * the chosen action. newInstance packs the anchor id, the user bean, the blacklist flag and the
 * admin flag into arguments. onCreate reads them back into fields before onCreateView builds the
 * view, so initView can choose between the report block and the admin block. Report clicks and a
 * click on an already blacklisted user post straight to the server and dismiss only when the
 * response code is 0. Defriend, kick and mute clicks hand off to an HnCommonDialog with an action
 * key and dismiss this dialog.
 */
package com.peltabex.livelibrary.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hn.library.base.BaseDialogFragment;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.bean.HnUserInfoDetailBean;
import com.peltabex.livelibrary.model.event.HnLiveEvent;

import com.peltabex.livelibrary.R;
import com.hn.library.HnBaseApplication;
import app.permission.DisplayUtils;
import app.permission.ToastUtil;
import app.permission.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the click listener for every action row, and onClick routes by view id.
 */
public class HnMoreSelectDialog extends BaseDialogFragment implements View.OnClickListener{

    public TextView cancelView;
    public TextView defriendView;
    public LinearLayout reportLayout;
    public TextView aboutDrugView;
    public TextView aboutHView;
    public TextView aboutBetView;

    // kickedOutRoom 踢出房间   bannedPost 禁言
    public TextView kickedOutRoomView,bannedPostView;

    /**
     * Holds the kick and mute actions and is shown only when isAdmin is "Y"; reportLayout is
     * hidden in that case.
     */
    public View adminView;

    public String anchorId;
    /**
     * True when the user is already blacklisted; it switches both the defriend label and what a
     * click on it does.
     */
    public boolean isBlack;
    public HnUserInfoDetailBean userInfo;
    public String userId;

    /**
     * Compared with "Y" through equals in both initView and onClick, so it must be non-null before
     * the view is built.
     */
    public String isAdmin;

    /**
     * Arguments are the only way state reaches this dialog, so each key here must match the key
     * read in onCreate; the bean goes in as a Serializable and comes back through getSerializable.
     */
    public static HnMoreSelectDialog newInstance(String anchorId, boolean isBlack, HnUserInfoDetailBean userInfo,String isAdmin){
        Bundle bundle = new Bundle();
        bundle.putString("mAnchorId",anchorId);
        bundle.putSerializable("userInfo", userInfo);
        bundle.putBoolean("isBlack",isBlack);
        bundle.putString("isAdmin",isAdmin);
        HnMoreSelectDialog hnMoreSelectDialog = new HnMoreSelectDialog();
        hnMoreSelectDialog.setArguments(bundle);
        return hnMoreSelectDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are filled from arguments, which the fragment manager keeps when it
        // re-creates the fragment; userId is taken from the bean, so userInfo must be present.
        Bundle bundle = getArguments();
        if (bundle!=null){
            anchorId = bundle.getString("mAnchorId");
            isBlack = bundle.getBoolean("isBlack");
            userInfo = (HnUserInfoDetailBean) bundle.getSerializable("userInfo");
            userId = userInfo.getUser_id();

            isAdmin = bundle.getString("isAdmin");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉dialog的标题，需要在setContentView()之前
        // A transparent window background means only the inflated layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置Dialog的大小
        getDialog().getWindow().getDecorView().setPadding(DisplayUtils.dpToPx(HnBaseApplication.getInstance(),0), 0,
                DisplayUtils.dpToPx(HnBaseApplication.getInstance(),0), 0);
        // Makes the window full width, sized to its content and anchored to the bottom, with
        // AnimBottom as its animation; the changed attributes only apply once they are passed back
        // through setAttributes.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.AnimBottom;
        getDialog().getWindow().setAttributes(layoutParams);
        // Inflated with the base class's mActivity and no parent; initView must run before the
        // view is returned so every field is bound before any click.
        View view = View.inflate(mActivity, R.layout.live_select_dialog,null);
        initView(view);

        return view;
    }

    public final void initView(View view) {
        LinearLayout mLlTop = view.findViewById(R.id.ll);

        reportLayout = view.findViewById(R.id.llReport);
        aboutHView = view.findViewById(R.id.tvAboutH);
        aboutBetView = view.findViewById(R.id.tvAboutBet);
        aboutDrugView = view.findViewById(R.id.tvAboutDrug);
        defriendView = view.findViewById(R.id.tvDefriend);
        cancelView = view.findViewById(R.id.tvCancel);

        bannedPostView = view.findViewById(R.id.tvBannedPost);
        kickedOutRoomView = view.findViewById(R.id.tvKickedOutRoom);
        View viewKickedOutRoom = view.findViewById(R.id.viewKickedOutRoom);

        adminView = view.findViewById(R.id.llAdmin);

        defriendView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        aboutBetView.setOnClickListener(this);
        aboutHView.setOnClickListener(this);
        aboutDrugView.setOnClickListener(this);

        kickedOutRoomView.setOnClickListener(this);
        bannedPostView.setOnClickListener(this);

        // Only the blacklisted case changes the label; otherwise the layout's default text stays.
        if (isBlack){
            defriendView.setText("取消拉黑");
        }
        // Admins see the kick and mute block instead of the report block, and the mute label
        // follows the user's current is_deny_speak value, e.g. "Y" shows 取消禁言.
        if (isAdmin.equals("Y")){
            reportLayout.setVisibility(View.GONE);
            adminView.setVisibility(View.VISIBLE);
            if (userInfo.getIs_deny_speak().equals("Y")){
                bannedPostView.setText("取消禁言");
            }else {
                bannedPostView.setText("禁言");
            }
        }else {
            reportLayout.setVisibility(View.VISIBLE);
            adminView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCancel){
            // Posts Close_Dialog_Show_Mark with true before dismissing, which is the same event a
            // successful report posts.
            EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Close_Dialog_Show_Mark,true));
            dismiss();
        }else if (v.getId() == R.id.tvAboutH){
            // The report reason sent is the tapped row's label text, so changing those strings
            // changes what the server receives.
            reportUser(aboutHView.getText().toString());
        }else if (v.getId() == R.id.tvAboutBet){
            reportUser(aboutBetView.getText().toString());
        }else if (v.getId() == R.id.tvAboutDrug){
            reportUser(aboutDrugView.getText().toString());
        }else if (v.getId() == R.id.tvDefriend){//点击了当前主播直播间的好友对话框的移除好友选项
            // When the user is not yet blacklisted, removal is confirmed in an HnCommonDialog
            // keyed "defriend"; when already blacklisted, the server is called directly and this
            // dialog stays open until that call succeeds.
            if (!isBlack){
                HnCommonDialog.newInstance(userId,anchorId, "defriend",getString(R.string.live_defriend_str))
                        .show(getFragmentManager(),"");
                dismiss();
            }else {
                addToBlacklist(userId);
            }
        }else if (v.getId() == R.id.tvKickedOutRoom){//踢出房间
            // Kicking always goes through a confirm dialog keyed "kicked_out_room", and this sheet
            // closes at once without waiting for it.
            HnCommonDialog.newInstance(userId,anchorId, "kicked_out_room",getString(R.string.live_kicked_out_room_str))
                    .show(getFragmentManager(),"");
            dismiss();
        }else if (v.getId() == R.id.tvBannedPost){//禁言，只有管理员有禁言功能
            // Checked again here even though the admin block is hidden for other users; for
            // non-admins the click does nothing.
            if (isAdmin.equals("Y")){
                // The key passed on, "unbannedpost" or "bannedpost", follows the current mute
                // state, so the confirm dialog offers the opposite of that state.
                if (userInfo.getIs_deny_speak().equals("Y")){
                    //取消禁言
                    HnCommonDialog.newInstance(userId,anchorId, "unbannedpost",
                            getString(R.string.cancel_live_bannedpost_str)).show(getFragmentManager(),"");
                    dismiss();
                }else {
                    //弹出禁言确认
                    HnCommonDialog.newInstance(userId,anchorId,"bannedpost",
                            getString(R.string.live_bannedpost_str)).show(getFragmentManager(),"");
                    dismiss();
                }
            }
        }
    }

    /**
     * 取消拉黑
     */
    public void addToBlacklist(String ccUserId){
        // Sends the user id with type 2 to addBlack; on code 0 it posts a
        // "defriend"/"CANCEL_BLACK" event and closes, and on any other code it shows the server
        // message and stays open.
        RequestParams params = new RequestParams();
        params.put("anchor_user_id",ccUserId);
        params.put("type",2);
        HnHttpUtils.postRequest("/user/profile/addBlack", params, "USER_PROFILR_ADD_BLACK", new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnErr(int errCode, String message) {
                ToastUtil.showBottomToast(message);
            }

            @Override
            public void hnSuccess(String data) {
                // Returns early when mActivity is null, so no toast, event or dismiss runs without
                // a host.
                if (mActivity == null){
                    return;
                }
                // model is the response parsed by the handler, and a c value of 0 is the only case
                // treated as success.
                if (model.getC() ==0){
                    EventBus.getDefault().post(new HnLiveEvent(0, "defriend", "CANCEL_BLACK"));
                    dismiss();
                }else {
                    ToastUtil.showBottomToast(model.getM());
                }
            }
        });
    }


    public final void reportUser(String reportContent){
        RequestParams params = new RequestParams();
        // Reports the user in userId, not the anchor, and the content is the label text passed in.
        params.put("user_id",userId);
        params.put("content",reportContent);
        HnHttpUtils.postRequest("/live/report/user", params, "/live/report/user", new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {

            @Override
            public void hnErr(int errCode, String message) {
                ToastUtil.showBottomToast(message);
            }

            @Override
            public void hnSuccess(String data) {
                if (mActivity == null){
                    return;
                }
                // On success it shows a toast, posts the same close event that Cancel posts, and
                // dismisses; a non-zero code only shows the server message.
                if (model.getC() ==0){
                    ToastUtil.showBottomToast(ScreenUtil.getString(R.string.live_report_success));
                    EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Close_Dialog_Show_Mark,true));
                    dismiss();
                }else {
                    ToastUtil.showBottomToast(model.getM());
                }
            }
        });

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
