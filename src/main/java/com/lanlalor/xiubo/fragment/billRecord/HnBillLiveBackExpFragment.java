/*
 * Lists the coins spent on watching playbacks, built on CommListFragment. The base class supplies
 * mActivity, mSpring, page, pageSize, refreshFinish and setEmpty. createAdapter renders the shared
 * items list, showing the nickname, coins spent and a day/time pair for each row. The base class
 * calls getRequestPath and getRequestParams, which adds no extra fields, to make each request.
 * createResponseHandler applies each reply according to the Position it is given.
 */
package com.lanlalor.xiubo.fragment.billRecord;

import android.text.TextUtils;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.base.CommListFragment;
import com.lanlalor.xiubo.model.HnLiveBackEarnModel;
import com.hn.library.HnBaseApplication;
import com.hn.library.base.baselist.BaseViewHolder;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;

import app.permission.ScreenUtil;
import app.util.PageUtils;
import app.permission.DateUtil;
import app.permission.Position;
import app.permission.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HnBillLiveBackExpFragment extends CommListFragment{

    public CommRecyclerAdapter adapter;
    public List<HnLiveBackEarnModel.DBean.ItemsBean> items = new ArrayList<>();

    @Override
    public String getTitle() {
        return ScreenUtil.getString(R.string.live_play_back);
    }

    @Override
    public CommRecyclerAdapter createAdapter() {
        // The loading layout is set to success when the adapter is created, not after the first
        // reply.
        mLoadingLayout.setStatus(HnLoadingLayout.Success);
        adapter = new CommRecyclerAdapter() {

            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public int getViewType(int position) {
                return R.layout.adapter_bill_buy_vip;
            }

            @Override
            public void bindItem(BaseViewHolder holder, int position) {
                ((TextView)holder.getView(R.id.mTvContent)).setText("观看"+items.get(position).getUser_nickname()+ ScreenUtil.getString(R.string.live_play_back));
                ((TextView)holder.getView(R.id.mTvPrice)).setText(items.get(position).getConsume()+ HnBaseApplication.getConfig().getCoin());
                // A non-empty time is parsed with Long.parseLong, which throws for non-numeric
                // text. Today shows the "day" string, yesterday shows the "yesteday" string, and
                // any other date shows as yyyy-MM-dd, each followed by HH:mm:ss.
                if (!TextUtils.isEmpty(items.get(position).getTime())){
                    if (DateUtil.isToday(Long.parseLong(items.get(position).getTime()))){
                        ((TextView)holder.getView(R.id.mTvDay)).setText(R.string.day);
                        ((TextView)holder.getView(R.id.mTvTime)).setText(DateUtil.formatSecondsWithPattern(items.get(position).getTime(),"HH:mm:ss"));
                    }else if (DateUtil.isYesterday(Long.parseLong(items.get(position).getTime()))){
                        ((TextView)holder.getView(R.id.mTvDay)).setText(R.string.yesteday);
                        ((TextView)holder.getView(R.id.mTvTime)).setText(DateUtil.formatSecondsWithPattern(items.get(position).getTime(),"HH:mm:ss"));
                    }else {
                        ((TextView)holder.getView(R.id.mTvDay)).setText(DateUtil.formatSecondsWithPattern(items.get(position).getTime(),"yyyy-MM-dd"));
                        ((TextView)holder.getView(R.id.mTvTime)).setText(DateUtil.formatSecondsWithPattern(items.get(position).getTime(),"HH:mm:ss"));
                    }
                }else {
                    ((TextView)holder.getView(R.id.mTvDay)).setText("");
                    ((TextView)holder.getView(R.id.mTvTime)).setText("");
                }

            }

        };
        return adapter;
    }

    @Override
    public RequestParams getRequestParams() {
        return new RequestParams();
    }

    @Override
    public String getRequestPath() {
        return "/user/amountrecord/playbackConsumeCoin";
    }

    @Override
    public HnResponseHandler createResponseHandler(final Position position) {
        // This handler is built with only the model class, unlike the one in the earnings
        // fragment.
        return new HnResponseHandler<HnLiveBackEarnModel>(HnLiveBackEarnModel.class) {

            @Override
            public void hnSuccess(String responseInfo) {
                if (mActivity == null) return;

                refreshFinish();
                // When the reply has no item list, the empty state is set and the current items
                // are left unchanged.
                if(model.getD().getItems()==null){
                    setEmpty(ScreenUtil.getString(R.string.now_no_record), R.drawable.icon_empty);
                    return;
                }
                // A TOP load replaces the list; any other position appends the new page to it.
                if(Position.TOP==position){
                    items.clear();
                }
                items.addAll(model.getD().getItems());
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }

                setEmpty(ScreenUtil.getString(R.string.now_no_record), R.drawable.icon_empty);
                // Load-more state is worked out from the base class's page and pageSize against
                // the total number of items held.
                PageUtils.updateLoadMore(mSpring,page, pageSize,items.size());
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                if (mActivity == null) return;

                refreshFinish();
                // On failure the server's message is shown as a bottom toast, and items already
                // loaded stay on screen.
                ToastUtil.showBottomToast(errMsg);
                setEmpty(ScreenUtil.getString(R.string.now_no_record), R.drawable.icon_empty);
            }

        };
    }

}
