/*
 * Runs a social home tab with a banner carousel and one shared RecyclerView that switches among
 * three lists: near, recommend and member. The user picks a list by tapping clNear, clRecommend or
 * clMember. Which indicator view is visible (vNear, vRecommend or vMember) decides which list type
 * loadCurrentList and load-more request, which list a getList reply fills, and which list an item
 * click reads. Replies from NearAppointmentBiz, BannerHelper and SfInfoPresenter all arrive in
 * requestSuccess or requestFail and are told apart by url. The sex filter is kept in the sex field
 * and in UserManager, can be changed by a button, an EventBus event or the loaded profile, and
 * each change reloads page 1.
 */
package com.lanlalor.xiubo.fragment.homeLive;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lanlalor.xiubo.HnMainActivity;
import com.lanlalor.xiubo.activity.HnWebActivity;
import com.lanlalor.xiubo.activity.NearAppointUserInfoActivity;
import com.lanlalor.xiubo.activity.StrangeFriendsActivity;
import com.lanlalor.xiubo.activity.auth.AuthReadyAct;
import com.lanlalor.xiubo.adapter.NACommonAdapter;
import com.lanlalor.xiubo.adapter.NARecommendAdapter;
import com.lanlalor.xiubo.eventbus.FriendFinishEvent;
import com.lanlalor.xiubo.eventbus.LocationRefresh;
import com.lanlalor.xiubo.model.FriendSexEvent;
import com.lanlalor.xiubo.model.HnBannerModel;
import com.lanlalor.xiubo.model.NearAppointmentModel;
import com.lanlalor.xiubo.model.bean.NearAppointItem;
import com.lanlalor.xiubo.model.bean.SFInfo;
import com.lanlalor.xiubo.model.bean.SFInfoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.base.BaseActivity;
import com.hn.library.base.BaseFragment;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.user.UserManager;
import com.hn.library.view.NoScrollRecyclerView;

import net.elrarix.RequestCallback;
import com.hn.library.refresh.PtrHandler;
import app.permission.ScreenUtil;
import app.permission.ToastUtil;
import modules.app.core.feature.banner.BannerHelper;
import app.main.core.presenter.friend.info.SfInfoPresenter;
import app.appointment.biz.NearAppointmentBiz;
import app.permission.DisplayUtils;
import app.util.PageUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社交首页fragment  附近的人
 */

public class HnHomeNearAppointFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, RequestCallback {

    /**
     * Every view field from here to lay_info_view is assigned by
     * HnHomeNearAppointFragment_ViewBinding and set back to null by its unbind, which is why
     * requestSuccess checks vNear for null before using views.
     */
    public ConvenientBanner mBanner;
    public View vNear;
    public View vRecommend;
    public View vMember;
    public NoScrollRecyclerView mRecyclerView;
    public PtrClassicFrameLayout mPtr;
    public ConstraintLayout clNear;
    public ConstraintLayout clRecommend;
    public ConstraintLayout clMember;
    public TextView tvNear;
    public TextView tvRecommend;
    public TextView tvMember;
    public RelativeLayout rlEmpty;
    public ImageView iv_change_sex;
    public TextView tv_go_detail;
    public ConstraintLayout lay_info;
    public View lay_info_view;
    /**
     * One-based page of the visible tab; loadCurrentList resets it to 1, load-more adds one before
     * requesting, and a failed getList request takes it back one step.
     */
    public int page;
    public BannerHelper bannerPresenter;
    public List<HnBannerModel.DBean.CarouselBean> banners;
    public NearAppointmentBiz listPresenter;
    public NACommonAdapter memberAdapter, nearAdapter;
    public NARecommendAdapter recommendAdapter;
    /**
     * Backing lists for the three adapters; each adapter is built once over its list, and the list
     * is cleared and refilled in place, so the adapter keeps seeing the same object.
     */
    public ArrayList<NearAppointItem> memberItems = new ArrayList<>();
    public ArrayList<NearAppointItem> nearItems = new ArrayList<>();
    public ArrayList<NearAppointItem> recommendItems = new ArrayList<>();
    /**
     * Passed to bannerPresenter.setupBanner along with the banners; nothing in this class adds
     * entries to it.
     */
    public List<String> bannerTitles = new ArrayList<>();
    /**
     * Sex filter sent as a string with every list request; "1" pairs with the youkong_gril_btn
     * icon and any other value with youkong_boy_btn.
     */
    public String sex;


