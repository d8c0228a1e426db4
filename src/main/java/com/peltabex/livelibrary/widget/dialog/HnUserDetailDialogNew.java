/*
 * Shows a user's profile card as a dialog fragment, loads its data over the network and acts on
 * it. onCreate reads the target, viewer and anchor ids from the arguments and registers for
 * EventBus events. onCreateView styles the window and inflates the layout, and initView binds the
 * views and starts the request through a LiveMicBiz presenter that reports back to this fragment.
 * requestSuccess then fills the card through bindUserInfo or flips the follow state. isDismissed
 * and isBlack carry state from lifecycle and bus callbacks into later clicks and responses.
 */
package com.peltabex.livelibrary.widget.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hn.library.HnBaseApplication;
import net.elrarix.RequestCallback;
import app.permission.AppInstallUtil;
import app.permission.ClipboardUtils;
import app.permission.FrescoUtils;
import app.permission.LogUtil;
import app.permission.ToastUtil;
import app.permission.DisplayUtils;
import com.hn.library.base.BaseDialogFragment;
import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.R;
import app.live.connect.LiveMicBiz;
import app.live.core.util.LevelBadgeBinder;
import com.reslibrarytwo.HnSkinTextView;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.HnUserInfoDetailModel;
import com.peltabex.livelibrary.model.bean.HnUserInfoDetailBean;
import com.peltabex.livelibrary.model.event.HnFollowEvent;
import com.peltabex.livelibrary.model.event.HnLiveEvent;
import com.peltabex.livelibrary.widget.dialog.privateLetter.HnPrivateLetterDetailDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the click listener for every card button and the request callback for the
 * presenter, telling responses apart by their action string.
 */
public class HnUserDetailDialogNew extends BaseDialogFragment implements View.OnClickListener, RequestCallback {


    /**
     * Set in onDismiss so that responses arriving after the dialog closes are ignored by
     * requestSuccess and requestFail.
     */
    public boolean isDismissed = false;

    public static final String USER_ID = "uid";
    public static final String FROM = "from";
    public static final String SHOW_TYPE = "showType";
    public static final String MYUID = "my_uid";

    /**
     * Read from the FROM argument. A value of 1 routes private letters to the chat activity, while
     * 2 or 3 mean a live room, which picks the bottom window animation and the in-room letter
     * dialog.
     */
    public int fromType = -1;
    public boolean isLookAnchor = false;
    public LiveMicBiz presenter;
    public String userId;
    public String myUid;
    public String anchorId;
    public String isAdmin;
    public String nickname;
    public boolean isAnchor;

    /**
     * Tracks the follow relation shown on careButton. It is passed to followUser and flipped only
     * after a successful "follow" response.
     */
    public boolean isFollowing = false;

    public ImageView userTypeIcon;

    public ImageView bgTypeIcon;

    public ImageView moreIcon;
    public TextView homePageView;

    public TextView privateLetterView;
    public TextView toView;
    public ImageView closeIcon;

    public FrescoImageView headImage;
    public TextView nickView;
    public ImageView sexIcon;
    public TextView levelView;
    public TextView idView;
    public TextView introView;

    public TextView careCountView;

    public TextView fanCountView;

    public HnSkinTextView careButton;

    public View bottomActionLayout;
    public View moreView;

    /**
     * Stays null until the detail request succeeds, so click handlers that need it return early
     * before then.
     */
    public HnUserInfoDetailBean userInfo;

    public TextView coinView;

    public View coinLayout;
    public RelativeLayout careLayout;

    public boolean isBlack; // 是否拉黑用户


    public HnUserDetailDialogNew() {
    }

