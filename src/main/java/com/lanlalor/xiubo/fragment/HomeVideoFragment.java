/*
 * Shows videos as vertically swiped full-screen pages with "recommend" and "follow" tabs. initData
 * creates a VideoCategoryBiz with this fragment as callback and requests page 1. requestSuccess
 * copies each item's id and cover into videos and calls setupViewPager: page 1 builds a new
 * adapter, page transformer and page listener, while later pages only refresh the adapter. When a
 * page settles, the transformer calls showRoom, which moves the single shared audienceRoomLayout
 * into that page and shows or updates one VideoDetailFragment. Pull-to-refresh resets page to 1
 * and load-more increments it, and a DeleteVideoEvent removes the current video when the ids
 * match.
 */
package com.lanlalor.xiubo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.eventbus.DeleteVideoEvent;
import com.lanlalor.xiubo.eventbus.LiveBtnEvent;
import com.lanlalor.xiubo.fragment.video.VideoDetailFragment;
import com.lanlalor.xiubo.model.HnVideoModel;
import com.lanlalor.xiubo.model.HnVideoRoomSwitchModel;
import com.lanlalor.xiubo.widget.VerticalViewPager;
import com.hn.library.base.BaseFragment;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.ultraviewpager.UItraBaseViewPager;
import com.hn.library.view.FrescoImageView;
import com.umeng.socialize.UMShareAPI;

