/*
 * Shows the appointment profile of another user, or of the viewer. getInitData reads the userId
 * extra and asks NearAppointmentBiz for the profile card; requestSuccess, keyed by method name,
 * then fills the photo pager, badges, intro and four flow-chip lists from the returned SFInfo. The
 * same callback handles later replies for the WeChat lookup, WeChat payment, reporting and the
 * private-chat check, all started from onViewClicked. userInfo stays null until the card reply
 * arrives, so actions that need it return early before then. EventBus is registered in onCreateNew
 * and unregistered in onDestroy, and delivers WeChat updates and photo-position events.
 */
package com.lanlalor.xiubo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.RentDetailFlowAdapter;
import com.lanlalor.xiubo.dialog.HnReportUserDialog;
import com.lanlalor.xiubo.dialog.HnShareDialog;
import com.lanlalor.xiubo.dialog.NearAppointmentDialog;
import com.lanlalor.xiubo.fragment.HnImageFragment;
import com.lanlalor.xiubo.model.CheckChatResultModel;
import com.lanlalor.xiubo.model.WxInfoModel;
import com.lanlalor.xiubo.model.bean.SFInfo;
import com.lanlalor.xiubo.model.bean.SFInfoModel;
import com.lanlalor.xiubo.widget.FlowLayoutManager;
import com.lanlalor.xiubo.widget.ObservableScrollView;
import com.hn.library.base.BaseActivity;
import com.hn.library.base.BaseFragment;
import com.hn.library.model.PhotoVideoEvent;
import com.hn.library.model.PhotoVideoModel;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;
import com.hn.library.view.NoScrollRecyclerView;
import com.peltabex.livelibrary.ui.gift.GiftDialog;
import com.peltabex.livelibrary.widget.emoji.EmojiIndicatorView;

import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.ToastUtil;
import app.live.core.util.LevelBadgeBinder;
import app.main.core.biz.chat.ChatCheckPresenter;
import app.appointment.biz.NearAppointmentBiz;
import app.main.core.popup.MoreMenuPopup;
import app.permission.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import app.permission.ScreenUtil;

/**
 * 预约用户信息页面
 */
public class NearAppointUserInfoActivity extends BaseActivity implements RequestCallback, NearAppointmentDialog.OnActionListener {
    /**
     * Sends the card, WeChat-info, WeChat-payment and report requests with this activity as its
     * view; the replies are told apart by method name in requestSuccess.
     */
    public NearAppointmentBiz infoPresenter;
    public String userId;
    /**
     * Null until the "/user/profile/cardSF" reply arrives; click handlers check it before use.
     */
    public SFInfo userInfo;
    //四个适配器
    public RentDetailFlowAdapter userInfoAdapter;
    public RentDetailFlowAdapter intentAdapter;
    public RentDetailFlowAdapter hobbyAdapter;
    public RentDetailFlowAdapter tagAdapter;
    /**
     * Backing lists given to the four adapters in initAdapter. They are cleared and refilled in
     * place, so each adapter keeps reading the same list object.
     */
    public ArrayList<String> userInfoItems = new ArrayList<>();
    public ArrayList<String> intentItems = new ArrayList<>();
    public ArrayList<String> tagItems = new ArrayList<>();
    public ArrayList<String> hobbyItems = new ArrayList<>();
    public NoScrollRecyclerView mRecyclerUserInfo;
    public NoScrollRecyclerView mRecyclerIntent;
    public NoScrollRecyclerView mRecyclerTag;
    public NoScrollRecyclerView mRecyclerHobby;
    /**
     * One image fragment per URL, appended by initImagePager; this is also the list the pager
     * adapter serves.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public PhotoPagerAdapter pagerAdapter;
    public ViewPager vpTop;
    public EmojiIndicatorView indicator;
    public ObservableScrollView mScrollView;
    public TextView tvNickName;
    public TextView tvLv;
    public TextView tvNum;
    public ImageView ivSex;
    public TextView tvAge;
    public TextView tvConstellation;
    //标签标题栏
    public TextView tvHobbyHint;
    public TextView tvTagHint;
    public TextView tvIntentHint;
    //掩藏头部
    public ImageView ivTitleBg;
    //简介
    public TextView tvIntro;
    /**
     * Photo URLs for the top pager: replaced by the card's comma-separated list, after which the
     * cover image, if any, is put first.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    //底部
    public LinearLayout llBottom;
    //上部布局
    public ImageView ivBack;
    //分享的菜单
    public MoreMenuPopup moreMenu;
    //分享、更多
    public ImageView ivShare;
    public ImageView ivMore;
    /**
     * Asks the server whether a private chat may start, and its reply arrives as "checkChat"; the
     * chatRequesting flag below blocks duplicate checks while one is pending.
     */
    public ChatCheckPresenter chatPresenter;
    //私聊的判断
    public boolean chatRequesting;
    //互动布局
    public ImageView ivSendGift;
    public TextView tvSendGift;
    public ImageView ivChat;
    public TextView tvChat;
    public TextView tvCopy;

