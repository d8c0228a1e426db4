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
import com.lanlalor.xiubo.activity.InteractiveMessageActivity;
import com.lanlalor.xiubo.activity.LevelWebAct;
import com.lanlalor.xiubo.activity.StrangeFriendsActivity;
import com.lanlalor.xiubo.activity.VideoCollectionAct;
import com.lanlalor.xiubo.activity.VideoMySmallActivity;
import com.lanlalor.xiubo.activity.WhoSeeActivity;
import com.lanlalor.xiubo.activity.account.HnMyAccountActivity;
import com.lanlalor.xiubo.activity.auth.AuthReadyAct;
import com.lanlalor.xiubo.activity.hnMyGiftValueActivity;
import com.lanlalor.xiubo.activity.market.MarketActivity;
import com.lanlalor.xiubo.activity.rentme.HnMyInvitationOrderActivity;
import com.lanlalor.xiubo.activity.rentme.HnMyScheduleOrderActivity;
import com.lanlalor.xiubo.activity.rentme.HnRentTimeActivity;
import com.lanlalor.xiubo.activity.store.MyStoreListActivity;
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
import com.hn.library.view.CommonDialog;
import com.hn.library.view.NoScrollRecyclerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.MineUnreadModel;
import com.peltabex.livelibrary.model.event.HnLiveEvent;
import com.peltabex.livelibrary.ui.anchor.activity.AnchorListActivity;

import app.constants.ApiUrls;
import app.constants.ExtraKeys;
import app.image.ImageLoader;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.AppInstallUtil;
import app.permission.PrefUtil;
import app.permission.ToastUtil;
import app.live.core.util.LevelBadgeBinder;
import app.main.core.biz.StatusApi;
import app.main.core.biz.mine.menu.MineMenuPresenter;
import app.profile.ProfilePrefs;
import app.util.ContextCheck;
import app.main.core.util.SessionHelper;

