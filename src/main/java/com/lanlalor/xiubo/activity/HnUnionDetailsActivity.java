/*
 * Shows a union's detail screen. onCreateNew reads the group id from the launch extras and builds
 * an intro page and a members page into a tabbed ViewPager. getInitData then fetches the group
 * detail, and showDetail spreads the result over the header views, the edit and pending icons, the
 * title-bar menu and the intro page. Name, logo, intro and share URL are cached in fields, so
 * later EventBus updates, the share dialog and the edit screen read the newest values. The
 * more-menu leads to a confirm dialog that posts a quit request and, on success, broadcasts
 * UnionEvent and closes the screen.
 */
package com.lanlalor.xiubo.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnScrollViewPagerAdapter;
import com.lanlalor.xiubo.base.BaseScollFragment;
import com.lanlalor.xiubo.dialog.HnExitUnionDialog;
import com.lanlalor.xiubo.dialog.HnShareDialog;
import com.lanlalor.xiubo.eventbus.HnUnionInfoUpdateUpdate;
import com.lanlalor.xiubo.fragment.HnIntroductionUnionFragment;
import com.lanlalor.xiubo.fragment.HnUnionMembersFragment;
import com.lanlalor.xiubo.model.HnExitUnionModel;
import com.lanlalor.xiubo.model.HnUnionDetailModel;
import com.lanlalor.xiubo.model.UnionEvent;
import com.lanlalor.xiubo.model.bean.HnUnionDetailBean;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.tab.SlidingTabLayout;
import com.hn.library.user.UserManager;
import com.hn.library.view.CommonDialog;
import com.hn.library.view.FrescoImageView;

