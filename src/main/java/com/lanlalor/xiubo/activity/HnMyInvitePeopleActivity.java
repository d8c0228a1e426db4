/*
 * Lists the users the current user has invited, using the paged list flow of CommListActivity.
 * This class supplies the title, the request path with empty parameters, an adapter over invitees,
 * and a response handler. Each response clears invitees on a TOP refresh, appends the returned
 * items, and notifies the adapter. It then shows the server's total in the header and updates
 * load-more. The adapter reads the same list the handler fills, so rows always show what the
 * latest response left in it.
 */
package com.lanlalor.xiubo.activity;

import android.view.View;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.base.CommListActivity;
import com.lanlalor.xiubo.model.HnInvitePeopleModel;
import com.hn.library.base.baselist.BaseViewHolder;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.view.FrescoImageView;
import com.reslibrarytwo.HnSkinTextView;

import app.permission.FrescoUtils;
import app.permission.Position;
import app.permission.ToastUtil;
import app.permission.ScreenUtil;
import app.live.core.util.LevelBadgeBinder;

import java.util.ArrayList;
import java.util.List;
import app.util.PageUtils;

public class HnMyInvitePeopleActivity extends CommListActivity {

    /**
     * Read by position in the adapter and cleared or appended to by the response handler.
     */
    public List<HnInvitePeopleModel.DBean.InviteUserBean.ItemsBean> invitees = new ArrayList<>();
    /**
     * Null until createAdapter runs, which is why the handler checks it before notifying.
     */
    public CommRecyclerAdapter adapter;

    @Override
    public String getTitleText() {
        return ScreenUtil.getString(R.string.my_invite_fiend);
    }

    @Override
    public String getRequestPath() {
        return "/user/invite/index";
    }

    @Override
    public RequestParams getRequestParams() {
        return new RequestParams();
    }

    @Override
    public CommRecyclerAdapter createAdapter() {
        // The header is shown here but left blank until a successful response writes the total
        // into it.
        setHeadVisible(true);
        mTvHead.setText("");
        adapter = new CommRecyclerAdapter() {

            // Fills the avatar, nickname and level badge for the row. It also builds the
            // junior-count line from the user's invite total, e.g. the ta_have text, then 5, then
            // the num_junior text. A click on the avatar opens that user's home page.
            @Override
            public void bindItem(BaseViewHolder holder, final int position) {
                ((FrescoImageView) holder.getView(R.id.mIvImg)).setController(FrescoUtils.getController(invitees.get(position).getUser_avatar()));
                ((TextView) holder.getView(R.id.mTvJuniorNum)).setText(getString(R.string.ta_have) + invitees.get(position).getUser_invite_total() + getString(R.string.num_junior));
                ((TextView) holder.getView(R.id.mTvName)).setText(invitees.get(position).getUser_nickname());
                //设置等级图标
                LevelBadgeBinder.bindLevel((HnSkinTextView) holder.getView(R.id.tv_level),invitees.get(position).getUser_level(),true);
                // Every bind sets a fresh listener, replacing the one from the recycled row. The
                // captured position is the index at bind time.
                holder.getView(R.id.mIvImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到个人主页
                        HnUserHomeActivity.launch(HnMyInvitePeopleActivity.this, invitees.get(position).getUser_id());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return invitees.size();
            }

            @Override
            public int getViewType(int position) {
                // All rows share one layout, and its id doubles as the view type.
                return R.layout.adapter_my_invite_people;
            }
        };
        return adapter;
    }

    /**
     * position tells whether this request is a TOP refresh or a later page; only TOP discards
     * earlier rows.
     */
    @Override
    public HnResponseHandler createResponseHandler(final Position position) {
        return new HnResponseHandler<HnInvitePeopleModel>(HnInvitePeopleModel.class) {

            @Override
            public void hnErr(int code, String msg) {
                // Once the activity is finishing, the response is ignored so that no views are
                // touched.
                if (isFinishing()) {
                    return;
                }
                // Called first on both paths so the refresh indicator stops whatever the outcome.
                refreshFinish();
                ToastUtil.showBottomToast(msg);
                // On error the rows already loaded are kept and not cleared.
                setEmpty(ScreenUtil.getString(R.string.go_to_invite_friends),R.drawable.icon_empty);
            }

            @Override
            public void hnSuccess(String responseString) {
                if (isFinishing()) {
                    return;
                }
                refreshFinish();
                // 无数据时
                if (model.getD().getInvite_user() == null) {
                    // A TOP refresh clears the rows of earlier loads before the empty state is shown.
                    if (Position.TOP == position) {
                        invitees.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    setEmpty(ScreenUtil.getString(R.string.go_to_invite_friends),R.drawable.icon_empty);
                    return;
                }

                // 刷新清除之前的数据
                if (Position.TOP == position) {
                    invitees.clear();
                }
                // Items are appended as returned, e.g. 20 existing rows plus a page of 10 gives
                // 30.
                invitees.addAll(model.getD().getInvite_user().getItems());
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // The server's total of invitees, not the rows loaded so far.
                mTvHead.setText(ScreenUtil.getString(R.string.all_have) + model.getD().getInvite_user().getTotal() + ScreenUtil.getString(R.string.num_xiaji_daili));

                // Runs on every successful response, with the same prompt and icon as the empty
                // and error paths.
                setEmpty(ScreenUtil.getString(R.string.go_to_invite_friends),R.drawable.icon_empty);
                // The running row count is passed, not this page's size, e.g. 30 after pages of 20
                // and 10.
                PageUtils.updateLoadMore(mSpring, page, pageSize, invitees.size());
            }
        };
    }
}