import java.util.ArrayList;
import java.util.Objects;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class HnHomeMineFrag_old extends BaseFragment implements RequestCallback
{
    public MineMenuPresenter avatarApi;
    public StatusApi statusApi;

    public HnAuthDetailModel.DBean authDetail;
    public HnInviteFriendModel.DBean inviteDetail;

    public HnMineItemAdapter socialAdapter;
    public HnMineItemAdapter otherAdapter;
    public HnMineItemAdapter liveAdapter;

    public ArrayList<MineItem> socialItems = new ArrayList<>();
    public ArrayList<MineItem> liveItems = new ArrayList<>();
    public ArrayList<MineItem> otherItems = new ArrayList<>();

    public HnLoginBean loginBean;

    public String rentState = "0"; ///0（没有认证） 1（认证中） 2（认证成功） 3（认证失败）

    public ImageView mIvHead;
    public TextView mTvName;
    public ImageView mIvSex;
    public TextView mTvHome;
    public TextView tvBuyVip;
    public TextView tvAnchorLevel;
    public LinearLayout mLLCare;
    public TextView mTvCare;
    public LinearLayout mLLFans;
    public TextView mTvFans;
    public TextView mTvId;
    public LinearLayout mLBalance;
    public TextView mTvBalance;
    public AppCompatImageButton mIvSet;

    public NoScrollRecyclerView mRecyclerViewSocial;
    public NoScrollRecyclerView mRecyclerViewOther;
    public NoScrollRecyclerView mRecyclerViewLive;

    public ImageView ivSocial;
    public TextView tvSocial;
    public ConstraintLayout clSocial;
    public ImageView ivOther;
    public TextView tvOther;
    public ConstraintLayout clOther;
    public ImageView ivLive;
    public TextView tvLive;
    public ConstraintLayout clLive;

    public UMShareAPI shareApi = null;
    public RelativeLayout tagInfo;
    public String userIsAnchor = "N";

    @Override
    public int getContentViewId()
    {
        return R.layout.frag_mine_old;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        avatarApi = new MineMenuPresenter(mActivity);
        statusApi = new StatusApi(mActivity);
        avatarApi.setCallback(this);
        statusApi.setCallback(this);

        shareApi = UMShareAPI.get(mActivity);

        new ShareAction(mActivity);

        setupSocialList();
        setupLiveList();
        setupOtherList();

        loadInviteDetail();
        refreshUserInfo();

        if (mIvHead != null){
            // 头像点击防抖后进入资料编辑
            RxView.clicks(mIvHead).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(view -> {
                        if (loginBean == null) return;
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(ExtraKeys.dataKey, loginBean);
                                Intent intent = new Intent();
                                intent.putExtras(bundle);
                                intent.setClass(mActivity, HnEditInfoActivity.class);
                                startActivity(intent);
                    });
        }

        EventBus.getDefault().register(this);

        statusApi.loadStatus();
        statusApi.loadStatus("1");
    }

    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.vVip:
                mActivity.openActivity(HnMyVipMemberActivity.class);
                break;
            case R.id.mLLCare:
                mActivity.openActivity(HnMyFollowActivity.class);
                break;
            case R.id.mLLFans:
                mActivity.openActivity(HnMyFansActivity.class);
                break;
            case R.id.mIvHead:
                if (loginBean == null)
                    return;
                Bundle bundle = new Bundle();
                bundle.putSerializable(ExtraKeys.dataKey, loginBean);
                mActivity.openActivity(HnEditInfoActivity.class, bundle);
                break;
            case R.id.mTvHome:
                if (loginBean == null)
                    return;
                HnUserHomeActivity.launch(getActivity(), loginBean.getUser_id());
                break;
            case R.id.mLBalance:
                if (loginBean == null)
                    return;
                HnMyAccountActivity.launch(mActivity, loginBean.getUser_coin());
                break;
            case R.id.mIvSet:
                if (loginBean == null)
                    return;
                Bundle settingsBundle = new Bundle();
                settingsBundle.putString(ExtraKeys.dataKey, loginBean.getUser_nickname());
                mActivity.openActivity(HnSettingActivity.class, settingsBundle);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signEvent(HnSignEvent event)
    {
        if (liveItems == null) return;
        if (event.isSign() && liveItems.get(0).isUnread())
        {
            liveItems.get(0).setUnread(false);
            liveAdapter.notifyItemChanged(0);
        }else if (!event.isSign() && liveItems.get(0).isUnread() == false){
            liveItems.get(0).setUnread(true);
            liveAdapter.notifyItemChanged(0);
        }
    }

    /**
     * 根据未读数更新日程和邀约的红点。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMineMsg(MineUnreadModel event)
    {
        if (event != null)
        {
            if (socialItems.get(5).isUnread() && event.getD().getSchedule() == 0)
            {
                socialItems.get(5).setUnread(false);
                socialAdapter.notifyItemChanged(5);
            }
            if (socialItems.get(5).isUnread() != true && event.getD().getSchedule() > 0)
            {
                socialItems.get(5).setUnread(true);
                socialAdapter.notifyItemChanged(5);
            }

            if (socialItems.get(6).isUnread() && event.getD().getInvitation() == 0)
            {
                socialItems.get(6).setUnread(false);
                socialAdapter.notifyItemChanged(6);
            }
            if (socialItems.get(6).isUnread() != true && event.getD().getInvitation() > 0)
            {
                socialItems.get(6).setUnread(true);
                socialAdapter.notifyItemChanged(6);
            }
        }
    }

    @Override
    public void initData()
    {
        avatarApi.loadUserInfo();
    }

    @Override
    public void initEvent()
    {
        socialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                String type = socialItems.get(position).getType();
                if (type.equals("FRIENDS_INFO"))
                {
                    mActivity.openActivity(StrangeFriendsActivity.class);
                }
                else if (type.equals("INTERACTIVE_INFO"))
                {
                    mActivity.openActivity(InteractiveMessageActivity.class);
                }
                else if (type.equals("MY_PRESENT"))
                {
                    mActivity.openActivity(HnMyGiftActivity.class);
                }
                else if (type.equals("WHO_SEE"))
                {
                    mActivity.openActivity(WhoSeeActivity.class);
                }
                else if (type.equals("RENT_EDIT"))
                {
                    //判断当前用户实名认证是否成功,只有成功才能发布
                    if (rentState.equals("2"))
                    {
                        mActivity.openActivity(HnRentTimeActivity.class);
                    }else
                    {
                        new CommonDialog.Builder(mActivity).setTitle("提示")
                                .setContent("发布友空需要实名认证\n是否进行实名认证？")
                                .setClickListen(new CommonDialog.TwoSelDialog()
                                {
                                    @Override
                                    public void rightClick()
                                    {
                                        AuthReadyAct.start(mActivity, null);
                                    }

                                    @Override
                                    public void leftClick()
                                    {

                                    }
                                }).build().show();
                    }
                }
                else if (type.equals("RENT_SCHEDULE"))
                {
                    mActivity.openActivity(HnMyScheduleOrderActivity.class);
                }
                else if (type.equals("RENT_APPOINTMENT"))
                {
                    mActivity.openActivity(HnMyInvitationOrderActivity.class);
                }
                else if (type.equals("GIFT_VALUE"))
                {
                    mActivity.openActivity(hnMyGiftValueActivity.class);
                }
            }
        });

        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                String type = otherItems.get(position).getType();
                if (type.equals("HELP_CENTER"))
                {
                    // 帮助中心
                    HnWebActivity.launch(mActivity, getString(R.string.help_and_feekback)
                            , ApiUrls.hotQuestionUrl,"help");
                }
                else if (type.equals("FEEDBACK"))
                {
                    // 意见反馈
                    mActivity.openActivity(HnFeedBackActivity.class);
                }
                else if (type.equals("DIS_SHOP"))
                {
                    mActivity.openActivity(MyStoreListActivity.class);
                }
            }
        });

        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String type = liveItems.get(position).getType();
                if (type.equals("SIGN"))
                {
                    if(loginBean == null) {
                        return ;
                    } else {
                        HnWebActivity.launch(mActivity, getString(R.string.my_sign_in)
                                , ApiUrls.signinDetailUrl,"sign");
                    }
                }
                else if (type.equals("FRIEND_INVITATION"))
                {
                    // 好友邀请
                    if (TextUtils.isEmpty((UserManager.getInstance().getUser().getUser_invite_code())))
                    {
                        ToastUtil.showBottomToast("您还不是推广员哦 ~ ");
                    }else
                    {
                        HnWebActivity.launch(mActivity, "邀请好友"
                                , "http://h5.sample-host.example/mycode?invite_code=" + UserManager.getInstance().getUser().getUser_invite_code(),"share");
                    }
                }
                else if (type.equals("VERIFIED"))
                {
                    ((HnMainActivity) getActivity()).isTaskLiving = true;
                    if (authDetail == null)
                    {
                        ToastUtil.showCenterToast("数据正在加载中");
                    }else
                    {
                        //认证
                        AuthReadyAct.start(mActivity, authDetail);
                    }
                }
                else if (type.equals("MEMBER_LEVE"))
                {
                    //会员等级
                    startActivity(new Intent(getActivity(), LevelWebAct.class));
                }
                else if (type.equals("PROP_MALL"))
                {
                    //道具商城
                    mActivity.openActivity(MarketActivity.class);
                }
                else if (type.equals("CONTRIBUTION_RANK"))
                {
                    //贡献排行
                    if(loginBean == null) {
                        return ;
                    }
                    Intent intent = new Intent(mActivity, HnFansContributeListActivity.class);
                    intent.putExtra("userId",loginBean.getUser_id());
                    startActivity(intent);
                }
                else if (type.equals("DOULE_RANK"))
                {
                    //主播排行
                    mActivity.openActivity(AnchorListActivity.class);
                }
                else if (type.equals("GUARDIAN"))
                {
                    //我的守护
                    if(loginBean == null) {
                        return ;
                    } else {
                        HnMineGuardActivity.launch(mActivity, loginBean.getUser_id(), loginBean.getGuard_num(),loginBean.getUser_is_anchor());
                    }
                }
                else if (type.equals("ACHIEVEMENT"))
                {
                    //个人成就
                    if(loginBean == null) {
                        return ;
                    } else {
                        mActivity.openActivity(HnMineAchievementActivity.class);
                    }
                }
                else if (type.equals("LIVE_GUARD"))
                {
                    //直播守护
                    if(loginBean == null) {
                        return ;
                    } else {
                        Intent intent = new Intent(getActivity(), HnGuardFansActivity.class);
                        intent.putExtra("anchor_id", loginBean.getUser_id());
                        startActivity(intent);
                    }
                }
                else if (type.equals("SMALL_VIDEO"))
                {
                    //我的小视频
                    mActivity.openActivity(VideoMySmallActivity.class);
                }
                else if (type.equals("MINI_VIDEO"))
                {
                    //收藏的小视频
                    mActivity.openActivity(VideoCollectionAct.class);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestResult result)
    {
        if (result.getMessage().equals("update_user_vid"))
        {
            String id = (String) result.getData();
            mTvId.setText(String.format("ID：%s", id));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HnLiveEvent event)
    {
        if (event.getType().equals(HnLiveConstants.EventBus.Buy_VIP_Success))
        {
            tvBuyVip.setText(R.string.now_renew);
        }else if ("AUTH_SUCCESS".equals(event.getType()))
        {
            rentState = "2";
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (avatarApi != null)
            avatarApi.loadUserInfo();

        if (HnBaseApplication.getSession() == null)
        {
            SessionHelper.restoreSession();
        }

        checkCertification();
    }

    @Override
    public void requesting()
    {

    }

    @Override
    public void requestSuccess(String method,String msg, Object result)
    {
        if (mActivity == null) {
            return;
        }
        if ("check_union_status".equals(method)){
            HnCheckUnionStatusBean statusBean = (HnCheckUnionStatusBean) result;
            if (statusBean != null){
                ProfilePrefs.clearProfile();
                int groupId = statusBean.getGroup_id();
                PrefUtil.putString2("groupId",groupId + "");
                Bundle bundle = new Bundle();
                bundle.putString("id", groupId + "");
                bundle.putString("user_is_anchor", userIsAnchor);
                if (statusBean.getStatus()  == 0){
                    mActivity.openActivity(HnLaborUnionActivity.class, bundle);
                }else{
                    mActivity.openActivity(HnUnionDetailsActivity.class, bundle);
                }
            }
        } else if (method.equals("/user/app/unreadMsg"))
        {
            MineUnreadModel markResultModel = (MineUnreadModel) result;
            if (socialItems.get(5).isUnread() && markResultModel.getD().getSchedule() == 0)
            {
                socialItems.get(5).setUnread(false);
                socialAdapter.notifyItemChanged(5);
            }
            if (socialItems.get(5).isUnread() != true && markResultModel.getD().getSchedule() > 0)
            {
                socialItems.get(5).setUnread(true);
                socialAdapter.notifyItemChanged(5);
            }

            if (socialItems.get(6).isUnread() && markResultModel.getD().getInvitation() == 0)
            {
                socialItems.get(6).setUnread(false);
                socialAdapter.notifyItemChanged(6);
            }
            if (socialItems.get(6).isUnread() != true && markResultModel.getD().getInvitation() > 0)
            {
                socialItems.get(6).setUnread(true);
                socialAdapter.notifyItemChanged(6);
            }
        }
        else if ("SignStatue".equalsIgnoreCase(method))
        {
            HnSignStateModel statusModel = (HnSignStateModel) result;

            String state = statusModel.getD().getUser_signin().getIs_signin();
            if ("Y".equals(state)){
                EventBus.getDefault().post(new HnSignEvent(true));
            }else{
                EventBus.getDefault().post(new HnSignEvent(false));
            }
        }
        else
        {
            HnLoginModel headModel = (HnLoginModel) result;
            if (headModel != null && headModel.getD() != null && headModel.getD().getUser_id() != null)
            {
                UserManager.getInstance().setUser(headModel.getD());
                refreshUserInfo();
            }
        }
    }

    @Override
    public void requestFail(String method, int responseCode, String info)
    {
        if (mActivity == null) {
            return;
        }
    }

    /**
     * 查看实名认证的状态
     */
    public final void checkCertification()
    {
        HnHttpUtils.postRequest("/user/certification/check", null, TAG, new HnResponseHandler<HnAuthDetailModel>(HnAuthDetailModel.class)
        {
            @Override
            public void hnSuccess(String message)
            {
                HnMainActivity activity = (HnMainActivity) getActivity();
                if (model == null || activity == null)
                    return;

                if (model.getC() == 0)
                {
                    authDetail = model.getD();
                    ContextCheck.certificationUrl = authDetail.getUrl();
                    if ("Y".equals(authDetail.getIs_submit()))
                    {
                        if ("C".equals(authDetail.getUser_certification_status()))
                        {
                            rentState="1";
                        }else if ("Y".equals(authDetail.getUser_certification_status()))
                        {
                            rentState="2";
                        }else if ("N".equals(authDetail.getUser_certification_status()))
                        {
                            rentState="3";
                        }
                    }else{
                        rentState="0";
                    }
                }else{
                    ToastUtil.showBottomToast(model.getM());
                }
            }

            @Override
            public void hnErr(int code, String message)
            {
                if (2 == code)
                    return;
                ToastUtil.showBottomToast(message);
            }
        });
    }


    /**
     * 获取邀请好友详情
     */
    public final void loadInviteDetail()
    {
        HnHttpUtils.postRequest("/user/invite/detail", null, "/user/invite/detail", new HnResponseHandler<HnInviteFriendModel>(HnInviteFriendModel.class)
        {
            @Override
            public void hnSuccess(String sMsg)
            {
                if (mActivity.isFinishing())
                    return;

                if (model.getD() == null)
                    return;
                inviteDetail = model.getD();
            }

            @Override
            public void hnErr(int errCode, String errMsg)
            {
                if (2 == errCode)
                {

                    return;
                }
                ToastUtil.showBottomToast(errMsg);
            }
        });
    }

    public final void setupLiveList()
    {
        liveItems = avatarApi.getLiveItems();
        liveAdapter = new HnMineItemAdapter(liveItems);
        mRecyclerViewLive.setLayoutManager(new GridLayoutManager(getActivity(), 4)
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4)
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        };
        mRecyclerViewLive.setLayoutManager(manager);
        mRecyclerViewLive.setAdapter(liveAdapter);
    }

    public final void setupOtherList()
    {
        otherItems = avatarApi.getOtherItems();
        otherAdapter = new HnMineItemAdapter(otherItems);
        mRecyclerViewOther.setLayoutManager(new GridLayoutManager(getActivity(), 4)
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        });
        mRecyclerViewOther.setAdapter(otherAdapter);
    }

    public final void setupSocialList()
    {
        socialItems = avatarApi.getSocialItems();
        socialAdapter = new HnMineItemAdapter(socialItems);
        mRecyclerViewSocial.setLayoutManager(new GridLayoutManager(getActivity(), 4)
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        });
        mRecyclerViewSocial.setAdapter(socialAdapter);
    }

    public final void refreshUserInfo()
    {
        if (UserManager.getInstance().getUser() == null || getActivity() == null)
            return;

        loginBean = UserManager.getInstance().getUser();

        String avatar = loginBean.getUser_avatar();
        ImageLoader.INSTANCE.loadRoundedCropped(mIvHead, avatar, 4);

        userIsAnchor = loginBean.getUser_is_anchor();
        String nickname = loginBean.getUser_nickname();
        mTvName.setText(nickname);

        String sex = loginBean.getUser_sex();
        mIvSex.setImageResource(sex.equals("1")? R.mipmap.icon_men : R.mipmap.icon_women);
        tvBuyVip.setText(loginBean.getUser_is_member().equals("Y")? R.string.now_renew
                : R.string.now_to_open);
        String userLevel = loginBean.getUser_level();
        LevelBadgeBinder.bindLevel(tvAnchorLevel, userLevel, true);

        String care = loginBean.getUser_follow_total();
        mTvCare.setText(AppInstallUtil.formatCount(care));

        String follow = loginBean.getUser_fans_total();
        mTvFans.setText(AppInstallUtil.formatCount(follow));
        mTvId.setText("ID：" + loginBean.getUser_vid());
        if (!TextUtils.isEmpty(loginBean.getUser_coin()))
        {
            mTvBalance.setText(AppInstallUtil.formatCount(loginBean.getUser_coin(), getString(R.string.tenthousand_foren)));
        }
        if (loginBean.getUser_is_certification().equals("Y"))
        {
            HnMainActivity activity = (HnMainActivity) Objects.requireNonNull(getActivity());
            HnMainActivity.authStatus = "2";
        }
    }
}
