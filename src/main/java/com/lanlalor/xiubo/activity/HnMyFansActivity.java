/*
 * Lists my fans through HnUserListActivity, which receives the endpoint, title and empty text from
 * the constructor, and handles the row's follow button. onFollowClick reads the row's
 * follow_status: 2 unfollows, and any other value follows. On success the status flips between 2
 * and 1 in place, only that row is redrawn, and an HnFollowEvent informs other screens.
 */
package com.lanlalor.xiubo.activity;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnMyFansBean;
import com.peltabex.livelibrary.model.event.HnFollowEvent;

import app.download.FollowHelper;
import app.permission.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * My fans, page by page. The row's button follows a fan back or cancels the follow (follow_status
 * 2 = following each other, 1 = the fan follows me only); a row opens the fan's home page.
 */
public class HnMyFansActivity extends HnUserListActivity {

    public HnMyFansActivity() {
        super("/user/fans/index", "我的粉丝", "还没有粉丝哦");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_fans;
    }

    @Override
    public void onFollowClick(final int position) {
        final HnMyFansBean.FansBean.ItemsBean item = items.get(position);
        // Any status except 2 counts as not following back, so the tap follows.
        final boolean following = item.getFollow_status() == 2;
        FollowHelper.FollowCallback callback = new FollowHelper.FollowCallback() {
            @Override
            public void onSuccess(String tag, Object data, String msg) {
                if (isFinishing()) return;
                // Updates the row in place instead of reloading the page.
                item.setFollow_status(following ? 1 : 2);
                adapter.notifyItemChanged(position);
                ToastUtil.showBottomToast(getString(following ? R.string.live_cancle_follow_success : R.string.live_follow_success));
                EventBus.getDefault().post(new HnFollowEvent(item.getUser_id(), !following));
            }

            @Override
            public void onError(String tag, int code, String msg) {
                ToastUtil.showBottomToast(msg);
            }
        };
        if (following) {
            FollowHelper.unfollow(item.getUser_id(), callback);
        } else {
            FollowHelper.follow(item.getUser_id(), null, callback);
        }
    }
}