    /**
     * Fills every view from the loaded bean. It needs myUid to be non-null, since equals is called
     * on it. Visibility of the actions and the more button is recomputed here from the loaded id,
     * overriding what initView set.
     */
    public final void bindUserInfo(HnUserInfoDetailBean cardInfo) {
        if (mActivity == null) {
            return;
        }
        userInfo = cardInfo;
        String id = cardInfo.getUser_id();
        if (myUid.equals(id)) {
            bottomActionLayout.setVisibility(View.GONE);
            // 检测对象是自己时全部不显示
            moreView.setVisibility(View.GONE);
            moreIcon.setVisibility(View.GONE);
            coinLayout.setVisibility(View.GONE);

        } else {

            bottomActionLayout.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.VISIBLE);
            moreIcon.setVisibility(View.VISIBLE);
        }
        String iconUrl = cardInfo.getUser_avatar();
        headImage.setController(FrescoUtils.getController(iconUrl));
        nickname = cardInfo.getUser_nickname();
        nickView.setText(nickname);
        // Only "1" selects the male icon; any other value, including null, shows the female one.
        if ("1".equals(cardInfo.getUser_sex())) {
//            male
            sexIcon.setImageResource(R.drawable.man);
        } else {
//            female
            sexIcon.setImageResource(R.drawable.girl);
        }
        String lv = cardInfo.getUser_level();
        LevelBadgeBinder.bindLevel(levelView, lv, true);
        String anchor_lv = cardInfo.getAnchor_level();
        levelView.setVisibility(View.VISIBLE);
        String intro = cardInfo.getUser_intro();
        if (!TextUtils.isEmpty(intro)) {
            introView.setText(intro);
        } else {
            if (myUid.equals(id)) {
                introView.setText(getString(R.string.live_owner_no_intro));
            } else {

                introView.setText(getString(R.string.live_user_no_intro));
            }

        }
        // careCountView gets the follow total and fanCountView gets the fans total, each passed
        // through formatCount.
        String fans = cardInfo.getUser_follow_total();
        careCountView.setText(AppInstallUtil.formatCount(fans));
        String focus = cardInfo.getUser_fans_total();
        fanCountView.setText(AppInstallUtil.formatCount(focus));
        userId = cardInfo.getUser_id();

        // When the id view is missing, the method stops here, so the follow button, member badge,
        // coin text and isBlack are left as they were.
        if (idView == null) {
            return;
        }
        // The shown text is the id prefix string joined with the vid. Tapping it copies user_id
        // instead.
        idView.setText(String.format("%s%s", getResources().getString(R.string.live_u_hao), cardInfo.getUser_vid()));

        // Only "N" counts as not following. Any other value, including null, marks the user as
        // followed.
        if ("N".equals(cardInfo.getIs_follow())) {
            isFollowing = false;
            careButton.setText(R.string.live_add_care);
            careButton.setSelected(false);
            careButton.setLeftDrawable(R.drawable.personal_data_add);
        } else {
            isFollowing = true;
            careButton.setText(R.string.live_cancle_care);
            careButton.setLeftDrawable(R.drawable.personal_data_tick);
            careButton.setSelected(true);
        }
        String is_member = cardInfo.getUser_is_member();
        // With an empty value ruled out, "Y".contains holds only for exactly "Y", so this is an
        // equality check. A member badge wins over the card-effect badge.
        if (!TextUtils.isEmpty(is_member) && "Y".contains(is_member)) {
            userTypeIcon.setImageResource(R.drawable.member_information);
            bgTypeIcon.setVisibility(View.VISIBLE);
            userTypeIcon.setVisibility(View.VISIBLE);
        } else {
            String is_card_effect = cardInfo.getIs_card_effect();
            if (!TextUtils.isEmpty(cardInfo.getIs_card_effect()) && "Y".contains(is_card_effect)) {
                userTypeIcon.setImageResource(R.drawable.advanced_special_effects);
                bgTypeIcon.setVisibility(View.VISIBLE);
                userTypeIcon.setVisibility(View.VISIBLE);
            } else {
                userTypeIcon.setVisibility(View.GONE);
            }
        }
        // The round background image is set whether or not a badge is visible.
        bgTypeIcon.setImageResource(R.drawable.advanced_special_effects_round);
//        贡献值
        String con_total = cardInfo.getUser_consume_total();
        // Null or empty text counts as zero; other non-numeric text throws. "0" and "0.00" give
        // the no-gift text, while "12" shows "赠送12钻石" with the server string as sent.
        double consumeTotal = TextUtils.isEmpty(con_total) ? 0 : Double.parseDouble(con_total);
        if (consumeTotal > 0) {
            coinView.setBackgroundResource(R.drawable.sp_send_coin);
            coinView.setText(String.format("赠送%s钻石", cardInfo.getUser_consume_total()));
        } else {
            coinView.setBackgroundResource(R.drawable.sp_no_send_coin);
            coinView.setText(getResources().getText(R.string.live_no_send));
        }

