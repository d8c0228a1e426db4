/*
 * Shows the signed-in user's profile page: avatar, name, sex icon, level badge, follow and fan
 * counts and coin balance, above two four-column grids of menu items. Each grid's click handler
 * picks a screen to open from the clicked item's type string. initView builds the presenters and
 * grids, fills the header from the user cached in UserManager, registers with EventBus and asks
 * MsgPresenter for unread counts. Each onResume refreshes the menu presenter and re-runs the
 * certification check, which stores authInfo and certStatus. Server results reach requestSuccess
 * by tag, and EventBus events update the ID text, the VIP button and the sign-in dot on the first
 * live item.
 */
package com.lanlalor.xiubo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.HnMainActivity;
import com.lanlalor.xiubo.activity.HnEditInfoActivity;
import com.lanlalor.xiubo.activity.HnFansContributeListActivity;
import com.lanlalor.xiubo.activity.HnFeedBackActivity;
import com.lanlalor.xiubo.activity.HnGuardFansActivity;
import com.lanlalor.xiubo.activity.HnLaborUnionActivity;
import com.lanlalor.xiubo.activity.HnMineAchievementActivity;
import com.lanlalor.xiubo.activity.HnMineGuardActivity;
import com.lanlalor.xiubo.activity.HnMyFansActivity;
import com.lanlalor.xiubo.activity.HnMyFollowActivity;
import com.lanlalor.xiubo.activity.HnMyGiftActivity;
import com.lanlalor.xiubo.activity.HnMyVipMemberActivity;
import com.lanlalor.xiubo.activity.HnSettingActivity;
import com.lanlalor.xiubo.activity.HnUnionDetailsActivity;
import com.lanlalor.xiubo.activity.HnUserHomeActivity;
import com.lanlalor.xiubo.activity.HnWebActivity;
import com.lanlalor.xiubo.activity.LevelWebAct;
import com.lanlalor.xiubo.activity.VideoCollectionAct;
import com.lanlalor.xiubo.activity.VideoMySmallActivity;
import com.lanlalor.xiubo.activity.account.HnMyAccountActivity;
import com.lanlalor.xiubo.activity.auth.AuthReadyAct;
import com.lanlalor.xiubo.activity.hnMyGiftValueActivity;
import com.lanlalor.xiubo.activity.market.MarketActivity;
import com.lanlalor.xiubo.adapter.HnMineItemAdapter;
import com.lanlalor.xiubo.eventbus.HnSignEvent;
import com.lanlalor.xiubo.model.HnAuthDetailModel;
import com.lanlalor.xiubo.model.HnInviteFriendModel;
import com.lanlalor.xiubo.model.HnSignStateModel;
import com.lanlalor.xiubo.model.bean.HnCheckUnionStatusBean;
import com.lanlalor.xiubo.model.bean.MineItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.HnBaseApplication;
import com.hn.library.base.BaseFragment;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.model.HnLoginBean;
import com.hn.library.model.HnLoginModel;
import com.hn.library.user.UserManager;
import com.hn.library.view.NoScrollRecyclerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.event.HnLiveEvent;
import com.peltabex.livelibrary.ui.anchor.activity.AnchorListActivity;

import app.main.core.presenter.MsgPresenter;
import app.main.core.biz.mine.menu.MineMenuPresenter;
import app.main.core.util.LoginHelper;
import app.util.ContextCheck;
import app.profile.ProfilePrefs;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.constants.ApiUrls;
import app.constants.ExtraKeys;
import app.image.ImageLoader;
import app.permission.AppInstallUtil;
import app.permission.LogUtil;
import app.permission.PrefUtil;
import app.permission.ToastUtil;
import app.live.core.util.LevelBadgeBinder;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Objects;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RequestCallback so that MineMenuPresenter, given this fragment through setCallback in
 * initView, reports its requests through requesting, requestFail and requestSuccess.
 */
public class HnHomeMineFrag extends BaseFragment implements RequestCallback {

