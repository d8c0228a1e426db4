/*
 * Shows a two-column grid of videos loaded through a list presenter, with loading, empty and error
 * states. initView builds the presenter, registers this fragment as its callback, and sets up the
 * grid plus a separate empty-state view. initData, loadData and onReload reset page to 1 and send
 * a request. The answer comes back through requestSuccess or requestFail, which both act only on
 * the "hotvideo" tag. Each of them closes the refresh, tells a parent HnHomeChildFragment to stop
 * refreshing, and then fills the list or shows the empty view. The EventBus subscription is
 * registered in getContentViewId, removed in onDestroy, and re-applies the page background.
 */
package com.lanlalor.xiubo.fragment.homeHot;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.HnMainActivity;
import com.lanlalor.xiubo.adapter.HnHomeVideoAdapter;
import com.lanlalor.xiubo.base.BaseScollFragment;
import com.lanlalor.xiubo.eventbus.HnSelectLiveCateEvent;
import com.lanlalor.xiubo.fragment.HnHomeChildFragment;
import com.lanlalor.xiubo.model.HnVideoModel;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.view.HnSpacesItemDecoration;

import shared.app.base.biz.video.VideoListPresenter;
import net.elrarix.RequestCallback;
import theme.ThemeStorage;
import app.permission.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频
 */

@Deprecated
public class HnHomeHotVideoFragment extends BaseScollFragment implements HnLoadingLayout.OnReloadListener, RequestCallback {
  public RecyclerView mRecyclerView;
  public PtrClassicFrameLayout mPtr;
  public HnLoadingLayout mLoading;
  public RelativeLayout mRlPer;
  /**
   * Page sent with each request. Every path in this class sets it to 1 before requesting, and
   * nothing here raises it.
   */
  public int page = 1;

  /**
   * List shared with the adapter. bindItems changes it in place and notifies the adapter instead
   * of replacing it.
   */
  public List<HnVideoModel.DBean.ItemsBean> items = new ArrayList<>();
  public HnHomeVideoAdapter adapter;
  public VideoListPresenter presenter;

  public ThemeStorage helper;
  public View emptyView;

  public static HnHomeHotVideoFragment newInstance() {
    HnHomeHotVideoFragment homeHotFragment = new HnHomeHotVideoFragment();
    return homeHotFragment;
  }

  @Override
  public View getScrollView() {
    return mRecyclerView;
  }

  @Override
  public int getContentViewId() {
    // The isRegistered check matters because EventBus throws when the same subscriber registers
    // twice, and this method can run again for a new view.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    return R.layout.common_loading_layout;
  }

  @Override
  public void initData() {
    page = 1;
    requestVideos();
    // applyTheme dereferences helper, so initData must run after initView has created it.
    applyTheme();
  }

  @Override
  public void initEvent() {
    //刷新
    mPtr.disableWhenHorizontalMove(true);
    mPtr.setMode(PtrFrameLayout.Mode.NONE);
  }