        // Loads the block state from the server so the more dialogs start from it. Later defriend
        // events update it.
        isBlack = cardInfo.isIs_black(); // 更新自己的拉黑状态
    }

    /**
     * Runs on the main thread because it touches the dialog and shows toasts. A close event is
     * handled only while the fragment is added; otherwise it falls through to the defriend check,
     * which it fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeDialogShowMark(HnLiveEvent eventBus) {
        if (HnLiveConstants.EventBus.Close_Dialog_Show_Mark.equals(eventBus.getType()) && isAdded()) {
            dismiss();
        } else {
            if (eventBus.getType().equals("defriend")) {
                // The defriend event must carry a String action; other action values leave isBlack
                // unchanged.
                String action =  (String) eventBus.getObj();
                if (action.equals("CANCEL_BLACK")) {// 取消拉黑
                    LogUtil.debug("CANCEL_BLACK");
                    ToastUtil.showBottomToast("取消拉黑成功");
                    isBlack =false; // 用户未曾被自己拉黑
                } else if (action.equals("ADD_BLACK")) { // 进行了拉黑
                    LogUtil.debug("ADD_BLACK");
                    ToastUtil.showBottomToast("拉黑成功");
                    isBlack =true; // 设置已经拉黑用户
                }
            }
        }
    }

    /**
     * Called at the end of initView, so all views exist before any response can reach
     * bindUserInfo.
     */
    public final void initData() {
        presenter = new LiveMicBiz(mActivity);
        presenter.setListener(this);
        presenter.getUserInfoDetail(userId, anchorId);
    }

    /**
     * Needs anchorId to be present in the arguments, since equals is called on it below.
     */
    public final void initView(View v) {
        closeIcon = (ImageView) v.findViewById(R.id.iv_close);
        moreIcon = (ImageView) v.findViewById(R.id.ivMore);
        moreView = (View) v.findViewById(R.id.vMore);
        closeIcon = (ImageView) v.findViewById(R.id.iv_close);
        headImage = (FrescoImageView) v.findViewById(R.id.frv_user_head);
        LinearLayout nickContainer = (LinearLayout) v.findViewById(R.id.llNick);
        nickView = (TextView) v.findViewById(R.id.tv_nick);
        sexIcon = (ImageView) v.findViewById(R.id.iv_sex);
        levelView = (TextView) v.findViewById(R.id.tv_live_level);
        idView = (TextView) v.findViewById(R.id.mTvId);
        introView = (TextView) v.findViewById(R.id.tv_intro);

        LinearLayout careContinaer = (LinearLayout) v.findViewById(R.id.llCare);
        careCountView = (TextView) v.findViewById(R.id.tv_care_numer);
        LinearLayout fansContainer = (LinearLayout) v.findViewById(R.id.llFan);
        fanCountView = (TextView) v.findViewById(R.id.tv_fan_number);

        userTypeIcon = (ImageView) v.findViewById(R.id.mIvUserType);

        bgTypeIcon = (ImageView) v.findViewById(R.id.mIvBgType);

        careButton = (HnSkinTextView) v.findViewById(R.id.tv_care);

        bottomActionLayout = (View) v.findViewById(R.id.clNoY);

        privateLetterView = (TextView) v.findViewById(R.id.tvPrivateLetter);

        toView = (TextView) v.findViewById(R.id.tvTo);

        homePageView = (TextView) v.findViewById(R.id.tvHomePage);
        coinView = (TextView) v.findViewById(R.id.tvCoin);
        coinLayout = (View) v.findViewById(R.id.clCoin);
        careLayout = (RelativeLayout) v.findViewById(R.id.rlCare);
        closeIcon.setOnClickListener(this);
        homePageView.setOnClickListener(this);
        toView.setOnClickListener(this);
        privateLetterView.setOnClickListener(this);
        headImage.setOnClickListener(this);
        careButton.setOnClickListener(this);
        moreView.setOnClickListener(this);
        idView.setOnClickListener(this);

        // The coin row is shown for anchors here but may be hidden again by the branch below.
        if (isAnchor) {
            coinLayout.setVisibility(View.VISIBLE);
        }
        // When the viewer or the target is the anchor, the actions, the more button and the coin
        // row are hidden. Otherwise the care layout is hidden. This is the state shown while the
        // request is in flight.
        if (anchorId.equals(myUid) || anchorId.equals(userId)) {
            bottomActionLayout.setVisibility(View.GONE);
            moreView.setVisibility(View.GONE);
            moreIcon.setVisibility(View.GONE);
            coinLayout.setVisibility(View.GONE);

        } else {
            careLayout.setVisibility(View.GONE);
            bottomActionLayout.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.VISIBLE);
            moreIcon.setVisibility(View.VISIBLE);
        }
        initData();
    }


    @Override
    public void onClick(View v) {

        int clickID = v.getId();
        if (clickID == R.id.iv_close) {
            dismiss();
        } else if (clickID == R.id.tv_care) {
            // Disabled until the "follow" response, success or failure, re-enables it, so repeated
            // taps cannot send overlapping requests.
            careButton.setEnabled(false);
            presenter.followUser(isFollowing, userId, anchorId);
        } else if (clickID == R.id.tvPrivateLetter) {
            if (userInfo == null) {
                return;
            }
            // Type 1 opens the chat activity and leaves this dialog open. Types 2 and 3 open the
            // in-room letter dialog and announce the chat partner, then close. Any other type only
            // closes the dialog.
            if (fromType == 1) {
                Bundle data = new Bundle();
                data.putString(HnLiveConstants.Intent.DATA, userInfo.getUser_id());
                data.putString(HnLiveConstants.Intent.Name, userInfo.getUser_nickname());
                data.putString(HnLiveConstants.Intent.ChatRoomId, userInfo.getChat_room_id());
                // 打开私聊页面
                ARouter.getInstance().build("/app/HnPrivateChatActivity").with(data).navigation();

            } else {
//                直播
                if (fromType != 2 && fromType != 3) {
                    dismiss();
                } else {
//                   目标用户
                    if (userInfo == null) {
                        return;
                    }
                    if (mActivity == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(userInfo.getUser_id())) {
                        HnPrivateLetterDetailDialog dialog = HnPrivateLetterDetailDialog.newInstance(userInfo.getUser_id(),
                                userInfo.getUser_nickname(), userInfo.getUser_avatar(),
                                userInfo.getUser_sex(), "0", userInfo.getChat_room_id());
                        // Shown through the activity's fragment manager, so it stays up after this
                        // dialog is dismissed just below.
                        dialog.show(getActivity().getSupportFragmentManager(), "HnPrivateLetterDetailDialog");
                        EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Chatting_Uid, userInfo.getUser_id()));
                    }
                    dismiss();
                }
            }
        } else if (clickID == R.id.mTvId) {
            if (userInfo == null) {
                return;
            }
            ClipboardUtils.copyToClipboard(mActivity, userInfo.getUser_id());
            ToastUtil.showBottomToast(getResources().getString(R.string.live_id_clip));
        } else if (R.id.frv_user_head == clickID) {
            if (userInfo == null) {
                return;
            }
            // Opening the home page from the avatar needs loaded data and isLookAnchor set, and is
            // skipped when isAnchor is set.
            if (!isLookAnchor) {
                return;
            }
            if (isAnchor) {
                return;
            }
            ARouter.getInstance().build("/app/HnUserHomeActivity")
                    .withString(USER_ID, userId)
                    .navigation();
            dismiss();
        } else if (clickID == R.id.tvHomePage) {
            // When the viewer is the anchor, no FROM extra is added. Otherwise FROM=2 marks a
            // normal live room.
            if (anchorId.equals(myUid)) {
                ARouter.getInstance().build("/app/HnUserHomeActivity")
                        .withString(USER_ID, userId)
                        .navigation();
            } else {
//                普通直播间
                ARouter.getInstance().build("/app/HnUserHomeActivity")
                        .withString(USER_ID, userId)
                        .withInt(FROM, 2)
                        .navigation();
            }
            dismiss();
        } else if (clickID == R.id.vMore) {
            if (userInfo == null) {
                return;
            }
            // Anchors get the anchor menu; others get the select menu, which also receives
            // isAdmin. Both get the current isBlack so the block option matches the last known
            // state.
            if (isAnchor) {
//                主播更多操作
                HnMoreAuchorDialog hnMoreAuchorDialog = new HnMoreAuchorDialog();
                hnMoreAuchorDialog.newInstance(anchorId, isBlack, userInfo).show(getFragmentManager(), "");
            } else {
//               普通用户点击更多
                HnMoreSelectDialog moreSelectDialog = new HnMoreSelectDialog();
                moreSelectDialog.newInstance(anchorId, isBlack, userInfo, isAdmin).show(getFragmentManager(), "");
            }
        } else if (clickID == R.id.tvTo) {
            // 艾特用户

            if (!TextUtils.isEmpty(nickname)) {
                // 在输入框面板插入nickname
                EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.TOTA, "@" + nickname + "  "));
                dismiss();
            } else {
                ToastUtil.showBottomToast("正在获取用户信息");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first. It is paired with unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getString(USER_ID);
            myUid = args.getString(MYUID);
            // Bundle.getInt returns 0 when the key is absent, so fromType ends up 0 rather than -1
            // whenever arguments exist.
            fromType = args.getInt(FROM);
            int showType = args.getInt(SHOW_TYPE);
            // The anchor id is read under the literal "mAnchorId" key rather than a constant.
            anchorId = args.getString("mAnchorId");
            isAdmin = args.getString("isAdmin");
            isLookAnchor = args.getBoolean("isLookAnchor", false);
            isAnchor = args.getBoolean("isAnchor", false);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

//       设置背景区域透明
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With MATCH_PARENT width, the 12 dp decor padding on each side insets the card from the
        // screen edges over a transparent background.
        getDialog().getWindow().getDecorView().setPadding(DisplayUtils.dpToPx(HnBaseApplication.getAppContext(), 12.0F), 0,
                DisplayUtils.dpToPx(HnBaseApplication.getAppContext(), 12.0F), 0);
        android.view.WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        //直播间
        if (fromType == 2 || fromType == 3) {
            lp.windowAnimations = R.style.AnimBottom;
        } else {
            lp.windowAnimations = R.style.live_Dialog_Style;
        }
        // The changed attributes take effect only once written back to the window.
        getDialog().getWindow().setAttributes(lp);
        View v = View.inflate(mActivity, R.layout.live_dialog_user_detail, null);
        initView(v);
        return v;

    }

    @Override
    public void requestSuccess(String action, String info, Object obj) {
        // Responses are applied only while an activity exists, the dialog has not been dismissed
        // and the fragment is still added, since the handlers touch views and resources.
        if (mActivity != null) {
            if (!isDismissed) {
                if (!isAdded()) {
                    return;
                }
                if ("user_info_detail".equals(action)) {
                    final HnUserInfoDetailModel model = (HnUserInfoDetailModel) obj;
                    // A response without its data part leaves the card unchanged.
                    if (model == null || model.getD() == null) {
                        return;
                    }
                    if (model.getD() != null) {
                        bindUserInfo(model.getD());
                    }
                } else if ("follow".equals(action)) {
                    careButton.setEnabled(true);
                    // The branch is chosen by the state before the request. Unfollowing posts a
                    // Follow event with code 1 and following posts code 0, each with the target
                    // id.
                    if (isFollowing) {
                        isFollowing = false;
                        careButton.setText(R.string.live__add_cancle_care);
                        careButton.setSelected(false);
                        careButton.setLeftDrawable(R.drawable.personal_data_add);
                        ToastUtil.showBottomToast(getString(R.string.live_cancle_follow_success));
                        EventBus.getDefault().post(new HnLiveEvent(1, HnLiveConstants.EventBus.Follow, userId));
                    } else {
                        isFollowing = true;
                        careButton.setText(R.string.live_cancle_care);
                        careButton.setSelected(true);
                        careButton.setLeftDrawable(R.drawable.personal_data_tick);
                        ToastUtil.showBottomToast(getString(R.string.live_follow_success));
                        EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Follow, userId));
                    }

//                    个人中心刷新关注关系
                    EventBus.getDefault().post(new HnFollowEvent(userId, isFollowing));
                }
            }
        }
    }

    @Override
    public void requesting() {
    }

    @Override
    public void requestFail(String action, int code, String info) {
        // The same guard as requestSuccess, minus the isAdded check. A failed follow re-enables
        // the button and leaves isFollowing unchanged.
        if (mActivity != null && !isDismissed) {
            if ("user_info_detail".equals(action)) {
                ToastUtil.showBottomToast(info);
            } else if ("follow".equals(action)) {
                careButton.setEnabled(true);
                ToastUtil.showBottomToast(info);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no bus events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Set after the base dismiss handling. From here on, callbacks and bus results are ignored
        // by the isDismissed checks.
        isDismissed = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
