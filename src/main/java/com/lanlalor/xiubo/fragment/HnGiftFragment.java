/*
 * Shows a paged list of gift records whose source depends on the "type" argument. "send" lists
 * sent gifts; "recevie_for_live" and any other value list received gifts, with category "1" or
 * "2". initView sets up the list, the presenter and the pull handler. initData picks the adapter
 * mode and starts a refresh, which depends on the presenter from initView. The presenter answers
 * through requestSuccess and requestFail, which share the gifts list and page counter with the
 * pull handler.
 */
package com.lanlalor.xiubo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.adapter.HnMyGiftAdapter;
import com.lanlalor.xiubo.model.GiftListModel;
import com.hn.library.base.BaseFragment;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;

import app.util.PageUtils;
import com.lanlalor.xiubo.biz.mine.gift.GiftRecordPresenter;
import net.elrarix.RequestCallback;
import com.hn.library.refresh.PtrHandler;

import java.util.ArrayList;

/**
 * 礼物列表
 */
public class HnGiftFragment extends BaseFragment  implements HnLoadingLayout.OnReloadListener, RequestCallback {
    public RecyclerView mRecycler;
    public PtrClassicFrameLayout mRefresh;
    public HnLoadingLayout mHnLoadingLayout;
    public HnMyGiftAdapter adapter;
    public String type;
    public GiftRecordPresenter giftPresenter;
    /**
     * The adapter is built on this same list, so addAll followed by notifyDataSetChanged is enough
     * to show new rows; only a pull refresh empties it.
     */
    public ArrayList<GiftListModel.Bean.GiftItem> gifts=new ArrayList<>();
    /**
     * One-based page number. Load-more raises it before the request, and a failed later page
     * lowers it again.
     */
    public int page=1;


    @Override
    public int getContentViewId() {
        return R.layout.frag_gift;
    }

    @Override
    public void initData() {

        Bundle args = getArguments();
        if (args != null) {
            try {
                type = (String) args.get("type");

            } catch (Exception e) {
            }
        }


        // Only the sent list passes true to the adapter; both received variants pass false.
        if (type.equals("send")){
            adapter=new HnMyGiftAdapter(gifts,true);
        }else if(type.equals("recevie_for_live")){
            adapter=new HnMyGiftAdapter(gifts,false);
        }else {
            adapter=new HnMyGiftAdapter(gifts,false);
        }
        mRecycler.setAdapter(adapter);
        // Kicks off the refresh handler so the first page loads without the user pulling.
        mRefresh.autoRefresh();
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setHasFixedSize(true);
        // The presenter reports back to this fragment as its RequestCallback, which lands in
        // requestSuccess or requestFail.
        giftPresenter=new GiftRecordPresenter(mActivity);
        giftPresenter.setView(this);
        mHnLoadingLayout.setEmptyImage(R.drawable.icon_empty);
        mRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                page++;
                loadData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clearing before resetting to page 1 makes a refresh replace the list instead of
                // appending to it.
                gifts.clear();
                page = 1;
                loadData();
            }
        });
    }

    public static HnGiftFragment newInstance(String type) {
        HnGiftFragment fragment = new HnGiftFragment();

        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void requesting() {

    }

    @Override
    public void onReload(View view) {
        // Retries from the first page when the loading layout's reload action fires.
        page=1;
        loadData();
    }

    @Override
    public void requestFail(String url, int errType, String msg) {
        // Without a host activity there is nothing to update, so the result is dropped.
        if (mActivity == null) return;
        mActivity.closeRefresh(mRefresh);
        // A first-page failure replaces the content with a state view: No_Network for errType 2,
        // Empty otherwise. A later-page failure keeps the rows and steps page back, so if page 3
        // fails the counter returns to 2 and the next load-more asks for 3 again.
        if (page == 1) {
            if (errType == 2) {
                mActivity.setLoadViewState(HnLoadingLayout.No_Network, mHnLoadingLayout);
            } else {
                mActivity.setLoadViewState(HnLoadingLayout.Empty, mHnLoadingLayout);
            }
        } else {
            page--;
        }
    }

    @Override
    public void requestSuccess(String url, String msg, Object object) {
        if (mActivity == null) return;
        mActivity.setLoadViewState(HnLoadingLayout.Success, mHnLoadingLayout);
        mActivity.closeRefresh(mRefresh);
        GiftListModel model=(GiftListModel) object;
        // Rows are appended only when the model, its data and a non-empty item list are all
        // present.
        if (model!=null&&model.getD()!=null&&model.getD().getItems().size()>0){
            gifts.addAll(model.getD().getItems());
            adapter.notifyDataSetChanged();
            // Hands the current page and the server's page total to PageUtils to set the refresh
            // layout's mode.
            PageUtils.setRefreshMode(mRefresh,page,model.getD().getPagetotal());
        }else {
            // An empty later page leaves the rows already shown in place.
            if (page == 1){
                mActivity.setLoadViewState(HnLoadingLayout.Empty,mHnLoadingLayout);
            }
        }
    }



    public void loadData(){
        if (type.equals("send")){
            giftPresenter.loadSentGifts(page,null);
        }else if(type.equals("recevie_for_live")){
            giftPresenter.loadReceivedGifts(page,"1");
        }else {
            giftPresenter.loadReceivedGifts(page,"2");
        }
    }
}