import app.permission.FrescoUtils;
import app.permission.ScreenUtil;
import app.permission.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HnUnionDetailsActivity extends BaseActivity {

    /**
     * Titles are matched to pages by index, so their order must stay in step with the list
     * createFragments returns: intro first, members second.
     */
    public static String[] tabTitles = {"公会简介", "公会成员"};

    public FrescoImageView ivLogo;
    public TextView tvName;
    public TextView tvId;
    public TextView tvLevel;
    public SlidingTabLayout mTab;
    public ViewPager mViewPager;
    public ImageView ivEdit;
    public HnLoadingLayout mLoadingLayout;
    public ImageView ivShenheing;

    /**
     * Filled once in onCreateNew and handed to the pager adapter; its size also sets the offscreen
     * page limit.
     */
    public List<BaseScollFragment> fragments = new ArrayList<>();

    /**
     * Read from the "id" extra; it stays null when the activity starts without extras, and is then
     * sent as-is in the detail request and to the members page.
     */
    public String groupId;

    public HnUnionMembersFragment membersFragment;//公会成员页
    public HnIntroductionUnionFragment introductionFragment;//公会简介页

    @Override
    public int getContentViewId() {
        return R.layout.activity_hn_union_details;
    }

    /**
     * These start as empty strings, so the intro page is created with "" before any data arrives;
     * showDetail and the EventBus handler overwrite them.
     */
    public String groupIntro = "";
    public String groupLogo = "";
    public String shareUrl = "";
    public String groupName = "";

    /**
     * Decides whether the more-menu dialog offers editing; showDetail sets it from the admin and
     * status check, and the menu click may force it to true.
     */
    public Boolean canEdit = false;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so update events reach this screen for
        // its whole life.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            // Must be read before createFragments runs, because the members page is built with
            // this id.
            groupId = bundle.getString("id");

        }

        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("", true);

        ivImmersionBack.setImageResource(R.drawable.ic_back_black);

        rlImmersionTitle.setBackgroundColor(Color.WHITE);

        fragments.addAll(createFragments());

        HnScrollViewPagerAdapter viewPagerAdapter =
                new HnScrollViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);

        // With two pages the limit is 2, so neither page is destroyed when the user switches tabs,
        // and introductionFragment stays a live target for showIntro.
        mViewPager.setOffscreenPageLimit(fragments.size());

        mViewPager.setAdapter(viewPagerAdapter);
        mTab.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab strip in step when the page changes by swiping.
                mTab.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventbusCallBack(HnUnionInfoUpdateUpdate update) {
        // Only non-empty fields overwrite the cached values, so an update carrying just a new logo
        // leaves the name and intro untouched.
        if (null != update) {
            if (!TextUtils.isEmpty(update.name)) {
                groupName = update.name;
                tvName.setText(groupName);
            }

            if (!TextUtils.isEmpty(update.getLogo())) {
                groupLogo = update.getLogo();
                ivLogo.setController(FrescoUtils.getController(groupLogo));
            }

            if (null != introductionFragment) {
                if (!TextUtils.isEmpty(update.group_intro)) {
                    groupIntro = update.group_intro;
                    introductionFragment.showIntro(groupIntro);
                }
            }
        }
    }

    @Override
    public void getInitData() {
        loadDetail();
    }

    public final List<BaseScollFragment> createFragments() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        List<BaseScollFragment> hnBaseFragments = new ArrayList<>();


        // A fragment already held by the FragmentManager under this tag is reused, so after the
        // activity is recreated the pager does not get a second copy; a new one is made only when
        // none is found.
        introductionFragment = (HnIntroductionUnionFragment) fragmentManager.findFragmentByTag(HnIntroductionUnionFragment.TAG);

        if (null == introductionFragment) {
            // groupIntro is still "" here because the detail request has not returned yet; the
            // real text arrives later through showIntro.
            introductionFragment = HnIntroductionUnionFragment.newInstance(groupIntro);
        }

        membersFragment = (HnUnionMembersFragment) fragmentManager.findFragmentByTag(HnUnionMembersFragment.TAG);

        if (null == membersFragment) {
            membersFragment = HnUnionMembersFragment.newInstance(groupId);
        }

        // This order fixes tab positions: index 0 is the intro page and index 1 the members page,
        // matching tabTitles.
        Collections.addAll(hnBaseFragments, introductionFragment, membersFragment);
        return hnBaseFragments;
    }

    //加载公会信息.
    public final void loadDetail() {
        RequestParams params = new RequestParams();
        params.put("id", groupId);
        HnHttpUtils.postRequest("/group/index/groupDetail", params,
                "/group/index/groupDetail", new HnResponseHandler<HnUnionDetailModel>(HnUnionDetailModel.class) {
                    @Override
                    public void hnSuccess(String response) {
                        // The response may arrive after the screen has begun finishing; returning
                        // early keeps the callback from touching views then.
                        if (isFinishing()) return;
                        // The loading state is reset first, then switched to state Error when the
                        // result code is non-zero or the data is null.
                        setLoadViewState(HnLoadingLayout.Success, mLoadingLayout);

                        // Only a zero result code with non-null data counts as success; anything
                        // else leaves the Error state shown.
                        if (model.getC() == 0) {
                            if (null != model.getD()) {
                                showDetail(model.getD());
                            } else {
                                setLoadViewState(HnLoadingLayout.Error, mLoadingLayout);
                            }
                        } else {
                            setLoadViewState(HnLoadingLayout.Error, mLoadingLayout);
                        }
                    }

                    @Override
                    public void hnErr(int errCode, String errMsg) {
                        if (isFinishing()) return;
                        setLoadViewState(HnLoadingLayout.Error, mLoadingLayout);
                    }
                });
    }

    public final void showDetail(HnUnionDetailBean bean) {
        String group_level = bean.getGroup_level();
        tvLevel.setText("公会等级:" + group_level);
        // The ID line shows the id this screen was opened with, not one taken from the response.
        tvId.setText("ID:" + groupId);
        groupName = bean.getGroup_name();
        tvName.setText(groupName);
        groupLogo = bean.getGroup_logo();
        ivLogo.setController(FrescoUtils.getController(groupLogo));

        shareUrl = bean.getGroup_share_url();

        String group_status = bean.getGroup_status();

        String group_admin = bean.getGroup_admin();

        //0：待审核，1：通过审核

        if (UserManager.getInstance().getUser().getUser_id().equals(group_admin)) {
            if ("1".equals(group_status)) {
                canEdit = true;
                ivEdit.setVisibility(View.VISIBLE);
            } else {
                canEdit = false;
                ivEdit.setVisibility(View.GONE);
            }
        } else {
            canEdit = false;
            ivEdit.setVisibility(View.GONE);

        }

        // Status "0" shows the pending icon; every other value, including null, hides it.
        if ("0".equals(group_status)) {
            ivShenheing.setVisibility(View.VISIBLE);
        } else {
            ivShenheing.setVisibility(View.GONE);
        }

        int joinStatus = bean.getJoin_status();
        // Join status 1 or 3 shows the more button in the title bar; any other value hides the
        // subtitle instead, and no menu is wired.
        if (joinStatus == 1 || joinStatus == 3) {
            tvImmersionRight.setVisibility(View.VISIBLE);
            Drawable right = getResources().getDrawable(
                    R.drawable.icon_more);

            tvImmersionRight.setCompoundDrawablesWithIntrinsicBounds(right, null, null,
                    null);

            tvImmersionRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This sets the field, not a local, so canEdit stays true for this activity
                    // after the first click with status 3.
                    if (joinStatus == 3) {
                        canEdit = true;
                    }

                    // canEdit is read at click time, so it reflects the latest showDetail call or
                    // the override above.
                    HnExitUnionDialog hnExitUnionDialog = HnExitUnionDialog.newInstance(canEdit);
                    hnExitUnionDialog.setListener(new HnExitUnionDialog.ExitUnionListener() {
                        @Override
                        public void onExit() {
                            //退出公会.
                            showExitDialog();
                        }

                        @Override
                        public void onShare() {
                            //分享公会.
                            HnShareDialog.companion.newInstance("【" + groupName + "】入住星河秀场头等公会，邀您享受更多精彩互动!",
                                    groupLogo, shareUrl, null).show(getSupportFragmentManager(), "share");
                        }
                    });
                    hnExitUnionDialog.show(getSupportFragmentManager(), "111");

                }
            });
        } else {
            setShowSubTitle(false);
        }

        // The cached intro is replaced even by an empty value, but the page is told only when the
        // text is non-empty, so an empty intro leaves whatever the page already shows.
        groupIntro = bean.getGroup_intro();
        if (null != introductionFragment) {
            if (!TextUtils.isEmpty(groupIntro)) {
                introductionFragment.showIntro(groupIntro);
            }
        }

    }

    //退出公会.
    public final void showExitDialog() {

        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        CommonDialog commDialog = builder.setClickListen(new CommonDialog.TwoSelDialog() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                //退出公会.
                RequestParams params = new RequestParams();


                // The request carries no parameters; no group id is sent with it.
                HnHttpUtils.postRequest("/group/index/quitGroup", params,
                        "/group/index/quitGroup", new HnResponseHandler<HnExitUnionModel>(HnExitUnionModel.class) {
                            @Override
                            public void hnSuccess(String response) {
                                if (isFinishing()) return;

                                // The event is posted before finish, so subscribers elsewhere
                                // learn of the quit while this screen closes.
                                EventBus.getDefault().post(new UnionEvent());
                                finish();
                            }

                            @Override
                            public void hnErr(int errCode, String errMsg) {
                                if (isFinishing()) return;
                                // On failure the screen stays open and shows the server's message.
                                ToastUtil.showBottomToast(errMsg);
                            }
                        });

            }
        }).setRightText("退出").setTitle("提示")
                .setContent("退出公会需要会长同意,您确定退出?")
                .setCanceledOnOutside(false)
                .build();

        commDialog.show();

    }

    /**
     * Called by the edit icon's click listener set up in the view binding. The name is taken from
     * the displayed text, so it includes any update applied by the event handler.
     */
    public void onViewClicked() {

        //编辑公会.
        final Bundle bundle = new Bundle();
        bundle.putString("name", tvName.getText().toString());
        bundle.putString("intro", groupIntro);
        bundle.putString("logo", groupLogo);
        bundle.putString("groupId", groupId);
        openActivity(HnEditUnionActivity.class, bundle);

    }
}
