/*
 * Shows a vertically swiped, full-screen video feed with a followed tab and a recommended tab,
 * loaded one page at a time. initData creates the presenter and asks for page 1, and results come
 * back through requestSuccess or requestFail. requestSuccess copies each item's id and cover into
 * videoList, either replacing or appending, and setupViewPager then either rebuilds the adapter or
 * refreshes it. The page-change listener prefetches the next page near the end, shows a toast at
 * the very end and turns pull-to-refresh on only on the first item. page, deletedCount and
 * videoList are shared by all of these paths.
 */
package com.lanlalor.xiubo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.eventbus.DeleteVideoEvent;
import com.lanlalor.xiubo.eventbus.LiveBtnEvent;
import com.lanlalor.xiubo.eventbus.LoadStateEvent;
import com.lanlalor.xiubo.fragment.video.VideoDetailFragment;
import com.lanlalor.xiubo.model.HnVideoModel;
import com.lanlalor.xiubo.model.HnVideoRoomSwitchModel;
import com.lanlalor.xiubo.widget.VerticalViewPager;
import com.hn.library.base.BaseFragment;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.ultraviewpager.UItraBaseViewPager;

import net.elrarix.RequestCallback;
import app.lib.core.pager.BaseFragmentPagerAdapter;
import com.hn.library.refresh.PtrHandler;
import app.permission.ToastUtil;
import app.main.core.biz.video.VideoDetailBiz;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeVideoFragmentNew extends BaseFragment implements RequestCallback, View.OnClickListener {
    /**
     * Set from onPageScrolled, and used by the delete handler to decide which item the event
     * refers to.
     */
    public int currentPosition = 0;
    /**
     * Each entry carries only the id and cover copied from a list item. The adapter reads its size
     * and items directly.
     */
    public List<HnVideoRoomSwitchModel.DBean> videoList = new ArrayList<>();
    public VideoPagerAdapter pagerAdapter;
    public ImageView ivLive;
    public VerticalViewPager mViewPager;
    public TextView tvCare;
    public View vCare;
    public LinearLayout llCare;
    public TextView tvRecommend;
    public View vRecommend;
    public LinearLayout llRecommend;
    public PtrClassicFrameLayout mRefresh;
    public HnLoadingLayout mLoading;
    public VideoDetailBiz presenter;
    /**
     * When page is 1 the list is replaced and the adapter rebuilt, and later pages are appended.
     * loadNextPage raises it before the request and requestFail lowers it again on failure.
     */
    public int page = 1;
    /**
     * Counts the items removed locally since the last page-1 load. It is added back to the list
     * size so the multiple-of-10 checks still see the server's count. For example, 20 loaded and 1
     * deleted gives 19 + 1 = 20, which is a full page, so another page may be fetched.
     */
    public int deletedCount = 0;
    /**
     * Time of the previous arrival on the last item. It is updated on every arrival, so the bottom
     * toast appears only when the previous arrival was more than 3 seconds earlier.
     */
    public long lastPageTime;
    /**
     * Keeps the page-change listener from being added again each time page 1 rebuilds the adapter.
     */
    private boolean pageListenerAdded;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home_video;
    }

    @Override
    public void initData() {
        presenter = new VideoDetailBiz(mActivity);
        // Results arrive in requestSuccess and requestFail on this fragment.
        presenter.setCallback(this);
        loadVideoList();
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        llRecommend.setOnClickListener(this);
        llCare.setOnClickListener(this);
        ivLive.setOnClickListener(this);
        // Stays in the Loading state until a list response sets it to Success or Empty.
        mLoading.setStatus(HnLoadingLayout.Loading);
        mLoading.setOnReloadListener(new HnLoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                page = 1;
                loadVideoList();
            }
        });
        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Only a full page of 10 means more items may follow
                if ((videoList.size() + deletedCount) % 10 == 0) {
                    loadNextPage();
                } else {
                    // The last page was partial, so nothing is fetched and the spinner is simply
                    // stopped.
                    mRefresh.refreshComplete();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                loadVideoList();
            }
        });
        // Unregistered in onDestroy. Delete events are delivered on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llRecommend:
                // The vCare visibility set here is what loadVideoList reads to pick the tab, so it
                // must change before the reload below.
                tvRecommend.setTextColor(getResources().getColor(R.color.white));
                vRecommend.setVisibility(View.VISIBLE);
                tvCare.setTextColor(getResources().getColor(R.color.color_999999));
                vCare.setVisibility(View.GONE);
                page = 1;
                loadVideoList();
                break;
            case R.id.llCare:
                tvCare.setTextColor(getResources().getColor(R.color.white));
                vCare.setVisibility(View.VISIBLE);
                tvRecommend.setTextColor(getResources().getColor(R.color.color_999999));
                vRecommend.setVisibility(View.GONE);
                page = 1;
                loadVideoList();
                break;
            case R.id.ivLive:
                // Only posts the event; this fragment does nothing else with the tap.
                EventBus.getDefault().post(new LiveBtnEvent());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveDeleteVideoEvent(DeleteVideoEvent e) {
        if (null != e &&
                videoList.get(currentPosition).getId().equals(e.getvId())) {
            videoList.remove(currentPosition);
            pagerAdapter.notifyDataSetChanged();
            // Staying on the same index shows the item that followed the removed one.
            mViewPager.setCurrentItem(currentPosition);
            deletedCount++;
        }
    }

    // Loads the followed list when the care tab is selected, otherwise the recommended one
    public final void loadVideoList() {
        if (vCare.getVisibility() == View.VISIBLE) {
            // The second argument is "1" for the followed tab and "0" for recommended, and the
            // other two arguments match in both calls.
            presenter.getVideoList("1", "1", page);
        } else {
            presenter.getVideoList("1", "0", page);
        }
    }

    @Override
    public void requesting() {
    }

    @Override
    public void requestSuccess(String actionId, String code, Object object) {
        // Responses for any other action are ignored.
        if (actionId.equals("/video/app/list")) {
            mRefresh.refreshComplete();
            List<HnVideoModel.DBean.ItemsBean> tempList = ((HnVideoModel) object).getD().getItems();
            mLoading.setStatus(HnLoadingLayout.Success);
            // An empty later page leaves the list and pager untouched, and page stays advanced.
            if (page > 1 && tempList.size() == 0) {
                return;
            }
            if (page == 1) {
                // deletedCount is reset together with the list so the page-size checks start
                // fresh.
                videoList.clear();
                deletedCount = 0;
            }
            for (int i = 0; i < tempList.size(); i++) {
                HnVideoRoomSwitchModel.DBean bean = new HnVideoRoomSwitchModel.DBean();
                bean.setId(tempList.get(i).getId());
                bean.setCover(tempList.get(i).getCover());
                videoList.add(bean);
            }
            if (videoList.size() == 0) {
                // setupViewPager still runs below, so the pager gets an adapter with zero items.
                mLoading.setStatus(HnLoadingLayout.Empty);
            }
            if (page > 1) {
                // After any later page the refresh mode is set to NONE.
                mRefresh.setMode(PtrFrameLayout.Mode.NONE);
            }
            setupViewPager();
        }
    }

    @Override
    public void requestFail(String actionId, int failType, String errorMsg) {
        if (actionId.equals("/video/app/list")) {
            // Failures on later pages are not reported, and page is rolled back.
            mRefresh.refreshComplete();
            if (page == 1) {
                // On page 1 only failType 2 changes the loading layout, to No_Network, and other
                // failures leave it as it was.
                if (2 == failType) {
                    mLoading.setStatus(HnLoadingLayout.No_Network);
                }
            } else {
                // Undoes the increment from loadNextPage so a retry asks for the same page.
                page--;
            }
        }
    }

    public final void setupViewPager() {
        if (page == 1) {
            // Every page-1 load gets a fresh adapter, so fragments built for the previous list are
            // not reused. Later pages only call notifyDataSetChanged.
            pagerAdapter = null;
            pagerAdapter = new VideoPagerAdapter(getFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setOffscreenPageLimit(0);
            mViewPager.setPageTransformer(false, new UItraBaseViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    // Cancel the horizontal slide and move the page vertically instead
                    page.setTranslationX(page.getWidth() * -position);
                    // Moves a page by one full height per unit of position. For example, position
                    // -1 places the previous page exactly one height above.
                    float yPosition = position * page.getHeight();
                    page.setTranslationY(yPosition);
                }
            });
            if (!pageListenerAdded) {
            pageListenerAdded = true;
            mViewPager.addOnPageChangeListener(new UItraBaseViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Records the position the pager reports during scrolling, which the delete
                    // handler relies on.
                    currentPosition = position;
                }

                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        // Pull-to-refresh is enabled only on the first item.
                        mRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
                    } else if (position == videoList.size() - 2) {
                        if (videoList.size() > 2) {
                            // Prefetches from the second-to-last item. For example, with 10 items
                            // and position 8: 8 == 10 - 2, 10 > 2, 8 > 2 and 10 % 10 == 0, so page
                            // 2 is requested.
                            if (position > 2 && (videoList.size() + deletedCount) % 10 == 0) {
                                loadNextPage();
                            }
                        }
                    } else if (position == videoList.size() - 1) {
                        // The last item is reached; the toast is throttled by lastPageTime.
                        long time = System.currentTimeMillis();
                        if (time - lastPageTime > 3 * 1000) {
                            showBottomToast(position);
                        }
                        lastPageTime = time;
                    }
                    if(position != 0){
                        mRefresh.setMode(PtrFrameLayout.Mode.NONE);
                    }
                    // Every selected position is broadcast, including the first.
                    EventBus.getDefault().post(new LoadStateEvent(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            }
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The toast shows only with more than 2 items, past position 2, and when the total is not a
     * multiple of 10, which means the last page was partial. For example, 15 items at position 14
     * gives 15 % 10 = 5, so the toast shows.
     */
    public final void showBottomToast(int position) {
        if (videoList.size() > 2) {
            if (position > 2 && (videoList.size() + deletedCount) % 10 != 0) {
                ToastUtil.showBottomToast("已经到最底部了，我是有底线的呢...");
            }
        }
    }

    public final void loadNextPage() {
        page++;
        loadVideoList();
    }

    /**
     * The count and items are read live from videoList, and each getItem builds a new
     * VideoDetailFragment from the bean and its index.
     */
    public class VideoPagerAdapter extends BaseFragmentPagerAdapter {

        public VideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return videoList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return VideoDetailFragment.newInstance(videoList.get(position), position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
