package com.lanlalor.xiubo.activity;

import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.lanlalor.xiubo.model.HnMyFansBean;
import com.peltabex.livelibrary.model.event.HnFollowEvent;

import app.download.FollowHelper;
import app.permission.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The users I follow, page by page, in the fans rows. The row's button cancels the follow and
 * takes the row off the list; a row opens the user's home page.
 */
public class HnMyFollowActivity extends HnUserListActivity {
    public TextView mTvHead;

    public HnMyFollowActivity() {
        super("/user/follow/index", "我的关注", "还没有关注哦");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_follow;
    }

    @Override
    public void onFollowClick(int position) {
        final HnMyFansBean.FansBean.ItemsBean item = items.get(position);
        FollowHelper.unfollow(item.getUser_id(), new FollowHelper.FollowCallback() {
            @Override
            public void onSuccess(String tag, Object data, String msg) {
                if (isFinishing()) return;
                // Removes by object rather than position, so the correct row goes even if the list
                // shifted while the request ran.
                items.remove(item);
                adapter.notifyDataSetChanged();
                setLoadViewState(items.isEmpty() ? HnLoadingLayout.Empty : HnLoadingLayout.Success, loading);
                ToastUtil.showBottomToast(getString(R.string.live_cancle_follow_success));
                EventBus.getDefault().post(new HnFollowEvent(item.getUser_id(), false));
            }

            @Override
            public void onError(String tag, int code, String msg) {
                ToastUtil.showBottomToast(msg);
            }
        });
    }
}
