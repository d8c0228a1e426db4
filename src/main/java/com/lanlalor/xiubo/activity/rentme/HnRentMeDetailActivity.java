/*
 * Shows another user's rent profile: a swipeable top image/video pager, a header with nickname,
 * sex, level, follow and fan counts, distance and last login, and a two-tab pager (info and video)
 * inside a collapsing scrollable layout with pull-to-refresh. getInitData reads the user_id extra,
 * attaches both presenters with this activity as their RequestCallback, and requests the profile.
 * Responses arrive in requestSuccess or requestFail, which branch on the op string, fill the
 * header, pass the user info to the info fragment and rebuild the top pager. Click handling covers
 * chat, renting, gifts, share and report. EventBus registration in onCreateNew is paired with
 * unregistering in onDestroy.
 */
package com.lanlalor.xiubo.activity.rentme;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.HnMainActivity;
import com.lanlalor.xiubo.activity.ChatActivity;
import com.lanlalor.xiubo.activity.HnMyVipMemberActivity;
import com.lanlalor.xiubo.activity.auth.AuthReadyAct;
import com.lanlalor.xiubo.adapter.HnScrollViewPagerAdapter;
import com.lanlalor.xiubo.base.BaseScollFragment;
import com.lanlalor.xiubo.dialog.HnReportUserDialog;
import com.lanlalor.xiubo.dialog.HnShareDialog;
import com.lanlalor.xiubo.fragment.HnImageFragment;
import com.lanlalor.xiubo.fragment.rent.RentDetailInfoFrag;
import com.lanlalor.xiubo.fragment.rent.RentDetailVideoFragment;
import com.lanlalor.xiubo.model.CheckChatResultModel;
import com.lanlalor.xiubo.model.RentUserInfoModel;
import com.lanlalor.xiubo.model.bean.RentUserInfo;
import com.hn.library.base.scollorlayout.ScrollableLayout;
import com.hn.library.base.BaseActivity;
import com.hn.library.base.BaseFragment;
import com.hn.library.model.PhotoVideoEvent;
import com.hn.library.model.PhotoVideoModel;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.tab.SlidingTabLayout;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.event.HnLiveEvent;
import com.peltabex.livelibrary.ui.gift.GiftDialog;

import app.main.core.popup.MoreMenuPopup;
import app.main.core.biz.chat.ChatCheckPresenter;
import app.rent.presenter.RentPresenter;
import app.permission.DisplayUtils;
import net.elrarix.RequestCallback;
import com.hn.library.refresh.PtrDefaultHandler;
import app.permission.ToastUtil;
import app.media.video.TimeFormatUtils;
import app.live.core.util.LevelBadgeBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.permission.ScreenUtil;

/*
 *租你详情
 * */
public class HnRentMeDetailActivity extends BaseActivity implements RequestCallback {
    /**
     * Order must match createFragments (info first, then video), since the adapter pairs titles
     * and fragments by index.
     */
    public static String[] tabTitles = new String[]{"资料", "视频"};

    public ScrollableLayout scrollableLayout;//可滑动的列表
    public ViewPager vpTop;//顶部头像的banner
    public View rlBottom;//底部栏信息
    public ImageView ivSex;//性别
    public TextView tvSendGift;//发送礼物
    public RelativeLayout rlFaceCertification;//实名认证
    public ImageView ivBack, ivShare, ivMore, ivTitleBg;
    public TextView tvPrivate;//私信
    public TextView tvRentTA;//租TA
    public PtrClassicFrameLayout mRefresh;
    public ViewPager mViewPager;
    public SlidingTabLayout mTab;
    public TextView tvNickName, tvAttentionNum, tvFansNum, tvDistance, tvTime, tvNum;//用户昵称
    public TextView mTvLv;//用户等级

    /**
     * Index equals tab position; onRefreshBegin and the tab page listener index into this list
     * directly.
     */
    public List<BaseScollFragment> scrollFragments = new ArrayList<>();
    public List<BaseFragment> pageFragments = new ArrayList<>();
    public RentDetailInfoFrag infoFragment;//个人资料
    public RentDetailVideoFragment videoFragment;//个人视频

    public RentPresenter presenter;//请求数据的帮助类
    public String userId;//用户id
    public RentUserInfo userInfo;//用户信息

