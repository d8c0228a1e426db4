/*
 * Shows a paged list of video-show spending records, one row per record with the text, coin price
 * and a day and time label. The adapter and the response handler share the `items` list: the
 * handler fills it from `HnLiveBackEarnModel` responses and tells the adapter to redraw, and the
 * adapter reads it by position. The request goes to a fixed path with no extra parameters, and the
 * `Position` passed to `createResponseHandler` decides whether a response replaces the list or is
 * appended to it.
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

import app.permission.DateUtil;
import app.permission.Position;
import app.permission.ToastUtil;
import app.permission.ScreenUtil;
import app.util.PageUtils;

import java.util.ArrayList;
import java.util.List;

public class HnBillVideoShowExpFragment extends CommListFragment {
  /**
   * Handler and adapter share this list. It is cleared only for a TOP response and grows on every
   * other one.
   */
  public List<HnLiveBackEarnModel.DBean.ItemsBean> items = new ArrayList<>();
  public CommRecyclerAdapter adapter;
  
  @Override
  public String getTitle() {
    return ScreenUtil.getString(R.string.video_show);
  }
  
  @Override
  public CommRecyclerAdapter createAdapter() {
    // Sets the loading layout to success as soon as the adapter is built, before any response
    // arrives.
    mLoadingLayout.setStatus(HnLoadingLayout.Success);
    adapter = new CommRecyclerAdapter() {
      
      @Override
      public int getViewType(int position) {
        // Every row uses the same layout, so the list has only one view type.
        return R.layout.adapter_bill_buy_vip;
      }
      
      @Override
      public int getItemCount() {
        return items.size();
      }
      
      
      // The content text is a fixed prefix, then the nickname, then the localized title. The price
      // is the consumed amount followed by the coin name from the app config.
      @Override
      public void bindItem(BaseViewHolder holder, int position) {
        ((TextView) holder.getView(R.id.mTvContent)).setText("观看"+items.get(position).getUser_nickname()+ScreenUtil.getString(R.string.video_show));
        ((TextView) holder.getView(R.id.mTvPrice)).setText(items.get(position).getConsume() + HnBaseApplication.getConfig().getCoin());
        // With an empty time, the day and time views are cleared. A non-empty value must be
        // numeric, or Long.parseLong throws NumberFormatException.
        if (!TextUtils.isEmpty(items.get(position).getTime())) {
          // Today and yesterday show a fixed label in the day view. Any older time shows its
          // yyyy-MM-dd date there instead. All three cases put HH:mm:ss in the time view.
          if(DateUtil.isToday(Long.parseLong(items.get(position).getTime()))){
            ((TextView) holder.getView(R.id.mTvDay)).setText(R.string.day);
            ((TextView) holder.getView(R.id.mTvTime)).setText(DateUtil.formatSecondsWithPattern(items.get(position).getTime(), "HH:mm:ss"));
          }else if(DateUtil.isYesterday(Long.parseLong(items.get(position).getTime()))){
            ((TextView) holder.getView(R.id.mTvDay)).setText(R.string.yesteday);
            ((TextView) holder.getView(R.id.mTvTime)).setText(DateUtil.formatSecondsWithPattern(items.get(position).getTime(), "HH:mm:ss"));
          }else{
            ((TextView) holder.getView(R.id.mTvDay)).setText(DateUtil.formatSecondsWithPattern(items.get(position).getTime(), "yyyy-MM-dd"));
            ((TextView) holder.getView(R.id.mTvTime)).setText(DateUtil.formatSecondsWithPattern(items.get(position).getTime(), "HH:mm:ss"));
          }
        }else{
          ((TextView) holder.getView(R.id.mTvDay)).setText("");
          ((TextView) holder.getView(R.id.mTvTime)).setText("");
        }
      }
      
    };
    return adapter;
  }
  
  @Override
  public RequestParams getRequestParams() {
    // Adds no query fields of its own.
    return new RequestParams();
  }
  
  @Override
  public HnResponseHandler createResponseHandler(Position position) {
    return new HnResponseHandler<HnLiveBackEarnModel>(HnLiveBackEarnModel.class) {
      @Override
      public void hnSuccess(String dataStr) {
        // Once mRootView is null the response is dropped, so neither the UI nor the list changes.
        if (mRootView == null) {
          return;
        }
        refreshFinish();
        // A null items list shows the empty state and returns before the list is cleared, so
        // earlier rows stay.
        if (model.getD().getItems() == null) {
          setEmpty(ScreenUtil.getString(R.string.now_no_record), R.drawable.icon_empty);
          return;
        }
        // Replace on TOP and append otherwise. For example, 10 rows plus a non-TOP page of 10
        // gives 20 rows.
        if (Position.TOP == position) {
          items.clear();
        }
        items.addAll(model.getD().getItems());
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
        // Runs after every successful update, whether or not the list is now empty.
        setEmpty(ScreenUtil.getString(R.string.now_no_record), R.drawable.icon_empty);
        // Passes the running total of rows along with the page and page size.
        PageUtils.updateLoadMore(mSpring, page, pageSize, items.size());
      }
      
      @Override
      public void hnErr(int errorNo, String strMsg) {
        if (mRootView == null) {
          return;
        }
        refreshFinish();
        // Shows the message from the failed request, then the empty state.
        ToastUtil.showBottomToast(strMsg);
        setEmpty(ScreenUtil.getString(R.string.now_no_record), R.drawable.icon_empty);
      }
    };
  }
  
  @Override
  public String getRequestPath() {
    return "/user/amountrecord/videoConsumeCoin";
  }
}