    @Override
    public int getContentViewId() {
        return R.layout.act_na_userinfo;
    }

    /**
     * 获取数据
     */
    @Override
    public void getInitData() {
        // Set by start(); the own-profile checks below compare it with the logged-in user's id.
        userId = getIntent().getStringExtra("userId");
        // On one's own profile the copy button becomes a prompt to fill in a WeChat id, and
        // onViewClicked then opens WriteWxActivity for it.
        if (userId.equals(UserManager.getInstance().getUser().getUser_id()))
            tvCopy.setText("填写微信");
        infoPresenter = new NearAppointmentBiz(this);
        chatPresenter = new ChatCheckPresenter(this);
        // Both presenters report back to this activity, so they are attached before the card
        // request below is sent.
        infoPresenter.setView(this);
        chatPresenter.attachView(this);
        infoPresenter.loadSfInfo(userId);
        // Viewing oneself hides the more menu and the bottom bar.
        if (userId.equals(UserManager.getInstance().getUser().getUser_id())) {
            ivMore.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
    }

    public final void initAdapter() {
        // One decoration is shared by all four lists. outRect.set takes left, top, right and
        // bottom, so each chip gets 0 left, 3dp top, 10dp right and 10dp bottom.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, DisplayUtils.dpToPx(getDecorContext(NearAppointUserInfoActivity.this), 3),
                        DisplayUtils.dpToPx(getLeftContext(NearAppointUserInfoActivity.this), 10), DisplayUtils.dpToPx(getRightContext(NearAppointUserInfoActivity.this), 10));
            }
        };
        mRecyclerUserInfo.addItemDecoration(itemDecoration);
        userInfoAdapter = new RentDetailFlowAdapter(userInfoItems);
        mRecyclerUserInfo.setAdapter(userInfoAdapter);
        // Vertical scrolling is switched off so the chip list never scrolls on its own.
        mRecyclerUserInfo.setLayoutManager(new FlowLayoutManager() {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The intent, tag and hobby lists repeat the same decoration, adapter and non-scrolling
        // flow layout, each over its own backing list.
        mRecyclerIntent.addItemDecoration(itemDecoration);
        intentAdapter = new RentDetailFlowAdapter(intentItems);
        mRecyclerIntent.setAdapter(intentAdapter);
        mRecyclerIntent.setLayoutManager(new FlowLayoutManager() {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mRecyclerTag.addItemDecoration(itemDecoration);
        tagAdapter = new RentDetailFlowAdapter(tagItems);
        mRecyclerTag.setAdapter(tagAdapter);
        mRecyclerTag.setLayoutManager(new FlowLayoutManager() {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mRecyclerHobby.addItemDecoration(itemDecoration);
        hobbyAdapter = new RentDetailFlowAdapter(hobbyItems);
        mRecyclerHobby.setAdapter(hobbyAdapter);
        mRecyclerHobby.setLayoutManager(new FlowLayoutManager() {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    public void onCreateNew(Bundle saveInstanceState) {
        setShowTitleBar(false);
        //隐藏头部
        ScreenUtil.setTransparentStatusBar(this);
        // The title background starts fully transparent; the scroll listener below only switches
        // it between 0 and 255.
        ivTitleBg.getBackground().setAlpha(0);
        mScrollView.setScrollViewListener(new ObservableScrollView.OnScrollListener() {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                // t*10*0.1f equals t as a float, so alpha is the scroll offset as a share of
                // 184dp, times 255. At 3x density, 184dp is 552px: t=552 gives 255 and makes the
                // bar opaque, while t=300 gives 138, which still leaves it transparent.
                int alpha = (int) ((t * 10 * 0.1f) / DisplayUtils.dpToPx(getTitleContext(NearAppointUserInfoActivity.this), 184) * 255);
                if (alpha >= 255) {
                    ivTitleBg.getBackground().setAlpha(255);
                } else {
                    ivTitleBg.getBackground().setAlpha(0);
                }
            }
        });
        //适配器类
        initAdapter();
        // Registered here and unregistered in onDestroy, for the WeChat-update and photo-position
        // events.
        EventBus.getDefault().register(this);
    }

    public final void initImagePager() {
        // Each model carries an empty video URL, its index and one image URL; each fragment
        // receives the whole list plus its own index.
        ArrayList<PhotoVideoModel> list = new ArrayList<>();
        PhotoVideoModel model;
        for (int i = 0; i < imageUrls.size(); i++) {
            model = new PhotoVideoModel();
            model.setVideoUrl("");
            model.setPos(i);
            model.setImgUrl(imageUrls.get(i));
            list.add(model);
        }
        for (int i = 0; i < imageUrls.size(); i++) {
            fragments.add(HnImageFragment.newInstance(list, i));
        }
        // The counter appears only when there is at least one photo, and it starts at "1/n".
        if (imageUrls.size() > 0) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(String.format("1/%s", imageUrls.size()));
        }
        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), fragments);
        // Keeping every page alive means swiping back and forth does not recreate the image
        // fragments.
        vpTop.setOffscreenPageLimit(fragments.size());
        vpTop.setAdapter(pagerAdapter);
        vpTop.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so selecting index 2 of 5 photos shows "3/5".
                tvNum.setText(String.format("%s/%s", position + 1, imageUrls.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void requesting() {
    }

    @Override
    public void requestFail(String methodName, int err, String msg) {
        // done() runs on every outcome, matching the showDoing call made before the chat and
        // report requests.
        done();
        // Clearing the flag lets the user tap chat again after a failed check.
        if ("checkChat".equals(methodName)) {
            chatRequesting = false;
        }
        ToastUtil.showBottomToast(msg);
    }

    @Override
    public void requestSuccess(String methodName, String msg, Object object) {
        done();
        // The profile card reply fills the header, photos, basic data, intro, tags, hobbies and
        // the two info lists in one pass.
        if (methodName.equals("/user/profile/cardSF")) {
            userInfo = ((SFInfoModel) object).getD();

            //昵称与等级
            tvNickName.setText(userInfo.getNickname());
            LevelBadgeBinder.bindLevel(tvLv, userInfo.getLevel(), true);
            // Only "1" shows the male icon; any other value, including an empty one, shows the
            // female icon.
            if (userInfo.getSex().equals("1")) {
                ivSex.setImageResource(R.drawable.man);
            } else {
                ivSex.setImageResource(R.drawable.girl);
            }
            if (!TextUtils.isEmpty(userInfo.getImg())) {
                String img = userInfo.getImg();
                // An img of "a,b" with cover "c" yields [c, a, b], so the cover is page one
                // whenever it is present.
                List<String> strs = Arrays.asList(img.split(","));
                imageUrls = new ArrayList<>(strs);
            }
            if (!TextUtils.isEmpty(userInfo.getImg_cover())) {
                imageUrls.add(0, userInfo.getImg_cover());
            }
            initImagePager();
            //基础资料
            if (!TextUtils.isEmpty(userInfo.getAge()) && userInfo.getAge().contains("岁")) {
                tvAge.setText(userInfo.getAge());
            } else {
                tvAge.setText(String.format("%s岁", userInfo.getAge()));
            }
            tvConstellation.setText(userInfo.getConstellation());
            //简介
            if (!TextUtils.isEmpty(userInfo.getIntro())) {
                tvIntro.setText(userInfo.getIntro());
            } else {
                tvIntro.setText(R.string.default_monologue);
            }

            //填充标签
            String tag = userInfo.getTag();
            // The list is touched only when the field is non-empty. A tag value of just "," splits
            // into no items, which hides the list.
            if (!TextUtils.isEmpty(tag)) {
                List<String> strs = Arrays.asList(tag.split(","));
                tagItems.clear();
                tagItems.addAll(strs);
                if (tagItems.size() == 0) {
                    mRecyclerTag.setVisibility(View.GONE);
                } else {
                    mRecyclerTag.setVisibility(View.VISIBLE);
                }
                tagAdapter.notifyDataSetChanged();
            }

            //填充爱好
            String hobby = userInfo.getHobby();
            if (!TextUtils.isEmpty(hobby)) {
                String[] hobbies = hobby.split(",");
                hobbyItems.clear();
                hobbyItems.addAll(Arrays.asList(hobbies));
                if (hobbyItems.size() == 0) {
                    mRecyclerHobby.setVisibility(View.GONE);
                } else {
                    mRecyclerHobby.setVisibility(View.VISIBLE);
                }
                hobbyAdapter.notifyDataSetChanged();
            }

            //更多信息
            fillUserInfo();
            //意向信息
            fillIntentInfo();

        } else if ("/user/profile/getWx".equals(methodName)) {
            WxInfoModel model = (WxInfoModel) object;
            if (model.getD().getErr() == 0) {
                NearAppointmentDialog.newWeChatInstance(model.getD().getWx()).show(mActivity.getSupportFragmentManager(), "");
            } else if (model.getD().getErr() == 1) {
                openActivity(WriteWxActivity.class);
            } else if (model.getD().getErr() == 2) {
                // This dialog calls back into onUnlock, which sends payForWx; the payWx reply then
                // shows the id.
                NearAppointmentDialog dialog = NearAppointmentDialog.newUnlockInstance("" + model.getD().getCost(), UserManager.getInstance().getUser().getUser_coin());
                dialog.setListener(this);
                dialog.show(mActivity.getSupportFragmentManager(), "");
            } else if (model.getD().getErr() == 3) {
                NearAppointmentDialog dialog = NearAppointmentDialog.newRechargeInstance("" + model.getD().getCost(), UserManager.getInstance().getUser().getUser_coin());
                dialog.setListener(this);
                dialog.show(mActivity.getSupportFragmentManager(), "");
            } else if (model.getD().getErr() == 4) {
                ToastUtil.showBottomToast("该用户未填写微信号");
            }
        } else if ("/user/profile/payWx".equals(methodName)) {
            // The payment reply carries the WeChat id itself, so the id is shown without another
            // getWx request.
            ToastUtil.showBottomToast("支付成功");
            NearAppointmentDialog.newWeChatInstance(((WxInfoModel) object).getD().getWx()).show(mActivity.getSupportFragmentManager(), "");
        } else if ("report".equals(methodName)) {
            ToastUtil.showBottomToast("举报成功");
        } else if ("checkChat".equals(methodName)) {
            // Reset before branching, so either result allows a new check.
            chatRequesting = false;
            CheckChatResultModel model = (CheckChatResultModel) object;
            // Result code 0 opens the chat. Any other code shows the server's message in a dialog
            // whose right button leads to the VIP page.
            if (model.getD().getResult_code() == 0) {
                //可以发起私聊
                ChatActivity.start(userId, userInfo.getNickname());
            } else {
                // Without an activity reference no dialog is built.
                if (mActivity == null) {
                    return;
                }
                new CommonDialog.Builder(mActivity)
                        .setClickListen(new CommonDialog.TwoSelDialog() {
                            @Override
                            public void rightClick() {
                                getVipContext(NearAppointUserInfoActivity.this).openActivity(HnMyVipMemberActivity.class);
                            }

                            @Override
                            public void leftClick() {
                            }
                        })
                        .setTitle("提示")
                        .setContent(model.getD().getResult_msg())
                        .setRightText("免费聊天已达到上限，开通会员无限畅聊")
                        .build()
                        .show();
            }
        }
    }

    //填充意向，如年龄、身高等
    public final void fillIntentInfo() {
        // Rebuilt from scratch on each card reply; empty fields are skipped, so no blank chips
        // appear.
        intentItems.clear();
        if (!TextUtils.isEmpty(userInfo.getIntend_age()))
            intentItems.add(userInfo.getIntend_age());
        if (!TextUtils.isEmpty(userInfo.getIntend_height()))
            intentItems.add(userInfo.getIntend_height());
        if (!TextUtils.isEmpty(userInfo.getIntend_constellation()))
            intentItems.add(userInfo.getIntend_constellation());
        if (!TextUtils.isEmpty(userInfo.getIntend_location()))
            intentItems.add("现居：" + userInfo.getIntend_location());
        // The bare value "不限" gets the 学历： prefix so the chip says which field it refers to; other
        // education values are added as they are.
        if (!TextUtils.isEmpty(userInfo.getIntend_education())) {
            if (userInfo.getIntend_education().equals("不限"))
                intentItems.add("学历：" + userInfo.getIntend_education());
            else intentItems.add(userInfo.getIntend_education());
        }
        if (!TextUtils.isEmpty(userInfo.getIntend_profession()))
            intentItems.add(userInfo.getIntend_profession());
        if (!TextUtils.isEmpty(userInfo.getIntend_hometown())) {
            intentItems.add("故乡：" + userInfo.getIntend_hometown());
        }
        intentAdapter.notifyDataSetChanged();
    }

    /**
     * Time of the last accepted chat tap, used by the one-second guard below.
     */
    public long lastClickTime = 0;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivSendGift:
            case R.id.tvSendGift:
                // Gift, chat, share and the more menu all need the loaded card and do nothing
                // before it arrives.
                if (userInfo == null) {
                    return;
                }
                GiftDialog dialog = GiftDialog.newInstance(UserManager.getInstance().getUser().getUser_coin(), userInfo.getUser_id(), "3");
                dialog.show(mActivity.getSupportFragmentManager(), "gift");
                break;
            case R.id.ivChat:
            case R.id.tvChat:
                if (userInfo == null) {
                    return;
                }
                // Taps within 1000 ms of the last accepted one are dropped. With taps at 0, 600
                // and 1200 ms, only 0 and 1200 get through.
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // The flag blocks a second check while one is pending; requestSuccess and
                // requestFail clear it.
                if (!chatRequesting) {
                    showDoing("", null);
                    chatRequesting = true;
                    chatPresenter.checkChat(userId, "2");
                }
                break;
            case R.id.ivShare:
                if (userInfo == null) {
                    return;
                }
                HnShareDialog.companion.newInstance(getString(R.string.join_this_app), "", userInfo.getShare_url(), getString(R.string.join_this_app))
                        .show(getSupportFragmentManager(), "share");
                break;
            case R.id.rlMore:
                if (userInfo == null) {
                    return;
                }
                // The popup is built once and reused. Its listener is set again on each tap, and a
                // tap while it is showing dismisses it.
                if (moreMenu == null)
                    moreMenu = new MoreMenuPopup(mActivity);
                moreMenu.setOnMenuClickListener(new MoreMenuPopup.OnMenuClickListener() {
                    @Override
                    public void onShare() {//分享
                        HnShareDialog.companion.newInstance(getString(R.string.join_this_app), "", getUserInfo(NearAppointUserInfoActivity.this).getShare_url(), getString(R.string.join_this_app))
                                .show(getSupportFragmentManager(), "share");
                    }

                    @Override
                    public void onReport() {//举报
                        // Reporting oneself is ignored.
                        if (UserManager.getInstance().getUser().getUser_id().equals(getUserInfo(NearAppointUserInfoActivity.this).getUser_id())) {
                            return;
                        }
                        HnReportUserDialog.newInstance().setListener(new HnReportUserDialog.OnReportUserListener() {
                            @Override
                            public void onReportSubmit(String reason) {
                                if (getInfoPresenter(NearAppointUserInfoActivity.this) != null) {
                                    showDoing("", null);
                                    getInfoPresenter(NearAppointUserInfoActivity.this).reportRoom(getUserInfo(NearAppointUserInfoActivity.this).getUser_id(), reason);
                                }
                            }
                        }).show(getSupportFragmentManager(), "report");
                    }
                });
                moreMenu.setFocusable(true);
                if (moreMenu.isShowing()) {
                    moreMenu.dismiss();
                } else {
                    moreMenu.showAt(ivMore);
                }
                break;
            case R.id.tvCopy:
                //查看并不能查看微信号，需要支付钻石金币，如果是自己查看
                if (userId.equals(UserManager.getInstance().getUser().getUser_id())) {
                    if (userInfo == null) {
                        return;
                    }
                    WriteWxActivity.start(this, userInfo.getWx());
                } else
                    infoPresenter.loadWxInfo(userId);
                break;
        }
    }

    /**
     * Serves the prebuilt fragments by position; a null list counts as zero pages, and every title
     * is empty.
     */
    public class PhotoPagerAdapter extends FragmentPagerAdapter {
        public List<BaseFragment> fragments;

        public PhotoPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(RequestResult result) {
        if (result != null) {
            if ("UPDATE_WX".equals(result.getMessage())) {
                String wx = (String) result.getData();
                userInfo.setWx(wx);
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // -----------监听分页-----------
    @Subscribe
    public void setPos(PhotoVideoEvent event) {
        // Moves the pager to the position carried by a PhotoVideoEvent, unless the pager or the
        // activity reference is gone.
        if (vpTop == null || mActivity == null) return;
        vpTop.setCurrentItem(event.getPos());
    }

    public final void fillUserInfo() {
        // Chip order is height, weight, location, education, constellation, hometown, profession;
        // only location and hometown get a label prefix.
        userInfoItems.clear();
        //身高 体重 学历 职业 现居 故乡诶
        if (!TextUtils.isEmpty(userInfo.getHeight()))
            userInfoItems.add(userInfo.getHeight());
        if (!TextUtils.isEmpty(userInfo.getWeight()))
            userInfoItems.add(userInfo.getWeight());
        if (!TextUtils.isEmpty(userInfo.getLocation())) {
            userInfoItems.add("现居：" + userInfo.getLocation());
        }
        if (!TextUtils.isEmpty(userInfo.getEducation())) {
            userInfoItems.add(userInfo.getEducation());
        }
        if (!TextUtils.isEmpty(userInfo.getConstellation()))
            userInfoItems.add(userInfo.getConstellation());
        if (!TextUtils.isEmpty(userInfo.getHome_town())) {
            userInfoItems.add("故乡：" + userInfo.getHome_town());
        }
        if (!TextUtils.isEmpty(userInfo.getProfession())) {
            userInfoItems.add(userInfo.getProfession());
        }
        userInfoAdapter.notifyDataSetChanged();
    }


    /**
     * The userId extra set here is what getInitData reads.
     */
    public static void start(Activity activity, String userId) {
        Intent intent = new Intent(activity, NearAppointUserInfoActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    @Override
    public void onUnlock() {
        // Called back from the unlock dialog shown for err 2; the payWx reply then shows the
        // WeChat id.
        infoPresenter.payForWx(userId);
    }

    @Override
    public void onFlirt() {
    }

    @Override
    public void onChooseGift() {
    }

    /**
     * These static accessors hand the anonymous inner classes the activity context, card and
     * presenter. Each reads its field at call time, so getUserInfo returns null before the card
     * loads.
     */
    public static BaseActivity getVipContext(NearAppointUserInfoActivity activity) {
        return activity.mActivity;
    }

    public static BaseActivity getRightContext(NearAppointUserInfoActivity activity) {
        return activity.mActivity;
    }

    public static BaseActivity getLeftContext(NearAppointUserInfoActivity activity) {
        return activity.mActivity;
    }

    public static BaseActivity getDecorContext(NearAppointUserInfoActivity activity) {
        return activity.mActivity;
    }

    public static SFInfo getUserInfo(NearAppointUserInfoActivity activity) {
        return activity.userInfo;
    }

    public static BaseActivity getTitleContext(NearAppointUserInfoActivity activity) {
        return activity.mActivity;
    }

    public static NearAppointmentBiz getInfoPresenter(NearAppointUserInfoActivity activity) {
        return activity.infoPresenter;
    }

    public static ArrayList getImageUrls(NearAppointUserInfoActivity activity) {
        return activity.imageUrls;
    }
}