    /**
     * Rebuilt on each profile response: cover first when present, then the comma-separated img
     * entries.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public RentPagerAdapter pageAdapter;//图片轮播

    public ChatCheckPresenter chatPresenter;//聊天的帮助类
    public MoreMenuPopup morePopup;
    /**
     * Timestamp of the last accepted private-message click, used to drop repeats within one
     * second.
     */
    public long lastClickTime = 0;
    /**
     * True from sending a chat check until its "checkChat" success or failure arrives, so only one
     * check is in flight.
     */
    public boolean chatPending;//正在请求聊天

    @Override
    public int getContentViewId() {
        return R.layout.act_rent_me_detail;
    }

    @Override
    public void getInitData() {
        userId = getIntent().getStringExtra("user_id");
        presenter = new RentPresenter(this);
        chatPresenter = new ChatCheckPresenter(this);
        presenter.setView(this);
        chatPresenter.attachView(this);
        presenter.loadCardRentInfo(userId);//租你个人信息请求
        // Viewing one's own profile hides share, more and the bottom action bar; this needs the
        // views already bound and the logged-in user present.
        if (userId.equals(UserManager.getInstance().getUser().getUser_id())) {
            ivShare.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
        }
        // The progress dialog opened here is closed by done() in both request callbacks.
        showDoing("加载中请稍后...", null);
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setShowTitleBar(false);
        setupListeners();
        scrollFragments.addAll(createFragments());//添加Fragment
        HnScrollViewPagerAdapter adapter = new HnScrollViewPagerAdapter(getSupportFragmentManager(), scrollFragments, tabTitles);
        // Limit equal to the fragment count keeps both tab fragments alive when switching tabs.
        mViewPager.setOffscreenPageLimit(scrollFragments.size());
        mViewPager.setAdapter(adapter);
        mTab.setViewPager(mViewPager);
        //设置可滑动Fragment
        scrollableLayout.getHelper().viewProvider = scrollFragments.get(0);

        //设置初始显示Fragment
        mViewPager.setCurrentItem(0);
        // Title bar starts fully transparent; the scroll listener raises its alpha as the header
        // collapses.
        ivTitleBg.getBackground().setAlpha(0);
        // 注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        //解除事件的注册
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(HnLiveEvent event) {
        if (event != null) {
            // Only the coin-update event type produces the gift-sent toast; other event types are
            // ignored.
            if (HnLiveConstants.EventBus.Update_User_Coin.equals(event.getType())) {
                ToastUtil.showBottomToast("礼物赠送成功");
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.rlMore:
                // The menu needs loaded profile data for the share URL and the report target.
                if (userInfo == null)
                    return;
                if (userInfo == null)
                    return;
                if (morePopup == null)
                    morePopup = new MoreMenuPopup(mActivity);
                // The listener is set again on every click, replacing the previous one on the
                // reused popup.
                morePopup.setOnMenuClickListener(new MoreMenuPopup.OnMenuClickListener() {
                    @Override
                    public void onShare() {
                        HnShareDialog.companion.newInstance(getString(R.string.join_this_app), "",
                                userInfo.getShare_url(), getString(R.string.join_this_app))
                                .show(getSupportFragmentManager(), "share");
                    }

                    @Override
                    public void onReport() {
                        // Reporting yourself does nothing.
                        if (UserManager.getInstance().getUser().getUser_id().equals(userInfo.getUser_id()))
                            return;
                        HnReportUserDialog.newInstance().setListener(new HnReportUserDialog.OnReportUserListener() {
                            @Override
                            public void onReportSubmit(String content) {
                                if (presenter != null) {
                                    showDoing("", null);
                                    presenter.reportAnchor(userInfo.getUser_id(), content);
                                }
                            }
                        }).show(getSupportFragmentManager(), "report");
                    }
                });
                morePopup.setFocusable(true);
                // A second click on the same button dismisses an open popup instead of showing it
                // again.
                if (morePopup.isShowing()) {
                    morePopup.dismiss();
                } else
                    morePopup.showAt(ivMore);
                break;
            case R.id.tvPrivate://私信（聊天请求）
                if (userInfo == null) {
                    return;
                }
                // Example: accepted click at 5000 ms, next at 5600 ms gives 600 < 1000 and is
                // ignored; one at 6100 ms passes and becomes the new lastClickTime.
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                if (!chatPending) {
                    showDoing("", null);
                    chatPending = true;
                    // The answer comes back as op "checkChat"; chatPending blocks further checks
                    // until then.
                    chatPresenter.checkChat(userId, "1");
                }
                break;
            case R.id.tvRentTA://租TA
                if (userInfo == null) {
                    return;
                }
                // Only when authStatus equals "2" does renting open the theme screen; otherwise a
                // dialog offers to start real-name verification.
                if (HnMainActivity.authStatus.equals("2")) {
                    HnRentSLThemeActivity.start(this, userInfo, true);
                } else {
                    new CommonDialog.Builder(mActivity).setTitle("提示")
                            .setContent("约TA需要实名认证\n是否进行实名认证？").setClickListen(new CommonDialog.TwoSelDialog() {
                        @Override
                        public void leftClick() {
                        }

                        @Override
                        public void rightClick() {
                            AuthReadyAct.start(mActivity, null);
                        }
                    }).build().show();

                }
                break;
            case R.id.tvSendGift:
                //赠送礼物
                if (userInfo == null)
                    return;
                // A profile with an empty user id cannot receive gifts.
                if (TextUtils.isEmpty(userInfo.getUser_id())) {
                    ToastUtil.showBottomToast("用户不存在");
                    return;
                }
                // The gift dialog gets the current user's coin balance, the recipient id and the
                // fixed type "1".
                GiftDialog.newInstance(UserManager.getInstance().getUser().getUser_coin(), userInfo.getUser_id(), "1")
                        .show(mActivity.getSupportFragmentManager(), "gift");
                break;
        }
    }

    public final List<BaseScollFragment> createFragments() {
        List<BaseScollFragment> list = new ArrayList<>();
        infoFragment = RentDetailInfoFrag.newInstance();
        // The video fragment takes the user id straight from the intent, so it does not wait for
        // the profile response.
        videoFragment = RentDetailVideoFragment.newInstance(getIntent().getStringExtra("user_id"));

        Collections.addAll(list, infoFragment, videoFragment);
        return list;
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestFail(String op, int code, String message) {
        // Every failure, whatever the op, stops the refresh header and closes the progress dialog
        // before showing the server message.
        closeRefresh(mRefresh);
        done();
        if ("checkChat".equals(op)) {
            chatPending = false;
        }
        ToastUtil.showBottomToast(message);
    }

    @Override
    public void requestSuccess(String op, String method, Object result) {
        closeRefresh(mRefresh);
        done();
        if ("report".equals(op)) {
            ToastUtil.showBottomToast("举报成功");
        } else if ("getRentUserInfo".equals(op)) {//用户信息
            // The profile is also handed to the info tab, which renders the detail fields.
            userInfo = ((RentUserInfoModel) result).getD();
            infoFragment.bindUserInfo(userInfo);
            //设置昵称图像
            tvNickName.setText(userInfo.getNickname());
            // Sex "1" shows the male icon; any other value shows the female icon.
            if (userInfo.getSex().equals("1"))
                ivSex.setImageResource(R.drawable.man);
            else
                ivSex.setImageResource(R.drawable.girl);
            // Without status "Y" the verification row is hidden and the scroll range shrinks to
            // 263 dp to match the shorter header.
            if (TextUtils.isEmpty(userInfo.getUser_certification_status())
                    || !userInfo.getUser_certification_status().equals("Y")) {
                //未实名认证
                rlFaceCertification.setVisibility(View.GONE);
                scrollableLayout.maxY = DisplayUtils.dpToPx(mActivity, 263);
            }
            LevelBadgeBinder.bindLevel(mTvLv, userInfo.getLevel(), true);
            tvAttentionNum.setText(String.format("关注：%s", userInfo.getFollow_total()));
            tvDistance.setText(String.format("%skm", userInfo.getDistance()));
            tvFansNum.setText(String.format("粉丝：%s", userInfo.getFans_total()));
            // login_time must be a numeric string; Long.valueOf throws on anything else.
            Long time = Long.valueOf(userInfo.getLogin_time());
            tvTime.setText(TimeFormatUtils.formatTime(time));
            if (!TextUtils.isEmpty(userInfo.getImg())) {
                // Example: img "a,b,c" with cover "x" gives imageUrls [x, a, b, c]. An empty img
                // leaves the pager untouched, even when a cover exists.
                String[] array = userInfo.getImg().split(",");
                List<String> imgs = Arrays.asList(array);
                imageUrls.clear();
                imageUrls.addAll(imgs);
                if (!TextUtils.isEmpty(userInfo.getCover())) {
                    imageUrls.add(0, userInfo.getCover());
                }
                setupTopPager();
            }
        } else if ("checkChat".equals(op)) {
            chatPending = false;
            CheckChatResultModel m = ((CheckChatResultModel) result);
            // Result code 0 opens the chat; any other code shows the server message, and the right
            // button leads to the VIP membership screen.
            if (m.getD().getResult_code() == 0) {
                //可以聊天
                ChatActivity.start(userInfo.getUser_id(), userInfo.getNickname());
            } else {
                if (mActivity == null)
                    return;
                new CommonDialog.Builder(mActivity).setClickListen(new CommonDialog.TwoSelDialog() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        mActivity.openActivity(HnMyVipMemberActivity.class);
                    }
                }).setTitle("提示").setContent(m.getD().getResult_msg())
                        .setRightText("免费聊天已达到上限，开通会员无限畅聊").build().show();
            }
        }
    }

    public final void setupTopPager() {
        ArrayList<PhotoVideoModel> list = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            PhotoVideoModel model = new PhotoVideoModel();
            // Only page 0 carries the play URL, so the first page (the cover, when present) acts
            // as the video slide.
            if (i == 0 && !TextUtils.isEmpty(userInfo.getPlay_url()))
                model.setVideoUrl(userInfo.getPlay_url());
            else
                model.setVideoUrl("");
            model.setPos(i);
            model.setImgUrl(imageUrls.get(i));
            list.add(model);
        }

        pageFragments.clear();
        for (int i = 0; i < imageUrls.size(); i++) {
            // Each page fragment gets the full model list plus its own index.
            pageFragments.add(HnImageFragment.newInstance(list, i));
        }
        if (imageUrls.size() > 0) {
            // The counter starts at the first page; an empty list leaves the old text in place.
            tvNum.setText(String.format("1/%s", imageUrls.size()));
        }
        pageAdapter = new RentPagerAdapter(getSupportFragmentManager(), pageFragments);
        // Keeps every image page alive, matching the tab pager setup.
        vpTop.setOffscreenPageLimit(pageFragments.size());
        vpTop.setAdapter(pageAdapter);
        vpTop.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: selecting index 2 of four images shows "3/4".
                tvNum.setText(String.format("%s/%s", position + 1, imageUrls.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Lets a page fragment move the top pager to a given index; without a threadMode, EventBus
     * calls this on the posting thread.
     */
    @Subscribe
    public void setPos(PhotoVideoEvent event) {
        if (vpTop != null && mActivity != null) {
            vpTop.setCurrentItem(event.getPos());
        }
    }

    public void finishRefresh() {
        // Skipped while the activity is finishing, so views being torn down are not touched.
        if (isFinishing())
            return;
        PtrFrameLayout refresh = mRefresh;
        if (refresh != null) refresh.refreshComplete();
    }

    public class RentPagerAdapter extends FragmentPagerAdapter {
        public List<BaseFragment> fragments;

        public RentPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // A null list reports zero pages instead of throwing.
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

    public final void setupListeners() {
        // Pull-to-refresh keeps its header visible while loading and ignores horizontal drags,
        // which would otherwise clash with the image and tab pagers.
        mRefresh.setEnabledNextPtrAtOnce(true);
        mRefresh.setKeepHeaderWhenRefresh(true);
        mRefresh.disableWhenHorizontalMove(true);
        scrollableLayout.setOnScrollListener(new ScrollableLayout.ScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Example: currentY 150 with maxY 300 gives ratio 0.5, and alpha becomes (int)
                // 127.5 = 127.
                float ratio = currentY;
                ratio = ratio * 10;
                // Multiplying by 10 and then by 0.1 cancels out, so ratio is currentY / maxY: 0 at the
                // top and 1 when fully collapsed.
                ratio = (ratio * 0.1f / maxY);
                int alpha = (int) (ratio * 255);
                ivTitleBg.getBackground().setAlpha(alpha);
            }
        });


        mRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the scrollable layout is at its top; otherwise
                // the gesture scrolls the content.
                if (scrollableLayout.getHelper().isAtTop()) {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }
                return false;
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout layout) {
                // Tab 0 reloads the profile through the presenter; other tabs reload their own
                // fragment. The size check skips out-of-range positions.
                if (scrollFragments.size() > mViewPager.getCurrentItem()) {
                    if (mViewPager.getCurrentItem() == 0) {
                        presenter.loadRentUserInfo();
                        return;
                    }
                    scrollFragments.get(mViewPager.getCurrentItem()).loadData();
                }
            }

        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The scroll helper follows the visible tab, so collapse and top detection use
                // that fragment's content.
                scrollableLayout.getHelper().viewProvider = scrollFragments.get(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