    /**
     * Set in initView and used in onActivityResult, so it stays null until initView has run.
     */
    UMShareAPI shareApi = null;
    @BindView(R.id.mIvHead)
    ImageView mIvHead;
    @BindView(R.id.mIvSex)
    ImageView mIvSex;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mTvId)
    TextView mTvId;
    @BindView(R.id.mLBalance)
    LinearLayout mLBalance;
    @BindView(R.id.mIvSet)
    AppCompatImageButton mIvSet;
    @BindView(R.id.mLLFans)
    LinearLayout mLLFans;
    @BindView(R.id.mTvFans)
    TextView mTvFans;
    @BindView(R.id.mLLCare)
    LinearLayout mLLCare;
    @BindView(R.id.mTvCare)
    TextView mTvCare;
    @BindView(R.id.tvBuyVip)
    TextView tvBuyVip;
    @BindView(R.id.mTvBalance)
    TextView mTvBalance;
    @BindView(R.id.tvAnchorLevel)
    TextView tvAnchorLevel;

    @BindView(R.id.mTvHome)
    ImageView mTvHome;

    @BindView(R.id.mRecyclerViewLive)
    NoScrollRecyclerView mRecyclerViewLive;
    @BindView(R.id.mRecyclerViewOther)
    NoScrollRecyclerView mRecyclerViewOther;

    /**
     * Holds "N" until refreshUserInfo copies the user's anchor flag; the union status branch
     * passes it on as "user_is_anchor".
     */
    private String isAnchor = "N";
    /**
     * Status code set by checkCertification: "0" not submitted, then "1", "2" or "3" for submitted
     * statuses C, Y and N. It stays null before the first successful check, and any other
     * submitted status keeps the previous value.
     */
    private String certStatus;
    private MineMenuPresenter minePresenter;
    private MsgPresenter msgPresenter;
    /**
     * Snapshot of UserManager's user, set only by refreshUserInfo; while it is null, most profile
     * actions return without doing anything.
     */
    private HnLoginBean user;
    private HnMineItemAdapter liveAdapter;
    private HnMineItemAdapter otherAdapter;
    /**
     * Both lists are replaced by the presenter's menus in initLiveList and initOtherList, and the
     * click handlers index these same lists so adapter positions line up with them.
     */
    private ArrayList<MineItem> liveItems = new ArrayList<>();
    private ArrayList<MineItem> otherItems = new ArrayList<>();
    private HnAuthDetailModel.DBean authInfo;
    /**
     * Filled by loadInviteInfo only when the response carries a d body.
     */
    private HnInviteFriendModel.DBean inviteInfo;

    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tvOther)
    TextView tvOther;

    @BindView(R.id.clLive)
    ConstraintLayout clLive;
    @BindView(R.id.clOther)
    ConstraintLayout clOther;
    @BindView(R.id.tagInfo)
    RelativeLayout tagInfo;

    @Override
    public int getContentViewId() {
        return R.layout.frag_mine;
    }

    @Override
    public void initData() {
        // minePresenter is created in initView, so this call needs initView to have run first.
        minePresenter.refresh();

    }


    @Override
    public void initEvent() {
        // otherAdapter is built in initOtherList, so listeners can only be attached after
        // initView; a type not matched below is ignored.
        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from otherAdapter, which wraps this same otherItems list, so
                // it indexes the tapped item.
                String type = otherItems.get(position).getType();
                if (type.equals("HELP_CENTER")) {
                    HnWebActivity.launch(mActivity, getString(R.string.help_and_feekback), ApiUrls.hotQuestionUrl, "help");
                } else if (type.equals("FEEDBACK")) {
                    mActivity.openActivity(HnFeedBackActivity.class);
                } else if (type.equals("MY_PRESENT")) {
                    mActivity.openActivity(HnMyGiftActivity.class);
                } else if (type.equals("GIFT_VALUE")) {
                    mActivity.openActivity(hnMyGiftValueActivity.class);
                }
            }
        });

        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes liveItems, the list handed to liveAdapter in initLiveList.
                String type = liveItems.get(position).getType();

                // Sign-in opens a web page tagged "sign" and only once the user snapshot is
                // loaded.
                if (type.equals("SIGN")) {
                    if (null == user) {
                        return;
                    }
                    //签到
                    HnWebActivity.launch(mActivity, getString(R.string.my_sign_in), ApiUrls.signinDetailUrl, "sign");

                } else if (type.equals("FRIEND_INVITATION")) {
                    // Reads the invite code straight from UserManager, so it follows the newest
                    // cached user; with no code a toast is shown and nothing opens.
                    if (TextUtils.isEmpty(UserManager.getInstance().getUser().getUser_invite_code())) {
                        ToastUtil.showBottomToast("您还不是推广员哦 ~ ");
                        return;
                    }
                    //邀请好友
                    HnWebActivity.launch(mActivity, "邀请好友", PrefUtil.getString("H5NetConstant", "http://h5.host.example") + "/mycode?" + "invite_code=" + UserManager.getInstance().getUser().getUser_invite_code(), "share");


                } else if (type.equals("VERIFIED")) {
                    ((HnMainActivity)getActivity()).isTaskLiving=true;
                    //申请认证
                    if (null == authInfo) {
                        // authInfo is filled only after a certification check with code 0.
                        // isTaskLiving above is already set even when this returns early.
                        ToastUtil.showCenterToast("数据正在加载中");
                        return;
                    }
                    // Hands the latest certification details to the verification start screen.
                    AuthReadyAct.start(mActivity, authInfo);
                } else if (type.equals("MEMBER_LEVE")) {
                    //会员等级
                    Intent intent = new Intent(getActivity(), LevelWebAct.class);
                    startActivity(intent);
                } else if (type.equals("PROP_MALL")) {
                    mActivity.openActivity(MarketActivity.class);
                } else if (type.equals("CONTRIBUTION_RANK")) {
                    if (null == user) {
                        return;
                    }

                    // The contribution list receives the user's id under the "userId" extra.
                    Intent intent = new Intent(mActivity, HnFansContributeListActivity.class);
                    intent.putExtra("userId", user.getUser_id());
                    startActivity(intent);
                } else if (type.equals("DOULE_RANK")) {
                    mActivity.openActivity(AnchorListActivity.class);
                } else if (type.equals("GUARDIAN")) {
                    if (null == user) {
                        return;
                    }
                    // The guard screen gets the user id, guard count and anchor flag from the
                    // snapshot.
                    HnMineGuardActivity.launch(
                            mActivity, user.getUser_id(), user.getGuard_num(), user.getUser_is_anchor());
                } else if (type.equals("ACHIEVEMENT")) {
                    if (null == user) {
                        return;
                    }
                    //我的成就
                    mActivity.openActivity(HnMineAchievementActivity.class);
                } else if (type.equals("LIVE_GUARD")) {
                    if (null == user) {
                        return;
                    }
                    // Here the same user id is sent under the "anchor_id" extra instead.
                    Intent intent = new Intent(getActivity(), HnGuardFansActivity.class);
                    intent.putExtra("anchor_id", user.getUser_id());
                    startActivity(intent);
                } else if (type.equals("SMALL_VIDEO")) {
                    //我的短视频
                    mActivity.openActivity(VideoMySmallActivity.class);
                } else if (type.equals("MINI_VIDEO")) {
                    //视频收藏
                    mActivity.openActivity(VideoCollectionAct.class);
                }

            }
        });


    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Presenters come first because initLiveList and initOtherList read their menus from
        // minePresenter, and setCallback routes its results into requestSuccess.
        minePresenter = new MineMenuPresenter(mActivity);
        msgPresenter = new MsgPresenter(mActivity);
        minePresenter.setCallback(this);
        msgPresenter.attachView(this);
        shareApi = UMShareAPI.get(mActivity);
        ShareAction action = new ShareAction(
                mActivity);
        initLiveList();
        initOtherList();

        // The invite request runs in the background, while refreshUserInfo fills the header at
        // once from the cached user.
        loadInviteInfo();
        refreshUserInfo();
        if (null != mIvHead) {
            //防止快速点击
            RxView.clicks(mIvHead)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (null == user) {
                                return;
                            }
                            Bundle bundle = new Bundle();
                            // The whole user snapshot goes to the edit screen as a Serializable
                            // under ExtraKeys.dataKey.
                            bundle.putSerializable(ExtraKeys.dataKey, user);
                            Intent intent = new Intent();
                            intent.putExtras(bundle);
                            intent.setClass(mActivity, HnEditInfoActivity.class);
                            startActivity(intent);
                        }
                    });
        }




        // Registration lasts until onDestroy, where it is undone; it enables the three @Subscribe
        // handlers below.
        EventBus.getDefault().register(this);

        //请求消息未读接口
        msgPresenter.loadUnread();
        msgPresenter.loadUnread("1");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so share flows started from this page get their
        // callbacks.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus drops this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestResult result) {

        // Only the "update_user_vid" message is handled; its data is the new id as a String, shown
        // in the same "ID：" format that refreshUserInfo uses.
        if (result.getMessage().equals("update_user_vid")) {
            String vid = (String) result.getData();
            mTvId.setText(String.format("ID：%s", vid));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against onResume running before initView has created the presenter.
        if (null != minePresenter) {
            minePresenter.refresh();
        }
        // With no session, LoginHelper.checkLogin is asked to deal with the missing login.
        if (null == HnBaseApplication.getSession()) {
            LoginHelper.checkLogin();
        }
        // Repeated on every resume, so authInfo and certStatus follow changes made on the server
        // while the user was away.
        checkCertification();
    }


    /**
     * Dispatches header taps by view id; branches that need the user snapshot return silently
     * while it is null.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vVip:
                mActivity.openActivity(HnMyVipMemberActivity.class);
                break;


            case R.id.mIvHead:
                if (null == user) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable(ExtraKeys.dataKey, user);
                mActivity.openActivity(HnEditInfoActivity.class, bundle);
                break;

            case R.id.mTvHome:
                if (null == user) {
                    return;
                }
                HnUserHomeActivity.launch(getActivity(), user.getUser_id());
                break;
            case R.id.mIvSet:
                if (null == user) {
                    return;
                }
                Bundle b = new Bundle();
                // Settings receives only the nickname string under ExtraKeys.dataKey, not the
                // whole user.
                b.putString(ExtraKeys.dataKey, user.getUser_nickname());
                mActivity.openActivity(HnSettingActivity.class, b);
                break;
            case R.id.mLBalance:
                if (null == user) {
                    return;
                }
                // The account screen is opened with the raw coin string from the snapshot.
                HnMyAccountActivity.launch(mActivity, user.getUser_coin());
                break;

            case R.id.mLLFans:
                mActivity.openActivity(HnMyFansActivity.class);
                break;
            case R.id.mLLCare:
                mActivity.openActivity(HnMyFollowActivity.class);
                break;


        }

    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestFail(String requestTag, int errorNo, String strMsg) {
        // Failures are ignored; the check only avoids work once the fragment has no activity.
        if (mActivity == null) {
            return;
        }

    }

    @Override
    public void requestSuccess(String requestTag, String message, Object data) {
        if (mActivity == null) {
            return;
        }
        // Union status result: clears stored profile data, saves the group id as a string under
        // "groupId" (for example 15 becomes "15"), then opens the union join screen for status 0
        // and the union details screen for any other status.
        if ("check_union_status".equals(requestTag)) {
            HnCheckUnionStatusBean bean = (HnCheckUnionStatusBean) data;
            if (bean != null) {
                ProfilePrefs.clearProfile();
                int id = bean.getGroup_id();
                PrefUtil.putString2("groupId", id + "");
                Bundle b = new Bundle();
                b.putString("id", id + "");
                b.putString("user_is_anchor", isAnchor);
                if (bean.getStatus() == 0) {


                    mActivity.openActivity(HnLaborUnionActivity.class, b);
                } else {

                    mActivity.openActivity(HnUnionDetailsActivity.class, b);
                }
            }
        } else if (requestTag.equals("/user/app/unreadMsg")) {
            // The unread-message tag is only logged here.
            LogUtil.debug("HnUrl.MINE_UNREAD_MSG  is not support");
        } else if ("SignStatue".equalsIgnoreCase(requestTag)) {
            // Matched case-insensitively; the posted HnSignEvent is also received by this
            // fragment's signEvent, which updates the first live item's dot.
            HnSignStateModel hnSignStateModel = (HnSignStateModel) data;

            if ("Y".equals(hnSignStateModel.getD().getUser_signin().getIs_signin())) {
                EventBus.getDefault().post(new HnSignEvent(true));
            } else {
                EventBus.getDefault().post(new HnSignEvent(false));
            }


        } else {
            // Any other tag is treated as a login result; it is skipped when d or its user id is
            // null, otherwise it replaces the cached user and redraws the header.
            HnLoginModel hnLoginModel = (HnLoginModel) data;
            if (null != hnLoginModel) {

                if (hnLoginModel.getD() == null || hnLoginModel.getD().getUser_id() == null) {
                    return;
                }
                UserManager.getInstance().setUser(hnLoginModel.getD());
                refreshUserInfo();
            }
        }
    }

    //获取邀请信息
    private void loadInviteInfo() {
        // The request tag equals the path; error number 2 is passed over without a toast, and any
        // other error is shown.
        HnHttpUtils.postRequest("/user/invite/detail", null, "/user/invite/detail", new HnResponseHandler<HnInviteFriendModel>(HnInviteFriendModel.class) {


            @Override
            public void hnErr(int errorNo, String errorMsg) {
                if (2 != errorNo) {
                    ToastUtil.showBottomToast(errorMsg);
                }
            }

            @Override
            public void hnSuccess(String hnString) {
                // Stops once the host activity is finishing, so inviteInfo is not written for a
                // closing page.
                if (mActivity.isFinishing()) {
                    return;
                }
                if (model.getD() == null) {
                    return;
                }
                inviteInfo = model.getD();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signEvent(HnSignEvent signEvent) {
        // Keep the first live item's unread dot in step with the sign-in state
        if (null == liveItems) {
            return;
        }
        // The first item's dot is set to the opposite of the sign state: signed with a dot showing
        // hides it, unsigned with no dot shows it, and otherwise nothing changes, so
        // notifyItemChanged(0) runs only when the state flips.
        if (signEvent.isSign() && liveItems.get(0).isUnread()) {
            liveItems.get(0).setUnread(false);
            liveAdapter.notifyItemChanged(0);
        } else if (!signEvent.isSign() && !liveItems.get(0).isUnread()) {
            liveItems.get(0).setUnread(true);
            liveAdapter.notifyItemChanged(0);
        }


    }

    private void checkCertification() {

        // The response is handled in this handler rather than through requestSuccess; error number
        // 2 is passed over without a toast.
        HnHttpUtils.postRequest("/user/certification/check", null, TAG, new HnResponseHandler<HnAuthDetailModel>(HnAuthDetailModel.class) {
            @Override
            public void hnErr(int errorNo, String errorMsg) {
                if (2 != errorNo) {
                    ToastUtil.showBottomToast(errorMsg);
                }
            }

            @Override
            public void hnSuccess(String hnString) {
                // Drops the result when the fragment no longer has an activity or the model is
                // null.
                if (null == model || null == ((HnMainActivity) getActivity())) {
                    return;
                }
                // Only code 0 fills authInfo and certStatus; any other code shows the server
                // message and keeps the old values.
                if (model.getC() == 0) {
                    authInfo = model.getD();
                    // The certification URL is kept in the static ContextCheck.certificationUrl
                    // for use elsewhere.
                    ContextCheck.certificationUrl = authInfo.getUrl();
                    if ("Y".equals(authInfo.getIs_submit())) {
                        //已经提交了认证申请
                        if ("C".equals(authInfo.getUser_certification_status())) {
                            certStatus = "1";
                        } else if ("Y".equals(authInfo.getUser_certification_status())) {
                            certStatus = "2";
                        } else if ("N".equals(authInfo.getUser_certification_status())) {
                            certStatus = "3";
                        }
                    } else {
                        //未提交认证
                        certStatus = "0";
                    }
                } else {
                    ToastUtil.showBottomToast(model.getM());
                }
            }
        });

    }

    private void initLiveList() {
        liveItems = minePresenter.getLiveMenu();
        liveAdapter = new HnMineItemAdapter(liveItems);
        // Four columns, with vertical scrolling turned off so the grid never scrolls on its own.
        mRecyclerViewLive.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerViewLive.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerViewLive.setAdapter(liveAdapter);

    }


    private void initOtherList() {
        otherItems = minePresenter.getOtherMenu();
        otherAdapter = new HnMineItemAdapter(otherItems);
        // Same four-column, non-scrolling grid for the other menu.
        mRecyclerViewOther.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerViewOther.setAdapter(otherAdapter);

    }

    private void refreshUserInfo() {
        // With no cached user or no activity, the header keeps its current contents and user is
        // not updated.
        if (null == UserManager.getInstance().getUser() || null == getActivity()) {
            return;
        }
        user = UserManager.getInstance().getUser();
        String headUrl = user.getUser_avatar();
        ImageLoader.INSTANCE.loadCircleDefault(mIvHead, headUrl);
        isAnchor = user.getUser_is_anchor();
        String user_nickname = user.getUser_nickname();
        mTvName.setText(user_nickname);
        String sex = user.getUser_sex();

        // Sex "1" shows the men icon; every other value shows the women icon.
        mIvSex.setImageResource(sex.equals("1") ? R.mipmap.icon_men : R.mipmap.icon_women);
        // Members ("Y") see the renew label, everyone else sees the open label.
        tvBuyVip.setText(user.getUser_is_member().equals("Y") ? R.string.now_renew : R.string.now_to_open);
        String user_level = user.getUser_level();
        LevelBadgeBinder.bindLevel(tvAnchorLevel, user_level, true);
        String user_follow_total = user.getUser_follow_total();
        // Follow and fan totals go through AppInstallUtil.formatCount before display.
        mTvCare.setText(AppInstallUtil.formatCount(user_follow_total));
        String user_fans_total = user.getUser_fans_total();
        mTvFans.setText(AppInstallUtil.formatCount(user_fans_total));
        mTvId.setText("ID：" + user.getUser_vid());

        // The balance is formatted with the ten-thousand unit string, and an empty coin value
        // leaves the previous text in place.
        if (!TextUtils.isEmpty(user.getUser_coin())) {
            mTvBalance.setText(AppInstallUtil.formatAmount(user.getUser_coin(),getString(R.string.tenthousand_foren)));
        }
        // A certified user sets the activity's authStatus to "2", the same code checkCertification
        // uses for status Y; nothing here resets it.
        if (user.getUser_is_certification().equals("Y")) {
            ((HnMainActivity) Objects.requireNonNull(getActivity())).authStatus = "2";
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HnLiveEvent liveEvent) {
        // A VIP purchase switches the button to the renew label, matching what refreshUserInfo
        // shows for members.
        if (liveEvent.getType().equals(HnLiveConstants.EventBus.Buy_VIP_Success)) {
            tvBuyVip.setText(R.string.now_renew);
        } else if ("AUTH_SUCCESS".equals(liveEvent.getType())) {
        }


    }


}