  @Override
  public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Stays in the loading state until a response hides it with setLoadViewState(Success).
    mLoading.setStatus(HnLoadingLayout.Loading);
    mLoading.setEmptyImage(R.drawable.icon_empty).setEmptyText(getString(R.string.now_no_data));
    mLoading.setOnReloadListener(this);
    // Results arrive in requestSuccess and requestFail, so the callback must be set before any
    // request goes out.
    presenter = new VideoListPresenter(mActivity);
    presenter.setRequestCallback(this);
    initRecyclerView();
    initEvent();
    helper = new ThemeStorage();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Matches the registration done in getContentViewId.
    EventBus.getDefault().unregister(this);
  }

  public void applyTheme() {
    TypedValue pageBgValue = new TypedValue();
    TypedValue textColorValue = new TypedValue();
    TypedValue itemBgValue = new TypedValue();
    // getActivity() must be non-null, so this works only while the fragment is attached.
    Resources.Theme theme = getActivity().getTheme();
    // resolveRefs true follows attribute references, so pageBgValue.resourceId names the resource
    // that becomes mRlPer's background.
    theme.resolveAttribute(R.attr.pageBg_color, pageBgValue, true);
    theme.resolveAttribute(R.attr.item_bg_color, itemBgValue, true);
    theme.resolveAttribute(R.attr.text_color_333, textColorValue, true);
    mRlPer.setBackgroundResource(pageBgValue.resourceId);
    getResources();
    helper.isDayMode();
  }

  @Override
  public void onReload(View v) {
    initData();
  }

  @Override
  public void requesting() {

  }

  @Override
  public void requestFail(String requestTag, int code, String msg) {
    // mLoading is null once the views are unbound, so a response that arrives after that is
    // dropped.
    if (mLoading == null) return;
    // The presenter may report other tags, and only "hotvideo" belongs to this list.
    if ("hotvideo".equals(requestTag)) {
      mActivity.closeRefresh(mPtr);
      notifyParentFragment();
      mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
      showEmptyState();
      // Items already shown are kept. showEmptyState swaps in the empty view only when the list is
      // empty.
      ToastUtil.showBottomToast(msg);
    }
  }

  @Override
  public void requestSuccess(String requestTag, String msg, Object object) {
    if (mActivity == null || mLoading == null) return;
    if ("hotvideo".equals(requestTag)) {
      // Assumes the presenter delivers an HnVideoModel for this tag. Any other type throws
      // ClassCastException.
      HnVideoModel model = (HnVideoModel) object;
      mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
      mActivity.closeRefresh(mPtr);
      notifyParentFragment();
      // A null model or null payload leads to the empty state, and existing items are left
      // untouched.
      if (model != null && model.getD() != null) {
        bindItems(model.getD());
      } else {
        showEmptyState();
        mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
      }
    }
  }

  @Override
  public void loadData() {
    page = 1;
    requestVideos();
  }

  /**
   * Without a known location, longitude and latitude are sent as null. The second argument is
   * always 1.
   */
  public final void requestVideos() {
    if (HnMainActivity.currentLocation == null) {
      presenter.requestVideoList(page, 1, null, null, null, null, null, null);
    } else {
      presenter.requestVideoList(page, 1, HnMainActivity.currentLocation.getmLng(), HnMainActivity.currentLocation.getmLat(), null, null, null, null);
    }
  }

  public final void initRecyclerView() {
    mRecyclerView.addItemDecoration(new HnSpacesItemDecoration(6, false));
    adapter = new HnHomeVideoAdapter(items);
    mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setAdapter(adapter);

    // Inflated against the RecyclerView's parent to get layout params but not attached.
    // showEmptyState hands it to the adapter.
    emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_data_layout, (ViewGroup) mRecyclerView.getParent(), false);
    // This local shadows the field and points at the loading layout inside emptyView, which stays
    // in the Empty state.
    HnLoadingLayout mLoading = emptyView.findViewById(R.id.mLoading);
    mLoading.setEmptyImage(R.drawable.icon_empty).setEmptyText(getString(R.string.now_no_data));
    mLoading.setStatus(HnLoadingLayout.Empty);
  }

  public final void bindItems(HnVideoModel.DBean dBean) {
    List<HnVideoModel.DBean.ItemsBean> newItems = dBean.getItems();
    if (newItems != null) {
      if (adapter != null) {
        if (newItems.size() > 0) {
          // Page 1 replaces the list. For example, with 10 items shown, a response of 8 leaves 8
          // shown.
          if (page == 1) items.clear();
          items.addAll(newItems);
          adapter.notifyDataSetChanged();
          // Clearing the response's list after addAll leaves items unchanged, because items
          // already holds its own references.
          newItems.clear();
        } else {
          // 没有更多了
          if (page == 1 || adapter.getItemCount() < 1) {
            // An empty response clears the list only on page 1 or when the adapter has nothing.
            // showEmptyState below then decides whether the empty view appears.
            items.clear();
          }
        }
      }
    }
    showEmptyState();
  }

  public void notifyParentFragment() {
    // Only a parent of type HnHomeChildFragment is told to stop refreshing. Any other parent gets
    // nothing.
    if (getParentFragment() instanceof HnHomeChildFragment) {
      ((HnHomeChildFragment) getParentFragment()).stopRefresh();
    }
  }

  public void showEmptyState() {
    // Runs unconditionally, so the loading overlay hides even when there is no content.
    mActivity.setLoadViewState(HnLoadingLayout.Success, mLoading);
    if (items == null || items.size() < 1) {
      // Before initRecyclerView has run, adapter and emptyView are null, so no empty view is set.
      if (adapter == null || emptyView == null) return;
      adapter.setNewData(items);
      // A view can have only one parent. Detaching it first avoids the IllegalStateException on
      // its second use as the empty view.
      if (emptyView.getParent() != null)
        ((ViewGroup) emptyView.getParent()).removeView(emptyView);
      adapter.setEmptyView(emptyView);
    }
  }

  /**
   * 直播分类筛选
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void eventSelectCate(HnSelectLiveCateEvent event) {
    // Only events of type 1 re-apply the theme, and all others are ignored.
    if (1 == event.getType()) {
      applyTheme();
    }
  }
}