    /**
     * Spacing for the two-column recommend grid; created in initData before setupNearList runs.
     */
    public RecyclerView.ItemDecoration itemDecoration;
    public SfInfoPresenter friendPresenter;
    public SFInfo sfInfo;

    /**
     * False until the first getSFInfo reply has gone through checkSFInfo.
     */
    public boolean sfInfoLoaded;
    /**
     * Takes the sex from a posted FriendSexEvent, stores it through UserManager so initData reads
     * it next time, swaps the icon and reloads page 1 of the visible tab.
     */
    @Subscribe
    public void OnHomePagerChangeEvent(FriendSexEvent event) {
        // Appending "" turns the value into its string form, so it can be compared with "1" like
        // everywhere else in this class.
        sex = event.getSex() + "";
        UserManager.getInstance().setFriendNullSex(sex);
        if (sex.equals("1")) {
            iv_change_sex.setImageResource(R.mipmap.youkong_gril_btn);
        } else {
            iv_change_sex.setImageResource(R.mipmap.youkong_boy_btn);
        }
        loadCurrentList();
    }

    @Override
    public int getContentViewId() {
        return R.layout.frag_near_appointmeng;
    }

    @Override
    public void initData() {

        // Example with adapter positions 0 to 3 in the two-column grid: 0 and 2 get 6dp left and
        // 3dp right, while 1 and 3 get 3dp left and 6dp right. The two inner sides add up to a 6dp
        // gap between columns, matching the 6dp outer margins, and every cell gets 6dp above and
        // nothing below.
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                if (pos % 2 == 0) {
                    outRect.set(DisplayUtils.dpToPx(mActivity, 6.0F), DisplayUtils.dpToPx(mActivity, 6.0F),
                            DisplayUtils.dpToPx(mActivity, 3.0F), 0);
                } else {
                    outRect.set(DisplayUtils.dpToPx(mActivity, 3.0F), DisplayUtils.dpToPx(mActivity, 6.0F),
                            DisplayUtils.dpToPx(mActivity, 6.0F), 0);
                }
            }
        };

        // Installs the near adapter and a linear layout first, so the list has an adapter before
        // any reply arrives.
        setupNearList();
        page = 1;

        // Banner and list replies both come back to this fragment's requestSuccess, where the urls
        // "banner" and "/sf/index/getList" tell them apart.
        bannerPresenter = new BannerHelper(mActivity);
        listPresenter = new NearAppointmentBiz(mActivity);
        listPresenter.setView(this);
        bannerPresenter.setCallback(this);
        bannerPresenter.requestBanner(6);
        // Restores the last stored sex filter; the first profile reply may later replace it
        // through applySex.
        sex = UserManager.getInstance().getFriendNullSex();
        listPresenter.loadSingleBanner();
        mRecyclerView.setFocusableInTouchMode(false);
        // The int returned after ScreenUtil sizes mBanner from its width is handed to mPtr as the
        // Y bound for horizontal-move handling, together with disableWhenHorizontalMove.
        int verticalSpacing = ScreenUtil.setHeightByWidthRatio(mActivity, mBanner);
        mPtr.setPreventForHorizontalY(verticalSpacing);
        mPtr.disableWhenHorizontalMove(true);
        mPtr.setPtrHandler(new PtrHandler() {
            // Pull-down reloads page 1 of whichever tab is visible.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadCurrentList();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more bumps page before requesting and uses the same type mapping as
                // loadCurrentList: 2 for recommend, 1 for near and 3 for member. If the request
                // fails, requestFail undoes the increment.
                page += 1;
                if (vRecommend.getVisibility() == View.VISIBLE) {
                    listPresenter.loadNearList(page, 2, HnMainActivity.currentLocation.getmCity(), sex);
                } else if (vNear.getVisibility() == View.VISIBLE) {
                    listPresenter.loadNearList(page, 1, HnMainActivity.currentLocation.getmCity(), sex);
                } else if (vMember.getVisibility() == View.VISIBLE) {
                    listPresenter.loadNearList(page, 3, HnMainActivity.currentLocation.getmCity(), sex);
                }
            }
        });
        //加载朋友接口
        loadFriendPresenter();

    }


    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(HnHomeNearAppointFragment.this);
    }

    /**
     * A tab click acts only when that tab's indicator is GONE, so tapping the active tab does
     * nothing. Otherwise it colors the tapped label color_333333 and the others color_999999,
     * leaves only the tapped indicator VISIBLE, installs that tab's adapter and reloads page 1.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clNear://附近的人
                if (vNear.getVisibility() == View.GONE) {
                    tvNear.setTextColor(getResources().getColor(R.color.color_333333));
                    tvRecommend.setTextColor(getResources().getColor(R.color.color_999999));
                    vRecommend.setVisibility(View.GONE);

                    tvMember.setTextColor(getResources().getColor(R.color.color_999999));
                    vMember.setVisibility(View.GONE);

                    // The indicator must be VISIBLE before loadCurrentList runs, because that
                    // method picks the list type from indicator visibility.
                    vNear.setVisibility(View.VISIBLE);
                    setupNearList();
                    loadCurrentList();
                }
                break;
            case R.id.clRecommend://推荐
                if (vRecommend.getVisibility() == View.GONE) {
                    tvRecommend.setTextColor(getResources().getColor(R.color.color_333333));
                    tvNear.setTextColor(getResources().getColor(R.color.color_999999));
                    vNear.setVisibility(View.GONE);

                    tvMember.setTextColor(getResources().getColor(R.color.color_999999));
                    vMember.setVisibility(View.GONE);

                    vRecommend.setVisibility(View.VISIBLE);
                    setupRecommendList();
                    loadCurrentList();
                }
                break;
            case R.id.clMember://会员
                if (vMember.getVisibility() == View.GONE) {
                    tvRecommend.setTextColor(getResources().getColor(R.color.color_999999));
                    vRecommend.setVisibility(View.GONE);

                    tvNear.setTextColor(getResources().getColor(R.color.color_999999));
                    vNear.setVisibility(View.GONE);

                    tvMember.setTextColor(getResources().getColor(R.color.color_333333));
                    vMember.setVisibility(View.VISIBLE);
                    setupMemberList();
                    loadCurrentList();
                }
                break;
            case R.id.iv_change_sex:
                // Toggles between "1" and "2"; any value other than "1", including one restored
                // from UserManager, switches to "1".
                if (sex.equals("1")) {
                    sex = "2";
                    UserManager.getInstance().setFriendNullSex(sex);
                    iv_change_sex.setImageResource(R.mipmap.youkong_boy_btn);
                    loadCurrentList();
                } else {
                    sex = "1";
                    UserManager.getInstance().setFriendNullSex(sex);
                    iv_change_sex.setImageResource(R.mipmap.youkong_gril_btn);
                    loadCurrentList();
                }

                break;

            case R.id.tv_go_detail:
                startActivity(new Intent(mActivity, StrangeFriendsActivity.class));
                break;
        }
    }


    /**
     * 有约会员列表显示
     */
    public final void setupMemberList() {
        // Removes the grid spacing that setupRecommendList adds, then reuses the member adapter
        // built on the first call. The layout manager refuses vertical scrolling, so the
        // RecyclerView itself never scrolls vertically.
        if (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecoration(itemDecoration);
        }
        if (memberAdapter == null) {
            memberAdapter = new NACommonAdapter(memberItems, 2);
            memberAdapter.setOnItemClickListener(this);
        }
        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setAdapter(memberAdapter);
    }

    /**
     * 有约附近列表显示
     */
    public final void setupNearList() {
        // Same steps as setupMemberList, but with the near adapter; initData calls this before
        // anything else.
        if (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecoration(itemDecoration);
        }
        if (nearAdapter == null) {
            nearAdapter = new NACommonAdapter(nearItems, 1);
            nearAdapter.setOnItemClickListener(this);
        }
        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setAdapter(nearAdapter);
    }

    /**
     * 有约推荐列表显示
     */
    public final void setupRecommendList() {
        // Adds the spacing decoration and a two-column grid; the other two setups remove the
        // decoration again when the user leaves this tab.
        mRecyclerView.addItemDecoration(itemDecoration);
        if (recommendAdapter == null) {
            recommendAdapter = new NARecommendAdapter(recommendItems);
            recommendAdapter.setOnItemClickListener(this);
        }

        //设置布局管理器
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setAdapter(recommendAdapter);
    }


    /**
     * 更新用户资料完成情况
     *
     * @param event
     */
    @Subscribe
    public void setIsFinishFreiend(FriendFinishEvent event) {
        // friendPresenter exists only after initData has run loadFriendPresenter; before that the
        // event is ignored.
        if (friendPresenter == null) {
            return;
        }
        hideInfoLayout(friendPresenter.getInfo());

    }

    /**
     * A null profile, an empty sex or "0" falls back to "1". For example, a profile with sex "2"
     * sets sex to "2", shows the youkong_boy_btn icon and reloads page 1.
     */
    public final void applySex(SFInfo sfInfo) {
        if (sfInfo == null || TextUtils.isEmpty(sfInfo.getSex()) || sfInfo.getSex().equals("0")) {
            sex = "1";
        } else {
            sex = sfInfo.getSex();
        }
        if (sex.equals("1")) {
            iv_change_sex.setImageResource(R.mipmap.youkong_gril_btn);
        } else {
            iv_change_sex.setImageResource(R.mipmap.youkong_boy_btn);
        }
        loadCurrentList();
    }


    /**
     * 判断是否完成资料
     */

    public final void hideInfoLayout(SFInfo sfInfo) {
        // Hides lay_info and lay_info_view only when all of these hold: sex is set and not "0",
        // the cover is non-empty and differs from the fixed address below, and nickname and height
        // are both non-empty. If any check fails the views stay as they are, and nothing in this
        // class shows them again.
        if (sfInfo == null) {
            return;
        }
        if ((!TextUtils.isEmpty(sfInfo.getSex())) && (!sfInfo.getSex().equals("0"))) {
            if ((!TextUtils.isEmpty(sfInfo.getImg_cover()))
                    && (!sfInfo.getImg_cover().equals("https://cdn.example/image/20191120/1574214080.png"))) {
                if ((!TextUtils.isEmpty(sfInfo.getNickname()))) {
                    if ((!TextUtils.isEmpty(sfInfo.getHeight()))) {
                        lay_info.setVisibility(View.GONE);
                        lay_info_view.setVisibility(View.GONE);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(HnHomeNearAppointFragment.this);
    }


    /**
     * Location updates reload page 1 on the main thread, so the next request uses the city then
     * held in HnMainActivity.currentLocation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(LocationRefresh locationRefresh) {
        loadCurrentList();
    }

    public final void checkSFInfo() {
        // When no profile is cached, another info request is started on a separate SfInfoPresenter.
        // applySex still runs right away and falls back to "1" if sfInfo is null.
        SfInfoPresenter actPresenter = new SfInfoPresenter((BaseActivity) getActivity());
        if (sfInfo == null) {
            actPresenter.getInfo();
        }
        //首次获取资料后设置性别
        if (!sfInfoLoaded) {
            applySex(sfInfo);
            // Later calls skip applySex, so a sex chosen with iv_change_sex is not overwritten by
            // a later profile reply.
            sfInfoLoaded = true;
        }
    }


    //加载朋友接口
    public final void loadFriendPresenter() {
        // Its replies come to requestSuccess under url "getSFInfo", which stores sfInfo, updates
        // the info layout and then runs checkSFInfo.
        friendPresenter = new SfInfoPresenter((BaseActivity) getActivity());
        friendPresenter.setCallback(this);
        friendPresenter.requestInfo();
    }


    /**
     * Starts over at page 1 for the tab whose indicator is visible; if no indicator is visible, no
     * request is sent. The city is read from HnMainActivity.currentLocation at call time.
     */
    public final void loadCurrentList() {
        page = 1;
        if (vRecommend.getVisibility() == View.VISIBLE) {
            listPresenter.loadNearList(page, 2, HnMainActivity.currentLocation.getmCity(), sex);
        } else if (vNear.getVisibility() == View.VISIBLE) {
            listPresenter.loadNearList(page, 1, HnMainActivity.currentLocation.getmCity(), sex);
        } else if (vMember.getVisibility() == View.VISIBLE) {
            listPresenter.loadNearList(page, 3, HnMainActivity.currentLocation.getmCity(), sex);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the list behind the visible tab, which is the same list that tab's
        // adapter was built on.
        if (vRecommend.getVisibility() == View.VISIBLE) {
            NearAppointUserInfoActivity.start(mActivity, recommendItems.get(position).getUser_id());
        } else if (vNear.getVisibility() == View.VISIBLE) {
            NearAppointUserInfoActivity.start(mActivity, nearItems.get(position).getUser_id());
        } else if (vMember.getVisibility() == View.VISIBLE) {
            NearAppointUserInfoActivity.start(mActivity, memberItems.get(position).getUser_id());
        }
    }


    @Override
    public void requesting() {

    }


    @Override
    public void requestFail(String url, int requestCode, String msg) {
        // Rolls back the load-more increment. For example, if page 3 fails, page becomes 2 and the
        // next load-more asks for 3 again; page 1 is never lowered.
        if ("/sf/index/getList".equals(url) && page > 1) {
            page -= 1;
        }
        if (mActivity == null) {
            return;
        }
        // Stops the refresh indicator on every failure that gets past the activity check;
        // requestCode 2 then returns without a toast.
        mActivity.closeRefresh(mPtr);
        if (2 == requestCode) {
            return;
        }
        ToastUtil.showBottomToast(msg);
    }


    @Override
    public void requestSuccess(String url, String msg, Object response) {
        // After unbind, vNear is null, so replies that arrive late are dropped.
        if (mActivity == null || vNear == null) {
            return;
        }
        mActivity.closeRefresh(mPtr);
        if ("/sf/index/getList".equals(url)) {
            NearAppointmentModel model = (NearAppointmentModel) response;
            // The target list is chosen by which indicator is visible when the response arrives.
            // listPresenter hands on only the reply of the last list request, and every tab switch
            // sends one, so that is the tab it was sent for. Page 1 replaces the list and later
            // pages append. The empty view appears only when page 1 comes back empty.
            if (vNear.getVisibility() == View.VISIBLE) {
                if (page == 1) {
                    nearItems.clear();
                }
                nearItems.addAll(model.getD().getItems());
                // Page 1 with zero items shows rlEmpty; an empty page 2 keeps it hidden, because
                // the earlier items are still listed.
                if (page == 1 && nearItems.size() == 0) {
                    rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    rlEmpty.setVisibility(View.GONE);
                }
                nearAdapter.notifyDataSetChanged();

                // PageUtils sets mPtr's refresh mode from the current page and the pagetotal in
                // the reply.
                PageUtils.setRefreshMode(mPtr, page, model.getD().getPagetotal());
            } else if (vMember.getVisibility() == View.VISIBLE) {
                if (page == 1) {
                    memberItems.clear();
                }
                memberItems.addAll(model.getD().getItems());
                if (page == 1 && memberItems.size() == 0) {
                    rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    rlEmpty.setVisibility(View.GONE);
                }
                memberAdapter.notifyDataSetChanged();

                PageUtils.setRefreshMode(mPtr, page, model.getD().getPagetotal());
            } else {
                if (page == 1) {
                    recommendItems.clear();
                }
                recommendItems.addAll(model.getD().getItems());
                if (page == 1 && recommendItems.size() == 0) {
                    rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    rlEmpty.setVisibility(View.GONE);
                }
                recommendAdapter.notifyDataSetChanged();

                PageUtils.setRefreshMode(mPtr, page, model.getD().getPagetotal());
            }
        } else if ("banner".equals(url)) {
            HnBannerModel bannerModel = (HnBannerModel) response;
            // Kept in a field because the click listener below reads it at click time.
            banners = bannerModel.getD().getCarousel();

            if (banners == null) {
                return;
            }
            if (mBanner == null)

            {
                return;
            }
            if (bannerPresenter == null) {
                return;
            }
            bannerPresenter.setupBanner(mBanner, bannerTitles, banners);
            mBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Ignores positions outside banners; for example, position 5 with 5 items
                    // returns here.
                    if (position < 0 || position > banners.size() - 1) {
                        return;
                    }
                    HnBannerModel.DBean.CarouselBean bean = banners.get(position);

                    // href_type "1" opens AuthReadyAct without looking at the href.
                    if (!TextUtils.isEmpty(bean.getCarousel_href_type()) && bean.getCarousel_href_type().equals("1")) {
                        AuthReadyAct.start(mActivity, null);
                        return;
                    }
                    if (bean != null) {
                        String href = bean.getCarousel_href();
                        if (TextUtils.isEmpty(href)) {
                            return;
                        }
                        // Only hrefs containing "http" open HnWebActivity, titled with the app
                        // name; other non-empty hrefs are ignored.
                        if (href.contains("http")) {
                            HnWebActivity.launch(mActivity, ScreenUtil.getString(R.string.app_name), bean.getCarousel_href(), "banner");
                        }
                    }
                }
            });
        } else if (url.equals("getSFInfo")) {
            // Stores the profile first, because checkSFInfo reads the sfInfo field rather than a
            // parameter.
            sfInfo = ((SFInfoModel) response).getD();
            hideInfoLayout(sfInfo);
            checkSFInfo();
        }
    }


}
