/*
 * Shows one store's details: the store named by the id extra, or the shop from loadMyShop when
 * that extra is empty. onCreateNew wires the listeners and asks StorePresenter for data, and
 * requestSuccess keeps the returned Store and fills the image pager, text rows and business-time
 * list from it. Pager pages come from comma-separated image URLs, with the video cover first when
 * one exists, and a counter tracks the selected page. EventBus is registered in onCreateNew and
 * unregistered in onDestroy so that PhotoVideoEvents can move the pager.
 */
package com.lanlalor.xiubo.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.StoreDetailBTimeAdapter;
import com.lanlalor.xiubo.dialog.PhoneDialog;
import com.lanlalor.xiubo.fragment.HnImageFragment;
import com.lanlalor.xiubo.model.StoreDetailModel;
import com.lanlalor.xiubo.model.bean.Store;
import com.hn.library.base.BaseActivity;
import com.hn.library.base.BaseFragment;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.model.PhotoVideoEvent;
import com.hn.library.model.PhotoVideoModel;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.NoScrollRecyclerView;

import app.permission.DisplayUtils;
import net.elrarix.RequestCallback;
import app.permission.FrescoUtils;
import app.permission.ToastUtil;
import shop.store.StorePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.permission.ScreenUtil;

public class StoreDetailActivity extends BaseActivity
        implements View.OnClickListener, RequestCallback, HnLoadingLayout.OnReloadListener {
    /**
     * Serves a fixed list of fragments as pager pages; a null list gives zero pages, and every
     * page title is empty.
     */
    public class ImagePagerAdapter extends FragmentPagerAdapter {

        public ImagePagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        public List<BaseFragment> fragments;

        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    /**
     * An empty or absent id makes the screen load the shop from loadMyShop instead of a specific
     * store.
     */
    public static void start(Activity act, String id) {
        Intent intent = new Intent(act, StoreDetailActivity.class);
        intent.putExtra("id", id);
        act.startActivity(intent);
    }

    public ViewPager vpTop;

    public FrescoImageView ivStoreLogo;

    public TextView tvStoreName;

    public FrescoImageView ivStoreType;

    public TextView tvStoreType;

    public TextView tvCity;

    public TextView tvStoreAddr;

    public TextView tvStorePhone;

    public TextView tvUnitPrice;

    public HnLoadingLayout mLoading;

    public ConstraintLayout clStoreDetail;

    public ConstraintLayout clBusinessTime;

    public ConstraintLayout clStoreAddr;

    public ConstraintLayout clStorePhone;

    public TextView tvNum;

    public NoScrollRecyclerView mRecyclerBTime;

    public String storeId;

    /**
     * Null until the first successful response; onClick and setupImagePager read it.
     */
    public Store store;

    public StorePresenter presenter;

    public ImagePagerAdapter pagerAdapter;
    public List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Pager URLs in page order: the video cover at index 0 when present, then the store images.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.act_store_detail;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Loading is shown from the start until requestSuccess or requestFail replaces it.
        mLoading.setStatus(HnLoadingLayout.Loading);
        storeId = getIntent().getStringExtra("id");

        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("店铺详情", true);

        presenter = new StorePresenter(this);
        presenter.setView(this);

        // Only the phone row has a branch in onClick, so taps on the address and detail rows reach
        // the handler but do nothing.
        clStoreAddr.setOnClickListener(this);
        clStoreDetail.setOnClickListener(this);
        clStorePhone.setOnClickListener(this);
        clStorePhone.setOnClickListener(this);

        mLoading.setOnReloadListener(this);
        // onReload makes the same id check to choose the request.
        if (!TextUtils.isEmpty(storeId)) {
            presenter.loadStoreDetail(storeId);
        } else {
            presenter.loadMyShop();
        }

        // Vertical scrolling is disabled, so the business-time list does not scroll on its own
        // inside the page.
        mRecyclerBTime.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerBTime.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets a 5dp bottom gap and no other offset.
                outRect.set(0, 0, 0, DisplayUtils.dpToPx(mActivity, 5.0F));
            }
        });

        // Paired with the unregister in onDestroy; without this call, setPos never receives
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void requesting() {

    }

    @Override
    public void onClick(View v) {
        // A non-empty primary number opens PhoneDialog with both numbers, and the second may be
        // empty; with no primary number, only a toast is shown.
        if (v.getId() == R.id.clStorePhone) {
            if (!TextUtils.isEmpty(store.getPhone())) {
                PhoneDialog dialog = PhoneDialog.newInstance(store.getPhone(), store.getPhone2());
                dialog.show(mActivity.getSupportFragmentManager(), "");
            } else {
                ToastUtil.showBottomToast("店家没有设置电话");
            }
        }
    }

    @Override
    public void onReload(View v) {
        if (!TextUtils.isEmpty(storeId)) {
            presenter.loadStoreDetail(storeId);
        } else {
            presenter.loadMyShop();
        }
    }

    /**
     * Builds one PhotoVideoModel per URL and one HnImageFragment per page. Each fragment gets the
     * full model list and its own index, and then the pager and its counter are installed.
     */
    public final void setupImagePager() {
        ArrayList<PhotoVideoModel> photoVideoModels = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            PhotoVideoModel model = new PhotoVideoModel();
            // With a video cover, the first page plays the store video
            if (i == 0 && !TextUtils.isEmpty(store.getVideo_img())) {
                model.setVideoUrl(store.getVideo());
                model.setPos(i);
                model.setImgUrl(imageUrls.get(i));
            } else {
                // Image-only pages carry an empty video URL rather than null.
                model.setVideoUrl("");
                model.setPos(i);
                model.setImgUrl(imageUrls.get(i));
            }
            photoVideoModels.add(model);
        }

        for (int i = 0; i < imageUrls.size(); i++) {
            fragments.add(HnImageFragment.newInstance(photoVideoModels, i));
        }

        // With no URLs, the counter text is left unchanged.
        if (imageUrls.size() > 0) {
            tvNum.setText(String.format("1/%s", imageUrls.size()));
        }

        pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), fragments);
        // The offscreen limit equals the page count, so every page stays attached once it has been
        // created.
        vpTop.setOffscreenPageLimit(fragments.size());
        vpTop.setAdapter(pagerAdapter);
        vpTop.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are counted from 1; with a video cover and two images, selecting position
                // 2 shows 3/3.
                tvNum.setText(String.format("%s/%s", (position + 1), imageUrls.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void requestFail(String tag, int code, String msg) {
        if (2 == code) {
            mLoading.setStatus(HnLoadingLayout.No_Network);
        } else {
            mLoading.setStatus(HnLoadingLayout.Error);
        }
    }

    @Override
    public void requestSuccess(String tag, String msg, Object returnD) {
        if (mLoading.getStatus() != 0) {
            mLoading.setStatus(HnLoadingLayout.Success);
        }
        // returnD is cast to StoreDetailModel, so any other response type fails here with a
        // ClassCastException.
        store = ((StoreDetailModel) returnD).getD();
        if (!TextUtils.isEmpty(store.getImg())) {
            // For example, img "a.jpg,b.jpg" gives the logo a.jpg. With a video cover v.jpg, the
            // pager URLs become v.jpg, a.jpg, b.jpg and the counter starts at 1/3.
            List<String> tempUrls = Arrays.asList(store.getImg().split(","));
            imageUrls = new ArrayList<>(tempUrls);
            // The logo is taken before the cover is inserted, so it is the first store image and
            // never the video cover.
            ivStoreLogo.setController(FrescoUtils.getController(imageUrls.get(0)));

            if (!TextUtils.isEmpty(store.getVideo_img())) {
                imageUrls.add(0, store.getVideo_img());
            }
            // The pager is built only when the store has images; a video cover alone produces no
            // pages.
            setupImagePager();
        }
        tvStoreName.setText(store.getName());
        tvStoreType.setText(store.getCategory_name());
        tvUnitPrice.setText(String.format("¥%s/人", store.getCost()));
        tvCity.setText(store.getHome_town());
        // A non-null detail address is shown on a second line under the address.
        if (store.getDetail_address() != null) {
            tvStoreAddr.setText(store.getAddress() + "\n" + store.getDetail_address());
        } else {
            tvStoreAddr.setText(store.getAddress());
        }
        // The second phone number is appended after two spaces only when it is non-empty.
        if (!TextUtils.isEmpty(store.getPhone2())) {
            tvStorePhone.setText(String.format("%s  %s", store.getPhone(), store.getPhone2()));
        } else {
            tvStorePhone.setText(store.getPhone());
        }

        // A new adapter is created on every success, so a reload replaces the business-time rows.
        StoreDetailBTimeAdapter adapter = new StoreDetailBTimeAdapter(store.getTimes());
        mRecyclerBTime.setAdapter(adapter);

        ivStoreType.setController(FrescoUtils.getController(store.getCategory_logo2()));
    }

    @Subscribe
    public void setPos(PhotoVideoEvent event) {
        if (vpTop != null && mActivity != null) {
            vpTop.setCurrentItem(event.getPos());
        }
    }
}