import common.app.core.biz.video.VideoCategoryBiz;
import lib.common.base.adapter.BasePagerAdapter;
import com.hn.library.refresh.PtrHandler;
import net.elrarix.RequestCallback;
import app.permission.FrescoUtils;
import app.permission.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class HomeVideoFragment extends BaseFragment implements RequestCallback, View.OnClickListener {

    /**
     * Index into videos chosen by showRoom, taken as the page position modulo the list size.
     */
    public int currentPosition = 0;
    public HnLoadingLayout mLoading;
    public ImageView ivLive;
    public PtrClassicFrameLayout mRefresh;
    public VerticalViewPager mViewPager;

    // 当前item位置
    public int currentItem = 0;
    //正在活动的fragmentPosition,用于判断一个int类型的currentPosition
    public int activePosition = -1;
    public TextView tvRecommend, tvCare;
    public View vRecommend, vCare;
    public LinearLayout llRecommend, llCare;
    public VideoCategoryBiz presenter;
    public VideoPagerAdapter adapter;
    /**
     * Backing list for the pager; the adapter reads this field directly rather than the list given
     * to its constructor.
     */
    public List<HnVideoRoomSwitchModel.DBean> videos = new ArrayList<>();
    public FrameLayout audienceRoomLayout;
    public FragmentManager childFragmentManager;
    public VideoDetailFragment detailFragment;
    /**
     * Whether a VideoDetailFragment has been committed; a fresh page-1 load resets it so the next
     * showRoom replaces the container again.
     */
    public boolean detailAdded = false;
    /**
     * Kept so the previous listener can be removed before setupViewPager adds a new one,
     * preventing duplicate callbacks.
     */
    private UItraBaseViewPager.OnPageChangeListener pageChangeListener;
    /**
     * One-based page number sent with each list request.
     */
    public int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home_video;
    }

    @Override
    public void initData() {
        presenter = new VideoCategoryBiz(mActivity);
        presenter.setCallback(this);
        requestList();
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        llRecommend.setOnClickListener(this);
        llCare.setOnClickListener(this);
        ivLive.setOnClickListener(this);
        mLoading.setStatus(HnLoadingLayout.Loading);
        mLoading.setOnReloadListener(new HnLoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload after an error starts again from the first page.
                page = 1;
                requestList();
            }
        });
        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // requestFail decrements page again if this load-more request fails, so a retry
                // asks for the same page.
                page += 1;
                requestList();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                requestList();

            }

        });

        // 注册订阅者
        EventBus.getDefault().register(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so share flows started from this fragment
        // receive their outcome.
        UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
    }

    public final void requestList() {
        // The follow tab is active while its underline vCare is visible, and then the second
        // argument is "1"; otherwise it is "0".
        if (vCare.getVisibility() == View.VISIBLE) {
            presenter.requestVideoList("1", "1", page);
        } else {
            presenter.requestVideoList("1", "0", page);
        }
    }

    /**
     * Has no body; onClick sets tab colours and underlines directly.
     */
    public void resetTabs() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLive: {
                // Only posts a LiveBtnEvent; whichever subscriber handles it reacts.
                EventBus.getDefault().post(new LiveBtnEvent());
                break;
            }
            // Switching tabs recolours both labels, swaps the underline and reloads from page 1.
            case R.id.llRecommend:
                resetTabs();
                tvRecommend.setTextColor(getResources().getColor(R.color.white));
                vRecommend.setVisibility(View.VISIBLE);

                tvCare.setTextColor(getResources().getColor(R.color.color_999999));
                vCare.setVisibility(View.GONE);
                page = 1;
                requestList();
                break;
            case R.id.llCare:
                resetTabs();
                tvCare.setTextColor(getResources().getColor(R.color.white));
                vCare.setVisibility(View.VISIBLE);

                tvRecommend.setTextColor(getResources().getColor(R.color.color_999999));
                vRecommend.setVisibility(View.GONE);
                page = 1;
                requestList();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消订阅者
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread because it changes the adapter and pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveDeleteVideoEvent(DeleteVideoEvent event) {
        if (event != null) {
            // Only the video at currentItem is compared, so a delete for any other id is ignored.
            // activePosition is reset to -1 so the transformer calls showRoom again for whichever
            // video now sits at that index.
            if (videos.get(currentItem).getId().equals(event.getvId())) {
                activePosition = -1;
                videos.remove(currentItem);
                adapter.notifyDataSetChanged();
                mViewPager.setCurrentItem(currentItem);
            }
        }
    }


    @Override
    public void requestSuccess(String url, String restultMsg, Object data) {
        // Responses for any other url are ignored.
        if (url.equals("/video/app/list")) {
            mRefresh.refreshComplete();
            mLoading.setStatus(HnLoadingLayout.Success);
            List<HnVideoModel.DBean.ItemsBean> items = ((HnVideoModel) data).getD().getItems();
            // An empty later page returns early, leaving videos, the adapter and the refresh mode
            // unchanged.
            if (page > 1 && items.size() == 0) {
                return;
            }
            // Page 1 replaces the whole list. Resetting detailAdded and activePosition makes the
            // first settled page rebuild the detail fragment.
            if (page == 1) {
                videos.clear();
                detailAdded = false;
                activePosition = -1;
            }
            int i = 0;
            while (i < items.size()) {
                HnVideoRoomSwitchModel.DBean item = new HnVideoRoomSwitchModel.DBean();
                item.setId(items.get(i).getId());
                item.setCover(items.get(i).getCover());


                videos.add(item);
                i++;
            }
            // Empty status is shown only when the whole list is empty, not merely the latest page.
            if (videos.size() == 0) {
                mLoading.setStatus(HnLoadingLayout.Empty);
            }

            // After appending, load-more is switched off until onPageSelected reaches the last
            // item again.
            if (page > 1) {
                mRefresh.setMode(PtrFrameLayout.Mode.NONE);
            }

            setupViewPager();

        }
    }

    @Override
    public void requesting() {

    }

    @Override
    public void requestFail(String url, int code, String errMsg) {
        // On page 1 only code 2 shows the no-network state; other codes leave the loading status
        // as is. A failed later page rolls page back.
        if (url.equals("/video/app/list")) {
            mRefresh.refreshComplete();
            if (page == 1) {
                if (2 == code) {
                    mLoading.setStatus(HnLoadingLayout.No_Network);
                }
            } else {
                page -= 1;
            }
        }

    }


    public final void setupViewPager() {
        // Only a first-page load recreates the adapter, transformer, shared room layout and page
        // listener.
        if (page == 1) {
            adapter = new VideoPagerAdapter(videos);
            mViewPager.setAdapter(adapter);
            mViewPager.setCurrentItem(0);

            mViewPager.setPageTransformer(false, new UItraBaseViewPager.PageTransformer() {
                public float translationY;

                @Override
                public void transformPage(View page, float position) {

                    // Cancels the pager's horizontal slide and shifts the page vertically instead.
                    // At position -1, a page of height 1920 moves up by 1920, which stacks the
                    // pages vertically.
                    page.setTranslationX(page.getWidth() * -position);

                    translationY = page.getHeight() * position;
                    page.setTranslationY(translationY);
                    ViewGroup roomContainer = (ViewGroup) page;

                    LogUtil.logAll(new Object[]{TAG, "page.id == " + page.getId() + ", position == " + position});

                    // Page ids equal adapter positions (set in instantiateItem). A page sliding
                    // above that is not the current item loses its room_container view.
                    if (position < 0 && roomContainer.getId() != currentItem) {
                        //当房间页向上滑动隐藏时，删除房间信息布局
                        View roomInfoView = roomContainer.findViewById(R.id.room_container);
                        if (roomInfoView != null && roomInfoView.getParent() != null
                                && roomInfoView.getParent() instanceof ViewGroup) {
                            ((ViewGroup) roomInfoView.getParent()).removeView(roomInfoView);
                        }
                    }

                    //滚动的具体位置
                    if (roomContainer.getId() == currentItem) {
                        // Position is exactly 0 only once the page has settled; comparing with
                        // activePosition keeps repeated transform calls from showing the same room
                        // again.
                        if (position == 0 && currentItem != activePosition) {

                            if (audienceRoomLayout.getParent() != null && audienceRoomLayout.getParent() instanceof ViewGroup) {
                                ((ViewGroup) audienceRoomLayout.getParent()).removeView(audienceRoomLayout);
                            }
                            showRoom(roomContainer, currentItem);

                        }
                    }
                }
            });
            childFragmentManager = getChildFragmentManager();
            // A single room layout is inflated per first-page setup and moved between pages by
            // showRoom.
            audienceRoomLayout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.live_view_audience_room_layout, null);

            if (pageChangeListener != null) {
                mViewPager.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new UItraBaseViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    //页面切换滚动时的监听
                    LogUtil.debug("onPageScrollStateChanged=" + currentItem);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    //页面滚动
                    currentItem = position;
                    LogUtil.debug("mCurrentItem=" + currentItem);

                }

                @Override
                public void onPageSelected(int position) {
                    // The first page allows pull-to-refresh and the last allows load-more; middle
                    // pages allow neither. With 10 videos, position 9 gives LOAD_MORE.
                    if (position == 0) {
                        mRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
                    } else {
                        if (position >= videos.size() - 1) {
                            mRefresh.setMode(PtrFrameLayout.Mode.LOAD_MORE);
                        } else {
                            mRefresh.setMode(PtrFrameLayout.Mode.NONE);
                        }
                    }
                    LogUtil.debug("onPageSelected=" + currentItem);
                }
            };
            mViewPager.addOnPageChangeListener(pageChangeListener);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 显示当前位置的视频详情
     */
    public final void showRoom(ViewGroup page, int position) {
        //我们将所有页面差分成有限的集合操作
        currentPosition = position % videos.size();
        // With 10 videos, position 3 maps to index 3; the modulo keeps larger positions inside the
        // list.
        HnVideoRoomSwitchModel.DBean room = videos.get(currentPosition);
        // The first call commits a new detail fragment into fragment_container; later calls reuse
        // it through updateVideo, and it is rebuilt only if it is null.
        if (!detailAdded) {
            detailFragment = VideoDetailFragment.newInstance(room, 0);
            childFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, detailFragment)
                    .commitAllowingStateLoss();
            detailAdded = true;
        } else {
            if (detailFragment == null) {
                detailFragment = VideoDetailFragment.newInstance(room, 0);

                childFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, detailFragment)
                        .commitAllowingStateLoss();
                detailAdded = true;
            }
            detailFragment.updateVideo(room);
        }
        // The transformer removes audienceRoomLayout from its previous page before this call,
        // since a view can have only one parent.
        page.addView(audienceRoomLayout);
        activePosition = position;

    }

    /**
     * Creates one page per video showing its cover image. Pages are found again by view id equal
     * to their position.
     */
    public class VideoPagerAdapter extends BasePagerAdapter {
        public VideoPagerAdapter(List<HnVideoRoomSwitchModel.DBean> viewList) {

        }

        @Override
        public int getCount() {
            return videos.size();
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a mask layout whose image view shows the video's cover through Fresco.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.live_activity_audience_mask_layout, null);
            FrescoImageView replayGray = (FrescoImageView) view.findViewById(R.id.fiv_mask);
            replayGray.setVisibility(View.VISIBLE);
            if (videos.get(position % videos.size()) != null) {
                replayGray.setController(FrescoUtils.getController(videos.get(position % videos.size()).getCover()));
            }
            //匹配页面id
            view.setId(position);
            // The id set just above lets destroyItem and the page transformer find this page by
            // position.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Finds the page by the id set in instantiateItem and removes it.
            container.removeView(container.findViewById(position));
        }

        /**
         * Returns -2, PagerAdapter.POSITION_NONE, so every notifyDataSetChanged destroys and
         * recreates all pages.
         */
        @Override
        public int getItemPosition(Object object) {
            // 始终重建页面
            return -2;

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }
    }
}
